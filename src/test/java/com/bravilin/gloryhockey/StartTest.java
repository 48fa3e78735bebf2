/*
 * Starts the app, expects the intro screen first and the main menu later, then checks that the
 * first run stored a theme name in the "hockeySettings" preferences.
 */
package com.bravilin.gloryhockey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.bravilin.gloryhockey.screens.ScreenId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void introLeadsToTheMainMenuAndTheFirstRunSavesATheme() {
        GameDriver driver = new GameDriver();
        assertEquals(ScreenId.INTRO, driver.screen());
        driver.until(ScreenId.MAIN_MENU);
        String saved = driver.activity.getSharedPreferences("hockeySettings", Context.MODE_PRIVATE).getString("theme", null);
        assertNotNull(saved);
        // The stored name must parse back to the theme the game is using.
        assertEquals(HockeyGame.theme, Theme.valueOf(saved));
    }
}
