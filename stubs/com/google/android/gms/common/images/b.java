// Stand-in for Play services' image loader type, which ImageManager only declares a field of.
package com.google.android.gms.common.images;

final class b {
}
