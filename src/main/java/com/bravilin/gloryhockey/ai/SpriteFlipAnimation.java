/*
 * Cross-fades an 80×80 digit display between the previous and current digit. showDigit switches
 * the current sprite's digit and either starts a fade through reset or, if a fade is already
 * playing, ends it at once. When the current alpha's ramp reports done, finishFlip stops playback
 * and copies the shown digit into the previous sprite, ready to fade out on the next change.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.c.BoundedSprite;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

public final class SpriteFlipAnimation extends Animation {
    private int digit;
    private BoundedSprite current;
    private BoundedSprite previous;
    /**
     * One-element arrays, so they can be passed to fillRamp.
     */
    private float[] previousAlpha;
    private float[] currentAlpha;
    private boolean previousHidden;

    public SpriteFlipAnimation(float y) {
        this.previousAlpha = new float[]{0.0f};
        this.currentAlpha = new float[]{0.0f};
        this.current = new BoundedSprite(Assets.getDigitRegion(0), 192.0f, y, 80.0f, 80.0f);
        this.previous = new BoundedSprite(Assets.getDigitRegion(0), 192.0f, y, 80.0f, 80.0f);
    }

    public final void stop() {
        this.playing = false;
        this.current.setAlpha(0.0f);
        // Hides the previous sprite from draw until the next flip finishes.
        this.previousHidden = true;
    }

    public final void restart() {
        showDigit(0);
    }

    public final void rewind() {
        if (this.digit != 0) {
            showDigit(0);
        }
    }

    public final void advance() {
        showDigit(this.digit + 1);
    }

    public final boolean isComplete() {
        // True from digit 7 upward.
        return this.digit >= 7;
    }

    @Override
    public final void reset() {
        super.reset();
        this.previousAlpha[0] = 1.0f;
        this.currentAlpha[0] = 0.0f;
    }

    @Override
    protected final void step() {
        ScreenshotWriter.fillRamp(this.previousAlpha, this.frame, true, 0, 20, 0, 0);
        if (ScreenshotWriter.fillRamp(this.currentAlpha, this.frame, false, 0, 20, 7, 0)) {
            finishFlip();
        }
    }

    public final void draw() {
        if (this.playing) {
            this.current.setAlpha(this.currentAlpha[0]);
            this.current.draw(HockeyGame.batch);
            // While fading, the previous sprite is drawn after the current one, and so on top of
            // it.
            if (!this.previousHidden) {
                this.previous.setAlpha(this.previousAlpha[0]);
                this.previous.draw(HockeyGame.batch);
                return;
            }
            return;
        }
        this.current.draw(HockeyGame.batch);
    }

    private void finishFlip() {
        this.playing = false;
        this.previousHidden = false;
        this.previous.resetFromSprite(Assets.getDigitRegion(this.digit));
        this.current.setAlpha(1.0f);
    }

    private void showDigit(int digit) {
        this.digit = digit;
        this.current.resetFromSprite(Assets.getDigitRegion(digit));
        if (this.playing) {
            // A change that arrives mid-fade skips the rest of that fade rather than queueing.
            finishFlip();
        } else {
            reset();
        }
    }
}
