/*
 * Drives a FrameButton's touch handlers directly with points in its own units, and counts how
 * often a sound object is played to see which clicks make a sound.
 */
package com.bravilin.gloryhockey.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonTest {
    /** Counts the plays of a real sound file. */
    private static final class Clicks extends Sound {
        int plays;

        Clicks() {
            super(Gdx.files.internal("sound/back.wav"));
        }

        /**
         * Only play() is overridden, so the real file is loaded but each play is just counted.
         */
        @Override
        public void play() {
            plays++;
        }
    }

    private static Vector3 at(float x, float y) {
        Vector3 point = new Vector3();
        point.set(x, y, 0);
        return point;
    }

    /** Presses, pointers, release outside, the frame wrap and which buttons click with sound on or off. */
    @Test
    public void touchRulesAndInvertedSound() {
        new GameDriver();
        Clicks clicks = new Clicks();
        Sprite icon = Assets.soundOnMediumIcon;
        // A sound toggle: inverted sound, two frames, 70 x 70 at (0, 0).
        Button toggle = new FrameButton(ButtonStyle.MEDIUM, new Sprite[] {icon, icon}, 1, clicks);
        Settings.soundOn = true;
        // The button is 70 wide and centred on the origin, so x 36 misses while the corner (35,
        // -35) still hits and claims pointer 2.
        assertFalse(toggle.onTouchDown(at(36, 0), 0));
        assertEquals(-1, toggle.pointer);
        assertTrue(toggle.onTouchDown(at(35, -35), 2));
        // A release from another pointer is ignored, and the press stays owned by pointer 2.
        assertFalse(toggle.onTouchUp(at(0, 0), 1));
        assertEquals(2, toggle.pointer);
        // Releasing the owning pointer outside the button clears the press without a click, so the
        // frame stays at the starting 1.
        assertFalse(toggle.onTouchUp(at(0, 40), 2));
        assertEquals(-1, toggle.pointer);
        assertEquals(1, toggle.frame);

        toggle.onTouchDown(at(0, 0), 0);
        // A full click inside moves to the next frame; with two frames, 1 wraps to 0.
        assertTrue(toggle.onTouchUp(at(0, 0), 0));
        assertEquals(0, toggle.frame);
        // With the inverted toggle no sound plays while Settings.soundOn is true, and one plays
        // once it is false.
        assertEquals(0, clicks.plays);
        Settings.soundOn = false;
        toggle.onTouchDown(at(0, 0), 0);
        assertTrue(toggle.onTouchUp(at(0, 0), 0));
        assertEquals(1, toggle.frame);
        assertEquals(1, clicks.plays);

        Button plain = new FrameButton(0, 0, ButtonStyle.SMALL, icon, clicks);
        plain.onTouchDown(at(0, 0), 0);
        plain.onTouchUp(at(0, 0), 0);
        // A plain button does the opposite: it is silent with sound off and plays once with sound
        // on.
        assertEquals(1, clicks.plays);
        Settings.soundOn = true;
        plain.onTouchDown(at(0, 0), 0);
        plain.onTouchUp(at(0, 0), 0);
        assertEquals(2, clicks.plays);
    }
}
