/*
 * Builds the rink border: both posts grow vertically while the four walls align in from their
 * sides. Each step copies bounds onto the matching shadows so they track the moving pieces. A
 * sound plays on frame 0 when sound is enabled.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class SlideAnimation extends Animation {
    /**
     * Truncated to an int; for example, wallSpeed 2 gives 20 / 2 × 3.5 = 35.
     */
    private static final int SLIDE_FRAMES = (int) (20.0f / RinkWorld.wallSpeed * 3.5f);
    public RinkWorld rink;

    public SlideAnimation(RinkWorld rink) {
        this.rink = rink;
    }

    @Override
    protected final void step() {
        // There is no reset override, so this frame check marks the start.
        if (this.frame == 0 && Settings.soundOn) {
            Assets.borderWhooshSound.play();
        }
        this.rink.postLeft.setScale(1.0f, Geometry.normalizedProgress(this.frame, 20, 0));
        this.rink.postRight.setScale(1.0f, Geometry.normalizedProgress(this.frame, 20, 0));
        this.rink.wallTopLeft.alignLeft(Geometry.normalizedProgress(this.frame, SLIDE_FRAMES, 20));
        this.rink.wallBottomLeft.alignLeft(Geometry.normalizedProgress(this.frame, SLIDE_FRAMES, 20));
        this.rink.wallTopRight.alignRight(Geometry.normalizedProgress(this.frame, SLIDE_FRAMES, 20));
        this.rink.wallBottomRight.alignRight(Geometry.normalizedProgress(this.frame, SLIDE_FRAMES, 20));
        // Copied after the posts and walls move, so the shadows match this frame's positions.
        this.rink.postLeftShadow.copyBoundsFrom(this.rink.postLeft);
        this.rink.postRightShadow.copyBoundsFrom(this.rink.postRight);
        this.rink.wallTopLeftShadow.copyBoundsFrom(this.rink.wallTopLeft);
        this.rink.wallBottomLeftShadow.copyBoundsFrom(this.rink.wallBottomLeft);
        this.rink.wallTopRightShadow.copyBoundsFrom(this.rink.wallTopRight);
        this.rink.wallBottomRightShadow.copyBoundsFrom(this.rink.wallBottomRight);
        // With SLIDE_FRAMES 35, the last step runs at frame 56.
        if (this.frame > SLIDE_FRAMES + 20) {
            this.playing = false;
        }
    }
}
