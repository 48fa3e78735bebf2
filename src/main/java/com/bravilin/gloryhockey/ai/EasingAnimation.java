/*
 * Grows a sprite vertically from zero height with elasticEase, then pins it at full scale.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.c.BoundedSprite;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

public final class EasingAnimation extends Animation {
    private final int duration;
    private final int easing;
    private BoundedSprite target;

    @Override
    public final void reset() {
        super.reset();
        // The sprite stays hidden until the first step.
        this.target.setScale(1.0f, 0.0f);
    }

    public EasingAnimation(BoundedSprite sprite, int durationFrames, int easingType) {
        this.target = sprite;
        this.duration = durationFrames;
        this.easing = easingType;
    }

    @Override
    protected final void step() {
        // Frames 0 through duration are eased; for example, duration 10 eases frames 0 to 10 and
        // stops at frame 11 with scale 1,1.
        if (this.frame <= this.duration) {
            this.target.setScale(1.0f, ScreenshotWriter.elasticEase(this.frame, this.duration, 0, this.easing));
            return;
        }
        this.target.setScale(1.0f, 1.0f);
        this.playing = false;
    }
}
