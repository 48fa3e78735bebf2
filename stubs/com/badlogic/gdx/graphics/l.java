// Stand-in for the engine's pixmap formats (see README).
package com.badlogic.gdx.graphics;

public enum l {
    RGBA8888
}
