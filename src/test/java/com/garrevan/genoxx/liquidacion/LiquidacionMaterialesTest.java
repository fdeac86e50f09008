/*
 * Drives the material liquidation screens end to end. Each test logs in and reaches an order's
 * detail screen through abrirOrden, acts on the stock form and photo screens with the Pantallas
 * helpers, then checks both what the screens show and the last form recorded by backend under each
 * endpoint path. Within a test the order of steps matters: every helper waits for the screen, row,
 * toast or dialog that the previous tap brought up. The tests cover saving a quantity against
 * stock, uploading photos in blocks, the cap for the energy line, and the refusals for a closed
 * record date and a closed order.
 */
package com.garrevan.genoxx.liquidacion;

import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.GestionObras.EnviarFotosObraFragment;
import com.garrevan.genoxx.Fragments.GestionObras.LiquidacionDetalleFragment;
import com.garrevan.genoxx.Fragments.GestionObras.MaterialesDetallesFragment;
import com.garrevan.genoxx.Fragments.ListObrasFragment;
import com.garrevan.genoxx.Fragments.ReporteStocks.Page1Fragment;
import com.garrevan.genoxx.Fragments.ReporteStocks.ReporteStockFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.pedidos.Pantalla;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.liquidacion.LiquidarPartidasTest.ultimo;
import static com.garrevan.genoxx.liquidacion.Pantallas.alerta;
import static com.garrevan.genoxx.liquidacion.Pantallas.camara;
import static com.garrevan.genoxx.liquidacion.Pantallas.elegirEnDialogo;
import static com.garrevan.genoxx.liquidacion.Pantallas.fila;
import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.permisos;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.toast;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarFila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LiquidacionMaterialesTest extends AppTest {

    /** From the menu entry to the order's detail screen ("Detalles Obra"). */
    private static LiquidacionDetalleFragment abrirOrden(PrincipalActivity main, String menu, String nroOrden) throws Exception {
        // Permissions and GPS are set before the menu is opened, because Pantallas.permisos grants
        // what the gated menu options need.
        permisos(main);
        openMenu(main, menu);
        // The second material menu first asks for a line in a list dialog; picking "EMT" is what
        // lets the energy order OT-2001 be found in energiaLimitaLaCantidadAlSaldoProyectado.
        if (menu.equals("LiquidacionMaterialesFragment2")) elegirEnDialogo("EMT");
        View lista = pantalla(main, ListObrasFragment.class).getView();
        ((EditText) lista.findViewById(R.id.txtBuscar)).setText(nroOrden);
        // Searches by the order number, then taps the row whose text holds that number; tocarFila
        // waits for the row, so a slow answer only delays the test.
        lista.findViewById(R.id.btnBuscar).performClick();
        tocarFila(lista.findViewById(R.id.recyclerView), nroOrden);
        // pantalla waits until R.id.content holds the detail fragment, so callers can use
        // getView() at once.
        return pantalla(main, LiquidacionDetalleFragment.class);
    }

    /**
     * Types into the tiCantidadStock field of the row showing the material; fila waits for that
     * row and throws AssertionError when no laid-out child holds the text.
     */
    private static void cantidad(RecyclerView stock, String material, String cantidad) {
        ((EditText) fila(stock, material).findViewById(R.id.tiCantidadStock)).setText(cantidad);
    }

    @Test
    public void liquidaMaterialContraElStockYEnviaFotosDeLaObra() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        LiquidacionDetalleFragment detalle = abrirOrden(main, "LiquidacionMaterialesFragment", "OT-1001");
        // The detail already lists the cable as liquidated before anything is added.
        muestra(detalle.getView().findViewById(R.id.rvLiquidados), "CABLE COBRE 2X10 MM");
        // Waits for the loading dialogs to close, so the detail's answers have arrived before
        // flAdd is tapped.
        sinCarga();

        detalle.getView().findViewById(R.id.flAdd).performClick();
        RecyclerView stock = pantalla(main, MaterialesDetallesFragment.class).getView().findViewById(R.id.rvListaStocksMateriales);
        String antes = muestra(stock, "POSTE HORMIGON 9 M");
        // The failure message is the full text of the list, so a failing run shows what the stock
        // list held.
        assertTrue(antes, !antes.contains("MEDIDOR MONOFASICO"));
        cantidad(stock, "POSTE HORMIGON 9 M", "2");
        // The save button is looked up through the activity rather than the stock list's fragment
        // view.
        main.findViewById(R.id.flSaveStocks).performClick();
        toast("Registrado Correctamente");
        // ultimo gives the last form recorded for the path: record REG-1001, material code M0005
        // for the posts, quantity "2" and recipient T0001.
        Map<String, String> material = ultimo(backend.saved("Obras/grabar_materiales_obras"));
        assertEquals("REG-1001", material.get("txtCodRegInd"));
        assertEquals("M0005", material.get("txtCodMaterial"));
        assertEquals("2", material.get("txtCantidadInd"));
        assertEquals("T0001", material.get("txtCodDestinatario"));

        // Back returns to the detail, which must now also list the posts.
        main.onBackPressed();
        detalle = pantalla(main, LiquidacionDetalleFragment.class);
        muestra(detalle.getView().findViewById(R.id.rvLiquidados), "POSTE HORMIGON 9 M");

        detalle.getView().findViewById(R.id.flFoto).performClick();
        EnviarFotosObraFragment fotos = pantalla(main, EnviarFotosObraFragment.class);
        fotos.getView().findViewById(R.id.flCamera).performClick();
        // camara answers the camera with a photo written to the file it was given and RESULT_OK,
        // as if the shot had been taken.
        camara(fotos);
        fotos.getView().findViewById(R.id.btnEnviarFoto).performClick();
        // The upload finishes after the click, so the test waits for a recorded upload tagged
        // REG-1001 before it reads the last one.
        waitFor(() -> backend.saved("app/saveFotosObraMateriales").stream().anyMatch(f -> "REG-1001".equals(f.get("regi_codigo"))));
        Map<String, String> foto = ultimo(backend.saved("app/saveFotosObraMateriales"));
        assertEquals("TD05", foto.get("txtTipoArchivo"));
        // A single shot was taken, so the block reports "1".
        assertEquals("1", foto.get("cantidad_fotos"));

        // Reads the texts of the whole window, so the confirmation is found whether it is a dialog
        // or a view.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Enviado Correctamente"));

        // The posts came out of the worker's one stock: the stock report shows what is left (3 - 2).
        openMenu(main, "ReporteStockFragment");
        ReporteStockFragment reporteStock = Pantalla.esperar(main, ReporteStockFragment.class);
        ViewPager2 pager = reporteStock.getView().findViewById(R.id.viewPager2);
        // The report's pages exist only once the pager has an adapter, so Page1Fragment is looked
        // up in the child fragment manager after this wait and Pantalla.dibujar.
        waitFor(() -> pager.getAdapter() != null);
        Pantalla.dibujar(main);
        Page1Fragment reporte = Pantalla.fragmento(reporteStock.getChildFragmentManager(), Page1Fragment.class);
        RecyclerView lista = reporte.getView().findViewById(R.id.recyclerView);
        ((SearchView) reporte.getView().findViewById(R.id.etBuscar)).setQuery("poste", false);
        assertEquals(1, lista.getAdapter().getItemCount());
        // The row must show the material and the remaining "1".
        assertTrue(texts(Pantalla.fila(lista, 0)).containsAll(List.of("POSTE HORMIGON 9 M", "1")));
    }

    @Test
    public void seisFotosDeLaObraSalenEnDosBloques() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        LiquidacionDetalleFragment detalle = abrirOrden(main, "LiquidacionMaterialesFragment", "OT-1001");
        sinCarga();
        detalle.getView().findViewById(R.id.flFoto).performClick();
        EnviarFotosObraFragment fotos = pantalla(main, EnviarFotosObraFragment.class);
        for (int i = 0; i < 6; i++) {
            fotos.getView().findViewById(R.id.flCamera).performClick();
            camara(fotos);
        }
        // The recorded list may already hold earlier uploads, so the count before the click marks
        // where this upload's requests start.
        int antes = backend.saved("app/saveFotosObraMateriales").size();
        fotos.getView().findViewById(R.id.btnEnviarFoto).performClick();
        // Waits for exactly two new records, one per block.
        waitFor(() -> backend.saved("app/saveFotosObraMateriales").size() == antes + 2);
        List<Map<String, String>> bloques = backend.saved("app/saveFotosObraMateriales");
        assertEquals("5", bloques.get(antes).get("cantidad_fotos"));
        assertEquals("1", bloques.get(antes + 1).get("cantidad_fotos"));
        // The second block still carries the order's record code.
        assertEquals("REG-1001", bloques.get(antes + 1).get("regi_codigo"));
    }

    @Test
    public void energiaLimitaLaCantidadAlSaldoProyectado() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        abrirOrden(main, "LiquidacionMaterialesFragment2", "OT-2001").getView().findViewById(R.id.flAdd).performClick();
        RecyclerView stock = pantalla(main, MaterialesDetallesFragment.class).getView().findViewById(R.id.rvListaStocksMateriales);

        // REG-2001 projects 80 m of cable; the technician holds more.
        cantidad(stock, "CABLE COBRE 2X10 MM", "95");
        // Typing 95 alone raises the toast, with no save tap: the check runs as the quantity is
        // entered.
        toast("Cantidad mayor al saldo");
        // 30 is within the projected 80, so this save is accepted.
        cantidad(stock, "CABLE COBRE 2X10 MM", "30");
        main.findViewById(R.id.flSaveStocks).performClick();
        // Waits for a recorded form of REG-2001, then checks that the last one holds the accepted
        // 30, not the refused 95.
        waitFor(() -> backend.saved("Obras/grabar_materiales_obras").stream().anyMatch(m -> "REG-2001".equals(m.get("txtCodRegInd"))));
        assertEquals("30", ultimo(backend.saved("Obras/grabar_materiales_obras")).get("txtCantidadInd"));
    }

    @Test
    public void refusesAClosedRecordDateAndAClosedOrder() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        LiquidacionDetalleFragment detalle = abrirOrden(main, "LiquidacionMaterialesFragment", "OT-1001");
        sinCarga();
        detalle.getView().findViewById(R.id.flAdd).performClick();
        View form = pantalla(main, MaterialesDetallesFragment.class).getView();
        RecyclerView stock = form.findViewById(R.id.rvListaStocksMateriales);
        // The number of forms recorded before the attempts, so the test can show that none of them
        // was saved.
        int guardados = backend.saved("Obras/grabar_materiales_obras").size();

        // Saving with no quantity on any row is refused by a toast.
        form.findViewById(R.id.flSaveStocks).performClick();
        toast("Debes ingresar la cantidad de almenos un item");

        // 500 is more than the technician holds of the connector, so the toast comes as it is
        // typed.
        cantidad(stock, "CONECTOR DENTADO 35-95", "500");
        toast("Cantidad mayor al stock");

        cantidad(stock, "CONECTOR DENTADO 35-95", "5");
        ((EditText) form.findViewById(R.id.etFecha)).setText("31/05/2024");
        form.findViewById(R.id.flSaveStocks).performClick();
        alerta("se encontro la acta cerrada");
        // The refused save left no new form in the backend's records.
        assertEquals(guardados, backend.saved("Obras/grabar_materiales_obras").size());

        main.onBackPressed();
        // Two backs go from the stock form to the detail and then to the order list.
        main.onBackPressed();
        View lista = pantalla(main, ListObrasFragment.class).getView();
        ((EditText) lista.findViewById(R.id.txtBuscar)).setText("OT-1002");
        lista.findViewById(R.id.btnBuscar).performClick();
        tocarFila(lista.findViewById(R.id.recyclerView), "OT-1002");
        View cerrada = pantalla(main, LiquidacionDetalleFragment.class).getView();
        // The detail of OT-1002 must finish loading before flAdd is tapped, so the closed state
        // has arrived before the tap.
        sinCarga();
        cerrada.findViewById(R.id.flAdd).performClick();
        alerta("Los materiales se encuentran cerrados");
    }
}
