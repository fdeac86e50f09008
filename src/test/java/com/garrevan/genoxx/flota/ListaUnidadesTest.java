/*
 * Drives the unit list screen end to end: log in, open it from the menu, type a search, tap the
 * search button, read the first row, then tap it and read the detail screen it opens. The
 * PasosFlota helpers fragmento and fila wait for the screen and for the rows before anything is
 * read, so each assertion sees loaded results rather than an empty list.
 */
package com.garrevan.genoxx.flota;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.ConsultaUnidades.DetalleUnidadesFragment;
import com.garrevan.genoxx.Fragments.ConsultaUnidades.ListaUnidadesFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ListaUnidadesTest extends AppTest {

    @Test
    public void unitFoundByPlateOpensItsDetailWithVehicleAndDriver() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListaUnidadesFragment");
        View unidades = fragmento(main, ListaUnidadesFragment.class).requireView();

        // The lowercase, partial text "ddhh" must still find exactly one unit, plate DDHH78, so
        // the search is expected to match part of the plate regardless of case.
        escribir(unidades, R.id.etBuscar, "ddhh");
        unidades.findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = unidades.findViewById(R.id.recyclerView);
        // fila keeps measuring and laying out the list until a first row exists; only after that
        // wait is the adapter count of 1 meaningful, since read earlier it could still be zero.
        View unidad = fila(lista, 0);
        assertEquals(1, lista.getAdapter().getItemCount());
        assertEquals("DDHH78", texto(unidad, R.id.tvNroPlaca));
        assertEquals("LUIS CASTRO FUENTES", texto(unidad, R.id.tvConductor));
        assertEquals("ENTREGA A PERSONAL", texto(unidad, R.id.tvEstado));

        unidad.performClick();
        waitFor(() -> true);
        // fragmento waits until a DetalleUnidadesFragment is among the activity's fragments and
        // returns the last one found.
        View detalle = fragmento(main, DetalleUnidadesFragment.class).requireView();
        // The list is hidden, not removed, so fragmento can still find it under the detail.
        assertTrue(fragmento(main, ListaUnidadesFragment.class).isHidden());
        assertEquals("DDHH78", texto(detalle, R.id.etNroPlaca));
        assertEquals("FORD", texto(detalle, R.id.etMarca));
        assertEquals("FORD RANGER 2022", texto(detalle, R.id.etModelo));
        assertEquals("03 - MAR", texto(detalle, R.id.etMes));
        assertEquals("ACTIVO", texto(detalle, R.id.etEstado));
        assertEquals("LUIS CASTRO FUENTES", texto(detalle, R.id.etNomConductor));
        assertEquals("16666666-6", texto(detalle, R.id.etRut));
        assertEquals("OBRAS NORTE", texto(detalle, R.id.etProyecto));
        assertEquals("31/10/2029", texto(detalle, R.id.etFechaVenRT));
        assertEquals("20/08/2029", texto(detalle, R.id.etFechaLicencia));
        assertEquals("SI", texto(detalle, R.id.etBrandingMovistar));
    }

    @Test
    public void searchWithoutMatchesShowsNoResultsAndARetiredUnitShowsDeBaja() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListaUnidadesFragment");
        View unidades = fragmento(main, ListaUnidadesFragment.class).requireView();

        escribir(unidades, R.id.etBuscar, "zz");
        unidades.findViewById(R.id.btnBuscar).performClick();
        // Waiting on the no-results panel first keeps the GONE check from running before the
        // search has finished; the list is expected to be GONE, not just empty.
        waitFor(() -> unidades.findViewById(R.id.llNoHayResultados).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unidades.findViewById(R.id.recyclerView).getVisibility());

        escribir(unidades, R.id.etBuscar, "ffkk");
        unidades.findViewById(R.id.btnBuscar).performClick();
        View unidad = fila(unidades.findViewById(R.id.recyclerView), 0);
        // For a retired unit the row shows the movement text ending in (BAJA), while the detail
        // shows the plain state DE BAJA and leaves the delivery date and driver empty.
        assertEquals("DEVOLUCION A PROVEEDOR (BAJA)", texto(unidad, R.id.tvEstado));
        unidad.performClick();
        waitFor(() -> true);
        View detalle = fragmento(main, DetalleUnidadesFragment.class).requireView();
        assertEquals("DE BAJA", texto(detalle, R.id.etEstado));
        assertEquals("", texto(detalle, R.id.etFechaEntrega));
        assertEquals("", texto(detalle, R.id.etNomConductor));
    }
}
