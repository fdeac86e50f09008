package com.garrevan.genoxx.main;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Construccion.ContruccionFragment;
import com.garrevan.genoxx.Fragments.Construccion.NoCodTrabajadorFragment;
import com.garrevan.genoxx.Fragments.Documentos.VerDocumentosFragment;
import com.garrevan.genoxx.Fragments.Flota.ControlOdometroFragment;
import com.garrevan.genoxx.Fragments.Home.HomeFragment;
import com.garrevan.genoxx.Fragments.Vacaciones.SolicitudVacaciones;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.garrevan.genoxx.main.Principal.actual;
import static com.garrevan.genoxx.main.Principal.alerta;
import static com.garrevan.genoxx.main.Principal.aplicacion;
import static com.garrevan.genoxx.main.Principal.loginEnEmpresa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer menu the stand-in serves and the gates before each screen. */
public class MenuPrincipalTest extends AppTest {

    @Test
    public void cadaOpcionAbreSuPantallaTrasSusCompuertas() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        ExpandableListView elv = main.findViewById(R.id.elvMainMenu);
        ExpandableListAdapter menu = elv.getExpandableListAdapter();
        assertTrue(menu.getGroup(0).toString().startsWith("Home,"));
        assertTrue(menu.getGroup(1).toString().startsWith("Obras,"));

        // An option behind the access level: the stand-in's level for the user goes to the screen.
        openMenu(main, "VerDocumentosFragment");
        waitFor(() -> actual(main) instanceof VerDocumentosFragment);
        assertEquals("4", actual(main).requireArguments().getString("nivelacc"));

        // A group with no options: AP01 is Home.
        elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        waitFor(() -> actual(main) instanceof HomeFragment);
        assertEquals("Home", main.getTitle().toString());
        // Any other group with no options: the under-construction screen.
        elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(menu.getGroupCount() - 1)), 0);
        waitFor(() -> actual(main) instanceof ContruccionFragment);
        assertEquals("Reportes", main.getTitle().toString());

        // GPS off: the location settings open and the screen stays.
        LocationManager lm = (LocationManager) aplicacion().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openMenu(main, "ControlOdometroFragment");
        assertEquals("Active su gps y vuelva a intentar", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // GPS on without the permission: it is asked for (102) and the screen stays.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openMenu(main, "ControlOdometroFragment");
        ShadowActivity.PermissionsRequest pedido = shadowOf(main).getLastRequestedPermission();
        assertEquals(102, pedido.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, pedido.requestedPermissions[0]);
        assertTrue(actual(main) instanceof ContruccionFragment);
        // With both, the odometer screen opens with the user's level.
        shadowOf(aplicacion()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openMenu(main, "ControlOdometroFragment");
        waitFor(() -> actual(main) instanceof ControlOdometroFragment);

        // A TT01 worker may ask for vacations.
        openMenu(main, "SolicitudVacaciones");
        waitFor(() -> actual(main) instanceof SolicitudVacaciones);
    }

    @Test
    public void estadoEt03YTrabajadorNoTt01QuedanFuera() throws Exception {
        // The driver: estado ET03, worker type TT02 (the stand-in forces the odometer first).
        PrincipalActivity main = login("33333333", "Conductor#2024");
        waitFor(() -> actual(main) instanceof ControlOdometroFragment);

        openMenu(main, "LiquidacionMaterialesFragment2");
        // The odometer screen's own loading dialog may show after it, so the notice is looked for among the shown ones.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()
                && "No estas habilitado para liquidar materiales".equals(String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()))));

        openMenu(main, "SolicitudVacaciones");
        alerta("No puede solicitar vacaciones");
        assertTrue(actual(main) instanceof ControlOdometroFragment);
    }

    @Test
    public void sinCodigoDeTrabajadorSeMuestraElAviso() throws Exception {
        // A contractor of two companies, without a worker code.
        PrincipalActivity main = loginEnEmpresa("44444444", "Contrata#2024", "001");
        openMenu(main, "EjecucionObrasFragment");
        waitFor(() -> actual(main) instanceof NoCodTrabajadorFragment);
        assertTrue(texts(actual(main).requireView()).get(0).startsWith("Tu usuario no cuenta con código de trabajador"));
    }
}
