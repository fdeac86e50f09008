/*
 * Shows the details of one work order (an Ordenes) or of one commercial work (a
 * TrabajosComerciales) and lists the materials already liquidated for it, fetched from the server.
 * Which of the two it handles depends only on whether the menu argument equals
 * "TRABAJO_COMERCIAL". Building the view starts two independent requests: one loads the liquidated
 * rows into the RecyclerView, and one reads the closing flags that decide whether new materials
 * may be added. The add button opens MaterialesDetallesFragment with this fragment as its
 * updatelist callback, so a refresh goes back through wsGetLiquidadoAtc. The regularize switch,
 * the liquidated list, the closing flags and mOrden are shared between the click handlers and the
 * request callbacks.
 */
package com.garrevan.genoxx.Fragments.GestionObras;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garrevan.genoxx.Adapters.LiquidadoAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.MapSelectionDialog;
import com.garrevan.genoxx.Helpers.OpenFragments;
import com.garrevan.genoxx.Helpers.Utils;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.TrabajosComerciales;
import com.garrevan.genoxx.models.LiquidadoATC;
import com.garrevan.genoxx.models.Ordenes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses rootView, mActivity, mUsuario and mHost without declaring them here, so they come from
 * BaseGeneric. rootView must be inflated before any request callback runs, because those callbacks
 * attach Snackbars to it.
 */
public class LiquidacionDetalleFragment extends BaseGeneric implements MaterialesDetallesFragment.updatelist {

    /**
     * Keys for the arguments Bundle, shared by the newInstance factories and onCreate.
     */
    private static final String ARG_ORDEN = "ARG_ORDEN";
    private static final String ARG_TIPO = "ARG_TIPO";
    private static final String ARG_NEGOCIO = "ARG_NEGOCIO";
    private static final String ARG_TRABAJO_COMERCIAL = "ARG_TRABAJO_COMERCIAL";
    private static final String ARG_CORDS = "ARG_CORDS";
    private static final String ARG_MENU = "ARG_MENU";

    /**
     * Stays null when the fragment is built with the commercial-work factory, because that factory
     * never stores ARG_ORDEN.
     */
    private Ordenes mOrden;
    private String mTipo, mMenu = "";
    /**
     * Both flags start at "0" and keep that value until wsGetValidaCierre's response overwrites
     * them. Until then, flAdd treats the materials as open.
     */
    String estCierreMaterial = "0", estCierrePartida = "0";
    private SwitchMaterial swRegularizarMate;
    private String mCodNegocio = "";
    /**
     * After onCreate this is never null when arguments exist, because an absent commercial work is
     * replaced by an empty instance.
     */
    private TrabajosComerciales mTrabComerciales;
    private TextView tvCod_registro, tvNomProyecto, tvNroOrden, tvNroOrden2,
            tvNroOrden3, tvTipoObra,
            tvNomObra,
            tvDistrito,
            tvDireccion,
            tvCubicador,
            tvNroInterno;
    private TableRow trTipoObra, trNomObra, trDistrito, trDireccion;
    private FloatingActionButton flAdd, flFoto, flFotoNoGalery;
    private OpenFragments openFragments;
    DialogLoading dialog;
    RecyclerView rvLiquidados;
    /**
     * Recreated in every onCreateView. It is also the list handed to each LiquidadoAdapter, so
     * clearArray and the fetch loop change the adapter's data source.
     */
    private List<LiquidadoATC> liquidadoATCList;
    MaterialButton btnLocation;

