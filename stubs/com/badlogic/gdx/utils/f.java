// Stand-in for the engine's runtime exception (see README).
package com.badlogic.gdx.utils;

public class f extends RuntimeException {
    public f(String message) {
        super(message);
    }

    public f(String message, Throwable cause) {
        super(message, cause);
    }
}
