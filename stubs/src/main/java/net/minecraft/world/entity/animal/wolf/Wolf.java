/* Minecraft stand-in: a wolf, tame or not. */
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Wolf extends LivingEntity {
    private boolean tame;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    public boolean isTame() { return tame; }
    /**
     * applyTamingSideEffects is ignored here, so taming changes no health, unlike Minecraft.
     */
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }
}
