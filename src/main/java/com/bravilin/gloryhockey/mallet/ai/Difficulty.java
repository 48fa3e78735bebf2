/*
 * Three AI presets, declared HARD, NORMAL, EASY so that ordinal 0 is HARD. AiMallet uses the
 * stiffness and damping for its forces, the joint values for Mallet's mouse joint, and tolerance
 * for the sideways-speed test.
 */
package com.bravilin.gloryhockey.mallet.ai;

public enum Difficulty
{
    HARD(2000.0f, 4000.0f, 40.0f, 360.0f, 21.0f, 12.0f, 5.0f, "Mad level", 59.25f),
    NORMAL(1000.0f, 2000.0f, 20.0f, 180.0f, 18.0f, 10.0f, 4.0f, "Mature level", 75.75f),
    EASY(500.0f, 1000.0f, 10.0f, 90.0f, 14.0f, 7.0f, 3.0f, "Noob level", 64.5f);

    public final float stiffnessX;
    public final float stiffnessY;
    public final float dampingX;
    public final float dampingY;
    public final float jointFrequency;
    public final float jointForceScale;
    public final float dangerSpeed;
    public final float minSpeed;
    public final float tolerance;
    public final String label;
    public final float labelOffset;

    private Difficulty(final float stiffnessX, final float stiffnessY, final float jointFrequency, final float jointForceScale, final float dangerSpeed, final float minSpeed, final float tolerance, final String label, final float labelOffset) {
        this.stiffnessX = stiffnessX;
        this.stiffnessY = stiffnessY;
        // Damping is 2 * sqrt(15.674882 * stiffness), so doubling stiffness multiplies it by about
        // 1.41; HARD's stiffnessX of 2000 gives about 354.1.
        this.dampingX = (float)(2.0 * Math.sqrt(15.674882f * stiffnessX));
        this.dampingY = (float)(2.0 * Math.sqrt(15.674882f * stiffnessY));
        this.jointFrequency = jointFrequency;
        this.jointForceScale = jointForceScale;
        this.dangerSpeed = dangerSpeed;
        this.minSpeed = minSpeed;
        this.tolerance = tolerance;
        this.label = label;
        this.labelOffset = labelOffset;
    }
}
