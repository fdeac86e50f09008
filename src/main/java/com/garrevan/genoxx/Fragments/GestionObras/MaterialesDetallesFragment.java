/*
 * Lets the user record how much of each stocked material was used against a work order or a
 * commercial job. When the view is created, it downloads stock rows by POST, keeps the rows that
 * qualify in stocksMaterialesList, binds them to a list adapter and builds a guide dropdown
 * grouped by guia_codigo. Choosing a guide filters the adapter. Tapping save first asks the server
 * whether the acta is closed on the chosen date, and then sends one save request per row with a
 * quantity. These requests share the counter mCantidadEjecutada; the success that completes the
 * round either closes the screen or reloads the stock and sets estadoGrabado, which onBack reads.
 */
package com.garrevan.genoxx.Fragments.GestionObras;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Adapters.StockMaterialesAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.TrabajosComerciales;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.StocksMateriales;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaterialesDetallesFragment extends BaseGeneric {

    /**
     * Bundle keys for the arguments that onCreate reads back; ARG_ORDENES_LIST is not written or
     * read in this class.
     */
    private static final String ARG_ORDEN = "ARG_ORDEN";
    private static final String ARG_TIPO = "ARG_TIPO";
    private static final String ARG_ORDENES_LIST = "ARG_ORDENES_LIST";
    private static final String ARG_TRABAJO_COMERCIAL = "ARG_TRABAJO_COMERCIAL";

    private static final String ARG_MENU = "ARG_MENU";

    /**
     * Initial date for the picker, refilled from today's Calendar on every tap; mes is zero-based,
     * as Calendar.MONTH returns it.
     */
    private int dia, mes, anio;

    //RecyclerView
    StockMaterialesAdapter stockMaterialesAdapter;

    //Widgets
    private DialogLoading dialog;
    private RequestQueue requestQueue;
    private EditText etFecha;

    private RecyclerView rvListaStocksMateriales;
    private FloatingActionButton flSaveStocks;
    private TextInputLayout tiBuscar;
    private AutoCompleteTextView spNroGuia;
    List<SimpleCombo> listComboGuias = new ArrayList<>();


    private Ordenes mOrden;
    private String mTipo;
    private List<StocksMateriales> stocksMaterialesList;
    /**
     * Written only by wsSaveMaterialesObras; wsGetMaterialesStock declares a local of the same
     * name that hides it.
     */
    private String url_end;

    private TrabajosComerciales mTrabComerciales;
    private String mMenu = "";

    List<BackupRequest> backupRequests = new ArrayList<>();

    /**
     * Code of the guide currently applied as a filter; an empty string means no guide filter. It
     * outlives reloads so wsGetMaterialesStock can reapply it.
     */
    String codigoGuiaSeleccionado = "";

    /**
     * Becomes true only after a save round completes in the work-order flow; onCreateView resets
     * it to false.
     */
    boolean estadoGrabado = false;

    /**
     * Lets the caller reload only when a save round succeeded during this view's life, so a plain
     * back press without saving triggers no reload.
     */
    public void onBack(){
        if(estadoGrabado){
            listener.updateList();
        }
    }

    /**
     * Position in listComboGuias of the guide currently in effect; the item listener compares
     * against it to detect reselection and uses it to restore the dropdown on cancel.
     */
    int prevSelectedIndex = 0;

    /**
     * Work-order variant: ARG_MENU is stored as "", so every mMenu check takes the work-order
     * branch; the listener is set on the instance, not put in the bundle.
     */
    public static MaterialesDetallesFragment newInstance(Ordenes orden, String tipo, updatelist listener) {
        MaterialesDetallesFragment fragment = new MaterialesDetallesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, orden);
        args.putSerializable(ARG_TIPO, tipo);
        args.putSerializable(ARG_MENU, "");
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Commercial-job variant: no order is stored, so mOrden stays null and the menu string selects
     * the commercial endpoints and parameters.
     */
    public static MaterialesDetallesFragment newInstance(String tipo, updatelist listener, String menu, TrabajosComerciales trabajoComercial) {
        MaterialesDetallesFragment fragment = new MaterialesDetallesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MENU, menu);
        args.putSerializable(ARG_TIPO, tipo);
        args.putSerializable(ARG_TRABAJO_COMERCIAL, trabajoComercial);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }
    /**
     * Not part of the arguments bundle; onCreate restores it from the target fragment when the
     * screen is recreated.
     */
    updatelist listener;

    /**
     * Callback through which this screen asks its caller to refresh its own list after a save.
     */
    interface updatelist{
        void updateList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept when the system recreates this screen: its caller, in the same
        // manager, comes back as the target fragment.
        if (listener instanceof Fragment && ((Fragment) listener).getParentFragmentManager() == getParentFragmentManager()) setTargetFragment((Fragment) listener, 0);
        else if (listener == null && getTargetFragment() instanceof updatelist) listener = (updatelist) getTargetFragment();
        // A missing commercial job is replaced by an empty TrabajosComerciales, so
        // mTrabComerciales is not null once arguments exist.
        if (getArguments() != null) {
            mOrden = (Ordenes) getArguments().getSerializable(ARG_ORDEN);
            mTipo = getArguments().getString(ARG_TIPO);
            mMenu = getArguments().getString(ARG_MENU);
            TrabajosComerciales comer = (TrabajosComerciales) getArguments().getSerializable(ARG_TRABAJO_COMERCIAL);
            if(comer==null){
                comer = new TrabajosComerciales();
            }
            mTrabComerciales = comer;
        }
    }

    /**
     * Successful save responses counted in the current round; grabarStock and a completed reload
     * reset it to 0.
     */
    int mCantidadEjecutada = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_materiales_detalles, container, false);

        mActivity.setTitle("Liquidacion de Materiales");

        // Must run before fechaActual, because fechaActual writes into etFecha, which init looks
        // up.
        init();//Inicializacion variables

        fechaActual();

        // Reads the Usuario record with id 1, which wsGetMaterialesStock and wsSaveMaterialesObras
        // also read.
        Log.e("usu", OptionHost.findById(Usuario.class, 1L).getUsuario());

        // A fresh list per view; the load response clears and refills this same instance, and the
        // adapter is built over it.
        stocksMaterialesList = new ArrayList<>();
        estadoGrabado = false;

        //---------------------Mostrar Campos-----------------------
        wsGetMaterialesStock(rootView);
        //----------------------------------------------------------

        etFecha.setOnClickListener(v -> {
            // The picker always opens on today's date, not on the date already typed in etFecha.
            final Calendar localCalendar = Calendar.getInstance();
            anio = localCalendar.get(Calendar.YEAR);
            mes = localCalendar.get(Calendar.MONTH);
            dia = localCalendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dp = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                    // DatePicker months are zero-based: day 5 with month index 2 becomes "05/03/"
                    // followed by the year after padding.
                    month += 1;

                    String mDia = "", mMonth = "";

                    if (day < 10) mDia = "0" + day;
                    else mDia = String.valueOf(day);

                    if (month < 10) mMonth = "0" + month;
                    else mMonth = String.valueOf(month);


                    // Same dd/MM/yyyy pattern as fechaActual, which wsSaveMaterialesObras parses
                    // before sending.
                    etFecha.setText(mDia + "/" + mMonth + "/" + year);

                }
            }, anio, mes, dia);
            dp.show();
        });

        // Disabling the button blocks repeated taps while validation runs. It is re-enabled when
        // the acta is closed, when the list is empty, when no row has a quantity, or when a request
        // fails.
        flSaveStocks.setOnClickListener(v -> {
            flSaveStocks.setEnabled(false);
            wsValidarCuadroMateriales();
        });

        //Detecta los cambios combo
        spNroGuia.setOnItemClickListener((adapter, view, i, l) -> {
            // Counts rows holding a quantity, meaning one that is non-null, non-empty and not
            // exactly "0"; grabarStock uses the same rule.
            int countInit = 0;
            for(StocksMateriales it : stocksMaterialesList){
                if ((it.getCantidad() != null) && (!it.getCantidad().isEmpty() && (!it.getCantidad().equals("0")))) {
                    countInit++;
                }
            }

            // The dropdown adapter is built over listComboGuias, so position i indexes it
            // directly.
            codigoGuiaSeleccionado = listComboGuias.get(i).getCod_para();
            // Picking the guide already applied does nothing: there is no prompt and no refilter.
            if(listComboGuias.get(prevSelectedIndex).getCod_para().equals(codigoGuiaSeleccionado)){
                return;
            }

            // With quantities entered, switching guides needs confirmation, because the dialog
            // warns that the entered values will be discarded.
            if(countInit > 0){
                SweetAlertDialog pDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Cambios detectados")
                        .setContentText("Se han encontrado cantidades. Si desea cambiar el filtro, se eliminarán los valores ingresados. ¿Desea continuar?")
                        .setCancelText("No, cancelar")
                        .setConfirmText("Sí, continuar")
                        .showCancelButton(true)
                        .setCancelClickListener(sDialog -> {
                            sDialog.cancel();

                            // Cancel puts back the previous guide's text and code; passing false
                            // to setText keeps the dropdown from reopening, and prevSelectedIndex
                            // stays unchanged.
                            String nombrePrevioGuia = listComboGuias.get(prevSelectedIndex).getNom_para();
                            codigoGuiaSeleccionado = listComboGuias.get(prevSelectedIndex).getCod_para();
                            spNroGuia.setText(nombrePrevioGuia, false);
                        })
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            // The new position is committed only on confirm, before the adapter is
                            // filtered by the new code.
                            prevSelectedIndex = i;
                            stockMaterialesAdapter.filtrado(codigoGuiaSeleccionado);
                        });
                // Not cancelable, so the dialog closes only through one of its two buttons and the
                // guide code is settled either way.
                pDialog.setCancelable(false);
                pDialog.show();
                return;
            }

            prevSelectedIndex = i;
            stockMaterialesAdapter.filtrado(codigoGuiaSeleccionado);

        });

        // The guide dropdown is shown only for a work order whose maneja_stock_guia is "1"; in the
        // commercial flow mOrden is null and the dropdown stays hidden.
        if(mOrden != null && mOrden.getManeja_stock_guia().equals("1")){
            tiBuscar.setVisibility(View.VISIBLE);
        }
        else{
            tiBuscar.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Uses two passes: the first counts rows with a quantity, and the second sends one request per
     * such row, passing that count along. For example, rows with quantities "2", "", "0" and "5"
     * give cantidadCargada 2 and send two requests. A list with no quantity sends nothing and
     * re-enables the button.
     */
    private void grabarStock(){
        int cantidadCargada = 0;
        int i;
        // Reset before any request goes out, so responses of this round start counting from zero.
        mCantidadEjecutada = 0;
        if (!stocksMaterialesList.isEmpty()) {

            for (i = 0; i < stocksMaterialesList.size(); i++) {

                if (stocksMaterialesList.get(i).getCantidad() != null && !stocksMaterialesList.get(i).getCantidad().isEmpty() && !stocksMaterialesList.get(i).getCantidad().equals("0")) {
                    cantidadCargada++;
                }

            }

            for (i = 0; i < stocksMaterialesList.size(); i++) {

                if (stocksMaterialesList.get(i).getCantidad() != null && !stocksMaterialesList.get(i).getCantidad().isEmpty() && !stocksMaterialesList.get(i).getCantidad().equals("0")) {
                    wsSaveMaterialesObras(stocksMaterialesList.get(i).getCodigo(),
                                          stocksMaterialesList.get(i).getCantidad(),
                                          stocksMaterialesList.get(i).getObservacion(),
                                          cantidadCargada,
                                          stocksMaterialesList.get(i).getMate_lote(),
                                          stocksMaterialesList.get(i).getGuia_codigo(),
                                          stocksMaterialesList.get(i).getGuia_numero());

                    Log.e("obs", stocksMaterialesList.get(i).getObservacion());
                    Log.e("cant", stocksMaterialesList.get(i).getCantidad());
                }
            }
            closeTecladoMovil();
        } else {
            Toast.makeText(mActivity, "Debes ingresar la cantidad de almenos un item", Toast.LENGTH_SHORT).show();
            flSaveStocks.setEnabled(true);
        }

        // Also covers a non-empty list whose rows all lack a quantity, where the loops send no
        // request.
        if (cantidadCargada == 0) {
            Toast.makeText(mActivity, "Debes ingresar la cantidad de almenos un item", Toast.LENGTH_SHORT).show();
            flSaveStocks.setEnabled(true);
        }
    }

    /**
     * Looks up the views and creates the shared loading dialog and the queue that the stock load
     * and the saves use.
     */
    private void init() {
        etFecha = rootView.findViewById(R.id.etFecha);
        tiBuscar = rootView.findViewById(R.id.tiBuscar);
        spNroGuia = rootView.findViewById(R.id.spNroGuia);
        dialog = new DialogLoading(mActivity);
        requestQueue = GenericUtil.colaSolicitudes(mActivity);
        flSaveStocks = rootView.findViewById(R.id.flSaveStocks);
        flSaveStocks.setEnabled(true);
    }

    /**
     * Fills the date field with today's date and also binds the RecyclerView, which the load
     * response later configures.
     */
    private void fechaActual() {
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        etFecha.setText(dateFormat.format(new Date()));

        rvListaStocksMateriales = rootView.findViewById(R.id.rvListaStocksMateriales);
    }

    /**
     * Sends company, profile and the date text exactly as shown (dd/MM/yyyy) to the acta-check
     * endpoint. A body of exactly "1" means the acta is closed on that date: a warning is shown
     * and the button re-enabled. Any other body starts grabarStock. It has its own loading dialog,
     * separate from the field dialog that the save requests use.
     */
    private void wsValidarCuadroMateriales() {

        DialogLoading pd = new DialogLoading(mActivity);
        pd.loading();

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
        params.put(Constantes.JSON_FECHA_LIQ_IND, etFecha.getText().toString());

        final String URL = mHost.getHost() + Conexion.ENDPOINT_GET_VALIDAR_CUADRE_MATERIALES;

        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, URL,
                response1 -> {
                    Log.e("cuadre", response1);
                    try {

                        if (response1.equals("1")) {

                            SweetAlertDialog pDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Opps!")
                                    .setContentText("Con la fecha de liquidacion, se encontro la acta cerrada");
                            pDialog.show();
                            flSaveStocks.setEnabled(true);

                        } else {
                            grabarStock();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Dismissed after grabarStock has already queued the saves; those show the
                    // other dialog.
                    pd.dimmis();
                },
                error -> {
                    if (error instanceof ServerError) {
                        Log.e("error", error.toString());
                        Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                    }
                    if (error instanceof NoConnectionError) {
                        Log.e("error", "SIN CONEXION A INTERNET");
                        Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                    }
                    error.printStackTrace();
                    pd.dimmis();
                    flSaveStocks.setEnabled(true);
                }) {

            @Override
            protected Map<String, String> getParams() {
                return params;
            }

        };

        // Queued through a fresh colaSolicitudes call rather than the requestQueue field.
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest1);
    }

    /**
     * Loads the stock rows for the current order or commercial job and rebuilds the adapter and
     * guide dropdown from them. The endpoint depends on mMenu, and the parameters are built in
     * getParams when the request is sent.
     */
    private void wsGetMaterialesStock(View rootView) {
        dialog.loading();


        OptionHost optionHost = OptionHost.findById(OptionHost.class, 1L);
        Usuario usuario = OptionHost.findById(Usuario.class, 1L);
        // This local hides the url_end field.
        String url_end = mMenu.equals("TRABAJO_COMERCIAL")
                ? Conexion.ENDPOINT_GET_STOCK_MATERIALES_TRABAJO_COMERCIAL : Conexion.ENDPOINT_GET_STOCK_MATERIALES;

        String url = optionHost.getHost() + url_end;



        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        Log.e("res", response);
                        JSONObject jsonObject = new JSONObject(response);
                        // The body must hold a "datos" array; if it does not, the JSONException is
                        // thrown before the clear, so the previous rows stay in the list.
                        JSONArray jsonArray = jsonObject.getJSONArray("datos");
                        stocksMaterialesList.clear();


                        // An empty array leaves the list cleared but rebuilds neither adapter nor
                        // dropdown.
                        if (jsonArray.length() != 0) {
                            // ENERGIA keeps every row with positive stock and passes mate_saldo
                            // and mate_cantidad. Other types also require mate_controlserie "0",
                            // drop four tool and PPE categories, and pass mate_skucliente and
                            // stock in those slots.
                            if (mTipo.equals("ENERGIA")) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(i).toString());

                                    // A non-numeric stock value throws NumberFormatException,
                                    // caught below, which stops the whole parse midway.
                                    if (Double.parseDouble(jsonObject3.getString("stock")) > 0) {
                                        stocksMaterialesList.add(new StocksMateriales(jsonObject3.getString("mate_codigo"),
                                                jsonObject3.getString("mate_nombre"),
                                                jsonObject3.getString("mate_saldo"),
                                                jsonObject3.getString("mate_medida"),
                                                jsonObject3.getString("mate_cantidad"),
                                                jsonObject3.getString("mate_controllote"),
                                                jsonObject3.getString("mate_lote"),
                                                jsonObject3.getString("guia_codigo"),
                                                jsonObject3.getString("guia_numero"),
                                                jsonObject3.getString("mate_saldo")
                                        ));
                                    }
                                }
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(i).toString());

                                    if (Double.parseDouble(jsonObject3.getString("stock")) > 0) {
                                        if ((jsonObject3.getString("mate_controlserie").equals("0")) && !(jsonObject3.getString("mate_categoria").equals("EPIS")) && !(jsonObject3.getString("mate_categoria").equals("EPIS ASIGNABLES")) && !(jsonObject3.getString("mate_categoria").equals("HERRAMIENTA")) && !(jsonObject3.getString("mate_categoria").equals("PEQUEÑA HERRAMIENTA"))) {
                                            stocksMaterialesList.add(new StocksMateriales(jsonObject3.getString("mate_codigo"),
                                                    jsonObject3.getString("mate_nombre"),
                                                    jsonObject3.getString("mate_skucliente"),
                                                    jsonObject3.getString("mate_medida"),
                                                    jsonObject3.getString("stock"),
                                                    jsonObject3.getString("mate_controllote"),
                                                    jsonObject3.getString("mate_lote"),
                                                    jsonObject3.getString("guia_codigo"),
                                                    jsonObject3.getString("guia_numero"),
                                                    jsonObject3.getString("mate_saldo")
                                            ));
                                        }
                                    }

                                }
                            }

                            // The button is enabled only when some row survived the filters; an
                            // empty result does not change its state.
                            if(!stocksMaterialesList.isEmpty()){
                                flSaveStocks.setEnabled(true);
                            }

                            stockMaterialesAdapter = new StockMaterialesAdapter(stocksMaterialesList, getContext(), "OBRAS", mTipo, mOrden);

                            rvListaStocksMateriales.setHasFixedSize(true);
                            // Cache size equals the row count, so no row view goes to the shared
                            // recycled pool while scrolling.
                            rvListaStocksMateriales.setItemViewCacheSize(stocksMaterialesList.size());


                            rvListaStocksMateriales.setLayoutManager(new LinearLayoutManager(getContext()));

                            rvListaStocksMateriales.setAdapter(stockMaterialesAdapter);
                            // Must follow the list refill, because the dropdown is derived from
                            // the rows just loaded.
                            agruparMaterialPorGuia();
                            mCantidadEjecutada = 0;
                            // The previous guide is reapplied only if its code is still among the
                            // new entries. For example, code "G7" missing after a save falls back
                            // to "", which shows all rows.
                            String filtro = listComboGuias.stream().anyMatch(x -> codigoGuiaSeleccionado.equals(x.getCod_para())) ? codigoGuiaSeleccionado : "";
                            stockMaterialesAdapter.filtrado(filtro);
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
                        // For server errors, the status code and raw body are logged when Volley
                        // supplies them.
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            Log.e("error", "Status code: " + String.valueOf(networkResponse.statusCode));
                            if (networkResponse.data != null) {
                                Log.e("error", "Body: " + new String(networkResponse.data));
                            }
                        }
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

            // The work-order branch also sends obra and aplica_guia; both branches send liquimate
            // "1" and tipomovi "I".
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_CODANEXO, usuario.getUsua_perfil());
                params.put(Constantes.JSON_TIPOANEXO, usuario.getTipo());
                params.put(Constantes.JSON_TIPO, mTipo);

                if (mMenu.equals("TRABAJO_COMERCIAL")) {
                    params.put(Constantes.JSON_NRO_ORDEN, mTrabComerciales.getRegi_codigo());
                    params.put(Constantes.JSON_VALIDA_PROYECTADO, mTrabComerciales.getValida_proyectado());
                }
                else {
                    params.put(Constantes.JSON_NRO_ORDEN, mOrden.getCodRegistro());
                    params.put(Constantes.JSON_VALIDA_PROYECTADO, mOrden.getValida_proyectado());
                    params.put("obra", mOrden.getCodRegistro());
                    params.put("aplica_guia", mOrden.getManeja_stock_guia());
                }

                params.put("tipoopera", usuario.getTipoOpera());
                params.put("codiperfil", usuario.getUsua_perfil());
                params.put("tipoperfil", usuario.getTipo());
                params.put("liquimate", "1");
                params.put("tipomovi", "I");

                Log.e("params", params.toString());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void agruparMaterialPorGuia() {
        List<SimpleCombo> listComboGuiasOrigin = stocksMaterialesList
                .stream()
                .collect(Collectors.toMap(
                        StocksMateriales::getGuia_codigo,
                        StocksMateriales::getGuia_numero,
                        (existing, replacement) -> existing // si hay claves duplicadas, mantener el primero
                ))
                .entrySet()
                .stream()
                .map(entry -> new SimpleCombo(entry.getKey(), entry.getValue()))
                .collect(Collectors.toList());

        listComboGuias.clear();
        prevSelectedIndex = 0;
        // Read before rebuilding so the displayed guide survives a reload; it is matched by the
        // displayed number, not by the code, and the last matching entry wins.
        String textoSeleccionado = spNroGuia.getText().toString();

        listComboGuias.add(new SimpleCombo("", "(TODOS)"));

        boolean encontrado = false;
        for (SimpleCombo it : listComboGuiasOrigin ){
            listComboGuias.add(new SimpleCombo(it.getCod_para(), it.getNom_para()));
            if (textoSeleccionado.equals(it.getNom_para())) {
                encontrado = true;
                prevSelectedIndex = listComboGuias.size() - 1;
            }
        }

        String seleccionado = (textoSeleccionado.equals("(TODOS)") || !encontrado)
                ? "(TODOS)"
                : textoSeleccionado;

        ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(
                mActivity, android.R.layout.simple_spinner_dropdown_item, listComboGuias);

        spNroGuia.setAdapter(adapter);
        // Setting text does not fire the item listener, so codigoGuiaSeleccionado is not changed
        // here; the load response chooses the filter itself.
        spNroGuia.setText(seleccionado, false);
    }


    /**
     * Saves one material row. cantidadCargada is the total number of rows sent in this round, used
     * to tell when the last success arrives. The date field is parsed as dd/MM/yyyy and sent as
     * yyyy/MM/dd, so text "05/03/" plus a year is sent as that year followed by "/03/05".
     */
    private void wsSaveMaterialesObras(String codigo, String cantidad, String observacion, int cantidadCargada, String lote, String guiaCodigo, String guiaNumero) {
        dialog.loading();

        OptionHost optionHost = OptionHost.findById(OptionHost.class, 1L);
        Usuario usuario = OptionHost.findById(Usuario.class, 1L);

        // Sets the url_end field, unlike the local in wsGetMaterialesStock.
        if (mMenu.equals("TRABAJO_COMERCIAL"))
            url_end = Conexion.ENDPOINT_GRABAR_MATERIALES_TRABAJOS_COMERCIALES;
        else
            url_end = Conexion.ENDPOINT_SAVE_MATERIALES_OBRAS;


        String url = optionHost.getHost() + url_end;

        SimpleDateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = inFormat.parse(etFecha.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy/MM/dd");
        String fecha = outFormat.format(date);

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_USE, usuario.getUsuario());
        params.put(Constantes.JSON_FECHA_LIQ_IND, fecha);
        params.put(Constantes.JSON_CBO_BUS_TIPO, usuario.getTipo());
        params.put(Constantes.JSON_COD_DESTINATARIO, usuario.getUsua_perfil());


        params.put(Constantes.JSON_COD_MATERIAL, codigo);
        params.put(Constantes.JSON_CANTIDAD_IND, cantidad);
        params.put(Constantes.JSON_OBERVACION, observacion);
        params.put("txtGuiaCodigo", guiaCodigo);
        params.put("txtGuiaNumero", guiaNumero);
        // The commercial flow has no order, so it sends an empty guide-stock flag.
        params.put("txtStockGuia", mOrden == null ? "" : mOrden.getManeja_stock_guia());
        params.put("txtLote", lote);


        if (mMenu.equals("TRABAJO_COMERCIAL"))
            params.put(Constantes.JSON_COD_REG_IND, mTrabComerciales.getRegi_codigo());
        else
            params.put(Constantes.JSON_COD_REG_IND, mOrden.getCodRegistro());

        Log.e("params", params.toString());


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        Log.e("aa", response);
                        JSONObject jsonObject = new JSONObject(response);
                        String estado = jsonObject.getString("estado");

                        // Only estado "1" counts toward the round. Any other value shows an error
                        // and re-enables the button but does not cancel the other queued requests,
                        // and without that count the completion branch does not run this round.
                        if (estado.equals("1")) {

                            mCantidadEjecutada++;

                            // Completion is counted across all requests of one save round. Each
                            // response with estado "1" adds one, and only the response that brings
                            // the count to cantidadCargada finishes the round. For example, three
                            // rows with quantities send three requests, and the third success
                            // shows the toast and reloads.
                            if (mCantidadEjecutada == cantidadCargada) {
                                Toast.makeText(mActivity, "Registrado Correctamente", Toast.LENGTH_SHORT).show();
                                dialog.dimmis();
                                if (mMenu.equals("TRABAJO_COMERCIAL")) {
                                    mActivity.onBackPressed();
                                    // A caller on a page of a pager, recreated by the system, is
                                    // not this screen's target and reloads by itself.
                                    if (listener != null) listener.updateList();
                                }
                                else {
                                    // Reloading refills the list and re-enables the button if rows
                                    // remain; estadoGrabado makes onBack notify the caller.
                                    wsGetMaterialesStock(rootView);
                                    estadoGrabado = true;
                                }
                            }

                        } else {
                            Toast.makeText(mActivity, "Error al Registrar", Toast.LENGTH_SHORT).show();
                            flSaveStocks.setEnabled(true);
                        }

                        // The dialog is shared by every request of the round, so the first
                        // response to arrive dismisses it.
                        dialog.dimmis();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dimmis();
                    }
                },
                error -> {
                    if (error instanceof ServerError) {
                        Log.e("error", "SERVER ERROR");
                        Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }
                    if (error instanceof NoConnectionError) {
                        Log.e("error", "SIN CONEXION A INTERNET");
                        Toast.makeText(mActivity, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }
                    dialog.dimmis();
                    // Any transport error re-enables the button so the user can retry.
                    flSaveStocks.setEnabled(true);
                }) {

            @Override
            protected Map<String, String> getParams(){
                return params;
            }

        };
        requestQueue.add(stringRequest);
    }

}
