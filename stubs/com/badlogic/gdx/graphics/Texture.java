// Stand-in for the engine's texture (see README): only its filters, which the font parameter keeps; there are no textures here.
package com.badlogic.gdx.graphics;

public class Texture {
    public enum TextureFilter {
        /**
         * libGDX's TextureFilter also has Nearest, MipMap and further mipmap filters.
         */
        MipMapLinearNearest, Linear
    }
}
