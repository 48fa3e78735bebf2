// Stand-in for the engine's shape types (see README).
package com.badlogic.gdx.graphics.glutils;

public enum o {
    Filled, Line
}
