/*
 * Shows the materials that can be liquidated as recoveries for one OrdenATC and saves a recovery
 * movement for a chosen material. The fragment is built with newInstance, which stores the order;
 * onCreate reads it back, and onCreateView loads the full material table. The search button
 * reloads the table filtered by the typed text. Tapping a row opens a quantity and serial-number
 * dialog. A valid submit posts a "RETI" movement through wsSaveRecuperados and then reloads the
 * table; the loading dialog is shared by both requests.
 */
package com.garrevan.genoxx.Fragments.GestionATC;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Adapters.MaterialesAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.Material;
import com.garrevan.genoxx.models.OrdenATC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiquidarRecuperosFragment extends BaseGeneric {

    /**
     * Bundle key under which newInstance stores the order and onCreate reads it back.
     */
    private static final String ARG_ORDENATC = "ATC";
    private TextInputEditText etBuscar;
    private MaterialButton btnBuscar;
    private RecyclerView rvMateriales;
    private MaterialesAdapter materialesAdapter;
    /**
     * Filled by wsGetTablaMaster and handed to each new MaterialesAdapter; clearArray empties it
     * before new results are added.
     */
    private List<Material> materialList;
    /**
     * Null unless the fragment was created through newInstance with arguments; wsSaveRecuperados
     * reads its peticion number, project and liquidation date.
     */
    private OrdenATC mOrdenATC;
    /**
     * Loading overlay shared by both web-service calls; inside showDialogMaterial a local
     * AlertDialog also named dialog shadows this field.
     */
    private DialogLoading dialog;

    public LiquidarRecuperosFragment() {
        // Required empty public constructor
    }

    /**
     * The order is passed as a Serializable argument, so the fragment can get it back in onCreate.
     */
    public static LiquidarRecuperosFragment newInstance(OrdenATC ordenATC) {
        LiquidarRecuperosFragment fragment = new LiquidarRecuperosFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDENATC,ordenATC);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrdenATC = (OrdenATC) getArguments().getSerializable(ARG_ORDENATC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView, mActivity, mHost and mUsuario come from BaseGeneric; rootView is also the
        // anchor for the Snackbars shown by the request callbacks.
        rootView = inflater.inflate(R.layout.fragment_liquidar_recuperos, container, false);
        mActivity.setTitle("Liquidar Recuperos");
        dialog = new DialogLoading(mActivity);

        etBuscar = rootView.findViewById(R.id.etBuscar);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        rvMateriales = rootView.findViewById(R.id.rvMateriales);
        materialList = new ArrayList<>();

        // An empty search term is sent on first display, so the list starts with every material
        // the server returns for that term.
        wsGetTablaMaster("");

        btnBuscar.setOnClickListener(v->{
            closeTecladoMovil();
            // Only an empty field is rejected; text made only of spaces still has length above
            // zero and is sent as the search term.
            if (etBuscar.getText().toString().length()>0){
                wsGetTablaMaster(etBuscar.getText().toString());
            }else {
                Snackbar.make(v,"Complete el campo primero",Snackbar.LENGTH_SHORT).show();
            }

        });

        return rootView;
    }

    /**
     * Empties the material list and attaches a fresh LinearLayoutManager, so the RecyclerView lays
     * itself out again.
     */
    private void clearArray() {
        materialList.clear();
        rvMateriales.setLayoutManager(new LinearLayoutManager(mActivity));
    }


    /**
     * Posts the search term to the tabla-master endpoint and rebuilds the list from the "datos"
     * array. The loading overlay is shown first and dismissed on every path.
     */
    private void wsGetTablaMaster(String buscar) {

        String url = mHost.getHost() + Conexion.ENDPOINT_GET_TABLA_MASTER;

        dialog.loading();
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                // Logs the raw response body at error level.
                Log.e("resp",response);

                JSONObject object = new JSONObject(response);
                JSONArray jsonArray = object.getJSONArray("datos");

                // An empty "datos" array means nothing matched. The else branch then warns and
                // clears the list. A non-empty array whose rows all fail the filter below leaves
                // an empty list with no message.
                if (jsonArray.length()!=0){

                    // Clearing before the loop makes each search replace the previous results
                    // instead of adding to them.
                    clearArray();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned into its own JSONObject by re-parsing its
                        // string form.
                        JSONObject object1 = new JSONObject(jsonArray.get(i).toString());
                        // Keeps only rows with mate_recupero "1" and mate_uso_reserva "0". For
                        // example, a row with mate_recupero "1" and mate_uso_reserva "1" is
                        // skipped.
                        if (object1.getString("mate_recupero").equals("1") && object1.getString("mate_uso_reserva").equals("0")){//VERIFICAMOS QUE SEA LIQUIDABLE
                            Material material = new Material(object1.getString("cod_para"),
                                    object1.getString("nom_para"),
                                    object1.getString("mate_skucliente"),
                                    object1.getString("mate_controlserie"),
                                    object1.getString("mate_uso_reserva"));
                            materialList.add(material);
                        }
                    }

                    // A new adapter is built on every successful search; its click callback opens
                    // the quantity dialog for the tapped material.
                    materialesAdapter = new MaterialesAdapter(materialList, mActivity, material -> {
                        showDialogMaterial(material);
                    });

                    rvMateriales.setLayoutManager(new LinearLayoutManager(mActivity));
                    rvMateriales.setHasFixedSize(true);
                    rvMateriales.setAdapter(materialesAdapter);

                } else {
                    Snackbar.make(rootView,"No existe ese material",Snackbar.LENGTH_SHORT).show();
                    clearArray();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed after the try/catch, so the overlay closes even when parsing throws a
            // JSONException.
            dialog.dimmis();
        }, error -> {
            // ServerError and NoConnectionError get their own Snackbar. Every error then falls
            // through to the stack trace and a final dismiss.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView,"SERVER ERROR",Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            if (error instanceof NoConnectionError){
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(rootView,"SIN CONEXION A INTERNET",Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            error.printStackTrace();
            dialog.dimmis();

        }){
            @Override
            protected Map<String, String> getParams() {
                // Sends the company code of the logged-in user, the search text and the fixed
                // search type "MATE".
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_BUSCAR_TABLA, buscar);
                params.put(Constantes.JSON_BUSCAR_TIPO, "MATE");
                return params;
            }
        };

        // No retry policy is set on this request, so Volley's default applies, unlike the save
        // request.
        GenericUtil.colaSolicitudes(mActivity).add(request);

    }

    /**
     * Builds the dialog for one material, prefilled with its code, name and a quantity of "1". The
     * serial-number row is made visible only when mate_controlserie is "1".
     */
    private void showDialogMaterial(final Material material) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_material, null);
        TextView tvCodMaterial = dialogView.findViewById(R.id.tvCod_material);
        TextView tvDescripcion = dialogView.findViewById(R.id.tvDescripcion);
        EditText etCantidad = dialogView.findViewById(R.id.etCantidad);
        EditText etNumeroSerie = dialogView.findViewById(R.id.etNumeroSerie);
        Button btnEnviar = dialogView.findViewById(R.id.btnEnviar);
        TableRow trNroSerie = dialogView.findViewById(R.id.trNroSerie);

        tvCodMaterial.setText(material.getCod_para());
        tvDescripcion.setText(material.getNom_para());
        etCantidad.setText("1");

        // Anything other than "1" leaves trNroSerie at the visibility set in the layout.
        if (material.getMate_controlserie().equals("1")){
            trNroSerie.setVisibility(View.VISIBLE);
        }

        builder.setView(dialogView);
        // This local dialog, not the loading field, is what wsSaveRecuperados later closes after a
        // response.
        AlertDialog dialog = builder.create();
        dialog.show();

        btnEnviar.setOnClickListener(v->{


            // For serial-controlled materials the checks run in order: serial present, quantity
            // present, quantity not "0", then quantity exactly "1". Each failure shows its own
            // Toast.
            if (material.getMate_controlserie().equals("1")){// SI REQUIERE INGRESAR EL NRO DE SERIE
                if (etNumeroSerie.getText().toString().length()>0){
                    if (etCantidad.getText().toString().length()>0){
                        // The comparison is on text, so only the exact string "0" is rejected;
                        // "00" passes this check and then fails the "1" check below.
                        if (!etCantidad.getText().toString().equals("0")){
                            if (etCantidad.getText().toString().equals("1")){
                                // The button is re-enabled a few lines later in the same click
                                // handler, before the queued save gets its response.
                                btnEnviar.setEnabled(false);
                                wsSaveRecuperados(material.getCod_para(),
                                        etCantidad.getText().toString(),
                                        "RETI",
                                        etNumeroSerie.getText().toString(),
                                        dialog);
                                etCantidad.setText("");
                                etNumeroSerie.setText("");
                                closeTecladoMovil();
                                // The refresh is queued right after the save, and the two requests
                                // are independent, so the list reload can run before the save has
                                // finished on the server.
                                wsGetTablaMaster("");// HACE UN REFRESH DE MATERIALES
                                btnEnviar.setEnabled(true);
                            }else {
                                Toast.makeText(getContext(), "La cantidad es 1 si ingresa un nro serie", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "No puedes enviar cantidad 0", Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(getContext(), "Complete la cantidad", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(), "Complete el nro de serie", Toast.LENGTH_SHORT).show();
                }
            }else {// SIN CONTROL DE SERIE
                if (etCantidad.getText().toString().length()>0){
                    // Without serial control, quantity must be non-empty and not the literal "0".
                    if (!etCantidad.getText().toString().equals("0")){
                        // Here etNumeroSerie is still read and sent; when its row is hidden it is
                        // normally empty, so an empty serial goes to the server.
                        btnEnviar.setEnabled(false);
                        wsSaveRecuperados(material.getCod_para(),
                                etCantidad.getText().toString(),
                                "RETI",
                                etNumeroSerie.getText().toString(),
                                dialog);
                        etCantidad.setText("");
                        etNumeroSerie.setText("");

                        closeTecladoMovil();
                        wsGetTablaMaster("");// HACE UN REFRESH DE MATERIALES
                        btnEnviar.setEnabled(true);
                    }else {
                        Toast.makeText(getContext(), "No puedes enviar cantidad 0", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(), "Complete la cantidad", Toast.LENGTH_SHORT).show();
                }
            }


        });

    }

    /**
     * Posts one movement for the current order and user. On a parsed response it shows a Toast
     * based on "estado" and closes both the loading overlay and the material dialog.
     */
    private void wsSaveRecuperados(String cod_material, String cantidad, String movimiento, String nroserie,AlertDialog alertdialog) {

        dialog.loading();
        // The host and user are the stored records with id 1, while the search request takes its
        // host from the inherited mHost.
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        final Usuario usuario = Usuario.findById(Usuario.class, 1L);
        String url = host.getHost() + Conexion.ENDPOINT_SAVE_LIQUIDACION_FERRETERIA;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject object = new JSONObject(response);
                // Only estado "1" counts as success. Any other value shows the error Toast, and a
                // missing key throws into the catch, which shows the same Toast.
                if (object.getString("estado").equals("1")){
                    Toast.makeText(mActivity, "Registrado Correctamente",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mActivity, "Error al Registrar",Toast.LENGTH_SHORT).show();
                }
                dialog.dimmis();
                // The material dialog is closed only from this success listener, either here or in
                // the catch below.
                alertdialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(mActivity, "Error al Registrar",Toast.LENGTH_SHORT).show();
                dialog.dimmis();
                alertdialog.dismiss();
            }
        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error", "SERVER ERROR");
                Snackbar.make(rootView,"SERVER ERROR",Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            if (error instanceof NoConnectionError){
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(rootView,"SIN CONEXION A INTERNET",Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_COD_USE, usuario.getUsuario());
                // Needs mOrdenATC from newInstance; without the argument this line throws inside
                // getParams.
                params.put(Constantes.JSON_NRO_PETICION, mOrdenATC.getNro_ots());
                params.put(Constantes.JSON_PROYECTO, mOrdenATC.getProy_codigo());
                params.put(Constantes.JSON_TIPO_PER, usuario.getTipo());
                params.put(Constantes.JSON_COD_DEST, usuario.getCod_auxiliar());
                // The section code and previous quantity are always sent as "0", and the
                // return-request flag as "SI".
                params.put(Constantes.JSON_COD_SEC_IND, "0");
                params.put(Constantes.JSON_COD_MATERIAL, cod_material);
                params.put(Constantes.JSON_CBO_MOVIMIENTO_IND, movimiento);
                params.put(Constantes.JSON_CANTIDAD_IND, cantidad);
                params.put(Constantes.JSON_CANTIDAD_ANT_IND, "0");
                params.put("cboBusReqDevolucionInd", "SI");
                // The same serial value is sent under two keys.
                params.put(Constantes.JSON_SERIE_IND, nroserie);
                params.put(Constantes.JSON_NRO_SERIE, nroserie);
                params.put(Constantes.JSON_FECHA_LIQ_IND, mOrdenATC.getFecha_liquidacion());

                Log.e("params", params.toString());
                return params;
            }
        };
        // Zero retries means exactly one attempt, with Constantes.WS_TIMEOUT_VAL as the timeout,
        // so Volley never resends the save POST itself after a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        GenericUtil.colaSolicitudes(mActivity).add(request);



    }

}
