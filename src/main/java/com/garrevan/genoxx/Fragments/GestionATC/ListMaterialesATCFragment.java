/*
 * Lists ATC orders for the signed-in user, filtered by project, a search type with a document
 * number, and a date. The user can open an order in a detail screen or register a daily activity
 * along with the stored coordinates. wsGetLiquidacionAtc posts the current filter state and
 * rebuilds the main list. Each successful response also chains wsGetOrdenesPendientes, which calls
 * the same endpoint with only the user fields; its result drives a floating button that counts
 * orders not yet finalized. The detail fragment is added on top while this one is hidden, and
 * onBacKListener reloads the list when it calls back.
 */
package com.garrevan.genoxx.Fragments.GestionATC;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Adapters.LiquidacionAtcAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.OpenFragments;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Opciones;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.Proyectos;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filter state and both order lists are fields shared by the view listeners and the Volley
 * callbacks, which Volley delivers on the main thread.
 */
public class ListMaterialesATCFragment extends BaseLocationFragment implements DetalleATCFragment.OnBackListener {

    private RecyclerView recyclerView;
    /**
     * Backs the main adapter; moveToDescripcion indexes it with recycler view positions, so it
     * must hold the same rows as that adapter.
     */
    private ArrayList<OrdenATC> listaOrdenATCS;
    /**
     * Codes of the selected search type and project, read from the spinners by
     * mostrarOpcionElegida and mostrarOpcionElegidaProyectos; the placeholder row gives an empty
     * string.
     */
    private String spElegido, spElegidoProyecto = "";
    private ArrayList<Opciones> opcionesArrayList, opcionesProyectos;
    private TextInputEditText etBuscar, etFecha;
    private Spinner spOPcion, spProyectoOpcion, spActividad;
    private ArrayList<Proyectos> mProyectosList;
    private MaterialButton btnBuscar;
    private DialogLoading dialog;
    private OpenFragments openFragments;
    private LiquidacionAtcAdapter liquidacionAtcAdapter;
    private LiquidacionAtcAdapter liquidacionAtcAdapterPendientes;
    private ArrayList<SimpleCombo> mComboActividades;
    private ImageButton btnEnviarActividad;
    /**
     * Code of the chosen activity, set by the spActividad listener; the empty code of the
     * placeholder row means nothing was picked.
     */
    private String actividadElegida;
    /**
     * Today's date, taken each time the date field is tapped, so the picker opens on today rather
     * than on the date already shown.
     */
    private int dia, mes, anio;
    private String mMenu;
    /**
     * getSinFinalizar replaces this list with a filtered one, so after each pending fetch it holds
     * only unfinished orders.
     */
    private ArrayList<OrdenATC> listaOrdenPendientes = new ArrayList<>();
    private ExtendedFloatingActionButton flOrdenesPendientes;
    private static final String ARG_TIPO_PROYECTO = "ARG_TIPO_PROYECTO";
    private static final String ARG_MENU = "ARG_MENU";
    private static final String ARG_CBO_ACTIVIDAD = "ARG_CBO_ACTIVIDAD";

