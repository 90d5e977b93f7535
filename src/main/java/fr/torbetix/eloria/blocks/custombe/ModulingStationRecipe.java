/*
 * Holds a data-driven moduling recipe made of five ingredients, one per station slot, and a result
 * template. matches tests each stack of a ModulingStationRecipeInput against its ingredient, and
 * assemble builds a new result stack. The serializer and type both point at the registrations in
 * ModRecipes.
 */
package fr.torbetix.eloria.blocks.custombe;

import fr.torbetix.eloria.blocks.ModRecipes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ModulingStationRecipe implements Recipe<ModulingStationRecipeInput> {

    private final Ingredient ingredient1;
    private final Ingredient ingredient2;
    private final Ingredient ingredient3;
    private final Ingredient fuel;
    private final Ingredient baseitem;

    private final ItemStackTemplate result;

    /**
     * All five parameters are Ingredient, so reordering them would still compile but would swap
     * fields when the codecs in ModulingStationRecipeSerializer call this constructor.
     */
    public ModulingStationRecipe(Ingredient ingredient1, Ingredient ingredient2, Ingredient ingredient3, Ingredient fuel, Ingredient baseitem, ItemStackTemplate result) {
        this.ingredient1 = ingredient1;
        this.ingredient2 = ingredient2;
        this.ingredient3 = ingredient3;
        this.fuel = fuel;
        this.baseitem = baseitem;
        this.result = result;
    }

    public ItemStackTemplate getResult() {
        return this.result;
    }

    public Ingredient getBaseItem() {return this.baseitem;}

    public Ingredient getIngredient1() {
        return this.ingredient1;
    }

    public Ingredient getIngredient2() {
        return this.ingredient2;
    }

    public Ingredient getIngredient3() {
        return this.ingredient3;
    }

    public Ingredient getFuel() {
        return this.fuel;
    }

    @Override
    public boolean matches(ModulingStationRecipeInput input, Level level) {

        // Ingredient tests only the item, not the count, so a single item of the fuel ingredient
        // satisfies fuel. The checks stop at the first failure, starting with the base item.
        return this.baseitem.test(input.baseitem())
                && this.ingredient1.test(input.ingredient1())
                && this.ingredient2.test(input.ingredient2())
                && this.ingredient3.test(input.ingredient3())
                && this.fuel.test(input.fuel());
    }

    @Override
    public ItemStack assemble(ModulingStationRecipeInput recipeInput) {
        // The copy makes each call yield a separate stack, so callers can change the result
        // without touching the recipe.
        return this.result.create().copy();
    }

    @Override
    public RecipeSerializer<? extends Recipe<ModulingStationRecipeInput>> getSerializer() {
        return ModRecipes.MODULING_STATION_RECIPE_SERIALIZER;
    }

    @Override
    public RecipeType<? extends Recipe<ModulingStationRecipeInput>> getType() {
        return ModRecipes.MODULING_STATION_RECIPE_TYPE;
    }


    @Nullable
    @Override
    public RecipeBookCategory recipeBookCategory() {
        // With no recipe book category and NOT_PLACEABLE placement, the recipe book offers no tab
        // and no ghost placement for this recipe.
        return null;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PlacementInfo.NOT_PLACEABLE;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public boolean showNotification() {
        return true;
    }

    @Override
    public String group() {
        return "upgrading";
    }
}
