/*
 * Plays a GOAL announcement in three phases: the 30-frame easing on the sprite, a 30-frame hold
 * with shown true, then a color flash that ends playback. frame is zeroed at each phase change, so
 * each phase counts from zero.
 */
package com.bravilin.gloryhockey.banner;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.ai.ColorFadeAnimation;
import com.bravilin.gloryhockey.ai.EasingAnimation;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class GoalBanner extends Banner {
    private int phase;
    private EasingAnimation slideTimer;
    private ColorFadeAnimation flashTimer;

    public GoalBanner(RinkWorld owner) {
        super(false, false, owner, HockeyGame.theme.highlight, 80, 200, Assets.robotoLightFont, "GOAL", 50.25f);
        slideTimer = new EasingAnimation(sprite, 30, 1);
        this.flashTimer = new ColorFadeAnimation(sprite, true);
    }

    @Override
    public final void reset() {
        super.reset();
        // Restores the highlight tint on each reset before the phases start again.
        setTint(HockeyGame.theme.highlight);
        slideTimer.reset();
        phase = 0;
    }

    @Override
    protected final void drawContent() {
        drawLabel();
    }

    @Override
    protected final void step() {
        switch (phase) {
            case 0:
                slideTimer.update();
                if (slideTimer.isFinished()) {
                    phase = 1;
                    shown = true;
                    frame = 0;
                }
                break;
            case 1:
                // frame was zeroed when phase 1 began, so the hold lasts until frame reaches
                // exactly 30.
                if (frame == 30) {
                    phase = 2;
                    flashTimer.reset();
                    // shown is cleared during the flash, so isActive reports false while it runs.
                    shown = false;
                    frame = 0;
                }
                break;
            case 2:
                flashTimer.update();
                if (flashTimer.isFinished()) playing = false;
                break;
        }
    }
}
