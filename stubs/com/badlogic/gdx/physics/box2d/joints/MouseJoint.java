// Stand-in for Box2D's mouse joint (see README): pulls its body to a target through a jbox2d mouse joint.
package com.badlogic.gdx.physics.box2d.joints;

import org.jbox2d.common.Vec2;

public class MouseJoint {
    public final org.jbox2d.dynamics.joints.MouseJoint addr;

    public MouseJoint(org.jbox2d.dynamics.joints.MouseJoint joint) {
        this.addr = joint;
    }

    public void jniSetFrequency(org.jbox2d.dynamics.joints.MouseJoint joint, float hz) {
        joint.setFrequency(hz);
    }

    public void jniSetTarget(org.jbox2d.dynamics.joints.MouseJoint joint, float x, float y) {
        joint.setTarget(new Vec2(x, y));
    }
}
