// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Bytes written and read back in order. */
public class PacketBuffer {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    /** writeString: UTF-8 with its length first; a string longer than max bytes is refused. */
    public PacketBuffer func_211400_a(String string, int max) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > max) {
            throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + max + ")");
        }
        // The length goes as four fixed bytes; the game writes a VarInt, so the bytes differ.
        written.write(ByteBuffer.allocate(4).putInt(bytes.length).array(), 0, 4);
        written.write(bytes, 0, bytes.length);
        return this;
    }

    /** readString */
    public String func_150789_c(int max) {
        byte[] bytes = written.toByteArray();
        int length = ByteBuffer.wrap(bytes, readIndex, 4).getInt();
        if (length > max * 4) {
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + max * 4 + ")");
        }
        String string = new String(bytes, readIndex + 4, length, StandardCharsets.UTF_8);
        readIndex += 4 + length;
        if (string.length() > max) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + string.length() + " > " + max + ")");
        }
        return string;
    }
}
