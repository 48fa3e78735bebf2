// Stand-in for Box2D's world (see README): hands bodies, the mouse joint, stepping and contacts on to a jbox2d world.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

public class World {
    public final org.jbox2d.dynamics.World addr;
    // Reused for every callback: the listener keeps neither.
    private final Contact contact = new Contact();
    private final ContactImpulse impulse = new ContactImpulse();

    public World(Vector2 gravity) {
        addr = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
    }

    // jbox2d 2.2.1.1 fixes the threshold at 1 (Settings.velocityThreshold is a final constant),
    // so the value asked for cannot be passed on.
    public static void setVelocityThreshold(float threshold) {
    }

    public void setContactListener(final ContactListener listener) {
        // A null listener is still wrapped and called; the engine's world skips callbacks when it
        // is null.
        addr.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact jc) {
                listener.beginContact(contact.of(jc));
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact jc) {
                listener.endContact(contact.of(jc));
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact jc, Manifold oldManifold) {
                // The old manifold is dropped; the engine's preSolve also receives it.
                listener.preSolve(contact.of(jc));
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact jc, org.jbox2d.callbacks.ContactImpulse ji) {
                impulse.addr = ji;
                listener.postSolve(contact.of(jc), impulse);
            }
        });
    }

    public Body createBody(BodyDef def) {
        // Only five fields are copied; the engine's world also passes angle, velocities, damping,
        // sleep flags and gravity scale.
        org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
        bd.type = def.type == BodyDef.BodyType.StaticBody ? BodyType.STATIC : BodyType.DYNAMIC;
        bd.position.set(def.position.x, def.position.y);
        bd.fixedRotation = def.fixedRotation;
        bd.bullet = def.bullet;
        bd.linearDamping = def.linearDamping;
        return new Body(addr.createBody(bd));
    }

    public MouseJoint createJoint(MouseJointDef def) {
        org.jbox2d.dynamics.joints.MouseJointDef jd = new org.jbox2d.dynamics.joints.MouseJointDef();
        jd.bodyA = def.bodyA.body;
        jd.bodyB = def.bodyB.body;
        jd.collideConnected = def.collideConnected;
        jd.target.set(def.target.x, def.target.y);
        jd.maxForce = def.maxForce;
        jd.frequencyHz = def.frequencyHz;
        jd.dampingRatio = def.dampingRatio;
        return new MouseJoint((org.jbox2d.dynamics.joints.MouseJoint) addr.createJoint(jd));
    }

    public void destroyJoint(MouseJoint joint) {
        addr.destroyJoint(joint.addr);
    }

    public void jniStep(org.jbox2d.dynamics.World world, float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }
}
