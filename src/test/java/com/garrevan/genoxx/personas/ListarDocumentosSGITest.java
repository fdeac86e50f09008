/*
 * Walks the document library screen: opening folders, the breadcrumb that follows them, back
 * navigation and a document download. nombres lays a list out through Pasos.fila and reads each
 * row's name, and the tests compare those lists with the names expected in each folder. The
 * download is checked through Robolectric's DownloadManager shadow, and its URI is then fetched
 * with descargar to confirm that a PDF comes back.
 */
package com.garrevan.genoxx.personas;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Documentos_SGI.ListarDocumentosSGIFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.garrevan.genoxx.personas.Pasos.fila;
import static com.garrevan.genoxx.personas.Pasos.pantalla;
import static com.garrevan.genoxx.personas.Pasos.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListarDocumentosSGITest extends AppTest {

    /**
     * fila waits until at least esperados rows are laid out; the loop then reads every laid-out
     * row, so an extra row makes the equality checks fail too.
     */
    private static List<String> nombres(RecyclerView lista, int esperados) {
        fila(lista, esperados - 1);
        List<String> res = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) res.add(texto(lista.getChildAt(i), R.id.tvNombre));
        return res;
    }

    @Test
    public void foldersOpenWithBreadcrumbBackGoesUpAndDocumentsDownload() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListarDocumentosSGIFragment");
        View v = pantalla(main, ListarDocumentosSGIFragment.class);
        RecyclerView docs = v.findViewById(R.id.recyclerView);
        RecyclerView ruta = v.findViewById(R.id.rvRuta);
        assertEquals(List.of("PROCEDIMIENTOS", "ENERGIA SUR", "POLITICA INTEGRADA"), nombres(docs, 3));
        assertEquals(List.of("INICIO"), nombres(ruta, 1));

        // getChildAt taps rows in the laid-out order in which nombres read them, so index 0 is the
        // first name listed.
        docs.getChildAt(0).performClick();
        assertEquals(List.of("TRABAJO EN ALTURA", "PROCEDIMIENTO BLOQUEO"), nombres(docs, 2));
        docs.getChildAt(0).performClick();
        assertEquals(List.of("USO DE ARNES"), nombres(docs, 1));
        assertEquals(List.of("INICIO", "PROCEDIMIENTOS", "TRABAJO EN ALTURA"), nombres(ruta, 3));

        // Back goes up one folder and stays on the screen.
        main.onBackPressed();
        assertEquals(List.of("TRABAJO EN ALTURA", "PROCEDIMIENTO BLOQUEO"), nombres(docs, 2));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ListarDocumentosSGIFragment);
        // The breadcrumb's first step goes back to the root.
        ruta.getChildAt(0).performClick();
        // Only the third name is checked after returning to the root.
        assertEquals("POLITICA INTEGRADA", nombres(docs, 3).get(2));

        // The third root row is a document, not a folder, so tapping it starts a download.
        docs.getChildAt(2).performClick();
        assertEquals("Descarga iniciada", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager descargas = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, descargas.getRequestCount());
        // The request id is not known to the test, so ids 0 to 4 are probed for the one request.
        DownloadManager.Request pedido = null;
        for (long id = 0; pedido == null && id < 5; id++) pedido = descargas.getRequest(id);
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched for its header
        // and title without decoding errors.
        String politica = new String(descargar(shadowOf(pedido).getUri().toString()), StandardCharsets.ISO_8859_1);
        assertTrue(politica, politica.startsWith("%PDF") && politica.contains("POLITICA INTEGRADA"));
        assertEquals("Descargando POLITICA INTEGRADA.pdf", shadowOf(pedido).getTitle().toString());
    }
}
