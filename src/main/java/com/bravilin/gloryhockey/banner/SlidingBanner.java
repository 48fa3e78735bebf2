/*
 * Slides a label strip in along x while its y scale grows, then holds it. reset sets the direction
 * from the side and speedFactor and starts the sprite 480 units back along that direction. Phase 0
 * moves it with smoothTransition until it reaches or passes x 0, then snaps it to the center.
 * Phase 1 then holds for 30 frames before playback ends.
 */
package com.bravilin.gloryhockey.banner;

import com.badlogic.gdx.graphics.Color;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.c.FontWrapper;
import com.bravilin.gloryhockey.c.ScreenshotWriter;
import com.bravilin.gloryhockey.physics.RinkWorld;

public abstract class SlidingBanner extends Banner {

    private final int speedFactor;
    private int phase, direction;

    public SlidingBanner(RinkWorld owner, Color color, float height, float distance,
                         FontWrapper textRenderer, String text, float labelOffset, int speedFactor) {
        super(true, true, owner, color, height, distance, textRenderer, text, labelOffset);
        this.speedFactor = speedFactor;
    }

    @Override
    public final void reset() {
        super.reset();
        // For example, side -1 and speedFactor 1 give direction 1, so the sprite starts at x -480
        // and moves toward positive x.
        direction = -side * speedFactor;
        sprite.setX(-direction * 480);
        sprite.setScaleY(0.1f);
        phase = 0;
    }

    @Override
    protected final void drawContent() {
        // The label's alpha follows the strip's height, and it is set back to 1 afterwards so
        // other text is drawn opaque.
        textRenderer.applyColorAlpha(sprite.getScale().y);
        drawLabel();
        textRenderer.applyColorAlpha(1);
    }

    @Override
    protected final void step() {
        switch (phase) {
            case 0:
                sprite.setX(ScreenshotWriter.smoothTransition(sprite.getX(), frame, direction * 7, direction * 67, direction * 0.1f));
                if (frame <= 11) {
                    // Maps the curve value onto a range starting at 0.1: a value of 0 gives 0.1,
                    // and 1 gives 1.0.
                    float scaleY = (Geometry.expCurve(frame, 11, false, 20) * 0.9f) + 0.1f;
                    sprite.setScaleY(scaleY);
                }
                // A product of zero or more means the sprite has reached or passed center;
                // snapping to 0 and full scale removes any overshoot or unfinished growth.
                if (sprite.getX() * direction >= 0) {
                    sprite.setX(0);
                    sprite.setScaleY(1);
                    frame = 0;
                    phase = 1;
                    shown = true;
                }
                break;
            case 1:
                if (frame >= 30) playing = false;
                break;
        }
    }
}
