/*
 * Sets up shared rendering state, preferences, theme and screens, then shows the intro screen. The
 * static cameras, batch, shape renderer, scale, worldHeight and theme are null or zero until
 * create runs, and other code reads them through the class. setScreen reports each screen to the
 * platform bridge and makes it the input processor, while pause and dispose save settings and free
 * the renderers.
 */
package com.bravilin.gloryhockey;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.screens.GameScreen;
import com.bravilin.gloryhockey.screens.IntroScreen;
import com.bravilin.gloryhockey.screens.MatchScreen;

import java.util.Random;

public final class HockeyGame extends Game
{
    /**
     * The constructor sets this and setScreen dereferences it, so it must not be null.
     */
    public static PlatformBridge platform = null;
    public static OrthographicCamera pixelCamera;
    public static OrthographicCamera uiCamera;
    public static SpriteBatch batch;
    public static ShapeRenderer shapeRenderer;
    public static float worldHeight;
    public static float scale;
    public static Theme theme;
    public MatchScreen match;

    public HockeyGame(final PlatformBridge platform) {
        HockeyGame.platform = platform;
    }

    @Override
    public final void create() {
        // The UI world is 480 units wide and its height follows the screen's aspect ratio, so a
        // 1080 by 1920 screen gives 480 / 1080 * 1920, about 853.3 units.
        worldHeight = 480.0f / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        (HockeyGame.uiCamera = new OrthographicCamera(480.0f, HockeyGame.worldHeight)).position.set(0.0f, 0.0f, 0.0f);
        HockeyGame.uiCamera.update();
        (HockeyGame.pixelCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight())).position.set(0.0f, 0.0f, 0.0f);
        HockeyGame.pixelCamera.update();
        // Pixels per UI unit: 2.25 on a screen 1080 pixels wide.
        HockeyGame.scale = HockeyGame.pixelCamera.viewportWidth / 480.0f;
        (HockeyGame.batch = new SpriteBatch()).setProjectionMatrix(HockeyGame.uiCamera.combined);
        (HockeyGame.shapeRenderer = new ShapeRenderer()).setProjectionMatrix(HockeyGame.uiCamera.combined);
        Settings.prefs = Gdx.app.getPreferences("hockeySettings");
        Settings.soundOn = Settings.prefs.getBoolean("soundOn");
        // With no saved theme a random one is picked and savePrefs on the next line stores it; a
        // stored name that is not a Theme constant makes valueOf throw IllegalArgumentException.
        HockeyGame.theme = Theme.valueOf(Settings.prefs.getString("theme", Theme.values()[new Random().nextInt(Theme.values().length)].name()));
        Settings.savePrefs();
        Assets.loadAssets();
        ButtonStyle.loadTextures();
        Assets.loadRectangleShape(true);
        this.match = new MatchScreen(this);
        Assets.loadRectangleShape(false);
        this.setScreen(new IntroScreen(this));
    }

    @Override
    public final void pause() {
        super.pause();
        Settings.savePrefs();
    }

    @Override
    public final void dispose() {
        super.dispose();
        // The fields are nulled after disposal, so a second dispose call skips them.
        if (HockeyGame.shapeRenderer != null) {
            HockeyGame.shapeRenderer.dispose();
            HockeyGame.shapeRenderer = null;
        }
        if (HockeyGame.batch != null) {
            HockeyGame.batch.dispose();
            HockeyGame.batch = null;
        }
        Assets.dispose();
    }

    public final void setScreen(final GameScreen screen) {
        // Assigns the field directly rather than going through Game.setScreen, so no hide, show or
        // resize calls are made on the screens here.
        super.screen = screen;
        if (super.screen != null) {
            Gdx.graphics.getWidth();
            Gdx.graphics.getHeight();
        }
        HockeyGame.platform.setState(screen.screenId);
        Gdx.input.setInputProcessor(screen);
    }

    // copies the color's RGB into the shape renderer's color with the given alpha
    public static void setShapeColor(final Color color, final float alpha) {
        final Color shapeColor = HockeyGame.shapeRenderer.color;
        shapeColor.r = color.r;
        shapeColor.g = color.g;
        shapeColor.b = color.b;
        shapeColor.a = alpha;
        shapeColor.clamp();
    }
}
