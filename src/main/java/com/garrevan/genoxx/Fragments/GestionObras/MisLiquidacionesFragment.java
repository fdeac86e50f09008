/*
 * Shows the settled materials, work items and photos recorded for one work order, inside three
 * collapsible cards, plus a button that opens the order's location in a map app. The order arrives
 * serialized in the fragment arguments and is read in onCreate, before onCreateView fills the
 * header from it. onCreateView first builds each card with its still-empty list, then starts three
 * independent POST requests. Each request's success handler refills its own list and calls
 * setupCollapseCard again for the same card, so that card shows either rows or the "no results"
 * panel. The expandedStates flags, indexed 0 to 2 by card, are shared by the header click handlers
 * and cerrarTodosLosCollapse.
 */
package com.garrevan.genoxx.Fragments.GestionObras;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.garrevan.genoxx.Adapters.LiquidadoAdapter;
import com.garrevan.genoxx.Adapters.LiquidadoAdapterPartida;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.FotosGlideAdapter;
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.MapSelectionDialog;
import com.garrevan.genoxx.Helpers.Utils;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.FotosGlide;
import com.garrevan.genoxx.models.LiquidadoATC;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.Partidas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MisLiquidacionesFragment extends BaseGeneric implements FotosGlideAdapter.OnItemClickListener, FotosGlideAdapter.OnItemLongClickListener {
    private View vistaFragmento;
    private RecyclerView recyclerViewFotos;
    private FotosGlideAdapter FotoAdapter;
    /**
     * Photo rows for card index 2; cargarFotos refills this same instance, which is also what that
     * card's adapter is given.
     */
    private List<FotosGlide> fotosList = new ArrayList<>();

    private List<LiquidadoATC> liquidadoMaterialesList = new ArrayList<>();
    /**
     * Work-item rows for card index 1; wsGetLiquidadoPartidas replaces this reference with the
     * list Jackson builds, so the card must be rebuilt after each load to see the new list.
     */
    private ArrayList<Partidas> liquidadosPartidasList = new ArrayList<>();

    private static final String ARG_ORDEN = "ARG_ORDEN";
    private Ordenes mOrden;

    private TextView tvCod_registro, tvNomProyecto, tvNroOrden, tvNomObra;
    private MaterialButton btnLocation;
    private LinearLayout llNoHayResultados;

    /**
     * One expanded flag per card index (0 materials, 1 work items, 2 photos); all start false, and
     * the array size must match the number of cards set up in configuracionAdapters.
     */
    private boolean[] expandedStates = new boolean[3];
    private boolean esPrimeraCarga = true;
    /**
     * Grows by one entry on every setupCollapseCard call, so after the loads finish each card
     * index appears more than once.
     */
    private final List<CollapseItem> collapseItems = new ArrayList<>();

    /**
     * The order goes into a Bundle as a Serializable, so it is restored with the arguments when
     * the system recreates the fragment.
     */
    public static MisLiquidacionesFragment newInstance(Ordenes ordenes) {
        MisLiquidacionesFragment fragment = new MisLiquidacionesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN, ordenes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, mOrden stays null and onCreateView fails when it reads the
        // order, so the fragment must be created through newInstance.
        if (getArguments() != null) {
            mOrden = (Ordenes) getArguments().getSerializable(ARG_ORDEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        vistaFragmento = inflater.inflate(R.layout.fragment_mis_liquidaciones, container, false);

        recyclerViewFotos = vistaFragmento.findViewById(R.id.recyclerViewFotos);
        tvCod_registro = vistaFragmento.findViewById(R.id.tvCod_registro);
        tvNomProyecto = vistaFragmento.findViewById(R.id.tvNomProyecto);
        tvNroOrden = vistaFragmento.findViewById(R.id.tvNroOrden);
        tvNomObra = vistaFragmento.findViewById(R.id.tvNomObra);
        btnLocation = vistaFragmento.findViewById(R.id.btnLocation);
        llNoHayResultados = vistaFragmento.findViewById(R.id.llNoHayResultados);

        tvCod_registro.setText(mOrden.getCodRegistro());
        tvNomProyecto.setText(mOrden.getProyecto());
        tvNroOrden.setText(mOrden.getNroOrden());
        tvNomObra.setText(mOrden.getNombreObra());

        // The single order is wrapped in a list because the map code and MapsActivity take a list
        // of orders.
        btnLocation.setOnClickListener(view -> {
            final List<Ordenes> ordenesLista = new ArrayList<>();
            ordenesLista.add(mOrden);
            preguntarQueMapsUsar(ordenesLista);
        });

        esPrimeraCarga = false;
        // The cards are bound only after the header views exist, because setupCollapseCard and the
        // response handlers look them up inside vistaFragmento.
        configuracionAdapters();

        return vistaFragmento;
    }

    /**
     * Waze is opened directly with the first order's coordinates, while Google Maps goes through
     * MapsActivity with the full list and the "PUNTO_RUTA_MAPS" detail mode.
     */
    private void preguntarQueMapsUsar(List<Ordenes> ordenesLista) {
        MapSelectionDialog dialog = new MapSelectionDialog();
        dialog.setMapSelectionListener(new MapSelectionDialog.MapSelectionListener() {
            @Override
            public void onWazeSelected() {
                Utils.INSTANCE.openLocationInWaze(ordenesLista.get(0).getCoordenada_x(), ordenesLista.get(0).getCoordenada_y(), mActivity);
            }

            @Override
            public void onGoogleMapsSelected() {
                wsDetalleMap("PUNTO_RUTA_MAPS", ordenesLista);

            }
        });
        dialog.show(mActivity.getSupportFragmentManager(), "map_selection_dialog");
    }

    private void wsDetalleMap(String TIPO, List<Ordenes> ordenesList) {
        try {
            Intent i = new Intent(mActivity, MapsActivity.class);
            // The cast works for the ArrayList built by the caller, since ArrayList implements
            // Serializable.
            i.putExtra("DATOS", (Serializable) ordenesList);
            i.putExtra("OPCION", "ORDENES");
            i.putExtra("OPCION_DETALLE", TIPO);
            mActivity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Las coordenadas no son correctas.")
                    .show();
        }
    }

    /**
     * Each card is set up before its request is sent, so it shows the "no results" panel until its
     * response arrives. The three requests are not ordered and each may finish first.
     */
    private void configuracionAdapters() {
        setupCollapseCard(vistaFragmento.findViewById(R.id.card1), 0, "Mis Materiales Liquidados", liquidadoMaterialesList);
        setupCollapseCard(vistaFragmento.findViewById(R.id.card2), 1, "Mis Partidas Liquidadas", liquidadosPartidasList);
        setupCollapseCard(vistaFragmento.findViewById(R.id.card3), 2, "Mis Fotos de Liquidación", fotosList);

        wsGetLiquidadoMateriales();
        wsGetLiquidadoPartidas();
        cargarFotos();
    }

    /**
     * Binds one card: sets its title, picks an adapter from the runtime type of the first list
     * element, and sets the header click handler that toggles expandedStates[index]. With an empty
     * or null list no adapter is set, and only the list and "no results" panel visibility change.
     * Calling it again for the same card replaces the header listener, because setOnClickListener
     * keeps only the last one.
     */
    private void setupCollapseCard(View card, int index, String title, List<?> list) {
        TextView tvTitle = card.findViewById(R.id.tvTitle);
        ImageView ivArrow = card.findViewById(R.id.ivArrow);
        LinearLayout bodyLayout = card.findViewById(R.id.bodyLayout);
        LinearLayout headerLayout = card.findViewById(R.id.headerLayout);
        RecyclerView recyclerView = card.findViewById(R.id.recyclerView);
        // This local view is the card's own empty-state panel and shadows the fragment-level field
        // of the same name.
        LinearLayout llNoHayResultados = card.findViewById(R.id.llNoHayResultados);

        tvTitle.setText(title);

        // Rows use a vertical list unless the photo branch below switches it to a two-column grid.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        if (list != null && !list.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoHayResultados.setVisibility(View.GONE);

            // The element type is checked because the lists arrive through List<?>; a list with
            // elements of some other type gets no adapter at all.
            Object firstItem = list.get(0);
            if (firstItem instanceof LiquidadoATC) {
                LiquidadoAdapter adapter = new LiquidadoAdapter((List<LiquidadoATC>) list, mActivity,"OBRA", liquidadoATC -> {});

                recyclerView.setAdapter(adapter);
            }

            else if (firstItem instanceof Partidas) {
                LiquidadoAdapterPartida adapter = new LiquidadoAdapterPartida((List<Partidas>) list, mActivity,"OBRA","OBRAS", partidas -> {});
                recyclerView.setAdapter(adapter);
            }

            else if (firstItem instanceof FotosGlide) {

                FotosGlideAdapter adapter = new FotosGlideAdapter(this, this, (List<FotosGlide>) list);
                recyclerView.setAdapter(adapter);
                layoutManager = new GridLayoutManager(mActivity, 2);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoHayResultados.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(layoutManager);

        // The arrow turns to 180 degrees while open and back to 0 when closed, so arrow and flag
        // stay in step only if every open and close goes through this handler or
        // cerrarTodosLosCollapse.
        headerLayout.setOnClickListener(v -> {
            boolean isExpanded = expandedStates[index];

            if (isExpanded) {
                collapse(bodyLayout);
                ivArrow.animate().rotation(0).start();
            } else {
                expand(bodyLayout);
                ivArrow.animate().rotation(180).start();
            }

            expandedStates[index] = !isExpanded;
        });

        collapseItems.add(new CollapseItem(bodyLayout, ivArrow, index));
    }

    /**
     * Measures the body at the parent's exact width with unbounded height to get its natural
     * height, then animates the layout height from 0 up to it over 300 ms. For a measured 480 px
     * body the height steps from 0 to 480 and stays fixed at 480 after the animation.
     */
    private void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The height is set to 0 before the view becomes visible, so it does not appear at full
        // size for one frame before the animation starts.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetHeight);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            v.getLayoutParams().height = (int) animation.getAnimatedValue();
            v.requestLayout();
        });
        valueAnimator.start();
    }

    /**
     * Animates from the last measured height down to 0 over 300 ms, then hides the view so it
     * takes no layout space at all.
     */
    private void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, 0);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            final int val = (int) animation.getAnimatedValue();
            v.getLayoutParams().height = val;
            v.requestLayout();

            // Only the last animation frame reaches exactly 0, so GONE is set once, at the end.
            if (val == 0) {
                v.setVisibility(View.GONE);
            }
        });
        valueAnimator.start();
    }

    /**
     * Loads the settled materials for this order's register code. Each element of "datos" becomes
     * a LiquidadoATC, and the materials card is then rebuilt. The loading dialog is dismissed on
     * every path.
     */
    private void wsGetLiquidadoMateriales() {
        final DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        String url = Conexion.ENDPOINT_GET_LIQUIDADOS_OBRAS;
        String urlCompleta = mHost.getHost() + url;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlCompleta, response -> {
            try {
                Log.e("resp",  response);
                JSONObject object = new JSONObject(response);
                JSONArray json_array = object.getJSONArray("datos");
                // Any non-empty response replaces the previous rows. An empty array clears them
                // and tells the user nothing has been sent.
                if (json_array.length() != 0){
                    liquidadoMaterialesList.clear();
                    for(int i=0; i<json_array.length(); i++){
                        // A JSONException is caught per element, so an element missing a field is
                        // left out while the others still load.
                        try {
                            JSONObject json_object = json_array.getJSONObject(i);
                            //Extraer atributos

                            String regi_codigo = json_object.getString("regi_codigo");
                            String mate_codigo = json_object.getString("mate_codigo");
                            String can_material = json_object.getString("can_material");
                            String fecha_liquidacion = json_object.getString("fecha_liquidacion");
                            String codigo_mate = json_object.getString("codigo_mate");
                            String guia_codigo = json_object.getString("guia_codigo");
                            String guia_numero = json_object.getString("guia_numero");
                            String codi_perfil = json_object.getString("codi_perfil");
                            String nom_perfil = json_object.getString("nom_perfil");

                            LiquidadoATC liquidadoATC = new LiquidadoATC(regi_codigo, mate_codigo, can_material, fecha_liquidacion, codigo_mate, guia_codigo, guia_numero, codi_perfil, nom_perfil, true);

                            liquidadoMaterialesList.add(liquidadoATC);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
                else {
                    if (getView() != null) Snackbar.make(getView(), "No hay liquidaciones enviadas", Snackbar.LENGTH_SHORT).show();
                    liquidadoMaterialesList.clear();
                }
            //actualizo la lista
            setupCollapseCard(vistaFragmento.findViewById(R.id.card1), 0, "Mis Materiales Liquidados", liquidadoMaterialesList);
            dialogLoading.dimmis();
            } catch (JSONException e) {
                e.printStackTrace();
                dialogLoading.dimmis();
            }
        }, error -> {

            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                if (getView() != null) Snackbar.make(getView(), "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                if (getView() != null) Snackbar.make(getView(), "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            // The last dismiss covers error types other than the two handled above. For those two,
            // dismiss is called a second time.
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_COD_DESTINATARIO, mUsuario.getUsua_perfil());
                parametros.put(Constantes.JSON_REG_CODIGO_M, mOrden.getCodRegistro());
                parametros.put("regularizar", "0");
                Log.e("wsGetLiquidadoAtc", parametros.toString());
                return parametros;
            }
        };

        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Same request and response flow as wsGetLiquidadoMateriales, but the whole "datos" array is
     * bound at once to a list of Partidas by Jackson. The request also sends the order's project
     * name.
     */
    public void wsGetLiquidadoPartidas(){

        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        String url = Conexion.ENDPOINT_GET_PARTIDAS_LIQUIDADAS;
        String urlCompleta = mHost.getHost() + url;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlCompleta, response -> {
            try {
                Log.e("wsGetLiquidado", response);
                JSONObject object = new JSONObject(response);
                JSONArray json_array = object.getJSONArray("datos");


                if (json_array.length() != 0){
                    liquidadosPartidasList.clear();
                    //Mapper
                    ObjectMapper objectMapper = new ObjectMapper();
                    // The cast holds because Jackson builds a java.util.ArrayList by default for a
                    // List target. An unknown or mismatched property throws, and the broad catch
                    // below handles it.
                    liquidadosPartidasList = (ArrayList<Partidas>) objectMapper.readValue(json_array.toString(), new TypeReference<List<Partidas>>(){});

                }
                else {
                    if (getView() != null) Snackbar.make(getView(), "No hay liquidaciones enviadas", Snackbar.LENGTH_SHORT).show();
                    liquidadosPartidasList.clear();
                }
                //actualizo la lista
                setupCollapseCard(vistaFragmento.findViewById(R.id.card2), 1, "Mis Partidas Liquidadas", liquidadosPartidasList);
                dialogLoading.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
                dialogLoading.dimmis();
            }
        }, error -> {

            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                if (getView() != null) Snackbar.make(getView(), "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                if (getView() != null) Snackbar.make(getView(), "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_COD_DESTINATARIO, mUsuario.getUsua_perfil());
                parametros.put(Constantes.JSON_REG_CODIGO_M, mOrden.getCodRegistro());
                parametros.put("txtProyecto", mOrden.getProyecto());

                Log.e("LOGPARALIQUI", parametros.toString());
                return parametros;
            }
        };

        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the order's photos through VolleyGeneric, which calls back with the response and the
     * dialog it opened. This request sends the user name and not the profile, and reads
     * codRegistro as a field, not through the getter.
     */
    private void cargarFotos() {
        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
        params.put(Constantes.JSON_REG_CODIGO, mOrden.codRegistro);

        VolleyGeneric Vr = new VolleyGeneric(mActivity);
        Vr.volleyEndpoint(params, Conexion.ENDPOINT_GET_FOTO_OBRAS_MATERIALES, (response, dialog) -> {
            try {
                JSONObject object = new JSONObject(response);
                JSONArray json_array = object.getJSONArray("datos");
                // The list is cleared before parsing, so an empty "datos" array leaves the photo
                // card showing "no results". There is no separate message for that case.
                fotosList.clear();
                for (int i = 0; i < json_array.length(); i++) {

                    // Unlike the materials loop, a missing field here ends the whole loop. The
                    // rows parsed so far stay in fotosList, but the card is not rebuilt.
                    JSONObject json_object = json_array.getJSONObject(i);
                    String desc_archivo = json_object.getString("desc_archivo");
                    String nombre_archivo = json_object.getString("nombre_archivo");
                    String foto_url = json_object.getString("foto_url");
                    String cont_correlativo = json_object.getString("cont_correlativo");
                    String registro_usuario = json_object.getString("registro_usuario");
                    String registro_fecha = json_object.getString("registro_fecha");
                    FotosGlide foto = new FotosGlide(desc_archivo, nombre_archivo, foto_url, cont_correlativo, registro_usuario, registro_fecha);


                    fotosList.add(foto);
                }
                //actualizo la lista
                setupCollapseCard(vistaFragmento.findViewById(R.id.card3), 2, "Mis Fotos de Liquidación", fotosList);
                dialog.dimmis();
            } catch (JSONException e) {
                e.printStackTrace();
                dialog.dimmis();
            }
        });
    }

    /**
     * Links a card's body view and arrow to its index in expandedStates, so cards can be closed
     * without looking their views up again.
     */
    private static class CollapseItem {
        View bodyLayout;
        ImageView arrow;
        int index;

        CollapseItem(View bodyLayout, ImageView arrow, int index) {
            this.bodyLayout = bodyLayout;
            this.arrow = arrow;
            this.index = index;
        }
    }

    /**
     * A tap on a photo opens a full-screen viewer with the photo's URL, extension and description.
     * It is shown through the parent fragment manager.
     */
    @Override
    public void onItemClickListener(FotosGlide foto) {
        // Crea una instancia del diálogo con parametros
        VisualizerDialogFragment myDialogFragment = VisualizerDialogFragment.newInstance(foto.getFoto_url(), foto.getExtencion(), foto.getDesc_archivo());

        // Muestra el DialogFragment
        myDialogFragment.show(getParentFragmentManager(), "VisualizerDialogFragment");
    }

    @Override
    public void onItemLongClickListener(FotosGlide foto) {

    }

    /**
     * Closes every open card and resets its arrow and flag. A card listed more than once in
     * collapseItems is closed only once, because its flag is cleared on the first match.
     */
    private void cerrarTodosLosCollapse() {
        for (CollapseItem item : collapseItems) {
            if (expandedStates[item.index]) {
                collapse(item.bodyLayout);
                item.arrow.animate().rotation(0).start();
                expandedStates[item.index] = false;
            }
        }
    }

}
