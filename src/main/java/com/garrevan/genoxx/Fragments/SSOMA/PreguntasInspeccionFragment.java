/*
 * Shows an inspection checklist built at runtime from the groups and questions passed in, then
 * collects the answers, photos and signatures and posts them as one JSON record to the server.
 * onCreate reads the arguments, and onCreateView seeds one blank answer per question, renders the
 * cards and wires the photo, signature and continue buttons. Question views write into
 * mInspeccionesRespuestas by render order, the photo dialog replaces fotosList, and
 * onActivityResult fills in the signatures. Continue checks photos, signatures and answers in that
 * order before wsSaveInspeccion sends everything; on success it calls the listener and goes back.
 */
package com.garrevan.genoxx.Fragments.SSOMA;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.FirmaActivity;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.GrupoInspeccion;
import com.garrevan.genoxx.models.InspeccionesRespuesta;
import com.garrevan.genoxx.models.PreguntasInspecciones;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.Trabajador;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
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
 * Relies on members inherited from BaseGeneric, such as mActivity, mUsuario, mHost, rootView and
 * the coordinates mlatitud and mlongitude.
 */
public class PreguntasInspeccionFragment extends BaseGeneric {

    /**
     * Bundle keys for the values that newInstance stores and onCreate reads back, so each key must
     * match between the two.
     */
    private static final String ARG_GRUPOINSPE = "ARG_GRUPOINSPE";
    private static final String ARG_PREGINSPE = "ARG_PREGINSPE";
    private static final String ARG_NRO_ORDEN = "ARG_NRO_ORDEN";
    private static final String ARG_ISFIRTEC = "ARG_ISFIRTEC";
    private static final String ARG_ISFIRSUPER = "ARG_ISFIRSUPER";
    private static final String ARG_OBLIGAPREGUNTAS = "ARG_OBLIGAPREGUNTAS";
    private static final String ARG_FECHA_ACTIVIDAD = "ARG_FECHA_ACTIVIDAD";
    private static final String ARG_COD_INSPECCION = "ARG_COD_INSPECCION";
    private static final String ARG_COD_PROYECTO = "ARG_COD_PROYECTO";
    private static final String ARG_COD_TRABAJADOR = "ARG_COD_TRABAJADOR";
    private static final String ARG_TIPO_INSPECCION = "ARG_TIPO_INSPECCION";
    private static final String ARG_CORRELATIVO = "ARG_CORRELATIVO";
    private static final String ARG_TRABAJADORES = "ARG_TRABAJADORES";
    private static final String ARG_TRABAJADORES_CUADRI = "ARG_TRABAJADORES_CUADRI";
    private static final String ARG_AREA = "ARG_AREA";
    private static final String ARG_PARAMETROS_INSPECCION = "ARG_PARAMETROS_INSPECCION";


    private MaterialButton btnContinuar;
    private FloatingActionButton btnFoto, btnFirmaSuper, btnFirmaTecnico;
    private TakeFotoDialog dialogFotos;
    /**
     * Holds only the groups whose fotos flag is "SI". It is rebuilt in onCreateView and handed to
     * the photo dialog as the groups that photos can be attached to.
     */
    private ArrayList<GrupoInspeccion> newGroup;

    /**
     * Each flag is compared with "1" in onCreateView, in the continue checks and in the worker
     * adapter, so none may be null. A value of "1" turns on the matching signature button or the
     * check that every answer is filled.
     */
    private String mIsFirmaTec, mIsFirmaSuper, mIsObligaPreguntas;
    private String mNroOrdenSeleccionada = "", mTipoRegistro = "", mCorrelativo = "", mSpArea = "";

    /**
     * Starts empty in onCreateView and is replaced whole by the photo dialog's callback. Its size
     * is checked against the summed group minimums, and it is serialized into the payload.
     */
    private List<Fotos> fotosList;
    private ArrayList<GrupoInspeccion> mGrupoInspeccionArrayList;
    private ArrayList<PreguntasInspecciones> mPreguntasInspeccionesArrayList;

    private ArrayList<Trabajador> mListTrabajadores, mListTrabajadoresCuadrilla;
    /**
     * Holds one entry per question, created blank before armarInspeccion runs. Entries are filled
     * by slot in render order, and an empty resp_pregunta marks that slot as unanswered.
     */
    private List<InspeccionesRespuesta> mInspeccionesRespuestas;
    private LinearLayout llGroupQuestions;
    private LayoutInflater mInflater;

    /**
     * Holds extra values from the calling screen. The "mRuc" entry decides whether the second part
     * of the form is shown, and six other entries are copied as they are into the payload.
     */
    private Map<String, String> mArrParametrosInspeccion;

    /**
     * Callback fired once the server confirms the save, just before the fragment pops itself with
     * onBackPressed.
     */
    public interface onSendListener {
        void backSend();
    }

    onSendListener listener;

    /**
     * Request codes that onActivityResult compares to decide which signature the returned bytes
     * belong to.
     */
    public static final int REQUEST_FIRMAS_TRABAJADORES = 555;
    public static final int REQUEST_FIRMA_SUPERVISOR = 333;
    public static final int REQUEST_FIRMA_TECNICO = 334;

    /**
     * Tag for children of llGroupQuestions that armarInspeccion keeps when it clears the old
     * cards.
     */
    public static final String INICIO = "Inicio";

    /**
     * minFotos is recomputed on every continue tap as the sum of all groups' min values, and
     * minFotosGrupo holds one group's value during that sum.
     */
    private int minFotos = 0;
    private int minFotosGrupo = 0;
    private int maxFotos = 2;
    /**
     * Initial year, month and day for the closing-date picker, reset to today each time the picker
     * opens.
     */
    int dia, anio, mes;
    int cont = 0;

    private static final Log log = LogFactory.getLog(PreguntasInspeccionFragment.class);

    /**
     * An empty string means not signed yet. onActivityResult fills these with single-line Base64,
     * and the payload sends them as they are.
     */
    private String firmaBase64Tecnico = "", firmaBase64Supervisor = "";

    private String mFechaActividad = "", mCodInspeccion = "", mCodProyecto = "", mCodTrabajador = "";

    /**
     * Codes chosen in the two implicated-person dropdowns. They stay empty until an item is
     * picked, and picking "NO APLICA" also stores an empty code.
     */
    private String pers_implicada_hallazgo1 = "", pers_implicada_hallazgo2 = "";

