/*
 * Gives a chance of a soul shard drop when a non-player entity dies to a soul reaper weapon.
 * Before death loot is dropped, the main-hand item of the victim's last attacker is checked for
 * the enchantment, which is resolved by key from the registry. Any level above zero gives the same
 * odds.
 */
package fr.torbetix.eloria.mixin.enchants;

import fr.torbetix.eloria.items.ModArtefact;

import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class SoulReaper {
    private static final ResourceKey<Enchantment> SOUL_REAPER_KEY =
            ResourceKey.create(
                    Registries.ENCHANTMENT,
                    Identifier.tryParse("eloria:soul_reaper")
            );
    @Inject(method = "dropAllDeathLoot", at = @At("HEAD"))
    private void onDamageInject(ServerLevel level, DamageSource source, CallbackInfo ci){
        LivingEntity victim = (LivingEntity) (Object) this;
        // The recorded last attacker decides the outcome, not the damage source passed in.
        if (victim.getLastAttacker() == null) return;
        LivingEntity attacker = victim.getLastAttacker();
        if (attacker.getMainHandItem() == null) return;

        // The item checked is what the attacker holds at the moment of death, not necessarily what
        // dealt the blow.
        ItemStack weapon = attacker.getMainHandItem();
        ItemEnchantments ench = weapon.get(DataComponents.ENCHANTMENTS);

        if (ench == null) {
            return;
        }

        HolderLookup.RegistryLookup<Enchantment> lookup = attacker.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> srHolder = lookup.get(SOUL_REAPER_KEY).orElse(null);

        if (srHolder == null) return;

        int levelsr = ench.getLevel(srHolder);
        if (levelsr <= 0) return;

        if (!(victim instanceof Player)) {
            Random random = new Random();
            // nextInt(100) yields 0 to 99, and values 0 through 5 pass, so the chance is 6 in 100
            // per death regardless of level.
            int roll = random.nextInt(100);
            if (roll <= 5){
                ItemStack drop = new ItemStack(ModArtefact.SOUL_SHARD,1);
                // The shard spawns at the victim's location alongside its normal loot.
                victim.spawnAtLocation(level,drop);
            }
        }

    }
}
