/*
 * Shows one ATC order and lets the user register an executed activity for it, with a comment and
 * photos. The three-argument newInstance puts the order and the activity list in the arguments and
 * keeps the listener on the instance. onCreateView fills the spinner and the detail fields and
 * checks permissions to decide whether the photo button shows. It also wires TakeFotoDialog to
 * refresh the photo list. On send, the input is validated, then a local actividades_orden table is
 * checked for the same activity, day and order key. If no such row exists, wsSaveEjecucion posts
 * JSON off the main thread. Only a server answer of 1 stores that key locally, notifies the
 * listener and pops the screen.
 */
package com.garrevan.genoxx.Fragments.EjecucionATC;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.ActividadesOrden;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.SimpleCombo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
 * A simple {@link Fragment} subclass.
 * Use the {@link DetalleATCFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DetalleATCFragment extends BaseGeneric {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Argument keys for the order and activity list used by the three-argument factory and read
     * back in onCreate.
     */
    private static final String ARG_ORDEN_ATC = "ARG_ORDEN_ATC";
    private static final String ARG_ACTIVIDADES = "ARG_ACTIVIDADES";

    private String mParam1;
    private String mParam2;

    private OrdenATC mOrdenATC;
    ArrayList<SimpleCombo> listActividades;

    TakeFotoDialog dialogFotos;
    private FloatingActionButton btnFoto;
    private List<Fotos> fotosList;

    /**
     * Read-only detail fields filled once by cargarDetalle from mOrdenATC.
     */
    TextView tvProyCodigo, tvGpro_codigo, tvNroPeticion, tvFechaLiqui, tvHoraLiquidacion, tvFechaEmision,
            tvTipoOrden, tvNomCliente, tvTelefono;
    Spinner spActividad;
    TextInputEditText etComentario;
    MaterialButton btnEnviar;

    DialogLoading dialog;

    /**
     * Dates shown as dd/MM/yyyy; both stay empty if either source date fails to parse.
     */
    private String fechaLiquidacionTexto = "";
    private String fechaEmisionTexto = "";
    /**
     * Code of the chosen spinner item; it stays null when the list is empty, which blocks sending.
     */
    String actividadSelect;
    /**
     * Today's date as yyyy-MM-dd, fixed when the view is built; it is part of the duplicate check
     * and of the stored record.
     */
    CharSequence fechaactual;

    onSendListener listener;
    /**
     * Set to 1 and 3 in onCreateView: the minimum is checked on send and the maximum is given to
     * the photo dialog.
     */
    private int minFotos = 0, maxFotos = 0;

    public DetalleATCFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DetalleATCFragment.
     */
    public static DetalleATCFragment newInstance(String param1, String param2) {
        DetalleATCFragment fragment = new DetalleATCFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ordenATC and listActividades must be Serializable to go into the bundle. listActividades is
     * expected to hold SimpleCombo items.
     */
    public static DetalleATCFragment newInstance(OrdenATC ordenATC, ArrayList listActividades, onSendListener listener) {
        DetalleATCFragment fragment = new DetalleATCFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDEN_ATC, ordenATC);
        args.putSerializable(ARG_ACTIVIDADES, listActividades);
        // The listener is kept on the instance, not in the arguments.
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values come back through Java serialization, so the stored list may be a copy
            // of the one the caller passed.
            mOrdenATC = (OrdenATC) getArguments().getSerializable(ARG_ORDEN_ATC);
            listActividades = (ArrayList) getArguments().getSerializable(ARG_ACTIVIDADES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_detalle_a_t_c2, container, false);

        if (rootView != null) {
            tvProyCodigo = rootView.findViewById(R.id.tvProyCodigo);
            tvGpro_codigo = rootView.findViewById(R.id.tvGpro_codigo);
            tvNroPeticion = rootView.findViewById(R.id.tvNroPeticion);
            tvFechaLiqui = rootView.findViewById(R.id.tvFechaLiqui);
            tvHoraLiquidacion = rootView.findViewById(R.id.tvHoraLiquidacion);
            tvFechaEmision = rootView.findViewById(R.id.tvFechaEmision);
            tvTipoOrden = rootView.findViewById(R.id.tvTipoOrden);
            tvNomCliente = rootView.findViewById(R.id.tvNomCliente);
            tvTelefono = rootView.findViewById(R.id.tvTelefono);
            btnFoto = rootView.findViewById(R.id.btnFoto);
            spActividad = rootView.findViewById(R.id.spActividad);
            btnEnviar = rootView.findViewById(R.id.btnEnviar);
            etComentario = rootView.findViewById(R.id.etComentario);


            fotosList = new ArrayList<>();

            dialog = new DialogLoading(mActivity);
            fechaactual = DateFormat.format("yyyy-MM-dd", new Date().getTime());
            // With an empty list no adapter is set, the spinner has nothing to pick, and sending
            // stops at the activity check.
            if (listActividades.size() > 0) {
                ArrayAdapter<SimpleCombo> comboArrayAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, listActividades);
                spActividad.setAdapter(comboArrayAdapter);
            }
            spActividad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The index i matches listActividades because the adapter is built directly
                    // over that list.
                    actividadSelect = listActividades.get(i).getCod_para();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // Runs before the send handler exists and needs mOrdenATC from the arguments.
            cargarDetalle();
            // The photo button shows only if both permissions are already granted when the view is
            // built; otherwise it is hidden while the request or rationale dialog runs.
            if (validaPermisos()) {
                btnFoto.setVisibility(View.VISIBLE);
                GenericUtil.etiquetaFab(btnFoto).setVisibility(View.VISIBLE);
            } else {
                btnFoto.setVisibility(View.GONE);
                GenericUtil.etiquetaFab(btnFoto).setVisibility(View.GONE);
            }


            btnFoto.setOnClickListener(view -> {
                getCoordenada();
                dialogFotos.show(getParentFragmentManager(), "fotoxd");
            });

            minFotos = 1;
            maxFotos = 3;

            // Each confirmed batch from the dialog replaces the whole photo list rather than
            // adding to it, so the list holds at most maxFotos items, counting on the dialog to
            // honour that limit.
            dialogFotos = new TakeFotoDialog(maxFotos, fotos -> {

                fotosList.clear();
                fotosList.addAll(fotos);

            });


            btnEnviar.setOnClickListener(view -> {

                // Checks run in order and stop at the first failure: activity, comment, then photo
                // count. For example, with zero photos and minFotos 1 the message is "Tomar minimo
                // 1 foto".
                if (actividadSelect == null || actividadSelect.isEmpty()) {
                    Toast.makeText(mActivity, "Seleccione una Actividad", Toast.LENGTH_SHORT).show();
                } else if (etComentario.getText().toString().isEmpty()) {
                    Toast.makeText(mActivity, "Ingrese un Comentario", Toast.LENGTH_SHORT).show();
                } else if (fotosList.size() < minFotos) {
                    Toast.makeText(mActivity, "Tomar minimo " + minFotos + " foto", Toast.LENGTH_SHORT).show();
                } else {
                    // The key joins nro_ots, "*" and proy_codigo, so order "123" in project "P01"
                    // gives "123*P01". It must match the key saved in onPostExecute, so the same
                    // activity can be registered for an order only once per day.
                    List<ActividadesOrden> consulta = ActividadesOrden.findWithQuery(ActividadesOrden.class, "select * from actividades_orden where codactividad = ? and fecha = ? and codiregistro = ?", actividadSelect, fechaactual.toString(), mOrdenATC.getNro_ots() + "*" + mOrdenATC.getProy_codigo());
                    if (consulta.size() != 0) {
                        Toast.makeText(mActivity, "La Actividad ya fue registrada", Toast.LENGTH_SHORT).show();
                    } else {
                        new wsSaveEjecucion(view).execute();
                    }
                }
            });
        }


        return rootView;
    }

    /**
     * Parses both dates as yyyy-MM-dd and rewrites them as dd/MM/yyyy. Both are formatted only
     * after both parses succeed, so one bad date leaves both fields empty.
     */
    private void cargarDetalle() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        DecimalFormat df = new DecimalFormat("0.00");

        tvProyCodigo.setText(mOrdenATC.getProy_codigo());
        tvGpro_codigo.setText(mOrdenATC.getGpro_codigo());
        tvNroPeticion.setText(mOrdenATC.getNro_ots());
        Date fecha_liquidacion;
        Date fecha_emision;
        try {
            fecha_liquidacion = format.parse(mOrdenATC.getFecha_liquidacion());
            fecha_emision = format.parse(mOrdenATC.getFecha_emision());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            fechaLiquidacionTexto = simpleDateFormat.format(fecha_liquidacion);
            fechaEmisionTexto = new SimpleDateFormat("dd/MM/yyyy").format(fecha_emision);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvFechaLiqui.setText(fechaLiquidacionTexto);
        // The hour comes as a decimal string, formatted to two places with its separator turned
        // into a colon; with a dot separator "8.5" becomes "8.50" and then "8:50".
        tvHoraLiquidacion.setText("" + df.format(Float.parseFloat(mOrdenATC.getHora_liquidacion())).replace(".", ":"));
        tvFechaEmision.setText(fechaEmisionTexto);
        tvTipoOrden.setText(mOrdenATC.getTipo_orden());
        tvNomCliente.setText(mOrdenATC.getNom_cliente());
        tvTelefono.setText(mOrdenATC.getTelefono());
    }

    /**
     * Returns true only if both the camera and write storage permissions are granted. Otherwise it
     * shows the explanation dialog, if either permission needs a rationale, or requests both with
     * code 100, and returns false either way.
     */
    private boolean validaPermisos() {
        if ((mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }


        if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) ||
                (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            cargarDialogoRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }

        return false;
    }

    /**
     * The dialog's accept button makes the same two-permission request with the same code, 100.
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
     * Implemented by the caller so it can refresh its search after a successful save.
     */
    public interface onSendListener {
        void onRefreshSearch();
    }

    /**
     * Sends the execution with Apache HttpClient on a background thread and reports the outcome as
     * a code: 1 means the server accepted it, 0 means an empty reply, and 2 means any exception,
     * including a non-numeric reply.
     */
    private class wsSaveEjecucion extends AsyncTask<String, String, Integer> {
        private View view;

        public wsSaveEjecucion(View v) {
            this.view = v;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.loading();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            Integer resultado = 0;

            HttpParams httpParams = new BasicHttpParams();
            // Both the connect and the read timeouts use WS_TIMEOUT_VAL.
            HttpConnectionParams.setConnectionTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(httpParams, Constantes.WS_TIMEOUT_VAL);

            HttpClient client = new DefaultHttpClient(httpParams);
            HttpPost httpPost = new HttpPost(mHost.getHost() + Conexion.ENDPOINT_SAVE_EJECUCION_ATC);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");
            JSONObject dato = new JSONObject();
            try {
                dato.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                dato.put(Constantes.JSON_OBS_EJECUTADO, etComentario.getText().toString());
                dato.put(Constantes.JSON_NRO_OTS, mOrdenATC.getNro_ots());
                dato.put(Constantes.JSON_PROYECTO, mOrdenATC.getProy_codigo());
                dato.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
                dato.put(Constantes.JSON_CORD_X, mlatitud);
                dato.put(Constantes.JSON_CORD_y, mlongitude);
                dato.put(Constantes.JSON_CBO_ELEGIDO, actividadSelect);
                // The photos go as the list's toString() text, built from each Fotos element's
                // toString, and are stored as one JSON string value rather than a JSON array.
                dato.put(Constantes.JSON_FOTOS, fotosList.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpResponse response;

            try {
                httpPost.setEntity(new StringEntity(dato.toString(), "UTF-8"));

                response = client.execute(httpPost);
                String respStr = EntityUtils.toString(response.getEntity());
                Log.e("aa", respStr);

                if (respStr.isEmpty()) {
                    resultado = 0;
                } else {
                    // A reply other than a plain integer throws here and is turned into code 2 by
                    // the catch.
                    resultado = Integer.parseInt(respStr); //Llega 1

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DetalleATCejecu", String.valueOf(e.getMessage()));

                e.getStackTrace();
                resultado = 2;
            } finally {
                // Releases the client's connections whatever the outcome.
                client.getConnectionManager().shutdown();
            }
            return resultado; //retorna 1 si guardo
        }

        @Override
        protected void onPostExecute(Integer count) {

            dialog.dimmis();
            // Only code 1 is success; 0 and 2 both show the same Snackbar on the button passed to
            // the task.
            if (count == 1) {
                //Guardar en sugar
                ActividadesOrden actividadOrden = new ActividadesOrden(actividadSelect, fechaactual.toString(), mOrdenATC.getNro_ots() + "*" + mOrdenATC.getProy_codigo());
                actividadOrden.save();

                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito")
                        .setContentText("Se registro correctamente")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                            // listener is null after recreation. When set, the caller refreshes
                            // first, then this screen is popped.
                            if (listener != null) {
                                listener.onRefreshSearch();
                            }
                            mActivity.onBackPressed();
                        })
                        .show();
            } else {
                Snackbar.make(view, "Error al enviar", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

}
