/*
 * Hoe item that hands material, attack damage, speed and properties straight to the vanilla hoe
 * and adds nothing else.
 */
package fr.torbetix.eloria.items.custom;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ToolMaterial;

public class DragoniteHoe extends HoeItem {
    public DragoniteHoe(ToolMaterial material, float attackDamage, float speed, Properties properties) {
        super(material, attackDamage, speed, properties);
    }
}
