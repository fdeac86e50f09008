package com.garrevan.genoxx.Fragments.Construccion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.R;

/**
 * "Under construction" screen for menu entries that have no screen yet. Shows only the
 * fragment_contruccion layout, with no arguments, fields or listeners of its own.
 */
public class ContruccionFragment extends BaseGeneric {

    public ContruccionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contruccion, container, false);
        return rootView;
    }
}
