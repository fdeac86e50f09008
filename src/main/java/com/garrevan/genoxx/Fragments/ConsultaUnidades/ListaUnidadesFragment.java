/*
 * Lets the user look up vehicle units by plate number and open one in detail. onCreateView picks
 * the search hint by the user's country, init binds the views, and the search button calls
 * wsGetConsutaUnidades with the typed text. That method POSTs the company code and plate through
 * Volley, turns the response's "datos" array into Unidades objects with Jackson, and installs a
 * fresh ConsultaUnidadesAdapter for each search. Tapping a row hides this fragment and adds a
 * DetalleUnidadesFragment for that unit on the back stack, so Back returns to the same list.
 */
package com.garrevan.genoxx.Fragments.ConsultaUnidades;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Unidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListaUnidadesFragment extends BaseGeneric {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * True only when the user's country is exactly "CHILE" (case-sensitive); it selects the
     * patente helper and hint over the placa ones.
     */
    public Boolean uPatenteOrPlaca;
    private TextInputEditText etBuscar;
    private MaterialButton btnBuscar;
    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerView;
    private ConsultaUnidadesAdapter consultaUnidadesAdapter;
    private LinearLayout llNoHayResultados;
    private ProgressBar progresBar;
    /**
     * Result of the last non-empty search, replaced rather than appended to by each response.
     */
    ArrayList<Unidades> listUnidades = new ArrayList<>();
    private TextInputLayout itBuscar;

    public ListaUnidadesFragment() {
        // Required empty public constructor
    }

    public static ListaUnidadesFragment newInstance(String param1, String param2) {
        ListaUnidadesFragment fragment = new ListaUnidadesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_lista_unidades, container, false);

        itBuscar = rootView.findViewById(R.id.itBuscar);

        // mUsuario and its country must already be non-null here, since equals is called on
        // getPais().
        uPatenteOrPlaca = mUsuario.getPais().equals("CHILE");
        int helperText = uPatenteOrPlaca ? R.string.helper_patente : R.string.helper_placa;
        itBuscar.setHelperText(getResources().getString(helperText));
        itBuscar.setHint(uPatenteOrPlaca ? R.string.hint_buscar_patente : R.string.hint_buscar_placa);


        if (rootView != null) {
            init();
            btnBuscar.setOnClickListener(view -> {
                // Sends one request with the text as typed, already upper-cased by the filter set
                // in init, then hides the soft keyboard.
                wsGetConsutaUnidades(etBuscar.getText().toString());
                closeTecladoMovil();
            });
        }
        return rootView;
    }

    private void init() {
        etBuscar = rootView.findViewById(R.id.etBuscar);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        llNoHayResultados = rootView.findViewById(R.id.llNoHayResultados);
        progresBar = rootView.findViewById(R.id.progresBar);

        // AllCaps upper-cases letters as they are entered, so "abc123" is held and sent as
        // "ABC123".
        etBuscar.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });
    }

    /**
     * Switches the screen to a loading state and sends the search asynchronously. Volley calls one
     * of the two listeners on the main thread, and both end by hiding the progress bar.
     */
    private void wsGetConsutaUnidades(String nro_placa) {
        progresBar.setVisibility(View.VISIBLE);
        llNoHayResultados.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Starting from an empty adapter means a zero-length result still has a valid, empty
        // adapter to attach below.
        consultaUnidadesAdapter = new ConsultaUnidadesAdapter(new ArrayList<>());

        String url = mHost.getHost() + Conexion.ENDPOINT_GET_CONSULTA_UNIDADES;


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.e("wsGetConsutaUnidades", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray datos = jsonObject.getJSONArray("datos");
                        // An empty "datos" array shows the no-results panel and keeps the empty
                        // adapter. A missing "datos" key throws instead and lands in the catch.
                        if (datos.length() == 0) {
                            llNoHayResultados.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                        } else {

                            // Jackson maps each array element to one Unidades and builds an
                            // ArrayList for a List target by default, which this cast depends on.
                            listUnidades = (ArrayList<Unidades>) new ObjectMapper().readValue(datos.toString(), new TypeReference<List<Unidades>>() {
                            });

                            consultaUnidadesAdapter = new ConsultaUnidadesAdapter(listUnidades);
                            recyclerView.setVisibility(View.VISIBLE);


                        }
                        // The adapter is attached for both empty and non-empty results, so the
                        // previous search's rows are always replaced.
                        consultaUnidadesAdapter.notifyDataSetChanged();
                        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                        recyclerView.setAdapter(consultaUnidadesAdapter);
                    } catch (Exception e) {
                        // Any JSON or mapping failure is reported as a server error; the progress
                        // bar is still hidden after the catch.
                        e.printStackTrace();
                        Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                    }
                    progresBar.setVisibility(View.GONE);
                },
                error -> {
                    // Only server and no-connection errors show a message. Other Volley errors,
                    // such as timeouts, only hide the progress bar.
                    if (error instanceof ServerError) {
                        Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                    }
                    if (error instanceof NoConnectionError) {
                        Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                    }
                    error.printStackTrace();
                    progresBar.setVisibility(View.GONE);
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form parameters in the POST body. nro_placa is the text captured when
                // the button was pressed.
                Map<String, String> params = new HashMap<>();

                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_NRO_PLACA2, nro_placa);

                return params;
            }
        };
        // Queues the request, and the listeners above run later when the response or error
        // arrives.
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);

    }

    /**
     * Shows the plate, driver and situation name for each unit. Each search creates one instance
     * holding that search's list, which it never changes afterwards.
     */
    private class ConsultaUnidadesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int ITEM_VIEW_TYPE_ITEM = 0;
        private ArrayList<Unidades> mDataset;

        public ConsultaUnidadesAdapter(ArrayList<Unidades> items) {
            this.mDataset = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case ITEM_VIEW_TYPE_ITEM:
                    View view = layoutInflater.inflate(R.layout.item_unidades, parent, false);
                    return new ViewHolder(view);
            }
            // Not reached in practice, because getItemViewType always returns ITEM_VIEW_TYPE_ITEM.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are marked non-recyclable, so RecyclerView does not return them to its pool
            // for reuse.
            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case ITEM_VIEW_TYPE_ITEM:
                    ViewHolder myViewHolder = (ViewHolder) holder;

                    myViewHolder.setIsRecyclable(false);
                    myViewHolder.tvNroPlaca.setText(mDataset.get(position).getNro_placa());
                    myViewHolder.tvConductor.setText(mDataset.get(position).getNom_conductor());
                    myViewHolder.tvEstado.setText(mDataset.get(position).getNom_situacion());

                    // The listener captures the bound position, which stays valid because the
                    // adapter's list is never modified after construction.
                    myViewHolder.itemView.setOnClickListener(view -> {
                        // Using hide plus add instead of replace keeps this fragment's view, typed
                        // text and results alive. addToBackStack lets Back remove the detail
                        // screen and show this list again.
                        mActivity.getSupportFragmentManager().beginTransaction()
                                .hide(ListaUnidadesFragment.this)
                                .add(R.id.content, DetalleUnidadesFragment.newInstance(mDataset.get(position)))
                                .addToBackStack(null)
                                .commit();
                    });
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        @Override
        public int getItemViewType(int position) {
            return ITEM_VIEW_TYPE_ITEM;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvNroPlaca;
            TextView tvConductor;
            TextView tvEstado;

            public ViewHolder(View itemView) {
                super(itemView);

                tvNroPlaca = itemView.findViewById(R.id.tvNroPlaca);
                tvConductor = itemView.findViewById(R.id.tvConductor);
                tvEstado = itemView.findViewById(R.id.tvEstado);
            }
        }
    }
}
