// Stand-in for the engine's 3D vector (see README): x, y, z in a, b, c.
package com.badlogic.gdx.math;

public class i {
    public float a, b, c;

    // set
    public void a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
    }
}
