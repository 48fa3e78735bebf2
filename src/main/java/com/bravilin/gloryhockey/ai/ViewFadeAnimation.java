package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.c.ScreenshotWriter;
import com.bravilin.gloryhockey.physics.RinkWorld;

/**
 * Pops the mallet parts in from zero scale with an elastic ease. The second group starts 5 frames
 * later, and its sound is timed to that start.
 */
public final class ViewFadeAnimation extends Animation {
    private RinkWorld rink;

    @Override
    public final void reset() {
        super.reset();
        // Zeroing every part's scale on reset hides them all until the first step runs.
        this.rink.malletWallA.setScale(0.0f);
        this.rink.malletWallBFilter.setScale(0.0f);
        this.rink.malletFilterB.setScale(0.0f);
        this.rink.malletFixture.setScale(0.0f);
        this.rink.malletWallB.setScale(0.0f);
        this.rink.malletFilterA.setScale(0.0f);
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
        this.rink.malletWallA.setScale(delayedScale);
        this.rink.malletWallBFilter.setScale(delayedScale);
        this.rink.malletFilterB.setScale(delayedScale);
        this.rink.malletFixture.setScale(scale);
        this.rink.malletWallB.setScale(scale);
        this.rink.malletFilterA.setScale(scale);
        // Past 35 frames, the 30-frame ease plus the 5-frame delay, every scale snaps to exactly 1
        // to remove any leftover overshoot.
        if (this.frame > 35) {
            this.rink.malletWallA.setScale(1.0f);
            this.rink.malletWallBFilter.setScale(1.0f);
            this.rink.malletFilterB.setScale(1.0f);
            this.rink.malletFixture.setScale(1.0f);
            this.rink.malletWallB.setScale(1.0f);
            this.rink.malletFilterA.setScale(1.0f);
            this.playing = false;
        }
    }
}
