/*
 * Rotates a FrameButton in periodic bursts. Phase 0 waits 120 frames, then phase 1 swings the
 * rotation out to amplitude, back, out to minus amplitude and back, repeating. cycles counts the
 * entry into phase 1 and each finished swing; past 6 it calls reset, returning to the 120-frame
 * wait with rotation 0.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.button.FrameButton;
import com.bravilin.gloryhockey.c.Geometry;

public final class WobbleAnimation extends Animation {
    private final float amplitude;
    private int phase;
    private int cycles;
    private FrameButton target;

    @Override
    public final void reset() {
        super.reset();
        this.phase = 0;
        this.target.rotation = 0.0f;
        this.cycles = 0;
    }

    public WobbleAnimation(FrameButton button, float amplitude) {
        this.target = button;
        this.amplitude = amplitude;
    }

    @Override
    protected final void step() {
        float progress;
        switch (this.phase) {
            case 0:
                if (this.frame >= 120) {
                    this.phase = 1;
                    // Zeroed so phase 1 measures from its own start; update then makes it 1 before
                    // the next step.
                    this.frame = 0;
                    this.cycles++;
                    return;
                }
                return;
            case 1:
                progress = Geometry.normalizedProgress(this.frame, 10, 0);
                if (progress <= 0.25f) {
                    // For example, progress 0.125 gives half the amplitude, and 0.625 gives minus
                    // half.
                    this.target.rotation = (progress / 0.25f) * this.amplitude;
                    return;
                } else if (progress <= 0.5f) {
                    this.target.rotation = ((0.5f - progress) / 0.25f) * this.amplitude;
                    return;
                } else if (progress <= 0.75f) {
                    this.target.rotation = ((progress - 0.5f) / 0.25f) * (-this.amplitude);
                    return;
                } else if (progress < 1.0f) {
                    this.target.rotation = ((1.0f - progress) / 0.25f) * (-this.amplitude);
                    return;
                } else {
                    this.frame = 0;
                    this.cycles++;
                    // Entering phase 1 makes cycles 1, so six full swings run before the idle
                    // wait.
                    if (this.cycles > 6) {
                        reset();
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }
}
