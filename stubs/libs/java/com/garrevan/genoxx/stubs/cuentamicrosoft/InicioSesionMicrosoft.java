/*
 * Stands in for the Microsoft sign-in service (the Microsoft account login the app used on the
 * device). It checks nothing and talks to no server: it only yields the e-mail of the account,
 * read from the setting below or, when that is empty, typed by the user in a prompt. A typed e-mail
 * is kept in the setting, as a signed-in account would be, only once the login went on with it (the
 * login screen finished and opened the next screen); one the app refused is asked again next time.
 * LoginActivity hands that e-mail on to LoginViewModel.validacionDespuesDeLoginMicrosoft.
 */
package com.garrevan.genoxx.stubs.cuentamicrosoft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

public final class InicioSesionMicrosoft {

    /** SharedPreferences file and key that hold the account's e-mail. */
    public static final String PREFS = "cuenta_microsoft";
    public static final String KEY_CORREO = "correo";

    public interface Callback {
        void onCorreo(String correo);
    }

    /** Waits for the login to go on with the last typed e-mail. */
    private static Application.ActivityLifecycleCallbacks pendiente;

    private InicioSesionMicrosoft() {
    }

    /**
     * Calls back with the account's e-mail. Nothing is called back when the prompt is cancelled
     * or left empty.
     */
    public static void iniciarSesion(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String correo = prefs.getString(KEY_CORREO, "");
        if (!correo.isEmpty()) {
            callback.onCorreo(correo);
            return;
        }

        EditText etCorreo = new EditText(activity);
        etCorreo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etCorreo.setHint("correo@empresa.com");
        new AlertDialog.Builder(activity)
                .setTitle("Cuenta Microsoft")
                .setView(etCorreo)
                .setPositiveButton("OK", (dialog, which) -> {
                    String escrito = etCorreo.getText().toString().trim();
                    if (!escrito.isEmpty()) {
                        guardarAlSeguir(activity, prefs, escrito);
                        callback.onCorreo(escrito);
                    }
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    /** Keeps the e-mail when another screen opens as the login screen finishes; forgets it when the login screen goes. */
    private static void guardarAlSeguir(Activity login, SharedPreferences prefs, String correo) {
        Application application = login.getApplication();
        if (pendiente != null) application.unregisterActivityLifecycleCallbacks(pendiente);
        pendiente = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle estado) {
                if (activity != login && login.isFinishing()) {
                    prefs.edit().putString(KEY_CORREO, correo).apply();
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }
            @Override public void onActivityDestroyed(Activity activity) {
                if (activity == login) application.unregisterActivityLifecycleCallbacks(this);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle estado) { }
        };
        application.registerActivityLifecycleCallbacks(pendiente);
    }
}
