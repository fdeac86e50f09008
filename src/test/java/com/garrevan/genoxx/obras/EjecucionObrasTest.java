/*
 * Tests the field work screen on its two tabs. The works tab synchronizes assigned works, opens
 * one and sends its execution with family, subfamily, activity, photo, comment and position,
 * checking the validation order, the local queue used when the server cannot be reached, and
 * sending again after a refusal. The activity tab starts an activity on the device and finishes it
 * at the server; a notice on the works tab leads back to an open activity, and a once-a-day
 * activity is refused the second time. Helper methods hold the steps shared by tests, so their
 * waits define when each screen is ready.
 */
package com.garrevan.genoxx.obras;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Actividades;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EjecucionObrasTest extends AppTest {

    /** Synchronizes the assigned works and opens the one with that order number. */
    private static void abrirObra(PrincipalActivity main, String orden) {
        // Each synchronization reloads the list from the server before the rows are searched.
        main.findViewById(R.id.btnSincronizarTrabajos).performClick();
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            // Terreno.fila lays the list out, so rows beyond those first shown are reached too.
            View fila = Terreno.fila(lista, i);
            if (texts(fila).contains(orden)) {
                // The work must still be pending before it is opened.
                assertTrue(texts(fila).contains("PENDIENTE"));
                fila.performClick();
                // The form is open once the family selector exists.
                waitFor(() -> main.findViewById(R.id.spFamilia) != null);
                return;
            }
        }
        // Reached only when no synchronized row shows the order number.
        throw new AssertionError("no work " + orden);
    }

    @Test
    public void executesAssignedWorkWithPhotoFamilyAndActivity() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        abrirObra(main, "OT-1001");
        assertTrue(texts(main.findViewById(R.id.content)).contains("EXTENSION RED CALLE LOS AROMOS"));

        // Family, subfamily and activity are picked in that order; the saved cbo_elegido,
        // A103-CIERRE, joins an activity code with the family name.
        Terreno.elegir((Spinner) main.findViewById(R.id.spFamilia), "CIERRE");
        Terreno.elegir((Spinner) main.findViewById(R.id.spSubFamilia), "ENTREGA");
        Terreno.elegir((Spinner) main.findViewById(R.id.spActividad), "CIERRE DE OBRA");
        main.findViewById(R.id.flCamera).performClick();
        Terreno.foto(main);
        ((EditText) main.findViewById(R.id.etComentario)).setText("Obra terminada y entregada");
        // The position set here is what the execution sends as coordx, "-33.4171".
        Terreno.ubicar(-33.4171, -70.6505);
        main.findViewById(R.id.btnEnviar).performClick();

        SweetAlertDialog exito = Terreno.esperarAviso("Se registro correctamente");
        List<Map<String, String>> guardados = backend.saved("app/save_obra_ejecutada");
        Map<String, String> ejecucion = guardados.get(guardados.size() - 1);
        assertEquals("R0001", ejecucion.get("regi_codigo"));
        assertEquals("A103-CIERRE", ejecucion.get("cbo_elegido"));
        assertEquals("T0001", ejecucion.get("txtCodigoPerfil"));
        assertEquals("Obra terminada y entregada", ejecucion.get("obse_ejecutado"));
        assertEquals("-33.4171", ejecucion.get("coordx"));
        // The photo is sent inside the fotos field as a JSON text with its own fotos entry.
        assertTrue(ejecucion.get("fotos").contains("\"fotos\":\"/9j/"));

        // The closing activity executed the work: it leaves the pending list.
        exito.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> main.findViewById(R.id.btnSincronizarTrabajos) != null);
        main.findViewById(R.id.btnSincronizarTrabajos).performClick();
        RecyclerView despues = main.findViewById(R.id.recyclerView);
        waitFor(() -> despues.getAdapter() != null);
        // The closing activity marks the work executed, so no row of the new list may show
        // OT-1001.
        for (int i = 0; i < despues.getAdapter().getItemCount(); i++) {
            assertFalse(texts(Terreno.fila(despues, i)).contains("OT-1001"));
        }
    }

    @Test
    public void executionNeedsActivityPhotoAndCommentAndIsQueuedWithoutConnection() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        abrirObra(main, "OT-1002");
        View enviar = main.findViewById(R.id.btnEnviar);
        // Each tap reports only the first missing item, in this order: activity, then at least one
        // photo, then a comment.
        enviar.performClick();
        assertEquals("Seleccione una actividad", ShadowToast.getTextOfLatestToast());
        Terreno.elegir((Spinner) main.findViewById(R.id.spFamilia), "REDES");
        Terreno.elegir((Spinner) main.findViewById(R.id.spSubFamilia), "POSTES");
        Terreno.elegir((Spinner) main.findViewById(R.id.spActividad), "INSTALACION DE POSTE");
        enviar.performClick();
        assertEquals("Minimo 1 Fotos", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.flCamera).performClick();
        Terreno.foto(main);
        enviar.performClick();
        assertEquals("Ingrese un comentario", ShadowToast.getTextOfLatestToast());

        // No connection: the execution waits in the local queue.
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        // Points the stored server address at a local port where the request is expected to fail,
        // so the execution goes to the local queue.
        host.setHost("http://127.0.0.1:1/GENOXX/");
        host.save();
        int enServidor = backend.saved("app/save_obra_ejecutada").size();
        ((EditText) main.findViewById(R.id.etComentario)).setText("Poste instalado");
        enviar.performClick();
        // The queue notice is an AlertDialog, unlike the success notices, which are
        // SweetAlertDialogs.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog cola = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Enviado Correctamente a cola", ((TextView) cola.findViewById(android.R.id.message)).getText().toString());
        List<BackupRequest> pendientes = BackupRequest.listAll(BackupRequest.class);
        // The first queued request is checked, so the queue must have been empty before this send.
        assertEquals("app/save_obra_ejecutada", pendientes.get(0).getEndpoint());
        assertTrue(pendientes.get(0).getBody().contains("\"regi_codigo\":\"R0002\""));
        // Nothing reached the backend while the address was unreachable.
        assertEquals(enServidor, backend.saved("app/save_obra_ejecutada").size());
        cola.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the notice is accepted, the wait ends once the view holding flRefresh is present.
        waitFor(() -> main.findViewById(R.id.flRefresh) != null);
    }

    @Test
    public void aRefusedExecutionCanBeSentAgainWithItsPhotos() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        abrirObra(main, "OT-1002");
        View enviar = main.findViewById(R.id.btnEnviar);
        Terreno.elegir((Spinner) main.findViewById(R.id.spFamilia), "REDES");
        Terreno.elegir((Spinner) main.findViewById(R.id.spSubFamilia), "POSTES");
        Terreno.elegir((Spinner) main.findViewById(R.id.spActividad), "INSTALACION DE POSTE");
        main.findViewById(R.id.flCamera).performClick();
        Terreno.foto(main);
        // A comment of blanks only: the server refuses the execution, and the form stays open to send again.
        ((EditText) main.findViewById(R.id.etComentario)).setText("   ");
        int antes = backend.saved("app/save_obra_ejecutada").size();
        enviar.performClick();
        // The send button is disabled while a request runs; its return to enabled marks the
        // refused answer.
        waitFor(enviar::isEnabled);
        assertEquals(antes, backend.saved("app/save_obra_ejecutada").size());

        ((EditText) main.findViewById(R.id.etComentario)).setText("Poste instalado");
        enviar.performClick();
        Terreno.esperarAviso("Se registro correctamente");
        List<Map<String, String>> guardados = backend.saved("app/save_obra_ejecutada");
        assertEquals(antes + 1, guardados.size());
        // The first new entry sits at index antes; with antes 3 it is the fourth saved execution,
        // and it must still carry the photos picked before the refusal.
        assertEquals("R0002", guardados.get(antes).get("regi_codigo"));
        assertTrue(guardados.get(antes).get("fotos").contains("\"fotos\":\"/9j/"));
    }

    /** On the activity tab: shift, activity and start hour, then "Iniciar Actividad" and its confirmation. */
    private static void iniciarActividad(PrincipalActivity main, String actividad, int hora, int minuto) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Terreno.pasar lets the tab change settle before its fields are looked up.
        Terreno.pasar();
        waitFor(() -> main.findViewById(R.id.btnEnviarActividad) != null
                && ((AutoCompleteTextView) main.findViewById(R.id.spActividad)).getAdapter() != null);
        // The daytime shift is stored as "Diurno".
        main.findViewById(R.id.rbDiurno).performClick();
        Terreno.opcion(main.findViewById(R.id.spActividad), actividad);
        main.findViewById(R.id.etHoraInicio).performClick();
        Terreno.hora(hora, minuto);
        main.findViewById(R.id.btnEnviarActividad).performClick();
        // Starting asks for confirmation that the data stays on the device; only after it is
        // accepted does the success notice appear.
        Terreno.esperarAviso("Los datos de la actividad se guardarán en el dispositivo.\n¿Desea continuar?")
                .getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Terreno.esperarAviso("Actividad iniciada correctamente");
    }

    /** The works tab tells of the open activity; its notice leads back to the activity tab: end hour, then "Finalizar Actividad". */
    private static void finalizarActividad(PrincipalActivity main, int hora, int minuto) {
        // Runs from the works tab: with an activity open, its notice card must be visible there.
        Terreno.pasar();
        View aviso = main.findViewById(R.id.card_notificacion);
        assertEquals(View.VISIBLE, aviso.getVisibility());
        assertTrue(texts(aviso).contains("Tiene una actividad en curso. Toque aquí para continuarla."));
        aviso.performClick();
        Terreno.pasar();
        // The send button reading "Finalizar Actividad" marks the tab as holding the open
        // activity.
        waitFor(() -> "Finalizar Actividad".equals(((TextView) main.findViewById(R.id.btnEnviarActividad)).getText().toString()));
        main.findViewById(R.id.etHoraFin).performClick();
        Terreno.hora(hora, minuto);
        // No outcome is awaited here, since callers expect either success or a refusal.
        main.findViewById(R.id.btnEnviarActividad).performClick();
    }

    @Test
    public void startsAnActivityOnTheDeviceAndFinishesItAtTheServer() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        iniciarActividad(main, "TRASLADO A OBRA", 7, 0);
        // Starting stores exactly one Actividades record on the device with code, start hour and
        // shift.
        List<Actividades> abiertas = Actividades.listAll(Actividades.class);
        assertEquals(1, abiertas.size());
        assertEquals("AT01", abiertas.get(0).getCod_actividad());
        assertEquals("07:00", abiertas.get(0).getHora_inicio());
        assertEquals("Diurno", abiertas.get(0).getTurno());

        finalizarActividad(main, 7, 45);
        Terreno.esperarAviso("Actividad finalizada correctamente");
        List<Map<String, String>> guardadas = backend.saved("app/save_actividad_tecnico");
        Map<String, String> actividad = guardadas.get(guardadas.size() - 1);
        assertEquals("AT01", actividad.get("txtActividad"));
        assertEquals("07:00", actividad.get("txtHoraInicio"));
        assertEquals("07:45", actividad.get("txtHoraFin"));
        assertEquals("Diurno", actividad.get("turno"));
        // The start date and the works tab's start timer are sent as stored on the device.
        assertEquals(abiertas.get(0).getRegistro_fecha_inicio(), actividad.get("registro_fecha_inicio"));
        // The timers of the works tab: when it was started and when finished.
        assertEquals(abiertas.get(0).getTranscurrido_inicio(), actividad.get("transcurrido_inicio"));
        // The finish timer is sent as HH:MM:SS.
        assertTrue(actividad.get("transcurrido_fin").matches("\\d\\d:\\d\\d:\\d\\d"));
        // A finish accepted by the server deletes the device record.
        assertTrue(Actividades.listAll(Actividades.class).isEmpty());
    }

    @Test
    public void activityNeedsAShiftAndAOnceADayActivityIsRefusedTheSecondTime() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Terreno.pasar();
        waitFor(() -> main.findViewById(R.id.btnEnviarActividad) != null);
        // Sending with no shift chosen is refused before anything else is checked.
        main.findViewById(R.id.btnEnviarActividad).performClick();
        Terreno.esperarAviso("Debes seleccionar una turno");

        iniciarActividad(main, "CHARLA DE SEGURIDAD", 8, 0);
        finalizarActividad(main, 8, 20);
        Terreno.esperarAviso("Actividad finalizada correctamente");
        // The same activity on the same day, now in the afternoon.
        iniciarActividad(main, "CHARLA DE SEGURIDAD", 13, 0);
        finalizarActividad(main, 13, 20);
        // The second finish of a once-a-day activity is refused, so its device record is not
        // deleted and stays open.
        Terreno.esperarAviso("Solo se puede enviar esta actividad una vez al dia");
        // Refused: the activity stays open on the device.
        assertEquals(1, Actividades.listAll(Actividades.class).size());
    }

    @Test
    public void theNextActivityAsksForItsShiftAgain() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        iniciarActividad(main, "EJECUCION EN TERRENO", 9, 0);
        finalizarActividad(main, 9, 30);
        Terreno.esperarAviso("Actividad finalizada correctamente");

        // The finished activity's shift is not kept for the next one.
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Terreno.pasar();
        // Sending at once on the reopened tab must ask for the shift, so the shift picked for the
        // finished activity was cleared.
        main.findViewById(R.id.btnEnviarActividad).performClick();
        Terreno.esperarAviso("Debes seleccionar una turno");
    }
}
