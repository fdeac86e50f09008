/*
 * Drives the material order screens as a user would and checks both what they show and what the
 * app sent. Each test signs in, reaches a warehouse's stock list, enters quantities in the
 * per-material sheet, taps continue and reads the newest header and detail saves from backend.
 * abrirStock and cantidad hold the shared steps. cantidad returns null when the sheet closes
 * (quantity accepted) and the sheet itself when it stays open (refused), and the tests assert on
 * that. ultimo reads only the last save, so a later order in the same test would hide an earlier
 * one.
 */
package com.garrevan.genoxx.pedidos;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.ListObrasFragment;
import com.garrevan.genoxx.Fragments.ListarAlmacenesFragment;
import com.garrevan.genoxx.Fragments.PedidosMaterial.AgregarCantidad;
import com.garrevan.genoxx.Fragments.PedidosMaterial.PedidoMaterialFragment;
import com.garrevan.genoxx.Fragments.PedidosMaterial.StockMaterialesFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.pedidos.Pantalla.confirmar;
import static com.garrevan.genoxx.pedidos.Pantalla.dialogo;
import static com.garrevan.genoxx.pedidos.Pantalla.elegir;
import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static com.garrevan.genoxx.pedidos.Pantalla.fila;
import static com.garrevan.genoxx.pedidos.Pantalla.icono;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PedidoMaterialTest extends AppTest {

    /** Menu, "sin orden", project OBRAS NORTE, the first warehouse found: its stock screen. */
    private static StockMaterialesFragment abrirStock(PrincipalActivity main) throws Exception {
        openMenu(main, "PedidoMaterialFragment");
        main.findViewById(R.id.btnSinOrden).performClick();
        ListarAlmacenesFragment almacenes = esperar(main, ListarAlmacenesFragment.class);
        AutoCompleteTextView proyecto = almacenes.getView().findViewById(R.id.spProyecto);
        // elegir can only pick an entry once the drop-down has an adapter, so the step waits for
        // it first.
        waitFor(() -> proyecto.getAdapter() != null);
        elegir(proyecto, 1);
        almacenes.getView().findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = almacenes.getView().findViewById(R.id.recyclerView);
        // Polls until exactly two warehouses are listed; any other count keeps the condition
        // false, so a changed search result shows up here rather than as a tap on the wrong row.
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2);
        assertTrue(texts(fila(lista, 0)).contains("ALMACEN CENTRAL SANTIAGO"));
        fila(lista, 0).performClick();
        return esperar(main, StockMaterialesFragment.class);
    }

    /** Taps a material and types its quantity in the sheet; gives the sheet when it stays open (refused). */
    private static AgregarCantidad cantidad(Fragment stock, int posicion, String valor) {
        // The sheet opens as a child fragment of the stock screen; get(0) takes it as the only
        // child, so any other child fragment there would break the cast.
        fila(stock.getView().findViewById(R.id.recyclerView), posicion).performClick();
        waitFor(() -> !stock.getChildFragmentManager().getFragments().isEmpty());
        AgregarCantidad hoja = (AgregarCantidad) stock.getChildFragmentManager().getFragments().get(0);
        ((EditText) hoja.getView().findViewById(R.id.etCantidad)).setText(valor);
        // The end icon submits the quantity; the screen's checks then either close the sheet,
        // emptying the child list, or leave it open and show a toast.
        icono(hoja.getView().findViewById(R.id.ilCantidad));
        // Lets queued main-thread work run, so any dismissal has happened before the child list is
        // read.
        waitFor(() -> true);
        return stock.getChildFragmentManager().getFragments().isEmpty() ? null : hoja;
    }

    /**
     * Newest save recorded for the endpoint; an endpoint with no saves makes get(-1) throw instead
     * of returning null.
     */
    private static Map<String, String> ultimo(String endpoint) {
        List<Map<String, String>> filas = backend.saved(endpoint);
        return filas.get(filas.size() - 1);
    }

    @Test
    public void orderWithoutWorkOrderSavesHeaderAndLinesWithinStock() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        StockMaterialesFragment stock = abrirStock(main);
        // M0001, M0002, M0004 and M0006; the pole (M0005) has nothing available.
        RecyclerView materiales = stock.getView().findViewById(R.id.recyclerView);
        // Four rows, not five: the material with nothing available is left out of the stock list.
        assertEquals(4, materiales.getAdapter().getItemCount());
        assertTrue(texts(fila(materiales, 0)).contains("CABLE COBRE 2X10 MM"));
        // null means the sheet closed, so the quantity was taken; position 3 is the last row,
        // M0006.
        assertNull(cantidad(stock, 0, "25"));
        assertNull(cantidad(stock, 3, "8"));
        // The accepted quantity shows on its row as a double, 25 becoming 25.0.
        assertTrue(texts(fila(materiales, 0)).contains("Cantidad: 25.0"));

        stock.getView().findViewById(R.id.btnContinuar).performClick();
        esperar(main, PedidoMaterialFragment.class);
        assertTrue(Pantalla.texto(dialogo(SweetAlertDialog.class)).contains("Pedido Grabado Correctamente"));
        Map<String, String> cabecera = ultimo("logistica/grabar_cabecera_pedidos_materiales");
        assertEquals("A001", cabecera.get("txtCodAlmacen"));
        assertEquals("P001", cabecera.get("cboTipoReg"));
        assertEquals("T0001", cabecera.get("txtCodDestinatario"));
        assertEquals("NO", cabecera.get("cboReqObra"));
        // All detail lines travel as one JSON text in a single field, so each line is checked as a
        // substring, its quantity in the same 25.0 form.
        String lineas = ultimo("app/grabar_detalle_pedidos_materiales").get("txtNroItemDetalle");
        assertTrue(lineas, lineas.contains("\"txtCodMate\":\"M0001\",\"txtCantidad\":\"25.0\""));
        assertTrue(lineas, lineas.contains("\"txtCodMate\":\"M0006\",\"txtCantidad\":\"8.0\""));
    }

    @Test
    public void orderForAWorkOrderCarriesTheWorkOrderAndItsProject() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "PedidoMaterialFragment");
        // btnConOrden takes the work-order route instead of the sin-orden one abrirStock uses.
        main.findViewById(R.id.btnConOrden).performClick();
        ListObrasFragment obras = esperar(main, ListObrasFragment.class);
        ((EditText) obras.getView().findViewById(R.id.txtBuscar)).setText("OT-1001");
        obras.getView().findViewById(R.id.btnBuscar).performClick();
        RecyclerView ordenes = obras.getView().findViewById(R.id.recyclerView);
        waitFor(() -> ordenes.getAdapter() != null && ordenes.getAdapter().getItemCount() > 0);
        fila(ordenes, 0).performClick();
        // The work order's project is set: only its warehouses are searched.
        ListarAlmacenesFragment almacenes = esperar(main, ListarAlmacenesFragment.class);
        // Search is tapped without picking a project, because the chosen work order already fixed
        // it.
        almacenes.getView().findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = almacenes.getView().findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2);
        fila(lista, 0).performClick();
        StockMaterialesFragment stock = esperar(main, StockMaterialesFragment.class);
        assertNull(cantidad(stock, 0, "10"));

        stock.getView().findViewById(R.id.btnContinuar).performClick();
        esperar(main, PedidoMaterialFragment.class);
        assertTrue(Pantalla.texto(dialogo(SweetAlertDialog.class)).contains("Pedido Grabado Correctamente"));
        Map<String, String> cabecera = ultimo("logistica/grabar_cabecera_pedidos_materiales");
        // SI marks an order tied to a work order, against NO in the first test, and the work
        // order's registration code is sent as txtCodNroOrden.
        assertEquals("SI", cabecera.get("cboReqObra"));
        assertEquals("P001", cabecera.get("cboTipoReg"));
        assertEquals("REG-1001", cabecera.get("txtCodNroOrden"));
        assertEquals("A001", cabecera.get("txtCodAlmacen"));
    }

    @Test
    public void quantitiesRespectCapStockAndLots() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        StockMaterialesFragment stock = abrirStock(main);
        stock.getView().findViewById(R.id.btnContinuar).performClick();
        // Continuing with no quantity entered saves nothing and only shows this toast.
        assertEquals("Seleccione materiales e ingrese cantidades para grabar", ShadowToast.getTextOfLatestToast());

        // T0001 holds 30 fuses and his cap is 40: 15 more is refused, the sheet stays open.
        AgregarCantidad hoja = cantidad(stock, 3, "15");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("supera el tope asignado"));
        hoja.dismiss();

        // A lot-controlled material asks for the lot view; lot L-2302 has 25.
        fila(stock.getView().findViewById(R.id.recyclerView), 2).performClick();
        // Confirming the lot prompt makes the same list view reload with the material's lots;
        // waiting for two rows tells that the load has finished.
        confirmar(dialogo(AlertDialog.class, "Material en Lote"));
        RecyclerView lotes = stock.getView().findViewById(R.id.recyclerView);
        waitFor(() -> lotes.getAdapter().getItemCount() == 2);
        assertTrue(texts(fila(lotes, 1)).contains("LOTE: L-2302"));
        // 30 against the 25 in lot L-2302 is refused, so the returned sheet is closed by hand; 5
        // fits and the sheet closes itself.
        cantidad(stock, 1, "30").dismiss();
        assertEquals("Cantidad ingresada: 30.0 supera el stock disponible", ShadowToast.getTextOfLatestToast());
        assertNull(cantidad(stock, 1, "5"));
        stock.getView().findViewById(R.id.btnContinuar).performClick();
        esperar(main, PedidoMaterialFragment.class);
        // The saved line carries the material, the accepted 5.0 and the lot it is drawn from.
        String lineas = ultimo("app/grabar_detalle_pedidos_materiales").get("txtNroItemDetalle");
        assertTrue(lineas, lineas.contains("\"txtCodMate\":\"M0004\",\"txtCantidad\":\"5.0\""));
        assertTrue(lineas, lineas.contains("\"txtLote\":\"L-2302\""));
    }
}
