/*
 * Shows the civil works assigned to the current user as a list, drawing the rows from a local
 * table and refreshing that table from a web service. When the view is created, it lists the
 * stored rows at once. It groups the queued BackupRequest rows by key into listSegundoPlano, wires
 * the three buttons and then calls validarSincronizacion. If requests are queued, each request
 * that carries a saved civil work marks its stored row as synced or failed, and the list is
 * rebuilt from the table. If none are queued, wsGetTrabajosCivilesAsignadas replaces the table
 * with the server's pending works. trabajosList is shared by every adapter built here, by the map
 * button and by every rebuild, so each rebuild clears it before filling it again.
 */
package com.garrevan.genoxx.Fragments.TrabajosCiviles;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.ComboActividades;
import com.garrevan.genoxx.Sugars.TrabajosCivilesAsignados;
import com.garrevan.genoxx.databinding.FragmentTrabajosCivilesBinding;
import com.garrevan.genoxx.models.Opciones;
import com.garrevan.genoxx.models.ServicioSegundoPlano;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.TrabajosCiviles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the inherited mActivity, mUsuario and mHost fields. The view fields below are usable
 * only after onCreateView has assigned them, and every load path writes to them.
 */
public class TrabajosCivilesFragment extends BaseGeneric {
    /**
     * Argument keys written by newInstance. No method in this class reads those arguments back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "TrabajosCivilesFragment";
    /**
     * View binding inflated in onCreateView. The widget fields below are copied out of it.
     */
    private FragmentTrabajosCivilesBinding binding;

    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter and the payload sent to MapsActivity. Every adapter created
     * here receives this same instance, so clearing it also empties what the current adapter holds
     * until the next rebuild.
     */
    private List<TrabajosCiviles> trabajosList;
    private String spElegido = "", spElegidoFiltro = "P";
    /**
     * Loading indicator shown by wsGetTrabajosCivilesAsignadas. The success path, the
     * parse-failure path and the error listener each dismiss it.
     */
    private DialogLoading dialog;
    /**
     * Queued BackupRequest rows grouped by key. validarSincronizacion reloads from the server only
     * when this ends up empty.
     */
    List<ServicioSegundoPlano> listSegundoPlano;
    /**
     * Filled from the ComboActividades rows in validarSincronizacion and cleared at the start of
     * each server load.
     */
    private ArrayList<Opciones> opcionesArrayList;
    private TextView txtMensajeNoHayTrabajosCiviles, txtMensajeSincronizado;
    private FloatingActionButton flGps, flRefresh;
    private MaterialButton btnSincronizarTrabajos;
    /**
     * Floor types from the last server response. saveTrabajoCiviles serialises this into every row
     * it saves, so it must be assigned before processTrabajosCiviles runs.
     */
    private ArrayList<SimpleCombo> listTipoPiso;

    /**
     * Stores both strings under the param keys. The fragment's own code never reads them.
     */
    public static TrabajosCivilesFragment newInstance(String param1, String param2) {
        TrabajosCivilesFragment fragment = new TrabajosCivilesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Bundle is not kept, so the screen's content comes only from the local
        // tables and the server.
        getArguments();
    }

