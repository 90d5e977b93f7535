/*
 * Registers the "windy" mob effect as a harmful, white (0xFFFFFF) effect while the class
 * initializes. The returned holder is kept so other code can apply the effect.
 */
package fr.torbetix.eloria.effects;

import fr.torbetix.eloria.Eloria;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CustomEffects {

    public static final Holder<MobEffect>
            WINDY = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            Identifier.tryParse("eloria:windy"),
            new Windy(MobEffectCategory.HARMFUL, 0xFFFFFF)
    );

    /**
     * Only logs; calling it forces the class to load, which runs the WINDY registration above.
     */
    public static void registerEffects() {
        Eloria.LOGGER.info("Registering Mod Effects for eloria");
    }
}
