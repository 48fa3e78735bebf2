// Stand-in for the engine's sprite batch (see README): there is no renderer here, so it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class k {
    // projection
    public void a(Matrix4 projection) {
    }

    // transform
    public void b(Matrix4 transform) {
    }

    // begin
    public void a() {
    }

    // end
    public void c() {
    }

    // dispose
    public void b() {
    }
}
