/*
 * Registers the windy potion and hooks a brewing recipe that turns a water potion plus a wind
 * charge into it. windyPotionStack gives other code a ready-made potion item of this type.
 */
package fr.torbetix.eloria.items;

import fr.torbetix.eloria.effects.CustomEffects;

import net.fabricmc.fabric.api.registry.FabricPotionBrewingBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

public class ModMagic {

    /**
     * A registry key for the same "eloria:windy_potion" id that the holder below registers.
     */
    public static final ResourceKey<Potion> WINDY_POTION_KEY =
            ResourceKey.create(Registries.POTION, Identifier.tryParse("eloria:windy_potion"));
    /**
     * registerForHolder returns the holder that the brewing mix and PotionContents both need. The
     * effect lasts 15 * 20 = 300 ticks, which is 15 seconds.
     */
    public static final Holder<Potion> WINDY_POTION_HOLDER = Registry.registerForHolder(
            BuiltInRegistries.POTION,
            Identifier.fromNamespaceAndPath("eloria", "windy_potion"),
            new Potion("windy_potion", new MobEffectInstance(CustomEffects.WINDY, 15 * 20))
    );
    public static void initialize() {
        // The callback runs when the brewing recipes are built, not at this call. Each call to
        // initialize adds one more callback, so it should run once.
        FabricPotionBrewingBuilder.BUILD.register((builder)->{
            builder.addMix(Potions.WATER,Items.WIND_CHARGE, WINDY_POTION_HOLDER);
        });
    }

    /**
     * Each call creates a new stack of one potion carrying the windy potion contents.
     */
    public static ItemStack windyPotionStack() {

        return PotionContents.createItemStack(Items.POTION, WINDY_POTION_HOLDER);
    }
}
