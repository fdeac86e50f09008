/*
 * A screen where a driver records a vehicle's odometer reading with a comment, photos and GPS
 * coordinates. On creation it posts the company and the user's own code to fetch the assigned
 * vehicle. That reply sets the photo limits, builds the photo dialog, fills the plate and
 * maintenance fields and raises the expiry and maintenance alerts. Users with access level 3 or
 * more can type a plate and look up its driver, which stores that driver's code and fetches that
 * driver's vehicle. Saving runs in order through field checks, the photo count, GPS and the
 * location permission, then posts JSON from a background task. A reply of 1 clears the form and,
 * when the screen is obligatory, notifies the listener.
 */
package com.garrevan.genoxx.Fragments.Flota;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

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
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.Vehiculo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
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

public class ControlOdometroFragment extends BaseLocationFragment {

    /**
     * Bundle keys for the obligatory flag and the access level. The access level is stored as a
     * string and parsed in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_NIVACC = "ARG_NIVACC";
    /**
     * Request code for the location prompt raised from the save button. onRequestPermissionsResult
     * only acts on code 100, so this result goes no further than super.
     */
    private static final int MY_GPS_ACCESS_FINE_LOCATION_CODE = 102;
    /**
     * True only when the user's country is exactly "CHILE". It picks the patente hint over the
     * placa hint.
     */
    private boolean uPatenteOrPlaca;

    public LocationManager locationManager;
    private TextInputLayout tiPlaca, tiKilometraje, tiComentario;
    private TextInputEditText txtPatente, txtKilometraje, txtComentario, txtProxMante, txtFechaMantenimiento,
            txtDireccionComentario, txtConductor;
    private FloatingActionButton flCamera;

    private MaterialButton btnGrabar;

    /**
     * Replaced as a whole by the photo dialog's callback. The save button checks it against
     * minFotos, the payload sends it through toString, and limpiar empties it.
     */
    private List<Fotos> fotosList = new ArrayList<>();

    private ArrayList<SimpleCombo> listPlaca = new ArrayList<>();

    private String mParam1, mParam2;
    OnIsObligatorioBack listener;


    /**
     * Both stay at 1 until the plate reply overwrites them. A save attempted before that reply
     * still needs one photo.
     */
    int minFotos = 1, maxFotos = 1;

    /**
     * Empty means the user's own auxiliary code is used. The plate lookup fills it with the first
     * returned driver's code, and the save payload sends it.
     */
    String codCoductor = "";

    List<SimpleCombo> listConductor = new ArrayList<>();
    /**
     * Stays null until the first plate reply arrives. Until then the camera button does nothing.
     */
    TakeFotoDialog dialogFotos;
    /**
     * Level 3 or more unlocks plate editing and the driver lookup icon.
     */
    private int mNivAcceso;
    private TextInputLayout tiConductor;
    boolean mIsObligatorio;


    /**
     * The flag and access level go into the arguments bundle. The listener is only assigned to a
     * field.
     */
    public static ControlOdometroFragment newInstance(boolean isObligatorio,
                                                      OnIsObligatorioBack isObligatorioBack,
                                                      String nivAcceso) {

        ControlOdometroFragment fragment = new ControlOdometroFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isObligatorio);
        args.putString(ARG_NIVACC, nivAcceso);
        fragment.setArguments(args);
        fragment.listener = isObligatorioBack;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is the main screen, which the system recreates with this one.
        if (listener == null) listener = mActivity;
        if (getArguments() != null) {
            mIsObligatorio = getArguments().getBoolean(ARG_PARAM1);
            // nivAcceso must be a decimal integer string such as "3". A null or non-numeric value
            // makes parseInt throw here.
            mNivAcceso = Integer.parseInt(getArguments().getString(ARG_NIVACC));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_control_odometro, container, false);

        txtPatente = rootView.findViewById(R.id.txtPatente);
        flCamera = rootView.findViewById(R.id.flCamera);
        txtKilometraje = rootView.findViewById(R.id.txtKilometraje);
        txtComentario = rootView.findViewById(R.id.txtComentario);
        btnGrabar = rootView.findViewById(R.id.btnGrabar);
        tiPlaca = rootView.findViewById(R.id.tiPlaca);
        tiKilometraje = rootView.findViewById(R.id.tiKilometraje);
        tiComentario = rootView.findViewById(R.id.tiComentario);

        txtProxMante = rootView.findViewById(R.id.txtProxMante);
        txtFechaMantenimiento = rootView.findViewById(R.id.txtFechaMantenimiento);
        txtDireccionComentario = rootView.findViewById(R.id.txtDireccionComentario);
        txtConductor = rootView.findViewById(R.id.txtConductor);
        tiConductor = rootView.findViewById(R.id.tiConductor);

