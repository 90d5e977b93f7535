/* Minecraft stand-in: a status effect and the hooks a living entity calls while it has it. */
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    public MobEffect(MobEffectCategory category, int color) {
    }

    public void onEffectStarted(LivingEntity entity, int amplifier) {
    }

    /** Returning false ends the effect. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public void onEffectRemoved(MobEffectInstance instance, LivingEntity entity) {
    }
}
