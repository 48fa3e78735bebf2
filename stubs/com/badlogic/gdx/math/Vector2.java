// Stand-in for the engine's 2D vector (see README).
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 v) {
        return set(v.x, v.y);
    }

    public float len() {
        return (float) Math.sqrt(x * x + y * y);
    }

    public Vector2 scl(float scale) {
        x *= scale;
        y *= scale;
        return this;
    }

    public Vector2 sub(Vector2 v) {
        x -= v.x;
        y -= v.y;
        return this;
    }
}
