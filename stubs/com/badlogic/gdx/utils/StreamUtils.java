// Stand-in for the engine's stream utilities (see README): closes quietly.
package com.badlogic.gdx.utils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            // Null throws here; libGDX's closeQuietly ignores null.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
