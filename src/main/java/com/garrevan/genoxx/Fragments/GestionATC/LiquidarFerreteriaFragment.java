/*
 * Lets a user liquidate non-serialized materials against an ATC order. When the view is created it
 * asks the server for the user's stock and keeps only qualifying rows in stocksMaterialesList.
 * Only after that response, and only if it returned rows, it fetches the liquidation caps and
 * builds the list adapter from the stock list, the caps and the order data passed in. The save
 * button reads quantity and movement back from the same list objects, packs the qualifying rows
 * into one JSON array and posts them in a single request. A successful save leaves the screen and
 * notifies the caller through OnUpdateList.
 */
package com.garrevan.genoxx.Fragments.GestionATC;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.garrevan.genoxx.Adapters.StockMaterialesAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.StocksMateriales;
import com.garrevan.genoxx.models.TopeLiquidacion;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on rootView, mActivity and mUsuario inherited from BaseGeneric.
 */
public class LiquidarFerreteriaFragment extends BaseGeneric {
    /**
     * Bundle keys: the order travels as a Serializable, the liquidated-items JSON as its text
     * form.
     */
    private static final String ARG_ATC = "ARG_ATC";
    private static final String ARG_LIQUI = "ARG_LIQUI";

    /**
     * Supplies the project and group codes for the caps request, is handed to the adapter, and
     * fills the order fields of the save request.
     */
    private OrdenATC mOrdenATC;

    private DialogLoading dialog;
    private RequestQueue requestQueue;
    private FloatingActionButton flSaveStocks;
    private EditText etFecha;
    private RecyclerView rvListaStocksMateriales;
    /**
     * Replaced whole by the caps response, then passed to the adapter.
     */
    ArrayList<TopeLiquidacion> topeLiquidacions = new ArrayList<>();
    /**
     * Parsed back from the ARG_LIQUI string in onCreate and only handed to the adapter.
     */
    JSONObject objetoLiquidados;
    /**
     * Reset to today on every tap of the date field; mes is zero-based, as Calendar returns it.
     */
    private int dia, mes, anio;
    /**
     * Created in onCreateView and refilled by the stock response. The adapter receives this same
     * list, and the save handler reads each row's quantity and movement from it.
     */
    private List<StocksMateriales> stocksMaterialesList;
    /**
     * Set directly on the instance rather than stored in the arguments, so a fragment the
     * framework rebuilds from saved state has it null, which the success handler checks.
     */
    OnUpdateList listener;
    /**
     * The JSON object is stored as a string because a Bundle cannot hold a JSONObject; onCreate
     * parses it again.
     */
    public static LiquidarFerreteriaFragment newInstance(OrdenATC mOrdenATC, JSONObject objetoATCS, OnUpdateList listener ) {
        LiquidarFerreteriaFragment fragment = new LiquidarFerreteriaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ATC, mOrdenATC);
        args.putString(ARG_LIQUI, objetoATCS.toString());
        fragment.listener = listener;
        fragment.setArguments(args);

