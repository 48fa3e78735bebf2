// Stand-in for the engine's 2D vector under its plain name (see README).
package com.badlogic.gdx.math;

public class Vector2 extends h {
    public Vector2 set(float x, float y) {
        a(x, y);
        return this;
    }
}
