/*
 * Shows one assigned civil-works order, lets the current worker choose which of their pending
 * tasks on it to report, collects photos and extra fields, and posts the report to the server. The
 * order arrives serialized in the fragment arguments through newInstance and is read back in
 * onCreate. onCreateView then binds the views, builds the task dropdown from the order's state
 * flags and wires the listeners. The chosen task code decides which sub-form is visible through
 * armarFormulariosAsignacion and the switch listeners, while the shared fields mTipoAsignacion,
 * mTipoPiso and fotosList hold what the send task serializes. On submit, wsSaveTrabajosAsignados
 * posts JSON, and on any exception it splits the payload into BackupRequest chunks that are saved
 * locally for later sending.
 */
package com.garrevan.genoxx.Fragments.TrabajosCiviles;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrevan.genoxx.Adapters.FotosAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.TrabajosCiviles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited members that are not declared here: rootView, mActivity, mUsuario, mlatitud,
 * mlongitude, getCoordenada and closeTecladoMovil.
 */
public class DetalleTrabajoFragment extends BaseLocationFragment {

    private static final String TAG = "DetalleTrabajoFragment";
    private static final String ARG_OBRA = "Obra";
    /**
     * Set only from the arguments in onCreate. onCreateView dereferences it without a null check,
     * so the fragment must be created through newInstance with a non-null order.
     */
    private TrabajosCiviles mTrabajosCiviles;
    TextView tvNroOrden,tvNroOrden2,tvEstado,tvProyecto,tvNomProyecto,tvUndNegocio,tvTipoObra,tvNombre,tvDistrito,tvDireccion;
    TextInputEditText etComentario;
    LinearLayout datosVereda;
    Switch switchReparacion;
    AutoCompleteTextView spTipoAsignacion, spTipoPiso;
    TextInputLayout tiTipoAsignacion, tiVolumenDesmonteElectrico, tiTipoPiso, tiPanno, tiComentario;
    RecyclerView recyclerView;
    TextInputEditText etVolumenDesmonteElectrico, etPanno;
    private List<Fotos> fotosList;
    TakeFotoDialog dialogFotos;
    /**
     * Upper bound handed to TakeFotoDialog. minFotos below is the lower bound checked before
     * sending, so at least one photo is required.
     */
    private static final int maxFotos = 10;
    private static final int minFotos = 1;
    CharSequence fechaactual;
    private Boolean isFABOpen;
    FloatingActionButton flOpen, flCamera, flGalery,flGps;
    MaterialButton btnEnviar;
    DialogLoading dialog ;
    private Bitmap bitmap;
    private Bitmap finalimage;
    private String rutaFoto;
    public LocationManager locationManager;
    /**
     * Holds the chunks of a failed request, collected on the background thread and saved in
     * onPostExecute. The list is then replaced with a fresh one, so a later failure does not save
     * the same chunks again.
     */
    ArrayList<BackupRequest> backupRequests = new ArrayList<>();
    /**
     * Maps each task code (REP_ELECTRICO, REP_CIVIL, DES_ELECTRICO, DES_CIVIL) to its dropdown
     * label. The dropdown shows values() and the click listener reads keySet() by position. Both
     * iterate the same HashMap in the same order, so the positions line up as long as the map is
     * not changed after the adapter is built.
     */
    Map<String,String> asignacionTrabajoList = new HashMap<>();
    private ArrayList<SimpleCombo> listTipoPiso;
    /**
     * These are the codes sent to the server. They stay empty until a task or floor type is
     * chosen, and mTipoPiso is reset to empty whenever the repair form is shown or hidden.
     */
    String mTipoAsignacion = "",mTipoPiso = "";
    LinearLayout llswitchReparacion, llswitchDesmonteElectrico;
    LinearLayout swichtRequiere;
    Switch switchDesmonteElectrico;

