// Stand-in for the engine's number utilities (see README): packs an ABGR int into a float colour.
package com.badlogic.gdx.utils;

public final class NumberUtils {
    // Alpha's lowest bit is dropped so the float is never a NaN.
    public static float intToFloatColor(int abgr) {
        return Float.intBitsToFloat(abgr & 0xfeffffff);
    }
}