    /**
     * The lists travel as Serializable bundle entries, and onCreate casts comboActividades to
     * SimpleCombo elements, so it must hold only SimpleCombo.
     */
    public static ListMaterialesATCFragment newInstance(ArrayList<Proyectos> mProyectosList, ArrayList comboActividades, String menu) {
        ListMaterialesATCFragment fragment = new ListMaterialesATCFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TIPO_PROYECTO, mProyectosList);
        args.putSerializable(ARG_CBO_ACTIVIDAD, comboActividades);
        args.putString(ARG_MENU, menu);
        fragment.setArguments(args);
        return fragment;
    }

    public ListMaterialesATCFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mProyectosList and mComboActividades stay null, yet onCreateView and
        // onResume iterate and adapt them.
        if (getArguments() != null) {
            mProyectosList = (ArrayList<Proyectos>) getArguments().getSerializable(ARG_TIPO_PROYECTO);
            mComboActividades = new ArrayList<>((ArrayList<SimpleCombo>) getArguments().getSerializable(ARG_CBO_ACTIVIDAD));
            // The placeholder at index 0 keeps spinner positions equal to list indexes for the
            // listener below. Its empty code is what the send button treats as "nothing chosen".
            // A copy of the list taken from the arguments is modified, not the list itself.
            mComboActividades.add(0,new SimpleCombo("", "[ SELECCIONE ]"));
            mMenu = getArguments().getString(ARG_MENU);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Snackbars in both error handlers are anchored to this view.
        rootView = inflater.inflate(R.layout.fragment_list_materiales_a_t_c, container, false);
        listaOrdenATCS = new ArrayList<>();
        dialog = new DialogLoading(mActivity);
        opcionesArrayList = new ArrayList<>();
        openFragments = new OpenFragments();
        recyclerView = rootView.findViewById(R.id.rvListaMaterialesATC);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        spOPcion = rootView.findViewById(R.id.spOpcion);
        spProyectoOpcion = rootView.findViewById(R.id.spProyectoOpcion);
        etBuscar = rootView.findViewById(R.id.etBuscar);
        etFecha = rootView.findViewById(R.id.etFecha);
        spActividad = rootView.findViewById(R.id.spActividad);
        btnEnviarActividad = rootView.findViewById(R.id.btnEnviarActividad);
        flOrdenesPendientes = rootView.findViewById(R.id.flOrdenesPendientes);

        // Spinner positions match mComboActividades indexes one to one because the placeholder
        // sits at index 0 of the same list the adapter shows.
        spActividad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                actividadElegida = mComboActividades.get(position).getCod_para();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Requested early because wsSaveActividad sends mlatitud and mlongitude as they stand when
        // its request parameters are built.
        getCoordenada();

        // Sending is blocked for the placeholder's empty code. The worker code comes from the
        // logged-in user.
        btnEnviarActividad.setOnClickListener(v -> {
            if (!actividadElegida.equals("")){
                wsSaveActividad(actividadElegida, mUsuario.getCod_auxiliar());
            } else {
                Toast.makeText(getContext(), "Seleccione una actividad", Toast.LENGTH_SHORT).show();
            }
        });

        // Runs before the first load so whatever it writes to etFecha goes out as txtFecha in that
        // request.
        fechaActual(etFecha);

        // The order below matters. Both spinners need their adapters before mostrarOpcionElegida
        // reads the selected item, and that read must happen before wsGetLiquidacionAtc puts
        // spElegido in the request. With the placeholder first, spElegido starts as "".
        opcionesProyectos = new ArrayList<>();
        agregarOpciones();
        agregarOpcionesProyectos();
        mostrarOpcionElegida();
        wsGetLiquidacionAtc();

        etFecha.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year, monthOfYear, dayOfMonth) -> {
                // DatePicker months are zero-based. Day 5 and month index 2 become "05/03/" plus
                // the year, always two digits for day and month.
                monthOfYear = monthOfYear + 1;
                String dia, mes = null;
                if (dayOfMonth < 10) {
                    dia = "0" + dayOfMonth;
                } else {
                    dia = String.valueOf(dayOfMonth);
                }
                if (monthOfYear < 10) {
                    mes = "0" + monthOfYear;
                } else {
                    mes = String.valueOf(monthOfYear);
                }
                etFecha.setText(dia + "/" + mes + "/" + year);
                // Picking a date reloads the list at once with the new txtFecha.
                wsGetLiquidacionAtc();
            }, anio, mes, dia);
            datePickerDialog.show();
        });

        // The project code is always refreshed, but the search type is re-read only when a number
        // was typed. The list is reloaded either way.
        btnBuscar.setOnClickListener(view -> {
            mostrarOpcionElegidaProyectos();
            Log.e("spe", spElegidoProyecto);
            if (!etBuscar.getText().toString().isEmpty()) {
                mostrarOpcionElegida();
                closeTecladoMovil();
            }
            wsGetLiquidacionAtc();
        });

        // Selecting a search type re-reads both filters. "FECHA" disables and clears the number
        // field so an empty number is sent; any other value enables it and moves focus there.
        spOPcion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mostrarOpcionElegida();
                mostrarOpcionElegidaProyectos();
                if (spElegido.equals("FECHA")) {
                    etBuscar.setEnabled(false);
                    etBuscar.setText("");
                } else {
                    etBuscar.setEnabled(true);
                    etBuscar.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the pending button fetches again and, with true, opens the dialog listing the
        // unfinished orders.
        flOrdenesPendientes.setOnClickListener(v -> {
            wsGetOrdenesPendientes(true);
        });
        return rootView;
    }

    @Override
    public void onResume() {
        // A new adapter is built on each resume, so the spinner always shows mComboActividades
        // with its placeholder at index 0.
        ArrayAdapter adapterAC = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, mComboActividades);
        spActividad.setAdapter(adapterAC);
        super.onResume();
    }

    /**
     * Posts only company, profile type and profile code through VolleyGeneric. With showDialog
     * false, as when chained from wsGetLiquidacionAtc, only the pending button is updated.
     */
    private void wsGetOrdenesPendientes(boolean showDialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        map.put(Constantes.JSON_TIPOPERFIL, mUsuario.getTipo());
        map.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());

        new VolleyGeneric(mActivity).volleyEndpoint(map, Conexion.ENDPOINT_GET_LIQUIDACION_ATC, (response, dialogL) -> {
            try {
                // Any missing key throws and ends parsing. The catch then leaves the rows read so
                // far and skips the button and dialog updates.
                JSONArray array = new JSONObject(response).getJSONArray("cabecera");
                listaOrdenPendientes.clear();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = new JSONObject(array.get(i).toString());
                        String query = "";

                        // condicion is a pipe-separated list of field names whose values are
                        // joined into query. For example, "nro_ots|distrito" with values "123" and
                        // "SUR" gives "123SUR"; an empty condicion leaves query "".
                        if (!jsonObject.getString("condicion").isEmpty()) {
                            String[] condicionArray = jsonObject.getString("condicion").split("\\|");
                            StringBuilder finalQuery = new StringBuilder();
                            for (String con : condicionArray) {
                                finalQuery.append(jsonObject.getString(con));
                            }
                            query = finalQuery.toString();

                        }

                        OrdenATC ordenATC = new OrdenATC(jsonObject.getString("proy_codigo"), jsonObject.getString("gpro_codigo"), jsonObject.getString("nro_ots"), jsonObject.getString("fecha_liquidacion"),
                                jsonObject.getString("hora_liquidacion"), jsonObject.getString("fecha_emision"), jsonObject.getString("tipo_orden"), jsonObject.getString("agencia"), jsonObject.getString("nom_cliente"),
                                jsonObject.getString("telefono"), jsonObject.getString("nro_solicitud"), jsonObject.getString("condicion"), jsonObject.getString("workzone"), query, jsonObject.getString("distrito"),
                                jsonObject.getString("finaliza_partida"), jsonObject.getString("finaliza_material"), jsonObject.getString("est_cierre"));
                        listaOrdenPendientes.add(ordenATC);
                    }
                }
                // When the server returns no rows, the button is hidden.
                if (!listaOrdenPendientes.isEmpty()) {
                    // getSinFinalizar also narrows listaOrdenPendientes. Three rows with
                    // finaliza_material "0", "1", "0" under menu "ListMaterialesATCFragment" give
                    // 2 and the label "Pendientes: 2".
                    int sin = getSinFinalizar();
                    if (sin > 0) {
                        flOrdenesPendientes.setVisibility(View.VISIBLE);
                        flOrdenesPendientes.setText("Pendientes: " + sin);
                    } else {
                        flOrdenesPendientes.setVisibility(View.GONE);
                    }
                } else {
                    flOrdenesPendientes.setVisibility(View.GONE);
                }

                if (showDialog) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_pendientes_atc, null);
                    RecyclerView rvPendientes = view.findViewById(R.id.rvPendientes);

                    // An empty adapter is the default, so the dialog still opens and shows nothing
                    // when there are no pending rows.
                    liquidacionAtcAdapterPendientes = new LiquidacionAtcAdapter(mActivity, new ArrayList<>(), mMenu);
                    if (!listaOrdenPendientes.isEmpty()) {
                        liquidacionAtcAdapterPendientes = new LiquidacionAtcAdapter(mActivity, listaOrdenPendientes, mMenu);
                    }
                    rvPendientes.setLayoutManager(new LinearLayoutManager(mActivity));
                    rvPendientes.setAdapter(liquidacionAtcAdapterPendientes);
                    AlertDialog dialogP = new MaterialAlertDialogBuilder(mActivity)
                            .setView(view)
                            .setNegativeButton("Salir", (dialog1, which) -> dialog1.dismiss())
                            .show();
                    liquidacionAtcAdapterPendientes.setOnClickListener(v -> {
                        // The dialog's recycler position indexes listaOrdenPendientes, the same
                        // filtered list given to the adapter. The detail is added over this hidden
                        // fragment and put on the back stack so Back returns here.
                        mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content, DetalleATCFragment.newInstance(listaOrdenPendientes.get(rvPendientes.getChildAdapterPosition(v)), mMenu, this))
                                .hide(this).addToBackStack(null).commit();
                        dialogP.dismiss();
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after a parse failure, because the catch above takes any Exception.
            dialogL.dimmis();
        });
    }

    /**
     * mMenu picks the flag. "ListMaterialesATCFragment" counts rows whose finaliza_material is
     * "0", and "ListMaterialesATCFragment2" counts rows whose finaliza_partida is "0". Any other
     * menu yields 0 and an empty list.
     */
    private int getSinFinalizar() {
        ArrayList<OrdenATC> sinFinalizar = new ArrayList<>();
        int i = 0;
        for (OrdenATC atc : listaOrdenPendientes) {
            if (mMenu.equals("ListMaterialesATCFragment") && atc.getFinaliza_material().equals("0")) {
                i++;
                sinFinalizar.add(atc);
            }
            if (mMenu.equals("ListMaterialesATCFragment2") && atc.getFinaliza_partida().equals("0")) {
                i++;
                sinFinalizar.add(atc);
            }
        }
        // Side effect: callers that index listaOrdenPendientes afterwards see only the counted
        // rows.
        listaOrdenPendientes = sinFinalizar;
        return i;
    }

    /**
     * The placeholder comes first with an empty value, so the initial spElegido is "".
     */
    private void agregarOpciones() {
        opcionesArrayList.add(new Opciones("", "[ SELECCIONE ]"));
        opcionesArrayList.add(new Opciones("PETI", "NRO PETICION"));
        opcionesArrayList.add(new Opciones("SOLI", "NRO SOLICITUD"));

        ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, opcionesArrayList);
        spOPcion.setAdapter(adapter);
    }

    private void mostrarOpcionElegida() {
        // getValor gives the code placed in the request, not the label the spinner shows.
        spElegido = ((Opciones) spOPcion.getSelectedItem()).getValor();
    }

    private void agregarOpcionesProyectos() {
        // Projects are listed after a placeholder with an empty code, so the spinner position
        // minus one is the index in mProyectosList.
        opcionesProyectos.add(new Opciones("", "[ SELECCIONE ]"));

        for (int i = 0; i < mProyectosList.size(); i++) {
            opcionesProyectos.add(new Opciones(mProyectosList.get(i).getProy_codigo(), mProyectosList.get(i).getProy_alias()));
        }
        ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, opcionesProyectos);
        spProyectoOpcion.setAdapter(adapter);
    }

    private void mostrarOpcionElegidaProyectos() {
        spElegidoProyecto = ((Opciones) spProyectoOpcion.getSelectedItem()).getValor();
    }

    /**
     * Empties the list behind the main adapter and gives the recycler view a fresh layout manager.
     */
    private void clearArray() {
        listaOrdenATCS.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void wsGetLiquidacionAtc() {
        // The loading dialog opened here is dismissed on success after parsing and by each error
        // path.
        dialog.loading();
        final String ruta = mHost.getHost() + Conexion.ENDPOINT_GET_LIQUIDACION_ATC;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ruta, response -> {
            // Chained before parsing, so the pending button is refreshed even when this response
            // fails to parse.
            wsGetOrdenesPendientes(false);
            try {
                Log.e("ListMaterialesATCFrag", response);
                JSONArray array = new JSONObject(response).getJSONArray("cabecera");
                listaOrdenATCS.clear();
                // Starting from an empty adapter means a response with no rows clears the screen
                // instead of leaving old results.
                liquidacionAtcAdapter = new LiquidacionAtcAdapter(mActivity, new ArrayList<>(), mMenu);
                if (array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = new JSONObject(array.get(i).toString());
                        String query = "";

                        if (!jsonObject.getString("condicion").isEmpty()) {
                            String[] condicionArray = jsonObject.getString("condicion").split("\\|");
                            StringBuilder finalQuery = new StringBuilder();
                            for (String con : condicionArray) {
                                finalQuery.append(jsonObject.getString(con));
                            }
                            query = finalQuery.toString();

                        }

                        OrdenATC ordenATC = new OrdenATC(jsonObject.getString("proy_codigo"), jsonObject.getString("gpro_codigo"), jsonObject.getString("nro_ots"), jsonObject.getString("fecha_liquidacion"),
                                jsonObject.getString("hora_liquidacion"), jsonObject.getString("fecha_emision"), jsonObject.getString("tipo_orden"), jsonObject.getString("agencia"), jsonObject.getString("nom_cliente"),
                                jsonObject.getString("telefono"), jsonObject.getString("nro_solicitud"), jsonObject.getString("condicion"), jsonObject.getString("workzone"), query, jsonObject.getString("distrito"),
                                jsonObject.getString("finaliza_partida"), jsonObject.getString("finaliza_material"), jsonObject.getString("est_cierre"));
                        listaOrdenATCS.add(ordenATC);
                    }
                    liquidacionAtcAdapter = new LiquidacionAtcAdapter(mActivity, listaOrdenATCS, mMenu);
                } else {
                    Toast.makeText(mActivity, "No se encontraron resultados", Toast.LENGTH_SHORT).show();
                }

                // The click listener goes on whichever adapter was installed, so taps on the empty
                // one do nothing.
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(liquidacionAtcAdapter);
                liquidacionAtcAdapter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveToDescripcion(recyclerView.getChildAdapterPosition(v));
                    }
                });
            } catch (JSONException e) {
                // Only JSONException is caught here. The loading dialog is still dismissed after
                // it.
                e.printStackTrace();
            }
            dialog.dimmis();
        }, error -> {

            // ServerError and NoConnectionError also show a snackbar. Every error, whatever its
            // type, is logged and dismisses the dialog at the end, so for those two dimmis runs
            // twice.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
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

                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_TIPOPERFIL, mUsuario.getTipo());
                params.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                params.put(Constantes.JSON_TIPO_CBO_BUSCAR_DOC, "");
                params.put(Constantes.JSON_TIPO_PROYECTO, spElegidoProyecto);
                params.put(Constantes.JSON_CBO_ELEGIDO, spElegido);
                params.put(Constantes.JSON_NRO_BUSCAR_DOC, etBuscar.getText().toString());
                params.put("txtFecha", etFecha.getText().toString());

                Log.e("paramATC", params.toString());
                return params;
            }
        };

        // 50 × 60000 = 3,000,000 ms, a 50-minute timeout; zero retries means the POST is sent only
        // once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50 * 60000, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(mActivity);
        queue.add(stringRequest);
    }

    private void wsSaveActividad(final String opcion, final String cod_trab) {
        // The button stays disabled until the success or error callback re-enables it, so a second
        // tap cannot post again in between.
        btnEnviarActividad.setEnabled(false);
        dialog.loading();
        final String ruta = mHost.getHost() + Conexion.ENDPOINT_SAVE_ACTIVIDAD_ATC;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ruta, response -> {
            Log.e("respta", response);

            // The server's plain-text code picks the dialog. "1" is success, "2" means once per
            // day, and "3" means wait a minute; any other text is shown as a failure.
            if (response.equals("1")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito")
                        .setContentText("Actividad Registrada Correctamente!")
                        .show();
            } else if (response.equals("2")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps")
                        .setContentText("Solo se puede enviar esta actividad una vez al dia!")
                        .show();
            } else if (response.equals("3")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps")
                        .setContentText("Solo se puede enviar esta actividad un minuto despues!")
                        .show();
            } else {
                new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error")
                        .setContentText("Error al registrar!")
                        .show();
            }

            btnEnviarActividad.setEnabled(true);
            dialog.dimmis();
        }, error -> {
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
            btnEnviarActividad.setEnabled(true);
            dialog.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                // cod_trab is the logged-in user's auxiliary code from the caller. Latitude goes
                // under JSON_CORD_X and longitude under JSON_CORD_y.
                params.put(Constantes.JSON_COD_PERFIL, cod_trab);
                params.put(Constantes.JSON_ACTIVIDAD, opcion);
                params.put(Constantes.JSON_CORD_X, mlatitud);
                params.put(Constantes.JSON_CORD_y, mlongitude);

                return params;
            }
        };

        // No retry policy is set, so this request uses Volley's default timeout and retry, unlike
        // the list request.
        RequestQueue queue = GenericUtil.colaSolicitudes(mActivity);
        queue.add(stringRequest);
    }

    private void moveToDescripcion(int position) {
        // position comes from getChildAdapterPosition on the main recycler. Passing this as the
        // listener lets the detail call onBacKListener.
        mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content, DetalleATCFragment.newInstance(listaOrdenATCS.get(position), mMenu, this))
                .hide(this).addToBackStack(null).commit();
    }

    @Override
    public void onBacKListener() {
        wsGetLiquidacionAtc();
    }
}
