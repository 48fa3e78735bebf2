// Stand-in for Play services' event hit builder: collects the fields set on it into the map the tracker is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class f {
    private final Map<String, String> fields = new HashMap<>();

    public void a(String key, String value) {
        fields.put(key, value);
    }

    public Map<String, String> a() {
        return new HashMap<>(fields);
    }
}
