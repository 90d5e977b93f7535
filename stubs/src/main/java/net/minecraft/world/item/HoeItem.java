/* Minecraft stand-in: hoe tool item. */
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        // Durability only; no hoe tool component or attack values.
        super(properties.durability(material.durability()));
    }
}
