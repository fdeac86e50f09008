/*
 * Covers the list of assigned inspections: creating an inspection from its autogenerate dialog,
 * filling the header and the questions, saving, and then finding and opening the executed one's
 * report. Other tests check that a fully used assignment and an autogenerate without a chosen
 * inspection both stay on the list, and that a user with a pending mandatory inspection is sent to
 * the list when logging in. The steps use the shared Pantalla helpers, which wait for fragments,
 * rows, dialogs and loading to finish. The saved record is read back from the fake backend at the
 * index counted just before the last tap.
 */
package com.garrevan.genoxx.ssoma;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.SSOMA.InspeccionesFragment;
import com.garrevan.genoxx.Fragments.SSOMA.ListarInspeccionesAsigFragment;
import com.garrevan.genoxx.Fragments.SSOMA.PreguntasInspeccionFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.garrevan.genoxx.ssoma.Pantalla.cargado;
import static com.garrevan.genoxx.ssoma.Pantalla.elegir;
import static com.garrevan.genoxx.ssoma.Pantalla.fila;
import static com.garrevan.genoxx.ssoma.Pantalla.filas;
import static com.garrevan.genoxx.ssoma.Pantalla.pantalla;
import static com.garrevan.genoxx.ssoma.Pantalla.responder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InspeccionesAsignadasTest extends AppTest {

    /**
     * The latest dialog is cast to the androidx AlertDialog, so this fails if autogenerate shows
     * some other dialog. The type is picked in the dialog's first dropdown, and the dialog is
     * returned still open, so the caller can pick an inspection or press the positive button.
     */
    private static AlertDialog autogenerar(View lista, String tipo) {
        lista.findViewById(R.id.btnAutogenerar).performClick();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        elegir(dialogo.findViewById(R.id.etTipo), tipo);
        return dialogo;
    }

    @Test
    public void autogeneraUnaInspeccionLaCompletaYLaGraba() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // Grants location, camera and storage permissions and turns the GPS provider on, which the
        // list screen and the photo button need.
        Pantalla.permisos(main);
        openMenu(main, "ListarInspeccionesAsigFragment");
        View lista = pantalla(main, ListarInspeccionesAsigFragment.class).requireView();
        cargado();

        AlertDialog dialogo = autogenerar(lista, "PREVENCION");
        elegir(dialogo.findViewById(R.id.etInspeccion), "INSPECCION DE SEGURIDAD EN TERRENO");
        // The positive button opens the header form with the chosen inspection already in its
        // title.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View cabecera = pantalla(main, InspeccionesFragment.class).requireView();
        assertEquals("INSPECCION DE SEGURIDAD EN TERRENO", ((TextView) cabecera.findViewById(R.id.txtSearchInspeccion)).getText().toString());
        elegir(cabecera.findViewById(R.id.txtSupervisorOperativo), "MARIA GONZALEZ VERA");
        cabecera.findViewById(R.id.btnBuscarProyecto).performClick();
        // elegirEnDialogo waits for the latest dialog and taps the first row whose item text
        // contains the project name.
        Pantalla.elegirEnDialogo("OBRAS NORTE");
        // The project gives the order search its type: the project's work orders are found.
        ((EditText) cabecera.findViewById(R.id.txtSearchObra)).setText("OT-5001");
        cabecera.findViewById(R.id.btnBuscarObra).performClick();
        // The order search answers later, so the test waits for a showing AlertDialog before
        // reading its list.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView ordenes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Two orders match the typed number. Tapping the first one puts its full number in the
        // order field, and that number is also what gets saved.
        assertEquals(2, ordenes.getAdapter().getCount());
        ordenes.performItemClick(ordenes.getAdapter().getView(0, null, ordenes), 0, 0);
        assertEquals("OT-50011", ((TextView) cabecera.findViewById(R.id.tvNroOrden)).getText().toString());
        ((EditText) cabecera.findViewById(R.id.txtSearchTrabajador)).setText("LUIS");
        cabecera.findViewById(R.id.btnBuscarTrabajador).performClick();
        cargado();
        fila(cabecera.findViewById(R.id.recyclerView), "LUIS CASTRO FUENTES").findViewById(R.id.btnFirmaTrab).performClick();
        Pantalla.firmar(main);
        ((EditText) cabecera.findViewById(R.id.txtSearchTrabajadorCuadrilla)).setText("JUAN");
        cabecera.findViewById(R.id.btnBuscarTrabajadorCuadrilla).performClick();
        cargado();
        // No tap here: finding the row only proves that the crew search filled the second list,
        // which the saved crew array then reflects.
        fila(cabecera.findViewById(R.id.recyclerView2), "JUAN PEREZ SOTO");
        elegir(cabecera.findViewById(R.id.spArea), "REDES AEREAS");
        cabecera.findViewById(R.id.btnContinuar).performClick();

        View preguntas = pantalla(main, PreguntasInspeccionFragment.class).requireView();
        responder(preguntas, "¿USA CASCO CON BARBIQUEJO?", "SI");
        responder(preguntas, "¿USA GUANTES DIELECTRICOS?", "NO");
        preguntas.findViewById(R.id.btnFirmaSuper).performClick();
        Pantalla.firmar(main);
        preguntas.findViewById(R.id.btnContinuar).performClick();
        // A signed supervisor is not enough, because continuing without a photo is refused with
        // the minimum-photos toast.
        assertEquals("El minimo de fotos es 1", ShadowToast.getTextOfLatestToast());
        preguntas.findViewById(R.id.btnFoto).performClick();
        // foto waits for the dialog fragment tagged ssoma and taps its camera button. camara then
        // writes a 64x48 JPEG into the empty file in the app's pictures folder and delivers
        // RESULT_OK for request code 20.
        Pantalla.foto(main, "ssoma");
        // The records are counted just before the successful tap, so the earlier refused attempt
        // cannot shift the index.
        int antes = backend.saved("app/save_inspecciones_ssoma").size();
        preguntas.findViewById(R.id.btnContinuar).performClick();
        waitFor(() -> backend.saved("app/save_inspecciones_ssoma").size() > antes);

        Map<String, String> grabada = backend.saved("app/save_inspecciones_ssoma").get(antes);
        assertEquals("TI01", grabada.get("tipo_inspeccion"));
        assertEquals("PREVENCION", grabada.get("txtTipoRegistro"));
        assertEquals("P001", grabada.get("txtProyecto"));
        assertEquals("OT-50011", grabada.get("txtNroOrden"));
        assertEquals("T0001", grabada.get("txtCodigoSupervisor"));
        assertEquals("P0002", grabada.get("txtCodigoTrabajador"));
        assertEquals("REDES AEREAS", grabada.get("txtArea"));
        // The crew list is sent as a JSON array string, and its first entry must carry a worker
        // code.
        assertEquals("T0001", new JSONArray(grabada.get("txtTrabajadoresCuadrilla")).getJSONObject(0).getString("codigo"));
        assertFalse(grabada.get("firmaSupervisor").isEmpty());
        // Exactly one photo is sent: the single JPEG that camara wrote.
        assertEquals(1, new JSONArray(grabada.get("fotos")).length());
        assertFalse(new JSONArray(grabada.get("txtTrabajadores")).getJSONObject(0).getString("firma").isEmpty());

        // Back on the list, the day's executed inspections show it with its finding, and it opens its report.
        View vuelta = pantalla(main, ListarInspeccionesAsigFragment.class).requireView();
        // The number the app gave the inspection on saving is what identifies its row on the list.
        String numero = grabada.get("numero_inspeccion");
        View ejecutada = fila(vuelta.findViewById(R.id.recyclerView), numero);
        // The executed row's text must include CON HALLAZGOS.
        assertTrue(AppTest.texts(ejecutada).contains("CON HALLAZGOS"));
        ejecutada.performClick();
        // A one-element array, because the lambda can only capture effectively final locals. Each
        // poll takes the next started activity and keeps the first one whose action is
        // ACTION_VIEW.
        Intent[] pdf = new Intent[1];
        waitFor(() -> {
            Intent abierta = shadowOf(main).getNextStartedActivity();
            if (abierta != null && Intent.ACTION_VIEW.equals(abierta.getAction())) pdf[0] = abierta;
            return pdf[0] != null;
        });
        // The viewed URI must end with the report path for this inspection's number.
        assertTrue(pdf[0].getData().toString().endsWith("/ssoma/reporte_inspeccion/001/" + numero));
    }

    @Test
    public void asignacionCompletaYAutogenerarSinInspeccionNoAbrenElFormulario() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        Pantalla.permisos(main);
        openMenu(main, "ListarInspeccionesAsigFragment");
        View lista = pantalla(main, ListarInspeccionesAsigFragment.class).requireView();
        cargado();
        // The row showing 2/2 is an assignment whose count is already reached, and tapping it must
        // only show the refusal toast.
        fila(lista.findViewById(R.id.recyclerView2), "2/2").performClick();
        assertEquals("Ya completaste  la cantidad de inspecciones asiganadas", ShadowToast.getTextOfLatestToast());

        // The positive button is pressed with a type chosen but no inspection chosen.
        autogenerar(lista, "CALIDAD").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("Seleccione la inspeccion antes", ShadowToast.getTextOfLatestToast());
        // The content container still holds the list fragment, so no form was opened.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ListarInspeccionesAsigFragment);
    }

    @Test
    public void inspeccionObligatoriaPendienteAbreAlIngresar() {
        // This user's login goes straight to the assigned list instead of the menu, because a
        // mandatory inspection is pending.
        PrincipalActivity main = login("55555555", "Acceso#2024");
        View lista = pantalla(main, ListarInspeccionesAsigFragment.class).requireView();
        cargado();
        // This user is not offered autogenerate.
        assertEquals(View.GONE, lista.findViewById(R.id.btnAutogenerar).getVisibility());
        RecyclerView pendientes = lista.findViewById(R.id.recyclerView2);
        fila(pendientes, "INSPECCION DE SEGURIDAD EN TERRENO");
        // filas lays the list out 1080 pixels wide and joins the texts of its rows, and the
        // pending row must show its progress as 1/3.
        assertTrue(filas(pendientes).contains("1/3"));

        // Tapping the pending row opens the header with that row's inspection.
        fila(pendientes, "1/3").performClick();
        View cabecera = pantalla(main, InspeccionesFragment.class).requireView();
        assertEquals("INSPECCION DE SEGURIDAD EN TERRENO", ((TextView) cabecera.findViewById(R.id.txtSearchInspeccion)).getText().toString());
    }
}
