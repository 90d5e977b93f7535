/*
 * Feeding an energified snowball to a happy ghast raises its flying speed by 0.005 per use until
 * it reaches 0.11. An accepted feeding uses up one snowball in survival, plays an eating sound and
 * ends interactOn with SUCCESS, so the normal interaction does not also run. Any other item,
 * another entity or a ghast already at the cap returns without a result, leaving normal behaviour
 * unchanged.
 */
package fr.torbetix.eloria.mixin.transports;

import fr.torbetix.eloria.items.ModTreat;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class GhastUpgrading {
    @Inject(method = "interactOn", at = @At("HEAD"), cancellable = true)
    private void onUse(Entity entity, InteractionHand hand, Vec3 location,
            CallbackInfoReturnable<InteractionResult> cir) {

        Player p = (Player) (Object) this;
        ItemStack stack = p.getItemInHand(hand);

        if (!stack.is(ModTreat.ENERGIFIED_SNOWBALL)) return;

        if (!entity.getType().equals(EntityTypes.HAPPY_GHAST)) return;

        HappyGhast ghast = (HappyGhast) entity;

        // The cap is checked against the current attribute value; at 0.11 or more nothing is used
        // up and normal interaction proceeds.
        if (ghast.getAttribute(Attributes.FLYING_SPEED).getValue() >= 0.11D) return;

        // The new base is the current value plus 0.005; for example 0.100 becomes 0.105 and then
        // 0.110, after which the check above stops further feeding, while 0.108 would end at
        // 0.113.
        ghast.getAttribute(Attributes.FLYING_SPEED).setBaseValue(
                ghast.getAttributeValue(Attributes.FLYING_SPEED) + 0.005D
        );

        if (p.gameMode().isSurvival()) {
            stack.shrink(1);
        }

        p.playSound(SoundEvents.HORSE_EAT, 1.0F, 1.0F);
        cir.setReturnValue(InteractionResult.SUCCESS);
    }
}
