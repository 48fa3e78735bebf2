// Stand-in for Play services' crash handler: sends an uncaught exception as an exception hit described by its parser, then hands it on.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    public StandardExceptionParser exceptionParser;
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        // A parser must be set first; the real reporter has one by default.
        hit.put("&exd", exceptionParser.getDescription(thread.getName(), throwable));
        hit.put("&exf", "1");
        tracker.send(hit);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