    public DetalleTrabajoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the order as a Serializable argument so it survives fragment recreation. onCreate
     * reads it back under the same key.
     */
    public static DetalleTrabajoFragment newInstance(TrabajosCiviles trabajosasignados) {
        DetalleTrabajoFragment fragment = new DetalleTrabajoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_OBRA, trabajosasignados);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTrabajosCiviles = (TrabajosCiviles) getArguments().getSerializable(ARG_OBRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_detalle_trabajo_civil, container, false);
        tvNroOrden = rootView.findViewById(R.id.tvNroOrden);
        tvNroOrden2 = rootView.findViewById(R.id.tvNroOrden2);
        tvEstado = rootView.findViewById(R.id.tvEstado);
        tvProyecto = rootView.findViewById(R.id.tvProyecto);
        tvNomProyecto = rootView.findViewById(R.id.tvNomProyecto);
        tvUndNegocio = rootView.findViewById(R.id.tvUndNegocio);
        tvTipoObra = rootView.findViewById(R.id.tvTipoObra);
        tvNombre = rootView.findViewById(R.id.tvNombre);
        tvDistrito = rootView.findViewById(R.id.tvDistrito);
        tvDireccion = rootView.findViewById(R.id.tvDireccion);
        etComentario = rootView.findViewById(R.id.etComentario);
        spTipoAsignacion = rootView.findViewById(R.id.spTipoAsignacion);
        spTipoPiso = rootView.findViewById(R.id.spTipoPiso);
        swichtRequiere =  rootView.findViewById(R.id.swichtRequiere);

        datosVereda = rootView.findViewById(R.id.datosVereda);

        switchReparacion = rootView.findViewById(R.id.switchReparacion);
        switchDesmonteElectrico = rootView.findViewById(R.id.switchDesmonteElectrico);
        tiVolumenDesmonteElectrico = rootView.findViewById(R.id.tiVolumenDesmonteElectrico);
        tiPanno = rootView.findViewById(R.id.tiPanno);
        tiTipoPiso = rootView.findViewById(R.id.tiTipoPiso);
        tiTipoAsignacion = rootView.findViewById(R.id.tiTipoAsignacion);
        llswitchReparacion = rootView.findViewById(R.id.llswitchReparacion);
        llswitchDesmonteElectrico = rootView.findViewById(R.id.llswitchDesmonteElectrico);

        tiComentario = rootView.findViewById(R.id.tiComentario);

        etVolumenDesmonteElectrico = rootView.findViewById(R.id.etVolumenDesmonteElectrico);
        etPanno = rootView.findViewById(R.id.etPanno);

        // The volume field starts hidden. armarFormulariosAsignacion and the desmonte switch
        // decide later whether it shows.
        tiVolumenDesmonteElectrico.setVisibility(View.GONE);

        btnEnviar = rootView.findViewById(R.id.btnEnviar);
        flOpen = rootView.findViewById(R.id.flOpen);
        flCamera = rootView.findViewById(R.id.flCamera);
        flGalery = rootView.findViewById(R.id.flGalery);
        flGps = rootView.findViewById(R.id.flGps);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

        // Parsed before armarComboAsignacionTrabajos because the repair branches of
        // armarFormulariosAsignacion put listTipoPiso into the floor dropdown. Listeners are
        // attached afterwards, so the setChecked calls made while building the first form do not
        // trigger them.
        listTipoPiso = convertFromJson(mTrabajosCiviles.getListTipoPiso());
        armarComboAsignacionTrabajos();
        listenerFormularioAsignacion();

        btnEnviar.setEnabled(true);
        fechaactual = android.text.format.DateFormat.format("yyyy-MM-dd", new Date().getTime());

        isFABOpen=false;

        dialog = new DialogLoading(mActivity);

        getCoordenada();
        Log.e("rep", mTrabajosCiviles.getRegi_codigo());
        mostrarDetalle();
        // The photo list must exist before the dialog callback and the submit handler below read
        // it.
        fotosList = new ArrayList<Fotos>();

        fotosList = new ArrayList<Fotos>();

        // When permissions are missing, validaPermisos also asks for them. The camera button stays
        // hidden until onRequestPermissionsResult reports that both were granted.
        if (validaPermisos()){
            flCamera.setVisibility(View.VISIBLE);
            GenericUtil.etiquetaFab(flCamera).setVisibility(View.VISIBLE);
        }else {
            flCamera.setVisibility(View.GONE);
            GenericUtil.etiquetaFab(flCamera).setVisibility(View.GONE);
        }

