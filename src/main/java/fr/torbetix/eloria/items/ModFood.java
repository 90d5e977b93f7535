/*
 * Registers the burger, a food that can be eaten even when the player is full. Eating it also
 * applies a short Saturation effect.
 */
package fr.torbetix.eloria.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class ModFood {
    /**
     * Saturation lasts 200 ticks (10 seconds at 20 ticks per second) at amplifier 0. The
     * probability of 1 means the effect is applied on every bite.
     */
    public static final Consumable BURGER_CONSUMABLE_COMPONENT = Consumables.defaultFood()
            .onConsume(new ApplyStatusEffectsConsumeEffect(
                    new MobEffectInstance(MobEffects.SATURATION, 200, 0), 1))
            .build();

    /**
     * Only alwaysEdible is set here. The nutrition values are left at the builder's defaults.
     */
    public static final FoodProperties BURGER_COMPONENT = new FoodProperties.Builder()
            .alwaysEdible()
            .build();

    public static final Item BURGER = CustomItems.register("burger", Item::new,
            new Item.Properties().food(BURGER_COMPONENT, BURGER_CONSUMABLE_COMPONENT));

    public static void initialize(){
    }
}
