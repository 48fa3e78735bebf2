package com.bravilin.gloryhockey.banner;

/**
 * Mirrored follower that also drifts sideways while it collapses.
 */
public final class ScrollBanner extends FollowBanner {
    private int velocity;
    private final int driftSpeed;

    public ScrollBanner(Banner parent, int driftSpeed) {
        super(true, parent);
        this.driftSpeed = driftSpeed;
    }

    @Override
    public final void reset() {
        super.reset();
        // The side sets the drift direction: side 1 and driftSpeed 2 give a velocity of -2, i.e. -60
        // units per step.
        velocity = -side * driftSpeed;
    }

    @Override
    protected final void step() {
        super.step();
        sprite.setX(sprite.getX() + velocity * 30.0F);
    }
}
