// Stand-in for Box2D's fixture definition (see README): what Body.a(def) gives a new jbox2d fixture.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    public float b = 0.2f; // friction
    public float c; // restitution
    public float d; // density
    public final Filter f = new Filter();
}
