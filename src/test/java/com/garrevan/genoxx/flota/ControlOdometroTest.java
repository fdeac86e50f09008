/*
 * Robolectric tests of the odometer screen, which loads a vehicle, takes a reading with a comment
 * and a photo, and sends it to the test backend. Before each test, location, camera and storage
 * permissions are granted and the GPS provider is switched on. One test has a supervisor look up
 * another plate and save a reading for that vehicle's driver. The other logs in as a driver who
 * lands straight on this screen, with the menu hidden until a reading passes every check.
 */
package com.garrevan.genoxx.flota;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Flota.ControlOdometroFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.garrevan.genoxx.flota.PasosFlota.alerta;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fotoDeGaleria;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.icono;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ControlOdometroTest extends AppTest {

    /**
     * Runs before each test: it grants the permissions and has the shadow location manager report
     * the GPS provider as enabled.
     */
    @Before
    public void gpsYPermisos() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The reading is saved for the looked-up vehicle and its driver, with the logged-in user sent
     * as txtUser.
     */
    @Test
    public void readingOfAVehicleFoundByPlateIsSavedForItsDriver() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // This is the count of saved readings before the run, so the new reading lands at this
        // index.
        int antes = backend.saved("app/save_odometraje").size();
        openMenu(main, "ControlOdometroFragment");
        View odometro = fragmento(main, ControlOdometroFragment.class).requireView();
        // The screen first loads ABCD12 with its next maintenance at 50000. Waiting for both
        // values means the plate is typed over only after the loading has finished.
        waitFor(() -> texto(odometro, R.id.txtPatente).equals("ABCD12") && texto(odometro, R.id.txtProxMante).equals("50000"));

        // A supervisor (level 4) may look another vehicle up by its plate: its driver and data come in.
        escribir(odometro, R.id.txtPatente, "DDHH78");
        // Looking up DDHH78 replaces the loaded data, so the wait is on its next maintenance
        // value, 30000.
        icono(odometro.findViewById(R.id.tiPlaca));
        waitFor(() -> texto(odometro, R.id.txtProxMante).equals("30000"));
        assertEquals("LUIS CASTRO FUENTES", texto(odometro, R.id.txtConductor));
        assertEquals("01/12/2029", texto(odometro, R.id.txtFechaMantenimiento));
        escribir(odometro, R.id.txtKilometraje, "21510");
        escribir(odometro, R.id.txtComentario, "carga de combustible");
        odometro.findViewById(R.id.flCamera).performClick();
        fotoDeGaleria(main, "fotoxd");
        odometro.findViewById(R.id.btnGrabar).performClick();

        // Readings are saved asynchronously, so the test waits for the backend count to grow.
        waitFor(() -> backend.saved("app/save_odometraje").size() > antes);
        alerta("Exito!");
        Map<String, String> lectura = backend.saved("app/save_odometraje").get(antes);
        assertEquals("DDHH78", lectura.get("placa"));
        assertEquals("T0006", lectura.get("txtCodigoPerfil"));
        assertEquals("21510", lectura.get("txtKilometraje"));
        // The comment is upper-cased before it is sent.
        assertEquals("CARGA DE COMBUSTIBLE", lectura.get("txtComentario"));
        assertEquals(USER, lectura.get("txtUser"));
        assertTrue(lectura.get("fotos").startsWith("[{"));
        // After a successful save, the kilometre field is cleared.
        assertEquals("", texto(odometro, R.id.txtKilometraje));
    }

    /**
     * The save checks run in this order: an empty kilometre field gets a field error, then a
     * missing photo gets a toast, then a reading below the last one gets an alert. The van's last
     * reading is 38000 plus 750, which is 38750, so 38000 is refused and 38900 is accepted and
     * brings the menu back.
     */
    @Test
    public void driverAskedForTheOdometerAtStartKeepsTheMenuHiddenUntilAValidReadingIsSaved() {
        PrincipalActivity main = login("33333333", "Conductor#2024");
        // This driver is routed to the odometer screen at login, with the navigation view hidden.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ControlOdometroFragment);
        assertEquals(View.GONE, main.findViewById(R.id.llNavView).getVisibility());
        View odometro = fragmento(main, ControlOdometroFragment.class).requireView();
        waitFor(() -> texto(odometro, R.id.txtPatente).equals("BCDF34"));
        // The van is 750 km past its maintenance mark (38000): the mark is listed as expired.
        assertTrue(CheckListVehicularTest.alertaVencimiento().contains("Prox Mant: 38000"));
        assertEquals("SERVICENTRO BIOBIO, AV. PAICAVI 1450, CONCEPCION: MANTENCION DE 40.000 KM", texto(odometro, R.id.txtDireccionComentario));

        odometro.findViewById(R.id.btnGrabar).performClick();
        assertEquals("Complete el kilometraje", String.valueOf(((TextInputLayout) odometro.findViewById(R.id.tiKilometraje)).getError()));
        escribir(odometro, R.id.txtKilometraje, "38000");
        odometro.findViewById(R.id.btnGrabar).performClick();
        assertEquals("Minimo de fotos 1", ShadowToast.getTextOfLatestToast());

        odometro.findViewById(R.id.flCamera).performClick();
        fotoDeGaleria(main, "fotoxd");
        odometro.findViewById(R.id.btnGrabar).performClick();
        assertEquals("El kilometraje es menor a tu registro anterior", alerta("Opps!").getContentText());
        // A refused reading leaves the menu hidden.
        assertEquals(View.GONE, main.findViewById(R.id.llNavView).getVisibility());

        escribir(odometro, R.id.txtKilometraje, "38900");
        odometro.findViewById(R.id.btnGrabar).performClick();
        alerta("Exito!");
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNavView).getVisibility());
        // No count was taken beforehand, so the last saved reading is the one just sent.
        Map<String, String> lectura = backend.saved("app/save_odometraje").get(backend.saved("app/save_odometraje").size() - 1);
        assertEquals("T0003", lectura.get("txtCodigoPerfil"));
        assertEquals("BCDF34", lectura.get("placa"));
        assertEquals("38900", lectura.get("txtKilometraje"));
    }
}
