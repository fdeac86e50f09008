/*
 * Runs a search for either providers or subcontractors, picked by the profile type passed in. A
 * search term and a project code can also be passed. For "SCON" the fragment also sends a separate
 * request to see whether contracting by project is active. The reply is stored in
 * contrataPorProyecto and copied into any adapter already showing results. A search term passed in
 * starts a search as soon as the view is built. Later searches run from the field's end icon
 * through VolleyReturns.wsGetProveedores, and the parsed "datos" array fills BusquedaAdapter. When
 * the project flag is on, the profile is "SCON" and a project is set, rows show their project
 * alias. A row can then be chosen only if its project list contains that project; otherwise a
 * warning dialog is shown.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * rootView, mActivity and closeTecladoMovil are used here but not declared in this class, so they
 * come from BaseGeneric.
 */
public class BuscarProveedorFragment extends BaseGeneric {

    BusquedaAdapter busquedaAdapter;
    ArrayList<SimpleCombo> listProveedores = new ArrayList<>();
    TextInputLayout tiBuscar;
    TextInputEditText etBuscar;
    RecyclerView recyclerview;
    LinearLayout llNoHayResultados;

    private static final String ARG_LISTENER = "ARG_LISTENER";
    /**
     * These keys are read back in onCreate; ARG_BUSQUEDA is written only by the two longer
     * factories.
     */
    private static final String ARG_TIPO_PERIL = "ARG_TIPO_PERIL";
    private static final String ARG_BUSQUEDA = "ARG_BUSQUEDA";
    private static final String ARG_PROYECTO = "ARG_PROYECTO";

    private String mTipoPerfil;
    private OnSelectItem listener;
    private String mBusqueda = "";
    /**
     * Every factory writes ARG_PROYECTO, so this field is "" unless a project is passed.
     */
    private String mProyecto = "";

    /**
     * Stays false until the flag request answers; Volley delivers that answer on the main thread,
     * the same thread as the search callback.
     */
    private boolean contrataPorProyecto = false;

