/*
 * Shows one order received through the arguments and, depending on the menu string, lists either
 * its liquidated materials or its liquidated items, with floating buttons that open the
 * liquidation, recovery, item-recording, photo and finalize flows. onCreate reads the order and
 * menu; onCreateView binds the views, fills the header from the order and starts Volley requests
 * whose callbacks fill the RecyclerView, rebuild objetoLiquidados and decide whether the button
 * menu is visible. Child liquidation fragments call updateList to reload the materials list, and a
 * successful finalize pops this fragment and then notifies the OnBackListener. Photos from
 * TakeFotoDialog are kept in fotosList and posted as JSON from an AsyncTask.
 */
package com.garrevan.genoxx.Fragments.GestionATC;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Adapters.LiquidadoAdapter;
import com.garrevan.genoxx.Adapters.LiquidadoAdapterPartida;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.GrabarPartidaFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.OpenFragments;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.FamiliaCantidad;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.LiquidadoATC;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.Partidas;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both child OnUpdateList interfaces are served by the one updateList method, so a change saved in
 * either the serial or the hardware liquidation screen reloads the same materials list.
 */
public class DetalleATCFragment extends BaseGeneric implements LiquidarSerieATCFragment.OnUpdateList, LiquidarFerreteriaFragment.OnUpdateList {

    /**
     * Bundle keys for the order and the menu string; newInstance writes them and onCreate reads
     * them.
     */
    private static final String ARG_ATC = "arg_atc";
    private static final String ARG_MENU = "ARG_MENU";
    /**
     * Set only in newInstance and not stored in the Bundle, so a fragment rebuilt by the system
     * through the empty constructor has it null; wsFinalizar checks for that.
     */
    OnBackListener onBackListener;
    /**
     * Chooses the mode: "ListMaterialesATCFragment" shows materials and
     * "ListMaterialesATCFragment2" shows items. Any other value loads no list and leaves both
     * menus as the layout sets them.
     */
    String mMenu;
    /**
     * Family-to-quantity totals, with one key per material family. It is built only in the
     * wsGetLiquidadoAtc response and stays null until that response arrives; it is passed to both
     * liquidation fragments as it is at click time.
     */
    JSONObject objetoLiquidados;
    private OrdenATC mOrdenATC;
    private TextView tvEstadoMateriales,
            tvProyCodigo,
            tvNroPeticion,
            tvGpro_codigo,
            tvFechaLiqui,
            tvHoraLiquidacion,
            tvFechaEmision,
            tvTipoOrden,
            tvNomCliente,
            tvTelefono,
            tvNroSolicitud,
            tvEstadoDeActa,
            tvEstadoPartidas,
            tvEstadoOrden,
            tvLiquidados;
    private TableRow trEstadoPartidas, trEstadoMateriales;
    private FloatingActionButton flAdd, flliquidaferreteria, flRecuperos,flFoto,flPartidas,flFinalizaPart,flFinalizaMate;
    /**
     * Replaced with a new list in onCreateView and cleared before each refill, so it holds only
     * the latest materials response.
     */
    private List<LiquidadoATC> liquidadoATCList = null;
    private RecyclerView rvLiquidados;
    /**
     * Text in dd/MM/yyyy form. It stays empty when the order's dates fail to parse, and that text
     * is also what wsValidarCuadroMateriales sends.
     */
    private String dateli = "";
    private String dateemi = "";
    private OpenFragments openFragments;
    /**
     * Replaced by the list Jackson builds for each non-empty items response.
     */
    ArrayList<Partidas> listLiquidados = new ArrayList<>();
    /**
     * Loading dialog used only by wsGetLiquidadoAtc; the other requests create their own local
     * dialog.
     */
    private DialogLoading dialog;
    private FloatingActionsMenu flPadre,flPadre2;
    /**
     * Its contents are replaced each time TakeFotoDialog reports its photos. It is cleared after a
     * successful upload.
     */
    private List<Fotos> fotosList = new ArrayList<>();
    private TakeFotoDialog dialogFotos;
    /**
     * Lower bound checked in grabarFotos before uploading; the upper bound is handed to
     * TakeFotoDialog.
     */
    private int minFotos = 1;
    private int maxFotos = 50;
    public DetalleATCFragment() {
    }

