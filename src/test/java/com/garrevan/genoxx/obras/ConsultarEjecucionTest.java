/*
 * Tests the query of field executions: searching one day through the start and end date fields,
 * giving today's open record its end time, refusing an end before the start, and opening a
 * registered work's detail. Expected rows and request fields come from the test backend's data for
 * today and for 2024-03-12 and 2024-03-13.
 */
package com.garrevan.genoxx.obras;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConsultarEjecucionTest extends AppTest {

    /** Searches the executions of one day (the two date fields) and waits for the rows. */
    private static RecyclerView buscarDia(PrincipalActivity main, int anio, int mes, int dia, int filas) {
        // Waits out the screen's first load before typing dates, so that load cannot overwrite the
        // search result.
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        View cargando = main.findViewById(R.id.progresBar);
        waitFor(() -> cargando.getVisibility() == View.GONE);
        Terreno.fecha(main.findViewById(R.id.etFechaInicio), anio, mes, dia);
        Terreno.fecha(main.findViewById(R.id.etFechaFinal), anio, mes, dia);
        // The current adapter is kept because each search sets a new one; waiting for a different
        // adapter keeps the wait from ending on the previous list.
        RecyclerView.Adapter<?> anterior = lista.getAdapter();
        main.findViewById(R.id.btnBuscar).performClick();
        waitFor(() -> lista.getAdapter() != anterior && cargando.getVisibility() == View.GONE);
        // Fails at once when the day has a different number of rows than the caller expects.
        assertEquals(filas, lista.getAdapter().getItemCount());
        return lista;
    }

    @Test
    public void listsTheDayExecutionsCorrectsTodaysOpenEndTimeAndShowsAWork() throws Exception {
        PrincipalActivity main = Terreno.abrir("ConsultarEjecucionFragment");
        LocalDate hoy = LocalDate.now();
        // Today has a single record, an open EJECUCION EN TERRENO started at 07:30 with no end
        // yet.
        RecyclerView deHoy = buscarDia(main, hoy.getYear(), hoy.getMonthValue(), hoy.getDayOfMonth(), 1);
        View abierta = Terreno.fila(deHoy, 0);
        assertTrue(texts(abierta).contains("EJECUCION EN TERRENO"));
        assertTrue(((TextView) abierta.findViewById(R.id.tvHora)).getText().toString().startsWith("07:30"));

        // Today's open activity (no end time) gets its end time.
        View editar = abierta.findViewById(R.id.btnEditar);
        assertEquals(View.VISIBLE, editar.getVisibility());
        editar.performClick();
        // The picked 12:00 is sent as "12.00" with a dot, while the row shows "07:30 - 12:00".
        Terreno.hora(12, 0);
        Terreno.esperarAviso("Actualizado correctamente");
        List<Map<String, String>> cambios = backend.saved("app/update_actividad_tecnico");
        // AT03 is the code sent for EJECUCION EN TERRENO, the same code the activity-sending
        // screen sends for it.
        assertEquals("AT03", cambios.get(cambios.size() - 1).get("txtActividad"));
        assertEquals("12.00", cambios.get(cambios.size() - 1).get("txtHoraFin"));
        assertTrue(texts(Terreno.fila(deHoy, 0)).contains("07:30 - 12:00"));

        // An earlier day still shows its own open record of that activity untouched.
        RecyclerView lista = buscarDia(main, 2024, 3, 12, 3);
        assertTrue(texts(Terreno.fila(lista, 0)).containsAll(List.of("OT-0998", "SAP-54998", "12/03/2024", "11:20", "CIERRE DE OBRA")));
        assertTrue(texts(Terreno.fila(lista, 1)).containsAll(List.of("TRASLADO A OBRA", "08:15 - 09:00")));
        assertTrue(texts(Terreno.fila(lista, 2)).contains("EJECUCION EN TERRENO"));
        assertEquals(View.VISIBLE, Terreno.fila(lista, 2).findViewById(R.id.btnEditar).getVisibility());

        // A registered work opens its detail.
        Terreno.fila(lista, 0).performClick();
        // Tapping a work row replaces the content with its detail; the wait ends when the order
        // number field exists.
        waitFor(() -> main.findViewById(R.id.etNroOrden) != null);
        assertTrue(texts(main.findViewById(R.id.etNroOrden)).contains("OT-0998"));
        assertTrue(texts(main.findViewById(R.id.etComentario)).contains("Obra entregada con acta firmada por el inspector"));

        // The search again, later: the server keeps today's corrected end.
        main.onBackPressed();
        // Back returns to the search form; the button must be shown, not only present, before
        // searching again.
        waitFor(() -> main.findViewById(R.id.btnBuscar) != null && main.findViewById(R.id.btnBuscar).isShown());
        RecyclerView otra = buscarDia(main, hoy.getYear(), hoy.getMonthValue(), hoy.getDayOfMonth(), 1);
        // Once today's record has an end time, its edit button is hidden, so the correction was
        // kept by the server.
        assertEquals(View.GONE, Terreno.fila(otra, 0).findViewById(R.id.btnEditar).getVisibility());
    }

    @Test
    public void anEndTimeBeforeTheStartIsRefused() throws Exception {
        PrincipalActivity main = Terreno.abrir("ConsultarEjecucionFragment");
        // 2024-03-13 holds one open record whose start is later than 13:30, so the picked end must
        // be refused without any update request.
        RecyclerView lista = buscarDia(main, 2024, 3, 13, 1);
        int antes = backend.saved("app/update_actividad_tecnico").size();
        Terreno.fila(lista, 0).findViewById(R.id.btnEditar).performClick();
        Terreno.hora(13, 30);
        Terreno.esperarAviso("La hora seleccionada es menor a la hora de inicio");
        assertEquals(antes, backend.saved("app/update_actividad_tecnico").size());
    }
}
