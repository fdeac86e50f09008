/*
 * Runs a vehicle checklist one question group at a time. It collects the answers, photos and one
 * or two signatures, then posts everything as JSON to the server. onCreate copies the Bundle
 * arguments into fields. onCreateView binds the views, fills in the vehicle details and expiry
 * warnings, picks the top-level groups and calls llenarRecyclerView for the group at index
 * mUbicacionGrupo. The send button moves that index forward only when every answer of the current
 * group is filled. On the last group it checks answers, minimum photos and signatures before
 * starting wsSaveInspeccion. Answers live in mArrInspeccionesRespuestas, one list per group; the
 * adapter callback edits it in place and the whole structure is serialized at send time.
 */
package com.garrevan.genoxx.Fragments.CheckListVehicular;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.garrevan.genoxx.Adapters.PreguntasAdapter;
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
import com.garrevan.genoxx.models.InspeccionHijo;
import com.garrevan.genoxx.models.InspeccionesRespuesta;
import com.garrevan.genoxx.models.Vehiculo;
import com.garrevan.genoxx.models.Vehiculo2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as rootView, mActivity, mHost, mUsuario, mlatitud and mlongitude, and the methods
 * getCoordenada and closeTecladoMovil, are not declared here and are inherited through
 * BaseGeneric.
 */
public class PreguntasChecklistFragment extends BaseGeneric {
    /**
     * Compared against mIdMenu. This value hides the situation card and makes the payload carry
     * tipo registro "CHECKLIST" with tipo perfil "PERS".
     */
    public static final String MENU_CHECKLIST_VEHICULAR = "CheckListVehicularFragment";
    /**
     * With this menu the payload takes tipo registro from mSpElegido and tipo perfil from
     * mTipoPerfil instead of fixed values.
     */
    public static final String MENU_ENTREGA_DEVOLUCION = "CheckListVehicularFragment2";
    //params
    private static final String ARG_COD_PERFIL = "cod_perfil";
    private static final String ARG_TIPO_PERFIL = "tipo_perfil";
    private static final String ARG_ELEGIDO = "ARG_ELEGIDO";
    private static final String ARG_NOM_SITUACION = "ARG_NOM_SITUACION";
    private static final String ARG_MENU = "ARG_MENU";
    private static final String ARG_FECHA = "ARG_FECHA";
    private static final String ARG_VEHICULO = "vehiculo";
    private static final String ARG_VEHICULO2 = "vehiculo2";
    private static final String ARG_LISTHIJO = "ARG_LISTHIJO";
    private static final String ARG_TIPO_INSPECCION = "ARG_TIPO_INSPECCION";
    private static final String ARG_NOMBRE_PADRE = "ARG_NOMBRE_PADRE";
    private static final String ARG_PLACA = "ARG_PLACA";
    private static final String ARG_FOTOS = "ARG_FOTOS";
    private static final String ARG_VALUES = "ARG_VALUES";
    private static final String ARG_FIRMA_INSPECTOR = "ARG_FIRMA_INSPECTOR";

    /**
     * mSpElegido is sent as the tipo registro only for MENU_ENTREGA_DEVOLUCION, and mNomSituacion
     * fills the situation card whenever that card is visible.
     */
    private String mcodPerfil,mTipoPerfil,mSpElegido,mNomSituacion;
    /**
     * mFotos holds "min,max" photo counts as text and is parsed in onCreateView. mNomPadre becomes
     * the option title label.
     */
    private String mFecha,mPlaca,mIdMenu,mNomPadre,mTipo_inspeccion,mFotos;
    /**
     * An empty string hides the inspector signature button and drops that requirement; any other
     * value, null included, shows the button and makes the signature mandatory.
     */
    private String mFirmaInspector;
    /**
     * Supplies the maintenance mark, the expiry dates, and the project, region and
     * replacement-plate fields that go into the payload.
     */
    private  Vehiculo2 mDataValue;
    /**
     * Supplies plate, model, provider name, driver and odometer for the detail card, and the plate
     * sent to the server.
     */
    private Vehiculo2 mVehiculo2;


    /**
     * Filled from ARG_VEHICULO, which only the two-argument factory puts into the Bundle.
     */
    private Vehiculo mVehiculo;
    private List<InspeccionesRespuesta> mInspeccionesRespuestas;
    PreguntasAdapter preguntasAdapter;
    private MaterialButton btnEnviar;
    /**
     * One answer list per top-level group, indexed like grupoInpescciones. llenarRecyclerView
     * grows it on demand and the adapter writes into the inner lists.
     */
    private List<List<InspeccionesRespuesta>> mArrInspeccionesRespuestas;
    /**
     * Replaced as a whole by the photo dialog callback, so it always holds the last selection made
     * in TakeFotoDialog.
     */
    private List<Fotos> fotosList;
    private FloatingActionButton btnFoto;
    private FloatingActionButton btnFirma;
    private FloatingActionButton btnFirmaInspector;
    private TextView lblGrupo;
    private TextView lblLeyenda;
    private TextView lblNombreOpcion;
    private CardView cardViewDetalle;
    private LinearLayout llDetalle,llPadre;
    private CardView cardSituacion;
    private CardView cardLeyenda;
    private TextInputEditText txtSituacionActual;
    private TextInputEditText etNroPlaca,etModelo,etArrendadora,etConductor,
            etProxMant,etFechaVenLiencia,etFechaVenRevicionTecnica,etFechaVenEmisionGases;
    private RecyclerView recyclerView;
    private ImageView imgMas,imgMenos;

