/*
 * Covers the main screen's background work after login: registering the push token for the worker,
 * sending GPS positions inside a per-user time window, showing push messages, and binding the
 * location service again. Each test checks outcomes through the requests the test backend has
 * saved, the local Usuario record and the Robolectric shadows of the system services. The tracking
 * test depends on the wall clock, so it asserts either a sent point or no point depending on the
 * current time.
 */
package com.garrevan.genoxx.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.Services.MyFirebaseMessagingService;
import com.garrevan.genoxx.ShadowFirebaseMessaging;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.login.LoginActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.main.Principal.aplicacion;
import static com.garrevan.genoxx.main.Principal.gps;
import static com.garrevan.genoxx.main.Principal.loginEnEmpresa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background work of the main screen: the push token, GPS tracking within the stand-in's window, push messages. */
public class SeguimientoYPushTest extends AppTest {

    /**
     * Takes started-service intents off the application's queue until one targets this class and
     * returns it, or null once the queue is empty. Intents for other services are consumed on the
     * way, so a second call does not see intents skipped by the first.
     */
    private static Intent servicioIniciado(Class<?> servicio) {
        Intent intent;
        while ((intent = shadowOf(aplicacion()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(servicio.getName())) return intent;
        }
        return null;
    }

    /**
     * Builds a GPS fix at the given coordinates, stamped with both the wall-clock time and the
     * elapsed-realtime clock, so each call yields a fix with current timestamps.
     */
    private static Location posicion(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void tokenSeguimientoGpsYMensajePush() throws Exception {
        // GPS on with fine location granted, before login, so that the main screen can start
        // tracking at once.
        gps(true);
        // A sticky battery broadcast with level 45 of scale 100 is what a receiver registered
        // later still gets, so a point sent below can report "45" for the battery.
        aplicacion().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Counted before login so the later checks see only the points sent by this test.
        int seguimientosAntes = backend.saved("app/save_seguimiento_personal").size();
        login(USER, PASS);

        // The push token is registered for the worker.
        waitFor(() -> backend.saved("app/save_registro_dispositivo").stream()
                .anyMatch(m -> "T0001".equals(m.get("txtCodigoPerfil")) && ShadowFirebaseMessaging.TOKEN.equals(m.get("txtDeviceid"))));

        // The bound location service hands each position over: the first one fetches the user's GPS window.
        LocationManager lm = (LocationManager) aplicacion().getSystemService(Context.LOCATION_SERVICE);
        // The first fix is expected to make the app fetch the user's GPS settings; the wait ends
        // once the stored interval is 10.
        shadowOf(lm).simulateLocation(posicion(-33.4489, -70.6693));
        waitFor(() -> Usuario.findById(Usuario.class, 1L).getIntervalo_gps() == 10);
        Usuario u = Usuario.findById(Usuario.class, 1L);
        // The window bounds are stored as hour.minute decimals: 8.30 for 08:30 and 18.00 for
        // 18:00, matching the LocalTime bounds used below.
        assertEquals(8.30, u.getInicio_gps(), 0.001);
        assertEquals(18.00, u.getFin_gps(), 0.001);
        // The next one, ten seconds later, is sent only inside that window (08:30 to 18:00).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // -33.4500 and -70.6700 as doubles print as "-33.45" and "-70.67", the strings expected in
        // the saved point.
        shadowOf(lm).simulateLocation(posicion(-33.4500, -70.6700));
        LocalTime ahora = LocalTime.now();
        // Both bounds count as inside: at exactly 18:00 isAfter is false, so the point is
        // expected; at 18:00:01 it is not.
        boolean enVentana = !ahora.isBefore(LocalTime.of(8, 30)) && !ahora.isAfter(LocalTime.of(18, 0));
        if (enVentana) {
            waitFor(() -> backend.saved("app/save_seguimiento_personal").size() > seguimientosAntes);
            List<Map<String, String>> puntos = backend.saved("app/save_seguimiento_personal");
            Map<String, String> punto = puntos.get(puntos.size() - 1);
            assertEquals("T0001", punto.get("txtCodigoPerfil"));
            assertEquals("-33.45", punto.get("coordx"));
            assertEquals("-70.67", punto.get("coordy"));
            assertEquals("45", punto.get("txtBateria"));
        } else {
            // Gives a point that might still be sent time to reach the backend before the count is
            // compared, so an unchanged count means none was sent.
            Thread.sleep(500);
            waitFor(() -> true);
            assertEquals(seguimientosAntes, backend.saved("app/save_seguimiento_personal").size());
        }

        // The messaging service the main screen started shows a received message as a notification that opens login.
        Intent fcm = servicioIniciado(MyFirebaseMessagingService.class);
        assertNotNull(fcm);
        MyFirebaseMessagingService servicio = Robolectric.buildService(MyFirebaseMessagingService.class, fcm).create().get();
        // The service, built from the intent the main screen started, must have gone to the
        // foreground with notification id 2 when created.
        assertEquals(2, shadowOf(servicio).getLastForegroundNotificationId());
        servicio.onMessageReceived(new RemoteMessage.Builder("genoxx@fcm.googleapis.com")
                .addData("title", "Nueva inspección asignada").addData("body", "Revise sus inspecciones pendientes").build());
        NotificationManager nm = (NotificationManager) aplicacion().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification aviso = null;
        // Scans every posted notification and keeps the last one with this title; String.valueOf
        // turns a missing title into "null" instead of throwing.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("Nueva inspección asignada".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) aviso = n;
        }
        assertNotNull(aviso);
        assertEquals("Revise sus inspecciones pendientes", aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's tap intent must open the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(aviso.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void usuarioSinCodigoDeTrabajadorNoRegistraElToken() {
        // A user of company 001 with no worker code; the app must warn with a toast and must not
        // register the device with an empty code.
        loginEnEmpresa("44444444", "Contrata#2024", "001");
        waitFor(() -> ShadowToast.showedToast("TU USUARIO NO CUENTA CON COD_PERFIL COMUNICAR A SISTEMAS"));
        // Only requests whose code is the empty string count as a failure here.
        assertTrue(backend.saved("app/save_registro_dispositivo").stream().noneMatch(m -> "".equals(m.get("txtCodigoPerfil"))));
    }

    @Test
    public void locationServiceIsBoundAgainWhenTheUserComesBackToTheApp() {
        PrincipalActivity main = login(USER, PASS);
        // Login leaves exactly one bound service connection: the location service.
        assertEquals(1, shadowOf(aplicacion()).getBoundServiceConnections().size());
        // The user leaves the app (the screen stops and unbinds) and comes back to it.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(main);
        // Stopping the screen must drop the binding.
        assertEquals(0, shadowOf(aplicacion()).getBoundServiceConnections().size());
        ShadowInstrumentation.getInstrumentation().callActivityOnStart(main);
        // Starting it again must bind once more; the bind can complete asynchronously, hence the
        // wait.
        waitFor(() -> shadowOf(aplicacion()).getBoundServiceConnections().size() == 1);
    }
}
