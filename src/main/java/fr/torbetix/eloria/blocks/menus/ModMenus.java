/*
 * Registers the moduling station menu type under the "eloria" namespace while the class
 * initializes, so calling the empty initialize method is enough to make the registration run.
 */
package fr.torbetix.eloria.blocks.menus;

import fr.torbetix.eloria.blocks.custombe.ModulingStationMenu;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public class ModMenus {
    public static final MenuType<ModulingStationMenu> MODULING_STATION = Registry.register(
            BuiltInRegistries.MENU,
            Identifier.fromNamespaceAndPath("eloria", "moduling_station"),
            new MenuType<>(ModulingStationMenu::new, FeatureFlags.VANILLA_SET));

    /**
     * Has no body; calling it makes the JVM load this class and run the static registration above.
     */
    public static void initialize() {
    }
}
