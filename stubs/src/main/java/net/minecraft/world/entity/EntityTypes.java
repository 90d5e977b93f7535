/* Minecraft stand-in: the game's entity types that the mod and the host use. */
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.vehicle.minecart.Minecart;
import net.minecraft.world.item.Items;

public class EntityTypes {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new, 0.0F, 0.0F, null);
    public static final EntityType<Witch> WITCH = new EntityType<>(Witch::new, 0.6F, 1.95F, null);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = new EntityType<>(WitherSkeleton::new, 0.7F, 2.4F, Items.BONE);
    /**
     * The warden is a plain LivingEntity here, not its own class as in Minecraft.
     */
    public static final EntityType<LivingEntity> WARDEN = new EntityType<>(LivingEntity::new, 0.9F, 2.9F, Items.SCULK_CATALYST);
    public static final EntityType<Wolf> WOLF = new EntityType<>(Wolf::new, 0.6F, 0.85F, null);
    public static final EntityType<HappyGhast> HAPPY_GHAST = new EntityType<>(HappyGhast::new, 4.0F, 4.0F, null);
    public static final EntityType<AbstractHorse> HORSE = new EntityType<>(AbstractHorse::new, 1.4F, 1.6F, null);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new, 16.0F, 8.0F, null);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>(WitherBoss::new, 0.9F, 3.5F, null);
    public static final EntityType<Arrow> ARROW = new EntityType<>(Arrow::new, 0.5F, 0.5F, null);
    /**
     * These three types have no factory here, so create throws a NullPointerException for them;
     * Minecraft creates items and orbs through their types.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F, null);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>(null, 0.5F, 0.5F, null);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F, null);
    public static final EntityType<Minecart> MINECART = new EntityType<>(Minecart::new, 0.98F, 0.7F, null);
}