    /**
     * Builds the list from stored rows before any network call, so works already on the device
     * show even offline. The sync check runs last, once every field and listener exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTrabajosCivilesBinding.inflate(inflater, container, false);

        btnSincronizarTrabajos = binding.btnSincronizarTrabajos;
        recyclerView = binding.recyclerView;
        txtMensajeNoHayTrabajosCiviles = binding.txtMensajeNoHayObras;
        txtMensajeSincronizado = binding.txtMEnsajeSincronizado;
        flGps = binding.flGps;
        flRefresh = binding.flRefresh;

        // The dialog and both lists must exist before any click handler or validarSincronizacion
        // runs, because all of them read these fields.
        dialog = new DialogLoading(mActivity);
        trabajosList = new ArrayList<>();
        opcionesArrayList = new ArrayList<>();
        getCoordenada();

        List<TrabajosCivilesAsignados> listSqliteTrabajosCiviles = TrabajosCivilesAsignados.listAll(TrabajosCivilesAsignados.class);

        // With stored rows, the list is drawn immediately; with none, the "not synchronised"
        // message shows and the map button is hidden.
        if (listSqliteTrabajosCiviles.size() > 0) {
            txtMensajeSincronizado.setVisibility(View.GONE);
            flGps.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
            // Each stored row is copied into a TrabajosCiviles. The two flags are passed as false
            // here rather than read from the row as populateTrabajosList does, so this first
            // drawing ignores the stored sincronizado and error values.
            for (int i = 0; i < listSqliteTrabajosCiviles.size(); i++) {
                trabajosList.add(new TrabajosCiviles(
                        listSqliteTrabajosCiviles.get(i).getRegi_codigo(),
                        listSqliteTrabajosCiviles.get(i).getRegi_trabajo(),
                        listSqliteTrabajosCiviles.get(i).getNro_orden(),
                        listSqliteTrabajosCiviles.get(i).getNro_orden2(),
                        listSqliteTrabajosCiviles.get(i).getProy_codigo(),
                        listSqliteTrabajosCiviles.get(i).getProy_alias(),
                        listSqliteTrabajosCiviles.get(i).getUnid_nombre(),
                        listSqliteTrabajosCiviles.get(i).getTipo_obra(),
                        listSqliteTrabajosCiviles.get(i).getNombre(),
                        listSqliteTrabajosCiviles.get(i).getDistrito(),
                        listSqliteTrabajosCiviles.get(i).getDireccion(),
                        listSqliteTrabajosCiviles.get(i).getCoordenada_x(),
                        listSqliteTrabajosCiviles.get(i).getCoordenada_y(),
                        listSqliteTrabajosCiviles.get(i).getEstado_ejecucion(),
                        listSqliteTrabajosCiviles.get(i).getTipo_pers_electrica(),
                        listSqliteTrabajosCiviles.get(i).getTipo_pers_civil(),
                        listSqliteTrabajosCiviles.get(i).getTipo_pers_desm_electrica(),
                        listSqliteTrabajosCiviles.get(i).getTipo_pers_desm_civil(),
                        listSqliteTrabajosCiviles.get(i).getReq_repa_electrico(),
                        listSqliteTrabajosCiviles.get(i).getReq_repa_civil(),
                        listSqliteTrabajosCiviles.get(i).getReq_desm_electrico(),
                        listSqliteTrabajosCiviles.get(i).getReq_desm_civil(),
                        listSqliteTrabajosCiviles.get(i).getEstado_electrica(),
                        listSqliteTrabajosCiviles.get(i).getEstado_civil(),
                        listSqliteTrabajosCiviles.get(i).getEstado_desm_electrico(),
                        listSqliteTrabajosCiviles.get(i).getEstado_desm_civil(),
                        listSqliteTrabajosCiviles.get(i).getPers_cod_electrica(),
                        listSqliteTrabajosCiviles.get(i).getPers_cod_civil(),
                        listSqliteTrabajosCiviles.get(i).getPers_cod_desm_electrico(),
                        listSqliteTrabajosCiviles.get(i).getPers_cod_desm_civil(),
                        listSqliteTrabajosCiviles.get(i).getUser_electrica_asigna(),
                        listSqliteTrabajosCiviles.get(i).getUser_electrica_fecha(),
                        listSqliteTrabajosCiviles.get(i).getUser_civil_asigna(),
                        listSqliteTrabajosCiviles.get(i).getUser_civil_fecha(),
                        listSqliteTrabajosCiviles.get(i).getUser_desm_electrico_asigna(),
                        listSqliteTrabajosCiviles.get(i).getUser_desm_electrico_fecha(),
                        listSqliteTrabajosCiviles.get(i).getUser_desm_civil_asigna(),
                        listSqliteTrabajosCiviles.get(i).getUser_desm_civil_fecha(),
                        false,
                        false,
                        listSqliteTrabajosCiviles.get(i).getListTipoPiso()
                ));
            }
            // A tap on an item replaces R.id.content with DetalleTrabajoFragment and adds the
            // transaction to the back stack, so Back returns to this list. The location icon sends
            // only that item to wsDetalleMap.
            TrabajosAsignadosAdapter adapter = new TrabajosAsignadosAdapter(
                    mUsuario,
                    trabajosList,
                    getContext(),
                    new TrabajosAsignadosAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(TrabajosCiviles trabajosCiviles) {
                            mActivity.getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content,  DetalleTrabajoFragment.newInstance(trabajosCiviles))
                                    .addToBackStack(null)
                                    .commit();
                        }

                        @Override
                        public void onLocationItemClickListener(TrabajosCiviles trabajosCiviles) {
                            // Wraps the single work in a list so MapsActivity gets DATOS in the
                            // same shape the map button sends, with PUNTO_RUTA_MAPS instead of
                            // PUNTO_MAPS.
                            List<TrabajosCiviles> opcionesClases = new ArrayList<>();
                            opcionesClases.add(trabajosCiviles);
                            wsDetalleMap("PUNTO_RUTA_MAPS", opcionesClases);
                        }
                    }
            );
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            flGps.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
            txtMensajeSincronizado.setVisibility(View.GONE);
        } else {
            // No stored works, so there is nothing to map; the button's label from
            // GenericUtil.etiquetaFab is hidden along with it.
            txtMensajeSincronizado.setVisibility(View.VISIBLE);
            flGps.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(flGps).setVisibility(View.GONE);
        }

        // Groups queued requests by getKey. For example, rows with keys A, B, A give two groups: A
        // holding two requests and B holding one. Group order follows the HashMap, so it is not
        // insertion order.
        List<BackupRequest> solicitudesBD = BackupRequest.listAll(BackupRequest.class);
        Map<String, List<BackupRequest>> solicitudesAgrupadas = new HashMap<>();

        for (BackupRequest solicitud : solicitudesBD) {
            List<BackupRequest> grupo = solicitudesAgrupadas.get(solicitud.getKey());
            if (grupo == null) {
                grupo = new ArrayList<>();
                solicitudesAgrupadas.put(solicitud.getKey(), grupo);
            }
            grupo.add(solicitud);
        }

        // This value is replaced moments later when validarSincronizacion, called at the end of
        // this method, regroups the same table.
        listSegundoPlano = new ArrayList<>();
        for (Map.Entry<String, List<BackupRequest>> entry : solicitudesAgrupadas.entrySet()) {
            listSegundoPlano.add(new ServicioSegundoPlano(entry.getKey(), entry.getValue()));
        }

        // Refresh reruns the sync check, which downloads again only when no request is queued.
        flRefresh.setOnClickListener((v) -> {
            validarSincronizacion();
        });

        // This button always goes to the server, passing getUsua_perfil. validarSincronizacion
        // passes getCod_auxiliar instead; both end up in the same JSON_COD_PERFIL parameter.
        btnSincronizarTrabajos.setOnClickListener((v) -> {
            wsGetTrabajosCivilesAsignadas(mUsuario.getUsua_perfil());
        });

        // Counts works whose coordenada_x is not empty. For example, three works where one has ""
        // give conCoord 2, and the map still receives all three; only when the count is 0 does the
        // toast show instead.
        flGps.setOnClickListener((v) -> {
            int conCoord = 0;
            for (TrabajosCiviles trab : trabajosList) {
                if (!trab.getCoordenada_x().equals("")) {
                    conCoord++;
                }
            }
            if (conCoord > 0) {
                Intent intent = new Intent(mActivity, MapsActivity.class);
                // trabajosList is always an ArrayList here, which satisfies the Serializable cast.
                intent.putExtra("DATOS", (Serializable) trabajosList);
                intent.putExtra("OPCION", "TRABAJOS_CIVILES");
                intent.putExtra("OPCION_DETALLE", "PUNTO_MAPS");
                startActivity(intent);
            } else
                Toast.makeText(mActivity, "No hay coordenas en la lista de obras", Toast.LENGTH_SHORT).show();
        });

        // Runs after the listeners are set, and either redraws from local rows or starts a server
        // request.
        validarSincronizacion();

        return binding.getRoot();
    }

    /**
     * Adds nothing to the base behaviour, so returning to this fragment does not repeat the sync
     * check.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Regroups the queued requests and branches on whether any exist. If they do, each request to
     * ENDPOINT_SAVE_TRABAJO_CIVIL updates the stored work named in its body, and the list is
     * rebuilt from the table. If none exist, the works are downloaded again.
     */
    private void validarSincronizacion() {
        List<BackupRequest> solicitudesBD = BackupRequest.listAll(BackupRequest.class);
        Map<String, List<BackupRequest>> solicitudesAgrupadas = new HashMap<>();

        for (BackupRequest solicitud : solicitudesBD) {
            List<BackupRequest> grupo = solicitudesAgrupadas.get(solicitud.getKey());
            if (grupo == null) {
                grupo = new ArrayList<>();
                solicitudesAgrupadas.put(solicitud.getKey(), grupo);
            }
            grupo.add(solicitud);
        }

        listSegundoPlano = new ArrayList<>();
        for (Map.Entry<String, List<BackupRequest>> entry : solicitudesAgrupadas.entrySet()) {
            listSegundoPlano.add(new ServicioSegundoPlano(entry.getKey(), entry.getValue()));
        }

        // Read before the loop and re-read inside it after each matching request, so the fallback
        // check after the loop sees the latest table.
        List<TrabajosCivilesAsignados> listSqliteTrabajosCiviles = TrabajosCivilesAsignados.listAll(TrabajosCivilesAsignados.class);

        // The branch depends on queued requests of any endpoint: one queued request to an
        // unrelated endpoint is enough to skip the download.
        if (listSegundoPlano.size() > 0) {
            opcionesArrayList.clear();
            // Rebuilds the options from every ComboActividades row as parameter and first-field
            // pairs.
            List<ComboActividades> combo = ComboActividades.listAll(ComboActividades.class);
            for (int i = 0; i < combo.size(); i++) {
                opcionesArrayList.add(new Opciones(
                        combo.get(i).getCont_parametro(),
                        combo.get(i).getCont_campo01()
                ));
            }
            // Cleared before the loops. Each matching request below rebuilds it from the whole
            // local table.
            trabajosList.clear();
            for (int i = 0; i < listSegundoPlano.size(); i++) {
                if ((listSegundoPlano.get(i).getListaBackup().size() > 0)) {
                    // Records which requests had state 0 before the loop below resets every
                    // request in the group to state 1. Without this snapshot, the check further
                    // down would always see 1. For example, a group [state 0, state 1] gives
                    // fallidos [true, false].
                    boolean[] fallidos = new boolean[listSegundoPlano.get(i).getListaBackup().size()];
                    for (int f = 0; f < fallidos.length; f++) {
                        fallidos[f] = listSegundoPlano.get(i).getListaBackup().get(f).getState() == 0;
                    }
                    for (int j = 0; j < listSegundoPlano.get(i).getListaBackup().size(); j++) {
                        // Only save-civil-work requests touch stored works; the other requests in
                        // the group are still reset by the loop below.
                        if ((listSegundoPlano.get(i).getListaBackup().get(j).getEndpoint().equals(Conexion.ENDPOINT_SAVE_TRABAJO_CIVIL))) {
                            try {
                                // Resets every request in the group, not just request j: clears
                                // its error, sets state 1, allows 2 attempts and saves. It runs
                                // once per matching request, so a group with two matches is reset
                                // twice with the same values.
                                for (BackupRequest b : listSegundoPlano.get(i).getListaBackup()) {
                                    b.setError("");
                                    b.setState(1);
                                    b.setIntentospermitidos(2);
                                    b.save();
                                }
                                // The body is parsed as JSON, and its regi_codigo is matched
                                // against the regicodigo column. A body that is not JSON, or a
                                // code with no stored row, throws here or at get(0). The reset
                                // above has already been saved when that happens.
                                JSONObject jsonObject = new JSONObject(listSegundoPlano.get(i).getListaBackup().get(j).getBody());
                                List<TrabajosCivilesAsignados> coincidencias = TrabajosCivilesAsignados.find(TrabajosCivilesAsignados.class, "regicodigo = ?", jsonObject.getString("regi_codigo"));
                                Log.e("a", "" + coincidencias.get(0).getId());
                                // Reloads the first match by id. If several rows share the code,
                                // only that one is updated.
                                TrabajosCivilesAsignados asignados = TrabajosCivilesAsignados.findById(TrabajosCivilesAsignados.class, coincidencias.get(0).getId());
                                // Marks the row synced without error, then overrides that when the
                                // request had state 0. For example, fallidos[j] true leaves
                                // sincronizado false and error true, and each step is saved.
                                asignados.setSincronizado(true);
                                asignados.setError(false);
                                asignados.save();
                                Log.e("estad", "" + listSegundoPlano.get(i).getListaBackup().get(j).getState());
                                if (fallidos[j]) {
                                    asignados.setError(true);
                                    asignados.setSincronizado(false);
                                    asignados.save();
                                }

                                // Rebuilds the whole list from the table, this time carrying each
                                // row's sincronizado and error flags, so the last rebuild reflects
                                // every row updated so far.
                                trabajosList.clear();
                                listSqliteTrabajosCiviles = TrabajosCivilesAsignados.listAll(TrabajosCivilesAsignados.class);
                                for (int k = 0; k < listSqliteTrabajosCiviles.size(); k++) {
                                    trabajosList.add(new TrabajosCiviles(
                                            listSqliteTrabajosCiviles.get(k).getRegi_codigo(),
                                            listSqliteTrabajosCiviles.get(k).getRegi_trabajo(),
                                            listSqliteTrabajosCiviles.get(k).getNro_orden(),
                                            listSqliteTrabajosCiviles.get(k).getNro_orden2(),
                                            listSqliteTrabajosCiviles.get(k).getProy_codigo(),
                                            listSqliteTrabajosCiviles.get(k).getProy_alias(),
                                            listSqliteTrabajosCiviles.get(k).getUnid_nombre(),
                                            listSqliteTrabajosCiviles.get(k).getTipo_obra(),
                                            listSqliteTrabajosCiviles.get(k).getNombre(),
                                            listSqliteTrabajosCiviles.get(k).getDistrito(),
                                            listSqliteTrabajosCiviles.get(k).getDireccion(),
                                            listSqliteTrabajosCiviles.get(k).getCoordenada_x(),
                                            listSqliteTrabajosCiviles.get(k).getCoordenada_y(),
                                            listSqliteTrabajosCiviles.get(k).getEstado_ejecucion(),
                                            listSqliteTrabajosCiviles.get(k).getTipo_pers_electrica(),
                                            listSqliteTrabajosCiviles.get(k).getTipo_pers_civil(),
                                            listSqliteTrabajosCiviles.get(k).getTipo_pers_desm_electrica(),
                                            listSqliteTrabajosCiviles.get(k).getTipo_pers_desm_civil(),
                                            listSqliteTrabajosCiviles.get(k).getReq_repa_electrico(),
                                            listSqliteTrabajosCiviles.get(k).getReq_repa_civil(),
                                            listSqliteTrabajosCiviles.get(k).getReq_desm_electrico(),
                                            listSqliteTrabajosCiviles.get(k).getReq_desm_civil(),
                                            listSqliteTrabajosCiviles.get(k).getEstado_electrica(),
                                            listSqliteTrabajosCiviles.get(k).getEstado_civil(),
                                            listSqliteTrabajosCiviles.get(k).getEstado_desm_electrico(),
                                            listSqliteTrabajosCiviles.get(k).getEstado_desm_civil(),
                                            listSqliteTrabajosCiviles.get(k).getPers_cod_electrica(),
                                            listSqliteTrabajosCiviles.get(k).getPers_cod_civil(),
                                            listSqliteTrabajosCiviles.get(k).getPers_cod_desm_electrico(),
                                            listSqliteTrabajosCiviles.get(k).getPers_cod_desm_civil(),
                                            listSqliteTrabajosCiviles.get(k).getUser_electrica_asigna(),
                                            listSqliteTrabajosCiviles.get(k).getUser_electrica_fecha(),
                                            listSqliteTrabajosCiviles.get(k).getUser_civil_asigna(),
                                            listSqliteTrabajosCiviles.get(k).getUser_civil_fecha(),
                                            listSqliteTrabajosCiviles.get(k).getUser_desm_electrico_asigna(),
                                            listSqliteTrabajosCiviles.get(k).getUser_desm_electrico_fecha(),
                                            listSqliteTrabajosCiviles.get(k).getUser_desm_civil_asigna(),
                                            listSqliteTrabajosCiviles.get(k).getUser_desm_civil_fecha(),
                                            listSqliteTrabajosCiviles.get(k).getSincronizado(),
                                            listSqliteTrabajosCiviles.get(k).getError(),
                                            listSqliteTrabajosCiviles.get(k).getListTipoPiso()
                                    ));
                                }
                                // A new adapter is built for each matching request; only the one
                                // from the last match stays attached.
                                TrabajosAsignadosAdapter adapter = new TrabajosAsignadosAdapter(
                                        mUsuario,
                                        trabajosList,
                                        getContext(),
                                        new TrabajosAsignadosAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(TrabajosCiviles trabajosCiviles) {
                                                mActivity.getSupportFragmentManager().beginTransaction()
                                                        .replace(R.id.content,  DetalleTrabajoFragment.newInstance(trabajosCiviles))
                                                        .addToBackStack(null)
                                                        .commit();
                                            }

                                            @Override
                                            public void onLocationItemClickListener(TrabajosCiviles trabajosCiviles) {
                                                List<TrabajosCiviles> opcionesClases = new ArrayList<>();
                                                opcionesClases.add(trabajosCiviles);
                                                wsDetalleMap("PUNTO_RUTA_MAPS", opcionesClases);
                                            }
                                        }
                                );
                                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setAdapter(adapter);
                                flGps.setVisibility(View.VISIBLE);
                                GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
                                txtMensajeSincronizado.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // If no matching request rebuilt the list, it falls back to the stored rows so they
            // are still shown. With an empty table, the list stays empty.
            if (trabajosList.isEmpty() && listSqliteTrabajosCiviles.size() > 0) {
                populateTrabajosList(listSqliteTrabajosCiviles);
                setupRecyclerView();
            }
        } else {
            // Nothing is queued, so fresh works are requested with getCod_auxiliar as the profile
            // code.
            wsGetTrabajosCivilesAsignadas(mUsuario.getCod_auxiliar());
        }
    }

    /**
     * POSTs the company, profile code and country, then replaces the local table with the
     * response's pending works. Both in-memory lists are cleared as soon as the request is built,
     * before any response arrives.
     */
    private void wsGetTrabajosCivilesAsignadas(String cod_trab) {
        dialog.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_TRABAJOS_CIVILES_ASIGNADAS;
        trabajosList.clear();
        opcionesArrayList.clear();

        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    Log.e(TAG, response);
                    // Snapshot of the stored rows taken before parsing, so the catch below can
                    // restore them.
                    List<TrabajosCivilesAsignados> respaldo = TrabajosCivilesAsignados.listAll(TrabajosCivilesAsignados.class);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // getJSONArray throws if "datos" or "tipo_piso" is missing, which sends
                        // control to the catch before anything is deleted.
                        JSONArray datosArray = jsonResponse.getJSONArray("datos");
                        JSONArray tipoPiso = jsonResponse.getJSONArray("tipo_piso");
                        ObjectMapper objectMapper = new ObjectMapper();
                        // Jackson maps tipo_piso to List<SimpleCombo>. Its default List
                        // implementation is ArrayList, which the cast relies on.
                        listTipoPiso = (ArrayList<SimpleCombo>) objectMapper.readValue(tipoPiso.toString(), new TypeReference<List<SimpleCombo>>() {
                        });
                        // Runs once the response is parsed. If saving throws after this, the catch
                        // puts the previous rows back.
                        clearLocalData();

                        // Only items with estado_ejecucion "0" are saved. For example, five items
                        // of which two have "0" store and show two rows. If none qualify, the list
                        // is empty, but setupRecyclerView still shows the map button.
                        if (datosArray.length() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            txtMensajeNoHayTrabajosCiviles.setVisibility(View.GONE);
                            processTrabajosCiviles(datosArray);
                        } else {
                            // An empty datos array leaves the table empty, so the no-works message
                            // replaces the list and the map button.
                            recyclerView.setVisibility(View.GONE);
                            txtMensajeSincronizado.setVisibility(View.GONE);
                            txtMensajeNoHayTrabajosCiviles.setVisibility(View.VISIBLE);
                            flGps.setVisibility(View.GONE);
                            GenericUtil.etiquetaFab(flGps).setVisibility(View.GONE);
                        }

                        dialog.dimmis();
                    } catch (Exception e) {
                        e.printStackTrace();
                        clearLocalData();
                        for (TrabajosCivilesAsignados t : respaldo) {
                            t.save();
                        }
                        mostrarTrabajosLocales();
                        dialog.dimmis();
                    }
                },
                error -> {
                    // A server error shows whatever is stored locally.
                    if (error instanceof ServerError) {
                        Log.e(TAG, "SERVER ERROR");
                        mostrarTrabajosLocales();
                    } else if (error instanceof NoConnectionError) {
                        Log.e(TAG, "SIN CONEXION A INTERNET");
                        mostrarTrabajosLocales();
                    }
                    // Any other error, such as a timeout, only logs and dismisses, so trabajosList
                    // stays as emptied when the request was built.
                    error.printStackTrace();
                    dialog.dimmis();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_COD_PERFIL, cod_trab);
                params.put("txtPais", mUsuario.getPais());
                Log.e("params", params.toString());

                return params;
            }
        };

        // Zero retries: one attempt within Constantes.WS_TIMEOUT_VAL, and any failure goes
        // straight to the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constantes.WS_TIMEOUT_VAL,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // Volley delivers both listeners on the main thread, so they can touch the views directly.
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }

