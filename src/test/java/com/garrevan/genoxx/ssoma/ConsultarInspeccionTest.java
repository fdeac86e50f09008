/*
 * Queries inspections by date range and optional type, then opens the report of one result.
 * consulta waits for the screen, picks both dates, picks a type only when one is given, searches
 * and waits again, then returns the root view. One test checks which inspection numbers the
 * filtered list shows and downloads the report a row opens. The other checks the alert shown for a
 * range with no inspections.
 */
package com.garrevan.genoxx.ssoma;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.ConsultarInspeccion.ConsultarInspeccionFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static com.garrevan.genoxx.ssoma.Pantalla.cargado;
import static com.garrevan.genoxx.ssoma.Pantalla.elegirFecha;
import static com.garrevan.genoxx.ssoma.Pantalla.fila;
import static com.garrevan.genoxx.ssoma.Pantalla.filas;
import static com.garrevan.genoxx.ssoma.Pantalla.pantalla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConsultarInspeccionTest extends AppTest {

    private static View consulta(PrincipalActivity main, LocalDate desde, LocalDate hasta, String tipo) {
        View raiz = pantalla(main, ConsultarInspeccionFragment.class).requireView();
        // The two cargado calls bracket the inputs: one before the dates are picked, one after the
        // search click and before the view is returned.
        cargado();
        elegirFecha(raiz.findViewById(R.id.etFechaInicio), desde);
        elegirFecha(raiz.findViewById(R.id.etFechaFinal), hasta);
        if (tipo != null) Pantalla.elegir(raiz.findViewById(R.id.etTipo), tipo);
        raiz.findViewById(R.id.btnBuscar).performClick();
        cargado();
        return raiz;
    }

    @Test
    public void consultaPorFechasYTipoYAbreElInforme() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ConsultarInspeccionFragment");
        View raiz = consulta(main, LocalDate.of(2025, 3, 1), LocalDate.of(2025, 3, 31), "PREVENCION");
        RecyclerView lista = raiz.findViewById(R.id.recyclerView);
        // Finding row 1003 first makes sure the results are on screen before filas collects their
        // text; 1002 must not appear under this date and type filter.
        fila(lista, "1003");
        String vistas = filas(lista);
        assertTrue(vistas, vistas.contains("1001") && vistas.contains("OBRAS NORTE"));
        assertFalse(vistas, vistas.contains("1002"));

        while (shadowOf(main).getNextStartedActivity() != null) { } // the location permission request of the main screen's start
        fila(lista, "1001").performClick();
        // peekNextStartedActivity waits without consuming, so the following getNextStartedActivity
        // takes that same intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent informe = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, informe.getAction());
        // The report address ends with the inspection type and number path, so the row opened the
        // right inspection.
        assertTrue(informe.getData().toString().endsWith("/ssoma/reporte_inspeccion/001/1001"));
        // The page is decoded as UTF-8 because it carries accented and inverted-question
        // characters.
        String pagina = new String(descargar(informe.getData().toString()), StandardCharsets.UTF_8);
        assertTrue(pagina, pagina.contains("N° 1001") && pagina.contains("OBRAS NORTE") && pagina.contains("¿USA GUANTES DIELECTRICOS?: NO"));
    }

    @Test
    public void sinInspeccionesEnLasFechasLoAvisa() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ConsultarInspeccionFragment");
        consulta(main, LocalDate.of(2024, 1, 1), LocalDate.of(2024, 1, 31), null);
        Pantalla.alerta("No se encontraron consultas");
    }
}
