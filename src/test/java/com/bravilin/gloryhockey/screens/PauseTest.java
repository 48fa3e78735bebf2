/*
 * Starts a match from the main menu and checks the pause overlay, reached by the pause button, the
 * back key and the activity pausing. While it shows, the puck stays frozen, and its buttons toggle
 * sound, resume and quit to the main menu. MatchTest helpers find the match screen, wait for the
 * puck drop and shoot. SharedPreferences are then read to confirm the sound setting was saved on
 * pause.
 */
package com.bravilin.gloryhockey.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.physics.RinkWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    /** The pause button, the back key and leaving the app pause; the overlay resumes, toggles sound and quits. */
    @Test
    public void pauseOverlayHoldsTheMatchAndItsButtonsResumeToggleSoundAndQuit() {
        GameDriver d = GameDriver.atMainMenu();
        d.tap(40, -92);
        d.until(ScreenId.MATCH);
        MatchScreen m = MatchTest.match();
        RinkWorld w = m.gameWorld;
        MatchTest.untilDrop(d, w);
        // A moving puck makes the position check below prove the physics stopped, not just that
        // the puck was at rest.
        w.setBodyVelocity(w.puck, 2, 0);

        d.tap(194, 0);
        assertEquals(ScreenId.PAUSE, d.screen());
        float x = w.puck.getPosition().x;
        d.frames(30);
        // A delta of 0 means x must be exactly unchanged after 30 frames.
        assertEquals(x, w.puck.getPosition().x, 0);
        boolean sound = Settings.soundOn;
        // On the overlay the centre tap toggles sound, (100, 0) resumes and (-100, 0) quits.
        d.tap(0, 0);
        assertEquals(!sound, Settings.soundOn);
        d.tap(100, 0);
        assertEquals(ScreenId.MATCH, d.screen());
        MatchTest.shoot(d, w, 1);
        MatchTest.untilDrop(d, w);

        d.back();
        // One frame lets the back key take effect before the screen is read.
        d.frames(1);
        assertEquals(ScreenId.PAUSE, d.screen());
        d.frames(30);
        d.back();
        d.frames(1);
        assertEquals(ScreenId.MATCH, d.screen());

        d.controller.pause();
        d.frames(1);
        assertEquals(ScreenId.PAUSE, d.screen());
        // The default is the old value, so the check fails unless pausing wrote the flipped
        // setting.
        assertEquals(!sound, d.activity.getSharedPreferences("hockeySettings", Context.MODE_PRIVATE)
                .getBoolean("soundOn", sound));
        d.controller.resume();
        d.frames(30);
        d.tap(-100, 0);
        // Quitting leaves PAUSE at once but reaches the main menu only some frames later.
        assertFalse(d.screen() == ScreenId.PAUSE);
        d.until(ScreenId.MAIN_MENU);
    }
}
