/* Minecraft stand-in: the data-driven registries, read as the game reads them from the data
 * packs on the class path (data/<ns>/enchantment/<name>.json). */
package net.minecraft.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    private final Map<ResourceKey<Enchantment>, Optional<Holder<Enchantment>>> enchantments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registry) {
        // Only the enchantment registry is served; any other key throws, while the game's
        // RegistryAccess holds every registry.
        if (!registry.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry: " + registry.location());
        return key -> (Optional<Holder<T>>) (Optional<?>) enchantments.computeIfAbsent((ResourceKey<Enchantment>) (ResourceKey<?>) key, this::loadEnchantment);
    }

    /**
     * Each enchantment is read from its JSON on first lookup and cached, a missing file as empty;
     * only description and max_level are taken.
     */
    private Optional<Holder<Enchantment>> loadEnchantment(ResourceKey<Enchantment> key) {
        String path = "data/" + key.location().namespace() + "/enchantment/" + key.location().path() + ".json";
        InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return Optional.empty();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            Component description = Component.translatable(json.getAsJsonObject("description").get("translate").getAsString());
            return Optional.of(new Holder<>(new Enchantment(description, json.get("max_level").getAsInt())));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load enchantment " + path, e);
        }
    }
}
