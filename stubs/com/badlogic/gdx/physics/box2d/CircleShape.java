// Stand-in for Box2D's circle shape (see README): a jbox2d circle at the body's centre.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }

    CircleShape(org.jbox2d.collision.shapes.Shape s) {
        super(s);
    }

    @Override
    Shape wrap(org.jbox2d.collision.shapes.Shape copy) {
        return new CircleShape(copy);
    }

    public void setRadius(float radius) {
        s.m_radius = radius;
    }

    public float getRadius() {
        return s.m_radius;
    }
}
