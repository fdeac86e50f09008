/*
 * Exercises the attendance screen end to end: each test sets the GPS state, signs in, opens the
 * screen from the menu and drives it with the Pasos steps. It then checks dialogs, toasts, shown
 * times and the punches recorded by backend or queued as BackupRequest rows. The signature comes
 * from FirmaActivity, which firmar runs and answers. Every tap on btnMarcar is followed by
 * confirmar, since the punch is only processed past that confirmation. Without a signature the
 * punch stops at a toast, without a worker profile the button stays disabled after signing, and
 * without a connection the punch is queued locally.
 */
package com.garrevan.genoxx.personas;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Asistencia.EnviarAsistenciaFragment;
import com.garrevan.genoxx.Fragments.Asistencia.FirstAsistenciaFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.main.Principal.loginEnEmpresa;
import static com.garrevan.genoxx.personas.Pasos.alerta;
import static com.garrevan.genoxx.personas.Pasos.cargado;
import static com.garrevan.genoxx.personas.Pasos.confirmar;
import static com.garrevan.genoxx.personas.Pasos.elegirFecha;
import static com.garrevan.genoxx.personas.Pasos.firmar;
import static com.garrevan.genoxx.personas.Pasos.pantalla;
import static com.garrevan.genoxx.personas.Pasos.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnviarAsistenciaTest extends AppTest {

    /**
     * Grants fine location and switches only the GPS provider; the second test shows the screen
     * reading that state when it is opened, by toggling it between two openings.
     */
    private static void gps(boolean activo) {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, activo);
    }

    /**
     * Newest save recorded for the endpoint; with no saves get(-1) throws.
     */
    private static Map<String, String> ultimo(String endpoint) {
        List<Map<String, String>> guardados = backend.saved(endpoint);
        return guardados.get(guardados.size() - 1);
    }

    @Test
    public void firstPunchGoesThroughTheEmailCheckThenSavesWithSignature() throws Exception {
        gps(true);
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "EnviarAsistenciaFragment");
        // The first visit to this option shows the email check screen rather than the punch
        // screen.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FirstAsistenciaFragment);
        View correo = pantalla(main, FirstAsistenciaFragment.class);
        ((EditText) correo.findViewById(R.id.etCorreo)).setText("juan.perez@andes.example");
        correo.findViewById(R.id.btnGrabar).performClick();
        alerta("Exito!").dismiss();
        // Reads the code the app mailed from the recorded request, so the test can type it back
        // without a mailbox.
        String enviado = ultimo("app/get_save_correo_asistencia").get("codigo_enviado");
        ((EditText) correo.findViewById(R.id.etCodigo)).setText("X0X0X");
        correo.findViewById(R.id.btnGrabar).performClick();
        assertEquals("El codigo ingresado no coincide con el del correo", alerta("Opps!").getContentText());
        ((EditText) correo.findViewById(R.id.etCodigo)).setText(enviado);
        correo.findViewById(R.id.btnGrabar).performClick();
        SweetAlertDialog verificado = alerta("Exito!");
        assertEquals("Correo verificado correctamente!", verificado.getContentText());
        verificado.dismiss();

        View v = pantalla(main, EnviarAsistenciaFragment.class);
        waitFor(v::isShown);
        // cargado waits for the loading dialogs to close, so the shift text and button state come
        // from the answered requests.
        cargado();
        assertEquals("Lunes a Viernes 08:30 - 18:00 Domingo/Feriado(NO)", texto(v, R.id.tvTurno));
        // Counted before the first tap, so the later check proves exactly one punch was stored and
        // the unsigned try stored none.
        int antes = backend.saved("app/grabar_asistencia").size();
        v.findViewById(R.id.btnMarcar).performClick();
        confirmar();
        // Without a signature the confirmed punch stops at this toast.
        assertEquals("Ingrese su firma para poder grabar", ShadowToast.getTextOfLatestToast());
        // flFirma starts FirmaActivity for a result; firmar takes that intent, draws a stroke and
        // hands the result back to the activity.
        v.findViewById(R.id.flFirma).performClick();
        firmar(main);
        assertTrue(v.findViewById(R.id.btnMarcar).isEnabled());
        v.findViewById(R.id.btnMarcar).performClick();
        confirmar();
        assertEquals("Grabado correctamente", alerta("Exito!").getContentText());
        assertEquals(antes + 1, backend.saved("app/grabar_asistencia").size());
        Map<String, String> marca = ultimo("app/grabar_asistencia");
        assertEquals("T0001", marca.get("txtTrabajador"));
        // 1 marks a punch sent online; the queued punch in the last test carries 0.
        assertEquals("1", marca.get("isConexion"));
        assertFalse(marca.get("firma").isEmpty());
        waitFor(() -> v.findViewById(R.id.tiIngreso).getVisibility() == View.VISIBLE);
        // The stored time uses a dot and the screen a colon: a hora of 8.27 would be expected to
        // show as 8:27.
        assertEquals(marca.get("hora").replace(".", ":"), texto(v, R.id.txtHoraIngreso));
    }

    @Test
    public void consultNeedsGpsAndShowsTheChosenDaysPunches() throws Exception {
        gps(false);
        PrincipalActivity main = login(USER, PASS);
        // EnviarAsistenciaFragment1 opens the consult mode of the same fragment; with GPS off it
        // shows a toast and starts the location settings screen instead.
        openMenu(main, "EnviarAsistenciaFragment1");
        assertEquals("Active su gps y vuelva a intentar", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the settings intent off the queue, so it is not seen by
        // later checks of started activities.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        gps(true);
        openMenu(main, "EnviarAsistenciaFragment1");
        View v = pantalla(main, EnviarAsistenciaFragment.class);
        assertEquals("Consultar Asistencias", texto(v, R.id.tvTitle));
        // In consult mode the punch button is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.btnMarcar).getVisibility());
        cargado();
        elegirFecha(v.findViewById(R.id.etFecha), LocalDate.of(2024, 3, 4));
        // The wait ends on the exit time; the other three times are then checked directly.
        waitFor(() -> texto(v, R.id.txtHoraSalida).equals("18:05"));
        assertEquals("8:27", texto(v, R.id.txtHoraIngreso));
        assertEquals("13:02", texto(v, R.id.txtHoraIngresoRefri));
        assertEquals("13:58", texto(v, R.id.txtHoraSalidaRefri));
        // A day with no punches shows the no-results panel and hides the entry time.
        elegirFecha(v.findViewById(R.id.etFecha), LocalDate.of(2024, 3, 9));
        waitFor(() -> v.findViewById(R.id.llNoHayResultados).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.tiIngreso).getVisibility());
    }

    @Test
    public void aUserWithoutWorkerProfileStaysUnableToPunchAfterSigning() throws Exception {
        gps(true);
        // Signs in with a second account that has no worker profile.
        PrincipalActivity main = loginEnEmpresa("44444444", "Contrata#2024", "001");
        openMenu(main, "EnviarAsistenciaFragment");
        View v = pantalla(main, EnviarAsistenciaFragment.class);
        cargado();
        assertFalse(v.findViewById(R.id.btnMarcar).isEnabled());
        // The signature screen covers this one while the user signs, then goes.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content);
        v.findViewById(R.id.flFirma).performClick();
        // Lowers the fragment to STARTED while FirmaActivity is on top, as a pause would, and the
        // next step raises it back to RESUMED after the result, so the resume path runs before the
        // button is checked.
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(f, Lifecycle.State.STARTED).commitNow();
        firmar(main);
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow();
        assertFalse(v.findViewById(R.id.btnMarcar).isEnabled());
    }

    @Test
    public void punchWithoutConnectionIsQueuedAndBlocksTheNextOne() throws Exception {
        gps(true);
        PrincipalActivity main = login(USER, PASS);
        // Points the stored host, the OptionHost row with id 1, at a local port, so the punch
        // request fails and the app falls back to its local queue.
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        host.setHost("http://127.0.0.1:9/GENOXX/");
        host.save();
        openMenu(main, "EnviarAsistenciaFragment");
        View v = pantalla(main, EnviarAsistenciaFragment.class);
        cargado();
        v.findViewById(R.id.flFirma).performClick();
        firmar(main);
        v.findViewById(R.id.btnMarcar).performClick();
        confirmar();
        assertEquals("Parece que no cuentas con internet, tus envio fue agregado a la cola local.", alerta("Opps!").getContentText());
        // Exactly one queued request, for the same endpoint the online punch uses, with its form
        // kept as JSON.
        List<BackupRequest> cola = BackupRequest.listAll(BackupRequest.class);
        assertEquals(1, cola.size());
        assertEquals("app/grabar_asistencia", cola.get(0).getEndpoint());
        JSONObject cuerpo = new JSONObject(cola.get(0).getBody());
        assertEquals("T0001", cuerpo.getString("txtTrabajador"));
        // 0 marks the punch as taken without a connection.
        assertEquals("0", cuerpo.getString("isConexion"));
        assertFalse(cuerpo.getString("firma").isEmpty());
        // Leaving the screen and coming back to it: the queued punch keeps the button off.
        androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // Detach then attach destroys and rebuilds the fragment's view, so its start-up checks run
        // again and find the queued request.
        main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        assertEquals("Tienes 1 envios pendientes de procesar, asegurate de estar conectado a internet, vuelve a entrar en 3 minutos", alerta("").getContentText());
        // The view is read from the fragment again because detaching replaced the one it had
        // before.
        assertFalse(f.requireView().findViewById(R.id.btnMarcar).isEnabled());
    }
}
