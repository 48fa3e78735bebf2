// Stand-in for the engine's orthographic camera under its plain name (see README).
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends i {
    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
    }
}
