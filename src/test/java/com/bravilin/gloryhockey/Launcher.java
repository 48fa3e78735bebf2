package com.bravilin.gloryhockey;

import com.bravilin.gloryhockey.screens.ScreenId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game the way Android would, with Robolectric as the host, and prints each screen the
 * game reports until the main menu is up. Not a test: run it with `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws IllegalAccessException {
        // Same lifecycle as GameDriver, so the game starts as it does in the tests.
        Robolectric.buildActivity(AndroidActivity.class).create().start().resume().visible();
        int shown = -1;
        // Stops after 900 frames, about 14.4 s at 16 ms each, even if the menu never shows.
        for (int frame = 0; frame < 900 && shown != ScreenId.MAIN_MENU; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            int id = HockeyGame.platform.getState();
            // Prints only when the reported id changes, once per screen.
            if (id != shown) {
                shown = id;
                for (Field field : ScreenId.class.getFields()) {
                    // All ScreenId fields are static ints, so getInt(null) reads them. Two fields
                    // sharing a value would both print.
                    if (field.getInt(null) == id) {
                        System.out.println("frame " + frame + ": screen " + field.getName());
                    }
                }
            }
        }
    }
}
