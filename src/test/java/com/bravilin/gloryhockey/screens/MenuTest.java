/*
 * Taps through the main menu and the level select and checks which screen each button opens.
 * Rating falls back from the store link to the web link and then to a toast. It also checks which
 * mallets and difficulty a new match gets.
 */
package com.bravilin.gloryhockey.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.mallet.ai.AiMallet;
import com.bravilin.gloryhockey.mallet.ai.Difficulty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static MatchScreen match() {
        // The match is taken from the game that owns the current screen.
        return ((GameScreen) Gdx.input.processor).game.match;
    }

    /** Single player, options and two players open their screens; rate tries the market, the web, then a toast. */
    @Test
    public void mainMenuButtons() {
        GameDriver d = GameDriver.atMainMenu();
        d.tap(40, -12);
        d.until(ScreenId.LEVEL_SELECT);
        assertTrue(Gdx.input.processor instanceof LevelSelectScreen);
        // (-200, -252) is the back button on both sub screens.
        d.tap(-200, -252);
        d.until(ScreenId.MAIN_MENU);
        d.tap(40, -172);
        d.until(ScreenId.OPTIONS);
        assertTrue(Gdx.input.processor instanceof OptionsScreen);
        d.tap(-200, -252);
        d.until(ScreenId.MAIN_MENU);

        String id = "details?id=" + d.activity.getPackageName();
        ShadowActivity activity = shadowOf(d.activity);
        // With activity checks on, starting an intent that no activity resolves fails, so the
        // first rate tap finds no app and shows the toast.
        shadowOf(d.activity.getApplication()).checkActivities(true);
        d.tap(40, -252);
        assertNull(activity.getNextStartedActivity());
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
        // Once only the web link resolves, rate opens it; once the market link also resolves, that
        // one is taken first.
        resolvable(d, "http://play.google.com/store/apps/" + id);
        d.tap(40, -252);
        assertEquals("http://play.google.com/store/apps/" + id, activity.getNextStartedActivity().getDataString());
        resolvable(d, "market://" + id);
        d.tap(40, -252);
        assertEquals("market://" + id, activity.getNextStartedActivity().getDataString());
        // Rating never leaves the main menu.
        assertEquals(ScreenId.MAIN_MENU, d.screen());

        d.tap(40, -92);
        d.until(ScreenId.MATCH);
        MatchScreen m = match();
        assertEquals(2, m.touchDispatcher.mallets.size());
        // In a two-player match the top mallet comes first in the touch list and the bottom one
        // second, and no difficulty is set.
        assertEquals(1, m.touchDispatcher.mallets.get(0).side);
        assertEquals(-1, m.touchDispatcher.mallets.get(1).side);
        assertTrue(m.aiMallets.mallets.isEmpty());
        assertNull(m.gameState.difficulty);
    }

    private static void resolvable(GameDriver d, String uri) {
        // Registers a view activity for exactly this URI, so Robolectric's package manager
        // resolves it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(d.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /** Back leaves the level select; easy, normal and hard each start a match against that AI level. */
    @Test
    public void levelSelectStartsEachAiLevel() {
        GameDriver d = GameDriver.atMainMenu();
        d.tap(40, -12);
        d.until(ScreenId.LEVEL_SELECT);
        d.tap(-200, -252);
        d.until(ScreenId.MAIN_MENU);
        assertTrue(Gdx.input.processor instanceof MainMenuScreen);
        // Each y on the level select starts the level at the same index.
        float[] ys = {-12, -92, -172};
        Difficulty[] levels = {Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD};
        for (int i = 0; i < 3; i++) {
            d.tap(40, -12);
            d.until(ScreenId.LEVEL_SELECT);
            d.tap(40, ys[i]);
            d.until(ScreenId.MATCH);
            MatchScreen m = match();
            assertEquals(levels[i], m.gameState.difficulty);
            assertEquals(1, m.aiMallets.mallets.size());
            assertEquals(levels[i], ((AiMallet) m.aiMallets.mallets.get(0)).difficulty);
            assertEquals(1, m.touchDispatcher.mallets.size());
            // The activity is torn down and a fresh one is started to get back to the main menu
            // for the next level.
            d.controller.pause().stop().destroy();
            d = GameDriver.atMainMenu();
        }
    }
}
