package com.bravilin.gloryhockey.mallet;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.i;
import com.bravilin.gloryhockey.physics.RinkWorld;

/**
 * Drives a mallet body through a mouse joint that exists only between grab and release.
 */
public abstract class Mallet
{
    public Rectangle bounds;
    public final int side;
    private World world;
    private i jointDef;
    private MouseJoint joint;
    public Body body;

    public Mallet(final int side, final RinkWorld rinkWorld, final float frequency, final float forceScale) {
        this.world = rinkWorld.world;
        this.side = side;
        // Side 1 confines the mallet to positive y, the other side to the mirrored negative half.
        if (side == 1) {
            this.bounds = new Rectangle(-4.2f, 0.4f, 8.4f, RinkWorld.boardY + 0.4f - 1.6f);
        }
        else {
            this.bounds = new Rectangle(-4.2f, -RinkWorld.boardY + 0.8f, 8.4f, RinkWorld.boardY + 0.4f - 1.6f);
        }
        Body body;
        if (side == 1) {
            body = rinkWorld.opponentMallet;
        }
        else {
            body = rinkWorld.mallet;
        }
        this.body = body;
        (this.jointDef = new i()).b = rinkWorld.leftPost;
        this.jointDef.c = this.body;
        this.jointDef.d = true;
        this.jointDef.g = frequency;
        // A damping ratio of 1 makes the joint settle without overshoot.
        this.jointDef.h = 1.0f;
        // Maximum joint force grows with body mass so heavier mallets respond the same way.
        this.jointDef.f = this.body.d() * forceScale;
    }

    public final void release() {
        if (this.joint != null) {
            this.world.a(this.joint);
            this.joint = null;
        }
    }

    public final void grab() {
        if (this.joint == null) {
            // Starts the target at the body's own position so grabbing causes no sudden jump.
            this.jointDef.e.set(this.body.a());
            this.joint = (MouseJoint)this.world.a(this.jointDef);
            this.body.e();
        }
    }

    /**
     * Needs a prior grab; with no joint this throws a NullPointerException.
     */
    public final void setFrequency(final float nativeFrequency) {
        final MouseJoint joint = this.joint;
        joint.jniSetFrequency(joint.a, nativeFrequency);
    }

    public final void setTarget(final Vector2 h) {
        final MouseJoint joint = this.joint;
        joint.jniSetTarget(joint.a, h.x, h.y);
    }
}
