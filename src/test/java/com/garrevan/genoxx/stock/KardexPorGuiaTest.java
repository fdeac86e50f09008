package com.garrevan.genoxx.stock;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.KardexPorGuias.KardexPorGuiaFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.util.List;

import static com.garrevan.genoxx.pedidos.Pantalla.elegir;
import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static com.garrevan.genoxx.pedidos.Pantalla.fila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class KardexPorGuiaTest extends AppTest {

    @Test
    public void guidesWithTheirMaterialsFilteredByMaterial() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "KardexPorGuiaFragment");
        KardexPorGuiaFragment kardex = esperar(main, KardexPorGuiaFragment.class);
        RecyclerView guias = kardex.getView().findViewById(R.id.recyclerView);
        // The null check runs first, so the condition cannot throw while the fragment has not yet
        // set its adapter.
        waitFor(() -> guias.getAdapter() != null && guias.getAdapter().getItemCount() == 2);
        View primera = fila(guias, 0);
        assertTrue(texts(primera).containsAll(List.of("G001-000301", "GS-000301", "OB-7001", "ORD-7001", "CABLE COBRE 2X10 MM")));
        // Searching from the row view finds the nested materials list, not the outer list that has
        // the same id.
        assertEquals(2, ((RecyclerView) primera.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Search by material: the meter is only in the second guide.
        elegir(kardex.getView().findViewById(R.id.spBusqueda1), 2);
        AutoCompleteTextView valor = kardex.getView().findViewById(R.id.spBusqueda2);
        elegir(valor, 3);
        assertEquals("M0002", valor.getText().toString());
        waitFor(() -> guias.getAdapter().getItemCount() == 1);
        assertTrue(texts(fila(guias, 0)).containsAll(List.of("G001-000305", "MEDIDOR MONOFASICO")));
    }
}
