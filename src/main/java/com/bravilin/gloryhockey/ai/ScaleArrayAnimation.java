/*
 * Animates two arrays of buttons, feeding one amount per button into both its press amount and its
 * scale. Left amounts start at 1 and right amounts at 0; each side is advanced by fillRamp with
 * its own arguments and stops once fillRamp reports done. reset must run after construction, since
 * it allocates the amount arrays, and playback ends when both sides are done.
 */
package com.bravilin.gloryhockey.ai;

import com.bravilin.gloryhockey.button.Button;
import com.bravilin.gloryhockey.c.ScreenshotWriter;

import java.util.Arrays;

public final class ScaleArrayAnimation extends Animation {
    public float[] leftAmounts;
    public float[] rightAmounts;
    private boolean leftDone;
    private boolean rightDone;
    public Button[] leftViews;
    public Button[] rightViews;

    @Override
    public final void reset() {
        super.reset();
        if (this.leftViews != null) {
            this.leftAmounts = new float[this.leftViews.length];
            Arrays.fill(this.leftAmounts, 1.0f);
            // An empty array counts as done at once, and so does a null one.
            this.leftDone = this.leftViews.length == 0;
        } else {
            this.leftDone = true;
        }
        if (this.rightViews != null) {
            this.rightAmounts = new float[this.rightViews.length];
            Arrays.fill(this.rightAmounts, 0.0f);
            this.rightDone = this.rightViews.length == 0;
            return;
        }
        this.rightDone = true;
    }

    public ScaleArrayAnimation(Button clickedButton, Button[] leftViews, Button[] rightViews) {
        int clickedIndex;
        // Move the given view to the front of the array.
        if (!(leftViews == null || clickedButton == null)) {
            clickedIndex = -1;
            for (int i = 0; i < leftViews.length; i++) {
                if (clickedButton == leftViews[i]) {
                    clickedIndex = i;
                    break;
                }
            }
            if (clickedIndex != 0) {
                // Shifts the entries before the clicked one right by one, editing the caller's
                // array in place; for example, clicking C in [A,B,C,D] gives [A,A,B,D], then
                // [C,A,B,D].
                System.arraycopy(leftViews, 0, leftViews, 1, clickedIndex);
                leftViews[0] = clickedButton;
            }
        }
        this.leftViews = leftViews;
        this.rightViews = rightViews;
    }

    @Override
    protected final void step() {
        int i;
        if (!this.leftDone) {
            if (ScreenshotWriter.fillRamp(this.leftAmounts, this.frame, true, 7, 18, 0, 0)) {
                this.leftDone = true;
            }
            for (int i2 = 0; i2 < this.leftAmounts.length; i2++) {
                this.leftViews[i2].setPressAmount(this.leftAmounts[i2]);
                Button button = this.leftViews[i2];
                float amount = this.leftAmounts[i2];
                // Amount 0 gives scale 0.7, amount 1 gives full size, and 0.5 gives 0.85.
                button.setScale((0.3f * amount) + 0.7f, (amount * 0.3f) + 0.7f);
            }
        }
        if (!this.rightDone) {
            // The right side passes false and 20 where the left side passes true and 0.
            if (ScreenshotWriter.fillRamp(this.rightAmounts, this.frame, false, 7, 18, 20, 0)) {
                this.rightDone = true;
            }
            for (i = 0; i < this.rightAmounts.length; i++) {
                this.rightViews[i].setPressAmount(this.rightAmounts[i]);
                Button button = this.rightViews[i];
                float amount = this.rightAmounts[i];
                button.setScale((0.3f * amount) + 0.7f, (amount * 0.3f) + 0.7f);
            }
        }
        // Both sides must finish, so the slower side sets the length.
        if (this.leftDone && this.rightDone) {
            this.playing = false;
        }
    }
}
