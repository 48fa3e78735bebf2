// Stand-in for Play services' exception parser: describes an exception by its root cause, the first stack frame in the given packages and the thread's name.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class j {
    private final Collection<String> packages;

    public j(Context context, Collection<String> packages) {
        this.packages = packages;
    }

    public String a(String threadName, Throwable throwable) {
        return a(a(throwable), b(a(throwable)), threadName);
    }

    public Throwable a(Throwable throwable) {
        while (throwable.getCause() != null) {
            throwable = throwable.getCause();
        }
        return throwable;
    }

    // The first frame whose class is in one of the packages, else the first frame (null if none).
    public StackTraceElement b(Throwable throwable) {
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

    protected String a(Throwable cause, StackTraceElement frame, String threadName) {
        return cause.getClass().getName() + " at " + frame + " in " + threadName;
    }
}
