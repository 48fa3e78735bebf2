/*
 * A libGDX sprite whose position is kept as a center point in a CenteredRect that also remembers
 * the unscaled full size. Each setter updates that rectangle first and then pushes its bottom-left
 * corner and size into the base Sprite, and getX, getY, getWidth and getHeight read the rectangle
 * back. Scaling and the align methods resize from the full size, so repeated calls do not
 * compound.
 */
package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.Color;

public final class BoundedSprite extends Sprite {
    /**
     * Public; changing it directly does not move the drawn vertices until a setter here pushes it
     * to the Sprite.
     */
    public CenteredRect bounds;

    public BoundedSprite(Sprite sprite, float x, float y, float width, float height, Color color) {
        this(sprite, x, y, width, height);
        setColor(color);
    }

    public BoundedSprite(Sprite sprite, float x, float y, float width, float height) {
        super(sprite);
        bounds = new CenteredRect(x, y, width, height);
        // Calls the base setBounds because the override here would reread x and y as a center.
        super.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public BoundedSprite(Sprite sprite, BoundedSprite refRect) {
        this(sprite, refRect.bounds.centerX, refRect.bounds.centerY,
            refRect.bounds.width, refRect.bounds.height);
    }

    public BoundedSprite(Sprite sprite, BoundedSprite refRect, Color color) {
        this(sprite, refRect);
        setColor(color);
    }

    // Copies the reference bounds shifted by -0.15 on both axes.
    public BoundedSprite(Sprite sprite, BoundedSprite refRect, Color color, byte dummy) {
        this(sprite, refRect.bounds.centerX - 0.15f,
                refRect.bounds.centerY - 0.15f,
                refRect.bounds.width, refRect.bounds.height);
        setColor(color);
    }

    public final void resetFromSprite(Sprite sprite) {
        set(sprite);
        // set copies the other sprite's position and size too, so the stored bounds are re-applied
        // afterwards.
        super.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public final void setColorAlpha(Color color, float alpha) {
        setColor(color.r, color.g, color.b, alpha);
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        bounds.centerX = x;
        bounds.centerY = y;
        bounds.setCenter(bounds.centerX, bounds.centerY);
        bounds.fullWidth = width;
        bounds.fullHeight = height;
        bounds.width = width;
        bounds.height = height;
        // Recentering after the new size keeps x and y at the center minus half the new width and
        // height.
        bounds.setCenter(bounds.centerX, bounds.centerY);
        super.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public final void copyBoundsFrom(BoundedSprite refRect) {
        // The reference's current size becomes this sprite's full size, so a later setScale scales
        // from that.
        setBounds(refRect.bounds.centerX - 0.15f,
                refRect.bounds.centerY - 0.15f,
                refRect.bounds.width, refRect.bounds.height);
    }

    public final void centerOrigin() {
        super.setOrigin(bounds.width / 2, bounds.height / 2);
    }

    @Override
    public final float getX() {
        return bounds.centerX;
    }

    @Override
    public final float getY() {
        return bounds.centerY;
    }

    @Override
    public final void setScale(float scaleX, float scaleY) {
        // Example: full width 2 and scaleX 0.5 give width 1, kept centered on centerX.
        bounds.scaleSize(scaleX, scaleY);
        super.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public final void setScale(float scale) {
        setScale(scale, scale);
    }

    public final void alignRight(float scale) {
        bounds.setSize(bounds.fullWidth * scale, bounds.fullHeight * 1.0f);
        // Puts the right edge at 5.25: full width 2 and scale 0.5 give width 1 and centerX 4.75.
        // Height returns to the full height.
        bounds.setCenterX(5.25f - bounds.width / 2);
        super.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public final void alignLeft(float scale) {
        bounds.setSize(bounds.fullWidth * scale, bounds.fullHeight * 1.0f);
        // Mirror of alignRight, with the left edge at -5.25.
        bounds.setCenterX(-5.25f + bounds.width / 2);
        super.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public final float getScaleY() {
        // Derived from the rectangle, not from the Sprite scale field, which setScale here leaves
        // alone.
        return bounds.height / bounds.fullHeight;
    }

    @Override
    public final void setY(float value) {
        bounds.setCenterY(value);
        super.setY(bounds.y);
    }

    @Override
    public final void setX(float value) {
        bounds.setCenterX(value);
        super.setX(bounds.x);
    }

    public final void setPositionFrom(Vector2 point) {
        setX(point.x);
        setY(point.y);
    }

    public final void setPositionOffset(Vector2 point) {
        setX(point.x - 0.15f);
        setY(point.y - 0.15f);
    }

    @Override
    public final float getHeight() {
        return bounds.height;
    }

    @Override
    public final float getWidth() {
        return bounds.width;
    }
}
