/*
 * Lets a user register a chosen activity along with the device's coordinates, and search orders by
 * number and settlement date. The orders are listed in a RecyclerView. Activities come from one
 * request started when the view is created: "datos" fills the dropdown, and "datos2" becomes
 * listActividadesConOrden. listActividadesConOrden stays empty until that response is parsed, and
 * it is handed to the detail screen when an order is opened. Tapping an order whose execution
 * state is "0" opens DetalleATCFragment over this one, and that screen can call onRefreshSearch to
 * rerun the last search with the current field values.
 */
package com.garrevan.genoxx.Fragments.EjecucionATC;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Adapters.LiquidacionAtcAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.ComboActividadesConOrden;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements DetalleATCFragment.onSendListener so the detail screen, which receives this instance
 * in newInstance, can trigger a new search.
 */
public class EjecucionATCFragment extends BaseLocationFragment implements DetalleATCFragment.onSendListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Hold today's date each time the picker opens; mes is zero-based, as Calendar.MONTH returns
     * it.
     */
    int anio, mes, dia;

    MaterialButton btnBuscar;
    TextInputEditText txtFechaLiquidacion, txtNroOts;
    AutoCompleteTextView txtActividad;
    RecyclerView recyclerView;
    ImageButton btnEnviarActividad;
    LiquidacionAtcAdapter liquidacionAtcAdapter;

    /**
     * Dropdown source, replaced as a whole by each parsed "datos" array; the dropdown reads
     * entries through its adapter, not by index here.
     */
    ArrayList<SimpleCombo> listActvidades = new ArrayList<>();
    /**
     * Options passed to the detail screen; index 0 is always a placeholder with an empty code once
     * the activity response has been parsed.
     */
    ArrayList<SimpleCombo> listActividadesConOrden = new ArrayList<>();
    /**
     * Backs the current adapter; a clicked row's adapter position indexes this list in
     * moveToDescripcion.
     */
    ArrayList<OrdenATC> listaOrdenATCS = new ArrayList<>();

    /**
     * Code of the last dropdown pick; the empty string means nothing has been picked and blocks
     * sending.
     */
    String actividadSelec = "";

    public EjecucionATCFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle so onCreate can read them back when the fragment
     * is created or recreated.
     */
    public static EjecucionATCFragment newInstance(String param1, String param2) {
        EjecucionATCFragment fragment = new EjecucionATCFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ejecucion_a_t_c, container, false);
        if (rootView != null) {
            txtActividad = rootView.findViewById(R.id.txtActividad);
            txtFechaLiquidacion = rootView.findViewById(R.id.txtFechaLiquidacion);
            btnEnviarActividad = rootView.findViewById(R.id.btnEnviarActividad);
            btnBuscar = rootView.findViewById(R.id.btnBuscar);
            txtNroOts = rootView.findViewById(R.id.txtNroOts);
            recyclerView = rootView.findViewById(R.id.recyclerView);

            // The layout manager is set before any adapter exists, so the list can render as soon
            // as a search succeeds.
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

            txtActividad.setOnItemClickListener((adapterView, view, i, l) -> {
                // The position refers to the dropdown's current, possibly filtered, items, so the
                // entry is read from the adapter view rather than from listActvidades.
                actividadSelec = ((SimpleCombo) adapterView.getItemAtPosition(i)).getCod_para();
            });

            // The field is prefilled here, and a search sends whatever text the field holds at
            // request time, so searching works without opening the picker.
            fechaActual(txtFechaLiquidacion);
            // The picker always opens on today's date, not on the date already in the field.
            txtFechaLiquidacion.setOnClickListener(view -> {
                final Calendar c = Calendar.getInstance();
                anio = c.get(Calendar.YEAR);
                mes = c.get(Calendar.MONTH);
                dia = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view12, year, month, dayOfMonth) -> {
                    String dayFormat = "", monthFormat = "";
                    // The picker gives a zero-based month, so it is shifted by one and
                    // zero-padded: month 2, day 5 become "03" and "05", giving "05/03/" plus the
                    // year.
                    if ((month + 1) < 10) {
                        month = (month + 1);
                        monthFormat = "0" + month;
                    } else {
                        month = (month + 1);
                        monthFormat = String.valueOf(month);
                    }
                    if (dayOfMonth < 10) {
                        dayFormat = "0" + dayOfMonth;
                    } else {
                        dayFormat = String.valueOf(dayOfMonth);
                    }

                    txtFechaLiquidacion.setText(dayFormat + "/" + monthFormat + "/" + year);
                }, anio, mes, dia);
                datePickerDialog.show();
            });

            // Sending needs a picked activity; the user's cod_auxiliar is passed and ends up under
            // the profile key of the request body.
            btnEnviarActividad.setOnClickListener(view -> {
                closeTecladoMovil();
                if (!actividadSelec.equals("")) {
                    wsSaveActividad(actividadSelec, mUsuario.getCod_auxiliar());
                } else {
                    Toast.makeText(getContext(), "Seleccione una actividad", Toast.LENGTH_SHORT).show();
                }
            });

            // Searches with the typed number and an empty search type; the date is read later,
            // when the body is built.
            btnBuscar.setOnClickListener(view -> {
                closeTecladoMovil();
                wsGetLiquidacionAtc(txtNroOts.getText().toString(),"");
            });

            // The activity lists load once per view creation, not on resume.
            wsGetAtvidadesATC();
        }

        return rootView;
    }

    /**
     * Coordinates are requested on every resume and start, before super, so wsSaveActividad sends
     * the latest mlatitud and mlongitude available when its body is built.
     */
    @Override
    public void onResume() {
        getCoordenada();
        super.onResume();
    }

    @Override
    public void onStart() {
        getCoordenada();
        Log.e("start", "start");
        super.onStart();
    }

    /**
     * Posts to the activities endpoint with no body parameters and expects a JSON object holding
     * the arrays "datos" and "datos2"; a parse failure is only logged, leaving earlier lists and
     * the dropdown as they were.
     */
    private void wsGetAtvidadesATC(){
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_ACTIVIDADES_ATC;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("respATC", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("datos");
                JSONArray jsonArray2 = jsonObject.getJSONArray("datos2");
                // The cast works because Jackson materialises a List target as an ArrayList by
                // default.
                listActvidades = (ArrayList<SimpleCombo>) new ObjectMapper().readValue(jsonArray.toString(), new TypeReference<List<SimpleCombo>>() {});
                ArrayList<ComboActividadesConOrden> list = (ArrayList<ComboActividadesConOrden>) new ObjectMapper().readValue(jsonArray2.toString(), new TypeReference<List<ComboActividadesConOrden>>() {});
                // Cleared before refilling so that repeated loads do not pile up duplicates behind
                // the placeholder.
                listActividadesConOrden .clear();
                listActividadesConOrden.add(new SimpleCombo("", "[ SELECCIONE ]"));
                for (ComboActividadesConOrden a : list){
                    // Each code joins two fields with a dash, for example cont_parametro "A1" and
                    // cont_campo06 "7" give "A1-7", labelled by cont_campo01.
                    listActividadesConOrden.add(new SimpleCombo(a.getCont_parametro() + "-" + a.getCont_campo06(), a.getCont_campo01()));
                }
                // With no activities, the adapter is not set and only a warning is shown.
                if (listActvidades.size() > 0) {
                    ArrayAdapter<SimpleCombo> arrayAdapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listActvidades);
                    txtActividad.setAdapter(arrayAdapter);

                } else {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Warning")
                            .setContentText("No hay actividades!")
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dismissed after both a parse success and a parse failure, so the loading dialog
            // never stays up on a bad body.
            dialogLoading.dimmis();
        }, error -> {
            // Only server and no-connection errors get a snackbar; any other Volley error is just
            // logged before the dialog closes.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        });
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * The send button is disabled until a response or error arrives, so one tap sends at most one
     * request at a time.
     */
    private void wsSaveActividad(String opcion, String cod_trab){
        btnEnviarActividad.setEnabled(false);
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_SAVE_ACTIVIDAD_ATC;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("respta", response);
            // The server answers with a bare status string: "1" means registered, "2" means
            // already sent today, "3" means sent again within a minute, and anything else is
            // treated as a failure.
            if (response.equals("1")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito")
                        .setContentText("Actividad Registrada Correctamente!")
                        .show();
            } else if (response.equals("2")){
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps")
                        .setContentText("Solo se puede enviar esta actividad una vez al dia!")
                        .show();
            } else if (response.equals("3")){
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

            // Re-enabled only after the result dialog is shown, for every response code.
            btnEnviarActividad.setEnabled(true);
            dialogLoading.dimmis();
        }, error -> {
            if (error instanceof ServerError) {
                 Log.e("error", "SERVER ERROR");
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            error.printStackTrace();
            btnEnviarActividad.setEnabled(true);
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The body carries the company, the worker code passed in, the activity code, and
                // the current coordinates, read when Volley builds the request rather than when it
                // was queued.
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_COD_PERFIL, cod_trab);
                params.put(Constantes.JSON_ACTIVIDAD, opcion);
                params.put(Constantes.JSON_CORD_X, mlatitud);
                params.put(Constantes.JSON_CORD_y, mlongitude);
                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * The shown callers always pass an empty tipoBusqueda. The date and profile values are read
     * from the field and user when the request body is built.
     */
    private void wsGetLiquidacionAtc(String buscar, String tipoBusqueda) {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_NRO_PETICIONES_ATC;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Results come in the "cabecera" array; any other shape throws, which is caught
                // below.
                JSONArray jsonArray = jsonObject.getJSONArray("cabecera");
                if (jsonArray.length() != 0) {
                    // Each non-empty result replaces the list reference, so the new adapter below
                    // gets it and the older adapter is dropped.
                    listaOrdenATCS = (ArrayList<OrdenATC>) new ObjectMapper().readValue(jsonArray.toString(), new TypeReference<List<OrdenATC>>() {
                    });

                    // A fresh adapter in "EJECUTA" mode is built per search, and its click
                    // listener must be set again each time.
                    liquidacionAtcAdapter = new LiquidacionAtcAdapter(mActivity, listaOrdenATCS, "EJECUTA");
                    recyclerView.setAdapter(liquidacionAtcAdapter);
                    liquidacionAtcAdapter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The clicked row view is mapped back to its adapter position, which
                            // indexes listaOrdenATCS.
                            moveToDescripcion(recyclerView.getChildAdapterPosition(view));
                        }
                    });

                } else {
                    // An empty result clears the list and resets the layout manager, then tells
                    // the user nothing was found.
                    listaOrdenATCS.clear();
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    Toast.makeText(mActivity, "No se encontraron resultados!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        }, error -> {
            if (error instanceof ServerError) {
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_TIPO_CBO_BUSCAR_DOC, tipoBusqueda);
                params.put(Constantes.JSON_NRO_BUSCAR_DOC, buscar);
                // The date is sent as the text shown in the field, in day/month/year form with
                // zero padding when set through the picker.
                params.put(Constantes.JSON_FECHA_LIQ_IND, txtFechaLiquidacion.getText().toString());
                params.put(Constantes.JSON_TIPOPERFIL, mUsuario.getTipo());
                params.put(Constantes.JSON_COD_PERFIL, mUsuario.getUsua_perfil());
                Log.e("paramssatc", params.toString());
                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Only orders with estado_ejecucion "0" open the detail; taps on any other order do nothing.
     * Using add plus hide, instead of replace, keeps this fragment's view and lists alive, and the
     * back stack entry shows it again when the detail is popped.
     */
    private void moveToDescripcion(int position) {
        if (listaOrdenATCS.get(position).getEstado_ejecucion().equals("0")){
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, DetalleATCFragment.newInstance(listaOrdenATCS.get(position), listActividadesConOrden, this))
                    .hide(EjecucionATCFragment.this)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onRefreshSearch() {
        wsGetLiquidacionAtc(txtNroOts.getText().toString(),"");
    }
}
