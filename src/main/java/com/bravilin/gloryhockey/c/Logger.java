/*
 * Sends messages to the libGDX application log under a fixed tag; init and release do nothing.
 */
package com.bravilin.gloryhockey.c;

import com.badlogic.gdx.Gdx;

import java.util.LinkedList;

public final class Logger {
    /**
     * Never read.
     */
    private static LinkedList pending = new LinkedList();

    public static void init() {

    }

    public static void log(String message) {
        Gdx.app.log("GloryHockeyTag", message);
    }

    public static void release() {

    }
}
