// Stand-in for Play services' ad listener: the ad calls onAdClosed when it is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
