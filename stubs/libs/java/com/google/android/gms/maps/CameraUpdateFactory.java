/*
 * Stand-in for CameraUpdateFactory of Google Play services' maps library (see SupportMapFragment
 * beside it): the real one needs the maps library initialized by Play services. Only the member
 * MapsActivity calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
