// Stand-in for the engine's rectangle (see README): x, y, width, height in c, d, e, f.
package com.badlogic.gdx.math;

public class g {
    public float c, d, e, f;

    public g(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
    }

    // size
    public void a(float width, float height) {
        e = width;
        f = height;
    }

    // centre
    public void b(float centerX, float centerY) {
        c = centerX - e / 2;
        d = centerY - f / 2;
    }
}
