// Stand-in for Play services' image cache type, which ImageManager only declares a field of.
package com.google.android.gms.internal;

public final class ii {
}
