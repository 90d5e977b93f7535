/* Minecraft stand-in: how the recipe book places a recipe's ingredients. */
package net.minecraft.world.item.crafting;

public record PlacementInfo(boolean impossibleToPlace) {
    public static final PlacementInfo NOT_PLACEABLE = new PlacementInfo(true);
}
