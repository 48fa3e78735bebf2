/*
 * Pops the mallet and opponent sprite sets in from zero scale with elasticEase over 30 frames, the
 * mallet set passing 5 where the other passes 0. paddlePopSound plays on reset and again at frame
 * 5, once for each set.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.c.ScreenshotWriter;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class ViewFadeAnimation extends Animation {
    private RinkWorld rink;

    @Override
    public final void reset() {
        super.reset();
        // Zero scale hides all six sprites before the first step.
        this.rink.malletOuter.setScale(0.0f);
        this.rink.malletInner.setScale(0.0f);
        this.rink.malletShadow.setScale(0.0f);
        this.rink.opponentOuter.setScale(0.0f);
        this.rink.opponentInner.setScale(0.0f);
        this.rink.opponentShadow.setScale(0.0f);
        if (Settings.soundOn) {
            Assets.paddlePopSound.play();
        }
    }

    public ViewFadeAnimation(RinkWorld rink) {
        this.rink = rink;
    }

    @Override
    protected final void step() {
        float scale = ScreenshotWriter.elasticEase(this.frame, 30, 0, 2);
        float delayedScale = ScreenshotWriter.elasticEase(this.frame, 30, 5, 2);
        if (this.frame == 5 && Settings.soundOn) {
            Assets.paddlePopSound.play();
        }
        // Outer, inner and shadow share one value, so each set scales as a unit.
        this.rink.malletOuter.setScale(delayedScale);
        this.rink.malletInner.setScale(delayedScale);
        this.rink.malletShadow.setScale(delayedScale);
        this.rink.opponentOuter.setScale(scale);
        this.rink.opponentInner.setScale(scale);
        this.rink.opponentShadow.setScale(scale);
        // 35 is the 30-frame ease plus that 5; every sprite is then snapped to exactly 1.
        if (this.frame > 35) {
            this.rink.malletOuter.setScale(1.0f);
            this.rink.malletInner.setScale(1.0f);
            this.rink.malletShadow.setScale(1.0f);
            this.rink.opponentOuter.setScale(1.0f);
            this.rink.opponentInner.setScale(1.0f);
            this.rink.opponentShadow.setScale(1.0f);
            this.playing = false;
        }
    }
}
