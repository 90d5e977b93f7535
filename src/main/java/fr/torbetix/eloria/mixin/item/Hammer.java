/*
 * Lets the dragonite hammer break a 3x3 square of blocks at once on the server. Before the normal
 * break of one block runs, hammer3x3 casts a ray to find which face of the block the player is
 * looking at. It asks get3x3 for the nine positions on the plane that faces the player. For each
 * neighbour it works out the drops, removes the block, spawns the items unless the player is in
 * creative, and takes one point of durability from the hammer. The centre block is left to the
 * normal break logic.
 */
package fr.torbetix.eloria.mixin.item;

import fr.torbetix.eloria.items.ModTools;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public abstract class Hammer {

    /**
     * Shadowed player of this game-mode instance; every level lookup and the held-item check go
     * through it.
     */
    @Shadow public ServerPlayer player;

    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void hammer3x3(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        GameType gm = ((ServerPlayerGameMode) (Object) this).getGameModeForPlayer();
        ItemStack stack = this.player.getMainHandItem();
        if (!stack.is(ModTools.DRAGONITE_HAMMER)) return;
        // Ray-cast up to 10 blocks, ignoring fluids, only to learn which face was hit; a miss (not
        // a block hit) cancels the area break.
        HitResult hr = this.player.pick(10, 0.0F, false);
        if (!(hr instanceof BlockHitResult bhr)) return;
        Direction face = bhr.getDirection();
        for (BlockPos target : get3x3(pos, face)) {
            // The centre is skipped because the normal destroyBlock breaks it after this head
            // injection returns.
            if (target.equals(pos)) continue;
            BlockState state = this.player.level().getBlockState(target);
            // Only blocks that need the right tool for drops are broken in the area; others are
            // left in place.
            if (!state.requiresCorrectToolForDrops()) continue;

            // A negative destroy speed marks an unbreakable block, so it is never removed by the
            // hammer.
            if (state.isAir() || state.getDestroySpeed(this.player.level(), target) < 0) continue;

            BlockEntity blockEntity = this.player.level().getBlockEntity(target);
            // Drops are computed before the block is removed, while its state and block entity
            // still exist, and they use the hammer stack so its enchantments apply.
            List<ItemStack> drops = Block.getDrops(state, this.player.level(), target, blockEntity, this.player, stack);

            // Passing false stops the level from dropping items itself, so the drops above are not
            // spawned twice.
            this.player.level().destroyBlock(target, false, this.player);

            if (!gm.isCreative()) {
                for (ItemStack drop : drops) {
                    Block.popResource(this.player.level(), target, drop);
                }
            }

            // One durability point per extra block, so a full swing can cost up to 8 on top of the
            // vanilla break.
            stack.hurtAndBreak(1, this.player, EquipmentSlot.MAINHAND);
        }
    }

    /**
     * Returns nine positions including origin; for face UP at (0,64,0), x and z each run from -1
     * to 1 with y fixed at 64.
     */
    private Iterable<BlockPos> get3x3(BlockPos origin, Direction face) {
        List<BlockPos> list = new ArrayList<>();

        switch (face) {
            case UP, DOWN -> {
                for (int dx = -1; dx <= 1; dx++)
                    for (int dz = -1; dz <= 1; dz++)
                        list.add(origin.offset(dx, 0, dz));
            }

            case NORTH, SOUTH -> {
                for (int dx = -1; dx <= 1; dx++)
                    for (int dy = -1; dy <= 1; dy++)
                        list.add(origin.offset(dx, dy, 0));
            }

            case EAST, WEST -> {
                for (int dy = -1; dy <= 1; dy++)
                    for (int dz = -1; dz <= 1; dz++)
                        list.add(origin.offset(0, dy, dz));
            }
        }

        return list;
    }
}
