/*
 * Robolectric test of registering work items (partidas) on an order and then finishing it. It
 * reuses the order helpers of the materials liquidation test, but enters from a second menu entry.
 * The form needs a type, a search, a pick from the result dialog, a quantity, a record type and an
 * exclusion. Each save is checked by the alert shown and by the last body recorded for the
 * endpoint.
 */
package com.garrevan.genoxx.atc;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.GestionATC.DetalleATCFragment;
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.GrabarPartidaFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.util.Map;

import static com.garrevan.genoxx.atc.LiquidacionATCTest.abrirOrden;
import static com.garrevan.genoxx.atc.LiquidacionATCTest.finalizar;
import static com.garrevan.genoxx.atc.LiquidacionATCTest.ordenesDelDia;
import static com.garrevan.genoxx.atc.LiquidacionATCTest.ultimo;
import static com.garrevan.genoxx.liquidacion.Pantallas.alerta;
import static com.garrevan.genoxx.liquidacion.Pantallas.elegir;
import static com.garrevan.genoxx.liquidacion.Pantallas.elegirEnDialogo;
import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarIcono;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PartidasATCTest extends AppTest {

    private static void buscar(View form, String texto) {
        ((EditText) form.findViewById(R.id.txtBuscar)).setText(texto);
        tocarIcono(form.findViewById(R.id.tiBuscar));
    }

    @Test
    public void liquidaPartidasFiltradasDeLaOrdenYLaFinaliza() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View detalle = abrirOrden(main, ordenesDelDia(main, "ListMaterialesATCFragment2", "10/06/2024"), "PET-50001").getView();
        detalle.findViewById(R.id.flPartidas).performClick();
        View form = pantalla(main, GrabarPartidaFragment.class).getView();
        sinCarga();

        // Repairs of the order's zone (MAIPU) only.
        elegir((AutoCompleteTextView) form.findViewById(R.id.spTipo), 3);
        buscar(form, "");
        String reparaciones = elegirEnDialogo("ATC-03");
        assertTrue(reparaciones, !reparaciones.contains("ATC-04") && !reparaciones.contains("ATC-01"));
        tocarIcono(form.findViewById(R.id.tiBuscar));
        // The type is reset to index 0 before the search by name, so the later searches are not
        // limited to repairs.
        elegir((AutoCompleteTextView) form.findViewById(R.id.spTipo), 0);

        buscar(form, "MEDIDOR");
        elegirEnDialogo("ATC-01");
        ((EditText) form.findViewById(R.id.txtCantidad)).setText("1");
        // Save is tried first without a record type, then without an exclusion. Each missing
        // choice stops the save with its own alert, in that order.
        form.findViewById(R.id.btnGrabar).performClick();
        alerta("Seleccione el tipo registro!");
        elegir((AutoCompleteTextView) form.findViewById(R.id.spTipoRegistro), 0);
        form.findViewById(R.id.btnGrabar).performClick();
        alerta("Seleccione el excluido!");
        elegir((AutoCompleteTextView) form.findViewById(R.id.spExcluido), 1);
        form.findViewById(R.id.btnGrabar).performClick();
        alerta("Registrado correctamente");
        Map<String, String> partida = ultimo(backend.saved("app/grabar_partidas_atc"));
        assertEquals("PET-50001", partida.get("txtCodRegPartInd"));
        assertEquals("ATC-01", partida.get("txtCodActividad"));
        // Record type index 0 is sent as INST and exclusion index 1 as NO.
        assertEquals("INST", partida.get("cboBusTipoRegPart"));
        assertEquals("NO", partida.get("cboBusExcluidoPart"));

        // One meter installation per order.
        buscar(form, "MEDIDOR");
        elegirEnDialogo("ATC-01");
        ((EditText) form.findViewById(R.id.txtCantidad)).setText("1");
        elegir((AutoCompleteTextView) form.findViewById(R.id.spTipoRegistro), 0);
        elegir((AutoCompleteTextView) form.findViewById(R.id.spExcluido), 1);
        form.findViewById(R.id.btnGrabar).performClick();
        // The same activity with quantity 1 a second time is refused against the budget, because
        // the first save already used it.
        alerta("La cantidad ingresada excede el presupuesto");

        main.onBackPressed();
        detalle = pantalla(main, DetalleATCFragment.class).getView();
        muestra(detalle.findViewById(R.id.rvLiquidados), "INSTALACION MEDIDOR MONOFASICO");
        detalle.findViewById(R.id.flFinalizaPart).performClick();
        finalizar("PARTIDAS COMPLETAS");
        alerta("Finalizado Correctamente");
        assertEquals("PARTIDA", ultimo(backend.saved("app/finalizar_atc")).get("txtTipo"));
        // Besides the last body, a recorded finish with this order number and type PARTIDA must
        // exist among all finishes.
        assertTrue(backend.saved("app/finalizar_atc").stream().anyMatch(f -> "PET-50001".equals(f.get("txtNroOts")) && "PARTIDA".equals(f.get("txtTipo"))));
    }
}
