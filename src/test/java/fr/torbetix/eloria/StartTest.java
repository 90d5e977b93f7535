/*
 * Checks what starting the mod leaves behind: eloria entries in the game registries, the
 * serverbound payload type and a brewing mix, the mixins merged into game classes, the client key
 * mapping and station screen, and the data generation pack. Knot.init returns at once after its
 * first call, so every test in the JVM sees a single set of registrations.
 */
package fr.torbetix.eloria;

import static org.junit.jupiter.api.Assertions.*;

import fr.torbetix.eloria.blocks.ModMachinery;
import fr.torbetix.eloria.blocks.menus.ModMenus;
import fr.torbetix.eloria.client.ModulingStationScreen;
import fr.torbetix.eloria.network.SwitchBowModePayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.impl.client.keymapping.KeyMappingRegistryImpl;
import net.fabricmc.loader.impl.launch.Knot;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest {
    /**
     * Counts only ids in the eloria namespace, so the totals asserted below cover the mod's own
     * entries whatever vanilla registers.
     */
    static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.namespace().equals("eloria")).count();
    }

    @Test
    void modStartRegistersEverything() {
        Host host = new Host();
        assertEquals(25, count(BuiltInRegistries.ITEM));
        assertEquals(2, count(BuiltInRegistries.BLOCK));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(Identifier.parse("eloria:moduling_station")));
        assertNotNull(BuiltInRegistries.MENU.getValue(Identifier.parse("eloria:moduling_station")));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse("eloria:moduling")));
        assertNotNull(BuiltInRegistries.RECIPE_TYPE.getValue(Identifier.parse("eloria:moduling")));
        assertNotNull(BuiltInRegistries.MOB_EFFECT.getValue(Identifier.parse("eloria:windy")));
        assertNotNull(BuiltInRegistries.POTION.getValue(Identifier.parse("eloria:windy_potion")));
        assertEquals(6, count(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(3, count(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertTrue(PayloadTypeRegistry.serverboundPlay().types().contains(SwitchBowModePayload.TYPE));
        // A wind charge mixed into a water bottle gives the windy potion only if the mod's mix was
        // added when the server built its potion brewing.
        ItemStack windy = host.server.potionBrewing().mix(new ItemStack(Items.WIND_CHARGE), PotionContents.createItemStack(Items.POTION, Potions.WATER));
        // The potion holder is turned back into its registry id, so the check names the potion
        // instead of comparing objects.
        assertEquals("eloria:windy_potion", BuiltInRegistries.POTION.getKey(windy.get(DataComponents.POTION_CONTENTS).potion().value()).toString());
    }

    @Test
    void allMixinsAreApplied() {
        Knot.init();
        int applied = 0;
        // Each target adds its count of distinct mixins named on merged methods, so 22 is the sum
        // over all eight classes in MIXIN_TARGETS.
        for (String target : Knot.MIXIN_TARGETS)
            applied += Knot.appliedMixins(target).size();
        assertEquals(22, applied);
    }

    @Test
    void clientStartBindsKeyAndScreen() {
        Host host = new Host();
        // Index 0 assumes the bow mode key is the first mapping registered in this JVM; the
        // registry keeps registration order.
        KeyMapping key = KeyMappingRegistryImpl.keyMappings().get(0);
        assertEquals("key.eloria.switch_bow_mode", key.getName());
        // Pressing R marks the mapping down, showing it is bound to R; releasing it afterwards
        // keeps the static key state from leaking into other tests.
        KeyMapping.set(GLFW.GLFW_KEY_R, true);
        assertTrue(key.isDown());
        KeyMapping.set(GLFW.GLFW_KEY_R, false);
        // The station opens its screen on the joined client through the registered menu screen.
        ServerPlayer player = host.joined();
        BlockPos pos = new BlockPos(0, 64, 0);
        host.level.setBlockAndUpdate(pos, ModMachinery.MODULING_STATION.defaultBlockState());
        host.level.getBlockState(pos).useWithoutItem(host.level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos));
        assertInstanceOf(ModulingStationScreen.class, Minecraft.getInstance().screen);
        assertSame(ModMenus.MODULING_STATION, Minecraft.getInstance().player.containerMenu.getType());
    }

    @Test
    void dataGenerationMakesOnePack() {
        Knot.init();
        // The mod's data generation entrypoint creates one pack and adds no providers to it.
        assertEquals(1, Knot.datagen().packs().size());
        assertTrue(Knot.datagen().packs().get(0).providers().isEmpty());
    }
}
