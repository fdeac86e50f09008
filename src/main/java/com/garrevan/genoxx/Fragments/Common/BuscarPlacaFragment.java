/*
 * Runs a search for patentes or placas: the user types a term, which is forced to upper case, and
 * taps the field's end icon. wsBuscar then posts the company code and the term to the patentes
 * endpoint. Its callback reads the "datos" array into SimpleCombo items with Jackson and shows
 * them through BusquedaAdapter. Tapping a row reports its code, name and estado to the
 * OnSelectItem listener and then leaves the screen with a back press. onCreateView also decides,
 * from the user's country, which hint the field shows.
 */
package com.garrevan.genoxx.Fragments.Common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * rootView, mActivity, mUsuario and closeTecladoMovil are used here but not declared in this
 * class, so they come from BaseGeneric.
 */
public class BuscarPlacaFragment extends BaseGeneric {

    BusquedaAdapter busquedaAdapter;
    /**
     * Each successful search replaces this list with the newly parsed one, so results from earlier
     * searches are never appended.
     */
    ArrayList<SimpleCombo> listPatente = new ArrayList<>();

    TextInputLayout tiBuscar;
    TextInputEditText etBuscar;
    RecyclerView recyclerview;
    LinearLayout llNoHayResultados;

    private static final String ARG_LISTENER = "ARG_LISTENER";

    private OnSelectItem listener;

    /**
     * Static, so the value is shared by every instance; it is rewritten each time a view is
     * created, from the current user's country.
     */
    public static Boolean uPatenteOrPlaca;

    /**
     * The Bundle stays empty; the listener lives only in the field, so it is not saved with the
     * arguments.
     */
    public static BuscarPlacaFragment newInstance(OnSelectItem listener) {
        BuscarPlacaFragment fragment = new BuscarPlacaFragment();
        Bundle args = new Bundle();

        fragment.listener = listener;

        fragment.setArguments(args);
        return fragment;
    }

    public BuscarPlacaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept when the system recreates this screen: its caller, in the same
        // manager, comes back as the target fragment.
        if (listener instanceof Fragment && ((Fragment) listener).getParentFragmentManager() == getParentFragmentManager()) setTargetFragment((Fragment) listener, 0);
        else if (listener == null && getTargetFragment() instanceof OnSelectItem) listener = (OnSelectItem) getTargetFragment();
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buscar_placa, container, false);

        etBuscar            = rootView.findViewById(R.id.etBuscar);
        tiBuscar            = rootView.findViewById(R.id.tiBuscar);
        recyclerview        = rootView.findViewById(R.id.recyclerview);
        llNoHayResultados   = rootView.findViewById(R.id.llNoHayResultados);

        // AllCaps upper-cases the typed text, so the term sent to the endpoint is already in
        // capitals.
        etBuscar.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        // True only when the country is exactly "CHILE" (case-sensitive), which selects the
        // patente hint; any other country gets the placa hint.
        uPatenteOrPlaca = mUsuario.getPais().equals("CHILE");
        int hint = !uPatenteOrPlaca ? R.string.hint_buscar_placa : R.string.hint_buscar_patente;

        tiBuscar.setHint(hint);

        // A search starts only from the end icon; with empty text a toast is shown and no request
        // is sent.
        tiBuscar.setEndIconOnClickListener(view -> {
            if (!etBuscar.getText().toString().isEmpty())
            {
                wsBuscar();
                closeTecladoMovil();
            } else {
                Toast.makeText(mActivity, "Ingrese un texto para buscar", Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    /**
     * Each call sends a new request; the current adapter is rebuilt inside the callback, not here.
     */
    private void wsBuscar()
    {
        VolleyGeneric volleyGeneric = new VolleyGeneric(mActivity);
        Map<String, String> sendMap = new HashMap<>();
        sendMap.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        sendMap.put(Constantes.JSON_BUSCAR, etBuscar.getText().toString());

        // The callback gets the raw response text and a loading handle that is dismissed at the
        // end of both the success and the failure path.
        volleyGeneric.volleyEndpoint(sendMap, Conexion.ENDPOINT_GET_PATENTES, (result, loading) -> {

            // Built first with a no-op click so the catch block has an empty adapter to show if
            // parsing fails.
            busquedaAdapter = new BusquedaAdapter(new ArrayList<>(), mActivity, combo -> {

            });

            try {
                Log.e("result", result);

                JSONObject response = new JSONObject(result);
                // getJSONArray throws when "datos" is missing or is not an array, which sends
                // control to the catch block.
                JSONArray data = response.getJSONArray("datos");

                // Jackson builds an ArrayList for a List target by default, which is what makes
                // this cast hold.
                listPatente = (ArrayList<SimpleCombo>) new ObjectMapper()
                        .readValue(data.toString(), new TypeReference<List<SimpleCombo>>(){});

                // With, say, 3 items the adapter is rebuilt with a working click and the empty
                // view is hidden; with 0 items the no-op adapter stays in place and the empty view
                // is shown.
                if (listPatente.size() > 0)
                {
                    busquedaAdapter = new BusquedaAdapter(listPatente, mActivity, combo -> {
                        if (listener != null) {
                            listener.onSelectItem(combo.getCod_para(), combo.getNom_para(), combo.getEstado());
                        }
                        // The screen is closed even when there is no listener to notify.
                        mActivity.onBackPressed();
                    });

                    llNoHayResultados.setVisibility(View.GONE);

                } else {
                    llNoHayResultados.setVisibility(View.VISIBLE);
                }

                recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerview.setHasFixedSize(true);
                recyclerview.setAdapter(busquedaAdapter);

            } catch (Exception e) {
                // On a parse error, the empty adapter replaces the earlier results and the user is
                // told.
                e.printStackTrace();
                recyclerview.setAdapter(busquedaAdapter);
                Toast.makeText(mActivity, "Error al obtener los resultados", Toast.LENGTH_SHORT).show();
            }

            // Runs after both branches, because the catch block does not return early.
            loading.dimmis();
        });
    }

    /**
     * Keeps a reference to the list it is given and reads it on every bind, without copying it.
     */
    private static class BusquedaAdapter extends RecyclerView.Adapter<BusquedaAdapter.ViewHolder> {

        List<SimpleCombo> mData;
        LayoutInflater mInflater;
        Context context;
        OnItemClick listener;

        public BusquedaAdapter(List<SimpleCombo> itemList, Context context, OnItemClick listener) {
            this.mData = itemList;
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_busqueda_materiales, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindData(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public interface OnItemClick {
            void onItemClick(SimpleCombo item);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvNomPara, tvCodPara;

            public ViewHolder(View itemView) {
                super(itemView);
                tvNomPara = itemView.findViewById(R.id.tvNomPara);
                tvCodPara = itemView.findViewById(R.id.tvCodPara);
            }

            public void bindData(SimpleCombo item) {
                tvNomPara.setText(item.getNom_para());
                tvCodPara.setText(item.getCod_para());
                // Any estado other than "1" resets the background. Without this, a recycled row
                // that was once red would stay red.
                if(item.getEstado().equals("1")){
                    itemView.setBackgroundColor(Color.RED);
                }else{
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                // Set again on every bind so that a recycled row reports the item it is showing
                // now.
                itemView.setOnClickListener(v -> listener.onItemClick(item));
            }
        }
    }

    /**
     * option gets cod_para and patente gets nom_para from the chosen item.
     */
    public interface OnSelectItem{
        void onSelectItem(String option,  String patente, String estado);
    }
}
