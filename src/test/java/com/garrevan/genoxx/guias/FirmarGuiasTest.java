/*
 * Tests signing received guides: the list screen shows the guides still to sign, a tap opens the
 * detail, FirmaActivity supplies the signature, and a confirmation alert sends it. abrirYFirmar
 * and confirmarFirma chain those steps, and each test then checks what backend.saved recorded and
 * how the list changed. The second test also posts a signature straight to the backend first, to
 * check that the app's own signature for the same guide is refused.
 */
package com.garrevan.genoxx.guias;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.firmarguias.DetalleGuiaFragment;
import com.garrevan.genoxx.Fragments.listaguias.ListGuiasFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.personas.Pasos.alerta;
import static com.garrevan.genoxx.personas.Pasos.cargado;
import static com.garrevan.genoxx.personas.Pasos.fila;
import static com.garrevan.genoxx.personas.Pasos.firmar;
import static com.garrevan.genoxx.personas.Pasos.pantalla;
import static com.garrevan.genoxx.personas.Pasos.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FirmarGuiasTest extends AppTest {

    /** The guide numbers the list shows, after it has loaded. */
    private static List<String> comprobantes(RecyclerView lista) {
        // Called only for its wait until a first row exists; the row itself is discarded.
        fila(lista, 0);
        List<String> res = new ArrayList<>();
        // Only child views are read, so the result covers the rows laid out as views at that
        // moment.
        for (int i = 0; i < lista.getChildCount(); i++) res.add(texto(lista.getChildAt(i), R.id.tvNroComprobante));
        return res;
    }

    /** Opens a guide's detail from the list and signs it in FirmaActivity; gives the detail screen. */
    private static View abrirYFirmar(PrincipalActivity main, RecyclerView lista, String comprobante) {
        // A number missing from the list gives indexOf -1, and getChildAt(-1) returns null, so the
        // click fails with a NullPointerException.
        lista.getChildAt(comprobantes(lista).indexOf(comprobante)).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DetalleGuiaFragment);
        View d = pantalla(main, DetalleGuiaFragment.class);
        // The detail may show a shorter number, so it is accepted once it is a non-empty suffix of
        // the list's number.
        waitFor(() -> texto(d, R.id.etNroComprobante).length() > 0 && comprobante.endsWith(texto(d, R.id.etNroComprobante)));
        // The confirm button stays GONE until a signature exists and turns VISIBLE after
        // FirmaActivity answers.
        assertEquals(View.GONE, d.findViewById(R.id.btnConfirmarFirma).getVisibility());
        d.findViewById(R.id.btnFirmar).performClick();
        firmar(main);
        waitFor(() -> d.findViewById(R.id.btnConfirmarFirma).getVisibility() == View.VISIBLE);
        return d;
    }

    private static void confirmarFirma(View detalle) {
        detalle.findViewById(R.id.btnConfirmarFirma).performClick();
        alerta("¿Confirmar transacción?").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
    }

    @Test
    public void receivedGuideShowsItsMaterialsIsSignedAndLeavesTheList() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListGuiasFragment");
        RecyclerView lista = pantalla(main, ListGuiasFragment.class).findViewById(R.id.rvGuias);
        cargado();
        List<String> porFirmar = comprobantes(lista);
        // 451 and 452 are among the guides to sign; 440 must not be listed.
        assertTrue(porFirmar.containsAll(List.of("GD01-000451", "GD01-000452")));
        assertFalse(porFirmar.contains("GD01-000440"));
        View d = abrirYFirmar(main, lista, "GD01-000451");
        assertEquals("OBRAS NORTE", texto(d, R.id.etProyecto));
        assertEquals("ALMACEN CENTRAL SANTIAGO", texto(d, R.id.etAlmacen));
        assertEquals("ENTREGA A PERSONAL", texto(d, R.id.etTipoOperacion));
        View cable = fila(d.findViewById(R.id.rvMateriales), 0);
        assertEquals("CABLE COBRE 2X10 MM", texto(cable, R.id.tvDescripcion));
        assertEquals("150", texto(cable, R.id.tvCantidad));
        assertEquals("L-2405", texto(fila(d.findViewById(R.id.rvMateriales), 1), R.id.tvLote));

        confirmarFirma(d);
        alerta("Confirmado").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        List<Map<String, String>> firmas = backend.saved("app/grabar_firma_guia");
        Map<String, String> firma = firmas.get(firmas.size() - 1);
        // The guide shown as GD01-000451 is saved under its record code MV000451, with the
        // signature as non-empty text.
        assertEquals("MV000451", firma.get("codreg"));
        assertEquals("T0001", firma.get("txtCodigoPerfil"));
        assertFalse(firma.get("firma").isEmpty());
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ListGuiasFragment);
        porFirmar.remove("GD01-000451");
        // After the Confirmado alert the list reloads as before minus the signed guide, in the
        // same order.
        assertEquals(porFirmar, comprobantes(lista));
    }

    @Test
    public void searchFiltersByNumberAndAGuideSignedMeanwhileIsRefused() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListGuiasFragment");
        View v = pantalla(main, ListGuiasFragment.class);
        RecyclerView lista = v.findViewById(R.id.rvGuias);
        cargado();
        ((EditText) v.findViewById(R.id.etBuscar)).setText("000999");
        v.findViewById(R.id.btnBuscar).performClick();
        waitFor(() -> v.findViewById(R.id.llSinResultados).getVisibility() == View.VISIBLE);
        ((EditText) v.findViewById(R.id.etBuscar)).setText("454");
        v.findViewById(R.id.btnBuscar).performClick();
        waitFor(() -> lista.getVisibility() == View.VISIBLE);
        assertEquals(List.of("GD01-000454"), comprobantes(lista));

        // The receiver signs the same guide on another device before confirming here.
        HttpURLConnection otro = (HttpURLConnection) new URL(backend.baseUrl() + "app/grabar_firma_guia").openConnection();
        otro.setRequestMethod("POST");
        otro.setDoOutput(true);
        try (OutputStream out = otro.getOutputStream()) {
            out.write("vgCodEmp=001&vgCodUse=11111111&txtCodigoPerfil=T0001&codreg=MV000454&firma=aVZCT1J3MEtHZ28%3D".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, otro.getResponseCode());
        View d = abrirYFirmar(main, lista, "GD01-000454");
        confirmarFirma(d);
        // The second signature is refused with an Error alert, and the detail stays on top so
        // nothing is lost.
        assertEquals("No se pudo grabar la firma.", alerta("Error").getContentText());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DetalleGuiaFragment);
    }
}
