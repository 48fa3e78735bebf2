/*
 * A mirrored sliding banner that shows LOSE in the highlight color with speed factor 1.
 */
package com.bravilin.gloryhockey.banner;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.physics.RinkWorld;

public final class LoseBanner extends SlidingBanner {

    public LoseBanner(RinkWorld owner) {
        super(owner, Theme.colorHighlight, 80, 200, Assets.robotoLightFont, "LOSE", 48, 1);
    }
}
