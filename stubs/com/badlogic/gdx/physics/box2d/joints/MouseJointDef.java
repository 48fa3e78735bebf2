// Stand-in for Box2D's mouse joint definition (see README): what World.createJoint(def) gives a new jbox2d mouse joint.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class MouseJointDef {
    public Body bodyA; // the static anchor
    public Body bodyB; // the body pulled
    public boolean collideConnected;
    public final Vector2 target = new Vector2();
    public float maxForce;
    /**
     * Defaults to 0 here, as does dampingRatio; libGDX defaults them to 5 and 0.7.
     */
    public float frequencyHz; // frequency (Hz)
    public float dampingRatio;
}
