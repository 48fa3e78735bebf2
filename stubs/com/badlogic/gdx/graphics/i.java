// Stand-in for the engine's camera (see README): an orthographic view centred at its position; unprojects touches over the whole screen.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class i {
    // position
    public final Vector3 a = new Vector3();
    // combined projection and view, set by update
    public final Matrix4 f = new Matrix4();
    // viewport width and height in world units
    public final float j;
    private final float height;

    public i(float viewportWidth, float viewportHeight) {
        j = viewportWidth;
        height = viewportHeight;
    }

    // update
    public void a() {
        f.a(a.a - j / 2, a.a + j / 2, a.b - height / 2, a.b + height / 2);
    }

    // Unprojects a touch in screen pixels (origin top left, y down) into world units.
    public void a(Vector3 touch) {
        touch.a = a.a + (touch.a / h.b.a() - 0.5f) * j;
        touch.b = a.b + (0.5f - touch.b / h.b.b()) * height;
    }
}
