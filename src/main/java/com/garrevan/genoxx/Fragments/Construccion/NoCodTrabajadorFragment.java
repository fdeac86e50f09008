/*
 * Inflates the fragment_no_cod_trabajador layout and returns it as the fragment's view, storing it
 * in the inherited rootView field. It holds no state and loads no data, so the layout alone
 * decides what appears on screen.
 */
package com.garrevan.genoxx.Fragments.Construccion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.R;

public class NoCodTrabajadorFragment extends BaseGeneric {

    public NoCodTrabajadorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_no_cod_trabajador, container, false);
        return rootView;
    }
}
