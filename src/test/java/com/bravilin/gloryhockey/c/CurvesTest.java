package com.bravilin.gloryhockey.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

/**
 * Pins the pure math helpers of Geometry and ScreenshotWriter at their starts, ends, midpoints and
 * out-of-range inputs, on the plain JVM with no Android runner.
 */
public class CurvesTest {
    /** Geometry's progress, curve, clamp and tolerance edges as its comments state them. */
    @Test
    public void geometry() {
        // The results fit (value - start) / duration held to 0..1, with 100 as the start and 200
        // as the duration: 150 gives 50 / 200 = 0.25, 50 gives 0, and 400 would be 1.5 but is held
        // at 1.
        assertEquals(0.25f, Geometry.normalizedProgress(150, 200, 100), 0);
        assertEquals(0, Geometry.normalizedProgress(50, 200, 100), 0);
        assertEquals(1, Geometry.normalizedProgress(400, 200, 100), 0);
        // With a zero duration the result is a step: 1 from the start on (100 and 150) and 0
        // before it (50).
        assertEquals(1, Geometry.normalizedProgress(100, 0, 100), 0);
        assertEquals(1, Geometry.normalizedProgress(150, 0, 100), 0);
        assertEquals(0, Geometry.normalizedProgress(50, 0, 100), 0);

        assertEquals(0, Geometry.expCurve(0, 10, false, 3), 1e-6f);
        assertEquals(1, Geometry.expCurve(10, 10, false, 3), 1e-6f);
        assertEquals(1, Geometry.expCurve(0, 10, true, 3), 1e-6f);
        // The midpoint 0.1824 fits (e^(3 * 0.5) - 1) / (e^3 - 1) = 3.4817 / 19.0855, and a rate of
        // 0 gives NaN, as 0 / 0 would.
        assertEquals(0.1824f, Geometry.expCurve(5, 10, false, 3), 1e-4f);
        assertTrue(Float.isNaN(Geometry.expCurve(5, 10, false, 0)));

        Rectangle rect = new Rectangle(0, 0, 10, 20);
        Vector2 dst = new Vector2();
        // A point on the rectangle's edge is kept; a point outside moves to the nearest edge on
        // each axis separately.
        Geometry.clampToRect(dst, rect, 5, 20);
        assertArrayEquals(new float[] {5, 20}, new float[] {dst.x, dst.y}, 0);
        Geometry.clampToRect(dst, rect, -3, 25);
        assertArrayEquals(new float[] {0, 20}, new float[] {dst.x, dst.y}, 0);
        Geometry.clampToRect(dst, rect, 12, -1);
        assertArrayEquals(new float[] {10, 0}, new float[] {dst.x, dst.y}, 0);

        // Near zero is judged on the magnitude, below 0.002 for either sign, and a difference
        // equal to the tolerance does not count as nearly equal.
        assertTrue(Geometry.isZero(-0.0019f));
        assertFalse(Geometry.isZero(0.002f));
        assertFalse(Geometry.nearlyEqual(1, 1.5f, 0.5f));
        // The threshold lies between 1.7515 and 1.7525.
        assertTrue(Geometry.isBeyondThreshold(1.7525f));
        assertFalse(Geometry.isBeyondThreshold(1.7515f));
    }

    /** ScreenshotWriter's ramps, two-step transition, elastic ease and colour mix. */
    @Test
    public void screenshotWriterCurves() {
        float[] ramp = new float[2];
        // The two ramp slots always add up to 1, and the reverse flag swaps them. The call returns
        // false while the ramp runs and true once it is over: at 36, but not yet at 35.
        assertFalse(ScreenshotWriter.fillRamp(ramp, 15, false, 10, 20, 0, 5));
        assertArrayEquals(new float[] {0.75f, 0.25f}, ramp, 1e-6f);
        assertFalse(ScreenshotWriter.fillRamp(ramp, 15, true, 10, 20, 0, 5));
        assertArrayEquals(new float[] {0.25f, 0.75f}, ramp, 1e-6f);
        assertFalse(ScreenshotWriter.fillRamp(ramp, 35, false, 10, 20, 0, 5));
        assertArrayEquals(new float[] {0.25f, 0.75f}, ramp, 1e-6f);
        assertTrue(ScreenshotWriter.fillRamp(ramp, 36, false, 10, 20, 0, 5));

        // The expected values for a far negative and a far positive second argument are 1 + 2 and
        // 1 + 9, the first argument plus the third or the fifth.
        assertEquals(3, ScreenshotWriter.smoothTransition(1, -1e6f, 2, 5, 9), 1e-4f);
        assertEquals(2, ScreenshotWriter.smoothTransition(1, 4, 0, 2, 2), 1e-6f);
        assertEquals(1, ScreenshotWriter.smoothTransition(0, 7.5f, 0, 1, 2), 1e-6f);
        assertEquals(10, ScreenshotWriter.smoothTransition(1, 1e6f, 2, 5, 9), 1e-4f);

        // The ease is 0 before its start and overshoots past 1 (1.25 at 4 into a span of 10). It
        // then decays towards 1 and gives exactly 1 in the last case.
        assertEquals(0, ScreenshotWriter.elasticEase(5, 10, 10, 0), 0);
        assertEquals(1.25f, ScreenshotWriter.elasticEase(14, 10, 10, 0), 1e-6f);
        assertEquals(0.625f, ScreenshotWriter.elasticEase(1, 8, 0, 1), 1e-6f);
        assertEquals(1 + 0.25f * (float) Math.exp(-4.2), ScreenshotWriter.elasticEase(20, 10, 10, 0), 1e-6f);
        assertEquals(1, ScreenshotWriter.elasticEase(30, 10, 10, 2), 0);

        Color dst = new Color(0, 0, 0, 0);
        // Each channel mixes halfway on its own: green 0.2 to 0.4 gives 0.3, and alpha 1 to 0
        // gives 0.5.
        ScreenshotWriter.lerpColor(dst, new Color(0, 0.2f, 1, 1), new Color(1, 0.4f, 0, 0), 0.5f);
        assertArrayEquals(new float[] {0.5f, 0.3f, 0.5f, 0.5f}, new float[] {dst.r, dst.g, dst.b, dst.a}, 1e-6f);
        ScreenshotWriter.lerpColor(dst, new Color(), new Color(1, 1, 1, 1), 1.5f);
        assertEquals(0.5f, dst.r, 0);
        ScreenshotWriter.lerpColor(dst, new Color(), new Color(1, 1, 1, 1), -1);
        assertEquals(-1, dst.r, 0);
    }
}
