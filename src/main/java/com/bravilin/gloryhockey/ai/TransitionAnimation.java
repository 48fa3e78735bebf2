package com.bravilin.gloryhockey.ai;

import com.badlogic.gdx.graphics.Color;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.screens.GameScreen;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

/**
 * Blends the screen's clear color while an inner board transition runs. When the transition ends,
 * it switches the theme and board.
 */
public final class TransitionAnimation extends Animation {
    public int duration;
    public Color fromColor;
    public GameScreen screen;
    public Color toColor;
    public PairAnimation inner;
    public Theme nextTheme;
    private Color currentColor;

    @Override
    public final void reset() {
        super.reset();
        this.inner.reset();
    }

    public TransitionAnimation(GameScreen screen) {
        this.screen = screen;
        // This holds the screen's clear color object itself, so lerping it changes the screen's
        // background directly.
        this.currentColor = screen.getClearColor();
        this.inner = new PairAnimation(null, null);
    }

    @Override
    protected final void step() {
        this.inner.update();
        // The color lerp follows duration, but completion follows the inner animation. A duration
        // of 0 would divide by zero.
        ScreenshotWriter.lerpColor(this.currentColor, this.fromColor, this.toColor, (float) this.frame / this.duration);
        if (this.inner.isFinished()) {
            this.playing = false;
            this.currentColor.set(this.toColor);
            // The left group becomes the new board.
            HockeyGame.theme = this.nextTheme;
            this.screen.setBoard(this.inner.leftGroup);
        }
    }
}