    /**
     * Deletes every stored assigned work. Both the download and its failure path call this before
     * saving rows.
     */
    private void clearLocalData() {
        TrabajosCivilesAsignados.deleteAll(TrabajosCivilesAsignados.class);
    }

    /**
     * Redraws from the table. With rows, it rebuilds the adapter and hides the no-works message;
     * without rows, it hides the list and the map button. The rows branch does not set the
     * RecyclerView's visibility itself.
     */
    private void mostrarTrabajosLocales() {
        trabajosList.clear();
        List<TrabajosCivilesAsignados> listSqliteTrabajosCiviles = TrabajosCivilesAsignados.listAll(TrabajosCivilesAsignados.class);
        if (listSqliteTrabajosCiviles.size() > 0) {
            populateTrabajosList(listSqliteTrabajosCiviles);
            setupRecyclerView();
            txtMensajeNoHayTrabajosCiviles.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            txtMensajeSincronizado.setVisibility(View.GONE);
            txtMensajeNoHayTrabajosCiviles.setVisibility(View.VISIBLE);
            flGps.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(flGps).setVisibility(View.GONE);
        }
    }

    /**
     * getString throws JSONException if estado_ejecucion is missing, and that propagates to the
     * response handler's catch, which restores the snapshot. The list is then rebuilt from the
     * whole table, which was emptied just before, so it holds only this response's works.
     */
    private void processTrabajosCiviles(JSONArray datosArray) throws JSONException {
        for (int i = 0; i < datosArray.length(); i++) {
            JSONObject objeto = datosArray.getJSONObject(i);
            if (objeto.getString("estado_ejecucion").equals("0")) {
                saveTrabajoCiviles(objeto);
            }
        }
        List<TrabajosCivilesAsignados> listSqliteTrabajosCiviles = TrabajosCivilesAsignados.listAll(TrabajosCivilesAsignados.class);
        populateTrabajosList(listSqliteTrabajosCiviles);
        setupRecyclerView();
    }

