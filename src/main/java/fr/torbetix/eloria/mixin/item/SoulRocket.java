/*
 * Turns a right-click with the soul rocket into an upward launch that spends one soul charge. It
 * runs at the head of useItem without cancelling, so normal item use still follows. A launch needs
 * a charge above zero and the player at or below Y 325. The launch pushes the player up, plays the
 * rocket sound, sends soul-fire particles and sends a sound packet to the player's own client.
 */
package fr.torbetix.eloria.mixin.item;

import fr.torbetix.eloria.items.CustomItems;
import fr.torbetix.eloria.items.ModArtefact;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public class SoulRocket {
    @Inject(method = "useItem", at = @At("HEAD"))
    private void onRightClick(ServerPlayer p, Level level, ItemStack item, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResult> cir) {
        if (item.is(ModArtefact.SOUL_ROCKET)) {
            // Charge is read from the stack's soul-charge data component and written back one
            // lower, so a stack at 3 allows three launches.
            int charge = item.get(CustomItems.SOUL_CHARGE);
            if (charge > 0 && p.getY() <= 325) {
                item.set(CustomItems.SOUL_CHARGE, charge - 1);
                // Adds 2.5 blocks per tick of upward velocity; hurtMarked asks the server to send
                // the new velocity to the client, which controls its own player's motion.
                p.push(0, 2.5, 0);
                p.hurtMarked = true;
                // Search box is the player's bounding box grown by 10 blocks on each side.
                AABB box = p.getBoundingBox().inflate(10);
                List<Player> nearbyPlayers = level.getEntitiesOfClass(Player.class, box, e -> false);

                p.playSound(SoundEvents.FIREWORK_ROCKET_LAUNCH, 1.0F, 1);

                for (Player pls : nearbyPlayers)
                    pls.playSound(SoundEvents.FIREWORK_ROCKET_LAUNCH, 1.0F, 1);

                // Spawns 55 soul-fire particles at the player's feet, spread 0.15 on each axis,
                // with speed 0.
                p.level().sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                        p.getX(), p.getY(), p.getZ(),
                        55,0.15D,0.15D,0.15D,0);

                // A sound packet sent only to this player, tied to the player entity so it follows
                // them upward; the seed comes from the level's random source.
                p.connection.send(
                        new ClientboundSoundEntityPacket(
                                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.FIREWORK_ROCKET_LAUNCH),
                                SoundSource.PLAYERS,
                                p,
                                1.0F,
                                1.0F,
                                p.level().getRandom().nextLong()
                        )
                );
            }
        }
    }
}
