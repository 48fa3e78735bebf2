/*
 * Static math helpers: point-in-rectangle tests, clamping into a rectangle, tolerance checks and
 * two curves that map frame counts to the 0-to-1 range.
 */
package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public final class Geometry {
    /**
     * Shared mutable scratch vectors that any caller may overwrite.
     */
    public static Vector2 scratch1 = new Vector2();
    public static Vector2 scratch2 = new Vector2();
    public static Vector2 scratch3 = new Vector2();
    public static Vector2 scratch4 = new Vector2();

    private static boolean containsXY(Rectangle rect, float x, float y) {
        // Edges count as inside.
        return x >= rect.x && x <= rect.x + rect.width &&
            y >= rect.y && y <= rect.y + rect.height;
    }

    public static boolean containsPoint(Rectangle rect, Vector3 point) {
        return containsXY(rect, point.x, point.y);
    }

    public static void clampToRect(Vector2 dst, Rectangle rect, float x, float y) {
        if (!containsXY(rect, x, y)) {
            // Each axis is snapped to its nearest edge: a rect at 0,0 of size 10 by 5 turns the
            // point 12,-1 into 10,0.
            if (y <= rect.y) y = rect.y;
            else if (y >= rect.y + rect.height) y = rect.y + rect.height;
            if (x <= rect.x) x = rect.x;
            else if (x >= rect.x + rect.width) x = rect.x + rect.width;
        }
        dst.set(x, y);
    }

    public static boolean isZero(float val) {
        // True when the value is within 0.002 of zero, exclusive.
        return nearlyEqual(val, 0, 2e-3f);
    }

    public static boolean nearlyEqual(float a, float b, float epsilon) {
        return Math.abs(a - b) < epsilon;
    }

    public static boolean isBeyondThreshold(float val) {
        // True from about 1.752 upward.
        return val - 1.75f >= 2e-3f;
    }

    /**
     * With frame 150, start 100 and duration 200 the result is 0.25. A zero duration gives an infinite
     * or NaN quotient, which both fall through to 1, or to 0 when negative infinity.
     */
    public static float normalizedProgress(int frame, int duration, int start) {
        float progress = (float) (frame - start) / duration;
        return progress < 0 ? 0 : progress <= 1 ? progress : 1;
    }

    public static float expCurve(int x, int size, boolean reversed, int steepness) {
        float t = reversed ? 1 - (float)x/size : (float)x/size;
        // Maps t 0 to 0 and t 1 to 1; steepness 2 at t 0.5 gives about 0.27. Steepness 0 yields
        // NaN.
        return (float) ((Math.exp(t*steepness) - 1) / (Math.exp(steepness) - 1));
    }
}
