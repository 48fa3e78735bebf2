// Stand-in for the engine's sprite (see README): keeps position, size, scale, origin, rotation and colour; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.h;

public class j {
    private float x, y, width, height, scaleX = 1f, scaleY = 1f, originX, originY;
    private final b color = new b(1f, 1f, 1f, 1f);
    // the flag Assets sets on the digit regions
    private boolean flag;
    // rotation in degrees
    public float d;
    // set after the rotation changed
    public boolean e;

    // an atlas region of that size
    j(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public j(j sprite) {
        a(sprite);
    }

    // copies everything from the sprite (fields only, so no override runs before a subclass is built)
    public void a(j sprite) {
        x = sprite.x;
        y = sprite.y;
        width = sprite.width;
        height = sprite.height;
        scaleX = sprite.scaleX;
        scaleY = sprite.scaleY;
        originX = sprite.originX;
        originY = sprite.originY;
        d = sprite.d;
        e = sprite.e;
        flag = sprite.flag;
        color.a(sprite.color);
    }

    public void a(b colour) {
        color.a(colour);
    }

    public void b(float red, float green, float blue, float alpha) {
        color.u = red;
        color.v = green;
        color.w = blue;
        color.x = alpha;
    }

    // bounds
    public void a(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void a(float x) { this.x = x; }
    public void b(float y) { this.y = y; }
    public float a() { return x; }
    public float b() { return y; }
    public float c() { return width; }
    public float d() { return height; }

    // scale
    public void d(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void d(float scale) { d(scale, scale); }
    public float g() { return scaleY; }

    // origin
    public void c(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    // draw: there is no renderer here
    public void a(k batch) {
    }

    public void a(boolean flag) { this.flag = flag; }

    // The app's names: each goes through the short one, so a subclass's overrides apply.
    public void setX(float x) { a(x); }
    public void setY(float y) { b(y); }
    public float getX() { return a(); }
    public float getY() { return b(); }
    public float getWidth() { return c(); }
    public float getHeight() { return d(); }
    public void setBounds(float x, float y, float width, float height) { a(x, y, width, height); }
    public void setScale(float scaleX, float scaleY) { d(scaleX, scaleY); }
    public void setScale(float scale) { d(scale); }
    public void setScaleY(float scaleY) { d(scaleX, scaleY); }
    public float getScaleY() { return g(); }
    // d is the x scale, e the y scale
    public h getScale() { return new h().a(scaleX, g()); }
    public void setColor(b colour) { a(colour); }
    public b getColor() { return color; }
    public void setAlpha(float alpha) { b(color.u, color.v, color.w, alpha); }
    // the buttons' fade in and out (press amount 0 to 1): the alpha
    public void setShade(float shade) { setAlpha(shade); }
    public void draw(k batch) { a(batch); }
}
