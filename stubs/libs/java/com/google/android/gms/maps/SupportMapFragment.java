/*
 * Stand-in for SupportMapFragment of Google Play services' maps library. The real fragment draws
 * the map inside the on-device Play services host, which Robolectric lacks: it only shows "won't
 * run without Google Play services" and never calls getMapAsync's callback, so MapsActivity could
 * place no marker. The other classes of the library (LatLng, MarkerOptions, OnMapReadyCallback)
 * are the real ones; GoogleMap, CameraUpdateFactory and CameraUpdate are stand-ins beside this one.
 *
 * The map is a plain vertical list: each marker the app adds is one line with its title and
 * position. Only the members MapsActivity calls are here.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout lista = new LinearLayout(inflater.getContext());
        lista.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(lista);
        return lista;
    }

    /** Like the real one, the callback runs later on the main thread, once the map exists. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (map != null) {
                    callback.onMapReady(map);
                }
            }
        });
    }
}
