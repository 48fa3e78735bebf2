/*
 * A sliding banner that shows the difficulty label on a thinner strip placed farther out, with
 * speed factor -1, so it moves opposite to a factor-1 banner on the same side.
 */
package com.bravilin.gloryhockey.banner;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.mallet.ai.Difficulty;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class SlideBanner extends SlidingBanner {
    public SlideBanner(RinkWorld owner, Difficulty difficulty) {
        super(owner, HockeyGame.theme.highlight, 53.333332F, 266.66666F, Assets.regularFont, difficulty.label,
                difficulty.labelOffset, -1);
    }
}
