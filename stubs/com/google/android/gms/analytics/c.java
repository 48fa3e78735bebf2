// Stand-in for Play services' analytics: the one instance for the app, with its tracker, a flag and the activity listeners AndroidActivity notifies.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class c {
    private static c instance;
    public boolean e;
    public final List<d> d = new ArrayList<>();
    private final k tracker = new k();

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public k c() {
        return tracker;
    }
}
