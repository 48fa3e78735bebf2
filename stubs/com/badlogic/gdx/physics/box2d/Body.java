// Stand-in for Box2D's body (see README): hands placing, forces, impulses and fixtures on to a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    // Reused: refreshed from jbox2d on each call.
    private final Vector2 position = new Vector2();
    private final Vector2 velocity = new Vector2();

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
    }

    public Vector2 getPosition() {
        position.set(body.getPosition().x, body.getPosition().y);
        return position;
    }

    public Vector2 getLinearVelocity() {
        velocity.set(body.getLinearVelocity().x, body.getLinearVelocity().y);
        return velocity;
    }

    public float getMass() {
        return body.getMass();
    }

    public void applyForce(Vector2 force, Vector2 point) {
        body.applyForce(new Vec2(force.x, force.y), new Vec2(point.x, point.y));
    }

    public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
        body.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
    }

    public void wakeUp() {
        body.setAwake(true);
    }

    // Puts the body at (0, y) on the rink's long axis: a drop point or a start.
    public void placeAt(float y) {
        body.setTransform(new Vec2(0.0f, y), 0.0f);
    }

    // Sets it going again from rest.
    public void release() {
        body.setLinearVelocity(new Vec2());
        body.setAngularVelocity(0.0f);
        body.setAwake(true);
    }

    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.shape.s;
        fd.friction = def.friction;
        fd.restitution = def.restitution;
        fd.density = def.density;
        fd.filter.categoryBits = def.filter.categoryBits;
        fd.filter.maskBits = def.filter.maskBits;
        org.jbox2d.dynamics.Fixture jf = body.createFixture(fd);
        // jbox2d copied the shape: the fixture keeps its own, so a reshaped def does not reach it.
        Fixture fixture = new Fixture(this, def.shape.wrap(jf.getShape()));
        jf.setUserData(fixture);
        return fixture;
    }
}
