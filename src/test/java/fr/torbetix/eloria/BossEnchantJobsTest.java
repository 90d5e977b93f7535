/*
 * Tests the mod's boss and enchantment behaviour against a fresh Host server. Each test builds
 * entities in the shared level, hurts them with player or mob damage, then reads what the level
 * holds afterwards. The helpers all, drops and bolts read the level's entities, wield puts an
 * enchanted item in the player's main hand, and hitMany repeats hits so that chance-based boss
 * events get many rolls. JUnit makes a new instance for each test method, so every test starts
 * with its own Host, level and player.
 */
package fr.torbetix.eloria;

import static fr.torbetix.eloria.items.ModArtefact.*;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import fr.torbetix.eloria.effects.CustomEffects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class BossEnchantJobsTest {
    final Host h = new Host();
    final ServerLevel world = h.level;
    final ServerPlayer p = h.player();
    /**
     * Hits made with this source come from p; the mob and generic sources used elsewhere are the
     * non-player contrasts.
     */
    final DamageSource melee = p.damageSources().playerAttack(p);

    <T extends Entity> List<T> all(Class<T> type) {
        // The tests read this as every entity of the type in the level, in the order it was added,
        // as the exact list p, dragon, wither shows.
        return world.getEntitiesOfClass(type, null, e -> true);
    }

    long drops(Item item) {
        // Counts item entities, not items, so a stack of several counts once.
        return all(ItemEntity.class).stream().filter(e -> e.getItem().is(item)).count();
    }

    List<LightningBolt> bolts() {
        List<LightningBolt> bolts = all(LightningBolt.class);
        // Fails the calling test if any bolt is visual only, so every counted bolt is a real
        // strike.
        assertTrue(bolts.stream().noneMatch(LightningBolt::isVisualOnly));
        return bolts;
    }

    ItemStack wield(Item item, int level, String... enchantments) {
        ItemStack stack = new ItemStack(item);
        // Each name is looked up under the eloria namespace and orElseThrow fails the test when it
        // is missing; all names get the same level.
        for (String name : enchantments) stack.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("eloria:" + name))).orElseThrow(), level);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    <T extends Entity> T add(T entity) {
        world.addFreshEntity(entity);
        return entity;
    }

    Witch witch(double x, double y, double z) {
        Witch witch = add(new Witch(WITCH, world));
        witch.setPos(x, y, z);
        return witch;
    }

    void hitMany(LivingEntity boss, DamageSource source, int hits) {
        for (int i = 0; i < hits; i++) {
            // Setting health to 1000 before each 3-damage hit keeps the boss alive however many
            // hits land, so a thousand hits give a thousand chances for the random events.
            boss.setHealth(1000);
            boss.hurt(source, 3);
        }
    }

    @Test
    void dragonHealsAndRollsEvents() {
        EnderDragon dragon = add(new EnderDragon(ENDER_DRAGON, world));
        assertEquals(1024, dragon.getMaxHealth());
        dragon.hurt(melee, 30);
        dragon.hurt(melee, 30);
        // Two 30-damage hits from 1024 would leave 964; the expected 974 is 10 higher, which is
        // the healing the test name refers to.
        assertEquals(974, dragon.getHealth());
        hitMany(dragon, melee, 1000);
        // The scales are expected in inventory slot 0, and this same stack is checked again after
        // the arrow hits, so later scales must merge into it.
        ItemStack scales = p.getInventory().getItem(0);
        assertTrue(scales.is(DRAGON_SCALE));
        assertFalse(all(Witch.class).isEmpty());
        // Every witch spawned by a dragon event must carry exactly these values.
        for (Witch w : all(Witch.class)) {
            assertEquals(100, w.getHealth());
            assertEquals(1, w.getEffect(RESISTANCE).getAmplifier());
            assertEquals(2, w.getEffect(SPEED).getAmplifier());
            assertEquals(1.2, w.getAttributeValue(SCALE));
        }
        int bolts = bolts().size();
        // Bolts are expected to come in pairs: a positive, even total.
        assertTrue(bolts > 0 && bolts % 2 == 0);
        assertTrue(p.hasEffect(POISON));
        // Windy and launch need arrow hits; a full-draw bow shot hits hard enough for scales.
        assertFalse(p.hasEffect(CustomEffects.WINDY));
        // Zero motion shows the melee hits never launched the player; the arrow hits below must.
        assertEquals(Vec3.ZERO, p.getDeltaMovement());
        int count = scales.getCount();
        ((BowItem) BOW).releaseUsing(new ItemStack(BOW), world, p, 0);
        Arrow arrow = all(Arrow.class).get(0);
        // 800 arrow hits, with health reset as in hitMany, give the windy, launch and scale rolls
        // enough chances.
        for (int i = 0; i < 800; i++) {
            dragon.setHealth(1000);
            arrow.onHitEntity(new EntityHitResult(dragon));
        }
        assertTrue(p.hasEffect(CustomEffects.WINDY));
        // The launch must set an upward speed of at least 5.5 and mark the player for a motion
        // update.
        assertTrue(p.getDeltaMovement().y >= 5.5 && p.hurtMarked);
        assertTrue(scales.getCount() > count);
    }

    @Test
    void bossesRollOnlyForPlayers() {
        Witch mob = new Witch(WITCH, world);
        EnderDragon dragon = add(new EnderDragon(ENDER_DRAGON, world));
        WitherBoss wither = add(new WitherBoss(WITHER, world));
        // The mob's own witch is never added to the level, so this exact list shows that no
        // witches, skeletons, bolts or drops came from mob-caused hits.
        for (LivingEntity boss : List.of(dragon, wither)) hitMany(boss, mob.damageSources().mobAttack(mob), 1000);
        assertEquals(List.of(p, dragon, wither), all(Entity.class));
        assertFalse(p.hasEffect(POISON) || p.hasEffect(WEAKNESS));
    }

    @Test
    void witherHealsOnPlayerHitsAndRollsEvents() {
        p.setPos(3, 64, 1);
        WitherBoss wither = add(new WitherBoss(WITHER, world));
        // After 50 ticks the wither is expected at the full 1024 health with Regeneration that
        // never runs out.
        h.tick(50);
        assertEquals(1024, wither.getHealth());
        assertTrue(wither.getEffect(REGENERATION).isInfiniteDuration());
        wither.hurt(melee, 30);
        wither.hurt(melee, 30);
        wither.hurt(p.damageSources().generic(), 30);
        // From 1024, three 30-damage hits would leave 934; the expected 944 is 10 higher, so the
        // two player hits heal and the generic hit, which is not from a player, does not.
        assertEquals(944, wither.getHealth());
        hitMany(wither, melee, 1000);
        List<WitherSkeleton> minions = all(WitherSkeleton.class);
        // Minions come in threes, each at 40 health and placed on the player.
        assertTrue(minions.size() > 0 && minions.size() % 3 == 0);
        for (WitherSkeleton m : minions) {
            assertEquals(40, m.getHealth());
            assertEquals(1, m.getEffect(RESISTANCE).getAmplifier());
            assertTrue(m.hasEffect(STRENGTH) && m.getMainHandItem().is(IRON_SWORD));
            assertEquals(0.8, m.getAttributeValue(SCALE));
            assertEquals(p.position(), m.position());
        }
        assertFalse(bolts().isEmpty());
        assertTrue(p.hasEffect(WEAKNESS));
        minions.get(0).hurt(melee, 100);
        // Killing a minion must leave no item entity at all.
        assertTrue(all(ItemEntity.class).isEmpty());
        WitherSkeleton plain = new WitherSkeleton(WITHER_SKELETON, world);
        plain.addEffect(new MobEffectInstance(RESISTANCE, 100, 0));
        // This skeleton is not added to the level and has Resistance at amplifier 0 rather than
        // the minions' 1, yet it still drops one bone, so Resistance alone does not suppress the
        // drop.
        plain.hurt(melee, 100);
        assertEquals(1, drops(BONE));
    }

    @Test
    void wardenDropsOneAmuletOnly() {
        new LivingEntity(WARDEN, world).hurt(melee, 100);
        // Exactly one item entity is expected, and it is the amulet.
        assertEquals(1, all(ItemEntity.class).size());
        assertEquals(1, drops(AMULET));
    }

    @Test
    void lightningBowStrikesTheVictim() {
        Witch victim = witch(4, 64, 2);
        // Only the lightning bow strikes, not a plain bow or another enchantment.
        for (String[] bow : new String[][] {{"lightning"}, {}, {"vampire"}}) {
            ((BowItem) BOW).releaseUsing(wield(BOW, 1, bow), world, p, 0);
            // Arrow hits from a lightning bow, a plain bow and a vampire bow, in that order.
            all(Arrow.class).get(0).onHitEntity(new EntityHitResult(victim));
        }
        wield(BOW, 1, "lightning");
        victim.hurt(melee, 1);
        // One bolt only, at the victim: the plain and vampire arrows strike nothing, and neither
        // does a melee hit with the lightning bow in hand.
        assertEquals(List.of(victim.position()), bolts().stream().map(Entity::position).toList());
    }

    @Test
    void shockwaveHitsOnlyOthersAround() {
        p.setPos(-2, 64, 0);
        p.setTeam("us");
        // Level 2 shockwave; the player stands two blocks west of the victim and shares the team
        // us with the ally.
        wield(IRON_SWORD, 2, "shockwave");
        Witch victim = witch(0, 64, 0), near = witch(2, 64, 0.5), ally = witch(1, 64, 1);
        ally.setTeam("us");
        // Not hit: the attacker, the teammate about 1.4 blocks from the victim, and witches 4.5
        // blocks off on x or z or 3 blocks above.
        List<LivingEntity> untouched = List.of(p, ally, witch(4.5, 64, 0), witch(0, 67, 0), witch(0, 64, -4.5));
        // The victim takes only the plain 10 damage (20 down to 10); near, about 2.06 blocks away,
        // takes the 6-point wave and is pushed toward +x, away from the victim.
        victim.hurt(melee, 10);
        assertEquals(10, victim.getHealth());
        assertEquals(14, near.getHealth());
        assertTrue(near.getDeltaMovement().x > 0);
        // The wave gives five crit particles.
        assertEquals(5, world.particles.get(CRIT));
        for (LivingEntity e : untouched) {
            assertEquals(20, e.getHealth());
            assertEquals(Vec3.ZERO, e.getDeltaMovement());
        }
    }

    @Test
    void soulReaperDropsShardsSometimesNeverFromPlayers() {
        wield(IRON_SWORD, 1, "soul_reaper");
        for (int i = 0; i < 3000; i++) new Witch(WITCH, world).hurt(melee, 100);
        long shards = drops(SOUL_SHARD);
        // 3000 kills with a band of 120 to 240, which is 4% to 8% of kills, to allow for
        // randomness.
        assertTrue(shards > 120 && shards < 240, shards + " shards");
        // Player victims never drop shards, so the count must not move.
        for (int i = 0; i < 400; i++) new ServerPlayer(world).hurt(melee, 100);
        assertEquals(shards, drops(SOUL_SHARD));
    }

    @Test
    void vampireKillsGiveAbsorption() {
        wield(IRON_SWORD, 3, "vampire");
        witch(0, 64, 0).hurt(melee, 100);
        // At level 3 a kill raises the player's maximum absorption to 20, adds 1.5 absorption and
        // gives 25 raid-omen particles.
        assertEquals(20, p.getAttributeValue(MAX_ABSORPTION));
        assertEquals(1.5f, p.getAbsorptionAmount());
        assertEquals(25, world.particles.get(RAID_OMEN));
        // Player victims give nothing; a higher maximum stays.
        new ServerPlayer(world).hurt(melee, 100);
        assertEquals(1.5f, p.getAbsorptionAmount());
        p.getAttribute(MAX_ABSORPTION).setBaseValue(30);
        witch(3, 64, 0).hurt(melee, 100);
        assertEquals(30, p.getAttributeValue(MAX_ABSORPTION));
        // The second witch kill adds another 1.5, reaching 3, and 25 more particles, reaching 50.
        assertEquals(3f, p.getAbsorptionAmount());
        assertEquals(50, world.particles.get(RAID_OMEN));
    }
}
