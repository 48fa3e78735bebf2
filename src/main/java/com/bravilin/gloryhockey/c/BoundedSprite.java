package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.h;

public final class BoundedSprite extends j {
    /**
     * x and y passed to this class are centers. The parent's corner values are rewritten from
     * bounds after each change to keep both in step.
     */
    public CenteredRect bounds;

    public BoundedSprite(j sprite, float x, float y, float width, float height, com.badlogic.gdx.graphics.b color) {
        this(sprite, x, y, width, height);
        a(color);
    }

    public BoundedSprite(j sprite, float x, float y, float width, float height) {
        super(sprite);
        bounds = new CenteredRect(x, y, width, height);
        super.a(bounds.c, bounds.d, bounds.e, bounds.f);
    }

    public BoundedSprite(j sprite, BoundedSprite refRect) {
        this(sprite, refRect.bounds.centerX, refRect.bounds.centerY,
            refRect.bounds.e, refRect.bounds.f);
    }

    public BoundedSprite(j sprite, BoundedSprite refRect, com.badlogic.gdx.graphics.b color) {
        this(sprite, refRect);
        a(color);
    }

    // Copies the reference bounds shifted by -0.15 on both axes.
    public BoundedSprite(j sprite, BoundedSprite refRect, com.badlogic.gdx.graphics.b color, byte dummy) {
        this(sprite, refRect.bounds.centerX - 0.15f,
                refRect.bounds.centerY - 0.15f,
                refRect.bounds.e, refRect.bounds.f);
        a(color);
    }

    public final void resetFromSprite(j sprite) {
        a(sprite);
        super.a(bounds.c, bounds.d, bounds.e, bounds.f);
    }

    public final void setColorAlpha(com.badlogic.gdx.graphics.b color, float alpha) {
        b(color.u, color.v, color.w, alpha);
    }

    /**
     * x and y are taken as the center. Width and height also become the new full size, which
     * resets later scaling.
     */
    @Override
    public final void a(float x, float y, float width, float height) {
        bounds.centerX = x;
        bounds.centerY = y;
        bounds.b(bounds.centerX, bounds.centerY);
        bounds.fullWidth = width;
        bounds.fullHeight = height;
        bounds.e = width;
        bounds.f = height;
        bounds.b(bounds.centerX, bounds.centerY);
        super.a(bounds.c, bounds.d, bounds.e, bounds.f);
    }

    public final void copyBoundsFrom(BoundedSprite refRect) {
        a(refRect.bounds.centerX - 0.15f,
                refRect.bounds.centerY - 0.15f,
                refRect.bounds.e, refRect.bounds.f);
    }

    public final void centerOrigin() {
        super.c(bounds.e / 2, bounds.f / 2);
    }

    @Override
    public final float a() {
        return bounds.centerX;
    }

    @Override
    public final float b() {
        return bounds.centerY;
    }

    @Override
    public final void d(float scaleX, float scaleY) {
        bounds.scaleSize(scaleX, scaleY);
        super.a(bounds.c, bounds.d, bounds.e, bounds.f);
    }

    @Override
    public final void d(float scale) {
        d(scale, scale);
    }

    /**
     * Puts the right edge at 5.25. A width of 2 gives a center at 4.25.
     */
    public final void alignRight(float scale) {
        bounds.a(bounds.fullWidth * scale, bounds.fullHeight * 1.0f);
        bounds.setCenterX(5.25f - bounds.e / 2);
        super.a(bounds.c, bounds.d, bounds.e, bounds.f);
    }

    /**
     * Puts the left edge at -5.25.
     */
    public final void alignLeft(float scale) {
        bounds.a(bounds.fullWidth * scale, bounds.fullHeight * 1.0f);
        bounds.setCenterX(-5.25f + bounds.e / 2);
        super.a(bounds.c, bounds.d, bounds.e, bounds.f);
    }

    @Override
    public final float g() {
        return bounds.f / bounds.fullHeight;
    }

    @Override
    public final void b(float value) {
        bounds.setCenterY(value);
        super.b(bounds.d);
    }

    @Override
    public final void a(float value) {
        bounds.setCenterX(value);
        super.a(bounds.c);
    }

    public final void setPositionFrom(h point) {
        a(point.d);
        b(point.e);
    }

    /**
     * Applies the same -0.15 shift as copyBoundsFrom.
     */
    public final void setPositionOffset(h point) {
        a(point.d - 0.15f);
        b(point.e - 0.15f);
    }

    @Override
    public final float d() {
        return bounds.f;
    }

    @Override
    public final float c() {
        return bounds.e;
    }
}