    /**
     * Parsed from mFotos. minFotos gates sending and maxFotos caps the photo dialog.
     */
    private int minFotos=0,maxFotos=0;
    /**
     * Base64 of the signature image with all line breaks removed; the empty string means the
     * responsible party has not signed yet.
     */
    private String firmaBase64Responsable = "";
    /**
     * Same encoding for the inspector signature, required only when mFirmaInspector is not the
     * empty string.
     */
    private String firmaInspectorBase64Responsable = "";
    /**
     * Both request codes equal 322, so onActivityResult cannot tell the two signatures apart by
     * code and relies on esFirma instead.
     */
    public static final int REQUEST_FIRMA = 322;
    public static final int REQUEST_FIRMA_INSPECCION = 322;

    // variables para controlar los grupos
    private int mCantidadGrupos = 0;
    /**
     * Index of the group on screen. It only grows, by one, when the current group is fully
     * answered.
     */
    public int mUbicacionGrupo = 0;
    private ArrayList<InspeccionHijo> mInspeccionHijos;
    /**
     * Top-level groups in the order they appear in mInspeccionHijos. Their codigo links them to
     * the questions whose relacion matches.
     */
    private  ArrayList<InspeccionHijo>  grupoInpescciones = new ArrayList<>();
    /**
     * Set to 1 once the server confirms the save. It is public so other code can read it.
     */
    public int volverValidacion = 0;
    /**
     * Which signature the next FirmaActivity result belongs to: 0 for the responsible party, 1 for
     * the inspector. Each signature button sets it just before launching.
     */
    public int esFirma = 0;

    private ArrayList<Integer> colores = new ArrayList(
            Arrays.asList(
                    Color.parseColor("#CC0000"),
                    Color.parseColor("#009900"),
                    Color.parseColor("#000099"),
                    Color.parseColor("#CCCC00")
            )
    );

    /**
     * Loading dialog shown while wsSaveInspeccion runs; llenarRecyclerView uses its own instance
     * instead.
     */
    DialogLoading dialog;
    TakeFotoDialog dialogFotos;

