/*
 * Lists the obras assigned to the current user and keeps them in a local table so the list can
 * still be shown when there is no connection. Refresh, the sync button and the status filter all
 * call validarSincronizacion. When stored backup requests for the executed-obra endpoint exist, it
 * resets those requests and redraws the list from the local table with sync or error flags.
 * Otherwise wsGetObrasAsignadas posts to the server, replaces the local obras, activities,
 * families and subfamilies, and rebuilds the list. obrasList is shared by these paths, the map
 * button and each new adapter, and on resume any stored Actividades row shows a notification card
 * and disables the second tab of PagesFragment.
 */
package com.garrevan.genoxx.Fragments.EjecucionObras;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Actividades;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.ComboActividades;
import com.garrevan.genoxx.Sugars.ComboActividadesConOrden;
import com.garrevan.genoxx.Sugars.FamiliaSugar;
import com.garrevan.genoxx.Sugars.ObrasSincronizadas;
import com.garrevan.genoxx.Sugars.SubFamiliaSugar;
import com.garrevan.genoxx.databinding.FragmentEjecucionObrasBinding;
import com.garrevan.genoxx.models.Obras;
import com.garrevan.genoxx.models.Opciones;
import com.garrevan.genoxx.models.ServicioSegundoPlano;
import com.garrevan.genoxx.models.SimpleCombo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EjecucionObrasFragment extends BaseLocationFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "EjecucionObrasFragment";
    private FragmentEjecucionObrasBinding binding;
    private DialogLoading dialog;
    /**
     * Obras currently on screen; the same list object is handed to every adapter built here and to
     * the map screen, and each load path clears and refills it in place.
     */
    private List<Obras> obrasList;
    private ArrayList<Opciones> opcionesArrayList;
    private ArrayList<SimpleCombo> opcionesFiltroArrayList;
    private String spElegido = "";
    /**
     * Filter code passed to wsGetObrasAsignadas; it starts as P to match the first dropdown entry
     * set by llenarFiltro and is replaced by the code of the entry the user picks.
     */
    private String spElegidoFiltro = "P";
    private ArrayList<Opciones> listSituaciones = new ArrayList<>();
    private MaterialButton btnSincronizarTrabajos;
    private RecyclerView recyclerView;
    private TextView txtMensajeNoHayObras;
    private TextView txtMEnsajeSincronizado;
    private String endpoint;
    private FloatingActionButton flGps;
    private FloatingActionButton flRefresh;
    /**
     * Backup groups for the executed-obra endpoint, rebuilt on each validarSincronizacion call; a
     * non-empty result selects the resend path instead of a server download.
     */
    List<ServicioSegundoPlano> listSegundoPlano;
    private AutoCompleteTextView spFiltro;

    private CardView card_notificacion;

    // Parámetros de la fragment
    private String mParam1;
    private String mParam2;

    public EjecucionObrasFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the argument bundle under the same keys onCreate reads, so they come
     * back when the framework recreates the fragment.
     */
    public static EjecucionObrasFragment newInstance(String param1, String param2) {
        EjecucionObrasFragment fragment = new EjecucionObrasFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEjecucionObrasBinding.inflate(inflater, container, false);
        btnSincronizarTrabajos = binding.btnSincronizarTrabajos;
        recyclerView = binding.recyclerView;
        txtMensajeNoHayObras = binding.txtMensajeNoHayObras;
        txtMEnsajeSincronizado = binding.txtMEnsajeSincronizado;
        flGps = binding.flGps;
        flRefresh = binding.flRefresh;
        spFiltro = binding.spFiltro;
        card_notificacion = binding.cardNotificacion;
        dialog = new DialogLoading(mActivity);
        // The lists are created here, before llenarFiltro, because llenarFiltro clears and fills
        // opcionesFiltroArrayList and the listeners below read obrasList.
        obrasList = new ArrayList<>();
        opcionesArrayList = new ArrayList();
        opcionesFiltroArrayList = new ArrayList();
        llenarFiltro();
        getCoordenada();

        // The list is never filled by a lifecycle method; validarSincronizacion is reached only
        // from this button, the sync button and a filter choice.
        flRefresh.setOnClickListener(v -> {
            validarSincronizacion();
        });

        btnSincronizarTrabajos.setOnClickListener(v -> {
            validarSincronizacion();
        });

        flGps.setOnClickListener(v -> {
            // Counts obras whose x coordinate is non-empty; if there is at least one, the whole
            // list goes to MapsActivity, including obras without coordinates, and otherwise only a
            // toast appears.
            int auxContadorObrasConCoordenas = 0;
            for (Obras obra : obrasList) {
                if (!obra.getCoordenada_x().equals(""))
                    auxContadorObrasConCoordenas++;
            }

            if (auxContadorObrasConCoordenas > 0) {
                Intent intent = new Intent(mActivity, MapsActivity.class);
                // The cast holds because obrasList is only ever the ArrayList created in
                // onCreateView.
                intent.putExtra("DATOS", (Serializable) obrasList);
                intent.putExtra("OPCION", "OBRAS");
                intent.putExtra("OPCION_DETALLE", "OBRAS");
                startActivity(intent);
            } else {
                Toast.makeText(mActivity, "No hay coordenas en la lista de obras", Toast.LENGTH_SHORT).show();
            }
        });

        spFiltro.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same list that backs the dropdown adapter, so picking EJECUTADO
            // yields E. The filter only affects a server download; when resendable backups exist,
            // validarSincronizacion takes the backup path instead.
            spElegidoFiltro = opcionesFiltroArrayList.get(position).getCod_para();
            validarSincronizacion();
        });

        // Configurar el comportamiento de la tarjeta de notificación
        card_notificacion.setOnClickListener(v -> {
            // If no fragment is registered under this tag, the click does nothing.
            PagesFragment PagesFragment = (PagesFragment) getActivity().getSupportFragmentManager().findFragmentByTag("PagesFragment");
            if (PagesFragment != null) {
                PagesFragment.goToTwoFragment(); // Mover al fragmento deseado
                PagesFragment.inicializarTimer(false);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so the card and the tab state follow Actividades rows added or
        // removed while another screen was shown.
        wsVerSiHayActividadPendiente();
    }

    private void wsVerSiHayActividadPendiente() {
        List<Actividades> listaGeneralActividades = Actividades.listAll(Actividades.class);
        // Obtener la referencia al fragmento PagesFragment
        PagesFragment PagesFragment = (PagesFragment) getActivity().getSupportFragmentManager().findFragmentByTag("PagesFragment");

        // Any stored Actividades row counts as pending; with no rows at all, the card is hidden
        // and the tab is enabled again.
        if (listaGeneralActividades.size() > 0) {
            card_notificacion.setVisibility(View.VISIBLE);

            if (PagesFragment != null) {
                PagesFragment.habilitarTab2(false); // Deshabilitar la navegación a Fragment2
            }

        } else {
            card_notificacion.setVisibility(View.GONE);

            if (PagesFragment != null) {
                PagesFragment.habilitarTab2(true); // Habilitar la navegación a Fragment2
            }

        }
    }


    // Reencola los envíos pendientes de obras ejecutadas; si no hay, descarga las obras asignadas
    private void validarSincronizacion() {
        // Backups are grouped by key, and each key becomes one ServicioSegundoPlano holding every
        // request stored under it.
        List<BackupRequest> listBackup = BackupRequest.listAll(BackupRequest.class);

        Map<String, List<BackupRequest>> map = new HashMap<>();

        for (BackupRequest backup : listBackup) {
            List<BackupRequest> backupRequestsExistentes = map.get(backup.getKey());

            if (backupRequestsExistentes == null)
                map.put(backup.getKey(), backupRequestsExistentes = new ArrayList<>());

            backupRequestsExistentes.add(backup);
        }

        listSegundoPlano = new ArrayList<>();

        for (Map.Entry<String, List<BackupRequest>> stringListEntry : map.entrySet()) {
            // A group is kept when its first request targets the executed-obra endpoint; each
            // member is checked against the endpoint again in the loop below.
            if (stringListEntry.getValue().get(0).getEndpoint().equals(Conexion.ENDPOINT_SAVE_OBRA_EJECUTADA)) {
                listSegundoPlano.add(new ServicioSegundoPlano(stringListEntry.getKey(), stringListEntry.getValue()));
            }
        }

        // Read before any flags change; its size bounds the rebuild loop further down.
        List<ObrasSincronizadas> listObras = ObrasSincronizadas.listAll(ObrasSincronizadas.class);

        if (listSegundoPlano.size() > 0) {
            opcionesArrayList.clear();
            // opcionesArrayList is refilled from the stored activity combos as parameter and label
            // pairs.
            List<ComboActividades> listActividades = ComboActividades.listAll(ComboActividades.class);

            for (int i = 0; i < listActividades.size(); i++) {
                opcionesArrayList.add(new Opciones(listActividades.get(i).getCont_parametro(), listActividades.get(i).getCont_campo01()));
            }

            obrasList.clear();

            for (int i = 0; i < listSegundoPlano.size(); i++) {
                if (listSegundoPlano.get(i).getListaBackup().size() > 0) {
                    for (int x = 0; x < listSegundoPlano.get(i).getListaBackup().size(); x++) {
                        if (listSegundoPlano.get(i).getListaBackup().get(x).getEndpoint().equals(Conexion.ENDPOINT_SAVE_OBRA_EJECUTADA)) {
                            try {
                                // The state is read before the reset below because the reset
                                // writes 1 to every request in the group. Example: for a group of
                                // two requests both at state 0, x = 0 reads true and x = 1 reads
                                // false, since the first pass has already set both requests to 1.
                                boolean falloPrevio = listSegundoPlano.get(i).getListaBackup().get(x).getState() == 0;
                                // Resets every request in the group to state 1, an empty error and
                                // two allowed attempts, and saves each one.
                                for (BackupRequest br : listSegundoPlano.get(i).getListaBackup()) {
                                    br.setError("");
                                    br.setState(1);
                                    br.setIntentospermitidos(2);
                                    br.save();
                                }

                                // The stored body is parsed as JSON and its regi_codigo selects
                                // the local obra; a body that fails to parse or a code with no
                                // matching obra throws, and the catch below skips this request.
                                JSONObject obj = new JSONObject(listSegundoPlano.get(i).getListaBackup().get(x).getBody());
                                List<ObrasSincronizadas> obrasCoincidentes = ObrasSincronizadas.find(ObrasSincronizadas.class, "regicodigo = ?", obj.getString("regi_codigo"));

                                Log.e("a", "" + obrasCoincidentes.get(0).getId());
                                ObrasSincronizadas obrasSincronizadas = ObrasSincronizadas.findById(ObrasSincronizadas.class, obrasCoincidentes.get(0).getId());
                                // The obra is marked synced before the state check below, so it
                                // ends as error only when that backup's state was 0 before the
                                // reset above.
                                obrasSincronizadas.setSincronizado(true);
                                obrasSincronizadas.setError(false);
                                obrasSincronizadas.save();

                                Log.e("estad", listSegundoPlano.get(i).getListaBackup().get(x).getState() + "");
                                if (falloPrevio) {
                                    obrasSincronizadas.setError(true);
                                    obrasSincronizadas.setSincronizado(false);
                                    obrasSincronizadas.save();
                                }

                                // Read after the flag updates so the rebuilt rows carry the new
                                // sincronizado and error values.
                                List<ObrasSincronizadas> listObrasFinal = ObrasSincronizadas.listAll(ObrasSincronizadas.class);

                                // La lista se reconstruye completa en cada pasada
                                obrasList.clear();
                                for (int j = 0; j < listObras.size(); j++) {
                                    obrasList.add(new Obras(listObrasFinal.get(j).getRegi_codigo(), listObrasFinal.get(j).getNro_orden(), listObrasFinal.get(j).getNro_orden2(), listObrasFinal.get(j).getProy_codigo(), listObrasFinal.get(j).getProy_alias(), listObrasFinal.get(j).getUnid_nombre(), listObrasFinal.get(j).getTipo_obra(), listObrasFinal.get(j).getNombre(), listObrasFinal.get(j).getDistrito(), listObrasFinal.get(j).getDireccion(), listObrasFinal.get(j).getCoordenada_x(), listObrasFinal.get(j).getCoordenada_y(), listObrasFinal.get(j).getEstado_ejecucion(), listObrasFinal.get(j).isSincronizado(), listObrasFinal.get(j).isError()));
                                }

                                // A new adapter is built on each pass; tapping a row replaces the
                                // content container with that obra's detail screen and adds the
                                // step to the back stack, so Back returns here.
                                ObrasAsignadasAdapter obrasAsignadasAdapter = new ObrasAsignadasAdapter(obrasList, getContext(), obra ->
                                        mActivity.getSupportFragmentManager()
                                                .beginTransaction()
                                                .replace(R.id.content, DetalleObraFragment.newInstance(obra))
                                                .addToBackStack(null)
                                                .commit()
                                );

                                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setAdapter(obrasAsignadasAdapter);
                                flGps.setVisibility(View.VISIBLE);
                                GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
                                txtMEnsajeSincronizado.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

            }
        } else {
            wsGetObrasAsignadas(mUsuario.getCod_auxiliar(), spElegidoFiltro);
        }

    }

    private void llenarFiltro() {
        // Cleared first so repeated calls do not duplicate the two options.
        opcionesFiltroArrayList.clear();
        opcionesFiltroArrayList.add(new SimpleCombo("P", "PENDIENTE"));
        opcionesFiltroArrayList.add(new SimpleCombo("E", "EJECUTADO"));

        ArrayAdapter adapterFiltro = new ArrayAdapter(mActivity, R.layout.item_dropdown_menu, opcionesFiltroArrayList);
        spFiltro.setAdapter(adapterFiltro);
        // Shows the first option as the selected text, matching the initial P in spElegidoFiltro;
        // false stops the view from filtering the dropdown by this text, so both options stay
        // listed.
        spFiltro.setText(spFiltro.getAdapter().getItem(0).toString(), false);
    }

    /**
     * Posts the company, the code passed in as cod_trab and the country. filtro is not sent; it is
     * applied to the response on the device, where P keeps rows with estado_ejecucion 0 and any
     * other code keeps rows with 1.
     */
    private void wsGetObrasAsignadas(final String cod_trab, final String filtro) {
        dialog.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_OBRAS_ASIGNADAS;

        // Cleared here as well as in the response because the no-connection branch appends cached
        // obras to obrasList without clearing it first.
        obrasList.clear();
        opcionesArrayList.clear();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            Log.e(TAG, response);
            try {
                obrasList.clear();
                opcionesArrayList.clear();

                // The four local tables are emptied before the response is parsed. If any of the
                // four arrays below is missing, getJSONArray throws, the catch only dismisses the
                // dialog, and the tables stay empty.
                ObrasSincronizadas.deleteAll(ObrasSincronizadas.class);
                ComboActividadesConOrden.deleteAll(ComboActividadesConOrden.class);
                FamiliaSugar.deleteAll(FamiliaSugar.class);
                SubFamiliaSugar.deleteAll(SubFamiliaSugar.class);

                JSONObject jsonObject = new JSONObject(response);

                JSONArray json = jsonObject.getJSONArray("datos");
                JSONArray acti = jsonObject.getJSONArray("actividades2");

                JSONArray fami = jsonObject.getJSONArray("familia");
                JSONArray subfami = jsonObject.getJSONArray("subfamilia");

                if (acti.length() > 0) {
                    for (int i = 0; i < acti.length(); i++) {
                        JSONObject jsonObject1 = new JSONObject(acti.get(i).toString());
                        // Each activity is stored with its parameter, fields 01, 06 and 05,
                        // family, subfamily and unit of measure; getString throws on a missing
                        // key, which stops the rest of the parse.
                        ComboActividadesConOrden combo = new ComboActividadesConOrden(jsonObject1.getString("cont_parametro"), jsonObject1.getString("cont_campo01"), jsonObject1.getString("cont_campo06"), jsonObject1.getString("cont_campo05"), jsonObject1.getString("familia"), jsonObject1.getString("subfamilia"), jsonObject1.getString("medida"));
                        combo.save();
                    }
                }

                if (fami.length() > 0) {
                    for (int i = 0; i < fami.length(); i++) {
                        JSONObject jsonObject1 = new JSONObject(fami.get(i).toString());
                        FamiliaSugar familiaSugar = new FamiliaSugar(jsonObject1.getString("familia"));
                        familiaSugar.save();
                    }
                }

                if (subfami.length() > 0) {
                    for (int i = 0; i < subfami.length(); i++) {
                        JSONObject jsonObject1 = new JSONObject(subfami.get(i).toString());
                        // Each subfamily is saved together with its parent family name.
                        SubFamiliaSugar subFamiliaSugar = new SubFamiliaSugar(jsonObject1.getString("subfamilia"), jsonObject1.getString("familia"));
                        subFamiliaSugar.save();
                    }
                }

                // An empty datos array goes to the else branch; a non-empty array whose rows are
                // all removed by the filter ends in the empty check further down.
                if (json.length() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    txtMensajeNoHayObras.setVisibility(View.GONE);

                    for (int i = 0; i < json.length(); i++) {
                        JSONObject obj = new JSONObject(json.get(i).toString());

                        // Example: with filtro E, a row with estado_ejecucion 0 is skipped and a
                        // row with 1 is saved; only saved rows reach the list.
                        if (filtro.equals("P")) {
                            if (obj.getString("estado_ejecucion").equals("0")) {
                                ObrasSincronizadas obrasSincronizadas = new ObrasSincronizadas(obj.getString("regi_codigo"),
                                        obj.getString("nro_orden"),
                                        obj.getString("nro_orden2"),
                                        obj.getString("proy_codigo"),
                                        obj.getString("proy_alias"),
                                        obj.getString("unid_nombre"),
                                        obj.getString("tipo_obra"),
                                        obj.getString("nombre"),
                                        obj.getString("distrito"),
                                        obj.getString("direccion"),
                                        obj.getString("coordenada_x"),
                                        obj.getString("coordenada_y"),
                                        obj.getString("estado_ejecucion"));
                                obrasSincronizadas.save();
                            }
                        } else {
                            if (obj.getString("estado_ejecucion").equals("1")) {
                                ObrasSincronizadas obrasSincronizadas = new ObrasSincronizadas(obj.getString("regi_codigo"),
                                        obj.getString("nro_orden"),
                                        obj.getString("nro_orden2"),
                                        obj.getString("proy_codigo"),
                                        obj.getString("proy_alias"),
                                        obj.getString("unid_nombre"),
                                        obj.getString("tipo_obra"),
                                        obj.getString("nombre"),
                                        obj.getString("distrito"),
                                        obj.getString("direccion"),
                                        obj.getString("coordenada_x"),
                                        obj.getString("coordenada_y"),
                                        obj.getString("estado_ejecucion"));
                                obrasSincronizadas.save();
                            }
                        }

                    }

                    // Read back from the table just written, so the screen holds exactly the rows
                    // kept by the filter, each flagged as neither synced nor in error.
                    List<ObrasSincronizadas> listObras = ObrasSincronizadas.listAll(ObrasSincronizadas.class);

                    for (int i = 0; i < listObras.size(); i++) {
                        obrasList.add(new Obras(listObras.get(i).getRegi_codigo(), listObras.get(i).getNro_orden(), listObras.get(i).getNro_orden2(), listObras.get(i).getProy_codigo(), listObras.get(i).getProy_alias(), listObras.get(i).getUnid_nombre(), listObras.get(i).getTipo_obra(), listObras.get(i).getNombre(), listObras.get(i).getDistrito(), listObras.get(i).getDireccion(), listObras.get(i).getCoordenada_x(), listObras.get(i).getCoordenada_y(), listObras.get(i).getEstado_ejecucion(), false, false));
                    }

                    ObrasAsignadasAdapter obrasAsignadasAdapter = new ObrasAsignadasAdapter(obrasList, getContext(), obra ->
                            mActivity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.content, DetalleObraFragment.newInstance(obra))
                                    .addToBackStack(null)
                                    .commit()
                    );

                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(obrasAsignadasAdapter);
                    flGps.setVisibility(View.VISIBLE);
                    GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
                    txtMEnsajeSincronizado.setVisibility(View.GONE);

                    // Every row was filtered out, so the list and the map button are hidden and
                    // the empty-list text is shown.
                    if (obrasList.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        txtMensajeNoHayObras.setVisibility(View.VISIBLE);
                        flGps.setVisibility(View.GONE);
                        GenericUtil.etiquetaFab(flGps).setVisibility(View.GONE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    txtMEnsajeSincronizado.setVisibility(View.GONE);
                    txtMensajeNoHayObras.setVisibility(View.VISIBLE);
                    flGps.setVisibility(View.GONE);
                    GenericUtil.etiquetaFab(flGps).setVisibility(View.GONE);
                }

                dialog.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dimmis();
            }
        }, error -> {

            // Server errors are only logged here; every error type reaches the dismissal at the
            // end of this handler.
            if (error instanceof ServerError) {
                Log.e(TAG, "SERVER ERROR");
                dialog.dimmis();
            }
            // With no connection, the obras saved by the last successful download are shown, so
            // the list reflects whatever filter that download used.
            if (error instanceof NoConnectionError) {
                Log.e(TAG, "SIN CONEXION A INTERNET");

                List<ObrasSincronizadas> listObras = ObrasSincronizadas.listAll(ObrasSincronizadas.class);

                if (listObras.size() > 0) {
                    for (int i = 0; i < listObras.size(); i++) {
                        obrasList.add(new Obras(listObras.get(i).getRegi_codigo(), listObras.get(i).getNro_orden(), listObras.get(i).getNro_orden2(), listObras.get(i).getProy_codigo(), listObras.get(i).getProy_alias(), listObras.get(i).getUnid_nombre(), listObras.get(i).getTipo_obra(), listObras.get(i).getNombre(), listObras.get(i).getDistrito(), listObras.get(i).getDireccion(), listObras.get(i).getCoordenada_x(), listObras.get(i).getCoordenada_y(), listObras.get(i).getEstado_ejecucion(), false, false));
                    }

                    ObrasAsignadasAdapter obrasAsignadasAdapter = new ObrasAsignadasAdapter(obrasList, getContext(), obra ->
                            mActivity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.content, DetalleObraFragment.newInstance(obra))
                                    .addToBackStack(null)
                                    .commit()
                    );

                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(obrasAsignadasAdapter);
                    flGps.setVisibility(View.VISIBLE);
                    GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
                    txtMEnsajeSincronizado.setVisibility(View.GONE);

                } else {
                    // With nothing cached, the synced message is shown in place of the empty-list
                    // text.
                    txtMensajeNoHayObras.setVisibility(View.GONE);
                    txtMEnsajeSincronizado.setVisibility(View.VISIBLE);
                    flGps.setVisibility(View.GONE);
                    GenericUtil.etiquetaFab(flGps).setVisibility(View.GONE);
                }

                dialog.dimmis();
            }

            error.printStackTrace();
            dialog.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                // cod_trab is the value validarSincronizacion takes from
                // mUsuario.getCod_auxiliar(), and it is sent under the profile key.
                params.put(Constantes.JSON_COD_PERFIL, cod_trab);
                params.put("txtPais", mUsuario.getPais());

                Log.e("params", params.toString());
                return params;
            }
        };

        // Uses a timeout of Constantes.WS_TIMEOUT_VAL with zero retries, so a request that times
        // out goes straight to the error listener and is not resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Both listeners run after this method returns, so obrasList, the local tables and the
        // views change later and out of step with the caller.
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }
}
