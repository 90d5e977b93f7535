/*
 * Shovel item that hands material, attack damage, speed and properties straight to the vanilla
 * shovel and adds nothing else.
 */
package fr.torbetix.eloria.items.custom;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;

public class DragoniteShovel extends ShovelItem {
    public DragoniteShovel(ToolMaterial material, float attackDamage, float speed, Properties properties) {
        super(material, attackDamage, speed, properties);
    }
}
