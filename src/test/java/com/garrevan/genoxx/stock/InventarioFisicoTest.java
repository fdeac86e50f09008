/*
 * Runs the physical stock count flows end to end against the fake backend: generating a count for
 * a worker or a subcontractor, counting serials and quantities, adding a material, finishing,
 * printing, photos and attachments, deleting, and making a return guide from a closed count. The
 * private helpers build on one another. generados opens the menu entry on the tab of generated
 * counts, abrirGenerado taps a count there, and conteo waits for the count screen and confirms its
 * privacy notice. Assertions read the last request captured per endpoint through ultimo, so each
 * check is about the most recent call to that endpoint.
 */
package com.garrevan.genoxx.stock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Common.BuscarMaterialFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment;
import com.garrevan.genoxx.Fragments.InventarioFisico.DatosFotosFragment;
import com.garrevan.genoxx.Fragments.InventarioFisico.GrabarStockFisicoFragment;
import com.garrevan.genoxx.Fragments.InventarioFisico.GuiaDevolucionFragment;
import com.garrevan.genoxx.Fragments.InventarioFisico.InicioPagesFragment;
import com.garrevan.genoxx.Fragments.InventarioFisico.InventarioLiquidadoFragment;
import com.garrevan.genoxx.Fragments.InventarioFisico.ListAlmacenStockFragment;
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.flota.PasosFlota.fotoDeGaleria;
import static com.garrevan.genoxx.pedidos.Pantalla.confirmar;
import static com.garrevan.genoxx.pedidos.Pantalla.dialogo;
import static com.garrevan.genoxx.pedidos.Pantalla.dibujar;
import static com.garrevan.genoxx.pedidos.Pantalla.elegir;
import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static com.garrevan.genoxx.pedidos.Pantalla.fila;
import static com.garrevan.genoxx.pedidos.Pantalla.fragmento;
import static com.garrevan.genoxx.pedidos.Pantalla.icono;
import static com.garrevan.genoxx.pedidos.Pantalla.indice;
import static com.garrevan.genoxx.pedidos.Pantalla.muestra;
import static com.garrevan.genoxx.pedidos.Pantalla.pasar;
import static com.garrevan.genoxx.pedidos.Pantalla.texto;
import static com.garrevan.genoxx.ssoma.Pantalla.permisos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InventarioFisicoTest extends AppTest {

    /**
     * Waits as waitFor does, a frame's time passing each turn: while frames are paused, a view waiting for its layout
     * (a loading dialog just shown) holds back the main looper's messages, the server's replies among them.
     */
    private static void hasta(BooleanSupplier condicion) {
        // The condition is tested before the clock moves, so a condition that is already true
        // costs no time. Otherwise the main looper's clock moves 100 ms, the condition is tested
        // again, and the outer waitFor keeps polling.
        waitFor(() -> {
            if (condicion.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condicion.getAsBoolean();
        });
    }

    /** Pantalla.dialogo, the clock moving while it waits. */
    private static <T extends Dialog> T aviso(Class<T> clase, String contiene) {
        // Polling happens through hasta, so the clock keeps moving while frames are paused.
        // dialogo is only called once a dialog of that class showing the text is known to be
        // present.
        hasta(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> clase.isInstance(d) && d.isShowing() && texto(d).contains(contiene)));
        return dialogo(clase, contiene);
    }

    /**
     * This is the last request captured for the endpoint. With none captured, the index is -1 and
     * get throws, so it is called only after the app has sent one.
     */
    private static Map<String, String> ultimo(String endpoint) {
        List<Map<String, String>> filas = backend.saved(endpoint);
        return filas.get(filas.size() - 1);
    }

    /** The count screen, once open: its privacy notice acknowledged. */
    private static GrabarStockFisicoFragment conteo(PrincipalActivity main) {
        // The count screen is returned only after the privacy notice that opening it shows has
        // been confirmed.
        GrabarStockFisicoFragment conteo = esperar(main, GrabarStockFisicoFragment.class);
        confirmar(dialogo(SweetAlertDialog.class, "Aviso de Privacidad"));
        return conteo;
    }

    /** The menu entry's tab of generated counts. */
    private static RecyclerView generados(PrincipalActivity main) throws Exception {
        // The tab of generated counts is the second one, at index 1.
        openMenu(main, "ListAlmacenStockFragment");
        InicioPagesFragment inicio = esperar(main, InicioPagesFragment.class);
        dibujar(main);
        ((TabLayout) inicio.getView().findViewById(R.id.tabLayout1)).getTabAt(1).select();
        pasar();
        dibujar(main);
        // The list belongs to the InventarioLiquidadoFragment child of the pager host, so it is
        // looked up in the host's child fragment manager and not the activity's.
        RecyclerView lista = fragmento(inicio.getChildFragmentManager(), InventarioLiquidadoFragment.class).getView().findViewById(R.id.recyclerView);
        // Waiting for a non-empty adapter means the counts have loaded, so callers can look for a
        // code's row straight away.
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > 0);
        return lista;
    }

    private static GrabarStockFisicoFragment abrirGenerado(PrincipalActivity main, String codigo) throws Exception {
        RecyclerView lista = generados(main);
        // The row is found by the count's code, not by a fixed position.
        fila(lista, indice(lista, codigo)).performClick();
        return conteo(main);
    }

    @Test
    public void generateCountForAWorkerCountSerialsAddAMaterialAndFinish() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListAlmacenStockFragment");
        InicioPagesFragment inicio = esperar(main, InicioPagesFragment.class);
        dibujar(main);
        ListAlmacenStockFragment stock = fragmento(inicio.getChildFragmentManager(), ListAlmacenStockFragment.class);
        View v = stock.getView();
        // Both options are picked by position: index 2 for the material type and index 1 for the
        // inventory type.
        elegir(v.findViewById(R.id.spTipoMaterial), 2);
        elegir(v.findViewById(R.id.spTipoInventario), 1);
        // Starting before a holder is chosen must be refused with the no-stock toast.
        v.findViewById(R.id.flIniciarInventario).performClick();
        assertEquals("No hay stock para generar el inventario porfavor trate mas tarde", ShadowToast.getTextOfLatestToast());

        // PERSONAL is the holder type shown first: look the worker up by name.
        ((EditText) v.findViewById(R.id.etBuscarAlmacen)).setText("JUAN");
        // Tapping the field's icon opens the worker search with the typed name.
        icono(v.findViewById(R.id.tiBuscarAlmacen));
        BuscarPersonalFragment personal = esperar(main, BuscarPersonalFragment.class);
        RecyclerView personas = personal.getView().findViewById(R.id.recyclerview);
        // Exactly one worker matches the name.
        waitFor(() -> personas.getAdapter() != null && personas.getAdapter().getItemCount() == 1);
        fila(personas, 0).performClick();
        RecyclerView lista = v.findViewById(R.id.recyclerView);
        // Picking the worker fills the stock list with a single material row.
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        assertTrue(texts(fila(lista, 0)).contains("MEDIDOR MONOFASICO"));

        v.findViewById(R.id.flIniciarInventario).performClick();
        // Once generation is confirmed, the request sent is checked: the holder type, the picked
        // worker's code, the origin type and a serial list that includes MED-0003.
        confirmar(dialogo(SweetAlertDialog.class, "Inventario generado correctamente"));
        Map<String, String> generado = ultimo("app/generar_inventario_almacen");
        assertEquals("PERS", generado.get("cboBusTipo"));
        assertEquals("T0001", generado.get("txtCodDestinatario"));
        assertEquals("EQUI", generado.get("cboBusTipoOrigen"));
        assertTrue(generado.get("arr_materiales_series").contains("MED-0003"));

        // A successful generation leads straight to the count screen and its privacy notice.
        GrabarStockFisicoFragment conteo = conteo(main);
        RecyclerView materiales = conteo.getView().findViewById(R.id.recyclerView);
        assertTrue(texts(fila(materiales, 0)).contains("Registrar serie"));
        // While the serial dialog shows, frames run only as the clock moves: its text field asks for a new frame on every
        // layout, and frames that advance the clock by themselves would never let the main looper go idle.
        ShadowChoreographer.setPaused(true);
        // This dialog is awaited with aviso, because frames are paused and only a moving clock
        // lets the dialog and the server's replies through.
        fila(materiales, 0).findViewById(R.id.btnSerie).performClick();
        android.app.AlertDialog series = aviso(android.app.AlertDialog.class, "GRABAR SERIE FISICO");
        EditText serie = series.findViewById(R.id.etNroSerie);
        serie.setText("TR-9001");
        icono(series.findViewById(R.id.tiNroSerie));
        // A serial that belongs to another material is rejected with a toast, and the dialog stays
        // open for another try.
        hasta(() -> "La serie pertenece a otro material".equals(ShadowToast.getTextOfLatestToast()));
        serie.setText("MED-0002");
        icono(series.findViewById(R.id.tiNroSerie));
        // The accepted serial is saved, and the server's reply is confirmed before the sent value
        // is checked.
        confirmar(aviso(SweetAlertDialog.class, "Registrado correctamente"));
        assertEquals("MED-0002", ultimo("app/save_series_fisico").get("serie"));
        // The dialog's running total goes up to 1 after the save.
        assertTrue(texto(series).contains("SERIES INVENTARIADAS - TOTAL: 1"));
        series.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Frames are unpaused only after the serial dialog is closed, because that dialog's text
        // field is what needed the pause.
        ShadowChoreographer.setPaused(false);
        pasar();

        // A material the system did not list: the fuses found in the van.
        conteo.getView().findViewById(R.id.flAddMaterial).performClick();
        BuscarMaterialFragment buscar = esperar(main, BuscarMaterialFragment.class);
        ((EditText) buscar.getView().findViewById(R.id.etBuscar)).setText("FUSIBLE");
        icono(buscar.getView().findViewById(R.id.tiBuscar));
        RecyclerView encontrados = buscar.getView().findViewById(R.id.recyclerview);
        waitFor(() -> encontrados.getAdapter() != null && encontrados.getAdapter().getItemCount() == 1);
        fila(encontrados, 0).performClick();
        // Tapping the found material opens a dialog titled with its code and name, where the
        // physical quantity is entered.
        android.app.AlertDialog nuevo = dialogo(android.app.AlertDialog.class, "M0006 - FUSIBLE 10 A");
        ((EditText) nuevo.findViewById(R.id.etStockFisico)).setText("4");
        nuevo.findViewById(R.id.btnGrabar).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Material registrado correctamente"));
        assertEquals("M0006", ultimo("app/save_nuevo_material_inventario_fisico").get("txtCodMaterial"));
        // After the material is saved, the count screen shows again, and its list reloads to two
        // rows: the listed meter and the added fuse.
        GrabarStockFisicoFragment vuelta = esperar(main, GrabarStockFisicoFragment.class);
        RecyclerView recargada = vuelta.getView().findViewById(R.id.recyclerView);
        waitFor(() -> recargada.getAdapter().getItemCount() == 2);

        vuelta.getView().findViewById(R.id.flFinalizar).performClick();
        // Finishing asks for confirmation and then goes back to the start pages.
        confirmar(dialogo(AlertDialog.class, "Se cerrara el inventario"));
        esperar(main, InicioPagesFragment.class);
        // The closing request carries the same register code as the serial save, so both refer to
        // the count generated in this test.
        assertEquals(ultimo("app/save_series_fisico").get("regi_codigo"), ultimo("app/save_finaliza_invetario").get("regi_codigo"));
    }

    @Test
    public void openCountIsCountedPrintedItsAttachmentDeletedAndTheCountDeleted() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // INV-000052 is an open count, so its quantities can still be edited.
        GrabarStockFisicoFragment conteo = abrirGenerado(main, "INV-000052");
        RecyclerView materiales = conteo.getView().findViewById(R.id.recyclerView);
        assertTrue(texts(fila(materiales, 0)).contains("CABLE COBRE 2X10 MM"));
        fila(materiales, 0).findViewById(R.id.btnFisico).performClick();
        android.app.AlertDialog fisico = dialogo(android.app.AlertDialog.class, "GRABAR STOCK FISICO");
        // Saving with the quantity field empty is refused with a toast.
        fisico.findViewById(R.id.btnGrabarStock).performClick();
        assertEquals("Ingrese un numero valido", ShadowToast.getTextOfLatestToast());
        ((EditText) fisico.findViewById(R.id.etStockFisico)).setText("118");
        fisico.findViewById(R.id.btnGrabarStock).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Registrado correctamente"));
        // The quantity is sent as the text typed, 118.
        assertEquals("118", ultimo("app/save_stock_fisico_individual").get("stock_fisico"));
        // The row's text then includes 2,00, written with a comma as the decimal separator.
        assertTrue(texts(fila(materiales, 0)).contains("2,00"));

        conteo.getView().findViewById(R.id.flImprimir).performClick();
        // Printing shows a VisualizerDialogFragment under that tag, with the report's address in
        // its imageUrl argument.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment") != null);
        VisualizerDialogFragment pdf = (VisualizerDialogFragment) main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment");
        assertTrue(pdf.getArguments().getString("imageUrl").endsWith("archivos/inventarios/INV-000052.pdf"));
        // ISO-8859-1 maps every byte to exactly one char, so the PDF's binary bytes survive the
        // conversion and the text checks still see the marker and the printed words.
        String impreso = new String(descargar(pdf.getArguments().getString("imageUrl")), StandardCharsets.ISO_8859_1);
        // The first argument is the whole decoded text, so a failing check shows what was actually
        // printed.
        assertTrue(impreso, impreso.startsWith("%PDF") && impreso.contains("Inventario INV-000052") && impreso.contains("fisico 118"));
        // The viewer is dismissed so that it does not cover the count screen for the next tap.
        pdf.dismiss();

        conteo.getView().findViewById(R.id.flFotosSustento).performClick();
        DatosFotosFragment adjuntos = esperar(main, DatosFotosFragment.class);
        RecyclerView fotos = adjuntos.getView().findViewById(R.id.recyclerViewFotos);
        waitFor(() -> fotos.getAdapter().getItemCount() == 1);
        // A long press on the count's only attachment asks whether to delete that document.
        fila(fotos, 0).performLongClick();
        confirmar(dialogo(SweetAlertDialog.class, "ACTA DE CONTEO"));
        waitFor(() -> "Eliminado Correctamente".equals(ShadowToast.getTextOfLatestToast()));
        // The delete request carries the attachment's sequence code.
        assertEquals("9001", ultimo("app/eliminar_documentos_inventario_fisico").get("codsec"));

        // On the list of generated counts, a long press deletes the open count.
        RecyclerView lista = generados(main);
        // The row is long-pressed, not tapped, which asks to delete the whole count.
        fila(lista, indice(lista, "INV-000052")).performLongClick();
        confirmar(dialogo(AlertDialog.class, "Se eliminará el inventario"));
        confirmar(dialogo(SweetAlertDialog.class, "Eliminado correctamente"));
        // The delete request carries the count's code.
        assertEquals("INV-000052", ultimo("app/eliminar_inventario_fisico").get("codreg"));
        // The row must then disappear from the list, which is polled because the list reloads
        // after the reply.
        waitFor(() -> !muestra(lista, "INV-000052"));
    }

    @Test
    public void closedCountMakesItsReturnGuideIntoAWarehouse() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // INV-000051 is a closed count, so it offers a return guide instead of a finish button.
        GrabarStockFisicoFragment conteo = abrirGenerado(main, "INV-000051");
        assertEquals(View.GONE, conteo.getView().findViewById(R.id.flFinalizar).getVisibility());
        conteo.getView().findViewById(R.id.flGuiaDevolucion).performClick();
        confirmar(dialogo(AlertDialog.class, "Se generara una guia de devolucion"));
        GuiaDevolucionFragment guia = esperar(main, GuiaDevolucionFragment.class);
        View v = guia.getView();
        AutoCompleteTextView proyecto = v.findViewById(R.id.spProyecto);
        // The guide is filled in from the count. The project arrives from a request and is polled
        // for, and the holder field reads code, dash, name.
        waitFor(() -> "OBRAS NORTE".equals(proyecto.getText().toString()));
        assertEquals("T0006 - LUIS CASTRO FUENTES", ((EditText) v.findViewById(R.id.etBuscarPerfil)).getText().toString());

        v.findViewById(R.id.flEnviarGuia).performClick();
        // Sending without a warehouse is refused with an alert.
        confirmar(dialogo(SweetAlertDialog.class, "Seleccione un almacen"));

        icono(v.findViewById(R.id.tiBuscarAlmacen));
        // clickOnItem on the Robolectric shadow taps the first row of the warehouse picker.
        shadowOf(dialogo(android.app.AlertDialog.class, "Seleccione Almacen")).clickOnItem(0);
        assertEquals("ALMACEN CENTRAL SANTIAGO", ((EditText) v.findViewById(R.id.etBuscarAlmacen)).getText().toString());

        v.findViewById(R.id.flEnviarGuia).performClick();
        // The second send asks for confirmation and then shows the success alert.
        confirmar(dialogo(AlertDialog.class, "Se generara la guia de devolucion"));
        dialogo(SweetAlertDialog.class, "Se generó correctamente");
        // The guide request carries the count's code, the picked warehouse's code, the operation
        // type, the holder's code and the material list as JSON text.
        Map<String, String> enviada = ultimo("app/generar_guia_inventario_fisico");
        assertEquals("INV-000051", enviada.get("txtRegiCodigo"));
        assertEquals("A001", enviada.get("txtCodAlmacen"));
        assertEquals("IPER", enviada.get("cboTipoOpera"));
        assertEquals("T0006", enviada.get("txtCodDestinatario"));
        assertTrue(enviada.get("arrMateriales").contains("\"mate_codigo\":\"M0001\""));
        // Back on the closed count, which now has its guide: no second guide is offered.
        GrabarStockFisicoFragment cerrado = esperar(main, GrabarStockFisicoFragment.class);
        // After the guide is made, the count fragment's view is built again, so the test waits for
        // it before using it.
        waitFor(() -> cerrado.getView() != null);
        dibujar(main);
        // Waiting for the first row means the count has reloaded before the guide button is
        // checked.
        fila(cerrado.getView().findViewById(R.id.recyclerView), 0);
        // assertNotEquals accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, cerrado.getView().findViewById(R.id.flGuiaDevolucion).getVisibility());
    }

    @Test
    public void returnGuideOpenedAgainAfterGoingBackListsEachMaterialOnce() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        GrabarStockFisicoFragment conteo = abrirGenerado(main, "INV-000051");
        conteo.getView().findViewById(R.id.flGuiaDevolucion).performClick();
        confirmar(dialogo(AlertDialog.class, "Se generara una guia de devolucion"));
        esperar(main, GuiaDevolucionFragment.class);
        // Back on the count, whose view is built again, and on to the guide a second time.
        main.onBackPressed();
        // After going back, the fragment's view is built again, so its buttons are fetched from
        // the new view.
        GrabarStockFisicoFragment vuelta = esperar(main, GrabarStockFisicoFragment.class);
        waitFor(() -> vuelta.getView() != null);
        vuelta.getView().findViewById(R.id.flGuiaDevolucion).performClick();
        confirmar(dialogo(AlertDialog.class, "Se generara una guia de devolucion"));
        // The guide lists the count's one material with fewer units than the system holds, once.
        RecyclerView materiales = esperar(main, GuiaDevolucionFragment.class).getView().findViewById(R.id.recyclerView);
        // The adapter is set only once the guide's data has loaded.
        waitFor(() -> materiales.getAdapter() != null);
        // Exactly one row, so opening the guide twice must not list the same material twice.
        assertEquals(1, materiales.getAdapter().getItemCount());
    }

    @Test
    public void openCountSavesPhotosAndAttachesAFile() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // The photo flow needs the camera and storage permissions and GPS that permisos grants.
        permisos(main);
        GrabarStockFisicoFragment conteo = abrirGenerado(main, "INV-000053");
        conteo.getView().findViewById(R.id.flFotos).performClick();
        // fotoDeGaleria is given the tag fotoxd, which is the photo dialog this screen opens.
        fotoDeGaleria(main, "fotoxd");
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fotoxd")).getView().findViewById(R.id.btnGrabar).performClick();
        // aviso is used so that the clock moves while the save's reply is awaited.
        confirmar(aviso(SweetAlertDialog.class, "Fotos grabadas correctamente"));
        assertEquals("INV-000053", ultimo("app/save_fotos_inventario_fisico").get("regi_codigo"));
        // After saving, the photo dialog removes itself.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fotoxd") == null);

        // A file from the phone, attached to the count on its attachments screen.
        conteo.getView().findViewById(R.id.flFotosSustento).performClick();
        DatosFotosFragment adjuntos = esperar(main, DatosFotosFragment.class);
        // The attachments screen starts empty, which shows its no-results view.
        waitFor(() -> adjuntos.getView().findViewById(R.id.viewSinResultados).getVisibility() == View.VISIBLE);
        adjuntos.getView().findViewById(R.id.flCamera).performClick();
        fotoDeGaleria(main, "fotoxd");
        DialogFragment dialogo = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fotoxd");
        // The counter shows the one picked file.
        assertEquals("1 / 50", ((TextView) dialogo.getView().findViewById(R.id.lblContador)).getText().toString());
        dialogo.getView().findViewById(R.id.btnGrabar).performClick();
        confirmar(aviso(SweetAlertDialog.class, "Fotos grabadas correctamente"));
        // The attachment request carries the count's code, and the list then shows the one file.
        assertEquals("INV-000053", ultimo("app/grabar_adjunto_inventario_fisico").get("regi_codigo"));
        RecyclerView fotos = adjuntos.getView().findViewById(R.id.recyclerViewFotos);
        waitFor(() -> fotos.getVisibility() == View.VISIBLE && fotos.getAdapter().getItemCount() == 1);

        // Without a server the file is queued on the phone, as the message says.
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        // The saved host with id 1 is the server address the app calls. Pointing it at an
        // unreachable address makes the next upload fail.
        host.setHost("http://127.0.0.1:9/GENOXX/");
        host.save();
        adjuntos.getView().findViewById(R.id.flCamera).performClick();
        fotoDeGaleria(main, "fotoxd");
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fotoxd")).getView().findViewById(R.id.btnGrabar).performClick();
        // The failed upload is queued on the phone, and an alert says so.
        aviso(AlertDialog.class, "Enviado Correctamente a cola");
        // The first queued request belongs to the attachment endpoint, which assumes the queue was
        // empty before this step.
        assertEquals("app/grabar_adjunto_inventario_fisico", BackupRequest.listAll(BackupRequest.class).get(0).getEndpoint());
    }

    @Test
    public void thePhotoDialogOpenWhenThePhoneIsTurnedCloses() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        permisos(main);
        abrirGenerado(main, "INV-000053").getView().findViewById(R.id.flFotos).performClick();
        // The photo dialog must be open before the rotation.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fotoxd") != null);

        // After the rotation, the new activity's fragment manager must not hold the photo dialog.
        PrincipalActivity girada = girar(PrincipalActivity.class);
        waitFor(() -> girada.getSupportFragmentManager().findFragmentByTag("fotoxd") == null);
    }

    @Test
    public void generateCountForASubcontractor() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListAlmacenStockFragment");
        InicioPagesFragment inicio = esperar(main, InicioPagesFragment.class);
        dibujar(main);
        View v = fragmento(inicio.getChildFragmentManager(), ListAlmacenStockFragment.class).getView();
        // The holder type is picked at position 1, and with it the search opens the subcontractor
        // screen.
        elegir(v.findViewById(R.id.spTipoPerfil), 1);
        elegir(v.findViewById(R.id.spTipoMaterial), 1);
        elegir(v.findViewById(R.id.spTipoInventario), 1);
        ((EditText) v.findViewById(R.id.etBuscarAlmacen)).setText("EXCAVACIONES");
        icono(v.findViewById(R.id.tiBuscarAlmacen));
        BuscarProveedorFragment contratas = esperar(main, BuscarProveedorFragment.class);
        RecyclerView encontradas = contratas.getView().findViewById(R.id.recyclerview);
        // Exactly one company matches the typed name.
        waitFor(() -> encontradas.getAdapter() != null && encontradas.getAdapter().getItemCount() == 1);
        fila(encontradas, 0).performClick();
        RecyclerView lista = v.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        assertTrue(texts(fila(lista, 0)).contains("POSTE HORMIGON 9 M"));

        v.findViewById(R.id.flIniciarInventario).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Inventario generado correctamente"));
        Map<String, String> generado = ultimo("app/generar_inventario_almacen");
        // The generation request carries the subcontractor holder type and the picked company's
        // code as its destination.
        assertEquals("SCON", generado.get("cboBusTipo"));
        assertEquals("78333444-5", generado.get("txtCodDestinatario"));
        // conteo confirms the privacy notice, and the count's first row holds the same material
        // the stock list showed.
        assertTrue(texts(fila(conteo(main).getView().findViewById(R.id.recyclerView), 0)).contains("POSTE HORMIGON 9 M"));
    }
}
