package com.garrevan.genoxx.main;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.MyBackgroundService;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Steps on the main screen shared by its tests. */
public final class Principal {

    private Principal() {
    }

    static Application aplicacion() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen shown in the main screen's content. */
    static Fragment actual(PrincipalActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** GPS switched on or off, with the location permission granted. */
    static void gps(boolean activo) {
        shadowOf(aplicacion()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) aplicacion().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, activo);
    }

    /** Picks an entry of a drop-down field, as its list does when the user taps the row. */
    static void elegir(AutoCompleteTextView campo, int posicion) {
        campo.setText(campo.getAdapter().getItem(posicion).toString(), false);
        campo.getOnItemClickListener().onItemClick(null, null, posicion, posicion);
    }

    /**
     * Login of a user who belongs to several companies: the stand-in asks to pick one, the user picks the one with
     * that code and logs in again. Gives the main screen, with the location service bound as AppTest.login does.
     */
    public static PrincipalActivity loginEnEmpresa(String usuario, String clave, String codEmpresa) {
        AppTest.configure();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tiUser)).setText(usuario);
        ((EditText) login.findViewById(R.id.tiPassword)).setText(clave);
        login.findViewById(R.id.btLogin).performClick();
        AutoCompleteTextView empresas = login.findViewById(R.id.spEmpresas);
        waitFor(() -> empresas.getAdapter() != null && empresas.getAdapter().getCount() > 1);
        for (int i = 0; i < empresas.getAdapter().getCount(); i++) {
            if (empresas.getAdapter().getItem(i).toString().startsWith(codEmpresa + " ")) elegir(empresas, i);
        }
        login.findViewById(R.id.btLogin).performClick();
        waitFor(login::isFinishing);
        MyBackgroundService service = Robolectric.setupService(MyBackgroundService.class);
        Intent bind = new Intent(aplicacion(), MyBackgroundService.class);
        shadowOf(aplicacion()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(aplicacion(), MyBackgroundService.class), service.onBind(bind));
        PrincipalActivity main = AppTest.next(login, PrincipalActivity.class);
        waitFor(() -> true);
        return main;
    }

    /** Waits for a shown SweetAlertDialog with this title and gives it. */
    static SweetAlertDialog alerta(String titulo) {
        return com.garrevan.genoxx.personas.Pasos.alerta(titulo);
    }

    /** Waits until no loading dialog is showing: the screen's requests have answered. */
    static void cargado() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (d instanceof ProgressDialog
                        || d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE)) return false;
            }
            return true;
        });
    }

    /** Lays the list out and gives its row at that position once it shows it. */
    static View fila(RecyclerView lista, int posicion) {
        waitFor(() -> {
            lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            lista.layout(0, 0, 1080, lista.getMeasuredHeight());
            return lista.getChildCount() > posicion;
        });
        return lista.getChildAt(posicion);
    }
}
