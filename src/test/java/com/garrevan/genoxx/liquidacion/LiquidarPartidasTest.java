/*
 * Tests item liquidation on works orders. abrirOrden goes from a menu entry to an order's
 * liquidation screen, and grabarPartida fills the item form through its search dialog. The tests
 * check photos with a GPS fix, a saved item and its row in the list, the required difficulty on
 * the energy line, and the budget, closed-period and closed-order refusals. They also check the
 * project search with no text, the block on a worker in state ET03, and a line-specific menu. The
 * file also holds ultimo, the last recorded form, which the material tests import as well.
 */
package com.garrevan.genoxx.liquidacion;

import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.ListObrasFragment;
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.GrabarPartidaFragment;
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.LiquidarPartidasObrasFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.liquidacion.Pantallas.alerta;
import static com.garrevan.genoxx.liquidacion.Pantallas.elegir;
import static com.garrevan.genoxx.liquidacion.Pantallas.elegirEnDialogo;
import static com.garrevan.genoxx.liquidacion.Pantallas.grabarFotos;
import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.permisos;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarFila;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarIcono;
import static com.garrevan.genoxx.liquidacion.Pantallas.tomarFoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiquidarPartidasTest extends AppTest {

    /** From the menu entry to the order's liquidation screen: search the order by number and open it. */
    private static LiquidarPartidasObrasFragment abrirOrden(PrincipalActivity main, String menu, String nroOrden) throws Exception {
        permisos(main);
        openMenu(main, menu);
        // "ListObrasFragment2" asks for a line in a list dialog before the order list opens; the
        // other menus used here go straight to the list.
        if (menu.equals("ListObrasFragment2")) elegirEnDialogo("EMT");
        View lista = pantalla(main, ListObrasFragment.class).getView();
        ((EditText) lista.findViewById(R.id.txtBuscar)).setText(nroOrden);
        lista.findViewById(R.id.btnBuscar).performClick();
        // tocarFila waits for the searched order to be listed before tapping it.
        tocarFila(lista.findViewById(R.id.recyclerView), nroOrden);
        return pantalla(main, LiquidarPartidasObrasFragment.class);
    }

    /** On the item form: search an item, pick it, type the quantity and save. */
    private static void grabarPartida(View form, String buscar, String codigo, String cantidad) {
        ((EditText) form.findViewById(R.id.txtBuscar)).setText(buscar);
        // The end icon of tiBuscar runs the search; elegirEnDialogo then picks the first dialog
        // row holding the code and throws, listing every row, if none does.
        tocarIcono(form.findViewById(R.id.tiBuscar));
        elegirEnDialogo(codigo);
        ((EditText) form.findViewById(R.id.txtCantidad)).setText(cantidad);
        // The save runs after both the activity and the quantity are set; the caller then checks
        // the alert it raises.
        form.findViewById(R.id.btnGrabar).performClick();
    }

    @Test
    public void liquidaPartidaYFotosDeObraYLaListaLaMuestra() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        LiquidarPartidasObrasFragment orden = abrirOrden(main, "ListObrasFragment1", "OT-1001");
        // The order already shows a liquidated item before anything is added.
        muestra(orden.getView().findViewById(R.id.rvLiquidados), "EXCAVACION ZANJA");

        orden.getView().findViewById(R.id.flFoto).performClick();
        Location sitio = new Location(LocationManager.GPS_PROVIDER);
        sitio.setLatitude(-33.4489);
        sitio.setLongitude(-70.6693);
        sitio.setTime(System.currentTimeMillis());
        // The GPS fix is simulated before the photo is taken, so the upload carries these
        // coordinates.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(sitio);
        // The photo dialog is found by its "fotoxd" tag, the same tag grabarFotos uses to tap its
        // save button.
        tomarFoto(main, "fotoxd");
        grabarFotos(main, "fotoxd");
        alerta("Fotos grabadas correctamente");
        Map<String, String> fotos = ultimo(backend.saved("app/save_fotos_obra_partidas"));
        assertEquals("REG-1001", fotos.get("regi_codigo"));
        assertEquals("1", fotos.get("cantidad_fotos"));
        assertEquals("-33.4489", fotos.get("coordx"));
        // coordx carries the latitude and coordy the longitude, each as the decimal string of the
        // simulated fix.
        assertEquals("-70.6693", fotos.get("coordy"));

        orden.getView().findViewById(R.id.flPartidas).performClick();
        // Searches "TENDIDO", picks activity ACT-0101 and saves 120 units.
        grabarPartida(pantalla(main, GrabarPartidaFragment.class).getView(), "TENDIDO", "ACT-0101", "120");
        alerta("Registrado correctamente");
        Map<String, String> partida = ultimo(backend.saved("app/save_partidas_obras"));
        assertEquals("REG-1001", partida.get("txtCodRegPartInd"));
        assertEquals("ACT-0101", partida.get("txtCodActividad"));
        assertEquals("120", partida.get("txtCantidadPartInd"));
        // The recorded form names the order's record, the activity, the quantity and the recipient
        // T0001.
        assertEquals("T0001", partida.get("txtCodDestinatarioPart"));

        // Back goes through the OnBackPressedDispatcher and returns to the liquidation screen of
        // the order.
        main.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView lista = pantalla(main, LiquidarPartidasObrasFragment.class).getView().findViewById(R.id.rvLiquidados);
        // The new item's row shows the 120 just saved.
        assertTrue(muestra(lista, "TENDIDO CONDUCTOR AEREO").contains("120"));
    }

    @Test
    public void liquidaPartidaDeEnergiaConSuDificultad() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        abrirOrden(main, "ListObrasFragment2", "OT-2001").getView().findViewById(R.id.flPartidas).performClick();
        View form = pantalla(main, GrabarPartidaFragment.class).getView();

        // No difficulty has been chosen at this point, so the save of EMT-03 is refused.
        grabarPartida(form, "INSPECCION", "EMT-03", "2");
        alerta("Seleccione la dificultad!");

        tocarIcono(form.findViewById(R.id.tiBuscar));
        // EMT-01 saves and is recorded with spDificultad "U", though the test chooses no
        // difficulty itself.
        grabarPartida(form, "CAMBIO", "EMT-01", "1");
        alerta("Registrado correctamente");
        // Energy items are recorded under their own endpoint path, not under
        // app/save_partidas_obras.
        Map<String, String> partida = ultimo(backend.saved("app/save_partidas_obras_energia"));
        assertEquals("REG-2001", partida.get("txtCodRegPartInd"));
        assertEquals("EMT-01", partida.get("txtCodActividad"));
        assertEquals("U", partida.get("spDificultad"));
    }

    @Test
    public void refusesItemsOverBudgetInClosedPeriodsOrOnClosedOrders() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        abrirOrden(main, "ListObrasFragment1", "OT-1001").getView().findViewById(R.id.flPartidas).performClick();
        View form = pantalla(main, GrabarPartidaFragment.class).getView();
        // The count before the attempts lets the test show that none of the refused saves was
        // recorded.
        int guardadas = backend.saved("app/save_partidas_obras").size();

        // Saving before any activity is picked is refused.
        form.findViewById(R.id.btnGrabar).performClick();
        alerta("Seleccione una actividad!");

        // EXCAVACION ZANJA: budget 20 for the order, 4 already liquidated.
        grabarPartida(form, "EXCAVACION", "ACT-0102", "17");
        alerta("La cantidad ingresada excede el presupuesto");

        form.findViewById(R.id.txtFechaProduccion).performClick();
        DatePickerDialog calendario = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The DatePickerDialog is answered through its listener; the month argument is zero-based,
        // so 4 sets 20 May 2024, and the period year field follows as "2024".
        shadowOf(calendario).getOnDateSetListenerCallback().onDateSet(calendario.getDatePicker(), 2024, 4, 20);
        assertEquals("2024", ((EditText) form.findViewById(R.id.txtAnnoPeriodo)).getText().toString());
        ((EditText) form.findViewById(R.id.txtCantidad)).setText("1");
        form.findViewById(R.id.btnGrabar).performClick();
        alerta("Periodo se encuentra cerrado");
        assertEquals(guardadas, backend.saved("app/save_partidas_obras").size());

        main.getOnBackPressedDispatcher().onBackPressed();
        // Two backs leave the item form and the order screen and return to the order list.
        main.getOnBackPressedDispatcher().onBackPressed();
        View lista = pantalla(main, ListObrasFragment.class).getView();
        ((EditText) lista.findViewById(R.id.txtBuscar)).setText("OT-1002");
        lista.findViewById(R.id.btnBuscar).performClick();
        muestra(lista.findViewById(R.id.recyclerView), "OT-1002");
        // After the list shows OT-1002, the first row is tapped by position.
        tocarFila(lista.findViewById(R.id.recyclerView), 0);
        View cerrada = pantalla(main, LiquidarPartidasObrasFragment.class).getView();
        // The closed order's answers must arrive before flPartidas is tapped, or its closed state
        // would not be known yet.
        sinCarga();
        cerrada.findViewById(R.id.flPartidas).performClick();
        alerta("Las partidas se encuentran cerradas");
    }

    @Test
    public void sinTextoBuscaLasOrdenesDelProyectoElegido() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        permisos(main);
        openMenu(main, "ListObrasFragment1");
        View lista = pantalla(main, ListObrasFragment.class).getView();
        AutoCompleteTextView proyecto = lista.findViewById(R.id.spProyecto);
        // The project dropdown fills asynchronously, so the test waits for at least one option.
        waitFor(() -> proyecto.getAdapter() != null && proyecto.getAdapter().getCount() > 0);
        // elegir sets the text and calls the item-click listener for every option named "OBRAS
        // NORTE".
        for (int i = 0; i < proyecto.getAdapter().getCount(); i++) if (proyecto.getAdapter().getItem(i).toString().equals("OBRAS NORTE")) elegir(proyecto, i);
        lista.findViewById(R.id.btnBuscar).performClick();
        String vistas = muestra(lista.findViewById(R.id.recyclerView), "OT-1003");
        // The project's orders OT-1001 and OT-1003 are listed, and the energy order OT-2001 is
        // not.
        assertTrue(vistas, vistas.contains("OT-1001") && !vistas.contains("OT-2001"));
        tocarFila(lista.findViewById(R.id.recyclerView), "OT-1003");
        pantalla(main, LiquidarPartidasObrasFragment.class);
    }

    @Test
    public void unTrabajadorEnEstadoET03NoLiquidaPartidasDeEnergia() throws Exception {
        // Logs in as a different worker, whose state blocks energy items.
        PrincipalActivity main = login("33333333", "Conductor#2024");
        permisos(main);
        openMenu(main, "ListObrasFragment2");
        androidx.appcompat.app.AlertDialog aviso = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(aviso.isShowing());
        assertEquals("No estas habilitado para liquidar partidas", ((android.widget.TextView) aviso.findViewById(android.R.id.message)).getText().toString());
        // The refusal is an AppCompat AlertDialog with that message, and the content area is not
        // switched to the order list.
        assertTrue(!(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ListObrasFragment));
    }

    @Test
    public void elMenuDeUnaLineaDeEnergiaAbreSusOrdenesSinElegirla() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        permisos(main);
        // This menu entry opens the list for one line directly, with no line dialog to answer.
        openMenu(main, "ListObrasFragment5");
        View lista = pantalla(main, ListObrasFragment.class).getView();
        ((EditText) lista.findViewById(R.id.txtBuscar)).setText("OT-200");
        lista.findViewById(R.id.btnBuscar).performClick();
        // OT-2002 is of the AP line (P003), OT-2001 of EMT.
        String vistas = muestra(lista.findViewById(R.id.recyclerView), "OT-2002");
        assertTrue(vistas, !vistas.contains("OT-2001"));
        tocarFila(lista.findViewById(R.id.recyclerView), "OT-2002");
        pantalla(main, LiquidarPartidasObrasFragment.class);
    }

    /**
     * Fails with "nothing saved" on an empty list; otherwise gives its last element, the most
     * recent form recorded.
     */
    static Map<String, String> ultimo(List<Map<String, String>> guardados) {
        assertTrue("nothing saved", !guardados.isEmpty());
        return guardados.get(guardados.size() - 1);
    }
}
