// Stand-in for Play services' crash handler: sends an uncaught exception as an exception hit described by its parser, then hands it on.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class b implements Thread.UncaughtExceptionHandler {
    public j a;
    private final k tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public b(k tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", a.a(thread.getName(), throwable));
        hit.put("&exf", "1");
        tracker.a(hit);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
