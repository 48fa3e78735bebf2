/*
 * Draws a colored strip with a text label on one side of the rink, chosen from the owner's goal
 * side. reset picks the side and places the sprite at the banner's distance. draw renders the
 * strip while playing, or at any time when drawWhenIdle is set, then hands the text to the
 * subclass's drawContent, turning the batch 180 degrees for side 1. Subclasses move the strip in
 * step and set shown, which isActive combines with playing.
 */
package com.bravilin.gloryhockey.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.bravilin.gloryhockey.Assets;
import com.bravilin.gloryhockey.HockeyGame;
import com.bravilin.gloryhockey.ai.Animation;
import com.bravilin.gloryhockey.c.BoundedSprite;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.c.FontWrapper;
import com.bravilin.gloryhockey.physics.RinkWorld;

public abstract class Banner extends Animation {

    /**
     * mirrored flips the side picked in reset; drawWhenIdle keeps the strip drawn after playing
     * becomes false.
     */
    private final boolean mirrored, drawWhenIdle;
    protected final FontWrapper textRenderer;
    /**
     * Static, so all banners share these two matrices; the batch gets flipMatrix only around
     * drawContent for side 1.
     */
    private static Matrix4 flipMatrix = new Matrix4().setToRotation(180.0F),
                           unflippedMatrix = new Matrix4().setToRotation(0.0F);
    protected final RinkWorld owner;
    protected final Color tint;
    protected final String text;
    protected final float labelOffset, distance;
    protected BoundedSprite sprite;
    protected int side;
    protected boolean shown = false;

    protected Banner(boolean mirrored, boolean drawWhenIdle, RinkWorld owner, Color color, float height, float distance, FontWrapper textRenderer,
                     String text, float labelOffset) {
        this.mirrored      = mirrored;
        this.drawWhenIdle  = drawWhenIdle;
        this.owner         = owner;
        // The tint is copied, so setTint can change it without altering the caller's Color.
        this.tint          = new Color(color);
        sprite             = new BoundedSprite(Assets.rectangleShapeRegion, 0, 0, 457.14285F, height, color);
        this.distance      = distance;
        this.text          = text;
        this.textRenderer = textRenderer;
        this.labelOffset   = labelOffset;
    }

    @Override
    public void reset() {
        super.reset();
        // The side is the negated goal side, so a goal side of 1 gives -1; mirrored banners flip
        // the sign, giving 1.
        side = -owner.goalSide;
        if (mirrored) side = -side;
        sprite.setX(0);
        // The sprite's y is distance times the side, e.g. distance 200 and side -1 put it at -200.
        sprite.setY(distance * side);
        shown = false;
    }

    /**
     * The strip is drawn before the transform changes, so only the content is rotated; setting
     * unflippedMatrix afterwards keeps later batch drawing unrotated.
     */
    public final void draw() {
        if (drawWhenIdle || playing) {
            sprite.draw(HockeyGame.batch);
            // Content is rotated by 180 degrees while the side is 1
            if (side == 1) HockeyGame.batch.setTransformMatrix(flipMatrix);
            drawContent();
            if (side == 1) HockeyGame.batch.setTransformMatrix(unflippedMatrix);
        }
    }

    protected final void drawLabel() {
        drawText(text, labelOffset, sprite.getScaleY());
    }

    protected final void drawText(String label, float xOffset, float yScale) {
        // With side 1 the x is the negated sprite x, to match the rotated content.
        float x = -side * sprite.getX();
        // y is always -distance: for side -1 that is the sprite's own y, and for side 1 the
        // 180-degree rotation carries it to +distance, where the sprite sits.
        float y = -distance;
        // Nothing is drawn when yScale is within 1e-05 of zero, so a fully collapsed strip shows
        // no text.
        if (!Geometry.nearlyEqual(1.0F, 0.0F, 1e-05F) && !Geometry.nearlyEqual(yScale, 0.0F, 1e-05F)) {
            textRenderer.font.setScale(FontWrapper.scale * 1.0F, FontWrapper.scale * yScale);
            // baseY is scaled by yScale so the text's vertical offset shrinks along with it, and
            // the label is shifted left by xOffset.
            textRenderer.font.draw(HockeyGame.batch, label, x - xOffset * 1.0F, y + textRenderer.baseY * yScale);
            // Restore the font's default scale
            textRenderer.font.setScale(FontWrapper.scale, FontWrapper.scale);
        }
    }

    /**
     * Keeps the tint field and the sprite color in step, so later reads of tint match what is
     * drawn.
     */
    protected final void setTint(Color color) {
        tint.set(color);
        sprite.setColor(color);
    }

    protected abstract void drawContent();

    /**
     * True only after a subclass has set shown and while the animation is still playing.
     */
    public final boolean isActive() {
        return shown && playing;
    }
}
