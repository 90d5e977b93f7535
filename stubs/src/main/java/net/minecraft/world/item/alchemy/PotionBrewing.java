/* Minecraft stand-in: the brewing stand's potion mixes. */
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PotionBrewing {
    private final List<Mix> mixes;

    private PotionBrewing(List<Mix> mixes) {
        this.mixes = mixes;
    }

    /** The potion stack that brewing the ingredient into the potion gives, or the potion itself when no mix fits. */
    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        PotionContents contents = potion.get(DataComponents.POTION_CONTENTS);
        if (contents == null) return potion;
        // Only potion mixes are searched; Minecraft first tries container mixes, which change the
        // bottle item, such as gunpowder to splash.
        for (Mix mix : mixes) {
            if (mix.from.equals(contents.potion()) && ingredient.is(mix.ingredient))
                return PotionContents.createItemStack(potion.getItem(), mix.to);
        }
        return potion;
    }

    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    public static class Builder {
        private final List<Mix> mixes = new ArrayList<>();

        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            mixes.add(new Mix(from, ingredient, to));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(mixes));
        }
    }
}
