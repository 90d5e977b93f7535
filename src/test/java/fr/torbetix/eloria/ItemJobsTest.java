/*
 * Tests the mod's items against a fresh Host server: the dragonite bow's travel toggle and ride,
 * soul-shard charging in the moduling station menu, tooltips, the soul rocket, the wisdom book and
 * the hammer's area mining. pressR drives the client side by setting the key state and running one
 * client tick; the other tests act on the server player directly. stack builds items with a stored
 * value, menu places and opens a moduling station, and box and mine set up and break block grids.
 * The tests then read back item-entity counts and the blocks left in the level.
 */
package fr.torbetix.eloria;

import static fr.torbetix.eloria.items.CustomItems.*;
import static fr.torbetix.eloria.items.ModArtefact.*;
import static fr.torbetix.eloria.items.ModTools.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import fr.torbetix.eloria.blocks.ModMachinery;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ItemJobsTest {
    final Host host = new Host();
    final ServerLevel level = host.level;
    final ServerPlayer p = host.player();

    static void pressR(boolean down) {
        // Sets R's state, then a client tick reads it; the test expects a toggle only on a new
        // press, so holding the key must not toggle again.
        KeyMapping.set(GLFW.GLFW_KEY_R, down);
        Minecraft.getInstance().tick();
    }

    static ItemStack stack(Item item, int value) {
        ItemStack stack = new ItemStack(item);
        // The wisdom book keeps its value in XP_COMPONENT and the other items keep theirs in
        // SOUL_CHARGE.
        stack.set(item == WISDOM_BOOK ? XP_COMPONENT : SOUL_CHARGE, value);
        return stack;
    }

    <T extends Entity> List<T> all(Class<T> type) {
        return level.getEntitiesOfClass(type, null, e -> true);
    }

    @Test
    void keyRSwitchesTravelModeOncePerPress() {
        // Joins the client to p so that key handling has a client player.
        Minecraft.getInstance().join(p);
        ItemStack bow = new ItemStack(DRAGONITE_BOW);
        p.setItemInHand(MAIN_HAND, bow);
        pressR(false);
        pressR(true);
        pressR(true); // held
        // The first press sets travel mode, and the second tick with R still down leaves it
        // unchanged.
        assertTrue(bow.get(DRAGONITE_BOW_TRAVEL));
        pressR(false);
        pressR(true);
        assertFalse(bow.get(DRAGONITE_BOW_TRAVEL));
        pressR(false);
        ItemStack other = new ItemStack(Items.BOW);
        p.setItemInHand(MAIN_HAND, other);
        p.setItemInHand(OFF_HAND, bow);
        pressR(true);
        // With a plain bow in the main hand and the dragonite bow in the off hand, the plain bow
        // gets no travel value.
        assertNull(other.get(DRAGONITE_BOW_TRAVEL));
        p.setItemInHand(MAIN_HAND, bow);
        pressR(false);
        Minecraft.getInstance().player = null; // sending would throw
        pressR(true);
        // R is released here because key state outlives this test; the bow must still read false.
        KeyMapping.set(GLFW.GLFW_KEY_R, false);
        assertFalse(bow.get(DRAGONITE_BOW_TRAVEL));
    }

    AbstractContainerMenu menu() {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, ModMachinery.MODULING_STATION.defaultBlockState());
        // Using the block opens its menu on the server, so p.containerMenu is the station's menu.
        level.getBlockState(pos).useWithoutItem(level, p, new BlockHitResult(Vec3.ZERO, Direction.UP, pos));
        return p.containerMenu;
    }

    @Test
    void soulShardsChargeBowAndRocket() {
        AbstractContainerMenu menu = menu();
        for (Item item : List.of(DRAGONITE_BOW, SOUL_ROCKET)) {
            ItemStack target = stack(item, 95);
            p.getInventory().setItem(0, target);
            menu.setCarried(new ItemStack(SOUL_SHARD, 10));
            // Slot 32 is where the test expects inventory slot 0 in this menu; a left click puts
            // in 5 of the 10 shards, since 95 plus 5 reaches the cap of 100.
            menu.clicked(32, 0, ClickType.PICKUP, p);
            assertEquals(100, target.get(SOUL_CHARGE));
            assertEquals(5, menu.getCarried().getCount());
            target.set(SOUL_CHARGE, 3);
            // A right click gives a single shard: charge goes from 3 to 4 and the carried stack
            // from 5 to 4.
            menu.clicked(32, 1, ClickType.PICKUP, p);
            assertEquals(4, target.get(SOUL_CHARGE));
            assertEquals(4, menu.getCarried().getCount());
        }
    }

    @Test
    void fullChargeOrOtherItemSwapsStacks() {
        AbstractContainerMenu menu = menu();
        for (ItemStack target : List.of(stack(DRAGONITE_BOW, 100), stack(SOUL_ROCKET, 100), stack(DRAGONITE_BOW, 5), stack(SOUL_ROCKET, 5))) {
            // Full targets get shards and part-charged targets get stone, and both cases fall back
            // to a normal swap.
            ItemStack carried = new ItemStack(target.get(SOUL_CHARGE) == 100 ? SOUL_SHARD : Items.STONE, 3);
            p.getInventory().setItem(0, target);
            menu.setCarried(carried);
            menu.clicked(32, 0, ClickType.PICKUP, p);
            // An identity check: the target itself is now on the cursor.
            assertSame(target, menu.getCarried());
        }
    }

    static String tooltip(ItemStack stack) {
        // Joins each tooltip line's text, in order, into one bracketed list.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList().toString();
    }

    @Test
    void tooltipsShowStoredValues() {
        assertEquals("[Wisdom Book, Stored XP: 42]", tooltip(stack(WISDOM_BOOK, 42)));
        assertEquals("[Soul Rocket, Soul charge: 7]", tooltip(stack(SOUL_ROCKET, 7)));
        ItemStack bow = stack(DRAGONITE_BOW, 12);
        bow.set(DRAGONITE_BOW_TRAVEL, true);
        assertEquals("[Dragonite Bow, Soul charge: 12, Travel mode: true]", tooltip(bow));
    }

    int shoot(Item item, int charge, boolean travel) {
        ItemStack bow = stack(item, charge);
        bow.set(DRAGONITE_BOW_TRAVEL, travel);
        ((BowItem) item).releaseUsing(bow, level, p, 0);
        return bow.get(SOUL_CHARGE);
    }

    @Test
    void playerRidesArrowOfTravelBow() {
        p.setOnGround(true);
        // A travel shot costs 5 charge, taking 12 to 7, and seats the player on the arrow.
        assertEquals(7, shoot(DRAGONITE_BOW, 12, true));
        AbstractArrow arrow = all(AbstractArrow.class).get(0);
        assertSame(arrow, p.getVehicle());
        LivingEntity target = new LivingEntity(EntityTypes.WITCH, level);
        arrow.onHitEntity(new EntityHitResult(target));
        // While the shooter rides the arrow it does no damage; after dismounting, the same hit
        // does.
        assertEquals(target.getMaxHealth(), target.getHealth());
        p.stopRiding();
        arrow.onHitEntity(new EntityHitResult(target));
        assertTrue(target.getHealth() < target.getMaxHealth());
    }

    @Test
    void noRideUnlessAllowed() {
        p.setOnGround(true);
        // There is no ride and no cost when travel mode is off, or when the charge of 4 is below
        // the cost of 5.
        assertEquals(12, shoot(DRAGONITE_BOW, 12, false));
        assertEquals(4, shoot(DRAGONITE_BOW, 4, true));
        // A vanilla bow never gives a ride, even with travel set.
        shoot(Items.BOW, 12, true);
        assertFalse(p.isPassenger());
        p.startRiding(new Arrow(EntityTypes.ARROW, level));
        // When already riding, and later when in the air, the shot keeps the full 12.
        assertEquals(12, shoot(DRAGONITE_BOW, 12, true));
        p.stopRiding();
        p.setShiftKeyDown(true); // sneaking refuses the ride
        assertEquals(12, shoot(DRAGONITE_BOW, 12, true));
        p.setShiftKeyDown(false);
        p.setOnGround(false);
        assertEquals(12, shoot(DRAGONITE_BOW, 12, true));
    }

    ItemStack use(ItemStack stack) {
        p.setItemInHand(MAIN_HAND, stack);
        p.gameMode.useItem(p, level, stack, MAIN_HAND);
        return stack;
    }

    @Test
    void soulRocketBoostsUpward() {
        // Each use costs one charge, 3 to 2, and gives a 2.5 upward push that is marked for
        // syncing.
        assertEquals(2, use(stack(SOUL_ROCKET, 3)).get(SOUL_CHARGE));
        assertEquals(new Vec3(0, 2.5, 0), p.getDeltaMovement());
        assertTrue(p.hurtMarked);
        // The first packet sent is an entity sound, and 55 soul-fire particles follow.
        assertInstanceOf(ClientboundSoundEntityPacket.class, p.connection.sent.get(0));
        assertEquals(55, level.particles.get(ParticleTypes.SOUL_FIRE_FLAME));
    }

    @Test
    void soulRocketNeedsChargeAndLowAltitude() {
        use(stack(SOUL_ROCKET, 0));
        p.setPos(0, 325.5, 0);
        // At y 325.5 the rocket refuses: the charge stays 3 and there is no motion.
        assertEquals(3, use(stack(SOUL_ROCKET, 3)).get(SOUL_CHARGE));
        assertEquals(Vec3.ZERO, p.getDeltaMovement());
        // No packet was sent at all, so the earlier use with empty charge sent nothing either.
        assertTrue(p.connection.sent.isEmpty());
    }

    ExperienceOrb touch() {
        // An orb worth 7, touched directly without being added to the level.
        ExperienceOrb orb = new ExperienceOrb(level, 0, 64, 0, 7);
        orb.playerTouch(p);
        return orb;
    }

    @Test
    void wisdomBookStoresOrbsUpToCap() {
        ItemStack book = new ItemStack(WISDOM_BOOK);
        p.setItemInHand(OFF_HAND, book);
        // With the book in the off hand, the orb goes into the book and not into the player's
        // experience.
        assertTrue(touch().isRemoved());
        assertEquals(7, book.get(XP_COMPONENT));
        assertEquals(0, p.totalExperience);
        book.set(XP_COMPONENT, 30965);
        touch();
        // 30965 + 7 would be 30972, but the book stops at 30970.
        assertEquals(30970, book.get(XP_COMPONENT));
        touch(); // full book: normal pickup
        // A total of 7 rather than 9 shows that the overflow of 2 from the previous touch was not
        // given to the player.
        assertEquals(7, p.totalExperience);
        // Two merged orbs: each touch stores one of them.
        book.set(XP_COMPONENT, 0);
        ExperienceOrb merged = new ExperienceOrb(level, 0, 64, 0, 7);
        level.addFreshEntity(merged);
        level.addFreshEntity(new ExperienceOrb(level, 0, 64, 0, 7));
        // A level tick merges the two orbs into merged, which then stands for two.
        level.tick();
        merged.playerTouch(p);
        assertFalse(merged.isRemoved());
        merged.playerTouch(p);
        // Two touches store 7 each, 14 in all, and the orb is removed only after the second.
        assertEquals(14, book.get(XP_COMPONENT));
        assertTrue(merged.isRemoved());
    }

    @Test
    void sneakingUseReleasesStoredXp() {
        p.setPos(3, 70, 5);
        // Without sneaking, using the book leaves it in place.
        assertFalse(use(stack(WISDOM_BOOK, 50)).isEmpty());
        p.setShiftKeyDown(true);
        // Sneaking with an empty book does nothing; with 50 stored, the book is used up.
        assertFalse(use(stack(WISDOM_BOOK, 0)).isEmpty());
        assertTrue(use(stack(WISDOM_BOOK, 50)).isEmpty());
        ExperienceOrb orb = all(ExperienceOrb.class).get(0);
        assertEquals(50, orb.getValue());
        // The released orb holds all 50 at the player's position, and touching it gives the player
        // 50.
        assertEquals(new Vec3(3, 70, 5), orb.position());
        orb.playerTouch(p);
        assertEquals(50, p.totalExperience);
    }

    /** Fills the box with the block; with null, counts the blocks in it. */
    int box(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        int left = 0;
        // The bounds are inclusive on all three axes.
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (block != null) level.setBlockAndUpdate(pos, block.defaultBlockState());
            else if (!level.getBlockState(pos).isAir()) left++;
        }
        return left;
    }

    /** Breaks (0, 63, 0) looking down or (0, 65, 0) looking south. */
    int mine(Item tool, boolean down) {
        p.setItemInHand(MAIN_HAND, new ItemStack(tool));
        // The player either looks down from above (0, 63, 0), or stands at y 64 1.5 blocks north
        // of (0, 65, 0) facing south toward it.
        p.setPos(0.5, 64, down ? 0.5 : -1.5);
        p.setXRot(down ? 90 : 0);
        assertTrue(p.gameMode.destroyBlock(new BlockPos(0, down ? 63 : 65, 0)));
        // Item entities accumulate across calls within one test.
        return all(ItemEntity.class).size();
    }

    @Test
    void hammerBreaksThreeByThree() {
        box(Blocks.STONE, -1, 63, -1, 1, 63, 1);
        // All nine stones break and drop, and the test expects 8 damage for those nine blocks.
        assertEquals(9, mine(DRAGONITE_HAMMER, true));
        assertEquals(0, box(null, -1, 63, -1, 1, 63, 1));
        assertEquals(8, p.getMainHandItem().getDamageValue());
    }

    @Test
    void hammerSkipsSoftAndUnbreakableBlocks() {
        box(Blocks.STONE, -1, 63, -1, 1, 63, 1);
        box(Blocks.DIRT, -1, 63, -1, -1, 63, -1);
        box(Blocks.BEDROCK, 1, 63, 1, 1, 63, 1);
        // With the dirt and bedrock corners in place, the pickaxe breaks only the centre: one
        // drop.
        assertEquals(1, mine(DRAGONITE_PICKAXE, true));
        box(Blocks.STONE, 0, 63, 0, 0, 63, 0);
        // The hammer breaks the replaced centre and the six other stones, 7 new drops on top of
        // the earlier one for 8; dirt and bedrock stay, and damage is 6, one less than the blocks
        // broken, as with 8 for 9 in the 3x3 test.
        assertEquals(8, mine(DRAGONITE_HAMMER, true));
        assertEquals(2, box(null, -1, 63, -1, 1, 63, 1));
        assertEquals(6, p.getMainHandItem().getDamageValue());
    }

    @Test
    void hammerOnNorthFaceInCreative() {
        box(Blocks.STONE, -1, 64, 0, 1, 66, 1);
        p.setGameMode(GameType.CREATIVE);
        // Creative breaking drops nothing; facing the north face, the 3x3 in the z = 0 plane
        // breaks and the 9 stones at z = 1 remain.
        assertEquals(0, mine(DRAGONITE_HAMMER, false));
        assertEquals(9, box(null, -1, 64, 0, 1, 66, 1)); // wrong planes leave 12
    }
}
