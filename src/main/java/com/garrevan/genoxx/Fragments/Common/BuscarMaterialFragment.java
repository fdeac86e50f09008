/*
 * Material search screen. The user types a query, which is forced to upper case, and taps the end
 * icon of the text field. A non-empty query goes to wsBuscar, which calls
 * VolleyReturns.wsGetMateriales; its callback uses Jackson to parse the "datos" array of the
 * response into SimpleCombo rows. Each response builds a new BusquedaAdapter for the RecyclerView
 * and shows or hides the no-results panel by row count. Tapping a row hands its code and name to
 * the OnSelectItem given to newInstance, then leaves the screen with onBackPressed.
 */
package com.garrevan.genoxx.Fragments.Common;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuscarMaterialFragment extends BaseGeneric{
    /**
     * Replaced by each parsed response. The adapter built from it keeps this same list object, so
     * changes to it show in the rows only after that adapter is notified.
     */
    ArrayList<SimpleCombo> listMateriales = new ArrayList<>();
    private static final String ARG_LISTENER = "ARG_LISTENER";

    TextInputEditText etBuscar;
    TextInputLayout tiBuscar;
    RecyclerView recyclerview;
    BusquedaAdapter busquedaAdapter;
    LinearLayout llNoHayResultados;
    private OnSelectItem listener;

    public BuscarMaterialFragment() {
        // Required empty public constructor
    }
    /**
     * The Bundle stays empty and the listener is set straight on the instance. A fragment rebuilt
     * through the empty constructor therefore has a null listener, and a tap on a row then only
     * goes back.
     */
    public static BuscarMaterialFragment newInstance(OnSelectItem listener) {
        BuscarMaterialFragment fragment = new BuscarMaterialFragment();
        Bundle args = new Bundle();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buscar_material, container, false);
        etBuscar = rootView.findViewById(R.id.etBuscar);
        tiBuscar = rootView.findViewById(R.id.tiBuscar);
        recyclerview = rootView.findViewById(R.id.recyclerview);
        llNoHayResultados = rootView.findViewById(R.id.llNoHayResultados);

        etBuscar.setFilters(new InputFilter[]{ new InputFilter.AllCaps()});

        // Only a non-empty query reaches the server; an empty field shows a toast and sends
        // nothing. Text made of spaces alone is not empty here and is sent as it is.
        tiBuscar.setEndIconOnClickListener(view->{
            //validar
            if (etBuscar.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Ingrese un texto para buscar", Toast.LENGTH_SHORT).show();
            }else{
                wsBuscar();
                closeTecladoMovil();
            }
        });

        return rootView;
    }

    /**
     * The query is read when the request starts. The callback gets the raw response text and a
     * loading dialog, and that dialog is dismissed at the end whether parsing worked or failed.
     */
    private void wsBuscar(){
        VolleyReturns vl = new VolleyReturns(mActivity);
        vl.wsGetMateriales(etBuscar.getText().toString(), (result, dialogLoading) -> {
            // Empty placeholder with a do-nothing click. It stays on screen when the result has no
            // rows, and the catch block sets it when parsing fails, so the old rows are cleared in
            // both cases.
            busquedaAdapter = new BusquedaAdapter(new ArrayList<>(), mActivity, item -> {
            });
            try {
                // The response must be an object holding a "datos" array. A missing or non-array
                // key makes getJSONArray throw, and the catch block runs.
                JSONObject jsonObject = new JSONObject(result);
                JSONArray resultJsonArray = jsonObject.getJSONArray("datos");

                ObjectMapper objectMapper = new ObjectMapper();
                // This mapper keeps Jackson's default of failing on unknown properties. An extra
                // field in any element throws, and the catch below shows the empty adapter and a
                // message.
                List<SimpleCombo> listItems = objectMapper.readValue(resultJsonArray.toString(), new TypeReference<List<SimpleCombo>>(){});
                // The raw cast works because Jackson fills a List target with an ArrayList.
                listMateriales = (ArrayList) listItems;

                // For example, three parsed items build an adapter over them and hide the panel.
                // Zero items keep the empty placeholder and show the panel.
                if (listMateriales.size()>0) {
                    busquedaAdapter = new BusquedaAdapter(listMateriales, mActivity, item -> {
                        if (listener != null) {
                            listener.onSelectItem(item.getCod_para(), item.getNom_para());
                        }
                        // The screen is left even when no listener is set, so a tap always closes
                        // the search.
                        mActivity.onBackPressed();
                    });
                    llNoHayResultados.setVisibility(View.GONE);
                }else{
                    llNoHayResultados.setVisibility(View.VISIBLE);
                }
                recyclerview.setLayoutManager(new LinearLayoutManager((mActivity)));
                recyclerview.setHasFixedSize(true);
                recyclerview.setAdapter(busquedaAdapter);


            } catch (Exception e) {
                e.printStackTrace();
                // Nothing here changes the no-results panel, so it keeps the visibility left by
                // the previous search.
                recyclerview.setAdapter(busquedaAdapter);
                Toast.makeText(mActivity, "Error al procesar la respuesta", Toast.LENGTH_SHORT).show();
            }
            dialogLoading.dimmis();
        });
    }

    public interface OnSelectItem{ void onSelectItem(String cod, String des); }

    /**
     * Shows the list it is given without copying it. Each row shows name and code and passes its
     * item to the click callback.
     */
    private static class BusquedaAdapter extends RecyclerView.Adapter<BusquedaAdapter.ViewHolder>{

        List<SimpleCombo> mData;
        LayoutInflater mInflater;
        Context context;
        OnItemClick listener;

        public BusquedaAdapter(List<SimpleCombo> itemList, Context context, OnItemClick listener) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.mData = itemList;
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

        public interface OnItemClick { void onItemClick(SimpleCombo item); }

        public  class ViewHolder extends RecyclerView.ViewHolder{

            TextView tvNomPara, tvCodPara;

            public ViewHolder(View itemView) {
                super(itemView);

                tvNomPara = itemView.findViewById(R.id.tvNomPara);
                tvCodPara = itemView.findViewById(R.id.tvCodPara);
            }

            public void bindData(final SimpleCombo item) {
                tvNomPara.setText(item.getNom_para());
                tvCodPara.setText(item.getCod_para());
                // The handler is set again on every bind because holders are recycled, so a tap
                // reports the item bound last to that row.
                itemView.setOnClickListener(view -> {
                    listener.onItemClick(item);
                });
            }
        }
    }

}
