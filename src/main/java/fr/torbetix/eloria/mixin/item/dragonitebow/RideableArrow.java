/*
 * Makes every arrow accept any passenger, and lets arrows mount any vehicle, by overriding the two
 * Entity checks that decide this. The constructor matches Entity's so the class can extend it.
 */
package fr.torbetix.eloria.mixin.item.dragonitebow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AbstractArrow.class)
public abstract class RideableArrow extends Entity {
    public RideableArrow(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public boolean canAddPassenger(Entity passenger) {
        return true;
    }

    @Override
    protected boolean canRide(Entity vehicle) {
        return true;
    }
}
