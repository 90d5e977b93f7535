/*
 * Triggers the shockwave enchantment when a living entity is hurt by another living entity. At the
 * start of server-side damage handling, the attacker's main-hand item is checked for the
 * enchantment, which is resolved by key from the registry. The handler then receives a damage
 * value scaled by the enchantment level.
 */
package fr.torbetix.eloria.mixin.enchants;

import fr.torbetix.eloria.enchants_utils.ShockwaveHandler;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class Shockwave {
    private static final ResourceKey<Enchantment> SHOCKWAVE_KEY =
            ResourceKey.create(
                    Registries.ENCHANTMENT,
                    Identifier.tryParse("eloria:shockwave")
            );
    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void onDamageInject(ServerLevel level, DamageSource source, float damage, CallbackInfoReturnable<Boolean> cir){
        LivingEntity victim = (LivingEntity) (Object) this;
        // getEntity gives the responsible entity, so hits from a shooter's projectile also count.
        // They are judged by whatever the shooter holds at impact.
        if (!(source.getEntity() instanceof LivingEntity attacker)) return;

        ItemStack weapon = attacker.getMainHandItem();
        ItemEnchantments ench = weapon.get(DataComponents.ENCHANTMENTS);

        if (ench == null) {
            return;
        }
        HolderLookup.RegistryLookup<Enchantment> lookup = attacker.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> shockwaveHolder = lookup.get(SHOCKWAVE_KEY).orElse(null);

        // A missing registry entry disables the effect without an error.
        if (shockwaveHolder == null) return;

        int levelShock = ench.getLevel(shockwaveHolder);
        if (levelShock <= 0) return;

        // Damage scales by 0.3 per level, so 10 damage at level 2 passes 10 × 0.6 = 6.0.
        ShockwaveHandler.applyShockwave(level,attacker,victim,source,(float) (damage*(0.3*levelShock)));
    }
}
