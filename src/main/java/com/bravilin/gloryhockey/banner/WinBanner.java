/*
 * Plays GOAL and then turns it into WIN. State 0 runs the 30-frame easing. State 1 holds GOAL with
 * shown true until frame passes 30. State 2 spends 20 frames blending the strip color from
 * highlight to gold while GOAL shrinks and WIN grows with an elastic ease. State 3 holds WIN for
 * 30 frames before playback ends. drawContent reads the same state to choose which texts to draw
 * and at what y scale.
 */
package com.bravilin.gloryhockey.banner;

import com.badlogic.gdx.graphics.Color;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.ai.EasingAnimation;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.c.ScreenshotWriter;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class WinBanner extends Banner {
    private int state;
    private float goalScaleY, winScaleY;
    /**
     * Working color, reset to highlight and blended in state 2, that is passed to the sprite each
     * time it changes.
     */
    private Color color;
    private EasingAnimation timer;

    public WinBanner(RinkWorld owner) {
        // Built with gold, but reset repaints the strip in the highlight color, so gold appears
        // only as the end of the state 2 blend.
        super(false, true, owner, Theme.colorGold, 80, 200, Assets.robotoLightFont, "WIN", 37.5f);
        this.color = new Color();
        this.timer = new EasingAnimation(sprite, 30, 1);
    }

    @Override
    public final void reset() {
        super.reset();
        timer.reset();
        color.set(HockeyGame.theme.highlight);
        sprite.setColor(color);
        state = 0;
        // GOAL starts at full height and WIN at zero; drawContent uses these only in state 2.
        goalScaleY = 1;
        winScaleY = 0;
    }

    /**
     * True once the GOAL-to-WIN change has started, including the final hold.
     */
    public final boolean isRevealed() {
        return state == 2 || state == 3;
    }

    @Override
    protected final void step() {
        switch (state) {
            case 0:
                timer.update();
                if (timer.isFinished()) {
                    frame = 0;
                    shown = true;
                    state = 1;
                }
                break;
            case 1:
                if (frame > 30) {
                    frame = 0;
                    state = 2;
                    // shown is false during the blend, so isActive is false until WIN is fully in
                    // place.
                    shown = false;
                }
                break;
            case 2:
                if (frame <= 20) {
                    // frame / 20f runs from 0 at the start to 1 at frame 20; at frame 10 it gives
                    // 0.5, halfway from highlight to gold.
                    ScreenshotWriter.lerpColor(color, HockeyGame.theme.highlight, Theme.colorGold, frame / 20f);
                    goalScaleY = 1 - Geometry.normalizedProgress(frame, 20, 0);
                    winScaleY = ScreenshotWriter.elasticEase(frame, 20, 0, 1);
                    sprite.setColor(color);
                } else {
                    frame = 0;
                    state = 3;
                    shown = true;
                }
                break;
            case 3:
                if (frame >= 30) playing = false;
                break;
        }
    }

    @Override
    public final void drawContent() {
        switch (state) {
            case 0:
            case 1:
                // GOAL keeps its own 50.25 offset and follows the sprite's y scale until the
                // change begins.
                drawText("GOAL", 50.25f, sprite.getScaleY());
                break;
            case 2:
                drawText("GOAL", 50.25f, goalScaleY);
                // Both labels are drawn at the same spot, so GOAL shrinking and WIN growing read
                // as one label turning into the other.
                drawText("WIN", labelOffset, winScaleY);
                break;
            case 3:
                drawLabel();
        }
    }
}
