/* Minecraft stand-in: container helpers: taking from a slot, saving and loading the slots. */
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
    /** Non-empty stacks by slot, saved as a list of stacks that each carry their "Slot". */
    private static final Codec<Map<Integer, ItemStack>> ITEMS = Codec.of(json -> {
        Map<Integer, ItemStack> items = new LinkedHashMap<>();
        for (JsonElement entry : json.getAsJsonArray())
            items.put(entry.getAsJsonObject().get("Slot").getAsInt(), ItemStack.CODEC.parse(entry));
        return items;
    }, items -> {
        JsonArray list = new JsonArray();
        items.forEach((slot, stack) -> {
            JsonObject entry = ItemStack.CODEC.encodeStart(stack).getAsJsonObject();
            entry.addProperty("Slot", slot);
            list.add(entry);
        });
        return list;
    });

    public static ItemStack removeItem(List<ItemStack> items, int slot, int count) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && count > 0 ? items.get(slot).split(count) : ItemStack.EMPTY;
    }

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        Map<Integer, ItemStack> saved = new LinkedHashMap<>();
        for (int slot = 0; slot < items.size(); slot++) if (!items.get(slot).isEmpty()) saved.put(slot, items.get(slot));
        output.store("Items", ITEMS, saved);
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        input.read("Items", ITEMS).ifPresent(saved -> saved.forEach((slot, stack) -> {
            if (slot >= 0 && slot < items.size()) items.set(slot, stack);
        }));
    }
}
