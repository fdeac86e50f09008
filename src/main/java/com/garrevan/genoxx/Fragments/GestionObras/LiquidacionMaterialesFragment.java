/*
 * Screen for searching work orders to settle materials: the user picks a search type and
 * optionally a project, types a value, and results are shown as a list. onCreate reads the menu
 * tag and project list from the arguments, and onCreateView fills both spinners and wires the
 * search button. The button reads the chosen spinner codes into fields, then wsGetOrden posts them
 * to the server with Volley and rebuilds the list from the "cabecera" array in the reply. Tapping
 * a result opens LiquidacionDetalleFragment on top of this one, and its location action opens
 * MapsActivity for that single order.
 */
package com.garrevan.genoxx.Fragments.GestionObras;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Adapters.OrdenesAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.OpenFragments;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.models.Opciones;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.Proyectos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiquidacionMaterialesFragment extends BaseLocationFragment {

    /**
     * Menu tag that, when passed to newInstance, makes onCreateView set the screen title.
     */
    public final static String MENU_LIQUIDACION_MATERIALES = "LiquidacionMaterialesFragment";
    private static final String ARG_MENUS = "ARG_MENUS";
    private String mMenu;

    private static final String ARG_PROYECTOS = "ARG_PROYECTOS";
    private ArrayList<Proyectos> mProyectosList;

    private DialogLoading dialog;
    private OpenFragments openFragments;
    private Spinner spOPcion, spProyectoOpcion;
    private ArrayList<Opciones> opcionesArrayList, opcionesProyectos;
    private String spElegido;
    private String spElegidoProyecto;
    private MaterialButton btnBuscar;
    private TextInputEditText tiBuscar;
    private boolean isCorrectTypeText;
    private List<Ordenes> ordenesList;
    private RecyclerView recyclerDatosObras;
    private RequestQueue requestQueue;

    private TextView tvProyecto;

    public LiquidacionMaterialesFragment() {

    }

    /**
     * The project list must not be null, because onCreateView reads its size and
     * agregarOpcionesProyectos walks it.
     */
    public static LiquidacionMaterialesFragment newInstance(String menu, ArrayList<Proyectos> proyectosList) {
        LiquidacionMaterialesFragment fragment = new LiquidacionMaterialesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MENUS, menu);
        args.putSerializable(ARG_PROYECTOS, proyectosList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMenu = getArguments().getString(ARG_MENUS);
            mProyectosList = (ArrayList<Proyectos>) getArguments().getSerializable(ARG_PROYECTOS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_liquidacion_materiales, container, false);
        dialog = new DialogLoading(mActivity);

        if (getArguments() != null) {
            if (mMenu.equals(MENU_LIQUIDACION_MATERIALES)) {
                mActivity.setTitle("Liquidacion de Materiales");
            }
        }

        isCorrectTypeText = false;

        spOPcion = rootView.findViewById(R.id.spOPcion);
        spProyectoOpcion = rootView.findViewById(R.id.spProyectoOpcion);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        tiBuscar = rootView.findViewById(R.id.tiBuscar);

        recyclerDatosObras = rootView.findViewById(R.id.recyclerDatosObras);

        ordenesList = new ArrayList<>();

        openFragments = new OpenFragments();
        opcionesArrayList = new ArrayList<>();
        opcionesProyectos = new ArrayList<>();

        Log.e("aa", mProyectosList.size() + "");

        requestQueue = GenericUtil.colaSolicitudes(mActivity);

        agregarOpciones();
        agregarOpcionesProyectos();

        // Both spinner codes are read first, because wsGetOrden's parameters use them. Exactly one
        // branch acts: project chosen with empty text searches the whole project, any typed text
        // searches by it, and both empty only warns. For example, project "P1" with empty text
        // sends an empty number with project "P1".
        btnBuscar.setOnClickListener(view -> {
            mostrarOpcionElegida();
            mostrarOpcionElegidaProyectos();

            // The list is not cleared here; the response handler clears it before filling.
            if (!spElegidoProyecto.equals("") && tiBuscar.getText().toString().isEmpty()) {
                wsGetOrden(view, tiBuscar.getText().toString());
            }

            if (!tiBuscar.getText().toString().isEmpty()) {
                Log.e("a", spElegidoProyecto);
                clearArray();
                wsGetOrden(view, tiBuscar.getText().toString());
                closeTecladoMovil();
            } else if (tiBuscar.getText().toString().isEmpty() && spElegidoProyecto.equals("")) {
                Snackbar.make(view, "Complete el campo", Snackbar.LENGTH_SHORT).show();
                clearArray();
            }
        });

        return rootView;
    }

    /**
     * Each entry pairs the code sent as the search type with its label; ArrayAdapter displays each
     * entry through its toString.
     */
    private void agregarOpciones() {
        opcionesArrayList.add(new Opciones("ORDN", "Nro Orden"));
        opcionesArrayList.add(new Opciones("OREF", "Cubicador"));
        opcionesArrayList.add(new Opciones("NINT", "Nro Interno"));
        opcionesArrayList.add(new Opciones("CREG", "Codigo Registro"));
        opcionesArrayList.add(new Opciones("NOMB", "Nombre Obra"));

        ArrayAdapter<Opciones> dataAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, opcionesArrayList);
        spOPcion.setAdapter(dataAdapter);
    }

    /**
     * Must run before each search so getParams sends the current choice; the spinner always has
     * these five entries, so a selection exists.
     */
    private void mostrarOpcionElegida() {
        Opciones mOpciones = (Opciones) spOPcion.getSelectedItem();
        spElegido = mOpciones.getValor();
    }

    private void agregarOpcionesProyectos() {
        // The empty code marks "no project chosen"; the search button compares spElegidoProyecto
        // against "" to detect it.
        opcionesProyectos.add(new Opciones("", "-- Seleccione --"));

        for (int i = 0; i < mProyectosList.size(); i++) {
            opcionesProyectos.add(new Opciones(mProyectosList.get(i).getProy_codigo(), mProyectosList.get(i).getProy_alias()));
        }

        ArrayAdapter<Opciones> dataAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, opcionesProyectos);
        spProyectoOpcion.setAdapter(dataAdapter);
    }

    private void mostrarOpcionElegidaProyectos() {
        Opciones mOpciones = (Opciones) spProyectoOpcion.getSelectedItem();
        spElegidoProyecto = mOpciones.getValor();
    }

    /**
     * Empties the results and sets a fresh layout manager on the list.
     */
    private void clearArray() {
        ordenesList.clear();
        recyclerDatosObras.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Posts the search and rebuilds the list from the reply; the loading dialog opened here is
     * dismissed on every success, empty, parse-failure and error path.
     */
    private void wsGetOrden(View view, String nroObra) {
        dialog.loading();
        Log.e("bus", spElegido);
        // The server host comes from the stored OptionHost record with id 1, followed by the
        // orders endpoint.
        String uri = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_ORDENES;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, uri, (String response) -> {
            Log.e("respLiquiObra", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray cabecera = jsonObject.getJSONArray("cabecera");

                // Cleared before filling so each search replaces earlier results instead of
                // appending to them.
                ordenesList.clear();

                if (cabecera.length() != 0) {
                    for (int i = 0; i < cabecera.length(); i++) {
                        // A malformed entry is skipped while the rest still load; for example, 3
                        // entries where the second lacks "nro_orden3" give 2 rows.
                        try {
                            JSONObject object = cabecera.getJSONObject(i);
                            Ordenes orden = new Ordenes(
                                    object.getString("regi_codigo"),
                                    object.getString("proy_codigo"),
                                    object.getString("nro_orden"),
                                    object.getString("nro_orden2"),
                                    object.getString("tipo_obra"),
                                    object.getString("nombre"),
                                    object.getString("distrito"),
                                    object.getString("direccion"),
                                    object.getString("nro_orden3")
                            );
                            ordenesList.add(orden);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("tan", ordenesList.size() + "");

                    // A new adapter is built on each successful response, bound to ordenesList.
                    recyclerDatosObras.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                    OrdenesAdapter adapter = new OrdenesAdapter(ordenesList, getContext(), new OrdenesAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(Ordenes item) {
                            moveToDescripcion(item);
                        }

                        // The map screen takes a list, so the one tapped order is wrapped in a
                        // single-element list.
                        @Override
                        public void onLocationItemClickListener(Ordenes item) {
                            List<Ordenes> list = new ArrayList<>();
                            list.add(item);
                            wsDetalleMap("PUNTO_RUTA_MAPS", list);
                        }
                    });
                    recyclerDatosObras.setHasFixedSize(true);
                    recyclerDatosObras.setAdapter(adapter);
                    dialog.dimmis();
                } else {
                    // An empty "cabecera" array clears the list and tells the user there were no
                    // results.
                    clearArray();
                    Snackbar.make(view, "" + "No hubo resultados", Snackbar.LENGTH_SHORT).show();
                    dialog.dimmis();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                clearArray();
                Snackbar.make(view, "Respuesta no valida", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
        }, (VolleyError error) -> {
            if (error instanceof ServerError) {
                Log.e("error", "SERVER ERROR");
                Snackbar.make(view, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }

            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(view, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }

            error.printStackTrace();
            dialog.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_TIPO_CBO_BUSCAR_DOC, spElegido);
                params.put(Constantes.JSON_PROYECTO_CODIGO, spElegidoProyecto);
                params.put(Constantes.JSON_NRO_BUSCAR_DOC, nroObra);
                params.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                Log.e("paramObras", params.toString());
                return params;
            }
        };

        // 300 * 10000 gives 3,000,000 ms, a timeout of 50 minutes, with 0 retries.
        int socketTime = 300 * 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTime, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Hides a fragment tagged "DetalleTrabajosComercialesFragment" if one is present, then shows
     * the detail screen for the chosen order, passing the menu tag along.
     */
    private void moveToDescripcion(Ordenes ordenes) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment f = fm.findFragmentByTag("DetalleTrabajosComercialesFragment");
        if(f != null) transaction.hide(f);

        Fragment fragment = LiquidacionDetalleFragment.newInstance(ordenes, "", "", mMenu);

        // The detail fragment is added on top rather than replacing this one and goes on the back
        // stack, so Back returns to these search results.
        transaction.add(R.id.content, fragment, "o1").addToBackStack(null).commit();
    }

    /**
     * Opens MapsActivity with the orders as a Serializable extra; if anything in building or
     * starting the intent throws, a warning dialog reports bad coordinates instead.
     */
    private void wsDetalleMap(String DETALLE, List<Ordenes> list) {
        try {
            Intent intent = new Intent(mActivity, MapsActivity.class);
            intent.putExtra("DATOS", (Serializable) list);
            intent.putExtra("OPCION", "ORDENES");
            intent.putExtra("OPCION_DETALLE", DETALLE);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            SweetAlertDialog pDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("Oops...")
                    .setContentText("Las coordenadas no son correctas.")
                    .show();
        }
    }
}
