/*
 * Holds the two codecs that ModRecipes registers for the moduling serializer: a stream codec for
 * sending recipes to clients and a map codec for data pack JSON. Both list the six fields in
 * constructor order and build the recipe through ModulingStationRecipe::new.
 */
package fr.torbetix.eloria.blocks.custombe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * In CODEC every key is required through fieldOf, so a recipe file missing one fails to decode. A
 * file looks like {"type": "eloria:moduling", "ingredient1": ..., "ingredient2": ...,
 * "ingredient3": ..., "fuel": ..., "baseitem": ..., "result": ...}, where type selects this
 * serializer by its id.
 */
public class ModulingStationRecipeSerializer {


    // Le StreamCodec sert à sérialiser/désérialiser ta recette sur le réseau (client ↔ serveur)
    public static final StreamCodec<RegistryFriendlyByteBuf, ModulingStationRecipe> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, ModulingStationRecipe::getIngredient1,
            Ingredient.CONTENTS_STREAM_CODEC, ModulingStationRecipe::getIngredient2,
            Ingredient.CONTENTS_STREAM_CODEC, ModulingStationRecipe::getIngredient3,
            Ingredient.CONTENTS_STREAM_CODEC, ModulingStationRecipe::getFuel,
            Ingredient.CONTENTS_STREAM_CODEC, ModulingStationRecipe::getBaseItem,
            ItemStackTemplate.STREAM_CODEC, ModulingStationRecipe::getResult,
            ModulingStationRecipe::new
    );

    // Le Codec sert à lire/écrire la recette dans les fichiers JSON (data pack)
    public static final MapCodec<ModulingStationRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Ingredient.CODEC.fieldOf("ingredient1").forGetter(ModulingStationRecipe::getIngredient1),
                    Ingredient.CODEC.fieldOf("ingredient2").forGetter(ModulingStationRecipe::getIngredient2),
                    Ingredient.CODEC.fieldOf("ingredient3").forGetter(ModulingStationRecipe::getIngredient3),
                    Ingredient.CODEC.fieldOf("fuel").forGetter(ModulingStationRecipe::getFuel),
                    Ingredient.CODEC.fieldOf("baseitem").forGetter(ModulingStationRecipe::getBaseItem),
                    ItemStackTemplate.CODEC.fieldOf("result").forGetter(ModulingStationRecipe::getResult)
            ).apply(instance, ModulingStationRecipe::new)
    );


}
