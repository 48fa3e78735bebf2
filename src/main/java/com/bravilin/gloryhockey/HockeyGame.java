package com.bravilin.gloryhockey;

import com.badlogic.gdx.g;
import com.badlogic.gdx.h;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.s;
import com.bravilin.gloryhockey.button.ButtonStyle;
import com.bravilin.gloryhockey.screens.GameScreen;
import com.bravilin.gloryhockey.screens.IntroScreen;
import com.bravilin.gloryhockey.screens.MatchScreen;

import java.util.Random;

/**
 * Holds the app-wide cameras, renderers, scale and theme as statics so screens can reach them
 * without a game reference.
 */
public final class HockeyGame extends g
{
    public static PlatformBridge currentScreen = null;
    public static OrthographicCamera worldCamera;
    public static OrthographicCamera uiCamera;
    public static SpriteBatch batch;
    public static ShapeRenderer shapeRenderer;
    public static float worldHeight;
    public static float scale;
    public static Theme theme;
    public MatchScreen menu;

    public HockeyGame(final PlatformBridge currentScreen) {
        HockeyGame.currentScreen = currentScreen;
    }

    @Override
    public final void a() {
        // Fixes the world width at 480 units and scales height by the screen's aspect ratio, so
        // 800 by 480 pixels gives a height of 288.
        worldHeight = 480.0f / h.b.a() * h.b.b();
        (HockeyGame.uiCamera = new OrthographicCamera(480.0f, HockeyGame.worldHeight)).position.set(0.0f, 0.0f, 0.0f);
        HockeyGame.uiCamera.update();
        (HockeyGame.worldCamera = new OrthographicCamera((float)h.b.a(), (float)h.b.b())).position.set(0.0f, 0.0f, 0.0f);
        HockeyGame.worldCamera.update();
        // Ratio of the pixel camera's size to the 480-unit width, used to convert between pixels
        // and world units.
        HockeyGame.scale = HockeyGame.worldCamera.viewportWidth / 480.0f;
        (HockeyGame.batch = new SpriteBatch()).setProjectionMatrix(HockeyGame.uiCamera.combined);
        (HockeyGame.shapeRenderer = new ShapeRenderer()).setProjectionMatrix(HockeyGame.uiCamera.combined);
        // Preferences must load before the theme is read below, and savePrefs needs both prefs and
        // theme set.
        Settings.prefs = h.a.a("hockeySettings");
        Settings.soundOn = Settings.prefs.a("soundOn");
        // On first run no theme is stored, so a random one is picked and then saved right away.
        HockeyGame.theme = Theme.valueOf(Settings.prefs.b("theme", Theme.values()[new Random().nextInt(Theme.values().length)].name()));
        Settings.savePrefs();
        Assets.loadAssets();
        ButtonStyle.loadTextures();
        // Rectangle shapes are switched on only while the match screen is built, then switched off
        // again.
        Assets.loadRectangleShape(true);
        this.menu = new MatchScreen(this);
        Assets.loadRectangleShape(false);
        this.setScreen(new IntroScreen(this));
    }

    @Override
    public final void d() {
        // Saves settings whenever the app pauses, so a toggle is kept even if the process is
        // killed later.
        super.d();
        Settings.savePrefs();
    }

    /**
     * Statics are nulled after disposal so a second call does not dispose them twice.
     */
    @Override
    public final void f() {
        super.f();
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

    /**
     * Swaps the current screen, reports its id to the platform bridge, then makes it the input
     * processor.
     */
    public final void setScreen(final GameScreen screen) {
        if (super.a != null) {
            final s hidden = super.a;
        }
        super.a = screen;
        if (super.a != null) {
            final s shown = super.a;
            final s resized = this.a;
            h.b.a();
            h.b.b();
        }
        // Throws if screen is null, even though the branch above allows it.
        HockeyGame.currentScreen.setState(screen.screenId);
        h.d.a(screen);
    }

    // copies the color's RGB into the shape renderer's color with the given alpha
    public static void setShapeColor(final Color color, final float alpha) {
        final ShapeRenderer renderer = HockeyGame.shapeRenderer;
        final float red = color.r;
        final float green = color.g;
        final float blue = color.b;
        final Color shapeColor = renderer.color;
        shapeColor.r = red;
        shapeColor.g = green;
        shapeColor.b = blue;
        shapeColor.a = alpha;
        shapeColor.clamp();
    }
}
