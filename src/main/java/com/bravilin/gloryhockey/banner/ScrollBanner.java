package com.bravilin.gloryhockey.banner;

/**
 * Mirrored follower that also drifts sideways while it collapses.
 */
public final class ScrollBanner extends FollowBanner {
    private int velocity;
    private final int speed2;

    public ScrollBanner(Banner parent, int speed2) {
        super(true, parent);
        this.speed2 = speed2;
    }

    @Override
    public final void reset() {
        super.reset();
        // The side sets the drift direction: offset 1 and speed2 2 give a velocity of -2, i.e. -60
        // units per step.
        velocity = -offset * speed2;
    }

    @Override
    protected final void step() {
        super.step();
        sprite.setX(sprite.getX() + velocity * 30.0F);
    }
}
