/*
 * Drives the materials-to-return screen: its serials tab must list four pending rows and narrow
 * them with a search, and its summary tab must group the meter's serials into one material row
 * whose click opens a dialog that counts them. Both tabs are child fragments of the screen, looked
 * up after dibujar.
 */
package com.garrevan.genoxx.stock;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleMateriales.DetalleSeriesDialogFragment;
import com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleMateriales.ResumenMaterialFragment;
import com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleSeries.DetalleSeriesFragment;
import com.garrevan.genoxx.Fragments.materialesPorDevolver.MaterialesPorDevolverFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;

import static com.garrevan.genoxx.pedidos.Pantalla.dibujar;
import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static com.garrevan.genoxx.pedidos.Pantalla.fila;
import static com.garrevan.genoxx.pedidos.Pantalla.fragmento;
import static com.garrevan.genoxx.pedidos.Pantalla.indice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MaterialesPorDevolverTest extends AppTest {

    @Test
    public void pendingSerialsAndMaterialSummaryWithItsSerials() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "MaterialesPorDevolverFragment");
        MaterialesPorDevolverFragment devolver = esperar(main, MaterialesPorDevolverFragment.class);
        dibujar(main);
        // Taken from the field minus returned, per serial: MED-R-003 was returned, the cable needs no return.
        DetalleSeriesFragment series = fragmento(devolver.getChildFragmentManager(), DetalleSeriesFragment.class);
        RecyclerView lista = series.getView().findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter().getItemCount() == 4);
        assertTrue(texts(fila(lista, 0)).containsAll(List.of("MED-R-001", "OT-5501", "OBRAS NORTE", "1")));
        assertTrue(texts(fila(lista, 3)).containsAll(List.of("FUSIBLE 10 A", "4")));
        ((EditText) series.getView().findViewById(R.id.etBuscar)).setText("med-r");
        // Lowercase text matches the uppercase serials, and the count is checked with no wait, so
        // the filter must apply as the text changes.
        assertEquals(2, lista.getAdapter().getItemCount());

        ((TabLayout) devolver.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        dibujar(main);
        ResumenMaterialFragment resumen = fragmento(devolver.getChildFragmentManager(), ResumenMaterialFragment.class);
        RecyclerView materiales = resumen.getView().findViewById(R.id.recyclerView);
        waitFor(() -> materiales.getAdapter().getItemCount() == 3);
        // The meter's row is found by its text, so the check does not depend on the order of the
        // three materials.
        int medidor = indice(materiales, "MEDIDOR MONOFASICO");
        // Cantidad: 2 matches the dialog's TOTAL SERIES: 2 checked below; both count the meter's
        // pending serials.
        assertTrue(texts(fila(materiales, medidor)).contains("Cantidad: 2"));
        fila(materiales, medidor).performClick();
        // The dialog is looked up in the screen's child fragment manager right after the click,
        // with no wait.
        DetalleSeriesDialogFragment dialogo = fragmento(devolver.getChildFragmentManager(), DetalleSeriesDialogFragment.class);
        assertTrue(texts(dialogo.getView()).contains("TOTAL SERIES: 2"));
    }
}
