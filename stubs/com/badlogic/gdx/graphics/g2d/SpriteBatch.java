// Stand-in for the engine's sprite batch (see README): there is no renderer here, so it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void setTransformMatrix(Matrix4 transform) {
    }

    public void begin() {
    }

    public void end() {
    }

    public void dispose() {
    }
}
