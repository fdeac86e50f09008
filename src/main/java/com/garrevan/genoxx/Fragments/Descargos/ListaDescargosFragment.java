/*
 * Lists discharge records returned by a search and lets the user pick one to send. A tap on the
 * search button, each resume, and the onUpdateList callback all call wsGetDescargos. That method
 * POSTs the company code, the search text, the supervisor code and the access level with Volley.
 * It parses the reply's "datos" array into Descargos with Jackson, keeps the reply's "ruc", and
 * shows the rows through DescargoAdapter. Tapping a row opens EnviarDescargoFragment on top of
 * this list and passes it the row, the RUC and this fragment as its listener.
 */
package com.garrevan.genoxx.Fragments.Descargos;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NetworkResponse;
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
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Descargos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ListaDescargosFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ListaDescargosFragment extends BaseGeneric implements EnviarDescargoFragment.onSendListener  {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Access level read from the arguments and sent as JSON_NIVEL_ACCESO on each search; it stays
     * null if the fragment was created without arguments.
     */
    private String mNivAcceso;
    /**
     * Company RUC taken from the last parsed reply and handed to EnviarDescargoFragment when a row
     * is tapped; it is empty until a reply has been parsed.
     */
    private String mRUCEmpresa = "";


    private TextInputLayout tiBuscar;
    private TextInputEditText etBuscar;
    private MaterialButton btnBuscar;
    private RecyclerView recyclerView;

    /**
     * Replaced as a whole by each parsed reply, never appended to.
     */
    private ArrayList<Descargos> listDescargos = new ArrayList<>();
    private DescargoAdapter descargoAdapter;


    public ListaDescargosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ListaDescargosFragment.
     */
    public static ListaDescargosFragment newInstance(String param1) {
        // Only the access level goes into the arguments, under ARG_PARAM1, so Android restores it
        // when it recreates the fragment.
        ListaDescargosFragment fragment = new ListaDescargosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNivAcceso = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_lista_descargos, container, false);

        tiBuscar = rootView.findViewById(R.id.tiBuscar);
        etBuscar = rootView.findViewById(R.id.etBuscar);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Each tap sends a new request with the current search text and then hides the soft
        // keyboard.
        btnBuscar.setOnClickListener(view -> {
            wsGetDescargos();
            closeTecladoMovil();
        });

        return rootView;
    }

    /**
     * A fresh empty adapter is created before sending. If the reply has zero items, that empty
     * adapter is attached, so the old rows disappear while the warning shows. With one or more
     * items, a new adapter over the parsed list is attached instead. Both the success and the
     * error callbacks dismiss the loading dialog.
     */
    private void wsGetDescargos() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        descargoAdapter = new DescargoAdapter(new ArrayList<>());

        String url = mHost.getHost() + Conexion.ENDPOINT_GET_DESCARGOS_INSPECCIONES;

        StringRequest postResquest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.e("respPre", response);

                    try {
                        // The reply must be an object with a "datos" array and a "ruc" string. A
                        // missing key or a mapping error jumps to the catch before setAdapter, so
                        // the previous rows stay on screen.
                        JSONObject obj = new JSONObject(response);
                        JSONArray datos = obj.getJSONArray("datos");

                        mRUCEmpresa = obj.getString("ruc");

                        ObjectMapper mapper = new ObjectMapper();
                        // Jackson maps each array element to a Descargos object; the cast relies
                        // on Jackson building an ArrayList for a List target.
                        listDescargos = (ArrayList<Descargos>) mapper.readValue(datos.toString(), new TypeReference<List<Descargos>>() {
                        });

                        if (listDescargos.size() > 0) {
                            descargoAdapter = new DescargoAdapter(listDescargos);
                        } else {
                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Oops!")
                                    .setContentText("No se encontraron descargos")
                                    .show();
                        }
                        descargoAdapter.notifyDataSetChanged();
                        // The layout manager and adapter are reassigned on every parsed reply, so
                        // the adapter chosen above is the one shown.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                        recyclerView.setAdapter(descargoAdapter);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Placed after the try/catch so the dialog also closes when parsing fails.
                    dialogLoading.dimmis();

                },
                error -> {
                    // Only server errors and a lost connection get a Snackbar; any other Volley
                    // error is just logged before the dialog closes.
                    if (error instanceof ServerError) {
                        Log.e("error", error.toString());
                        Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            Log.e("error", "Status code: " + response.statusCode);
                            if (response.data != null) {
                                Log.e("error", "Body: " + new String(response.data));
                            }
                        }
                    }
                    if (error instanceof NoConnectionError) {
                        Log.e("error", "SIN CONEXION A INTERNET");
                        Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                    }
                    error.printStackTrace();
                    dialogLoading.dimmis();
                }) {
            // Volley calls this while building the form body, so the search text is read when the
            // request is sent, not when it is created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<String, String>();
                parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_BUSCAR, etBuscar.getText().toString());
                parametros.put(Constantes.JSON_COD_SUPERVISOR, mUsuario.getCod_auxiliar());
                parametros.put(Constantes.JSON_NIVEL_ACCESO, mNivAcceso);
                return parametros;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(postResquest);
    }

    /**
     * Called by EnviarDescargoFragment; it reruns the search with whatever text is in the search
     * box.
     */
    @Override
    public void onUpdateList() {
        wsGetDescargos();

    }


    /**
     * Single view type adapter over one snapshot of the results; each reply gets a new adapter
     * instead of updating this one.
     */
    private class DescargoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<Descargos> mDataset;

        public DescargoAdapter(ArrayList<Descargos> myDataset) {
            mDataset = myDataset;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            LayoutInflater inflater = LayoutInflater.from(
                    parent.getContext());


            switch (viewType) {
                case 0:
                    View v = inflater.inflate(R.layout.item_descargos, parent, false);
                    return new ViewHolder(v);
            }
            return null;

        }


        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvInspeccion;
            TextView tvNroInspeccion;
            TextView tvFecha;
            TextView tvTipoRegistro;
            TextView tvProyecto;

            public ViewHolder(View itemView) {
                super(itemView);

                tvInspeccion = itemView.findViewById(R.id.tvInspeccion);
                tvNroInspeccion = itemView.findViewById(R.id.tvNroInspeccion);
                tvFecha = itemView.findViewById(R.id.tvFecha);
                tvTipoRegistro = itemView.findViewById(R.id.tvTipoRegistro);
                tvProyecto = itemView.findViewById(R.id.tvProyecto);

            }
        }


        @Override
        public int getItemViewType(int position) {

            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder.setIsRecyclable(false);
            // getItemViewType returns 0 for every position, so this branch runs for every row;
            // marking holders as not recyclable keeps each bound row on its own views.
            if (holder.getItemViewType() == 0) {
                ViewHolder vh = (ViewHolder) holder;
                vh.setIsRecyclable(false);


                vh.tvInspeccion.setText(mDataset.get(position).getNom_inspeccion());
                vh.tvNroInspeccion.setText(mDataset.get(position).getNumero_inspeccion());
                vh.tvFecha.setText(mDataset.get(position).getFecha());
                vh.tvTipoRegistro.setText(mDataset.get(position).getTipo_registro());
                vh.tvProyecto.setText(mDataset.get(position).getProy_alias());

                // Adds the send screen inside R.id.content and hides this list instead of
                // replacing it, then pushes the transaction on the back stack so Back removes the
                // send screen and shows the list again.
                vh.itemView.setOnClickListener(view -> {

                    FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content,
                            EnviarDescargoFragment.newInstance(mDataset.get(position), ListaDescargosFragment.this, mRUCEmpresa))
                            .hide(ListaDescargosFragment.this)
                            .addToBackStack(null).commit();
                });
            }


        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }
    }

    @Override
    public void onResume() {
        // Searches on every resume, including the first display, using whatever the search box
        // holds at that moment.
        wsGetDescargos();
        super.onResume();
    }
}
