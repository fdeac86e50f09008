/*
 * Shows one work order (Ordenes), or one commercial job (TrabajosComerciales) when mMenu is
 * "TRABAJO_COMERCIAL", together with the line items (Partidas) already liquidated for it, and lets
 * the user add items, delete items and upload photos. mMenu is read in almost every method to
 * choose the source record, the endpoints and the request fields, so the order-mode and
 * commercial-mode paths share one set of fields. On creation the view starts two independent
 * POSTs: wsGetLiquidado fills the RecyclerView, and wsGetValidaCierre sets estCierrePartida, which
 * gates the add-item button. Photos chosen in TakeFotoDialog are copied into fotosList and posted
 * by the wsSaveFotos AsyncTask. If that post does not return 1, the JSON payload is split and
 * saved locally as BackupRequest rows instead.
 */
package com.garrevan.genoxx.Fragments.LiquidacionPartidasObras;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.garrevan.genoxx.Adapters.LiquidadoAdapterPartida;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.MapSelectionDialog;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.Helpers.Utils;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.TrabajosComerciales;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.Partidas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * Implements GrabarPartidaFragment.updateList so the item-entry fragment, which receives this
 * instance only in commercial mode, can call updateList and reload the list when it finishes.
 */
public class LiquidarPartidasObrasFragment extends BaseLocationFragment implements GrabarPartidaFragment.updateList {

    /**
     * Bundle keys shared by the three factories and read back in onCreate.
     */
    private static final String ARG_ORDEN = "ARG_ORDEN";
    private static final String ARG_TIPO = "ARG_TIPO";
    private static final String ARG_MENU = "ARG_MENU";
    private static final String ARG_NEGOCIO = "ARG_NEGOCIO";
    private static final String ARG_TRABAJO_COMERCIAL = "ARG_TRABAJO_COMERCIAL";

    /**
     * mCodNegocio is set only by the second and third factories and read only for "ENERGIA" in
     * cargarDetalle. mTipo is also passed on to the adapter and to GrabarPartidaFragment.
     */
    private String mCodNegocio, mTipo;
    /**
     * The commercial factory supplies no order, so mOrden stays null for that instance. onCreate
     * replaces a missing mTrabComerciales with an empty object.
     */
    private Ordenes mOrden;
    private TrabajosComerciales mTrabComerciales;


    TextView tvCod_registro, tvNomProyecto, tvNroOrden, tvNroOrden2, tvNroOrden3, tvTipoObra, tvNomObra, tvDistrito, tvDireccion;
    TextView tvCubicador, tvNroInterno;

    FloatingActionButton flFoto, flPartidas;
    RecyclerView rvLiquidados;
    private TakeFotoDialog dialogFotos;
    /**
     * Replaced in full by each TakeFotoDialog selection callback, and serialized by wsSaveFotos.
     * It is cleared only after a successful upload.
     */
    private List<Fotos> fotosList = new ArrayList<>();
    /**
     * maxFotos is handed to TakeFotoDialog as its limit. minFotos is checked in grabarFotos before
     * any upload starts.
     */
    private int minFotos = 1, maxFotos = 10;


    /**
     * wsGetLiquidado replaces this reference with the newly mapped list. The adapter then holds
     * that same object, which clearArray empties in place.
     */
    ArrayList<Partidas> listLiquidados = new ArrayList<>();

    /**
     * Closure flags compared as strings. They stay "0" (open) until wsGetValidaCierre parses a
     * reply, and an estCierrePartida of "1" blocks the add-item button.
     */
    String estCierreMaterial = "0", estCierrePartida = "0";
    MaterialButton btnLocation;

