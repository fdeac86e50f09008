/*
 * Stand-in for GoogleMap of Google Play services' maps library (see SupportMapFragment beside it):
 * the map SupportMapFragment's stand-in hands to onMapReady. Only the members MapsActivity calls.
 */
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    private final ViewGroup vista;

    GoogleMap(ViewGroup vista) {
        this.vista = vista;
    }

    /** Shows the marker as a line with its title and position. No Marker object: the real method may also answer null. */
    public Marker addMarker(MarkerOptions options) {
        TextView marcador = new TextView(vista.getContext());
        marcador.setText(options.getTitle() + " (" + options.getPosition().latitude + ", " + options.getPosition().longitude + ")");
        vista.addView(marcador);
        return null;
    }

    /** A list has no viewport to move: every marker is always shown. */
    public void moveCamera(CameraUpdate update) {
    }
}
