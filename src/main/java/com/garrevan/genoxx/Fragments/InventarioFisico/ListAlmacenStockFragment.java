/*
 * Lets the user choose an owner type, a material type and an inventory type, find the owner whose
 * stock is to be counted, list that stock, and then open a physical inventory for it on the
 * server. The listeners and web calls share their selection state through fields: cod_perfil holds
 * the chosen owner code, selectTipoPosition indexes listTipo, and the two combo codes come from
 * the dropdowns. An owner is found in one of two ways: a warehouse lookup followed by a pick
 * dialog, or a separate search screen that answers through one of the onSelectItem callbacks.
 * Every route then calls wsGetStocks. Starting the inventory posts the listed stock, and on
 * success wsGetInventariosGenerados loads the new record and replaces this screen with
 * GrabarStockFisicoFragment.
 */
package com.garrevan.genoxx.Fragments.InventarioFisico;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Adapters.StockAlmacenAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.models.MaterialSerie;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.StockAlmacen;
import com.garrevan.genoxx.models.StockFisico;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both search callbacks so that either search screen can hand back its pick; the
 * fragment passes itself to their newInstance calls.
 */
public class ListAlmacenStockFragment extends BaseGeneric implements BuscarPersonalFragment.OnSelectItem, BuscarProveedorFragment.OnSelectItem {

    /**
     * Bundle keys for the two combo lists: ARG_PARAM1 carries the material types and ARG_PARAM2
     * the inventory types, as read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    TextInputEditText etBuscarAlmacen;
    TextInputLayout tiBuscarAlmacen;
    RecyclerView recyclerView;

    ArrayList<SimpleCombo> listAlmacen = new ArrayList<>();
    ArrayList<StockAlmacen> listStockAlmacen = new ArrayList<>();
    ArrayList<MaterialSerie> listStockDetalleAlmacen = new ArrayList<>();
    AutoCompleteTextView spTipoPerfil,spTipoMaterial,spTipoInventario;
    MaterialButton btnBuscar;
    /**
     * Code of the chosen personnel, subcontractor or warehouse. Empty means none is chosen;
     * btnBuscar rejects that state, and limpiarSeleccion restores it.
     */
    String cod_perfil = "";
    String cod_tipo_material = "";
    String cod_tipo_inventario = "";
    /**
     * True while the end icon acts as search. After a pick it is false, the icon shows a clear
     * symbol, and a click resets the selection instead of searching.
     */
    boolean isBusqAlmacen = true;
    /**
     * Rows of the generated inventory, filled by wsGetInventariosGenerados and handed to
     * GrabarStockFisicoFragment.
     */
    ArrayList<StockFisico> listStockFisico;

    StockAlmacenAdapter stockAlmacenAdapter;
    String m_regicodigo = "";
    /**
     * Index into both listTipo and the PERSONAL/SUBCONTRATA/ALMACEN labels. As an int field it
     * starts at 0, so the type is PERS until the user picks another.
     */
    private int selectTipoPosition;
    private int selectTipoMaterialPosition = 0;
    FloatingActionsMenu flopciones;
    FloatingActionButton flIniciarInventario;
    private List<SimpleCombo> tipoMaterial;
    private List<SimpleCombo> tipoInventario;
    /**
     * Type codes kept parallel to the labels in comboTipo: position 0 is PERS, 1 is SCON and 2 is
     * ALMA. listTipo.get(selectTipoPosition) is the code sent to the server.
     */
    ArrayList<String> listTipo = new ArrayList<>();
    ArrayList<SimpleCombo> listTipoMaterial = new ArrayList<>();
    ArrayList<SimpleCombo> listTipoInventario = new ArrayList<>();
    /**
     * Series lists read from datos2 and datos3 of the generated inventory; they are recreated on
     * each wsGetInventariosGenerados call.
     */
    ArrayList<GrabarStockFisicoFragment.TotalSerie> arrTotalSerie = new ArrayList<>();
    ArrayList<GrabarStockFisicoFragment.TotalSerie> arrTotalSerieFisico = new ArrayList<>();

