// Stand-in for the engine's 3D vector (see README).
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y, z;

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
