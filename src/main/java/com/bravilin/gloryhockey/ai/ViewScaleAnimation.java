/*
 * Scales a button up from zero on both axes, ending when progress reaches 1.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.c.Geometry;

public final class ViewScaleAnimation extends Animation {
    private Button button;

    @Override
    public final void reset() {
        super.reset();
        // The button stays hidden until the first step.
        this.button.setScale(0.0f, 0.0f);
    }

    public ViewScaleAnimation(Button button) {
        this.button = button;
    }

    @Override
    protected final void step() {
        if (this.playing) {
            float progress = Geometry.normalizedProgress(this.frame, 7, 0);
            this.button.setScale(progress, progress);
            // The scale is left at the final progress value, which is 1 or more.
            if (progress >= 1.0f) {
                this.playing = false;
            }
        }
    }
}