        // The callback replaces the list contents with what the dialog passes instead of
        // appending. clear plus addAll keeps the same list object that the send task and
        // onActivityResult use.
        dialogFotos = new TakeFotoDialog(maxFotos, new TakeFotoDialog.afterTake() {
            @Override
            public void doAction(List<Fotos> fotos) {
                fotosList.clear();
                fotosList.addAll(fotos);
            }
        });

        flCamera.setOnClickListener(view -> {
            dialogFotos.show(getParentFragmentManager(), "fotoxd");
        });

        btnEnviar.setOnClickListener(view -> {

            closeTecladoMovil();
            getCoordenada();

            // toArray().length equals the list size. With minFotos = 1, an empty list only shows a
            // toast and nothing is sent.
            if(fotosList.toArray().length >= minFotos){

                // Sending also needs the GPS provider turned on. Otherwise the location settings
                // screen opens and the user must press send again.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                    new wsSaveTrabajosAsignados(view).execute();
                }else {
                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    Toast.makeText(mActivity, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                    btnEnviar.setEnabled(true);
                }
            }else {
                Toast.makeText(getContext(), "Minimo "+minFotos+" Fotos", Toast.LENGTH_SHORT).show();
            }
        });

        flGps.setOnClickListener(view -> {
            // Only the x coordinate is checked for emptiness. The geo URI puts x first as latitude
            // and y second, zooms to level 16 and labels the pin with the order number. For
            // example, x=1.5, y=2.5 and order 7 give geo:1.5,2.5?z=16&q=1.5,2.5(7).
            if (!mTrabajosCiviles.getCoordenada_x().equals("")){
                Uri gmmIntentUri = Uri.parse("geo:"+mTrabajosCiviles.getCoordenada_x()+","+mTrabajosCiviles.getCoordenada_y()+"?z=16" + "&q="+mTrabajosCiviles.getCoordenada_x()+","+mTrabajosCiviles.getCoordenada_y()+"("+mTrabajosCiviles.getNro_orden()+")");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }else {
                Toast.makeText(mActivity, "Esta obra no tiene coordenadas", Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    /**
     * Posts the report off the UI thread and returns a status code. The code is the server's
     * integer reply when the body is non-empty, 0 for an empty body, and 3 when any exception
     * occurs; in that last case the payload is queued locally instead.
     */
    private class wsSaveTrabajosAsignados extends AsyncTask<String, String, Integer> {

        /**
         * Field initializers run when the task is constructed inside the click handler, so both
         * lookups of the record with id 1 happen on the UI thread before execute. The host value
         * supplies the base URL of the request.
         */
        OptionHost host = OptionHost.findById(OptionHost.class, Long.valueOf(1));
        Usuario usuario = Usuario.findById(Usuario.class, Long.valueOf(1));
        private final View view;

        public wsSaveTrabajosAsignados(final View view) {
            this.view = view;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog stays up until onPostExecute dismisses it, whatever the outcome.
            dialog.loading();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            int result = 0;

            final HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpPost httpPost = new HttpPost(host.getHost() + Conexion.ENDPOINT_SAVE_TRABAJO_CIVIL);

            httpPost.setHeader("content-type", "application/json; charset=utf-8");
            JSONObject jsonParam = new JSONObject();

            try {

                jsonParam.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                jsonParam.put(Constantes.JSON_REG_CODIGO, mTrabajosCiviles.getRegi_codigo());
                jsonParam.put(Constantes.JSON_REG_TRABAJO, mTrabajosCiviles.getRegi_trabajo());
                // Empty coordinates are sent as the number 0; otherwise the string values are
                // sent. Latitude goes under the X key and longitude under the Y key.
                jsonParam.put(Constantes.JSON_CORD_X, mlatitud.isEmpty()  ? 0:mlatitud);
                jsonParam.put(Constantes.JSON_CORD_y, mlongitude.isEmpty()? 0:mlongitude);
                jsonParam.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                jsonParam.put(Constantes.JSON_REGISTRO_USUARIO, mUsuario.getUsuario());
                // Photos are sent as the string form of the list, so the payload depends on how
                // each Fotos renders itself.
                jsonParam.put(Constantes.JSON_FOTOS, fotosList.toString());

                jsonParam.put(Constantes.JSON_TIPO_ASIGNACION, mTipoAsignacion);
                // Switch states become 1 or 0. Both are sent whichever task is chosen, and hidden
                // switches still send their current state.
                jsonParam.put(Constantes.JSON_REQUI_CIVIL, switchReparacion.isChecked()? 1:0);
                jsonParam.put(Constantes.JSON_REQUI_DESMONTE, switchDesmonteElectrico.isChecked()? 1:0);
                jsonParam.put(Constantes.JSON_PANNO, etPanno.getText().toString());
                jsonParam.put(Constantes.JSON_TIPO_PISO, mTipoPiso);
                jsonParam.put(Constantes.JSON_VOLUMEN_DESMONTE, etVolumenDesmonteElectrico.getText());
                jsonParam.put(Constantes.JSON_OBERVACION, etComentario.getText().toString());

            } catch (JSONException e) {
                // A JSONException here is only logged. The request still goes out with whatever
                // keys were put before the failure.
                e.printStackTrace();
            }
            try {

                httpPost.setEntity(new StringEntity(jsonParam.toString(), "UTF-8"));
                HttpResponse resp = httpClient.execute(httpPost);
                String respStr = EntityUtils.toString(resp.getEntity());

                Log.e("saveEjecucionTrabajosCiviles", respStr);

                // An empty body leaves result at 0, which onPostExecute treats as an error. A
                // non-numeric body throws NumberFormatException and lands in the catch below as
                // result 3.
                if (!respStr.isEmpty()){
                    result = Integer.parseInt(respStr);
                }

            } catch (final Exception ex) {
                ex.printStackTrace();
                Log.e("EJECUCION OBRAS", ""+ex.getMessage());
                result = 3;

                ex.getStackTrace();
                // One batch id, the current time in milliseconds, is shared by every chunk of this
                // payload so the chunks can be matched up again.
                String batchId = String.valueOf(new Date().getTime());

                // Crear lotes seguros
                List<String> lotes = mActivity.separarporTamaño(jsonParam.toString(), PrincipalActivity.MAX_LENGHT);

                // Procesar cada lote
                for (String lote : lotes) {
                    // Each chunk produced by separarporTamaño with the
                    // PrincipalActivity.MAX_LENGHT limit becomes a BackupRequest for the same
                    // endpoint. They are only persisted later, in onPostExecute.
                    backupRequests.add(new BackupRequest(Conexion.ENDPOINT_SAVE_TRABAJO_CIVIL, lote, batchId));
                }
            } finally {
                // Shutting down the connection manager in finally releases the client's
                // connections on success and failure alike.
                httpClient.getConnectionManager().shutdown();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            dialog.dimmis();
            // 3 means the report was queued offline. The chunks are persisted here on the UI
            // thread and the user is told the send went to the queue; pressing Ok clears the
            // photos and leaves the screen.
            if (integer == 3) {
                for (BackupRequest backupRequest : backupRequests) {
                    backupRequest.save();
                }
                backupRequests = new ArrayList<BackupRequest>();
                new MaterialAlertDialogBuilder(mActivity)
                        .setTitle("Exito")
                        .setMessage("Enviado Correctamente a cola")
                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialogInterface, i) -> {
                            fotosList.clear();
                            mActivity.onBackPressed();
                        })
                        .show();
            }else if (integer == 1) {

                // 1 is the only server reply treated as success. Confirming clears the photos and
                // navigates back.
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito")
                        .setContentText("Se registro correctamente")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(dialog -> {
                            dialog.dismissWithAnimation();
                            fotosList.clear();
                            mActivity.onBackPressed();
                        })
                        .show();
            }else{
                // Any other code, including 0 from an empty reply, only shows a snackbar. The
                // photos are cleared while the other form fields are kept, so the user must add
                // photos again before resending.
                Snackbar.make(view,"Error al enviar", Snackbar.LENGTH_SHORT).show();
                fotosList.clear();
            }
        }
    }

    /**
     * Each block adds a task only when it is assigned to the current user, meaning the matching
     * person code equals mUsuario's cod_auxiliar, and when the state flags, compared as the
     * strings "0" and "1", show it is pending. For example, estado_electrica "1", estado_civil "0"
     * and req_repa_civil "1", with the user as the civil person, yield REP_CIVIL. Electrical
     * repair needs estado_electrica "0", so it never appears together with the other three.
     */
    private void armarComboAsignacionTrabajos() {
        asignacionTrabajoList = new HashMap<>();
        //SI EN ELECTRICO ES 0 HABILITAMOS EL REPARACION ELECTRICO
        if (mTrabajosCiviles.getEstado_electrica().equals("0") && mTrabajosCiviles.getPers_cod_electrica().equals(mUsuario.getCod_auxiliar())) {
            asignacionTrabajoList.put("REP_ELECTRICO","REPARACIÓN ELECTRICA");
        }
        //si en electrico es 1 y en civil es 0 habilitamos el REPARACION civil
        if (mTrabajosCiviles.getEstado_electrica().equals("1") && mTrabajosCiviles.getEstado_civil().equals("0")
                && mTrabajosCiviles.getReq_repa_civil().equals("1") &&
                mTrabajosCiviles.getPers_cod_civil().equals(mUsuario.getCod_auxiliar())){
            asignacionTrabajoList.put("REP_CIVIL","REPARACIÓN CIVIL");
        }

        //si en estado electrico es 1 y en el desmonte_electrico es 0 habiilite el DESMONTE ELECTRICO
        if (mTrabajosCiviles.getEstado_electrica().equals("1") && mTrabajosCiviles.getEstado_desm_electrico().equals("0") && mTrabajosCiviles.getReq_desm_electrico().equals("1")
                && mTrabajosCiviles.getPers_cod_desm_electrico().equals(mUsuario.getCod_auxiliar())){
            asignacionTrabajoList.put("DES_ELECTRICO","DESMONTE ELÉCTRICO");
        }

        //si en estado electrico es 1 y en civil es 1 y el desmonte civil es 0 habilitamos el DESMONTE CIVIL
        if (mTrabajosCiviles.getEstado_electrica().equals("1") && mTrabajosCiviles.getEstado_civil().equals("1")
                && mTrabajosCiviles.getEstado_desm_civil().equals("0") && mTrabajosCiviles.getReq_desm_civil().equals("1")
                && mTrabajosCiviles.getPers_cod_desm_civil().equals(mUsuario.getCod_auxiliar())){
            asignacionTrabajoList.put("DES_CIVIL","DESMONTE CIVIL");
        }

        // With a single option the dropdown is locked to it. With none, the dropdown is disabled,
        // mTipoAsignacion stays empty and no sub-form is built.
        if (!asignacionTrabajoList.isEmpty()) {
            if (asignacionTrabajoList.size() == 1){
                spTipoAsignacion.setEnabled(false);
                tiTipoAsignacion.setEnabled(false);
            }else{
                spTipoAsignacion.setEnabled(true);
                tiTipoAsignacion.setEnabled(true);
            }
            List<String> listString = new ArrayList<>(asignacionTrabajoList.values());

            ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listString);
            spTipoAsignacion.setAdapter(adapter);
            // Passing false sets the text without filtering the dropdown. The first label and the
            // first key come from the same HashMap iteration, so the label shown matches
            // mTipoAsignacion.
            spTipoAsignacion.setText(listString.get(0), false);

            mTipoAsignacion = asignacionTrabajoList.keySet().toArray(new String[0])[0];

            // Llama a la función para configurar los formularios de asignación
            armarFormulariosAsignacion();
        }else {
            spTipoAsignacion.setEnabled(false);
            tiTipoAsignacion.setEnabled(false);
        }
    }

    /**
     * Resets to a base state first: the switch row and volume field are hidden and the repair
     * fields are hidden and cleared. It then shows the parts for the chosen task. Both repair
     * tasks reuse switchReparacion with a different caption, and only electrical repair also shows
     * the desmonte switch. Both desmonte tasks show only the volume and comment fields, and an
     * unknown or empty code leaves the base state.
     */
    private void armarFormulariosAsignacion(){
        swichtRequiere.setVisibility(View.GONE);
        tiVolumenDesmonteElectrico.setVisibility(View.GONE);
        mostrarFormularioReparacionElectrica(false);
        if (mTipoAsignacion.equals("REP_ELECTRICO")){
                // Unchecking clears any earlier choice. Once the listeners are attached, a change
                // here also fires them and hides the dependent fields.
                switchReparacion.setChecked(false);
                switchDesmonteElectrico.setChecked(false);

                swichtRequiere.setVisibility(View.VISIBLE);
                llswitchDesmonteElectrico.setVisibility(View.VISIBLE);

                switchReparacion.setText("REQUIERE REPARACIÓN CIVIL");
                mostrarFormularioReparacionElectrica(false);

                // A fresh adapter over listTipoPiso with empty text means no floor type is
                // preselected, which matches the mTipoPiso reset done just above.
                ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listTipoPiso);
                spTipoPiso.setAdapter(adapter);
                spTipoPiso.setText("", false);
        }else if (mTipoAsignacion.equals("REP_CIVIL")){
                switchReparacion.setChecked(false);
                switchDesmonteElectrico.setChecked(false);

                swichtRequiere.setVisibility(View.VISIBLE);
                llswitchDesmonteElectrico.setVisibility(View.GONE);

                switchReparacion.setText("REQUIERE DESMONTE CIVIL");
                mostrarFormularioReparacionElectrica(false);

                ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listTipoPiso);
                spTipoPiso.setAdapter(adapter);
                spTipoPiso.setText("", false);
        } else if (mTipoAsignacion.equals("DES_ELECTRICO")){
            mostrarFormularioReparacionDesmonteElectrico(true);
        } else if (mTipoAsignacion.equals("DES_CIVIL")){
            mostrarFormularioReparacionDesmonteElectrico(true);
        }
    }

