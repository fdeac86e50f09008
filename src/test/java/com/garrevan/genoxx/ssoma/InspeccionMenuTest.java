/*
 * Drives two inspection forms opened straight from the main menu and checks what they accept, what
 * they refuse and what they send. Each test logs in and opens a menu option with abrir, which
 * hands back the header view once its loading dialogs have closed. The prevention talk test then
 * fills the header, answers the questions and checks the record the fake backend captured for the
 * save endpoint. The quality test only checks the order in which the header refuses to continue.
 */
package com.garrevan.genoxx.ssoma;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.SSOMA.InspeccionesFragment;
import com.garrevan.genoxx.Fragments.SSOMA.PreguntasInspeccionFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.garrevan.genoxx.ssoma.Pantalla.cargado;
import static com.garrevan.genoxx.ssoma.Pantalla.elegir;
import static com.garrevan.genoxx.ssoma.Pantalla.fila;
import static com.garrevan.genoxx.ssoma.Pantalla.pantalla;
import static com.garrevan.genoxx.ssoma.Pantalla.responder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The prevention and quality inspections started from their menu options (InspeccionesFragment1 and 2). */
public class InspeccionMenuTest extends AppTest {

    /**
     * The header's root view is returned, not the fragment, because every later step only looks up
     * widgets on it.
     */
    private static View abrir(PrincipalActivity main, String opcion) throws Exception {
        openMenu(main, opcion);
        View cabecera = pantalla(main, InspeccionesFragment.class).requireView();
        // Called after the view exists, so the header's own requests have answered and their
        // progress dialogs have closed before any dropdown is read.
        cargado();
        return cabecera;
    }

    @Test
    public void charlaDePrevencionDesdeElMenuSeGraba() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View cabecera = abrir(main, "InspeccionesFragment1");
        // The first menu variant comes with its inspection already set, and the title field shows
        // which one.
        assertEquals("CHARLA DE 5 MINUTOS", ((TextView) cabecera.findViewById(R.id.txtSearchInspeccion)).getText().toString());
        elegir(cabecera.findViewById(R.id.txtSupervisorOperativo), "ANA MUÑOZ LAGOS");
        ((EditText) cabecera.findViewById(R.id.txtSearchTrabajador)).setText("LUIS");
        cabecera.findViewById(R.id.btnBuscarTrabajador).performClick();
        cargado();
        // fila waits for the searched worker's row to be laid out, so the signature button tapped
        // is the one in that worker's row.
        fila(cabecera.findViewById(R.id.recyclerView), "LUIS CASTRO FUENTES").findViewById(R.id.btnFirmaTrab).performClick();
        Pantalla.firmar(main);
        cabecera.findViewById(R.id.btnContinuar).performClick();

        View preguntas = pantalla(main, PreguntasInspeccionFragment.class).requireView();
        // With no answers given, continuing must be refused with a toast, and nothing is saved at
        // this point.
        preguntas.findViewById(R.id.btnContinuar).performClick();
        assertEquals("Complete todas las preguntas", ShadowToast.getTextOfLatestToast());
        responder(preguntas, "TEMA DE LA CHARLA", "USO DE ESCALERAS");
        responder(preguntas, "¿EL TRABAJADOR COMPRENDIO LOS RIESGOS?", "SI");
        // Counting the saved records first means the new record is at index antes, however many
        // were stored before.
        int antes = backend.saved("app/save_inspecciones_ssoma").size();
        preguntas.findViewById(R.id.btnContinuar).performClick();
        waitFor(() -> backend.saved("app/save_inspecciones_ssoma").size() > antes);

        Map<String, String> grabada = backend.saved("app/save_inspecciones_ssoma").get(antes);
        assertEquals("TI03", grabada.get("tipo_inspeccion"));
        assertEquals("PREVENCION", grabada.get("txtTipoRegistro"));
        assertEquals("P0005", grabada.get("txtCodigoTrabajador"));
        // The activity date must be today's, written day/month/year, so the check assumes the save
        // and the assertion fall on the same day.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), grabada.get("txtFechaActividad"));
        // respuestas is sent as a JSON array string, and its first entry must carry the talk topic
        // together with a worker code.
        JSONArray respuestas = new JSONArray(grabada.get("respuestas"));
        assertEquals("USO DE ESCALERAS", respuestas.getJSONObject(0).getString("resp_pregunta"));
        assertEquals("T0006", respuestas.getJSONObject(0).getString("trab_codigo"));
        // The signed worker's entry must carry a non-empty signature, which proves that firmar's
        // result reached the form.
        assertFalse(new JSONArray(grabada.get("txtTrabajadores")).getJSONObject(0).getString("firma").isEmpty());
        // Saved, the questions close and the form opened from the menu is shown again.
        pantalla(main, InspeccionesFragment.class);
    }

    @Test
    public void calidadDesdeElMenuPideElSupervisor() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View cabecera = abrir(main, "InspeccionesFragment2");
        assertEquals("VERIFICACION DE CALIDAD EN TERRENO", ((TextView) cabecera.findViewById(R.id.txtSearchInspeccion)).getText().toString());
        // Unlike the prevention talk, this variant shows the project row.
        assertEquals(View.VISIBLE, cabecera.findViewById(R.id.llProyecto).getVisibility());
        // Continuing with nothing chosen stops at the supervisor check, and once a supervisor is
        // picked it stops at the project check, so both checks run in that order.
        cabecera.findViewById(R.id.btnContinuar).performClick();
        Pantalla.alerta("Debe seleccionar el supervisor para continuar");
        elegir(cabecera.findViewById(R.id.txtSupervisorOperativo), "MARIA GONZALEZ VERA");
        cabecera.findViewById(R.id.btnContinuar).performClick();
        Pantalla.alerta("Debe Seleccionar un proyecto para continuar");
    }
}
