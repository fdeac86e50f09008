/*
 * Shows the second page of the stock report, the detail rows, in the same way as the first page.
 * The list arrives from newInstance through the arguments Bundle and is read back in onCreate.
 * onCreateView gives it to a ReporteStockAdapter tagged "page2" and wires a SearchView that
 * filters rows by description as the text changes.
 */
package com.garrevan.genoxx.Fragments.ReporteStocks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.ReporteStocks;

import java.util.ArrayList;

public class Page2Fragment extends BaseGeneric {
    private static final String ARG_PARAM1 = "param1";
    RecyclerView recyclerView;
    ReporteStockAdapter reporteStockAdapter;
    ArrayList<ReporteStocks> mListDetalles;
    private SearchView etBuscar;
    public Page2Fragment() {
        // Required empty public constructor
    }
    /**
     * Keeps the detail list as a Serializable argument so it is restored together with the
     * fragment.
     */
    public static Page2Fragment newInstance(ArrayList<ReporteStocks> obj) {
        Page2Fragment fragment = new Page2Fragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, obj);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mListDetalles = (ArrayList<ReporteStocks>) getArguments().getSerializable(ARG_PARAM1);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_page2, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        etBuscar = rootView.findViewById(R.id.etBuscar);

        etBuscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every text change rather than on submit. Both callbacks return
                // false, so the SearchView still performs its own default action.
                reporteStockAdapter.filtrado(newText);
                return false;
            }
        });
        // The "page2" tag makes each row's captions read "Serie:" and "Cantidad:" instead of the
        // layout defaults. These rows carry a series and a quantity in the fields where the first
        // page has a unit and a stock.
        reporteStockAdapter = new ReporteStockAdapter(mListDetalles, getContext(), "page2");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reporteStockAdapter);

        return rootView;
    }
}
