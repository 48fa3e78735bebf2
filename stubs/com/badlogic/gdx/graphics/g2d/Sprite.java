// Stand-in for the engine's sprite (see README): keeps position, size, scale, origin, rotation and colour; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Sprite {
    private float x, y, width, height, scaleX = 1f, scaleY = 1f, originX, originY;
    private final Color color = new Color(1f, 1f, 1f, 1f);
    // the flag Assets sets on the digit regions
    private boolean flag;
    // rotation in degrees
    public float rotation;
    // set after the rotation changed
    public boolean dirty;

    // an atlas region of that size
    Sprite(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Sprite(Sprite sprite) {
        set(sprite);
    }

    // copies everything from the sprite (fields only, so no override runs before a subclass is built)
    public void set(Sprite sprite) {
        x = sprite.x;
        y = sprite.y;
        width = sprite.width;
        height = sprite.height;
        scaleX = sprite.scaleX;
        scaleY = sprite.scaleY;
        originX = sprite.originX;
        originY = sprite.originY;
        rotation = sprite.rotation;
        dirty = sprite.dirty;
        flag = sprite.flag;
        color.set(sprite.color);
    }

    public void setColor(Color colour) {
        color.set(colour);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        color.r = red;
        color.g = green;
        color.b = blue;
        color.a = alpha;
    }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    /**
     * This leaves dirty unset, as setOrigin does; libGDX's Sprite marks itself dirty in both.
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScale(float scale) { setScale(scale, scale); }
    public float getScaleY() { return scaleY; }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    // draw: there is no renderer here
    public void draw(SpriteBatch batch) {
    }

    public void a(boolean flag) { this.flag = flag; }

    public void setScaleY(float scaleY) { setScale(scaleX, scaleY); }
    public Vector2 getScale() { return new Vector2().set(scaleX, getScaleY()); }
    public Color getColor() { return color; }
    public void setAlpha(float alpha) { setColor(color.r, color.g, color.b, alpha); }
    // the buttons' fade in and out (press amount 0 to 1): the alpha
    public void setShade(float shade) { setAlpha(shade); }
}
