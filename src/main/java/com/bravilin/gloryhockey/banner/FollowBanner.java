package com.bravilin.gloryhockey.banner;

import com.bravilin.gloryhockey.c.Geometry;

/**
 * Copies its parent's look and side, then collapses vertically over 20 frames.
 */
public class FollowBanner extends Banner {
    private Banner parent;

    public FollowBanner(Banner parent) {
        this(false, parent);
    }

    protected FollowBanner(boolean mirrored, Banner parent) {
        super(mirrored, false, parent.owner, parent.tint, parent.sprite.bounds.fullHeight,
                parent.distance, parent.textRenderer, parent.text, parent.labelOffset);
        this.parent = parent;
    }

    @Override
    public void reset() {
        super.reset();
        // Adopts the parent's side so it lands on the same side regardless of its own mirroring.
        side = parent.side;
        sprite.setY(distance * side);
        sprite.setScaleY(1);
    }

    @Override
    protected void step() {
        // Frames 0 to 20 drive the shrink; the first frame after that stops the animation.
        if (frame <= 20) {
            sprite.setScaleY(Geometry.expCurve(frame, 20, true, 5));
        } else playing = false;
    }

    @Override
    protected final void drawContent() {
        // Text alpha follows the sprite's y scale; it is reset to 1 afterwards so other text is
        // unaffected.
        textRenderer.applyColorAlpha(sprite.getScale().y);
        drawLabel();
        textRenderer.applyColorAlpha(1);
    }
}
