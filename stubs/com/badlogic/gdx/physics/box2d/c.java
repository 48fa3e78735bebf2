// Stand-in for a Box2D object that RinkWorld creates and keeps but never calls, so it has no members.
package com.badlogic.gdx.physics.box2d;

public class c {
}
