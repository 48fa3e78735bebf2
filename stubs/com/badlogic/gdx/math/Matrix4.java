// Stand-in for the engine's 4x4 matrix (see README): column-major float[16]; z rotations and 2D orthographic projections.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        identity();
    }

    // rotation about z
    public Matrix4 setToRotation(float degrees) {
        identity();
        double rad = Math.toRadians(degrees);
        val[0] = val[5] = (float) Math.cos(rad);
        val[1] = (float) Math.sin(rad);
        val[4] = -val[1];
        return this;
    }

    // orthographic projection of the given area onto -1..1, with near -1 and far 1
    public Matrix4 setToOrtho(float left, float right, float bottom, float top) {
        identity();
        val[0] = 2 / (right - left);
        val[5] = 2 / (top - bottom);
        val[10] = -1;
        val[12] = -(right + left) / (right - left);
        val[13] = -(top + bottom) / (top - bottom);
        return this;
    }

    private void identity() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
    }
}
