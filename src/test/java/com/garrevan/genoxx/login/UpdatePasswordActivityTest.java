/*
 * Tests the forced password change for a user who must update the password. Logging in with the
 * old password opens UpdatePasswordActivity without storing the user, and the change asks for the
 * current password instead of a birth date. A wrong current password, a weak new password and a
 * mismatched confirmation are each refused with a snackbar and send nothing. A valid change is
 * then saved and the new password logs in.
 */
package com.garrevan.genoxx.login;

import android.view.View;
import android.widget.EditText;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.garrevan.genoxx.login.OlvidePasswordActivityTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UpdatePasswordActivityTest extends AppTest {

    /**
     * Always logs in with the same user name; only the password varies between calls.
     */
    private static void ingresar(LoginActivity login, String pass) {
        ((EditText) login.findViewById(R.id.tiUser)).setText("22222222");
        ((EditText) login.findViewById(R.id.tiPassword)).setText(pass);
        login.findViewById(R.id.btLogin).performClick();
    }

    private static void guardar(UpdatePasswordActivity cambio, String actual, String nueva, String confirmacion) {
        ((EditText) cambio.findViewById(R.id.etPassActual)).setText(actual);
        ((EditText) cambio.findViewById(R.id.etPassword)).setText(nueva);
        ((EditText) cambio.findViewById(R.id.etPassConfirm)).setText(confirmacion);
        cambio.findViewById(R.id.btnSave).performClick();
    }

    /** The supervisor's reset flag is set: login opens the change, confirmed with the current password (not TRAB). */
    @Test
    public void supervisorChangesThePasswordWithTheCurrentOneAndLogsInWithTheNew() {
        configure();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ingresar(login, "Supervisor#2024");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The login screen stays open and no user row is stored until the password is changed.
        assertEquals("Debes actualizar tu contraseña", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(Usuario.findById(Usuario.class, 1L));
        UpdatePasswordActivity cambio = next(login, UpdatePasswordActivity.class);
        assertEquals(View.GONE, cambio.findViewById(R.id.tiFecha).getVisibility());
        assertEquals(View.VISIBLE, cambio.findViewById(R.id.tiPassActual).getVisibility());

        int antes = backend.saved("app/updatePassword").size();
        // Each row is the current password, the new one, the confirmation and the expected
        // snackbar. Each row fails on a different check: "corta" is short and has no uppercase
        // letter or special character.
        String[][] rechazos = {
                {"Otra#2024", "Supervisora#2025", "Supervisora#2025", "La contraseña actual no coincide"},
                {"Supervisor#2024", "corta", "corta", "La contraseña debe tener minimo 8 caracteres, una mayuscula y caracter especial"},
                {"Supervisor#2024", "Supervisora#2025", "Supervisora#2026", "Las contraseñas deben ser iguales"}};
        for (String[] r : rechazos) {
            guardar(cambio, r[0], r[1], r[2]);
            // snackbar returns the newest text, so each pass waits for its own message even while
            // an earlier snackbar may still be leaving.
            waitFor(() -> r[3].equals(snackbar(cambio)));
        }
        // None of the three refused attempts reached the backend.
        assertEquals(antes, backend.saved("app/updatePassword").size());

        guardar(cambio, "Supervisor#2024", "Supervisora#2025", "Supervisora#2025");
        waitFor(cambio::isFinishing);
        // get(antes) is the first update recorded after the count, which is the valid change.
        Map<String, String> guardado = backend.saved("app/updatePassword").get(antes);
        assertEquals("22222222", guardado.get("txtUser"));
        assertEquals("Supervisora#2025", guardado.get("txtPass"));
        // The profile type here is PERS, while the worker's change in the recovery test saves
        // TRAB.
        assertEquals("PERS", guardado.get("txtTipoPerfil"));

        ingresar(login, "Supervisora#2025");
        waitFor(login::isFinishing);
        assertEquals("P0002", Usuario.findById(Usuario.class, 1L).getCod_auxiliar());
    }
}
