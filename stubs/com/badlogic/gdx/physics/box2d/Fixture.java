// Stand-in for Box2D's fixture (see README): its body and its own copy of the shape.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    public final Body body;
    private final Shape shape;

    Fixture(Body body, Shape shape) {
        this.body = body;
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }
}