        return fragment;
    }
    /**
     * A public no-argument constructor lets the framework recreate the fragment; the data arrives
     * through the arguments instead.
     */
    public LiquidarFerreteriaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrdenATC = (OrdenATC) getArguments().getSerializable(ARG_ATC);
            // Text that is not valid JSON aborts creation with a RuntimeException.
            try {
                objetoLiquidados = new JSONObject(getArguments().getString(ARG_LIQUI));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }
    int mCantidadEjecutada  = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView must be set before fechaActual runs, because that method also looks up the
        // recycler from it.
        rootView = inflater.inflate(R.layout.fragment_liquidar_ferreteria, container, false);
        mActivity.setTitle("Liquidar No Seriados");

        etFecha = rootView.findViewById(R.id.etFecha);
        dialog = new DialogLoading(mActivity);
        requestQueue = GenericUtil.colaSolicitudes(mActivity);
        flSaveStocks = rootView.findViewById(R.id.flSaveStocks);
        flSaveStocks.setEnabled(true);
        // Also binds rvListaStocksMateriales, which the caps callback needs later.
        fechaActual();

        stocksMaterialesList = new ArrayList<>();
        wsGetMaterialesStock(rootView);

        // The picker always opens on today, not on the date already in the field. The chosen date
        // only changes the field text; the save request sends the order's own liquidation date.
        etFecha.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // The picker month is zero-based. For example, day 5 with month index 2 becomes
                // "05/03/" followed by the year.
                final int mesActual = month + 1;
                String diaFormateado = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                String mesFormateado = (mesActual < 10) ? "0" + String.valueOf(mesActual) : String.valueOf(mesActual);
                etFecha.setText(diaFormateado + "/" + mesFormateado + "/" + year);

            }, anio, mes, dia);
            datePickerDialog.show();
        });

        flSaveStocks.setOnClickListener(view -> {
            // The button is disabled to block a second tap while the save runs. It is re-enabled
            // when nothing qualifies to be sent or when the save fails or reports a duplicate.
            flSaveStocks.setEnabled(false);
            if (stocksMaterialesList.size() != 0) {
                // cantSelect counts rows with a non-empty quantity, and cantCorrect counts those
                // that also have a movement. If three rows have quantities but only two have
                // movements, the counts are 3 and 2, so no row is added below.
                int cantSelect = 0,cantCorrect = 0;
                for (int i = 0; i < stocksMaterialesList.size(); i++) {
                    if(stocksMaterialesList.get(i).getCantidad() != null && !stocksMaterialesList.get(i).getCantidad().equals("")){
                        if (!stocksMaterialesList.get(i).getCantidad().equals("")){
                            cantSelect++;
                        }
                        if (!stocksMaterialesList.get(i).getMovimiento().equals("")){
                            cantCorrect++;
                        }
                    }
                }
                JSONArray listMaterial = new JSONArray();
                boolean isGrabar = false;
                int cantidadMenError = 0;
                // The second pass sends all rows that have a quantity or none of them. The count
                // check fails whenever any such row lacks a movement, and a Snackbar is shown for
                // each of those rows.
                for (int i = 0; i < stocksMaterialesList.size(); i++) {
                    if(stocksMaterialesList.get(i).getCantidad() != null && !stocksMaterialesList.get(i).getCantidad().equals("")){
                        if (stocksMaterialesList.get(i).getMovimiento().equals("")){
                            cantidadMenError++;
                            Snackbar.make(rootView,"Falta seleccionar un movimiento", BaseTransientBottomBar.LENGTH_SHORT).show();
                        }
                        Log.e("cantselect",cantSelect+"");
                        Log.e("cantcorrect",cantCorrect+"");
                        if(cantSelect == cantCorrect && cantidadMenError == 0){
                            Log.e("c","grabo");
                            // One entry per row, holding the material code, the entered quantity
                            // and the chosen movement, all copied as the row holds them.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("cod_material",stocksMaterialesList.get(i).getCodigo());
                                object.put("cantidad",stocksMaterialesList.get(i).getCantidad());
                                object.put("movimiento",stocksMaterialesList.get(i).getMovimiento());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            listMaterial.put(object);
                            isGrabar = true;
                        }

                    }

                }

                Log.e("c",isGrabar+"");
                // isGrabar is true only if at least one row was added; otherwise the button is
                // re-enabled so the user can correct the rows.
                if (isGrabar){
                    wsSaveMaterialesFerreteria(view,listMaterial.toString());
                }else{
                    flSaveStocks.setEnabled(true);
                }
            }
        });

        return rootView;
    }

    /**
     * Formats today as dd/MM/yyyy with the device's default time zone.
     */
    private void fechaActual() {

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String fechaActual = dateFormat.format(date);
        etFecha.setText(fechaActual);
        rvListaStocksMateriales = rootView.findViewById(R.id.rvListaStocksMateriales);
    }

    /**
     * The host and the user are the locally stored records with id 1; the company code comes from
     * the inherited mUsuario.
     */
    private void wsGetMaterialesStock(final View view) {
        dialog.loading();
        OptionHost host = OptionHost.findById(OptionHost.class, (long) 1);
        final Usuario usuario = OptionHost.findById(Usuario.class, Long.valueOf(1));

        String url = host.getHost() + Conexion.ENDPOINT_GET_STOCK_MATERIALES;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                Log.e("datos", response);
                JSONObject respuesta = new JSONObject(response);
                JSONArray datos = respuesta.getJSONArray("datos");
                // Cleared first so that a repeated response does not duplicate rows.
                stocksMaterialesList.clear();
                if (datos.length() != 0) {
                    for (int i = 0; i < datos.length(); i++) {
                        JSONObject objDatos = new JSONObject(datos.get(i).toString());
                        // Keeps rows whose mate_controlserie is "0", whose stock parses as a
                        // number above zero and whose category is none of the four excluded ones.
                        // A stock that is not numeric throws, which ends the loop with the list
                        // only partly filled.
                        if(objDatos.getString("mate_controlserie").equals("0") && Double.parseDouble(objDatos.getString("stock")) > 0 && !objDatos.getString("mate_categoria").equals("EPIS")
                                && !objDatos.getString("mate_categoria").equals("EPIS ASIGNABLES") && !objDatos.getString("mate_categoria").equals("HERRAMIENTA")
                                && !objDatos.getString("mate_categoria").equals("PEQUEÑA HERRAMIENTA")
                        ){
                            stocksMaterialesList.add(new StocksMateriales(objDatos.getString("mate_codigo"),objDatos.getString("mate_nombre"),
                                    objDatos.getString("mate_skucliente"),objDatos.getString("mate_medida"),objDatos.getString("stock"),objDatos.getString("mate_grupofamilia")));
                        }
                    }
                    // The caps request, and with it the adapter, only happens when rows came back;
                    // with an empty response the recycler gets no adapter.
                    wsGetTopeAsignadoLiquidacion();
                }
                dialog.dimmis();
            } catch (Exception ex) {
                ex.printStackTrace();
                dialog.dimmis();
            }
        }, error -> {
            // Only these two error types show a message. Any other error closes the dialog and is
            // printed.
            if (error instanceof ServerError) {
                Log.e("error","SERVER ERROR");
                Snackbar.make(view, "SERVER ERROR", BaseTransientBottomBar.LENGTH_SHORT).show();
                dialog.dimmis();
            } else if (error instanceof NoConnectionError) {
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(view, "SIN CONEXION A INTERNET", BaseTransientBottomBar.LENGTH_SHORT).show();
                dialog.dimmis();
            } else {
                dialog.dimmis();
            }
            error.printStackTrace();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_CODANEXO, usuario.getCod_auxiliar());
                params.put(Constantes.JSON_TIPOANEXO, "PERS");
                // liquimate is always sent as "1" together with the fixed "PERS" annex type.
                params.put("liquimate", "1");
                Log.e("paramsFerre", params.toString());

                return params;
            }
        };

        requestQueue.add(request);


    }

    /**
     * Parameters are sent positionally: project code first, then group code.
     */
    private void wsGetTopeAsignadoLiquidacion(){
        VolleyReturns volleyReturns = new VolleyReturns(mActivity);
        ArrayList<String > parametros = new ArrayList<>();
        parametros.add(mOrdenATC.getProy_codigo());
        parametros.add(mOrdenATC.getGpro_codigo());
        volleyReturns.wsGetTopeAsignadoLiquidacion(parametros, (response, dialogLoading) -> {
            Log.e("respTopes",response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray array = jsonObject.getJSONArray("datos");
                ObjectMapper objectMapper = new ObjectMapper();
                // The cast works because Jackson fills an ArrayList when asked for a List.
                topeLiquidacions = (ArrayList<TopeLiquidacion>) objectMapper.readValue(array.toString(), new TypeReference<List<TopeLiquidacion>>(){});
                StockMaterialesAdapter stockMaterialesAdapter = new StockMaterialesAdapter(stocksMaterialesList, getContext(),"ATC",mOrdenATC,topeLiquidacions,objetoLiquidados);

                rvListaStocksMateriales.setHasFixedSize(true);
                // Lets the recycler keep as many detached row views as there are rows before it
                // reuses one.
                rvListaStocksMateriales.setItemViewCacheSize(stocksMaterialesList.size());
                rvListaStocksMateriales.setLayoutManager(new LinearLayoutManager(getContext()));
                rvListaStocksMateriales.setAdapter(stockMaterialesAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }

            dialogLoading.dimmis();
        });
    }
    private void wsSaveMaterialesFerreteria(final View view, final String arr_material) {
        dialog.loading();
        OptionHost host = OptionHost.findById(OptionHost.class, (long) 1);
        final Usuario usuario = OptionHost.findById(Usuario.class, Long.valueOf(1));

        String url = host.getHost() + Conexion.ENDPOINT_SAVE_LIQUIDACION_FERRETERIA_MASIVO;


        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("respuesta", response);
            JSONObject respuesta;
            try {
                respuesta = new JSONObject(response);
                // estado is split on "|": the first part is the result code, and for code 2 the
                // second part names the material. For example, "2|ABC" shows that material ABC is
                // already registered.
                String[] arreglo = respuesta.getString("estado").split("\\|");
                if (arreglo[0].equals("1")) {
                    Toast.makeText(mActivity, "Registrado Correctamente", Toast.LENGTH_SHORT).show();
                    // Leaves the screen first, then lets the caller refresh its list.
                    mActivity.onBackPressed();
                    if (listener != null) {
                        listener.updateList();
                    }
                }else
                    if (arreglo[0].equals("2")) {
                    Toast.makeText(mActivity, "El material " + arreglo[1] + " ya se encuentra registrado", Toast.LENGTH_SHORT).show();
                    flSaveStocks.setEnabled(true);
                }else {
                    Toast.makeText(mActivity, "Error al Registrar", Toast.LENGTH_SHORT).show();
                    flSaveStocks.setEnabled(true);
                }
                dialog.dimmis();
            }catch (Exception ex){
                ex.printStackTrace();
                dialog.dimmis();
                flSaveStocks.setEnabled(true);
            }

        }, error -> {
            if ( error instanceof ServerError ) {
                Log.e("error","SERVER ERROR");
                Snackbar.make(view, "SERVER ERROR", BaseTransientBottomBar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            if ( error instanceof NoConnectionError ) {
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(view, "SIN CONEXION A INTERNET", BaseTransientBottomBar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            // Unlike the stock request, every error here re-enables the button so the user can
            // retry.
            flSaveStocks.setEnabled(true);
            error.printStackTrace();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_COD_USE, usuario.getUsuario());
                params.put(Constantes.JSON_NRO_PETICION, mOrdenATC.getNro_ots());
                params.put(Constantes.JSON_PROYECTO, mOrdenATC.getProy_codigo());
                params.put(Constantes.JSON_TIPO_PER, "PERS");
                params.put(Constantes.JSON_COD_DEST, usuario.getCod_auxiliar());
                params.put(Constantes.JSON_COD_SEC_IND, "0");
                // arr_materiales carries the JSON array text built by the save handler; the
                // per-item fields below are sent with fixed placeholder values.
                params.put("arr_materiales",arr_material);
                params.put(Constantes.JSON_CANTIDAD_ANT_IND,"0");
                params.put(Constantes.JSON_SERIE_IND,"");
                params.put(Constantes.JSON_FECHA_LIQ_IND,mOrdenATC.getFecha_liquidacion());

                Log.e("PARAMS", params.toString());
                return params;
            }
        };

        // Zero retries, so a timed-out save is not sent a second time by Volley; the wait is
        // Constantes.WS_TIMEOUT_VAL.
        request.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL ,
                0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }
    /**
     * Called only after the server answers the save with code 1.
     */
    public interface OnUpdateList {
        void updateList();
    }
}
