/*
 * Lets a user set a new password, with checks that depend on the user's tipo read from the JSON
 * passed in the launching intent. For tipo TRAB the user must pick a birth date equal to the
 * trab_fecnaci field; for other types the current password must equal usua_clave, ignoring case.
 * In both cases the new password and its confirmation must be equal and match the pattern before
 * wsUpdatePassword posts the user, new password and tipo to the configured host. The activity
 * closes itself when the user JSON cannot be read and when the server answers "1".
 */
package com.garrevan.genoxx;

import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Sugars.OptionHost;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends AppCompatActivity{
    private TextInputEditText etFecha, etPassword, etPassConfirm, etPassActual;
    private Button btnSave;
    private TextInputLayout tiPassActual, tiFecha;

    private DialogLoading dialog;
    /**
     * Filled from the intent JSON in onCreate: fecha_naci only for TRAB users and clave_actual
     * only for other types, which is the split the save handler relies on.
     */
    private String fecha_naci, user, usuario, tipo;
    private String clave_actual;
    private JSONObject userObj;

    /**
     * Date the picker opens on, set again to today on each click.
     */
    private int dia, mes, anio;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);

        // If the system is in night mode, the app default is switched to light mode.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        etFecha = findViewById(R.id.etFecha);
        etPassword = findViewById(R.id.etPassword);
        etPassConfirm = findViewById(R.id.etPassConfirm);
        btnSave = findViewById(R.id.btnSave);
        tiPassActual = findViewById(R.id.tiPassActual);
        tiFecha = findViewById(R.id.tiFecha);
        etPassActual = findViewById(R.id.etPassActual);
        dialog = new DialogLoading(UpdatePasswordActivity.this);
        
        // The launching intent must carry the user JSON under EXTRA_USUARIO.
        final Bundle bundle = getIntent().getExtras();
        usuario = bundle.getString(Constantes.EXTRA_USUARIO);

        try {
            userObj = new JSONObject(usuario);
            tipo = userObj.getString("tipo");
            if(userObj.getString("tipo").equals("TRAB")){
                // trab_fecnaci arrives as yyyy-MM-dd HH:mm:ss and is turned into dd/MM/yyyy, the
                // same form the date picker writes, so the later string comparison can match.
                SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat formatearFecha = new SimpleDateFormat("dd/MM/yyyy");

                Date fecha = formatoDelTexto.parse(userObj.getString("trab_fecnaci"));
                fecha_naci = formatearFecha.format(fecha);
                user = userObj.getString("usuario");
                Log.e("feh", fecha_naci);
            }else{
                tiFecha.setVisibility(View.GONE);
                tiPassActual.setVisibility(View.VISIBLE);
                clave_actual = userObj.getString("usua_clave");
                user = userObj.getString("usuario");
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
            Toast.makeText(UpdatePasswordActivity.this, "Error al cargar los datos del usuario", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        fechaActual();

        etFecha.requestFocus();
        // Hides the keyboard and opens a date picker that starts on today.
        etFecha.setOnClickListener(view -> {

            closeTecladoMovil();
            final Calendar calendario = Calendar.getInstance();
            anio = calendario.get(Calendar.YEAR);
            mes = calendario.get(Calendar.MONTH);
            dia = calendario.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(UpdatePasswordActivity.this, (view1, year, month, dayOfMonth) -> {
                // DatePickerDialog counts months from 0, so 1 is added; day and month are padded
                // to two digits to match fecha_naci, e.g. day 5 with month index 2 becomes 05/03.
                final int mesActual = month + 1;
                String diaFormateado = (dayOfMonth < 10) ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                String mesFormateado = (mesActual < 10) ? "0" + mesActual : String.valueOf(mesActual);

                etFecha.setText(diaFormateado + "/" + mesFormateado + "/" + year);
            }, anio, mes, dia);
            datePickerDialog.show();

        });

        btnSave.setOnClickListener(view -> {
            if(tipo.equals("TRAB")){
                // The pattern needs at least 8 characters with an uppercase letter, a lowercase
                // letter, a digit and one of #?.;!@$%^&*-; both fields must pass it before they
                // are compared.
                if(etPassword.getText().toString().matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?.;!@$%^&*-]).{8,}$")
                        && etPassConfirm.getText().toString().matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?.;!@$%^&*-]).{8,}$")){
                    if(etPassword.getText().toString().equals(etPassConfirm.getText().toString())){
                        // Exact string comparison with the dd/MM/yyyy birth date, so the field's
                        // starting hint text never matches.
                        if(etFecha.getText().toString().equals(fecha_naci)){
                            wsUpdatePassword();
                        }else{
                            Snackbar.make(view, "Tu fecha de nacimiento no coincide", Snackbar.LENGTH_SHORT).show();
                        }
                    }else{
                        Snackbar.make(view, "Las claves deben ser iguales", Snackbar.LENGTH_SHORT).show();
                    }
                }else{

                    Snackbar.make(view, "La contraseña debe tener minimo 8 caracteres, una mayuscula y caracter especial", Snackbar.LENGTH_SHORT).show();
                }
            }else{
                // Users of other types prove who they are with the current password, compared
                // ignoring case, before the new password is checked.
                if(etPassActual.getText().toString().toUpperCase().equals(clave_actual.toUpperCase())){
                    if(etPassword.getText().toString().matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?.;!@$%^&*-]).{8,}$")
                            && etPassConfirm.getText().toString().matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?.;!@$%^&*-]).{8,}$")){
                        if(etPassword.getText().toString().equals(etPassConfirm.getText().toString())){
                            wsUpdatePassword();
                        }else{
                            Snackbar.make(view, "Las contraseñas deben ser iguales", Snackbar.LENGTH_SHORT).show();
                        }
                    }else{

                        Snackbar.make(view, "La contraseña debe tener minimo 8 caracteres, una mayuscula y caracter especial", Snackbar.LENGTH_SHORT).show();
                    }
                }else{
                    Snackbar.make(view, "La contraseña actual no coincide", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Hides the soft keyboard for the focused view and does nothing when no view has focus.
     */
    public void closeTecladoMovil()
    {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void wsUpdatePassword() {
        // The host comes from the stored OptionHost record with id 1, and the update endpoint path
        // is appended to it.
        OptionHost optionHost = OptionHost.findById(OptionHost.class, 1L);

        String url = optionHost.getHost() + Conexion.ENDPOINT_UPDATE_PASSWORD;
        dialog.loading();
        // Save stays disabled while the request is pending, so it cannot be sent twice; the
        // response and error handlers both enable it again.
        btnSave.setEnabled(false);
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {

            // Only the exact body "1" counts as success and closes the screen; any other body
            // keeps the form open.
            if(response.equals("1")){
                Toast.makeText(UpdatePasswordActivity.this, "Actulizado Correctamente", Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(UpdatePasswordActivity.this, "Error al actualizar", Toast.LENGTH_SHORT).show();
            }
            dialog.dimmis();
            btnSave.setEnabled(true);

        }, error -> {
            // ServerError and NoConnectionError get their own snackbar; every error then also runs
            // the shared cleanup below.
            if (error instanceof ServerError) {
                Log.e("error", "SERVER ERROR");
                Snackbar.make(getCurrentFocus(),"SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
                btnSave.setEnabled(true);
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(getCurrentFocus(),"SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
                btnSave.setEnabled(true);
            }
            error.printStackTrace();
                    dialog.dimmis();
            btnSave.setEnabled(true);
        }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> parametros = new HashMap<>();
                parametros.put(Constantes.JSON_USER,user);
                parametros.put(Constantes.JSON_PASS,etPassword.getText().toString());
                parametros.put(Constantes.JSON_TIPOPERFIL,tipo);
                return parametros;
            }
        };

        // The request goes onto the queue returned by GenericUtil.colaSolicitudes.
        GenericUtil.colaSolicitudes(UpdatePasswordActivity.this).add(request);

    }

    /**
     * Puts the literal format hint dd/mm/yyyy into the date field.
     */
    private void fechaActual() {
        SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
        Date fechaDate = new Date();
        String fecha = formateador.format(fechaDate);
        etFecha.setText("dd/mm/yyyy");
    }

}
