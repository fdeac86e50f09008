/*
 * A shared Fragment base that other screens extend to get common helpers. onAttach must run first:
 * it casts the host activity, loads the host-settings and user rows with id 1 from the local
 * store, and resets the coordinates and project list that later helpers read and write. The
 * helpers cover hiding the keyboard, date and number formatting, a one-shot location fix saved
 * into mlatitud/mlongitude, vehicle expiry and maintenance dialogs, a Volley POST that refills
 * proyectosList and binds it to a dropdown, a decimal input filter, and a count of stored backup
 * requests. getCoordenada keeps its callback in a field so that onDestroy can unregister it.
 */
package com.garrevan.genoxx.Helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.orm.query.Select;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.Vehiculo2;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseGeneric extends Fragment {


    /**
     * Set in onAttach by casting getActivity(), so a host that is not a PrincipalActivity fails
     * there with a ClassCastException.
     */
    public PrincipalActivity mActivity;
    public OptionHost mHost;
    public Usuario mUsuario;
    /**
     * Decimal strings that stay empty until getCoordenada's callback receives a fix, so readers
     * must handle the empty value.
     */
    public String mlatitud,mlongitude;
    public View rootView;
    /**
     * Kept so onDestroy can unregister a request that never delivered a fix.
     */
    private LocationCallback mLocationCallback;


    public BaseGeneric() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (PrincipalActivity) getActivity();
        mHost = OptionHost.findById(OptionHost.class,1L);
        mUsuario = Usuario.findById(Usuario.class,1L);
        // Created here, before any subclass can call wsGetProyectosM, because that method clears
        // and refills this list and never creates it.
        proyectosList = new ArrayList<>();
        mlatitud = "";
        mlongitude = "";
    }

    @Override
    public void onDestroy() {
        // Only non-null when getCoordenada registered a callback; the field is nulled so a second
        // destroy does nothing.
        if (mLocationCallback != null) {
            LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(mLocationCallback);
            mLocationCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void closeTecladoMovil(){

        // The keyboard is dismissed through the focused view's window token; with no focused view
        // nothing happens.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void closeTecladoMovilInAlertDialog(Context context,View view){
        // Takes an explicit context and view so the keyboard of a view outside the activity's
        // focus, such as a dialog field, can be hidden; the hide only runs while the input method
        // manager reports itself active.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void fechaActual(TextInputEditText txtfecha){
        // Uses the device default locale and time zone; the pattern gives two-digit day and month
        // and a four-digit year separated by slashes.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(new Date());
        txtfecha.setText(formattedDate);
    }

    public boolean isValidEmail(CharSequence target) {
        // A null target is rejected before matching; otherwise the whole sequence must match
        // Android's email pattern, not just a part of it.
        if (target == null)
            return false;
        else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /**
     * Although updates are requested every 10 s (fastest every 3 s), the callback unregisters
     * itself on its first result, so in practice one fix is stored per call; without fine-location
     * permission the method returns and the coordinates keep their previous values.
     */
    public void getCoordenada(){

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(3000);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if(ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){ return;}

        LocationServices.getFusedLocationProviderClient(mActivity)
                .requestLocationUpdates(mLocationRequest, mLocationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);

                        // Removing first means later batches are never handled, even if this one
                        // turns out to be empty.
                        LocationServices.getFusedLocationProviderClient(mActivity)
                                .removeLocationUpdates(this);

                        if(locationResult != null && locationResult.getLocations().size() > 0){

                            // A batch can hold several locations in time order; the last index is
                            // the newest, e.g. size 3 gives index 2.
                            int latestLocationIndex = locationResult.getLocations().size() - 1;

                            double lati = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                            double longi = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                            // String concatenation keeps the full double text, e.g. -12.0464
                            // becomes "-12.0464".
                            mlatitud = ""+lati;
                            mlongitude = ""+longi;

                            Log.e("coords", mlatitud+" - "+mlongitude);

                        }

                    }
                }, Looper.myLooper());

    }

    public String formatearNumero(Double numero,int cantidad_decimal){
        // The German locale groups with '.' and uses ',' as the decimal mark; setting both minimum
        // and maximum fraction digits fixes the decimal count, e.g. 1234.5 with 2 gives
        // "1.234,50".
        NumberFormat formatter = NumberFormat.getInstance(Locale.GERMAN);
        formatter.setMaximumFractionDigits(cantidad_decimal);
        formatter.setMinimumFractionDigits(cantidad_decimal);

        return formatter.format(numero);
    }

    /**
     * Scans the whole list without stopping, so the index of the last match wins; no match and an
     * empty list both return 0, which looks the same as a match at the first position.
     */
    public int getPositionWithCondition(ArrayList<SimpleCombo> array, String id){
        int position=0;

        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getCod_para().equals(id)){
                position = i;
            }
        }
        return position;
    }

    /**
     * tipo chooses how the vehicle's stored dates are parsed: 1 reads day/month/year with slashes,
     * 2 reads year-month-day with dashes. Two texts are built, one for items already expired and
     * one for items nearly due. The dialog appears only when at least one of them has text. A
     * ParseException from any date stops the method before anything is shown.
     */
    public void AlertaVencimientos(Vehiculo2 vehiculo,int tipo){
        SimpleDateFormat formateador=null;

        if (tipo == 1){
            formateador = new SimpleDateFormat("dd/MM/yyyy");
        }if (tipo == 2){
            formateador = new SimpleDateFormat("yyyy-MM-dd");
        }


        Date fechaActual = new Date();

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View dialoglayout = inflater.inflate(R.layout.view_alertas_vencimiento, null);

        TextView tvMensajePorVencer =  dialoglayout.findViewById(R.id.tvMensajePorVencer);
        TextView tvMensajeVencieron =  dialoglayout.findViewById(R.id.tvMensajeVencieron);

        TextView txtTitleVencer = dialoglayout.findViewById(R.id.txtTitleVencer);
        TextView txtTitleVencieron = dialoglayout.findViewById(R.id.txtTitleVencieron);

        try {

            String mensajePorVencer = "";
            String mensajeVencieron = "";
            String proxMantenimiento=vehiculo.getProx_mant();

            // Both values must be non-empty to compare. With resta = next maintenance minus
            // odometer, for example 50000 − 49500 = 500, a value up to 1000 counts as nearly due
            // and a value of 0 or less counts as expired.
            if(!proxMantenimiento.equals("") && !vehiculo.getOdometro().equals("")){
                long odometro = Long.parseLong(vehiculo.getOdometro());
                long proxMante= Long.parseLong(proxMantenimiento);
                long resta = proxMante-odometro;

                if(resta <= 0){
                    mensajeVencieron = mensajeVencieron + "Prox Mant: "+proxMantenimiento + "\n";
                }else if (resta <= 1000) {
                    mensajePorVencer = mensajePorVencer + "Prox Mant: "+proxMantenimiento + "\n";
                }
            }


            if(!vehiculo.getFecha_venci_revicion_tec().equals("")){
                Date fechaRevicionTecnica = formateador.parse(vehiculo.getFecha_venci_revicion_tec());
                // A value of 0 or less counts as expired and 1 to 30 as nearly due. Because
                // diasVencimiento truncates toward zero, a date 20 hours ahead gives 0 and already
                // counts as expired. The date is always shown in day/month/year form, whatever
                // format it was parsed with.
                long diferencia =diasVencimiento(fechaRevicionTecnica);

                if(diferencia <= 0){
                    mensajeVencieron= mensajeVencieron+"Revición tecnica: "+new SimpleDateFormat("dd/MM/yyyy").format(fechaRevicionTecnica) + "\n";

                }else if(diferencia <= 30){
                    mensajePorVencer= mensajePorVencer+"Revición tecnica: "+new SimpleDateFormat("dd/MM/yyyy").format(fechaRevicionTecnica) + "\n";

                }

            }

            if(!vehiculo.getFecha_venci_emi_gases().equals("")){
                Date fechaGases = formateador.parse(vehiculo.getFecha_venci_emi_gases());
                long diferencia =diasVencimiento(fechaGases);
                if(diferencia <= 0){
                    mensajeVencieron= mensajeVencieron+"Emisión de Gases: "+new SimpleDateFormat("dd/MM/yyyy").format(fechaGases)  + "\n";
                }else if(diferencia <= 30){
                    mensajePorVencer= mensajePorVencer+"Emisión de Gases: "+new SimpleDateFormat("dd/MM/yyyy").format(fechaGases)  + "\n";
                }

            }

            tvMensajePorVencer.setText(mensajePorVencer);
            tvMensajeVencieron.setText(mensajeVencieron);


            // Each section title starts hidden and is shown only when its own text is non-empty,
            // so an empty section takes no space.
            txtTitleVencer.setVisibility(View.GONE);
            if(!mensajePorVencer.equals("")){
                txtTitleVencer.setVisibility(View.VISIBLE);
            }

            txtTitleVencieron.setVisibility(View.GONE);
            if(!mensajeVencieron.equals("")){
                txtTitleVencieron.setVisibility(View.VISIBLE);
            }



            if(!mensajePorVencer.equals("") || !mensajeVencieron.equals("")){
                new MaterialAlertDialogBuilder(mActivity)
                .setView(dialoglayout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                }
                })
                .show();
            }




        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Only the first vehicle in the list is read, and an empty list does nothing. The title turns
     * red when est_mante is 0 and the day difference is 0 or less. The dialog opens only when
     * est_mante is 0 and the next-maintenance date differs from the fixed string it is compared
     * with.
     */
    public void alertaMantenimiento(List<Vehiculo2> vehiculo2){

        if(vehiculo2.size() >0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            View mView = getLayoutInflater().inflate(R.layout.view_alerta_mantenimiento, null);

            // Integer.parseInt throws NumberFormatException on a non-numeric est_mante, and this
            // method does not catch it.
            int estMante = Integer.parseInt(vehiculo2.get(0).getEst_mante());
            long dias = GenericUtil.obtenerDiferenciaDias(vehiculo2.get(0).getFecha_prox_mantenimiento());
            Log.e("dias", "dias: " + dias);

            TextView txtTitle = mView.findViewById(R.id.txtTitle);
            TextInputEditText txtProxMante = mView.findViewById(R.id.txtProxMante);
            TextInputEditText txtFechaMantenimiento = mView.findViewById(R.id.txtFechaMantenimiento);
            TextInputEditText txtDireccion = mView.findViewById(R.id.txtDireccion);
            TextInputEditText txtComentario = mView.findViewById(R.id.txtComentario);
            TextInputEditText txtNomTaller = mView.findViewById(R.id.txtNomTaller);


            txtTitle.setText("El Proximo mantenimiento es");
            txtTitle.setTextColor(Color.BLACK);
            if (estMante == 0 && dias <= 0) {
                txtTitle.setText("La fecha del mantenimiento ya vencio");
                txtTitle.setTextColor(Color.RED);
            }
            txtProxMante.setText(vehiculo2.get(0).getProx_mant());
            txtFechaMantenimiento.setText(GenericUtil.convertirFechaUsaEs(vehiculo2.get(0).getFecha_prox_mantenimiento()));
            txtDireccion.setText(vehiculo2.get(0).getDirec_taller());
            txtComentario.setText(vehiculo2.get(0).getComentario_mante());
            txtNomTaller.setText(vehiculo2.get(0).getNom_taller());

            builder.setView(mView);
            builder.setTitle("Alerta mantenimiento de vehiculo");
            builder.setNegativeButton("CERRAR", (dialog, which) -> {
                dialog.dismiss();
            });
            if (estMante == 0 && !vehiculo2.get(0).getFecha_prox_mantenimiento().equals("1900-01-01")) {
                builder.create().show();
            }
        }
    }


    /**
     * Returns whole days from now until fechaVencimiento: positive when it lies ahead, negative
     * when it has passed. The millisecond difference is divided down and truncated toward zero,
     * e.g. 36 hours ahead gives 1 and 36 hours ago gives -1.
     */
    private long diasVencimiento(Date fechaVencimiento){
        Date fechaActualizada = new Date();

        //Conservamos la milisegundos de ambas fechas en una variable long
        long fechaInicialMs = fechaVencimiento.getTime();
        long fechaFinalMs = fechaActualizada.getTime();

        //restamos ambas fechas
        long diferencia = fechaInicialMs - fechaFinalMs;

        //Convertimos de milisegundos a dias
        return  diferencia/1000/60/60/24;
    }

    /**
     * Filled by wsGetProyectosM and also used as the backing list of the adapter it creates, so it
     * must be reused and never replaced while that adapter is in use.
     */
    public ArrayList<SimpleCombo> proyectosList;

    /**
     * Shows a blocking loading dialog, then POSTs tipoProyecto, the user's company code and estado
     * "0". The host is read fresh from the local store rather than from mHost. On a response whose
     * "datos" array is not empty, the list is rebuilt and bound to spProyectos; an empty array
     * clears the list but leaves the dropdown's adapter unchanged.
     */
    public void wsGetProyectosM(String tipoProyecto,AutoCompleteTextView spProyectos){


        final DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class,1L).getHost() + Conexion.ENDPOINT_GET_PROYECTOS;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("resp", response);
            try {


                JSONObject obj = new JSONObject(response);
                JSONArray datos = obj.getJSONArray("datos");
                // Cleared before refilling so that repeated calls replace the projects instead of
                // adding to them.
                proyectosList.clear();
                if (datos.length() != 0) {
                    // Index 0 is an empty entry, so fetched projects start at index 1.
                    proyectosList.add(new SimpleCombo("",""));

                    for (int i = 0; i < datos.length(); i++) {
                        JSONObject object = new JSONObject(datos.get(i).toString());
                        proyectosList.add(new SimpleCombo(object.getString("proy_codigo"),object.getString("proy_alias"),object.getString("proy_tipo")));
                    }

                    ArrayAdapter<SimpleCombo> proyectoAdapter = new ArrayAdapter<SimpleCombo>(
                            mActivity,
                            R.layout.item_dropdown_menu,
                                    proyectosList);


                spProyectos.setAdapter(proyectoAdapter);


                }


                dialogLoading.dimmis();
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(mActivity,"ERROR AL OBTENER PROYECTOS",Toast.LENGTH_SHORT).show();
            }
            dialogLoading.dimmis();
        }, error -> {
            // Server and no-connection errors each get their own toast. Every error is logged and
            // dismisses the loading dialog.
            if(error instanceof ServerError) {
                Log.e("error", error.toString());
                Toast.makeText(mActivity,"SERVER ERROR",Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            if(error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(mActivity,"SIN CONEXION A INTERNET",Toast.LENGTH_SHORT).show();
                dialogLoading.dimmis();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(Constantes.JSON_TIPO_PROYECTO, tipoProyecto);
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_ESTADO, "0");
                return params;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }


    /**
     * Converts day/month/year with slashes to year-month-day with dashes, returning null when
     * parsing fails. SimpleDateFormat is lenient by default, so an out-of-range day such as 32
     * rolls over into the next month instead of failing.
     */
    public String convertirFecha(String fecha){
        SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat nuevoFormato = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date fechaCambiada = originalFormat.parse(fecha);

            return nuevoFormato.format(fechaCambiada);
        } catch (ParseException e) {
            return null;
        }

    }

    /**
     * Does the reverse conversion and returns an empty string, after logging the stack trace, when
     * the text cannot be parsed.
     */
    public static String convertirFechaUsaEs(String fecha){
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat nuevoFormato = new SimpleDateFormat("dd/MM/yyyy");
        String fechaFormateada = "";
        try {
            Date fechaCambiada = originalFormat.parse(fecha);
            fechaFormateada = nuevoFormato.format(fechaCambiada);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaFormateada;

    }

    /**
     * Declared as an inner class so it can read the user's country at construction; because of
     * that it needs a BaseGeneric instance whose mUsuario is already loaded.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        private final Pattern mPattern;
        private final int digitsBeforeZero;
        private final int digitsAfterZero;
        private final String pais;


        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            this.pais= mUsuario.getPais();
            this.digitsBeforeZero = digitsBeforeZero;
            this.digitsAfterZero = digitsAfterZero;

            // With (5, 2) the pattern accepts "12345.67", "12." and "", but rejects "123456" and
            // "1.234"; a '.' is the only decimal separator it allows.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+(\\.[0-9]{0," + (digitsAfterZero) + "})?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Add the keyed character to the current string.
            String str = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
            if (mPattern.matcher(str).matches()) {
                return isValidLength(str) ? null : "";
            }
            return "";
        }

        private boolean isValidLength(String str) {
            // Checks the integer part's length again. A lone "." splits into an empty array,
            // because Java drops trailing empty strings, and the length-0 branch accepts it.
            String[] integralAndDecimal = str.split("\\.");
            return integralAndDecimal.length <= 0 || integralAndDecimal[0].length() <= this.digitsBeforeZero;

        }
    }

    /**
     * Prepends padCharacter until the target length is reached, e.g. ("42", 5, '0') gives "00042";
     * a string already at or over the length comes back unchanged.
     */
    public String leftPad(String originalString, int length, char padCharacter) {

        StringBuilder sb = new StringBuilder();
        for (int i = originalString.length(); i < length; i++) {
            sb.append(padCharacter);
        }

        sb.append(originalString);
        return sb.toString();
    }


    /**
     * Loads stored backup requests with state 1 and groups them by key. It then counts the groups
     * whose first request targets the given endpoint, so several stored requests under one key
     * count once. With no rows the result is 0.
     */
    public int validarSiSeEnvioPendistesConexion(String endpoint){
        List<BackupRequest> mRequest = Select.from(BackupRequest.class).where("state = 1").list();

        Map<String, List<BackupRequest>> groupedList = new HashMap<>();
        for (BackupRequest request : mRequest) {
            String key = request.getKey();
            List<BackupRequest> group = groupedList.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groupedList.put(key, group);
            }
            group.add(request);
        }

        int contadorEndpoint=0;

        if (groupedList.size() > 0){
            for (Map.Entry<String, List<BackupRequest>> entry : groupedList.entrySet()) {

                List<BackupRequest> requests = entry.getValue();
                BackupRequest request = requests.get(0);
                if (request.getEndpoint().equals(endpoint)){
                    contadorEndpoint += 1;
                }
            }
        }

        return contadorEndpoint;
    }


}
