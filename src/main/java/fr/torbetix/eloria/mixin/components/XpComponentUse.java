/*
 * Lets a shift-right-click with a wisdom book release its stored experience. Before the server
 * processes the item use, a book holding XP loses one item from the held stack, and an experience
 * orb worth the stored amount is spawned at the player's position.
 */
package fr.torbetix.eloria.mixin.components;

import fr.torbetix.eloria.components.XpComponentHandler;
import fr.torbetix.eloria.items.ModArtefact;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public class XpComponentUse {
    @Inject(method = "useItem", at = @At("HEAD"))
    private void onRightClick(ServerPlayer p, Level l, ItemStack item, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir){
        if (item.is(ModArtefact.WISDOM_BOOK)){
            int xp = XpComponentHandler.getxp(item);
            // Books with zero stored XP, or books used without sneaking, are left to normal item
            // use.
            if (xp > 0 && p.isShiftKeyDown()){
                p.getItemInHand(hand).shrink(1);
                ExperienceOrb orb = new ExperienceOrb(
                        p.level(),
                        p.getX(),p.getY(),p.getZ(),xp);
                // The orb is an ordinary entity, so it is picked up again under normal orb rules.
                p.level().addFreshEntity(orb);
            }
        }
    }
}
