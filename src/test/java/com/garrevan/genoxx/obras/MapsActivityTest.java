/*
 * Robolectric tests of the map screen, reached from three work lists. Each test logs in through
 * Terreno.abrir and waits for a list's adapter. It then taps the GPS control or a row's location
 * button, takes the MapsActivity that main started, and reads the strings of its map view as the
 * markers. Markers are compared as exact strings of a code plus coordinates. The asserts show
 * coordinates printed as Java doubles on the map, so -33.5110 shows as -33.511. The last test also
 * registers a resolver for a Waze intent, so the chooser dialog can hand the position to that app
 * before the in-app map is tried.
 */
package com.garrevan.genoxx.obras;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapsActivityTest extends AppTest {

    @Test
    public void worksMapShowsAMarkerForEachLocatedWork() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        // The works list is synced before the map is opened, so the list holds works before its
        // adapter is awaited.
        main.findViewById(R.id.btnSincronizarTrabajos).performClick();
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        // The GPS control is tapped only after the adapter exists; tapping earlier would open the
        // map before the list has loaded.
        waitFor(() -> lista.getAdapter() != null);
        main.findViewById(R.id.flGps).performClick();
        // next returns the MapsActivity that main started, so the assertions read the map opened
        // by that tap.
        MapsActivity mapa = next(main, MapsActivity.class);
        // Markers arrive after the activity starts, so the test waits for at least one string
        // before reading them.
        waitFor(() -> texts(mapa.findViewById(R.id.map)).size() > 0);
        // The pending works with coordinates: OT-1003 has none.
        List<String> marcadores = texts(mapa.findViewById(R.id.map));
        // Expected format: code, a space, then latitude and longitude in parentheses separated by
        // ", ".
        assertTrue(marcadores.contains("OT-1002 (-33.401, -70.6421)"));
        // Matching on the joined list rejects any marker naming OT-1003, whatever coordinates it
        // carries.
        assertFalse(marcadores.toString().contains("OT-1003"));
    }

    @Test
    public void civilWorksMapShowsTheAssignedWorks() throws Exception {
        // Unlike the works list, no sync is tapped here: the list is only awaited.
        PrincipalActivity main = Terreno.abrir("TrabajosCivilesFragment");
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        main.findViewById(R.id.flGps).performClick();
        MapsActivity mapa = next(main, MapsActivity.class);
        waitFor(() -> texts(mapa.findViewById(R.id.map)).size() > 0);
        List<String> marcadores = texts(mapa.findViewById(R.id.map));
        // The whole marker list is the failure message, so a format mismatch shows what the map
        // printed.
        assertTrue(marcadores.toString(), marcadores.contains("Trabajo : TC0002 (-33.4098, -70.6612)"));
        // Another technician's work is not in the list, so not on the map.
        assertFalse(marcadores.toString().contains("TC0003"));
    }

    /** The map choice offered for a row's location: picks the app with that name. */
    private static void elegirMapa(View ubicacion, String app) {
        ubicacion.performClick();
        // The dialog must be the latest one, an AlertDialog and showing; otherwise an older dialog
        // could be searched for the option.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView opciones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Options match only by equals on the adapter item, so the label must be exact, e.g.
        // "Google Maps".
        for (int i = 0; i < opciones.getAdapter().getCount(); i++) {
            if (opciones.getAdapter().getItem(i).equals(app)) {
                // The click passes a null view and uses the position as the id; only the position
                // selects the app.
                opciones.performItemClick(null, i, i);
                waitFor(() -> true);
                return;
            }
        }
        // If no option has that label, the test fails here instead of silently opening nothing.
        throw new AssertionError("no map app " + app);
    }

    @Test
    public void orderLocationOpensInTheChosenMapApp() throws Exception {
        PrincipalActivity main = Terreno.abrir("ListObrasFragment1");
        ((EditText) main.findViewById(R.id.txtBuscar)).setText("OT-1001");
        main.findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        // A non-null adapter alone is not enough: the search result may still be empty, and row 0
        // would not exist.
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > 0);
        // Terreno.fila measures and lays out the list first, because an unlaid list has no view
        // holder for position 0.
        View ubicacion = Terreno.fila(lista, 0).findViewById(R.id.btnLocation);

        // Waze, installed on the device, gets the order's position.
        Intent waze = new Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?q=-33.5110,-70.7580")).setPackage("com.waze");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.waze";
        app.activityInfo.name = "com.waze.FreeMapAppActivity";
        // With this resolve info, the shadow package manager answers queries for exactly this
        // intent with the Waze package and activity.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(waze, app);
        elegirMapa(ubicacion, "Waze");
        // The chosen app is not launched here; the intent main started is read back and checked
        // for package and data.
        Intent abierto = shadowOf(main).getNextStartedActivity();
        assertEquals("com.waze", abierto.getPackage());
        assertEquals("https://waze.com/ul?q=-33.5110,-70.7580", abierto.getDataString());

        // Google Maps: the app's own map with the order's marker.
        elegirMapa(ubicacion, "Google Maps");
        // Choosing Google Maps starts the app's own MapsActivity instead of an external intent.
        MapsActivity mapa = next(main, MapsActivity.class);
        waitFor(() -> texts(mapa.findViewById(R.id.map)).size() > 0);
        // Exactly one marker is expected, carrying the order code and its coordinates.
        assertEquals(List.of("Orden : REG-1001 (-33.511, -70.758)"), texts(mapa.findViewById(R.id.map)));
    }
}
