// Stand-in for the engine's input processor (see README): touches in screen pixels, origin top left.
package com.badlogic.gdx;

public interface o {
    // touch down
    boolean a(int screenX, int screenY, int pointer, int button);

    // touch up
    boolean b(int screenX, int screenY, int pointer, int button);

    // touch dragged
    boolean a(int screenX, int screenY, int pointer);
}
