/*
 * Robolectric tests of the start-of-day activity screens. One test covers a technician's own
 * report for a chosen day, and the other a supervisor's report filtered by project and supervisor.
 * Each test logs in, opens a menu entry and waits with sinCarga for loading to end. It then sets
 * the date through the fecha helper, which answers the latest date dialog, and reads the texts or
 * rows the screen shows. The supervisor test also leaves the report for a personnel search screen
 * and comes back with the chosen supervisor filled in.
 */
package com.garrevan.genoxx.atc;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.GestionATC.InicioActiviadesSupervisor.ReporteInicioActividadFragment;
import com.garrevan.genoxx.Fragments.GestionATC.InicioActividades.InicioActividadesFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.garrevan.genoxx.liquidacion.Pantallas.elegir;
import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.pantalla;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarFila;
import static com.garrevan.genoxx.liquidacion.Pantallas.tocarIcono;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InicioActividadesTest extends AppTest {

    /** Taps the date field and picks a day (month 1-12) in the calendar. */
    private static void fecha(View campo, int anio, int mes, int dia) {
        campo.performClick();
        // The click on the field is expected to show a DatePickerDialog, and the latest shown
        // dialog is taken to be that one. If the click showed no dialog, or another kind, this
        // cast fails.
        DatePickerDialog calendario = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date listener is called directly instead of working the picker's wheels. DatePicker
        // months are zero-based, so mes 6 is passed as 5.
        shadowOf(calendario).getOnDateSetListenerCallback().onDateSet(calendario.getDatePicker(), anio, mes - 1, dia);
        // waitFor with a condition that holds at once is used after the date is set, so the base
        // class's wait step runs once before the caller goes on.
        waitFor(() -> true);
    }

    @Test
    public void muestraMiInicioDeActividadesDeUnDia() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "InicioActividadesFragment");
        View reporte = pantalla(main, InicioActividadesFragment.class).getView();
        // sinCarga is called after each step that loads data and before the screen is read.
        sinCarga();

        fecha(reporte.findViewById(R.id.etFecha), 2024, 6, 10);
        sinCarga();
        assertEquals(View.VISIBLE, reporte.findViewById(R.id.llbody).getVisibility());
        // The texts are flattened to one string, so the assertion message shows everything seen
        // when one value is missing.
        String visto = texts(reporte).toString();
        assertTrue(visto, visto.contains("PEREZ SOTO JUAN") && visto.contains("ATC METRO") && visto.contains("SUP: MARIA GONZALEZ VERA") && visto.contains("08:12"));

        // A day without a start-of-day activity.
        fecha(reporte.findViewById(R.id.etFecha), 2024, 6, 11);
        sinCarga();
        // contains is applied to the collection itself, not to its string. So a view whose whole
        // text is PENDIENTE is needed here, unlike the substring checks above.
        assertTrue(texts(reporte).contains("PENDIENTE"));
    }

    @Test
    public void supervisorVeElInicioDeSuCuadrillaPorProyectoYTrabajador() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "ReporteInicioActividadFragment");
        View reporte = pantalla(main, ReporteInicioActividadFragment.class).getView();
        sinCarga();
        fecha(reporte.findViewById(R.id.etFecha), 2024, 6, 10);

        AutoCompleteTextView proyecto = reporte.findViewById(R.id.spProyecto);
        // Index 1 of the project list is expected to be OBRAS NORTE. That project has no start
        // records on the chosen day, so searching shows the no-results panel.
        elegir(proyecto, 1);
        assertEquals("OBRAS NORTE", proyecto.getText().toString());
        reporte.findViewById(R.id.btnBuscar).performClick();
        sinCarga();
        assertEquals(View.VISIBLE, reporte.findViewById(R.id.llSinResultados).getVisibility());

        // The position of ATC METRO is found by scanning the adapter rather than assumed. If the
        // name appeared twice, the last match would be the one left selected.
        for (int i = 0; i < proyecto.getAdapter().getCount(); i++) if (proyecto.getAdapter().getItem(i).toString().equals("ATC METRO")) elegir(proyecto, i);
        tocarIcono(reporte.findViewById(R.id.ilSupervisor));
        // The supervisor icon leads to the personnel search screen, where the name is typed,
        // searched and picked from the list.
        View buscar = pantalla(main, BuscarPersonalFragment.class).getView();
        ((EditText) buscar.findViewById(R.id.etBuscar)).setText("GONZALEZ");
        tocarIcono(buscar.findViewById(R.id.tiBuscar));
        tocarFila(buscar.findViewById(R.id.recyclerview), "MARIA GONZALEZ VERA");
        // pantalla is called again so the report is back on top before its supervisor field is
        // read. The field holds code and name joined by " - ".
        pantalla(main, ReporteInicioActividadFragment.class);
        assertEquals("P0002 - MARIA GONZALEZ VERA", ((EditText) reporte.findViewById(R.id.etSupervisor)).getText().toString());

        reporte.findViewById(R.id.btnBuscar).performClick();
        RecyclerView cuadrilla = reporte.findViewById(R.id.recyclerView);
        // muestra is given a worker that must appear in the crew list and returns the texts of the
        // list. Those texts must also hold the other worker and both start times.
        String vistos = muestra(cuadrilla, "CASTRO FUENTES LUIS");
        assertTrue(vistos, vistos.contains("PEREZ SOTO JUAN") && vistos.contains("08:12") && vistos.contains("08:47"));
    }
}
