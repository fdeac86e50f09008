/*
 * Tests the screen that sends a chosen activity with the current position: a successful send with
 * the fields the backend saves, the refusal when no activity is chosen, and the menu entry opening
 * location settings when GPS is off.
 */
package com.garrevan.genoxx.obras;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Spinner;
import android.widget.TextView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnvioDeActividadesTest extends AppTest {

    @Test
    public void sendsTheChosenActivityWithThePosition() throws Exception {
        // The activity spinner is usable only once its adapter is set.
        PrincipalActivity main = Terreno.abrir("EnvioDeActividadesFragment");
        Spinner actividad = main.findViewById(R.id.spActividad);
        waitFor(() -> actividad.getAdapter() != null);
        // The position set before sending is what coordx and coordy carry.
        Terreno.ubicar(-33.4172, -70.6506);
        Terreno.elegir(actividad, "EJECUCION EN TERRENO");
        main.findViewById(R.id.btnSave).performClick();

        waitFor(() -> "Registrado Correctamente".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> guardadas = backend.saved("app/save_actividad_tecnico");
        Map<String, String> enviada = guardadas.get(guardadas.size() - 1);
        assertEquals("AT03", enviada.get("txtActividad"));
        assertEquals("T0001", enviada.get("txtCodigoPerfil"));
        assertEquals("-33.4172", enviada.get("coordx"));
        assertEquals("-70.6506", enviada.get("coordy"));
        // Done, the screen goes back: with nothing behind it, the main screen asks whether to leave.
        boolean salir = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView mensaje = d.findViewById(android.R.id.message);
            // Any dialog still showing with that message sets the flag; dialogs without a message
            // view are skipped.
            salir |= d.isShowing() && mensaje != null && "Esta seguro de Salir?".equals(mensaje.getText().toString());
        }
        assertTrue(salir);
    }

    @Test
    public void needsAnActivityChosenAndTheGpsOn() throws Exception {
        PrincipalActivity main = Terreno.abrir("EnvioDeActividadesFragment");
        Spinner actividad = main.findViewById(R.id.spActividad);
        waitFor(() -> actividad.getAdapter() != null);
        int antes = backend.saved("app/save_actividad_tecnico").size();
        // With no activity chosen, sending only shows a toast and saves nothing.
        main.findViewById(R.id.btnSave).performClick();
        assertEquals("Seleccione una actividad", ShadowToast.getTextOfLatestToast());
        assertEquals(antes, backend.saved("app/save_actividad_tecnico").size());

        // With the GPS off the menu entry opens the location settings instead of the screen.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS off, the menu entry shows a toast and starts the location settings instead of
        // opening the screen.
        openMenu(main, "EnvioDeActividadesFragment");
        assertEquals("Active su gps y vuelva a intentar", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
