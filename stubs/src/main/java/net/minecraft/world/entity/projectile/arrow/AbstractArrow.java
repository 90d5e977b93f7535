/* Minecraft stand-in: an arrow: fired from a weapon, it hurts the entity it hits. */
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class AbstractArrow extends Projectile {
    private final double baseDamage = 2.0;
    private ItemStack firedFromWeapon;

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, LivingEntity owner, ItemStack pickup, ItemStack weapon) {
        this(type, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        this.firedFromWeapon = weapon.copy();
    }

    @Override
    public ItemStack getWeaponItem() {
        return firedFromWeapon;
    }

    /**
     * Hurts the entity hit, with the arrow as the direct entity and its owner as the cause, for its
     * base damage times its speed, rounded up; a hit that lands uses the arrow up.
     */
    public void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        Entity owner = getOwner() == null ? this : getOwner();
        if (level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, damageSources().arrow(this, owner), (float) Math.ceil((float) getDeltaMovement().length() * baseDamage)))
            discard();
    }
}
