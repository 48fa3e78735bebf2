/*
 * Animates a full-width background panel with a thin light strip on its top and bottom edges. In
 * state 0, step runs the slide-in easing on the background. In state 1, it runs the color fade and
 * stops playback when the fade finishes. After either, both edge strips are moved to the
 * background's current top and bottom so they track it.
 */
package com.bravilin.gloryhockey.banner;

import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.Theme;
import com.bravilin.gloryhockey.ai.Animation;
import com.bravilin.gloryhockey.ai.ColorFadeAnimation;
import com.bravilin.gloryhockey.ai.EasingAnimation;
import com.bravilin.gloryhockey.c.BoundedSprite;

public final class BannerPanel extends Animation {

    /**
     * Public and changed here only by reset; 0 slides in, 1 fades, and any other value leaves only
     * the edge tracking.
     */
    public int state;
    public BoundedSprite background = new BoundedSprite(Assets.rectangleShapeRegion, 0, 0, 457.14285F, 160f);
    public EasingAnimation slideIn = new EasingAnimation(background, 15, 0);
    public ColorFadeAnimation fade = new ColorFadeAnimation(background, false);
    public BoundedSprite topEdge = new BoundedSprite(Assets.rectangleShapeRegion, 0, 0,
            457.14285F, ColorFadeAnimation.MIN_HEIGHT, Theme.colorTextLight);
    public BoundedSprite bottomEdge = new BoundedSprite(Assets.rectangleShapeRegion, 0, 0,
            457.14285F, ColorFadeAnimation.MIN_HEIGHT, Theme.colorTextLight);

    @Override
    public final void reset() {
        super.reset();
        // The theme's base color is reapplied on each reset, so the fade starts from it again.
        background.setColor(HockeyGame.theme.base);
        slideIn.reset();
        topEdge.setY(0);
        bottomEdge.setY(0);
        state = 0;
    }

    @Override
    protected final void step() {
        switch (state) {
            case 0:
                slideIn.update();
                break;
            case 1:
                fade.update();
                if (fade.isFinished()) playing = false;
                break;
        }
        // The top edge sits at y plus height, and the bottom edge at y.
        topEdge.setY(background.bounds.y + background.bounds.height);
        bottomEdge.setY(background.bounds.y);
    }

    /**
     * True in state 0, or in any other state once the fade's phase is 0.
     */
    public final boolean isDone() {
        return state == 0 || fade.phase == 0;
    }
}
