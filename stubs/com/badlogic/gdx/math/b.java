// Stand-in for the engine's math utilities (see README): the sine and cosine of one step of a 60-segment circle.
package com.badlogic.gdx.math;

public final class b {
    private static final double STEP = 2 * Math.PI / 60;

    public static float a() {
        return (float) Math.sin(STEP);
    }

    public static float b() {
        return (float) Math.cos(STEP);
    }
}
