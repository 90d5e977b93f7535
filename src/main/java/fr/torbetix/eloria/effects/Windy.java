/*
 * Mob effect that lowers gravity through an attribute modifier. The effect starts with a stronger
 * reduction and moves to a weaker one after 40 ticks. It puts cloud particles under the target on
 * every tick and removes the modifier when the effect ends. Both modifiers share one id, so a
 * single id check tells whether either one is applied.
 */
package fr.torbetix.eloria.effects;

import fr.torbetix.eloria.Scheduler;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Windy extends MobEffect {

    public Windy(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * One instance of this effect serves every entity, so these modifiers are shared objects. They
     * are told apart on an entity only through this id.
     */
    Identifier WINDY_MODIFIER = Identifier.tryParse("eloria:windy_modifier");
    /**
     * With only the base gravity of 0.08, -0.085 gives about -0.005, so the entity drifts upward.
     * The later -0.078 gives 0.002, a very slow fall.
     */
    AttributeModifier modifier = new AttributeModifier(WINDY_MODIFIER, -0.085, AttributeModifier.Operation.ADD_VALUE);
    AttributeModifier modifier2 = new AttributeModifier(WINDY_MODIFIER, -0.078, AttributeModifier.Operation.ADD_VALUE);

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        super.onEffectStarted(entity, amplifier);
        AttributeInstance gravityAttr = entity.getAttribute(Attributes.GRAVITY);
        if (gravityAttr != null) {
            // If the id is already present, neither a second modifier nor a second swap task is
            // added.
            if (!gravityAttr.hasModifier(WINDY_MODIFIER)) {
                gravityAttr.addPermanentModifier(modifier);


                // After 40 ticks, swap to the weaker gravity reduction if the effect is still active
                Scheduler.runLater(40, () -> {
                    // If the effect ended before the 40 ticks, the modifier is already gone and
                    // the swap is skipped.
                    if (gravityAttr.hasModifier(WINDY_MODIFIER)) {
                        gravityAttr.removeModifier(WINDY_MODIFIER);
                        gravityAttr.addPermanentModifier(modifier2);
                    }
                });
            }
        }
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity target, int amplifier) {
        // Sends 10 cloud particles spread around the point one block below the target's position.
        level.sendParticles(ParticleTypes.CLOUD, target.getX(), target.getY() - 1, target.getZ(), 10, 0.25, 0.15, 0.25, 0.0);
        return super.applyEffectTick(level, target, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true makes applyEffectTick run on every tick, whatever the duration or
        // amplifier.
        return true;
    }

    @Override
    public void onEffectRemoved(MobEffectInstance mobEffectInstance, LivingEntity entity) {
        super.onEffectRemoved(mobEffectInstance, entity);
        AttributeInstance gravityAttr = entity.getAttribute(Attributes.GRAVITY);
        if (gravityAttr != null) {
            if (gravityAttr.hasModifier(WINDY_MODIFIER)) {
                // Removing by id clears whichever of the two modifiers is applied at the moment.
                gravityAttr.removeModifier(WINDY_MODIFIER);
            }
        }
    }
}
