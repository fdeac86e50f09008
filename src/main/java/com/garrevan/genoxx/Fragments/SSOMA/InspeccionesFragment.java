/*
 * Collects the header of an inspection before its questions are answered: inspection type,
 * supervisor, activity date, project, work order, inspected workers, crew members and area, plus
 * extra dropdowns shown for one variant (type code G013 together with a fixed RUC). onCreate reads
 * the factory Bundle, and onCreateView binds views, toggles sections from the first inspection
 * type's flags and wires buttons to Volley POST requests. Those responses fill shared fields such
 * as cod_proyecto, tipo_proyecto, listTrabajadores and listTrabajadoresCuadrilla. Continuar
 * validates those fields, then wsGetPreguntasInspeccion downloads groups and questions, copies
 * each question per worker, and moveToDescripcion adds PreguntasInspeccionFragment while this one
 * stays hidden on the back stack. Worker rows can open FirmaActivity, and onActivityResult stores
 * the returned signature as Base64 in that row's Trabajador.
 */
package com.garrevan.genoxx.Fragments.SSOMA;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.FirmaActivity;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.GrupoInspeccion;
import com.garrevan.genoxx.models.Ordenes2;
import com.garrevan.genoxx.models.PreguntasInspecciones;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.TipoInspeccion;
import com.garrevan.genoxx.models.Trabajador;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives backSend through PreguntasInspeccionFragment's listener interface, and
 * moveToDescripcion passes this instance to that fragment. mActivity, mHost, mUsuario and rootView
 * are used here but are not declared in this class, so they are inherited through BaseGeneric.
 */
public class InspeccionesFragment extends BaseGeneric implements PreguntasInspeccionFragment.onSendListener {
    /**
     * Index into mTipoInspeccions of the chosen inspection type. mostrarInspeccionElegida sets it
     * to 0, and the questions request, its parameters and moveToDescripcion read it; the variant
     * checks in onCreateView, wsGetOrden, wsGetProyectos and Continuar read index 0 directly.
     */
    private int posisionTipoInspeccion;
    /**
     * Initial year, zero-based month and day for the date picker. They are refilled from Calendar
     * on every tap of the date field, so the picker opens on today rather than on the date already
     * shown in the field.
     */
    int anio, mes, dia;
    /**
     * Row index in adapterFirma's list whose signature is pending; set when a row's signature
     * button is tapped and read back in onActivityResult.
     */
    private int positionTrabajador;
    /**
     * Adapter of the list, workers or crew, that launched FirmaActivity. Two adapters can be on
     * screen at once, so the result handler needs this reference to know which list receives the
     * signature.
     */
    private TrabElegidosAdapter adapterFirma;
    /**
     * Bundle keys written by the newInstance overloads and read back in onCreate. ARG_CODMENU is
     * set only by the menu overload, and a non-null value switches onCreate and onCreateView into
     * menu mode.
     */
    private static final String ARG_CODMENU = "ARG_CODMENU";
    private static final String ARG_LISTINSPECCION = "ARG_LISTINSPECCION";
    private static final String ARG_PROYECTOS = "ARG_PROYECTOS";
    private static final String ARG_SUPEROPERATIVOS = "ARG_SUPEROPERATIVOS";
    private static final String ARG_CORRELATIVO = "ARG_CORRELATIVO";
    private static final String ARG_RUC = "ARG_RUC";
    private static final String ARG_AREAS = "ARG_AREAS";


    /**
     * When non-empty, the date passed under this key is sent to the questions screen instead of
     * the text of txtFechaActividad.
     */
    private static final String ARG_FECHA_ACTIVIDAD = "ARG_FECHA_ACTIVIDAD";

    /**
     * mRUC and mFechaActividada default to "" when the caller did not store them, so the equals
     * and isEmpty checks further down never see null.
     */
    private String mCodMenu, mCorrelativo, mFechaActividada, mRUC;
    /**
     * Inspection types handed in by the caller; it must hold at least one entry because
     * onCreateView reads get(0) without a size check.
     */
    private ArrayList<TipoInspeccion> mTipoInspeccions;
    /**
     * Combo sources for projects, supervisors and areas. In menu mode onCreate replaces them with
     * new empty lists, wsGetCombosMenu later adds supervisors and projects, and the areas list
     * stays empty.
     */
    private ArrayList<SimpleCombo> mListProyectos, mListSuperOperativos, mListComboAreas;
    /**
     * Question groups mapped from the "datos" array of the questions response; passed unchanged to
     * the next screen.
     */
    private ArrayList<GrupoInspeccion> mGrupoInspeccionArrayList = new ArrayList<>();
    /**
     * Raw questions from the "datos2" array, before they are copied per worker.
     */
    private ArrayList<PreguntasInspecciones> mPreguntasInspeccionesArrayList = new ArrayList<>();
    /**
     * Per-worker copies of the questions that are handed to PreguntasInspeccionFragment; cleared
     * and rebuilt on every questions request.
     */
    private ArrayList<PreguntasInspecciones> listaPreguntasInspecciones = new ArrayList<>();

    /**
     * Project code and type from the project picker, where "" means no project chosen.
     * tipo_proyecto comes from the picked entry's cod_grupo and must be set before an order search
     * is allowed.
     */
    private String cod_proyecto = "", tipo_proyecto = "";
    /**
     * Set by mostrarInspeccionElegida from the type's inc_trabajador and inc_proyecto flags. They
     * decide whether a project is required before worker searches and scans, and whether Continuar
     * demands a project and at least one worker.
     */
    private boolean isllTrabajor = false, isllProyecto = false;
    /**
     * Number of the chosen work order, "" when none; set by the order dialog and cleared by
     * closing the order card or by picking another project.
     */
    private String mNroOrdenSeleccionada = "";
    /**
     * Result of the last order search; the order dialog's rows and its click handler both index
     * into it by position.
     */
    private ArrayList<Ordenes2> listOrdenes;
    /**
     * Workers added to the inspection. Codes are unique within the list because both add paths
     * compare getCodigo before adding, and its size decides how questions are expanded.
     */
    private ArrayList<Trabajador> listTrabajadores = new ArrayList<>();
    /**
     * Crew members, kept with the same duplicate rule as listTrabajadores but shown in
     * recyclerView2 and not used to expand questions.
     */
    private ArrayList<Trabajador> listTrabajadoresCuadrilla = new ArrayList<>();
    /**
     * Supervisor code, set only when an entry is picked from the dropdown. Text typed without a
     * pick leaves this value unchanged while still passing the non-empty check in Continuar.
     */
    private String cod_super_operativo = "";

    /**
     * Most recently built worker or crew adapter; each add replaces it with a new adapter wrapping
     * the list that was just changed.
     */
    private TrabElegidosAdapter trabElegidosAdapter;
    /**
     * listTrabajador is the last worker search result and is shared by the worker and crew
     * searches, so a picker dialog reads whatever the latest response stored.
     * mListSuperOperativosClos is the supervisor list with a leading NO APLICA entry, and
     * listParamsSiNo feeds the stop-work dropdown.
     */
    private ArrayList<SimpleCombo> listTrabajador, mListSuperOperativosClos = new ArrayList<>(), listParamsInspeccionClos = new ArrayList<>(), listParamsInspeccionTipoDeHallazgo = new ArrayList<>(), listParamsSiNo = new ArrayList<>();

    private MaterialCardView cardPrevencion, llTrabajador, cardOrdenElegida;
    private ImageButton btnBuscarProyecto, btnBuscarTrabajador, btnBuscarTrabajadorCuadrilla;
    private MaterialButton btnContinuar;
    private RecyclerView recyclerView, recyclerView2;
    private TextInputEditText txtSearchInspeccion, txtFechaActividad, txtSearchProyecto, txtSearchObra, txtSearchTrabajador, txtSearchTrabajadorCuadrilla;
    private AutoCompleteTextView txtSupervisorOperativo, txtJefeCuadrilla, txtAliadoSeguridad1, txtAliadoSeguridad2;