    /**
     * Set directly by the factories and not stored in the arguments, so a fragment rebuilt from
     * its Bundle has it null. onPostExecute checks for that.
     */
    onSendListener listener;
    public interface onSendListener {
        void onClearText();
    }
    /**
     * Puts only the vehicle into the Bundle. Every other argument field reads as null in onCreate.
     */
    public static PreguntasChecklistFragment newInstance(Vehiculo vehiculo, onSendListener listener) {
        PreguntasChecklistFragment fragment = new PreguntasChecklistFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_VEHICULO, vehiculo);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }
    /**
     * Same as the full factory except for nom_padre and firmaInspector. mFirmaInspector therefore
     * stays null, and because "".equals(null) is false, the inspector button is shown and its
     * signature required.
     */
    public static PreguntasChecklistFragment newInstance(String idMenu,String elegido, Vehiculo2 vehiculo, ArrayList<InspeccionHijo> mListHijos, String tipo_inspeccion,String placa,
                                                         String fotos,
                                                         String tipoPerfil,
                                                         String codPerfil,
                                                         String nomSituacion,
                                                         String fecha,
                                                         onSendListener listener,
                                                         Vehiculo2 value) {
        PreguntasChecklistFragment fragment = new PreguntasChecklistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FOTOS, fotos);
        args.putString(ARG_TIPO_INSPECCION, tipo_inspeccion);
        args.putString(ARG_PLACA, placa);
        args.putString(ARG_COD_PERFIL, codPerfil);
        args.putString(ARG_TIPO_PERFIL, tipoPerfil);
        args.putString(ARG_ELEGIDO, elegido);
        args.putString(ARG_NOM_SITUACION, nomSituacion);
        args.putString(ARG_MENU, idMenu);
        args.putString(ARG_FECHA, fecha);
        args.putSerializable(ARG_LISTHIJO,mListHijos);
        args.putSerializable(ARG_VEHICULO2, vehiculo);
        args.putSerializable(ARG_VALUES, value);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full factory. Pass firmaInspector as "" to skip the inspector signature; any other value
     * requires it.
     */
    public static PreguntasChecklistFragment newInstance(String idMenu, String elegido, Vehiculo2 vehiculo, ArrayList<InspeccionHijo> mListHijos, String tipo_inspeccion, String nom_padre, String placa,
                                                         String fotos, String tipoPerfil, String codPerfil, String nomSituacion, String fecha, onSendListener listener, Vehiculo2 value, String firmaInspector) {
        PreguntasChecklistFragment fragment = new PreguntasChecklistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FOTOS, fotos);
        args.putString(ARG_FIRMA_INSPECTOR, firmaInspector);
        args.putString(ARG_TIPO_INSPECCION, tipo_inspeccion);
        args.putString(ARG_NOMBRE_PADRE, nom_padre);
        args.putString(ARG_PLACA, placa);
        args.putString(ARG_COD_PERFIL, codPerfil);
        args.putString(ARG_TIPO_PERFIL, tipoPerfil);
        args.putString(ARG_ELEGIDO, elegido);
        args.putString(ARG_NOM_SITUACION, nomSituacion);
        args.putString(ARG_MENU, idMenu);
        args.putString(ARG_FECHA, fecha);
        args.putSerializable(ARG_LISTHIJO,mListHijos);
        args.putSerializable(ARG_VEHICULO2, vehiculo);
        args.putSerializable(ARG_VALUES, value);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys that a factory did not set come back as null here.
        if (getArguments() != null) {
            mVehiculo = (Vehiculo) getArguments().getSerializable(ARG_VEHICULO);
            mFotos = getArguments().getString(ARG_FOTOS);
            mFirmaInspector = getArguments().getString(ARG_FIRMA_INSPECTOR);
            mTipo_inspeccion = getArguments().getString(ARG_TIPO_INSPECCION);
            mNomPadre = getArguments().getString(ARG_NOMBRE_PADRE);
            mPlaca = getArguments().getString(ARG_PLACA);
            mIdMenu = getArguments().getString(ARG_MENU);
            mSpElegido = getArguments().getString(ARG_ELEGIDO);
            mcodPerfil = getArguments().getString(ARG_COD_PERFIL);
            mTipoPerfil = getArguments().getString(ARG_TIPO_PERFIL);
            mNomSituacion = getArguments().getString(ARG_NOM_SITUACION);
            mFecha = getArguments().getString(ARG_FECHA);
            // Holds both group rows and question rows. A question belongs to the group whose
            // codigo equals its relacion.
            mInspeccionHijos = (ArrayList<InspeccionHijo>) getArguments().getSerializable(ARG_LISTHIJO);
            mVehiculo2 = (Vehiculo2) getArguments().getSerializable(ARG_VEHICULO2);
            mDataValue = (Vehiculo2) getArguments().getSerializable(ARG_VALUES);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         // rootView is the inherited field, so the subclass and its base share the same inflated
         // view.
         rootView = inflater.inflate(R.layout.fragment_preguntas, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        btnEnviar = rootView.findViewById(R.id.btnEnviar);
        btnFoto = rootView.findViewById(R.id.btnFoto);
        btnFirma = rootView.findViewById(R.id.btnFirma);
        btnFirmaInspector = rootView.findViewById(R.id.btnFirmaInspector);
        cardViewDetalle = rootView.findViewById(R.id.cardViewDetalle);
        llDetalle = rootView.findViewById(R.id.llDetalle);
        llPadre = rootView.findViewById(R.id.llPadre);
        lblGrupo = rootView.findViewById(R.id.lblGrupo);
        lblNombreOpcion = rootView.findViewById(R.id.lblNombreOpcion);
        lblLeyenda = rootView.findViewById(R.id.lblLeyenda);
        imgMas = rootView.findViewById(R.id.imgMas);
        imgMenos = rootView.findViewById(R.id.imgMenos);
        cardSituacion = rootView.findViewById(R.id.cardSituacion);
        cardLeyenda = rootView.findViewById(R.id.cardLeyenda);
        txtSituacionActual = rootView.findViewById(R.id.txtSituacionActual);
        etNroPlaca = rootView.findViewById(R.id.etNroPlaca);
        etModelo = rootView.findViewById(R.id.etModelo);
        etArrendadora = rootView.findViewById(R.id.etArrendadora);
        etConductor = rootView.findViewById(R.id.etConductor);
        etProxMant = rootView.findViewById(R.id.etProxMant);
        etFechaVenLiencia = rootView.findViewById(R.id.etFechaVenLiencia);
        etFechaVenRevicionTecnica = rootView.findViewById(R.id.etFechaVenRevicionTecnica);
        etFechaVenEmisionGases = rootView.findViewById(R.id.etFechaVenEmisionGases);
        // Makes llPadre animate its own size change when llDetalle is toggled. getLayoutTransition
        // returns null unless the layout gives llPadre one, so this line depends on
        // fragment_preguntas.
        llPadre.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        lblNombreOpcion.setText(mNomPadre);
        cardViewDetalle.setOnClickListener(v -> {
            // Flips the detail panel between GONE and VISIBLE; AutoTransition animates the change.
            int nuevaVisibilidad = llDetalle.getVisibility()==View.GONE?View.VISIBLE:View.GONE;
            TransitionManager.beginDelayedTransition(llPadre,new AutoTransition());
            llDetalle.setVisibility(nuevaVisibilidad);
        });
        // The situation card is shown for every menu id other than MENU_CHECKLIST_VEHICULAR.
        // mIdMenu must not be null here.
        cardSituacion.setVisibility(mIdMenu.equals(MENU_CHECKLIST_VEHICULAR) ? View.GONE: View.VISIBLE);
        if( cardSituacion.getVisibility()== View.VISIBLE) {
            txtSituacionActual.setText(mNomSituacion);
        }

         // Runs before the question list is built and may open the expiry warning dialog straight
         // away.
         llenarDetalleVehiculo();

        // Recreated on every view creation, so a rebuilt view starts with no photos and no
        // answers, and grupoInpescciones, which is not cleared, is appended to again.
        fotosList = new ArrayList<>();
        mArrInspeccionesRespuestas = new ArrayList<>();
        dialog = new DialogLoading(getContext());
        // agregar los grupos padres.
        for (InspeccionHijo insp: mInspeccionHijos) {
            // A top-level group is a row of type "GRUPO" with an empty relacion. getRelacion must
            // not return null.
            if("GRUPO".equals(insp.getTipo()) && insp.getRelacion().isEmpty()){
                grupoInpescciones.add(insp);
            }
        }

        // contador de Grupos
        mCantidadGrupos = grupoInpescciones.size();


        // Dismisses the loading dialog held in ValidarPlacaFragment's static field, since this
        // screen is now ready.
        ValidarPlacaFragment.dialog.dimmis();
        // Llenar el recyclerView
        llenarRecyclerView();

        // colorear próximo mantenimiento, revisión técnica y homologación
        mostrarModalAlerta();


        //Validar la cantidad de fotos a tomar
        String[] fotos = mFotos.split(",");
        // Example: mFotos "2,5" gives minFotos 2 and maxFotos 5. A value without a comma or with
        // non-numeric parts throws here.
        minFotos =  Integer.parseInt(fotos[0]);
        maxFotos =  Integer.parseInt(fotos[1]);
        // The callback copies the dialog's list into fotosList rather than keeping a reference to
        // it.
        dialogFotos = new TakeFotoDialog(maxFotos, fotos1 -> {
            fotosList.clear();
            fotosList.addAll(fotos1);

        });

        btnEnviar.setOnClickListener(v->{
            // Last-group test. With 3 groups, index 2 gives 3 >= 3, so this press validates and
            // sends instead of advancing.
            if(mUbicacionGrupo +1>=mCantidadGrupos){
                // último grupo: validar campos, fotos y firmas antes de enviar
                getCoordenada();
                int conta=0;
                int totalRespuestas = mArrInspeccionesRespuestas.get(mUbicacionGrupo).size();
                for (InspeccionesRespuesta insp: mArrInspeccionesRespuestas.get(mUbicacionGrupo)) {
                    // A question counts as answered only when resp_pregunta is non-empty;
                    // comments, date and extra text are not checked.
                    if(!insp.getResp_pregunta().isEmpty()) {
                        conta++;
                    }
                }

                // Checks run in order: all answers, minimum photos, responsible signature, then
                // inspector signature. The first failure shows a toast and stops.
                if(conta==totalRespuestas){
                    if(fotosList.size()>=minFotos){
                        if(firmaBase64Responsable.isEmpty()){
                            Toast.makeText(getContext(), "Complete la firma", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(!"".equals(mFirmaInspector) && firmaInspectorBase64Responsable.isEmpty()){
                            Toast.makeText(getContext(), "Complete la firma del inspector", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Disabled to block double submits. Only the error dialog's confirm button
                        // enables it again; on success it stays disabled while the fragment is
                        // popped.
                        btnEnviar.setEnabled(false);
                        new wsSaveInspeccion(v).execute();
                        closeTecladoMovil();
                    }else{
                        Toast.makeText(mActivity, "Mínimo "+minFotos+" fotos", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getContext(), "Complete los campos faltantes", Toast.LENGTH_SHORT).show();
                }


            } else // si todavia no termina entonces pase al siguiente grupo.
                if(mUbicacionGrupo < mCantidadGrupos) {

                    // valida si los campos estan llenos
                    int conta=0;
                    for (InspeccionesRespuesta insp: mArrInspeccionesRespuestas.get(mUbicacionGrupo)) {
                        if(!insp.getResp_pregunta().isEmpty()) {
                            conta++;
                        }
                    }
                    // Only a complete group lets the index move on. Earlier groups are never
                    // revisited, so their answers are checked only at this point.
                    if(conta == mArrInspeccionesRespuestas.get(mUbicacionGrupo).size()){
                        mUbicacionGrupo++;
                        // Rebuilds the list for the new index. Answers already stored for a group
                        // are reused rather than reset.
                        llenarRecyclerView(); // recargar el adaptador
                    }else{
                        Toast.makeText(getContext(), "Complete los campos faltantes", Toast.LENGTH_SHORT).show();
                    }

                }
        });

        // validaPermisos may open a dialog or a permission request. The photo button stays hidden
        // until onRequestPermissionsResult reports both permissions granted.
        if(validaPermisos()){
            btnFoto.setVisibility(View.VISIBLE);
            // Hides or shows the label view that GenericUtil.etiquetaFab returns for the button,
            // together with the button.
            GenericUtil.etiquetaFab(btnFoto).setVisibility(View.VISIBLE);
        } else{
            btnFoto.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(btnFoto).setVisibility(View.GONE);
        }

        btnFoto.setOnClickListener(v->{
            getCoordenada();
            dialogFotos.show(getParentFragmentManager(),"fotoxd");
        });

        btnFirma.setOnClickListener(v->{
            // Must be set before the launch because onActivityResult cannot tell the two
            // signatures apart by request code.
            esFirma = 0;
            Intent intent = new Intent(mActivity, FirmaActivity.class);
            intent.putExtra("id","");
            startActivityForResult(intent,REQUEST_FIRMA);
        });

        // Only the exact empty string hides the inspector signature; a null mFirmaInspector shows
        // it.
        if(!"".equals(mFirmaInspector)) {
            btnFirmaInspector.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(btnFirmaInspector).setVisibility(View.VISIBLE);
        } else {
            btnFirmaInspector.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(btnFirmaInspector).setVisibility(View.GONE);
        }

        btnFirmaInspector.setOnClickListener(v->{
            esFirma = 1;
            Intent intent = new Intent(mActivity, FirmaActivity.class);
            intent.putExtra("id","");
            startActivityForResult(intent,REQUEST_FIRMA_INSPECCION);
        });
         return rootView;
    }

    /**
     * Sets the maintenance and expiry fields and their colours with the same rules as
     * llenarDetalleVehiculo, but builds no message and shows no dialog.
     */
    private void mostrarModalAlerta() {
        SimpleDateFormat simpleDateformat= new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = new Date();


        try {
             String proxMant =mDataValue.getProx_mant();
            // Dates must be dd/MM/yyyy. A ParseException skips everything after it, and a null
            // date string throws NullPointerException, which this catch does not handle.
            Date fecha_rev_tenica = simpleDateformat.parse(mDataValue.getFecha_venci_revicion_tec());
            Date fecha_emi_gases = simpleDateformat.parse(mDataValue.getFecha_venci_emi_gases());

            etProxMant.setText(proxMant);
            // set values
            etFechaVenRevicionTecnica.setText(new SimpleDateFormat("dd/MM/yyyy").format(fecha_rev_tenica));
            etFechaVenEmisionGases.setText(new SimpleDateFormat("dd/MM/yyyy").format(fecha_emi_gases));
            // colores del Proximo mantenimiento
            if(!mVehiculo2.getOdometro().equals("") && !proxMant.equals("")){
                long odometro = Long.parseLong(mVehiculo2.getOdometro());
                long prox_mant =  Long.parseLong(proxMant);
                // diff is what is left to the maintenance mark. Example: prox 10000 and odometer
                // 9700 gives 300, amber; odometer 10000 or more, red. More than 500 left keeps the
                // default colour. Both values must be plain integers or parseLong throws.
                long diff = prox_mant - odometro;
                if(diff <= 0) {
                    etProxMant.setTextColor(Color.parseColor("#FF0000"));
                } else if (diff <= 500) {
                    etProxMant.setTextColor(Color.parseColor("#f7b733"));
                }
            }
            // colores del Fecha de revicion técnica
            long diff = fecha_rev_tenica.getTime() - currentDate.getTime();
            long noOfDays = diff / 1000 / 60 / 60 / 24;
            if(noOfDays < 0){
                etFechaVenRevicionTecnica.setTextColor(Color.parseColor("#FF0000"));
            }else{
                // 0 to 30 days left is amber. Example: 31 days keeps the default colour, 30 turns
                // amber.
                if(noOfDays <=30){
                    etFechaVenRevicionTecnica.setTextColor(Color.parseColor("#f7b733"));
                }
            }
            // colores del Fecha de emisión de gases
            long diff1 = fecha_emi_gases.getTime() - currentDate.getTime();
            long noOfDays1 = diff1 / 1000 / 60 / 60 / 24;
            if(noOfDays1 < 0){
                etFechaVenEmisionGases.setTextColor(Color.parseColor("#FF0000"));
            }else{
                if(noOfDays1 <= 30){ // 30 dias == mes
                    etFechaVenEmisionGases.setTextColor(Color.parseColor("#f7b733"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



    /**
     * Fills the vehicle detail fields, colours the three expiry values like mostrarModalAlerta,
     * and collects lines for overdue and upcoming items. It opens a warning dialog when either
     * list is non-empty.
     */
    private void llenarDetalleVehiculo( ){
        SimpleDateFormat simpleDateformat= new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = new Date();


        // Inflated with no parent because it becomes the custom view of the warning dialog below.
        View messageView = LayoutInflater.from(mActivity).inflate(R.layout.view_alertas_vencimiento, null);
        TextView tvMensajePorVencer = messageView.findViewById(R.id.tvMensajePorVencer);
        TextView tvMensajeVencieron = messageView.findViewById(R.id.tvMensajeVencieron);

        // Contenido de los mensajes de vencimiento
        String porVencer = "";
        String vencieron = "";

        // set values
        etNroPlaca.setText(mVehiculo2.getNro_placa());
        etModelo.setText(mVehiculo2.getNom_modelo());
        etArrendadora.setText(mVehiculo2.getProv_nombre());
        etConductor.setText(mVehiculo2.getCodigoNombreConductor());

        try {
            String proxMant =mDataValue.getProx_mant();
            Date fecha_rev_tenica = simpleDateformat.parse(mDataValue.getFecha_venci_revicion_tec());
            Date fecha_emi_gases = simpleDateformat.parse(mDataValue.getFecha_venci_emi_gases());

            etProxMant.setText(proxMant);
            // set values
            etFechaVenRevicionTecnica.setText(new SimpleDateFormat("dd/MM/yyyy").format(fecha_rev_tenica));
            etFechaVenEmisionGases.setText(new SimpleDateFormat("dd/MM/yyyy").format(fecha_emi_gases));
            // colores del Proximo mantenimiento
            if(!mVehiculo2.getOdometro().equals("") && !proxMant.equals("")){
                long odometro = Long.parseLong(mVehiculo2.getOdometro());
                long prox_mant =  Long.parseLong(proxMant);
                // Same odometer rule as in mostrarModalAlerta: the mark reached or passed is
                // "vencieron", 1 to 500 left is "por vencer".
                long diff = prox_mant - odometro;
                if(diff <= 0) {
                    etProxMant.setTextColor(Color.parseColor("#FF0000"));
                    // Example: mark 10000 and odometer 10200 gives diff -200, so "Prox Mant:
                    // 10000" goes to the overdue list.
                    vencieron += "Prox Mant: " + proxMant + "\n";
                } else if (diff <= 500) {
                    etProxMant.setTextColor(Color.parseColor("#f7b733"));
                    porVencer += "Prox Mant: " + proxMant + "\n";
                }
            }
            // colores del Fecha de revicion técnica
            long diff = fecha_rev_tenica.getTime() - currentDate.getTime();
            long noOfDays = diff / 1000 / 60 / 60 / 24;
            if(noOfDays < 0){
                etFechaVenRevicionTecnica.setTextColor(Color.parseColor("#FF0000"));
                // Shown reformatted as dd/MM/yyyy, with the same day rule as the colours: below 0
                // days is overdue, 0 to 30 is upcoming.
                vencieron += "Revicion tecnica: " + new SimpleDateFormat("dd/MM/yyyy").format(fecha_rev_tenica) + "\n";
            }else{
                if(noOfDays <=30){
                    etFechaVenRevicionTecnica.setTextColor(Color.parseColor("#f7b733"));
                    porVencer += "Revicion tecnica: " + new SimpleDateFormat("dd/MM/yyyy").format(fecha_rev_tenica) + "\n";
                }
            }
            // colores del Fecha de emisión de gases
            long diff1 = fecha_emi_gases.getTime() - currentDate.getTime();
            long noOfDays1 = diff1 / 1000 / 60 / 60 / 24;
            if(noOfDays1 < 0){
                etFechaVenEmisionGases.setTextColor(Color.parseColor("#FF0000"));
                vencieron += "Homologación de Gases: " + new SimpleDateFormat("dd/MM/yyyy").format(fecha_emi_gases) + "\n";
            }else{
                if(noOfDays1 <= 30){ // 30 dias == mes
                    etFechaVenEmisionGases.setTextColor(Color.parseColor("#f7b733"));
                    porVencer += "Homologación de Gases: " + new SimpleDateFormat("dd/MM/yyyy").format(fecha_emi_gases) + "\n";
                }
            }
            tvMensajePorVencer.setText(porVencer);
            tvMensajeVencieron.setText(vencieron);
            // The dialog appears only if at least one item is overdue or within its window; its OK
            // button just closes it.
            if(!porVencer.equals("") || !vencieron.equals("")){
                new MaterialAlertDialogBuilder(mActivity)
                        .setView(messageView)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // nada solamente cerrar el modal
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the question list for the group at mUbicacionGrupo. It sets the header, legend and
     * button text, reuses or creates that group's answer list, and attaches a new adapter whose
     * callback writes answers back into mArrInspeccionesRespuestas.
     */
    public void llenarRecyclerView() {
        // A fresh loading dialog per call. It is dismissed by the layout listener below, or right
        // away when the views are missing.
        DialogLoading dL = new DialogLoading(mActivity);
        dL.loading();

        if(recyclerView != null && mActivity != null){
            // The work runs 200 ms later on the looper of the calling thread, which is the UI
            // thread for every call shown here.
            new Handler().postDelayed(() -> {

                // Example: with 3 groups, indexes 0 and 1 show "Continuar" and index 2 shows
                // "Enviar".
                btnEnviar.setText(mUbicacionGrupo + 1 != mCantidadGrupos ? "Continuar" : "Enviar");
                lblGrupo.setFocusable(true);
                lblGrupo.setFocusableInTouchMode(true);
                // Obtener el nombre y codigo del grupo
                String codigo =grupoInpescciones.get(mUbicacionGrupo).getCodigo();
                String nombre =grupoInpescciones.get(mUbicacionGrupo).getNombre();
                String leyenda =grupoInpescciones.get(mUbicacionGrupo).getMedida();
                if(!leyenda.equals("")){
                    cardLeyenda.setVisibility(View.VISIBLE);
                     // The regex "\\\\n" matches a literal backslash followed by n, so a medida
                     // holding those two characters between entries shows one entry per line. The
                     // final trim drops the trailing newline.
                     String[] sub = leyenda.split("\\\\n");
                    String text1 ="";
                    for (int i = 0; i < sub.length; i++) {
                        text1 += sub[i]+"\n";
                       }
                    lblLeyenda.setText("Leyenda:\n"+text1.trim());
                }else{
                    cardLeyenda.setVisibility(View.GONE);
                }
                 lblGrupo.setText(nombre.trim());
                 ArrayList<InspeccionHijo>  filteredList = new ArrayList<>();
                // Questions of this group, in the order of mInspeccionHijos.
                for (int i = 0; i < mInspeccionHijos.size(); i++) {
                    InspeccionHijo model= mInspeccionHijos.get(i);
                    String relacion = model.getRelacion();
                    if (codigo.equals(relacion)) {
                        filteredList.add(model);
                    }
                }
                // limitar a 50 preguntas por grupo
                if(filteredList.size() > 50) {
                    filteredList = new ArrayList<>(filteredList.subList(0, 50));
                }
                    // Blank answers whose position equals the question index. They are used only
                    // when this group has no stored answers yet.
                    List<InspeccionesRespuesta> inspeccionesRespuestas = new ArrayList<>();
                    for (int i = 0; i < filteredList.size(); i++) {
                        InspeccionesRespuesta respuestaVacia = new InspeccionesRespuesta(i,"","","","","","");
                        inspeccionesRespuestas.add(respuestaVacia);
                    }
                // al crear el RecyclerView verificamos si ya existe el indice de este grupo y si no existe lo creamos para evitar el error de IndextOfBound
                while (mUbicacionGrupo >= mArrInspeccionesRespuestas.size()) {
                    mArrInspeccionesRespuestas.add(new ArrayList<>());
                }
                // lo agregamos al ArrayList de GRUPOS de respuestas si sta vacio
                if(mArrInspeccionesRespuestas.get(mUbicacionGrupo).isEmpty()) {
                    mArrInspeccionesRespuestas.set(mUbicacionGrupo, inspeccionesRespuestas);
                }

                // The adapter gets the stored list itself. The callback copies the edited fields
                // into the stored entry at the reported position rather than replacing the object.
                preguntasAdapter =  new PreguntasAdapter(filteredList,mArrInspeccionesRespuestas.get(mUbicacionGrupo),mActivity ,(inspResp) ->{
                    if (mUbicacionGrupo < mArrInspeccionesRespuestas.size()) {
                        List<InspeccionesRespuesta> respuestas = mArrInspeccionesRespuestas.get(mUbicacionGrupo);
                        if (inspResp.getPosiscion() < respuestas.size()) {
                            InspeccionesRespuesta respuestaGuardada = respuestas.get(inspResp.getPosiscion());
                            // Actualizamos los valores de las respuestas temporales
                            respuestaGuardada.setResp_pregunta(inspResp.getResp_pregunta());
                            respuestaGuardada.setCod_pregunta(inspResp.getCod_pregunta());
                            respuestaGuardada.setComentario(inspResp.getComentario());
                            respuestaGuardada.setFecha(inspResp.getFecha());
                            respuestaGuardada.setTextoAdicional(inspResp.getTextoAdicional());
                        } else {
                            // Manejar el error si el índice está fuera de los límites del array interno
                            Log.e("AdapterError", "Item position out of bounds: " + inspResp.getPosiscion());
                        }
                    } else {
                        // Manejar el error si el mUbicacionGrupo está fuera de los límites del array principal
                        Log.e("AdapterError", "Group index out of bounds: " + mUbicacionGrupo);
                    }
                });

                // Asegurarse de que el RecyclerView tenga un LayoutManager asignado
                if (recyclerView.getLayoutManager() == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    recyclerView.setLayoutManager(layoutManager);
                }

                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(preguntasAdapter);
                // Waits for the next layout pass before moving focus to the group title, scrolling
                // to the top and closing the loading dialog. The listener removes itself, so it
                // fires once per load.
                lblGrupo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remover el listener para evitar llamadas adicionales
                        lblGrupo.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Realizar el enfoque
                        lblGrupo.requestFocus();
                        recyclerView.post(() -> recyclerView.scrollToPosition(0));
                        dL.dimmis();

                    }
                });
            }, 200);
        } else {
            Log.e("RecyclerViewError", "RecyclerView or Activity is null");
            dL.dimmis();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code used by both permission requests in this class. grantResults follows the
        // request order: WRITE_EXTERNAL_STORAGE, then CAMERA.
        if (requestCode==100){
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                btnFoto.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(btnFoto).setVisibility(View.VISIBLE);
            } else {
                // Any denial reopens the explanation dialog, whose button asks for both
                // permissions again.
                cargarDialogoRecomendacion();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Both request constants are 322, so esFirma decides which field gets the image: 0 fills
         // the responsible signature, 1 the inspector one.
         if (requestCode == REQUEST_FIRMA_INSPECCION && resultCode == Activity.RESULT_OK&& this.esFirma == 0) {
            byte[] firma = data.getByteArrayExtra("arrayFirma");
            if (firma != null) {
                // Base64.DEFAULT breaks the output into lines, and the replace joins it into one
                // line before it goes into the JSON. A null byte array leaves the previous value
                // untouched.
                String firma_Ok = Base64.encodeToString(firma, Base64.DEFAULT);
                firmaBase64Responsable = firma_Ok.replace("\n", "");
            }
        }else if (requestCode == REQUEST_FIRMA_INSPECCION && resultCode == Activity.RESULT_OK&& this.esFirma == 1) {
            byte[] firma = data.getByteArrayExtra("arrayFirma");
            if (firma != null) {
                String firma_Ok = Base64.encodeToString(firma, Base64.DEFAULT);
                firmaInspectorBase64Responsable = firma_Ok.replace("\n", "");
            }

        } else {
            Toast.makeText(mActivity, "No se pudo cargar la firma.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Its only button requests both permissions again with code 100, and the outcome comes back
     * through onRequestPermissionsResult.
     */
    private void cargarDialogoRecomendacion(){
        AlertDialog.Builder dialogo = new AlertDialog.Builder(mActivity);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");
        dialogo.setPositiveButton("Aceptar", (dialogo1, which) -> {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA},100);
        });
        dialogo.show();
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it shows the
     * explanation dialog or requests them directly and returns false, and the grant arrives later
     * in onRequestPermissionsResult.
     */
    private boolean validaPermisos(){
        if(mActivity.checkSelfPermission(CAMERA)== PackageManager.PERMISSION_GRANTED
                && mActivity.checkSelfPermission(WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
            return true;
        }
        if ((shouldShowRequestPermissionRationale(CAMERA)) ||
                shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE) ){
            cargarDialogoRecomendacion();
        } else {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA},100);
        }
        return false;
    }




    /**
     * Posts the whole inspection on a background thread. onPreExecute shows the loading dialog,
     * doInBackground builds and sends the JSON and turns the reply into a code, and onPostExecute
     * shows success or error on the UI thread. The code is 1 for success, 2 after any exception
     * and 0 for an empty reply.
     */
    private class wsSaveInspeccion extends AsyncTask<String,String,Integer> {
        private View view;
        public wsSaveInspeccion(View v) {
            super();
            view = v;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.loading();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            Integer result = 0;

            BasicHttpParams httpParams = new BasicHttpParams();
            // The same timeout applies both to opening the connection and to waiting for data.
            HttpConnectionParams.setConnectionTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpPost httpPost = new HttpPost(mHost.getHost() + Conexion.ENDPOINT_SAVE_INSPECCIONES_VEHICULAR);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");

            JSONObject json = new JSONObject();
            try {
                // Serializes every group's answer list as one JSON array of arrays. It is added
                // below as a string value, so the server receives JSON text nested inside a field.
                String renderOfRespuesta = new Gson().toJson(mArrInspeccionesRespuestas);

                json.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                json.put(Constantes.JSON_TIPO_INSPECCION, mTipo_inspeccion);
                json.put(Constantes.JSON_PLACA, mVehiculo2.getNro_placa());

                json.put(Constantes.JSON_COD_PERFIL, mcodPerfil);
                json.put(Constantes.JSON_COD_SUPERVISOR, mUsuario.getCod_auxiliar());

                // If mIdMenu matches neither menu constant, the payload carries no tipo registro
                // and no tipo perfil.
                if(mIdMenu.equals(PreguntasChecklistFragment.MENU_CHECKLIST_VEHICULAR)) {
                    json.put(Constantes.JSON_TIPO_REGISTRO, "CHECKLIST");
                    json.put(Constantes.JSON_TIPOPERFIL, "PERS");
                }
                if(mIdMenu.equals(PreguntasChecklistFragment.MENU_ENTREGA_DEVOLUCION)) {
                    json.put(Constantes.JSON_TIPO_REGISTRO, mSpElegido);
                    json.put(Constantes.JSON_TIPOPERFIL, mTipoPerfil);
                }
                json.put(Constantes.JSON_PROYECTO_CODIGO, mDataValue.getProy_codigo());
                json.put("txtUnidadNegocio", mDataValue.getUnid_codigo());
                json.put("txtRegion", mDataValue.getRegion());
                json.put("txtComuna", mDataValue.getComuna());
                json.put("txtFecRevTecnica", mDataValue.getFecha_venci_revicion_tec());
                json.put("txtFecEmGases", mDataValue.getFecha_venci_emi_gases());
                json.put("txtEstParabrisas", mDataValue.getEst_parabrisas());
                json.put("txtProxMantenimiento", mDataValue.getProx_mant());
                json.put("txtFecha", mFecha);
                json.put(Constantes.JSON_USER, mUsuario.getUsuario());
                // Latitude goes under JSON_CORD_X and longitude under JSON_CORD_y.
                json.put(Constantes.JSON_CORD_X, mlatitud);
                json.put(Constantes.JSON_CORD_y, mlongitude);
                json.put(Constantes.JSON_FIRMA, firmaBase64Responsable);
                // Sent even when empty, which is the case when no inspector signature was
                // required.
                json.put(Constantes.JSON_FIRMA_INSPECTOR, firmaInspectorBase64Responsable);
                json.put("txtNroPlacaReemplazo", mDataValue.getTxtPlacaReemplazo());

                json.put(Constantes.JSON_RESPUESTAS, renderOfRespuesta);

                json.put(Constantes.JSON_FOTOS, Fotos.toJsonList(fotosList));

                Log.e("datosAsignacion", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Encoded as UTF-8 to match the charset in the content-type header.
                StringEntity stringEntity = new StringEntity(json.toString(),"UTF-8");
                httpPost.setEntity(stringEntity);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                String response = EntityUtils.toString( httpEntity);
                Log.e("aa",response);
                // The reply must be a bare integer. "1" gives 1; a non-numeric reply throws and is
                // turned into 2 by the catch below.
                if (!response.isEmpty()){
                    result = Integer.parseInt( response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("PreguntasChecklist",""+ex.getMessage());
                // Hands the message, the endpoint and the full payload to Helpers.sabeTuError,
                // tagged "WS".
                Helpers.sabeTuError(""+ex.getMessage(), Conexion.ENDPOINT_SAVE_INSPECCIONES_VEHICULAR, json.toString(),"WS");
                ex.getStackTrace();
                result = 2;
            } finally {
                // Runs on every path, so the client's connections are released whether the post
                // worked or not.
                httpClient.getConnectionManager().shutdown();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            dialog.dimmis();
            // Only 1 counts as success; 0, 2 and any other number show the retry dialog.
            if (result == 1){
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Éxito")
                        .setContentText("Enviado Correctamente")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            // Set before the listener and the back-stack pop run.
                            volverValidacion = 1;
                            if (listener != null) {
                                listener.onClearText();
                            }
                            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();

                            // Pops back to the previous screen only when something is on the back
                            // stack; otherwise it just logs.
                            if (fragmentManager.getBackStackEntryCount() > 0) {
                                fragmentManager.popBackStack();
                            } else {
                                Log.e("FragmentManager", "No hay fragmentos en la pila de retroceso.");
                            }

                        })
                        .show();
            } else {
                new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error!")
                        .setContentText("Se encontraron problemas para hacer el envío del registro, por favor intente otra vez (volver a dar click en el botón enviar)")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            // Re-enables sending so the user can retry with the same answers,
                            // photos and signatures, which all stay in memory.
                            btnEnviar.setEnabled(true);
                        }).show();
            }
        }
    }
}