    /**
     * getString throws if any key is missing and turns non-string values such as numbers into
     * text. Both flags start false, and every row gets the same floor-type JSON from listTipoPiso.
     */
    private void saveTrabajoCiviles(JSONObject objeto) throws JSONException, JSONException {
        TrabajosCivilesAsignados trabajo =  new TrabajosCivilesAsignados(
                objeto.getString("regi_codigo"),
                objeto.getString("regi_trabajo"),
                objeto.getString("nro_orden"),
                objeto.getString("nro_orden2"),
                objeto.getString("proy_codigo"),
                objeto.getString("proy_alias"),
                objeto.getString("unid_nombre"),
                objeto.getString("tipo_obra"),
                objeto.getString("nombre"),
                objeto.getString("distrito"),
                objeto.getString("direccion"),
                objeto.getString("coordenada_x"),
                objeto.getString("coordenada_y"),
                objeto.getString("estado_ejecucion"),
                objeto.getString("tipo_pers_electrica"),
                objeto.getString("tipo_pers_civil"),
                objeto.getString("tipo_pers_desm_electrica"),
                objeto.getString("tipo_pers_desm_civil"),
                objeto.getString("req_repa_electrico"),
                objeto.getString("req_repa_civil"),
                objeto.getString("req_desm_electrico"),
                objeto.getString("req_desm_civil"),
                objeto.getString("estado_electrica"),
                objeto.getString("estado_civil"),
                objeto.getString("estado_desm_electrico"),
                objeto.getString("estado_desm_civil"),
                objeto.getString("pers_cod_electrica"),
                objeto.getString("pers_cod_civil"),
                objeto.getString("pers_cod_desm_electrico"),
                objeto.getString("pers_cod_desm_civil"),
                objeto.getString("user_electrica_asigna"),
                objeto.getString("user_electrica_fecha"),
                objeto.getString("user_civil_asigna"),
                objeto.getString("user_civil_fecha"),
                objeto.getString("user_desm_electrico_asigna"),
                objeto.getString("user_desm_electrico_fecha"),
                objeto.getString("user_desm_civil_asigna"),
                objeto.getString("user_desm_civil_fecha"),
                false,
                false,
                convertToJson(listTipoPiso)
        );
        trabajo.save();
    }

