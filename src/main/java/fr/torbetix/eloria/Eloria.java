package fr.torbetix.eloria;

import fr.torbetix.eloria.blocks.CustomBlocks;
import fr.torbetix.eloria.blocks.ModRecipes;
import fr.torbetix.eloria.effects.CustomEffects;
import fr.torbetix.eloria.items.CustomItems;
import fr.torbetix.eloria.items.ModTools;
import fr.torbetix.eloria.network.SwitchBowModePayload;
import fr.torbetix.eloria.tab.CustomTabs;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Eloria implements ModInitializer {
	public static final String MOD_ID = "eloria";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// A payload type has to be registered before a receiver for it can be, so this line stays
		// first.
		PayloadTypeRegistry.serverboundPlay().register(SwitchBowModePayload.TYPE, SwitchBowModePayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SwitchBowModePayload.TYPE, (payload, context) -> {
			ServerPlayer player = context.player();
			ItemStack stack = player.getMainHandItem();
			// Only the main hand is checked; holding the bow in the off hand does nothing.
			if (!stack.is(ModTools.DRAGONITE_BOW)) return;
			// A bow without the component reads as false, so the first press switches travel mode
			// on.
			boolean travel = stack.getOrDefault(CustomItems.DRAGONITE_BOW_TRAVEL, false);
			stack.set(CustomItems.DRAGONITE_BOW_TRAVEL, !travel);
		});
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		CustomItems.initialize();
		CustomTabs.initialize();
		CustomEffects.registerEffects();
		CustomBlocks.initialize();
		ModRecipes.initialize();
	}
}
