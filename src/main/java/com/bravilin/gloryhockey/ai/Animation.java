/*
 * Frame-counting base: reset starts playback, update calls step while playing, and subclasses end
 * playback by clearing playing.
 */
package com.bravilin.gloryhockey.ai;

public abstract class Animation {
    public int frame = 0;
    public boolean playing = false;

    public void reset() {
        this.frame = 0;
        this.playing = true;
    }

    protected abstract void step();

    public void update() {
        if (this.playing) {
            step();
        }
        // Counts even once stopped.
        this.frame++;
    }

    public final boolean isFinished() {
        return !this.playing;
    }
}
