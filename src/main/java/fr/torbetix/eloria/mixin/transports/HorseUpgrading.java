/*
 * Feeding fodder to a horse raises its movement speed by 0.005 per use until it reaches 0.3375. An
 * accepted feeding uses up one fodder in survival, plays the horse eating sound and ends
 * interactOn with SUCCESS, so the normal interaction does not also run. The type check matches
 * only horses, so donkeys, mules and other equines keep normal behaviour.
 */
package fr.torbetix.eloria.mixin.transports;

import fr.torbetix.eloria.items.ModTreat;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class HorseUpgrading {

    @Inject(method = "interactOn", at = @At("HEAD"), cancellable = true)
    private void onUse(Entity entity, InteractionHand hand, Vec3 location,
            CallbackInfoReturnable<InteractionResult> cir) {

        Player p = (Player) (Object) this;
        ItemStack stack = p.getItemInHand(hand);

        if (!stack.is(ModTreat.FODDER)) return;

        if (!entity.getType().equals(EntityTypes.HORSE)) return;

        AbstractHorse horse = (AbstractHorse) entity;

        // Horses at 0.3375 or faster are refused and keep the fodder; for example, a horse at
        // 0.225 takes 23 feedings, reaching 0.335 after 22 and 0.340 after the last.
        if (horse.getAttribute(Attributes.MOVEMENT_SPEED).getValue() >= 0.3375D) return;

        // The new base is the current value plus 0.005, so a horse just under the cap can end
        // slightly above 0.3375.
        horse.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(
                horse.getAttributeValue(Attributes.MOVEMENT_SPEED) + 0.005D
        );

        if (p.gameMode().isSurvival()) {
            stack.shrink(1);
        }

        p.playSound(SoundEvents.HORSE_EAT, 1.0F, 1.0F);
        cir.setReturnValue(InteractionResult.SUCCESS);
    }
}
