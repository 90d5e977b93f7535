/* Minecraft stand-in: a minecart, moved along rails by its behaviour each tick. */
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Minecart extends Entity {
    private final NewMinecartBehavior behavior = new NewMinecartBehavior(this);

    public Minecart(EntityType<? extends Minecart> type, Level level) {
        super(type, level);
    }

    public NewMinecartBehavior getBehavior() { return behavior; }

    @Override
    public void tick() {
        super.tick();
        behavior.tick();
    }
}
