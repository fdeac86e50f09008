/*
 * Shows a worker's attendance punches for a day and, in punch mode, records the next one. When the
 * view is created it loads the day's punches from the server, requests coordinates, and runs a
 * first-time check that may lay FirstAsistenciaFragment over this one; that fragment calls back
 * through onSubmit to rerun the check. A save needs a signature captured by FirmaActivity and
 * returned through onActivityResult, and it is posted together with the coordinates. Without a
 * connection the same data is split and stored as BackupRequest rows. The punch button's state is
 * shared by the loaders, the save handlers and onResume, with marcacionCerrada keeping it off once
 * the day is closed or the user is blocked.
 */
package com.garrevan.genoxx.Fragments.Asistencia;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.FirmaActivity;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.models.Asistencia;
import com.garrevan.genoxx.models.Turno;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to FirstAsistenciaFragment.newInstance as the OnSubmit listener, so onSubmit can
 * rerun the first-time check.
 */
public class EnviarAsistenciaFragment extends BaseLocationFragment implements FirstAsistenciaFragment.OnSubmit {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Mode key read from the arguments: "EnviarAsistenciaFragment" is punch mode and
     * "EnviarAsistenciaFragment1" is query mode. onCreateView calls equals on it, so the fragment
     * must be built through newInstance.
     */
    private String menuSeleccionado;

    TextView tvTitle;
    MaterialButton btnMarcar;
    // A blocked user or a day with every punch recorded keeps the button off, also on resume.
    boolean marcacionCerrada = false;
    TextInputLayout tiSalida, tiIngreso, tiSalidaRefri, tiIngresoRefri;
    TextInputEditText txtHoraSalida, txtHoraIngreso, txtHoraSalidaRefri, txtHoraIngresoRefri;
    /**
     * Parsed from the "datos" array of the reply; only the first entry is read, and its four times
     * fill the form.
     */
    ArrayList<Asistencia> listAsistencia = new ArrayList<>();
    /**
     * Shifts returned by the first-time check; only the first entry's schedule and holiday value
     * reach tvTurno.
     */
    ArrayList<Turno> turnoArrayList = new ArrayList<>();
    ExtendedFloatingActionButton flFirma;
    TextView tvTurno;
    ExtendedFloatingActionButton flUpdateCorreo;

    LinearLayout llFecha, llNoHayResultados;
    TextInputEditText etFecha;
    TextView tvSubtitle;

    /**
     * Confirmation text for the next punch. wsGetAsistencia overwrites it from the latest recorded
     * time, and it keeps its previous value when the day has no rows.
     */
    String message = "Se grabara tu ingreso";

    /**
     * Empty means no signature yet. It is set from FirmaActivity's result and cleared after every
     * server reply to a save, so each punch needs a fresh signature.
     */
    String firmaBase64 = "";
    /**
     * Together with correo_asistencia, this comes from the first-time check and is forwarded
     * unchanged to FirstAsistenciaFragment; a value of "2" stops the overlay from opening
     * automatically.
     */
    String est_asistencia = "";
    String correo_asistencia = "";
    /**
     * Request code that onActivityResult matches to recognise the signature result.
     */
    public static final int REQUEST_FIRMA = 333;

    /**
     * Chunks of the current offline save. A new list replaces it at the start of each save, so
     * only that attempt's chunks are persisted.
     */
    ArrayList<BackupRequest> backupRequests = new ArrayList<>();


    public EnviarAsistenciaFragment() {
    }

