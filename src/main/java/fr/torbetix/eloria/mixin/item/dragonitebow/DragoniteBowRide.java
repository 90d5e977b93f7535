package fr.torbetix.eloria.mixin.item.dragonitebow;

import fr.torbetix.eloria.items.CustomItems;
import fr.torbetix.eloria.items.ModTools;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ProjectileWeaponItem.class)
public abstract class DragoniteBowRide {

    /**
     * Injected at the return of {@code createProjectile} to capture the arrow produced by
     * the weapon. When the weapon is the Dragonite Bow, the shooter is a server player on
     * the ground, travel mode is enabled and the bow holds enough soul charge, the player
     * starts riding the new arrow and the soul-charge cost is deducted.
     */
    @Inject(method = "createProjectile", at = @At("RETURN"))
    private void onCreateProjectile(
            Level level,
            LivingEntity shooter,
            ItemStack weapon,
            ItemStack ammo,
            boolean critical,
            CallbackInfoReturnable<AbstractArrow> cir
    ) {
        // The injection runs at RETURN, so the arrow vanilla created can be read here.
        AbstractArrow arrow = cir.getReturnValue();
        if (arrow == null) return;
        if (!weapon.is(ModTools.DRAGONITE_BOW)) return;
        if (!(shooter instanceof ServerPlayer player)) return;
        if (!player.onGround()) return; // only allow riding when player is on ground
        // A bow with no soul-charge component counts as empty.
        int charge = weapon.getOrDefault(CustomItems.SOUL_CHARGE, 0);
        boolean canBeRidden = weapon.getOrDefault(CustomItems.DRAGONITE_BOW_TRAVEL, false);

        // Each ride costs 5 soul charge; a bow with 12 charge is left with 7.
        int cost = 5;
        // A player already riding something cannot mount the arrow.
        if (charge < cost || !canBeRidden || player.isPassenger()) {

            return;
        }

        // Start riding the arrow; a refused ride (sneaking, boarding cooldown) costs nothing.
        if (!player.startRiding(arrow)) return;

        // The charge is deducted only after riding has started.
        weapon.set(CustomItems.SOUL_CHARGE, charge - cost);
    }
}
