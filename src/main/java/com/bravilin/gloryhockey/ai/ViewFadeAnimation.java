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
    private RinkWorld view;

    @Override
    public final void reset() {
        super.reset();
        // Zeroing every part's scale on reset hides them all until the first step runs.
        this.view.malletWallA.setScale(0.0f);
        this.view.malletWallBFilter.setScale(0.0f);
        this.view.malletFilterB.setScale(0.0f);
        this.view.malletFixture.setScale(0.0f);
        this.view.malletWallB.setScale(0.0f);
        this.view.malletFilterA.setScale(0.0f);
        if (Settings.soundOn) {
            Assets.paddlePopSound.play();
        }
    }

    public ViewFadeAnimation(RinkWorld rinkWorldView) {
        this.view = rinkWorldView;
    }

    @Override
    protected final void step() {
        float easeOutFunction = ScreenshotWriter.elasticEase(this.frame, 30, 0, 2);
        float easeOutFunction2 = ScreenshotWriter.elasticEase(this.frame, 30, 5, 2);
        if (this.frame == 5 && Settings.soundOn) {
            Assets.paddlePopSound.play();
        }
        this.view.malletWallA.setScale(easeOutFunction2);
        this.view.malletWallBFilter.setScale(easeOutFunction2);
        this.view.malletFilterB.setScale(easeOutFunction2);
        this.view.malletFixture.setScale(easeOutFunction);
        this.view.malletWallB.setScale(easeOutFunction);
        this.view.malletFilterA.setScale(easeOutFunction);
        // Past 35 frames, the 30-frame ease plus the 5-frame delay, every scale snaps to exactly 1
        // to remove any leftover overshoot.
        if (this.frame > 35) {
            this.view.malletWallA.setScale(1.0f);
            this.view.malletWallBFilter.setScale(1.0f);
            this.view.malletFilterB.setScale(1.0f);
            this.view.malletFixture.setScale(1.0f);
            this.view.malletWallB.setScale(1.0f);
            this.view.malletFilterA.setScale(1.0f);
            this.playing = false;
        }
    }
}
