/*
 * Lets the user pick an activity from a list sent by the server and post it with the company code,
 * profile and coordinates. onCreateView wires the views, calls getCoordenada and starts
 * wsGetActividades, which fills the spinner. The save button reads the spinner into spElegido
 * through mostrarOpcionElegida. If a real option was chosen, it calls wsSaveActividad. Both
 * requests go through the Volley queue from GenericUtil and show DialogLoading until their
 * callbacks run.
 */
package com.garrevan.genoxx.Fragments.EnvioDeActividades;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.snackbar.Snackbar;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Opciones;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnvioDeActividadesFragment extends BaseLocationFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private Spinner spActividad;
    private Button btnSave;
    private DialogLoading dialog;
    private ArrayList<Opciones> opcionesArrayList;
    /**
     * Value of the selected option, refreshed by mostrarOpcionElegida on each save tap; an empty
     * string means nothing usable was picked.
     */
    private String spElegido;

    public EnvioDeActividadesFragment() {
        // Required empty public constructor
    }


    public static EnvioDeActividadesFragment newInstance(String param1, String param2) {
        EnvioDeActividadesFragment fragment = new EnvioDeActividadesFragment();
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
        rootView = inflater.inflate(R.layout.fragment_envio_de_actividades, container, false);

        spActividad = rootView.findViewById(R.id.spActividad);
        btnSave = rootView.findViewById(R.id.btnSave);

        dialog = new DialogLoading(getContext());
        // Starts empty and is filled only by the wsGetActividades response, so the spinner has no
        // adapter until that response arrives.
        opcionesArrayList = new ArrayList<>();

        getCoordenada();

        agregarOpciones();

        btnSave.setOnClickListener(v -> {
            mostrarOpcionElegida();
            // The placeholder row added in wsGetActividades has the value "", so leaving "--
            // Seleccione --" selected lands in the else branch and shows the toast instead of
            // sending.
            if (!spElegido.equals("")) {
                // Stays disabled until the success or error callback re-enables it, so repeated
                // taps cannot queue duplicate posts.
                btnSave.setEnabled(false);
                // The user's profile code goes in as cod_trab, which getParams posts under the
                // profile key.
                wsSaveActividad(spElegido, mUsuario.getUsua_perfil());
            } else {
                Toast.makeText(getContext(), "Seleccione una actividad", Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    private void agregarOpciones() {
        wsGetActividades();
    }

    private void mostrarOpcionElegida() {
        Opciones opcion = (Opciones) spActividad.getSelectedItem();
        // the spinner stays empty when the options could not be loaded
        spElegido = opcion != null ? opcion.getValor() : "";
    }

    private void wsSaveActividad(final String opcion, final String cod_trab) {
        dialog.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_SAVE_ACTIVIDAD;
        // The server answers with plain text, and only the exact body "1" counts as saved, after
        // which the fragment navigates back. Any other body keeps the user on this screen with an
        // error toast.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.e("respta", response);
                    if (response.equals("1")) {
                        Toast.makeText(getContext(), "Registrado Correctamente", Toast.LENGTH_SHORT).show();
                        mActivity.onBackPressed();
                    } else {
                        Toast.makeText(getContext(), "Error al registrar", Toast.LENGTH_SHORT).show();
                    }
                    btnSave.setEnabled(true);
                    dialog.dimmis();
                },
                error -> {
                    // Only server and no-connection errors get a Snackbar; other Volley errors are
                    // only logged. Every error path still re-enables the button and dismisses the
                    // dialog.
                    if (error instanceof ServerError) {
                        Log.e("error", "SERVER ERROR");
                        Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }

                    if (error instanceof NoConnectionError) {
                        Log.e("error", "SIN CONEXION A INTERNET");
                        Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }
                    error.printStackTrace();
                    btnSave.setEnabled(true);
                    dialog.dimmis();
                }) {

            @Override
            protected Map<String, String> getParams() {

                final Map<String, String> mMap = new HashMap<>();
                mMap.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                mMap.put(Constantes.JSON_COD_PERFIL, cod_trab);
                mMap.put(Constantes.JSON_ACTIVIDAD, opcion);
                mMap.put(Constantes.JSON_CORD_X, mlatitud);
                mMap.put(Constantes.JSON_CORD_y, mlongitude);
                return mMap;
            }

        };

        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);
    }

    private void wsGetActividades() {
        dialog.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_COMBO_ACTIVIDAD;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {

                        // Expects an object with a "datos" array. Each row gives cont_parametro as
                        // the option value and cont_campo01 as its label. A missing key or
                        // malformed JSON falls into the catch and leaves the spinner unchanged.
                        JSONObject obj = new JSONObject(response);
                        JSONArray datos = obj.getJSONArray("datos");
                        // With zero rows nothing is added, not even the placeholder, so the
                        // spinner keeps no adapter.
                        if (datos.length() != 0) {
                            // The placeholder comes first so the spinner opens on an entry whose
                            // value is empty.
                            opcionesArrayList.add(new Opciones("", "-- Seleccione --"));
                            for (int i = 0; i < datos.length(); i++) {
                                JSONObject row = new JSONObject(datos.get(i).toString());
                                opcionesArrayList.add(new Opciones(row.getString("cont_parametro"), row.getString("cont_campo01")));
                            }
                            ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, opcionesArrayList);
                            spActividad.setAdapter(adapter);
                        }
                        dialog.dimmis();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dimmis();
                    }
                },
                error -> {
                    if (error instanceof ServerError) {
                        Log.e("error", "SERVER ERROR");
                        Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }

                    if (error instanceof NoConnectionError) {
                        Log.e("error", "SIN CONEXION A INTERNET");
                        Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();

                        dialog.dimmis();
                    }
                    error.printStackTrace();
                    dialog.dimmis();
                }) {
            @Override
            protected Map<String, String> getParams() {

                final Map<String, String> mMap = new HashMap<>();
                // The activity list is requested for the country of the logged-in user.
                mMap.put("txtPais", mUsuario.getPais());
                return mMap;
            }

        };

        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);
    }
}
