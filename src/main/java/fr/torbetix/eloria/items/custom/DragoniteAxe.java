/*
 * Axe item that hands material, attack damage, speed and properties straight to the vanilla axe
 * and adds nothing else.
 */
package fr.torbetix.eloria.items.custom;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ToolMaterial;

public class DragoniteAxe extends AxeItem {
    public DragoniteAxe(ToolMaterial material, float attackDamage, float speed, Properties properties) {
        super(material, attackDamage, speed, properties);
    }
}
