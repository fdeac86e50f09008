/*
 * Robolectric tests of the vehicle checklist flow and its question list. The main test walks the
 * whole path: a plate lookup fills in the assigned driver and the checklist title, and a staff
 * search replaces the driver. The questions are then answered group by group, a photo and
 * signatures are added, and the saved request is read back from the test backend before the
 * inspection history is checked. Other tests cover the question adapter's row reuse, plates
 * refused at lookup, and a plate whose project has no business unit. alertaVencimiento is
 * package-visible and is shared with the odometer tests for reading the expiry alert.
 */
package com.garrevan.genoxx.flota;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.Adapters.PreguntasAdapter;
import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.CheckListVehicular.PreguntasChecklistFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.HistorialInspecciones.HistorialInspeccionesFragment;
import com.garrevan.genoxx.Fragments.CheckListVehicular.ValidarPlacaFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.InspeccionHijo;
import com.garrevan.genoxx.models.InspeccionesRespuesta;
import com.garrevan.genoxx.ssoma.Pantalla;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.flota.PasosFlota.alerta;
import static com.garrevan.genoxx.flota.PasosFlota.elegir;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.firmar;
import static com.garrevan.genoxx.flota.PasosFlota.fotoDeGaleria;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.icono;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckListVehicularTest extends AppTest {

    @Test
    public void checklistOfAnAssignedVehicleIsSentWithAnswersPhotoAndBothSignatures() throws Exception {
        // Camera and storage are granted up front because the test later adds a photo from the
        // gallery.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrincipalActivity main = login(USER, PASS);
        // This is the count of saved checklists before the run, so the new request is the entry at
        // that index, whatever earlier tests stored.
        int antes = backend.saved("app/save_inspecciones_vehicular").size();
        openMenu(main, "CheckListVehicularFragment");
        View placa = fragmento(main, ValidarPlacaFragment.class).requireView();

        // The plate is typed in lower case; it is saved as BCDF34, so the screen upper-cases it.
        escribir(placa, R.id.txtNroPlaca, "bcdf34");
        icono(placa.findViewById(R.id.tlNroPlaca));
        waitFor(() -> texto(placa, R.id.txtBuscadorPersonal).equals("T0003 - PEDRO ROJAS DIAZ"));
        // Once the plate is accepted, the activity title switches to the checklist for this
        // vehicle type.
        waitFor(() -> "CHECKLIST CAMIONETA".equals(String.valueOf(main.getTitle())));
        // The expiry alert lists the gas-emission date among the items that have expired.
        assertTrue(alertaVencimiento().contains("Emisión de Gases: 31/01/2025"));
        assertEquals(View.GONE, placa.findViewById(R.id.tlNroPlaca).getVisibility());

        // Another driver takes the vehicle today: picked in the staff search.
        icono(placa.findViewById(R.id.tlPersonal));
        // The condition is already true, so the wait ends at its first check; the staff search
        // screen is looked up only after this call.
        waitFor(() -> true);
        View personal = fragmento(main, BuscarPersonalFragment.class).requireView();
        escribir(personal, R.id.etBuscar, "castro");
        icono(personal.findViewById(R.id.tiBuscar));
        // Row 0 of the results for castro is driver T0006, and picking it returns to the plate
        // screen in place of the assigned driver.
        fila(personal.findViewById(R.id.recyclerview), 0).performClick();
        waitFor(() -> texto(placa, R.id.txtBuscadorPersonal).equals("T0006 - LUIS CASTRO FUENTES"));

        placa.findViewById(R.id.btnConsultar).performClick();
        // Advancing the main looper by 300 ms runs the work posted up to then, so the questions
        // screen is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PreguntasChecklistFragment preguntas = fragmento(main, PreguntasChecklistFragment.class);
        View checklist = preguntas.requireView();
        RecyclerView lista = checklist.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("LUCES Y SEÑALIZACION", texto(checklist, R.id.lblGrupo));
        // This is the first of two groups, and the send button reads Continuar while further
        // groups remain.
        assertEquals("Continuar", texto(checklist, R.id.btnEnviar));
        elegir(fila(lista, 0).findViewById(R.id.txtRespuestaCOMBO), "BUENO");
        checklist.findViewById(R.id.btnEnviar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // After Continuar, the same list shows the second group.
        assertEquals("NEUMATICOS Y FRENOS", texto(checklist, R.id.lblGrupo));
        assertEquals("ESTADO DE NEUMATICOS (4 UN)", texto(fila(lista, 0), R.id.txtPregunta));
        elegir(fila(lista, 0).findViewById(R.id.txtRespuestaCOMBO), "MALO");
        // Row 1 is a text-box question: it takes the answer 32 and also accepts a comment.
        escribir(fila(lista, 1), R.id.txtRespuestaBOX, "32");
        escribir(fila(lista, 1), R.id.txtComentario, "medida en frio");
        checklist.findViewById(R.id.btnFoto).performClick();
        fotoDeGaleria(main, "fotoxd");
        checklist.findViewById(R.id.btnFirma).performClick();
        firmar(main);
        // This inspection type asks for the inspector's signature: its button shows with its word.
        assertEquals(List.of("Firma del inspector"), texts((View) checklist.findViewById(R.id.btnFirmaInspector).getParent()));
        checklist.findViewById(R.id.btnFirmaInspector).performClick();
        firmar(main);
        // With both groups answered and the photo and both signatures in place, the same button
        // now sends.
        checklist.findViewById(R.id.btnEnviar).performClick();

        // Sending is asynchronous, so the test waits until the backend holds one more checklist
        // than before.
        waitFor(() -> backend.saved("app/save_inspecciones_vehicular").size() > antes);
        alerta("Éxito").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Map<String, String> enviado = backend.saved("app/save_inspecciones_vehicular").get(antes);
        assertEquals("BCDF34", enviado.get("placa"));
        assertEquals("CHECKLIST", enviado.get("txtTipoRegistro"));
        assertEquals("TI01", enviado.get("tipo_inspeccion"));
        // The driver code is the one picked in the staff search, T0006, not the assigned T0003,
        // while the supervisor code goes as T0001.
        assertEquals("T0006", enviado.get("txtCodigoPerfil"));
        assertEquals("T0001", enviado.get("txtCodigoSupervisor"));
        // The answers go as one string that holds each question code followed by its answer, in
        // question order: P101 BUENO, P102 MALO, P103 32. The regex accepts any text between them.
        assertTrue(enviado.get("respuestas"), enviado.get("respuestas").matches(".*P101.*BUENO.*P102.*MALO.*P103.*32.*"));
        // The photos go as a JSON array of objects, and both signature fields must be non-empty.
        assertTrue(enviado.get("fotos").startsWith("[{"));
        assertFalse(enviado.get("firma").isEmpty());
        assertFalse(enviado.get("firma_inspector").isEmpty());

        // A MALO answer makes the checklist observed in the plate's inspection history.
        openMenu(main, "HistorialInspeccionesFragment");
        View historial = Pantalla.pantalla(main, HistorialInspeccionesFragment.class).requireView();
        // Both dates are set to today, the day the checklist was sent.
        Pantalla.elegirFecha(historial.findViewById(R.id.etFechaDesde), LocalDate.now());
        Pantalla.elegirFecha(historial.findViewById(R.id.etFechaHasta), LocalDate.now());
        escribir(historial, R.id.txtNroPlaca, "BCDF34");
        historial.findViewById(R.id.btnConsultar).performClick();
        Pantalla.cargado();
        // The history row keyed 9001 must show OBSERVADO among its texts.
        assertTrue(texts(Pantalla.fila(historial.findViewById(R.id.recyclerView), "9001")).contains("OBSERVADO"));
    }

    /**
     * One ViewHolder is bound first to a combo question and then to a text question, the way a
     * RecyclerView reuses a row. The answer chosen on the first question must reach the listener
     * under position 0, and the rebound row must show the comment field that stays hidden for the
     * combo.
     */
    @Test
    public void aReusedRowKeepsTheEarlierQuestionsAnswerAndShowsTheTextBoxFields() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // This builds two questions: P102, a combo whose options are set on the next line, and
        // P103, a text box.
        InspeccionHijo combo = pregunta("P102", "COMBO"), caja = pregunta("P103", "TEXTO");
        combo.setRpta("BUENO,MALO");
        // A single stored answer gives the adapter a saved-responses list to read; the test checks
        // none of its fields.
        List<InspeccionesRespuesta> guardadas = List.of(new InspeccionesRespuesta(0, "", "", "", "", "", ""));
        Map<Integer, String> respuestas = new HashMap<>();
        PreguntasAdapter adapter = new PreguntasAdapter(List.of(combo, caja), guardadas, main,
                respuesta -> respuestas.put(respuesta.getPosiscion(), respuesta.getResp_pregunta()));
        // A bare FrameLayout is enough as the parent for inflating the row outside a RecyclerView.
        PreguntasAdapter.ViewHolder fila = adapter.onCreateViewHolder(new FrameLayout(main), 0);

        adapter.onBindViewHolder(fila, 0);
        elegir(fila.itemView.findViewById(R.id.txtRespuestaCOMBO), "MALO");
        // A combo row keeps its comment field hidden.
        assertEquals(View.GONE, fila.itemView.findViewById(R.id.tlComentario).getVisibility());
        adapter.onBindViewHolder(fila, 1);

        assertEquals("MALO", respuestas.get(0));
        assertEquals(View.VISIBLE, fila.itemView.findViewById(R.id.tlComentario).getVisibility());
    }

    /**
     * Builds a question whose code also serves as its text, typed as given, with a max input
     * length of 10 and blank complement and default texts.
     */
    private static InspeccionHijo pregunta(String codigo, String tipo) {
        InspeccionHijo pregunta = new InspeccionHijo();
        pregunta.setCodigo(codigo);
        pregunta.setNombre(codigo);
        pregunta.setTipo(tipo);
        pregunta.setMaxinput("10");
        pregunta.setTexto_complemento("");
        pregunta.setValor_default("");
        pregunta.setTexto_complemento_default("");
        return pregunta;
    }

    /**
     * The test covers an empty plate, three plates the server refuses (each with its own message
     * on the field), and one vehicle type without questions. In every case the consult button
     * stays hidden.
     */
    @Test
    public void platesThatCannotBeCheckedAreRefusedWithTheirReason() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "CheckListVehicularFragment");
        View placa = fragmento(main, ValidarPlacaFragment.class).requireView();
        TextInputLayout campo = placa.findViewById(R.id.tlNroPlaca);

        icono(campo);
        assertEquals("Complete el campo", String.valueOf(campo.getError()));
        String[][] casos = {{"ZZZZ99", "No se encontro ese nro de Patente"}, {"FFKK12", "Nro Patente esta de baja"},
                {"HHMM56", "Nro Patente es un vehiculo reservado"}};
        for (String[] caso : casos) {
            escribir(placa, R.id.txtNroPlaca, caso[0]);
            icono(campo);
            // Each loop pass has its own effectively final caso, so the lambda can read it; the
            // wait lasts until the field shows this case's reason.
            waitFor(() -> caso[1].equals(String.valueOf(campo.getError())));
            assertEquals(View.GONE, placa.findViewById(R.id.btnConsultar).getVisibility());
        }

        // A van has no checklist questions: the server answers none and the screen says so.
        escribir(placa, R.id.txtNroPlaca, "GGLL34");
        icono(campo);
        // GGLL34 passes the plate checks, but its type has no questions, so the refusal comes as
        // an alert instead of a field error.
        assertEquals("Este tipo de vehículo no tiene preguntas de inspección", alerta("Atención").getContentText());
        assertEquals(View.GONE, placa.findViewById(R.id.btnConsultar).getVisibility());
    }

    /**
     * A project without business units must not block the lookup: the business unit stays blank
     * and the consult button still shows.
     */
    @Test
    public void vehicleOfAProjectWithoutBusinessUnitsIsFoundForItsChecklist() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "CheckListVehicularFragment");
        View placa = fragmento(main, ValidarPlacaFragment.class).requireView();

        // KKRR77 belongs to the COMERCIAL CENTRO project, which has no business unit.
        escribir(placa, R.id.txtNroPlaca, "kkrr77");
        icono(placa.findViewById(R.id.tlNroPlaca));
        // The hidden plate field marks a successful lookup.
        waitFor(() -> placa.findViewById(R.id.tlNroPlaca).getVisibility() == View.GONE);
        assertEquals("", texto(placa, R.id.spUnidadNegocio));
        assertEquals(View.VISIBLE, placa.findViewById(R.id.btnConsultar).getVisibility());
    }

    /** The text of the "vencieron" part of the shown expiry alert. */
    static String alertaVencimiento() {
        // Scans every dialog recorded as shown and returns the text of the first one still on
        // screen that has the expired-items view. If none is found, it fails with an
        // AssertionError.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing skips dialogs already dismissed, because getShownDialogs keeps those as
            // well.
            if (d.isShowing() && d.findViewById(R.id.tvMensajeVencieron) != null) return ((TextView) d.findViewById(R.id.tvMensajeVencieron)).getText().toString();
        }
        throw new AssertionError("no expiry alert");
    }
}
