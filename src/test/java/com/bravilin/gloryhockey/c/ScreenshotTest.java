/*
 * Starts the app, sets a clear colour, saves a screenshot and decodes the written PNG to check its
 * size and every pixel.
 */
package com.bravilin.gloryhockey.c;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.bravilin.gloryhockey.GameDriver;
import com.bravilin.gloryhockey.HockeyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {
    /** The saved PNG has the screen's size and every row holds the read pixels (the GL stand-in gives one colour). */
    @Test
    public void savedScreenshotDecodesToTheScreen() throws Exception {
        new GameDriver();
        Gdx.gl.glClearColor(0.2f, 0.4f, 0.6f, 1);
        ScreenshotWriter.saveScreenshot();
        // The PNG is read back from the path the platform reports for screenshots.
        BufferedImage image = ImageIO.read(new File(HockeyGame.platform.getScreenshotPath()));
        assertEquals(Gdx.graphics.getWidth(), image.getWidth());
        assertEquals(Gdx.graphics.getHeight(), image.getHeight());
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // The clear colour 0.2, 0.4, 0.6, 1 times 255 gives 0x33, 0x66, 0x99 with alpha
                // 0xff, which is ARGB 0xff336699.
                assertEquals(0xff336699, image.getRGB(x, y));
            }
        }
    }
}