    /**
     * Sets neither ARG_NEGOCIO nor ARG_MENU, so onCreate defaults mMenu to "" (order mode) and
     * leaves mCodNegocio null.
     */
    public static LiquidarPartidasObrasFragment newInstance(Ordenes orden, String tipo) {
        LiquidarPartidasObrasFragment fragment = new LiquidarPartidasObrasFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, orden);
        args.putSerializable(ARG_TIPO, tipo);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order-mode factory that also records the business code and sets ARG_MENU to "" explicitly.
     */
    public static LiquidarPartidasObrasFragment newInstance(Ordenes orden, String tipo, String cod_negocio) {
        LiquidarPartidasObrasFragment fragment = new LiquidarPartidasObrasFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, orden);
        args.putSerializable(ARG_TIPO, tipo);
        args.putString(ARG_NEGOCIO, cod_negocio);
        args.putString(ARG_MENU, "");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Commercial-path factory: it sets no ARG_ORDEN, so mOrden is null, and the given menu string
     * decides which branches run.
     */
    public static LiquidarPartidasObrasFragment newInstance(String tipo, String cod_negocio, String mMenu,
                                                            TrabajosComerciales trabajosComerciales) {
        LiquidarPartidasObrasFragment fragment = new LiquidarPartidasObrasFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIPO, tipo);
        args.putString(ARG_MENU, mMenu);
        args.putString(ARG_NEGOCIO, cod_negocio);
        args.putSerializable(ARG_TRABAJO_COMERCIAL, trabajosComerciales);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Rows hidden by cargarDetalle for business codes P001 to P004.
     */
    TableRow trTipoObra, trNomObra, trDistrito, trDireccion;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //Menu Negocio
    private String mMenu = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all fields keep their defaults and mTrabComerciales stays null.
        if (getArguments() != null) {
            mOrden = (Ordenes) getArguments().getSerializable(ARG_ORDEN);
            mTipo = getArguments().getString(ARG_TIPO);
            mMenu = getArguments().getString(ARG_MENU, "");
            mCodNegocio = getArguments().getString(ARG_NEGOCIO);
            TrabajosComerciales trabajosComerciales = (TrabajosComerciales)
                    getArguments().getSerializable(ARG_TRABAJO_COMERCIAL);
            mTrabComerciales = trabajosComerciales != null ? trabajosComerciales : new TrabajosComerciales();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field. The Volley callbacks and clearArray read it later to
        // find views and anchor Snackbars.
        rootView = inflater.inflate(R.layout.fragment_liquidar_partidas_obras, container, false);

        tvCod_registro = rootView.findViewById(R.id.tvCod_registro);
        tvNomProyecto = rootView.findViewById(R.id.tvNomProyecto);
        tvNroOrden = rootView.findViewById(R.id.tvNroOrden);
        tvNroOrden2 = rootView.findViewById(R.id.tvNroOrden2);
        tvNroOrden3 = rootView.findViewById(R.id.tvNroOrden3);
        tvTipoObra = rootView.findViewById(R.id.tvTipoObra);
        tvNomObra = rootView.findViewById(R.id.tvNomObra);
        tvDistrito = rootView.findViewById(R.id.tvDistrito);
        tvDireccion = rootView.findViewById(R.id.tvDireccion);
        flFoto = rootView.findViewById(R.id.flFoto);
        flPartidas = rootView.findViewById(R.id.flPartidas);
        rvLiquidados = rootView.findViewById(R.id.rvLiquidados);

        //Para Obras Energia (Grupo Negocio)
        tvCubicador = rootView.findViewById(R.id.tvCubicador);
        tvNroInterno = rootView.findViewById(R.id.tvNroInterno);
        trTipoObra = rootView.findViewById(R.id.trTipoObra);
        trNomObra = rootView.findViewById(R.id.trNomObra);
        trDistrito = rootView.findViewById(R.id.trDistrito);
        trDireccion = rootView.findViewById(R.id.trDireccion);

        btnLocation = rootView.findViewById(R.id.btnLocation);

        // validaPermisos may also start a permission request. If it is granted later,
        // onRequestPermissionsResult makes the photo button visible.
        if (validaPermisos()) {
            flFoto.setVisibility(View.VISIBLE);
        } else {
            flFoto.setVisibility(View.GONE);
        }

        //VALIDAR FRAGMENT
        if (!mMenu.equals("TRABAJO_COMERCIAL")) {
            cargarDetalle();
        } else {
            CardView card = rootView.findViewById(R.id.cvDetalleObra);
            card.setVisibility(View.GONE);
            flFoto.setVisibility(View.GONE);
        }

        // Both requests run independently. Until the closure reply arrives, estCierrePartida is
        // still "0", so a quick tap on flPartidas opens the entry screen.
        wsGetLiquidado();
        wsGetValidaCierre();

        getCoordenada();


        // The first callback copies the dialog's current selection into fotosList (clear then
        // addAll, so it mirrors the latest selection only). The last callback starts the upload
        // through grabarFotos.
        dialogFotos = new TakeFotoDialog(maxFotos, fotoList -> {
            fotosList.clear();
            fotosList.addAll(fotoList);
        }, true, true, () -> grabarFotos());

        // getCoordenada runs again on each tap, before the dialog opens. mlatitud and mlongitude
        // are read later by wsSaveFotos.
        flFoto.setOnClickListener(view -> {
            getCoordenada();
            dialogFotos.show(getParentFragmentManager(), "fotoxd");
        });

        // The check uses the last value set by wsGetValidaCierre. "1" shows a warning and opens
        // nothing.
        flPartidas.setOnClickListener(view -> {
            if (estCierrePartida.equals("1")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog
                        .setTitleText("Las partidas se encuentran cerradas")
                        .show();
            } else {
                // Commercial mode adds the entry fragment over this one and hides any fragment
                // tagged "DetalleTrabajosComercialesFragment", instead of replacing. This
                // fragment's view stays alive, so the list is refreshed through the updateList
                // callback passed as this.
                if (mMenu.equals("TRABAJO_COMERCIAL")) {
                    FragmentManager manager = mActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    Fragment fr = manager.findFragmentByTag("DetalleTrabajosComercialesFragment");
                    if (fr != null) {
                        transaction.hide(fr);
                    }
                    transaction
                            .add(R.id.content,
                                    GrabarPartidaFragment.newInstance(mOrden, mTipo, mMenu, mTrabComerciales, this),
                                    "GrabarPartidaFragment")
                            .addToBackStack(null)
                            .commit();
                } else {
                    // Order mode replaces this fragment. When the back stack pops, onCreateView
                    // runs again and the list and closure state are requested anew.
                    mActivity.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, GrabarPartidaFragment.newInstance(mOrden, mTipo))
                            .addToBackStack(null)
                            .commit();
                }
            }
        });