    /**
     * Both lists are cast to Serializable, so callers must pass a Serializable implementation such
     * as ArrayList, or the cast throws ClassCastException.
     */
    public static ListAlmacenStockFragment newInstance(List<SimpleCombo> param1, List<SimpleCombo> param2) {
        ListAlmacenStockFragment fragment = new ListAlmacenStockFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putSerializable(ARG_PARAM2, (Serializable) param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both lists stay null, and comboTipoMaterial and comboTipoInventario
        // then throw when they iterate them in onCreateView.
        if (getArguments() != null) {
            tipoMaterial = (List<SimpleCombo>) getArguments().getSerializable(ARG_PARAM1);
            tipoInventario = (List<SimpleCombo>) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_almacen_stock, container, false);
        etBuscarAlmacen = rootView.findViewById(R.id.etBuscarAlmacen);
        tiBuscarAlmacen = rootView.findViewById(R.id.tiBuscarAlmacen);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        flopciones = rootView.findViewById(R.id.flopciones);
        flIniciarInventario = rootView.findViewById(R.id.flIniciarInventario);
        spTipoPerfil = rootView.findViewById(R.id.spTipoPerfil);
        spTipoMaterial = rootView.findViewById(R.id.spTipoMaterial);
        spTipoInventario = rootView.findViewById(R.id.spTipoInventario);

        // Search text is upper-cased as it is typed and capped at 50 characters.
        etBuscarAlmacen.setFilters(new InputFilter[]{new InputFilter.AllCaps(),new InputFilter.LengthFilter(50)});

        comboTipo();
        comboTipoMaterial();
        comboTipoInventario();

        // The end icon has two roles, chosen by isBusqAlmacen: search, which needs a material type
        // and at least 3 characters, or clear. The keyboard is closed in either case.
        tiBuscarAlmacen.setEndIconOnClickListener(view -> {
            if(isBusqAlmacen){
                if (cod_tipo_material.isEmpty()) {
                    Toast.makeText(mActivity, "Seleccione el tipo de material", Toast.LENGTH_SHORT).show();
                } else {

                    // etBuscarAlmacen.length() counts the characters typed. For example, "AB"
                    // shows the toast and makes no request, while "ABC" goes on to the type
                    // checks.
                    if(etBuscarAlmacen.length()<3){
                        Toast.makeText(mActivity, "Ingrese minimo 3 caracteres", Toast.LENGTH_SHORT).show();
                    }else {
                        // Warehouse owners are looked up on the server, and the matches are shown
                        // in dialogAlmacen. The three checks are separate ifs, but the listTipo
                        // codes are distinct, so at most one runs.
                        if(listTipo.get(selectTipoPosition).equals("ALMA")){
                            wsGetAlmacen();
                        }

                        if(listTipo.get(selectTipoPosition).equals("PERS")){
                            // The search screen is added and the pages' screen is only hidden, so
                            // the typed text and combo state survive. The pick comes back through one
                            // of the onSelectItem callbacks.
                            mActivity.getSupportFragmentManager().beginTransaction()
                                    .add(R.id.content, BuscarPersonalFragment.newInstance(this,etBuscarAlmacen.getText().toString()))
                                    .hide(getParentFragment())
                                    .addToBackStack(null)
                                    .commit();
                        }
                        // Subcontractors use the provider search with the SCON code. The pick
                        // comes back through the two-argument onSelectItem, and the page is hidden
                        // the same way as for personnel.
                        if(listTipo.get(selectTipoPosition).equals("SCON")){
                            mActivity.getSupportFragmentManager().beginTransaction()
                                    .add(R.id.content, BuscarProveedorFragment.newInstance(this,"SCON",etBuscarAlmacen.getText().toString()))
                                    .hide(getParentFragment())
                                    .addToBackStack(null)
                                    .commit();
                        }

                    }

                }
            }else{
                limpiarSeleccion();
            }
            closeTecladoMovil();
        });

        // Manual reload of the stock list. A material type and an owner code are both needed and
        // are checked in that order, so with neither chosen only the material toast appears.
        btnBuscar.setOnClickListener(view -> {
            if (cod_tipo_material.isEmpty()) {
                Toast.makeText(mActivity, "Seleccione el tipo de material primero", Toast.LENGTH_SHORT).show();
            }else if (cod_perfil.isEmpty()) {
                Toast.makeText(mActivity, "Seleccione un almacen primero", Toast.LENGTH_SHORT).show();
            }
            else {
                wsGetStocks();
            }
        });

        // Requires listed stock and an inventory type. The button is disabled before the request
        // so that repeated taps cannot send a second generation while the first is pending; both
        // listeners of wsSaveGeneraInvetario enable it again.
        flIniciarInventario.setOnClickListener(v -> {
            if (listStockAlmacen.size() == 0) {
                Toast.makeText(mActivity, "No hay stock para generar el inventario porfavor trate mas tarde", Toast.LENGTH_SHORT).show();
            }else if (cod_tipo_inventario.isEmpty() ) {
                Toast.makeText(mActivity, "Seleccione el tipo de inventario", Toast.LENGTH_SHORT).show();
            }else {
                flIniciarInventario.setEnabled(false);
                wsSaveGeneraInvetario();
            }
        });

        // Changing the owner type clears the current owner and stock, since cod_perfil only has
        // meaning for the type it was chosen under.
        spTipoPerfil.setOnItemClickListener((parent, view, position, id) -> {
            selectTipoPosition = position;
            limpiarSeleccion();
            Log.e("selectTipoPosition", "" + selectTipoPosition);
        });

        // Position 0 of listTipoMaterial is the blank entry, so picking it sets an empty code,
        // which the search and load checks reject. Any pick clears the listed stock, so stock
        // loaded for one material type is never posted under another.
        spTipoMaterial.setOnItemClickListener((parent, view, position, id) -> {
            cod_tipo_material = listTipoMaterial.get(position).getCod_para();
            limpiarSeleccion();
        });

        // The same blank-first rule applies to the inventory type: picking the blank entry leaves
        // cod_tipo_inventario empty, and the start button then refuses to run.
        spTipoInventario.setOnItemClickListener((parent, view, position, id) -> {
            cod_tipo_inventario = listTipoInventario.get(position).getCod_para();
            limpiarSeleccion();
        });

        return rootView;
    }

    /**
     * Returns the screen to its search state. It also detaches the adapter and empties both stock
     * lists, so wsSaveGeneraInvetario cannot post rows from an earlier owner.
     */
    private void limpiarSeleccion() {
        etBuscarAlmacen.setText("");
        cod_perfil = "";
        etBuscarAlmacen.setClickable(true);
        // setFocusable(false) in showButtonLimpiar also clears focusable-in-touch-mode, so both
        // flags are restored here for the field to accept typing again.
        etBuscarAlmacen.setFocusable(true);
        etBuscarAlmacen.setFocusableInTouchMode(true);
        tiBuscarAlmacen.setEndIconDrawable(R.drawable.ic_search);
        isBusqAlmacen = true;
        flopciones.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        listStockAlmacen.clear();
        listStockDetalleAlmacen.clear();
    }

    /**
     * Locks the field after an owner is picked so its text keeps showing the chosen owner, and
     * switches the end icon into clear mode.
     */
    private void showButtonLimpiar() {
        etBuscarAlmacen.setClickable(false);
        etBuscarAlmacen.setFocusable(false);
        tiBuscarAlmacen.setEndIconDrawable(R.drawable.ic_clear);
        isBusqAlmacen = false;
    }

    /**
     * Codes and labels are two lists filled in the same order, so a new type must be added to both
     * at the same index.
     */
    private void comboTipo(){
        listTipo.clear();
        listTipo.add("PERS");
        listTipo.add("SCON");
        listTipo.add("ALMA");
        ArrayList<String> items = new ArrayList<>();
        items.add("PERSONAL");
        items.add("SUBCONTRATA");
        items.add("ALMACEN");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, items);
        spTipoPerfil.setAdapter(adapter);
        // The text shown must match selectTipoPosition, which starts at 0, which is "PERS".
        // Otherwise the label and the code sent would disagree until the user picks again.
        spTipoPerfil.setText(items.get(selectTipoPosition), false);
    }

