/*
 * Shows the difficulty label on a highlight strip driven by a 30-frame easing. Playback stops when
 * the easing finishes, but drawWhenIdle keeps the strip and label drawn.
 */
package com.bravilin.gloryhockey.banner;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.mallet.ai.Difficulty;
import com.bravilin.gloryhockey.ai.EasingAnimation;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class FadeBanner extends Banner {
    private EasingAnimation timer = new EasingAnimation(sprite, 30, 1);

    public FadeBanner(RinkWorld owner, Difficulty difficulty) {
        super(false, true, owner, HockeyGame.theme.highlight, 53.333332F, 266.66666F,
                Assets.regularFont, difficulty.label, difficulty.labelOffset);
        // Starts at zero y scale, so drawText skips the label until the y scale is raised.
        sprite.setScale(1, 0);
    }

    @Override
    public final void reset() {
        super.reset();
        timer.reset();
    }

    @Override
    protected final void drawContent() {
        drawLabel();
    }

    @Override
    protected final void step() {
        timer.update();
        if (timer.isFinished()) playing = false;
    }
}