    /**
     * Stores the menu key under ARG_PARAM1 in the arguments bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static EnviarAsistenciaFragment newInstance(String menu) {
        EnviarAsistenciaFragment fragment = new EnviarAsistenciaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuSeleccionado = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_enviar_asistencia, container, false);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        btnMarcar = rootView.findViewById(R.id.btnMarcar);
        tiIngreso = rootView.findViewById(R.id.tiIngreso);
        tiIngresoRefri = rootView.findViewById(R.id.tiIngresoRefri);
        tiSalidaRefri = rootView.findViewById(R.id.tiSalidaRefri);
        tiSalida = rootView.findViewById(R.id.tiSalida);
        txtHoraIngreso = rootView.findViewById(R.id.txtHoraIngreso);
        txtHoraIngresoRefri = rootView.findViewById(R.id.txtHoraIngresoRefri);
        txtHoraSalidaRefri = rootView.findViewById(R.id.txtHoraSalidaRefri);
        txtHoraSalida = rootView.findViewById(R.id.txtHoraSalida);
        flFirma = rootView.findViewById(R.id.flFirma);
        tvTurno = rootView.findViewById(R.id.tvTurno);
        flUpdateCorreo = rootView.findViewById(R.id.flUpdateCorreo);
        //FECHA
        llFecha = rootView.findViewById(R.id.llFecha);
        etFecha = rootView.findViewById(R.id.etFecha);

        tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        llNoHayResultados = rootView.findViewById(R.id.llNoHayResultados);

        // Punch mode only changes the title; every control stays as laid out.
        if(menuSeleccionado.equals("EnviarAsistenciaFragment")){
            tvTitle.setText("Registre su Ingreso o Salida");
        }
        // Query mode hides the signature, email and punch controls and shows the date field, so
        // the fragment only reads attendance.
        if(menuSeleccionado.equals("EnviarAsistenciaFragment1")){
            tvTitle.setText("Consultar Asistencias");
            flFirma.setVisibility(View.GONE);
            flUpdateCorreo.setVisibility(View.GONE);
            btnMarcar.setVisibility(View.GONE);
            llFecha.setVisibility(View.VISIBLE);
        }

        // Loads the punches with an empty date; picking a date later reloads them through the
        // picker.
        wsGetAsistencia("");
        // Obtener las coordenadas
        getCoordenada();

        //FECHAAAA
        fechaActual(etFecha);
        // The picker opens on today's date and reloads the list for the chosen day.
        etFecha.setOnClickListener((v)->{
            final Calendar calendario = Calendar.getInstance();
            int yy = calendario.get(Calendar.YEAR);
            int mm = calendario.get(Calendar.MONTH);
            int dd = calendario.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this.getContext(), (view, year, monthOfYear, dayOfMonth) -> {

                // DatePickerDialog counts months from 0, so 1 is added before formatting.
                monthOfYear = monthOfYear + 1;
                String diaSeleccionado="";
                String mesSeleccionado = "";

                // Day and month are padded to two digits, so day 5 with month index 2 becomes
                // "05/03/" followed by the year.
                if (dayOfMonth < 10){
                    diaSeleccionado = "0"+dayOfMonth;
                }else{ diaSeleccionado =String.valueOf(dayOfMonth);}


                if (monthOfYear < 10){
                    mesSeleccionado = "0"+monthOfYear;
                }else{ mesSeleccionado =String.valueOf(monthOfYear);}


                etFecha.setText(diaSeleccionado+"/"+
                        mesSeleccionado+"/"+year);

                // Sends the text exactly as shown, in dd/MM/yyyy form.
                wsGetAsistencia(etFecha.getText().toString());
            } ,yy ,mm ,dd);
            datePickerDialog.show();
        });


        // The button is disabled while the confirmation is open, which blocks a second tap.
        // Closing the dialog with any of its buttons fires the dismiss listener, and that listener
        // turns the button back on.
        btnMarcar.setOnClickListener((v)->{
            // Requests coordinates again, because wsSaveAsistencia reads mlatitud and mlongitude
            // when it builds its parameters.
            getCoordenada();
            btnMarcar.setEnabled(false);
            new MaterialAlertDialogBuilder(mActivity)
                    .setTitle("¿Estas seguro?")
                    .setMessage(message)
                    .setPositiveButton("SI", (dialogInterface, i) -> {
                        // Without a signature nothing is sent; the dialog still closes, and its
                        // dismiss listener re-enables the button.
                        if(firmaBase64.equals("")){
                            Toast.makeText(mActivity, "Ingrese su firma para poder grabar", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        wsSaveAsistencia();
                    })
                    .setNegativeButton("CANCELAR", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        btnMarcar.setEnabled(true);
                    })
                    .setOnDismissListener((dialog) -> {
                        btnMarcar.setEnabled(true);
                    })
                    .show();
        });


        // Opens the signature screen with an empty "id" extra; the drawing comes back in
        // onActivityResult under REQUEST_FIRMA.
        flFirma.setOnClickListener((v)->{
            Intent mIntent = new Intent(mActivity, FirmaActivity.class);
            mIntent.putExtra("id","");
            startActivityForResult(mIntent, REQUEST_FIRMA);
        });

        // Adds the email form above this fragment and hides this one rather than replacing it. The
        // back-stack entry lets Back reveal this fragment with its state intact.
        flUpdateCorreo.setOnClickListener((view) ->{
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, FirstAsistenciaFragment.newInstance(est_asistencia, correo_asistencia, this))
                    .hide(this)
                    .addToBackStack(null)
                    .commit();
        });

        //Verificar si es la primera vez el usuario
        wsIsFirstTimeAsistencia();

        return rootView;
    }


    /**
     * Asks the server about this worker by cod_auxiliar. The reply carries est, est_asistencia,
     * correo_asistencia and a turno array. The shift text is filled first; then est "2" blocks
     * punching for the session, and est "1" opens FirstAsistenciaFragment unless est_asistencia is
     * "2". A parse failure is only logged, and earlier field values are kept.
     */
    private void wsIsFirstTimeAsistencia() {
        List<String> parametro = new ArrayList<>();
        parametro.add(mUsuario.getCod_auxiliar());
        new VolleyReturns(mActivity).wsGetIsFirstAsistencia(parametro, (s, dialogLoading) -> {
            try{
                Log.e("result", s);
                JSONObject jsonObject = new JSONObject(s);
                String est = jsonObject.get("est").toString();
                est_asistencia = jsonObject.get("est_asistencia").toString();
                correo_asistencia = jsonObject.get("correo_asistencia").toString();

                JSONArray jsonArray = jsonObject.getJSONArray("turno");

                ObjectMapper objectMapper = new ObjectMapper();

                // Jackson maps the array to Turno objects. The default text stays when the list is
                // empty or the first schedule is empty.
                turnoArrayList = (ArrayList<Turno>) objectMapper.readValue(jsonArray.toString(), new TypeReference<List<Turno>>() {});
                tvTurno.setText("No cuentas con horario, comunicar a RR.HH.");
                if(turnoArrayList.size() > 0){
                    if(!turnoArrayList.get(0).getHorario().isEmpty()){
                        tvTurno.setText(turnoArrayList.get(0).getHorario()+" Domingo/Feriado("+turnoArrayList.get(0).getFeriado()+")");
                    }
                }
                dialogLoading.dimmis();

                // Sets marcacionCerrada so onResume keeps the button off, and returns before
                // reaching the first-time branch.
                if(est.equals("2")){
                    marcacionCerrada = true;
                    btnMarcar.setEnabled(false);
                    new MaterialAlertDialogBuilder(mActivity)
                            .setTitle("¡No tienes acceso!")
                            .setMessage("Tu usuario no cuenta con codigo de perfil actualizado.\n\nHablar con sistemas.")
                            .setIcon(R.drawable.ic_clear)
                            .show();
                    return;
                }
                //Si es la primera vez que registra su asistencia
                if(est.equals("1")){

                    // Passing this as the listener makes FirstAsistenciaFragment call onSubmit,
                    // which repeats this check.
                    if(!est_asistencia.equals("2")){
                        mActivity.getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.content, FirstAsistenciaFragment.newInstance(est_asistencia, correo_asistencia, this))
                                .hide(this)
                                .addToBackStack(null)
                                .commit();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        });
    }


    /**
     * Posts the punch with company, coordinates, worker, user and signature, marked with
     * isConexion "1". The reply is a code string: "1" means saved and the day reloads, "2" means
     * the exit is already recorded, "3" means no shift is configured, and anything else is an
     * error. After any reply the signature is cleared and the button is re-enabled. On failure the
     * error listener either reports a server error or queues the data offline.
     */
    private void wsSaveAsistencia() {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_CORD_X, mlatitud);
        params.put(Constantes.JSON_CORD_y, mlongitude);
        params.put("txtTrabajador", mUsuario.getCod_auxiliar());
        params.put("vgCodUse", mUsuario.getUsuario());
        params.put(Constantes.JSON_FIRMA, firmaBase64);
        params.put("isConexion", "1");

        backupRequests = new ArrayList<>();

        String url = mHost.getHost() + Conexion.ENDPOINT_SAVE_ASISTENCIA;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("reptaaaa", response);
            if (response.equals("1")) {
                loading.dimmis();
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Grabado correctamente")
                        .show();
                // Reloading updates the shown times and the next confirmation message, and after
                // the final punch it sets marcacionCerrada.
                wsGetAsistencia("");
            } else if (response.equals("2")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("Ya registro su hora de salida")
                        .show();
            } else if (response.equals("3")) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("No tienes un turno configurado, hablar con RR.HH.")
                        .show();
            } else {
                new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error!")
                        .setContentText("Error al grabar asistencia")
                        .show();
            }

            firmaBase64 = "";
            btnMarcar.setEnabled(true);
            loading.dimmis();
        }, error -> {
            // A ServerError that has a response copies the posted parameters into JSON. It then
            // passes the response body, the endpoint and that payload to Helpers.sabeTuError with
            // the tag "WS".
            if (error instanceof com.android.volley.ServerError) {
                NetworkResponse networkResponse = error.networkResponse;

                if (networkResponse != null) {
                    JSONObject jsonObject = new JSONObject();
                    Set<Map.Entry<String, String>> entries = params.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        try {
                            jsonObject.put(entry.getKey(), entry.getValue());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    Log.e("error", "Status code: " + networkResponse.statusCode);
                    if (networkResponse.data != null) {
                        Log.e("error", "Body: " + new String(networkResponse.data));
                        Helpers.sabeTuError(new String(networkResponse.data), Conexion.ENDPOINT_SAVE_ASISTENCIA, jsonObject.toString(), "WS");
                    }
                }

                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                btnMarcar.setEnabled(true);
            }
            // With no connection the punch is queued locally and the button stays off. onResume
            // keeps it off while the pending count for this endpoint is above zero.
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                btnMarcar.setEnabled(false);
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("Parece que no cuentas con internet, tus envio fue agregado a la cola local.")
                        .show();

                JSONObject jsonObject = new JSONObject();
                try {

                    // Millisecond timestamp shared by every chunk of this punch, which marks them
                    // as one request.
                    String identificadorRequestUnico = String.valueOf(new Date().getTime());
                    jsonObject.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                    jsonObject.put(Constantes.JSON_CORD_X, mlatitud);
                    jsonObject.put(Constantes.JSON_CORD_y, mlongitude);
                    jsonObject.put("txtTrabajador", mUsuario.getCod_auxiliar());
                    jsonObject.put("vgCodUse", mUsuario.getUsuario());
                    jsonObject.put(Constantes.JSON_FIRMA, firmaBase64);
                    // Stores the device's local time of the attempt. isConexion "0" marks the
                    // record as sent offline, unlike the "1" of a live post.
                    jsonObject.put("txtFecha", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    jsonObject.put("isConexion", "0");
                    // separarporTamaño cuts the JSON text using PrincipalActivity.MAX_LENGHT, and
                    // each piece becomes one BackupRequest for the save endpoint.
                    List<String> separadorRequest = mActivity.separarporTamaño(jsonObject.toString(), PrincipalActivity.MAX_LENGHT);
                    for (String s : separadorRequest) {
                        BackupRequest b = new BackupRequest(Conexion.ENDPOINT_SAVE_ASISTENCIA, s, identificadorRequestUnico, 2);
                        backupRequests.add(b);
                    }

                    // Rows are saved only after every chunk is built, so a JSONException while
                    // building stores none of them.
                    for(BackupRequest br:backupRequests){
                        br.save();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            error.printStackTrace();
            loading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // With zero retries, Volley sends this POST once and reports a timeout after
        // Constantes.WS_TIMEOUT_VAL instead of resending it.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                Constantes.WS_TIMEOUT_VAL,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }


    /**
     * Fetches the worker's punches for fecha, which is empty on first load and dd/MM/yyyy from the
     * picker. All four time fields and the subtitle are hidden and the empty-state panel is shown
     * first; then the first row's times fill the fields that hold a value. The server writes an
     * unset time as ".00" and separates hours from minutes with a dot, so "08.30" appears as
     * "08:30".
     */
    private void wsGetAsistencia(final String fecha) {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        String url = mHost.getHost() + Conexion.ENDPOINT_GET_HORA_ASISTENCIA;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("asistencia", response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArrayDatos = jsonObject.getJSONArray("datos");

                ObjectMapper objectMapper = new ObjectMapper();
                listAsistencia = (ArrayList<Asistencia>) objectMapper.readValue(jsonArrayDatos.toString(), new TypeReference<List<Asistencia>>(){});

                // Resetting before filling keeps times from a previously viewed date from staying
                // visible when the new date has fewer punches.
                tiIngreso.setVisibility(View.GONE);
                tiIngresoRefri.setVisibility(View.GONE);
                tiSalidaRefri.setVisibility(View.GONE);
                tiSalida.setVisibility(View.GONE);
                tvSubtitle.setVisibility(View.GONE);
                llNoHayResultados.setVisibility(View.VISIBLE);

                if(listAsistencia.size() > 0){
                    tvSubtitle.setVisibility(View.VISIBLE);
                    llNoHayResultados.setVisibility(View.GONE);
                    // The checks run in punch order and each one overwrites message, so the last
                    // recorded punch decides the next prompt. For example, with hor_ingreso and
                    // hor_ingreso_refri set, message ends as "Se grabara tu salida del
                    // refrigerio".
                    if(!listAsistencia.get(0).getHor_ingreso().equals(".00")){
                        tiIngreso.setVisibility(View.VISIBLE);
                        txtHoraIngreso.setText(listAsistencia.get(0).getHor_ingreso().replace(".", ":")  );
                        message = "Se grabara tu ingreso al refrigerio";
                    }
                    if(!listAsistencia.get(0).getHor_ingreso_refri().equals(".00")){
                        tiIngresoRefri.setVisibility(View.VISIBLE);
                        txtHoraIngresoRefri.setText(listAsistencia.get(0).getHor_ingreso_refri().replace(".", ":")  );
                        message = "Se grabara tu salida del refrigerio";
                    }
                    if(!listAsistencia.get(0).getHor_salida_refri().equals(".00")){
                        tiSalidaRefri.setVisibility(View.VISIBLE);
                        txtHoraSalidaRefri.setText(listAsistencia.get(0).getHor_salida_refri().replace(".", ":")  );
                        message = "Se grabara tu salida";
                    }
                    // A recorded exit closes the day, and marcacionCerrada keeps the button
                    // disabled when onResume runs.
                    if(!listAsistencia.get(0).getHor_salida().equals(".00")){
                        tiSalida.setVisibility(View.VISIBLE);
                        txtHoraSalida.setText(listAsistencia.get(0).getHor_salida().replace(".", ":")  );
                        message = "Ya grabaste tus asistencias del dia";
                        marcacionCerrada = true;
                        btnMarcar.setEnabled(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            loading.dimmis();
        }, error -> {
            if (error instanceof com.android.volley.ServerError) {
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
                //Envio de parametros
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put("txtTrabajador", mUsuario.getCod_auxiliar());
                // Volley builds these parameters when it sends the request, reading the fecha
                // captured from the call.
                params.put("txtFecha", fecha);
                Log.e("params", params.toString());
                return params;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FIRMA) {
            if (resultCode == mActivity.RESULT_OK) {
                // A missing "arrayFirma" extra keeps the previous signature and shows a toast, and
                // a cancelled result changes nothing. Base64.DEFAULT wraps its output in lines, so
                // the newlines are stripped to send one continuous value.
                byte[] arraybytes = data.getByteArrayExtra("arrayFirma");
                if (arraybytes != null) {
                    //Transformar firma a base64
                    firmaBase64 = Base64.encodeToString(arraybytes, Base64.DEFAULT).replace("\n", "");
                } else {
                    Toast.makeText(mActivity, "No se pudo cargar la firma super.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Each return to the screen counts the pending offline saves for the save endpoint. While any
     * remain the button stays off; otherwise it follows marcacionCerrada.
     */
    @Override
    public void onResume() {
        super.onResume();
        int pendientes = validarSiSeEnvioPendistesConexion(Conexion.ENDPOINT_SAVE_ASISTENCIA);
        if(pendientes > 0){
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("")
                    .setContentText("Tienes "+pendientes+" envios pendientes de procesar, asegurate de estar conectado a internet, vuelve a entrar en 3 minutos")
                    .show();

            btnMarcar.setEnabled(false);
        }else{
            btnMarcar.setEnabled(!marcacionCerrada);
        }
    }


    /**
     * Called back from FirstAsistenciaFragment. Rerunning the check refreshes est_asistencia,
     * correo_asistencia, the shift text and the blocked state.
     */
    @Override
    public void onSubmit() {
        wsIsFirstTimeAsistencia();
    }
}