    private LinearLayout llProyecto, llObra, llAccionBusquedaObra, llDatosClosPersonal, llDatosClos, llAreas;
    private ImageButton btnBuscarObra, btnLimpiarProyecto, btnLimpiarTrabajador, btnCloseOrdenElegida, btnScannearTrabajador, btnScannearTrabajadorCuadrilla, btnLimpiarObra;
    private TextView lblDatosClos;
    /**
     * Scanner launchers for the worker and crew fields. They are registered in onCreateView after
     * the scan buttons' listeners are set, which works because those lambdas read the fields only
     * when tapped; registerForActivityResult has to be called before the fragment is started, and
     * onCreateView runs early enough.
     */
    ActivityResultLauncher<ScanOptions> barcodeLauncher, barcodeLauncher2;
    TextView tvCliente, tvRutCliente, tvDireccion, tvFechaliqui, tvAgencia, tvComuna, tvNroOrden;
    private AutoCompleteTextView spArea, spStopWork;
    private TextInputEditText etActividadesSupervisadas;
    /**
     * Codes picked in the variant's dropdowns. stop_work, jefe_cuadrilla and the two aliado fields
     * change only through setOnItemClickListener and reach the next screen through the datos map
     * in moveToDescripcion.
     */
    private String actividades_supervisadas = "", origen_hallazgo = "", origen_interno_externo = "", sub_codigo = "", aspecto_incumplimiento = "", stop_work = "",
            medio_reporte = "", requiere_analisis_raiz = "", jefe_cuadrilla = "", aliado_seguridad1 = "", aliado_seguridad2 = "";


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; data
     * arrives through the newInstance factories instead.
     */
    public InspeccionesFragment() {
    }


    /**
     * Menu entry point that stores only the menu code and the types. The listener stays null, so
     * backSend does nothing, and onCreate creates the project, supervisor and area lists empty.
     */
    public static InspeccionesFragment newInstance(String codMenu, ArrayList<TipoInspeccion> listInspeccion) {
        InspeccionesFragment fragment = new InspeccionesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODMENU, codMenu);
        args.putSerializable(ARG_LISTINSPECCION, listInspeccion);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point without RUC or activity date: mRUC becomes "", so the variant sections stay
     * hidden, and the date chosen in the form is used. The listener is assigned on the instance,
     * not stored in the Bundle.
     */
    public static InspeccionesFragment newInstance(ArrayList<TipoInspeccion> listInspeccion, ArrayList<SimpleCombo> listProyectos, ArrayList<SimpleCombo> superOperativos, String correlativo, onSendListener listener, ArrayList<SimpleCombo> listComboAreas) {
        InspeccionesFragment fragment = new InspeccionesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LISTINSPECCION, listInspeccion);
        args.putSerializable(ARG_PROYECTOS, listProyectos);
        args.putSerializable(ARG_AREAS, listComboAreas);
        args.putSerializable(ARG_SUPEROPERATIVOS, superOperativos);
        args.putSerializable(ARG_CORRELATIVO, correlativo);
        fragment.listener = listener;

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full entry point. It adds the RUC, which together with type code G013 turns on the variant
     * sections, and a fixed activity date that overrides the form's date field.
     */
    public static InspeccionesFragment newInstance(ArrayList<TipoInspeccion> listInspeccion, ArrayList<SimpleCombo> listProyectos, ArrayList<SimpleCombo> superOperativos, String correlativo, onSendListener listener, ArrayList<SimpleCombo> listComboAreas, String ruc, String fechaActividad) {
        InspeccionesFragment fragment = new InspeccionesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LISTINSPECCION, listInspeccion);
        args.putSerializable(ARG_PROYECTOS, listProyectos);
        args.putSerializable(ARG_AREAS, listComboAreas);
        args.putSerializable(ARG_SUPEROPERATIVOS, superOperativos);
        args.putSerializable(ARG_CORRELATIVO, correlativo);
        args.putSerializable(ARG_RUC, ruc);
        args.putSerializable(ARG_FECHA_ACTIVIDAD, fechaActividad);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    public static final String MENU_INSPECCION_PREVENCION = "InspeccionesFragment1";
    /**
     * Caller to notify when backSend arrives; null when the form was opened through the menu
     * factory.
     */
    onSendListener listener;

    @Override
    public void backSend() {
        // Opened from the menu there is no list to go back to: the questions screen closes itself.
        if (listener != null) {
            // Tells the caller to drop its item before this screen pops itself through the
            // activity's back handling.
            listener.removeItemList();
            mActivity.onBackPressed();
        }
    }

    /**
     * Callback implemented by the screen that opened this form through one of the non-menu
     * factories.
     */
    public interface onSendListener {
        void removeItemList();
    }

    /**
     * Reads the factory arguments. The getSerializable casts are unchecked, and a key a factory
     * did not store yields null, which is why menu mode replaces the three lists before they are
     * iterated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCodMenu = getArguments().getString(ARG_CODMENU);
            mTipoInspeccions = (ArrayList<TipoInspeccion>) getArguments().getSerializable(ARG_LISTINSPECCION);
            mListProyectos = (ArrayList<SimpleCombo>) getArguments().getSerializable(ARG_PROYECTOS);
            mListComboAreas = (ArrayList<SimpleCombo>) getArguments().getSerializable(ARG_AREAS);
            mListSuperOperativos = (ArrayList<SimpleCombo>) getArguments().getSerializable(ARG_SUPEROPERATIVOS);
            mCorrelativo = getArguments().getString(ARG_CORRELATIVO);
            // The two-argument getString returns "" instead of null when a factory did not store
            // the key.
            mRUC = getArguments().getString(ARG_RUC, "");
            mFechaActividada = getArguments().getString(ARG_FECHA_ACTIVIDAD, "");
            // Opened from the menu (newInstance(codMenu, tipos)) no lists come along: they start empty and
            // wsGetCombosMenu fills the supervisors and projects.
            if (mCodMenu != null) {
                mListProyectos = new ArrayList<>();
                mListSuperOperativos = new ArrayList<>();
                mListComboAreas = new ArrayList<>();
            }
        }

    }

    /**
     * Binds views, shows either the variant sections or the area combo, fills combos, wires every
     * listener and applies the first type's flags. mostrarInspeccionElegida must run after all
     * findViewById calls because it toggles those views and fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Infla la vista del fragmento
        rootView = inflater.inflate(R.layout.fragment_inspecciones, container, false);

        // Inicializar las vistas
        btnBuscarTrabajador = rootView.findViewById(R.id.btnBuscarTrabajador);
        btnBuscarTrabajadorCuadrilla = rootView.findViewById(R.id.btnBuscarTrabajadorCuadrilla);
        txtSearchInspeccion = rootView.findViewById(R.id.txtSearchInspeccion);
        llTrabajador = rootView.findViewById(R.id.llTrabajador);
        cardPrevencion = rootView.findViewById(R.id.cardPrevencion);
        txtFechaActividad = rootView.findViewById(R.id.txtFechaActividad);
        btnContinuar = rootView.findViewById(R.id.btnContinuar);
        llProyecto = rootView.findViewById(R.id.llProyecto);
        spArea = rootView.findViewById(R.id.spArea);
        btnBuscarProyecto = rootView.findViewById(R.id.btnBuscarProyecto);
        txtSearchTrabajador = rootView.findViewById(R.id.txtSearchTrabajador);
        txtSearchTrabajadorCuadrilla = rootView.findViewById(R.id.txtSearchTrabajadorCuadrilla);
        txtSearchProyecto = rootView.findViewById(R.id.txtSearchProyecto);
        btnLimpiarTrabajador = rootView.findViewById(R.id.btnLimpiarTrabajador);
        btnLimpiarProyecto = rootView.findViewById(R.id.btnLimpiarProyecto);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView2 = rootView.findViewById(R.id.recyclerView2);
        txtSupervisorOperativo = rootView.findViewById(R.id.txtSupervisorOperativo);
        btnBuscarObra = rootView.findViewById(R.id.btnBuscarObra);
        btnLimpiarObra = rootView.findViewById(R.id.btnLimpiarObra);
        txtSearchObra = rootView.findViewById(R.id.txtSearchObra);
        llObra = rootView.findViewById(R.id.llObra);
        llAccionBusquedaObra = rootView.findViewById(R.id.llAccionBusquedaObra);
        btnCloseOrdenElegida = rootView.findViewById(R.id.btnCloseOrdenElegida);
        cardOrdenElegida = rootView.findViewById(R.id.cardOrdenElegida);
        tvCliente = rootView.findViewById(R.id.tvCliente);
        tvRutCliente = rootView.findViewById(R.id.tvRutCliente);
        tvDireccion = rootView.findViewById(R.id.tvDireccion);
        tvFechaliqui = rootView.findViewById(R.id.tvFechaliqui);
        tvAgencia = rootView.findViewById(R.id.tvAgencia);
        tvComuna = rootView.findViewById(R.id.tvComuna);
        tvNroOrden = rootView.findViewById(R.id.tvNroOrden);

        btnScannearTrabajador = rootView.findViewById(R.id.btnScannearTrabajador);
        btnScannearTrabajadorCuadrilla = rootView.findViewById(R.id.btnScannearTrabajadorCuadrilla);
        llDatosClosPersonal = rootView.findViewById(R.id.llDatosClosPersonal);
        llDatosClos = rootView.findViewById(R.id.llDatosClos);
        lblDatosClos = rootView.findViewById(R.id.lblDatosClos);
        llAreas = rootView.findViewById(R.id.llAreas);

        txtJefeCuadrilla = rootView.findViewById(R.id.txtJefeCuadrilla);
        txtAliadoSeguridad1 = rootView.findViewById(R.id.txtAliadoSeguridad1);
        txtAliadoSeguridad2 = rootView.findViewById(R.id.txtAliadoSeguridad2);

        etActividadesSupervisadas = rootView.findViewById(R.id.etActividadesSupervisadas);
        spStopWork = rootView.findViewById(R.id.spStopWork);

        // Empty placeholder; the real adapters are built when the first worker or crew member is
        // added.
        trabElegidosAdapter = new TrabElegidosAdapter(new ArrayList<>());

        /*validar si es una inspeccion CLOS G013*/
        if (mTipoInspeccions.get(0).getCod_inspeccion().equals("G013") && mRUC.equals("20492518311")) {
            // Starts the parameter request whose response configures the variant dropdowns. The
            // sections below are shown immediately, before that response returns.
            wsGetParametrosInspeccionClos();
            llDatosClosPersonal.setVisibility(View.VISIBLE);
            llDatosClos.setVisibility(View.VISIBLE);
            lblDatosClos.setVisibility(View.VISIBLE);
            llAreas.setVisibility(View.GONE);
            // Only the order search button row is hidden here; llObra itself is still toggled by
            // mostrarInspeccionElegida and by the project picker.
            llAccionBusquedaObra.setVisibility(View.GONE);

        } else {

            llDatosClosPersonal.setVisibility(View.GONE);
            llDatosClos.setVisibility(View.GONE);
            lblDatosClos.setVisibility(View.GONE);
            llAreas.setVisibility(View.VISIBLE);
        }


