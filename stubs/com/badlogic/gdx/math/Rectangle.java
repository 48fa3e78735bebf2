// Stand-in for the engine's rectangle (see README).
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns nothing; the engine's setSize returns the rectangle.
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setCenter(float centerX, float centerY) {
        x = centerX - width / 2;
        y = centerY - height / 2;
    }
}
