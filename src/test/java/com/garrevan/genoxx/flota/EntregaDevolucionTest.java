/*
 * Robolectric tests of the handover-and-return form, the plate screen opened from a second menu
 * entry, where a register type is chosen: a return, a workshop entry or a handover. After a plate
 * lookup fills the fields, the consult button asks whether to run a checklist. Declining saves the
 * record at once, while accepting moves to the questions screen without saving. The tests read
 * saved requests from the test backend by index and look the same plate up again to see its new
 * state. buscar and dialogo are the shared steps: the first looks a plate up and waits for its
 * data, the second waits for a dialog with a given title.
 */
package com.garrevan.genoxx.flota;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.CheckListVehicular.PreguntasChecklistFragment;
import com.garrevan.genoxx.Fragments.CheckListVehicular.ValidarPlacaFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.flota.PasosFlota.elegir;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.firmar;
import static com.garrevan.genoxx.flota.PasosFlota.fotoDeGaleria;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.icono;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EntregaDevolucionTest extends AppTest {

    /**
     * A return saved without a checklist sends codes for the fields the form shows as names, plus
     * today's date. A second lookup then finds the vehicle unassigned, carrying the windshield
     * state and maintenance mark that were sent.
     */
    @Test
    public void returnOfAVehicleIsSavedWithoutChecklistAndFreesTheVehicle() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        int antes = backend.saved("app/save_inspecciones_vehicular").size();
        openMenu(main, "CheckListVehicularFragment2");
        View placa = fragmento(main, ValidarPlacaFragment.class).requireView();

        buscar(placa, "EEJJ90");
        waitFor(() -> texto(placa, R.id.spComuna).equals("SANTIAGO"));
        assertEquals("ATC METRO", texto(placa, R.id.spProyecto));
        assertEquals("ATENCION HOGAR", texto(placa, R.id.spUnidadNegocio));
        assertEquals("31/05/2029", texto(placa, R.id.etFechaRevTecnica));
        assertEquals("ROTO", texto(placa, R.id.spEstParabrisas));
        assertEquals("REGION METROPOLITANA", texto(placa, R.id.spRegion));
        assertEquals("ENTREGA A PERSONAL", texto(placa, R.id.txtSituacionActual));

        elegir(placa.findViewById(R.id.spTipoRegistro), "DEVOLUCION DE PERSONAL");
        // Choosing the return type fills the person field with P0002.
        assertEquals("P0002 - MARIA GONZALEZ VERA", texto(placa, R.id.txtBuscadorPersonal));
        elegir(placa.findViewById(R.id.spEstParabrisas), "BUENO");
        escribir(placa, R.id.etProxMantenimiento, "95000");
        placa.findViewById(R.id.btnConsultar).performClick();
        // Advancing the main looper by 300 ms runs the work posted up to then, so the checklist
        // question is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Declining the checklist saves the record straight away.
        dialogo("¿Realizar checklist?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        waitFor(() -> backend.saved("app/save_inspecciones_vehicular").size() > antes);
        dialogo("Exito").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, String> guardado = backend.saved("app/save_inspecciones_vehicular").get(antes);
        assertEquals("EEJJ90", guardado.get("placa"));
        // Names shown on the form are sent as codes: DEVO for the return and PERS for a person;
        // P003, U05, 13 and 13101 stand for ATC METRO, ATENCION HOGAR, REGION METROPOLITANA and
        // SANTIAGO.
        assertEquals("DEVO", guardado.get("txtTipoRegistro"));
        assertEquals("PERS", guardado.get("txtTipoPerfil"));
        assertEquals("P0002", guardado.get("txtCodigoPerfil"));
        assertEquals("P003", guardado.get("txtProyecto"));
        assertEquals("U05", guardado.get("txtUnidadNegocio"));
        assertEquals("13", guardado.get("txtRegion"));
        assertEquals("13101", guardado.get("txtComuna"));
        assertEquals("BUENO", guardado.get("txtEstParabrisas"));
        assertEquals("95000", guardado.get("txtProxMantenimiento"));
        // The record is dated today, formatted as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), guardado.get("txtFecha"));

        // The vehicle is now free, with the data the form sent.
        placa.findViewById(R.id.btnNuevaPlaca).performClick();
        buscar(placa, "EEJJ90");
        TextInputLayout campo = placa.findViewById(R.id.tlNroPlaca);
        // Now that the vehicle is unassigned, the lookup ends with this field error, yet it still
        // fills in the state and the saved values.
        waitFor(() -> "EL VEHICULO NO ESTA ASIGNADO A NINGUN CONDUCTOR".equals(String.valueOf(campo.getError())));
        assertEquals("DEVOLUCION DE PERSONAL", texto(placa, R.id.txtSituacionActual));
        assertEquals("BUENO", texto(placa, R.id.spEstParabrisas));
        assertEquals("95000", texto(placa, R.id.etProxMantenimiento));
    }

    /**
     * Consult first needs a register type, and then, for a workshop entry with replacement, a
     * replacement plate. The replacement search refuses ABCD12, which is handed to a person, and
     * accepts GGLL34. Accepting the checklist opens the questions screen with the situation and
     * plate, and nothing is saved yet.
     */
    @Test
    public void workshopWithReplacementNeedsTypeAndAFreeReplacementThenGoesOnToTheChecklist() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        int antes = backend.saved("app/save_inspecciones_vehicular").size();
        openMenu(main, "CheckListVehicularFragment2");
        View placa = fragmento(main, ValidarPlacaFragment.class).requireView();
        buscar(placa, "DDHH78");

        placa.findViewById(R.id.btnConsultar).performClick();
        assertEquals("Debes seleccionar un tipo", String.valueOf(((TextInputLayout) placa.findViewById(R.id.tlTipoRegistro)).getError()));

        elegir(placa.findViewById(R.id.spTipoRegistro), "ENVIO A TALLER CON REEMPLAZO");
        TextInputLayout reemplazo = placa.findViewById(R.id.tlNroPlacaReemplazo);
        // The replacement field appears only after that type is chosen.
        assertEquals(View.VISIBLE, reemplazo.getVisibility());
        placa.findViewById(R.id.btnConsultar).performClick();
        assertEquals("Ingrese la Patente de reemplazo", String.valueOf(reemplazo.getError()));

        icono(reemplazo);
        // The field's icon opens a dialog for searching the replacement plate.
        AlertDialog busqueda = dialogo("Buscar Patente de reemplazo");
        TextInputLayout patente = busqueda.findViewById(R.id.tlSearchPatente);
        ((TextView) busqueda.findViewById(R.id.txtSearchPatente)).setText("ABCD12");
        busqueda.findViewById(R.id.btnConsultar).performClick();
        // The refusal names the plate and its current situation on the dialog's field.
        waitFor(() -> "La patente ABCD12 no esta disponible: ENTREGA A PERSONAL".equals(String.valueOf(patente.getError())));
        ((TextView) busqueda.findViewById(R.id.txtSearchPatente)).setText("GGLL34");
        busqueda.findViewById(R.id.btnConsultar).performClick();
        // An available plate closes the dialog and fills the replacement field.
        waitFor(() -> !busqueda.isShowing());
        assertEquals("GGLL34", texto(placa, R.id.txtNroPlacaReemplazo));

        placa.findViewById(R.id.btnConsultar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        dialogo("¿Realizar checklist?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        View checklist = fragmento(main, PreguntasChecklistFragment.class).requireView();
        assertEquals("ENVIO A TALLER CON REEMPLAZO", texto(checklist, R.id.txtSituacionActual));
        assertEquals("DDHH78", texto(checklist, R.id.etNroPlaca));
        // Accepting the checklist defers the save, so the count is unchanged.
        assertEquals(antes, backend.saved("app/save_inspecciones_vehicular").size());
    }

    /**
     * The test makes two records for one plate. Leaving the workshop without a checklist frees
     * CDFG56; then a handover to a subcontractor picked in the contractor search goes through its
     * checklist and is saved with the subcontractor's tax ID as the profile code.
     */
    @Test
    public void vehicleOutOfTheWorkshopIsHandedToASubcontractorFromTheSearchWithItsChecklist() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrincipalActivity main = login(USER, PASS);
        int antes = backend.saved("app/save_inspecciones_vehicular").size();
        openMenu(main, "CheckListVehicularFragment2");
        View placa = fragmento(main, ValidarPlacaFragment.class).requireView();

        // Out of the workshop, saved without checklist: the vehicle is free.
        buscar(placa, "CDFG56");
        elegir(placa.findViewById(R.id.spTipoRegistro), "SALIDA DE TALLER");
        placa.findViewById(R.id.btnConsultar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        dialogo("¿Realizar checklist?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> backend.saved("app/save_inspecciones_vehicular").size() > antes);
        dialogo("Exito").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Handed to a subcontractor picked in the contractor search; the delivery goes through its checklist.
        placa.findViewById(R.id.btnNuevaPlaca).performClick();
        buscar(placa, "CDFG56");
        elegir(placa.findViewById(R.id.spTipoRegistro), "ENTREGA A SUBCONTRATA");
        icono(placa.findViewById(R.id.tlProveedor));
        waitFor(() -> true);
        View proveedores = fragmento(main, BuscarProveedorFragment.class).requireView();
        escribir(proveedores, R.id.etBuscar, "cordillera");
        icono(proveedores.findViewById(R.id.tiBuscar));
        fila(proveedores.findViewById(R.id.recyclerview), 0).performClick();
        waitFor(() -> texto(placa, R.id.txtBuscadorProveedor).equals("77111222-3 - MONTAJES CORDILLERA LTDA"));
        // No question dialog is awaited for this type, since consult leads straight to the
        // checklist screen.
        placa.findViewById(R.id.btnConsultar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View checklist = fragmento(main, PreguntasChecklistFragment.class).requireView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("ESTADO GENERAL", texto(checklist, R.id.lblGrupo));
        elegir(fila(checklist.findViewById(R.id.recyclerView), 0).findViewById(R.id.txtRespuestaCOMBO), "BUENO");
        checklist.findViewById(R.id.btnFoto).performClick();
        fotoDeGaleria(main, "fotoxd");
        checklist.findViewById(R.id.btnFirma).performClick();
        firmar(main);
        // No inspector's signature for a handover: neither its button nor its word shows.
        assertEquals(List.of(), texts((View) checklist.findViewById(R.id.btnFirmaInspector).getParent()));
        checklist.findViewById(R.id.btnEnviar).performClick();

        // The workshop exit took index antes, so the handover is found at antes + 1.
        waitFor(() -> backend.saved("app/save_inspecciones_vehicular").size() > antes + 1);
        Map<String, String> entrega = backend.saved("app/save_inspecciones_vehicular").get(antes + 1);
        assertEquals("CDFG56", entrega.get("placa"));
        // ASCO and SCON are the codes sent for a handover to a subcontractor.
        assertEquals("ASCO", entrega.get("txtTipoRegistro"));
        assertEquals("SCON", entrega.get("txtTipoPerfil"));
        assertEquals("77111222-3", entrega.get("txtCodigoPerfil"));
    }

    /**
     * Types the plate, triggers its lookup and waits until the title names that plate, so the
     * form's fields are ready before the caller reads or changes them.
     */
    private static void buscar(View placa, String patente) {
        escribir(placa, R.id.txtNroPlaca, patente);
        icono(placa.findViewById(R.id.tlNroPlaca));
        waitFor(() -> texto(placa, R.id.txtTitulo).equals("Patente: " + patente));
        com.garrevan.genoxx.personas.Pasos.cargado(); // the plate's regions and comunas come with their own request
    }

    /** Waits for the shown dialog with this title. */
    static AlertDialog dialogo(String titulo) {
        // A one-element array lets the lambda store what it finds, because the locals a lambda
        // captures must stay effectively final.
        AlertDialog[] res = new AlertDialog[1];
        waitFor(() -> {
            // Each pass rescans all shown dialogs, and a later match overwrites an earlier one, so
            // the last shown dialog with this title wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.findViewById(androidx.appcompat.R.id.alertTitle);
                // The title is read from AppCompat's alertTitle view, and dialogs that are no
                // longer showing are skipped.
                if (d instanceof AlertDialog && d.isShowing() && t != null && titulo.equals(t.getText().toString())) res[0] = (AlertDialog) d;
            }
            return res[0] != null;
        });
        return res[0];
    }
}
