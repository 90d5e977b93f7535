/* Minecraft stand-in: a recipe book category. */
package net.minecraft.world.item.crafting;

public class RecipeBookCategory {
}
