// Stand-in for the engine's camera (see README): an orthographic view centred at its position; unprojects touches over the whole screen.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    // combined projection and view, set by update
    public final Matrix4 combined = new Matrix4();
    // viewport width and height in world units
    public final float viewportWidth;
    private final float viewportHeight;

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public void update() {
        combined.setToOrtho(position.x - viewportWidth / 2, position.x + viewportWidth / 2, position.y - viewportHeight / 2, position.y + viewportHeight / 2);
    }

    // Unprojects a touch in screen pixels (origin top left, y down) into world units.
    public void unproject(Vector3 touch) {
        touch.x = position.x + (touch.x / Gdx.graphics.getWidth() - 0.5f) * viewportWidth;
        touch.y = position.y + (0.5f - touch.y / Gdx.graphics.getHeight()) * viewportHeight;
    }
}
