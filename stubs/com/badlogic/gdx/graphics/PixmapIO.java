// Stand-in for the engine's PNG helper (see README): builds chunks and the deflated IDAT chunk of a pixmap.
package com.badlogic.gdx.graphics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class PixmapIO {
    // A chunk: data length, type, data, CRC-32 of type and data.
    public static byte[] chunk(String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        return ByteBuffer.allocate(12 + data.length).putInt(data.length).put(name).put(data)
                .putInt((int) crc.getValue()).array();
    }

    // The IDAT chunk: each row of the pixmap after filter byte 0 (none), deflated.
    public static byte[] idat(Pixmap pixmap) throws IOException {
        ByteBuffer pixels = pixmap.getPixels().duplicate();
        pixels.rewind();
        byte[] row = new byte[pixmap.size.width * 4];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflated = new DeflaterOutputStream(out)) {
            for (int y = 0; y < pixmap.size.height; y++) {
                pixels.get(row);
                deflated.write(0);
                deflated.write(row);
            }
        }
        return chunk("IDAT", out.toByteArray());
    }
}
