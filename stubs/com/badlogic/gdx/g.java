// Stand-in for the engine's game base class (see README): holds the current screen and hands render and pause to it.
package com.badlogic.gdx;

public abstract class g {
    public s a;

    // create
    public abstract void a();

    // render, called once a frame by the backend
    public void e() {
        if (a != null) a.a();
    }

    // pause
    public void d() {
        if (a != null) a.b();
    }

    // dispose
    public void f() {
    }
}
