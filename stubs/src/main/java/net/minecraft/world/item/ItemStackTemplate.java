/* Minecraft stand-in: an item and count from which stacks are made, as recipes name results. */
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record ItemStackTemplate(Item item, int count) {
    public static final Codec<ItemStackTemplate> CODEC = Codec.of(ItemStackTemplate::read, template -> {
        JsonObject json = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(template.item).toString());
        json.addProperty("count", template.count);
        return json;
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.of(
            (buf, template) -> buf.writeUtf(BuiltInRegistries.ITEM.getKey(template.item).toString()).writeVarInt(template.count),
            buf -> new ItemStackTemplate(BuiltInRegistries.ITEM.getValueOrThrow(Identifier.parse(buf.readUtf())), buf.readVarInt()));

    private static ItemStackTemplate read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        return new ItemStackTemplate(BuiltInRegistries.ITEM.getValueOrThrow(Identifier.parse(json.get("id").getAsString())), json.has("count") ? json.get("count").getAsInt() : 1);
    }

    public ItemStack create() {
        return new ItemStack(item, count);
    }
}
