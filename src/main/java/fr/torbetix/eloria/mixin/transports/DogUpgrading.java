/*
 * Hooks the start of a player's interaction with an entity and looks for tame wolves. It reads the
 * held stack and checks the target's type and tame state. Every path returns without setting a
 * result, so normal interaction always goes on. Dogeating holds the feeding side effects: using up
 * one item and playing a sound.
 */
package fr.torbetix.eloria.mixin.transports;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class DogUpgrading {

    @Inject(method = "interactOn", at = @At("HEAD"), cancellable = true)
    private void onUse(Entity entity, InteractionHand hand, Vec3 location,
                       CallbackInfoReturnable<InteractionResult> cir) {

        Player p = (Player) (Object) this;
        ItemStack stack = p.getItemInHand(hand);

        // The type is compared before the cast, so the Wolf cast below cannot fail.
        if (!entity.getType().equals(EntityTypes.WOLF)) return;

        Wolf wolf = (Wolf) entity;

        if (!wolf.isTame()) return;
    }

    /**
     * Shrinks the stack by one only when the game mode reports survival, so creative players keep
     * the item; the sound plays in every mode.
     */
    private void Dogeating(Player p, ItemStack stack) {

        if (p.gameMode().isSurvival()) {
            stack.shrink(1);
        }

        p.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
    }
}
