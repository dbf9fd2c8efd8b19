// Stand-in for the host: Minecraft's network buffer.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;

/** A growable byte buffer with the game's wire encodings. */
public final class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writeIndex;
    private int readIndex;

    private void writeByte(int value) {
        if (writeIndex == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[writeIndex++] = (byte) value;
    }

    private byte readByte() {
        if (readIndex >= writeIndex) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return bytes[readIndex++];
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    /** writeVarInt: seven bits a byte, low bits first, the high bit set while more follow. */
    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** writeUtf: the UTF-8 length as a VarInt, then the bytes. */
    public void m_130070_(String value) {
        byte[] utf = value.getBytes(UTF_8);
        m_130130_(utf.length);
        for (byte b : utf) {
            writeByte(b);
        }
    }

    /** readUtf */
    public String m_130277_() {
        byte[] utf = new byte[m_130242_()];
        for (int i = 0; i < utf.length; i++) {
            utf[i] = readByte();
        }
        return new String(utf, UTF_8);
    }

    /** writeResourceLocation */
    public void m_130085_(ResourceLocation id) {
        m_130070_(id.toString());
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }
}
