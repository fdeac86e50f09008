/*
 * Checks the first-start screen that takes a company RUT. A known RUT, typed with or without its
 * dash, marks the app as configured, stores host record 1 and moves on to login. An empty or
 * unknown RUT shows a toast and leaves configuration, the host record and navigation untouched.
 * typeRut builds a fresh activity for each attempt, types the RUT and presses validate.
 */
package com.garrevan.genoxx.setup;

import android.widget.EditText;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Helpers.PreferenceHelper;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetupActivityTest extends AppTest {

    private SetupActivity typeRut(String rut) {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        ((EditText) setup.findViewById(R.id.editRut)).setText(rut);
        setup.findViewById(R.id.btnValidar).performClick();
        return setup;
    }

    @Test
    public void rutWithOrWithoutDashStoresServerAndOpensLogin() {
        for (String rut : new String[]{RUT, RUT.replace("-", "")}) {
            // Clearing each pass makes the dashless RUT prove itself from an unconfigured state
            // instead of passing on the earlier setup.
            PreferenceHelper.INSTANCE.clear(app());
            SetupActivity setup = typeRut(rut);
            assertTrue(PreferenceHelper.INSTANCE.isConfigured(app()));
            assertEquals("http://127.0.0.1:8765/GENOXX/", OptionHost.findById(OptionHost.class, 1L).getHost());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
            assertTrue(setup.isFinishing());
        }
    }

    @Test
    public void emptyOrUnknownRutStoresNothing() {
        // Each case pairs the typed RUT with the toast it must produce.
        String[][] cases = {{"", "Ingresa un RUT"}, {"99999999-9", "RUT no válido"}};
        for (String[] c : cases) {
            SetupActivity setup = typeRut(c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(PreferenceHelper.INSTANCE.isConfigured(app()));
            // Host record 1 must not have been saved by a failed validation.
            assertNull(OptionHost.findById(OptionHost.class, 1L));
            assertNull(shadowOf(setup).getNextStartedActivity());
        }
    }
}
