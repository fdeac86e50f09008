/*
 * Robolectric tests of the civil works screen. Each test opens it through Terreno.abrir, which
 * grants location and camera permissions and turns GPS on. abrirTrabajo then opens a work by code,
 * the test fills the form and sends it. Sends are checked against what the backend recorded for
 * app/save_trabajo_civil: a test reads the last recorded map, or compares counts before and after.
 * The helpers need a fixed order: the list's adapter must exist before rows are searched, and the
 * photo must be taken through the dialog tagged fotoxd before sending.
 */
package com.garrevan.genoxx.obras;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrabajosCivilesTest extends AppTest {

    /**
     * The assigned civil works the screen downloads on opening; opens the one with that code, whose
     * row shows its address under the address label.
     */
    private static void abrirTrabajo(PrincipalActivity main, String codigo, String tarea, String direccion) {
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        // Every row is laid out and read in turn; a work not in the list ends in the
        // AssertionError below.
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            View fila = Terreno.fila(lista, i);
            // The code must equal one whole text of the row, not just a part of one.
            if (texts(fila).contains(codigo)) {
                assertTrue(texts(fila).toString(), texts(fila).contains(tarea));
                // The address is read from tvDireccion itself, so the test checks it is the
                // address field that holds it, not just any text of the row.
                assertEquals(direccion, ((TextView) fila.findViewById(R.id.tvDireccion)).getText().toString());
                fila.performClick();
                // The form's spTipoAsignacion field appearing marks that the work's detail has
                // opened.
                waitFor(() -> main.findViewById(R.id.spTipoAsignacion) != null);
                return;
            }
        }
        throw new AssertionError("no civil work " + codigo);
    }

    /** The photo dialog: camera, the photo, done. */
    private static void foto(PrincipalActivity main) throws Exception {
        main.findViewById(R.id.flCamera).performClick();
        // The photo dialog is a fragment found by tag, so the wait lasts until the fragment
        // manager has added it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fotoxd") != null);
        // requireView throws if the dialog has no view yet, which would fail the test here rather
        // than on a null click.
        View dialogo = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fotoxd")).requireView();
        dialogo.findViewById(R.id.btnCamera).performClick();
        // Terreno.foto answers the camera request with a written image; btnGrabar comes after it,
        // so the photo exists when it is recorded.
        Terreno.foto(main);
        dialogo.findViewById(R.id.btnGrabar).performClick();
        waitFor(() -> true);
    }

    @Test
    public void electricalRepairRequiringACivilRepairIsSaved() throws Exception {
        PrincipalActivity main = Terreno.abrir("TrabajosCivilesFragment");
        abrirTrabajo(main, "TC0001", "REPARACIÓN ELECTRICA", "LOS OLMOS 310");
        // The type field is already filled from the work's task before the user touches it.
        assertEquals("REPARACIÓN ELECTRICA", ((AutoCompleteTextView) main.findViewById(R.id.spTipoAsignacion)).getText().toString());

        ((Switch) main.findViewById(R.id.switchReparacion)).setChecked(true);
        // Turning the switch on shows the sidewalk section; its fields are used only after this
        // check.
        assertEquals(View.VISIBLE, main.findViewById(R.id.datosVereda).getVisibility());
        // opcion sets the text and calls the item listener, as a tap does; setting the text alone
        // would not run that listener.
        Terreno.opcion(main.findViewById(R.id.spTipoPiso), "HORMIGON");
        ((EditText) main.findViewById(R.id.etPanno)).setText("3");
        ((EditText) main.findViewById(R.id.etComentario)).setText("Vereda rota sobre la zanja");
        foto(main);
        main.findViewById(R.id.btnEnviar).performClick();

        SweetAlertDialog exito = Terreno.esperarAviso("Se registro correctamente");
        List<Map<String, String>> guardados = backend.saved("app/save_trabajo_civil");
        // The last recorded save is this send, as earlier tests' saves come first in the list.
        Map<String, String> trabajo = guardados.get(guardados.size() - 1);
        assertEquals("TC0001", trabajo.get("regi_codigo"));
        // The form's labels are sent as codes: the type as REP_ELECTRICO, HORMIGON as TP02, and
        // the switch as "1".
        assertEquals("REP_ELECTRICO", trabajo.get("tipo_asignacion"));
        assertEquals("1", trabajo.get("chk_requi_civil"));
        assertEquals("TP02", trabajo.get("cbo_tipo_piso"));
        assertEquals("3", trabajo.get("txt_panno"));
        assertEquals("Vereda rota sobre la zanja", trabajo.get("txtObservacion"));
        // The photo is sent inside the fotos field as a JSON string under the key fotos.
        assertTrue(trabajo.get("fotos").contains("\"fotos\":\"/9j/"));

        // The civil repair is another crew's: the work leaves this technician's list.
        exito.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Confirming the success message returns to the list; its sync button marks that the list
        // screen is back.
        waitFor(() -> main.findViewById(R.id.btnSincronizarTrabajos) != null);
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        // Every row is checked, so TC0001 in any position fails the test.
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            assertFalse(texts(Terreno.fila(lista, i)).contains("TC0001"));
        }
    }

    @Test
    public void needsAPhotoAndTheGpsOn() throws Exception {
        PrincipalActivity main = Terreno.abrir("TrabajosCivilesFragment");
        abrirTrabajo(main, "TC0002", "REPARACIÓN CIVIL", "AV. INDEPENDENCIA 2100");
        // Counting before the sends lets the final assert prove that neither refused send recorded
        // a save.
        int antes = backend.saved("app/save_trabajo_civil").size();
        main.findViewById(R.id.btnEnviar).performClick();
        // With no photo, the send is refused by a toast first, before the GPS is checked.
        assertEquals("Minimo 1 Fotos", ShadowToast.getTextOfLatestToast());
        foto(main);
        // GPS is turned off only after the photo, so the second refusal can only come from the GPS
        // check.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.btnEnviar).performClick();
        assertEquals("Active su gps y vuelva a intentar", ShadowToast.getTextOfLatestToast());
        // The wait lets any pending send reach the backend before the count is compared.
        waitFor(() -> true);
        assertEquals(antes, backend.saved("app/save_trabajo_civil").size());
    }

    @Test
    public void aWorkWhoseQueuedSaveTheServerRefusedCanBeOpenedAgain() throws Exception {
        PrincipalActivity main = Terreno.abrir("TrabajosCivilesFragment");
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        // The save of TC0001 went to the queue and the server refused it: the queue left it with state 0.
        BackupRequest rechazado = new BackupRequest(Conexion.ENDPOINT_SAVE_TRABAJO_CIVIL, "{\"regi_codigo\":\"TC0001\"}", "1700000000000");
        // State 0 marks the queued save as one the server refused.
        rechazado.setState(0);
        // The entry is saved while the list is already shown, so only the refresh below can take
        // it into account.
        rechazado.save();

        main.findViewById(R.id.flRefresh).performClick();
        // abrirTrabajo fails if TC0001 is missing, so reaching its end proves the refused work is
        // listed and opens again.
        abrirTrabajo(main, "TC0001", "REPARACIÓN ELECTRICA", "LOS OLMOS 310");
    }
}
