/*
 * Stand-in for CameraUpdate of Google Play services' maps library (see SupportMapFragment beside
 * it): what CameraUpdateFactory's stand-in gives and GoogleMap's stand-in takes.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
