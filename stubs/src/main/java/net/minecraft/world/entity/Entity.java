/* Minecraft stand-in: an entity in a level: position, motion, look, riding, damage hooks. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float xRot, yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean removed;
    private Component customName;
    private String team;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    public boolean hurtMarked;
    public boolean hasImpulse;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public void push(double dx, double dy, double dz) {
        setDeltaMovement(deltaMovement.add(dx, dy, dz));
        hasImpulse = true;
    }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { this.customName = name; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public double distanceToSqr(Vec3 v) { return position().distanceToSqr(v); }

    /** The scoreboard team's name; entities of one team are allies. */
    public void setTeam(String team) { this.team = team; }

    public boolean isAlliedTo(Entity other) {
        return team != null && team.equals(other.team);
    }

    public AABB getBoundingBox() {
        double half = type.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public double getEyeY() {
        // Eyes sit at 0.9 of the type's height for every type here; in Minecraft each type sets
        // its own eye height, 0.85 of its height by default.
        return y + type.height() * 0.9;
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Follows the look from the eyes up to a distance; the first solid block gives its position and the face entered. */
    public HitResult pick(double distance, float partialTicks, boolean fluids) {
        // partialTicks and fluids are ignored and the ray is sampled in 0.01-block steps here;
        // Minecraft interpolates the eye position by partialTicks and lets fluids decide whether
        // fluid blocks stop the ray.
        Vec3 from = new Vec3(x, getEyeY(), z), look = getLookAngle();
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        for (double d = 0; d <= distance; d += 0.01) {
            Vec3 at = from.add(look.scale(d));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!pos.equals(previous) && !level.getBlockState(pos).isAir()) {
                int dx = previous.x() - pos.x(), dy = previous.y() - pos.y(), dz = previous.z() - pos.z();
                Direction face = dy > 0 ? Direction.UP : dy < 0 ? Direction.DOWN : dx > 0 ? Direction.EAST : dx < 0 ? Direction.WEST : dz > 0 ? Direction.SOUTH : Direction.NORTH;
                return new BlockHitResult(at, face, pos);
            }
            previous = pos;
        }
        return new HitResult(from.add(look.scale(distance)));
    }

    public List<Entity> getPassengers() { return passengers; }
    public boolean isPassenger() { return vehicle != null; }
    public Entity getVehicle() { return vehicle; }

    public boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    protected boolean canRide(Entity vehicle) {
        return !isShiftKeyDown();
    }

    public boolean startRiding(Entity vehicle) {
        if (vehicle == this.vehicle || !canRide(vehicle) || !vehicle.canAddPassenger(this)) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public DamageSources damageSources() {
        // A new instance per call here; Minecraft returns the level's shared damage sources.
        return new DamageSources();
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public final boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        // No pickup delay is set on the dropped item here, unlike Minecraft.
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    /** Sounds are heard on the client, which this host doesn't render. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    /**
     * Does nothing here; Minecraft's base tick handles things such as fire, air and portals.
     */
    public void tick() {
    }
}
