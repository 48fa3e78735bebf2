// Stand-in for Play services' hit builders: the event builder collects the fields set on it into the map the tracker is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    public static final class EventBuilder {
        /**
         * Starts empty; the real builder sets the hit type to event.
         */
        private final Map<String, String> fields = new HashMap<>();

        public void set(String key, String value) {
            fields.put(key, value);
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }
}
