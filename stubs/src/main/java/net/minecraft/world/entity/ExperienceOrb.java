/* Minecraft stand-in: an experience orb; orbs of one value that touch merge into one that counts them, and a touch gives the player one orb's experience. */
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private final int value;
    private int count = 1;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityTypes.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }

    public int getValue() { return value; }

    @Override
    public void tick() {
        for (ExperienceOrb orb : level().getEntitiesOfClass(ExperienceOrb.class, getBoundingBox().inflate(0.5), orb -> orb != this && orb.value == value)) {
            count += orb.count;
            orb.discard();
        }
    }

    public void playerTouch(Player player) {
        if (level().isClientSide() || isRemoved()) return;
        player.giveExperiencePoints(value);
        if (--count == 0) discard();
    }
}
