/*
 * Tests the Windy effect and its brewing, the burger, the mount treats, the soul rail and the
 * creative tabs against a fresh Host server and player. Small helpers set up each case. windy
 * applies the effect, gravity compares the player's gravity attribute, mob and give prepare a
 * treat use, cart puts a moving minecart on a rail, and tab checks a creative tab's title, icon
 * and ordered items. Timed cases advance the server with host.tick, so the tick counts in the
 * assertions are exact.
 */
package fr.torbetix.eloria;

import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static fr.torbetix.eloria.items.ModTreat.*;
import static fr.torbetix.eloria.tab.CustomTabs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;

import fr.torbetix.eloria.blocks.ModTransports;
import fr.torbetix.eloria.effects.CustomEffects;
import fr.torbetix.eloria.items.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class EffectTransportJobsTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    final Host host = new Host();
    final ServerPlayer player = host.player();

    void gravity(double expected) {
        // The 1e-9 margin absorbs floating-point error, since 0.08 - 0.085 is not exact in binary.
        assertEquals(expected, player.getAttributeValue(Attributes.GRAVITY), 1e-9);
    }

    void windy(int ticks) {
        player.addEffect(new MobEffectInstance(CustomEffects.WINDY, ticks));
    }

    @Test
    void windChargeBrewsWaterIntoWindyPotion() {
        ItemStack water = PotionContents.createItemStack(Items.POTION, Potions.WATER);
        // Mixing a wind charge into a water bottle must give the Windy potion.
        ItemStack windy = host.server.potionBrewing().mix(new ItemStack(Items.WIND_CHARGE), water);
        assertEquals(ModMagic.WINDY_POTION_HOLDER, windy.get(DataComponents.POTION_CONTENTS).potion());
        // An unsupported ingredient must return the very same water stack, checked by identity.
        assertSame(water, host.server.potionBrewing().mix(new ItemStack(Items.BONE), water));
    }

    @Test
    void windyLowersGravityThenLess() {
        windy(60);
        // Windy first lowers gravity by 0.085, below zero: 0.08 - 0.085 = -0.005.
        gravity(0.08 - 0.085);
        // The swap task starts its 40-tick count at the end of the first tick.
        host.tick(40);
        gravity(0.08 - 0.085);
        host.tick(1);
        // At tick 41 the drop shrinks to 0.078, leaving gravity at 0.002.
        gravity(0.08 - 0.078);
        // 410 cloud particles over the 41 ticks run so far, ten a tick on average.
        assertEquals(410, host.level.particles.get(ParticleTypes.CLOUD));
        host.tick(19);
        // At tick 60 the effect ends and gravity is back to 0.08.
        gravity(0.08);
    }

    @Test
    void windyDoesNotStackNorOutliveTheEffect() {
        windy(100);
        windy(100);
        // Applying the effect twice still lowers gravity by 0.085 only once.
        gravity(0.08 - 0.085);
        // Effects that end before their swap leave gravity alone afterwards.
        player.removeEffect(CustomEffects.WINDY);
        gravity(0.08);
        windy(10);
        // 45 ticks pass the tick-41 point where a swap would fall, yet gravity must stay at 0.08.
        host.tick(45);
        gravity(0.08);
    }

    @Test
    void windyTakesHorizontalInputButNotCreatively() {
        Vec3 input = new Vec3(1, 0.5, 1);
        windy(100);
        player.travel(input);
        // In survival the horizontal parts of the input are dropped and the vertical 0.5 is kept
        // as motion.
        assertEquals(new Vec3(0, 0.5, 0), player.getDeltaMovement());
        player.setGameMode(GameType.CREATIVE);
        player.setDeltaMovement(Vec3.ZERO);
        player.travel(input);
        // In creative the whole input becomes motion.
        assertEquals(input, player.getDeltaMovement());
    }

    @Test
    void eatingBurgerWhenFullGivesSaturation() {
        player.setFoodLevel(20);
        player.setItemInHand(HAND, new ItemStack(ModFood.BURGER, 2));
        assertEquals(CONSUME, player.gameMode.useItem(player, host.level, player.getMainHandItem(), HAND));
        // Using a burger with a full food bar must succeed and give 200 ticks of Saturation.
        assertEquals(200, player.getEffect(MobEffects.SATURATION).getDuration());
    }

    static Holder<Attribute> speed(Entity mob) {
        // Horses are sped up through movement speed; other mounts, such as the happy ghast,
        // through flying speed.
        return mob.getType() == HORSE ? Attributes.MOVEMENT_SPEED : Attributes.FLYING_SPEED;
    }

    LivingEntity mob(EntityType<? extends LivingEntity> type, double speed) {
        // The mob is created but not added to the level; the interaction only needs the entity.
        LivingEntity mob = type.create(host.level, EntitySpawnReason.EVENT);
        mob.getAttribute(speed(mob)).setBaseValue(speed);
        return mob;
    }

    InteractionResult give(Item item, Entity target) {
        // Five treats are held, so the count afterwards shows whether one was used.
        player.setItemInHand(HAND, new ItemStack(item, 5));
        return player.interactOn(target, HAND, Vec3.ZERO);
    }

    @Test
    void treatsSpeedUpHorseAndHappyGhast() {
        LivingEntity horse = mob(HORSE, 0.3), ghast = mob(HAPPY_GHAST, 0.05);
        assertEquals(SUCCESS, give(FODDER, horse));
        // Fodder adds 0.005, taking 0.3 to 0.305, and uses one of the five.
        assertEquals(0.305, horse.getAttributeValue(speed(horse)), 1e-9);
        assertEquals(4, player.getMainHandItem().getCount());
        assertEquals(SUCCESS, give(ENERGIFIED_SNOWBALL, ghast));
        // The energified snowball adds 0.005 to the ghast's flying speed, taking 0.05 to 0.055.
        assertEquals(0.055, ghast.getAttributeValue(speed(ghast)), 1e-9);
        assertEquals(4, player.getMainHandItem().getCount());
    }

    @Test
    void treatsStopAtCapsAndFitOnlyTheirMount() {
        LivingEntity horse = mob(HORSE, 0.3);
        var wolf = WOLF.create(host.level, EntitySpawnReason.EVENT);
        wolf.setTame(true, false);
        // Mounts already at the cap refuse: a horse at 0.3375 and a happy ghast at 0.11.
        assertEquals(PASS, give(FODDER, mob(HORSE, 0.3375)));
        assertEquals(PASS, give(ENERGIFIED_SNOWBALL, mob(HAPPY_GHAST, 0.11)));
        // The wrong treat, a non-treat item and a tame wolf all pass.
        assertEquals(PASS, give(ENERGIFIED_SNOWBALL, horse));
        assertEquals(PASS, give(Items.BONE, horse));
        assertEquals(PASS, give(FODDER, wolf));
        // Creative players keep their treat.
        player.setGameMode(GameType.CREATIVE);
        assertEquals(SUCCESS, give(FODDER, horse));
        assertEquals(5, player.getMainHandItem().getCount());
    }

    Entity cart(Block rail, int x, double speed) {
        // The rail sits at (x, 64, 0) and the cart is centred on it, moving along z.
        host.level.setBlockAndUpdate(new BlockPos(x, 64, 0), rail.defaultBlockState());
        Entity cart = MINECART.create(host.level, EntitySpawnReason.EVENT);
        cart.setPos(x + 0.5, 64, 0.5);
        cart.setDeltaMovement(new Vec3(0, 0, speed));
        host.level.addFreshEntity(cart);
        return cart;
    }

    @Test
    void soulRailBoostsMovingCart() {
        // The soul rail lies north-south by default, which matches the carts' z motion.
        assertEquals(RailShape.NORTH_SOUTH, ModTransports.SOUL_RAIL.defaultBlockState().getValue(RailBlock.SHAPE));
        Entity cart = cart(ModTransports.SOUL_RAIL, 0, 0.4);
        host.tick(1);
        // One tick on the soul rail raises 0.4 to 0.65, a boost of 0.25.
        assertEquals(new Vec3(0, 0, 0.65), cart.getDeltaMovement());
    }

    @Test
    void soulRailSkipsStillCartsAndAllCapAtOne() {
        Entity still = cart(ModTransports.SOUL_RAIL, 0, 0.005), plain = cart(Blocks.RAIL, 1, 0.4), fast = cart(Blocks.RAIL, 2, 1.5);
        host.tick(1);
        // A speed of 0.005 counts as still and gets no boost, a plain rail leaves 0.4 alone, and
        // 1.5 is cut to 1.0 even on a plain rail.
        assertEquals(0.005, still.getDeltaMovement().z);
        assertEquals(0.4, plain.getDeltaMovement().z);
        assertEquals(1.0, fast.getDeltaMovement().z);
    }

    static String name(ItemStack stack) {
        // The registry path without its namespace, for example soul_rail.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).path();
    }

    static void tab(CreativeModeTab tab, String title, String items) {
        assertEquals("Eloria " + title, tab.getDisplayName().getString());
        // The tab's contents are built with vanilla features only and without operator items
        // before they are read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.VANILLA_SET, false));
        // Compares a single string, the icon name and then the display items in order, so both
        // order and duplicates matter.
        assertEquals(items, name(tab.getIconItem()) + ": "
                + tab.getDisplayItems().stream().map(EffectTransportJobsTest::name).collect(Collectors.joining(" ")));
    }

    @Test
    void creativeTabsListItemsInOrder() {
        tab(ELORIA_TREAT, "Treats", "speed_treat: energified_snowball fodder fire_treat speed_treat toughness_treat strength_treat");
        tab(ELORIA_ARTEFACT, "Artefacts", "soul_shard: wisdom_book soul_rocket soul_shard dragon_scale"
                + " ender_string amulet upgrade_pattern dragonite_alloy dragonite_upgrade_smithing_template");
        tab(ELORIA_MAGIC, "Magic", "potion: potion");
        // The Magic tab's only item is a potion; this checks that it holds the Windy potion.
        assertEquals(ModMagic.WINDY_POTION_HOLDER, ELORIA_MAGIC.getDisplayItems().get(0).get(DataComponents.POTION_CONTENTS).potion());
        tab(ELORIA_FOOD, "Food", "burger: burger");
        tab(ELORIA_MACHINERY, "Machinery", "soul_rail: moduling_station soul_rail");
        tab(ELORIA_TOOLS, "Tools", "dragonite_bow: dragonite_hammer dragonite_bow dragonite_sword"
                + " dragonite_pickaxe dragonite_axe dragonite_shovel dragonite_hoe");
    }
}
