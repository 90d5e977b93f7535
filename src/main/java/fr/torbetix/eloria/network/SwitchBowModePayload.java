/*
 * Declares an empty network payload that asks for a bow mode switch; it carries no fields, so only
 * its type identifier travels with it.
 */
package fr.torbetix.eloria.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SwitchBowModePayload() implements CustomPacketPayload {

    public static final Identifier ID = Identifier.fromNamespaceAndPath("eloria", "switch_bow_mode");

    /**
     * A unit codec writes no bytes and always decodes to this one shared instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SwitchBowModePayload> CODEC =
            StreamCodec.unit(new SwitchBowModePayload());

    public static final CustomPacketPayload.Type<SwitchBowModePayload> TYPE =
            new Type<>(ID);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
