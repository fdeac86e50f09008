/*
 * Drives the ATC execution screens as a user would, against the local BackendServer. Each test
 * logs in, opens EjecucionATCFragment from the drawer, and then either submits a request's detail
 * form or sends the technician's activity of the day. Outcomes are checked through the alert or
 * toast shown, the last form the backend saved under app/save_ejecucion_atc or
 * app/save_actividad_tecnico_atc, and the local ActividadesOrden rows. The backend's saved data
 * lasts for the whole class, so the day-activity rules make the order of sends matter.
 */
package com.garrevan.genoxx.atc;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.EjecucionATC.DetalleATCFragment;
import com.garrevan.genoxx.Fragments.EjecucionATC.EjecucionATCFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.ActividadesOrden;

import org.junit.Test;

import java.util.Map;

import static com.garrevan.genoxx.liquidacion.Pantallas.alerta;
import static com.garrevan.genoxx.liquidacion.Pantallas.elegir;
import static com.garrevan.genoxx.liquidacion.Pantallas.grabarFotos;
import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.permisos;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.toast;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarFila;
import static com.garrevan.genoxx.liquidacion.Pantallas.tomarFoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EjecucionATCTest extends AppTest {

    /**
     * permisos runs before the fragment is created. sinCarga runs after pantalla, so the
     * fragment's first requests are answered before a test reads its views.
     */
    private static EjecucionATCFragment abrir(PrincipalActivity main) throws Exception {
        permisos(main);
        openMenu(main, "EjecucionATCFragment");
        EjecucionATCFragment ejecucion = pantalla(main, EjecucionATCFragment.class);
        sinCarga();
        return ejecucion;
    }

    /** Searches the request by number and opens it. */
    private static DetalleATCFragment abrirPeticion(PrincipalActivity main, View ejecucion, String nroOts) {
        ((EditText) ejecucion.findViewById(R.id.txtNroOts)).setText(nroOts);
        ejecucion.findViewById(R.id.btnBuscar).performClick();
        // The search must have returned a row showing nroOts. For an executed request the row
        // still appears but does not open, as the first test checks.
        tocarFila(ejecucion.findViewById(R.id.recyclerView), nroOts);
        return pantalla(main, DetalleATCFragment.class);
    }

    @Test
    public void ejecutaUnaPeticionConFotoYActividadQueLaCierra() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View ejecucion = abrir(main).getView();
        DetalleATCFragment detalle = abrirPeticion(main, ejecucion, "PET-50001");
        View form = detalle.getView();
        // The client's name shows that the detail loaded PET-50001's own data.
        assertTrue(texts(form).contains("ROSA MUÑOZ TAPIA"));

        // The activity is picked by its label; the backend receives the code behind it, EA03-1,
        // checked below.
        elegir((Spinner) form.findViewById(R.id.spActividad), "ATENCION FINALIZADA");
        ((EditText) form.findViewById(R.id.etComentario)).setText("MEDIDOR INSTALADO Y CLIENTE CONFORME");
        // Together, these three steps add one photo named fotoxd. Without a photo the send stops
        // at "Tomar minimo 1 foto", as the last test shows.
        form.findViewById(R.id.btnFoto).performClick();
        tomarFoto(main, "fotoxd");
        grabarFotos(main, "fotoxd");
        form.findViewById(R.id.btnEnviar).performClick();
        alerta("Se registro correctamente");
        sinCarga();

        // The backend keeps every form posted in order, and other tests in the class may have
        // posted before, so only the last entry is this send.
        Map<String, String> guardado = backend.saved("app/save_ejecucion_atc").get(backend.saved("app/save_ejecucion_atc").size() - 1);
        assertEquals("PET-50001", guardado.get("txtNro_ots"));
        assertEquals("EA03-1", guardado.get("cbo_elegido"));
        // T0001 is never typed in this test; it reaches the form from USER's login.
        assertEquals("T0001", guardado.get("txtCodigoPerfil"));
        // The count is exactly one because each test starts with its own storage folder.
        assertEquals(1, ActividadesOrden.listAll(ActividadesOrden.class).size());

        // Back on the search, refreshed: the request is executed and no longer opens.
        RecyclerView lista = pantalla(main, EjecucionATCFragment.class).getView().findViewById(R.id.recyclerView);
        muestra(lista, "PET-50001");
        tocarFila(lista, "PET-50001");
        // R.id.content still holds the search, not a DetalleATCFragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof EjecucionATCFragment);
    }

    @Test
    public void actividadDelDiaUnaVezYUnMinutoEntreEnvios() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View ejecucion = abrir(main).getView();
        AutoCompleteTextView actividad = ejecucion.findViewById(R.id.txtActividad);

        ejecucion.findViewById(R.id.btnEnviarActividad).performClick();
        toast("Seleccione una actividad");

        // Position 0 of the unfiltered dropdown is the activity saved as AD01.
        elegir(actividad, 0);
        ejecucion.findViewById(R.id.btnEnviarActividad).performClick();
        alerta("Actividad Registrada Correctamente!");
        Map<String, String> guardada = backend.saved("app/save_actividad_tecnico_atc").get(backend.saved("app/save_actividad_tecnico_atc").size() - 1);
        assertEquals("AD01", guardada.get("txtActividad"));
        assertEquals("T0001", guardada.get("txtCodigoPerfil"));

        // Sending AD01 again the same day gets the once-a-day alert. Picking position 2 right
        // after gets the one-minute alert, so both rules are measured from the first send.
        ejecucion.findViewById(R.id.btnEnviarActividad).performClick();
        alerta("Solo se puede enviar esta actividad una vez al dia!");
        elegir(actividad, 2);
        ejecucion.findViewById(R.id.btnEnviarActividad).performClick();
        alerta("Solo se puede enviar esta actividad un minuto despues!");
    }

    @Test
    public void actividadElegidaEnLaListaFiltradaEsLaQueSeEnvia() throws Exception {
        // The stand-in's day rules (one minute between activities) must not meet the other tests' sends.
        startBackend();
        PrincipalActivity main = login(USER, PASS);
        View ejecucion = abrir(main).getView();
        AutoCompleteTextView actividad = ejecucion.findViewById(R.id.txtActividad);

        // The user types part of the name: the dropdown keeps only the matching activity, and it is picked.
        actividad.setText("TRASLADO");
        // Filtering is delivered through the main looper, so the test polls until one entry is
        // left. That entry is sent as AD03, not AD01, which shows that position 0 of the filtered
        // list maps to the filtered item.
        waitFor(() -> actividad.getAdapter().getCount() == 1);
        elegir(actividad, 0);
        ejecucion.findViewById(R.id.btnEnviarActividad).performClick();
        alerta("Actividad Registrada Correctamente!");
        Map<String, String> guardada = backend.saved("app/save_actividad_tecnico_atc").get(backend.saved("app/save_actividad_tecnico_atc").size() - 1);
        assertEquals("AD03", guardada.get("txtActividad"));
        // The backend is restarted again, so later tests in the class do not meet this send's
        // one-minute rule.
        startBackend();
    }

    @Test
    public void pideComentarioYFotoYNoRepiteLaActividadDelDia() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View ejecucion = abrir(main).getView();
        View form = abrirPeticion(main, ejecucion, "PET-50005").getView();

        // Each missing piece stops the send with its own toast, in this order: activity, then
        // comment, then photo.
        form.findViewById(R.id.btnEnviar).performClick();
        toast("Seleccione una Actividad");
        elegir((Spinner) form.findViewById(R.id.spActividad), "LLEGADA A DOMICILIO");
        form.findViewById(R.id.btnEnviar).performClick();
        toast("Ingrese un Comentario");
        ((EditText) form.findViewById(R.id.etComentario)).setText("EN DOMICILIO");
        form.findViewById(R.id.btnEnviar).performClick();
        toast("Tomar minimo 1 foto");

        form.findViewById(R.id.btnFoto).performClick();
        tomarFoto(main, "fotoxd");
        grabarFotos(main, "fotoxd");
        form.findViewById(R.id.btnEnviar).performClick();
        alerta("Se registro correctamente");

        // Arrival does not close the request: it opens again, and the same activity is not sent twice the same day.
        form = abrirPeticion(main, pantalla(main, EjecucionATCFragment.class).getView(), "PET-50005").getView();
        // The count is taken before the repeat, so the assertion below shows the refused duplicate
        // posted nothing.
        int enviadas = backend.saved("app/save_ejecucion_atc").size();
        elegir((Spinner) form.findViewById(R.id.spActividad), "LLEGADA A DOMICILIO");
        ((EditText) form.findViewById(R.id.etComentario)).setText("OTRA VEZ");
        form.findViewById(R.id.btnFoto).performClick();
        tomarFoto(main, "fotoxd");
        grabarFotos(main, "fotoxd");
        form.findViewById(R.id.btnEnviar).performClick();
        toast("La Actividad ya fue registrada");
        assertEquals(enviadas, backend.saved("app/save_ejecucion_atc").size());
    }
}
