/* Minecraft stand-in: what a server player does with items and blocks in its game mode. */
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    public ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }

    public boolean changeGameModeForPlayer(GameType type) {
        if (type == gameModeForPlayer) return false;
        gameModeForPlayer = type;
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // Unlike the game, item cooldowns are not checked here.
        if (gameModeForPlayer == GameType.SPECTATOR || stack.isEmpty()) return InteractionResult.PASS;
        return stack.getItem().use(level, player, hand);
    }

    /** Breaks the block; outside creative, with the right tool, its drops fall. Unbreakable blocks stay outside creative. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || state.getDestroySpeed(level, pos) < 0 && !gameModeForPlayer.isCreative()) return false;
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // The block is set to air directly, skipping the block's break hooks and the tool wear
        // that the game applies.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        ItemStack tool = player.getMainHandItem();
        if (!gameModeForPlayer.isCreative() && tool.isCorrectToolForDrops(state)) {
            for (ItemStack drop : Block.getDrops(state, level, pos, blockEntity, player, tool)) Block.popResource(level, pos, drop);
        }
        return true;
    }
}