        // Wraps the single order in a list because the map helpers take a list. With the
        // commercial factory the list holds null.
        btnLocation.setOnClickListener(view -> {
            List<Ordenes> ordenesLista = new ArrayList<>();
            ordenesLista.add(mOrden);
            preguntarQueMapsUsar(ordenesLista);
        });


        return rootView;
    }

    // metodo para preguntar que map usar a usuario
    private void preguntarQueMapsUsar(List<Ordenes> ordenesLista) {
        MapSelectionDialog dialog = new MapSelectionDialog();
        dialog.setMapSelectionListener(new MapSelectionDialog.MapSelectionListener() {
            @Override
            public void onWazeSelected() {
                Utils.INSTANCE.openLocationInWaze(ordenesLista.get(0).getCoordenada_x(),
                        ordenesLista.get(0).getCoordenada_y(),
                        mActivity);
            }

            @Override
            public void onGoogleMapsSelected() {
                wsDetalleMap("PUNTO_RUTA_MAPS", ordenesLista);
            }
        });
        dialog.show(mActivity.getSupportFragmentManager(), "map_selection_dialog");
    }


    /**
     * Empties the current list object in place, which is the same object the adapter was given,
     * and sets a new LinearLayoutManager. The adapter itself is left attached.
     */
    private void clearArray() {
        listLiquidados.clear();
        rvLiquidados = rootView.findViewById(R.id.rvLiquidados);
        rvLiquidados.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * POSTs form parameters and expects a JSON object whose "datos" array maps to Partidas through
     * Jackson. A non-empty array rebuilds the adapter, with "OBRA" and a delete callback. Called
     * on view creation, after a delete, and from updateList and backAction.
     */
    public void wsGetLiquidado() {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        String endpoint = mMenu.equals("TRABAJO_COMERCIAL") ?
                Conexion.ENDPOINT_GET_PARTIDAS_LIQUIDADAS_TRABAJO_COMERCIAL :
                Conexion.ENDPOINT_GET_PARTIDAS_LIQUIDADAS;

        String url = mHost.getHost() + endpoint;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            try {
                Log.e("wsGetLiquidado", response);
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("datos");
                // Clearing before reassigning empties the previous list object, so an adapter
                // still bound to it sees no stale rows.
                if (jsonArray.length() != 0) {
                    clearArray();
                    ObjectMapper mapper = new ObjectMapper();
                    // The cast relies on Jackson mapping a List target to ArrayList by default.
                    listLiquidados = (ArrayList<Partidas>) mapper.readValue(jsonArray.toString(),
                            new TypeReference<List<Partidas>>() {
                    });

                    // Each row's delete action calls borrarPartidas, which acts only in commercial
                    // mode.
                    LiquidadoAdapterPartida adapter = new LiquidadoAdapterPartida(listLiquidados,
                            mActivity, "OBRA", mTipo, partidas -> borrarPartidas(partidas));
                    rvLiquidados = rootView.findViewById(R.id.rvLiquidados);
                    rvLiquidados.setLayoutManager(new LinearLayoutManager(mActivity));
                    rvLiquidados.setAdapter(adapter);

                } else {
                    Snackbar.make(rootView, "No hay liquidaciones enviadas", Snackbar.LENGTH_SHORT).show();
                    clearArray();
                }
                // The loading dialog is dismissed on both branches. A missing "datos" key or
                // malformed JSON goes to the catch, which dismisses it too.
                loading.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
                loading.dimmis();
            }

        }, error -> {
            // ServerError and NoConnectionError each show a Snackbar. Every error, including those
            // two, reaches the final dimmis, so for those types dimmis runs twice.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                loading.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                loading.dimmis();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                map.put(Constantes.JSON_COD_DESTINATARIO, mUsuario.getUsua_perfil());
                if (mMenu.equals("TRABAJO_COMERCIAL")) {
                    map.put(Constantes.JSON_REG_CODIGO_M, mTrabComerciales.getRegi_codigo());
                    map.put("txtProyecto", mTrabComerciales.getProy_codigo());
                } else {
                    map.put(Constantes.JSON_REG_CODIGO_M, mOrden.getCodRegistro());
                    map.put("txtProyecto", mOrden.getProyecto());
                }

                Log.e("LOGPARALIQUI", map.toString());
                return map;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);
    }

    /**
     * With minFotos at 1, an empty fotosList shows the minimum toast and posts nothing. Otherwise
     * a new AsyncTask instance is created for each attempt.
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
     * For "ENERGIA", the business code picks which labels and which order fields fill the two
     * extra rows. For example, P003 shows contrato and causa, while EN01, P001 and P004 show
     * nroOrden2 and nro_orden3. Any other code leaves the layout's defaults. The common header
     * fields follow.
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

            // These four codes also hide the work-type and work-name rows.
            if (mCodNegocio.equals("P001") ||
                    mCodNegocio.equals("P002") ||
                    mCodNegocio.equals("P003") ||
                    mCodNegocio.equals("P004")) {
                trTipoObra.setVisibility(View.GONE);
                trNomObra.setVisibility(View.GONE);
            }
        }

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
     * The positive button re-requests both permissions with code 100. A new denial returns to
     * onRequestPermissionsResult, which can show this dialog again.
     */
    private void cargarDialogoRecomendacion() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle("Permisos Desactivados");
        dialog.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");
        dialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are already granted. Otherwise
     * it shows the rationale dialog or requests directly, and returns false; the later grant
     * arrives through onRequestPermissionsResult.
     */
    private boolean validaPermisos() {
        if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                || (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            cargarDialogoRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Both entries must be granted. The length check covers an interrupted request, which
            // Android reports with empty arrays, and any result that is not full sends the user
            // back to the rationale dialog.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                flFoto.setVisibility(View.VISIBLE);
            } else {
                cargarDialogoRecomendacion();
            }
        }
    }

    /**
     * Public entry point that only reloads the liquidated list.
     */
    public void backAction() {
        wsGetLiquidado();
    }

    /**
     * Ordenes and the ArrayList built by the caller are both Serializable, so the extra can be
     * stored. Any exception while building or starting the intent, a ClassCastException included,
     * shows the same coordinates warning.
     */
    private void wsDetalleMap(String opcion, List<Ordenes> ordenesLista) {
        try {
            Intent intent = new Intent(mActivity, MapsActivity.class);
            intent.putExtra("DATOS", (Serializable) ordenesLista);
            intent.putExtra("OPCION", "ORDENES");
            intent.putExtra("OPCION_DETALLE", opcion);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText("Oops...");
            sweetAlertDialog.setContentText("Las coordenadas no son correctas.");
            sweetAlertDialog.show();
        }
    }


    /**
     * Commercial mode sends the job's contrato as the order number. The reply's
     * "est_cierre_material" and "est_cierre" overwrite the two flags. If parsing fails, the
     * previous values, "0" by default, remain.
     */
    private void wsGetValidaCierre() {

        VolleyGeneric generic = new VolleyGeneric(mActivity);

        Map<String, String> map = new HashMap<>();
        String endpoint;
        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
            map.put(Constantes.JSON_NRO_ORDEN, mTrabComerciales.getContrato());
            endpoint = Conexion.ENDPOINT_GET_VALIDA_CIERRE_OBRA_TRABAJO_COMERCIAL;
        } else {
            map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
            map.put(Constantes.JSON_NRO_ORDEN, mOrden.getNroOrden());
            endpoint = Conexion.ENDPOINT_GET_VALIDA_CIERRE_OBRA;
        }
        Log.e("wsGetValidaCierre", map.toString());

        generic.volleyEndpoint(map, endpoint, (respuesta, dialog) -> {
            Log.e("resultado", respuesta);
            try {
                JSONObject jsonObject = new JSONObject(respuesta);
                estCierreMaterial = jsonObject.getString("est_cierre_material");
                estCierrePartida = jsonObject.getString("est_cierre");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog handed to the callback by VolleyGeneric is dismissed whether or not
            // parsing succeeded.
            dialog.dimmis();
        });
    }

    /**
     * Deletion is offered only in commercial mode; in order mode the adapter callback does
     * nothing. Confirming closes the dialog and then sends the item's cont_correlativo.
     */
    private void borrarPartidas(Partidas partida) {
        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog
                    .setTitleText("¿Seguro de eliminar?")
                    .setContentText("¿Estás seguro de que deseas eliminar esta partida - " + partida.getPart_nombre() + "?")
                    .setConfirmText("Sí")
                    .setConfirmClickListener(sDialog -> {
                        sDialog.dismissWithAnimation();
                        EliminarPartida(partida.getCont_correlativo());
                    })
                    .setCancelText("Cancelar")
                    .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                    .show();
        }
    }


    /**
     * Sends the company and correlative. An "estado" of "1" triggers a list reload, and any other
     * value shows a toast; errors are handled as in wsGetLiquidado.
     */
    private void EliminarPartida(String correlativo) {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_DELETE_LIQUIDADOS_OBRAS_PARTIDAS_TRABAJO_COMERCIAL;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            try {
                Log.e("aa", response);

                JSONObject jsonObject = new JSONObject(response);
                String estado = jsonObject.getString("estado");
                if (estado.equals("1")) {
                    Toast.makeText(mActivity, "Eliminado Correctamente", Toast.LENGTH_SHORT).show();
                    wsGetLiquidado();
                } else {
                    Toast.makeText(mActivity, "Error al Registrar", Toast.LENGTH_SHORT).show();
                }
                loading.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
                loading.dimmis();
            }

        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                loading.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                loading.dimmis();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                map.put(Constantes.JSON_CONT_CORRELATIVO, correlativo);

                Log.e("EliminarPartida", map.toString());
                return map;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);
    }

    /**
     * Called by GrabarPartidaFragment through the updateList interface to re-query the server
     * list.
     */
    @Override
    public void updateList() {
        wsGetLiquidado();
    }


    /**
     * Posts the photo payload on a background thread with Apache HttpClient and returns a status
     * code. Host and user come from the locally stored record with id 1, loaded when the task is
     * constructed, while the company comes from mUsuario.
     */
    private class wsSaveFotos extends AsyncTask<String, String, Integer> {

        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        Usuario usuario = Usuario.findById(Usuario.class, 1L);
        DialogLoading dialogLoading;
        JSONObject dato;
        /**
         * Shadows the fragment's rootView inside this class.
         */
        private View rootView;

        public wsSaveFotos(View v) {
            dialogLoading = new DialogLoading(mActivity);
            dato = new JSONObject();
            rootView = v;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogLoading.loading();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Commercial mode posts to a separate photo endpoint; otherwise the obra photo
            // endpoint is used.
            String ENDPOINT =  mMenu.equals("TRABAJO_COMERCIAL")
                    ? Conexion.ENDPOINT_SAVE_FOTO_OBRAS_PARTIDAS_TRABAJOS_COMERCIALES
                    : Conexion.ENDPOINT_SAVE_OBRA_FOTOS_PARTIDA;
            // Result codes: the parsed response body (1 means success), 0 for an empty body, 2 for
            // any exception. A non-numeric body makes parseInt throw, so it also yields 2.
            Integer resultado = 0;

            // The same timeout applies to connecting and to waiting for data.
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpPost httpPost = new HttpPost(host.getHost() + ENDPOINT);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");


            try {
                // The registration code comes from the job or the order, depending on mode.
                // fotosList goes in as its toString text, a single string value rather than a JSON
                // array.
                dato.put(Constantes.JSON_REG_CODIGO, mMenu.equals("TRABAJO_COMERCIAL")
                        ? mTrabComerciales.getRegi_codigo() : mOrden.getCodRegistro());
                dato.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                dato.put(Constantes.JSON_DESC_ARCHIVO, "");
                dato.put(Constantes.JSON_REGISTRO_USUARIO, usuario.getUsuario());
                dato.put(Constantes.JSON_CORD_X, mlatitud);
                dato.put(Constantes.JSON_CORD_y, mlongitude);
                dato.put(Constantes.JSON_FOTOS, fotosList.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A JSONException above only logs, so a partly filled payload is still posted.
            try {

                httpPost.setEntity(new StringEntity(dato.toString(), "UTF-8"));
                HttpResponse response = httpClient.execute(httpPost);
                final String respStr = EntityUtils.toString(response.getEntity());

                Log.e("fotos", respStr);

                if (respStr.isEmpty()) {
                    resultado = 0;
                    return resultado;
                } else {
                    resultado = Integer.parseInt(respStr);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("fotos", ""+e.getMessage());
                e.getStackTrace();
                resultado = 2;
            } finally {
                // Runs on every path, including the early return for an empty body.
                httpClient.getConnectionManager().shutdown();
            }
            return resultado;
        }

        @Override
        protected void onPostExecute(Integer resultado) {
            dialogLoading.dimmis();
            if (resultado == 1) {
                SweetAlertDialog dialogExito = new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE);
                dialogExito.setTitleText("Exito!");
                dialogExito.setContentText("Fotos grabadas correctamente");
                dialogExito.show();
                // After success the selection is cleared here and in the dialog, so the next
                // upload starts empty.
                fotosList.clear();
                dialogFotos.dismiss();
                dialogFotos.limpiarList();
            } else {

                // Dividimos los datos en partes más pequeñas
                List<BackupRequest> requestList = new ArrayList<>();
                List<String> listaStringSeparados;
                if (mActivity != null) {
                    // The serialized payload is split with PrincipalActivity.MAX_LENGHT as the
                    // size limit. If the fragment is detached, mActivity is null and no pieces are
                    // produced.
                    listaStringSeparados = mActivity.separarporTamaño(dato.toString(), PrincipalActivity.MAX_LENGHT);
                } else {
                    listaStringSeparados = null;
                }
                // All pieces share this one timestamp, which ties them to this single upload.
                String ts = String.valueOf(new Date().getTime());
                if (listaStringSeparados != null) {
                    // The loop variable dato shadows the field dato, so each BackupRequest
                    // receives one piece and not the whole payload.
                    for (String dato : listaStringSeparados) {
                        // The queued commercial request uses
                        // ENDPOINT_SAVE_FOTO_TRABAJOS_COMERCIALES, a different constant from the
                        // one used for the direct post.
                        BackupRequest request = new BackupRequest(mMenu.equals("TRABAJO_COMERCIAL")
                                ? Conexion.ENDPOINT_SAVE_FOTO_TRABAJOS_COMERCIALES
                                : Conexion.ENDPOINT_SAVE_OBRA_FOTOS_PARTIDA, dato, ts);
                        requestList.add(request);
                    }
                }

                // Guardamos en la base de datos múltiples instancias
                for (BackupRequest backup : requestList) {
                    backup.save();
                }

                requestList.clear();

                // On this path fotosList and the photo dialog are left as they were, and the
                // confirmation shows only while an activity is attached.
                if (mActivity != null) {
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(mActivity);
                    dialog.setTitle("Exito")
                            .setMessage("Enviado Correctamente a cola")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            }).show();
                }


            }
        }

    }

}
