// Stand-in for the engine's texture filters (see README): kept by the font parameter; there are no textures here.
package com.badlogic.gdx.graphics;

public enum r {
    MipMapLinearNearest, Linear
}
