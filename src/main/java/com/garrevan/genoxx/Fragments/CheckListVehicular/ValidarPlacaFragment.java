/*
 * Looks up a vehicle by its plate number, shows its current situation and driver, and collects the
 * data needed to register either a checklist inspection or a vehicle hand-over or return. The two
 * modes are chosen by mIdMenu. A successful plate search fills listVehiculo and listActividades,
 * then triggers several steps: the region and commune fetch, project and business-unit
 * preselection, the expiry alert and the question fetch. Every dropdown choice is kept as a code
 * string in a field, which btnConsultar validates and copies into a Vehiculo2. That object either
 * goes to PreguntasChecklistFragment or is posted directly by the background save task. The
 * personnel and provider search screens send their choice back through onSelectItem2 and
 * onSelectItem.
 */
package com.garrevan.genoxx.Fragments.CheckListVehicular;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.models.ActividadVehiculo;
import com.garrevan.genoxx.models.InspeccionHijo;
import com.garrevan.genoxx.models.InspeccionPadre;
import com.garrevan.genoxx.models.Inspecciones;
import com.garrevan.genoxx.models.InspeccionesRespuesta;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.Vehiculo2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for three other screens: the checklist screen calls onClearText to pop
 * back, and the personnel and provider search screens deliver the chosen record to onSelectItem2
 * and onSelectItem.
 */
