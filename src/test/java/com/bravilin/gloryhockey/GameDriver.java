package com.bravilin.gloryhockey;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.physics.RinkWorld;
import com.bravilin.gloryhockey.screens.ScreenId;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Runs the app as a user would under Robolectric: frames on the main looper, touches on the
 * content view at a place in the UI camera's or the rink's units, and the back key.
 */
public final class GameDriver {
    public final ActivityController<AndroidActivity> controller;
    public final AndroidActivity activity;
    private long downTime;

    public GameDriver() {
        // The activity is driven all the way to visible so that frames can run on the main looper.
        controller = Robolectric.buildActivity(AndroidActivity.class).create().start().resume().visible();
        activity = controller.get();
    }

    /** Starts the app and waits for the main menu. */
    public static GameDriver atMainMenu() {
        GameDriver driver = new GameDriver();
        driver.until(ScreenId.MAIN_MENU);
        return driver;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each frame advances the looper by 16 ms, about 60 frames a second.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    public int screen() {
        return HockeyGame.platform.getState();
    }

    /** Runs frames until the screen is shown, then a few more so that it settles. */
    public void until(int screenId) {
        // Gives up after 2000 frames, about 32 s of looper time; the assertion then reports the
        // screen reached.
        for (int i = 0; i < 2000 && screen() != screenId; i++) {
            frames(1);
        }
        assertEquals(screenId, screen());
        frames(5);
    }

    /** Taps the point (x, y) of the 480-unit-wide UI camera. */
    public void tap(float x, float y) {
        // A frame runs between down and up so the game sees them in separate frames.
        touch(MotionEvent.ACTION_DOWN, 0, ui(x, y));
        frames(1);
        touch(MotionEvent.ACTION_UP, 0, ui(x, y));
        frames(1);
    }

    public static float[] ui(float x, float y) {
        // x runs from -240 to 240 across the width. ui(0, 0) is the centre pixel, and ui(240,
        // worldHeight / 2) is the top-right corner.
        return pixels(x / 480.0f, y / HockeyGame.worldHeight);
    }

    public static float[] rink(float x, float y) {
        // The rink maps 10.5 units across and 2 * (boardY + 0.25) units tall, centred on the
        // origin.
        return pixels(x / 10.5f, y / (2.0f * (RinkWorld.boardY + 0.25f)));
    }

    private static float[] pixels(float x, float y) {
        // Screen y grows downward, so positive y lands above the centre.
        return new float[] {(x + 0.5f) * Gdx.graphics.getWidth(), (0.5f - y) * Gdx.graphics.getHeight()};
    }

    /** Sends one touch event; the acting pointer is the last point, and each point's id is its index. */
    public void touch(int action, int pointer, float[]... points) {
        if (action == MotionEvent.ACTION_DOWN) {
            // Later events of the gesture reuse this downTime, as MotionEvent expects.
            downTime = System.currentTimeMillis();
        }
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Earlier points take their index as id. Callers keep the same order of points across
            // a gesture so the ids stay put.
            properties[i].id = i == points.length - 1 ? pointer : i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // Encodes the acting pointer's index for down and up with several points. Example: two
        // points with ACTION_POINTER_DOWN give 5 + (1 << 8) = 261. MOVE carries no index.
        int masked = points.length > 1 && action != MotionEvent.ACTION_MOVE
                ? action + ((points.length - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
        MotionEvent event = MotionEvent.obtain(downTime, System.currentTimeMillis(), masked, points.length,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // The content view's first child is the view that receives the game's touches.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.dispatchTouchEvent(event);
        // The event goes back to the pool and is not used after this.
        event.recycle();
    }

    public void back() {
        // Only a key-down is sent.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(1);
    }
}
