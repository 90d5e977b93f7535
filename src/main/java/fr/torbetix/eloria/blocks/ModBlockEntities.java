/*
 * Registers the moduling station block entity type as eloria:moduling_station and ties
 * ModulingStationBE's constructor to the station block. Registration runs when the class is first
 * loaded, and the empty initialize() forces that load.
 */
package fr.torbetix.eloria.blocks;

import fr.torbetix.eloria.Eloria;
import fr.torbetix.eloria.blocks.custombe.ModulingStationBE;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {
    /**
     * Reading ModMachinery.MODULING_STATION here loads that class first, so the block is
     * registered before this type.
     */
    public static final BlockEntityType<ModulingStationBE> MODULING_STATION = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(Eloria.MOD_ID, "moduling_station"),
            FabricBlockEntityTypeBuilder.create(
                    ModulingStationBE::new,
                    ModMachinery.MODULING_STATION
            ).build()
    );

    public static void initialize() {}
}
