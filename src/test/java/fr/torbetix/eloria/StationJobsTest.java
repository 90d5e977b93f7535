/*
 * Drives the moduling station end to end: using the placed block opens its menu, button 0 starts a
 * craft that server ticks advance, and the screen, save data and recipe codecs are checked on the
 * same block entity. JUnit makes a new instance per test, so the field initializers give each test
 * a fresh Host, player and station, in that order so open() can use the first two. Craft time is 1
 * right after the click and gains one per tick; the result appears on the 199th tick.
 */
package fr.torbetix.eloria;

import static fr.torbetix.eloria.items.ModArtefact.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import com.google.gson.*;

import fr.torbetix.eloria.blocks.ModMachinery;
import fr.torbetix.eloria.blocks.ModRecipes;
import fr.torbetix.eloria.blocks.custombe.*;
import fr.torbetix.eloria.client.ModulingStationScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class StationJobsTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Item SCALE = DRAGON_SCALE, SHARD = SOUL_SHARD, INGOT = Items.NETHERITE_INGOT;
    final Host host = new Host();
    final ServerPlayer player = host.player();
    ModulingStationBE be = open();

    /** Places the station, stands the player beside it and uses it; returns its block entity. */
    ModulingStationBE open() {
        host.level.setBlockAndUpdate(POS, ModMachinery.MODULING_STATION.defaultBlockState());
        player.setPos(0.5, 65, 0.5);
        host.level.getBlockState(POS).useWithoutItem(host.level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, POS));
        return (ModulingStationBE) host.level.getBlockEntity(POS);
    }

    /** Slots 0-2: a, b, c; 3: the fuel; 4: the base item. */
    void fill(Item base, Item a, Item b, Item c, Item fuel, int fuels) {
        // Each call overwrites all five slots, so one test can stage several cases; Items.AIR as
        // base leaves slot 4 empty.
        for (int i = 0; i < 3; i++) be.setItem(i, new ItemStack(List.of(a, b, c).get(i)));
        be.setItem(3, new ItemStack(fuel, fuels));
        be.setItem(4, new ItemStack(base));
    }

    /** Button 0 as the client sends it; true when a craft is running. */
    boolean click() {
        // Uses the server connection's button handler, the path a client's click takes; a refused
        // craft leaves craft time at 0, so false means nothing started.
        player.connection.handleContainerButtonClick(player.containerMenu.containerId, 0);
        return be.getCraftTime() > 0;
    }

    @Test
    void craftTurnsNetheriteIntoDragoniteAlloy() {
        fill(INGOT, SCALE, SCALE, SCALE, SHARD, 20);
        assertTrue(click());
        host.tick(100);
        click(); // a second click while running does not restart it
        // After 100 + 98 = 198 ticks craft time is 199 and the base is unchanged; the next tick
        // finishes it, which also shows the second click did not reset the count.
        host.tick(98);
        assertTrue(be.getItem(4).is(INGOT));
        host.tick(1);
        assertTrue(be.getItem(4).is(DRAGONITE_ALLOY));
        assertEquals(1, be.getItem(4).getCount());
        for (int i = 0; i < 3; i++) assertTrue(be.getItem(i).isEmpty());
        // One item left each ingredient slot and 15 of the 20 shards were used; below, 15 shards
        // start a craft and 14 do not.
        assertEquals(5, be.getItem(3).getCount());
    }

    @Test
    void craftRulesUpgradeShardsAndCancel() {
        fill(UPGRADE_PATTERN, DRAGONITE_ALLOY, Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, AMULET, SHARD, 15);
        assertTrue(click());
        host.tick(199);
        assertTrue(be.getItem(4).is(DRAGONITE_UPGRADE_SMITHING_TEMPLATE));
        assertTrue(be.getItem(3).isEmpty());
        // 14 shards, another fuel, or the two recipes mixed: no craft.
        fill(INGOT, SCALE, SCALE, SCALE, SHARD, 14);
        assertFalse(click());
        fill(INGOT, SCALE, SCALE, SCALE, SCALE, 20);
        assertFalse(click());
        fill(UPGRADE_PATTERN, SCALE, SCALE, SCALE, SHARD, 20);
        assertFalse(click());
        // Several base items, as a hopper stacks them: no craft, none lost.
        fill(INGOT, SCALE, SCALE, SCALE, SHARD, 20);
        be.getItem(4).setCount(3);
        assertFalse(click());
        assertEquals(3, be.getItem(4).getCount());
        // A scale taken out mid-craft cancels it; putting it back does not resume it.
        fill(INGOT, SCALE, SCALE, SCALE, SHARD, 20);
        assertTrue(click());
        host.tick(50);
        // PICKUP with button 0 lifts the whole scale stack from station slot 1 onto the cursor;
        // the craft is dropped on the next tick.
        player.containerMenu.clicked(1, 0, ClickType.PICKUP, player);
        host.tick(1);
        assertEquals(0, be.getCraftTime());
        player.containerMenu.clicked(1, 0, ClickType.PICKUP, player);
        host.tick(199);
        // 199 ticks would finish a craft, so the ingot shows that putting the scale back did not
        // resume it.
        assertTrue(be.getItem(4).is(INGOT));
    }

    @Test
    void menuShiftClicksBothWaysAndSyncsCraftTime() {
        var menu = (ModulingStationMenu) player.containerMenu;
        // 41 = 5 station slots and 36 player slots; as the indices below show, menu slot 5 is
        // inventory index 9 and menu slot 40 is hotbar index 8.
        assertEquals(41, menu.slots.size());
        be.setItem(3, new ItemStack(SHARD, 20));
        menu.clicked(3, 0, ClickType.QUICK_MOVE, player); // to the end of the hotbar
        assertEquals(20, player.getInventory().getItem(8).getCount());
        menu.clicked(40, 0, ClickType.QUICK_MOVE, player); // back into the first machine slot
        assertEquals(20, be.getItem(0).getCount());
        // Slot 4 takes one of three ingots; with every machine slot full nothing more moves.
        fill(Items.AIR, SCALE, SCALE, SCALE, SHARD, 20);
        player.getInventory().setItem(9, new ItemStack(INGOT, 3));
        menu.clicked(5, 0, ClickType.QUICK_MOVE, player);
        assertEquals(1, be.getItem(4).getCount());
        assertTrue(menu.quickMoveStack(player, 5).isEmpty());
        assertEquals(2, player.getInventory().getItem(9).getCount());
        assertTrue(click());
        host.tick(10);
        menu.broadcastChanges();
        // Craft time is 1 from the click plus 10 ticks: 11.
        assertEquals(11, menu.data.get(0));
    }

    @Test
    void screenButtonCraftsAndProgressDraws() {
        Minecraft.getInstance().join(player);
        be = open();
        var screen = (ModulingStationScreen) Minecraft.getInstance().screen;
        // The 176x198 background is centred, so on a 320x240 screen left = (320 - 176) / 2 = 72
        // and top = (240 - 198) / 2 = 21.
        int left = (screen.width - 176) / 2, top = (screen.height - 198) / 2;
        assertEquals(List.of("0,0 176x198 uv0,0"), draws(screen, left, top));
        fill(INGOT, SCALE, SCALE, SCALE, SHARD, 20);
        screen.mouseClicked(left + 57, top + 80, 0); // just beside the button
        assertEquals(0, be.getCraftTime());
        screen.mouseClicked(left + 119, top + 99, 0); // its last pixel
        // The button reaches the server at once: craft time is 1 before any tick.
        assertEquals(1, be.getCraftTime());
        host.tick(101); // data slot 0 reaches the client one broadcast late
        assertEquals(100, screen.getMenu().data.get(0));
        // A running craft adds four blits after the background; their positions, sizes and offsets
        // are pinned here, so changing the progress art means updating this list.
        assertEquals(List.of("0,0 176x198 uv0,0", "62,54 6x9 uv0,0", "108,54 6x9 uv6,0", "84,35 8x5 uv0,0", "9,78 14x7 uv0,7"),
                draws(screen, left, top));
    }

    /** The background's draw calls: place from the corner, size, texture offset. */
    static List<String> draws(ModulingStationScreen screen, int left, int top) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractBackground(graphics, 0, 0, 0);
        // Subtracting the corner keeps the expected strings independent of screen size; u and v
        // are cut to whole numbers.
        return graphics.blits.stream().map(b -> (b.x() - left) + "," + (b.y() - top) + " " + b.width() + "x" + b.height()
                + " uv" + (int) b.u() + "," + (int) b.v()).toList();
    }

    @Test
    void itemsSurviveSaveAndLoadButNotTheRunningCraft() {
        fill(INGOT, SCALE, SCALE, SCALE, SHARD, 20);
        click();
        host.tick(50);
        var saved = new JsonObject();
        be.saveWithoutMetadata(new ValueOutput(saved));
        ModulingStationBE old = be;
        be = open(); // placed again: a new block entity
        be.loadWithComponents(new ValueInput(saved));
        // ItemStack has no value equality, so stacks are compared by their text form of count and
        // item.
        for (int i = 0; i < 5; i++) assertEquals(old.getItem(i).toString(), be.getItem(i).toString());
        host.tick(199);
        // A surviving craft would finish within these 199 ticks, so the unchanged ingot shows the
        // loaded entity starts idle.
        assertTrue(be.getItem(4).is(INGOT));
    }

    static final String RECIPE = """
            {"type": "eloria:moduling", "ingredient1": "eloria:dragonite_alloy", "ingredient2": "eloria:amulet",
             "ingredient3": "eloria:dragon_scale", "fuel": "eloria:soul_shard", "baseitem": "eloria:upgrade_pattern",
             "result": {"id": "eloria:dragonite_upgrade_smithing_template"}}""";

    @Test
    void recipeReadsMatchesAssemblesAndTravels() {
        var serializer = ModRecipes.MODULING_STATION_RECIPE_SERIALIZER;
        var recipe = serializer.codec().decode(json());
        // Same order as the input record and as ingredient1, ingredient2, ingredient3, fuel and
        // baseitem in RECIPE.
        ItemStack[] s = Stream.of(DRAGONITE_ALLOY, AMULET, SCALE, SHARD, UPGRADE_PATTERN)
                .map(ItemStack::new).toArray(ItemStack[]::new);
        assertTrue(recipe.matches(in(s), host.level));
        assertTrue(recipe.assemble(in(s)).is(DRAGONITE_UPGRADE_SMITHING_TEMPLATE));
        // Swapping any one of the five stacks, fuel and base included, for an ingot must break the
        // match.
        for (int i = 0; i < 5; i++) {
            ItemStack[] wrong = s.clone();
            wrong[i] = new ItemStack(INGOT);
            assertFalse(recipe.matches(in(wrong), host.level));
        }
        var buf = new RegistryFriendlyByteBuf();
        serializer.streamCodec().encode(buf, recipe);
        buf.flip();
        // Compared through its six parts, as the decoded recipe is a separate object.
        assertEquals(parts(recipe), parts(serializer.streamCodec().decode(buf)));
        for (String field : List.of("ingredient1", "ingredient2", "ingredient3", "fuel", "baseitem", "result")) {
            // Parsed afresh each pass so a removed field is missing only in its own case.
            JsonObject json = json();
            json.remove(field);
            assertThrows(IllegalArgumentException.class, () -> serializer.codec().decode(json), field);
        }
    }

    static ModulingStationRecipeInput in(ItemStack[] s) {
        return new ModulingStationRecipeInput(s[0], s[1], s[2], s[3], s[4]);
    }

    static JsonObject json() {
        return new JsonParser().parse(RECIPE).getAsJsonObject();
    }

    static List<Object> parts(ModulingStationRecipe r) {
        return List.of(r.getIngredient1(), r.getIngredient2(), r.getIngredient3(), r.getFuel(), r.getBaseItem(), r.getResult());
    }
}