        // Combos are filled from the lists held now. In menu mode those are empty, and
        // wsGetCombosMenu refills the supervisor combo when its response arrives.
        llenarComboSuperOperativo();
        llenarComboAreas();
        if (mCodMenu != null) wsGetCombosMenu();

        // Stores the code of the picked supervisor. getItemAtPosition reads from the dropdown's
        // filtered adapter, so the entry actually picked is used even after typing narrowed the
        // list.
        txtSupervisorOperativo.setOnItemClickListener((parent, view, position, id) -> cod_super_operativo = ((SimpleCombo) parent.getItemAtPosition(position)).getCod_para());

        // Picking a project clears both worker lists, so when either holds entries a warning asks
        // first and Cancelar leaves everything unchanged. Workers are checked before the crew, so
        // at most one warning shows per tap.
        btnBuscarProyecto.setOnClickListener(view -> {
            closeTecladoMovil();

            if (listTrabajadores.size() > 0) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Cuidado!")
                        .setContentText("La lista de trabajadores sera eliminada!")
                        .setCancelText("Cancelar!")
                        .setConfirmText("Continuar")
                        .showCancelButton(true)
                        .setCancelClickListener(dialog -> {
                            dialog.cancel();
                        })
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();

                            wsGetProyectos();
                        })
                        .show();
            } else {
                if (listTrabajadoresCuadrilla.size() > 0) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Cuidado!")
                            .setContentText("La lista de cuadrilla sera eliminada!")
                            .setCancelText("Cancelar!")
                            .setConfirmText("Continuar")
                            .showCancelButton(true)
                            .setCancelClickListener(dialog -> {
                                dialog.cancel();
                            })
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();

                                wsGetProyectos();
                            })
                            .show();
                } else {
                    wsGetProyectos();
                }
            }


        });

        // An order search needs a project type and a search term; the request filters by both and
        // by cod_proyecto.
        btnBuscarObra.setOnClickListener(view -> {
            if (tipo_proyecto.isEmpty()) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar un proyecto antes")
                        .show();
            } else if (txtSearchObra.getText().toString().isEmpty()) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Ingrese una orden para buscar")
                        .show();

            } else {

                wsGetOrden();
                closeTecladoMovil();
            }
        });

        // When the project section is shown a project must be chosen first; otherwise the search
        // runs with cod_proyecto as "".
        btnBuscarTrabajador.setOnClickListener(view -> {
            closeTecladoMovil();

            if (cod_proyecto.equals("") && isllProyecto) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar un proyecto antes")
                        .show();
            } else {
                // An empty string means no scan, so wsGetTrabajador reads the text field instead.
                wsGetTrabajador("");

            }
        });

        btnBuscarTrabajadorCuadrilla.setOnClickListener(view -> {
            closeTecladoMovil();

            if (cod_proyecto.equals("") && isllProyecto) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar un proyecto antes")
                        .show();
            } else {
                wsGetTrabajadorCuadrilla("");

            }
        });

        // Same project precondition as the manual search; a scanned code goes through
        // barcodeLauncher to wsGetTrabajador.
        btnScannearTrabajador.setOnClickListener(view -> {
            closeTecladoMovil();
            if (cod_proyecto.equals("") && isllProyecto) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar un proyecto antes")
                        .show();
            } else {

                ScanOptions options = new ScanOptions();
                options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                options.setPrompt("Scan a barcode");
                options.setCameraId(0); // Use a specific camera of the device
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                barcodeLauncher.launch(options);
            }
        });

        // Crew counterpart of the worker scan, routed through barcodeLauncher2 to
        // wsGetTrabajadorCuadrilla.
        btnScannearTrabajadorCuadrilla.setOnClickListener(view -> {
            closeTecladoMovil();
            if (cod_proyecto.equals("") && isllProyecto) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar un proyecto antes")
                        .show();
            } else {

                ScanOptions options = new ScanOptions();
                options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                options.setPrompt("Scan a barcode");
                options.setCameraId(0); // Use a specific camera of the device
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                barcodeLauncher2.launch(options);
            }
        });

        // Register the launcher and result handler
        barcodeLauncher = registerForActivityResult(new ScanContract(),
                result -> {
                    // getContents is null when the scanner closes without reading a code, which is
                    // reported as cancelled.
                    if (result.getContents() == null) {
                        Toast.makeText(mActivity, "Cancelado", Toast.LENGTH_LONG).show();
                    } else {
                        // The scanned text replaces the typed search term in the request
                        // parameters.
                        wsGetTrabajador(result.getContents());
                    }
                });
        // Register the launcher and result handler
        barcodeLauncher2 = registerForActivityResult(new ScanContract(),
                result -> {
                    if (result.getContents() == null) {
                        Toast.makeText(mActivity, "Cancelado", Toast.LENGTH_LONG).show();
                    } else {
                        wsGetTrabajadorCuadrilla(result.getContents());
                    }
                });


        // Resets only the project fields; workers, crew and any chosen order stay until another
        // project is picked.
        btnLimpiarProyecto.setOnClickListener(view -> {
            // Limpiar proyecto
            btnLimpiarProyecto.setVisibility(View.GONE);
            btnBuscarProyecto.setVisibility(View.VISIBLE);
            txtSearchProyecto.setText("");
            txtSearchProyecto.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            cod_proyecto = "";
            tipo_proyecto = "";
        });

        // Clears only the search text and restores the search button; workers already added stay
        // in the list.
        btnLimpiarTrabajador.setOnClickListener(view -> {
            // Limpiar trabajador
            btnLimpiarTrabajador.setVisibility(View.GONE);
            btnBuscarTrabajador.setVisibility(View.VISIBLE);
            txtSearchTrabajador.setText("");
            txtSearchTrabajador.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        });

        // Applies the first type's flags and sets posisionTipoInspeccion to 0 before Continuar can
        // be tapped.
        mostrarInspeccionElegida();

        fechaActual(txtFechaActividad);

        // Opens a date picker seeded with today and writes the chosen date back as day/month/year
        // with zero padding.
        txtFechaActividad.setOnClickListener(view -> {
            // Obtener la fecha actual
            Calendar cal = Calendar.getInstance();
            anio = cal.get(Calendar.YEAR);
            mes = cal.get(Calendar.MONTH);
            dia = cal.get(Calendar.DAY_OF_MONTH);

            // Mostrar el diálogo de selección de fecha
            DatePickerDialog dpd = new DatePickerDialog(
                    getContext(),
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        // Ajustar el día y el mes para formato de 2 dígitos
                        String diaFormateado = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        // DatePickerDialog months are zero-based, hence the +1: dayOfMonth 5 with
                        // monthOfYear 2 gives "05/03/" followed by the year.
                        String mesFormateado = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                        txtFechaActividad.setText(diaFormateado + "/" + mesFormateado + "/" + year);
                    },
                    anio,
                    mes,
                    dia);
            dpd.show();
        });

        // Discards the chosen order and shows the order search section again.
        btnCloseOrdenElegida.setOnClickListener(view -> {
            llObra.setVisibility(View.VISIBLE);
            cardOrdenElegida.setVisibility(View.GONE);
            mNroOrdenSeleccionada = "";
        });

        // Checks run in order, and the first failing one shows its warning and stops. A worker is
        // required only when the type includes workers, and a crew chief only for the variant;
        // when all pass the questions are requested.
        btnContinuar.setOnClickListener(view -> {
            if (txtSearchInspeccion.getText().toString().isEmpty()) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar una inspeccion para continuar")
                        .show();
            } else if (txtSupervisorOperativo.getText().toString().isEmpty()) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar el supervisor para continuar")
                        .show();
            } else if (isllProyecto && cod_proyecto.equals("")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe Seleccionar un proyecto para continuar")
                        .show();
            } else if (isllTrabajor && listTrabajadores.size() == 0) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe Seleccionar minimo un trabajador para continuar")
                        .show();
            } else if (mTipoInspeccions.get(0).getCod_inspeccion().equals("G013") && txtJefeCuadrilla.getText().toString().isEmpty() && mRUC.equals("20492518311")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops!")
                        .setContentText("Debe seleccionar un Jefe de Cuadrilla para continuar")
                        .show();
            } else {

                // The questions request navigates on to the next screen from its success path.
                wsGetPreguntasInspeccion(mTipoInspeccions.get(posisionTipoInspeccion).getCod_inspeccion());
            }
        });

        return rootView;


    }

    /**
     * Builds the area dropdown with a blank first entry, so the area can stay empty;
     * moveToDescripcion sends the field's text, not a code. In menu mode mListComboAreas stays
     * empty and only the blank entry appears.
     */
    private void llenarComboAreas() {
        ArrayList<SimpleCombo> listArray = new ArrayList<>();
        listArray.add(new SimpleCombo("", ""));
        for (SimpleCombo area : mListComboAreas) {
            listArray.add(new SimpleCombo(area.getCod_para(), area.getNom_para()));
        }

        ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listArray);
        spArea.setAdapter(adapter);
    }

    /**
     * Searches orders by typed text, project type and project code, choosing the variant endpoint
     * with the same G013 and RUC check as onCreateView. One or more matches open armarListaObras,
     * while none shows a warning.
     */
    private void wsGetOrden() {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String edPoint;
        if (mTipoInspeccions.get(0).getCod_inspeccion().equals("G013") && mRUC.equals("20492518311")) {
            edPoint = mHost.getHost() + Conexion.ENDPOINT_GET_CONSULTAR_ORDENES_CLOS;

        } else {
            edPoint = mHost.getHost() + Conexion.ENDPOINT_GET_CONSULTAR_ORDENES;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, edPoint,
                response -> {
                    Log.e("ordenes", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The response must hold a "datos" array. A missing key or a mapping error
                        // lands in the catch block, which prints the trace and shows a Snackbar. The loading
                        // dialog is still dismissed because dimmis runs after the try.
                        JSONArray datosArray = jsonObject.getJSONArray("datos");
                        //MAPEAMOS LA LISTA DE OBJETOS
                        ObjectMapper objectMapper = new ObjectMapper();
                        // Jackson maps a List target to an ArrayList by default, which this cast
                        // relies on.
                        listOrdenes = (ArrayList<Ordenes2>) objectMapper.readValue(datosArray.toString(), new TypeReference<List<Ordenes2>>() {
                        });
                        // An empty array shows a warning and leaves any previously chosen order
                        // untouched.
                        if (listOrdenes.size() > 0) {
                            armarListaObras();

                        } else {
                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Oops!")
                                    .setContentText("No se encontraron similitudes")
                                    .show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Snackbar.make(rootView, "ERROR AL PROCESAR LA RESPUESTA", Snackbar.LENGTH_SHORT).show();
                    }

                    dialogLoading.dimmis();
                }, e -> {
            if (e instanceof ServerError) {
                Log.e("error", e.toString());
                Snackbar snack = Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT);
                snack.show();

            }
            if (e instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar snack = Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT);
                snack.show();
            }

            e.printStackTrace();
            dialogLoading.dimmis();

        }) {
            // Volley calls getParams when it builds the form body, so the fields are read at that
            // time, not when the request object was created.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_SEARCH, txtSearchObra.getText().toString());
                params.put(Constantes.JSON_TIPO_ORDEN, tipo_proyecto);
                params.put(Constantes.JSON_TXT_PROYECTO, cod_proyecto);

                return params;

            }
        };


        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows listOrdenes in a dialog with custom rows, and tapping a row copies that order into the
     * order card. The rows and the click handler both read listOrdenes by index, so it has to stay
     * the same while the dialog is open.
     */
    private void armarListaObras() {
        ArrayAdapter<Ordenes2> adapter = new ArrayAdapter<Ordenes2>(mActivity, R.layout.list_item_obras, listOrdenes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Rows are reused: a new view gets its holder stored as a tag, a recycled view
                // gets it back, and both paths then refresh all seven fields for the position.
                LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_obras, null);

                    // set up the ViewHolder
                    viewHolder = new ViewHolder();
                    viewHolder.tvCliente = convertView.findViewById(R.id.tvCliente);
                    viewHolder.tvRutCliente = convertView.findViewById(R.id.tvRutCliente);
                    viewHolder.tvDireccion = convertView.findViewById(R.id.tvDireccion);
                    viewHolder.tvFechaliqui = convertView.findViewById(R.id.tvFechaliqui);
                    viewHolder.tvAgencia = convertView.findViewById(R.id.tvAgencia);
                    viewHolder.tvComuna = convertView.findViewById(R.id.tvComuna);
                    viewHolder.tvNroOrden = convertView.findViewById(R.id.tvNroOrden);

                    // store the holder with the view.
                    convertView.setTag(viewHolder);
                } else {
                    // just update the view
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.tvCliente.setText(listOrdenes.get(position).getNom_cliente());
                viewHolder.tvRutCliente.setText(listOrdenes.get(position).getRut_cliente());
                viewHolder.tvDireccion.setText(listOrdenes.get(position).getDireccion());
                viewHolder.tvFechaliqui.setText(listOrdenes.get(position).getFecha_liquidacion());
                viewHolder.tvAgencia.setText(listOrdenes.get(position).getAgencia());
                viewHolder.tvComuna.setText(listOrdenes.get(position).getComuna());
                viewHolder.tvNroOrden.setText(listOrdenes.get(position).getNro_orden());

                return convertView;
            }

            class ViewHolder {
                TextView tvCliente, tvRutCliente, tvDireccion, tvFechaliqui, tvAgencia, tvComuna, tvNroOrden;
            }

        };
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);
        builderSingle.setTitle("Seleccione Orden");

        builderSingle.setNegativeButton(
                "Cancelar",
                (dialog, which) -> {
                    dialog.dismiss();
                });

        // Hides the search, fills the order card and stores the order number. The search text is
        // cleared here, so txtOrdenTrabajo in moveToDescripcion sends "" after a pick while the
        // number travels as mNroOrdenSeleccionada.
        builderSingle.setAdapter(
                adapter,
                (dialog, which) -> {


                    txtSearchObra.setText("");
                    llObra.setVisibility(View.GONE);
                    tvCliente.setText(listOrdenes.get(which).getNom_cliente());
                    tvRutCliente.setText(listOrdenes.get(which).getRut_cliente());
                    tvDireccion.setText(listOrdenes.get(which).getDireccion());
                    tvFechaliqui.setText(listOrdenes.get(which).getFecha_liquidacion());
                    tvAgencia.setText(listOrdenes.get(which).getAgencia());
                    tvComuna.setText(listOrdenes.get(which).getComuna());
                    tvNroOrden.setText(listOrdenes.get(which).getNro_orden());
                    mNroOrdenSeleccionada = listOrdenes.get(which).getNro_orden();
                    cardOrdenElegida.setVisibility(View.VISIBLE);
                });

        builderSingle.create();
        // The response can arrive after the user leaves, so the dialog is not shown on an activity
        // that is already finishing.
        if (!mActivity.isFinishing()) {

            builderSingle.show();
        }
    }

    /**
     * Binds the supervisor dropdown to mListSuperOperativos itself; wsGetCombosMenu calls this
     * again after adding entries so they show.
     */
    private void llenarComboSuperOperativo() {
        ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, mListSuperOperativos);
        txtSupervisorOperativo.setAdapter(adapter);

    }

    /**
     * Shows the first inspection type and applies its flags, where "1" means yes and any other
     * value means no.
     */
    private void mostrarInspeccionElegida() {
        txtSearchInspeccion.setText(mTipoInspeccions.get(0).getNom_inspeccion());
        posisionTipoInspeccion = 0;

        if (mTipoInspeccions.get(0).getInc_trabajador().equals("1")) {
            llTrabajador.setVisibility(View.VISIBLE);
            isllTrabajor = true;
            // With trab_escaner "1" the search button is hidden and the field disabled, so workers
            // can be added only by scanning.
            if (mTipoInspeccions.get(0).getTrab_escaner().equals("1")) {
                //ESCANNER

                btnBuscarTrabajador.setVisibility(View.GONE);
                txtSearchTrabajador.setEnabled(false);
            } else {
                //NOMBRES
                btnBuscarTrabajador.setVisibility(View.VISIBLE);
                txtSearchTrabajador.setEnabled(true);
            }

        } else {
            // Without workers the search state is reset, so no stale text or clear button remains.
            llTrabajador.setVisibility(View.GONE);
            txtSearchTrabajador.setText("");
            btnLimpiarTrabajador.setVisibility(View.GONE);
            btnBuscarTrabajador.setVisibility(View.VISIBLE);
            isllTrabajor = false;
        }

        if (mTipoInspeccions.get(0).getInc_proyecto().equals("1")) {
            llProyecto.setVisibility(View.VISIBLE);
            llObra.setVisibility(View.VISIBLE);
            isllProyecto = true;


        } else {
            // Without a project the order section is hidden as well and cod_proyecto is reset, so
            // worker searches send "".
            llProyecto.setVisibility(View.GONE);
            llObra.setVisibility(View.GONE);
            txtSearchProyecto.setText("");
            btnLimpiarProyecto.setVisibility(View.GONE);
            btnBuscarProyecto.setVisibility(View.VISIBLE);
            cod_proyecto = "";
            isllProyecto = false;
        }

    }

    /**
     * Looks up workers by scanned code or typed text. One match is added directly unless its code
     * is already listed, several matches open a picker, and none shows a warning.
     */
    private void wsGetTrabajador(String mDocumentoScanner) {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String edPoint = mHost.getHost() + Conexion.ENDPOINT_GET_TRABAJADORES;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, edPoint,
                response -> {
                    Log.e("respPre", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray datosArray = jsonObject.getJSONArray("datos");
                        //MAPEAMOS LA LISTA DE OBJETOS
                        ObjectMapper objectMapper = new ObjectMapper();
                        listTrabajador = (ArrayList<SimpleCombo>) objectMapper.readValue(datosArray.toString(), new TypeReference<List<SimpleCombo>>() {
                        });

                        if (listTrabajador.size() > 0) {
                            if (listTrabajador.size() == 1) {
                                Trabajador trabajador = new Trabajador(listTrabajador.get(0).getCod_para(), listTrabajador.get(0).getNom_para(), listTrabajador.get(0).getNom_recortado(), listTrabajador.get(0).getCod_grupo(), listTrabajador.get(0).getNom_cargo());
                                boolean existe = false;

                                // Recorrer la lista existente
                                for (Trabajador trabajadorExistente : listTrabajadores) {
                                    if (trabajadorExistente.getCodigo().equals(trabajador.getCodigo())) {
                                        existe = true;
                                        break;
                                    }
                                }

                                // Si el trabajador no está en la lista, agregarlo
                                if (!existe) {
                                    listTrabajadores.add(trabajador);
                                    // A fresh adapter wraps the same list and is reattached, so
                                    // recyclerView shows listTrabajadores including the new entry.
                                    trabElegidosAdapter = new TrabElegidosAdapter(listTrabajadores);
                                    trabElegidosAdapter.notifyDataSetChanged();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerView.setAdapter(trabElegidosAdapter);
                                    txtSearchTrabajador.setText("");
                                } else {
                                    // El trabajador ya existe, mostrar un mensaje al usuario
                                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("Oops!")
                                            .setContentText("El trabajador ya se encuentra en la lista")
                                            .show();
                                }
                            } else {


                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                builder.setTitle("TRABAJADORES DE " + txtSearchProyecto.getText().toString());
                                builder.setIcon(R.drawable.ic_search);
                                builder.setPositiveButton("Ok", (dialog, id) -> {
                                    dialog.dismiss();
                                });
                                builder.setNegativeButton("Cancelar", (dialog, id) -> {
                                    dialog.dismiss();
                                });
                                builder.setCancelable(false);
                                // Crear un array para almacenar las opciones
                                List<CharSequence> opciones = new ArrayList<>();

                                // Iterar sobre listTrabajador y construir las opciones
                                for (SimpleCombo trabajador : listTrabajador) {
                                    // Construir la cadena de texto para cada opción
                                    String codigoYDescripcion = trabajador.getCod_para() + " | " + trabajador.getCod_grupo() + "\n" + trabajador.getNom_cargo() + "\n" + trabajador.getNom_para();

                                    // Each option has three lines; with code "C1", group "G1",
                                    // cargo "K1" and name "N1" it reads "C1 | G1", then "K1", then
                                    // "N1". lastIndexOf finds the name on the last line even when
                                    // the same text appears earlier, so only that line is bold.
                                    SpannableString negritaString = new SpannableString(codigoYDescripcion);
                                    int inicio = codigoYDescripcion.lastIndexOf(trabajador.getNom_para());
                                    int fin = inicio + trabajador.getNom_para().length();
                                    negritaString.setSpan(new StyleSpan(Typeface.BOLD), inicio, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Agregar la cadena de texto al array de opciones
                                    opciones.add(negritaString);
                                }

                                // Convertir la lista de opciones en un array
                                CharSequence[] arrayOpciones = opciones.toArray(new CharSequence[opciones.size()]);

                                // Establecer las opciones en la alerta
                                builder.setSingleChoiceItems(arrayOpciones, -1, (dialog, which) -> {

                                    // Runs on each tap. setSingleChoiceItems does not close the
                                    // dialog, so every tap adds that worker at once and several
                                    // can be added before Ok or Cancelar; a worker already listed
                                    // only triggers a warning.
                                    for (Trabajador trabajadorExistente : listTrabajadores) {
                                        if (trabajadorExistente.getCodigo().equals(listTrabajador.get(which).getCod_para())) {
                                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("Oops!")
                                                    .setContentText("El trabajador ya se encuentra en la lista")
                                                    .show();

                                            return;
                                        }

                                    }


                                    listTrabajadores.add(new Trabajador(listTrabajador.get(which).getCod_para(), listTrabajador.get(which).getNom_para(), listTrabajador.get(which).getNom_recortado(), listTrabajador.get(which).getCod_grupo(), listTrabajador.get(which).getNom_cargo()));


                                    trabElegidosAdapter = new TrabElegidosAdapter(listTrabajadores);
                                    trabElegidosAdapter.notifyDataSetChanged();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerView.setAdapter(trabElegidosAdapter);
                                    txtSearchTrabajador.setText("");
                                });

                                AlertDialog dialog = builder.create();
                                dialog.show();

                            }

                        } else {
                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Oops!")
                                    .setContentText("No se encontraron similitudes")
                                    .show();
                        }

                    } catch (Exception e) {
                        // A parse failure here is only printed; the user sees the loading dialog
                        // close with no message.
                        e.printStackTrace();
                    }

                    dialogLoading.dimmis();
                }, e -> {
            if (e instanceof ServerError) {
                Log.e("error", e.toString());
                Snackbar snack = Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT);
                snack.show();

            }
            if (e instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar snack = Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT);
                snack.show();
            }

            e.printStackTrace();
            dialogLoading.dimmis();

        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                // A scanned value takes precedence; an empty one means a manual search with the
                // text field.
                params.put(Constantes.JSON_TXT_TRABAJADOR, mDocumentoScanner.isEmpty() ? txtSearchTrabajador.getText().toString() : mDocumentoScanner);
                params.put(Constantes.JSON_PROYECTO_CODIGO, cod_proyecto);
                return params;

            }
        };


        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Crew counterpart of wsGetTrabajador with the same endpoint and rules, but reading
     * txtSearchTrabajadorCuadrilla and updating listTrabajadoresCuadrilla and recyclerView2. It
     * also overwrites listTrabajador, which the worker search shares.
     */
    private void wsGetTrabajadorCuadrilla(String mDocumentoScanner) {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String edPoint = mHost.getHost() + Conexion.ENDPOINT_GET_TRABAJADORES;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, edPoint,
                response -> {
                    Log.e("respPre", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray datosArray = jsonObject.getJSONArray("datos");
                        //MAPEAMOS LA LISTA DE OBJETOS
                        ObjectMapper objectMapper = new ObjectMapper();
                        listTrabajador = (ArrayList<SimpleCombo>) objectMapper.readValue(datosArray.toString(), new TypeReference<List<SimpleCombo>>() {
                        });

                        if (listTrabajador.size() > 0) {
                            if (listTrabajador.size() == 1) {
                                Trabajador trabajador = new Trabajador(listTrabajador.get(0).getCod_para(), listTrabajador.get(0).getNom_para(), listTrabajador.get(0).getNom_recortado(), listTrabajador.get(0).getCod_grupo(), listTrabajador.get(0).getNom_cargo());
                                boolean existe = false;

                                // Recorrer la lista existente
                                for (Trabajador trabajadorExistente : listTrabajadoresCuadrilla) {
                                    if (trabajadorExistente.getCodigo().equals(trabajador.getCodigo())) {
                                        existe = true;
                                        break;
                                    }
                                }

                                // Si el trabajador no está en la lista, agregarlo
                                if (!existe) {
                                    listTrabajadoresCuadrilla.add(trabajador);
                                    trabElegidosAdapter = new TrabElegidosAdapter(listTrabajadoresCuadrilla);
                                    trabElegidosAdapter.notifyDataSetChanged();
                                    recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerView2.setAdapter(trabElegidosAdapter);
                                    txtSearchTrabajadorCuadrilla.setText("");
                                } else {
                                    // El trabajador ya existe, mostrar un mensaje al usuario
                                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("Oops!")
                                            .setContentText("El trabajador ya se encuentra en la lista")
                                            .show();
                                }
                            } else {


                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                builder.setTitle("TRABAJADORES DE " + txtSearchProyecto.getText().toString());
                                builder.setIcon(R.drawable.ic_search);
                                builder.setPositiveButton("Ok", (dialog, id) -> {
                                    dialog.dismiss();
                                });
                                builder.setNegativeButton("Cancelar", (dialog, id) -> {
                                    dialog.dismiss();
                                });
                                builder.setCancelable(false);
                                // Crear un array para almacenar las opciones
                                List<CharSequence> opciones = new ArrayList<>();

                                // Iterar sobre listTrabajador y construir las opciones
                                for (SimpleCombo trabajador : listTrabajador) {
                                    // Construir la cadena de texto para cada opción
                                    String codigoYDescripcion = trabajador.getCod_para() + " | " + trabajador.getCod_grupo() + "\n" + trabajador.getNom_cargo() + "\n" + trabajador.getNom_para();

                                    SpannableString negritaString = new SpannableString(codigoYDescripcion);
                                    int inicio = codigoYDescripcion.lastIndexOf(trabajador.getNom_para());
                                    int fin = inicio + trabajador.getNom_para().length();
                                    negritaString.setSpan(new StyleSpan(Typeface.BOLD), inicio, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Agregar la cadena de texto al array de opciones
                                    opciones.add(negritaString);
                                }

                                // Convertir la lista de opciones en un array
                                CharSequence[] arrayOpciones = opciones.toArray(new CharSequence[opciones.size()]);

                                // Establecer las opciones en la alerta
                                builder.setSingleChoiceItems(arrayOpciones, -1, (dialog, which) -> {

                                    for (Trabajador trabajadorExistente : listTrabajadoresCuadrilla) {
                                        if (trabajadorExistente.getCodigo().equals(listTrabajador.get(which).getCod_para())) {
                                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("Oops!")
                                                    .setContentText("El trabajador ya se encuentra en la lista")
                                                    .show();

                                            return;
                                        }

                                    }

                                    listTrabajadoresCuadrilla.add(new Trabajador(listTrabajador.get(which).getCod_para(), listTrabajador.get(which).getNom_para(), listTrabajador.get(which).getNom_recortado(), listTrabajador.get(which).getCod_grupo(), listTrabajador.get(which).getNom_cargo()));


                                    trabElegidosAdapter = new TrabElegidosAdapter(listTrabajadoresCuadrilla);
                                    trabElegidosAdapter.notifyDataSetChanged();
                                    recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerView2.setAdapter(trabElegidosAdapter);
                                    txtSearchTrabajadorCuadrilla.setText("");
                                });

                                AlertDialog dialog = builder.create();
                                dialog.show();

                            }

                        } else {
                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Oops!")
                                    .setContentText("No se encontraron similitudes")
                                    .show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialogLoading.dimmis();
                }, e -> {
            if (e instanceof ServerError) {
                Log.e("error", e.toString());
                Snackbar snack = Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT);
                snack.show();

            }
            if (e instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar snack = Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT);
                snack.show();
            }

            e.printStackTrace();
            dialogLoading.dimmis();

        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_TXT_TRABAJADOR, mDocumentoScanner.isEmpty() ? txtSearchTrabajadorCuadrilla.getText().toString() : mDocumentoScanner);
                params.put(Constantes.JSON_PROYECTO_CODIGO, cod_proyecto);
                return params;

            }
        };


        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends no request despite its name: it lists mListProyectos in a dialog. In menu mode that
     * list fills asynchronously, so a tap before the projects response shows an empty list. For
     * the variant the list is replaced by one fixed entry on every call.
     */
    private void wsGetProyectos() {

        if (mTipoInspeccions.get(0).getCod_inspeccion().equals("G013") && mRUC.equals("20492518311")) {
            mListProyectos = new ArrayList<>();
            mListProyectos.add(new SimpleCombo("PLUZ ENERGÍA", "PLUZ ENERGÍA", ""));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("SELECCIONE PROYECTO");
        builder.setIcon(R.drawable.ic_search);
        List<CharSequence> opciones = new ArrayList<>();
        for (SimpleCombo proyecto : mListProyectos) {
            opciones.add(proyecto.getNom_para());
        }

        // Picking a project sets cod_proyecto, and tipo_proyecto from the entry's group. It also
        // reopens the order search, drops any chosen order, and clears both worker lists.
        builder.setItems(opciones.toArray(new String[0]), (dialog, which) -> {
            txtSearchProyecto.setText(mListProyectos.get(which).getNom_para());
            cod_proyecto = mListProyectos.get(which).getCod_para();
            tipo_proyecto = mListProyectos.get(which).getCod_grupo();
            Log.e("tipo_proyecto", tipo_proyecto);
            llObra.setVisibility(View.VISIBLE);
            cardOrdenElegida.setVisibility(View.GONE);
            mNroOrdenSeleccionada = "";
            txtSearchObra.setText("");
            listTrabajadores.clear();
            listTrabajadoresCuadrilla.clear();
            // This refreshes the adapters shown for both lists.
            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
            if (recyclerView2.getAdapter() != null) recyclerView2.getAdapter().notifyDataSetChanged();
        });
        builder.create().show();


    }

    /**
     * Downloads groups and questions for the inspection code and type. On success the questions
     * are copied per worker and the form moves on; on any failure it stays on this screen.
     */
    private void wsGetPreguntasInspeccion(String cod_inspeccion) {
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();
        String edPoint = mHost.getHost() + Conexion.ENDPOINT_GET_PREGUNTAS_INSPECCIONES_SSOMA;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, edPoint,
                response -> {
                    Log.e("respPre", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The response must carry both arrays: "datos" holds the question groups
                        // and "datos2" the questions. If either is missing, navigation is skipped
                        // and the error is printed and shown as a message.
                        JSONArray datosArray = jsonObject.getJSONArray("datos");
                        JSONArray datosArray2 = jsonObject.getJSONArray("datos2");
                        //MAPEAMOS LA LISTA DE OBJETOS
                        ObjectMapper objectMapper = new ObjectMapper();
                        mGrupoInspeccionArrayList = (ArrayList<GrupoInspeccion>) objectMapper.readValue(datosArray.toString(), new TypeReference<List<GrupoInspeccion>>() {
                        });
                        mPreguntasInspeccionesArrayList = (ArrayList<PreguntasInspecciones>) objectMapper.readValue(datosArray2.toString(), new TypeReference<List<PreguntasInspecciones>>() {
                        });

                        // Cleared first, so tapping Continuar again does not stack copies from
                        // earlier requests.
                        listaPreguntasInspecciones.clear();
                        // With workers, every question is copied once per worker, question by
                        // question: 3 questions and 2 workers give 6 entries Q1W1, Q1W2, Q2W1,
                        // Q2W2, Q3W1, Q3W2. Without workers each question appears once with empty
                        // worker code and name. Crew members take no part.
                        if (listTrabajadores.size() > 0) {
                            for (PreguntasInspecciones preguntasInspecciones : mPreguntasInspeccionesArrayList) {
                                for (Trabajador trabajador : listTrabajadores) {
                                    listaPreguntasInspecciones.add(new PreguntasInspecciones(preguntasInspecciones.getCod_inspeccion(), preguntasInspecciones.getCod_grupo(), preguntasInspecciones.getCod_pregunta(), preguntasInspecciones.getPregunta(), preguntasInspecciones.getTipo_pregunta(), preguntasInspecciones.getOpciones(), preguntasInspecciones.getOrden(), trabajador.getCodigo(), trabajador.getNom_recortado(), preguntasInspecciones.getValor_defecto()));
                                }
                            }
                        } else {
                            for (PreguntasInspecciones preguntasInspecciones : mPreguntasInspeccionesArrayList) {
                                listaPreguntasInspecciones.add(new PreguntasInspecciones(preguntasInspecciones.getCod_inspeccion(), preguntasInspecciones.getCod_grupo(), preguntasInspecciones.getCod_pregunta(), preguntasInspecciones.getPregunta(), preguntasInspecciones.getTipo_pregunta(), preguntasInspecciones.getOpciones(), preguntasInspecciones.getOrden(), "", "", preguntasInspecciones.getValor_defecto()));
                            }

                        }

                        // Reached only after both arrays parse; a thrown exception skips it and
                        // shows the error Snackbar instead.
                        moveToDescripcion(cod_inspeccion);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Snackbar.make(rootView, "ERROR AL PROCESAR LA RESPUESTA", Snackbar.LENGTH_SHORT).show();
                    }

                    dialogLoading.dimmis();
                }, e -> {
            if (e instanceof ServerError) {
                Log.e("error", e.toString());
                Snackbar snack = Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT);
                snack.show();

            }
            if (e instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar snack = Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT);
                snack.show();
            }

            e.printStackTrace();
            dialogLoading.dimmis();

        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_COD_INSPECCION, cod_inspeccion);
                // Sends the tipo_inspeccion of the chosen type alongside its code.
                params.put(Constantes.JSON_TIPO_INSPECCION, mTipoInspeccions.get(posisionTipoInspeccion).getTipo_inspeccion());
                return params;

            }
        };


        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * RecyclerView adapter shared by the worker and crew lists. It holds the caller's list itself,
     * so a removal here changes listTrabajadores or listTrabajadoresCuadrilla directly.
     */
    private class TrabElegidosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<Trabajador> mData;
        private boolean isChangeColor;

        public TrabElegidosAdapter(ArrayList<Trabajador> data) {
            mData = data;
        }

        @Override
        public int getItemViewType(int position) {
            // Un único tipo de diseño
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvNomTrabajador, tvRut, tvCargo;
            ImageButton btnEliminar, btnFirmaTrab;

            public ViewHolder(View itemView) {
                super(itemView);

                tvNomTrabajador = itemView.findViewById(R.id.tvNomTrabajador);
                tvRut = itemView.findViewById(R.id.tvRut);
                tvCargo = itemView.findViewById(R.id.tvCargo);
                btnEliminar = itemView.findViewById(R.id.btnEliminar);
                btnFirmaTrab = itemView.findViewById(R.id.btnFirmaTrab);
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;

            // getItemViewType returns only 0, so the null default is not reached.
            switch (viewType) {
                case 0:
                    view = inflater.inflate(R.layout.item_usuarios_add, parent, false);
                    return new ViewHolder(view);

                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are not recycled, so each keeps the listeners bound for its own position; the
            // click lambdas use the position captured here.
            holder.setIsRecyclable(false);

            if (holder.getItemViewType() == 0) {

                ViewHolder itemHolder = (ViewHolder) holder;
                itemHolder.setIsRecyclable(false);

                itemHolder.tvNomTrabajador.setText(mData.get(position).getNombre());
                itemHolder.tvRut.setText(mData.get(position).getTrab_documento());
                itemHolder.tvCargo.setText(mData.get(position).getCargo());
                // The signature button's tint comes from the item's color, which onActivityResult
                // sets to green once a signature arrives.
                itemHolder.btnFirmaTrab.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, mData.get(position).getColor()));

                // Clears focus from the current field, then asks for confirmation before removing
                // the row.
                itemHolder.btnEliminar.setOnClickListener(v -> {
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                    new android.app.AlertDialog.Builder(getActivity())
                            .setTitle("Seguro de Eliminar?")
                            .setMessage(mData.get(position).getNombre() + "?")
                            .setPositiveButton("SI", (dialog, which) -> {
                                removeAt(position);
                                dialog.cancel();
                            })
                            .setNegativeButton("NO", (dialog, which) -> {
                                dialog.cancel();
                            })
                            .setCancelable(false)
                            .create()
                            .show();


                });


                itemHolder.btnFirmaTrab.setOnClickListener(v -> {
                    // Remembers which row asked for a signature. onActivityResult writes the
                    // returned signature into this adapter's list at this index, so the list must not
                    // be reordered while FirmaActivity is open.
                    positionTrabajador = position;
                    adapterFirma = TrabElegidosAdapter.this;
                    Intent intent = new Intent(mActivity, FirmaActivity.class);
                    intent.putExtra("id", "");
                    startActivityForResult(intent, REQUEST_FIRMAS_TRABAJADORES);

                });

            }

        }


        /**
         * Removes the item and refreshes the whole list, so rows bind again and their click
         * handlers capture the updated positions.
         */
        public void removeAt(int position) {
            mData.remove(position);
            notifyItemRangeChanged(position, mData.size());
            notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * Request code linking startActivityForResult in the adapter to onActivityResult.
     */
    public static final int REQUEST_FIRMAS_TRABAJADORES = 555;

    /**
     * Handles only signature results with RESULT_OK; other request codes and a cancelled signature
     * leave the row unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FIRMAS_TRABAJADORES) {

            if (resultCode == mActivity.RESULT_OK) {

                byte[] byteArray = data.getByteArrayExtra("arrayFirma");
                if (byteArray != null) {

                    // Base64.DEFAULT wraps lines every 76 characters; removing the newlines yields
                    // one continuous string.
                    String base64Firma = Base64.encodeToString(byteArray, Base64.DEFAULT).replace("\n", "");

                    // Writes into whichever list launched FirmaActivity, at the row recorded
                    // before launch, and marks it green as signed.
                    adapterFirma.mData.get(positionTrabajador).setFirmaBase64(base64Firma);
                    adapterFirma.mData.get(positionTrabajador).setColor(R.color.main_green_color);
                    adapterFirma.notifyDataSetChanged();

                } else {
                    Toast.makeText(mActivity, "No se pudo cargar la firma super.", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Packs the form into PreguntasInspeccionFragment's arguments and shows it. add plus hide
     * keeps this fragment alive, and addToBackStack lets Back reveal it again with the form
     * intact.
     */
    private void moveToDescripcion(String cod_inspeccion) {

        String codTrabajador = "";
        if (listTrabajadores.size() != 0) {
            codTrabajador = listTrabajadores.get(0).getCodigo();
        }
        // Extra fields for the variant, passed under fixed keys. The jefe and aliado entries carry
        // the picked codes, "" when nothing was picked, even while a field shows NO APLICA.
        HashMap<String, String> datos = new HashMap<>();

        datos.put("txtJefeCuadrilla", jefe_cuadrilla);
        datos.put("txtAliadoSeguridad1", aliado_seguridad1);
        datos.put("txtAliadoSeguridad2", aliado_seguridad2);
        datos.put("txtActividadesSupervisadas", etActividadesSupervisadas.getText().toString());
        datos.put("txtOrdenTrabajo", txtSearchObra.getText().toString());
        datos.put("txtStopWork", stop_work);

        datos.put("mRuc", mRUC);

        // The activity date from the arguments wins over the form's date field, and the area is
        // sent as the dropdown's text.
        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, PreguntasInspeccionFragment.newInstance(
                        mCorrelativo,
                        mNroOrdenSeleccionada,
                        mGrupoInspeccionArrayList,
                        listaPreguntasInspecciones,
                        mTipoInspeccions.get(posisionTipoInspeccion).getFirma_tecnico(),
                        mTipoInspeccions.get(posisionTipoInspeccion).getFirma_supervisor(),
                        mTipoInspeccions.get(posisionTipoInspeccion).getObliga_preguntas(),
                        mFechaActividada.isEmpty() ? txtFechaActividad.getText().toString() : mFechaActividada, cod_inspeccion, cod_proyecto,cod_super_operativo, mTipoInspeccions.get(posisionTipoInspeccion).getTipo_inspeccion(),
                        listTrabajadores,
                        listTrabajadoresCuadrilla, spArea.getText().toString(),
                        datos,
                        this
                ))
                .hide(this)
                .addToBackStack(null)
                .commit();

    }

    /**
     * Loads the operative supervisors and the projects that ListarInspeccionesAsigFragment hands over otherwise, for the
     * form opened from the menu.
     */
    private void wsGetCombosMenu() {
        // Sends two independent requests; either may finish first, and each adds to its list in
        // place.
        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        new VolleyGeneric(mActivity).volleyEndpoint(params, Conexion.ENDPOINT_GET_SUPERVISORES_OPERATIVOS_INSPECCIONES, (response, dialog) -> {
            try {
                mListSuperOperativos.addAll(new ObjectMapper().readValue(new JSONObject(response).getJSONArray("datos").toString(), new TypeReference<List<SimpleCombo>>() {
                }));
                // Rebinds the supervisor dropdown so the added entries show.
                llenarComboSuperOperativo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dimmis();
        });
        // Copies the company parameter and adds JSON_ESTADO "0" for the projects request.
        Map<String, String> paramsProyectos = new HashMap<>(params);
        paramsProyectos.put(Constantes.JSON_ESTADO, "0");
        new VolleyGeneric(mActivity).volleyEndpoint(paramsProyectos, Conexion.ENDPOINT_GET_PROYECTOS_SSOMA, (response, dialog) -> {
            try {
                // Projects are not displayed here; wsGetProyectos reads the list when the project
                // button is tapped.
                mListProyectos.addAll(new ObjectMapper().readValue(new JSONObject(response).getJSONArray("datos").toString(), new TypeReference<List<SimpleCombo>>() {
                }));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dimmis();
        });
    }

    /**
     * Requests the variant's parameters with company and user. A response holding "datos" is
     * mapped and the variant dropdowns configured; without it only a log line is written. JSON and
     * mapping errors are logged, and finally dismisses the dialog either way.
     */
    private void wsGetParametrosInspeccionClos() {
        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("vgCodUse", mUsuario.getUsuario());


        new VolleyGeneric(mActivity).volleyEndpoint(params, Conexion.ENDPOINT_GET_PARAMETROS_INSPECCIONES_CLOS, (response, dialog) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("datos")) {

                    JSONArray datosArray = jsonObject.getJSONArray("datos");

                    ObjectMapper objectMapper = new ObjectMapper();
                    listParamsInspeccionClos = (ArrayList<SimpleCombo>) objectMapper.readValue(datosArray.toString(), new TypeReference<List<SimpleCombo>>() {
                    });

                    SetComboParametrosInspeccion();
                } else {
                    Log.e("wsGetParametros", "No se encontraron datos en la respuesta.");
                }

            } catch (JSONException e) {
                Log.e("wsGetParametros", "Error al procesar la respuesta JSON", e);

            } catch (IOException e) {
                Log.e("wsGetParametros", "Error al mapear la respuesta a objetos", e);
            } finally {
                dialog.dimmis();
            }

        }, error -> {
            // Request failures are logged and shown as one generic Snackbar.
            Log.e("wsGetParametros", "Error en la solicitud: " + error.toString());
            Snackbar snack = Snackbar.make(rootView, "Error de conexión o de servidor", Snackbar.LENGTH_SHORT);
            snack.show();

        }, true);
    }

    /**
     * Configures the variant dropdowns. The crew-chief combo uses mListSuperOperativos directly,
     * while both aliado combos share a copy with NO APLICA first; that copy holds the supervisors
     * present at this moment.
     */
    private void SetComboParametrosInspeccion() {
        // Inicializar y llenar la lista de supervisores operativos
        mListSuperOperativosClos = new ArrayList<>();
        // NO APLICA has an empty code, so picking it sets the aliado code to "".
        mListSuperOperativosClos.add(new SimpleCombo("", "NO APLICA"));
        mListSuperOperativosClos.addAll(mListSuperOperativos);

        // Crear adaptadores para los AutoCompleteTextView
        ArrayAdapter<SimpleCombo> adapterOperativos = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, mListSuperOperativos);
        txtJefeCuadrilla.setAdapter(adapterOperativos);

        ArrayAdapter<SimpleCombo> adapterOperativosClos = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, mListSuperOperativosClos);
        txtAliadoSeguridad1.setAdapter(adapterOperativosClos);
        txtAliadoSeguridad2.setAdapter(adapterOperativosClos);

        // Llenar la lista de parámetros Sí/No y configurar su adaptador


        listParamsSiNo.add(new SimpleCombo("SI", "SI"));
        listParamsSiNo.add(new SimpleCombo("NO", "NO"));


        // SI and NO use the same text as code, so stop_work becomes "SI" or "NO" when picked.
        setAutoCompleteTextViewAdapter(spStopWork, listParamsSiNo);


        // Configurar OnItemClickListeners
        setOnItemClickListener(txtJefeCuadrilla, mListSuperOperativos);
        setOnItemClickListener(txtAliadoSeguridad1, mListSuperOperativosClos);
        setOnItemClickListener(txtAliadoSeguridad2, mListSuperOperativosClos);
        setOnItemClickListener(spStopWork, listParamsSiNo);

        // Establecer valores por defecto para campos no obligatorios
        txtAliadoSeguridad1.setText("NO APLICA", false);
        // Both setText calls pass filter false, which fills the text without opening the dropdown
        // or firing the item listener, so the aliado codes stay "" until a user pick.
        txtAliadoSeguridad2.setText("NO APLICA", false);
    }

    /**
     * Binds a dropdown to the given list using the shared dropdown row layout.
     */
    private void setAutoCompleteTextViewAdapter(AutoCompleteTextView autoCompleteTextView, List<SimpleCombo> parametros) {
        ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, parametros);
        autoCompleteTextView.setAdapter(adapter);
    }

    /**
     * One listener serves all four dropdowns and picks the target field by view identity. The
     * chosen item is taken from the dropdown itself, so a filtered list gives the item picked.
     */
    private void setOnItemClickListener(AutoCompleteTextView autoCompleteTextView, List<SimpleCombo> parametros) {
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            String codigo = ((SimpleCombo) parent.getItemAtPosition(position)).getCod_para();
            // Compares view identity, so only these four fields are handled and any other view
            // passed in is ignored.
            if (autoCompleteTextView == spStopWork) {
                stop_work = codigo;
            } else if (autoCompleteTextView == txtJefeCuadrilla) {
                jefe_cuadrilla = codigo;
            } else if (autoCompleteTextView == txtAliadoSeguridad1) {
                aliado_seguridad1 = codigo;
            } else if (autoCompleteTextView == txtAliadoSeguridad2) {
                aliado_seguridad2 = codigo;
            }
        });
    }

}