    /**
     * The order goes into the Bundle as a Serializable and the menu as a string. The listener is
     * assigned directly to the field because a Bundle cannot hold it.
     */
    public static DetalleATCFragment newInstance(OrdenATC ordenATC,String menu,DetalleATCFragment.OnBackListener onBackListener) {
        DetalleATCFragment fragment = new DetalleATCFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ATC, ordenATC);
        args.putString(ARG_MENU, menu);
        fragment.onBackListener = onBackListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are filled only when arguments exist; everything in onCreateView assumes both
        // were set.
        if (getArguments() != null) {
            mOrdenATC = (OrdenATC) getArguments().getSerializable(ARG_ATC);
            mMenu = getArguments().getString(ARG_MENU);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_detalle_a_t_c, container, false);

        // Views are looked up again on every onCreateView, which also runs after returning from a
        // replace transaction.
        tvProyCodigo = rootView.findViewById(R.id.tvProyCodigo);
        tvGpro_codigo = rootView.findViewById(R.id.tvGpro_codigo);
        tvNroPeticion = rootView.findViewById(R.id.tvNroPeticion);
        tvFechaLiqui = rootView.findViewById(R.id.tvFechaLiqui);
        tvHoraLiquidacion = rootView.findViewById(R.id.tvHoraLiquidacion);
        tvFechaEmision = rootView.findViewById(R.id.tvFechaEmision);
        tvTipoOrden = rootView.findViewById(R.id.tvTipoOrden);
        tvNomCliente = rootView.findViewById(R.id.tvNomCliente);
        tvTelefono = rootView.findViewById(R.id.tvTelefono);
        tvNroSolicitud = rootView.findViewById(R.id.tvNroSolicitud);
        flAdd = rootView.findViewById(R.id.flAdd);
        flliquidaferreteria = rootView.findViewById(R.id.flliquidaferreteria);
        flRecuperos = rootView.findViewById(R.id.flRecuperos);
        tvEstadoDeActa = rootView.findViewById(R.id.tvEstadoDeActa);
        tvEstadoMateriales = rootView.findViewById(R.id.tvEstadoMateriales);
        tvEstadoPartidas = rootView.findViewById(R.id.tvEstadoPartidas);
        tvEstadoOrden = rootView.findViewById(R.id.tvEstadoOrden);
        flPadre = rootView.findViewById(R.id.flPadre);
        flPadre2 = rootView.findViewById(R.id.flPadre2);
        tvLiquidados = rootView.findViewById(R.id.tvLiquidados);
        flFoto = rootView.findViewById(R.id.flFoto);
        flPartidas = rootView.findViewById(R.id.flPartidas);
        flFinalizaMate = rootView.findViewById(R.id.flFinalizaMate);
        flFinalizaPart = rootView.findViewById(R.id.flFinalizaPart);
        trEstadoMateriales = rootView.findViewById(R.id.trEstadoMateriales);
        trEstadoPartidas = rootView.findViewById(R.id.trEstadoPartidas);
        dialog = new DialogLoading(mActivity);
        liquidadoATCList = new ArrayList<>();
        openFragments = new OpenFragments();
        // The list requests are asynchronous: onCreateView returns before their callbacks fill the
        // RecyclerView.
        if (mMenu.equals("ListMaterialesATCFragment")) {
            trEstadoPartidas.setVisibility(View.GONE);
            tvLiquidados.setText("Materiales Liquidados");
            wsGetLiquidadoAtc();
        }
        if (mMenu.equals("ListMaterialesATCFragment2")) {
            trEstadoMateriales.setVisibility(View.GONE);
            tvLiquidados.setText("Partidas Liquidadas");
            wsGetLiquidadoPartidas();
        }