public class ValidarPlacaFragment extends BaseGeneric implements PreguntasChecklistFragment.onSendListener, 
        BuscarPersonalFragment.OnSelectItem2, BuscarProveedorFragment.OnSelectItem{
    private static final Log log = LogFactory.getLog(ValidarPlacaFragment.class);

    /**
     * Bundle keys shared by both newInstance factories and onCreate; their values only need to
     * stay distinct from each other and identical on both sides.
     */
    private static final String ARG_COD_PADRE = "param1";
    private static final String ARG_INSPECCIONES = "param2";
    private static final String ARG_NOM_PADRE = "param3";
    private static final String ARG_FOTOS = "param4";
    private static final String ARG_ID_MENU = "param5";
    private static final String ARG_PROYECTOS = "ARG_PROYECTOS";
    private static final String ARG_UNIDAD_NEGOCIO = "ARG_UNIDAD_NEGOCIO";
    /**
     * Static, so it is shared by every instance of this fragment; onCreateView replaces it on each
     * view creation, and every web call and the save task show and hide this one instance.
     */
    public static DialogLoading dialog;
    /**
     * Set in onCreateView from the user's country; wsValidarPlaca and the adapter's ViewHolder
     * read it to pick "Patente" or "Placa" texts, so it must be assigned before either runs.
     */
    public static Boolean uPatenteOrPlaca;

    private TextInputLayout tlNroPlaca, tlPersonal, tlProveedor;
    private TextInputEditText txtNroPlaca;
    private MaterialButton btnConsultar, btnNuevaPlaca;
    private TextView txtSubtitulo, textView3, txtTitulo, txtFechaSituacion;
    private ValidarPlacaFragment.ConductorAdapter conductorAdapter;
    private TextInputLayout tlTipoRegistro, tlFecha, tlFechaRevTecnica, tlFechaRevGases, tlEstParabrisas, tlProxMantenimiento;
    private TextInputLayout tlProyecto, tlContratista, tlUnidadNegocio, tlRegiones, tlComunas,tlNroPlacaReemplazo;
    private AutoCompleteTextView spTipoRegistro, spProyecto, spUnidadNegocio, spEstParabrisas, spRegiones, spComunas;
    private TextInputEditText etFecha, etFechaRevTecnica, etFechaRevGases, etProxMantenimiento, txtNroPlacaReemplazo;
    private TextInputEditText txtBuscadorPersonal, txtBuscadorProveedor;
    TextInputEditText txtSituacionActual, txtConductorProveedor, txtContratista;
    private RecyclerView recyclerView;
    MaterialCardView cardSituacion;
    private TextView lbNuevaAsignacion;
    private ArrayList<Inspecciones> mInspecciones;
    private ArrayList<InspeccionHijo> mInspeccionHijos;
    private ArrayList<InspeccionPadre> mInspeccionPadre;
    /**
     * Start from the arguments; getPreguntas overwrites the first four from the first header row
     * of the question response, and mFirmaInspector is only ever set there.
     */
    private String mCodPadre, mNomPadre, mFotos, mIdMenu, mFirmaInspector;
    /**
     * The Filter lists hold the subset of business units for the chosen project and of communes
     * for the chosen region; they are rebuilt by comboUnidadNegocio and comboComuna, and dropdown
     * click positions index into them, not into the full lists.
     */
    private ArrayList<SimpleCombo> listOpciones = new ArrayList<>(), mListProyectos = new ArrayList<>(), mListUnidadNegocio = new ArrayList<>(),
            mListUnidadNegocioFilter = new ArrayList<>(), mListaComunasFilter = new ArrayList<>(), mListEstadoParaBrisas = new ArrayList<>();
    /**
     * Both stay null until a plate search answers with est "1"; most handlers below read
     * listVehiculo.get(0), so they assume a successful search with at least one vehicle.
     */
    private ArrayList<ActividadVehiculo> listActividades;
    private ArrayList<Vehiculo2> listVehiculo;
    /**
     * Compared with mIdMenu to choose the mode: the first is the checklist mode, the second the
     * hand-over and return mode.
     */
    public static final String MENU_CHECKLIST_VEHICULAR = "CheckListVehicularFragment";
    public static final String MENU_ENTREGA_DEVOLUCION = "CheckListVehicularFragment2";
    private Boolean isBackFromSed = false;
    /**
     * Selection state kept as plain strings, where an empty string means nothing chosen;
     * btnConsultar tests exactly these empty values, and limpiar resets most of them.
     */
    private String spElegido = "" , tipo_perfil = "" ,input = "", spCodProyecto = "", ischecklist = "", spCodUnidadNegocio = "", spCodEstParabrisa = "", tipo_estado = "", spRegion = "", spComuna = "", cod_perfil = "";
    /**
     * comboRegionesTemporal is mListaRegiones with one blank entry in front, so a dropdown
     * position in it is one higher than the same region's position in mListaRegiones.
     */
    ArrayList<SimpleCombo> mListaRegiones = new ArrayList<>(), mListaComunas = new ArrayList<>(), comboRegionesTemporal = new ArrayList<>();


    /**
     * Passes empty strings and empty lists, so on the first search the size check in the plate end
     * icon fails and projects and business units are fetched before the plate is validated.
     */
    public static ValidarPlacaFragment newInstance(String idMenu) {
        ValidarPlacaFragment fragment = new ValidarPlacaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COD_PADRE, "");
        args.putString(ARG_NOM_PADRE, "");
        args.putString(ARG_FOTOS, "");
        args.putString(ARG_ID_MENU, idMenu);
        args.putSerializable(ARG_INSPECCIONES, new ArrayList<>());
        args.putSerializable(ARG_PROYECTOS, new ArrayList<>());
        args.putSerializable(ARG_UNIDAD_NEGOCIO, new ArrayList<>());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All arguments are stored in the bundle. inspecciones is the inspection list, and
     * listProyectos and listUnidadNegocio are the project and business-unit lists, which spare the
     * fetch in the plate search when both are non-empty.
     */
    public static ValidarPlacaFragment newInstance(String codPadre, String nomPadre, String fotos, ArrayList<Inspecciones> inspecciones, String idMenu, ArrayList<SimpleCombo> listProyectos, ArrayList<SimpleCombo> listUnidadNegocio) {
        ValidarPlacaFragment fragment = new ValidarPlacaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COD_PADRE, codPadre);
        args.putString(ARG_NOM_PADRE, nomPadre);
        args.putString(ARG_FOTOS, fotos);
        args.putString(ARG_ID_MENU, idMenu);
        args.putSerializable(ARG_INSPECCIONES, inspecciones);
        args.putSerializable(ARG_PROYECTOS, listProyectos);
        args.putSerializable(ARG_UNIDAD_NEGOCIO, listUnidadNegocio);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments back with unchecked casts; without arguments every field keeps its
     * initial value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCodPadre = getArguments().getString(ARG_COD_PADRE);
            mNomPadre = getArguments().getString(ARG_NOM_PADRE);
            mFotos = getArguments().getString(ARG_FOTOS);
            mIdMenu = getArguments().getString(ARG_ID_MENU);
            mInspecciones = (ArrayList<Inspecciones>) getArguments().getSerializable(ARG_INSPECCIONES);
            mListProyectos = (ArrayList<SimpleCombo>) getArguments().getSerializable(ARG_PROYECTOS);
            mListUnidadNegocio = (ArrayList<SimpleCombo>) getArguments().getSerializable(ARG_UNIDAD_NEGOCIO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_validar_placa, container, false);
        tlNroPlaca = rootView.findViewById(R.id.tlNroPlaca);
        txtNroPlaca = rootView.findViewById(R.id.txtNroPlaca);
        txtSubtitulo = rootView.findViewById(R.id.txtSubtitulo);
        btnConsultar = rootView.findViewById(R.id.btnConsultar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        spTipoRegistro = rootView.findViewById(R.id.spTipoRegistro);
        tlTipoRegistro = rootView.findViewById(R.id.tlTipoRegistro);
        tlPersonal = rootView.findViewById(R.id.tlPersonal);
        txtBuscadorPersonal = rootView.findViewById(R.id.txtBuscadorPersonal);
        tlProveedor = rootView.findViewById(R.id.tlProveedor);
        txtBuscadorProveedor = rootView.findViewById(R.id.txtBuscadorProveedor);
        cardSituacion = rootView.findViewById(R.id.cardSituacion);
        txtSituacionActual = rootView.findViewById(R.id.txtSituacionActual);
        txtConductorProveedor = rootView.findViewById(R.id.txtConductorProveedor);
        txtContratista = rootView.findViewById(R.id.txtContratista);
        btnNuevaPlaca = rootView.findViewById(R.id.btnNuevaPlaca);
        lbNuevaAsignacion = rootView.findViewById(R.id.lbNuevaAsignacion);
        txtTitulo = rootView.findViewById(R.id.txtTitulo);
        tlFecha = rootView.findViewById(R.id.tlFecha);
        etFecha = rootView.findViewById(R.id.etFecha);
        textView3 = rootView.findViewById(R.id.textView3);
        txtFechaSituacion = rootView.findViewById(R.id.txtFechaSituacion);
        tlProyecto = rootView.findViewById(R.id.tlProyecto);
        tlContratista = rootView.findViewById(R.id.tlContratista);
        tlUnidadNegocio = rootView.findViewById(R.id.tlUnidadNegocio);
        tlRegiones = rootView.findViewById(R.id.tlRegion);
        tlComunas = rootView.findViewById(R.id.tlComuna);
        spProyecto = rootView.findViewById(R.id.spProyecto);
        spUnidadNegocio = rootView.findViewById(R.id.spUnidadNegocio);
        spRegiones = rootView.findViewById(R.id.spRegion);
        spComunas = rootView.findViewById(R.id.spComuna);
        tlFechaRevTecnica = rootView.findViewById(R.id.tlFechaRevTecnica);
        tlFechaRevGases = rootView.findViewById(R.id.tlFechaRevGases);
        etFechaRevTecnica = rootView.findViewById(R.id.etFechaRevTecnica);
        etFechaRevGases = rootView.findViewById(R.id.etFechaRevGases);
        tlEstParabrisas = rootView.findViewById(R.id.tlEstParabrisas);
        spEstParabrisas = rootView.findViewById(R.id.spEstParabrisas);
        tlProxMantenimiento = rootView.findViewById(R.id.tlProxMantenimiento);
        etProxMantenimiento = rootView.findViewById(R.id.etProxMantenimiento);
        tlNroPlacaReemplazo = rootView.findViewById(R.id.tlNroPlacaReemplazo);
        txtNroPlacaReemplazo = rootView.findViewById(R.id.txtNroPlacaReemplazo);

        // Filters run in order: text is upper-cased, then cut to 10 characters, so typing "abc123"
        // shows "ABC123".
        txtNroPlaca.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        String label = "Placa";
        int labelIcon = R.string.hint_nro_placa;
        int title = R.string.titulo_placa;
        int text = R.string.text_datos_placa;
        // Exact, case-sensitive comparison with "CHILE"; any other country string keeps the
        // "Placa" texts chosen above.
        uPatenteOrPlaca = mUsuario.getPais().equals("CHILE");
        if(uPatenteOrPlaca){
            label = "Patente";
            labelIcon = R.string.hint_nro_patente;
            title = R.string.titulo_patente;
            text = R.string.text_datos_patente;
        }
        textView3.setText(getResources().getString(text));

        tlNroPlaca.setHint(labelIcon);
        txtTitulo.setHint(title);
        tlPersonal.setEndIconVisible(false);
        tlProveedor.setEndIconVisible(false);

        // The personnel end icon opens the personnel search, so it is shown only in the checklist
        // mode.
        if ( this.mIdMenu.equals(MENU_CHECKLIST_VEHICULAR) ){
            tlPersonal.setEndIconVisible(true);
        }else {
            tlPersonal.setEndIconVisible(false);
        }

        // With the single-argument factory the name is empty, so the title is set later by
        // getPreguntas instead.
        if(!mNomPadre.equals("")) {
            mActivity.setTitle(mNomPadre);
            txtSubtitulo.setText("- " + mNomPadre);
        }
        // Must be created before any web call below runs, because they all call loading and dimmis
        // on this static field.
        dialog = new DialogLoading(mActivity);
        mInspeccionHijos = new ArrayList<>();
        mInspeccionPadre = new ArrayList<>();

        // Hides the hand-over fields at start; it needs the views bound above and mIdMenu from
        // onCreate.
        validarVista();

        // Plate search. When both cached lists already hold items it searches at once; otherwise
        // it fetches both lists first and searches once their combined count comes back. For
        // example, 4 projects and 0 business units give 4, which passes the check, and because the
        // unit list stays empty the next press fetches again.
        tlNroPlaca.setEndIconOnClickListener(view -> {
            if (txtNroPlaca.getText().toString().equals("")) {
                tlNroPlaca.setError("Complete el campo");
            }else{
                closeTecladoMovil();
                if(mListProyectos.size() > 0 && mListUnidadNegocio.size() > 0)
                    wsValidarPlaca(txtNroPlaca.getText().toString());
                else
                    wsObtenerProyectoUniNegocio(new Callback() {
                        @Override
                        public void onSuccess(int result) {
                            // A combined count is never negative, so any pair of successful
                            // fetches leads to the search; a failed fetch goes to onError and no
                            // search is made.
                            if(result >= 0)
                                wsValidarPlaca(txtNroPlaca.getText().toString());
                        }

                        @Override
                        public void onError(Exception e) {
                            android.util.Log.e("Callback Error", ""+e.getMessage());
                        }
                    });
            }
        });
        // Copied into a final local because label is reassigned above and the lambdas below can
        // only capture effectively final values.
        final String finalLabel = label;
        // Opens a dialog for the replacement plate. resultOk is a one-element array so the lambdas
        // can change it; the dialog closes through OK only once a search has succeeded.
        tlNroPlacaReemplazo.setEndIconOnClickListener(view -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            View dialogView = getLayoutInflater().inflate(R.layout.view_search_placa_reemplazo, null);
            final TextInputLayout tlSearchPatente = dialogView.findViewById(R.id.tlSearchPatente);
            final TextInputEditText etPatente = dialogView.findViewById(R.id.txtSearchPatente);
            final MaterialButton btnBuscar = dialogView.findViewById(R.id.btnConsultar);
            final boolean[] resultOk = {false};
            builder.setCancelable(false);
            builder.setView(dialogView);
            builder.setTitle("Buscar "+ finalLabel +" de reemplazo");
            etPatente.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    tlSearchPatente.setError("");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The positive button gets no listener here so that the builder does not close the
            // dialog on its own; the real handler is attached in the show listener below, where it
            // can refuse to close.
            builder.setPositiveButton("OK", null);
            builder.setNegativeButton("CANCELAR", (dialogInterface, i) -> {
                etPatente.setText("");
                closeTecladoMovilInAlertDialog(mActivity, dialogView);
                dialogInterface.dismiss();
            });
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(dialogInterface -> {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // OK closes the dialog only when the field is non-empty and the last search set
                // resultOk; otherwise the dialog stays open with the error showing.
                b.setOnClickListener(view1 -> {
                    if(etPatente.getText().toString().isEmpty()) {
                        tlSearchPatente.setError("Ingrese una "+ finalLabel);
                        return;
                    }
                    if(resultOk[0] == false){
                        return;
                    }
                    dialogInterface.dismiss();
                });
            });

            btnBuscar.setOnClickListener(view1 -> {
                if(etPatente.getText().toString().isEmpty()) {
                    tlSearchPatente.setError("Ingrese una patente");
                    return;
                }

                List<String> arr_parametros = new ArrayList<>();
                arr_parametros.add(etPatente.getText().toString());
                // The search callback receives the raw response and the loading dialog that the
                // call opened; it must close that dialog itself, which happens after the try
                // block.
                new VolleyReturns(mActivity).wsSearchPatenteReemplazo(arr_parametros, (response, dialogLoading) -> {
                    android.util.Log.e("result", response);
                    try {
                        // "est", "patente" and "msg" must all be present. getString throws when
                        // one is missing; the error is logged and dialogLoading.dimmis() below
                        // still runs.
                        final JSONObject jsonRespuesta = new JSONObject(response);
                        String est = jsonRespuesta.getString("est");
                        String placaEncontrada = jsonRespuesta.getString("patente");
                        String motivo = jsonRespuesta.getString("msg");

                        // Inside this callback, dialog is the local AlertDialog and not the static
                        // loading dialog. On "1" the found plate goes into the form and the dialog
                        // closes itself; any other status shows the server's message and keeps the
                        // dialog open for another try.
                        if (est.equals("1")) {
                            txtNroPlacaReemplazo.setText(placaEncontrada);
                            tlSearchPatente.setError(motivo);
                            closeTecladoMovilInAlertDialog(mActivity, dialogView);
                            dialog.dismiss();
                            resultOk[0] = true;
                        }else {
                            if(est.equals("2")){
                                tlSearchPatente.setError(motivo);
                                resultOk[0] = false;
                            } else if(est.equals("3")){
                                tlSearchPatente.setError(motivo);
                                resultOk[0] = false;
                            } else {
                                tlSearchPatente.setError(motivo);
                                resultOk[0] = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogLoading.dimmis();
                });
            });
            dialog.show();
        });

        fechaActual(etFecha);
        // Opens a date picker set to today and writes the chosen date as dd/MM/yyyy. The picker's
        // month is zero-based, hence the +1, and single digits are zero-padded, so day 5 with
        // month index 2 becomes "05/03/" followed by the year.
        etFecha.setOnClickListener(view -> {
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            DatePickerDialog dp = new DatePickerDialog(getContext(), (view1, year1, monthOfYear, dayOfMonth) -> {
                monthOfYear = monthOfYear + 1;
                String day1 = "";
                if (dayOfMonth < 10) {
                    day1 += "0" + dayOfMonth;
                } else {
                    day1 += dayOfMonth;
                }
                String monthS = "";
                if (monthOfYear < 10) {
                    monthS += "0" + monthOfYear;
                } else {
                    monthS += monthOfYear;
                }
                etFecha.setText(day1 + "/" + monthS + "/" + year1);
            }, year, month, day);
            dp.show();
        });

        // Builds and sends the registration. In hand-over mode the fields are checked in a fixed
        // order; the first empty one gets an error and the method returns, so only one error is
        // shown at a time, and each field that passes has its earlier error cleared. Other modes
        // only require a chosen driver.
        btnConsultar.setOnClickListener(view -> {
            if (txtNroPlaca.getText().toString().equals("")) {
                tlNroPlaca.setError("Complete el campo");
            }else {
                if ( mIdMenu.equals(MENU_ENTREGA_DEVOLUCION) ) {
                    if ( spElegido.equals("") ) {
                        tlTipoRegistro.setError("Debes seleccionar un tipo");
                        return;
                    } else {
                        tlTipoRegistro.setError("");

                        if ( spCodProyecto.equals("") ){
                            tlProyecto.setError("Debes seleccionar un proyecto");
                            return;
                        }else {
                            tlProyecto.setError("");

                            if ( spCodUnidadNegocio.equals("") ){
                                tlUnidadNegocio.setError("Debes seleccionar una unidad de negocio");
                                return;
                            }else {
                                tlUnidadNegocio.setError("");

                                if (etFechaRevTecnica.getText().toString().equals("")){
                                    tlFechaRevTecnica.setError("Ingrese fecha de vencimiento revision tecnica");
                                    return;
                                }else {
                                    tlFechaRevTecnica.setError("");

                                    if (etFechaRevGases.getText().toString().equals("")) {
                                        tlFechaRevGases.setError("Ingrese fecha de vencimiento emision de gases");
                                        return;
                                    }else {
                                        tlFechaRevGases.setError("");

                                        if ( spCodEstParabrisa.equals("") ){
                                            tlEstParabrisas.setError("Debes seleccionar el estado del parabrisas");
                                            return;
                                        }else {
                                            tlEstParabrisas.setError("");

                                            if ( spRegion.equals("") ) {
                                                tlRegiones.setError("Debes seleccionar una Region");
                                                return;
                                            }else {
                                                tlRegiones.setError("");

                                                if(spComuna.equals("")) {
                                                    tlComunas.setError("Debes seleccionar una Comuna");
                                                    return;
                                                }else {
                                                    tlComunas.setError("");

                                                    // A distance of "0" counts as missing, matching
                                                    // wsValidarPlaca, which never pre-fills "0".
                                                    if (etProxMantenimiento.getText().toString().equals("") || etProxMantenimiento.getText().toString().equals("0")){
                                                        tlProxMantenimiento.setError("Ingrese el KM del Proximo mantenimiento");
                                                        return;
                                                    }else {
                                                        tlProxMantenimiento.setError("");

                                                        // The replacement plate is required only for the
                                                        // activity type "TALLER C/REEMPLAZO"; for every
                                                        // other type its error is cleared and the field is
                                                        // not checked.
                                                        if(tipo_estado.equals("TALLER C/REEMPLAZO")){

                                                            if(txtNroPlacaReemplazo.getText().toString().isEmpty()){
                                                                tlNroPlacaReemplazo.setError("Ingrese la "+ finalLabel +" de reemplazo");
                                                                return;
                                                            }
                                                        }else{
                                                            tlNroPlacaReemplazo.setError("");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    if (cod_perfil.equals("")){
                        tlPersonal.setError("Complete el campo");
                        return;
                    }
                }

                // Second check by profile: "PERS" requires the personnel field, and any other
                // non-empty profile ("PROV" or "SCON") requires the provider field. An empty
                // profile, as in checklist mode where no activity is picked, skips the check.
                android.util.Log.e("tipo_perfil", tipo_perfil);
                if ( tipo_perfil.equals("PERS") ) {
                    if (cod_perfil.equals("")){
                        tlPersonal.setError("Complete el campo");
                        return;
                    }
                } else {
                    if (!tipo_perfil.equals("")) {
                        if (cod_perfil.equals("")){
                            tlProveedor.setError("Complete el campo");
                            return;
                        }
                    }
                }

                // The plate comes from the search result and not from the text field, so later
                // edits to txtNroPlaca do not change what is sent.
                Vehiculo2 inspeccion2 = new Vehiculo2();
                inspeccion2.setNro_placa(listVehiculo.get(0).getNro_placa());
                inspeccion2.setMcodi_perfil(cod_perfil);
                inspeccion2.setMspelegido(spElegido);
                inspeccion2.setMtipo_perfil(tipo_perfil);
                inspeccion2.setmFecha(etFecha.getText().toString());
                inspeccion2.setProy_codigo(spCodProyecto);
                inspeccion2.setUnid_codigo(spCodUnidadNegocio);
                inspeccion2.setRegion(spRegion);
                inspeccion2.setComuna(spComuna);
                inspeccion2.setFecha_venci_revicion_tec(etFechaRevTecnica.getText().toString());
                inspeccion2.setFecha_venci_emi_gases(etFechaRevGases.getText().toString());
                inspeccion2.setEst_parabrisas(spEstParabrisas.getText().toString());
                inspeccion2.setProx_mant(etProxMantenimiento.getText().toString());
                inspeccion2.setTxtPlacaReemplazo(txtNroPlacaReemplazo.getText().toString());

                closeTecladoMovil();
                // Only an activity whose ischecklist is "NO" asks whether to run the checklist;
                // any other value, including the empty one in checklist mode, goes straight to the
                // questions screen. Both paths wait 300 ms after showing the loading dialog.
                if (ischecklist.equals("NO")){
                    dialog.loading();
                    new Handler().postDelayed(() -> new MaterialAlertDialogBuilder(mActivity)
                            .setTitle("¿Realizar checklist?")
                            .setMessage("Al elegir SI pasaras a realizar el checklist.\nAl elegir NO se grabará la asignación/devolución")
                            .setPositiveButton("SI", (dialogInterface, i) -> {
                                // The questions screen is added on top and this one is hidden and
                                // put on the back stack, so going back returns to this fragment
                                // with its fields intact. This fragment is passed in so the
                                // questions screen can call onClearText.
                                mActivity.getSupportFragmentManager().beginTransaction()
                                        .add(R.id.content, PreguntasChecklistFragment.newInstance(mIdMenu, spElegido, listVehiculo.get(0),
                                                mInspeccionHijos, mCodPadre, mNomPadre, listVehiculo.get(0).getNro_placa(), mFotos, tipo_perfil, cod_perfil,
                                                spTipoRegistro.getText().toString(), etFecha.getText().toString(), this, inspeccion2, mFirmaInspector), "PreguntasChecklistFragment")
                                        .hide(this).addToBackStack("ValidarPlacaFragment")
                                        .commit();
                            })
                            .setNegativeButton("NO", (dialogInterface, i) -> {
                                // Disabled first so the form cannot be sent twice while the save
                                // runs; onPostExecute enables it again if the save fails.
                                btnConsultar.setEnabled(false);
                                new wsSaveInspeccion(view, inspeccion2).execute();
                                dialog.dimmis();
                            }).show(), 300);
                }else {
                    dialog.loading();
                    new Handler().postDelayed(() -> {
                        mActivity.getSupportFragmentManager().beginTransaction()
                                .add(R.id.content, PreguntasChecklistFragment.newInstance(mIdMenu, spElegido, listVehiculo.get(0),
                                        mInspeccionHijos, mCodPadre, mNomPadre, listVehiculo.get(0).getNro_placa(), mFotos, tipo_perfil, cod_perfil,
                                        spTipoRegistro.getText().toString(), etFecha.getText().toString(), this, inspeccion2, mFirmaInspector), "PreguntasChecklistFragment")
                                .hide(this).addToBackStack("ValidarPlacaFragment")
                                .commit();
                    }, 300);
                }
            }
        });
        
        // Returns to the search state: the plate field shows again, both buttons hide, and limpiar
        // clears the form and every selection code.
        btnNuevaPlaca.setOnClickListener(view -> {
            tlNroPlaca.setVisibility(View.VISIBLE);
            btnConsultar.setVisibility(View.GONE);
            btnNuevaPlaca.setVisibility(View.GONE);
            txtNroPlaca.setText("");
            tlNroPlaca.setError(null);
            limpiar();
        });

        txtNroPlaca.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tlNroPlaca.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //Click de Buscar si es "PERS"
        tlPersonal.setClickable(true);
        // Tapping the field only clears its error; the choice itself comes from the search screen
        // opened by the end icon, which reports back through onSelectItem2.
        tlPersonal.setOnClickListener(view -> {
                tlPersonal.setError(null);
        });
        txtBuscadorPersonal.setClickable(true);
        txtBuscadorPersonal.setOnClickListener(view -> {
                tlPersonal.setError(null);
        });
        tlPersonal.setEndIconOnClickListener(view -> {
                mActivity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.content, BuscarPersonalFragment.newInstance(this))
                        .hide(this).addToBackStack(null)
                        .commit();
        });
        //Click de Buscar si es "PROV"
        tlProveedor.setClickable(true);
        tlProveedor.setOnClickListener(view -> {
                tlProveedor.setError(null);
        });
        txtBuscadorProveedor.setClickable(true);
        txtBuscadorProveedor.setOnClickListener(view -> {
                tlProveedor.setError(null);
        });
        // The provider search receives the current profile ("PROV" or "SCON") and project code,
        // and reports back through onSelectItem.
        tlProveedor.setEndIconOnClickListener(view -> {
                mActivity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, BuscarProveedorFragment.newInstance(this, tipo_perfil, "", spCodProyecto))
                    .hide(this).addToBackStack(null)
                    .commit();
        });

        // The position indexes mListProyectos directly because the project adapter was built from
        // that same list. Choosing a project rebuilds the business-unit dropdown with only that
        // project's units.
        spProyecto.setOnItemClickListener((parent, view, position, id) -> {
            spCodProyecto = mListProyectos.get(position).getCod_para();
            comboUnidadNegocio(spCodProyecto);
            tlProyecto.setError("");
        });

        // The position refers to the filtered unit list that comboUnidadNegocio last built, not to
        // mListUnidadNegocio.
        spUnidadNegocio.setOnItemClickListener((parent, view, position, id) -> {
            spCodUnidadNegocio = mListUnidadNegocioFilter.get(position).getCod_para();
            tlUnidadNegocio.setError("");
        });

        // Position 0 is the blank row, so choosing it sets spRegion to "", which btnConsultar
        // treats as no region; the commune list is then refiltered for the chosen code.
        spRegiones.setOnItemClickListener((parent, view, position, id) -> {
            spRegion = comboRegionesTemporal.get(position).getCod_para();
            comboComuna(spRegion);
            tlRegiones.setError("");
        });

        spComunas.setOnItemClickListener((parent, view, position, id) -> {
            spComuna = mListaComunasFilter.get(position).getCod_para();
            tlComunas.setError("");
        });

        spEstParabrisas.setOnItemClickListener((parent, view, position, id) -> {
            spCodEstParabrisa = mListEstadoParaBrisas.get(position).getCod_para();
            tlEstParabrisas.setError("");
        });

        // Copies the chosen activity's code, profile, input mode, checklist flag and type. It then
        // re-applies the vehicle's own project and unit, clears the replacement plate and switches
        // fields by profile. With input "INS" the search icon is shown and any current holder is
        // cleared so a new one must be picked; otherwise the current holder stays.
        spTipoRegistro.setOnItemClickListener((adapterView, view, i, l) -> {
            spElegido = listActividades.get(i).getCod_para();
            tipo_perfil = listActividades.get(i).getPerfil();
            input = listActividades.get(i).getInput();
            ischecklist = listActividades.get(i).getIschecklist();
            tipo_estado = listActividades.get(i).getTipo();
            android.util.Log.e("tipo_estado", tipo_estado);
            tlTipoRegistro.setError("");

            setProyectoUnidadNegocioVehiculo();
            txtNroPlacaReemplazo.setText("");

            if(tipo_estado.equals("TALLER C/REEMPLAZO")){
                tlNroPlacaReemplazo.setVisibility(View.VISIBLE);
            }else{
                tlNroPlacaReemplazo.setVisibility(View.GONE);
            }

            if( tipo_perfil.equals("PERS") ){
                tlPersonal.setVisibility(View.VISIBLE);
                tlContratista.setVisibility(View.VISIBLE);
                tlProveedor.setVisibility(View.GONE);
                tlPersonal.setEndIconVisible(input.equals("INS"));
                if (input.equals("INS")){
                    cod_perfil = "";
                    txtBuscadorPersonal.setText("");
                    txtContratista.setText("");
                    spProyecto.setText("", false);
                    comboUnidadNegocio("");
                    spUnidadNegocio.setText("", false);
                }
            }
            if( tipo_perfil.equals("PROV") ){
                tlPersonal.setVisibility(View.GONE);
                tlContratista.setVisibility(View.GONE);
                tlProveedor.setVisibility(View.VISIBLE);
                tlProveedor.setHint("Proveedor");
                tlProveedor.setEndIconVisible(input.equals("INS"));
                if (input.equals("INS")){
                    cod_perfil = "";
                    txtBuscadorProveedor.setText("");
                }
            }
            if( tipo_perfil.equals("SCON") ){
                tlPersonal.setVisibility(View.GONE);
                tlContratista.setVisibility(View.GONE);
                tlProveedor.setVisibility(View.VISIBLE);
                tlProveedor.setHint("Subcontrata");
                tlProveedor.setEndIconVisible(input.equals("INS"));
                if (input.equals("INS")){
                    cod_perfil = "";
                    txtBuscadorProveedor.setText("");
                }
            }

            // When the vehicle has a situation and the first entry of the activity combo has type
            // "DISPONIBLE", the current driver's code goes back into cod_perfil. The driver is
            // shown in the personnel field for "PERS" profiles and in the provider field
            // otherwise.
            if ( (listVehiculo.get(0).getTipo_situacion().isEmpty() == false) && (listActividades.get(0).getTipo().equals("DISPONIBLE")) ) {
                if ( listActividades.get(0).getPerfil().equals("PERS") ) {
                    txtBuscadorPersonal.setText(listVehiculo.get(0).getCodi_conductor() + " - " + listVehiculo.get(0).getNom_conductor());
                    txtContratista.setText(listVehiculo.get(0).getContratista());
                }else {
                    txtBuscadorProveedor.setText(listVehiculo.get(0).getCodi_conductor() + " - " + listVehiculo.get(0).getNom_conductor());
                }
                cod_perfil = listVehiculo.get(0).getCodi_conductor();
            }
        });
        return rootView;
    }

    /**
     * Checklist mode hides every hand-over field and keeps only the personnel field. In hand-over
     * mode the fields stay as the layout defines them until wsValidarPlaca shows them once
     * activities arrive.
     */
    private void validarVista() {
        if ( mIdMenu.equals(MENU_CHECKLIST_VEHICULAR) ){
            tlTipoRegistro.setVisibility(View.GONE);
            tlFecha.setVisibility(View.GONE);
            tlFechaRevTecnica .setVisibility(View.GONE);
            tlEstParabrisas.setVisibility(View.GONE);
            tlProxMantenimiento.setVisibility(View.GONE);
            tlFechaRevGases.setVisibility(View.GONE);
            tlProyecto.setVisibility(View.GONE);
            tlContratista.setVisibility(View.GONE);
            tlUnidadNegocio.setVisibility(View.GONE);
            tlRegiones.setVisibility(View.GONE);
            tlComunas.setVisibility(View.GONE);
            lbNuevaAsignacion.setVisibility(View.GONE);
            tlPersonal.setVisibility(View.VISIBLE);
        }else {
            tlPersonal.setHelperText("");
        }
    }


    /**
     * Used to chain asynchronous web calls: onSuccess carries the number of items received, and
     * onError carries the failure.
     */
    public interface Callback {
        void onSuccess(int result);
        void onError(Exception e);
    }

    /**
     * Posts the plate to the validation endpoint. A response with "est" "1" fills the vehicle, the
     * activity combo and every dependent field. "2", "3" and any other value show a plate error
     * and reset the form through limpiar. The button is disabled while the request runs.
     */
    private void wsValidarPlaca(final String nro_placa) {
        dialog.loading();
        btnConsultar.setEnabled(false);
        final String finalLabel = uPatenteOrPlaca ? "Patente" : "Placa";
        String URL= mHost.getHost() + Conexion.ENDPOINT_GET_VALIDAR_PLACA;
        btnConsultar.setVisibility(View.GONE);
        btnNuevaPlaca.setVisibility(View.GONE);
        txtTitulo.setText(R.string.titulo_placa);
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                    android.util.Log.e("respta",response);
                    try {
                        JSONObject jsonRespuesta = new JSONObject(response);
                        // All three keys are read before est is checked, so even a negative answer
                        // must carry "datos" and "combo". A missing key throws, the catch only
                        // logs, and the button and loading dialog are still restored after the
                        // try.
                        String est=jsonRespuesta.getString("est");
                        JSONArray datosJSON=jsonRespuesta.getJSONArray("datos");
                        JSONArray jsonActividades=jsonRespuesta.getJSONArray("combo");

                        if (est.equals("1")) {
                            // Jackson builds an ArrayList for a List target by default, which is
                            // what these casts rely on.
                            listVehiculo = (ArrayList<Vehiculo2>) new ObjectMapper().readValue(datosJSON.toString(), new TypeReference<List<Vehiculo2>>() {});
                            listActividades = (ArrayList<ActividadVehiculo>) new ObjectMapper().readValue(jsonActividades.toString(), new TypeReference<List<ActividadVehiculo>>() {});

                            ArrayAdapter adapterTipoRegistro = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listActividades);
                            spTipoRegistro.setAdapter(adapterTipoRegistro);
                            // Asynchronous; its callback reads listVehiculo to preselect region
                            // and commune, so it must stay after listVehiculo is assigned.
                            getRegionComuna();

                            // Must be set before setProyectoUnidadNegocioVehiculo, which reads
                            // spProyecto's adapter to find and show the vehicle's project.
                            ArrayAdapter adapterProyecto = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, mListProyectos);
                            spProyecto.setAdapter(adapterProyecto);

                            setProyectoUnidadNegocioVehiculo();

                            // The windshield state combo is fixed to two entries with equal code
                            // and name; the vehicle's stored value is shown and kept as the code
                            // only when it is non-empty.
                            mListEstadoParaBrisas.clear();
                            mListEstadoParaBrisas.add(new SimpleCombo("BUENO", "BUENO"));
                            mListEstadoParaBrisas.add(new SimpleCombo("ROTO", "ROTO"));
                            int posBuscadaEstParabrisas = getPositionWithCondition(mListEstadoParaBrisas, listVehiculo.get(0).getEst_parabrisas());
                            ArrayAdapter adapterEstadoParabrisas = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, mListEstadoParaBrisas);
                            spEstParabrisas.setAdapter(adapterEstadoParabrisas);
                            if(!listVehiculo.get(0).getEst_parabrisas().equals("")) {
                                spEstParabrisas.setText(spEstParabrisas.getAdapter().getItem(posBuscadaEstParabrisas).toString(), false);
                                spCodEstParabrisa = listVehiculo.get(0).getEst_parabrisas();
                            }

                            // The server sends these dates as yyyy-MM-dd; llenarFecha shows them
                            // as dd/MM/yyyy and attaches a date picker to each field.
                            llenarFecha(listVehiculo.get(0).getFecha_venci_revicion_tec(), etFechaRevTecnica);
                            llenarFecha(listVehiculo.get(0).getFecha_venci_emi_gases(), etFechaRevGases);

                            if (!listVehiculo.get(0).getProx_mant().equals("") && !listVehiculo.get(0).getProx_mant().equals("0"))
                                etProxMantenimiento.setText(listVehiculo.get(0).getProx_mant());

                            // Collects the current values into a separate object for
                            // AlertaVencimientos; this object is not the one later sent by
                            // btnConsultar.
                            Vehiculo2 inspeccion = new Vehiculo2();
                            inspeccion.setProy_codigo(spCodProyecto);
                            inspeccion.setUnid_codigo(spCodUnidadNegocio);
                            inspeccion.setFecha_venci_revicion_tec(etFechaRevTecnica.getText().toString());
                            inspeccion.setFecha_venci_emi_gases(etFechaRevGases.getText().toString());
                            inspeccion.setEst_parabrisas(spEstParabrisas.getText().toString());
                            inspeccion.setProx_mant(etProxMantenimiento.getText().toString());
                            inspeccion.setOdometro(listVehiculo.get(0).getOdometro());
                            inspeccion.setFecha_prox_mantenimiento(listVehiculo.get(0).getFecha_prox_mantenimiento());
                            AlertaVencimientos(inspeccion,1);

                            // getPreguntas is asynchronous, so the visibility branch below runs
                            // first. A later count of zero or less then shows a warning and hides
                            // btnConsultar again.
                            if ( mIdMenu.equals(MENU_CHECKLIST_VEHICULAR) ){
                                getPreguntas(new Callback(){

                                    @Override
                                    public void onSuccess(int result) {
                                        if(result <=0) {
                                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("Atención")
                                                    .setContentText("Este tipo de vehículo no tiene preguntas de inspección")
                                                    .setConfirmText("Ok")
                                                    .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                                                    .show();
                                            btnConsultar.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        android.util.Log.e("Callback Error", ""+e.getMessage());
                                    }
                                });
                                // A vehicle in situation "DISPONIBLE" has no driver, so the
                                // personnel search is shown for the user to pick one and the plate
                                // field stays visible. Otherwise the current driver is filled in
                                // and the plate field is hidden.
                                if ( listVehiculo.get(0).getTipo_situacion().equals("DISPONIBLE") ) {
                                    tlNroPlaca.setError("EL VEHICULO NO ESTA ASIGNADO A NINGUN CONDUCTOR");
                                    tlPersonal.setVisibility(View.VISIBLE);
                                    tlPersonal.setEndIconVisible(true);
                                    btnConsultar.setVisibility(View.VISIBLE);
                                    btnNuevaPlaca.setVisibility(View.VISIBLE);
                                }else {
                                    tlPersonal.setVisibility(View.VISIBLE);
                                    txtBuscadorPersonal.setText(listVehiculo.get(0).getCodi_conductor() + " - " + listVehiculo.get(0).getNom_conductor());
                                    cod_perfil = listVehiculo.get(0).getCodi_conductor();
                                    btnConsultar.setVisibility(View.VISIBLE);
                                    btnNuevaPlaca.setVisibility(View.VISIBLE);

                                    tlNroPlaca.setVisibility(View.GONE);
                                }

                                dialog.dimmis();
                            }else {
                                btnConsultar.setVisibility(View.VISIBLE);
                                btnNuevaPlaca.setVisibility(View.VISIBLE);
                                tlNroPlaca.setVisibility(View.GONE);
                            }

                            if(mIdMenu.equals(MENU_ENTREGA_DEVOLUCION)){
                                // With no activities in the combo nothing can be registered, so
                                // every hand-over field stays hidden.
                                if(listActividades.size() > 0) {
                                    tlTipoRegistro.setVisibility(View.VISIBLE);
                                    tlFecha.setVisibility(View.VISIBLE);
                                    tlFechaRevTecnica.setVisibility(View.VISIBLE);
                                    tlEstParabrisas.setVisibility(View.VISIBLE);
                                    tlProxMantenimiento.setVisibility(View.VISIBLE);
                                    tlFechaRevGases.setVisibility(View.VISIBLE);
                                    tlProyecto.setVisibility(View.VISIBLE);
                                    tlUnidadNegocio.setVisibility(View.VISIBLE);
                                    tlRegiones.setVisibility(View.VISIBLE);
                                    tlComunas.setVisibility(View.VISIBLE);
                                    lbNuevaAsignacion.setVisibility(View.VISIBLE);
                                    getPreguntas(new Callback(){

                                        @Override
                                        public void onSuccess(int result) {
                                            if(result <=0) {
                                                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                                        .setTitleText("Atención")
                                                        .setContentText("Este tipo de vehículo no tiene preguntas de inspección")
                                                        .setConfirmText("Ok")
                                                        .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                                                        .show();
                                                btnConsultar.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            android.util.Log.e("Callback Error", ""+e.getMessage());
                                        }
                                    });
                                    if ( listVehiculo.get(0).getTipo_situacion().equals("DISPONIBLE") ) {
                                        tlNroPlaca.setError("EL VEHICULO NO ESTA ASIGNADO A NINGUN CONDUCTOR");
                                        // In hand-over mode a free vehicle keeps the personnel
                                        // search icon hidden; the activity choice decides later
                                        // whether it shows.
                                        tlPersonal.setEndIconVisible(false);
                                        btnNuevaPlaca.setVisibility(View.VISIBLE);
                                    }else {
                                        tlPersonal.setVisibility(View.VISIBLE);
                                        txtBuscadorPersonal.setText(listVehiculo.get(0).getCodi_conductor() + " - " + listVehiculo.get(0).getNom_conductor());
                                        cod_perfil = listVehiculo.get(0).getCodi_conductor();
                                        btnConsultar.setVisibility(View.VISIBLE);
                                        btnNuevaPlaca.setVisibility(View.VISIBLE);
                                        tlNroPlaca.setVisibility(View.GONE);
                                    }
                                    dialog.dimmis();
                                }else{
                                    tlTipoRegistro.setVisibility(View.GONE);
                                    tlFecha.setVisibility(View.GONE);
                                    tlFechaRevTecnica.setVisibility(View.GONE);
                                    tlEstParabrisas.setVisibility(View.GONE);
                                    tlProxMantenimiento.setVisibility(View.GONE);
                                    tlFechaRevGases.setVisibility(View.GONE);
                                    tlProyecto.setVisibility(View.GONE);
                                    tlContratista.setVisibility(View.GONE);
                                    tlUnidadNegocio.setVisibility(View.GONE);
                                    tlRegiones.setVisibility(View.GONE);
                                    tlComunas.setVisibility(View.GONE);
                                    lbNuevaAsignacion.setVisibility(View.GONE);
                                }
                            }
                            // The situation card appears only when the vehicle has a current
                            // situation code.
                            if (!listVehiculo.get(0).getSituacion().isEmpty()) {
                                cardSituacion.setVisibility(View.VISIBLE);
                                txtSituacionActual.setText(listVehiculo.get(0).getNom_situacion());
                                txtFechaSituacion.setText(listVehiculo.get(0).getSituacion_fecha());
                                txtConductorProveedor.setText(listVehiculo.get(0).getCodi_conductor() + " - " + listVehiculo.get(0).getNom_conductor());
                            } else {
                                cardSituacion.setVisibility(View.GONE);
                            }
                            txtTitulo.setText("Patente: " + listVehiculo.get(0).getNro_placa());
                        } else if(est.equals("2")){
                            tlNroPlaca.setError("Nro "+ finalLabel +" esta de baja");
                            limpiar();
                        } else if(est.equals("3")){
                            tlNroPlaca.setError("Nro "+ finalLabel +" es un vehiculo reservado");
                            limpiar();
                        } else {
                            tlNroPlaca.setError("No se encontro ese nro de "+ finalLabel);
                            limpiar();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after success, after a negative answer and after a parsing failure
                    // alike.
                    btnConsultar.setEnabled(true);
                    dialog.dimmis();

                },
                error -> {
                    if (error instanceof ServerError) {
                        android.util.Log.e("error", "SERVER ERROR");
                        Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }
                    if (error instanceof NoConnectionError) {
                        android.util.Log.e("error", "SIN CONEXION A INTERNET");
                        Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                        dialog.dimmis();
                    }
                    error.printStackTrace();
                    btnConsultar.setEnabled(true);
                    dialog.dimmis();
                }) {
            // Sent as form fields; spElegido is the current activity code, which is empty on a
            // first search or after limpiar.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_NRO_PLACA, nro_placa);
                parametros.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                parametros.put(Constantes.JSON_TIPO_REGISTRO, spElegido);
                android.util.Log.e("param", parametros.toString());
                return parametros;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(postRequest);
    }

    /**
     * Starts both list fetches at once and waits for both with a shared counter. Each success
     * stores its count and decrements the counter, and only the one that reaches zero calls
     * onSuccess with the sum. For example, 3 projects and 5 units give 8. If either fetch fails,
     * onError is called and the counter never reaches zero.
     */
    private void wsObtenerProyectoUniNegocio(Callback callback) {
        final int[] resultProyectosSize = new int[1];
        final int[] resultUnidadNegocioSize = new int[1];
        final int[] pendingCalls = {2}; // Number of asynchronous calls

        wsGetProyectos(new Callback() {
            @Override
            public void onSuccess(int result) {
                resultProyectosSize[0] = result;
                pendingCalls[0]--;

                if (pendingCalls[0] == 0) {
                    // Both calls are done, summarize the results
                    int totalSize = resultProyectosSize[0] + resultUnidadNegocioSize[0];
                    callback.onSuccess(totalSize);
                }
            }

            @Override
            public void onError(Exception e) {
                android.util.Log.e("Callback Error", ""+e.getMessage());
                callback.onError(e);
            }
        });

        wsGetUnidadNegocio(new Callback() {
            @Override
            public void onSuccess(int result) {
                resultUnidadNegocioSize[0] = result;
                pendingCalls[0]--;

                if (pendingCalls[0] == 0) {
                    // Both calls are done, summarize the results
                    int totalSize = resultProyectosSize[0] + resultUnidadNegocioSize[0];
                    callback.onSuccess(totalSize);
                }
            }

            @Override
            public void onError(Exception e) {
                android.util.Log.e("Callback Error", ""+e.getMessage());
                callback.onError(e);
            }
        });
    }

    /**
     * Replaces mListProyectos with the fetched list and reports its size. The loading dialog
     * opened by the call is closed whether parsing succeeds or not.
     */
    private void wsGetProyectos(Callback callback) {
        VolleyReturns vr = new VolleyReturns(mActivity);
        vr.wsGetProyectos("", (response, dialogLoading) -> {
            android.util.Log.e("PROYECTOS", response);
            try {
                final JSONObject jsonRespuesta = new JSONObject(response);
                final JSONArray datosJSON = jsonRespuesta.getJSONArray("datos");
                mListProyectos = (ArrayList<SimpleCombo>) new ObjectMapper().readValue(datosJSON.toString(), new TypeReference<List<SimpleCombo>>() {  });
                callback.onSuccess(mListProyectos.size());

            } catch (Exception e) {
                callback.onError(e);
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        });
    }

    /**
     * Same shape as wsGetProyectos, for the full business-unit list that comboUnidadNegocio
     * filters by project.
     */
    private void wsGetUnidadNegocio(Callback callback) {
        VolleyReturns vr = new VolleyReturns(mActivity);
        vr.wsGetUnidadNegocio("", (response, dialogLoading) -> {
            android.util.Log.e("UNIDAD NEGOCIO", response);
            try {
                final JSONObject jsonRespuesta = new JSONObject(response);
                final JSONArray datosJSON = jsonRespuesta.getJSONArray("datos");
                mListUnidadNegocio = (ArrayList<SimpleCombo>) new ObjectMapper().readValue(datosJSON.toString(), new TypeReference<List<SimpleCombo>>() {  });
                callback.onSuccess(mListUnidadNegocio.size());

            } catch (Exception e) {
                callback.onError(e);
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        });
    }

    /**
     * Fetches the inspection header and questions for the searched vehicle's type and the current
     * menu. The host is read from the stored OptionHost record with id 1, and the parameters read
     * listVehiculo.get(0), so this only works after a successful search.
     */
    public void getPreguntas(Callback callback) {
        dialog.loading();
        final String URL = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_DATOS_TIPO_INSPECCION;
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                    try {
                        android.util.Log.e(Conexion.ENDPOINT_GET_DATOS_TIPO_INSPECCION, response);
                        JSONObject JSPadre = new JSONObject(response);
                        JSONArray JSCabecera = JSPadre.getJSONArray("cabecera");
                        JSONArray JSPreguntas = JSPadre.getJSONArray("preguntas");
                        ObjectMapper mapper = new ObjectMapper();
                        List<InspeccionPadre> inspeccionPadre = mapper.readValue(JSCabecera.toString(), new TypeReference<List<InspeccionPadre>>() {
                        });
                        List<InspeccionHijo> inspeccionHijos = mapper.readValue(JSPreguntas.toString(), new TypeReference<List<InspeccionHijo>>() {
                        });
                        // The lists are refilled in place instead of replaced, so any holder of
                        // these same list objects sees the new contents.
                        mInspeccionPadre.clear();
                        mInspeccionPadre.addAll(inspeccionPadre);
                        mInspeccionHijos.clear();
                        mInspeccionHijos.addAll(inspeccionHijos);

                        // Only the first header row is used. An empty header leaves the previous
                        // code, name, photos and signature in place.
                        if(!mInspeccionPadre.isEmpty()) {
                            mCodPadre = mInspeccionPadre.get(0).getCodigo();
                            mNomPadre = mInspeccionPadre.get(0).getNombre();
                            mFotos = mInspeccionPadre.get(0).getFotos();
                            mFirmaInspector = mInspeccionPadre.get(0).getFirma_inspector();
                            mActivity.setTitle(mNomPadre);
                            txtSubtitulo.setText("- " + mNomPadre);
                        }

                        // Reports the number of questions; both callers treat zero or less as a
                        // vehicle type without inspection questions.
                        callback.onSuccess(mInspeccionHijos.size());

                    } catch (Exception e) {
                        android.util.Log.e("error", ""+e.getMessage());
                        e.printStackTrace();
                        callback.onError(e);
                    }finally {
                        dialog.dimmis();
                    }
                }, error -> {
            // Only server and connection errors get a toast, but every error type reaches
            // callback.onError and closes the loading dialog.
            if (error instanceof ServerError) {
                android.util.Log.e("error", error.toString());
                Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }else if (error instanceof NoConnectionError) {
                android.util.Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(mActivity, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            callback.onError(error);
            dialog.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                parametros.put("tipoVehiculo", listVehiculo.get(0).getTipo_vehiculo());
                parametros.put("id_menu", mIdMenu);
                return parametros;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(postRequest);
    }

    /**
     * Fetches all regions and communes for the user's country in one call. The response's "datos"
     * object must hold both arrays. The region dropdown gets a blank first row, and the commune
     * dropdown starts with the full list until a region is set.
     */
    private void getRegionComuna(){
        Map<String, String> vgParams = new HashMap<>();
        vgParams.put("vgPais", mUsuario.getPais());

        VolleyGeneric vg = new VolleyGeneric(mActivity);
        vg.volleyEndpoint(vgParams, Conexion.ENDPOINT_GET_REGION_COMUNA , (response, dialogLoading) -> {
            try {
                JSONObject jsonRespuesta = new JSONObject(response);
                JSONObject jsonDatos = jsonRespuesta.getJSONObject("datos");
                JSONArray jsonArRegion = jsonDatos.getJSONArray("regiones");
                JSONArray jsonArComuna = jsonDatos.getJSONArray("comunas");
                ObjectMapper mapper = new ObjectMapper();
                mListaRegiones = (ArrayList<SimpleCombo>) mapper.readValue(jsonArRegion.toString(), new TypeReference<List<SimpleCombo>>() {  });
                mListaComunas = (ArrayList<SimpleCombo>) mapper.readValue(jsonArComuna.toString(), new TypeReference<List<SimpleCombo>>() {  });

                comboRegionesTemporal = new ArrayList<>();
                comboRegionesTemporal.add(new SimpleCombo("",""));
                comboRegionesTemporal.addAll(mListaRegiones);

                ArrayAdapter regionesAdapter = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, comboRegionesTemporal);
                spRegiones.setAdapter(regionesAdapter);

                ArrayAdapter comunasAdapter = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, mListaComunas);
                spComunas.setAdapter(comunasAdapter);

                // Preselects the vehicle's region and commune. comboComuna has to run before the
                // commune lookup because the commune position is searched in the filtered list.
                // The range checks skip a value that is not found.
                if(listVehiculo != null && listVehiculo.isEmpty() == false){
                    spRegion = listVehiculo.get(0).getRegion();
                    spComuna = listVehiculo.get(0).getComuna();
                    int posRegion = getPositionWithCondition(comboRegionesTemporal, spRegion);
                    comboComuna(spRegion);
                    int posComuna = getPositionWithCondition(mListaComunasFilter, spComuna);

                    if (posRegion >= 0 && posRegion < regionesAdapter.getCount()) {
                        spRegiones.setText(regionesAdapter.getItem(posRegion).toString(), false);
                    }

                    if (posComuna >= 0 && posComuna < spComunas.getAdapter().getCount()) {
                        spComunas.setText(spComunas.getAdapter().getItem(posComuna).toString(), false);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        });
    }

    /**
     * Shows the vehicle's project and unit and sets both codes, even when a code is not in the
     * lists. Units must be filtered before their position is looked up, and spProyecto must
     * already have its adapter.
     */
    private  void setProyectoUnidadNegocioVehiculo(){
        int posBuscadaProyecto = getPositionWithCondition(mListProyectos, listVehiculo.get(0).getProy_codigo());
        comboUnidadNegocio(listVehiculo.get(0).getProy_codigo());
        int posBuscadaUniNegocio = getPositionWithCondition(mListUnidadNegocioFilter, listVehiculo.get(0).getUnid_codigo());
        spCodProyecto = listVehiculo.get(0).getProy_codigo();
        spCodUnidadNegocio = listVehiculo.get(0).getUnid_codigo();
        if (posBuscadaProyecto >= 0 && posBuscadaProyecto < spProyecto.getAdapter().getCount())
            spProyecto.setText(spProyecto.getAdapter().getItem(posBuscadaProyecto).toString(), false);
        if (posBuscadaUniNegocio >= 0 && posBuscadaUniNegocio < spUnidadNegocio.getAdapter().getCount())
            spUnidadNegocio.setText(spUnidadNegocio.getAdapter().getItem(posBuscadaUniNegocio).toString(), false);
    }

    /**
     * Converts a yyyy-MM-dd value to dd/MM/yyyy and attaches a picker. Any date in year 1900
     * leaves the field empty. If parsing fails, as for an empty or differently formatted value,
     * the exception skips both the text change and the picker listener, so that field keeps its
     * old text and gets no picker.
     */
    private void llenarFecha(String fechaOld, TextInputEditText textInputEditText){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");  //Formato de la fecha que se recibe
        try {
            Date fecha = dateFormat.parse(fechaOld);//Se recibe la fecha y se formatea
            Calendar fechaCalendar = Calendar.getInstance();
            fechaCalendar.setTime(fecha);
            int año = fechaCalendar.get(Calendar.YEAR);//Obtener el año
            textInputEditText.setText("");//Limpiar 1er Input
            if (año != 1900){
                textInputEditText.setText(new SimpleDateFormat("dd/MM/yyyy").format(fecha));
            }

            textInputEditText.setOnClickListener(view -> {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                DatePickerDialog dp = new DatePickerDialog(getContext(), (view1, year1, monthOfYear, dayOfMonth) -> {
                    monthOfYear = monthOfYear + 1;
                    String day1 = "";
                    if (dayOfMonth < 10) {
                        day1 += "0" + dayOfMonth;
                    } else {
                        day1 += dayOfMonth;
                    }
                    String monthS = "";
                    if (monthOfYear < 10) {
                        monthS += "0" + monthOfYear;
                    } else {
                        monthS += monthOfYear;
                    }
                    textInputEditText.setText(day1 + "/" + monthS + "/" + year1);
                }, year, month, day);
                dp.show();
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the units whose group equals the given project code, copied as code and name only. An
     * empty code keeps only units with an empty group, which leaves the list empty in most cases.
     * The shown text is cleared because the old choice may not belong to the new list.
     */
    private void comboUnidadNegocio(String codProy){
        mListUnidadNegocioFilter.clear();
        spUnidadNegocio.setText("");
        for (SimpleCombo cot: mListUnidadNegocio) {
            if (codProy.equals(cot.getCod_grupo())) {
                mListUnidadNegocioFilter.add(new SimpleCombo(cot.getCod_para(), cot.getNom_para()));
            }
        }
        ArrayAdapter unidadNegocioAdapter = new ArrayAdapter<SimpleCombo>(this.mActivity, R.layout.item_dropdown_menu, mListUnidadNegocioFilter);
        spUnidadNegocio.setAdapter(unidadNegocioAdapter);
    }

    /**
     * Same filtering for communes by region code; the filtered list is what the commune click
     * handler and getRegionComuna index into.
     */
    private void comboComuna(String codRegion){
        mListaComunasFilter.clear();
        spComunas.setText("");
        for (SimpleCombo cot: mListaComunas) {
            if (codRegion.equals(cot.getCod_grupo())) {
                mListaComunasFilter.add(new SimpleCombo(cot.getCod_para(), cot.getNom_para()));
            }
        }
        ArrayAdapter comunasAdapter = new ArrayAdapter<SimpleCombo>(this.mActivity, R.layout.item_dropdown_menu, mListaComunasFilter);
        spComunas.setAdapter(comunasAdapter);
    }

    private void limpiar(){
        //Metodo para limpiar los campos y volver a buscar otro numero de placa
        tlTipoRegistro.setVisibility(View.GONE);
        tlFecha.setVisibility(View.GONE);
        tlFechaRevTecnica .setVisibility(View.GONE);
        tlEstParabrisas.setVisibility(View.GONE);
        tlProxMantenimiento.setVisibility(View.GONE);
        tlFechaRevGases.setVisibility(View.GONE);
        tlProyecto.setVisibility(View.GONE);
        tlContratista.setVisibility(View.GONE);
        tlUnidadNegocio.setVisibility(View.GONE);
        tlRegiones.setVisibility(View.GONE);
        tlComunas.setVisibility(View.GONE);
        lbNuevaAsignacion.setVisibility(View.GONE);
        txtBuscadorPersonal.setText("");
        txtContratista.setText("");
        txtBuscadorProveedor.setText("");
        tlPersonal.setVisibility(View.GONE);
        tlProveedor.setVisibility(View.GONE);
        spTipoRegistro.setText("");
        cod_perfil = "";
        spElegido = "";
        tipo_perfil = "";
        cardSituacion.setVisibility(View.GONE);
        txtTitulo.setText(R.string.titulo_placa);
        spCodProyecto = "";
        spCodUnidadNegocio = "";
        spCodEstParabrisa = "";
        etFechaRevTecnica.setText("");
        etFechaRevGases.setText("");
        spEstParabrisas.setText("");
        etProxMantenimiento.setText("");
        txtNroPlacaReemplazo.setText("");
    }

    /**
     * Called by the personnel search with the chosen worker. The record's group code is shown as
     * the contractor, and its project and unit become the current selection. comboUnidadNegocio
     * runs before the unit text is set because it clears that text.
     */
    @Override
    public void onSelectItem2(SimpleCombo data) {
        android.util.Log.e("listener", data.getCod_para() + " - " + data.getNom_para());
        txtBuscadorPersonal.setText(data.getCod_para() + " - " + data.getNom_para());
        txtContratista.setText(data.getCod_grupo());
        cod_perfil = data.getCod_para();

        spProyecto.setText(data.getProy_alias(), false);
        comboUnidadNegocio(data.getProy_codigo());
        spUnidadNegocio.setText(data.getUnid_nombre(), false);
        spCodProyecto = data.getProy_codigo();
        spCodUnidadNegocio = data.getUnid_codigo();
    }

    /**
     * Called by the provider search; only the holder code and its display text change, leaving
     * project and unit as they were.
     */
    @Override
    public void onSelectItem(String cod_auxiliar, String nom_auxiliar) {
        android.util.Log.e("listener", cod_auxiliar + " - " + nom_auxiliar);
        txtBuscadorProveedor.setText(cod_auxiliar + " - " + nom_auxiliar);
        cod_perfil = cod_auxiliar;
    }

    //--------------------------------------------------------------------------------------------------------------------
    //onSendListener

    @Override
    public void onClearText() {
        isBackFromSed = true;
        mActivity.onBackPressed();
    }

    //--------------------------------------------------------------------------------------------------------------------
    private class wsSaveInspeccion extends  AsyncTask<String,String,Integer> {
        private View view;
        private Vehiculo2 dataValue;

        public wsSaveInspeccion(View view, Vehiculo2 dataValue) {
            this.view = view;
            this.dataValue = dataValue;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.loading();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // Returned as-is when the server answers with an empty body, which onPostExecute
            // treats as a failure.
            int valor = 0;
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(httpParameters, Constantes.WS_TIMEOUT_VAL);

            HttpClient cliente = new DefaultHttpClient(httpParameters);
            HttpPost post = new HttpPost(mHost.getHost() + Conexion.ENDPOINT_SAVE_INSPECCIONES_VEHICULAR);
            post.setHeader("content-type", "application/json; charset=utf-8");
            JSONObject dato = new JSONObject();
            try {
                dato.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                dato.put(Constantes.JSON_TIPO_INSPECCION, "");
                dato.put(Constantes.JSON_PLACA, dataValue.getNro_placa());
                dato.put(Constantes.JSON_COD_PERFIL, dataValue.getMcodi_perfil());
                dato.put(Constantes.JSON_COD_SUPERVISOR, mUsuario.getCod_auxiliar());

                // Checklist mode always sends type "CHECKLIST" with profile "PERS"; hand-over mode
                // sends the chosen activity and profile instead.
                if ( mIdMenu.equals(MENU_CHECKLIST_VEHICULAR) ) {
                    dato.put(Constantes.JSON_TIPO_REGISTRO, "CHECKLIST");
                    dato.put(Constantes.JSON_TIPOPERFIL, "PERS");
                }

                if ( mIdMenu.equals(MENU_ENTREGA_DEVOLUCION) ) {
                    dato.put(Constantes.JSON_TIPO_REGISTRO, dataValue.getMspelegido());
                    dato.put(Constantes.JSON_TIPOPERFIL, dataValue.getMtipo_perfil());
                }
                dato.put(Constantes.JSON_PROYECTO_CODIGO, dataValue.getProy_codigo());
                dato.put("txtUnidadNegocio", dataValue.getUnid_codigo());
                dato.put("txtRegion", dataValue.getRegion());
                dato.put("txtComuna", dataValue.getComuna());
                dato.put("txtFecRevTecnica", dataValue.getFecha_venci_revicion_tec());
                dato.put("txtFecEmGases", dataValue.getFecha_venci_emi_gases());
                dato.put("txtEstParabrisas",  dataValue.getEst_parabrisas());
                dato.put("txtProxMantenimiento", dataValue.getProx_mant());
                dato.put("txtNroPlacaReemplazo", txtNroPlacaReemplazo.getText().toString());
                dato.put("txtFecha", dataValue.getmFecha());
                dato.put(Constantes.JSON_USER, mUsuario.getUsuario());
                dato.put(Constantes.JSON_CORD_X, mlatitud);
                dato.put(Constantes.JSON_CORD_y, mlongitude);
                // An empty answer list, because this path saves the assignment or return without
                // running the checklist.
                dato.put(Constantes.JSON_RESPUESTAS, InspeccionesRespuesta.toJsonList(new ArrayList<>()));

                android.util.Log.e("datos", dato.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                StringEntity entity = new StringEntity(dato.toString(), HTTP.UTF_8);
                post.setEntity(entity);

                HttpResponse resp = cliente.execute(post);
                final String respuesta = EntityUtils.toString(resp.getEntity());
                android.util.Log.e("aa", respuesta);
                // The body must be a bare integer. An empty body gives 0, and anything non-numeric
                // throws, is reported through Helpers.sabeTuError and returns 2. Only 1 is treated
                // as success.
                if (respuesta.isEmpty())
                    return valor;
                else
                    return Integer.parseInt(respuesta);

            } catch (Exception ex) {
                ex.printStackTrace();
                android.util.Log.e("ValidarPlaca", ""+ex.getMessage());
                Helpers.sabeTuError(""+ex.getMessage(), Conexion.ENDPOINT_SAVE_INSPECCIONES_VEHICULAR, dato.toString(), "WS");
                ex.getStackTrace();
                return 2;
            } finally {
                // Runs on every path, including the early return, so the client's connections are
                // always shut down.
                cliente.getConnectionManager().shutdown();
            }
        }
        @Override
        protected void onPostExecute(Integer respuesta) {
            dialog.dimmis();
            // On success the only button pops this screen; on any other code the user stays on the
            // form and can send again.
            if (respuesta == 1) {
                MaterialAlertDialogBuilder builderSingle = new MaterialAlertDialogBuilder(mActivity);
                builderSingle.setTitle("Exito");
                builderSingle.setMessage("Enviado Correctamente");
                builderSingle.setIcon(R.drawable.ic_check);
                builderSingle.setCancelable(false);
                builderSingle.setPositiveButton("Ok", (dialogInterface, which) -> mActivity.onBackPressed());
                builderSingle.show();

            }else {
                Snackbar.make(view, "Error al enviar", Snackbar.LENGTH_SHORT).show();
                btnConsultar.setEnabled(true);
            }

        }
    }

//---------------------------------------------------------------------------------------------------------------------------
    private class ConductorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<Vehiculo2> mDataset;

        public ConductorAdapter(ArrayList<Vehiculo2> myDataset) {
            mDataset = myDataset;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            switch (viewType){
                case 0:
                    View view = inflater.inflate(R.layout.item_conductor_placa, parent, false);
                    viewHolder = new ViewHolder(view);
                    break;
                default:
                    viewHolder = null;
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are marked not recyclable, so each bound row keeps its own views.
            holder.setIsRecyclable(false);

            switch (holder.getItemViewType()){
                case 0:
                    final ConductorAdapter.ViewHolder viewHolder = (ConductorAdapter.ViewHolder) holder;
                    viewHolder.setIsRecyclable(false);
                    viewHolder.txtConductor.setText(mDataset.get(position).getNom_conductor());
                    viewHolder.txtNroPlaca.setText(mDataset.get(position).getNro_placa());
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView txtConductor, txtNroPlaca, tvNroPlaca;

            public ViewHolder(View itemView) {
                super(itemView);
                txtConductor = itemView.findViewById(R.id.txtConductor);
                txtNroPlaca = itemView.findViewById(R.id.txtNroPlaca);
                tvNroPlaca = itemView.findViewById(R.id.tvNroPlaca);
                // Uses the static country flag, so the row heading follows the user's country,
                // like the rest of the screen.
                int titlePlacaOrPatente = uPatenteOrPlaca ? R.string.title_patente : R.string.title_placa;
                this.tvNroPlaca.setText(getResources().getString(titlePlacaOrPatente));
            }
        }
    }
}
