/* Stand-in for Fabric Loader (Knot) and the game's start: calls the entrypoints that
 * fabric.mod.json lists, then runs a server with one player and a joined client for a few ticks. */
package net.fabricmc.loader.impl.launch;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.impl.client.keymapping.KeyMappingRegistryImpl;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

public class Knot {
    private static final Logger LOGGER = LoggerFactory.getLogger("Knot");
    private static FabricDataGenerator generator;
    private static boolean started;
    /** The game classes that the mod's mixins target. */
    public static final List<String> MIXIN_TARGETS = List.of("net.minecraft.world.entity.LivingEntity",
            "net.minecraft.world.entity.player.Player", "net.minecraft.server.level.ServerLevel",
            "net.minecraft.server.level.ServerPlayerGameMode", "net.minecraft.world.entity.ExperienceOrb",
            "net.minecraft.world.item.ProjectileWeaponItem", "net.minecraft.world.entity.projectile.arrow.AbstractArrow",
            "net.minecraft.world.entity.vehicle.minecart.NewMinecartBehavior");

    /** Loads the game's content, then calls main, client and (when asked) fabric-datagen entrypoints. */
    public static synchronized void init() {
        // Unlike Fabric Loader, entrypoints run on the first call from test code instead of at
        // game launch; later calls return at once.
        if (started) return;
        started = true;
        Bootstrap.bootStrap();
        for (ModMetadata mod : ModMetadata.all()) {
            for (String name : mod.entrypoints("main")) create(name, ModInitializer.class).onInitialize();
        }
        for (ModMetadata mod : ModMetadata.all()) {
            for (String name : mod.entrypoints("client")) create(name, ClientModInitializer.class).onInitializeClient();
        }
        // Only the generator is filled; nothing is written out, unlike Fabric API's data
        // generation, which runs providers and writes their output.
        if (Boolean.getBoolean("fabric-api.datagen")) datagen();
    }

    /** Runs every fabric-datagen entrypoint once and returns the generator they filled. */
    public static synchronized FabricDataGenerator datagen() {
        // The generator is built once and reused, so a second call neither reruns entrypoints nor
        // adds packs.
        if (generator != null) return generator;
        generator = new FabricDataGenerator();
        for (ModMetadata mod : ModMetadata.all()) {
            for (String name : mod.entrypoints("fabric-datagen")) {
                create(name, DataGeneratorEntrypoint.class).onInitializeDataGenerator(generator);
                LOGGER.info("Data generation by {}: {} pack(s)", name, generator.packs().size());
            }
        }
        return generator;
    }

    private static <T> T create(String name, Class<T> type) {
        try {
            // Only a class with a public no-argument constructor works here; Fabric Loader's
            // default adapter also accepts Class::field and Class::method references.
            return type.cast(Class.forName(name).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    /** The mixins merged into a class, as the merged members name them. */
    public static Set<String> appliedMixins(String className) {
        Set<String> mixins = new TreeSet<>();
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                if (merged != null) mixins.add(merged.mixin());
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return mixins;
    }

    public static void main(String[] args) {
        init();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            List<String> ids = new ArrayList<>();
            registry.keySet().forEach(id -> { if (!id.namespace().equals("minecraft")) ids.add(id.toString()); });
            if (!ids.isEmpty()) LOGGER.info("{} ({}): {}", registry.key().location(), ids.size(), ids);
        }
        LOGGER.info("Payload types: {}", PayloadTypeRegistry.serverboundPlay().types());
        LOGGER.info("Key mappings: {}", KeyMappingRegistryImpl.keyMappings().stream().map(KeyMapping::getName).toList());
        LOGGER.info("Menu screens: {}", MenuScreens.registered());
        for (ModMetadata mod : ModMetadata.all()) {
            for (String config : mod.mixins()) LOGGER.info("Mixin config {} of {}", config, mod.id());
        }
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld());
        server.overworld().addFreshEntity(player);
        Minecraft.getInstance().join(player);
        for (int i = 0; i < 3; i++) {
            server.tickServer();
            Minecraft.getInstance().tick();
        }
        for (String target : MIXIN_TARGETS) {
            LOGGER.info("Mixins applied to {}: {}", target, appliedMixins(target));
        }
        LOGGER.info("Ran {} server ticks; stopping", server.getTickCount());
    }
}
