// Stand-in for the engine's font parameter (see README).
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class FreeTypeFontParameter {
    // size in pixels
    public int size;
    // mipmaps, and the two filters: there are no textures here
    public boolean genMipMaps;
    public TextureFilter minFilter, magFilter;
}
