/*
 * Android fragment that queries a company's work execution records from the server for a date
 * range plus one optional filter, and lists them in a RecyclerView. onCreateView binds the views,
 * seeds both date fields, fills the filter combo, and queues two requests: wsGetAtvidadesATC for
 * the activity combo and wsGetEjecuciones for the list. The search button reruns wsGetEjecuciones,
 * whose parameters read the current field text and the opcionSelect and actividadSelect fields
 * when Volley sends the request. The hour and minute fields are shared by the header time picker
 * and each row's end time editor.
 */
package com.garrevan.genoxx.Fragments.ConsultarEjecucionObras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.ComboActividadesConOrden;
import com.garrevan.genoxx.models.EjecucionATC;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment built on BaseGeneric; rootView, mActivity, mHost, mUsuario, fechaActual and
 * closeTecladoMovil are not declared here and are inherited.
 */
public class ConsultarEjecucionFragment extends BaseGeneric {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; stays null when the fragment is created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Reset to today's date on every click of a date field, so the date picker always opens on
     * today rather than on the field's current text.
     */
    int anio, mes, dia;
    /**
     * Shared by the header time picker and every row's end time picker; each picker opens at the
     * last time chosen in either one, starting at 00:00.
     */
    int hour, minute;
    TextInputEditText etFechaInicio, etFechaFinal, etBuscar;
    TextInputLayout itBuscar,itActividad,itHora;
    MaterialButton btnBuscar;
    LinearLayout llNoHayResultados,llBuscar;
    AutoCompleteTextView etOpcion;
    AutoCompleteTextView cboActividad;
    RecyclerView recyclerView;
    /**
     * Replaced by a freshly mapped list on each non-empty search response.
     */
    ArrayList<EjecucionATC> listEjecucionATC = new ArrayList<>();
    /**
     * Filter choices; each code is what opcionSelect receives and what the option listener
     * switches on.
     */
    ArrayList<SimpleCombo> listOpciones = new ArrayList<>();
    /**
     * Mapped from the "datos" array; only listActvidades2 backs the activity combo.
     */
    ArrayList<SimpleCombo> listActvidades = new ArrayList<>();
    /**
     * Backs cboActividad; its first entry is a placeholder with an empty code, so picking it
     * clears actividadSelect.
     */
    ArrayList<SimpleCombo> listActvidades2 = new ArrayList<>();
    ProgressBar progresBar;
    ConsultarEjecucionAdapter ejecucionAdapter;
    /**
     * Empty until an option is picked. It is sent unchanged as the chosen filter, and while it is
     * empty, focusing the search text redirects the user to etOpcion.
     */
    private String opcionSelect = "";
    /**
     * Sent with every search, even when the active filter is not ACTI, and keeps the last activity
     * picked until another is chosen.
     */
    private String actividadSelect = "";
    TextInputEditText etHora;

