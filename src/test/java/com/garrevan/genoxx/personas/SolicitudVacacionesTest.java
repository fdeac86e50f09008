/*
 * Exercises the vacation request form and the request list. It covers business-day counting of end
 * and return dates, the signature and save, overlap refusal, start-date validation, and opening
 * the PDF of an approved request. abrirSolicitud opens the form and waits until the
 * responsible-person field is filled, before the other header fields are read. Dates go through
 * elegirFecha and the signature through firmar. Results are read from SweetAlert dialogs, toasts,
 * the backend's saved posts and the intents the activity starts.
 */
package com.garrevan.genoxx.personas;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Vacaciones.ListarSolicitudesVacacionesFragment;
import com.garrevan.genoxx.Fragments.Vacaciones.SolicitudVacaciones;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.personas.Pasos.alerta;
import static com.garrevan.genoxx.personas.Pasos.elegirFecha;
import static com.garrevan.genoxx.personas.Pasos.fila;
import static com.garrevan.genoxx.personas.Pasos.firmar;
import static com.garrevan.genoxx.personas.Pasos.pantalla;
import static com.garrevan.genoxx.personas.Pasos.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SolicitudVacacionesTest extends AppTest {

    /**
     * Day/month/year is the pattern the form and list show; the backend receives ISO dates from
     * LocalDate.toString, so both formats are asserted.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private static View abrirSolicitud(PrincipalActivity main) throws Exception {
        openMenu(main, "SolicitudVacaciones");
        View v = pantalla(main, SolicitudVacaciones.class);
        waitFor(() -> texto(v, R.id.etResponsable).length() > 0);
        return v;
    }

    @Test
    public void requestCountsBusinessDaysWithServerHolidaysIsSignedSavedAndListed() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View v = abrirSolicitud(main);
        assertEquals("ANA MUÑOZ LAGOS", texto(v, R.id.etJefeProyecto));
        assertEquals("OBRAS NORTE", texto(v, R.id.etProyecto));
        // The Monday of a week whose Christmas (a stand-in holiday) falls Wednesday to Friday: 5 days end the next Monday.
        LocalDate navidad = LocalDate.of(LocalDate.now().getYear(), 12, 25);
        // The holiday moves a year at a time until it is at least 10 days ahead and falls on a
        // weekday value from 3 (Wednesday) to 5 (Friday). Ten days keeps the Monday before it at
        // least 6 days ahead, since a Friday minus 4 days is still today plus 6. That clears the
        // 2-day notice rule.
        while (navidad.isBefore(LocalDate.now().plusDays(10)) || navidad.getDayOfWeek().getValue() < 3 || navidad.getDayOfWeek().getValue() > 5) {
            navidad = navidad.plusYears(1);
        }
        // Example: with the holiday on Wednesday, the 5 working days are Monday, Tuesday,
        // Thursday, Friday and the next Monday, so the end is lunes plus one week and the return
        // is the Tuesday after. A Friday holiday gives the same end. This needs the holiday to be
        // counted as a non-working day, which the test name ties to the server's holidays.
        LocalDate lunes = navidad.with(DayOfWeek.MONDAY);
        elegirFecha(v.findViewById(R.id.etFechaInicio), lunes);
        ((EditText) v.findViewById(R.id.etNumeroDias)).setText("5");
        assertEquals(lunes.format(DMY), texto(v, R.id.etFechaInicio));
        assertEquals(lunes.plusWeeks(1).format(DMY), texto(v, R.id.etFechaFin));
        assertEquals(lunes.plusWeeks(1).plusDays(1).format(DMY), texto(v, R.id.etFechaRetorno));

        // Clicking the signature frame opens the signing step; firmar completes it so the save is
        // not refused for a missing signature.
        v.findViewById(R.id.flFirma).performClick();
        firmar(main);
        v.findViewById(R.id.btnGrabar).performClick();
        // The success dialog is confirmed before the saved post is read; the last saved entry is
        // this request.
        alerta("Exito!").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        List<Map<String, String>> guardadas = backend.saved("app/grabar_solicitud_vacaciones");
        Map<String, String> solicitud = guardadas.get(guardadas.size() - 1);
        assertEquals("T0001", solicitud.get("txtCodigoPerfil"));
        assertEquals(lunes.toString(), solicitud.get("txtFechaInicio"));
        assertEquals(lunes.plusWeeks(1).toString(), solicitud.get("txtFechaFin"));
        assertEquals("5", solicitud.get("txtDiasVacaciones"));
        assertFalse(solicitud.get("firma").isEmpty());

        // The same days again, once the form has reloaded: the stand-in refuses a request overlapping another one.
        waitFor(() -> !texto(v, R.id.etFechaInicio).equals(lunes.format(DMY)));
        elegirFecha(v.findViewById(R.id.etFechaInicio), lunes);
        ((EditText) v.findViewById(R.id.etNumeroDias)).setText("2");
        v.findViewById(R.id.flFirma).performClick();
        firmar(main);
        v.findViewById(R.id.btnGrabar).performClick();
        // The overlap refusal comes from the save, not from the date pick, and its server message
        // is shown as the body of the error dialog.
        assertEquals("La fecha elegida se encuentra en el rango de otra solicitud", alerta("Opps!").getContentText());

        // Today's requests in the worker's list.
        openMenu(main, "ListarSolicitudesVacacionesFragment");
        View lista = pantalla(main, ListarSolicitudesVacacionesFragment.class);
        // The search runs with the list's starting filter dates. The new request is expected as
        // row 0, and its number is matched against the regi_codigo held in the saved post.
        lista.findViewById(R.id.btnBuscar).performClick();
        View fila = fila(lista.findViewById(R.id.recyclerView), 0);
        assertEquals(solicitud.get("regi_codigo"), texto(fila, R.id.tvNroSolicitud));
        assertEquals(lunes.format(DMY), texto(fila, R.id.tvFechaInicio));
        // The list shows the return date, one day after the end Monday, not the end date itself.
        assertEquals(lunes.plusWeeks(1).plusDays(1).format(DMY), texto(fila, R.id.tvFechaRetorno));
        assertEquals("PENDIENTE", texto(fila, R.id.tvEstado));
    }

    @Test
    public void approvedRequestOpensItsPdfOthersDoNot() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListarSolicitudesVacacionesFragment");
        View lista = pantalla(main, ListarSolicitudesVacacionesFragment.class);
        // A fixed half-year range gives known records: row 0 approved, row 1 rejected.
        elegirFecha(lista.findViewById(R.id.etFechaInicio), LocalDate.of(2024, 1, 1));
        elegirFecha(lista.findViewById(R.id.etFechaFinal), LocalDate.of(2024, 6, 30));
        lista.findViewById(R.id.btnBuscar).performClick();
        RecyclerView filas = lista.findViewById(R.id.recyclerView);
        View rechazada = fila(filas, 1);
        assertEquals("V0000102", texto(rechazada, R.id.tvNroSolicitud));
        assertEquals("RECHAZADO", texto(rechazada, R.id.tvEstado));
        // Draining the queue first means a null after the click proves the rejected row started
        // nothing.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before (its permission request)
        }
        rechazada.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        View aprobada = fila(filas, 0);
        assertEquals("APROBADO", texto(aprobada, R.id.tvEstado));
        assertEquals("12/02/2024", texto(aprobada, R.id.tvFechaInicio));
        aprobada.performClick();
        // A one-element array lets the polling lambda keep the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] pdf = new Intent[1];
        waitFor(() -> (pdf[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, pdf[0].getAction());
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched for its header
        // and plain-text markers without decoding errors.
        String reporte = new String(descargar(pdf[0].getDataString()), StandardCharsets.ISO_8859_1);
        assertTrue(reporte, reporte.startsWith("%PDF") && reporte.contains("Solicitud de vacaciones V0000101") && reporte.contains("2024-02-12"));
    }

    @Test
    public void formRefusesNonWorkingAndTooSoonStartAndSavingWithoutSignature() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View v = abrirSolicitud(main);
        // The default start date is kept to show that refused picks leave the field unchanged.
        String porDefecto = texto(v, R.id.etFechaInicio);
        // Three weeks ahead keeps this Saturday clear of the notice rule, so only the
        // non-working-day check can refuse it.
        LocalDate sabado = LocalDate.now().plusWeeks(3).with(DayOfWeek.SATURDAY);
        elegirFecha(v.findViewById(R.id.etFechaInicio), sabado);
        assertEquals("La fecha inicial no puede ser un dia no habil", ShadowToast.getTextOfLatestToast());
        elegirFecha(v.findViewById(R.id.etFechaInicio), LocalDate.now().plusDays(1));
        assertEquals("Debes solicitar vacaciones con 2 dias de anticipación (Ampliar fecha de inicio)", ShadowToast.getTextOfLatestToast());
        assertEquals(porDefecto, texto(v, R.id.etFechaInicio));

        ((EditText) v.findViewById(R.id.etNumeroDias)).setText("3");
        // Entering the day count fills the end date from the default start, so the form is
        // complete except for the signature.
        assertTrue(texto(v, R.id.etFechaFin).length() > 0);
        int antes = backend.saved("app/grabar_solicitud_vacaciones").size();
        // Without a signature the save stops before any request, as the unchanged saved count
        // shows.
        v.findViewById(R.id.btnGrabar).performClick();
        assertEquals("Ingrese su firma (Click al lapiz)", ShadowToast.getTextOfLatestToast());
        assertEquals(antes, backend.saved("app/grabar_solicitud_vacaciones").size());
    }
}
