// Stand-in for Play services' analytics activity listener, which AndroidActivity notifies when it starts and stops.
package com.google.android.gms.analytics;

import android.app.Activity;

public interface d {
    void a(Activity activity);

    void a();
}
