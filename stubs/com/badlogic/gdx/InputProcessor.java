// Stand-in for the engine's input processor (see README): touches in screen pixels, origin top left.
package com.badlogic.gdx;

/**
 * Only touch methods here; libGDX's interface also has key, mouse and scroll methods.
 */
public interface InputProcessor {
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
