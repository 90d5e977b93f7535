/* Minecraft stand-in: a bow; releasing it after drawing shoots an arrow. */
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) {
        super(properties);
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    public static float getPowerForTime(int ticks) {
        float power = ticks / 20.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        return Math.min(power, 1.0F);
    }

    /** Shoots an arrow when the bow was drawn long enough; timeLeft counts down from the use duration. */
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        if (power < 0.1F) return false;
        if (level instanceof ServerLevel serverLevel) {
            Projectile arrow = createProjectile(serverLevel, entity, stack, new ItemStack(Items.ARROW), power == 1.0F);
            arrow.setDeltaMovement(entity.getLookAngle().scale(power * 3.0F));
            serverLevel.addFreshEntity(arrow);
            stack.hurtAndBreak(1, entity, EquipmentSlot.MAINHAND);
        }
        return true;
    }
}
