/*
 * Tests the Microsoft account button on the login screen. When no account is stored, the sign-in
 * asks for an e-mail in an AlertDialog, and the app logs in as the user registered under that
 * e-mail. The e-mail is kept in InicioSesionMicrosoft's shared preferences only when the login
 * goes on. A refused address leaves the key empty, so the next press of the button builds a new
 * dialog and asks again.
 */
package com.garrevan.genoxx.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.stubs.cuentamicrosoft.InicioSesionMicrosoft;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginMicrosoftTest extends AppTest {

    private static LoginActivity abrirLogin() {
        configure();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> true);
        return login;
    }

    @Test
    public void microsoftAccountLogsInAsTheUserOfItsEmail() {
        LoginActivity login = abrirLogin();
        login.findViewById(R.id.btLoginMs).performClick();
        // No account signed in yet: the sign-in asks for it.
        AlertDialog cuenta = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(cuenta).getView()).setText("jperez@andes.example");
        cuenta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(login::isFinishing);
        // The user field now holds USER, which shows the e-mail was mapped to that account.
        assertEquals(USER, ((EditText) login.findViewById(R.id.tiUser)).getText().toString());
        assertEquals("T0001", Usuario.findById(Usuario.class, 1L).getCod_auxiliar());
        assertEquals(PrincipalActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unregisteredEmailIsRefusedAndNotKeptTheNextOneIs() {
        LoginActivity login = abrirLogin();
        login.findViewById(R.id.btLoginMs).performClick();
        AlertDialog cuenta = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(cuenta).getView()).setText("nadie@andes.example");
        cuenta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Tu correo no está registrado".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No user row was written for the refused address.
        assertNull(Usuario.findById(Usuario.class, 1L));

        // The refused e-mail was not kept: the button asks again, and the account the login goes on with is kept.
        SharedPreferences cuentaMicrosoft = app().getSharedPreferences(InicioSesionMicrosoft.PREFS, Context.MODE_PRIVATE);
        // Read with an empty default, so the assert holds whether the key was never written or was
        // written empty.
        assertEquals("", cuentaMicrosoft.getString(InicioSesionMicrosoft.KEY_CORREO, ""));
        login.findViewById(R.id.btLoginMs).performClick();
        AlertDialog otra = ShadowAlertDialog.getLatestAlertDialog();
        // assertNotSame proves a fresh dialog was built rather than the refused one being shown
        // again.
        assertNotSame(cuenta, otra);
        ((EditText) shadowOf(otra).getView()).setText("jperez@andes.example");
        otra.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(login::isFinishing);
        principal(login);
        // The key is read only after the successful login, which is when the accepted e-mail is
        // kept.
        assertEquals("jperez@andes.example", cuentaMicrosoft.getString(InicioSesionMicrosoft.KEY_CORREO, ""));
    }
}
