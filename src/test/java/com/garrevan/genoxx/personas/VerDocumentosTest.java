/*
 * Walks the document viewer for a chosen worker. A search with no worker is refused. A worker is
 * then picked on the personnel search screen, and that worker's documents are listed in groups,
 * each group holding its own inner list. One document opens as a downloaded PDF, and the field's
 * icon later clears the worker and the list. The viewer's root view v is kept across the trip to
 * the search screen and back, so the same view is checked before and after.
 */
package com.garrevan.genoxx.personas;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Documentos.VerDocumentosFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static com.garrevan.genoxx.personas.Pasos.alerta;
import static com.garrevan.genoxx.personas.Pasos.fila;
import static com.garrevan.genoxx.personas.Pasos.icono;
import static com.garrevan.genoxx.personas.Pasos.pantalla;
import static com.garrevan.genoxx.personas.Pasos.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerDocumentosTest extends AppTest {

    @Test
    public void pickedWorkersDocumentsAreListedByGroupAndOpen() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "VerDocumentosFragment");
        View v = pantalla(main, VerDocumentosFragment.class);
        v.findViewById(R.id.btnBuscar).performClick();
        // The empty search is refused through an error dialog whose body names the missing worker.
        assertEquals("Seleccione un personal", alerta("Opps!").getContentText());

        // With no worker set, the field's icon leads to the search screen, as the wait on the
        // fragment after it shows.
        icono(v.findViewById(R.id.ilBuscarPersonal));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BuscarPersonalFragment);
        View buscar = pantalla(main, BuscarPersonalFragment.class);
        ((EditText) buscar.findViewById(R.id.etBuscar)).setText("castro");
        icono(buscar.findViewById(R.id.tiBuscar));
        fila(buscar.findViewById(R.id.recyclerview), 0).performClick();
        // Waiting until the kept view is shown again means the search screen has closed and handed
        // back the picked worker.
        waitFor(v::isShown);
        assertEquals("T0006 - LUIS CASTRO FUENTES", texto(v, R.id.etBuscarPersonal));

        v.findViewById(R.id.btnBuscar).performClick();
        RecyclerView grupos = v.findViewById(R.id.recyclerView);
        // Group rows contain their own RecyclerView, so documents are found inside a group row,
        // not in the outer list.
        View examenes = fila(grupos, 0);
        assertEquals("EXAMENES MEDICOS", texto(examenes, R.id.txtNomGrupo));
        View capacitaciones = fila(grupos, 1);
        View induccion = fila(capacitaciones.findViewById(R.id.recyclerView), 0);
        assertEquals("INDUCCION HOMBRE NUEVO", texto(induccion, R.id.tvNomDocumento));
        // A document with no expiry shows an empty string rather than a placeholder.
        assertEquals("", texto(induccion, R.id.tvFechaVencimiento));
        View preocupacional = fila(examenes.findViewById(R.id.recyclerView), 0);
        assertEquals("2025-11-30", texto(preocupacional, R.id.tvFechaVencimiento));
        preocupacional.performClick();
        Intent abierto = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, abierto.getAction());
        String examen = new String(descargar(abierto.getDataString()), StandardCharsets.ISO_8859_1);
        assertTrue(examen, examen.startsWith("%PDF") && examen.contains("EXAMEN PREOCUPACIONAL"));

        // The icon now clears the worker and the documents shown.
        icono(v.findViewById(R.id.ilBuscarPersonal));
        assertEquals("", texto(v, R.id.etBuscarPersonal));
        // Clearing also empties the group adapter, so no documents from the previous worker stay
        // listed.
        assertEquals(0, grupos.getAdapter().getItemCount());
    }
}
