/*
 * Drives the municipal permits screens from start to finish. After login and permissions the list
 * starts empty, and a sync fills the local store. One permit is then edited and saved, and the
 * save waits as a queued request until it is resent from the queue. Local storage, the queued
 * requests and the backend's record of posted forms carry over between steps, so the order
 * matters: the pending request blocks a new sync, and the granted permit drops out only when a
 * sync runs after the resend.
 */
package com.garrevan.genoxx.autorizaciones;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista.Detalle.PermisosMunicipalesDetalleFragment;
import com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista.PermisosMunicipalesFragment;
import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.PermisosMunicipales;
import com.garrevan.genoxx.ssoma.Pantalla;

import org.junit.Test;

import java.util.Map;

import static com.garrevan.genoxx.ssoma.Pantalla.alerta;
import static com.garrevan.genoxx.ssoma.Pantalla.cargado;
import static com.garrevan.genoxx.ssoma.Pantalla.fila;
import static com.garrevan.genoxx.ssoma.Pantalla.filas;
import static com.garrevan.genoxx.ssoma.Pantalla.pantalla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PermisosMunicipalesTest extends AppTest {

    /** The sync dialog: downloads the worker's open permits and states and stores them on the phone. */
    private static void sincronizar(PermisosMunicipalesFragment lista) {
        // The click attaches the dialog later, so the dialog is looked up by tag only after
        // waiting for it. The method returns only once the dialog is detached again, so callers
        // read the list as the sync left it.
        lista.requireView().findViewById(R.id.fabSincronizar).performClick();
        waitFor(() -> lista.getChildFragmentManager().findFragmentByTag("SincronizarDialog") != null);
        DialogFragment dialogo = (DialogFragment) lista.getChildFragmentManager().findFragmentByTag("SincronizarDialog");
        // The download's loading dialog covers the button until the fresh lists arrive (the shared view model still holds the last sync's).
        waitFor(() -> dialogo.getView() != null);
        cargado();
        // Clicking before the button is enabled would do nothing, and the wait for completion that
        // follows would then hang.
        waitFor(() -> dialogo.requireView().findViewById(R.id.btnSincronizar).isEnabled());
        dialogo.requireView().findViewById(R.id.btnSincronizar).performClick();
        alerta("Sincronización completada correctamente.");
        waitFor(() -> lista.getChildFragmentManager().findFragmentByTag("SincronizarDialog") == null);
    }

    @Test
    public void sincronizaActualizaUnPermisoConFotoYLaColaLoEnvia() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        Pantalla.permisos(main);
        openMenu(main, "PermisosMunicipalesFragment");
        PermisosMunicipalesFragment lista = pantalla(main, PermisosMunicipalesFragment.class);
        // The local store is empty before the first sync, so the total starts at zero.
        assertEquals("Total registros: 0", ((TextView) lista.requireView().findViewById(R.id.tvTotalRegistros)).getText().toString());
        sincronizar(lista);
        assertEquals(2, PermisosMunicipales.listAll(PermisosMunicipales.class).size());
        RecyclerView filas = lista.requireView().findViewById(R.id.recyclerView);
        fila(filas, "OCUPACION DE CALZADA LOS AROMOS");
        // Two permits are stored, and each listed name belongs to them; a permit the worker's sync
        // does not deliver must not show up as a row.
        assertFalse(filas(filas).contains("EXCAVACION EN BANDEJON CENTRAL"));

        fila(filas, "ROTURA DE VEREDA AV. INDEPENDENCIA").performClick();
        View detalle = pantalla(main, PermisosMunicipalesDetalleFragment.class).requireView();
        Pantalla.elegir(detalle.findViewById(R.id.spEstado), "PERMISO OTORGADO");
        // Saving with a state but no photo is refused with an alert. The photo is taken
        // afterwards, and only the second save passes.
        detalle.findViewById(R.id.btnGrabar).performClick();
        alerta("Debes ingresar fotos.");
        detalle.findViewById(R.id.flCamera).performClick();
        Pantalla.foto(main, "fotoxd");
        ((EditText) detalle.findViewById(R.id.txtNombreContacto)).setText("PEDRO SALAS");
        ((EditText) detalle.findViewById(R.id.txtObservacion)).setText("Permiso retirado en la municipalidad");
        detalle.findViewById(R.id.btnGrabar).performClick();
        alerta("Los datos se guardaron correctamente.");
        PermisosMunicipalesFragment vuelta = pantalla(main, PermisosMunicipalesFragment.class);
        // The successful save becomes a queued request for the permits endpoint. That pending
        // entry is what makes the next sync refuse to run.
        assertEquals("app/save_permisos_municipales", BackupRequest.listAll(BackupRequest.class).get(0).getEndpoint());

        vuelta.requireView().findViewById(R.id.fabSincronizar).performClick();
        alerta("No puedes sincronizar porque tienes trabajos en cola");

        // The posts are counted first, so get(antes) picks exactly the one the resend makes,
        // whatever was posted earlier.
        int antes = backend.saved("app/save_permisos_municipales").size();
        AutorizacionTrabajosTest.reenviarDeLaCola(vuelta, vuelta.requireView().findViewById(R.id.fabTrabajosCola));
        Map<String, String> grabado = backend.saved("app/save_permisos_municipales").get(antes);
        assertEquals("PM-0001", grabado.get("regi_codigo"));
        // The chosen label PERMISO OTORGADO is posted as the code APRO, and regi_codigo PM-0001
        // names the edited permit.
        assertEquals("APRO", grabado.get("cboEstado"));
        assertEquals("PEDRO SALAS", grabado.get("txtNombreContacto"));

        // Granted, the permit no longer comes in the worker's sync.
        sincronizar(vuelta);
        fila(vuelta.requireView().findViewById(R.id.recyclerView), "OCUPACION DE CALZADA LOS AROMOS");
        // After the resync no stored record has code PM-0001, and the count drops from 2 to 1.
        for (PermisosMunicipales p : PermisosMunicipales.listAll(PermisosMunicipales.class)) assertFalse("PM-0001".equals(p.getRegi_codigo()));
        assertEquals(1, PermisosMunicipales.listAll(PermisosMunicipales.class).size());
    }
}
