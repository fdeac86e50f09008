/*
 * Follows a discharge of an inspection from start to end. The test opens an entry from the list of
 * inspections awaiting discharge and triggers the comment check, then the photo check. It then
 * attaches a photo and saves. It checks the fields the backend received and that the list, loaded
 * again, no longer shows that inspection. Permissions are granted through Pantalla.permisos before
 * the menu is opened.
 */
package com.garrevan.genoxx.ssoma;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Descargos.EnviarDescargoFragment;
import com.garrevan.genoxx.Fragments.Descargos.ListaDescargosFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.garrevan.genoxx.ssoma.Pantalla.cargado;
import static com.garrevan.genoxx.ssoma.Pantalla.fila;
import static com.garrevan.genoxx.ssoma.Pantalla.filas;
import static com.garrevan.genoxx.ssoma.Pantalla.pantalla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DescargosTest extends AppTest {

    @Test
    public void descargoConFotoDeCadaHallazgoSaleDeLaLista() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        Pantalla.permisos(main);
        openMenu(main, "ListaDescargosFragment");
        RecyclerView lista = pantalla(main, ListaDescargosFragment.class).requireView().findViewById(R.id.recyclerView);
        cargado();
        // Row 1003 is found first so the list has loaded; it is also the row expected to remain
        // after the discharge.
        fila(lista, "1003");
        fila(lista, "1001").performClick();

        View descargo = pantalla(main, EnviarDescargoFragment.class).requireView();
        cargado();
        assertEquals("1001", ((TextView) descargo.findViewById(R.id.tvNroInspeccion)).getText().toString());
        descargo.findViewById(R.id.btnGrabar).performClick();
        // The save checks run in order: a missing comment shows an alert, then missing photos show
        // a toast.
        Pantalla.alerta("Debes ingresar un comentario para grabar");
        ((EditText) descargo.findViewById(R.id.etComentario)).setText("SE ENTREGARON GUANTES DIELECTRICOS NUEVOS");
        descargo.findViewById(R.id.btnGrabar).performClick();
        assertEquals("Minimo una foto por cada anomalia", ShadowToast.getTextOfLatestToast());
        descargo.findViewById(R.id.flFoto).performClick();
        Pantalla.foto(main, "fotoxd");
        // The count is taken just before the valid save, so get(antes) is exactly this discharge.
        int antes = backend.saved("app/save_descargo_inspecciones").size();
        descargo.findViewById(R.id.btnGrabar).performClick();
        waitFor(() -> backend.saved("app/save_descargo_inspecciones").size() > antes);

        Map<String, String> grabado = backend.saved("app/save_descargo_inspecciones").get(antes);
        assertEquals("1001", grabado.get("txtNroInspeccion"));
        assertEquals("TI01", grabado.get("tipo_inspeccion"));
        // The fotos field names the finding's question and the worker it concerns, linking the
        // photo to that finding.
        assertTrue(grabado.get("fotos").contains("¿USA GUANTES DIELECTRICOS? (LUIS CASTRO)"));
        // The list is asked again and the discharged inspection is gone from it.
        RecyclerView vuelta = pantalla(main, ListaDescargosFragment.class).requireView().findViewById(R.id.recyclerView);
        // Finding 1003 again waits for the reloaded list, so the absence of 1001 cannot pass on an
        // empty list.
        cargado();
        fila(vuelta, "1003");
        assertFalse(filas(vuelta).contains("1001"));
    }
}
