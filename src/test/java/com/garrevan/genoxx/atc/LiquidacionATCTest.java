/*
 * Robolectric tests of liquidating an order's materials: serialized meters, non-serialized
 * hardware, recovered materials and photos, then finishing the order. Shared helpers follow the
 * same path each time. They grant permissions, open the order list for a date, tap an order row to
 * reach its detail, open a sub-screen from a detail button and save. Each save is checked by the
 * toast or alert shown and by the last body the backend recorded for an endpoint. The helpers are
 * package-visible statics, so the partidas test reuses them. Per-order limits are tested by
 * ticking or typing past them and expecting an alert.
 */
package com.garrevan.genoxx.atc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.GestionATC.DetalleATCFragment;
import com.garrevan.genoxx.Fragments.GestionATC.LiquidarFerreteriaFragment;
import com.garrevan.genoxx.Fragments.GestionATC.LiquidarRecuperosFragment;
import com.garrevan.genoxx.Fragments.GestionATC.LiquidarSerieATCFragment;
import com.garrevan.genoxx.Fragments.GestionATC.ListMaterialesATCFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.liquidacion.Pantallas.alerta;
import static com.garrevan.genoxx.liquidacion.Pantallas.fila;
import static com.garrevan.genoxx.liquidacion.Pantallas.grabarFotos;
import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.permisos;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.toast;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarFila;
import static com.garrevan.genoxx.liquidacion.Pantallas.tomarFoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LiquidacionATCTest extends AppTest {

    /** From the menu entry, the orders liquidated on a date (dd/MM/yyyy). */
    static ListMaterialesATCFragment ordenesDelDia(PrincipalActivity main, String menu, String fecha) throws Exception {
        // Permissions are granted before any screen of the option opens.
        permisos(main);
        openMenu(main, menu);
        ListMaterialesATCFragment lista = pantalla(main, ListMaterialesATCFragment.class);
        sinCarga();
        ((EditText) lista.getView().findViewById(R.id.etFecha)).setText(fecha);
        lista.getView().findViewById(R.id.btnBuscar).performClick();
        sinCarga();
        return lista;
    }

    static DetalleATCFragment abrirOrden(PrincipalActivity main, ListMaterialesATCFragment lista, String nroOts) {
        // nroOts is matched against the row texts of the order list, and that row is tapped. The
        // detail screen is then awaited and its loading finished.
        tocarFila(lista.getView().findViewById(R.id.rvListaMaterialesATC), nroOts);
        DetalleATCFragment detalle = pantalla(main, DetalleATCFragment.class);
        sinCarga();
        return detalle;
    }

    static void finalizar(String observacion) {
        // The finish button must leave an appcompat AlertDialog as the latest dialog, with an
        // observation field. An empty observation is typed as given.
        androidx.appcompat.app.AlertDialog dialogo = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.etObservacion)).setText(observacion);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor with a condition that holds at once is used after the positive button, as
        // elsewhere, before the caller asserts the result.
        waitFor(() -> true);
    }

    static Map<String, String> ultimo(List<Map<String, String>> guardados) {
        // Returns the most recent recorded body. An empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        return guardados.get(guardados.size() - 1);
    }

    @Test
    public void liquidaSeriadosYNoSeriadosDentroDelTopeYFinalizaLaOrden() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        ListMaterialesATCFragment lista = ordenesDelDia(main, "ListMaterialesATCFragment", "10/06/2024");
        TextView pendientes = lista.getView().findViewById(R.id.flOrdenesPendientes);
        // The pending count is parsed from its label by stripping the prefix. For example,
        // "Pendientes: 3" gives 3, and the label must later read "Pendientes: 2" once this order
        // is finished.
        int antes = Integer.parseInt(pendientes.getText().toString().replace("Pendientes: ", ""));
        View detalle = abrirOrden(main, lista, "PET-50001").getView();

        detalle.findViewById(R.id.flAdd).performClick();
        RecyclerView series = pantalla(main, LiquidarSerieATCFragment.class).getView().findViewById(R.id.rvListaStocksMateriales);
        fila(series, "MED-0001").findViewById(R.id.cbSelec).performClick();
        // One meter per order: a second one goes over the limit and is unchecked.
        fila(series, "MED-0002").findViewById(R.id.cbSelec).performClick();
        // The alert comes before saving, so only MED-0001 stays ticked and is what the save sends.
        alerta("supera el tope asignado");
        main.findViewById(R.id.flSaveStocks).performClick();
        toast("Registrado Correctamente");
        // Each serialized save is recorded under this endpoint, and its last entry carries the
        // meter serial and the order number.
        Map<String, String> serie = ultimo(backend.saved("abonados/grabar_individual_registro_peticiones"));
        assertEquals("MED-0001", serie.get("txtSerieInd"));
        assertEquals("PET-50001", serie.get("txtNroPeticionInd"));
        // The save returns to the detail screen, so its view is fetched again instead of reusing
        // the old reference.
        detalle = pantalla(main, DetalleATCFragment.class).getView();
        muestra(detalle.findViewById(R.id.rvLiquidados), "MED-0001");

        detalle.findViewById(R.id.flliquidaferreteria).performClick();
        RecyclerView stock = pantalla(main, LiquidarFerreteriaFragment.class).getView().findViewById(R.id.rvListaStocksMateriales);
        ((EditText) fila(stock, "FUSIBLE 10 A").findViewById(R.id.tiCantidadStock)).setText("5");
        // The serialized save already showed the same toast: wait for a new one.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.flSaveStocks).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts && "Registrado Correctamente".equals(ShadowToast.getTextOfLatestToast()));
        // Hardware goes to a different endpoint from serials, with the materials as a JSON array
        // string. The material code is checked there by substring.
        assertTrue(ultimo(backend.saved("abonados/grabar_individual_registro_peticiones_app")).get("arr_materiales").contains("\"cod_material\":\"M0006\""));
        detalle = pantalla(main, DetalleATCFragment.class).getView();
        muestra(detalle.findViewById(R.id.rvLiquidados), "FUSIBLE 10 A");

        detalle.findViewById(R.id.flFinalizaMate).performClick();
        finalizar("MATERIALES COMPLETOS");
        alerta("Finalizado Correctamente");
        // txtTipo MATERIAL marks a materials finish. The partidas test sends PARTIDA to the same
        // endpoint.
        assertEquals("MATERIAL", ultimo(backend.saved("app/finalizar_atc")).get("txtTipo"));
        pantalla(main, ListMaterialesATCFragment.class);
        // The label is awaited rather than asserted at once, since it only changes when the list
        // refreshes. For example, a start of 3 must reach "Pendientes: 2".
        waitFor(() -> pendientes.getText().toString().equals("Pendientes: " + (antes - 1)));
    }

    @Test
    public void liquidaRecuperosYFotosDeLaOrden() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View detalle = abrirOrden(main, ordenesDelDia(main, "ListMaterialesATCFragment", "12/06/2024"), "PET-50005").getView();

        detalle.findViewById(R.id.flRecuperos).performClick();
        RecyclerView materiales = pantalla(main, LiquidarRecuperosFragment.class).getView().findViewById(R.id.rvMateriales);
        // Only recoverable materials not kept for reserve.
        String recuperables = muestra(materiales, "FUSIBLE 10 A");
        assertTrue(recuperables, !recuperables.contains("TRANSFORMADOR"));
        fila(materiales, "FUSIBLE 10 A").performClick();
        // A fuse is not under serial control: no serial is shown or asked for, only the quantity.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // The serial row is GONE for a material without serial control, and the dialog is sent
        // with only its quantity.
        assertEquals(View.GONE, dialogo.findViewById(R.id.trNroSerie).getVisibility());
        dialogo.findViewById(R.id.btnEnviar).performClick();
        toast("Registrado Correctamente");
        Map<String, String> recupero = ultimo(backend.saved("abonados/grabar_individual_registro_peticiones"));
        // The recovery save reuses the serial endpoint, with RETI as movement, an empty serial and
        // SI for return required.
        assertEquals("RETI", recupero.get("cboMovimientoInd"));
        assertEquals("", recupero.get("txtSerieInd"));
        assertEquals("SI", recupero.get("cboBusReqDevolucionInd"));

        // Back from the recovery screen to the detail, whose liquidated list must now tag the fuse
        // as RECUPERO.
        main.onBackPressed();
        detalle = pantalla(main, DetalleATCFragment.class).getView();
        assertTrue(muestra(detalle.findViewById(R.id.rvLiquidados), "FUSIBLE 10 A").contains("RECUPERO"));

        detalle.findViewById(R.id.flFoto).performClick();
        // The same label is passed to take the photo and to save it. The save then posts to the
        // photo endpoint with the order number.
        tomarFoto(main, "fotoxd");
        grabarFotos(main, "fotoxd");
        alerta("Fotos grabadas correctamente");
        assertEquals("PET-50005", ultimo(backend.saved("app/save_fotos_atc_partidas")).get("txtNro_ots"));
    }

    @Test
    public void elDialogoDePendientesAbreUnaOrdenSinFinalizar() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        permisos(main);
        openMenu(main, "ListMaterialesATCFragment");
        ListMaterialesATCFragment lista = pantalla(main, ListMaterialesATCFragment.class);
        sinCarga();
        lista.getView().findViewById(R.id.flOrdenesPendientes).performClick();
        // A one-element array lets the lambda store the found RecyclerView, since a lambda can
        // only read effectively final locals.
        RecyclerView[] pendientes = {null};
        waitFor(() -> {
            // Every shown dialog is scanned for one holding rvPendientes, so other open dialogs do
            // not matter. If several match, the last one scanned is kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.rvPendientes) != null) pendientes[0] = d.findViewById(R.id.rvPendientes);
            return pendientes[0] != null;
        });
        // The technician's orders of any day whose materials are not finished.
        String vistas = muestra(pendientes[0], "PET-50006");
        // PET-50006 is the row muestra waits for. PET-50005 must be listed too, while PET-50002,
        // PET-50003 and PET-50004 must not.
        assertTrue(vistas, vistas.contains("PET-50005") && !vistas.contains("PET-50002") && !vistas.contains("PET-50003") && !vistas.contains("PET-50004"));
        tocarFila(pendientes[0], "PET-50005");
        DetalleATCFragment detalle = pantalla(main, DetalleATCFragment.class);
        sinCarga();
        // The detail opened from the dialog must show the tapped order number among its texts.
        assertTrue(texts(detalle.getView()).toString(), texts(detalle.getView()).toString().contains("PET-50005"));
    }

    @Test
    public void unNoSeriadoSobreElTopeDeSuFamiliaSeBorra() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View detalle = abrirOrden(main, ordenesDelDia(main, "ListMaterialesATCFragment", "12/06/2024"), "PET-50005").getView();
        detalle.findViewById(R.id.flliquidaferreteria).performClick();
        RecyclerView stock = pantalla(main, LiquidarFerreteriaFragment.class).getView().findViewById(R.id.rvListaStocksMateriales);
        // The technician holds 30 fuses; FERRETERIA is capped at 20 per order.
        EditText fusibles = fila(stock, "FUSIBLE 10 A").findViewById(R.id.tiCantidadStock);
        fusibles.setText("25");
        alerta("supera el tope asignado");
        // Going over the cap clears the field rather than lowering it to the cap: 25 against a cap
        // of 20 leaves it empty.
        assertEquals("", fusibles.getText().toString());
    }

    @Test
    public void unMedidorMarcadoConLaListaFiltradaSeDesmarcaYSeVuelveAMarcarDentroDelTope() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View detalle = abrirOrden(main, ordenesDelDia(main, "ListMaterialesATCFragment", "12/06/2024"), "PET-50005").getView();
        detalle.findViewById(R.id.flAdd).performClick();
        View pantallaSeries = pantalla(main, LiquidarSerieATCFragment.class).getView();
        RecyclerView series = pantallaSeries.findViewById(R.id.rvListaStocksMateriales);
        // MED-0003 is first awaited in the full list, then the list is filtered to it and its box
        // ticked.
        muestra(series, "MED-0003");
        SearchView buscar = pantallaSeries.findViewById(R.id.etBuscar);
        buscar.setQuery("MED-0003", false);
        fila(series, "MED-0003").findViewById(R.id.cbSelec).performClick();
        buscar.setQuery("", false);
        // With the query cleared and the full list back, the first tap unchecks the meter that was
        // ticked while filtered, and the next tap ticks it again.
        fila(series, "MED-0003").findViewById(R.id.cbSelec).performClick();
        // Still one meter for the order, within its limit of one.
        fila(series, "MED-0003").findViewById(R.id.cbSelec).performClick();
        // After the three taps the box ends ticked, which one meter against a cap of one still
        // allows.
        assertTrue(((CheckBox) fila(series, "MED-0003").findViewById(R.id.cbSelec)).isChecked());
        main.findViewById(R.id.flSaveStocks).performClick();
        toast("Registrado Correctamente");
        Map<String, String> serie = ultimo(backend.saved("abonados/grabar_individual_registro_peticiones"));
        assertEquals("MED-0003", serie.get("txtSerieInd"));
        assertEquals("PET-50005", serie.get("txtNroPeticionInd"));
    }

    @Test
    public void noFinalizaSinMaterialesYUnaOrdenFinalizadaNoSeLiquida() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View detalle = abrirOrden(main, ordenesDelDia(main, "ListMaterialesATCFragment", "31/05/2024"), "PET-50006").getView();
        // A CERRADA order hides the flPadre panel, and its finish is refused with an error toast.
        assertEquals("CERRADA", ((TextView) detalle.findViewById(R.id.tvEstadoDeActa)).getText().toString());
        assertEquals(View.GONE, detalle.findViewById(R.id.flPadre).getVisibility());
        detalle.findViewById(R.id.flFinalizaMate).performClick();
        finalizar("");
        toast("Error al finalizar");

        // Back on the list, only the date is changed and searched again, without the permission
        // and menu steps of ordenesDelDia.
        main.onBackPressed();
        ListMaterialesATCFragment lista = pantalla(main, ListMaterialesATCFragment.class);
        ((EditText) lista.getView().findViewById(R.id.etFecha)).setText("10/06/2024");
        lista.getView().findViewById(R.id.btnBuscar).performClick();
        sinCarga();
        detalle = abrirOrden(main, lista, "PET-50002").getView();
        // An already finished order also hides flPadre, yet still lists its liquidated meter and
        // shows FINALIZADO.
        assertEquals(View.GONE, detalle.findViewById(R.id.flPadre).getVisibility());
        muestra(detalle.findViewById(R.id.rvLiquidados), "MED-0050");
        assertTrue(texts(detalle).contains("FINALIZADO"));
    }
}
