/* Minecraft stand-in: the items that a recipe slot accepts, read from an item id or a list of ids. */
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::read, ingredient -> {
        JsonArray ids = new JsonArray();
        for (Item item : ingredient.items) ids.add(new JsonPrimitive(id(item)));
        return ids;
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        buf.writeVarInt(ingredient.items.size());
        for (Item item : ingredient.items) buf.writeUtf(id(item));
    }, buf -> {
        List<Item> items = new ArrayList<>();
        for (int n = buf.readVarInt(); n > 0; n--) items.add(item(buf.readUtf()));
        return new Ingredient(items);
    });
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        // Air is not refused here; Minecraft also throws for an ingredient holding air.
        if (items.isEmpty()) throw new IllegalArgumentException("Ingredient can't be empty");
        this.items = List.copyOf(items);
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) list.add(item.asItem());
        return new Ingredient(list);
    }

    @Override
    public boolean test(ItemStack stack) {
        return items.contains(stack.getItem());
    }

    private static Ingredient read(JsonElement json) {
        List<Item> list = new ArrayList<>();
        // Tags such as #name aren't read here; Minecraft's codec takes a tag as well as an id or
        // list.
        if (json.isJsonArray()) json.getAsJsonArray().forEach(e -> list.add(item(e.getAsString())));
        else list.add(item(json.getAsString()));
        return new Ingredient(list);
    }

    private static String id(Item item) {
        return BuiltInRegistries.ITEM.getKey(item).toString();
    }

    private static Item item(String id) {
        return BuiltInRegistries.ITEM.getValueOrThrow(Identifier.parse(id));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ingredient other && other.items.equals(items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
