// Stand-in for the engine's colour (see README): red, green, blue and alpha in u, v, w, x.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.r;

public class b {
    public static final b b = new b(1f, 1f, 1f, 1f);
    public static final b c = new b(0f, 0f, 0f, 1f);
    // outline: a dark grey
    public static final b d = new b(0.25f, 0.25f, 0.25f, 1f);

    public float u, v, w, x;

    public b() {
    }

    public b(float red, float green, float blue, float alpha) {
        u = red;
        v = green;
        w = blue;
        x = alpha;
    }

    public b(b colour) {
        a(colour);
    }

    // set
    public b a(b colour) {
        u = colour.u;
        v = colour.v;
        w = colour.w;
        x = colour.x;
        return this;
    }

    // clamps each component to 0..1
    public b a() {
        u = Math.min(1f, Math.max(0f, u));
        v = Math.min(1f, Math.max(0f, v));
        w = Math.min(1f, Math.max(0f, w));
        x = Math.min(1f, Math.max(0f, x));
        return this;
    }

    // packed ABGR float colour
    public float b() {
        return r.a((int) (255 * x) << 24 | (int) (255 * w) << 16 | (int) (255 * v) << 8 | (int) (255 * u));
    }
}