        // cargarDetalle must run before wsValidarCuadroMateriales, because that request's
        // getParams reads the liquidation date text that cargarDetalle writes into tvFechaLiqui.
        cargarDetalle();
        wsValidarCuadroMateriales();
        // add plus hide keeps this fragment and its view alive underneath, so the child can call
        // back into updateList on this same instance after it saves.
        flAdd.setOnClickListener(view -> {
            mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content,
                    LiquidarSerieATCFragment.newInstance(mOrdenATC,objetoLiquidados, DetalleATCFragment.this))
                    .hide(DetalleATCFragment.this).addToBackStack(null).commit();
        });

        flliquidaferreteria.setOnClickListener(view -> {
            mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content,
                    LiquidarFerreteriaFragment.newInstance(mOrdenATC,objetoLiquidados, DetalleATCFragment.this))
                    .hide(DetalleATCFragment.this).addToBackStack(null).commit();
        });

        // replace removes this fragment's view. Popping the back stack later runs onCreateView
        // again, which reloads the header, the list and the acta status.
        flRecuperos.setOnClickListener(view -> {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content,
                            LiquidarRecuperosFragment.newInstance(mOrdenATC)).addToBackStack(null).commit();
        });

        getCoordenada();
        // The first callback swaps fotosList for the dialog's current photos; the last lambda
        // makes the dialog's save action run grabarFotos.
        dialogFotos = new TakeFotoDialog(maxFotos, callback -> {
            fotosList.clear();
            fotosList.addAll(callback);
        }, true, true, () -> grabarFotos());
        // Coordinates are requested again before the dialog opens, so the photos do not rely only
        // on the request made when the view was created.
        flFoto.setOnClickListener(view -> {
            getCoordenada();
            dialogFotos.show(getParentFragmentManager(), "fotoxd");
        });
        // validaPermisos may also start a permission request; the button stays hidden until
        // onRequestPermissionsResult reports both grants.
        if (validaPermisos()) {
            flFoto.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(flFoto).setVisibility(View.VISIBLE);
        } else {
            flFoto.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(flFoto).setVisibility(View.GONE);
        }
        // Uses replace, so coming back rebuilds this view and reloads the items list. The menu
        // string is passed on to the next screen.
        flPartidas.setOnClickListener(view -> {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content,
                            GrabarPartidaFragment.newInstance(mOrdenATC,mMenu)).addToBackStack(null).commit();
        });

        // Finalizes the items side of the order after confirmation, with an optional observation
        // typed in the dialog.
        flFinalizaPart.setOnClickListener(view -> {
            View viewInflated = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_finaliza_orden, null);

            TextInputEditText etObservacion = viewInflated.findViewById(R.id.etObservacion);
            // The observation is limited to 250 characters and upper-cased as it is typed.
            etObservacion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250), new InputFilter.AllCaps()});
            new MaterialAlertDialogBuilder(mActivity)
                    .setTitle("¿Estas seguro de finalizar?")
                    .setView(viewInflated)
                    .setPositiveButton("Finalizar!", (dialogInterface, i) -> {
                        wsFinalizar("PARTIDA", etObservacion.getText().toString());
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton("Cancelar", (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        });

        // Same confirmation flow as the items button, but it sends the "MATERIAL" type.
        flFinalizaMate.setOnClickListener(view -> {
            View viewInflated = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_finaliza_orden, null);

            TextInputEditText etObservacion = viewInflated.findViewById(R.id.etObservacion);
            etObservacion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250), new InputFilter.AllCaps()});
            new MaterialAlertDialogBuilder(mActivity)
                    .setTitle("¿Estas seguro de finalizar?")
                    .setView(viewInflated)
                    .setPositiveButton("Finalizar!", (dialogInterface, i) -> {
                        wsFinalizar("MATERIAL", etObservacion.getText().toString());
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton("Cancelar", (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        });
        return rootView;
    }

    /**
     * Only a body of exactly "1" counts as success. On success the back stack is popped and then
     * onBackListener is called when present. The listener is only set by newInstance. The loading dialog is
     * closed in both branches.
     */
    private void wsFinalizar(String type, String obs) {
        // Form fields for the finalize endpoint. type is either "PARTIDA" or "MATERIAL", depending
        // on which button opened the dialog.
        Map<String, String> param = new HashMap<>();
        param.put("vgCodEmp", mUsuario.getCod_empresa());
        param.put("vgCodUse", mUsuario.getUsuario());
        param.put("txtProyCodigo", mOrdenATC.getProy_codigo());
        param.put("txtNroOts", mOrdenATC.getNro_ots());
        param.put("txtTipo", type);
        param.put("txtObservacion", obs);
        new VolleyGeneric(mActivity).volleyEndpoint(param, Conexion.ENDPOINT_FINALIZAR_ATC, (Result, Loading) -> {
            if (Result.equals("1")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Finalizado Correctamente").show();
                // The back stack is popped before the listener runs, so the listener acts after
                // this screen has been removed.
                mActivity.onBackPressed();
                if (onBackListener != null) {
                    onBackListener.onBacKListener();
                }
            } else {
                Toast.makeText(mActivity, "Error al finalizar", Toast.LENGTH_SHORT).show();
            }
            Loading.dimmis();
        });

    }

    /**
     * Groups the rows by material family and adds their quantities, which are parsed from strings.
     * For example, rows (A,"2"), (B,"1.5") and (A,"3") give A=5.0 and B=1.5. An empty list gives
     * an empty array. The order of the result follows HashMap iteration, not the list order.
     */
    private FamiliaCantidad[] sumarCantidadesPorFamilia(List<LiquidadoATC> liquidadosATC) {
        Map<String, Double> cantidadesPorFamilia = new HashMap<>();
        // Iterar sobre la lista de LiquidadoATC y sumar las cantidades por familia
        for (LiquidadoATC liquidadoATC : liquidadosATC) {
            // The first row of a family stores its parsed quantity; each later row adds its own
            // quantity to the running total.
            if (cantidadesPorFamilia.containsKey(liquidadoATC.getMate_grupofamilia())) {
                double cantidad = cantidadesPorFamilia.get(liquidadoATC.getMate_grupofamilia());
                cantidad += Double.parseDouble(liquidadoATC.getCantidad());
                cantidadesPorFamilia.put(liquidadoATC.getMate_grupofamilia(), cantidad);
            } else {
                cantidadesPorFamilia.put(liquidadoATC.getMate_grupofamilia(), Double.parseDouble(liquidadoATC.getCantidad()));
            }
        }
        // Crear el array de FamiliaCantidad y retornarlo
        FamiliaCantidad[] familiaCantidades = new FamiliaCantidad[cantidadesPorFamilia.size()];
        int index = 0;
        for (Map.Entry<String, Double> entry : cantidadesPorFamilia.entrySet()) {
            familiaCantidades[index] = new FamiliaCantidad(entry.getValue(), entry.getKey());
            index++;
        }
        return familiaCantidades;
    }

    /**
     * Uploads only when at least minFotos photos are held. With minFotos 1, an empty list only
     * shows the toast.
     */
    private void grabarFotos() {
        getCoordenada();
        if (fotosList.size() >= minFotos) {
            new wsSaveFotos(rootView).execute();
        } else {
            Toast.makeText(mActivity, "Ingrese el minimo de " + minFotos + " foto(s)", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when both camera and storage are already granted. Otherwise it shows the
     * explanation dialog or asks directly, then returns false; the answer comes later to
     * onRequestPermissionsResult with code 100.
     */
    private boolean validaPermisos() {

        if ((mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }

        // shouldShowRequestPermissionRationale is true after an earlier denial, so the explanation
        // dialog is shown before asking again.
        if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) ||
                (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            cargarDialogoRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }

        return false;
    }

    /**
     * The dialog has only an accept button, and that button asks again for the same two
     * permissions with the same request code.
     */
    private void cargarDialogoRecomendacion() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(mActivity);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");

        dialogo.setPositiveButton("Aceptar", (dialogInterface, i) -> {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        });
        dialogo.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100 is handled. Both entries must be granted, in the order storage
        // then camera, for the photo button to appear; any denial reopens the explanation dialog.
        if (requestCode == 100) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                flFoto.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(flFoto).setVisibility(View.VISIBLE);
            } else {
                cargarDialogoRecomendacion();
            }
        }
    }

    /**
     * Fills the header from the order. Each status color map must hold "bg" and "text" strings in
     * a form Color.parseColor accepts, such as #RRGGBB, or it throws.
     */
    private void cargarDetalle() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        tvProyCodigo.setText(mOrdenATC.getProy_codigo());
        tvGpro_codigo.setText(mOrdenATC.getGpro_codigo());
        tvNroPeticion.setText(mOrdenATC.getNro_ots());
        tvNroSolicitud.setText(mOrdenATC.getNro_solicitud());

        tvEstadoMateriales.setText(mOrdenATC.getNom_estado_materiales());
        tvEstadoPartidas.setText(mOrdenATC.getNom_estado_partidas());
        tvEstadoOrden.setText(mOrdenATC.getNom_estado_orden());

        tvEstadoMateriales.setBackgroundColor(Color.parseColor(mOrdenATC.getColor_estado_materiales().get("bg")));
        tvEstadoPartidas.setBackgroundColor(Color.parseColor(mOrdenATC.getColor_estado_partidas().get("bg")));
        tvEstadoOrden.setBackgroundColor(Color.parseColor(mOrdenATC.getColor_estado_orden().get("bg")));

        tvEstadoMateriales.setTextColor(Color.parseColor(mOrdenATC.getColor_estado_materiales().get("text")));
        tvEstadoPartidas.setTextColor(Color.parseColor(mOrdenATC.getColor_estado_partidas().get("text")));
        tvEstadoOrden.setTextColor(Color.parseColor(mOrdenATC.getColor_estado_orden().get("text")));

        // Both dates are parsed as yyyy-MM-dd before either is formatted. A ParseException on
        // either one leaves dateli and dateemi at their earlier values, which are empty on the
        // first run.
        Date fechaLiquidacion = null;
        Date d_emision = null;
        try {
            fechaLiquidacion = formatter.parse(mOrdenATC.getFecha_liquidacion());
            d_emision = formatter.parse(mOrdenATC.getFecha_emision());
            SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy");
            dateli = formatter2.format(fechaLiquidacion);
            dateemi = formatter2.format(d_emision);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        tvFechaLiqui.setText(dateli);
        tvHoraLiquidacion.setText(mOrdenATC.getHora_liquidacion());
        tvFechaEmision.setText(dateemi);
        tvTipoOrden.setText(mOrdenATC.getTipo_orden());
        tvNomCliente.setText(mOrdenATC.getNom_cliente());
        tvTelefono.setText(mOrdenATC.getTelefono());

    }


    /**
     * Empties the materials list and sets a new layout manager. It does not attach an adapter.
     */
    private void clearArray() {
        liquidadoATCList.clear();
        rvLiquidados = rootView.findViewById(R.id.rvLiquidados);
        rvLiquidados.setLayoutManager(new LinearLayoutManager(mActivity));
    }


    /**
     * POSTs the company and order codes and expects a JSON body with a "datos" array of material
     * rows. It fills the list, attaches a LiquidadoAdapter and recomputes objetoLiquidados. The
     * shared loading dialog is closed in every path.
     */
    private void wsGetLiquidadoAtc() {
        dialog.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_LIQUIDADOS_ATC;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        Log.e("resp_atc_liquidados", response);
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("datos");

                        LiquidadoATC liquidadoATC = null;
                        if (jsonArray.length() != 0) {
                            clearArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is read back as its own JSONObject. A missing key
                                // throws a JSONException, which the outer catch reports as a load
                                // error.
                                JSONObject json = new JSONObject(jsonArray.get(i).toString());
                                liquidadoATC = new LiquidadoATC(
                                        json.getString("nro_ots"),
                                        json.getString("mate_nombre"),
                                        json.getString("mate_cantidad"),
                                        json.getString("mate_skucliente"),
                                        json.getString("mate_serie"),
                                        json.getString("tipo"),
                                        json.getString("tipo_registro"),
                                        json.getString("mate_codigo"),
                                        json.getString("mate_grupofamilia"));

                                liquidadoATCList.add(liquidadoATC);
                            }
                            LiquidadoAdapter liquidadoAdapter = new LiquidadoAdapter(liquidadoATCList, mActivity, "ATC");
                            rvLiquidados = rootView.findViewById(R.id.rvLiquidados);
                            rvLiquidados.setLayoutManager(new LinearLayoutManager(mActivity));
                            rvLiquidados.setAdapter(liquidadoAdapter);

                        } else {
                            Snackbar.make(rootView, "No hay liquidaciones enviadas", Snackbar.LENGTH_SHORT).show();
                            clearArray();
                        }

                        // Runs after both branches. An empty response therefore leaves
                        // objetoLiquidados as an empty object rather than the previous totals.
                        FamiliaCantidad[] familiaCantidades = sumarCantidadesPorFamilia(liquidadoATCList);
                        objetoLiquidados = new JSONObject();
                        for (FamiliaCantidad familiaCantidad : familiaCantidades) {
                            try {
                                // A failure to put a single family is ignored, so the remaining
                                // families are still added.
                                objetoLiquidados.put(familiaCantidad.getMate_grupofamilia(), familiaCantidad.getCant_tope2());
                            } catch (Exception e) {
                            }
                        }

                        dialog.dimmis();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Snackbar.make(rootView, "Error al cargar liquidaciones", Snackbar.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }
                }, error -> {
            // Server and no-connection errors also show a Snackbar. Every error path ends by
            // closing the dialog.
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
                Map<String, String> param = new HashMap<>();
                param.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                param.put(Constantes.JSON_NRO_OTS, mOrdenATC.getNro_ots());
                param.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                return param;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }


    /**
     * Same request pattern for items: it sends the order, company, user and project codes and maps
     * the "datos" array to Partidas objects with Jackson. The local dialog hides the shared field.
     */
    private void wsGetLiquidadoPartidas() {
        DialogLoading dialog = new DialogLoading(mActivity);
        dialog.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_PARTIDAS_LIQUIDADAS_ATC;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        Log.e("resp", response);
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("datos");
                        if (jsonArray.length() != 0) {
                            clearArray();
                            ObjectMapper objectMapper = new ObjectMapper();
                            // Jackson builds an ArrayList by default for a List target, which is
                            // what this cast relies on. Its exceptions are caught by the broad
                            // catch below.
                            listLiquidados = (ArrayList<Partidas>) objectMapper.readValue(jsonArray.toString(), new TypeReference<List<Partidas>>() {
                            });
                            LiquidadoAdapterPartida liquidadoAdapter = new LiquidadoAdapterPartida(listLiquidados, mActivity, "ATC");
                            rvLiquidados = rootView.findViewById(R.id.rvLiquidados);
                            rvLiquidados.setLayoutManager(new LinearLayoutManager(mActivity));
                            rvLiquidados.setAdapter(liquidadoAdapter);
                        } else {
                            Snackbar.make(rootView, "No hay liquidaciones enviadas", Snackbar.LENGTH_SHORT).show();
                            clearArray();
                        }
                        dialog.dimmis();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Snackbar.make(rootView, "Error al cargar liquidaciones", Snackbar.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }
                }, error -> {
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
                Map<String, String> param = new HashMap<>();
                param.put(Constantes.JSON_NRO_OTS, mOrdenATC.getNro_ots());
                param.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                param.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
                param.put(Constantes.JSON_PROYECTO_CODIGO, mOrdenATC.getProy_codigo());
                return param;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }


    /**
     * Asks the server whether the acta is closed for the user's company, profile and displayed
     * liquidation date. A body of exactly "1" means closed; any other body means open. It then
     * adjusts the menu of the current mode.
     */
    private void wsValidarCuadroMateriales() {
        DialogLoading dialog = new DialogLoading(mActivity);
        dialog.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_VALIDAR_CUADRE_MATERIALES;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.e("cuadre", response);
                    try {
                        // Closed hides the current mode's menu and open shows it. The order flags
                        // below can still hide it afterwards; for example, an open acta in items
                        // mode with finaliza_partida "1" ends hidden.
                        if (response.equals("1")) {
                            tvEstadoDeActa.setText("CERRADA");
                            tvEstadoDeActa.setBackgroundColor(Color.parseColor("#e42509"));
                            tvEstadoDeActa.setTextColor(Color.parseColor("#ffffff"));
                            if (mMenu.equals("ListMaterialesATCFragment")) {
                                flPadre.setVisibility(View.GONE);
                            }
                            if (mMenu.equals("ListMaterialesATCFragment2")) {
                                flPadre2.setVisibility(View.GONE);
                            }
                        } else {
                            tvEstadoDeActa.setText("ABIERTA");
                            tvEstadoDeActa.setBackgroundColor(Color.parseColor("#1fca12"));
                            tvEstadoDeActa.setTextColor(Color.parseColor("#000000"));
                            if (mMenu.equals("ListMaterialesATCFragment")) {
                                flPadre.setVisibility(View.VISIBLE);
                            }
                            if (mMenu.equals("ListMaterialesATCFragment2")) {
                                flPadre2.setVisibility(View.VISIBLE);

                            }
                        }
                        // These flag checks run after the acta branch: either flag "1" hides the
                        // menu of the current mode; otherwise it shows again only while the acta is
                        // open. A null flag throws here and is caught, leaving the acta result in
                        // place.
                        if (mOrdenATC.getFinaliza_partida().equals("1") || mOrdenATC.getEst_cierre().equals("1")) {
                            if (mMenu.equals("ListMaterialesATCFragment2")) {
                                flPadre2.setVisibility(View.GONE);
                            }
                        } else if (!response.equals("1")) {
                            if (mMenu.equals("ListMaterialesATCFragment2")) {
                                flPadre2.setVisibility(View.VISIBLE);
                            }
                        }

                        if (mOrdenATC.getFinaliza_material().equals("1") || mOrdenATC.getEst_cierre().equals("1")) {
                            if (mMenu.equals("ListMaterialesATCFragment")) {
                                flPadre.setVisibility(View.GONE);
                            }
                        } else if (!response.equals("1")) {
                            if (mMenu.equals("ListMaterialesATCFragment")) {
                                flPadre.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed after the try, so the dialog closes even when a flag check throws.
                    dialog.dimmis();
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
                    dialog.dimmis();
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Sends the dd/MM/yyyy text shown on screen, not the order's raw date, and sends
                // empty text when parsing failed.
                Map<String, String> param = new HashMap<>();
                param.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                param.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                param.put(Constantes.JSON_FECHA_LIQ_IND, tvFechaLiqui.getText().toString());
                return param;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by both child liquidation fragments. It reloads only the materials list and its
     * family totals.
     */
    @Override
    public void updateList() {
        wsGetLiquidadoAtc();
    }

    /**
     * Callback run after a successful finalize, once this fragment has been popped.
     */
    interface OnBackListener {
        void onBacKListener();
    }
    /**
     * Posts the current photos with the order codes and coordinates as one JSON body. The
     * constructor runs on the calling thread and loads the OptionHost and Usuario records with id
     * 1.
     */
    private class wsSaveFotos extends AsyncTask<String, String, Integer> {
        OptionHost host;
        Usuario usuario;
        DialogLoading dialog;
        private View view;
        public wsSaveFotos(View view) {
            this.host = OptionHost.findById(OptionHost.class, 1L);
            this.usuario = Usuario.findById(Usuario.class, 1L);
            this.dialog = new DialogLoading(mActivity);
            this.view = view;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows its own loading dialog on the UI thread before the background work starts.
            dialog.loading();
        }

        /**
         * Result codes: the integer parsed from the response body, 0 for an empty body, and 2 for
         * any exception, including timeouts or a non-numeric body. Only 1 is treated as success.
         */
        @Override
        protected Integer doInBackground(String... data) {
            Integer fotoStored = 0;
            // The same timeout value is used for connecting and for waiting on the socket.
            final int TIME_OUT = Constantes.WS_TIMEOUT_VAL;
            HttpParams parameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(parameters, TIME_OUT);
            HttpConnectionParams.setSoTimeout(parameters, TIME_OUT);
            HttpClient httpclient = new DefaultHttpClient(parameters);
            HttpPost httppost = new HttpPost(host.getHost() + Conexion.ENDPOINT_SAVE_ATC_FOTOS_PARTIDA);
            httppost.setHeader("content-type", "application/json; charset=utf-8");
            JSONObject json = new JSONObject();
            try {
                json.put(Constantes.JSON_NRO_OTS, mOrdenATC.getNro_ots());
                json.put(Constantes.JSON_PROYECTO_CODIGO, mOrdenATC.getProy_codigo());
                json.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                json.put(Constantes.JSON_DESC_ARCHIVO, "");
                json.put(Constantes.JSON_REGISTRO_USUARIO, usuario.getUsuario());
                json.put(Constantes.JSON_CORD_X, mlatitud);
                json.put(Constantes.JSON_CORD_y, mlongitude);
                // The photos go in as the list's toString text inside a JSON string field, so
                // their format depends on Fotos.toString.
                json.put(Constantes.JSON_FOTOS, fotosList.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                httppost.setEntity(new StringEntity(json.toString(), "UTF-8"));
                HttpResponse response;
                response = httpclient.execute(httppost);
                HttpEntity ResponseEntity = response.getEntity();
                String ResponseString = "";
                ResponseString = EntityUtils.toString(ResponseEntity);
                Log.e("fotos", ResponseString);
                if (ResponseString.isEmpty()) {
                    return fotoStored;
                }
                fotoStored = Integer.parseInt(ResponseString);

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("fotos", String.valueOf(ex.getMessage()));
                ex.getStackTrace();
                fotoStored = 2;
            } finally {
                // The connection manager is shut down whether the post succeeded or failed.
                httpclient.getConnectionManager().shutdown();
            }
            return fotoStored;
        }

        @Override
        protected void onPostExecute(Integer resultado) {
            dialog.dimmis();

            if (resultado == 1) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Fotos grabadas correctamente")
                        .show();
                fotosList.clear();
                dialogFotos.dismiss();
                dialogFotos.limpiarList();
            } else {

                // view is the rootView handed to the constructor.
                Snackbar.make(view, "Error al enviar", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

}
