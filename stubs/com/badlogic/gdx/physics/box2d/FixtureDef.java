// Stand-in for Box2D's fixture definition (see README): what Body.createFixture(def) gives a new jbox2d fixture.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f;
    public float restitution;
    public float density;
    public final Filter filter = new Filter();
}
