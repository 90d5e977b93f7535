/* Stand-in for Fabric Loader's mod metadata: each fabric.mod.json on the class path, read with
 * Gson. It names no game class, so the agent can read it before the transformer is in place. */
package net.fabricmc.loader.impl.launch;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record ModMetadata(String id, JsonObject entrypoints, List<String> mixins) {
    private static List<ModMetadata> all;

    /** Every mod on the class path, read once. */
    public static synchronized List<ModMetadata> all() {
        if (all != null) return all;
        List<ModMetadata> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                    List<String> mixins = new ArrayList<>();
                    if (json.has("mixins")) json.getAsJsonArray("mixins").forEach(e -> mixins.add(e.getAsString()));
                    JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
                    mods.add(new ModMetadata(json.get("id").getAsString(), entrypoints, mixins));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return all = List.copyOf(mods);
    }

    public List<String> entrypoints(String name) {
        List<String> classes = new ArrayList<>();
        if (entrypoints.has(name)) entrypoints.getAsJsonArray(name).forEach(e -> classes.add(e.getAsString()));
        return classes;
    }

    public static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (ModMetadata mod : all()) ids.add(mod.id());
        return ids;
    }
}
