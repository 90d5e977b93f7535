/*
 * Redirects experience orbs into XP-storing items held by a server player instead of the player's
 * level bar. When an orb touches a player, the main hand and then the off hand are checked for an
 * item with the XP component and room below the 30970 cap. The first match absorbs the orb's
 * value, one unit of the merged orb is used up, and vanilla pickup is cancelled.
 */
package fr.torbetix.eloria.mixin.components;

import fr.torbetix.eloria.components.XpComponentHandler;
import fr.torbetix.eloria.items.CustomItems;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ExperienceOrb.class)
public class XpComponentAbsorb {

    /** How many orbs of this value the orb holds after merging. */
    @Shadow private int count;

    @Inject(method = "playerTouch", at = @At("HEAD"), cancellable = true)
    private void onPlayerTouch(Player player, CallbackInfo ci) {
        // Touches on the client side fall through to vanilla handling unchanged.
        if (!(player instanceof ServerPlayer p)) return;

        ExperienceOrb orb = (ExperienceOrb)(Object) this;
        int amount = orb.getValue();

        List<ItemStack> handItems = List.of(p.getMainHandItem(),p.getOffhandItem());

        for (ItemStack item : handItems) {
            if (item.getComponents().has(CustomItems.XP_COMPONENT)
                    && XpComponentHandler.getxp(item) < 30970) {
                // The sum is clamped to the cap, so any excess is lost: 30960 stored plus an orb
                // worth 20 gives min(30970, 30980) = 30970.
                XpComponentHandler.setxp(
                        item,
                        Math.min(30970, XpComponentHandler.getxp(item) + amount)
                );
                // One orb is consumed by the first item that accepts it; a merged orb goes with its last.
                if (--count == 0) orb.discard();
                ci.cancel();
                return;
            }
        }
    }
}
