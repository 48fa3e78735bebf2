// Stand-in for Play services' analytics tracker: keeps the hits it is sent, in order, and logs each; sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Tracker {
    public final List<Map<String, String>> hits = new ArrayList<>();

    public void send(Map<String, String> hit) {
        hits.add(hit);
        Log.i("Analytics", hit.toString());
    }
}