    /**
     * Appends without clearing, so callers clear trabajosList first. For example, calling it twice
     * with three rows and no clear gives six entries.
     */
    private void populateTrabajosList(List<TrabajosCivilesAsignados> list) {
        for (TrabajosCivilesAsignados trabajo : list) {
            trabajosList.add(new TrabajosCiviles(
                    trabajo.getRegi_codigo(),
                    trabajo.getRegi_trabajo(),
                    trabajo.getNro_orden(),
                    trabajo.getNro_orden2(),
                    trabajo.getProy_codigo(),
                    trabajo.getProy_alias(),
                    trabajo.getUnid_nombre(),
                    trabajo.getTipo_obra(),
                    trabajo.getNombre(),
                    trabajo.getDistrito(),
                    trabajo.getDireccion(),
                    trabajo.getCoordenada_x(),
                    trabajo.getCoordenada_y(),
                    trabajo.getEstado_ejecucion(),
                    trabajo.getTipo_pers_electrica(),
                    trabajo.getTipo_pers_civil(),
                    trabajo.getTipo_pers_desm_electrica(),
                    trabajo.getTipo_pers_desm_civil(),
                    trabajo.getReq_repa_electrico(),
                    trabajo.getReq_repa_civil(),
                    trabajo.getReq_desm_electrico(),
                    trabajo.getReq_desm_civil(),
                    trabajo.getEstado_electrica(),
                    trabajo.getEstado_civil(),
                    trabajo.getEstado_desm_electrico(),
                    trabajo.getEstado_desm_civil(),
                    trabajo.getPers_cod_electrica(),
                    trabajo.getPers_cod_civil(),
                    trabajo.getPers_cod_desm_electrico(),
                    trabajo.getPers_cod_desm_civil(),
                    trabajo.getUser_electrica_asigna(),
                    trabajo.getUser_electrica_fecha(),
                    trabajo.getUser_civil_asigna(),
                    trabajo.getUser_civil_fecha(),
                    trabajo.getUser_desm_electrico_asigna(),
                    trabajo.getUser_desm_electrico_fecha(),
                    trabajo.getUser_desm_civil_asigna(),
                    trabajo.getUser_desm_civil_fecha(),
                    trabajo.getSincronizado(),
                    trabajo.getError(),
                    trabajo.getListTipoPiso()
            ));
        }
    }

