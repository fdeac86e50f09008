/*
 * Shows one inspection record passed in through the arguments, lets the user write a comment and
 * attach photos, and posts both to a save endpoint. When the view is created it asks the server
 * over Volley for the inspection's groups. It keeps those marked "SI" for photos in
 * gruposConFotos, builds the photo dialog from them, and sets gruposCargados, which saving
 * requires. The save button checks the comment, then checks that each photo group has a photo
 * whose description equals the group name, then runs wsSaveDescargo on a background thread with
 * Apache HttpClient. Camera and storage permissions decide whether the photo button shows, and a
 * second button asks the server for a link and opens it.
 */
package com.garrevan.genoxx.Fragments.Descargos;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Descargos;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.GrupoInspeccion;

import java.util.ArrayList;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnviarDescargoFragment extends BaseLocationFragment {

    /**
     * Bundle keys; only ARG_DESCARGO and ARG_RUC are written by newInstance and read back in
     * onCreate.
     */
    private static final String ARG_DESCARGO = "ARG_DESCARGO";
    private static final String ARG_RUC = "ARG_RUC";
    private static final String ARG_SUPEROPERATIVOS = "ARG_SUPEROPERATIVOS";

    /**
     * Set directly by newInstance rather than stored in the arguments, so a fragment recreated by
     * the system has a null listener; onPostExecute checks for null before calling it.
     */
    onSendListener listener;

    private TextView tvInspeccion;
    private TextView tvNroInspeccion;
    private FloatingActionButton flFoto;
    private MaterialButton btnGrabar;
    private MaterialButton btnVerInspeccion;
    private TextInputEditText etComentario;
    private TextInputLayout tiComentario;

    private Descargos mDescargo;
    /**
     * Holds every group returned by the server, including those that need no photos.
     */
    private ArrayList<GrupoInspeccion> mGrupoInspeccionArrayList = new ArrayList<>();
    /**
     * Groups whose fotos flag is "SI"; each needs at least one photo before saving. It is
     * replaced, not appended to, on each non-empty reload.
     */
    private ArrayList<GrupoInspeccion> gruposConFotos = new ArrayList<GrupoInspeccion>();
    private TakeFotoDialog dialogFotos;
    /**
     * Replaced wholesale by the callback of whichever TakeFotoDialog is current. Each photo's
     * description is compared with a group name at save time.
     */
    private List<Fotos> fotosList = new ArrayList<>();
    private int minFotos = 1;
    private int maxFotos = 5;
    private String mRUC = "";
    /**
     * Becomes true only after a successful parse of the group response, and saving is blocked
     * until then.
     */
    private boolean gruposCargados = false;
    public EnviarDescargoFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the record and RUC in its arguments; the listener travels only
     * through the field.
     */
    public static EnviarDescargoFragment newInstance(Descargos param1, onSendListener listener, String ruc) {
        EnviarDescargoFragment fragment = new EnviarDescargoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DESCARGO, param1);
        args.putSerializable(ARG_RUC, ruc);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDescargo = (Descargos) getArguments().getSerializable(ARG_DESCARGO);
            // A RUC stored with putSerializable is a String, so getString reads it back; a missing
            // or null value becomes "", so mRUC is never null in the comparison below.
            mRUC = getArguments().getString(ARG_RUC,"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_enviar_descargo, container, false);
        tvInspeccion = rootView.findViewById(R.id.tvInspeccion);
        tvNroInspeccion = rootView.findViewById(R.id.tvNroInspeccion);
        etComentario = rootView.findViewById(R.id.etComentario);
        tiComentario = rootView.findViewById(R.id.tiComentario);
        btnGrabar = rootView.findViewById(R.id.btnGrabar);
        flFoto = rootView.findViewById(R.id.flFoto);
        btnVerInspeccion = rootView.findViewById(R.id.btnVerInspeccion);


        // mDescargo must be present here, otherwise getTipo_inspeccion throws. Only type "G013"
        // combined with that exact RUC gets the alternate hint; every other pair gets
        // "COMENTARIO".
        if(mDescargo.getTipo_inspeccion().equals("G013")){
            if(mRUC.equals("20492518311")) {
                tiComentario.setHint("Acción Tomada / Seguimiento");
            }else {
                tiComentario.setHint("COMENTARIO");
            }
        }else {
            tiComentario.setHint("COMENTARIO");
        }




        llenarDetalle();

        // This request is asynchronous. dialogFotos and gruposConFotos are assigned only when the
        // response holds at least one group, so until then gruposConFotos stays empty.
        llenarComboRequierenDescargoFotos();
        // validaPermisos may start a permission request and return false. In that case the button
        // stays hidden until onRequestPermissionsResult reports both grants.
        if(validaPermisos()) flFoto.setVisibility(View.VISIBLE);
        else flFoto.setVisibility(View.GONE);
        // The FAB's label copies whatever visibility was just chosen for the button.
        GenericUtil.etiquetaFab(flFoto).setVisibility(flFoto.getVisibility());
        flFoto.setOnClickListener(v -> {

            getCoordenada();
            // Until a non-empty group response has created the dialog, a tap only calls
            // getCoordenada and opens nothing.
            if (dialogFotos == null) return;
            dialogFotos.show(getParentFragmentManager(), "fotoxd");

        });

        btnGrabar.setOnClickListener(v -> {

            // The text is not trimmed, so a comment of only spaces passes this check.
            if(etComentario.getText().toString().isEmpty()){
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("Debes ingresar un comentario para grabar")
                        .show();
                return;
            }

            // If the group request failed or its parse threw, saving is refused and the request is
            // sent again. The user must tap again after it finishes.
            if (!gruposCargados) {
                Toast.makeText(mActivity, "No se pudieron cargar las anomalias, intente nuevamente", Toast.LENGTH_SHORT).show();
                llenarComboRequierenDescargoFotos();
                return;
            }

            // Every group that requires photos needs at least one photo with its name
            for (GrupoInspeccion itemGroup : gruposConFotos){
                boolean tieneFoto = false;
                // Scans every photo without breaking early. For example, group "Piso" passes if
                // any photo has the description "Piso", whatever the other photos say.
                for (Fotos fotos : fotosList){
                    if(fotos.getImgDescripcion().equals(itemGroup.getNom_grupo())){
                        tieneFoto = true;
                    }
                }
                if(!tieneFoto){
                    Toast.makeText(mActivity, "Minimo una foto por cada anomalia", Toast.LENGTH_SHORT).show();
                    // Rebuilds the dialog from the current photo list so the next tap on the photo
                    // button reopens it with the photos already taken.
                    dialogFotos = new TakeFotoDialog(
                            fotosList -> EnviarDescargoFragment.this.fotosList = fotosList, true,
                            gruposConFotos,(ArrayList<Fotos>) fotosList,true,true);
                    return;
                }
            }

            // The task reads the comment text, the photo list and the coordinates from the
            // fragment fields when it runs, and the keyboard is closed right after it starts.
            new wsSaveDescargo(v).execute();
            closeTecladoMovil();

        });

        btnVerInspeccion.setOnClickListener(v -> {
            wsGetLinkInspeccion(mDescargo);
        });
        return rootView;
    }
    private void llenarDetalle() {
        tvInspeccion.setText(mDescargo.getNom_inspeccion());
        tvNroInspeccion.setText(mDescargo.getNumero_inspeccion());
    }

    /**
     * Posts the company code and the record's number, inspection type and registration type as
     * form parameters. The response is expected to carry a "datos" array of groups, which is
     * mapped with Jackson. A loading dialog covers the request and is dismissed on both success
     * and error.
     */
    private void llenarComboRequierenDescargoFotos(){
        final DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();

        String url = mHost.getHost() + Conexion.ENDPOINT_GET_PREGUNTAS_REQUIEREN_DESCARGO;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("respPre",response);
            try {
                JSONObject respObj = new JSONObject(response);
                JSONArray datos = respObj.getJSONArray("datos");

                ObjectMapper mapper = new ObjectMapper();
                // Jackson builds a java.util.ArrayList for a List target by default, which is why
                // the cast holds.
                mGrupoInspeccionArrayList = (ArrayList<GrupoInspeccion>) mapper.readValue(datos.toString(), new TypeReference<List<GrupoInspeccion>>(){});

                // On an empty list, gruposConFotos keeps its earlier contents and dialogFotos is not
                // created.
                if (mGrupoInspeccionArrayList.size() > 0){
                    gruposConFotos = new ArrayList<GrupoInspeccion>();
                    for (GrupoInspeccion grupoInspeccion : mGrupoInspeccionArrayList){
                        // Calling equals on the literal keeps a null fotos flag from throwing;
                        // such a group counts as needing no photos.
                        if("SI".equals(grupoInspeccion.getFotos())){
                            // Copies each qualifying group into a new object with the same eight
                            // values, so the dialog works on its own instances.
                            gruposConFotos.add(new GrupoInspeccion(
                                    grupoInspeccion.getCod_inspeccion(),
                                    grupoInspeccion.getCod_grupo(),
                                    grupoInspeccion.getNom_grupo(),
                                    grupoInspeccion.getFotos(),
                                    grupoInspeccion.getMin(),
                                    grupoInspeccion.getMax(),
                                    grupoInspeccion.getGaleria(),
                                    grupoInspeccion.getOrden()
                            ));

                        }
                    }
                    // The callback swaps in the dialog's list as fotosList, and the current list
                    // is passed in as the starting photos.
                    dialogFotos = new TakeFotoDialog(
                            fotosList -> EnviarDescargoFragment.this.fotosList = fotosList, true,
                            gruposConFotos,(ArrayList<Fotos>) fotosList,true,true);
                }
                // Reached on an empty list too, so a record with no groups can be saved with no
                // photos. Any parsing exception skips this line and leaves saving blocked.
                gruposCargados = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            loading.dimmis();
        }, error -> {

            // Only server and no-connection errors show a Snackbar; other Volley errors, such as a
            // timeout, are only printed.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar
                        .make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT)
                        .show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar
                        .make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT)
                        .show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley sends these as form-encoded body fields of the POST.
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_NRO_INSPECCION, mDescargo.getNumero_inspeccion());
                params.put(Constantes.JSON_TIPO_INSPECCION, mDescargo.getTipo_inspeccion());
                params.put(Constantes.JSON_TIPO_REGISTRO, mDescargo.getTipo_registro());

                return params;
            }
        };

        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Explains why the permissions are needed. Accepting asks for both again under the same
     * request code 100 that onRequestPermissionsResult handles.
     */
    private void cargarDialogoRecomendacion() {

        AlertDialog.Builder dialogo = new AlertDialog.Builder(mActivity);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");

        dialogo.setPositiveButton("Aceptar", (dialogInterface, i) -> {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);

        });
        dialogo.show();
    }

    /**
     * Returns true only when camera and storage are both already granted. Otherwise it starts the
     * request, directly or through the explanation dialog, and returns false, leaving the outcome
     * to the callback.
     */
    private boolean validaPermisos() {

        if ((mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }

        // The rationale flag is true after an earlier denial, in which case the explanation dialog
        // appears before the system prompt.
        if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) ||
                (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            cargarDialogoRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Results come in the request's order, storage then camera. A cancelled request gives
            // an empty array, which fails the length check and shows the explanation dialog again.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                flFoto.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(flFoto).setVisibility(View.VISIBLE);
            } else {
                cargarDialogoRecomendacion();
            }
        }
    }

    /**
     * Posts the record's keys and the server host name, then treats the whole response body as a
     * URI and opens it with ACTION_VIEW. If no app can handle it, startActivity throws, and the
     * catch only prints the error before dismissing the loader.
     */
    private void wsGetLinkInspeccion(Descargos data) {
        final DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();

        String url = mHost.getHost() + Conexion.ENDPOINT_GET_LINK_INSPECCION;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {

            try {
                Log.e("resp",response);

                Uri uri = Uri.parse(response);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);

            } catch (Exception e){ e.printStackTrace(); }
            loading.dimmis();

        }, error -> {

            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar
                        .make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT)
                        .show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar
                        .make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT)
                        .show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("encodeEmpresa", mUsuario.getCod_empresa());
                params.put("encodeNroInpeccion", data.getNumero_inspeccion());
                params.put("encodeTipoRegistro", data.getTipo_registro());
                params.put("encodeTipoInspeccion", data.getTipo_inspeccion());

                // Unlike the other parameters this one comes from a constant, not from the record
                // or the user.
                params.put("vgPatchServer", Conexion.SERVER_HOSTNAME);
                Log.e("params",params.toString());

                return params;
            }
        };

        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    @Override
    public void onResume() {
        // Runs before the superclass resume each time the fragment returns to the foreground, so
        // coordinates are requested again, not only once.
        getCoordenada();
        super.onResume();
    }

    /**
     * Lets the host refresh its list after a successful save, just before this fragment goes back.
     */
    public interface onSendListener{
        void onUpdateList();
    }

    /**
     * Sends the record as JSON and turns the reply into a code. The reply text parsed as an
     * integer is the code, an empty body gives 0, and any exception gives 2. Only 1 counts as
     * success in onPostExecute.
     */
    private class wsSaveDescargo extends AsyncTask<String, String, Integer>{
        /**
         * Created when the task is constructed on the main thread, then shown in onPreExecute and
         * dismissed in onPostExecute.
         */
        private DialogLoading loading = new DialogLoading(mActivity);
        private View view;

        public wsSaveDescargo(View view) {
            this.view = view;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.loading();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpPost post;
            // The same timeout applies to opening the connection and to waiting for data on the
            // socket.
            int tiempoEspera = Constantes.WS_TIMEOUT_VAL;
            BasicHttpParams parametros = new BasicHttpParams();

            HttpConnectionParams.setConnectionTimeout(parametros, tiempoEspera);
            HttpConnectionParams.setSoTimeout(parametros, tiempoEspera);

            HttpClient cliente = new DefaultHttpClient(parametros);
            post = new HttpPost(mHost.getHost() + Conexion.ENDPOINT_SAVE_DESCARGO_INSPECCION);
            post.setHeader("content-type", "application/json; charset=utf-8");

            JSONObject dato = new JSONObject();
            // If a put throws, the error is printed and the request still goes out with whatever
            // fields were added before the failure.
            try {
                dato.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                dato.put(Constantes.JSON_TIPO_INSPECCION, mDescargo.getTipo_inspeccion());
                dato.put(Constantes.JSON_COD_SUPERVISOR, mUsuario.getCod_auxiliar());
                dato.put(Constantes.JSON_NRO_INSPECCION, mDescargo.getNumero_inspeccion());
                dato.put(Constantes.JSON_TIPO_REGISTRO, mDescargo.getTipo_registro());
                dato.put(Constantes.JSON_OBERVACION, etComentario.getText().toString());
                // The list is sent as the single string from List.toString, which wraps each
                // element's toString in brackets separated by commas.
                dato.put(Constantes.JSON_FOTOS, fotosList.toString());
                dato.put(Constantes.JSON_CORD_X, mlatitud);
                dato.put(Constantes.JSON_CORD_y, mlongitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {

                post.setEntity(new StringEntity(dato.toString(), "UTF-8"));

                HttpResponse resp = cliente.execute(post);
                String responsBody = EntityUtils.toString(resp.getEntity());
                Log.e("aa", responsBody);
                // A body that is not a number makes parseInt throw, so the catch returns 2. For
                // example, "1" gives success and "ok" gives 2.
                if(responsBody.isEmpty()) return 0;
                return Integer.parseInt(responsBody);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PreguntasChecklist", e.getMessage());
                e.getStackTrace();
                return 2;
            } finally {
                // Runs after the return value is computed on every path, closing the client's
                // connections.
                cliente.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPostExecute(Integer resp) {
            loading.dimmis();
            // Any code other than 1, including 0 and 2, shows the same generic error Snackbar on
            // the button that started the save.
            if(resp == 1){
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Se Registro Correctamente")
                        .show();

                if (listener != null) listener.onUpdateList();
                // Leaves this screen right after the success dialog is shown and the listener has
                // been told to refresh.
                mActivity.onBackPressed();
            }else Snackbar.make(view, "Error al enviar", Snackbar.LENGTH_SHORT).show();
        }
    }
}
