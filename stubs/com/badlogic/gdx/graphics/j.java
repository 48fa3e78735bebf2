// Stand-in for the engine's pixmap (see README): an RGBA8888 image in a byte buffer.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;

public class j {
    // size: b width, c height
    public final Size a;
    private final ByteBuffer pixels;

    public j(int width, int height, l format) {
        a = new Size(width, height);
        pixels = ByteBuffer.allocate(width * height * 4);
    }

    // the RGBA bytes, rows one after another
    public ByteBuffer d() {
        return pixels;
    }

    // dispose: the buffer is left to the garbage collector
    public void b() {
    }

    public static final class Size {
        public final int b, c;

        Size(int width, int height) {
            b = width;
            c = height;
        }
    }
}
