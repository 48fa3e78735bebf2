/*
 * A libGDX Rectangle that also caches its center and an unscaled full size; x and y stay the
 * bottom-left corner, recomputed from the center whenever the size or center changes.
 */
package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.math.Rectangle;

public final class CenteredRect extends Rectangle {
    public float centerX, centerY;
    public float fullWidth, fullHeight;

    public CenteredRect(float centerX, float centerY, float width, float height) {
        super(centerX - width/2, centerY - height/2, width, height);
        this.centerX = centerX;
        this.centerY = centerY;
        this.fullWidth = width;
        this.fullHeight = height;
    }

    public final void scaleSize(float scaleX, float scaleY){
        // Sizes come from the full size, so scale 1 restores it.
        setSize(fullWidth * scaleX, fullHeight * scaleY);
        setCenter(centerX, centerY);
    }

    public final void setCenterY(float centerY) {
        this.centerY = centerY;
        setCenter(centerX, this.centerY);
    }

    public final void setCenterX(float centerX) {
        this.centerX = centerX;
        setCenter(this.centerX, centerY);
    }
}
