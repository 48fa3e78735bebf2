/*
 * Plays a two-player match to the game-over overlay and checks its play again, quit and share
 * buttons and the back key. The share path writes a PNG and opens a chooser, and a shown
 * interstitial must be loaded again after it closes. Each test gets a fresh driver at the main
 * menu from the field initialiser. startMatch must run before playToGameOver, which reads the
 * match screen that startMatch stores.
 */
package com.bravilin.gloryhockey.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.physics.PuckState;
import com.bravilin.gloryhockey.physics.RinkWorld;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    private final GameDriver driver = GameDriver.atMainMenu();
    private MatchScreen match;

    private void startMatch() {
        // (40, -92) is the main menu's two-player button.
        driver.tap(40, -92);
        driver.until(ScreenId.MATCH);
        // Once the match id is reported, the match screen is the input processor.
        match = (MatchScreen) Gdx.input.processor;
    }

    /** Scores for the top side whenever the puck is in play until the game-over overlay is up. */
    private void playToGameOver() {
        for (int i = 0; i < 3000 && driver.screen() != ScreenId.GAME_OVER; i++) {
            if (match.gameWorld.puckState == PuckState.IN_PLAY) {
                // boardY + 1 puts the puck past the top board line, so each drop ends in a goal.
                // The loop stops after 3000 frames, and until() then fails if the overlay never
                // came.
                match.gameWorld.puck.placeAt(RinkWorld.boardY + 1);
            }
            driver.frames(1);
        }
        driver.until(ScreenId.GAME_OVER);
        // These frames let the overlay settle before its buttons are tapped.
        driver.frames(60);
    }

    private void gameOver() {
        startMatch();
        playToGameOver();
    }

    private static Field field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own runtime class, not at its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void sevenGoalsEndTheMatchAndPlayAgainStartsANewRound() {
        gameOver();
        // Seven goals complete the bottom score.
        assertTrue(match.bottomScore.isComplete());
        // (100, 0) is play again. The match first shows its menu state, moves to the replay state
        // once the puck is dropped, and starts from a reset score.
        driver.tap(100, 0);
        driver.until(ScreenId.MATCH);
        assertSame(match.menuState, match.state);
        for (int i = 0; i < 500 && match.gameWorld.puckState != PuckState.IN_PLAY; i++) {
            driver.frames(1);
        }
        assertSame(match.replayState, match.state);
        assertFalse(match.bottomScore.isComplete());
    }

    @Test
    public void shareShowsTheStorageMessageOrWritesTheScreenAsPngAndOpensTheChooser() throws Exception {
        gameOver();
        File png = new File(HockeyGame.platform.getScreenshotPath());
        // With storage removed, share only shows the toast: no activity starts and no file is
        // written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        driver.tap(0, 0);
        driver.frames(10);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The external storage is not available"));
        assertNull(shadowOf(driver.activity).getNextStartedActivity());
        assertFalse(png.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        driver.tap(0, 0);
        driver.frames(10);
        byte[] bytes = Files.readAllBytes(png.toPath());
        // The first eight bytes are the standard PNG signature.
        assertArrayEquals(new byte[] {-119, 'P', 'N', 'G', 13, 10, 26, 10}, Arrays.copyOf(bytes, 8));
        BufferedImage image = ImageIO.read(png);
        assertEquals(Gdx.graphics.getWidth(), image.getWidth());
        assertEquals(Gdx.graphics.getHeight(), image.getHeight());
        // Once the file is written, a progress dialog is showing and one chooser wraps an
        // ACTION_SEND of type image/png whose stream is the file's Uri; no second activity
        // follows.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent chooser = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(shadowOf(driver.activity).getNextStartedActivity());
    }

    @Test
    public void quitReturnsToTheMainMenu() {
        gameOver();
        // (-100, 0) is the quit button.
        driver.tap(-100, 0);
        driver.until(ScreenId.MAIN_MENU);
        assertTrue(Gdx.input.processor instanceof MainMenuScreen);
    }

    @Test
    public void backKeyReturnsToTheMainMenu() {
        gameOver();
        driver.back();
        driver.until(ScreenId.MAIN_MENU);
        assertTrue(Gdx.input.processor instanceof MainMenuScreen);
    }

    @Test
    public void aShownInterstitialIsRequestedAgainAfterItCloses() throws Exception {
        startMatch();
        // The platform's private ad, and the listener it set on it, are read so that the original
        // reload still runs inside the counting listener.
        final InterstitialAd ad = (InterstitialAd) field(HockeyGame.platform, "ad").get(HockeyGame.platform);
        final AdListener reload = (AdListener) field(ad, "listener").get(ad);
        final int[] closed = {0};
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
                reload.onAdClosed();
            }
        });
        // A draw of 0 means the overlay does not skip the interstitial.
        Object overlay = field(match, "modeScreen").get(match);
        field(overlay, "random").set(overlay, new Random() {
            @Override
            public float nextFloat() {
                return 0;
            }
        });
        // Reaching game over shows the ad; afterwards the count shows it closed once, and it is
        // loaded again.
        playToGameOver();
        assertEquals(1, closed[0]);
        assertTrue(ad.isLoaded());
    }
}
