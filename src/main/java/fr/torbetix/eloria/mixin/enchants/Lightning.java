/*
 * Triggers the lightning enchantment when an arrow hits a living entity. At the start of
 * server-side damage handling, the code finds the arrow's owner and the weapon the arrow was fired
 * from. It then resolves the enchantment from the level's registry by its key. If the weapon
 * carries it at any level above zero, the handler is called with the level, the shooter, the
 * victim and the incoming damage.
 */
package fr.torbetix.eloria.mixin.enchants;

import fr.torbetix.eloria.enchants_utils.LightningHandler;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class Lightning {
    /**
     * Only the key is held statically; the holder is looked up from the registry on each hit.
     */
    private static final ResourceKey<Enchantment> LIGHTNING_KEY =
            ResourceKey.create(
                    Registries.ENCHANTMENT,
                    Identifier.tryParse("eloria:lightning")
            );
    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void onDamageInject(ServerLevel level, DamageSource source, float damage, CallbackInfoReturnable<Boolean> cir){
        LivingEntity victim = (LivingEntity) (Object) this;
        if (!(source.getDirectEntity() instanceof Projectile proj)) return;
        if (!(proj instanceof AbstractArrow)) return;
        if (proj.getOwner() == null) return;
        LivingEntity attacker = (LivingEntity) proj.getOwner();


        // The weapon comes from the projectile, not from the shooter's current hands, so swapping
        // items after firing does not change the outcome.
        ItemStack weapon = proj.getWeaponItem();
        ItemEnchantments ench = weapon.get(DataComponents.ENCHANTMENTS);

        if (ench == null) {
            return;
        }
        HolderLookup.RegistryLookup<Enchantment> lookup = attacker.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> lightningHolder = lookup.get(LIGHTNING_KEY).orElse(null);

        // If the enchantment is not registered, nothing happens and no error is raised.
        if (lightningHolder == null) return;

        int levelLightning = ench.getLevel(lightningHolder);
        if (levelLightning <= 0) return;

        // The enchantment level only gates the effect; the handler receives the damage amount as
        // it enters hurtServer.
        LightningHandler.applyLightning(level,attacker,victim,damage);
    }
}
