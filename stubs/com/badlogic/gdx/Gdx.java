// Stand-in for the engine's statics (see README): application, graphics, audio, input, files and GL, set by the Android backend.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.nio.ByteBuffer;

public final class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Audio audio;
    public static Input input;
    public static Files files;
    public static GL20 gl;

    public static final class Application {
        private final Activity activity;

        public Application(Activity activity) {
            this.activity = activity;
        }

        public void log(String tag, String message) {
            Log.i(tag, message);
        }

        // preferences of that name
        public Preferences getPreferences(String name) {
            return new Preferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    }

    // The display's size in pixels, which the content view fills.
    public static final class Graphics {
        private final DisplayMetrics metrics;

        public Graphics(Activity activity) {
            metrics = activity.getResources().getDisplayMetrics();
        }

        public int getWidth() {
            return metrics.widthPixels;
        }

        public int getHeight() {
            return metrics.heightPixels;
        }
    }

    public static final class Audio {
        public Sound newSound(FileHandle file) {
            return new Sound(file);
        }
    }

    public static final class Input {
        public InputProcessor processor;

        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }
    }

    public static final class Files {
        private final AssetManager assets;

        public Files(AssetManager assets) {
            this.assets = assets;
        }

        public FileHandle internal(String path) {
            return new FileHandle(path, assets);
        }
    }

    // Draws nothing; keeps the clear colour, which glReadPixels returns for every pixel.
    public static final class GL20 {
        private final float[] clear = new float[4];

        public void glClearColor(float red, float green, float blue, float alpha) {
            clear[0] = red;
            clear[1] = green;
            clear[2] = blue;
            clear[3] = alpha;
        }

        public void glClear(int mask) {
        }

        public void glEnable(int cap) {
        }

        public void glPixelStorei(int name, int value) {
        }

        // Fills width * height RGBA bytes (format and type as the caller asks: GL_RGBA, GL_UNSIGNED_BYTE).
        public void glReadPixels(int x, int y, int width, int height, int format, int type, ByteBuffer pixels) {
            for (int i = 0; i < width * height * 4; i++) {
                pixels.put(i, (byte) Math.round(clear[i % 4] * 255));
            }
        }
    }
}
