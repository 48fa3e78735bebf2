/*
 * Drives the game from the main menu to the options screen and checks a theme change, the sound
 * toggle and both ways back. atOptions gives each test the same start, and frame reads a button's
 * private frame field by reflection to show which image it draws. The theme test expects the new
 * theme to apply only after some frames, expects the sound tap to flip the pause overlay's button
 * as well, and expects both values to hold after the activity is recreated.
 */
package com.bravilin.gloryhockey.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.button.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private static GameDriver atOptions() {
        GameDriver d = GameDriver.atMainMenu();
        // This tap is the options entry on the main menu, since it leads to the OPTIONS screen.
        d.tap(40, -172);
        d.until(ScreenId.OPTIONS);
        return d;
    }

    /**
     * The tests below expect frame 1 while sound is on and 0 while it is off.
     */
    private static int frame(Button button) throws Exception {
        Field field = Button.class.getDeclaredField("frame");
        field.setAccessible(true);
        return field.getInt(button);
    }

    /** A theme button swaps the board, then the theme, which survives a restart; sound toggles with the pause overlay's button; back returns. */
    @Test
    public void themeAndSoundAreSetAndKept() throws Exception {
        GameDriver d = atOptions();
        Theme old = HockeyGame.theme;
        // Picks whichever of BLUE and GREEN is not current, so the tap always changes the theme;
        // BLUE's button is at y 68 and GREEN's at -12.
        Theme next = old == Theme.BLUE ? Theme.GREEN : Theme.BLUE;
        d.tap(40, next == Theme.BLUE ? 68 : -12);
        d.frames(5);
        // After 5 frames the old theme still holds; by 105 frames the new one is set on both
        // HockeyGame and the board.
        assertEquals(old, HockeyGame.theme);
        d.frames(100);
        assertEquals(next, HockeyGame.theme);
        assertEquals(next, ((GameScreen) Gdx.input.processor).getBoard().theme);

        // The match's pause overlay already exists here, and the options sound tap must update its
        // button too.
        PauseScreen pause = ((GameScreen) Gdx.input.processor).game.match.pauseScreen;
        boolean sound = Settings.soundOn;
        assertEquals(sound ? 1 : 0, frame(pause.soundButton));
        d.tap(40, -252);
        assertEquals(!sound, Settings.soundOn);
        assertEquals(sound ? 0 : 1, frame(pause.soundButton));

        d.tap(-200, -252);
        d.until(ScreenId.MAIN_MENU);
        assertTrue(Gdx.input.processor instanceof MainMenuScreen);
        // Rebuilds the activity, so the next two asserts check that theme and sound outlive a
        // restart.
        d.controller.recreate();
        assertEquals(next, HockeyGame.theme);
        assertEquals(!sound, Settings.soundOn);
    }

    /** The back key on the options screen returns to the main menu. */
    @Test
    public void backKeyReturnsToTheMenu() {
        GameDriver d = atOptions();
        d.back();
        // The back key passes through LOADING before the main menu.
        d.until(ScreenId.LOADING);
        d.until(ScreenId.MAIN_MENU);
        assertTrue(Gdx.input.processor instanceof MainMenuScreen);
    }
}
