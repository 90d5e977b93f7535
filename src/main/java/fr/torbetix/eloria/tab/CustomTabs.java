/*
 * Registers six creative-menu tabs in the built-in creative tab registry, each with an icon, a
 * translatable title and a fixed item list taken from the item and block holder classes.
 * Registration happens during static initialisation, because every tab is a static field whose
 * initializer calls Registry.register. The icon suppliers and display lambdas are not run at
 * registration; they read the holder fields only when a tab's icon or contents are built. Calling
 * initialize is what forces this class to load, and it must run while the registry still accepts
 * new entries.
 */
package fr.torbetix.eloria.tab;

import fr.torbetix.eloria.blocks.ModMachinery;
import fr.torbetix.eloria.blocks.ModTransports;
import fr.torbetix.eloria.items.ModArtefact;
import fr.torbetix.eloria.items.ModFood;
import fr.torbetix.eloria.items.ModMagic;
import fr.torbetix.eloria.items.ModTools;
import fr.torbetix.eloria.items.ModTreat;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CustomTabs {

    /**
     * Identifier.tryParse returns null for a malformed string rather than throwing, so each
     * literal must stay a valid lowercase namespace:path pair such as eloria:eloria_treat.
     */
    public static final CreativeModeTab ELORIA_TREAT = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.tryParse("eloria:eloria_treat"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModTreat.SPEED_TREAT))
                    .title(Component.translatable("tab.eloria_treat"))
                    .displayItems((displayContext, entries) -> {
                        // Entries appear in the tab in the order they are accepted, so reordering
                        // these calls reorders the tab.
                        entries.accept(ModTreat.ENERGIFIED_SNOWBALL);
                        entries.accept(ModTreat.FODDER);
                        entries.accept(ModTreat.FIRE_TREAT);
                        entries.accept(ModTreat.SPEED_TREAT);
                        entries.accept(ModTreat.TOUGHNESS_TREAT);
                        entries.accept(ModTreat.STRENGTH_TREAT);
                    })
                    .build()
    );

    public static final CreativeModeTab ELORIA_ARTEFACT = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.tryParse("eloria:eloria_artefact"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModArtefact.SOUL_SHARD))
                    .title(Component.translatable("tab.eloria_artefact"))
                    .displayItems((displayContext, entries) -> {
                        entries.accept(ModArtefact.WISDOM_BOOK);
                        entries.accept(ModArtefact.SOUL_ROCKET);
                        entries.accept(ModArtefact.SOUL_SHARD);
                        entries.accept(ModArtefact.DRAGON_SCALE);
                        entries.accept(ModArtefact.ENDER_STRING);
                        entries.accept(ModArtefact.AMULET);
                        entries.accept(ModArtefact.UPGRADE_PATTERN);
                        entries.accept(ModArtefact.DRAGONITE_ALLOY);
                        entries.accept(ModArtefact.DRAGONITE_UPGRADE_SMITHING_TEMPLATE);
                    })
                    .build()
    );

    public static final CreativeModeTab ELORIA_MAGIC = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.tryParse("eloria:eloria_magic"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModMagic.windyPotionStack().getItem()))
                    .title(Component.translatable("tab.eloria_magic"))
                    .displayItems((displayContext, entries) -> {
                        // The full stack is accepted here, so the entry in the tab keeps the
                        // components that windyPotionStack sets.
                        entries.accept(ModMagic.windyPotionStack());
                    })
                    .build()
    );

    public static final CreativeModeTab ELORIA_FOOD = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.tryParse("eloria:eloria_food"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModFood.BURGER))
                    .title(Component.translatable("tab.eloria_food"))
                    .displayItems((displayContext, entries) -> {
                        entries.accept(ModFood.BURGER);
                    })
                    .build()
    );

    public static final CreativeModeTab ELORIA_MACHINERY = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.tryParse("eloria:eloria_machinery"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModTransports.SOUL_RAIL))
                    .title(Component.translatable("tab.eloria_machinery"))
                    .displayItems((displayContext, entries) -> {
                        // Blocks and items are mixed in one tab; each is accepted as an ItemLike,
                        // so a block shows up as its item form.
                        entries.accept(ModMachinery.MODULING_STATION);
                        entries.accept(ModTransports.SOUL_RAIL);
                    })
                    .build()
    );

    public static final CreativeModeTab ELORIA_TOOLS = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.tryParse("eloria:eloria_tools"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModTools.DRAGONITE_BOW))
                    .title(Component.translatable("tab.eloria_tools"))
                    .displayItems((displayContext, entries) -> {
                        // The blank lines only group the list visually; display order is hammer,
                        // bow, sword, then the four digging tools.
                        entries.accept(ModTools.DRAGONITE_HAMMER);
                        entries.accept(ModTools.DRAGONITE_BOW);

                        entries.accept(ModTools.DRAGONITE_SWORD);

                        entries.accept(ModTools.DRAGONITE_PICKAXE);
                        entries.accept(ModTools.DRAGONITE_AXE);
                        entries.accept(ModTools.DRAGONITE_SHOVEL);
                        entries.accept(ModTools.DRAGONITE_HOE);
                    })
                    .build()
    );

    /**
     * Empty on purpose: its only effect is to trigger the static initializers above on first call.
     * Class initialisation runs once, so later calls do not register the tabs a second time.
     */
    public static void initialize() {}
}
