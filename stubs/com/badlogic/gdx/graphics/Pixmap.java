// Stand-in for the engine's pixmap (see README): an RGBA8888 image in a byte buffer.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;

public class Pixmap {
    // width and height
    public final Size size;
    private final ByteBuffer pixels;

    public Pixmap(int width, int height, Format format) {
        size = new Size(width, height);
        pixels = ByteBuffer.allocate(width * height * 4);
    }

    // the RGBA bytes, rows one after another
    public ByteBuffer getPixels() {
        return pixels;
    }

    // dispose: the buffer is left to the garbage collector
    public void dispose() {
    }

    public static final class Size {
        public final int width, height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum Format {
        RGBA8888
    }
}
