// Stand-in for Play services' exception parser: describes an exception by its root cause, the first stack frame in the given packages and the thread's name.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {
    private final Collection<String> packages;

    /**
     * Context is ignored here; the real parser also matches the app's own package from it.
     */
    public StandardExceptionParser(Context context, Collection<String> packages) {
        this.packages = packages;
    }

    public String getDescription(String threadName, Throwable throwable) {
        return getDescription(getCause(throwable), getBestStackTraceElement(getCause(throwable)), threadName);
    }

    public Throwable getCause(Throwable throwable) {
        while (throwable.getCause() != null) {
            throwable = throwable.getCause();
        }
        return throwable;
    }

    // The first frame whose class is in one of the packages, else the first frame (null if none).
    public StackTraceElement getBestStackTraceElement(Throwable throwable) {
        StackTraceElement[] frames = throwable.getStackTrace();
        for (StackTraceElement frame : frames) {
            for (String name : packages) {
                if (frame.getClassName().startsWith(name + ".")) {
                    return frame;
                }
            }
        }
        return frames.length > 0 ? frames[0] : null;
    }

    protected String getDescription(Throwable cause, StackTraceElement frame, String threadName) {
        return cause.getClass().getName() + " at " + frame + " in " + threadName;
    }
}
