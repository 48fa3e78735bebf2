/*
 * Holds per-character alphas for an outgoing and an incoming string, ramping the outgoing from 1
 * and the incoming from 0 with fillRamp; the public arrays are there for a renderer to read. reset
 * must run first, since it allocates the arrays sized to each string.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.c.ScreenshotWriter;

import java.util.Arrays;

public final class TextFadeAnimation extends Animation {
    private boolean toDone;
    public final String fromText;
    public float[] fromAlphas;
    public final String toText;
    public float[] toAlphas;
    private boolean fromDone;

    @Override
    public final void reset() {
        super.reset();
        if (this.fromText != null) {
            this.fromAlphas = new float[this.fromText.length()];
            Arrays.fill(this.fromAlphas, 1.0f);
            this.fromDone = this.fromText.length() == 0;
        } else {
            // A null string counts as done, and so does an empty one.
            this.fromDone = true;
        }
        if (this.toText != null) {
            this.toAlphas = new float[this.toText.length()];
            Arrays.fill(this.toAlphas, 0.0f);
            this.toDone = this.toText.length() == 0;
            return;
        }
        this.toDone = true;
    }

    public TextFadeAnimation(String fromText, String toText) {
        this.fromText = fromText;
        this.toText = toText;
    }

    @Override
    protected final void step() {
        if (!this.fromDone && ScreenshotWriter.fillRamp(this.fromAlphas, this.frame, true, 3, 6, 0, 0)) {
            this.fromDone = true;
        }
        // Differs from the outgoing ramp only in the boolean and in a 3 where that ramp passes 0.
        if (!this.toDone && ScreenshotWriter.fillRamp(this.toAlphas, this.frame, false, 3, 6, 3, 0)) {
            this.toDone = true;
        }
        // Ends only once the ramps for both strings have finished.
        if (this.fromDone && this.toDone) {
            this.playing = false;
        }
    }
}
