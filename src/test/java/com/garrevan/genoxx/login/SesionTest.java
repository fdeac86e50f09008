/*
 * Tests the session around the login and main screens. It checks that remember-me stores the user
 * for the next start, that the access-code fields stay hidden, that log out asks for confirmation,
 * and that changing company works. abrirLogin does not call configure and builds a fresh
 * LoginActivity each time, so each new screen starts from what the previous login stored.
 * PreferenceHelper.isConfigured tells whether the company setup is kept. That decides whether a
 * new login screen stays open or finishes toward SetupActivity.
 */
package com.garrevan.genoxx.login;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Helpers.PreferenceHelper;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.setup.SetupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Remember me" and the access code on the login screen, log out and change of company from the main screen. */
public class SesionTest extends AppTest {

    private static LoginActivity abrirLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> true);
        return login;
    }

    /**
     * Clicks the checkbox only when its state differs, since the screen may start already checked
     * from a remembered login. It then logs in and waits until the activity finishes.
     */
    private static void ingresar(LoginActivity login, boolean recordar) {
        ((EditText) login.findViewById(R.id.tiUser)).setText(USER);
        ((EditText) login.findViewById(R.id.tiPassword)).setText(PASS);
        CheckBox cb = login.findViewById(R.id.cbRecordar);
        if (cb.isChecked() != recordar) {
            cb.performClick();
        }
        login.findViewById(R.id.btLogin).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void rememberMeFillsTheUserAtTheNextStartAndNoAccessCodeWhileServerDoesNotAskIt() {
        configure();
        LoginActivity login = abrirLogin();
        // The stand-in's company has the second factor INACTIVO: the code field stays hidden and login needs none.
        assertEquals(View.GONE, login.findViewById(R.id.cardCodigoAcceso).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tlCodigo).getVisibility());
        ingresar(login, true);
        // The stored user's recorded flag follows the checkbox.
        assertTrue(Usuario.findById(Usuario.class, 1L).getRecorded());

        LoginActivity otra = abrirLogin();
        assertEquals(USER, ((EditText) otra.findViewById(R.id.tiUser)).getText().toString());
        // Only the user is filled back in; the password field starts empty.
        assertEquals("", ((EditText) otra.findViewById(R.id.tiPassword)).getText().toString());
        assertTrue(((CheckBox) otra.findViewById(R.id.cbRecordar)).isChecked());

        // Logging in again with the box unchecked drops the remembered user, so the third screen
        // starts empty and unchecked.
        ingresar(otra, false);
        LoginActivity tercera = abrirLogin();
        assertEquals("", ((EditText) tercera.findViewById(R.id.tiUser)).getText().toString());
        assertFalse(((CheckBox) tercera.findViewById(R.id.cbRecordar)).isChecked());
    }

    @Test
    public void logOutAsksAndClosesTheMainScreenKeepingTheCompany() {
        PrincipalActivity main = login(USER, PASS);
        main.findViewById(R.id.btnSalir).performClick();
        // Relies on the exit confirmation being the latest dialog; the negative button cancels and
        // the main screen stays open.
        AlertDialog salir = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Esta seguro de Salir?", ActualizacionVersionTest.texto(salir, android.R.id.message));
        salir.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !salir.isShowing());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.btnSalir).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        // The next start opens login, not the company set-up.
        assertTrue(PreferenceHelper.INSTANCE.isConfigured(app()));
        assertFalse(abrirLogin().isFinishing());
    }

    @Test
    public void changeCompanyClearsTheSetupAndGoesBackToSetupThroughLogin() {
        PrincipalActivity main = login(USER, PASS);
        // Clearing the intents started during login lets the cancel branch assert that no activity
        // was started.
        shadowOf(main).clearNextStartedActivities();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Triggers the toolbar action through its menu directly, without opening the menu.
        toolbar.getMenu().performIdentifierAction(R.id.cambiarEmpresa, 0);
        SweetAlertDialog dialogo = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("¿Desea cambiar de empresa?", dialogo.getTitleText());
        dialogo.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        assertTrue(PreferenceHelper.INSTANCE.isConfigured(app()));
        assertNull(shadowOf(main).peekNextStartedActivity());

        toolbar.getMenu().performIdentifierAction(R.id.cambiarEmpresa, 0);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Confirming clears the setup at once. The login opened next finishes immediately because
        // the app is no longer configured, and its next intent is SetupActivity.
        assertFalse(PreferenceHelper.INSTANCE.isConfigured(app()));
        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(login.isFinishing());
        next(login, SetupActivity.class);
    }
}
