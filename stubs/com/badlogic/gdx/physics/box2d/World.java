// Stand-in for Box2D's world (see README): hands bodies, the mouse joint, stepping and contacts on to a jbox2d world.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.i;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.joints.MouseJointDef;

public class World {
    public final org.jbox2d.dynamics.World c;
    // Reused for every callback: the listener keeps neither.
    private final Contact contact = new Contact();
    private final ContactImpulse impulse = new ContactImpulse();

    public World(Vector2 gravity) {
        c = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
    }

    // jbox2d 2.2.1.1 fixes the threshold at 1 (Settings.velocityThreshold is a final constant),
    // so the value asked for cannot be passed on.
    public static void setVelocityThreshold(float threshold) {
    }

    public void a(final e listener) {
        c.setContactListener(new ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact jc) {
                listener.a(contact.of(jc));
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact jc) {
                listener.b(contact.of(jc));
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact jc, Manifold oldManifold) {
                listener.c(contact.of(jc));
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact jc, org.jbox2d.callbacks.ContactImpulse ji) {
                impulse.b = ji;
                listener.a(contact.of(jc), impulse);
            }
        });
    }

    public Body a(BodyDef def) {
        org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
        bd.type = def.type == BodyDef.BodyType.StaticBody ? BodyType.STATIC : BodyType.DYNAMIC;
        bd.position.set(def.position.x, def.position.y);
        bd.fixedRotation = def.j;
        bd.bullet = def.k;
        bd.linearDamping = def.f;
        return new Body(c.createBody(bd));
    }

    public MouseJoint a(i def) {
        MouseJointDef jd = new MouseJointDef();
        jd.bodyA = def.b.body;
        jd.bodyB = def.c.body;
        jd.collideConnected = def.d;
        jd.target.set(def.e.x, def.e.y);
        jd.maxForce = def.f;
        jd.frequencyHz = def.g;
        jd.dampingRatio = def.h;
        return new MouseJoint((org.jbox2d.dynamics.joints.MouseJoint) c.createJoint(jd));
    }

    public void a(MouseJoint joint) {
        c.destroyJoint(joint.a);
    }

    public void jniStep(org.jbox2d.dynamics.World world, float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }
}
