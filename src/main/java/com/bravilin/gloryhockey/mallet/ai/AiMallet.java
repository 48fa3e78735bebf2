/*
 * Drives a computer mallet in two ways. strike holds the mouse joint and pulls it toward the puck,
 * while holdLine, guardGoal, returnToGoal and moveToward drop the joint and steer with spring and
 * damping forces from moveX and moveY, tuned by Difficulty. The striking flag records whether the
 * joint is held, and the target vector serves as scratch for the joint target and for every force.
 * The y tests multiply by side and treat side * boardY as that side's own goal end.
 */
package com.bravilin.gloryhockey.mallet.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.bravilin.gloryhockey.mallet.Mallet;
import com.bravilin.gloryhockey.c.Geometry;
import com.bravilin.gloryhockey.physics.ContactTracker;
import com.bravilin.gloryhockey.physics.RinkWorld;

import java.util.Random;

public final class AiMallet extends Mallet
{
    private Random random;
    public Vector2 target = new Vector2();
    public Body puckBody;
    public DebugLog debugLog;
    private ContactTracker contacts;
    public int followMode = 0;
    public boolean clearing = false;
    public boolean striking;
    private static final float aheadMargin;
    public static final float attackOffset;
    public static final float guardY;
    private static final float guardLineY;
    private static final float goalAreaDepth;
    public Difficulty difficulty;

    public AiMallet(final int side, final RinkWorld rinkWorld, final Difficulty difficulty) {
        super(side, rinkWorld, difficulty.jointFrequency, difficulty.jointForceScale);
        this.random = new Random();
        this.difficulty = difficulty;
        this.puckBody = rinkWorld.puck;
        this.contacts = rinkWorld.contacts;
        if (side == 1) {
            this.debugLog = new DebugLog("p");
        }
        else {
            this.debugLog = new DebugLog("n");
        }
    }

    public final void strike() {
        if (!this.striking) {
            this.striking = true;
        }
        this.grab();
        // The x jitter is (nextFloat * 2 - 1) * 0.4 / 5, which stays within 0.08 either way; a
        // nextFloat of 0.75 shifts the target 0.04 in +x from the puck.
        this.setTarget(this.target.set(this.puckBody.getPosition().x + (this.random.nextFloat() * 2.0f - 1.0f) * 0.4f / 5.0f, this.puckBody.getPosition().y));
    }

    public final void holdLine(final float y) {
        if (this.striking) {
            this.release();
            this.striking = false;
        }
        this.moveX(this.puckBody.getPosition().x);
        this.moveY(y);
    }

    public final void guardGoal() {
        this.holdLine(this.side * AiMallet.guardLineY);
    }

    public final void returnToGoal() {
        this.moveToward(0.0f, this.side * RinkWorld.boardY, 1.4f);
    }

    // moves to the point at the given distance from the anchor on the line toward the puck
    public final void moveToward(final float anchorX, final float anchorY, final float distance) {
        if (this.striking) {
            this.release();
            this.striking = false;
        }
        final float dx = this.puckBody.getPosition().x - anchorX;
        final float dy = this.puckBody.getPosition().y - anchorY;
        double angle;
        // A puck exactly at the anchor gives no direction, so -1.57 (about -pi/2) is used, which
        // puts the point straight below the anchor in y. With anchor (0, 6), puck (3, 2) and
        // distance 1.4, cosine 0.6 and sine -0.8 give (0.84, 4.88).
        if (Geometry.isZero(dx) && Geometry.isZero(dy)) {
            angle = -1.57;
        }
        else {
            angle = Math.atan2(dy, dx);
        }
        this.moveX((float)(distance * Math.cos(angle)) + anchorX);
        this.moveY((float)(distance * Math.sin(angle)) + anchorY);
    }

    public final boolean isPuckFarAhead() {
        // True when the puck is more than boardY / 4 farther from the own goal end than the
        // mallet.
        return this.side * this.body.getPosition().y - this.side * this.puckBody.getPosition().y > AiMallet.aheadMargin;
    }

    public final boolean isPuckSlowSideways() {
        return Math.abs(this.puckBody.getLinearVelocity().x) < this.difficulty.tolerance;
    }

    public final boolean isPuckInGoalArea() {
        // With boardY 6, the puck must be within 2.625 of x = 0 and past 0.7 * 6 = 4.2 toward this
        // side's end.
        return Math.abs(this.puckBody.getPosition().x) < 2.625f && this.side * this.puckBody.getPosition().y > RinkWorld.boardY - AiMallet.goalAreaDepth;
    }

    public final boolean shouldRelease() {
        final float gap = this.side * this.body.getPosition().y - this.side * this.puckBody.getPosition().y;
        boolean retreat = false;
        decide: {
            // The gap is how far the mallet sits goal-side of the puck. Near the own end (side *
            // puck y at least boardY - 1.4) the mallet releases when the gap is under 0.4;
            // elsewhere it releases only when the puck is more than 0.406 goal-side of it. With
            // boardY 6, side 1, puck y 5 and mallet y 5.2, the gap of 0.2 gives true.
            if (this.side * this.puckBody.getPosition().y >= RinkWorld.boardY - 0.8f - 0.6f) {
                if (gap < 0.4f) {
                    retreat = true;
                    break decide;
                }
            }
            else if (gap < -0.40600002f) {
                retreat = true;
                break decide;
            }
            retreat = false;
        }
        // touchingSide reporting true for both -1 and 1 also returns true.
        return retreat || (this.contacts.touchingSide(-1.0f) && this.contacts.touchingSide(1.0f));
    }

    // spring force toward n along x, damped by the current x velocity
    public final void moveX(final float targetX) {
        final float offset = this.body.getPosition().x - targetX;
        // On HARD an offset of 0.5 gives a force of -1000, and an x velocity of 2 adds about -708,
        // since dampingX is about 354.1.
        this.body.applyForce(this.target.set(offset * (-1.0f * this.difficulty.stiffnessX), 0.0f), this.body.getPosition());
        this.body.applyForce(this.target.set(this.body.getLinearVelocity().x, 0.0f).scl(-this.difficulty.dampingX), this.body.getPosition());
    }

    // spring force toward n along y, damped by the current y velocity
    public final void moveY(final float targetY) {
        final float offset = this.body.getPosition().y - targetY;
        this.body.applyForce(this.target.set(0.0f, offset * (-1.0f * this.difficulty.stiffnessY)), this.body.getPosition());
        this.body.applyForce(this.target.set(0.0f, this.body.getLinearVelocity().y).scl(-this.difficulty.dampingY), this.body.getPosition());
    }

    static {
        // These are computed once, at class load, from RinkWorld.boardY, so a later change to
        // boardY does not reach them.
        aheadMargin = RinkWorld.boardY / 4.0f;
        attackOffset = RinkWorld.boardY * 0.3f;
        guardY = RinkWorld.boardY * 0.6f;
        guardLineY = RinkWorld.boardY - 1.6f;
        goalAreaDepth = RinkWorld.boardY * 0.3f;
    }
}
