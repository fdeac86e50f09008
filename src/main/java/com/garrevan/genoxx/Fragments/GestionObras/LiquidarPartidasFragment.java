/*
 * Shows the items-settlement screen for one work order: newInstance stores the order in the
 * arguments, onCreate reads it back, and onCreateView inflates the layout and sets the title.
 */
package com.garrevan.genoxx.Fragments.GestionObras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Ordenes;

public class LiquidarPartidasFragment extends BaseLocationFragment {

    private static final String ARG_ORDEN = "ORDEN";
    private Ordenes mOrdenes;

    public LiquidarPartidasFragment() {
        // Required empty public constructor
    }

    /**
     * The order travels as a Serializable argument so it is available again when the fragment is
     * recreated from its arguments.
     */
    public static LiquidarPartidasFragment newInstance(Ordenes ordenes) {
        LiquidarPartidasFragment fragment = new LiquidarPartidasFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, ordenes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mOrdenes stays null when the fragment is created without arguments.
            mOrdenes = (Ordenes) getArguments().getSerializable(ARG_ORDEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_liquidar_partidas, container, false);
        mActivity.setTitle("Liquidacion de Partidas");
        return rootView;
    }
}
