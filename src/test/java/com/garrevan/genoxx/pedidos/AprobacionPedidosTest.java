/*
 * Robolectric tests of material order approval over four levels. Each level is its own menu entry:
 * AprobacionPedidosFragment and the same name with suffixes 1 to 3. abrir opens a level and one
 * order's lines. The tests act through Pantalla's dialogo, confirmar, fila and indice, and check
 * the last request the backend recorded per endpoint through ultimo. The backend is shared within
 * a test, so a level opened later is expected to show what an earlier level sent, such as the
 * order moving to the next level with its changed lines. One test posts to the backend itself as
 * another approver. Another holds the backend's monitor to order a search before the list's
 * answer.
 */
package com.garrevan.genoxx.pedidos;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.AprobacionPedidos.AprobacionPedidosFragment;
import com.garrevan.genoxx.Fragments.AprobacionPedidos.AprobarPedidoFragment;
import com.garrevan.genoxx.Fragments.ViewDocument.ListaDocumentosFragment;
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.pedidos.Pantalla.confirmar;
import static com.garrevan.genoxx.pedidos.Pantalla.dialogo;
import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static com.garrevan.genoxx.pedidos.Pantalla.fila;
import static com.garrevan.genoxx.pedidos.Pantalla.indice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AprobacionPedidosTest extends AppTest {

    /**
     * Opens an approval level's menu entry and, in its list, the order with that code. The entry opens its list only once
     * the level request answers, so the list of the level shown before is not taken for it.
     */
    private static AprobarPedidoFragment abrir(PrincipalActivity main, String menu, String pedido) throws Exception {
        // The current content fragment is kept so the wait below can tell the new level's list
        // from the one shown before.
        Fragment antes = main.getSupportFragmentManager().findFragmentById(R.id.content);
        openMenu(main, menu);
        // Only a change of fragment ends the wait, so the list searched is the one for this menu
        // entry.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) != antes);
        AprobacionPedidosFragment lista = esperar(main, AprobacionPedidosFragment.class);
        RecyclerView filas = lista.getView().findViewById(R.id.recyclerView);
        // Rows are searched only once at least one exists; indice needs the order's row present.
        waitFor(() -> filas.getAdapter() != null && filas.getAdapter().getItemCount() > 0);
        // indice finds the order's position by its code, and fila gives that row laid out for a
        // click.
        fila(filas, indice(filas, pedido)).performClick();
        AprobarPedidoFragment aprobar = esperar(main, AprobarPedidoFragment.class);
        RecyclerView lineas = aprobar.getView().findViewById(R.id.recyclerView);
        // The lines are loaded after the fragment shows, so callers get it only once its adapter
        // is set.
        waitFor(() -> lineas.getAdapter() != null);
        return aprobar;
    }

    private static Map<String, String> ultimo(String endpoint) {
        // An endpoint with no recorded requests gives an empty list, and get(-1) then throws.
        List<Map<String, String>> filas = backend.saved(endpoint);
        return filas.get(filas.size() - 1);
    }

    @Test
    public void approverEditsAndDeletesLinesSeesDocumentsAndApprovesToNextLevel() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        AprobarPedidoFragment aprobar = abrir(main, "AprobacionPedidosFragment", "PED-000102");
        RecyclerView lineas = aprobar.getView().findViewById(R.id.recyclerView);
        // The order starts with three lines; the steps below edit row 0 and delete row 1.
        assertEquals(3, lineas.getAdapter().getItemCount());

        fila(lineas, 0).findViewById(R.id.btnEdit).performClick();
        // dialogo waits for the AlertDialog titled MODIFICAR CANTIDAD before its field is filled.
        AlertDialog editar = dialogo(AlertDialog.class, "MODIFICAR CANTIDAD");
        ((EditText) editar.findViewById(R.id.etCantidad)).setText("30");
        editar.findViewById(R.id.btnActualizar).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Actualizado correctamente"));
        // codsec 1003 is the key of row 0, the line just edited.
        assertEquals("1003", ultimo("logistica/actualizar_cantidad_pedidos").get("codsec"));
        assertEquals("30", ultimo("logistica/actualizar_cantidad_pedidos").get("cantidad"));

        fila(lineas, 1).findViewById(R.id.btnDelete).performClick();
        // Deleting asks first, naming the line's material, and reports success in a second dialog;
        // both must be confirmed.
        confirmar(dialogo(SweetAlertDialog.class, "Se eliminara el material FUSIBLE 10 A"));
        confirmar(dialogo(SweetAlertDialog.class, "Eliminado correctamente"));
        // The list shrinks from three to two lines as soon as the deletion is confirmed.
        assertEquals(2, lineas.getAdapter().getItemCount());
        assertEquals("1004", ultimo("logistica/eliminar_material_item_pedido").get("codsec"));

        aprobar.getView().findViewById(R.id.flVerDocumentos).performClick();
        ListaDocumentosFragment documentos = esperar(main, ListaDocumentosFragment.class);
        RecyclerView archivos = documentos.getView().findViewById(R.id.recyclerView);
        // Exactly two documents are expected for this order.
        waitFor(() -> archivos.getAdapter().getItemCount() == 2);
        assertTrue(texts(fila(archivos, 0)).contains("COTIZACION DE MATERIALES"));
        fila(archivos, 0).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment") != null);
        VisualizerDialogFragment visor = (VisualizerDialogFragment) main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment");
        // ISO-8859-1 maps each byte to one char, so the binary PDF survives as a string and its
        // text can be searched.
        String cotizacion = new String(descargar(visor.requireArguments().getString("imageUrl")), StandardCharsets.ISO_8859_1);
        assertTrue(cotizacion, cotizacion.startsWith("%PDF") && cotizacion.contains("COTIZACION DE MATERIALES"));
        // The viewer is dismissed and back is pressed to return to the same approval fragment,
        // whose flAprobar is clicked next.
        visor.dismiss();
        main.onBackPressed();
        esperar(main, AprobarPedidoFragment.class);

        aprobar.getView().findViewById(R.id.flAprobar).performClick();
        // Approving also takes two dialogs: the question, then the result.
        confirmar(dialogo(SweetAlertDialog.class, "Seguro de aprobar?"));
        confirmar(dialogo(SweetAlertDialog.class, "Pedido aprobado correctamente"));
        AprobacionPedidosFragment nivel1 = esperar(main, AprobacionPedidosFragment.class);
        // After approval, level 1's list no longer shows the order.
        assertFalse(texts(nivel1.getView()).contains("PED-000102"));
        Map<String, String> procesado = ultimo("logistica/procesar_pedidos_materiales");
        assertEquals("PED-000102", procesado.get("codigo"));
        // opc A marks an approval; the rejection test below expects R.
        assertEquals("A", procesado.get("opc"));

        // The stand-in now has it waiting at level 2, with the changed lines and the level 2 approvers.
        AprobarPedidoFragment nivel2 = abrir(main, "AprobacionPedidosFragment1", "PED-000102");
        RecyclerView cambiadas = nivel2.getView().findViewById(R.id.recyclerView);
        waitFor(() -> cambiadas.getAdapter().getItemCount() == 2);
        // The level 2 approver field is checked by containment, as it holds more than the code.
        assertTrue(((EditText) nivel2.getView().findViewById(R.id.etAprobador2)).getText().toString().contains("11111111"));
    }

    @Test
    public void levelThreeHandsTheOrderToLevelFourWhoseApprovalIsTheLast() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // Level 3 is the menu entry with suffix 2.
        AprobarPedidoFragment nivel3 = abrir(main, "AprobacionPedidosFragment2", "PED-000105");
        nivel3.getView().findViewById(R.id.flAprobar).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Seguro de aprobar?"));
        confirmar(dialogo(SweetAlertDialog.class, "Pedido aprobado correctamente"));
        // Level 3's approval sends level 4 with state 0, so the order stays open.
        assertEquals("4", ultimo("logistica/procesar_pedidos_materiales").get("nivel_pedido"));
        assertEquals("0", ultimo("logistica/procesar_pedidos_materiales").get("estado_pedido"));

        // Level 4 is the menu entry with suffix 3.
        AprobarPedidoFragment nivel4 = abrir(main, "AprobacionPedidosFragment3", "PED-000105");
        nivel4.getView().findViewById(R.id.flAprobar).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Seguro de aprobar?"));
        confirmar(dialogo(SweetAlertDialog.class, "Pedido aprobado correctamente"));
        AprobacionPedidosFragment lista = esperar(main, AprobacionPedidosFragment.class);
        assertFalse(texts(lista.getView()).contains("PED-000105"));
        Map<String, String> procesado = ultimo("logistica/procesar_pedidos_materiales");
        // The last level's approval sends level 4 with state 1, and the order leaves the list.
        assertEquals("4", procesado.get("txtNivelAprobacion"));
        assertEquals("1", procesado.get("estado_pedido"));
    }

    @Test
    public void quantityCapRejectionAndAnOrderAlreadyProcessedElsewhere() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        AprobarPedidoFragment aprobar = abrir(main, "AprobacionPedidosFragment1", "PED-000104");
        RecyclerView lineas = aprobar.getView().findViewById(R.id.recyclerView);
        waitFor(() -> lineas.getAdapter().getItemCount() == 1);
        // The count of quantity saves before the edit lets the refusal be proven by an unchanged
        // count.
        int guardados = backend.saved("logistica/actualizar_cantidad_pedidos").size();
        fila(lineas, 0).findViewById(R.id.btnEdit).performClick();
        AlertDialog editar = dialogo(AlertDialog.class, "MODIFICAR CANTIDAD");
        ((EditText) editar.findViewById(R.id.etCantidad)).setText("5");
        editar.findViewById(R.id.btnActualizar).performClick();
        // A quantity of 5 is refused with a message to enter the maximum quantity, and nothing is
        // saved.
        confirmar(dialogo(SweetAlertDialog.class, "Ingrese cantidad máxima"));
        assertEquals(guardados, backend.saved("logistica/actualizar_cantidad_pedidos").size());
        // The editor stays open after the refusal, so it is closed by hand before the order is
        // rejected.
        editar.dismiss();

        aprobar.getView().findViewById(R.id.flRechazar).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Seguro de rechazar?"));
        confirmar(dialogo(SweetAlertDialog.class, "Pedido rechazado correctamente"));
        esperar(main, AprobacionPedidosFragment.class);
        assertEquals("PED-000104", ultimo("logistica/procesar_pedidos_materiales").get("codigo"));
        assertEquals("R", ultimo("logistica/procesar_pedidos_materiales").get("opc"));

        // While the screen is open, the other level-1 approver approves the order from her device.
        AprobarPedidoFragment otro = abrir(main, "AprobacionPedidosFragment", "PED-000103");
        // The approval is posted straight to the backend over HTTP as another user, outside the
        // app.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "logistica/procesar_pedidos_materiales").openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write("codigo=PED-000103&opc=A&actual=0&txtNivelAprobacion=1&vgCodEmp=001&vgCodUse=22222222".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; anything but 200 means the other approval
        // did not happen.
        assertEquals(200, c.getResponseCode());
        otro.getView().findViewById(R.id.flAprobar).performClick();
        confirmar(dialogo(SweetAlertDialog.class, "Seguro de aprobar?"));
        // The message is awaited but not confirmed; the screen must stay on the order with its
        // approve button still shown.
        dialogo(SweetAlertDialog.class, "El pedido ya se encuentra procesado");
        assertTrue(otro.isVisible());
        assertEquals(View.VISIBLE, otro.getView().findViewById(R.id.flAprobar).getVisibility());
    }

    @Test
    public void aSearchTypedBeforeTheListArrivesLeavesTheListToShow() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // While the test holds the stand-in it answers nothing. Once the level answers, the list opens and asks for
        // its orders; the search is typed as soon as the list shows, before that answer is taken.
        synchronized (backend) {
            openMenu(main, "AprobacionPedidosFragment");
        }
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        // The main looper runs one task at a time instead of through waitFor, so the loop stops as
        // soon as the list fragment is shown, before its orders answer is handled.
        while (!(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AprobacionPedidosFragment)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When the looper is idle, the loop sleeps 10 ms so background replies can post tasks;
            // the 10 second limit fails the test instead of hanging.
            if (looper.isIdle()) Thread.sleep(10); else looper.runOneTask();
        }
        AprobacionPedidosFragment lista = (AprobacionPedidosFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        ((EditText) lista.getView().findViewById(R.id.etBuscar)).setText("PED-000102");
        RecyclerView filas = lista.getView().findViewById(R.id.recyclerView);
        waitFor(() -> filas.getAdapter() != null && filas.getAdapter().getItemCount() > 0);
        assertTrue(texts(fila(filas, indice(filas, "PED-000102"))).contains("PED-000102"));
    }
}
