// Stand-in for Box2D's shape base (see README): holds the jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape s;

    Shape(org.jbox2d.collision.shapes.Shape s) {
        this.s = s;
    }

    // The same kind of stand-in over a fixture's copy of the shape.
    abstract Shape wrap(org.jbox2d.collision.shapes.Shape copy);

    // Dispose: jbox2d shapes need no freeing.
    public void dispose() {
    }
}