    /**
     * Without a search term nothing is searched when the view opens, and the empty project turns
     * the per-project check off.
     */
    public static BuscarProveedorFragment newInstance(OnSelectItem listener, String tipoPerfil) {
        BuscarProveedorFragment fragment = new BuscarProveedorFragment();
        Bundle args = new Bundle();

        args.putString(ARG_TIPO_PERIL, tipoPerfil);
        args.putString(ARG_PROYECTO, "");

        fragment.listener = listener;

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty term fills the field and starts a search as soon as the view is built.
     */
    public static BuscarProveedorFragment newInstance(OnSelectItem listener, String tipoPerfil, String busqueda) {
        BuscarProveedorFragment fragment = new BuscarProveedorFragment();
        Bundle args = new Bundle();

        args.putString(ARG_TIPO_PERIL, tipoPerfil);
        args.putString(ARG_BUSQUEDA, busqueda);
        args.putString(ARG_PROYECTO, "");

        fragment.listener = listener;

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this factory can pass a non-empty project, which the per-project row check requires.
     */
    public static BuscarProveedorFragment newInstance(OnSelectItem listener, String tipoPerfil, String busqueda, String proyecto) {
        BuscarProveedorFragment fragment = new BuscarProveedorFragment();
        Bundle args = new Bundle();

        args.putString(ARG_TIPO_PERIL, tipoPerfil);
        args.putString(ARG_BUSQUEDA, busqueda);
        args.putString(ARG_PROYECTO, proyecto);

        fragment.listener = listener;

        fragment.setArguments(args);
        return fragment;
    }

    public BuscarProveedorFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept when the system recreates this screen: its caller, in the same
        // manager, comes back as the target fragment.
        if (listener instanceof Fragment && ((Fragment) listener).getParentFragmentManager() == getParentFragmentManager()) setTargetFragment((Fragment) listener, 0);
        else if (listener == null && getTargetFragment() instanceof OnSelectItem) listener = (OnSelectItem) getTargetFragment();
        if (getArguments() != null) {
            mTipoPerfil = getArguments().getString(ARG_TIPO_PERIL);
            mBusqueda   = getArguments().getString(ARG_BUSQUEDA);
            mProyecto  = getArguments().getString(ARG_PROYECTO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buscar_proveedor, container, false);

        etBuscar            = rootView.findViewById(R.id.etBuscar);
        tiBuscar            = rootView.findViewById(R.id.tiBuscar);
        recyclerview        = rootView.findViewById(R.id.recyclerview);
        llNoHayResultados   = rootView.findViewById(R.id.llNoHayResultados);

        etBuscar.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        // Any profile other than "PROV" or "SCON" keeps the hint from the layout, and only "SCON"
        // starts the flag request.
        if (mTipoPerfil.equals("PROV")) {
            tiBuscar.setHint("Buscar proveedor");
        } if (mTipoPerfil.equals("SCON")) {
            tiBuscar.setHint("Buscar subcontrata");
            ValidarContrataPorProyecto();
        }

        if (mBusqueda != null && !mBusqueda.isEmpty()) {
            etBuscar.setText(mBusqueda);
            wsBuscar();
            closeTecladoMovil();
        }

        tiBuscar.setEndIconOnClickListener(view -> {
            if (!etBuscar.getText().toString().isEmpty()) {
                wsBuscar();
                closeTecladoMovil();
            } else {
                Toast.makeText(mActivity, "Ingrese un texto para buscar", Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    /**
     * Builds the URL from the host saved in the OptionHost record with id 1. It then posts an
     * empty parameter map.
     */
    private void ValidarContrataPorProyecto(){
        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_CONTRATA_POR_PROYECTO;

        Map<String, String> params = new HashMap<>();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONArray jsonArray = jsonResponse.getJSONArray("datos");
                    // Only the first element is read. For example, [{"cont_campo02":"ACTIVO"}]
                    // sets the flag to true; any other value, an empty array or a JSON error sets
                    // it to false.
                    if (jsonArray.length() > 0) {
                        String cont_campo02 = jsonArray.getJSONObject(0).getString("cont_campo02");
                        if ("ACTIVO".equals(cont_campo02)) {
                            contrataPorProyecto = true;
                        } else {
                            contrataPorProyecto = false;
                        }
                    } else {
                        contrataPorProyecto = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("ValidarContrata", "Error en la respuesta: " + e.getMessage());
                    contrataPorProyecto = false;
                }
                // If no search has finished yet, there is no adapter to update; the next wsBuscar
                // reads the field instead. Setting the adapter again makes the list create new
                // holders, so the constructor sees the new flag.
                if (busquedaAdapter != null) {
                    busquedaAdapter.contrataPorProyecto = contrataPorProyecto;
                    recyclerview.setAdapter(busquedaAdapter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ValidarContrata", "Error en la petición: " + error.getMessage());
                // On a network error the flag is set to false, but an adapter already shown keeps
                // the value it was built with.
                contrataPorProyecto = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        int socketTimeout = Constantes.WS_TIMEOUT_VAL;
        // Zero retries means a single attempt, limited by WS_TIMEOUT_VAL.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    private void wsBuscar()
    {
        VolleyReturns volleyReturns = new VolleyReturns(mActivity);
        volleyReturns.wsGetProveedores(etBuscar.getText().toString(), mTipoPerfil, (result, loading) -> {

            busquedaAdapter = new BusquedaAdapter(new ArrayList<>(), mActivity, combo -> {

            }, contrataPorProyecto, mTipoPerfil, mProyecto);

            // If parsing fails, the exception is only logged: the list already on screen stays, no
            // message is shown, and loading is still dismissed.
            try {
                Log.e("result", result);

                JSONObject response = new JSONObject(result);
                JSONArray data = response.getJSONArray("datos");

                // Jackson builds an ArrayList for a List target by default, which is what makes
                // this cast hold.
                listProveedores = (ArrayList<SimpleCombo>) new ObjectMapper()
                        .readValue(data.toString(), new TypeReference<List<SimpleCombo>>(){});

                // With 0 items the no-op adapter is set and the empty view is shown; otherwise
                // rows become selectable and the empty view is hidden.
                if (listProveedores.size() > 0)
                {
                    busquedaAdapter = new BusquedaAdapter(listProveedores, mActivity, combo -> {
                        if (listener != null) {
                            // Only cod_para and nom_para are reported; the screen is closed with a
                            // back press even when the listener is null.
                            listener.onSelectItem(combo.getCod_para(), combo.getNom_para());
                        }
                        mActivity.onBackPressed();
                    }, contrataPorProyecto, mTipoPerfil, mProyecto);

                    llNoHayResultados.setVisibility(View.GONE);

                } else {
                    llNoHayResultados.setVisibility(View.VISIBLE);
                }

                recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerview.setHasFixedSize(true);
                recyclerview.setAdapter(busquedaAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }

            loading.dimmis();
        });
    }

    private static class BusquedaAdapter extends RecyclerView.Adapter<BusquedaAdapter.ViewHolder> {

        List<SimpleCombo> mData;
        LayoutInflater mInflater;
        Context context;
        OnItemClick listener;
        boolean contrataPorProyecto;
        String tipoPerfil;
        String proyecto;

        public BusquedaAdapter(List<SimpleCombo> itemList, Context context, OnItemClick listener, boolean contrataPorProyecto, String tipoPerfil, String proyecto) {
            this.mData = itemList;
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.listener = listener;
            this.contrataPorProyecto = contrataPorProyecto;
            this.tipoPerfil = tipoPerfil;
            this.proyecto = proyecto;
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

            TextView tvNomPara, tvCodPara, tvProyectos;

            /**
             * Visibility is set once per holder. The project flag only changes right before the
             * adapter is set again, which builds new holders, so rebinding does not need to change
             * it.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvNomPara = itemView.findViewById(R.id.tvNomPara);
                tvCodPara = itemView.findViewById(R.id.tvCodPara);
                tvProyectos = itemView.findViewById(R.id.tvProyectos);

                // Mostrar tvProyectos si cumple las condiciones
                if (contrataPorProyecto && tipoPerfil.equals("SCON") && !proyecto.isEmpty()) {
                    tvProyectos.setVisibility(View.VISIBLE);
                }
            }

            /**
             * When the per-project condition is off, the project text is not set here, so the row
             * shows whatever its layout or an earlier bind left in it.
             */
            public void bindData(SimpleCombo item) {
                tvNomPara.setText(item.getNom_para());
                tvCodPara.setText(item.getCod_para());

                // Mostrar el texto en tvProyectos si la bandera es verdadera y el tipoPerfil es "SCON"
                if (contrataPorProyecto && "SCON".equals(tipoPerfil) && !proyecto.isEmpty()) {
                    tvProyectos.setText(item.getProy_alias());
                }

                itemView.setOnClickListener(v -> {
                    // Verificar si contrataPorProyecto es verdadero y se cumple para "SCON"
                    if (contrataPorProyecto && "SCON".equals(tipoPerfil) && !proyecto.isEmpty()) {
                        // A failed check neither reports the item nor closes the screen.
                        if (proyectoValido(item.getProy_codigo())) {
                            listener.onItemClick(item);  // Permitir selección si la subcontrata coincide
                        } else {
                            mostrarAlerta("La SubContrata no corresponde al proyecto seleccionado");
                        }
                    } else {
                        listener.onItemClick(item);  // Permitir selección por defecto si no es el caso
                    }
                });
            }

            // Método para validar el proyecto
            private boolean proyectoValido(String proyectoCodigos) {
                // Exact match after trimming. For example, project "12" against "10, 12,15" splits
                // into "10", " 12" and "15", and " 12" trimmed matches. Project "1" against
                // "10,12" does not match, because only whole codes compare equal.
                String[] codigos = proyectoCodigos.split(",");
                for (String codigo : codigos) {
                    if (proyecto.trim().equals(codigo.trim())) {
                        return true;
                    }
                }
                return false;
            }

            // Método para mostrar la alerta con SweetAlertDialog
            private void mostrarAlerta(String mensaje) {
                // Uses the context given to the adapter, which here is mActivity. The single Ok
                // button only dismisses the dialog, so the search screen stays open.
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Atención")
                        .setContentText(mensaje)
                        .setConfirmText("Ok")
                        .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                        .show();
            }
        }
    }

    /**
     * codigo gets cod_para and nombre gets nom_para from the chosen item.
     */
    public interface OnSelectItem{
        void onSelectItem(String codigo,  String nombre);
    }
}
