/* Minecraft stand-in: a recipe type; its identity is the registered instance. */
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
