// Stand-in for the engine's game base class (see README): holds the current screen and hands render and pause to it.
package com.badlogic.gdx;

public abstract class Game {
    public Screen screen;

    public abstract void create();

    // render, called once a frame by the backend
    public void render() {
        if (screen != null) screen.render();
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    /**
     * Does nothing here; libGDX's Game hides the current screen.
     */
    public void dispose() {
    }
}
