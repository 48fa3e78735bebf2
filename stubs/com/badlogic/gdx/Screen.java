// Stand-in for the engine's screen interface (see README).
package com.badlogic.gdx;

/**
 * Render takes no delta here, unlike libGDX's render(float delta).
 */
public interface Screen {
    void render();

    void pause();
}