    public ConsultarEjecucionFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both parameters in the arguments Bundle so they survive re-creation and onCreate can
     * restore them.
     */
    public static ConsultarEjecucionFragment newInstance(String param1, String param2) {
        ConsultarEjecucionFragment fragment = new ConsultarEjecucionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_consultar_ejecucion, container, false);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.etFechaInicio = rootView.findViewById(R.id.etFechaInicio);
        this.etFechaFinal = rootView.findViewById(R.id.etFechaFinal);
        this.etOpcion = rootView.findViewById(R.id.etOpcion);
        this.etBuscar = rootView.findViewById(R.id.etBuscar);
        this.progresBar = rootView.findViewById(R.id.progresBar);
        this.btnBuscar = rootView.findViewById(R.id.btnBuscar);
        this.llNoHayResultados = rootView.findViewById(R.id.llNoHayResultados);
        this.llBuscar = rootView.findViewById(R.id.llBuscar);
        this.itBuscar = rootView.findViewById(R.id.itBuscar);
        this.cboActividad = rootView.findViewById(R.id.cboActividad);
        this.itActividad = rootView.findViewById(R.id.itActividad);
        this.etHora = rootView.findViewById(R.id.etHora);
        this.itHora = rootView.findViewById(R.id.itHora);
        /** Para el TIME PICKER **/
        etHora.setOnClickListener(v -> {
            // Writes the picked time into the shared fields and shows it as zero-padded 24-hour
            // text, e.g. 9 and 5 become "09:05". wsGetEjecuciones later converts the colon to a
            // dot.
            TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    hour = hourOfDay;
                    ConsultarEjecucionFragment.this.minute = minute;
                    etHora.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, ConsultarEjecucionFragment.this.minute));
                }
            };

            // Opens at the shared hour and minute in 24-hour mode, so it starts at whatever time
            // was picked last, here or in a row editor.
            TimePickerDialog time = new TimePickerDialog(mActivity, timeSetListener, hour, minute, true);
            time.setTitle("Seleccione la hora");
            time.show();
        });
        // Both date fields are seeded through fechaActual before the first wsGetEjecuciones call
        // at the end of this method, whose parameters read their text.
        fechaActual(etFechaInicio);
        etFechaInicio.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year, month, dayOfMonth) -> {
                // DatePickerDialog gives a zero-based month, hence the +1, and both parts are
                // zero-padded to two digits, e.g. day 7 and month index 2 give "07/03/" followed
                // by the year.
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                int mesNumero = month + 1;
                String mesTexto = mesNumero < 10 ? "0" + mesNumero : String.valueOf(mesNumero);
                etFechaInicio.setText(day + "/" + mesTexto + "/" + year);
            }, anio, mes, dia);
            datePickerDialog.show();
        });
        fechaActual(etFechaFinal);
        etFechaFinal.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);
            // Same dd/MM/yyyy handling as the start date, written into the end date field.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year, month, dayOfMonth) -> {
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                int mesNumero = month + 1;
                String mesTexto = mesNumero < 10 ? "0" + mesNumero : String.valueOf(mesNumero);
                etFechaFinal.setText(day + "/" + mesTexto + "/" + year);
            }, anio, mes, dia);
            datePickerDialog.show();
        });
        // The filter adapter must be attached before the item click listener below can resolve
        // positions against listOpciones.
        cargarCombo();
        btnBuscar.setOnClickListener(view -> {
            // Hides the keyboard, then reloads the list; getParams picks up whatever the fields
            // hold at send time.
            closeTecladoMovil();
            wsGetEjecuciones();
        });

        // Runs on both gaining and losing focus; while no option is chosen it moves focus back to
        // etOpcion and shows a toast.
        etBuscar.setOnFocusChangeListener((view, hasFocus) -> {
            if (opcionSelect.equals("")){
                etOpcion.requestFocus();
                Toast.makeText(getContext(), "Seleccione un Item!", Toast.LENGTH_SHORT).show();
            }
        });

        etOpcion.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes listOpciones directly, so the code comes from the list in the
            // order cargarCombo added it.
            opcionSelect = listOpciones.get(position).getCod_para();
            // Exactly one of the three inputs stays visible: ACTI shows the activity combo, HORA
            // shows the time field, and any other code shows the free text search. Hidden inputs
            // keep their values, and those values are still sent.
            if (opcionSelect.equals("ACTI")){
                itBuscar.setVisibility(View.GONE);
                itHora.setVisibility(View.GONE);
                itActividad.setVisibility(View.VISIBLE);
            }
            if (opcionSelect.equals("HORA")){
                itBuscar.setVisibility(View.GONE);
                itActividad.setVisibility(View.GONE);
                itHora.setVisibility(View.VISIBLE);
            }
            if (!opcionSelect.equals("HORA") && !opcionSelect.equals("ACTI")){
                itBuscar.setVisibility(View.VISIBLE);
                itActividad.setVisibility(View.GONE);
                itHora.setVisibility(View.GONE);
            }
        });

        cboActividad.setOnItemClickListener((parent, view, position, id) -> {
            // Reads the entry from the adapter rather than from listActvidades2, so the code
            // matches the item shown at that position.
            actividadSelect = ((SimpleCombo) parent.getItemAtPosition(position)).getCod_para();
        });
        // Both requests are queued together and run independently; the list request does not wait
        // for the activity combo.
        wsGetAtvidadesATC();
        wsGetEjecuciones();
        return rootView;
    }

    /**
     * Rebuilds the five filter choices from scratch; the ArrayAdapter renders each SimpleCombo
     * through its toString.
     */
    private void cargarCombo() {
        listOpciones.clear();
        listOpciones.add(new SimpleCombo("NRO1", "NRO ORDEN"));
        listOpciones.add(new SimpleCombo("NRO2", "NRO ORDEN2"));
        listOpciones.add(new SimpleCombo("ACTI", "ACTIVIDAD"));
        listOpciones.add(new SimpleCombo("HORA", "HORA"));
        listOpciones.add(new SimpleCombo("OBS", "COMENTARIO"));
        ArrayAdapter<SimpleCombo> arrayAdapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listOpciones);
        etOpcion.setAdapter(arrayAdapter);
    }

    private void wsGetAtvidadesATC() {
        // The loading dialog stays up until the success or error callback dismisses it; both paths
        // call dimmis.
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        // POST with no body, since this request does not override getParams.
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_ACTIVIDADES_OBRAS;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, response -> {
            Log.e("respATC", response);
            try {
                JSONObject jsonObject = new JSONObject(response);

                /* ARRAY DE SIMPLECOMBO*/
                JSONArray items = jsonObject.getJSONArray("datos");
                // getJSONArray throws when a key is missing; the catch then shows a snackbar, and
                // the dialog is still dismissed after the try block.
                JSONArray items2 = jsonObject.getJSONArray("datos2");

                ObjectMapper objectMapper = new ObjectMapper();
                // Jackson maps each JSON object onto a SimpleCombo; the cast relies on the list it
                // returns being an ArrayList.
                listActvidades = (ArrayList<SimpleCombo>) objectMapper.readValue(items.toString(), new TypeReference<List<SimpleCombo>>() {});
                // Its rows are converted into SimpleCombo entries in the field listActvidades2,
                // which the combo uses.
                ArrayList<ComboActividadesConOrden> actividadesConOrden = (ArrayList<ComboActividadesConOrden>) objectMapper.readValue(items2.toString(), new TypeReference<List<ComboActividadesConOrden>>() {});

                // Cleared and seeded with the placeholder first, so a size above 1 means the
                // server sent at least one activity.
                this.listActvidades2.clear();
                this.listActvidades2.add(new SimpleCombo("","[ SELECCIONE ]"));
                for (ComboActividadesConOrden actividad: actividadesConOrden){
                    this.listActvidades2.add(new SimpleCombo(actividad.getCont_parametro(),actividad.getCont_campo01()));
                }

                // With no activities a warning dialog is shown instead, and cboActividad keeps any
                // adapter it already had.
                if (this.listActvidades2.size() > 1) {
                    ArrayAdapter<SimpleCombo> arrayAdapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, this.listActvidades2);
                    cboActividad.setAdapter(arrayAdapter);
                }
                else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("Warning").setContentText("No hay actividades!").show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Snackbar.make(rootView, "ERROR AL CARGAR ACTIVIDADES", Snackbar.LENGTH_SHORT).show();
            }
            dialogLoading.dimmis();
        }, error -> {

            // Only server and no-connection errors get a snackbar; any other Volley error, such as
            // a timeout, is only printed.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR" ,Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView,"SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        });

        // The request goes on the queue returned by GenericUtil.colaSolicitudes for this activity.
        RequestQueue queue = GenericUtil.colaSolicitudes(mActivity);
        queue.add(stringRequest);
    }

    private void wsGetEjecuciones() {
        // Resets the view state before the request: spinner visible, the empty message and the
        // list hidden.
        progresBar.setVisibility(View.VISIBLE);
        llNoHayResultados.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Starts with an empty adapter, so an empty response attaches an empty list instead of the
        // previous results.
        ejecucionAdapter = new ConsultarEjecucionAdapter(new ArrayList<>());
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_LISTA_EJECUCION_OBRAS;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, response -> {
            Log.e("wsGetEjecuciones", response);
            try {
                JSONObject jsonObject = new JSONObject(response);

                JSONArray items = jsonObject.getJSONArray("datos");
                // A non-empty array is mapped into a new adapter and the list shown; an empty one
                // shows only the no-results panel.
                if (items.length() != 0){
                    ObjectMapper objectMapper = new ObjectMapper();
                    listEjecucionATC = (ArrayList<EjecucionATC>) objectMapper.readValue(items.toString(), new TypeReference<List<EjecucionATC>>() {});
                    ejecucionAdapter = new ConsultarEjecucionAdapter(listEjecucionATC);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoHayResultados.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // The layout manager and adapter are set again on every load, replacing the
                // previous adapter outright.
                ejecucionAdapter.notifyDataSetChanged();
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(ejecucionAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                Snackbar.make(rootView, "ERROR AL CARGAR EJECUCIONES", Snackbar.LENGTH_SHORT).show();
            }
            // The spinner is hidden after both a successful parse and a parse failure.
            progresBar.setVisibility(View.GONE);
        }, error -> {

            // Same error handling as the activity request: only server and connection errors get a
            // snackbar.
            if (error instanceof ServerError) {
                Snackbar.make(rootView, "SERVER ERROR" ,Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView,"SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            progresBar.setVisibility(View.GONE);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_FECHA_INICIO, etFechaInicio.getText().toString());
                params.put(Constantes.JSON_FECHA_FINAL, etFechaFinal.getText().toString());
                params.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                params.put(Constantes.JSON_CBO_ELEGIDO, opcionSelect);
                params.put(Constantes.JSON_ACTIVIDAD, actividadSelect);
                params.put(Constantes.JSON_BUSCAR, etBuscar.getText().toString());
                params.put(Constantes.JSON_HORA, etHora.getText().toString().replace(":","."));
                Log.e("paramEJE", params.toString());
                return params;
            }
        };

        RequestQueue queue = GenericUtil.colaSolicitudes(mActivity);
        queue.add(stringRequest);
    }

    /**
     * Inner class, so row handlers can reach the fragment's shared hour and minute, mActivity and
     * mUsuario.
     */
    private class ConsultarEjecucionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The list passed in, not a copy; setHora_fin below changes the same EjecucionATC objects
         * the fragment holds.
         */
        private ArrayList<EjecucionATC> mDataset;

        class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tvNroOrden,tvNroOrden2,tvFecha,tvHora,tvComentario,tvActividad,tvLblNroOrden,tvLblNroOrden2;
            public LinearLayout barraEstado;
            public ImageView btnEditar;
            public ViewHolder(View view) {
                super(view);
                tvNroOrden = view.findViewById(R.id.tvNroOrden);
                tvNroOrden2 = view.findViewById(R.id.tvNroOrden2);
                tvFecha = view.findViewById(R.id.tvFecha);
                tvHora = view.findViewById(R.id.tvHora);
                tvComentario = view.findViewById(R.id.tvComentario);
                tvActividad = view.findViewById(R.id.tvActividad);
                barraEstado = view.findViewById(R.id.barraEstado);
                tvLblNroOrden = view.findViewById(R.id.tvLblNroOrden);
                tvLblNroOrden2 = view.findViewById(R.id.tvLblNroOrden2);
                btnEditar = view.findViewById(R.id.btnEditar);
            }
        }

        public ConsultarEjecucionAdapter(ArrayList<EjecucionATC> mDataset) {
            this.mDataset = mDataset;
        }

        /**
         * Every row uses view type 0; onCreateViewHolder only builds a holder for that type and
         * returns null for any other.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            ViewHolder viewHolder;
            RecyclerView.ViewHolder vh = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            switch (viewType) {
                case 0:
                    view = inflater.inflate(R.layout.item_ejecucion_obras, parent, false);
                    viewHolder = new ViewHolder(view);
                    vh = viewHolder;
                    break;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Recycling is turned off, so each row keeps its own holder and the position captured
            // by the listeners below stays tied to that row.
            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case 0:
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.setIsRecyclable(false);
                    viewHolder.tvNroOrden.setText(mDataset.get(position).getNro_orden());
                    viewHolder.tvNroOrden2.setText(mDataset.get(position).getNro_orden2());
                    viewHolder.tvFecha.setText(mDataset.get(position).getFecha());

                    // Comments longer than 20 characters are cut and marked, e.g. a 25-character
                    // comment shows its first 20 characters plus "...". getObse_ejecutado must not
                    // be null.
                    if (mDataset.get(position).getObse_ejecutado().length() > 20){
                        viewHolder.tvComentario.setText(mDataset.get(position).getObse_ejecutado().substring(0, 20) + "...");
                    } else {
                        viewHolder.tvComentario.setText(mDataset.get(position).getObse_ejecutado());
                    }

                    viewHolder.tvActividad.setText(mDataset.get(position).getNom_actividad());
                    // The colour must be a string that Color.parseColor accepts, such as #RRGGBB;
                    // any other value throws IllegalArgumentException during binding.
                    viewHolder.barraEstado.setBackgroundColor(Color.parseColor(mDataset.get(position).getColor()));

                    // Rows with a registration code show both order numbers and the plain hour,
                    // and never offer end time editing. Rows without one show a start–end range
                    // and may offer it.
                    if (!mDataset.get(position).getCod_registro_obra().isEmpty()){
                        viewHolder.tvNroOrden.setVisibility(View.VISIBLE);
                        viewHolder.tvNroOrden2.setVisibility(View.VISIBLE);
                        viewHolder.tvLblNroOrden.setVisibility(View.VISIBLE);
                        viewHolder.tvLblNroOrden2.setVisibility(View.VISIBLE);
                        viewHolder.btnEditar.setVisibility(View.GONE);
                        viewHolder.tvHora.setText(mDataset.get(position).getHora());
                    } else {
                        viewHolder.tvNroOrden.setVisibility(View.GONE);
                        viewHolder.tvNroOrden2.setVisibility(View.GONE);
                        viewHolder.tvLblNroOrden.setVisibility(View.GONE);
                        viewHolder.tvLblNroOrden2.setVisibility(View.GONE);
                        //CONVIERTO LA HORA DE INICIO A EL FORMATO HORA y MINUTO
                        String[] horaInicio = mDataset.get(position).getHora_inicio().split("\\.");
                        String horaInicioFormateada = Helpers.formatearHoras(Integer.parseInt(horaInicio[0]),Integer.parseInt(horaInicio[1]));
                        //CONVIERTO LA HORA FIN A EL FORMATO HORA Y MINUTO
                        String[] horaFin = String.format("%.2f", Double.parseDouble(mDataset.get(position).getHora_fin())).replace(",",".").split("\\.");
                        String horaFinFormateada = Helpers.formatearHoras(Integer.parseInt(horaFin[0]), Integer.parseInt(horaFin[1]));
                        Log.e("hora_fin", horaFinFormateada);
                        //EVALUO SI LA HORA DE FIN ES DIFERENTE A 0 LA AGREGO A UNA VARIABLE QUE TENDRA LAS 2 HORAS SINO AGREGO SOLO LA HORA DE INICIO A ESA VARIABLE
                        String horasFinInicio;
                        // When the formatted end time compares equal to "0:00" or ":00", only the
                        // start time is shown; otherwise both are joined with " - ".
                        if (horaFinFormateada.equals("0:00") || horaFinFormateada.equals(":00")){
                            horasFinInicio = horaInicioFormateada;
                        } else {
                            horasFinInicio = horaInicioFormateada + " - " + horaFinFormateada;
                        }
                        viewHolder.tvHora.setText(horasFinInicio);

                        // The edit button appears only when the end time parses to 0 hours and 0
                        // minutes, meaning no end time has been recorded for the row.
                        if (Integer.parseInt(horaFin[0]) == 0 && Integer.parseInt(horaFin[1]) == 0){
                            viewHolder.btnEditar.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.btnEditar.setVisibility(View.GONE);
                        }
                    }

                    // The listener is attached to every row, but the button is only visible where
                    // an end time can still be set.
                    viewHolder.btnEditar.setOnClickListener(v -> {
                        /** Para el TIME PICKER **/
                        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                hour = hourOfDay;
                                ConsultarEjecucionFragment.this.minute = minute;
                                // Formats the picked end time with a dot, in the same hour.minutes
                                // notation the server uses for hora_inicio.
                                String horaFin = String.format(Locale.getDefault(), "%02d.%02d", hour, ConsultarEjecucionFragment.this.minute);
                                //SEPARAR LAS HORAS
                                String[] partHoraInicio = mDataset.get(position).getHora_inicio().split("\\.");
                                int horaInicio ,minutoInicio;
                                horaInicio = Integer.parseInt(partHoraInicio[0]);
                                minutoInicio = Integer.parseInt(partHoraInicio[1]);
                                String[] horaFin1 = horaFin.split("\\.");
                                int hourFin, MinutoFin;
                                hourFin = Integer.parseInt(horaFin1[0]);
                                MinutoFin = Integer.parseInt(horaFin1[1]);
                                // Rejects end times at or before the start time. E.g. start "8.30"
                                // with a pick of 08:30 is rejected, and 08:31 is accepted.
                                if (horaInicio > hourFin || (horaInicio == hourFin && minutoInicio >= MinutoFin)) {
                                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("Oops...").setContentText("La hora seleccionada es menor a la hora de inicio").show();
                                } else {
                                    //SI SE CUMPLE TODO RECIEN AHORA ACTUALIZO
                                    Map<String, String> params = new HashMap<>();
                                    // The update payload uses literal keys, not the Constantes
                                    // keys that the search request uses.
                                    params.put("vgCodEmp", mUsuario.getCod_empresa());
                                    params.put("txtCodigoPerfil", mUsuario.getCod_auxiliar());
                                    params.put("txtActividad", mDataset.get(position).getCod_actividad());
                                    params.put("txtHoraFin", horaFin);
                                    // VolleyGeneric calls back with the response text and its
                                    // dialog; only "1" counts as success, and the dialog is
                                    // dismissed either way.
                                    new VolleyGeneric(mActivity).volleyEndpoint(params, Conexion.ENDPOINT_UPDATE_ACTIVIDAD , (resultado, mDialog) -> {
                                        if (resultado.equals("1")) {
                                            new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                                                    .setTitleText("Exito!").setContentText("Actualizado correctamente").show();
                                            // Updates the row locally to the "HH.mm" value, e.g.
                                            // "08.31", which parses to 8.31 on rebind, so the row
                                            // shows a range and hides its edit button without a
                                            // reload.
                                            mDataset.get(position).setHora_fin(horaFin);
                                            notifyDataSetChanged(); // Notifica al RecyclerView sobre el cambio
                                        } else {
                                            new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                                                    .setTitleText("Error!").setContentText("Error al actualizar").show();
                                        }
                                        mDialog.dimmis();
                                    });
                                }
                            }
                        };

                        TimePickerDialog time = new TimePickerDialog(mActivity, timeSetListener, hour, minute, true);
                        time.setTitle("ACTUALIZAR LA HORA FIN");
                        time.show();
                    });

                    // Only registered rows open the detail: this fragment is hidden, the detail is
                    // added over R.id.content, and the back stack entry brings this fragment back.
                    if (!mDataset.get(position).getCod_registro_obra().isEmpty()){
                        viewHolder.itemView.setOnClickListener(v -> {
                            mActivity.getSupportFragmentManager().beginTransaction().hide(ConsultarEjecucionFragment.this)
                                    .add(R.id.content, DetalleConsultaFragment.newInstance(mDataset.get(position))).addToBackStack(null).commit();
                        });
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list this adapter was built with.
            return mDataset.size();
        }


    }
}
