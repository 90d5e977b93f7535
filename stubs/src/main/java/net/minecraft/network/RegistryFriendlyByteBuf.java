/* Minecraft stand-in: a byte buffer with the var-int and string encodings packets use. */
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf {
    /**
     * Fixed at 65536 bytes, so writing past that throws BufferOverflowException, while the game's
     * Netty buffer grows as needed.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(65536);

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & -128) != 0) {
            buffer.put((byte) (value & 127 | 128));
            value >>>= 7;
        }
        buffer.put((byte) value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buffer.get();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
            if (shift >= 28) throw new IllegalStateException("VarInt too big");
        }
    }

    public RegistryFriendlyByteBuf writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        buffer.put(bytes);
        return this;
    }

    /**
     * Unlike the game, no maximum string length is checked here.
     */
    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Switches from writing to reading what was written. */
    public void flip() {
        buffer.flip();
    }
}
