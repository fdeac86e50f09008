package com.garrevan.genoxx.obras;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MapsActivityTest extends AppTest {

    @Test
    public void worksMapShowsAMarkerForEachLocatedWork() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        main.findViewById(R.id.btnSincronizarTrabajos).performClick();
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        main.findViewById(R.id.flGps).performClick();
        MapsActivity mapa = next(main, MapsActivity.class);
        waitFor(() -> texts(mapa.findViewById(R.id.map)).size() > 0);
        // The pending works with coordinates: OT-1003 has none.
        List<String> marcadores = texts(mapa.findViewById(R.id.map));
        assertTrue(marcadores.contains("OT-1002 (-33.401, -70.6421)"));
        assertFalse(marcadores.toString().contains("OT-1003"));
    }

    @Test
    public void civilWorksMapShowsTheAssignedWorks() throws Exception {
        PrincipalActivity main = Terreno.abrir("TrabajosCivilesFragment");
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        main.findViewById(R.id.flGps).performClick();
        MapsActivity mapa = next(main, MapsActivity.class);
        waitFor(() -> texts(mapa.findViewById(R.id.map)).size() > 0);
        List<String> marcadores = texts(mapa.findViewById(R.id.map));
        assertTrue(marcadores.toString(), marcadores.contains("Trabajo : TC0002 (-33.4098, -70.6612)"));
        // Another technician's work is not in the list, so not on the map.
        assertFalse(marcadores.toString().contains("TC0003"));
    }
}
