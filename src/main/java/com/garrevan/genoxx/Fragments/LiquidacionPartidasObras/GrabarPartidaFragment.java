/*
 * A form screen that saves a quantity entry against one of three kinds of order: an ATC order, a
 * commercial job, or a regular works order. The menu string passed in picks the mode. The user
 * searches activities with a POST to the configured host and picks one from a dialog, which sets
 * cod_actividad and codDificultad. The date picker keeps the period month and year in step. The
 * save button checks the fields and posts them to a mode-specific endpoint. The code fields are
 * filled by listeners and read only by wsSavePartida. In ATC mode, type and class filter lists are
 * loaded when the view is built, and the chosen values narrow the activity search.
 */
package com.garrevan.genoxx.Fragments.LiquidacionPartidasObras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.TrabajosComerciales;
import com.garrevan.genoxx.models.Actividad;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrabarPartidaFragment extends BaseGeneric {
    /**
     * Argument keys. ARG_PARAM1 carries an Ordenes and ARG_PARAM2 an OrdenATC; no newInstance
     * overload sets both, so one of mOrden and mOrdenATC stays null after onCreate.
     */
    private static final String ARG_PARAM1 = "param1", ARG_PARAM2 = "param2", ARG_MENU = "ARG_MENU", ARG_TIPO = "ARG_TIPO"
            , ARG_TRABAJO_COMERCIAL = "ARG_TRABAJO_COMERCIAL";
    private Ordenes mOrden;
    private OrdenATC mOrdenATC;
    /**
     * mMenu picks the mode: "ListMaterialesATCFragment2" is the ATC flow, "TRABAJO_COMERCIAL" the
     * commercial-job flow, and any other value (including "") the regular order flow. mTipo is
     * null when built from an OrdenATC, and "ENERGIA" turns on the difficulty field.
     */
    private String mMenu = "", mTipo;

    MaterialButton btnGrabar;
    TextInputEditText txtFechaProduccion, txtAnnoPeriodo, txtBuscar, txtCantidad, txtObservacion, spDificultad;
    TextInputLayout tiBuscar, tiFechaProduccion, tiObservacion, tiTipo, tiClase, tlDificultad;
    AutoCompleteTextView spPeriodoProceso, spTipoRegistro, spExcluido, spTipo, spClase;
    LinearLayout llGroupATC;
    List<BackupRequest> backupRequests = new ArrayList<>();
    ArrayList<SimpleCombo> listPeriodo = new ArrayList<>();
    ArrayList<Actividad> listActividad = new ArrayList<>();
    ArrayList<SimpleCombo> listTipoReg = new ArrayList<>();
    ArrayList<SimpleCombo> listExcluido = new ArrayList<>();
    /**
     * Each code stays empty until the user picks a value; an empty cod_actividad blocks saving.
     */
    String cod_periodo = "", cod_actividad = "", cod_tipo_reg = "", cod_excluido = "";
    /**
     * True means the search field's end icon runs a search; false means an activity is chosen and
     * the icon clears it instead.
     */
    boolean isSeach = true;
    private TrabajosComerciales mTrabComerciales;
    private String codDificultad = "";
    ArrayList<SimpleCombo> listDificultades = new ArrayList<>();
    ArrayList<SimpleCombo> listTipoPartida = new ArrayList<>();
    ArrayList<SimpleCombo> listClasePartida = new ArrayList<>();
    private String select_tipo = "*", select_clase = "*";

    public GrabarPartidaFragment() {
        // Required empty public constructor
    }

    /**
     * Menu is set to "", so this instance runs the regular order flow.
     */
    public static GrabarPartidaFragment newInstance(Ordenes param1, String tipo) {
        GrabarPartidaFragment fragment = new GrabarPartidaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_MENU, "");
        args.putString(ARG_TIPO, tipo);
        fragment.setArguments(args);
        return fragment;
    }

    public static GrabarPartidaFragment newInstance(Ordenes param1, String tipo, String menu) {
        GrabarPartidaFragment fragment = new GrabarPartidaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_MENU, menu);
        args.putString(ARG_TIPO, tipo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for commercial jobs. The listener is stored on the instance itself, not in the Bundle,
     * so only this object carries it.
     */
    public static GrabarPartidaFragment newInstance(Ordenes param1, String tipo, String menu,
                                                    TrabajosComerciales tc, updateList listener) {
        GrabarPartidaFragment fragment = new GrabarPartidaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_MENU, menu);
        args.putString(ARG_TIPO, tipo);
        args.putSerializable(ARG_TRABAJO_COMERCIAL, tc);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No ARG_TIPO is stored here, so mTipo is null and the ENERGIA-only difficulty field stays
     * hidden in the ATC flow.
     */
    public static GrabarPartidaFragment newInstance(OrdenATC param2, String menu) {
        GrabarPartidaFragment fragment = new GrabarPartidaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM2, param2);
        args.putString(ARG_MENU, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrden = (Ordenes) getArguments().getSerializable(ARG_PARAM1);
            mOrdenATC = (OrdenATC) getArguments().getSerializable(ARG_PARAM2);
            mMenu = getArguments().getString(ARG_MENU);
            mTipo = getArguments().getString(ARG_TIPO);
            mTrabComerciales = (TrabajosComerciales) getArguments().getSerializable(ARG_TRABAJO_COMERCIAL);
            // An empty TrabajosComerciales replaces a missing one so that commercial-mode getters
            // are called on an object rather than on null.
            if (mTrabComerciales == null) mTrabComerciales = new TrabajosComerciales();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_grabar_partida, container, false);
        btnGrabar = rootView.findViewById(R.id.btnGrabar);
        txtFechaProduccion = rootView.findViewById(R.id.txtFechaProduccion);
        txtAnnoPeriodo = rootView.findViewById(R.id.txtAnnoPeriodo);
        txtBuscar = rootView.findViewById(R.id.txtBuscar);
        txtCantidad = rootView.findViewById(R.id.txtCantidad);
        txtObservacion = rootView.findViewById(R.id.txtObservacion);
        tiBuscar = rootView.findViewById(R.id.tiBuscar);
        spPeriodoProceso = rootView.findViewById(R.id.spPeriodoProceso);
        tiFechaProduccion = rootView.findViewById(R.id.tiFechaProduccion);
        tiObservacion = rootView.findViewById(R.id.tiObservacion);
        llGroupATC = rootView.findViewById(R.id.llGroupATC);
        spTipoRegistro = rootView.findViewById(R.id.spTipoRegistro);
        spExcluido = rootView.findViewById(R.id.spExcluido);
        tlDificultad = rootView.findViewById(R.id.tlDificultad);
        spDificultad = rootView.findViewById(R.id.spDificultad);
        tiTipo = rootView.findViewById(R.id.tiTipo);
        tiClase = rootView.findViewById(R.id.tiClase);
        spTipo = rootView.findViewById(R.id.spTipo);
        spClase = rootView.findViewById(R.id.spClase);

        // Search and observation text are forced to upper case and capped at 100 and 250
        // characters; the quantity also goes through DecimalDigitsInputFilter with the arguments
        // 12 and 3.
        txtBuscar.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(100)});
        txtObservacion.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(250)});
        txtCantidad.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new DecimalDigitsInputFilter(12,3)});

        // tiFechaProduccion, tiObservacion, lyt de ATC
        if (mMenu.equals("ListMaterialesATCFragment2")) {
            tiFechaProduccion.setVisibility(View.GONE);
            tiObservacion.setVisibility(View.GONE);
            llGroupATC.setVisibility(View.VISIBLE);
            tiTipo.setVisibility(View.VISIBLE);
            spTipo.setVisibility(View.VISIBLE);
            tiClase.setVisibility(View.VISIBLE);
            spClase.setVisibility(View.VISIBLE);
            llenarSpTipoRegistro();
            llenarSpExcluido();
            wsGetFiltroPartidas();
        }
        if (mTipo != null && mTipo.equals("ENERGIA")) {
            tlDificultad.setVisibility(View.VISIBLE);
        }

        final ArrayList<String> opciones = new ArrayList<>();
        opciones.add("");
        opciones.add("U");
        opciones.add("UD");
        opciones.add("R");
        opciones.add("RD");
        // Maps difficulty codes to labels; when an activity is picked, its code is looked up here
        // to fill spDificultad.
        listDificultades.add(new SimpleCombo("U", "U - URBANO"));
        listDificultades.add(new SimpleCombo("UD", "UD - URBANO CON DIFICULTAD"));
        listDificultades.add(new SimpleCombo("R", "R - RURAL"));
        listDificultades.add(new SimpleCombo("RD", "RD - RURAL CON DIFICULTAD"));


        // Must run before llenarSpPeriodo, which splits this field's text on "/" and reads the
        // month from part 1 and the year from part 2.
        fechaActual(txtFechaProduccion);
        llenarSpPeriodo();
        txtFechaProduccion.setOnClickListener(view -> {

            // The picker always opens on today, not on the date already in the field.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        // set day of month , month and year value in the edit text
                        monthOfYear += 1;
                        // The picker's month is zero-based. Picking March gives 2, which becomes 3
                        // and is padded to "03"; index 2 of listPeriodo is "03 - MARZO", so
                        // cod_periodo becomes "3".
                        String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        String month = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                        txtFechaProduccion.setText(day + "/" + month + "/" + year);
                        // Keeps the period dropdown, cod_periodo and the year field consistent
                        // with the chosen date; the save checks rely on the year being filled.
                        spPeriodoProceso.setText(spPeriodoProceso.getAdapter().getItem(monthOfYear-1).toString(), false);
                        cod_periodo = listPeriodo.get(monthOfYear-1).getCod_para();
                        txtAnnoPeriodo.setText(year + "");

                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
        // One icon does two jobs: it searches while no activity is chosen and clears the choice
        // once one is.
        tiBuscar.setEndIconOnClickListener(view -> {
            if (isSeach) wsGetActividades();
            else limpiarActividad();
            closeTecladoMovil();
        });

        // Position i indexes the same list the adapter wraps, so it resolves straight to the
        // chosen code.
        spTipoRegistro.setOnItemClickListener((adapterView, view, i, l) -> cod_tipo_reg = listTipoReg.get(i).getCod_para());
        spExcluido.setOnItemClickListener((adapterView, view, i, l) -> cod_excluido = listExcluido.get(i).getCod_para());

        // Checks run in this order: activity, then the mode-specific fields (type of record and
        // excluded in ATC mode, year otherwise), then quantity, then difficulty for ENERGIA. Each
        // failure shows a warning and returns before any request is sent.
        btnGrabar.setOnClickListener(view -> {
            if (cod_actividad.isEmpty()) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Seleccione una actividad!")
                        .show();
            } else {
                if (mMenu.equals("ListMaterialesATCFragment2")) {
                    if (spTipoRegistro.getText().toString().isEmpty()) {
                        new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Seleccione el tipo registro!")
                                .show();
                        return;
                    } else if (spExcluido.getText().toString().isEmpty()) {
                        new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Seleccione el excluido!")
                                .show();
                        return;
                    }
                } else if (txtAnnoPeriodo.getText().toString().isEmpty()) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Ingrese la fecha!")
                            .show();
                    return;
                }
                if (txtCantidad.getText().toString().isEmpty()) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Ingrese la cantidad!")
                            .show();
                    return;
                }
                // codDificultad is set only from the chosen activity, not typed by the user, so an
                // ENERGIA activity with an empty difficulty cannot be saved.
                if (mTipo != null && mTipo.equals("ENERGIA") && codDificultad.isEmpty()) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Seleccione la dificultad!")
                            .show();
                    return;
                }
                // Disabled to stop a second submit while the request is in flight; both response
                // handlers turn it back on.
                btnGrabar.setEnabled(false);
                wsSavePartida();
            }
        });

        spTipo.setOnItemClickListener((adapterView, view, i, l) -> select_tipo = listTipoPartida.get(i).getCod_para());
        spClase.setOnItemClickListener((adapterView, view, i, l) -> select_clase = listClasePartida.get(i).getCod_para());

        return rootView;
    }

    /**
     * Endpoint path chosen by wsSavePartida on each save, before the host is prefixed.
     */
    String url = "";

    private void wsGetFiltroPartidas() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("vgCodEmp", mUsuario.getCod_empresa());

        VolleyGeneric volleyGeneric = new VolleyGeneric(mActivity);
        volleyGeneric.volleyEndpoint(mParams, Conexion.ENDPOINT_GET_FILTRO_PARTIDAS_ATC, (object, dialog) -> {

            try {
                JSONObject jsonBody = new JSONObject(object);
                JSONArray jsonTipos = jsonBody.getJSONArray("tipos");
                JSONArray jsonClases = jsonBody.getJSONArray("clases");
                List<SimpleCombo> tipos = Helpers.convertJsonToList(jsonTipos.toString(), SimpleCombo.class);
                List<SimpleCombo> clases = Helpers.convertJsonToList(jsonClases.toString(), SimpleCombo.class);
                listTipoPartida.clear();
                listTipoPartida.add(new SimpleCombo("*", "(TODOS)"));
                listTipoPartida.addAll(tipos);
                listClasePartida.clear();
                listClasePartida.add(new SimpleCombo("*", "(TODOS)"));
                listClasePartida.addAll(clases);
                ArrayAdapter<SimpleCombo> adapterTipo = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, listTipoPartida);
                spTipo.setAdapter(adapterTipo);
                spTipo.setText("(TODOS)", false);
                ArrayAdapter<SimpleCombo> adapterClase = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, listClasePartida);
                spClase.setAdapter(adapterClase);
                spClase.setText("(TODOS)", false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Outside the try, so the loading dialog closes even when the response cannot be
            // parsed.
            dialog.dimmis();
        });
    }

    /**
     * Clearing first lets limpiar refill the list without duplicate entries.
     */
    private void llenarSpTipoRegistro() {
        listTipoReg.clear();
        listTipoReg.add(new SimpleCombo("INST", "INSTALADO"));
        listTipoReg.add(new SimpleCombo("RETI", "RETIRADO"));
        ArrayAdapter<SimpleCombo> adapterOrest = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, listTipoReg);
        spTipoRegistro.setAdapter(adapterOrest);
    }

    /**
     * Same refill pattern as llenarSpTipoRegistro, with fixed codes SI and NO.
     */
    private void llenarSpExcluido() {
        listExcluido.clear();
        listExcluido.add(new SimpleCombo("SI", "SI"));
        listExcluido.add(new SimpleCombo("NO", "NO"));
        ArrayAdapter<SimpleCombo> adapterOrest = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, listExcluido);
        spExcluido.setAdapter(adapterOrest);
    }

    /**
     * Builds and queues one form POST for the current mode and maps the server's plain-text reply
     * to a message. "1" is success, "4", "3" and "9" are specific warnings, and anything else is a
     * generic error.
     */
    private void wsSavePartida() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        // The host comes from the OptionHost record with id 1, which this code expects to exist.
        OptionHost op = OptionHost.findById(OptionHost.class, 1L);
        if (mMenu.equals("ListMaterialesATCFragment2")) {
            url = Conexion.ENDPOINT_SAVE_PARTIDA_ATC;
        } else if (mMenu.equals("TRABAJO_COMERCIAL")) {
            url = Conexion.ENDPOINT_GRABAR_PARTIDAS_TRABAJOS_COMERCIALES;
        } else {
            url = Conexion.ENDPOINT_SAVE_PARTIDAS_OBRAS;
            // Reached only outside the ATC and commercial modes, where newInstance always stored a
            // tipo.
            if (mTipo.equals("ENERGIA")) {
                url = Conexion.ENDPOINT_SAVE_PARTIDAS_OBRAS_ENERGIA;
            }
        }


        String mUrl = op.getHost() + url;

        // The keys are the form field names the server reads. The values are taken now, at click
        // time, not when Volley sends the request.
        Map<String, String> mParams = new HashMap<>();
        mParams.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        mParams.put("vgCodUse", mUsuario.getUsuario());
        // ATC saves send the order's number and project plus the type of record and excluded
        // codes, with no date or period.
        if (mMenu.equals("ListMaterialesATCFragment2")) {
            mParams.put("txtCodRegPartInd", mOrdenATC.getNro_ots());
            mParams.put("txtProyPartInd", mOrdenATC.getProy_codigo());
            mParams.put("cboBusTipoRegPart", cod_tipo_reg);
            mParams.put("txtCodActividad", cod_actividad);
            mParams.put("cboBusExcluidoPart", cod_excluido);
            mParams.put("txtCantidadPartInd", txtCantidad.getText().toString());
        } else if (mMenu.equals("TRABAJO_COMERCIAL")) {
            // The commercial and regular branches send the same keys and differ only in where the
            // record, project and unit codes come from.
            mParams.put("txtCodRegPartInd", mTrabComerciales.getRegi_codigo());
            mParams.put("txtFechaProdInd", txtFechaProduccion.getText().toString());
            mParams.put("cboMesProcesoInd", cod_periodo);
            mParams.put("txtAnoProcesoInd", txtAnnoPeriodo.getText().toString());
            mParams.put("cboBusTipoPart", mUsuario.getTipo());
            mParams.put("txtCodDestinatarioPart", mUsuario.getCod_auxiliar());
            mParams.put("txtCodActividad", cod_actividad);
            mParams.put("txtCantidadPartInd", txtCantidad.getText().toString());
            mParams.put("txtObservacionPartInd", txtObservacion.getText().toString());
            mParams.put("txtProyInd", mTrabComerciales.getProy_codigo());
            mParams.put("txtUniInd", mTrabComerciales.getGpro_codigo());
            mParams.put("spDificultad", codDificultad);
        } else {
            mParams.put("txtCodRegPartInd", mOrden.getCodRegistro());
            mParams.put("txtFechaProdInd", txtFechaProduccion.getText().toString());
            mParams.put("cboMesProcesoInd", cod_periodo);
            mParams.put("txtAnoProcesoInd", txtAnnoPeriodo.getText().toString());
            mParams.put("cboBusTipoPart", mUsuario.getTipo());
            mParams.put("txtCodDestinatarioPart", mUsuario.getCod_auxiliar());
            mParams.put("txtCodActividad", cod_actividad);
            mParams.put("txtCantidadPartInd", txtCantidad.getText().toString());
            mParams.put("txtObservacionPartInd", txtObservacion.getText().toString());
            mParams.put("txtProyInd", mOrden.getProyecto());
            mParams.put("txtUniInd", mOrden.getUnidad());
            mParams.put("spDificultad", codDificultad);
        }

        StringRequest request = new StringRequest(Request.Method.POST,
                mUrl, response -> {
            Log.e("resp", response);
            try {
                // On success, commercial mode closes the loader, goes back and asks the owner to
                // refresh. The other modes clear the form for the next entry but keep the date and
                // period.
                if (response.equals("1")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Exito!")
                            .setContentText("Registrado correctamente\nPuede registrar la siguiente partida")
                            .show();
                    if (mMenu.equals("TRABAJO_COMERCIAL")) {
                        dialogLoading.dimmis();
                        mActivity.onBackPressed();
                        if (listener != null) listener.updateList();
                    } else {
                        limpiar();
                    }
                } else if (response.equals("4")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Tu usuario no cuenta con código de trabajador.\nComunicarlo a sistemas.")
                            .show();
                } else if (response.equals("3")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("La cantidad ingresada excede el presupuesto")
                            .show();
                } else if (response.equals("9")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops!")
                            .setContentText("Periodo se encuentra cerrado\nIntente en otro periodo")
                            .show();
                } else {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops!")
                            .setContentText("Error al registrar")
                            .show();
                }
                // Runs after every recognised or unrecognised reply, including success, so the
                // button is usable again.
                btnGrabar.setEnabled(true);
                dialogLoading.dimmis();
            } catch (Exception em) {
                em.printStackTrace();
            }

            // Also reached when the try block throws, so the loader never stays open after a
            // reply.
            dialogLoading.dimmis();
        }, error -> {
            // Server errors log the status code and body, when present, and show a toast.
            // Connection errors are only logged. All paths close the loader and re-enable the
            // button.
            if (error instanceof ServerError) {
                NetworkResponse nResponse = error.networkResponse;
                if (nResponse != null) {
                    String statusCode = String.valueOf(nResponse.statusCode);
                    Log.e("error", "Status code: " + statusCode);
                    if (nResponse.data != null) {
                        String body = new String(nResponse.data);
                        Log.e("error", "Body: " + body);
                    }

                }

                Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();

            }

            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                dialogLoading.dimmis();
            }
            error.printStackTrace();
            dialogLoading.dimmis();

            btnGrabar.setEnabled(true);
        }) {

            // Volley calls this when building the body; it returns the map filled above, so edits
            // made after the click are not sent.
            @Override
            protected Map<String, String> getParams() {
                return mParams;
            }
        };

        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Resets the activity, quantity, observation and dropdowns, then refills the two fixed lists.
     * The date, period and year are kept for the next entry.
     */
    private void limpiar() {
        limpiarActividad();
        txtCantidad.setText("");
        txtObservacion.setText("");
        spTipoRegistro.setText("");
        spExcluido.setText("");
        spDificultad.setText("");
        llenarSpTipoRegistro();
        llenarSpExcluido();
    }

    /**
     * Returns the search field to editable search mode. It clears codDificultad along with
     * cod_actividad because the difficulty always comes from the chosen activity.
     */
    private void limpiarActividad() {
        txtBuscar.setText("");
        tiBuscar.setEndIconDrawable(R.drawable.ic_search);
        txtBuscar.setInputType(InputType.TYPE_CLASS_TEXT);
        isSeach = true;
        tiBuscar.setHint("Buscar Actividad");
        cod_actividad = "";
        codDificultad = "";
        spDificultad.setText("");
    }

    /**
     * Codes are "1" to "12" in month order, so a month's index is its number minus one. If the
     * date's middle part is "07", the position is 6, the label is "07 - JULIO", cod_periodo is
     * "7", and the year comes from the third part.
     */
    private void llenarSpPeriodo() {
        listPeriodo.add(new SimpleCombo("1", "01 - ENERO"));
        listPeriodo.add(new SimpleCombo("2", "02 - FEBRERO"));
        listPeriodo.add(new SimpleCombo("3", "03 - MARZO"));
        listPeriodo.add(new SimpleCombo("4", "04 - ABRIL"));
        listPeriodo.add(new SimpleCombo("5", "05 - MAYO"));
        listPeriodo.add(new SimpleCombo("6", "06 - JUNIO"));
        listPeriodo.add(new SimpleCombo("7", "07 - JULIO"));
        listPeriodo.add(new SimpleCombo("8", "08 - AGOSTO"));
        listPeriodo.add(new SimpleCombo("9", "09 - SEPTIEMBRE"));
        listPeriodo.add(new SimpleCombo("10", "10 - OCTUBRE"));
        listPeriodo.add(new SimpleCombo("11", "11 - NOVIEMBRE"));
        listPeriodo.add(new SimpleCombo("12", "12 - DICIEMBRE"));
        ArrayAdapter<SimpleCombo> adapterOrest = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, listPeriodo);
        spPeriodoProceso.setAdapter(adapterOrest);
        String[] fecha = txtFechaProduccion.getText().toString().split("/");
        // Throws if the date text does not have a numeric month between 1 and 12 as its second "/"
        // part.
        int posicion = Integer.parseInt(fecha[1]) - 1;
        spPeriodoProceso.setText(spPeriodoProceso.getAdapter().getItem(posicion).toString(), false);
        cod_periodo = listPeriodo.get(posicion).getCod_para();
        txtAnnoPeriodo.setText(fecha[2]);
    }

    /**
     * Shows the fetched activities in a single-choice dialog with a custom row layout. Choosing a
     * row stores the activity and locks the search field.
     */
    private void armarListaActividades() {

        // Rows reuse convertView and keep their looked-up child views in its tag through
        // ViewHolder, so findViewById runs only once per inflated row.
        ArrayAdapter<Actividad> orestAdapter = new ArrayAdapter<Actividad>(mActivity, R.layout.list_item_actividad, listActividad) {
            ViewHolder mViewHolder;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {

                    convertView = inflater.inflate(R.layout.list_item_actividad, null);
                    mViewHolder = new ViewHolder();


                    mViewHolder.tvCodigo = convertView.findViewById(R.id.tvCodigo);
                    mViewHolder.tvUM = convertView.findViewById(R.id.tvUM);
                    mViewHolder.tvNombre = convertView.findViewById(R.id.tvNombre);
                    mViewHolder.llCantidad = convertView.findViewById(R.id.llCantidad);
                    mViewHolder.tvCantidad = convertView.findViewById(R.id.tvCantidad);
                    mViewHolder.llCodigo2 = convertView.findViewById(R.id.llCodigo2);
                    mViewHolder.tvCodigo2 = convertView.findViewById(R.id.tvCodigo2);
                    mViewHolder.cardView = convertView.findViewById(R.id.cardView);

                    convertView.setTag(mViewHolder);
                } else {

                    mViewHolder = (ViewHolder) convertView.getTag();
                }

                mViewHolder.tvCodigo.setText(listActividad.get(position).getCod_para());
                mViewHolder.tvUM.setText(listActividad.get(position).getPart_medida());
                mViewHolder.tvNombre.setText(listActividad.get(position).getNom_para());
                // Only ENERGIA rows show quantity and the second code. Both colours are set
                // explicitly because recycled rows would otherwise keep the previous row's
                // background.
                if (mTipo != null && mTipo.equals("ENERGIA")) {
                    mViewHolder.llCantidad.setVisibility(View.VISIBLE);
                    mViewHolder.llCodigo2.setVisibility(View.VISIBLE);
                    mViewHolder.tvCantidad.setText(listActividad.get(position).getCan_trabajo());
                    mViewHolder.tvCodigo2.setText(listActividad.get(position).getPart_codigo2());
                    // A non-empty part_clase marks the row with the highlight colour; this call
                    // expects part_clase to be non-null.
                    if (!listActividad.get(position).getPart_clase().equals("")) {
                        mViewHolder.cardView.setBackgroundColor(Color.parseColor("#FFE599"));
                    } else {
                        mViewHolder.cardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
                return convertView;
            }

            class ViewHolder {
                TextView tvCodigo, tvUM, tvNombre, tvCantidad, tvCodigo2;
                LinearLayout llCantidad, llCodigo2;
                MaterialCardView cardView;
            }
        };
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);
        builderSingle.setTitle("Seleccione Actividad");
        builderSingle.setNegativeButton("Cancelar", (dialog, which) -> dialog.dismiss());
        // which is the tapped row's index in listActividad. The field shows "code - name" and
        // stops accepting typed input, and the icon switches to clear.
        builderSingle.setAdapter(orestAdapter, (dialog, which) -> {
            txtBuscar.setText(listActividad.get(which).getCod_para() + " - " + listActividad.get(which).getNom_para());
            tiBuscar.setEndIconDrawable(R.drawable.ic_clear);
            txtBuscar.setInputType(InputType.TYPE_NULL);
            isSeach = false;
            tiBuscar.setHint("Actividad Elegida");
            cod_actividad = listActividad.get(which).getCod_para();
            codDificultad = listActividad.get(which).getDificultad();
            // If no entry matches the activity's difficulty code, spDificultad is left as it was,
            // which is blank after a fresh view or a clear.
            for (SimpleCombo item : listDificultades) {
                if (item.getCod_para().equals(codDificultad)) {
                    spDificultad.setText(item.getNom_para());
                }
            }
        });
        builderSingle.create();
        // Skipped when the activity is finishing, since showing a dialog on a closing window
        // fails.
        if (!mActivity.isFinishing()) builderSingle.show();

    }

    /**
     * Searches activities for the current order with the typed text. The commercial mode uses its
     * own endpoint, while the ATC and regular modes share the general one. A non-empty "datos"
     * array opens the picker; an empty one shows a warning.
     */
    public void wsGetActividades() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        OptionHost op = OptionHost.findById(OptionHost.class, 1L);
        String baseUrl;
        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            baseUrl = Conexion.ENDPOINT_GET_ACTIVIDADES_PARTIDAS_TRABAJO_COMERCIAL;
        } else {
            baseUrl = Conexion.ENDPOINT_GET_ACTIVIDADES_PARTIDAS;
        }
        String mUrl = op.getHost() + baseUrl;
        StringRequest request = new StringRequest(Request.Method.POST,
                mUrl, response -> {
            Log.e("resp", response);
            try {
                JSONObject jsonBody = new JSONObject(response);
                JSONArray jsonArray = jsonBody.getJSONArray("datos");
                // Jackson builds an ArrayList for a List target, so the cast holds. The field is
                // replaced with a new list, and armarListaActividades binds its adapter to that
                // new list.
                listActividad = (ArrayList<Actividad>) new ObjectMapper().readValue(jsonArray.toString(),
                        new TypeReference<List<Actividad>>() {
                        });
                if (listActividad.size() > 0) armarListaActividades();
                else
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops!")
                            .setContentText("No se encontraron resultados")
                            .show();
                dialogLoading.dimmis();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            dialogLoading.dimmis();
        }, error -> {
            // Same error handling as the save request, plus a toast for lost connection; there is
            // no button to re-enable here.
            if (error instanceof ServerError) {
                NetworkResponse nResponse = error.networkResponse;
                if (nResponse != null) {
                    String statusCode = String.valueOf(nResponse.statusCode);
                    Log.e("error", "Status code: " + statusCode);
                    if (nResponse.data != null) {
                        String body = new String(nResponse.data);
                        Log.e("error", "Body: " + body);
                    }

                }

                Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }

            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(mActivity, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            error.printStackTrace();
            dialogLoading.dimmis();

        }) {

            @Override
            protected Map<String, String> getParams() {
                // Built when Volley sends the request, so it reads the search text and filters as
                // they are then. ATC sends the fixed type "ATC", the order's zone and the
                // type/class filters; the other modes send mTipo.
                Map<String, String> mParams = new HashMap<>();
                mParams.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                if (mMenu.equals("ListMaterialesATCFragment2")) {
                    mParams.put("txt_part_negocio2", mOrdenATC.getProy_codigo());
                    mParams.put("txtCodReg", mOrdenATC.getNro_ots());
                    mParams.put("txtTipo", "ATC");
                    mParams.put("txtZona", mOrdenATC.getDistrito());
                    mParams.put("txtTipoPartida", select_tipo);
                    mParams.put("txtClasePartida", select_clase);
                } else if (mMenu.equals("TRABAJO_COMERCIAL")) {
                    mParams.put("txt_part_negocio2", mTrabComerciales.getProy_codigo());
                    mParams.put("txtCodReg", mTrabComerciales.getRegi_codigo());
                    mParams.put("txtTipo", mTipo);
                } else {
                    mParams.put("txt_part_negocio2", mOrden.getProyecto());
                    mParams.put("txtCodReg", mOrden.getCodRegistro());
                    mParams.put("txtTipo", mTipo);
                }
                // An empty search field is sent as an empty string; the server decides what that
                // matches.
                mParams.put("txtBuscarTabla", txtBuscar.getText().toString());
                Log.e("params", mParams.toString());
                return mParams;
            }
        };

        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Set only by the commercial-job newInstance; null otherwise, which is why it is checked
     * before use.
     */
    updateList listener;

    /**
     * Callback run after a successful commercial-job save so the opening screen can reload its
     * list.
     */
    public interface updateList {
        void updateList();
    }
}
