// Stand-in for the engine's colour (see README).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.NumberUtils;


public class Color {
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);
    // outline: a dark grey
    public static final Color DARK_GRAY = new Color(0.25f, 0.25f, 0.25f, 1f);

    public float r, g, b, a;

    public Color() {
    }

    /**
     * Stores the components as given; the engine's constructor also clamps them to 0..1.
     */
    public Color(float red, float green, float blue, float alpha) {
        r = red;
        g = green;
        b = blue;
        a = alpha;
    }

    public Color(Color colour) {
        set(colour);
    }

    public Color set(Color colour) {
        r = colour.r;
        g = colour.g;
        b = colour.b;
        a = colour.a;
        return this;
    }

    // clamps each component to 0..1
    public Color clamp() {
        r = Math.min(1f, Math.max(0f, r));
        g = Math.min(1f, Math.max(0f, g));
        b = Math.min(1f, Math.max(0f, b));
        a = Math.min(1f, Math.max(0f, a));
        return this;
    }

    // packed ABGR float colour
    public float toFloatBits() {
        return NumberUtils.intToFloatColor((int) (255 * a) << 24 | (int) (255 * b) << 16 | (int) (255 * g) << 8 | (int) (255 * r));
    }
}
