// Stand-in for Box2D's body definition (see README): what World.createBody(def) gives a new jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public enum BodyType {
        StaticBody, DynamicBody
    }

    public BodyType type = BodyType.StaticBody;
    public Vector2 position = new Vector2();
    public boolean fixedRotation;
    public boolean bullet; // continuous collision
    public float linearDamping;
}
