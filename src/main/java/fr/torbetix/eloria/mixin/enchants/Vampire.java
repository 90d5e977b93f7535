/*
 * Grants absorption to a server player who kills a non-player entity with a vampire-enchanted
 * main-hand weapon. After death processing finishes, the killer is taken from the damage source
 * and the enchantment is resolved by key from the registry. Its level sets how much absorption is
 * added. The player's maximum absorption base is raised to at least 20 so the gain can hold, and
 * particles mark the body.
 */
package fr.torbetix.eloria.mixin.enchants;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class Vampire {

    private static final ResourceKey<Enchantment> VAMPIRE_KEY =
            ResourceKey.create(
                    Registries.ENCHANTMENT,
                    Identifier.tryParse("eloria:vampire")
            );

    @Inject(method = "die", at = @At("TAIL"))
    private void onDeathInject(DamageSource source, CallbackInfo ci) {
        LivingEntity dying = (LivingEntity) (Object) this;
        // Kills credited to non-player entities do nothing, and neither do deaths of players.
        if (!(source.getEntity() instanceof ServerPlayer player)) return;
        if (dying instanceof Player) return;
        ItemStack weapon = player.getMainHandItem();
        ItemEnchantments enchComp = weapon.get(DataComponents.ENCHANTMENTS);

        if (enchComp == null) return;

        HolderLookup.RegistryLookup<Enchantment> enchLookup = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> vampireHolder = enchLookup.get(VAMPIRE_KEY).orElse(null);

        if (vampireHolder == null) return;

        int level = enchComp.getLevel(vampireHolder);

        if (level <= 0) return;

        if (player.level() instanceof ServerLevel serverLevel) {

            AttributeInstance maxAbs = player.getAttribute(Attributes.MAX_ABSORPTION);

            // The base is raised only when it is lower, so a larger existing base is kept. The
            // change sets the attribute's base value itself rather than adding a modifier.
            if (maxAbs != null && maxAbs.getBaseValue() < 20) {
                maxAbs.setBaseValue(20);
            }

            // Each level adds half a point, so a level 3 weapon adds 1.5 on top of any absorption
            // already present.
            player.setAbsorptionAmount(player.getAbsorptionAmount() + (float)(0.5*level));

            // 25 particles spread 0.25 horizontally and 0.75 vertically around the victim, with
            // zero speed.
            serverLevel.sendParticles(
                    ParticleTypes.RAID_OMEN,
                    dying.getX(),
                    dying.getY(),
                    dying.getZ(),
                    25,
                    0.25,
                    0.75,
                    0.25,
                    0.0
            );
        }
    }
}
