/* Minecraft stand-in: loads the game's own content into the registries before mods start. */
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void bootStrap() {
        Object[] loaded = {Blocks.AIR, Items.AIR, EntityTypes.PLAYER, MobEffects.SPEED, Potions.WATER, SoundEvents.HORSE_EAT};
    }
}
