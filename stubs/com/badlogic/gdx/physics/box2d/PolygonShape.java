// Stand-in for Box2D's polygon shape (see README): the box that RinkWorld reshapes for its walls and posts.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    PolygonShape(org.jbox2d.collision.shapes.Shape s) {
        super(s);
    }

    @Override
    Shape wrap(org.jbox2d.collision.shapes.Shape copy) {
        return new PolygonShape(copy);
    }

    // A wall: 3.5 by 0.5 (RinkWorld's wall sprites) centred at centre from the body.
    public void setAsBox(Vector2 centre) {
        ((org.jbox2d.collision.shapes.PolygonShape) s).setAsBox(1.75f, 0.25f, new Vec2(centre.x, centre.y), 0.0f);
    }

    // A post: 0.25 wide (RinkWorld's post sprites) and 2 * halfHeight tall, centred on the body.
    public void setAsBox(float halfHeight) {
        ((org.jbox2d.collision.shapes.PolygonShape) s).setAsBox(0.125f, halfHeight);
    }
}
