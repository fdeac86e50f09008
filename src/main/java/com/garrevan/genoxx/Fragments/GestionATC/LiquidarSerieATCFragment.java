/*
 * Screen where a technician settles serialized materials against an ATC order. It loads the
 * technician's stock of series from the server, then the liquidation limits for the order, and
 * only after both are in does it build the list adapter. Items in the categories EPIS, EPIS
 * ASIGNABLES, HERRAMIENTA and PEQUEÑA HERRAMIENTA are left out of the list. A search box filters
 * the adapter, and a barcode scan fills that box. Saving sends one request per selected item, each
 * with quantity 1, and counts the successful replies; when the count reaches the number selected,
 * the screen goes back and the caller's listener is told to refresh.
 */
package com.garrevan.genoxx.Fragments.GestionATC;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.garrevan.genoxx.Adapters.StockMaterialesAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.LiquidadoATC;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.StocksMateriales;
import com.garrevan.genoxx.models.TopeLiquidacion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiquidarSerieATCFragment extends BaseGeneric {

    /**
     * Bundle keys. The order is stored as a Serializable and the liquidated object as its JSON
     * text, since a Bundle has no slot for a JSONObject.
     */
    private static final String ARG_ATC = "ARG_ATC";
    private static final String ARG_LIQUI = "ARG_LIQUI";

    private DialogLoading dialog;
    private FloatingActionButton flSaveStocks;
    private SearchView etBuscar;
    private FloatingActionButton flScanBarra;
    private OrdenATC mOrdenATC;
    private RecyclerView rvListaStocksMateriales;
    private StockMaterialesAdapter stockMaterialesAdapter;
    private List<StocksMateriales> stocksMaterialesList;
    /**
     * Already-liquidated data for the order, rebuilt from its JSON text in onCreate and handed
     * unchanged to the adapter.
     */
    JSONObject objetoLiquidados;
    private RequestQueue requestQueue;
    /**
     * Liquidation limits for the order, replaced by the reply of wsGetTopeAsignadoLiquidacion
     * before the adapter is built.
     */
    ArrayList<TopeLiquidacion> topeLiquidacions = new ArrayList<>();
    ArrayList<LiquidadoATC> liquidadoATCList = new ArrayList<>();
    /**
     * Number of save replies with estado 1 since this fragment was created; compared with the
     * selected count to know when a batch is done.
     */
    int mCantidadEjecutada = 0;
    /**
     * Set directly by newInstance rather than through the arguments, so a fragment rebuilt by the
     * system from its arguments has it null; the success path checks for that.
     */
    OnUpdateList listener;

    /**
     * liquidados must be non-null, since toString is called on it.
     */
    public static LiquidarSerieATCFragment newInstance(OrdenATC ordenATC, JSONObject liquidados, OnUpdateList listerner) {
        LiquidarSerieATCFragment fragment = new LiquidarSerieATCFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ATC, ordenATC);
        args.putString(ARG_LIQUI, liquidados.toString());
        fragment.listener = listerner;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrdenATC = (OrdenATC) getArguments().getSerializable(ARG_ATC);
            try {
                // The text was written by JSONObject.toString in newInstance, so parsing fails
                // only if the arguments were built some other way; a failure then stops the
                // fragment instead of leaving the field null.
                objetoLiquidados = new JSONObject(getArguments().getString(ARG_LIQUI));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_liquidar_serie_a_t_c, container, false);
        mActivity.setTitle("Liquidar Seriados");
        dialog = new DialogLoading(mActivity);
        requestQueue = GenericUtil.colaSolicitudes(mActivity);

        flSaveStocks = rootView.findViewById(R.id.flSaveStocks);
        rvListaStocksMateriales = rootView.findViewById(R.id.rvListaStocksMateriales);
        etBuscar = rootView.findViewById(R.id.etBuscar);
        flScanBarra = rootView.findViewById(R.id.flScanBarra);
        flSaveStocks.setEnabled(true);
        // A new list for each view. This same instance is later given to the adapter, and the save
        // handler reads each item's selection and movement from it.
        stocksMaterialesList = new ArrayList<>();

        // Starts the load chain: the stock list first, then the limits, then the adapter.
        wsGetMaterialesStock(rootView);

        flSaveStocks.setOnClickListener(view -> {
            // Disabled at once to stop a second tap from sending duplicate saves. It is enabled
            // again when nothing was sent or when a save fails.
            flSaveStocks.setEnabled(false);
            if (stocksMaterialesList.size()!=0){
                // rangoSeleccionado counts the selected items and cantidadConMov the selected ones
                // with a non-empty movement; the two match only when every selected item has one.
                // Example: 3 selected with one missing a movement gives 3 and 2, so nothing is
                // sent and the Snackbar shows once for that item.
                int rangoSeleccionado = 0;
                int cantidadConMov = 0;
                int contadorMovimientos = 0;
                // Records whether any save was sent, which decides below whether the button is
                // enabled again.
                boolean populate = false;

                for (int i = 0; i < stocksMaterialesList.size(); i++) {
                    if (stocksMaterialesList.get(i).isSelect())
                        rangoSeleccionado++;
                    if (stocksMaterialesList.get(i).isSelect() && !stocksMaterialesList.get(i).getMovimiento().equals(""))
                        cantidadConMov++;
                }

                // Saves only when every selected item has a movement chosen
                for (int i = 0; i < stocksMaterialesList.size(); i++) {
                    if (stocksMaterialesList.get(i).isSelect()){
                        if (stocksMaterialesList.get(i).getMovimiento().equals("")){
                            contadorMovimientos++;
                            Snackbar.make(rootView, "Falta seleccionar un movimiento", Snackbar.LENGTH_SHORT).show();
                        }
                        // Because the two counts must already match, contadorMovimientos is 0
                        // whenever this passes. Each selected item gets its own request, and
                        // rangoSeleccionado is passed so the replies can be counted against it.
                        if (rangoSeleccionado == cantidadConMov && contadorMovimientos == 0) {
                            populate = true;
                            Log.e("movi", stocksMaterialesList.get(i).getMovimiento());
                            wsSaveMaterialesSerie(view, stocksMaterialesList.get(i).getCodigo(), stocksMaterialesList.get(i).getUmed(), stocksMaterialesList.get(i).getMovimiento(), rangoSeleccionado);
                        }
                    }
                }
                // Covers both nothing selected (rangoSeleccionado 0) and any selected item missing
                // a movement.
                if (!populate){
                    flSaveStocks.setEnabled(true);
                }
            }
        });

        etBuscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false keeps the SearchView's default submit handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The adapter exists only after both loads finish, so typing before then filters
                // nothing.
                if (s != null && stockMaterialesAdapter != null) {
                    stockMaterialesAdapter.filtrado(s);
                }
                return false;
            }
        });

        // registerForActivityResult must be called while the fragment is being created, before it
        // is started, which is why the launcher is set up here and not in the click handler.
        ActivityResultLauncher<ScanOptions> launcher = registerForActivityResult(new ScanContract(), result -> {
            if (result.getContents() == null) {
                Toast.makeText(mActivity, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                // Setting the query fires onQueryTextChange, so a scanned code filters the list
                // the same way as typed text.
                etBuscar.setQuery(result.getContents(), true);
            }
        });

        flScanBarra.setOnClickListener(view -> {
            ScanOptions options = new ScanOptions();
            options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
            options.setPrompt("Scan a barcode");
            options.setCameraId(0);
            options.setBeepEnabled(true);
            options.setBarcodeImageEnabled(true);

            launcher.launch(options);
        });

        return rootView;
    }

    /**
     * Sends the order's proy_codigo and gpro_codigo through VolleyReturns. The callback dismisses
     * the dialog it is given once the reply has been handled, whether or not parsing worked.
     */
    private void wsGetTopeAsignadoLiquidacion() {
        VolleyReturns ret = new VolleyReturns(mActivity);
        ArrayList<String> parametros = new ArrayList<>();
        parametros.add(mOrdenATC.getProy_codigo());
        parametros.add(mOrdenATC.getGpro_codigo());

        ret.wsGetTopeAsignadoLiquidacion(parametros, (respuesta, dialogo) -> {
            Log.e("respTopes", respuesta);
            try {
                JSONObject jsonRespuesta = new JSONObject(respuesta);
                JSONArray jsonArray = jsonRespuesta.getJSONArray("datos");
                // Jackson maps each element of datos to a TopeLiquidacion and builds an ArrayList
                // for a List target, which is what lets the cast hold.
                topeLiquidacions = (ArrayList<TopeLiquidacion>) new ObjectMapper().readValue(jsonArray.toString(), new TypeReference<List<TopeLiquidacion>>() {});

                // The adapter is built only here, once the limits have arrived; "ATC-SERIES" is
                // the mode string passed to it. A parse failure is only printed, and the list then
                // has no adapter.
                stockMaterialesAdapter = new StockMaterialesAdapter(stocksMaterialesList, getContext(), "ATC-SERIES", mOrdenATC, topeLiquidacions, objetoLiquidados);
                rvListaStocksMateriales.setHasFixedSize(true);
                rvListaStocksMateriales.setLayoutManager(new LinearLayoutManager(getContext()));
                rvListaStocksMateriales.setAdapter(stockMaterialesAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogo.dimmis();
        });
    }

    /**
     * Posts the stock query for the stored user and fills stocksMaterialesList from the detalle
     * array of the reply. The host comes from the OptionHost row with id 1 and the user from the
     * Usuario row with id 1.
     */
    private void wsGetMaterialesStock(View view) {
        dialog.loading();
        OptionHost mOptionsHost = OptionHost.findById(OptionHost.class, 1L);
        Usuario usuario = OptionHost.findById(Usuario.class, 1L);
        String urls = mOptionsHost.getHost() + Conexion.ENDPOINT_GET_LISTAR_LIQUIDACION_SERIES;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urls, response -> {
            try {
                Log.e("datos", response);
                JSONObject jsonRespuesta = new JSONObject(response);
                JSONArray detalleArray = jsonRespuesta.getJSONArray("detalle");
                // Cleared before filling, so a repeated load does not duplicate items.
                stocksMaterialesList.clear();

                // The limits request, and with it the adapter, follows only when the reply has at
                // least one item; an empty detalle leaves the screen without an adapter.
                if (detalleArray.length()!=0){
                    for (int i = 0; i < detalleArray.length(); i++) {
                        JSONObject materialObject = new JSONObject(detalleArray.get(i).toString());

                        boolean esEpis = materialObject.getString("mate_categoria").equals("EPIS");
                        boolean esEpisAsignable = materialObject.getString("mate_categoria").equals("EPIS ASIGNABLES");
                        boolean esHerramienta = materialObject.getString("mate_categoria").equals("HERRAMIENTA");
                        boolean esPequenaHerramienta = materialObject.getString("mate_categoria").equals("PEQUEÑA HERRAMIENTA");

                        // Items in these four categories are skipped. getString throws if
                        // mate_categoria is missing, which ends the loop in the catch below.
                        if (esEpis || esEpisAsignable || esHerramienta || esPequenaHerramienta) {
                            continue;
                        } else {
                            StocksMateriales stocksMateriales = new StocksMateriales(materialObject.getString("mate_codigo"),
                                    materialObject.getString("mate_nombre"),
                                    materialObject.getString("mate_skucliente"),
                                    materialObject.getString("mate_serie"),
                                    materialObject.getString("mate_cantidad"),
                                    materialObject.getString("mate_grupofamilia"));
                            stocksMaterialesList.add(stocksMateriales);
                        }
                    }
                    wsGetTopeAsignadoLiquidacion();
                }
                // Dismisses the dialog shown at the start of this method; the limits call closes
                // its own.
                dialog.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            // The type-specific branches only add a Snackbar; the dialog is dismissed at the end
            // in every error case.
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
                Map<String, String> parametros = new HashMap<>();
                // The company comes from mUsuario, while the destinatario comes from the stored
                // Usuario row; liquidaApp 1 and type PERS are fixed values.
                parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_COD_DESTINATARIO, usuario.getCod_auxiliar());
                parametros.put(Constantes.JSON_CBO_BUS_TIPO, "PERS");
                parametros.put("liquidaApp", "1");
                Log.e("paramsSerie", parametros.toString());
                return parametros;
            }
        };
        // Timeout WS_TIMEOUT_VAL with zero retries and a backoff multiplier of 1.0, so the request
        // is sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL,
                0,
                1.0F));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts one liquidation for a single serialized item, with quantity 1 and previous quantity 0.
     * The value from getUmed is sent in both series fields, and the order supplies the request
     * number, the project and the liquidation date. itemSelected is the batch size and is the same
     * for every call made from one tap.
     */
    private void wsSaveMaterialesSerie(View view, String regMaterial, String umedMaterial, String movMaterial, int itemSelected) {
        dialog.loading();
        OptionHost mOptionsHost = OptionHost.findById(OptionHost.class, 1L);
        Usuario usuario = OptionHost.findById(Usuario.class, 1L);

        // Built once up front, so the same map is both sent by getParams and copied into the error
        // report.
        Map<String, String> parametros = new HashMap<>();
        parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        parametros.put(Constantes.JSON_COD_USE, usuario.getUsuario());
        parametros.put(Constantes.JSON_NRO_PETICION, mOrdenATC.getNro_ots());
        parametros.put(Constantes.JSON_PROYECTO, mOrdenATC.getProy_codigo());
        parametros.put(Constantes.JSON_TIPO_PER, "PERS");

        parametros.put(Constantes.JSON_COD_DEST, usuario.getCod_auxiliar());
        parametros.put(Constantes.JSON_COD_DESTINATARIO, usuario.getCod_auxiliar());
        parametros.put(Constantes.JSON_COD_SEC_IND, "0");
        parametros.put(Constantes.JSON_COD_MATERIAL, regMaterial);
        parametros.put(Constantes.JSON_CBO_MOVIMIENTO_IND, movMaterial);
        parametros.put(Constantes.JSON_CANTIDAD_IND, "1");
        parametros.put(Constantes.JSON_CANTIDAD_ANT_IND, "0");
        parametros.put(Constantes.JSON_SERIE_IND, umedMaterial);
        parametros.put(Constantes.JSON_NRO_SERIE, umedMaterial);
        parametros.put(Constantes.JSON_FECHA_LIQ_IND, mOrdenATC.getFecha_liquidacion());

        String urls = mOptionsHost.getHost() + Conexion.ENDPOINT_SAVE_LIQUIDACION_FERRETERIA;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urls, response -> {
            try {
                JSONObject jsonRespuesta = new JSONObject(response);
                // Only estado 1 counts as a success, and the batch finishes when the count equals
                // itemSelected. Example: with 3 selected, the first two successes log 3 - 1 and 3
                // - 2, and the third reaches 3, so the toast shows, the dialog closes, the screen
                // goes back and the listener refreshes.
                if (jsonRespuesta.getString("estado").equals("1")) {
                    mCantidadEjecutada++;
                    Log.e("save_atc_mate", itemSelected + " - " + mCantidadEjecutada);
                    if (itemSelected == mCantidadEjecutada){
                        Toast.makeText(mActivity, "Registrado Correctamente", Toast.LENGTH_SHORT).show();
                        dialog.dimmis();
                        mActivity.onBackPressed();
                        if (listener != null) {
                            listener.updateList();
                        }
                    }
                }else if (jsonRespuesta.getString("estado").equals("2")){
                    Toast.makeText(mActivity, "Esta serie pertenece a otro tecnico", Toast.LENGTH_SHORT).show();
                    dialog.dimmis();
                    flSaveStocks.setEnabled(true);
                } else {
                    Toast.makeText(mActivity, "Error al Registrar", Toast.LENGTH_SHORT).show();
                    dialog.dimmis();
                    flSaveStocks.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error", "SERVER ERROR");
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                NetworkResponse response = error.networkResponse;
                JSONObject params = new JSONObject();
                // On a server error that has a response, the sent parameters are copied into a
                // JSONObject. When there is also a body, it is passed with the endpoint and those
                // parameters to Helpers.sabeTuError with the tag WS.
                if (response != null) {
                    for (Map.Entry<String, String> entry : parametros.entrySet()) {
                        try {
                            params.put(entry.getKey(), entry.getValue());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    Log.e("error", "Status code: " + response.statusCode);
                    if (response.data != null) {
                        Log.e("error", "Body: " + new String(response.data));
                        Helpers.sabeTuError(new String(response.data), Conexion.ENDPOINT_SAVE_LIQUIDACION_FERRETERIA, params.toString(), "WS");
                    }
                }
                dialog.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            // Whatever the error type, the dialog is closed and the button is enabled again.
            error.printStackTrace();
            dialog.dimmis();
            flSaveStocks.setEnabled(true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Log.e("enviaATC", parametros.toString());
                return parametros;
            }
        };
        // Zero retries here means a timed-out save is never resent automatically for the same
        // series.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL,
                0,
                1.0F));
        requestQueue.add(stringRequest);
    }

    /**
     * Callback the caller passes to newInstance; updateList runs once the success count reaches
     * the batch size.
     */
    public interface OnUpdateList{
        void updateList();
    }

}