    /**
     * Builds the material dropdown from the tipoMaterial argument with a blank first entry, so
     * positions in listTipoMaterial run one ahead of tipoMaterial. The ArrayAdapter displays each
     * SimpleCombo through its toString.
     */
    private void comboTipoMaterial(){
        listTipoMaterial.clear();
        listTipoMaterial.add(new SimpleCombo("",""));
        for(SimpleCombo data : tipoMaterial){
            listTipoMaterial.add(new SimpleCombo(data.getCod_para(),data.getNom_para()));
        }
        ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listTipoMaterial);
        spTipoMaterial.setAdapter(adapter);
        // Starts blank, which matches the empty cod_tipo_material. Passing false stops the text
        // from filtering the dropdown list.
        spTipoMaterial.setText("", false);
    }

    /**
     * Same layout as comboTipoMaterial, applied to inventory types, with a blank entry at position
     * 0.
     */
    private void comboTipoInventario(){
        listTipoInventario.clear();
        listTipoInventario.add(new SimpleCombo("",""));
        for(SimpleCombo data : tipoInventario){
            listTipoInventario.add(new SimpleCombo(data.getCod_para(),data.getNom_para()));
        }
        ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listTipoInventario);
        spTipoInventario.setAdapter(adapter);
        spTipoInventario.setText("", false);
    }

    /**
     * Posts the currently listed stock to create an inventory. Each listStockAlmacen row becomes
     * {mate_codigo, stock_sistema, mate_controlserie}, and each listStockDetalleAlmacen row
     * becomes {mate_codigo, serie, mate_cantidad}. A JSONException on one row leaves that object
     * partly filled, but it is still appended.
     */
    private void wsSaveGeneraInvetario() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        JSONArray arr_materiales =  new JSONArray();
        for(int i = 0;i<listStockAlmacen.size();i++){
            JSONObject object =  new JSONObject();

            try {
                object.put("mate_codigo",listStockAlmacen.get(i).getMate_codigo());
                object.put("stock_sistema",listStockAlmacen.get(i).getAlma_stock());
                object.put("mate_controlserie",listStockAlmacen.get(i).getMate_controlserie());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr_materiales.put(object);
        }

        JSONArray arr_materiales_series =  new JSONArray();
        for(int i = 0;i<listStockDetalleAlmacen.size();i++){
            JSONObject object =  new JSONObject();

            try {
                object.put("mate_codigo",listStockDetalleAlmacen.get(i).getMate_codigo());
                object.put("serie",listStockDetalleAlmacen.get(i).getMate_serie());
                object.put("mate_cantidad",listStockDetalleAlmacen.get(i).getMate_cantidad());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr_materiales_series.put(object);
        }

        // The stored OptionHost record with id 1 supplies the base URL that is joined to the
        // endpoint path; the other web calls use the same record.
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        String url = host.getHost() + Conexion.ENDPOINT_SAVE_GENERA_INVETARIO_FISICO;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("inventario", response);
            // The reply is a star-separated string: a first token of "1" means success and the
            // second token is the new record code, so "1*245" gives respon[1] = "245". Any other
            // first token shows nothing further, and the lines below re-enable the button and
            // close the loading dialog.
            String[] respon = response.split("\\*");
            if(respon[0].equals("1")){
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Inventario generado correctamente")
                        .setConfirmText("Continuar")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Loads the new inventory before the screen is reset. The call is
                                // asynchronous and uses only the record code, so clearing the
                                // lists next does not affect it.
                                m_regicodigo = respon[1];
                                wsGetInventariosGenerados(m_regicodigo);
                                limpiarSeleccion();
                                // limpiar el spinner y lista de stock
                                spTipoInventario.setText("");
                                spTipoMaterial.setText("");
                                cod_tipo_material = "";
                                cod_tipo_inventario = "";

                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
            flIniciarInventario.setEnabled(true);
            dialogLoading.dimmis();
        }, error -> {

            // Only server and connection errors show a toast. The closing lines at the end run for
            // every error type, so any other error just closes the dialog and re-enables the
            // button.
            if(error instanceof ServerError){
                Log.e("error",error.toString());
                Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }

            if(error instanceof NoConnectionError){
                Log.e("error","SIN CONEXION A INTERNET");
                Toast.makeText(mActivity, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }

            error.printStackTrace();
            flIniciarInventario.setEnabled(true);
            dialogLoading.dimmis();
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley reads these values when it builds the request body, so the owner and
                // combo codes reflect the fields at send time. The two arrays were fixed when the
                // request was created.
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA,mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
                parametros.put(Constantes.JSON_CBO_BUS_TIPO,listTipo.get(selectTipoPosition));
                parametros.put(Constantes.JSON_COD_DESTINATARIO, cod_perfil);
                parametros.put(Constantes.JSON_TIPO_ORIGEN, cod_tipo_material);
                parametros.put(Constantes.JSON_TIPO_INVENTARIO, cod_tipo_inventario);
                parametros.put("arr_materiales",arr_materiales.toString());
                parametros.put("arr_materiales_series",arr_materiales_series.toString());

                return parametros;
            }
        };
        // With zero retries, Volley sends this POST once; a timeout goes to the error listener
        // instead of re-sending a generation request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);

    }

    /**
     * Fetches the generated record and its series, then opens GrabarStockFisicoFragment in place
     * of this screen. Both series lists are recreated first, so series from an earlier run are not
     * carried into the new screen.
     */
    private void wsGetInventariosGenerados(String m_regicodigo) {
        arrTotalSerie = new ArrayList<>();
        arrTotalSerieFisico = new ArrayList<>();

        Map<String,String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA,mUsuario.getCod_empresa());
        params.put(Constantes.JSON_REG_CODIGO,m_regicodigo);

        // VolleyGeneric hands its loading dialog to the callback, which closes it after parsing,
        // whether or not parsing succeeded.
        new VolleyGeneric(mActivity).volleyEndpoint(params, Conexion.ENDPOINT_GET_INVETARIO_FISICO_STOCK, (response, dialogLoading) -> {
            try{
                JSONObject object = new JSONObject(response);
                JSONArray datos = object.getJSONArray("datos");
                JSONArray totalSerie = object.getJSONArray("datos2");
                JSONArray totalSerieTomada = object.getJSONArray("datos3");
                // For a List target, Jackson builds an ArrayList, which is why the cast holds. A
                // missing datos, datos2 or datos3 key throws JSONException, which is caught below,
                // and then no navigation happens.
                listStockFisico = (ArrayList<StockFisico>) new ObjectMapper().readValue(datos.toString(),new TypeReference<List<StockFisico>>(){});

                for (int i = 0; i < totalSerie.length(); i++) {
                    JSONObject obj = totalSerie.getJSONObject(i);
                    String codMate = obj.getString("mate_codigo");
                    String serie = obj.getString("serie");
                    arrTotalSerie.add(new GrabarStockFisicoFragment.TotalSerie(codMate, serie));
                }

                for (int i = 0; i < totalSerieTomada.length(); i++) {
                    JSONObject obj = totalSerieTomada.getJSONObject(i);
                    String codMate = obj.getString("mate_codigo");
                    String serie = obj.getString("serie");
                    arrTotalSerieFisico.add(new GrabarStockFisicoFragment.TotalSerie(codMate, serie));
                }

                // Because replace is added to the back stack, pressing back returns to this list
                // screen.
                mActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, GrabarStockFisicoFragment.newInstance(listStockFisico, arrTotalSerie,arrTotalSerieFisico,"0",null), "GrabarStockFisico")
                        .addToBackStack("GrabarStockFisico")
                        .commit();

            }catch (Exception e){
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        });
    }

    /**
     * Loads the stock for the chosen owner type, owner code and material type. An empty adapter is
     * created first, so a reply with no rows sets an empty adapter rather than leaving the
     * previous one in place.
     */
    private void wsGetStocks() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        stockAlmacenAdapter = new StockAlmacenAdapter(new ArrayList<>(), mActivity, almacen -> {

        });

        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        String url = host.getHost() + Conexion.ENDPOINT_LISTAR_STOCKS;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("stocks", response);
            try{
                JSONObject object = new JSONObject(response );
                JSONArray datos = object.getJSONArray("datos");
                JSONArray detalle = object.getJSONArray("detalle");
                // Both lists are replaced by new objects built from the reply. These rows are what
                // wsSaveGeneraInvetario later posts.
                listStockAlmacen = (ArrayList<StockAlmacen>) new ObjectMapper().readValue(datos.toString(),new TypeReference<List<StockAlmacen>>(){});
                listStockDetalleAlmacen = (ArrayList<MaterialSerie>) new ObjectMapper().readValue(detalle.toString(),new TypeReference<List<MaterialSerie>>(){});
                // The floating menu, which holds the start-inventory button, is visible only when
                // rows came back.
                if(listStockAlmacen.size()>0){
                    stockAlmacenAdapter = new StockAlmacenAdapter(listStockAlmacen, mActivity, almacen -> {

                    });

                    flopciones.setVisibility(View.VISIBLE);
                }else{
                    flopciones.setVisibility(View.GONE);
                    Toast.makeText(mActivity, "Sin resultados", Toast.LENGTH_SHORT).show();
                }
                // The layout manager and adapter are set on every load, which covers both the
                // filled case and the empty case.
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(stockAlmacenAdapter);
                dialogLoading.dimmis();
            }catch (Exception exception){
                    exception.printStackTrace();
            }

            dialogLoading.dimmis();
        }, error -> {

            if(error instanceof ServerError){
                Log.e("error",error.toString());
                Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }

            if(error instanceof NoConnectionError){
                Log.e("error","SIN CONEXION A INTERNET");
                Toast.makeText(mActivity, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }

            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA,mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_CBO_BUS_TIPO, listTipo.get(selectTipoPosition));
                parametros.put(Constantes.JSON_CHK_SIN_SALDO, "1");
                parametros.put(Constantes.JSON_COD_DESTINATARIO, cod_perfil);
                parametros.put(Constantes.JSON_MANEJA_KARDEX,"NO");
                parametros.put(Constantes.JSON_TIPO_MATERIAL,cod_tipo_material);
                Log.e("params", parametros.toString());

                return parametros;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);
    }

    /**
     * Looks up warehouses matching the typed text, which the caller has checked to be at least 3
     * characters, with status "0". A non-empty result opens dialogAlmacen. No retry policy is set
     * here, so Volley's default applies.
     */
    private void wsGetAlmacen() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        String url = host.getHost() + Conexion.ENDPOINT_GET_ALMACEN;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("alamcen",response);
            try{
                JSONObject object = new JSONObject(response);
                JSONArray objectArray = object.getJSONArray("datos");
                listAlmacen = (ArrayList<SimpleCombo>) new ObjectMapper().readValue(objectArray.toString(),new TypeReference<List<SimpleCombo>>(){});
                // objectArray and listAlmacen hold the same rows, so this length check also guards
                // the dialog that is built from listAlmacen.
                if(objectArray.length() > 0){
                    dialogAlmacen();
                }else {
                    Toast.makeText(mActivity, "No se encontraron resultados", Toast.LENGTH_SHORT).show();
                }
                dialogLoading.dimmis();
            }catch (Exception exception){
                exception.printStackTrace();
            }
            dialogLoading.dimmis();
        }, error -> {

            if(error instanceof ServerError){
                Log.e("error",error.toString());
                Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }

            if(error instanceof NoConnectionError){
                Log.e("error","SIN CONEXION A INTERNET");
                Toast.makeText(mActivity, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }

            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA,mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_BUSCAR,etBuscarAlmacen.getText().toString());
                parametros.put(Constantes.JSON_ESTADO,"0");

                return parametros;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);
    }

    /**
     * Offers the warehouses as "code - name" rows built in listAlmacen order, so `which` indexes
     * listAlmacen directly. Choosing a row stores its code, shows only the name in the field,
     * locks the field and loads its stock at once. Cancel closes the dialog and leaves the
     * selection state unchanged.
     */
    private void dialogAlmacen(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Seleccione Almacen");
        builder.setIcon(R.drawable.ic_search);
        List<String> dataList = new ArrayList<>();
        for(SimpleCombo data : listAlmacen){
            dataList.add(data.getCod_para() + " - "+ data.getNom_para());
        }
        CharSequence[] items = dataList.toArray(new CharSequence[dataList.size()]);
        builder.setItems(items, (dialog, which) -> {
            cod_perfil = listAlmacen.get(which).getCod_para();
            etBuscarAlmacen.setText(listAlmacen.get(which).getNom_para());
            showButtonLimpiar();
            wsGetStocks();
        });
        builder.setNegativeButton("Cancelar", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Answer from BuscarPersonalFragment. The field shows code and name, so code "A1" with name
     * "NORTE" displays "A1 - NORTE". Stock loads right away, without pressing btnBuscar.
     */
    @Override
    public void onSelectItem(String item_seleccionado, String nombre, String cargo) {
        cod_perfil = item_seleccionado;
        etBuscarAlmacen.setText(item_seleccionado + " - " + nombre);
        showButtonLimpiar();
        wsGetStocks();
    }

    /**
     * Answer from BuscarProveedorFragment for the SCON search. The provider code becomes
     * cod_perfil, so the stock query runs for that subcontractor.
     */
    @Override
    public void onSelectItem(String cod_proveedor, String proveedor) {
        cod_perfil = cod_proveedor;
        etBuscarAlmacen.setText(cod_proveedor + " - " + proveedor);
        showButtonLimpiar();
        wsGetStocks();
    }
}
