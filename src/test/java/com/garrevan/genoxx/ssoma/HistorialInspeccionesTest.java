/*
 * Looks up a vehicle's inspection history by plate and date range, then follows one entry to its
 * printable page. consultar types a plate, presses consult and waits for loading, so the same root
 * view serves repeated queries. The printable page opens in a WebViewVisor whose arguments carry a
 * URL and POST data. The test replays that POST with HttpURLConnection to read the page the viewer
 * would load.
 */
package com.garrevan.genoxx.ssoma;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.HistorialInspecciones.HistorialInspeccionesFragment;
import com.garrevan.genoxx.Helpers.WebViewVisor;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static com.garrevan.genoxx.ssoma.Pantalla.cargado;
import static com.garrevan.genoxx.ssoma.Pantalla.elegirFecha;
import static com.garrevan.genoxx.ssoma.Pantalla.fila;
import static com.garrevan.genoxx.ssoma.Pantalla.filas;
import static com.garrevan.genoxx.ssoma.Pantalla.pantalla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HistorialInspeccionesTest extends AppTest {

    private static View consultar(View raiz, String placa) {
        ((EditText) raiz.findViewById(R.id.txtNroPlaca)).setText(placa);
        raiz.findViewById(R.id.btnConsultar).performClick();
        cargado();
        return raiz;
    }

    @Test
    public void historialDeUnaPatenteYSuVistaImprimible() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "HistorialInspeccionesFragment");
        View raiz = pantalla(main, HistorialInspeccionesFragment.class).requireView();
        elegirFecha(raiz.findViewById(R.id.etFechaDesde), LocalDate.of(2025, 3, 1));
        elegirFecha(raiz.findViewById(R.id.etFechaHasta), LocalDate.of(2025, 3, 31));
        consultar(raiz, "ABCD12");
        RecyclerView lista = raiz.findViewById(R.id.recyclerView);
        // Row 5002 anchors the wait for results; 5003 must not appear for this plate and range.
        fila(lista, "5002");
        String vistas = filas(lista);
        assertTrue(vistas, vistas.contains("5001") && vistas.contains("CONFORME") && vistas.contains("OBSERVADO"));
        assertFalse(vistas, vistas.contains("5003"));

        fila(lista, "5001").performClick();
        WebViewVisor visor = pantalla(main, WebViewVisor.class);
        // The viewer receives its target through its arguments, so the URL and body are read from
        // there, not from a loaded page.
        String url = visor.requireArguments().getString("url");
        // The last path segment is an encoded identifier in percent-escaped form and is compared
        // as it stands.
        assertTrue(url, url.endsWith("flota/imprimir_inspeccion_vehicular/NTAwMQ%3D%3D"));
        // The page the viewer posts for: the stand-in serves it to the user's company.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        // setDoOutput must be true before getOutputStream, or the connection refuses to send a
        // body.
        http.setDoOutput(true);
        // Closing the stream ends the request body before the response is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(visor.requireArguments().getString("postData").getBytes(StandardCharsets.UTF_8));
        }
        String pagina = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(pagina, pagina.contains("Placa: ABCD12") && pagina.contains("CONFORME"));
    }

    @Test
    public void patenteVaciaODesconocida() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "HistorialInspeccionesFragment");
        View raiz = pantalla(main, HistorialInspeccionesFragment.class).requireView();
        consultar(raiz, "");
        // An empty plate is refused on the form as an error on the input layout; an unknown plate
        // reaches the server and comes back as an alert.
        assertEquals("Seleccione una Patente", String.valueOf(((TextInputLayout) raiz.findViewById(R.id.tlNroPlaca)).getError()));
        consultar(raiz, "ZZZZ99");
        Pantalla.alerta("La placa no existe");
    }
}
