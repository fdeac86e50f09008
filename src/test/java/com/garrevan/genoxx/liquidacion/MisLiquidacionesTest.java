/*
 * Checks the worker's own liquidations. Searching from the FotosMaterialesFragment menu lists only
 * the orders he liquidated something on. Opening one shows three cards: materials, items and
 * photos. A tap on a photo opens the viewer dialog, and the image at the URL it is given is
 * downloaded and decoded. An order with nothing of his gives the no-results view instead of a
 * list.
 */
package com.garrevan.genoxx.liquidacion;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.GestionObras.MisLiquidacionesFragment;
import com.garrevan.genoxx.Fragments.ListObrasFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarFila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MisLiquidacionesTest extends AppTest {

    @Test
    public void muestraLasPartidasMaterialesYFotosDeMiOrden() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "FotosMaterialesFragment");
        View lista = pantalla(main, ListObrasFragment.class).getView();
        ((EditText) lista.findViewById(R.id.txtBuscar)).setText("OT-");
        lista.findViewById(R.id.btnBuscar).performClick();
        RecyclerView ordenes = lista.findViewById(R.id.recyclerView);
        // Only the orders this worker liquidated something on: the closed OT-1002 and OT-2002 have nothing of his.
        String vistas = muestra(ordenes, "OT-1001");
        assertTrue(vistas, !vistas.contains("OT-1002") && !vistas.contains("OT-2002"));

        tocarFila(ordenes, "OT-1001");
        View mias = pantalla(main, MisLiquidacionesFragment.class).getView();
        sinCarga();
        // card1 holds the materials; the cable row also shows its code M0001.
        assertTrue(muestra(mias.findViewById(R.id.card1).findViewById(R.id.recyclerView), "CABLE COBRE 2X10 MM").contains("M0001"));
        // card2 holds the liquidated items.
        muestra(mias.findViewById(R.id.card2).findViewById(R.id.recyclerView), "EXCAVACION ZANJA");
        RecyclerView fotos = mias.findViewById(R.id.card3).findViewById(R.id.recyclerView);
        // card3 holds the photos; the TD05 row shows when it was taken.
        assertTrue(muestra(fotos, "TD05").contains("2024-06-03 17:40:00"));
        // A tap on a photo opens it in the viewer.
        tocarFila(fotos, "TD05");
        // The viewer opens as a dialog fragment found by its tag, and only after the tap has been
        // handled, hence the wait.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment") != null);
        // The photo's address reaches the viewer as the "imageUrl" argument.
        String url = main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment").requireArguments().getString("imageUrl");
        // The stand-in serves the photo it lists: an image.
        assertTrue(url, ImageIO.read(new ByteArrayInputStream(descargar(url))) != null);
    }

    @Test
    public void unaOrdenSinLiquidacionesMiasNoAparece() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "FotosMaterialesFragment");
        View lista = pantalla(main, ListObrasFragment.class).getView();
        ((EditText) lista.findViewById(R.id.txtBuscar)).setText("OT-2002");
        lista.findViewById(R.id.btnBuscar).performClick();
        // Waits for the search's answer before checking the views, which would otherwise still
        // show their state from before the search.
        sinCarga();
        assertEquals(View.VISIBLE, lista.findViewById(R.id.txtNohayResultado).getVisibility());
        // The no-results text is visible and the list is GONE, not just empty.
        assertEquals(View.GONE, lista.findViewById(R.id.recyclerView).getVisibility());
    }
}
