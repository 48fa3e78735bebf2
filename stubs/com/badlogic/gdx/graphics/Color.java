// Stand-in for the engine's colour under its public name (see README): the same colour as b.
package com.badlogic.gdx.graphics;

public class Color extends b {
    public Color() {
    }

    public Color(float red, float green, float blue, float alpha) {
        super(red, green, blue, alpha);
    }

    public Color(b colour) {
        super(colour);
    }
}
