// Stand-in for Box2D's collision filter (see README): two fixtures touch when each one's category is in the other's mask.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public int categoryBits = 1;
    public int maskBits = 0xFFFF;
}
