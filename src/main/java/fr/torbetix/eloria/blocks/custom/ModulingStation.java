package fr.torbetix.eloria.blocks.custom;

import fr.torbetix.eloria.blocks.ModBlockEntities;
import fr.torbetix.eloria.blocks.custombe.ModulingStationBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The station block: holds a ModulingStationBE, ticks it on the server and opens its menu when
 * used.
 */
public class ModulingStation extends Block implements EntityBlock {
    public ModulingStation(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ModulingStationBE(pos, state);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker only runs on the server; ModulingStationBE.tick also returns at once on the client.
        if (level.isClientSide() || type != ModBlockEntities.MODULING_STATION) return null;
        return (BlockEntityTicker<T>) (BlockEntityTicker<ModulingStationBE>) ModulingStationBE::tick;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The block entity is the MenuProvider; the server opens the menu, which the client then mirrors.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ModulingStationBE station) {
            player.openMenu(station);
        }
        return InteractionResult.SUCCESS;
    }
}