    /**
     * Each call builds a new adapter over the shared trabajosList and shows the map button with
     * its label. It changes neither the RecyclerView's visibility nor the no-works message.
     */
    private void setupRecyclerView() {
        TrabajosAsignadosAdapter adapter = new TrabajosAsignadosAdapter(
                mUsuario,
                trabajosList,
                getContext(),
                new TrabajosAsignadosAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(TrabajosCiviles trabajosCiviles) {
                                mActivity.getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.content,  DetalleTrabajoFragment.newInstance(trabajosCiviles))
                                        .addToBackStack(null)
                                        .commit();
                    }

                    @Override
                    public void onLocationItemClickListener(TrabajosCiviles trabajosCiviles) {
                        List<TrabajosCiviles> opcionesClases = new ArrayList<>();
                        opcionesClases.add(trabajosCiviles);
                        wsDetalleMap("PUNTO_RUTA_MAPS", opcionesClases);
                    }
                }
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        flGps.setVisibility(View.VISIBLE);
        GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
        txtMensajeSincronizado.setVisibility(View.GONE);
    }

    /**
     * startActivity returns before MapsActivity runs, so the catch only covers building or
     * starting the Intent; it then shows the coordinates warning.
     */
    private void wsDetalleMap(String opcionDetalle, List<TrabajosCiviles> opcionesClases) {
        try {
            Intent intent = new Intent(mActivity, MapsActivity.class);
            intent.putExtra("DATOS", (Serializable) opcionesClases);
            intent.putExtra("OPCION", "TRABAJOS_CIVILES");
            intent.putExtra("OPCION_DETALLE", opcionDetalle);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Las coordenadas no son correctas.")
                    .show();
        }
    }

    /**
     * Gson writes the list as a JSON array. A null list gives the text "null".
     */
    private String convertToJson(ArrayList<SimpleCombo> listaReferencial) {
        Gson gson = new Gson();
        return gson.toJson(listaReferencial);
    }
}
