/*
 * Declares a class whose constructor accepts a mob effect category and a color.
 */
package fr.torbetix.eloria.effects;

import net.minecraft.world.effect.MobEffectCategory;

public class Energified {

    public Energified(MobEffectCategory mobEffectCategory, int color) {
    }

}
