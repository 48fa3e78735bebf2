/*
 * Drives public scale and alpha values for a RinkWorld, taking scale from 6 down to 1 over 40
 * frames; reset plays placePuckSound when sound is on.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Settings;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class DecayAnimation extends Animation {
    // Chosen so that the scale runs from 6 at frame 0 to 1 at frame 40.
    private static final float DECAY_FACTOR = ((float) (5.0d / (1.0d - Math.exp(4.799999713897705d))));
    private static final float DECAY_OFFSET = (6.0f - DECAY_FACTOR);
    public float alpha;
    public float scale;
    public RinkWorld rink;

    @Override
    public final void reset() {
        super.reset();
        // Matches the formula's value at frame 0.
        this.scale = 6.0f;
        this.alpha = 0.0f;
        if (Settings.soundOn) {
            Assets.placePuckSound.play();
        }
    }

    public DecayAnimation(RinkWorld rink) {
        this.rink = rink;
    }

    @Override
    protected final void step() {
        // DECAY_FACTOR is negative because exp(4.8) exceeds 1, so scale falls, and it drops
        // fastest near frame 40.
        this.scale = (float) (DECAY_FACTOR * Math.exp(0.12f * this.frame) + DECAY_OFFSET);
        this.alpha = Geometry.normalizedProgress(this.frame, 20, 0);
        // Snaps to exact final values at frame 40.
        if (this.frame >= 40) {
            this.alpha = 1.0f;
            this.scale = 1.0f;
            this.playing = false;
        }
    }
}
