// Stand-in for Box2D's mouse joint definition (see README): what World.a(def) gives a new jbox2d mouse joint.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class i {
    public Body b; // body A, the static anchor
    public Body c; // body B, the body pulled
    public boolean d; // collide connected
    public final Vector2 e = new Vector2(); // target
    public float f; // maximum force
    public float g; // frequency (Hz)
    public float h; // damping ratio
}
