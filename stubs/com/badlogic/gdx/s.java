// Stand-in for the engine's screen interface (see README).
package com.badlogic.gdx;

public interface s {
    // render
    void a();

    // pause
    void b();
}
