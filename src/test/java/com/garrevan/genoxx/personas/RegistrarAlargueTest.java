/*
 * Drives the pending-alargue list and its registration form through the UI, checking both what a
 * save posts to the backend and how the list changes afterwards. The helpers build on one another.
 * ordenes reads the order numbers of the rows on screen. abrir uses those numbers to click a row
 * and waits until the form fragment replaces the list in R.id.content. llenar types the three
 * fields and presses save. Validation results are read from the latest toast, and saves from the
 * backend's record of posted forms.
 */
package com.garrevan.genoxx.personas;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Alargue.ListarAlargueFragment;
import com.garrevan.genoxx.Fragments.Alargue.RegistrarAlargueFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.personas.Pasos.fila;
import static com.garrevan.genoxx.personas.Pasos.pantalla;
import static com.garrevan.genoxx.personas.Pasos.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegistrarAlargueTest extends AppTest {

    /** The orders the list shows, after it has loaded. */
    private static List<String> ordenes(PrincipalActivity main) {
        RecyclerView lista = pantalla(main, ListarAlargueFragment.class).findViewById(R.id.rvFechas);
        // The row-0 lookup comes before the loop so the list has content when the children are
        // counted; getChildCount covers only the rows laid out as children, not every adapter
        // item.
        fila(lista, 0);
        List<String> res = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) res.add(texto(lista.getChildAt(i), R.id.tvNroOrden));
        return res;
    }

    private static View abrir(PrincipalActivity main, String orden) {
        RecyclerView lista = pantalla(main, ListarAlargueFragment.class).findViewById(R.id.rvFechas);
        // The index comes from ordenes, so the order must be on screen; if it is not, indexOf
        // gives -1 and getChildAt returns null.
        lista.getChildAt(ordenes(main).indexOf(orden)).performClick();
        // Waiting on the fragment in R.id.content makes sure navigation has finished before the
        // form view is looked up.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RegistrarAlargueFragment);
        return pantalla(main, RegistrarAlargueFragment.class);
    }

    private static void llenar(View form, String horas, String remedy, String comentario) {
        ((EditText) form.findViewById(R.id.etHoraAlargue)).setText(horas);
        ((EditText) form.findViewById(R.id.etNroOrden2)).setText(remedy);
        ((EditText) form.findViewById(R.id.etComentario)).setText(comentario);
        // Every llenar call both fills and submits, so an empty string is how a test leaves a
        // field missing.
        form.findViewById(R.id.btnGrabar).performClick();
    }

    @Test
    public void registeringAnAlargueStoresItAndTakesItOffThePendingList() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListarAlargueFragment");
        assertTrue(ordenes(main).contains("OT-20451"));
        assertFalse(ordenes(main).contains("OT-20390"));
        View form = abrir(main, "OT-20451");
        assertEquals("2024-05-06", texto(form, R.id.tvFecha));
        assertEquals("OBRAS NORTE", texto(form, R.id.tvProyecto));
        llenar(form, "3.5", "RM-8120", "REPOSICION DE FASE CON CLIENTE SIN SUMINISTRO");
        waitFor(() -> "Registrado Correctamente".equals(ShadowToast.getTextOfLatestToast()));
        // The last saved entry is the one this registration posted; the correlative tied to the
        // chosen order comes from the app, not from the form.
        List<Map<String, String>> guardados = backend.saved("app/update_alargue");
        Map<String, String> alargue = guardados.get(guardados.size() - 1);
        assertEquals("41", alargue.get("txtContCorrelativo"));
        assertEquals("3.5", alargue.get("txtHora"));
        assertEquals("RM-8120", alargue.get("txtNroOrden2"));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ListarAlargueFragment);
        assertFalse(ordenes(main).contains("OT-20451"));
        assertTrue(ordenes(main).contains("OT-20488"));
    }

    @Test
    public void formRequiresItsFieldsAndServerRefusesHoursThatAreNotANumber() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ListarAlargueFragment");
        View form = abrir(main, "OT-20488");
        // Taking the saved count first lets the end of the test show that none of the three
        // attempts was stored.
        int antes = backend.saved("app/update_alargue").size();
        llenar(form, "", "RM-9001", "SIN DETALLE");
        // The two missing-field messages are checked at once, with no wait, because the form
        // refuses them locally; the non-numeric hours get past that check, and only the server's
        // answer brings the error toast, hence the waitFor.
        assertEquals("La hora es obligatoria", ShadowToast.getTextOfLatestToast());
        llenar(form, "2", "", "SIN DETALLE");
        assertEquals("El Nro remedy es obligatorio", ShadowToast.getTextOfLatestToast());
        llenar(form, "dos", "RM-9001", "SIN DETALLE");
        waitFor(() -> "Error al registrar".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(antes, backend.saved("app/update_alargue").size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RegistrarAlargueFragment);
    }
}
