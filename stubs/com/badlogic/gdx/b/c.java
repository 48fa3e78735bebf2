// Stand-in for the engine's sound (see README): opens its file, so a missing one fails; playing makes no noise.
package com.badlogic.gdx.b;

import com.badlogic.gdx.utils.aj;

public class c {
    public c(com.badlogic.gdx.c.a file) {
        aj.a(file.read());
    }

    // play
    public void a() {
    }

    // play at a volume
    public void a(float volume) {
    }

    // dispose
    public void b() {
    }
}
