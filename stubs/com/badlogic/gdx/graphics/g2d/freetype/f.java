// Stand-in for the engine's font parameter (see README).
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.r;

public class f {
    // size in pixels
    public int a;
    // mipmaps, and the two filters: there are no textures here
    public boolean e;
    public r f, g;
}
