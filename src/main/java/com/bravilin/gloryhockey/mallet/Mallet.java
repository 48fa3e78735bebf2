/*
 * Binds a mallet to one of the rink's two bodies by side and steers it with a Box2D mouse joint.
 * The joint definition is built once; grab creates the joint at the body's position and release
 * destroys it. setFrequency and setTarget need a grabbed joint.
 */
package com.bravilin.gloryhockey.mallet;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.bravilin.gloryhockey.physics.RinkWorld;

public abstract class Mallet
{
    public Rectangle bounds;
    public final int side;
    private World world;
    private MouseJointDef jointDef;
    private MouseJoint joint;
    public Body body;

    public Mallet(final int side, final RinkWorld rinkWorld, final float frequency, final float forceScale) {
        this.world = rinkWorld.world;
        this.side = side;
        // Side 1 spans y from 0.4 to boardY - 0.8, and the other side mirrors it below zero, both
        // over x from -4.2 to 4.2; with boardY 6 that is 0.4 to 5.2 versus -5.2 to -0.4.
        if (side == 1) {
            this.bounds = new Rectangle(-4.2f, 0.4f, 8.4f, RinkWorld.boardY + 0.4f - 1.6f);
        }
        else {
            this.bounds = new Rectangle(-4.2f, -RinkWorld.boardY + 0.8f, 8.4f, RinkWorld.boardY + 0.4f - 1.6f);
        }
        if (side == 1) {
            this.body = rinkWorld.opponentMallet;
        }
        else {
            this.body = rinkWorld.mallet;
        }
        (this.jointDef = new MouseJointDef()).bodyA = rinkWorld.leftPost;
        this.jointDef.bodyB = this.body;
        this.jointDef.collideConnected = true;
        this.jointDef.frequencyHz = frequency;
        this.jointDef.dampingRatio = 1.0f;
        // Caps joint force at mass times forceScale, which limits acceleration to about
        // forceScale; a damping ratio of 1 is critical damping, so the pull does not overshoot.
        this.jointDef.maxForce = this.body.getMass() * forceScale;
    }

    public final void release() {
        if (this.joint != null) {
            this.world.destroyJoint(this.joint);
            this.joint = null;
        }
    }

    public final void grab() {
        if (this.joint == null) {
            // Starting the target at the body's current position keeps the new joint from jerking
            // the body.
            this.jointDef.target.set(this.body.getPosition());
            this.joint = this.world.createJoint(this.jointDef);
            this.body.wakeUp();
        }
    }

    public final void setFrequency(final float frequency) {
        this.joint.jniSetFrequency(this.joint.addr, frequency);
    }

    public final void setTarget(final Vector2 target) {
        this.joint.jniSetTarget(this.joint.addr, target.x, target.y);
    }
}