    /**
     * Order-only factory. It stores an empty tipo and no menu or business code, so onCreate falls
     * back to "" for both.
     */
    public static LiquidacionDetalleFragment newInstance(Ordenes param1) {
        LiquidacionDetalleFragment fragment = new LiquidacionDetalleFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, param1);
        args.putString(ARG_TIPO, "");
        fragment.setArguments(args);
        return fragment;
    }

    public static LiquidacionDetalleFragment newInstance(Ordenes param1, String param2) {
        LiquidacionDetalleFragment fragment = new LiquidacionDetalleFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, param1);
        args.putString(ARG_TIPO, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Commercial-work factory. It stores no order, so every order-mode path must stay unreachable
     * when menu is "TRABAJO_COMERCIAL".
     */
    public static LiquidacionDetalleFragment newInstance(String param2, String param3, String menu, TrabajosComerciales trabajosComerciales) {
        LiquidacionDetalleFragment fragment = new LiquidacionDetalleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIPO, param2);
        args.putString(ARG_MENU, menu);
        args.putString(ARG_NEGOCIO, param3);
        args.putSerializable(ARG_TRABAJO_COMERCIAL, trabajosComerciales);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ARG_MENU is stored with putSerializable, but the value is a String, so the getString call in
     * onCreate still reads it back as "".
     */
    public static LiquidacionDetalleFragment newInstance(Ordenes param1, String param2, String param3) {
        LiquidacionDetalleFragment fragment = new LiquidacionDetalleFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, param1);
        args.putString(ARG_TIPO, param2);
        args.putString(ARG_NEGOCIO, param3);
        args.putSerializable(ARG_MENU, "");
        fragment.setArguments(args);
        return fragment;
    }

    public static LiquidacionDetalleFragment newInstance(Ordenes param1, String param2, String param3, String menu) {
        LiquidacionDetalleFragment fragment = new LiquidacionDetalleFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MENU, menu);
        args.putSerializable(ARG_ORDEN, param1);
        args.putString(ARG_TIPO, param2);
        args.putString(ARG_NEGOCIO, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its initializer: mMenu stays "", mTipo and mOrden
        // stay null, and mTrabComerciales stays null.
        if (getArguments() != null) {
            mOrden = (Ordenes) getArguments().getSerializable(ARG_ORDEN);
            mTipo = getArguments().getString(ARG_TIPO);
            mMenu = getArguments().getString(ARG_MENU, "");
            // A missing business code becomes "" so the equals checks in cargarDetalle compare
            // against an empty string instead of failing on null.
            mCodNegocio = getArguments().getString(ARG_NEGOCIO) != null ? getArguments().getString(ARG_NEGOCIO) : "";
            var trabajoComercial = (TrabajosComerciales) getArguments().getSerializable(ARG_TRABAJO_COMERCIAL);
            mTrabComerciales = trabajoComercial == null ? new TrabajosComerciales() : trabajoComercial;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_liquidacion_detalle, container, false);
        mActivity.setTitle("Detalles Obra");
        // A fresh list per view creation means rows from a previous view are not carried over when
        // the fragment's view is rebuilt.
        liquidadoATCList = new ArrayList<>();
        dialog = new DialogLoading(mActivity);
        flFoto = rootView.findViewById(R.id.flFoto);
        flFotoNoGalery = rootView.findViewById(R.id.flFotoNoGalery);
        flAdd = rootView.findViewById(R.id.flAdd);
        tvCod_registro = rootView.findViewById(R.id.tvCod_registro);
        tvNomProyecto = rootView.findViewById(R.id.tvNomProyecto);
        tvNroOrden = rootView.findViewById(R.id.tvNroOrden);
        tvNroOrden2 = rootView.findViewById(R.id.tvNroOrden2);
        tvNroOrden3 = rootView.findViewById(R.id.tvNroOrden3);
        tvTipoObra = rootView.findViewById(R.id.tvTipoObra);
        tvNomObra = rootView.findViewById(R.id.tvNomObra);
        tvDistrito = rootView.findViewById(R.id.tvDistrito);
        tvDireccion = rootView.findViewById(R.id.tvDireccion);
        tvCubicador = rootView.findViewById(R.id.tvCubicador);
        tvNroInterno = rootView.findViewById(R.id.tvNroInterno);
        trTipoObra = rootView.findViewById(R.id.trTipoObra);
        trNomObra = rootView.findViewById(R.id.trNomObra);
        trDistrito = rootView.findViewById(R.id.trDistrito);
        trDireccion = rootView.findViewById(R.id.trDireccion);
        btnLocation = rootView.findViewById(R.id.btnLocation);
        swRegularizarMate = rootView.findViewById(R.id.swRegularizarMate);
        openFragments = new OpenFragments();

        // In commercial mode the order detail card and both photo buttons are hidden, and
        // cargarDetalle is not called from here.
        if (!mMenu.equals("TRABAJO_COMERCIAL")) {
            cargarDetalle();
        } else {
            CardView cvDetalleObra = rootView.findViewById(R.id.cvDetalleObra);
            cvDetalleObra.setVisibility(View.GONE);
            flFoto.setVisibility(View.GONE);
            flFotoNoGalery.setVisibility(View.GONE);
        }

        // The switch state is set here, before its listener is attached below, so these setChecked
        // calls never start an extra fetch of the liquidated materials. It shows unchecked when
        // the order's maneja_stock_guia is "1", and is hidden but checked for any other value (a
        // commercial work has no order).
        if (mOrden != null && mOrden.getManeja_stock_guia().equals("1")) {
            swRegularizarMate.setVisibility(View.VISIBLE);
            swRegularizarMate.setChecked(false);
        } else {
            swRegularizarMate.setVisibility(View.GONE);
            swRegularizarMate.setChecked(true);
        }

        // Every toggle refetches the list. The request reads the switch again in getParams, so the
        // new state is sent as the regularizar parameter.
        swRegularizarMate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //Ejecución de metodo para obtener materiales liquidados
            wsGetLiquidadoAtc();
        });

        //Ejecución de metodo para obtener materiales liquidados
        wsGetLiquidadoAtc();
        // Runs in parallel with the fetch above. If the user taps flAdd before this response
        // arrives, estCierreMaterial is still "0" and the add screen opens.
        wsGetValidaCierre();

        flAdd.setOnClickListener(view -> {
            // When materials are closed, only a warning is shown and no fragment transaction
            // happens.
            if (estCierreMaterial.equals("1")) {
                SweetAlertDialog pDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);

                pDialog.setTitleText("Los materiales se encuentran cerrados").show();
            } else {
                var fragmentManager = mActivity.getSupportFragmentManager();
                var ft = fragmentManager.beginTransaction();
                // Commercial mode adds the materials screen over R.id.content and hides the
                // commercial-work detail fragment, located by its tag, if it exists. This fragment
                // itself is not hidden in this branch.
                if (mMenu.equals("TRABAJO_COMERCIAL")) {
                    var materialesDetallesFragment = MaterialesDetallesFragment.newInstance(mTipo, this, mMenu, mTrabComerciales);
                    Fragment detalleTrabajosComerciales = fragmentManager.findFragmentByTag("DetalleTrabajosComercialesFragment");

                    // Se oculta la pantalla de detalle del trabajo comercial si está abierta
                    if (detalleTrabajosComerciales != null) {
                        ft.hide(detalleTrabajosComerciales);
                    }
                    ft.add(R.id.content, materialesDetallesFragment, "MaterialesDetallesFragment").addToBackStack(null).commit();
                } else {
                    // The switch is inverted into the order before it is passed on: checked sends
                    // "0", unchecked sends "1". Because mOrden itself is changed, a later
                    // onCreateView reads the new value in the switch setup above. For example, an
                    // order with "1" that the user checks would then show the switch hidden.
                    if (swRegularizarMate.isChecked()) {
                        mOrden.setManeja_stock_guia("0");
                    } else {
                        mOrden.setManeja_stock_guia("1");
                    }
                    var materialesDetallesFragment = MaterialesDetallesFragment.newInstance(mOrden, mTipo, this);

                    // Adds the materials screen and hides this fragment in one transaction on the
                    // back stack, so going back pops the screen and shows this fragment again.
                    fragmentManager.beginTransaction().add(R.id.content, materialesDetallesFragment, "MaterialesDetallesFragment").hide(LiquidacionDetalleFragment.this).addToBackStack(null).commit();
                }
            }
        });

        // Both photo buttons open the same screen and differ only in the code passed: "TD05" here
        // and "TD06" for flFotoNoGalery. Each hides this fragment and goes on the back stack.
        flFoto.setOnClickListener(view -> {
            mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content, EnviarFotosObraFragment.newInstance(mOrden, "TD05", mMenu)).hide(LiquidacionDetalleFragment.this).addToBackStack(null).commit();
        });

        flFotoNoGalery.setOnClickListener(view -> {
            mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content, EnviarFotosObraFragment.newInstance(mOrden, "TD06", mMenu)).hide(LiquidacionDetalleFragment.this).addToBackStack(null).commit();
        });

        // The single order is wrapped in a list because the map dialog handler and MapsActivity's
        // "DATOS" extra both work with a list of orders.
        btnLocation.setOnClickListener(v -> {
            // Obtener la lista de órdenes
            List<Ordenes> ordenesLista = new ArrayList<>();

            ordenesLista.add(mOrden);
            preguntarQueMapsUsar(ordenesLista);
        });

        return rootView;
    }

    //Efcto Preguntar a que mapa navegar
    private void preguntarQueMapsUsar(List<Ordenes> ordenesLista) {
        // Mostrar el diálogo de selección
        MapSelectionDialog dialog = new MapSelectionDialog();
        // Waze uses only the first order's coordinates. Google Maps instead launches MapsActivity
        // through wsDetalleMap with the detail option "PUNTO_RUTA_MAPS".
        dialog.setMapSelectionListener(new MapSelectionDialog.MapSelectionListener() {
            @Override
            public void onWazeSelected() {
                Utils.INSTANCE.openLocationInWaze(ordenesLista.get(0).getCoordenada_x(), ordenesLista.get(0).getCoordenada_y(), mActivity);
            }

            @Override
            public void onGoogleMapsSelected() {
                // Realizar acción para Google Maps
                wsDetalleMap("PUNTO_RUTA_MAPS", ordenesLista);
            }
        });
        dialog.show(mActivity.getSupportFragmentManager(), "map_selection_dialog");
    }

    /**
     * Picks the endpoint and order number by mode. In commercial mode the contract of the
     * commercial work is sent under the order-number key. The URL is given to VolleyGeneric
     * without the host prefix that wsGetLiquidadoAtc adds itself.
     */
    private void wsGetValidaCierre() {
        VolleyGeneric volleyGeneric = new VolleyGeneric(mActivity);
        Map<String, String> params = new HashMap<>();
        String url = "";

        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
            params.put(Constantes.JSON_NRO_ORDEN, mTrabComerciales.getContrato());
            url = Conexion.ENDPOINT_GET_VALIDA_CIERRE_OBRA_TRABAJO_COMERCIAL;
        } else {
            params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
            params.put(Constantes.JSON_NRO_ORDEN, mOrden.getNroOrden());
            url = Conexion.ENDPOINT_GET_VALIDA_CIERRE_OBRA;
        }

        Log.e("wsGetValidaCierre", params.toString());
        // The callback supplies its own dialog, which it dismisses after parsing. If the response
        // lacks either key, the JSONException is only logged. In that case, if est_cierre_material
        // was already read, only it is updated, and if not, both flags keep their earlier values.
        volleyGeneric.volleyEndpoint(params, url, (response, dialog) -> {
            Log.e("resultado", response);
            try {
                JSONObject object = new JSONObject(response);
                estCierreMaterial = object.getString("est_cierre_material");
                estCierrePartida = object.getString("est_cierre");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dimmis();
        });
    }

    /**
     * Método para limpiar el ArrayList que se recibi del web services
     */
    private void clearArray() {
        liquidadoATCList.clear();

        rvLiquidados = rootView.findViewById(R.id.rvLiquidados);
        rvLiquidados.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Only when tipo is "ENERGIA" are the two reference labels and the tvNroOrden2/tvNroOrden3
     * values set, chosen by business code. For example, "P003" shows the ticket/pole labels with
     * the contract and the cause, while "P002" fills tvNroOrden3 with the contract. Any other code
     * or tipo leaves the layout's labels and those two values untouched.
     */
    private void cargarDetalle() {
        if (mTipo.equals("ENERGIA")) {
            if (mCodNegocio.equals("EN01")) {
                tvCubicador.setText(R.string.label_nro_refer_1);
                tvNroInterno.setText(R.string.label_nro_refer_2);
                tvNroOrden2.setText(mOrden.getNroOrden2());
                tvNroOrden3.setText(mOrden.getNro_orden3());
            }

            if (mCodNegocio.equals("P001")) {
                tvCubicador.setText(R.string.label_alim_referencia);
                tvNroInterno.setText(R.string.label_suministro);
                tvNroOrden2.setText(mOrden.getNroOrden2());
                tvNroOrden3.setText(mOrden.getNro_orden3());
            }

            if (mCodNegocio.equals("P002")) {
                tvCubicador.setText(R.string.label_alim_referencia);
                tvNroInterno.setText(R.string.label_ticket_poste_1);
                tvNroOrden2.setText(mOrden.getNroOrden2());
                tvNroOrden3.setText(mOrden.getContrato());
            }

            if (mCodNegocio.equals("P003")) {
                tvCubicador.setText(R.string.label_ticket_poste_1);
                tvNroInterno.setText(R.string.label_nro_poste_2);
                tvNroOrden2.setText(mOrden.getContrato());
                tvNroOrden3.setText(mOrden.getCausa());
            }

            if (mCodNegocio.equals("P004")) {
                tvCubicador.setText(R.string.label_nro_pdl_descargo);
                tvNroInterno.setText(R.string.label_td_ot_lcl);
                tvNroOrden2.setText(mOrden.getNroOrden2());
                tvNroOrden3.setText(mOrden.getNro_orden3());
            }


            // For the four P codes the work-type and work-name rows are hidden. "EN01" and all
            // other codes keep them visible.
            if (mCodNegocio.equals("P001")) {
                trTipoObra.setVisibility(View.GONE);
                trNomObra.setVisibility(View.GONE);
            } else if (mCodNegocio.equals("P002")) {
                trTipoObra.setVisibility(View.GONE);
                trNomObra.setVisibility(View.GONE);
            } else if (mCodNegocio.equals("P003")) {
                trTipoObra.setVisibility(View.GONE);
                trNomObra.setVisibility(View.GONE);
            } else if (mCodNegocio.equals("P004")) {
                trTipoObra.setVisibility(View.GONE);
                trNomObra.setVisibility(View.GONE);
            }
        }

        // The same seven fields are filled from whichever source matches the mode. The order
        // branch needs mOrden to be non-null.
        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            tvCod_registro.setText(mTrabComerciales.getRegi_codigo());
            tvNomProyecto.setText(mTrabComerciales.getProy_codigo());
            tvNroOrden.setText(mTrabComerciales.getNro_orden());
            tvTipoObra.setText(mTrabComerciales.getTipo_obra());
            tvNomObra.setText(mTrabComerciales.getNombre());
            tvDistrito.setText(mTrabComerciales.getDistrito());
            tvDireccion.setText(mTrabComerciales.getDireccion());
        } else {
            tvCod_registro.setText(mOrden.getCodRegistro());
            tvNomProyecto.setText(mOrden.getProyecto());
            tvNroOrden.setText(mOrden.getNroOrden());
            tvTipoObra.setText(mOrden.getTipoObra());
            tvNomObra.setText(mOrden.getNombreObra());
            tvDistrito.setText(mOrden.getDistrito());
            tvDireccion.setText(mOrden.getDireccion());
        }
    }

    /**
     * Metodo que se encarga de setear la lista con los materiales liquidados y ponerlos en la vista principal
     */
    private void wsGetLiquidadoAtc() {
        // Shows the loading dialog. Every path of the response and error listeners below ends with
        // dimmis, so the dialog is always closed once Volley answers.
        dialog.loading();
        String url = "";

        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            url = Conexion.ENDPOINT_GET_LIQUIDADOS_OBRAS_TRABAJO_COMERCIAL;
        } else {
            url = Conexion.ENDPOINT_GET_LIQUIDADOS_OBRAS;
        }

        // Host prefix plus the mode-specific endpoint; the endpoint constant alone is only a path
        // for mHost.
        url = mHost.getHost() + url;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        Log.e("resp", response);

                        JSONObject object = new JSONObject(response);
                        // The response must contain a "datos" array. If the key is missing, the
                        // outer catch logs the error and closes the dialog, and the current list
                        // is left unchanged.
                        JSONArray jsonArray = object.getJSONArray("datos");

                        // An empty array clears the list and shows a notice, but sets no new
                        // adapter on the RecyclerView.
                        if (jsonArray.length() == 0) {
                            Snackbar.make(rootView, "No hay liquidaciones enviadas", Snackbar.LENGTH_SHORT).show();
                            clearArray();
                        } else {
                            clearArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each row is parsed inside its own try, so a row missing a key is
                                // skipped while the remaining rows are still added.
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    LiquidadoATC liquidadoATC = null;

                                    // Commercial rows use the 11-argument constructor with
                                    // tipo_perfil and cont_correlativo, and leave three fields
                                    // blank. Order rows use the 10-argument constructor with the
                                    // guide code, guide number and profile name, ending in true.
                                    // The delete request later reads fields filled only by the
                                    // commercial form.
                                    if (mMenu.equals("TRABAJO_COMERCIAL")) {
                                        liquidadoATC = new LiquidadoATC(
                                                jsonObject.getString("regi_codigo"),
                                                jsonObject.getString("mate_codigo"),
                                                jsonObject.getString("can_material"),
                                                jsonObject.getString("fecha_liquidacion"),
                                                jsonObject.getString("codigo_mate"),
                                                jsonObject.getString("tipo_perfil"),
                                                "",
                                                "",
                                                "",
                                                jsonObject.getString("cont_correlativo"),
                                                jsonObject.getString("codi_perfil")
                                        );
                                    } else {
                                        liquidadoATC = new LiquidadoATC(
                                                jsonObject.getString("regi_codigo"),
                                                jsonObject.getString("mate_codigo"),
                                                jsonObject.getString("can_material"),
                                                jsonObject.getString("fecha_liquidacion"),
                                                jsonObject.getString("codigo_mate"),
                                                jsonObject.getString("guia_codigo"),
                                                jsonObject.getString("guia_numero"),
                                                jsonObject.getString("codi_perfil"),
                                                jsonObject.getString("nom_perfil"),
                                                true
                                        );
                                    }

                                    liquidadoATCList.add(liquidadoATC);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // A new adapter is built on every successful fetch. Its delete
                            // callback routes to borrarMaterial, which acts only in commercial
                            // mode.
                            LiquidadoAdapter adapter = new LiquidadoAdapter(liquidadoATCList, mActivity, "OBRA", liquidadoATC -> {
                                //Accion Borrar item
                                borrarMaterial(liquidadoATC);
                            });
                            rvLiquidados = rootView.findViewById(R.id.rvLiquidados);
                            rvLiquidados.setLayoutManager(new LinearLayoutManager(mActivity));
                            rvLiquidados.setAdapter(adapter);
                        }

                        dialog.dimmis();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dimmis();
                    }
                },
                error -> {
                    // ServerError and NoConnectionError each show a Snackbar. The final dimmis
                    // runs for every error type, including after those two branches.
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                if (mMenu.equals("TRABAJO_COMERCIAL")) {
                    params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                    params.put(Constantes.JSON_COD_DESTINATARIO, mUsuario.getUsua_perfil());
                    params.put(Constantes.JSON_REG_CODIGO_M, mTrabComerciales.getRegi_codigo());
                } else {
                    params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                    params.put(Constantes.JSON_COD_DESTINATARIO, mUsuario.getUsua_perfil());
                    params.put(Constantes.JSON_REG_CODIGO_M, mOrden.getCodRegistro());
                }

                // Sends "1" when the switch is checked. Because the switch is forced checked
                // whenever it is hidden, commercial works and orders whose maneja_stock_guia is
                // not "1" always send "1".
                params.put("regularizar", swRegularizarMate.isChecked() ? "1" : "0");

                Log.e("wsGetLiquidadoAtc", params.toString());

                return params;
            }
        };

        // The request is added to the queue returned by GenericUtil.colaSolicitudes; the response
        // arrives later through the listeners above.
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Pide confirmación antes de eliminar un material liquidado de un trabajo comercial
     */
    private void borrarMaterial(LiquidadoATC liquidadoATC) {
        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("¿Seguro de eliminar?")
                    .setContentText("¿Estás seguro de que deseas eliminar este material - " + liquidadoATC.getCod_material() + "?")
                    .setConfirmText("Sí")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        EliminarMaterial(liquidadoATC);
                    })
                    .setCancelText("Cancelar")
                    .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .show();
        }
    }

    /**
     * Deletes one liquidated row of a commercial work. Unlike the fetch, it uses a fixed
     * commercial endpoint with no mode check.
     */
    private void EliminarMaterial(LiquidadoATC liquidadoATC) {
        dialog.loading();
        String url = Conexion.ENDPOINT_DELETE_LIQUIDADOS_OBRAS_TRABAJO_COMERCIAL;

        url = mHost.getHost() + url;
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    try {
                        Log.e("aa", response);
                        JSONObject object = new JSONObject(response);
                        String estadoCode = object.getString("estado");

                        // Only an estado of "1" counts as success and triggers updateList, which
                        // refetches the whole list. Any other value only shows an error toast and
                        // leaves the list as it is.
                        if (estadoCode.equals("1")) {
                            Toast.makeText(mActivity, "Eliminado Correctamente", Toast.LENGTH_SHORT).show();
                            updateList();
                        } else {
                            Toast.makeText(mActivity, "Error al Registrar", Toast.LENGTH_SHORT).show();
                        }

                        dialog.dimmis();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dimmis();
                    }
                },
                error -> {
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

                // The row is identified by its material code, quantity, profile type and code,
                // liquidation date and correlative, together with the commercial work's project
                // and business unit.
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put("codmat", liquidadoATC.getMate_code());
                params.put("canmat", liquidadoATC.getCantidad());
                params.put("tipperfil", liquidadoATC.getTipo());
                params.put("codperfil", liquidadoATC.getCod_perfil());
                params.put("fechaliq", liquidadoATC.getFecha_liqui());
                params.put("proyecto", mTrabComerciales.getProy_codigo());
                params.put("unidadnegocio", mTrabComerciales.getCod_negocio());
                params.put(Constantes.JSON_CONT_CORRELATIVO, liquidadoATC.getCont_correlativo());

                Log.e("EliminarMaterial", params.toString());

                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * OPCION is always "ORDENES", and only OPCION_DETALLE changes per caller. The cast to
     * Serializable holds for the ArrayList built in the location button handler. Any exception
     * while building or starting the intent is reported to the user as a coordinates problem.
     */
    private void wsDetalleMap(String opcion_detalle, List<Ordenes> ordenesList) {
        var opcion = "ORDENES";
        try {
            Intent intent = new Intent(mActivity, MapsActivity.class);
            intent.putExtra("DATOS", (Serializable) ordenesList);
            intent.putExtra("OPCION", opcion);
            intent.putExtra("OPCION_DETALLE", opcion_detalle);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            SweetAlertDialog pDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("Oops...")
                    .setContentText("Las coordenadas no son correctas.").show();
        }
    }

    /**
     * Implements the updatelist callback given to MaterialesDetallesFragment, and is also called
     * after a successful delete. Both paths simply rerun the fetch with the current switch state.
     */
    @Override
    public void updateList() {
        //Ejecución de metodo para obtener materiales liquidados
        wsGetLiquidadoAtc();
    }
}
