/* Minecraft stand-in: axe tool item. */
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        // Durability only; no axe tool component or attack values.
        super(properties.durability(material.durability()));
    }
}
