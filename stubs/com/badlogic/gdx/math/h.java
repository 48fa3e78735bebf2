// Stand-in for the engine's 2D vector (see README): x in d, y in e.
package com.badlogic.gdx.math;

public class h {
    public float d, e;

    // set
    public h a(float x, float y) {
        d = x;
        e = y;
        return this;
    }

    // copy
    public h a(h v) {
        return a(v.d, v.e);
    }

    // length
    public float a() {
        return (float) Math.sqrt(d * d + e * e);
    }

    // scale
    public h a(float scale) {
        d *= scale;
        e *= scale;
        return this;
    }

    // subtract
    public h b(h v) {
        d -= v.d;
        e -= v.e;
        return this;
    }
}