    /**
     * Puts the lists and the map into the Bundle as Serializable and the strings as strings. The
     * listener cannot go into a Bundle, so it is set on the instance directly. The three flags and
     * the inspection code must not be null, because onCreateView calls equals on them.
     */
    public static PreguntasInspeccionFragment newInstance(String correlativo, String nroOrdenSeleccionada, ArrayList<GrupoInspeccion> grupoInspeccion, ArrayList<PreguntasInspecciones> preguntasInspecciones, String isFirmaTec, String isFirmaSuper, String isObligaPreguntas, String fechaActividad, String codInspeccion, String codProyecto, String codTrabajador, String tipoRegistro, ArrayList<Trabajador> listTrabajadores, ArrayList<Trabajador> listTrabajadoresCuadrilla, String area, Map<String, String> arrParametrosInspeccion, PreguntasInspeccionFragment.onSendListener listener) {
        PreguntasInspeccionFragment fragment = new PreguntasInspeccionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GRUPOINSPE, grupoInspeccion);
        args.putSerializable(ARG_PREGINSPE, preguntasInspecciones);
        args.putString(ARG_NRO_ORDEN, nroOrdenSeleccionada);
        args.putString(ARG_ISFIRTEC, isFirmaTec);
        args.putString(ARG_ISFIRSUPER, isFirmaSuper);
        args.putString(ARG_OBLIGAPREGUNTAS, isObligaPreguntas);
        args.putString(ARG_FECHA_ACTIVIDAD, fechaActividad);
        args.putString(ARG_COD_INSPECCION, codInspeccion);
        args.putString(ARG_COD_PROYECTO, codProyecto);
        args.putString(ARG_COD_TRABAJADOR, codTrabajador);
        args.putString(ARG_TIPO_INSPECCION, tipoRegistro);
        args.putString(ARG_CORRELATIVO, correlativo);
        args.putSerializable(ARG_TRABAJADORES, listTrabajadores);
        args.putSerializable(ARG_TRABAJADORES_CUADRI, listTrabajadoresCuadrilla);
        args.putString(ARG_AREA, area);
        // The map is cast to Serializable, so the caller must pass an implementation that is
        // serializable, such as HashMap; any other map makes the cast throw ClassCastException.
        args.putSerializable(ARG_PARAMETROS_INSPECCION, (Serializable) arrParametrosInspeccion);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept when the system recreates this screen: its caller, in the same
        // manager, comes back as the target fragment.
        if (listener instanceof Fragment && ((Fragment) listener).getParentFragmentManager() == getParentFragmentManager()) setTargetFragment((Fragment) listener, 0);
        else if (listener == null && getTargetFragment() instanceof onSendListener) listener = (onSendListener) getTargetFragment();
        // The arguments come from newInstance. The casts are unchecked, so each key must hold the
        // type that was written under it, and onCreateView depends on every field set here.
        if (getArguments() != null) {
            mGrupoInspeccionArrayList = (ArrayList<GrupoInspeccion>) getArguments().getSerializable(ARG_GRUPOINSPE);
            mPreguntasInspeccionesArrayList = (ArrayList<PreguntasInspecciones>) getArguments().getSerializable(ARG_PREGINSPE);
            mListTrabajadores = (ArrayList<Trabajador>) getArguments().getSerializable(ARG_TRABAJADORES);
            mListTrabajadoresCuadrilla = (ArrayList<Trabajador>) getArguments().getSerializable(ARG_TRABAJADORES_CUADRI);
            mArrParametrosInspeccion = (Map<String, String>) getArguments().getSerializable(ARG_PARAMETROS_INSPECCION);
            mIsFirmaTec = getArguments().getString(ARG_ISFIRTEC);
            mNroOrdenSeleccionada = getArguments().getString(ARG_NRO_ORDEN);
            mIsFirmaSuper = getArguments().getString(ARG_ISFIRSUPER);
            mIsObligaPreguntas = getArguments().getString(ARG_OBLIGAPREGUNTAS);
            mFechaActividad = getArguments().getString(ARG_FECHA_ACTIVIDAD);
            mCodInspeccion = getArguments().getString(ARG_COD_INSPECCION);
            mCodProyecto = getArguments().getString(ARG_COD_PROYECTO);
            mCodTrabajador = getArguments().getString(ARG_COD_TRABAJADOR);
            mTipoRegistro = getArguments().getString(ARG_TIPO_INSPECCION);
            mCorrelativo = getArguments().getString(ARG_CORRELATIVO);
            mSpArea = getArguments().getString(ARG_AREA);
        }
    }

    private LinearLayout llParte2, llDescripcionHallazgo;
    private LinearLayout llAccionMejora, llResponsableLevantamiento, llPersImplicadaHallazgo1, llPersImplicadaHallazgo2, llFechaCierre, llFechaPropuestaCierre;
    private TrabElegidosAdapter trabElegidosAdapter;
    /**
     * Index of the worker whose sign button was tapped last. It is set before FirmaActivity starts
     * and read when the signature returns.
     */
    private int positionTrabajador;
    private AlertDialog.Builder modalTrabajadores;
    private String mIsFoto;
    private String mMinMax;
    private String mRUC = "";
    private TextInputEditText etFechaPropuestaCierre, etAccionMejora, etResponsableLevantamiento, txtDescripcionHallazgo;
    private AutoCompleteTextView txtPersImplicadaHallazgo1, txtPersImplicadaHallazgo2;
    /**
     * mListSuperOperativos stays null until the supervisor request succeeds. The second list is
     * the dropdown source, with the "NO APLICA" entry placed in front.
     */
    private ArrayList<SimpleCombo> mListSuperOperativos, mListSuperOperativosClos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The answer, photo and group lists are recreated every time the view is created, so
        // answers and photos from an earlier view are dropped when the view is rebuilt.
        rootView = inflater.inflate(R.layout.fragment_preguntas_inspeccion, container, false);
        fotosList = new ArrayList<>();
        mInspeccionesRespuestas = new ArrayList<>();
        newGroup = new ArrayList<>();
        getCoordenada();
        btnContinuar = rootView.findViewById(R.id.btnContinuar);
        llGroupQuestions = rootView.findViewById(R.id.llGroupQuestions);
        btnFoto = rootView.findViewById(R.id.btnFoto);
        btnFirmaSuper = rootView.findViewById(R.id.btnFirmaSuper);
        btnFirmaTecnico = rootView.findViewById(R.id.btnFirmaTecnico);
        // Starts as an empty adapter so that onActivityResult always has an instance to notify.
        // modalTrabajadores replaces it with one that wraps mListTrabajadores.
        trabElegidosAdapter = new TrabElegidosAdapter(new ArrayList<Trabajador>());

        // Each signature button and its label are shown only when the matching flag is "1".
        if (mIsFirmaTec.equals("1")) {
            btnFirmaTecnico.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(btnFirmaTecnico).setVisibility(View.VISIBLE);
        } else {
            btnFirmaTecnico.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(btnFirmaTecnico).setVisibility(View.GONE);
        }

        if (mIsFirmaSuper.equals("1")) {
            btnFirmaSuper.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(btnFirmaSuper).setVisibility(View.VISIBLE);
        } else {
            btnFirmaSuper.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(btnFirmaSuper).setVisibility(View.GONE);
        }

        // Seeding must come before armarInspeccion, which reads and writes these entries by index.
        // With three questions the slots are 0, 1 and 2, each with an empty answer.
        for (int i = 0; i < mPreguntasInspeccionesArrayList.size(); i++) {
            mInspeccionesRespuestas.add(new InspeccionesRespuesta(i, "", "", "", "", ""));
        }

        armarInspeccion();

        // Only groups flagged "SI" are offered to the photo dialog, each copied field by field
        // into a new object.
        for (GrupoInspeccion cad : mGrupoInspeccionArrayList) {
            if (cad.getFotos().equals("SI")) {
                newGroup.add(new GrupoInspeccion(cad.getCod_inspeccion(), cad.getCod_grupo(), cad.getNom_grupo(), cad.getFotos(), cad.getMin(), cad.getMax(), cad.getGaleria(), cad.getOrden()));
            }
        }

        //Boton para abrir Dialog de las fotos
        if (validaPermisos()) { //Si los permisos ya fueron aceptados
            // When camera or storage permission is missing, validaPermisos also asks for it or
            // explains why it is needed. The button then starts hidden, and
            // onRequestPermissionsResult shows it once both permissions are granted.
            btnFoto.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(btnFoto).setVisibility(View.VISIBLE);
        } else {
            btnFoto.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(btnFoto).setVisibility(View.GONE);
        }
        btnFoto.setOnClickListener(v -> {
            // _add is passed for two of the dialog's flags. The callback swaps in the dialog's
            // list, which later drives the minimum-photo check and the payload.
            Boolean _add = true;
            dialogFotos = new TakeFotoDialog(listFotos -> fotosList = listFotos, _add, newGroup, (ArrayList<Fotos>) fotosList, _add, false);
            dialogFotos.show(getParentFragmentManager(), "ssoma");
        });

        btnContinuar.setOnClickListener(v -> {
            // Reset before summing so that repeated taps do not keep adding. The sum covers every
            // group, not only those in newGroup, and parseInt throws if a min value is not a
            // number. With min values "1", "2" and "0" the minimum is 3, so with 2 photos taken
            // the toast shows and nothing is sent.
            minFotos = 0;
            for (GrupoInspeccion cad : mGrupoInspeccionArrayList) {
                minFotosGrupo = Integer.parseInt(cad.getMin());
                minFotos += minFotosGrupo;
            }
            android.util.Log.e("minFotos", minFotos + "");
            android.util.Log.e("fotosList", fotosList.size() + "");
            if (minFotos > fotosList.size()) {
                Toast.makeText(mActivity, "El minimo de fotos es " + minFotos, Toast.LENGTH_SHORT).show();
            } else {

                // Counts workers whose signature is still an empty string. The count blocks
                // sending only when technician signing is on; otherwise unsigned workers go out
                // with empty signatures.
                int contFirmas = 0;
                for (int i = 0; i < mListTrabajadores.size(); i++) {
                    if (mListTrabajadores.get(i).getFirmaBase64().equals("")) {
                        contFirmas += 1;
                    }
                }

                if (mIsFirmaTec.equals("1") && contFirmas > 0) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops!")
                            .setContentText("Complete las firmas de los trabajadores para continuar")
                            .show();
                } else {
                    // The supervisor signature is required only when its flag is "1".
                    if (mIsFirmaSuper.equals("1") && firmaBase64Supervisor.equals("")) {
                        Toast.makeText(getContext(), "Complete la firma del supervisor", Toast.LENGTH_SHORT).show();
                    } else {

                        // Counts answer slots that are still empty. A question that was never
                        // rendered and one that was never answered both count.
                        int cont = 0;
                        for (int i = 0; i < mInspeccionesRespuestas.size(); i++) {
                            if (mInspeccionesRespuestas.get(i).getResp_pregunta().equals("")) {
                                cont += 1;
                            }
                        }

                        // Runs again just before the task that puts mlatitud and mlongitude into
                        // the payload is started.
                        getCoordenada();

                        // Unanswered slots block sending only when answers are required; otherwise
                        // the empty answers are sent as they are.
                        if (cont != 0 && mIsObligaPreguntas.equals("1")) {
                            Toast.makeText(getContext(), "Complete todas las preguntas", Toast.LENGTH_SHORT).show();
                        } else {
                            // Disabled so that a second tap cannot start another upload.
                            // onPostExecute enables it again after both success and failure.
                            btnContinuar.setEnabled(false);
                            new wsSaveInspeccion(v).execute();
                            closeTecladoMovil();
                        }
                    }
                }
            }
        });

        // Opens the worker list, where each worker signs from their own row.
        btnFirmaTecnico.setOnClickListener(v -> {
            modalTrabajadores();
        });

        btnFirmaSuper.setOnClickListener(v -> {
            // The supervisor signature comes back through onActivityResult under
            // REQUEST_FIRMA_SUPERVISOR.
            Intent intent = new Intent(mActivity, FirmaActivity.class);
            intent.putExtra("id", "");
            startActivityForResult(intent, REQUEST_FIRMA_SUPERVISOR);
        });

        // Read every time, but used only in the check below. That check tests the inspection code
        // first and short-circuits, so mRUC is dereferenced, and a missing "mRuc" entry matters,
        // only when the code matches.
        mRUC = mArrParametrosInspeccion.get("mRuc");
        llParte2 = rootView.findViewById(R.id.llParte2);
        etFechaPropuestaCierre = rootView.findViewById(R.id.etFechaPropuestaCierre);
        etAccionMejora = rootView.findViewById(R.id.etAccionMejora);
        etResponsableLevantamiento = rootView.findViewById(R.id.etResponsableLevantamiento);
        txtPersImplicadaHallazgo1 = rootView.findViewById(R.id.txtPersImplicadaHallazgo1);
        txtPersImplicadaHallazgo2 = rootView.findViewById(R.id.txtPersImplicadaHallazgo2);
        txtDescripcionHallazgo = rootView.findViewById(R.id.etDescripcionHallazgo);
        llDescripcionHallazgo = rootView.findViewById(R.id.llDescripcionHallazgo);

        // The second part of the form shows only when both the inspection code and the RUC equal
        // these fixed values; otherwise llParte2 stays hidden. The payload reads the second part's
        // fields in either case.
        if (mCodInspeccion.equals("G013") && mRUC.equals("20492518311")) {
            wsGetSuperOperativos();

            llParte2.setVisibility(View.VISIBLE);

            fechaActual(etFechaPropuestaCierre);

            etFechaPropuestaCierre.setOnClickListener(v -> {
                // The picker opens on today's date each time, not on the date already in the
                // field.
                final Calendar c = Calendar.getInstance();
                anio = c.get(Calendar.YEAR);
                mes = c.get(Calendar.MONTH);
                dia = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePickerDialog reports months starting at 0, hence the increment, and day
                    // and month are zero-padded. The fifth day of the third month in year Y
                    // therefore becomes "05/03/Y".
                    monthOfYear += 1;
                    String auxDay;
                    String auxMonth;
                    if (dayOfMonth < 10) {
                        auxDay = "0" + dayOfMonth;
                    } else {
                        auxDay = String.valueOf(dayOfMonth);
                    }
                    if (monthOfYear < 10) {
                        auxMonth = "0" + monthOfYear;
                    } else {
                        auxMonth = String.valueOf(monthOfYear);
                    }
                    etFechaPropuestaCierre.setText(auxDay + "/" + auxMonth + "/" + year);
                }, anio, mes, dia);
                datePickerDialog.show();
            });

            // Filled in advance with the current user's auxiliary code and name, in the form "code
            // - name".
            etResponsableLevantamiento.setText(mUsuario.getCod_auxiliar() + " - " + mUsuario.getNom_usuario());
        } else {
            llParte2.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Builds a fresh adapter over mListTrabajadores itself, not a copy, and stores it in
     * trabElegidosAdapter. onActivityResult can then refresh the list this dialog shows after a
     * worker signs. The OK button only closes the dialog, because the signatures are already
     * stored in the shared list.
     */
    private void modalTrabajadores() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.view_lista_trabajadores, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        trabElegidosAdapter = new TrabElegidosAdapter(mListTrabajadores);
        trabElegidosAdapter.notifyDataSetChanged();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(trabElegidosAdapter);

        new AlertDialog.Builder(mActivity)
                .setView(view)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Rebuilds the question area with one card per group, each holding a title that can be tapped
     * and the group's question rows, with every row wired to its answer slot.
     */
    private void armarInspeccion() {
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        // Every existing child must carry a tag, since getTag() is compared directly.
        for (int i = llGroupQuestions.getChildCount() - 1; i >= 0; i--) {
            if (!llGroupQuestions.getChildAt(i).getTag().equals(INICIO)) {
                llGroupQuestions.removeViewAt(i);
            }
        }
        mInflater = LayoutInflater.from(mActivity);
        // cont counts rendered question rows across all groups and serves as the slot index into
        // mInspeccionesRespuestas. It is not reset between groups.
        int cont = 0;

        for (GrupoInspeccion gruInspeccion : mGrupoInspeccionArrayList) {
            // Crear MaterialCardView
            MaterialCardView cardView = new MaterialCardView(mActivity);
            ViewGroup.LayoutParams cardParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            cardView.setLayoutParams(cardParams);
            cardView.setContentPadding(getResources().getDimensionPixelSize(R.dimen.padding_min), getResources().getDimensionPixelSize(R.dimen.padding_min), getResources().getDimensionPixelSize(R.dimen.padding_min), getResources().getDimensionPixelSize(R.dimen.padding_min));
            cardView.setCardElevation(3f);
            cardView.setStrokeColor(ContextCompat.getColor(mActivity, R.color.grayTrans));
            cardView.setStrokeWidth(2);


            // Configurar los márgenes del CardView
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            // cardParams above is a plain ViewGroup.LayoutParams, so this check fails and the else
            // branch installs MarginLayoutParams carrying the margins.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginParams.setMargins(
                        getResources().getDimensionPixelSize(R.dimen.padding_min),
                        getResources().getDimensionPixelSize(R.dimen.padding_min),
                        getResources().getDimensionPixelSize(R.dimen.padding_min),
                        getResources().getDimensionPixelSize(R.dimen.padding_min)
                );
                cardView.setLayoutParams(marginParams);
            } else {
                ViewGroup.MarginLayoutParams newLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                newLayoutParams.setMargins(
                        getResources().getDimensionPixelSize(R.dimen.padding_min),
                        getResources().getDimensionPixelSize(R.dimen.padding_min),
                        getResources().getDimensionPixelSize(R.dimen.padding_min),
                        getResources().getDimensionPixelSize(R.dimen.padding_min)
                );
                cardView.setLayoutParams(newLayoutParams);
            }

            // A MaterialCardView holds a single child, so the title and the question rows go into
            // this vertical LinearLayout instead.
            LinearLayout mLinearLayout = new LinearLayout(mActivity);
            mLinearLayout.setOrientation(LinearLayout.VERTICAL);
            cardView.addView(mLinearLayout);

            // Crear TextView dentro del CardView
            TextView textView = new TextView(mActivity);
            textView.setText(gruInspeccion.getNom_grupo()); // Texto del grupo
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            textView.setTextSize(22); // Tamaño de texto
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            // Añadir el TextView al LinearLayout del CardView
            mLinearLayout.addView(textView);

            // Holds this group's rows only. The list is used both for the initial collapse and for
            // the title's accordion toggle.
            List<View> childViewGroups = new ArrayList<>();

            // Every question is scanned for each group, and only rows with a matching cod_grupo
            // are added, so slot order follows group order. If group A holds questions 0 and 2 and
            // group B holds question 1, the slots are A:0→0, A:2→1 and B:1→2.
            for (int i = 0; i < mPreguntasInspeccionesArrayList.size(); i++) {
                if (gruInspeccion.getCod_grupo().equals(mPreguntasInspeccionesArrayList.get(i).getCod_grupo())) {
                    // finalCont is effectively final for the listeners below, and finalCont - 1
                    // equals this row's slot.
                    int finalCont = cont + 1;
                    ViewGroup viewQuestions = (ViewGroup) mInflater.inflate(R.layout.view_preguntas_inspeccion, null, false);
                    TextView TxtPregunta = viewQuestions.findViewById(R.id.txtPregunta);
                    TextView TxtNomGrupo = viewQuestions.findViewById(R.id.txtNomGrupo);
                    AutoCompleteTextView txtCombo = viewQuestions.findViewById(R.id.txtComboPregunta);
                    TextInputEditText txtTextPregunta = viewQuestions.findViewById(R.id.txtTextPregunta);
                    TextInputLayout tiComboPregunta = viewQuestions.findViewById(R.id.tiComboPregunta);
                    TextInputLayout tiTextPregunta = viewQuestions.findViewById(R.id.tiTextPregunta);
                    TextView TxtTrabajador = viewQuestions.findViewById(R.id.txtTrabajador);
                    LinearLayout llAlternativa = viewQuestions.findViewById(R.id.llAlternativa);

                    TxtNomGrupo.setVisibility(View.GONE);
                    TxtPregunta.setVisibility(View.VISIBLE);
                    TxtPregunta.setText(mPreguntasInspeccionesArrayList.get(i).getPregunta());
                    TxtTrabajador.setText(mPreguntasInspeccionesArrayList.get(i).getNom_trabajador());

                    // A question repeated in consecutive entries, such as one question asked per
                    // worker, shows its text only once. The comparison is with the previous entry
                    // in the full list, not with the previous rendered row.
                    if (i != 0) {
                        if (TxtPregunta.getText().toString().equals(mPreguntasInspeccionesArrayList.get(i - 1).getPregunta())) {
                            TxtPregunta.setVisibility(View.GONE);
                        } else {
                            TxtPregunta.setVisibility(View.VISIBLE);
                        }
                    }

                    LinearLayout.LayoutParams alternativaParams;
                    // When there is no worker name, the answer area gets zero width and weight 12,
                    // so the layout weights decide its share of the row.
                    if (mPreguntasInspeccionesArrayList.get(i).getNom_trabajador().equals("")) {
                        alternativaParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12f);
                        llAlternativa.setLayoutParams(alternativaParams);
                    }

                    if (mPreguntasInspeccionesArrayList.get(i).getTipo_pregunta().equals("COMBO")) {
                        tiComboPregunta.setVisibility(View.VISIBLE);
                        tiTextPregunta.setVisibility(View.GONE);

                        // The options are a comma-separated list, taken without trimming; "SI,NO"
                        // gives two items.
                        String[] arrComboOpc = mPreguntasInspeccionesArrayList.get(i).getOpciones().split(",");
                        ArrayAdapter<String> adapterComboOpc = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, arrComboOpc);
                        txtCombo.setAdapter(adapterComboOpc);
                        // Passing false keeps the dropdown from filtering on the preset text.
                        txtCombo.setText(mPreguntasInspeccionesArrayList.get(i).getValor_defecto(), false);

                        // A default value counts as an answer at once, so the question passes the
                        // required check without the user touching it. With no default, the slot
                        // stays empty until an item is picked.
                        if (!mPreguntasInspeccionesArrayList.get(i).getValor_defecto().isEmpty()) {
                            mInspeccionesRespuestas.get(cont).setCod_inspeccion(mPreguntasInspeccionesArrayList.get(i).getCod_inspeccion());
                            mInspeccionesRespuestas.get(cont).setCod_grupo(mPreguntasInspeccionesArrayList.get(i).getCod_grupo());
                            mInspeccionesRespuestas.get(cont).setCod_pregunta(mPreguntasInspeccionesArrayList.get(i).getCod_pregunta());
                            mInspeccionesRespuestas.get(cont).setResp_pregunta(txtCombo.getText().toString());
                            mInspeccionesRespuestas.get(cont).setTrab_codigo(mPreguntasInspeccionesArrayList.get(i).getCod_trabajador());
                        }

                        // Copies i into a final variable for the listener, because the loop
                        // variable changes before any click happens.
                        int indicePregunta = i;
                        txtCombo.setOnItemClickListener((parent, view, position, id) -> {
                            mInspeccionesRespuestas.get(finalCont - 1).setCod_inspeccion(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_inspeccion());
                            mInspeccionesRespuestas.get(finalCont - 1).setCod_grupo(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_grupo());
                            mInspeccionesRespuestas.get(finalCont - 1).setCod_pregunta(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_pregunta());
                            mInspeccionesRespuestas.get(finalCont - 1).setResp_pregunta(txtCombo.getText().toString());
                            mInspeccionesRespuestas.get(finalCont - 1).setTrab_codigo(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_trabajador());
                        });
                    } else {
                        tiComboPregunta.setVisibility(View.GONE);
                        tiTextPregunta.setVisibility(View.VISIBLE);

                        // For text questions, opciones holds the maximum length. For example,
                        // "150" sets both the counter and a LengthFilter to 150 characters, and a
                        // value that is not a number makes parseInt throw.
                        tiTextPregunta.setCounterMaxLength(Integer.parseInt(mPreguntasInspeccionesArrayList.get(i).getOpciones()));
                        InputFilter[] FilterArray = new InputFilter[1];
                        FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(mPreguntasInspeccionesArrayList.get(i).getOpciones()));
                        txtTextPregunta.setFilters(FilterArray);

                        int indicePregunta = i;
                        txtTextPregunta.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Rewrites the whole slot on every change, so clearing the field
                                // leaves the slot empty and the question counts as unanswered
                                // again.
                                mInspeccionesRespuestas.get(finalCont - 1).setCod_inspeccion(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_inspeccion());
                                mInspeccionesRespuestas.get(finalCont - 1).setCod_grupo(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_grupo());
                                mInspeccionesRespuestas.get(finalCont - 1).setCod_pregunta(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_pregunta());
                                mInspeccionesRespuestas.get(finalCont - 1).setResp_pregunta(txtTextPregunta.getText().toString());
                                mInspeccionesRespuestas.get(finalCont - 1).setTrab_codigo(mPreguntasInspeccionesArrayList.get(indicePregunta).getCod_trabajador());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }
                    mLinearLayout.addView(viewQuestions);

                    // The slot counter advances only for rows that are actually rendered.
                    cont = finalCont;
                    childViewGroups.add(viewQuestions);
                }
            }

            // Añadir el CardView al LinearLayout principal
            llGroupQuestions.addView(cardView);

            // Ocultar los ViewGroups hijos de la cardView inicialmente
            for (View childView : childViewGroups) {
                // Rows start collapsed. Each one fades out over 500 ms and is set to GONE at the
                // end, so at first only the group titles show.
                if (childView.getVisibility() == View.VISIBLE) {
                    childView.animate()
                            .alpha(0f)
                            .setDuration(500)
                            .withEndAction(() -> {
                                // Ocultar después de la animación
                                childView.setVisibility(View.GONE);
                            })
                            .start();
                }
            }

            // Configurar el clic en el TextView (acordeón)
            textView.setOnClickListener(v -> {
                // The toggle collapses the group if any row is visible, and expands all rows only
                // when none is.
                boolean anyChildVisible = false;
                for (View childView : childViewGroups) {
                    if (childView.getVisibility() == View.VISIBLE) {
                        anyChildVisible = true;
                        break;
                    }
                }

                if (anyChildVisible) {
                    // Ocultar todos los ViewGroups hijos si al menos uno está visible con animación
                    for (View childView : childViewGroups) {
                        if (childView.getVisibility() == View.VISIBLE) {
                            childView.animate()
                                    .alpha(0f)
                                    .setDuration(500)
                                    .withEndAction(() -> {
                                        // Ocultar después de la animación
                                        childView.setVisibility(View.GONE);
                                    })
                                    .start();
                        }
                    }
                } else {
                    // Mostrar todos los ViewGroups hijos si todos están ocultos con animación
                    for (View childView : childViewGroups) {
                        // Each row is made VISIBLE first, because a GONE view is not drawn and its
                        // fade would not show. It then fades from the alpha of 0 left by the
                        // collapse up to 1.
                        childView.setVisibility(View.VISIBLE);
                        childView.animate()
                                .alpha(1f)
                                .setDuration(500)
                                .start();
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code used by validaPermisos and cargarDialogoRecomendacion, and both
        // results must come back granted. Any denial shows the explanation dialog again, and its
        // button asks once more.
        if (requestCode == 100) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                btnFoto.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(btnFoto).setVisibility(View.VISIBLE);
            } else {
                cargarDialogoRecomendacion();
            }
        }
    }

    private void cargarDialogoRecomendacion() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(mActivity);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");
        // The permission order here matches validaPermisos, with storage first and camera second.
        dialogo.setPositiveButton("Aceptar", (dialog, which) -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100));
        dialogo.show();
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it explains or asks
     * and returns false, and the user's answer arrives later in onRequestPermissionsResult.
     */
    private boolean validaPermisos() {
        if ((mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) || (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            cargarDialogoRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }
        return false;
    }

    /**
     * Sends the whole inspection in one blocking POST on a background thread and turns the reply
     * into a status: 0 for an empty reply, 2 for any failure, and any other integer as sent.
     * onPostExecute treats only 1 as success.
     */
    private class wsSaveInspeccion extends AsyncTask<String, String, Integer> {

        private DialogLoading loading = new DialogLoading(mActivity);
        private View view;

        public wsSaveInspeccion(View view) {
            this.view = view;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog opened here is closed at the end of onPostExecute.
            loading.loading();
        }

        @Override
        protected Integer doInBackground(String... params) {
            Integer resp = 0;

            // The connect and read timeouts both use Constantes.WS_TIMEOUT_VAL. A timeout surfaces
            // as an exception and becomes status 2.
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpPost httpPost = new HttpPost(mHost.getHost() + Conexion.ENDPOINT_SAVE_INSPECCIONES_SSOMA);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            try {
                // Each worker is sent with code, name and signature, and a worker who has not
                // signed is sent with an empty string.
                JSONArray jsonTrabajadores = new JSONArray();
                for (Trabajador cad : mListTrabajadores) {
                    JSONObject jsonTrab = new JSONObject();
                    jsonTrab.put("codigo", cad.getCodigo());
                    jsonTrab.put("nombre", cad.getNombre());
                    jsonTrab.put("firma", cad.getFirmaBase64());
                    jsonTrabajadores.put(jsonTrab);
                }

                // Crew members are sent with their code only.
                JSONArray jsonTrabajadoresCuadri = new JSONArray();
                for (Trabajador cad : mListTrabajadoresCuadrilla) {
                    JSONObject jsonTrab = new JSONObject();
                    jsonTrab.put("codigo", cad.getCodigo());
                    jsonTrabajadoresCuadri.put(jsonTrab);
                }

                jsonObject.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                jsonObject.put(Constantes.JSON_HOST_NAME, Conexion.SERVER_HOSTNAME);
                jsonObject.put(Constantes.JSON_TIPO_INSPECCION, mCodInspeccion);
                jsonObject.put(Constantes.JSON_COD_SUPERVISOR, mUsuario.getCod_auxiliar());
                jsonObject.put(Constantes.JSON_PROYECTO_CODIGO, mCodProyecto);
                jsonObject.put(Constantes.JSON_COD_TRABAJADOR, mCodTrabajador);
                jsonObject.put(Constantes.JSON_FECHA_ACTIVIDAD, mFechaActividad);
                jsonObject.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
                jsonObject.put(Constantes.JSON_FOTOS, Fotos.toJsonList(fotosList));
                jsonObject.put(Constantes.JSON_RESPUESTAS, InspeccionesRespuesta.toJsonList(mInspeccionesRespuestas));
                // Latitude goes under the X key and longitude under the Y key.
                jsonObject.put(Constantes.JSON_CORD_X, mlatitud);
                jsonObject.put(Constantes.JSON_CORD_y, mlongitude);
                jsonObject.put(Constantes.JSON_FIRMA_TECNICO, firmaBase64Tecnico);
                jsonObject.put(Constantes.JSON_FIRMA_SUPERVISOR, firmaBase64Supervisor);
                jsonObject.put(Constantes.JSON_TIPO_REGISTRO, mTipoRegistro);
                jsonObject.put(Constantes.JSON_NRO_ORDEN, mNroOrdenSeleccionada);
                jsonObject.put(Constantes.JSON_CORRELATIVO, mCorrelativo);
                jsonObject.put(Constantes.JSON_AREA, mSpArea);
                jsonObject.put(Constantes.JSON_TRABAJADORES, jsonTrabajadores);
                jsonObject.put(Constantes.JSON_TRABAJADORES_CUADRILLA, jsonTrabajadoresCuadri);
                // These six values are copied from the parameter map. A missing key makes get
                // return null, and JSONObject.put with null removes the mapping, so that key is
                // left out of the payload.
                jsonObject.put("txtJefeCuadrilla", mArrParametrosInspeccion.get("txtJefeCuadrilla"));
                jsonObject.put("txtAliadoSeguridad1", mArrParametrosInspeccion.get("txtAliadoSeguridad1"));
                jsonObject.put("txtAliadoSeguridad2", mArrParametrosInspeccion.get("txtAliadoSeguridad2"));
                jsonObject.put("txtActividadesSupervisadas", mArrParametrosInspeccion.get("txtActividadesSupervisadas"));
                jsonObject.put("txtOrdenTrabajo", mArrParametrosInspeccion.get("txtOrdenTrabajo"));
                jsonObject.put("txtStopWork", mArrParametrosInspeccion.get("txtStopWork"));
                // The second-part fields are read even when llParte2 is hidden. The implicated
                // persons are sent as the stored codes, not as the text displayed in the
                // dropdowns.
                jsonObject.put("txtAccionMejora", etAccionMejora.getText().toString());
                jsonObject.put("txtFechaPropuestaCierre", etFechaPropuestaCierre.getText().toString());
                jsonObject.put("txtPersImplicadaHallazgo1", pers_implicada_hallazgo1);
                jsonObject.put("txtPersImplicadaHallazgo2", pers_implicada_hallazgo2);
                jsonObject.put("txtDescripcionHallazgo", txtDescripcionHallazgo.getText().toString());

            } catch (JSONException e) {
                // A JSON error is only printed, and the request still goes out with the keys added
                // before it.
                e.printStackTrace();
            }

            try {

                StringEntity string = new StringEntity(jsonObject.toString(), "UTF-8");
                logLargo("PruebaDeAutor", jsonObject.toString());
                httpPost.setEntity(string);
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                // The server answers with a bare integer. An empty body maps to 0, and a body that
                // is not a number makes parseInt throw, which the catch below treats as a failure.
                String result = EntityUtils.toString(entity);
                android.util.Log.e("aa", result);
                if (result.isEmpty()) {
                    resp = 0;
                } else {
                    resp = Integer.parseInt(result);
                }

            } catch (Exception e) {
                // Any failure, from the network to parsing, is reported through
                // Helpers.sabeTuError with the endpoint and the payload, and becomes status 2.
                e.printStackTrace();
                android.util.Log.e("PreguntasChecklist", "" + e.getMessage());
                Helpers.sabeTuError("" + e.getMessage(), Conexion.ENDPOINT_SAVE_INSPECCIONES_SSOMA, jsonObject.toString(), "WS");
                e.getStackTrace();
                resp = 2;
            } finally {
                // Shuts down the client's connection manager whatever the outcome.
                httpClient.getConnectionManager().shutdown();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // On success the listener is told before the fragment goes back, so listener must be
            // non-null by this point.
            if (result == 1) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Exito!").setContentText("Se Registro Correctamente").show();
                listener.backSend();
                mActivity.onBackPressed();
                btnContinuar.setEnabled(true);
            } else {
                new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE).setTitleText("Error!").setContentText("Se encontraron problemas para hacer el envio del registro, porfavor intente otra vez (volver a dar click en el boton enviar)").show();
                btnContinuar.setEnabled(true);
            }
            // The loading dialog is dismissed last, after both the success and the failure branch.
            loading.dimmis();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Base64 with DEFAULT flags wraps its output into lines, so each branch strips the
        // newlines to get one continuous string. data is read without a null check, so a RESULT_OK
        // reply must carry an intent.
        if (requestCode == REQUEST_FIRMA_TECNICO && resultCode == mActivity.RESULT_OK) {
            // A reply without the "arrayFirma" bytes keeps the previous signature and only shows a
            // toast.
            byte[] bytearray = data.getByteArrayExtra("arrayFirma");
            if (bytearray != null) {
                firmaBase64Tecnico = Base64.encodeToString(bytearray, Base64.DEFAULT);
                firmaBase64Tecnico = firmaBase64Tecnico.replace("\n", "");
                android.util.Log.e("firmaBase64Tecnico", firmaBase64Tecnico);
            } else {
                Toast.makeText(mActivity, "No se pudo cargar la firma tec.", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == REQUEST_FIRMA_SUPERVISOR && resultCode == mActivity.RESULT_OK) {

            byte[] bytearray = data.getByteArrayExtra("arrayFirma");

            if (bytearray != null) {
                firmaBase64Supervisor = Base64.encodeToString(bytearray, Base64.DEFAULT);
                firmaBase64Supervisor = firmaBase64Supervisor.replace("\n", "");
            } else {
                Toast.makeText(mActivity, "No se pudo cargar la firma super.", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == REQUEST_FIRMAS_TRABAJADORES && resultCode == mActivity.RESULT_OK) {

            byte[] bytearray = data.getByteArrayExtra("arrayFirma");

            if (bytearray != null) {
                String resp = Base64.encodeToString(bytearray, Base64.DEFAULT);
                resp = resp.replace("\n", "");
                // positionTrabajador was set by the row's sign button before FirmaActivity
                // started, so the signature lands on that worker. The green color marks the row as
                // signed when the adapter rebinds it.
                mListTrabajadores.get(positionTrabajador).setFirmaBase64(resp);
                mListTrabajadores.get(positionTrabajador).setColor(R.color.main_green_color);
                trabElegidosAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(mActivity, "No se pudo cargar la firma del trabajador.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lists workers in the signature dialog. mData is the list it was given, so removals and
     * signature updates change the caller's list directly.
     */
    private class TrabElegidosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private boolean isChangeColor;
        private ArrayList<Trabajador> mData;

        public TrabElegidosAdapter(ArrayList<Trabajador> trabajadores) {
            this.mData = trabajadores;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;
            // Only type 0 is inflated, and getItemViewType returns 0 for every position.
            switch (viewType) {
                case 0:
                    View v1 = inflater.inflate(R.layout.item_usuarios_add, parent, false);
                    viewHolder = new ViewHolder(v1);
                    break;
                default:
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Rows are not recycled, so each bound row keeps the listeners and the position
            // captured when it was bound.
            holder.setIsRecyclable(false);
            switch (holder.getItemViewType()) {
                case 0:
                    final ViewHolder vh = (ViewHolder) holder;
                    vh.setIsRecyclable(false);
                    vh.tvNomTrabajador.setText(mData.get(position).getNombre());
                    // The stored color resource tints the sign button; onActivityResult sets it to
                    // green once the worker has signed.
                    vh.btnFirmaTrab.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, mData.get(position).getColor()));

                    if (mIsFirmaTec.equals("1")) {
                        vh.btnFirmaTrab.setVisibility(View.VISIBLE);
                    } else {
                        vh.btnFirmaTrab.setVisibility(View.GONE);
                    }

                    vh.btnEliminar.setVisibility(View.GONE);

                    vh.btnEliminar.setOnClickListener(v -> {
                        View viewParent = getActivity().getCurrentFocus();
                        if (viewParent != null) viewParent.clearFocus();

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("Seguro de Eliminar?").setMessage(mData.get(position).getNombre() + "?").setPositiveButton("SI", (dialog, which) -> {
                            removeAt(position);
                            dialog.cancel();
                        }).setNegativeButton("NO", (dialog, which) -> {
                            dialog.cancel();
                        }).setCancelable(false).create();
                        alertDialog.show();
                    });

                    // Remembers which row is signing so that onActivityResult can store the
                    // returned signature on that worker.
                    vh.btnFirmaTrab.setOnClickListener(v -> {
                        positionTrabajador = position;
                        Intent intent = new Intent(mActivity, FirmaActivity.class);
                        intent.putExtra("id", "");
                        startActivityForResult(intent, REQUEST_FIRMAS_TRABAJADORES);
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Removes the item from the shared list and rebinds every row, so the remaining rows
         * capture their new positions in fresh listeners.
         */
        public void removeAt(int position) {
            mData.remove(position);
            notifyItemRangeChanged(position, mData.size());
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvNomTrabajador;
            ImageButton btnEliminar, btnFirmaTrab;

            public ViewHolder(View v) {
                super(v);
                tvNomTrabajador = itemView.findViewById(R.id.tvNomTrabajador);
                btnEliminar = itemView.findViewById(R.id.btnEliminar);
                btnFirmaTrab = itemView.findViewById(R.id.btnFirmaTrab);
            }
        }
    }

    /**
     * Loads the operational supervisors for the user's company with a Volley POST whose form body
     * holds only the company code. The reply's "datos" array is mapped to SimpleCombo objects and
     * passed to SetComboParametrosInspeccion. The loading dialog is dismissed after success, a
     * parse failure and a network error alike.
     */
    private void wsGetSuperOperativos() {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, mHost.getHost() + Conexion.ENDPOINT_GET_SUPERVISORES_OPERATIVOS_INSPECCIONES, response -> {
            android.util.Log.e("supersOperativos", response);
            try {
                JSONObject json = new JSONObject(response);
                JSONArray jsonArray = json.getJSONArray("datos");
                ObjectMapper mapper = new ObjectMapper();
                // Jackson maps each array element to a SimpleCombo. A failure here is only
                // printed, and the dropdowns then get no items.
                mListSuperOperativos = (ArrayList<SimpleCombo>) mapper.readValue(jsonArray.toString(), new TypeReference<List<SimpleCombo>>() {
                });
                SetComboParametrosInspeccion();

            } catch (Exception e) {
                e.printStackTrace();
            }

            loading.dimmis();
        }, error -> {
            // Server errors and no-connection errors get a Snackbar, while any other error is only
            // logged.
            if (error instanceof ServerError) {
                android.util.Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                android.util.Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                return parametros;
            }
        };
        // The request is added to the queue returned by GenericUtil.colaSolicitudes. Volley
        // delivers the reply later on the main thread.
        GenericUtil.colaSolicitudes(mActivity).add(stringRequest);
    }

    /**
     * Builds the option list with "NO APLICA" first, carrying an empty code, followed by every
     * loaded supervisor. Both dropdowns share one adapter and start on "NO APLICA", with false
     * passed so the list is not filtered. The stored codes stay empty until the user picks an
     * item.
     */
    private void SetComboParametrosInspeccion() {
        mListSuperOperativosClos = new ArrayList<>();
        mListSuperOperativosClos.add(new SimpleCombo("", "NO APLICA"));
        for (SimpleCombo cad : mListSuperOperativos) {
            mListSuperOperativosClos.add(new SimpleCombo(cad.getCod_para(), cad.getNom_para()));
        }

        ArrayAdapter<SimpleCombo> adapterTrab1 = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, mListSuperOperativosClos);
        txtPersImplicadaHallazgo1.setAdapter(adapterTrab1);
        txtPersImplicadaHallazgo2.setAdapter(adapterTrab1);

        setOnItemClickListener(txtPersImplicadaHallazgo1, mListSuperOperativosClos);
        setOnItemClickListener(txtPersImplicadaHallazgo2, mListSuperOperativosClos);

        txtPersImplicadaHallazgo1.setText("NO APLICA", false);
        txtPersImplicadaHallazgo2.setText("NO APLICA", false);
    }

    /**
     * Splits messages longer than 4000 characters into numbered Log.d parts of at most 4000
     * characters each. A 9000-character message gives parts 1 to 3, covering 0–4000, 4000–8000 and
     * 8000–9000. When the length is an exact multiple such as 8000, the loop also logs a third,
     * empty part.
     */
    void logLargo(String tag, String mensaje) {
        if (mensaje.length() > 4000) {
            android.util.Log.d(tag, "Inicio de log largo:");
            int maxLength = 4000;
            for (int i = 0; i <= mensaje.length() / maxLength; i++) {
                int inicio = i * maxLength;
                int fin = (i + 1) * maxLength;
                if (fin >= mensaje.length()) {
                    android.util.Log.d(tag, "Parte " + (i + 1) + ": " + mensaje.substring(inicio));
                } else {
                    android.util.Log.d(tag, "Parte " + (i + 1) + ": " + mensaje.substring(inicio, fin));
                }
            }
            android.util.Log.d(tag, "Fin de log largo.");
        } else {
            android.util.Log.d(tag, mensaje);
        }
    }

    /**
     * The chosen item is taken from the dropdown's adapter, and its cod_para is stored in the field
     * that matches the view.
     */
    private void setOnItemClickListener(AutoCompleteTextView autoCompleteTextView, List<SimpleCombo> listSimpleCombos) {
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read from the adapter at the clicked position, so it matches what the
            // user saw even when the dropdown is filtered. Choosing "NO APLICA" stores its empty
            // code.
            String cod_para = ((SimpleCombo) parent.getItemAtPosition(position)).getCod_para();
            // The target field is chosen by comparing the view itself, so only the two dropdowns
            // wired in SetComboParametrosInspeccion store a value.
            if (autoCompleteTextView == txtPersImplicadaHallazgo1) {
                pers_implicada_hallazgo1 = cod_para;
            } else if (autoCompleteTextView == txtPersImplicadaHallazgo2) {
                pers_implicada_hallazgo2 = cod_para;
            }
        });
    }
}
