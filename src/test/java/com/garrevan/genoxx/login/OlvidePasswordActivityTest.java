/*
 * Tests password recovery. OlvidePasswordActivity asks the backend to reset a user, and the
 * temporary password shown in a toast then logs in. That login leads to UpdatePasswordActivity,
 * which for a worker checks a birth date before saving the new password. Helpers type into fields
 * and click buttons; elegirFecha drives the date picker and waits for it to close, and snackbar
 * finds the newest snackbar text anywhere in the window. The backend records each reset and each
 * password update. Counts taken before an action are compared with counts after, to prove that a
 * refused step sent nothing.
 */
package com.garrevan.genoxx.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OlvidePasswordActivityTest extends AppTest {

    /**
     * Two constants on one line: the worker's user name and the new password set for it.
     */
    private static final String CONDUCTOR = "33333333", CLAVE = "Conductor#2024";

    private static LoginActivity abrirLogin() {
        configure();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> true);
        return login;
    }

    private static void ingresar(LoginActivity login, String user, String pass) {
        ((EditText) login.findViewById(R.id.tiUser)).setText(user);
        ((EditText) login.findViewById(R.id.tiPassword)).setText(pass);
        login.findViewById(R.id.btLogin).performClick();
    }

    private static void pedirClave(OlvidePasswordActivity olvide, String user) {
        ((EditText) olvide.findViewById(R.id.etUsuario)).setText(user);
        olvide.findViewById(R.id.btnNext).performClick();
    }

    private static void elegirFecha(UpdatePasswordActivity cambio, int anio, int mes, int dia) {
        cambio.findViewById(R.id.etFecha).performClick();
        // Relies on the picker being the latest dialog right after the field is clicked.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, as DatePicker does, so 1 is the second month.
        picker.updateDate(anio, mes, dia);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting until the picker closes lets its date callback run before the save is clicked.
        waitFor(() -> !picker.isShowing());
    }

    /** The text of the newest snackbar (one still leaving may be on screen before it). */
    static String snackbar(Activity activity) {
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String snackbar(View vista) {
        // Walks the tree depth first. A match found later replaces an earlier one, so the last
        // snackbar text in view order is returned.
        String texto = vista.getId() == com.google.android.material.R.id.snackbar_text ? ((TextView) vista).getText().toString() : null;
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                String hijo = snackbar(((ViewGroup) vista).getChildAt(i));
                // Only non-null results replace texto, so a later subtree without a snackbar does
                // not erase one found earlier.
                if (hijo != null) texto = hijo;
            }
        }
        return texto;
    }

    /** Forgot password, login with the temporary one, then the TRAB worker sets a new one confirming the birth date. */
    @Test
    public void temporaryPasswordLeadsToTheChangeAndTheNewPasswordLogsIn() {
        LoginActivity login = abrirLogin();
        // The link is found by the words it shows
        assertTrue(texts(login.findViewById(R.id.ctLoginContent)).contains("¿Olvidó su contraseña?"));
        login.findViewById(R.id.tvOlvideClave).performClick();
        OlvidePasswordActivity olvide = next(login, OlvidePasswordActivity.class);
        pedirClave(olvide, CONDUCTOR);
        waitFor(olvide::isFinishing);
        // Only the end of the toast is checked; the temporary password is "Temporal#" followed by
        // the user name, which the next login reuses.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Temporal#" + CONDUCTOR));
        List<Map<String, String>> pedidos = backend.saved("app/updateUsuaResetea");
        // The last recorded reset request is taken, so requests from earlier tests do not matter.
        assertEquals(CONDUCTOR, pedidos.get(pedidos.size() - 1).get("txtUser"));

        ingresar(login, CONDUCTOR, "Temporal#" + CONDUCTOR);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        UpdatePasswordActivity cambio = next(login, UpdatePasswordActivity.class);
        // For this worker the current-password field is hidden, and a birth date is asked instead.
        assertEquals(View.GONE, cambio.findViewById(R.id.tiPassActual).getVisibility());
        ((EditText) cambio.findViewById(R.id.etPassword)).setText(CLAVE);
        ((EditText) cambio.findViewById(R.id.etPassConfirm)).setText(CLAVE);
        // Counted before the failed attempt, so get(antes) later indexes the first update this
        // test adds.
        int antes = backend.saved("app/updatePassword").size();
        elegirFecha(cambio, 1992, 1, 28);
        cambio.findViewById(R.id.btnSave).performClick();
        // Polled with waitFor until the refusal shows; the unchanged count below proves no update
        // was sent for the wrong date.
        waitFor(() -> "Tu fecha de nacimiento no coincide".equals(snackbar(cambio)));
        assertEquals(antes, backend.saved("app/updatePassword").size());

        elegirFecha(cambio, 1992, 1, 29);
        cambio.findViewById(R.id.btnSave).performClick();
        waitFor(cambio::isFinishing);
        Map<String, String> guardado = backend.saved("app/updatePassword").get(antes);
        assertEquals(CONDUCTOR, guardado.get("txtUser"));
        // The saved profile type is TRAB, the case that requires the birth date.
        assertEquals("TRAB", guardado.get("txtTipoPerfil"));

        ingresar(login, CONDUCTOR, CLAVE);
        waitFor(login::isFinishing);
        // The new password logs in, and the stored auxiliary code is the worker's.
        assertEquals("T0003", Usuario.findById(Usuario.class, 1L).getCod_auxiliar());
    }

    @Test
    public void emptyOrUnknownUserIsNotReset() {
        configure();
        OlvidePasswordActivity olvide = Robolectric.buildActivity(OlvidePasswordActivity.class).setup().get();
        int antes = backend.saved("app/updateUsuaResetea").size();
        // The empty-user toast is asserted at once; the unknown-user toast needs the server's
        // answer, so only that one is awaited.
        pedirClave(olvide, "");
        assertEquals("Ingresa tu usuario", ShadowToast.getTextOfLatestToast());
        pedirClave(olvide, "99999999");
        waitFor(() -> "Usuario no encontrado".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(olvide.isFinishing());
        assertEquals(antes, backend.saved("app/updateUsuaResetea").size());
    }
}
