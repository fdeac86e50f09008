/*
 * Drives the stock report screen: once its pager has an adapter, the first page must list five
 * stock rows, the first being the cable with quantity 120, and a search query must narrow them to
 * the fuse. Selecting the second tab must show three serial rows on the second page, the first
 * labelled with Serie.
 */
package com.garrevan.genoxx.stock;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.ReporteStocks.Page1Fragment;
import com.garrevan.genoxx.Fragments.ReporteStocks.Page2Fragment;
import com.garrevan.genoxx.Fragments.ReporteStocks.ReporteStockFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;

import static com.garrevan.genoxx.pedidos.Pantalla.dibujar;
import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static com.garrevan.genoxx.pedidos.Pantalla.fila;
import static com.garrevan.genoxx.pedidos.Pantalla.fragmento;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReporteStockTest extends AppTest {

    @Test
    public void workersStockIsSearchableAndItsSerialsAreOnTheSecondTab() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ReporteStockFragment");
        ReporteStockFragment reporte = esperar(main, ReporteStockFragment.class);
        ViewPager2 pager = reporte.getView().findViewById(R.id.viewPager2);
        // The counts below are asserted without waiting, so the list data must be loaded by the
        // time the pager has its adapter.
        waitFor(() -> pager.getAdapter() != null);
        dibujar(main);
        Page1Fragment stock = fragmento(reporte.getChildFragmentManager(), Page1Fragment.class);
        RecyclerView lista = stock.getView().findViewById(R.id.recyclerView);
        assertEquals(5, lista.getAdapter().getItemCount());
        assertTrue(texts(fila(lista, 0)).containsAll(List.of("M0001", "CABLE COBRE 2X10 MM", "120")));

        ((SearchView) stock.getView().findViewById(R.id.etBuscar)).setQuery("fusible", false);
        assertEquals(1, lista.getAdapter().getItemCount());
        assertTrue(texts(fila(lista, 0)).containsAll(List.of("FUSIBLE 10 A", "30")));

        ((TabLayout) reporte.getView().findViewById(R.id.tabLayout1)).getTabAt(1).select();
        dibujar(main);
        Page2Fragment series = fragmento(reporte.getChildFragmentManager(), Page2Fragment.class);
        RecyclerView detalle = series.getView().findViewById(R.id.recyclerView);
        assertEquals(3, detalle.getAdapter().getItemCount());
        assertTrue(texts(fila(detalle, 0)).containsAll(List.of("MEDIDOR MONOFASICO", "MED-0001", "Serie: ")));
    }
}
