// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): big-endian ints, one-byte booleans,
// strings as a length and UTF-8 bytes.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ByteBuffer reader;

    public class_9129(byte... bytes) {
        written.writeBytes(bytes);
    }

    public byte[] bytes() {
        return written.toByteArray();
    }

    public class_9129 method_53002(int value) {
        written.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public class_9129 method_52964(boolean value) {
        written.write(value ? 1 : 0);
        return this;
    }

    /**
     * Writes the length as a four-byte int with no size limit, unlike Minecraft's buffer, which
     * uses a VarInt and caps the string length.
     */
    public class_9129 method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        method_53002(utf8.length);
        written.writeBytes(utf8);
        return this;
    }

    private ByteBuffer reader() {
        if (reader == null) reader = ByteBuffer.wrap(bytes());
        return reader;
    }

    public int readInt() {
        return reader().getInt();
    }

    public boolean readBoolean() {
        return reader().get() != 0;
    }

    public String method_19772() {
        byte[] utf8 = new byte[readInt()];
        reader().get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
