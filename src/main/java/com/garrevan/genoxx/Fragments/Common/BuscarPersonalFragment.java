/*
 * Staff search screen. A query in upper case, typed or given to newInstance, is sent through
 * VolleyReturns.wsGetPersonal. The "datos" array of the response is parsed into SimpleCombo rows,
 * shown by a new BusquedaAdapter per response with name, code and nom_cargo. A preset query runs
 * as soon as the view is built; later queries run from the end icon, and only when the field is
 * not empty. Tapping a row calls whichever listeners are set, then leaves with onBackPressed.
 */
package com.garrevan.genoxx.Fragments.Common;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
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

public class BuscarPersonalFragment extends BaseGeneric {
    /**
     * Replaced by each response and reset to empty on failure. The adapter built from it holds
     * this same list object.
     */
    ArrayList<SimpleCombo> listPersonal = new ArrayList<>();
    String mBusqueda = "";
    private static final String ARG_BUSQUEDA = "ARG_BUSQUEDA";

    TextInputEditText etBuscar;
    TextInputLayout tiBuscar;
    RecyclerView recyclerview;
    BusquedaAdapter busquedaAdapter;
    LinearLayout llNoHayResultados;
    private BuscarPersonalFragment.OnSelectItem listener;
    private BuscarPersonalFragment.OnSelectItem2 listener2;

    public BuscarPersonalFragment() {
        // Required empty public constructor
    }
    /**
     * Sets only listener; listener2 stays null. The Bundle has no query, so no search runs at
     * start.
     */
    public static BuscarPersonalFragment newInstance(BuscarPersonalFragment.OnSelectItem listener) {
        BuscarPersonalFragment fragment = new BuscarPersonalFragment();
        Bundle args = new Bundle();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Sets only listener2, which receives the whole row.
     */
    public static BuscarPersonalFragment newInstance(BuscarPersonalFragment.OnSelectItem2 listener) {
        BuscarPersonalFragment fragment = new BuscarPersonalFragment();
        Bundle args = new Bundle();
        fragment.listener2 = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same listener as the first overload, plus a preset query that onCreateView puts in the field
     * and searches at once.
     */
    public static BuscarPersonalFragment newInstance(BuscarPersonalFragment.OnSelectItem listener, String busqueda) {
        BuscarPersonalFragment fragment = new BuscarPersonalFragment();
        Bundle args = new Bundle();
        fragment.listener = listener;
        args.putString(ARG_BUSQUEDA, busqueda);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBusqueda = getArguments().getString(ARG_BUSQUEDA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buscar_personall, container, false);
        etBuscar = rootView.findViewById(R.id.etBuscar);
        tiBuscar = rootView.findViewById(R.id.tiBuscar);
        recyclerview = rootView.findViewById(R.id.recyclerview);
        llNoHayResultados = rootView.findViewById(R.id.llNoHayResultados);

        etBuscar.setFilters(new InputFilter[]{ new InputFilter.AllCaps()});

        // A preset query skips the end icon check but must still be non-empty to run; the keyboard
        // is closed right after.
        if (mBusqueda != null && !mBusqueda.isEmpty()) {
            etBuscar.setText(mBusqueda);
            wsBuscar();
            closeTecladoMovil();
        }

        tiBuscar.setEndIconOnClickListener(view ->{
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

    private void wsBuscar(){
        VolleyReturns vl = new VolleyReturns(mActivity);
        vl.wsGetPersonal(etBuscar.getText().toString(),(result, dialogLoading) -> {
            // Empty placeholder with a do-nothing click. It stays on screen when the result has no
            // rows.
            busquedaAdapter = new BusquedaAdapter(new ArrayList<>(), mActivity, item -> {
            });
            try {
                Log.e("result",result);
                JSONObject jsonObject = new JSONObject(result);
                // A missing or non-array "datos" throws and goes to the catch block.
                JSONArray resultJsonArray = jsonObject.getJSONArray("datos");

                ObjectMapper objectMapper = new ObjectMapper();
                List<SimpleCombo> listItems = objectMapper.readValue(resultJsonArray.toString(), new TypeReference<List<SimpleCombo>>(){});
                // Unknown properties fail parsing with this default mapper. The exception is
                // caught, the previous rows are cleared and a message is shown.
                listPersonal = (ArrayList) listItems;

                if (!listPersonal.isEmpty()) {
                    // Both listeners are called when both are set, listener first, and the screen
                    // is left even when neither is set. The third value passed is getCod_grupo.
                    busquedaAdapter = new BusquedaAdapter(listPersonal, mActivity, item -> {
                        if (listener != null) {
                            listener.onSelectItem(item.getCod_para(), item.getNom_para(), item.getCod_grupo());
                        }
                        if (listener2 != null) {
                            listener2.onSelectItem2(item);
                        }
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
                // On failure the list is emptied and a fresh empty adapter is set, so earlier rows
                // disappear. The no-results panel keeps its previous visibility.
                listPersonal = new ArrayList<>();
                recyclerview.setAdapter(new BusquedaAdapter(new ArrayList<>(), mActivity, item -> {
                }));
                Toast.makeText(mActivity, "No se pudo obtener el resultado de la búsqueda", Toast.LENGTH_SHORT).show();
            }
            dialogLoading.dimmis();
        });
    }

    /**
     * Receives the code, the name and the value from getCod_grupo, in that order.
     */
    public interface OnSelectItem{ void onSelectItem(String cod, String des, String cargo); }
    public interface OnSelectItem2{ void onSelectItem2(SimpleCombo item); }


    /**
     * Shows the given list without copying it. Each row shows name, code and nom_cargo and passes
     * its item to the click callback.
     */
    private static class BusquedaAdapter extends RecyclerView.Adapter<BuscarPersonalFragment.BusquedaAdapter.ViewHolder> {

        List<SimpleCombo> mData;
        LayoutInflater mInflater;
        Context context;
        BuscarPersonalFragment.BusquedaAdapter.OnItemClick listener;

        public BusquedaAdapter(List<SimpleCombo> itemList, Context context, BuscarPersonalFragment.BusquedaAdapter.OnItemClick listener) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.mData = itemList;
            this.listener = listener;
        }

        @Override
        public BuscarPersonalFragment.BusquedaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_busqueda_personal, parent, false);
            return new BuscarPersonalFragment.BusquedaAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BuscarPersonalFragment.BusquedaAdapter.ViewHolder holder, int position) {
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

            TextView tvNomPara, tvCodPara, tvCargo;

            public ViewHolder(View itemView) {
                super(itemView);

                tvNomPara = itemView.findViewById(R.id.tvNomPara);
                tvCodPara = itemView.findViewById(R.id.tvCodPara);
                tvCargo = itemView.findViewById(R.id.tvCargo);
            }

            public void bindData(final SimpleCombo item) {
                tvNomPara.setText(item.getNom_para());
                tvCodPara.setText(item.getCod_para());
                tvCargo.setText(item.getNom_cargo());
                // The handler is set on every bind because holders are recycled, so a tap reports
                // the item bound last to that row.
                itemView.setOnClickListener(view -> {
                    listener.onItemClick(item);
                });
            }
        }
    }
}
