/*
 * Tests field-material reception. Each test logs in, opens the order that the search finds through
 * abrirOrden, takes a camera photo and presses send, then checks what the backend recorded for the
 * photo-saving endpoint. abrirOrden needs the main screen that login returns, because it drives
 * that screen's menu; it returns the detail fragment that the later clicks act on. The send goes
 * through only when a guide number has been typed. The second test checks this by comparing the
 * count of saved requests before and after.
 */
package com.garrevan.genoxx.liquidacion;

import android.view.View;
import android.widget.EditText;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.GestionObras.MaterialesCampoDetalleFragment;
import com.garrevan.genoxx.Fragments.GestionObras.RecepcionMaterialesCampoFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.util.Map;

import static com.garrevan.genoxx.liquidacion.LiquidarPartidasTest.ultimo;
import static com.garrevan.genoxx.liquidacion.Pantallas.alerta;
import static com.garrevan.genoxx.liquidacion.Pantallas.camara;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.permisos;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarFila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecepcionMaterialesCampoTest extends AppTest {

    /**
     * Grants permissions first, then searches for the order text and taps its row. The fragment is
     * looked up with pantalla after the tap, so it is the detail screen that the row opened.
     */
    private static MaterialesCampoDetalleFragment abrirOrden(PrincipalActivity main) throws Exception {
        permisos(main);
        openMenu(main, "RecepcionMaterialesCampoFragment");
        View busqueda = pantalla(main, RecepcionMaterialesCampoFragment.class).getView();
        ((EditText) busqueda.findViewById(R.id.tiBuscar)).setText("OT-1003");
        busqueda.findViewById(R.id.btnBuscar).performClick();
        tocarFila(busqueda.findViewById(R.id.recyclerDatosObras), "OT-1003");
        return pantalla(main, MaterialesCampoDetalleFragment.class);
    }

    @Test
    public void recibeMaterialesConFotoYNumeroDeGuia() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        MaterialesCampoDetalleFragment detalle = abrirOrden(main);
        View form = detalle.getView();
        assertTrue(texts(form).contains("RED SUBTERRANEA PLAZA NORTE"));

        ((EditText) form.findViewById(R.id.tiNroGuia)).setText("GR-0000915");
        form.findViewById(R.id.flCamera).performClick();
        // camara gets the fragment so the photo lands in it before the send; the later check that
        // cantidad_fotos is "1" depends on this single capture.
        camara(detalle);
        form.findViewById(R.id.btnEnviarFoto).performClick();
        alerta("Material Recepcionado");
        // ultimo takes the most recent saved request, so requests recorded earlier by other tests
        // do not affect these assertions.
        Map<String, String> recepcion = ultimo(backend.saved("app/saveFotosObraMateriales"));
        assertEquals("REG-1003", recepcion.get("regi_codigo"));
        assertEquals("TD06", recepcion.get("txtTipoArchivo"));
        assertEquals("GR-0000915", recepcion.get("txtNroGuia"));
        assertEquals("1", recepcion.get("cantidad_fotos"));
        // Back on the search, cleared for the next reception.
        View busqueda = pantalla(main, RecepcionMaterialesCampoFragment.class).getView();
        assertEquals("", ((EditText) busqueda.findViewById(R.id.tiBuscar)).getText().toString());
    }

    @Test
    public void sinNumeroDeGuiaNoEnvia() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        MaterialesCampoDetalleFragment detalle = abrirOrden(main);
        // The count is taken before anything is sent, so the final assert proves this test added
        // no request, whatever was saved before.
        int enviadas = backend.saved("app/saveFotosObraMateriales").size();
        detalle.getView().findViewById(R.id.flCamera).performClick();
        camara(detalle);
        detalle.getView().findViewById(R.id.btnEnviarFoto).performClick();
        // The warning is searched in the whole window rather than in the form, and waitFor polls
        // until it shows.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Ingrese un Nro de Guia"));
        assertEquals(enviadas, backend.saved("app/saveFotosObraMateriales").size());
    }
}
