/*
 * Robolectric tests of the power-equipment query screen: each test logs in, opens the screen from
 * the menu, fills the search inputs and presses search, then reads the rows of its RecyclerView.
 * Results arrive asynchronously, so each test first waits for a row value to appear before it
 * checks the list. One test follows a row's download button into the viewer dialog and fetches the
 * file that the viewer points to. The helper motosierraElegida sets up the type-and-model
 * selection that two of the tests share.
 */
package com.garrevan.genoxx.equipospoder;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Consulta.ConsultarEquiposPoderFragment;
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static com.garrevan.genoxx.flota.PasosFlota.alerta;
import static com.garrevan.genoxx.flota.PasosFlota.elegir;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConsultarEquiposPoderTest extends AppTest {

    /**
     * A search by serial text finds two equipment rows: the first carries its latest document with
     * its expiry date, and the second has none. Pressing the first row's download button opens the
     * viewer, whose loaded URL is checked and then followed.
     */
    @Test
    public void equipmentFoundBySerialShowsItsLatestDocumentWhichOpensInTheViewer() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ConsultarEquiposPoderFragment");
        View consulta = fragmento(main, ConsultarEquiposPoderFragment.class).requireView();

        escribir(consulta, R.id.etBuscar, "HND");
        consulta.findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = consulta.findViewById(R.id.recyclerView);
        // Waiting on row 0's document name makes sure the adapter is filled before the item count
        // and the fields are read.
        waitFor(() -> texto(fila(lista, 0), R.id.tvNombre).equals("CERTIFICADO DE OPERATIVIDAD"));
        assertEquals(2, lista.getAdapter().getItemCount());
        View generador = fila(lista, 0);
        assertEquals("Ep-0001", texto(generador, R.id.tvCodEquipo));
        assertEquals("Generador 5.5 kva", texto(generador, R.id.tvEquipo));
        assertEquals("Hnd5500-a1234", texto(generador, R.id.tvSerie));
        assertEquals("FEC. VENCIMIENTO: 30/06/2030", texto(generador, R.id.tvFechaVencimiento));
        // Row 1 matches the search but has no document, so it shows the placeholder text in place
        // of the document fields.
        assertEquals("Sin documento", texto(fila(lista, 1), R.id.tvSinDocumentos));

        generador.findViewById(R.id.btnDescargar).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment") != null);
        VisualizerDialogFragment visor = (VisualizerDialogFragment) main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment");
        WebView web = visor.requireView().findViewById(R.id.webView);
        String visto = shadowOf(web).getLastLoadedUrl();
        // The viewer loads the Google Docs embedded viewer with the file address as its url
        // parameter. Uri.encode escapes characters such as ':' and '/' so the whole address fits
        // in that one parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(backend.baseUrl() + "archivos/equipos_poder/1001/certificado_ep0001.pdf"), visto);
        // getQueryParameter decodes the parameter back to the file address. ISO-8859-1 maps each
        // byte to exactly one char, so the PDF's binary bytes survive the conversion to a String
        // for the prefix and text checks.
        String documento = new String(descargar(Uri.parse(visto).getQueryParameter("url")), StandardCharsets.ISO_8859_1);
        // The document string doubles as the failure message, so a wrong download shows its own
        // content.
        assertTrue(documento, documento.startsWith("%PDF") && documento.contains("CERTIFICADO DE OPERATIVIDAD"));
    }

    @Test
    public void searchByTypeAndModelShowsExpiredDocumentsAndNoMatchIsAnnounced() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View consulta = motosierraElegida(main);
        consulta.findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = consulta.findViewById(R.id.recyclerView);
        // Row 0 reading YA VENCIO shows that expired documents are listed too.
        waitFor(() -> texto(fila(lista, 0), R.id.tvEstado).equals("YA VENCIO"));
        assertEquals(1, lista.getAdapter().getItemCount());
        assertEquals("Motosierra 2.3 hp", texto(fila(lista, 0), R.id.tvEquipo));

        // The type and model stay chosen while XYZ is typed, and no equipment matches that text.
        escribir(consulta, R.id.etBuscar, "XYZ");
        consulta.findViewById(R.id.btnBuscar).performClick();
        assertEquals("No se encontraron resultados.", alerta("Sin resultados").getContentText());
        // With no results the list is hidden, not merely emptied.
        assertEquals(View.GONE, lista.getVisibility());
    }

    /**
     * Choosing another type after a chainsaw model must search by the new type alone. Both
     * generators come back, Ep-0001 then Ep-0003, with no leftover model filter.
     */
    @Test
    public void anotherTypeChosenAfterAnEquipmentSearchesThatTypeOnly() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View consulta = motosierraElegida(main);
        elegir(consulta.findViewById(R.id.spTipoEquipo), "GENERADOR");
        consulta.findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = consulta.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter().getItemCount() == 2);
        assertEquals("Ep-0001", texto(fila(lista, 0), R.id.tvCodEquipo));
        assertEquals("Ep-0003", texto(fila(lista, 1), R.id.tvCodEquipo));
    }

    /** The equipment query with the type MOTOSIERRA and its model MOTOSIERRA 2.3 HP chosen. */
    private static View motosierraElegida(PrincipalActivity main) throws Exception {
        openMenu(main, "ConsultarEquiposPoderFragment");
        View consulta = fragmento(main, ConsultarEquiposPoderFragment.class).requireView();

        // The type field gets its options asynchronously; choosing a value before its adapter
        // exists would find nothing to pick.
        waitFor(() -> ((AutoCompleteTextView) consulta.findViewById(R.id.spTipoEquipo)).getAdapter() != null);
        elegir(consulta.findViewById(R.id.spTipoEquipo), "MOTOSIERRA");
        elegir(consulta.findViewById(R.id.spEquipo), "MOTOSIERRA 2.3 HP");
        return consulta;
    }
}
