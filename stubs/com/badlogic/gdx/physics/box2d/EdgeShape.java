// Stand-in for Box2D's edge shape (see README): a line across the rink.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class EdgeShape extends Shape {
    public EdgeShape() {
        super(new org.jbox2d.collision.shapes.EdgeShape());
    }

    EdgeShape(org.jbox2d.collision.shapes.Shape s) {
        super(s);
    }

    @Override
    Shape wrap(org.jbox2d.collision.shapes.Shape copy) {
        return new EdgeShape(copy);
    }

    // Through the body's place, the whole 10.5 width of RinkWorld's camera.
    public void set() {
        ((org.jbox2d.collision.shapes.EdgeShape) s).set(new Vec2(-5.25f, 0.0f), new Vec2(5.25f, 0.0f));
    }
}
