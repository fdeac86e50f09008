/*
 * Lists a supervisor's inspections for the date in the activity-date field and opens the
 * inspection form for a chosen one. The top list shows inspections already done on that date, and
 * the bottom list shows assigned inspections with done-versus-required counts. When obligatory
 * inspections arrive as arguments, the bottom list shows them instead, and the date picker and
 * auto-generate button are hidden. onResume reloads both lists and the project, supervisor and
 * inspection-type combos through Volley; these are stored in fields that the dialog and the
 * adapters' click handlers read later. Every path into the form goes through
 * ENDPOINT_SAVE_AUTOGENERA_INSPECCION to get a ruc, then replaces R.id.content with
 * InspeccionesFragment, with this fragment as its listener.
 */
package com.garrevan.genoxx.Fragments.SSOMA;

import static com.garrevan.genoxx.Constants.Conexion.ENDPOINT_GET_INSPECCIONES_TIPO;
import static com.garrevan.genoxx.Constants.Conexion.ENDPOINT_GET_INSPECCION_ASIGNADAS;
import static com.garrevan.genoxx.Constants.Conexion.ENDPOINT_GET_INSPECCION_EJECUTADAS;
import static com.garrevan.genoxx.Constants.Conexion.ENDPOINT_GET_LINK_INSPECCION;
import static com.garrevan.genoxx.Constants.Conexion.ENDPOINT_GET_PROYECTOS_SSOMA;
import static com.garrevan.genoxx.Constants.Conexion.ENDPOINT_GET_SUPERVISORES_OPERATIVOS_INSPECCIONES;
import static com.garrevan.genoxx.Constants.Conexion.ENDPOINT_SAVE_AUTOGENERA_INSPECCION;
import static com.garrevan.genoxx.Constants.Conexion.SERVER_HOSTNAME;
import static com.garrevan.genoxx.Constants.Constantes.JSON_COD_EMPRESA;
import static com.garrevan.genoxx.Constants.Constantes.JSON_COD_SUPERVISOR;
import static com.garrevan.genoxx.Constants.Constantes.JSON_COD_USE;
import static com.garrevan.genoxx.Constants.Constantes.JSON_ESTADO;
import static com.garrevan.genoxx.Constants.Constantes.JSON_FECHA_ACTIVIDAD;
import static com.garrevan.genoxx.Constants.Constantes.JSON_NIVEL_ACCESO;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Descargos;
import com.garrevan.genoxx.models.InspeccioneAsignada;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.TipoInspeccion;

import java.text.ParseException;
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
 * Fragment that also acts as InspeccionesFragment's onSendListener, so the opened form can call
 * removeItemList back on this instance.
 */
public class ListarInspeccionesAsigFragment extends BaseLocationFragment implements InspeccionesFragment.onSendListener {


    /**
     * Argument key for the access level, which is read into mNivelAcceso and sent only by
     * wsGetTipoDeInspecciones.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument key for the serialized list of obligatory inspections; when that list is not empty,
     * the bottom list shows it instead of the server's assignments.
     */
    private static final String ARG_OBLIGATORIAS = "ARG_OBLIGATORIAS";

    /**
     * Access level taken from the arguments and posted as JSON_NIVEL_ACCESO when loading
     * inspection types.
     */
    private String mNivelAcceso;
    private InspeccionesAsignadasAdapter inspeccionesAsignadasAdapter;
    private InspeccionesAsignadasAdapter2 inspeccionesAsignadasAdapter2;
    private RecyclerView recyclerView, recyclerView2;
    private MaterialButton btnAutogenerar;
    /**
     * Starts empty so the default case loads assignments from the server; onCreate replaces it
     * when arguments are present, and adapter2 can later shrink it in place.
     */
    private ArrayList<InspeccioneAsignada> listObligatorias = new ArrayList<>();
    /**
     * Filled by wsGetSuperOperativos and passed as-is to every InspeccionesFragment this screen
     * opens.
     */
    private ArrayList<SimpleCombo> listSuperOperativos;
    /**
     * newLista backs the inspection dropdown in the auto-generate dialog, so its positions match
     * the ones the item listener receives; listProyectos is filled by wsGetProyectos.
     */
    private ArrayList<SimpleCombo> newLista = new ArrayList<>(), listProyectos;
    /**
     * listInspecciones (response key datos) and listTipoInspeccion (key datos2) are both filled by
     * wsGetTipoDeInspecciones and read by the dialog to build its dropdowns.
     */
    private ArrayList<SimpleCombo> listInspecciones = new ArrayList<>(), listTipoInspeccion = new ArrayList<>();
    /**
     * Raw executed rows from the last response, including PENDIENTE ones; the adapter only gets
     * the filtered copy.
     */
    private ArrayList<Descargos> listRecyclerView = new ArrayList<>();
    /**
     * Area combo from the executed-inspections response, forwarded to InspeccionesFragment.
     */
    private ArrayList<SimpleCombo> listComboAreas = new ArrayList<>();
    private ArrayList<InspeccioneAsignada> listRecyclerView2 = new ArrayList<>();
    private TextInputEditText txtFechaActividad;
    TextInputLayout tiFechaActividad;
    TextView txtSinInpeccioneEjecutadas, txtTitle, txtTitle2;
    /**
     * Code of the inspection picked in the dialog; it is cleared when the type changes and posted
     * as cboInspecciones.
     */
    String cod_inspeccion = "";

    public ListarInspeccionesAsigFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the access level and the obligatory list into the arguments Bundle; the list goes in
     * as Serializable, so it comes back through getSerializable in onCreate.
     */
    public static ListarInspeccionesAsigFragment newInstance(String param1, ArrayList<InspeccioneAsignada> listInspeccionesAsig) {
        ListarInspeccionesAsigFragment fragment = new ListarInspeccionesAsigFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_OBLIGATORIAS, listInspeccionesAsig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mNivelAcceso stays null and listObligatorias keeps its empty default.
        if (getArguments() != null) {
            mNivelAcceso = getArguments().getString(ARG_PARAM1);
            // Unchecked cast back to the ArrayList that newInstance stored.
            listObligatorias = (ArrayList<InspeccioneAsignada>) getArguments().getSerializable(ARG_OBLIGATORIAS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_listar_inspecciones_asig, container, false);
        txtFechaActividad = rootView.findViewById(R.id.txtFechaActividad);
        tiFechaActividad = rootView.findViewById(R.id.tiFechaActividad);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        btnAutogenerar = rootView.findViewById(R.id.btnAutogenerar);
        txtSinInpeccioneEjecutadas = rootView.findViewById(R.id.txtSinInpeccioneEjecutadas);
        recyclerView2 = rootView.findViewById(R.id.recyclerView2);
        txtTitle = rootView.findViewById(R.id.txtTitle);
        txtTitle2 = rootView.findViewById(R.id.txtTitle2);
        // fechaActual receives the date field here, before onResume's requests read its text as
        // JSON_FECHA_ACTIVIDAD.
        fechaActual(txtFechaActividad);

        // Tapping the date field opens a picker; choosing a date reloads both lists for that date.
        txtFechaActividad.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            // anio, mes and dia are refreshed on every tap, so the picker always opens on today
            // and not on the date last chosen.
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year, monthOfYear, dayOfMonth) -> {
                String diaFormateado = "", mesFormateado = "";
                // DatePickerDialog gives a zero-based month, so 1 is added; for example, day 5
                // with month index 2 becomes 05/03 followed by the year.
                monthOfYear += 1;
                diaFormateado = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                mesFormateado = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                txtFechaActividad.setText(diaFormateado + "/" + mesFormateado + "/" + year);
                // Both lists are refetched because each request posts the text that was just set
                // in the field.
                wsGetInspeccesionesEjecutadas();
                wsGetInspeccesionesAsigandas(listObligatorias);

            }, anio, mes, dia);
            datePickerDialog.show();
        });


        // Opens the dialog for auto-generating an inspection by type and name.
        btnAutogenerar.setOnClickListener(v -> {
            modalGenerarInspeccion();
        });

        return rootView;
    }

    /**
     * Builds a two-step picker: choosing a type fills the inspection dropdown from
     * listInspecciones, and choosing an inspection sets cod_inspeccion.
     */
    private void modalGenerarInspeccion() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_autogenerar_inspeccion, null);
        AutoCompleteTextView autocompleteTipo = view.findViewById(R.id.etTipo);
        AutoCompleteTextView autocompleteInspeccion = view.findViewById(R.id.etInspeccion);
        ArrayList<SimpleCombo> listTemporal = new ArrayList<>();
        // A leading entry made of two empty strings acts as the "no selection" first option of the
        // type dropdown.
        listTemporal.add(new SimpleCombo("", ""));
        listTemporal.addAll(listTipoInspeccion);
        ArrayAdapter<SimpleCombo> adapterPrueba = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listTemporal);

        autocompleteTipo.setAdapter(adapterPrueba);
        // Shows entry 0 without running the AutoCompleteTextView filter, so all types stay listed.
        autocompleteTipo.setText(autocompleteTipo.getAdapter().getItem(0).toString(), false);

        // On each type choice, the inspection field and cod_inspeccion are reset and newLista is
        // rebuilt, so a code from the previous type cannot carry over.
        autocompleteTipo.setOnItemClickListener((parent, view1, position, id) -> {
            autocompleteInspeccion.setText("");
            cod_inspeccion = "";
            newLista.clear();
            // newLista also gets a leading empty entry, so positions from the inspection dropdown
            // line up with newLista indexes.
            newLista.add(new SimpleCombo("", ""));
            for (SimpleCombo combo : listInspecciones) {
                // An empty type text keeps every inspection; otherwise only inspections whose
                // cod_grupo equals the type field's text are kept. For example, type text A keeps
                // only the entries whose cod_grupo is A.
                if (autocompleteTipo.getText().toString().equals(""))
                    newLista.add(new SimpleCombo(combo.getCod_para(), combo.getNom_para()));
                else if (combo.getCod_grupo().equals(autocompleteTipo.getText().toString()))
                    newLista.add(new SimpleCombo(combo.getCod_para(), combo.getNom_para()));
            }
            ArrayAdapter<SimpleCombo> adapter2 = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, newLista);
            autocompleteInspeccion.setAdapter(adapter2);
            // Shows the empty first entry, without filtering, as the initial choice of the new
            // inspection dropdown.
            autocompleteInspeccion.setText(autocompleteInspeccion.getAdapter().getItem(0).toString(), false);
        });

        autocompleteInspeccion.setOnItemClickListener((parent, view1, position, id) -> {
            // The position indexes newLista, because adapter2 was built on that same list.
            cod_inspeccion = newLista.get(position).getCod_para();
        });

        // Non-cancelable dialog; an AlertDialog button still closes it after its handler runs, so
        // a failed check only shows a toast and the dialog must be opened again.
        new MaterialAlertDialogBuilder(mActivity)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("Continuar", (dialog1, which) -> {
                    // Only the field texts are checked, not cod_inspeccion, which is what actually
                    // gets posted.
                    if (autocompleteTipo.getText().toString().isEmpty()) {
                        Toast.makeText(mActivity, "Seleccione el tipo primero", Toast.LENGTH_SHORT).show();
                    } else if (autocompleteInspeccion.getText().toString().isEmpty()) {
                        Toast.makeText(mActivity, "Seleccione la inspeccion antes", Toast.LENGTH_SHORT).show();
                    } else {
                        // The type is sent as the text the field shows, the same value used for
                        // the cod_grupo filter.
                        wsSaveAutoInspeccion(dialog1, autocompleteTipo.getText().toString());
                    }
                })
                .setNegativeButton("Cancelar", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Posts the chosen type and inspection with company and user codes; the server creates the
     * inspection, and the first element of datos describes it.
     */
    private void wsSaveAutoInspeccion(DialogInterface dialog, String tipo) {
        Map<String, String> parametros = new HashMap<>();
        parametros.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        parametros.put("cboInspecciones", cod_inspeccion);
        parametros.put("cboTipo", tipo);
        parametros.put("cod_usuario", mUsuario.getCod_auxiliar());
        parametros.put("vgCodUse", mUsuario.getUsuario());

        // VolleyGeneric hands back the response together with a loading handle, which is closed
        // with dimmis after parsing.
        new VolleyGeneric(mActivity).volleyEndpoint(parametros, ENDPOINT_SAVE_AUTOGENERA_INSPECCION, (resp, dialogInterface) -> {
            try {
                JSONObject jsonObject = new JSONObject(resp);
                JSONArray datos = jsonObject.getJSONArray("datos");
                // ruc is read before datos is used; a missing key throws JSONException, so no
                // navigation happens.
                String ruc = jsonObject.getString("ruc");
                JSONObject object = new JSONObject(datos.get(0).toString());
                ArrayList<TipoInspeccion> tiposInspeccion = new ArrayList<>();
                // The third and tenth TipoInspeccion arguments are left empty here, whereas the
                // executed-list adapter fills them with project code and date.
                tiposInspeccion.add(new TipoInspeccion(object.getString("cod_inspeccion"),
                        object.getString("nom_inspeccion"),
                        "",
                        object.getString("tipo_inspeccion"),
                        object.getString("firma_tecnico"),
                        object.getString("firma_supervisor"),
                        object.getString("inc_proyecto"),
                        object.getString("inc_trabajador"),
                        object.getString("trab_escaner"),
                        "",
                        object.getString("obliga_preguntas")));

                // Replaces the content container and adds the transaction to the back stack, so
                // going back returns here and onResume reloads everything.
                mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content,
                        InspeccionesFragment.newInstance(
                                tiposInspeccion,
                                listProyectos,
                                listSuperOperativos,
                                "", ListarInspeccionesAsigFragment.this,
                                listComboAreas,
                                ruc,
                                txtFechaActividad.getText().toString()
                        )).addToBackStack(null).commit();

            } catch (JSONException e) {
                // Parse failures are only logged; the loading handle is still closed below.
                e.printStackTrace();
            }
            // Runs whether or not parsing succeeded, so the loading indicator never stays up after
            // a response.
            dialogInterface.dimmis();
        });
    }

    /**
     * Loads the inspection catalogue (datos) and the type combo (datos2) for the company, access
     * level and user; the dialog reads both lists later.
     */
    private void wsGetTipoDeInspecciones() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String url = mHost.getHost() + ENDPOINT_GET_INSPECCIONES_TIPO;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {

            Log.e("reptaaaa", response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray datos = jsonObject.getJSONArray("datos");
                JSONArray datos2 = jsonObject.getJSONArray("datos2");
                ObjectMapper mapper = new ObjectMapper();

                // The cast relies on Jackson building an ArrayList for a List target type.
                listTipoInspeccion = (ArrayList<SimpleCombo>) mapper.readValue(datos2.toString(), new TypeReference<List<SimpleCombo>>() {
                });

                ArrayList<SimpleCombo> listTemporal = new ArrayList<>();
                listTemporal.add(new SimpleCombo("", "(TODOS)"));
                listTemporal.addAll(listTipoInspeccion);

                listInspecciones = (ArrayList<SimpleCombo>) mapper.readValue(datos.toString(), new TypeReference<List<SimpleCombo>>() {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called on success and also on parse failure; the error listener calls it as well, so
            // each request closes its own indicator.
            dialogLoading.dimmis();

        }, error -> {
            // Only server and no-connection errors get a snackbar; other Volley errors, such as
            // timeouts, are only logged.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                // Posts mNivelAcceso from the arguments; when no arguments were given it is null.
                params.put(JSON_NIVEL_ACCESO, mNivelAcceso);
                params.put(JSON_COD_USE, mUsuario.getUsuario());
                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    //TODO: PARA LISTAR INPECCIONES EJECUTADAS SEGUN EL DIA
    private void wsGetInspeccesionesEjecutadas() {
        // Posts company, supervisor (the user's cod_auxiliar) and the date text, so the list
        // follows whatever date the field shows.
        Map<String, String> parametros = new HashMap<>();
        parametros.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        parametros.put(JSON_COD_SUPERVISOR, mUsuario.getCod_auxiliar());
        parametros.put(JSON_FECHA_ACTIVIDAD, txtFechaActividad.getText().toString());
        // The adapter is reset to an empty one first, so a response with no executed rows still
        // has an adapter to set.
        inspeccionesAsignadasAdapter = new InspeccionesAsignadasAdapter(new ArrayList<>());
        new VolleyGeneric(mActivity).volleyEndpoint(parametros, ENDPOINT_GET_INSPECCION_EJECUTADAS, (resp, dialogLoading) -> {
            try {
                JSONObject jsonObject = new JSONObject(resp);
                JSONArray datos = jsonObject.getJSONArray("datos");
                JSONArray combo = jsonObject.getJSONArray("combo");
                ObjectMapper mapper = new ObjectMapper();
                // The area combo comes in the same response and is overwritten on every reload.
                listComboAreas = (ArrayList<SimpleCombo>) mapper.readValue(combo.toString(), new TypeReference<List<SimpleCombo>>() {
                });
                listRecyclerView = (ArrayList<Descargos>) mapper.readValue(datos.toString(), new TypeReference<List<Descargos>>() {
                });

                //Solo queremos las 'EJECUTADO' en el recyclerview
                ArrayList<Descargos> temporal = new ArrayList<>();
                for (Descargos value : listRecyclerView) {
                    if (!value.getEstado().equals("PENDIENTE")) {
                        // Each kept row is copied field by field into a new Descargos, so the
                        // adapter does not share objects with listRecyclerView.
                        temporal.add(new Descargos(
                                value.getEmpr_codigo(),
                                value.getTipo_inspeccion(),
                                value.getNom_inspeccion(),
                                value.getNumero_inspeccion(),
                                value.getTipo_registro(),
                                value.getFecha(),
                                value.getProy_alias(),
                                value.getEstado(),
                                value.getFirma_tecnico(),
                                value.getFirma_supervisor(),
                                value.getInc_proyecto(),
                                value.getInc_trabajador(),
                                value.getTrab_escaner(),
                                value.getProy_codigo(),
                                value.getCont_correlativo(),
                                value.getObliga_preguntas()
                        ));
                    }
                }
                // With no executed rows, the list and its title are hidden, and the empty adapter
                // from above is set.
                if (temporal.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    txtTitle.setVisibility(View.VISIBLE);
                    inspeccionesAsignadasAdapter = new InspeccionesAsignadasAdapter(temporal);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    txtTitle.setVisibility(View.GONE);
                }
                inspeccionesAsignadasAdapter.notifyDataSetChanged();
                // A new LinearLayoutManager and adapter are set on every reload instead of
                // updating the old adapter's data.
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(inspeccionesAsignadasAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        });
    }

    /**
     * Adapter for executed inspections; it has one view type, and each row opens the form or the
     * report link depending on its state.
     */
    private class InspeccionesAsignadasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<Descargos> mDataset;

        public InspeccionesAsignadasAdapter(ArrayList<Descargos> MyDataset) {
            this.mDataset = MyDataset;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view;

            // Only view type 0 exists, because getItemViewType always returns 0.
            switch (viewType) {
                case 0:
                    view = layoutInflater.inflate(R.layout.item_inspeccion_asignada, parent, false);
                    return new InspeccionesAsignadasAdapter.ViewHolder(view);
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Marks the holder non-recyclable, so RecyclerView does not reuse it for another
            // position; this is what makes the captured position in the click lambda refer to this
            // row.
            holder.setIsRecyclable(false);
            if (holder.getItemViewType() == 0) {
                InspeccionesAsignadasAdapter.ViewHolder vh = (InspeccionesAsignadasAdapter.ViewHolder) holder;
                vh.setIsRecyclable(false);
                vh.tvInspeccion.setText(mDataset.get(position).getNom_inspeccion());
                vh.tvNroInspeccion.setText(mDataset.get(position).getNumero_inspeccion());
                vh.tvEstado.setText(mDataset.get(position).getEstado());
                vh.tvTipoRegistro.setText(mDataset.get(position).getTipo_registro());
                vh.tvProyecto.setText(mDataset.get(position).getProy_alias());

                // The state strip is grey for PENDIENTE rows and green for every other state.
                if (mDataset.get(position).getEstado().equals("PENDIENTE")) {
                    vh.llEstado.setBackgroundColor(Color.parseColor("#c2c5bd"));
                } else {
                    vh.llEstado.setBackgroundColor(Color.parseColor("#1fca12"));
                }

                // Built at bind time from this row, using proy_codigo and fecha, and captured by
                // the click lambda below.
                ArrayList<TipoInspeccion> tiposInspeccion = new ArrayList<>();
                tiposInspeccion.add(new TipoInspeccion(
                        mDataset.get(position).getTipo_inspeccion(),
                        mDataset.get(position).getNom_inspeccion(),
                        mDataset.get(position).getProy_codigo(),//TODO: CODIGO PROYECTO 
                        mDataset.get(position).getTipo_registro(),
                        mDataset.get(position).getFirma_tecnico(),
                        mDataset.get(position).getFirma_supervisor(),
                        mDataset.get(position).getInc_proyecto(),
                        mDataset.get(position).getInc_trabajador(),
                        mDataset.get(position).getTrab_escaner(),
                        mDataset.get(position).getFecha(),
                        mDataset.get(position).getObliga_preguntas()));

                vh.itemView.setOnClickListener(v -> {
                    // PENDIENTE rows reopen the form with their cont_correlativo; any other state
                    // opens the report link instead.
                    if (mDataset.get(position).getEstado().equals("PENDIENTE")) {
                        Map<String, String> parametros = new HashMap<>();
                        // Only the company code is posted here; the response is read just for ruc,
                        // and datos is ignored.
                        parametros.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());

                        new VolleyGeneric(mActivity).volleyEndpoint(parametros, ENDPOINT_SAVE_AUTOGENERA_INSPECCION, (resp, dialogInterface) -> {
                            try {
                                JSONObject jsonObject = new JSONObject(resp);
                                String ruc = jsonObject.getString("ruc");

                                mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content,
                                        InspeccionesFragment.newInstance(
                                                tiposInspeccion,
                                                listProyectos,
                                                listSuperOperativos,
                                                mDataset.get(position).getCont_correlativo(),
                                                ListarInspeccionesAsigFragment.this,
                                                listComboAreas,
                                                ruc,
                                                txtFechaActividad.getText().toString()

                                        )).addToBackStack(null).commit();

                                // This is inside the try, so on a parse error the loading handle
                                // is not closed by this callback.
                                dialogInterface.dimmis();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                    } else wsGetLinkInspeccion(mDataset.get(position));

                });
            }
        }


        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        /**
         * Holds the five text fields and the state strip of item_inspeccion_asignada.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvInspeccion, tvNroInspeccion, tvTipoRegistro, tvProyecto, tvEstado;
            LinearLayout llEstado;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tvInspeccion = itemView.findViewById(R.id.tvInspeccion);
                this.tvNroInspeccion = itemView.findViewById(R.id.tvNroInspeccion);
                this.tvTipoRegistro = itemView.findViewById(R.id.tvTipoRegistro);
                this.tvProyecto = itemView.findViewById(R.id.tvProyecto);
                this.tvEstado = itemView.findViewById(R.id.tvEstado);
                this.llEstado = itemView.findViewById(R.id.llEstado);
            }
        }

    }

    /**
     * anio, mes and dia hold today's date, taken when the date field is tapped, to seed the
     * picker.
     */
    int anio;
    int mes;
    int dia;
    /**
     * Index of the last row tapped in the assigned list; removeItemList removes this index when
     * the form calls back.
     */
    int mPosition;


    @Override
    public void removeItemList() {
        // Con inspecciones obligatorias, quita la atendida y vuelve atrás cuando no quedan más
        if (listObligatorias.size() != 0) {
            // mPosition must already be set by a tap in adapter2; removeItem also shrinks
            // listObligatorias, because adapter2 holds that same list. For example, a list of 1
            // drops to 0 and the fragment navigates back.
            inspeccionesAsignadasAdapter2.removeItem(mPosition);
            if (inspeccionesAsignadasAdapter2.getItemCount() == 0)
                mActivity.onBackPressed();
        }
    }

    /**
     * An empty list means assignments come from the server for the chosen date; a non-empty list
     * is shown directly and the date and auto-generate controls are hidden.
     */
    private void wsGetInspeccesionesAsigandas(ArrayList<InspeccioneAsignada> list) {
        if (list.size() == 0) {
            DialogLoading dialogLoading = new DialogLoading(mActivity);
            dialogLoading.loading();
            // The empty adapter stays set if the response has no rows or fails to parse.
            inspeccionesAsignadasAdapter2 = new InspeccionesAsignadasAdapter2(new ArrayList<>());
            String url = mHost.getHost() + ENDPOINT_GET_INSPECCION_ASIGNADAS;
            StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
                Log.e("respPre", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray datos = jsonObject.getJSONArray("datos");
                    ObjectMapper mapper = new ObjectMapper();
                    listRecyclerView2 = (ArrayList<InspeccioneAsignada>) mapper.readValue(datos.toString(), new TypeReference<List<InspeccioneAsignada>>() {
                    });
                    // Rows are shown only when there are any; otherwise just the title is hidden.
                    if (listRecyclerView2.size() > 0) {
                        txtTitle2.setVisibility(View.VISIBLE);
                        inspeccionesAsignadasAdapter2 = new InspeccionesAsignadasAdapter2(listRecyclerView2);
                    } else {
                        txtTitle2.setVisibility(View.GONE);
                    }
                    inspeccionesAsignadasAdapter.notifyDataSetChanged();
                    recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerView2.setAdapter(inspeccionesAsignadasAdapter2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogLoading.dimmis();
            }, error -> {
                if (error instanceof ServerError) {
                    Log.e("error", error.toString());
                    Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                }
                if (error instanceof NoConnectionError) {
                    Log.e("error", "SIN CONEXION A INTERNET");
                    Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                }
                error.printStackTrace();
                dialogLoading.dimmis();
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                    params.put(JSON_COD_SUPERVISOR, mUsuario.getCod_auxiliar());
                    // The date text is read when Volley builds the request body, not when this
                    // method is called.
                    params.put(JSON_FECHA_ACTIVIDAD, txtFechaActividad.getText().toString());
                    return params;
                }
            };
            RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
            requestQueue.add(request);
        } else {
            // In obligatory mode, the date field and the auto-generate button are hidden, so only
            // the passed list can be worked on.
            btnAutogenerar.setVisibility(View.GONE);
            tiFechaActividad.setVisibility(View.GONE);
            inspeccionesAsignadasAdapter2 = new InspeccionesAsignadasAdapter2(new ArrayList<>());
            if (list.size() > 0) {
                txtTitle2.setVisibility(View.VISIBLE);
                // adapter2 wraps the caller's list itself, so removals in removeItem also empty
                // listObligatorias. Once it is empty, later calls take the server branch.
                inspeccionesAsignadasAdapter2 = new InspeccionesAsignadasAdapter2(list);
            }
            inspeccionesAsignadasAdapter.notifyDataSetChanged();
            recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView2.setAdapter(inspeccionesAsignadasAdapter2);
        }
    }


    /**
     * Adapter for assigned inspections; each row shows a date range and an executed/required
     * count, and opens the form while the count is below the target.
     */
    private class InspeccionesAsignadasAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<InspeccioneAsignada> mDataset;

        public InspeccionesAsignadasAdapter2(ArrayList<InspeccioneAsignada> MyDataset) {
            this.mDataset = MyDataset;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view;

            switch (viewType) {
                case 0:
                    view = layoutInflater.inflate(R.layout.item_cant_inspecciones_asignadas, parent, false);
                    return new InspeccionesAsignadasAdapter2.ViewHolder(view);
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Same non-recyclable pattern as the executed adapter, so the captured position stays
            // tied to this row.
            holder.setIsRecyclable(false);
            if (holder.getItemViewType() == 0) {
                InspeccionesAsignadasAdapter2.ViewHolder vh = (InspeccionesAsignadasAdapter2.ViewHolder) holder;
                vh.setIsRecyclable(false);

                // Dates come in as yyyy-MM-dd and are shown as dd/MM/yyyy inside parentheses, as a
                // from-to range.
                SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
                Date desde = null;
                Date hasta = null;
                try {
                    desde = formatoFecha.parse(mDataset.get(position).getFecha_desde());
                    hasta = formatoFecha.parse(mDataset.get(position).getFecha_hasta());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                vh.txtInspeccion.setText(mDataset.get(position).getNom_inspeccion());
                vh.txtRangoFecha.setText("( " + new SimpleDateFormat("dd/MM/yyyy").format(desde) + " - " + new SimpleDateFormat("dd/MM/yyyy").format(hasta) + " )");
                // The count is shown as executed/required, for example 2/3.
                vh.txtEjeCantidad.setText(mDataset.get(position).getCant_ejecutada() + "/" + mDataset.get(position).getCant_inspeccion());

                // Project code and date are left empty here, unlike the executed adapter, which
                // fills them from the row.
                ArrayList<TipoInspeccion> tiposInspeccion = new ArrayList<>();
                tiposInspeccion.add(new TipoInspeccion(mDataset.get(position).getTipo_inspeccion(),
                        mDataset.get(position).getNom_inspeccion(),
                        "",
                        mDataset.get(position).getTipo_registro(),
                        mDataset.get(position).getFirma_tecnico(),
                        mDataset.get(position).getFirma_supervisor(),
                        mDataset.get(position).getInc_proyecto(),
                        mDataset.get(position).getInc_trabajador(),
                        mDataset.get(position).getTrab_escaner(),
                        "",
                        mDataset.get(position).getObliga_preguntas()));

                vh.itemView.setOnClickListener(v -> {

                    // Recorded before the check, so removeItemList knows which row to drop when
                    // the form reports back.
                    mPosition = position;

                    // Counts are strings and are compared as integers; 2 of 3 opens the form,
                    // while 3 of 3 only shows a toast.
                    if (Integer.parseInt(mDataset.get(position).getCant_ejecutada()) < Integer.parseInt(mDataset.get(position).getCant_inspeccion())) {
                        Map<String, String> parametros = new HashMap<>();
                        parametros.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());

                        // As with pending rows, this call is used only to read ruc from the
                        // response.
                        new VolleyGeneric(mActivity).volleyEndpoint(parametros, ENDPOINT_SAVE_AUTOGENERA_INSPECCION, (resp, dialogInterface) -> {
                            try {
                                JSONObject jsonObject = new JSONObject(resp);
                                String ruc = jsonObject.getString("ruc");

                                mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content,
                                        InspeccionesFragment.newInstance(
                                                tiposInspeccion,
                                                listProyectos,
                                                listSuperOperativos,
                                                mDataset.get(position).getCodi_asignacion(),
                                                ListarInspeccionesAsigFragment.this,
                                                listComboAreas,
                                                ruc,
                                                txtFechaActividad.getText().toString()

                                        )).addToBackStack(null).commit();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialogInterface.dimmis();

                        });
                    } else {
                        Toast.makeText(mActivity, "Ya completaste  la cantidad de inspecciones asiganadas", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        /**
         * Removes from the backing list and refreshes the whole list; an index outside the list
         * throws IndexOutOfBoundsException.
         */
        public void removeItem(int position) {
            this.mDataset.remove(position);
            notifyDataSetChanged();
        }

        /**
         * Holds the name, count and date-range text fields of item_cant_inspecciones_asignadas.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView txtInspeccion, txtEjeCantidad, txtRangoFecha;

            public ViewHolder(View itemView) {
                super(itemView);
                this.txtInspeccion = itemView.findViewById(R.id.txtInspeccion);
                this.txtEjeCantidad = itemView.findViewById(R.id.txtEjeCantidad);
                this.txtRangoFecha = itemView.findViewById(R.id.txtRangoFecha);
            }
        }

    }

    /**
     * Posts the inspection's number, registration type and type, plus SERVER_HOSTNAME, and treats
     * the plain response body as a URL to open.
     */
    private void wsGetLinkInspeccion(Descargos item) {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String url = mHost.getHost() + ENDPOINT_GET_LINK_INSPECCION;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                Log.e("resp", response);
                // The whole response string is parsed as a URI; no JSON is expected from this
                // endpoint.
                Uri uri = Uri.parse(response);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Hands the URI to any app that handles ACTION_VIEW; a failure to start it is
                // caught and only logged.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("encodeEmpresa", mUsuario.getCod_empresa());
                params.put("encodeNroInpeccion", item.getNumero_inspeccion());
                params.put("encodeTipoRegistro", item.getTipo_registro());
                params.put("encodeTipoInspeccion", item.getTipo_inspeccion());
                params.put("vgPatchServer", SERVER_HOSTNAME);
                Log.e("params", params.toString());
                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Loads the company's projects with JSON_ESTADO set to "0" into listProyectos, which is
     * forwarded to InspeccionesFragment.
     */
    private void wsGetProyectos() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String url = mHost.getHost() + ENDPOINT_GET_PROYECTOS_SSOMA;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("respPre", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray datos = jsonObject.getJSONArray("datos");
                ObjectMapper mapper = new ObjectMapper();
                // On a parse failure, listProyectos keeps its previous value, which is null before
                // the first successful load.
                listProyectos = (ArrayList<SimpleCombo>) mapper.readValue(datos.toString(), new TypeReference<List<SimpleCombo>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(JSON_ESTADO, "0");
                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Loads the company's operative supervisors into listSuperOperativos, which is forwarded to
     * each InspeccionesFragment opened.
     */
    private void wsGetSuperOperativos() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        String url = mHost.getHost() + ENDPOINT_GET_SUPERVISORES_OPERATIVOS_INSPECCIONES;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {

            Log.e("supersOperativos", response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray datos = jsonObject.getJSONArray("datos");
                ObjectMapper mapper = new ObjectMapper();

                // Replaced on every successful resume, so InspeccionesFragment gets the most
                // recent list loaded.
                listSuperOperativos = (ArrayList<SimpleCombo>) mapper.readValue(datos.toString(), new TypeReference<List<SimpleCombo>>() {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogLoading.dimmis();

        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();

            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();

            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Runs every time the fragment resumes, including on return from InspeccionesFragment, so
     * lists and combos reflect what the form saved.
     */
    @Override
    public void onResume() {
        // The five requests are queued at once and complete in any order, each with its own
        // loading indicator.
        wsGetInspeccesionesEjecutadas();
        // Passes listObligatorias, which may have been emptied by removeItem, switching this call
        // to the server branch.
        wsGetInspeccesionesAsigandas(listObligatorias);
        wsGetProyectos();
        wsGetSuperOperativos();
        wsGetTipoDeInspecciones();
        super.onResume();
    }
}
