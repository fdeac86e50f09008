/*
 * A Robolectric test of the user's own material orders. It opens the list through the menu, checks
 * the first row's code, state and date, then opens that order. In the detail it checks the header
 * fields, the level 4 approver line and the order's lines. Pantalla's esperar waits for each
 * fragment, and fila lays out a row before its texts are read or it is clicked.
 */
package com.garrevan.genoxx.pedidos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.DetallePedidoMaterial.DetallePedidosMaterialFragment;
import com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.ListarPedidosMaterialFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.util.List;

import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static com.garrevan.genoxx.pedidos.Pantalla.fila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ListarPedidosMaterialTest extends AppTest {

    @Test
    public void myOrdersAndOneOrdersHeaderLinesAndApprovers() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListarPedidosMaterialFragment");
        ListarPedidosMaterialFragment pedidos = esperar(main, ListarPedidosMaterialFragment.class);
        RecyclerView lista = pedidos.getView().findViewById(R.id.recyclerView);
        // At least two orders must be listed before row 0 is read; the first is PED-000101.
        waitFor(() -> lista.getAdapter().getItemCount() >= 2);
        List<String> primera = texts(fila(lista, 0));
        // The row's texts are the failure message, so a missing value shows what the row held.
        assertTrue(primera.toString(), primera.contains("PED-000101") && primera.contains("APROBADO") && primera.contains("06/03/2024"));

        fila(lista, 0).performClick();
        DetallePedidosMaterialFragment detalle = esperar(main, DetallePedidosMaterialFragment.class);
        View v = detalle.getView();
        // The header fields show code and name joined by " - ".
        assertEquals("PED-000101", ((TextView) v.findViewById(R.id.etNroComprobante)).getText().toString());
        assertEquals("A001 - ALMACEN CENTRAL SANTIAGO", ((TextView) v.findViewById(R.id.etAlmacen)).getText().toString());
        assertEquals("T0001 - JUAN PEREZ SOTO", ((TextView) v.findViewById(R.id.etPersonal)).getText().toString());
        // The last level approved it: its approver and date.
        assertEquals(View.VISIBLE, v.findViewById(R.id.llNivel4).getVisibility());
        // The approver field joins the approver code and the date with " - ".
        assertEquals("55555555 - 05/03/2024", ((TextView) v.findViewById(R.id.etAprobador4)).getText().toString());
        RecyclerView lineas = v.findViewById(R.id.recyclerView);
        // The detail loads its lines after showing, so exactly two are awaited before rows 0 and 1
        // are read.
        waitFor(() -> lineas.getAdapter().getItemCount() == 2);
        assertTrue(texts(fila(lineas, 0)).contains("CABLE COBRE 2X10 MM"));
        assertTrue(texts(fila(lineas, 1)).contains("FUSIBLE 10 A"));
    }
}