        // Comments are forced to upper case and capped at 250 characters.
        txtComentario.setFilters(new InputFilter[]
                {
                        new InputFilter.AllCaps(), new InputFilter.LengthFilter(250)
                });

        uPatenteOrPlaca = mUsuario.getPais().equals("CHILE");
        tiPlaca.setHint(uPatenteOrPlaca ? R.string.hint_nro_patente : R.string.hint_nro_placa);

        // Below level 3 the lookup icon is removed, so the plate can only come from the server
        // reply. At level 3 or more the field accepts typed text of up to 10 upper-case
        // characters.
        if (mNivAcceso>=3){
            tiConductor.setVisibility(View.VISIBLE);
            txtPatente.setFocusable(true);
            txtPatente.setFocusableInTouchMode(true);
            txtPatente.setInputType(InputType.TYPE_CLASS_TEXT);
            txtPatente.setFilters(new InputFilter[]
                    {
                            new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)
                    });
        } else {
            tiPlaca.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }

        // An empty code makes wsGetPlacaConductor fall back to the user's own auxiliary code.
        wsGetPlacaConductor("");

        Log.e("mNivAcceso", mNivAcceso+"");

        // Posts the company and the typed plate. The first driver returned is shown by name, and
        // their code goes into codCoductor for the save. The vehicle data is then fetched again
        // for that driver. The dialog is dismissed after the try, even when parsing fails.
        tiPlaca.setEndIconOnClickListener(view -> {
            Map<String, String> map = new HashMap<>();
            map.put("vgCodEmp", mUsuario.getCod_empresa());
            map.put("txtNroplaca", txtPatente.getText().toString());

            new VolleyGeneric(mActivity).volleyEndpoint(map, Conexion.ENDPOINT_GET_CONDUCTOR_PLACA, (response, dialog) -> {
                try {
                    JSONArray datos = new JSONObject(response).getJSONArray("datos");
                    ObjectMapper objectMapper = new ObjectMapper();

                    listConductor = objectMapper.readValue(datos.toString(), new TypeReference<List<SimpleCombo>>() {
                    });

                    // Only the first driver is used. An empty list leaves any previous codCoductor
                    // in place and shows a warning.
                    if (listConductor.size() > 0) {
                        txtConductor.setText(listConductor.get(0).getNom_para());
                        codCoductor = listConductor.get(0).getCod_para();
                        wsGetPlacaConductor(listConductor.get(0).getCod_para());
                    } else
                        new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Opps!")
                                .setContentText("La placa no tiene conductor asignado")
                                .show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dimmis();
            });
        });


        // validaPermisos also starts the permission request when something is missing. In that
        // case the button stays hidden until onRequestPermissionsResult shows it.
        if (validaPermisos())
            flCamera.setVisibility(View.VISIBLE);
        else
            flCamera.setVisibility(View.GONE);
        // Keeps the button's label in step with the button's visibility.
        GenericUtil.etiquetaFab(flCamera).setVisibility(flCamera.getVisibility());

        flCamera.setOnClickListener(view -> {
            if (dialogFotos != null)
                dialogFotos.show(getParentFragmentManager(), "fotoxd");
        });

        // The checks run in a fixed order: plate, kilometres, photo count, GPS provider, location
        // permission. Each failure stops the save, and the task starts only when all of them pass.
        btnGrabar.setOnClickListener(view -> {
            if (txtPatente.getText().toString().isEmpty()) {
                tiPlaca.setError("No cuentas con patente");
                return;
            } else
                tiPlaca.setError("");

            if (txtKilometraje.getText().toString().isEmpty()) {
                tiKilometraje.setError("Complete el kilometraje");
                return;
            } else
                tiKilometraje.setError("");

            // For example, with minFotos at 2 and one photo taken, this shows "Minimo de fotos 2"
            // and nothing is sent.
            if (fotosList.size() < minFotos) {
                Toast.makeText(mActivity, "Minimo de fotos " + minFotos, Toast.LENGTH_SHORT).show();
            } else {
                locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

                // When GPS is off, the settings screen opens and nothing is saved. The user has to
                // tap save again after turning GPS on.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));        //ventana para el gps
                    Toast.makeText(mActivity, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                } else {
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Nothing is saved on this path. The user has to tap save again after
                        // granting the permission.
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                    } else {
                        new wsSaveOdometro(view).execute();
                    }
                }
            }
        });

        return rootView;
    }


    //ventana de solicitud de permiso
    private void cargarDialogoRecomendacion() {
        // Pressing Aceptar asks again for the same two permissions with code 100. The answer then
        // arrives in onRequestPermissionsResult.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle("Permisos Desactivados");
        dialog.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");

        dialog.setPositiveButton("Aceptar", (dialogInterface, which) -> {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        });
        dialog.show();
    }

    /**
     * Returns true only when the camera and storage permissions are both granted. Otherwise it
     * shows the rationale dialog or asks directly, then returns false, and the real answer arrives
     * later in onRequestPermissionsResult.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Both results must be granted, checked by position in the requested array. Any denial
            // brings the recommendation dialog back.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                flCamera.setVisibility(View.VISIBLE);
            else
                cargarDialogoRecomendacion();
            GenericUtil.etiquetaFab(flCamera).setVisibility(flCamera.getVisibility());
        }
    }

    @Override
    public void onResume() {
        // Asks for fresh coordinates on every resume. The save payload reads mlatitud and
        // mlongitude.
        getCoordenada();
        super.onResume();
    }

    /**
     * Shows a loading dialog and posts the company and profile code. The reply JSON carries a
     * datos array plus min and max photo counts as strings. The limits and the photo dialog are
     * set up before the empty check, so they apply even when no vehicle comes back. Each call
     * builds a new photo dialog, while fotosList keeps its old photos until the new dialog
     * reports.
     */
    private void wsGetPlacaConductor(String codPerfil) {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        final String URL = mHost.getHost() + Conexion.ENDPOINT_GET_PLACA_CONDUCTOR;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, response -> {
            Log.e("datos", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray datos = jsonObject.getJSONArray("datos");
                // A non-numeric min or max throws here and jumps to the catch. The rest of the
                // reply is skipped, but the loading dialog is still dismissed after the catch.
                minFotos = Integer.parseInt(jsonObject.getString("min"));
                maxFotos = Integer.parseInt(jsonObject.getString("max"));

                // The callback replaces the list instead of appending, so fotosList mirrors the
                // dialog's current selection.
                dialogFotos = new TakeFotoDialog(maxFotos, dataFoto -> {
                    fotosList.clear();
                    fotosList.addAll(dataFoto);
                });

                ObjectMapper objectMapper = new ObjectMapper();
                // The same array is read twice: as combos, whose cod_para supplies the plate, and
                // as Vehiculo2 items for the maintenance alert.
                listPlaca = (ArrayList<SimpleCombo>) objectMapper.readValue(datos.toString(), new TypeReference<List<SimpleCombo>>() {
                });

                List<Vehiculo2> vehiculos = objectMapper.readValue(datos.toString(), new TypeReference<List<Vehiculo2>>() {
                });

                // This branch returns before the dismiss at the end of the handler, so it
                // dismisses the loading dialog itself.
                if (datos.length() == 0) {
                    Toast.makeText(mActivity, "No cuentas con patente asignada", Toast.LENGTH_SHORT).show();
                    loading.dimmis();
                    return;
                }

                // Only the first vehicle feeds the alerts and the form. A missing key makes
                // getString throw and skips to the catch.
                JSONObject primerVehiculo = new JSONObject(datos.get(0).toString());

                final String odometro = primerVehiculo.getString("odometro");
                String fecha_venci_revicion_tec = primerVehiculo.getString("fecha_venci_revicion_tec");
                String fecha_venci_emi_gases = primerVehiculo.getString("fecha_venci_emi_gases");
                String proxMant = primerVehiculo.getString("prox_mant");
                String fecha_prox_mantenimiento = primerVehiculo.getString("fecha_prox_mantenimiento");
                String dir_coment = primerVehiculo.getString("dir_coment");


                // "1900-01-01" se trata como fecha vacía
                if (fecha_venci_revicion_tec.equals("1900-01-01"))
                    fecha_venci_revicion_tec = "";

                if (fecha_venci_emi_gases.equals("1900-01-01"))
                    fecha_venci_emi_gases = "";

                if (fecha_prox_mantenimiento.equals("1900-01-01"))
                    fecha_prox_mantenimiento = "";


                // A separate object carrying the blanked dates, so the expiry alert never sees the
                // sentinel value.
                Vehiculo2 vehiculo2 = new Vehiculo2();
                vehiculo2.setFecha_venci_revicion_tec(fecha_venci_revicion_tec);
                vehiculo2.setFecha_venci_emi_gases(fecha_venci_emi_gases);
                vehiculo2.setProx_mant(proxMant);
                vehiculo2.setOdometro(odometro);
                vehiculo2.setFecha_prox_mantenimiento(fecha_prox_mantenimiento);

                AlertaVencimientos(vehiculo2, 2);

                alertaMantenimiento(vehiculos);


                if (listPlaca.size() > 0) {
                    // The plate field takes the first entry's cod_para. A blanked maintenance date
                    // is converted as an empty string.
                    txtPatente.setText(listPlaca.get(0).getCod_para());
                    txtProxMante.setText(proxMant);
                    txtFechaMantenimiento.setText(convertirFechaUsaEs(fecha_prox_mantenimiento));
                    txtDireccionComentario.setText(dir_coment);
                } else
                    Toast.makeText(mActivity, "No cuentas con patente asignada", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            loading.dimmis();
        }, error -> {
            // Only server and no-connection errors show a snackbar. Other errors are just logged.
            // The loading dialog is dismissed in every case.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }

            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                // A blank codPerfil means the user's own lookup. The driver lookup passes the
                // driver's code instead.
                params.put(Constantes.JSON_COD_PERFIL, codPerfil.isEmpty() ? mUsuario.getCod_auxiliar() : codPerfil);
                return params;
            }
        };
        // Requests go through the queue shared by GenericUtil.
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }


    /**
     * Called after a successful save when the screen was opened as obligatory.
     */
    public interface OnIsObligatorioBack {
        void isObligatorioBack();
    }

    /**
     * onPreExecute shows the loading dialog, doInBackground posts the JSON and turns the reply
     * into a code, and onPostExecute reacts on the UI thread. Code 1 means saved and 2 means the
     * kilometres are below the last record. Any other value, including the 0 used for errors,
     * shows a generic failure.
     */
    private class wsSaveOdometro extends AsyncTask<String, String, Integer> {

        DialogLoading loading;

        View v;

        public wsSaveOdometro(View view) {
            this.v = view;
            loading = new DialogLoading(mActivity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.loading();
        }

        @Override
        protected Integer doInBackground(String... urls) {
            // The same timeout value applies to connecting and to waiting for data.
            BasicHttpParams httpParameters = new BasicHttpParams();
            int timeoutConnection = Constantes.WS_TIMEOUT_VAL;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = Constantes.WS_TIMEOUT_VAL;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(mHost.getHost() + Conexion.ENDPOINT_SAVE_ODOMETRAJE);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");

            JSONObject dato = new JSONObject();
            try {

                dato.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                dato.put(Constantes.JSON_PLACA, txtPatente.getText().toString());
                // Uses the driver found by the plate lookup if there was one, otherwise the user's
                // own auxiliary code.
                dato.put(Constantes.JSON_COD_PERFIL, codCoductor.isEmpty() ? mUsuario.getCod_auxiliar() : codCoductor);
                dato.put(Constantes.JSON_USER, mUsuario.getUsuario());
                dato.put(Constantes.JSON_CORD_X, mlatitud);
                dato.put(Constantes.JSON_CORD_y, mlongitude);
                dato.put(Constantes.JSON_KILOMETRAJE, txtKilometraje.getText().toString());
                dato.put(Constantes.JSON_COMENTARIO, txtComentario.getText().toString());
                // Photos are sent as the list's toString text, so the format depends on
                // Fotos.toString.
                dato.put(Constantes.JSON_FOTOS, fotosList.toString());

            } catch (JSONException e) {
                // If a put fails, the fields added before it are still sent.
                e.printStackTrace();
            }
            String respuesta;
            try {
                httpPost.setEntity(new StringEntity(dato.toString(), HTTP.UTF_8));

                HttpResponse httpResponse = httpClient.execute(httpPost);

                respuesta = EntityUtils.toString(httpResponse.getEntity());

                Log.e("aa", respuesta);
                // The body must be a plain integer. "1" becomes 1, an empty body becomes 0, and
                // any other text throws and is caught as 0.
                if (respuesta.isEmpty()) {
                    return 0;
                } else {
                    return Integer.parseInt(respuesta);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("saveOdometro", String.valueOf(e.getMessage()));
                e.getStackTrace();
                return 0;
            } finally {
                // Runs on every path, including the early returns, so the connection manager is
                // always shut down.
                httpClient.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            loading.dimmis();
            // doInBackground always returns a number, so unboxing here never meets null.
            if (result == 1) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Se Registro Correctamente")
                        .show();
                // Clears the form before notifying the listener.
                limpiar();

                if (mIsObligatorio) {
                    listener.isObligatorioBack();
                }

            } else if (result == 2) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("El kilometraje es menor a tu registro anterior")
                        .show();
            } else {
                // Also covers the 0 returned for network, parse and HTTP body errors.
                Snackbar.make(v, "Error al enviar", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps the plate, driver and maintenance fields, so another reading can be entered for the
     * same vehicle. It clears both the dialog's list and the local copy, so the two stay in step.
     */
    private void limpiar() {
        txtComentario.setText("");
        txtKilometraje.setText("");
        dialogFotos.limpiarList();
        fotosList.clear();
    }
}
