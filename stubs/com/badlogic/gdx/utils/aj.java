// Stand-in for the engine's stream utilities (see README): closes quietly.
package com.badlogic.gdx.utils;

import java.io.Closeable;
import java.io.IOException;

public final class aj {
    public static void a(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
