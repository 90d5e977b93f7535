/*
 * Registers the moduling recipe serializer and recipe type, both under eloria:moduling, when the
 * class loads; the empty initialize() forces that load. The serializer pairs the data pack map
 * codec with the network stream codec from ModulingStationRecipeSerializer.
 */
package fr.torbetix.eloria.blocks;

import fr.torbetix.eloria.Eloria;
import fr.torbetix.eloria.blocks.custombe.ModulingStationRecipe;
import fr.torbetix.eloria.blocks.custombe.ModulingStationRecipeSerializer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class ModRecipes {
    public static final RecipeSerializer<ModulingStationRecipe> MODULING_STATION_RECIPE_SERIALIZER = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, Identifier.fromNamespaceAndPath(Eloria.MOD_ID, "moduling"), new RecipeSerializer<>(ModulingStationRecipeSerializer.CODEC, ModulingStationRecipeSerializer.STREAM_CODEC));
    /**
     * The id can match the serializer's because each lives in its own registry. The empty
     * anonymous subclass only serves as a distinct type key.
     */
    public static final RecipeType<ModulingStationRecipe> MODULING_STATION_RECIPE_TYPE = Registry.register(BuiltInRegistries.RECIPE_TYPE, Identifier.fromNamespaceAndPath(Eloria.MOD_ID, "moduling"), new RecipeType<ModulingStationRecipe>() {
    });

    public static void initialize() {}
}
