/*
 * Exercises the commercial work screens under a simulated GPS fix. Each test syncs a book of
 * supplies, then walks from the book list to a supply list to one supply's detail. It then saves
 * or checks a reading and reads what the fake backend received and what local storage holds. Every
 * test first calls conLibroSincronizado, which grants location, feeds the fix, logs in and syncs;
 * primerSuministro repeats the navigation the tests share. Fragment changes commit later, so each
 * step waits for the next fragment by tag, id or class before touching its views.
 */
package com.garrevan.genoxx.comercial;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.Fragments.RegistroTrabajos.DetalleSuministroFragment;
import com.garrevan.genoxx.Fragments.RegistroTrabajos.ListaDeSuministrosFragment;
import com.garrevan.genoxx.Fragments.RegistroTrabajos.RegistroTrabajosComercialFragment;
import com.garrevan.genoxx.Fragments.RegistroTrabajos.TipoRegistroComercialFragment;
import com.garrevan.genoxx.Fragments.SincronizarComercial.SincronizarComercialFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Comercial;
import com.orm.SugarRecord;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static com.garrevan.genoxx.flota.PasosFlota.alerta;
import static com.garrevan.genoxx.flota.PasosFlota.elegir;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistroTrabajosComercialTest extends AppTest {

    /** Location allowed, GPS on with a fix; login, then the readings book synced from its menu entry. */
    private static PrincipalActivity conLibroSincronizado(String sincronizar) throws Exception {
        // Permission, an enabled GPS provider and the fix are set up before login. The fix
        // -33.4567, -70.6482 is the value that later appears as coordx and as the route's origin.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.4567);
        fix.setLongitude(-70.6482);
        shadowOf(lm).simulateLocation(fix);
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, sincronizar);
        // The sync button of the given menu entry fills the local book. Dismissing the success
        // alert leaves the screen free for the next menu step.
        fragmento(main, SincronizarComercialFragment.class).requireView().findViewById(R.id.btnSincronizar).performClick();
        alerta("Exito!").dismiss();
        return main;
    }

    /** Notes the thread of each text the count is given (a view written off the main thread ends the app on a device). */
    private static TextWatcher escritor(List<Thread> hilos) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this callback records anything: each change to the watched text adds the
                // calling thread. A single write from a background thread would therefore add a
                // second distinct thread.
                hilos.add(Thread.currentThread());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Test
    public void readingOfASupplyInItsBookIsSavedWithThePositionAndLeavesTheList() throws Exception {
        PrincipalActivity main = conLibroSincronizado("SincronizarComercialFragment");
        openMenu(main, "RegistroTrabajosComercialFragment");
        RecyclerView libros = fragmento(main, RegistroTrabajosComercialFragment.class).requireView().findViewById(R.id.recyclerView);
        // The synced book list has two rows, checked by position through their tvResultado text.
        assertEquals("10 - 3 (2)", texto(fila(libros, 0), R.id.tvResultado));
        assertEquals("11 - 1 (1)", texto(fila(libros, 1), R.id.tvResultado));

        fila(libros, 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ListaDeSuministrosFragment") != null);
        RecyclerView suministros = fragmento(main, ListaDeSuministrosFragment.class).requireView().findViewById(R.id.recyclerView);
        assertEquals("1002003", texto(fila(suministros, 0), R.id.tvSuministro));
        assertEquals("SOTO DIAZ LUIS", texto(fila(suministros, 1), R.id.tvCliente));
        fila(suministros, 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DetallesSuministrosFragment") != null);
        View detalle = fragmento(main, DetalleSuministroFragment.class).requireView();
        assertEquals("ROJAS PEREZ ANA", texto(detalle, R.id.tvCliente));

        elegir(detalle.findViewById(R.id.spAccion), "LECTURA TOMADA");
        elegir(detalle.findViewById(R.id.spDificultad), "SIN DIFICULTAD");
        escribir(detalle, R.id.txtLectura, "1700");
        detalle.findViewById(R.id.btnGrabar).performClick();
        // A reading of 1700 is refused with an alert, and nothing reaches the save endpoint.
        assertEquals("Lectura ingresada es incorrecta.", alerta("Alerta!!").getContentText());
        alerta("Alerta!!").dismiss();
        assertTrue(backend.saved("app/save_suministro_comercial").isEmpty());

        escribir(detalle, R.id.txtLectura, "1350");
        View lista = fragmento(main, ListaDeSuministrosFragment.class).requireView();
        // The list is copy-on-write because the watcher may add threads from any thread while the
        // test later streams it.
        List<Thread> escritores = new CopyOnWriteArrayList<>();
        ((TextView) lista.findViewById(R.id.lblCantidad)).addTextChangedListener(escritor(escritores));
        detalle.findViewById(R.id.btnGrabar).performClick();
        assertEquals("Se grabó el suministro correctamente.", alerta("Exito").getContentText());
        List<Map<String, String>> guardados = backend.saved("app/save_suministro_comercial");
        assertEquals(1, guardados.size());
        // The posted form names the supply by cont_correlativo 501 and sends codes AC01 and DF01
        // for the chosen labels. coordx holds the latitude of the simulated fix.
        assertEquals("501", guardados.get(0).get("cont_correlativo"));
        assertEquals("1350", guardados.get(0).get("txtLectura"));
        assertEquals("AC01", guardados.get(0).get("cboAccion"));
        assertEquals("DF01", guardados.get(0).get("cboDificultad"));
        assertEquals("-33.4567", guardados.get(0).get("coordx"));
        // Locally, record 501 is flagged completed, which is why it leaves the list: the first row
        // becomes 1002004 and the count falls to 1.
        assertTrue(SugarRecord.find(Comercial.class, "contcorrelativo = ?", "501").get(0).getCompletado());
        waitFor(() -> fragmento(main, ListaDeSuministrosFragment.class).isVisible());
        assertEquals("1002004", texto(fila(suministros, 0), R.id.tvSuministro));
        waitFor(() -> "Total de registros : 1".equals(texto(lista, R.id.lblCantidad)));

        // The book's last supply saved, the app goes back to the book list, made anew: its count is noted from its start.
        ((ViewGroup) main.findViewById(R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Each child added to the content container that holds lblCantidad gets the same
                // watcher. Children without that view return null and are skipped.
                TextView cantidad = child.findViewById(R.id.lblCantidad);
                if (cantidad != null) cantidad.addTextChangedListener(escritor(escritores));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        fila(suministros, 0).performClick();
        View ultimo = fragmento(main, DetalleSuministroFragment.class).requireView();
        elegir(ultimo.findViewById(R.id.spAccion), "LECTURA TOMADA");
        elegir(ultimo.findViewById(R.id.spDificultad), "SIN DIFICULTAD");
        escribir(ultimo, R.id.txtLectura, "400");
        // Saving the book's remaining supply, with reading 400, finishes the book.
        ultimo.findViewById(R.id.btnGrabar).performClick();
        // The content does not return to the supply list but becomes the book list, so the wait
        // checks the fragment held in R.id.content.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RegistroTrabajosComercialFragment);
        View quedan = fragmento(main, RegistroTrabajosComercialFragment.class).requireView();
        waitFor(() -> "Total de registros : 1".equals(texto(quedan, R.id.lblCantidad)));
        // The finished first book is gone, and the only row left is the book that was second, 11 -
        // 1 (1).
        assertEquals("11 - 1 (1)", texto(fila(quedan.findViewById(R.id.recyclerView), 0), R.id.tvResultado));
        // Each count was written on the main thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), escritores.stream().distinct().collect(Collectors.toList()));
    }

    /** The first supply of the first book, opened on its detail screen. */
    private static View primerSuministro(PrincipalActivity main) throws Exception {
        // This is the navigation the tests below share: book list, first book, then first supply,
        // each awaited by fragment tag. The method returns the detail's root view.
        openMenu(main, "RegistroTrabajosComercialFragment");
        fila(fragmento(main, RegistroTrabajosComercialFragment.class).requireView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ListaDeSuministrosFragment") != null);
        fila(fragmento(main, ListaDeSuministrosFragment.class).requireView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DetallesSuministrosFragment") != null);
        return fragmento(main, DetalleSuministroFragment.class).requireView();
    }

    @Test
    public void theSupplyDetailShowsItsCustomerAgainAfterThePhoneIsTurned() throws Exception {
        PrincipalActivity main = conLibroSincronizado("SincronizarComercialFragment");
        primerSuministro(main);

        // girar recreates the activity, so the detail is looked up again on the new instance. The
        // wait lets the customer name be filled in after recreation.
        PrincipalActivity girada = girar(PrincipalActivity.class);
        View detalle = fragmento(girada, DetalleSuministroFragment.class).requireView();
        waitFor(() -> "ROJAS PEREZ ANA".equals(texto(detalle, R.id.tvCliente)));
    }

    @Test
    public void aReadingThatIsNotANumberIsRefusedWithAnAlert() throws Exception {
        PrincipalActivity main = conLibroSincronizado("SincronizarComercialFragment");
        View detalle = primerSuministro(main);

        elegir(detalle.findViewById(R.id.spAccion), "LECTURA TOMADA");
        elegir(detalle.findViewById(R.id.spDificultad), "SIN DIFICULTAD");
        // A lone dot is not a number. The save must raise the same alert as a wrong reading, and
        // the post count must stay at the value taken just before.
        escribir(detalle, R.id.txtLectura, ".");
        int antes = backend.saved("app/save_suministro_comercial").size();
        detalle.findViewById(R.id.btnGrabar).performClick();
        assertEquals("Lectura ingresada es incorrecta.", alerta("Alerta!!").getContentText());
        assertEquals(antes, backend.saved("app/save_suministro_comercial").size());
    }

    @Test
    public void cutOfAClientWhoHasPaidIsLockedOnTheClientPaidAction() throws Exception {
        // The menu entries ending in 1 add a type list before the book list.
        // SincronizarComercialTest shows the sync entry with that suffix titled as corte.
        PrincipalActivity main = conLibroSincronizado("SincronizarComercialFragment1");
        openMenu(main, "RegistroTrabajosComercialFragment1");
        RecyclerView tipos = fragmento(main, TipoRegistroComercialFragment.class).requireView().findViewById(R.id.recyclerView);
        fila(tipos, 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RegistroTrabajosComercialFragment);
        fila(fragmento(main, RegistroTrabajosComercialFragment.class).requireView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ListaDeSuministrosFragment") != null);
        fila(fragmento(main, ListaDeSuministrosFragment.class).requireView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DetallesSuministrosFragment") != null);

        // Opening this supply shows the payment alert at once, and the action field is preset to
        // CLIENTE PAGO and disabled.
        assertEquals("El cliente ha realizado el pago correspondiente.", alerta("Atención!!!").getContentText());
        AutoCompleteTextView accion = fragmento(main, DetalleSuministroFragment.class).requireView().findViewById(R.id.spAccion);
        assertEquals("CLIENTE PAGO", accion.getText().toString());
        assertFalse(accion.isEnabled());
    }

    @Test
    public void bookSuppliesOpenOnTheMapAndAsADrivingRouteFromThePosition() throws Exception {
        PrincipalActivity main = conLibroSincronizado("SincronizarComercialFragment");
        openMenu(main, "RegistroTrabajosComercialFragment");
        fila(fragmento(main, RegistroTrabajosComercialFragment.class).requireView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ListaDeSuministrosFragment") != null);
        View lista = fragmento(main, ListaDeSuministrosFragment.class).requireView();
        // Both supplies of the first book must be listed before the map is opened.
        waitFor(() -> ((RecyclerView) lista.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);

        lista.findViewById(R.id.flPuntosSuministros).performClick();
        MapsActivity mapa = next(main, MapsActivity.class);
        // The map shows one text per supply, giving its number and coordinates; the wait lets both
        // appear.
        waitFor(() -> texts(mapa.findViewById(R.id.map)).size() == 2);
        assertEquals(List.of("Suministro : 1002003 (-33.4567, -70.6482)", "Suministro : 1002004 (-33.4569, -70.6478)"), texts(mapa.findViewById(R.id.map)));

        // A maps app that opens web routes is installed: the route goes from the position through each supply.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // The route option depends on an installed activity that handles https VIEW intents.
        // Registering one with the package manager is what lets flPuntosRutasSuministros become
        // visible.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(maps, web);
        waitFor(() -> lista.findViewById(R.id.flPuntosRutasSuministros).getVisibility() == View.VISIBLE);
        assertEquals(List.of("Ver ruta"), texts((View) lista.findViewById(R.id.flPuntosRutasSuministros).getParent()));
        lista.findViewById(R.id.flPuntosRutasSuministros).performClick();
        MapsActivity ruta = next(main, MapsActivity.class);
        // The route opens as a VIEW intent started from the new map screen, read from that
        // activity's shadow.
        Intent abierto = shadowOf(ruta).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, abierto.getAction());
        // The expected URL is built only from the fix's pair and the two supplies' map
        // coordinates, in that order, and asks for travelmode=driving.
        assertEquals("https://www.google.com/maps/dir/-33.4567,-70.6482/-33.4567,-70.6482/-33.4569,-70.6478/-33.4569,-70.6478?travelmode=driving&entry=ttu",
                abierto.getDataString());
    }
}
