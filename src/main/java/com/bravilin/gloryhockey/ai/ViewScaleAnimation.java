package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.c.Geometry;

/**
 * Grows a button from zero to full size over 7 frames.
 */
public final class ViewScaleAnimation extends Animation {
    private Button view;

    @Override
    public final void reset() {
        super.reset();
        this.view.setScale(0.0f, 0.0f);
    }

    public ViewScaleAnimation(Button view) {
        this.view = view;
    }

    @Override
    protected final void step() {
        if (this.playing) {
            float f = Geometry.normalizedProgress(this.frame, 7, 0);
            this.view.setScale(f, f);
            // Stops once the progress value reaches 1.
            if (f >= 1.0f) {
                this.playing = false;
            }
        }
    }
}