    private void listenerFormularioAsignacion(){
        spTipoAsignacion.setOnItemClickListener((parent, view, position, id) -> {

            closeTecladoMovil();

            // Obtener el valor seleccionado
            mTipoAsignacion = new ArrayList<>(asignacionTrabajoList.keySet()).get(position);
            armarFormulariosAsignacion();
        });

        spTipoPiso.setOnItemClickListener((parent, view, position, id) -> {
            closeTecladoMovil();
            // Asegúrate de que la posición es válida
            if (position >= 0 && position < listTipoPiso.size()) {
                // Stores the code (cod_para) of the picked item, not the label the user sees.
                mTipoPiso = listTipoPiso.get(position).getCod_para();
            } else {
                // Manejar el caso en que la posición no es válida
                Log.e("GuiaDevolucionFragment", "Posición inválida: " + position);
            }
        });

        switchReparacion.setOnCheckedChangeListener((compoundButton, b) -> {
            closeTecladoMovil();
            //si es requerido mostramos los campos
            mostrarFormularioReparacionElectrica(b && (mTipoAsignacion.equals("REP_ELECTRICO") || mTipoAsignacion.equals("REP_CIVIL")));
        });
        switchDesmonteElectrico.setOnCheckedChangeListener((compoundButton, b) -> {
            closeTecladoMovil();
            // Only toggles visibility. The typed volume is kept and is sent even while the field
            // is hidden.
            tiVolumenDesmonteElectrico.setVisibility(b ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Shared by both repair tasks. It shows or hides the sidewalk block and the comment, and
     * always clears volume, paño, comment and the floor selection. It also sets the shared volume
     * field's hint and counter to 6 characters and paño to 4, replacing the limits set by
     * mostrarFormularioReparacionDesmonteElectrico.
     */
    public void mostrarFormularioReparacionElectrica(Boolean b) {
        int visibilidad = b ? View.VISIBLE : View.GONE;
        datosVereda.setVisibility(visibilidad);
        tiComentario.setVisibility(visibilidad);
        etVolumenDesmonteElectrico.setText("");
        etPanno.setText("");
        etComentario.setText("");
        spTipoPiso.setText("", false);
        mTipoPiso = "";
        tiVolumenDesmonteElectrico.setHint(R.string.hint_volumen_requerido);
        tiVolumenDesmonteElectrico.setCounterMaxLength(6);
        tiPanno.setCounterMaxLength(4);
    }

    /**
     * Counterpart for the desmonte tasks. It toggles and clears the volume and comment fields and
     * sets the volume hint, with counters of 10 for both volume and paño. Unlike the repair
     * version, it leaves paño and the floor selection untouched.
     */
    public void mostrarFormularioReparacionDesmonteElectrico(Boolean b) {
        int visibilidad = b ? View.VISIBLE : View.GONE;
        tiVolumenDesmonteElectrico.setVisibility(visibilidad);
        tiComentario.setVisibility(visibilidad);
        etVolumenDesmonteElectrico.setText("");
        etComentario.setText("");
        tiVolumenDesmonteElectrico.setHint(R.string.hint_volumen_desmonte);
        tiVolumenDesmonteElectrico.setCounterMaxLength(10);
        tiPanno.setCounterMaxLength(10);
    }


    /**
     * Copies the order's fields into the header views. Any estado_ejecucion other than "0" is
     * shown as executed.
     */
    private void mostrarDetalle(){

        tvNroOrden.setText(mTrabajosCiviles.getNro_orden());
        tvNroOrden2.setText(mTrabajosCiviles.getNro_orden2());
        tvProyecto.setText(mTrabajosCiviles.getProy_codigo());
        tvNomProyecto.setText(mTrabajosCiviles.getProy_alias());
        tvUndNegocio.setText(mTrabajosCiviles.getUnid_nombre());
        tvTipoObra.setText(mTrabajosCiviles.getTipo_obra());
        tvNombre.setText(mTrabajosCiviles.getNombre());
        tvDistrito.setText(mTrabajosCiviles.getDistrito());
        tvDireccion.setText(mTrabajosCiviles.getDireccion());
        if (mTrabajosCiviles.getEstado_ejecucion().equals("0")){
            tvEstado.setText("PENDIENTE");
        }else {
            tvEstado.setText("EJECUTADO");
        }
    }

    /**
     * Creates the target file first so the camera app writes the full-size photo there; if
     * creating the file fails, nothing is launched. The FileProvider authority must match a
     * provider declared in the app manifest. Request code 20 routes the result to the camera
     * branch of onActivityResult, which reads the file back from rutaFoto.
     */
    private void tomarFoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileImagen = null;
        try {
            fileImagen = guardarImagen();
        } catch (Exception ioe) {
            Log.e("erro_save_foto", ioe.toString());
        }
        if (fileImagen != null) {
            Uri fotoUri = FileProvider.getUriForFile(getActivity(), "com.garrevan.genoxx.providers.FileProvider", fileImagen);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fotoUri);
            startActivityForResult(intent, 20);
        }
    }

    /**
     * Compresses to JPEG at quality 75, then encodes with Base64 DEFAULT flags, which wrap the
     * output with line breaks.
     */
    private String convertirImgString(Bitmap bitmap, String photoUri2)
    {
        ByteArrayOutputStream array = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, array);
        byte[] imageBytes = array.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Request code 10 routes the picked image to the gallery branch of onActivityResult.
     */
    private void cargarImagen() {

        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gallery.setType("image/");
        startActivityForResult(Intent.createChooser(gallery,"Seleccione la Aplicacion"),10);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches both request sites below, and each asks for storage then camera, so
        // both entries must be granted. Any other outcome shows the recommendation dialog again.
        if(requestCode == 100){
            if(grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                flCamera.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(flCamera).setVisibility(View.VISIBLE);
            }else {
                cargarDialogoRecomendacion();
            }
        }
    }

    /**
     * The prefix is based on seconds, and createTempFile adds its own unique part, so two photos
     * taken in the same second do not collide. The path is kept in rutaFoto because
     * onActivityResult reads the file back by it.
     */
    private File guardarImagen() throws IOException {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nombreImagen = "foto_" + timestamp;
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(nombreImagen, ".jpg", storageDir);
        rutaFoto = image.getAbsolutePath();
        return image;
    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio; images
     * smaller than that are scaled up too. With 1920, a 4000x3000 image has ratio 1.333 and
     * becomes 1920x1440, and 3000x4000 has ratio 0.75 and becomes 1440x1920. A square falls into
     * the else branch and becomes 1920x1920.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        // Cancelled or failed results are ignored entirely, leaving the list and the grid
        // unchanged.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // Decodes the file the camera wrote at rutaFoto, which guardarImagen set just
                    // before launch.
                    Bitmap bitmap1 = BitmapFactory.decodeFile(rutaFoto);
                    finalimage = getResizedBitmap(bitmap1, 1920);
                    fotosList.add(new Fotos(finalimage,convertirImgString(finalimage,rutaFoto)));
                    break;

                case 10:
                    Uri photoUri = data.getData();
                    try {
                        String[] projection = { MediaStore.Images.Media.DATA };
                        // The bitmap comes from the content URI, and the DATA column query only
                        // yields a path string passed along with it. An IOException skips this
                        // photo, but the grid below is still rebuilt.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), photoUri);
                        Cursor cursor = getActivity().getContentResolver().query(photoUri, projection, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(projection[0]);
                        path = cursor.getString(columnIndex);
                        finalimage = getResizedBitmap(bitmap, 1920);
                        fotosList.add(new Fotos(finalimage,convertirImgString(finalimage,path)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }

            // A new two-column adapter is built after every accepted result over the same
            // fotosList, with borrarFoto as the delete callback.
            FotosAdapter fotosAdapter = new FotosAdapter(fotosList,mActivity,"", foto -> borrarFoto(foto));

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
            recyclerView.setAdapter(fotosAdapter);

        }
    }

    /**
     * Removes the photo from the shared list and resets the layout manager, which makes the grid
     * lay itself out again. No adapter notify call is made here.
     */
    private void borrarFoto(Fotos foto) {
        fotosList.remove(foto);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    /**
     * Pressing Aceptar requests both permissions again with code 100, so the answer comes back
     * through onRequestPermissionsResult.
     */
    private void cargarDialogoRecomendacion(){
        final AlertDialog.Builder alertdialog = new AlertDialog.Builder(mActivity);
        alertdialog.setTitle("Permisos Desactivados");
        alertdialog.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");
        alertdialog.setPositiveButton("Aceptar", (dialogInterface, i) -> {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE,CAMERA},100);
        });
        alertdialog.show();
    }

    /**
     * Returns true only if camera and storage are both already granted. Otherwise it starts a
     * request and returns false; it goes through the explanation dialog when the system says a
     * rationale should be shown. The answer arrives later in onRequestPermissionsResult.
     */
    private boolean validaPermisos() {
        if ((mActivity.checkSelfPermission(CAMERA)== PackageManager.PERMISSION_GRANTED)
                && (mActivity.checkSelfPermission(WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)) {
            return true;
        }

        if ((shouldShowRequestPermissionRationale(CAMERA)) || (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE))) {
            cargarDialogoRecomendacion();
        }else{
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE,CAMERA},100);
        }

        return false;
    }

    /**
     * Slides the camera and gallery buttons back to their resting position and records the menu as
     * closed. showFABMenu does the reverse.
     */
    private void closeFABMenu(){
        isFABOpen = false;
        flCamera.animate().translationY(0);
        flGalery.animate().translationY(0);
    }

    private void showFABMenu(){
        isFABOpen = true;
        // The buttons are lifted upward (negative Y) by different dimensions so they stack above
        // the open button.
        flCamera.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        flGalery.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type that erasure would lose, so
     * Gson builds SimpleCombo objects rather than maps. A null input string makes Gson return
     * null.
     */
    private ArrayList<SimpleCombo> convertFromJson(String jsonObject){
        Gson gson = new Gson();
        Type type =  new TypeToken<ArrayList<SimpleCombo>>(){}.getType();
        return gson.fromJson(jsonObject, type);
    }
}
