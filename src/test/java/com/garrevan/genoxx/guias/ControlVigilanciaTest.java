/*
 * Tests the guard entry and exit control: each test logs in, opens the control from the menu,
 * picks entry or exit, sets the profile through a search screen, adds guides by scan, typed number
 * or dated search, then takes one photo and saves. The helpers run in a fixed order: abrir grants
 * permissions and clears the shared photo list, perfil fills the profile, and fotoYGrabar opens
 * the photo screen, answers the camera through fotoTomada and sends. Success is read from the last
 * entry backend.saved gives for the save path; failure is read from a count that does not grow and
 * from messages on screen.
 */
package com.garrevan.genoxx.guias;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Common.BuscarMovimientosFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment;
import com.garrevan.genoxx.Fragments.ControlVigilancia.ControlVigilanciaFragment;
import com.garrevan.genoxx.Fragments.ControlVigilancia.EnviarFotosGuiaFragment;
import com.garrevan.genoxx.Fragments.ControlVigilancia.ListarMovimientosFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Movimientos;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.personas.Pasos.alerta;
import static com.garrevan.genoxx.personas.Pasos.cargado;
import static com.garrevan.genoxx.personas.Pasos.elegirFecha;
import static com.garrevan.genoxx.personas.Pasos.fila;
import static com.garrevan.genoxx.personas.Pasos.icono;
import static com.garrevan.genoxx.personas.Pasos.pantalla;
import static com.garrevan.genoxx.personas.Pasos.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ControlVigilanciaTest extends AppTest {

    /**
     * True when the fragment currently in the R.id.content container is of that class; the tests
     * poll it to know which screen is on top.
     */
    private static boolean arriba(PrincipalActivity main, Class<? extends Fragment> tipo) {
        return tipo.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    /** Opens the guard control from the menu and its entry or exit screen; gives that screen once loaded. */
    private static View abrir(PrincipalActivity main, int boton) throws Exception {
        // Location, camera and storage are granted up front so the screens never stop to ask; the
        // last test grants only location to exercise the asking path.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The photo list lives on the fragment's companion and so outlasts a single screen;
        // without clearing it, fotoTomada's wait for exactly one photo could be met too early or
        // never.
        ListarMovimientosFragment.Companion.getFotos().clear();
        openMenu(main, "ControlVigilanciaFragment");
        pantalla(main, ControlVigilanciaFragment.class).findViewById(boton).performClick();
        // The entry or exit button replaces the menu screen, so the test waits for
        // ListarMovimientosFragment to be on top, then for cargado, before handing the view back.
        waitFor(() -> arriba(main, ListarMovimientosFragment.class));
        cargado();
        return pantalla(main, ListarMovimientosFragment.class);
    }

    /** Chooses the profile type in the dropdown, then the person or contractor found by the text in the search it opens. */
    private static void perfil(PrincipalActivity main, View v, int tipo, Class<? extends Fragment> buscador, String buscar) {
        AutoCompleteTextView tipos = v.findViewById(R.id.spTipoPerfil);
        // setText with false sets the shown text without filtering the dropdown, and the listener
        // is then called by hand as a tap would; both are needed because the field shows one and
        // the listener reacts to the other.
        tipos.setText(tipos.getAdapter().getItem(tipo).toString(), false);
        // Parent and view are passed as null and both position and id as tipo; a listener that
        // read the parent or the view would get null here. Index 0 is saved as SCON, index 2 as
        // PERS, going by the tests.
        tipos.getOnItemClickListener().onItemClick(null, null, tipo, tipo);
        icono(v.findViewById(R.id.tiBuscarTipoUsuario));
        waitFor(() -> arriba(main, buscador));
        View b = pantalla(main, buscador);
        ((EditText) b.findViewById(R.id.etBuscar)).setText(buscar);
        icono(b.findViewById(R.id.tiBuscar));
        // Taps the first search result; that choice closes the search screen and fills the profile
        // field.
        fila(b.findViewById(R.id.recyclerview), 0).performClick();
        // Waits until the entry screen is shown again before the caller reads the chosen profile
        // from it.
        waitFor(v::isShown);
    }

    /** Goes on to the photo screen, takes one photo with the camera and saves the control. */
    /** The camera app writes a photo into the file it was handed and answers OK; the photo joins the guide's list. */
    private static void fotoTomada(PrincipalActivity main, Intent camara) throws Exception {
        File ultima = null;
        // Picks the newest file in the app's external Pictures folder, with later-listed files
        // winning ties through >=; the screen is expected to have created it before starting the
        // camera. An empty or missing folder leaves ultima or listFiles null and throws here.
        for (File f : app().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (ultima == null || f.lastModified() >= ultima.lastModified()) ultima = f;
        }
        // Overwrites that file with a 64 by 48 JPEG, standing in for what a camera writes to the
        // output file it was handed.
        try (FileOutputStream out = new FileOutputStream(ultima)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, since the photo travels by file and not in the
        // result.
        shadowOf(main).receiveResult(camara, Activity.RESULT_OK, null);
        // One photo is enough only because abrir cleared the shared list first.
        waitFor(() -> ListarMovimientosFragment.Companion.getFotos().size() == 1);
    }

    /**
     * Goes on to the photo screen, answers the camera with one photo and taps send; the caller
     * checks the outcome.
     */
    private static void fotoYGrabar(PrincipalActivity main, View v) throws Exception {
        v.findViewById(R.id.flFotoNoGalery).performClick();
        waitFor(() -> arriba(main, EnviarFotosGuiaFragment.class));
        View fotos = pantalla(main, EnviarFotosGuiaFragment.class);
        // Opening the photo screen starts the camera at once, so its intent is the next started
        // activity and must be the image-capture action.
        Intent camara = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        fotoTomada(main, camara);
        fotos.findViewById(R.id.btnEnviarFoto).performClick();
    }

    /**
     * Gives the newest save request; it throws IndexOutOfBoundsException if nothing has been saved
     * yet.
     */
    private static Map<String, String> ultimoControl() {
        List<Map<String, String>> controles = backend.saved("app/grabar_control_vigilancia");
        return controles.get(controles.size() - 1);
    }

    /** The scanner hands its result back as the scan activity does. */
    private static void escanear(PrincipalActivity main, View v, String codigo) {
        v.findViewById(R.id.btnBuscarGuiaEscan).performClick();
        // The scan screen's answer is simulated by returning the SCAN_RESULT extra to whatever
        // activity the button started.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", codigo));
    }

    @Test
    public void entryWithScannedGuideShowsItsDetailAndIsSavedWithPhoto() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View v = abrir(main, R.id.btnIngreso);
        assertEquals("CONTROL DE VIGILANCIA - INGRESO", texto(v, R.id.title));
        perfil(main, v, 0, BuscarProveedorFragment.class, "cordillera");
        assertEquals("77111222-3 - MONTAJES CORDILLERA LTDA", texto(v, R.id.etBuscarTipoUsuario));

        escanear(main, v, "GD01-000452");
        // Waits for an androidx AlertDialog that is showing, which holds the scanned guide's
        // materials.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog detalle = ShadowDialog.getLatestDialog();
        ListView materiales = buscarLista(detalle.getWindow().getDecorView());
        assertEquals("MEDIDOR MONOFASICO", ((Movimientos) materiales.getAdapter().getItem(0)).getMate_nombre());
        assertEquals("4", ((Movimientos) materiales.getAdapter().getItem(0)).getMate_cantidad());
        detalle.dismiss();
        // After the detail is dismissed, the scanned number stays in the guide field.
        assertEquals("GD01-000452", texto(v, R.id.txtBuscadorGuia));

        ((EditText) v.findViewById(R.id.etComentario)).setText("INGRESO CON SELLOS INTACTOS");
        // Counting before and after proves this test added exactly one save, whatever earlier
        // tests left recorded.
        int antes = backend.saved("app/grabar_control_vigilancia").size();
        fotoYGrabar(main, v);
        waitFor(() -> arriba(main, ControlVigilanciaFragment.class));
        assertEquals(antes + 1, backend.saved("app/grabar_control_vigilancia").size());
        Map<String, String> control = ultimoControl();
        assertEquals("MV000452", control.get("guias"));
        assertEquals("I", control.get("txtTipoRegistro"));
        assertEquals("SCON", control.get("txtTipoPerfil"));
        assertEquals("77111222-3", control.get("txtCodigoPerfil"));
        assertEquals("INGRESO CON SELLOS INTACTOS", control.get("txtComentario"));
        assertTrue(control.get("fotos").contains("fotos"));
    }

    @Test
    public void exitWithGuidesSearchedByCarrierAndDateIsSaved() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View v = abrir(main, R.id.btnSalida);
        assertEquals("CONTROL DE VIGILANCIA - SALIDA", texto(v, R.id.title));
        v.findViewById(R.id.btnBuscarGuia).performClick();
        // Searching guides before a person is chosen only shows a toast and opens nothing.
        assertEquals("Seleccione un personal", ShadowToast.getTextOfLatestToast());
        perfil(main, v, 2, BuscarPersonalFragment.class, "castro");

        v.findViewById(R.id.btnBuscarGuia).performClick();
        waitFor(() -> arriba(main, BuscarMovimientosFragment.class));
        View b = pantalla(main, BuscarMovimientosFragment.class);
        cargado();
        elegirFecha(b.findViewById(R.id.etBuscaFecha), LocalDate.of(2024, 5, 13));
        cargado();
        // Row 1 is tapped first, then row 0, yet the saved list reads MV000451,MV000453, so the
        // saved order does not follow the taps.
        View transformador = fila(b.findViewById(R.id.recyclerview), 1);
        assertEquals("GD01-000453", texto(transformador, R.id.tvNroComprobante));
        transformador.findViewById(R.id.teSelecGuia).performClick();
        fila(b.findViewById(R.id.recyclerview), 0).findViewById(R.id.teSelecGuia).performClick();
        b.findViewById(R.id.btnEnviarGuias).performClick();
        waitFor(v::isShown);
        // The chosen guides come back into the exit screen's own list.
        assertEquals("GD01-000453", texto(fila(v.findViewById(R.id.recyclerView), 1), R.id.tvNroComprobante));

        fotoYGrabar(main, v);
        waitFor(() -> arriba(main, ControlVigilanciaFragment.class));
        Map<String, String> control = ultimoControl();
        assertEquals("MV000451,MV000453", control.get("guias"));
        assertEquals("S", control.get("txtTipoRegistro"));
        assertEquals("PERS", control.get("txtTipoPerfil"));
        assertEquals("T0006", control.get("txtCodigoPerfil"));
    }

    @Test
    public void entryNeedsItsDataUnknownScanFindsNothingAndUnknownTypedGuideIsRefused() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View v = abrir(main, R.id.btnIngreso);
        // Going to photos with no profile and no guide is refused with a toast.
        v.findViewById(R.id.flFotoNoGalery).performClick();
        assertEquals("Todos los datos son requeridos", ShadowToast.getTextOfLatestToast());
        // A scan that matches no guide shows the Oops! alert.
        escanear(main, v, "GD09-000001");
        assertEquals("No se encontraron similitudes", alerta("Oops!").getContentText());

        // A supplier (PROVEEDOR) is found among the company's suppliers.
        perfil(main, v, 1, BuscarProveedorFragment.class, "pacifico");
        assertEquals("96555666-7 - DISTRIBUIDORA ELECTRICA PACIFICO SA", texto(v, R.id.etBuscarTipoUsuario));
        ((EditText) v.findViewById(R.id.txtBuscadorGuia)).setText("GD09-000001");
        int antes = backend.saved("app/grabar_control_vigilancia").size();
        fotoYGrabar(main, v);
        // The failure is seen by the text Error al enviar anywhere in the window; the save count
        // stays the same and the photo screen stays on top.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Error al enviar"));
        assertEquals(antes, backend.saved("app/grabar_control_vigilancia").size());
        assertTrue(arriba(main, EnviarFotosGuiaFragment.class));
    }

    @Test
    public void photoTakenIsKeptWhenTheSaveFailsSoItCanBeSentAgain() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View v = abrir(main, R.id.btnIngreso);
        perfil(main, v, 1, BuscarProveedorFragment.class, "pacifico");
        ((EditText) v.findViewById(R.id.txtBuscadorGuia)).setText("GD09-000001");
        fotoYGrabar(main, v);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Error al enviar"));
        // Both the shared list and the photo screen's list still hold the photo, so send can be
        // tapped again without a new photo.
        assertEquals(1, ListarMovimientosFragment.Companion.getFotos().size());
        assertEquals(1, ((RecyclerView) pantalla(main, EnviarFotosGuiaFragment.class).findViewById(R.id.rvListaFotos)).getAdapter().getItemCount());
    }

    @Test
    public void cameraGrantedOnThePhotoScreenOpensItAndThePhotoIsSaved() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // Only location is granted here, so the photo screen has to ask for camera and storage
        // itself.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ListarMovimientosFragment.Companion.getFotos().clear();
        openMenu(main, "ControlVigilanciaFragment");
        pantalla(main, ControlVigilanciaFragment.class).findViewById(R.id.btnIngreso).performClick();
        waitFor(() -> arriba(main, ListarMovimientosFragment.class));
        cargado();
        View v = pantalla(main, ListarMovimientosFragment.class);
        perfil(main, v, 0, BuscarProveedorFragment.class, "cordillera");
        escanear(main, v, "GD01-000452");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        v.findViewById(R.id.flFotoNoGalery).performClick();
        waitFor(() -> arriba(main, EnviarFotosGuiaFragment.class));
        View fotos = pantalla(main, EnviarFotosGuiaFragment.class);
        ShadowActivity.PermissionsRequest pedido = shadowOf(main).getLastRequestedPermission();
        // The request asks for storage first, then camera, in one call.
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), List.of(pedido.requestedPermissions));
        // Consumes the permission screen so that the next started activity read below is the
        // camera.
        shadowOf(main).getNextStartedActivity(); // the system's permission screen
        // The user allows both: the answer reaches the screen under the code it asked with.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.getSupportFragmentManager().getFragments().stream().filter(EnviarFotosGuiaFragment.class::isInstance).findFirst().get()
                .onRequestPermissionsResult(100, pedido.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> true);
        // Granted, the screen goes on as when the permissions were there: the camera opens.
        Intent camara = shadowOf(main).getNextStartedActivity();
        // A missing camera intent fails as an assertion rather than as a NullPointerException.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara == null ? null : camara.getAction());
        fotoTomada(main, camara);
        int antes = backend.saved("app/grabar_control_vigilancia").size();
        fotos.findViewById(R.id.btnEnviarFoto).performClick();
        waitFor(() -> arriba(main, ControlVigilanciaFragment.class));
        assertEquals(antes + 1, backend.saved("app/grabar_control_vigilancia").size());
        assertEquals("MV000452", ultimoControl().get("guias"));
    }

    /**
     * Depth-first search of the view tree that returns the first ListView met, or null when there
     * is none.
     */
    private static ListView buscarLista(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = buscarLista(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
