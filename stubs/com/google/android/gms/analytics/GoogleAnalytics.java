// Stand-in for Play services' analytics: the one instance for the app, with its tracker, a flag and the activity listeners AndroidActivity notifies.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    public boolean e;
    public final List<d> d = new ArrayList<>();
    private final Tracker tracker = new Tracker();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker() {
        // Always the same tracker here; the real method builds a new one.
        return tracker;
    }
}
