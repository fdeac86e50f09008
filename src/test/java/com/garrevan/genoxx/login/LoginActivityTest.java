/*
 * Tests LoginActivity against the backend. A successful login stores the user row and opens
 * PrincipalActivity. Missing fields, a wrong password or a wrong access code keep the login screen
 * open and store nothing. The last test skips configure to check the redirect to SetupActivity.
 * Server answers are awaited with waitFor, while checks made before any request are asserted right
 * away.
 */
package com.garrevan.genoxx.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.stubs.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void loginStoresUserAndOpensMainScreenWithServerMenu() {
        PrincipalActivity main = login(USER, PASS);
        // The stored user is read back by id 1, and the tests that refuse a login assert that this
        // row is null.
        Usuario usuario = Usuario.findById(Usuario.class, 1L);
        assertEquals("T0001", usuario.getCod_auxiliar());
        assertEquals("001", usuario.getCod_empresa());
        ExpandableListView menu = main.findViewById(R.id.elvMainMenu);
        // More than one group shows the menu was filled, not left empty.
        assertTrue(menu.getExpandableListAdapter().getGroupCount() > 1);
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        configure();
        // Clears toasts from earlier tests, so the latest-toast checks only see messages from this
        // test.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tiUser)).setText(USER);
        // With only the user filled in, the empty-field toast appears at once, so no waitFor is
        // needed.
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("Ingresa usuario y contraseña", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.tiPassword)).setText("Otra#2024");
        login.findViewById(R.id.btLogin).performClick();
        waitFor(() -> "Usuario o contraseña incorrectos".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Usuario.findById(Usuario.class, 1L));
    }

    @Test
    public void tenantAskingForTheAccessCodeLetsInOnlyWithTheUsersCode() {
        // Configuring the second tenant with the MFA base URL makes the server ask for the access
        // code. The card only appears after that answer, hence the waitFor.
        configure("22222222-2", BackendServer.BASE_MFA);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.cardCodigoAcceso).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.tiUser)).setText(USER);
        ((EditText) login.findViewById(R.id.tiPassword)).setText(PASS);
        login.findViewById(R.id.btLogin).performClick();
        // An empty code is refused with a toast right away, before any waiting, unlike the wrong
        // code below.
        assertEquals("Ingresa el código de acceso", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.tiCodigo)).setText("000000");
        login.findViewById(R.id.btLogin).performClick();
        waitFor(() -> "Código de acceso incorrecto".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.tiCodigo)).setText("481516");
        login.findViewById(R.id.btLogin).performClick();
        waitFor(login::isFinishing);
        assertEquals(PrincipalActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unconfiguredAppSendsTheUserToSetup() {
        // No configure call: the activity is already finishing after setup, and its next intent
        // targets SetupActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(com.garrevan.genoxx.setup.SetupActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
