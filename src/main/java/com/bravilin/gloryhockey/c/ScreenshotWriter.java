package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.StreamUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.bravilin.gloryhockey.HockeyGame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ScreenshotWriter {
    private static Vector2 tmp1 = new Vector2();
    private static Vector2 tmp2 = new Vector2();
    private static Vector2 tmp3 = new Vector2();
    private static Vector2 tmp4 = new Vector2();

    /**
     * Fills values with staggered 0-to-1 ramps: element i starts rising at offset + i*spacing and
     * reaches 1 after width more. With offset 0, spacing 10, width 20 and x 15, the values are
     * 0.75 and 0.25. Returns true only once x is more than outro past the end of the last ramp.
     */
    public static boolean fillRamp(float[] values, int x, boolean inverse, int spacing, int width, int offset, int outro) {
        // The x at which the last element's ramp reaches 1. For two elements with the numbers above
        // it is 0 + 10 + 20 = 30.
        int endX = offset + (values.length - 1) * spacing + width;
        if (x <= endX) {
            for (int i = 0; i < values.length; i++) {
                int startX = offset + i * spacing;
                int relX = x - startX;
                float value = relX >= width ? 1 : relX <= 0 ? 0 : (float)relX / width;
                values[i] = inverse ? 1 - value : value;
            }
            return false;
        }
        // Between endX and endX + outro, values are left as they are and the result is still
        // false.
        if (x > endX + outro) {
            return true;
        }
        return false;
    }

    public static float smoothTransition(float offset, float t, float start, float middle, float end) {
        // Two arctangent steps: start -> middle around t = 4, middle -> end around t = 11.
        return (float) (start + (middle - start) *
                (0.5 + 1 / Math.PI * Math.atan(t - 4))
                + (end - middle) * (0.5 + 1 / Math.PI * Math.atan(t - 11))) + offset;
    }

    /**
     * Returns 0 before delay. It then rises linearly to 1.25 at t = phase, and from there decays
     * back toward 1. Both pieces give 1.25 at t = phase, so there is no jump.
     */
    public static float elasticEase(int frame, int duration, int delay, int easing) {
        float t = (float)(frame - delay) / duration;
        float phase = easing == 0 ? 0.40f : 0.25f;
        if (t < 0) {
            return 0f;
        } else if (t <= phase) {
            return t / phase * 1.25f;
        } else if (t <= 1) {
            float stiffness = easing == 0 ? 7 : easing == 1 ? 6 : 3;
            // With easing 0, freq 0 makes the cosine 1, so the curve decays without
            // oscillating.
            float freq = easing == 0 ? 0 : 18;
            return 1 + (float)(0.25f * Math.exp(-stiffness*(t - phase)) * Math.cos(freq*(t - phase)));
        }
        return 1;
    }

    public static void lerpColor(Color dst, Color from,
            Color to, float progress) {
        // Progress above 1 leaves dst unchanged. Progress below 0 is not clamped.
        if (progress <= 1) {
            dst.r = from.r + (to.r - from.r) * progress;
            dst.g = from.g + (to.g - from.g) * progress;
            dst.b = from.b + (to.b - from.b) * progress;
            dst.a = from.a + (to.a - from.a) * progress;
        }
    }

    public static void saveScreenshot() {
        FileHandle file = new FileHandle(HockeyGame.platform.getScreenshotPath());
        int x = Gdx.graphics.getWidth();
        int y = Gdx.graphics.getHeight();
        // Row alignment 1 makes each row exactly x*4 bytes, which the flip loop relies on.
        Gdx.gl.glPixelStorei(3333, 1); // GL_PACK_ALIGNMENT
        Pixmap pixmap = new Pixmap(x, y, Format.RGBA8888);
        ByteBuffer pixels = pixmap.getPixels();
        // GL_RGBA, GL_UNSIGNED_BYTE
        Gdx.gl.glReadPixels(0, 0, x, y, 6408, 5121, pixels);
        // The rows are reversed through a separate array because they are read from and written to
        // the same buffer.
        byte[] lines = new byte[x * y * 4];
        int numBytes = x * 4;
        ByteBuffer pixelsFlipped = pixmap.getPixels();
        // GL returns rows bottom-up; reverse their order.
        for (int i = 0; i < y; i++) {
            ((Buffer) pixelsFlipped).position((y - i - 1) * numBytes);
            // Row i takes source row y-i-1. With y = 3, row 0 comes from row 2.
            pixelsFlipped.get(lines, i * numBytes, numBytes);
        }
        ((Buffer) pixelsFlipped).clear();
        pixelsFlipped.put(lines);
        try {

            int w = pixmap.size.width;
            int h = pixmap.size.height;

            // IHDR data is two 4-byte ints plus five single bytes, 13 bytes in all.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(4 * 3 + 1);
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(w);
            out.writeInt(h);
            out.writeByte(8); // Bit depth.
            out.writeByte(6); // RGBA
            out.writeByte(0); // Compression method (only legal value).
            out.writeByte(0); // Filter method (only legal value).
            out.writeByte(0); // Interlace method (no interlace).
            byte[] ihdr = PixmapIO.chunk("IHDR", bytes.toByteArray());
            byte[] idat = PixmapIO.idat(pixmap);
            byte[] iend = PixmapIO.chunk("IEND", new byte[0]);

            ByteArrayOutputStream png = new ByteArrayOutputStream(ihdr.length + 8 + idat.length + iend.length);
            png.write(new byte[]{-119, 80, 78, 71, 13, 10, 26, 10});
            png.write(ihdr);
            png.write(idat);
            png.write(iend);
            byte[] data = png.toByteArray();
            // The output is closed in the finally block whether or not the write succeeds.
            OutputStream output = file.write();
            try {
                output.write(data);
            } catch (IOException ex) {
                throw new GdxRuntimeException("Error writing file: " + file.file + " (" + file.type + ")", ex);
            } finally {
                StreamUtils.closeQuietly(output);
            }
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error writing PNG: " + file, ex);
        } finally {
            pixmap.dispose();
        }
    }
}
