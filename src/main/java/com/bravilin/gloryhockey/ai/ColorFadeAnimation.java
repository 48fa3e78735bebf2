/*
 * Collapses a sprite to a thin horizontal line, optionally blending its color toward
 * Theme.colorTextLight, then shrinks the line sideways and restores the original color with scale
 * 1,1. reset must run first, since it captures the sprite's current scaleY and color, which both
 * phases work from. Phase 0 hands over to phase 1 by zeroing frame.
 */
package com.bravilin.gloryhockey.ai;

import com.badlogic.gdx.graphics.Color;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.c.BoundedSprite;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

public final class ColorFadeAnimation extends Animation {
    /**
     * At least 1, and larger when HockeyGame.scale is below 1; for example, scale 0.5 gives 2.
     */
    public static final float MIN_HEIGHT = Math.max(1.0f, 1.0f / HockeyGame.scale);
    public int phase;
    private float startScaleY;
    private Color baseColor = new Color();
    private Color currentColor = new Color();
    private BoundedSprite sprite;
    private final boolean fadeColor;

    @Override
    public final void reset() {
        super.reset();
        this.startScaleY = this.sprite.getScaleY();
        this.phase = 0;
        this.baseColor.set(this.sprite.getColor());
        this.currentColor.set(this.baseColor);
        this.sprite.setColor(this.currentColor);
    }

    public ColorFadeAnimation(BoundedSprite sprite, boolean fadeColor) {
        this.sprite = sprite;
        this.fadeColor = fadeColor;
    }

    @Override
    protected final void step() {
        float scale;
        switch (this.phase) {
            case 0:
                // Collapse vertically down to a thin line.
                scale = (1.0f - Geometry.normalizedProgress(this.frame, 10, 0)) * this.startScaleY;
                if (this.fadeColor) {
                    // The fraction reaches 1 once scale has fallen by two thirds: with startScaleY
                    // 1 and scale 1/3, (2/3 × 1.5) / 1 = 1.
                    ScreenshotWriter.lerpColor(this.currentColor, this.baseColor, Theme.colorTextLight, ((this.startScaleY - scale) * 1.5f) / this.startScaleY);
                }
                this.sprite.setScale(1.0f, scale);
                if (this.sprite.getHeight() < MIN_HEIGHT) {
                    this.currentColor.set(Theme.colorTextLight);
                    // The Y scale is MIN_HEIGHT divided by bounds.fullHeight, the same value phase
                    // 1 keeps using.
                    this.sprite.setScale(1.0f, MIN_HEIGHT / this.sprite.bounds.fullHeight);
                    this.phase = 1;
                    // After this step, update increments frame, so phase 1 first runs at frame 1.
                    this.frame = 0;
                }
                this.sprite.setColor(this.currentColor);
                return;
            case 1:
                // Shrink the line horizontally until it disappears.
                scale = 1.0f - Geometry.normalizedProgress(this.frame, 10, 3);
                this.sprite.setScale(scale, MIN_HEIGHT / this.sprite.bounds.fullHeight);
                if (this.sprite.getWidth() < 0.002f) {
                    this.sprite.setColor(this.baseColor);
                    // Restores scale 1,1, not the captured startScaleY.
                    this.sprite.setScale(1.0f, 1.0f);
                    this.playing = false;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
