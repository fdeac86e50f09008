/*
 * Robolectric tests of the power-equipment screens. BuscarEquipoFragment searches equipment by
 * series and opens AsignarDevolverEquipoFragment for a row; there an activity is chosen, the
 * holder is set (staff through BuscarPersonalFragment), and the movement is saved to
 * app/grabar_asignacion_devolucion_equipos_poder. The recorded list for that endpoint can already
 * hold entries, so the tests that save count it first as antes and read the new movement at that
 * index. After a save the search fragment is visible again, and reopening the same row shows the
 * situation the server now returns for the equipment.
 */
package com.garrevan.genoxx.equipospoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.equipospoder.asignardevolverequipo.AsignarDevolverEquipoFragment;
import com.garrevan.genoxx.Fragments.equipospoder.buscarequipo.BuscarEquipoFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import static com.garrevan.genoxx.flota.PasosFlota.alerta;
import static com.garrevan.genoxx.flota.PasosFlota.elegir;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.icono;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;

public class AsignarDevolverEquipoTest extends AppTest {

    @Test
    public void returnedEquipmentIsAssignedToAWorkerFromTheStaffSearchAndNowShowsHim() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // Counted before acting, so the new movement is found at index antes whatever earlier
        // saves recorded.
        int antes = backend.saved("app/grabar_asignacion_devolucion_equipos_poder").size();
        openMenu(main, "BuscarEquipoFragment");
        View buscar = fragmento(main, BuscarEquipoFragment.class).requireView();
        escribir(buscar, R.id.etBuscar, "LNC205");
        icono(buscar.findViewById(R.id.ilBuscar));
        RecyclerView lista = buscar.findViewById(R.id.recyclerView);
        assertEquals("1002", texto(fila(lista, 0), R.id.tvCodInterno));
        fila(lista, 0).performClick();
        // The condition is already true; the call is only there to let the navigation to the
        // detail settle before the fragment is looked up.
        waitFor(() -> true);

        View equipo = fragmento(main, AsignarDevolverEquipoFragment.class).requireView();
        // The equipment opens as returned from staff, so there is no holder yet and etTipoUsuario
        // starts empty.
        waitFor(() -> texto(equipo, R.id.txtSituacionActual).equals("DEVOLUCION DE PERSONAL"));
        assertEquals("02/05/2024", texto(equipo, R.id.txtFechaSituacion));
        assertEquals("", texto(equipo, R.id.etTipoUsuario));
        elegir(equipo.findViewById(R.id.spTipoRegistro), "ASIGNACION A PERSONAL");
        icono(equipo.findViewById(R.id.tiTipoUsuario));
        waitFor(() -> true);
        View personal = fragmento(main, BuscarPersonalFragment.class).requireView();
        escribir(personal, R.id.etBuscar, "castro");
        icono(personal.findViewById(R.id.tiBuscar));
        fila(personal.findViewById(R.id.recyclerview), 0).performClick();
        // Choosing a staff row fills the holder as "code - name".
        waitFor(() -> texto(equipo, R.id.etTipoUsuario).equals("T0006 - LUIS CASTRO FUENTES"));

        equipo.findViewById(R.id.btnGrabar).performClick();
        // The first save stops on the missing start time, and no request is sent.
        assertEquals("Seleccione la hora de inicio", ShadowToast.getTextOfLatestToast());
        escribir(equipo, R.id.etHoraInicio, "08:00");
        escribir(equipo, R.id.etHoraFin, "17:30");
        equipo.findViewById(R.id.btnGrabar).performClick();
        waitFor(() -> backend.saved("app/grabar_asignacion_devolucion_equipos_poder").size() > antes);
        alerta("Exito!");
        // Index antes is the first movement recorded by this test.
        Map<String, String> movimiento = backend.saved("app/grabar_asignacion_devolucion_equipos_poder").get(antes);
        assertEquals("ASIG", movimiento.get("actividad"));
        assertEquals("LNC205-B5678", movimiento.get("serie"));
        assertEquals("T0006", movimiento.get("codPerfil"));
        // The activity and profile type go as codes, ASIG and PERS, not as the labels shown.
        assertEquals("PERS", movimiento.get("tipoPerfil"));
        assertEquals("430", movimiento.get("horasUso"));
        // The date defaults to today, sent as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), movimiento.get("fecha"));

        // Back on the search, the same equipment now shows its new holder.
        waitFor(() -> !fragmento(main, BuscarEquipoFragment.class).isHidden());
        fila(lista, 0).performClick();
        waitFor(() -> true);
        View otra = fragmento(main, AsignarDevolverEquipoFragment.class).requireView();
        waitFor(() -> texto(otra, R.id.txtSituacionActual).equals("ASIGNACION A PERSONAL"));
        // The new holder appears both as the responsible person and prefilled in the holder field.
        assertEquals("T0006 - LUIS CASTRO FUENTES", texto(otra, R.id.txtResponsable));
        assertEquals("T0006 - LUIS CASTRO FUENTES", texto(otra, R.id.etTipoUsuario));
    }

    @Test
    public void theDayPickedInTheCalendarIsTheDayShownWestOfGreenwich() throws Exception {
        TimeZone sistema = TimeZone.getDefault();
        // America/Santiago is behind UTC, which is where a day can shift; the previous zone is
        // restored in finally so later tests keep it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Santiago"));
        try {
            PrincipalActivity main = login(USER, PASS);
            openMenu(main, "BuscarEquipoFragment");
            View buscar = fragmento(main, BuscarEquipoFragment.class).requireView();
            escribir(buscar, R.id.etBuscar, "LNC205");
            icono(buscar.findViewById(R.id.ilBuscar));
            fila(buscar.findViewById(R.id.recyclerView), 0).performClick();
            waitFor(() -> true);
            View equipo = fragmento(main, AsignarDevolverEquipoFragment.class).requireView();

            // The calendar opens on today (held as UTC midnight); the user accepts it.
            equipo.findViewById(R.id.etFecha).performClick();
            waitFor(() -> true);
            MaterialDatePicker<?> calendario = fragmento(main, MaterialDatePicker.class);
            calendario.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            SimpleDateFormat utc = new SimpleDateFormat("dd/MM/yyyy");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The picker holds the chosen day as UTC midnight, which in Santiago is the evening of
            // the day before; the field must show the day as formatted in UTC, the day that was
            // picked, not the earlier local date.
            assertEquals(utc.format(new Date(MaterialDatePicker.todayInUtcMilliseconds())), texto(equipo, R.id.etFecha));
        } finally {
            TimeZone.setDefault(sistema);
        }
    }

    @Test
    public void searchNeedsThreeCharactersAndASaveNeedsAnActivity() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        int antes = backend.saved("app/grabar_asignacion_devolucion_equipos_poder").size();
        openMenu(main, "BuscarEquipoFragment");
        View buscar = fragmento(main, BuscarEquipoFragment.class).requireView();
        icono(buscar.findViewById(R.id.ilBuscar));
        // An empty search is refused with a toast before any request.
        assertEquals("Ingrese la serie a buscar", ShadowToast.getTextOfLatestToast());
        escribir(buscar, R.id.etBuscar, "HN");
        icono(buscar.findViewById(R.id.ilBuscar));
        // Two characters are refused; three or more are needed.
        assertEquals("Ingrese por lo menos 3 caracteres", ShadowToast.getTextOfLatestToast());

        escribir(buscar, R.id.etBuscar, "HND3000");
        icono(buscar.findViewById(R.id.ilBuscar));
        fila(buscar.findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> true);
        View equipo = fragmento(main, AsignarDevolverEquipoFragment.class).requireView();
        // Held by a contractor: the screen proposes him, who is the one to return it.
        waitFor(() -> texto(equipo, R.id.etTipoUsuario).equals("77111222-3 - MONTAJES CORDILLERA LTDA"));
        equipo.findViewById(R.id.btnGrabar).performClick();
        // Saving without an activity is refused with a toast.
        assertEquals("Seleccione la actividad", ShadowToast.getTextOfLatestToast());
        elegir(equipo.findViewById(R.id.spTipoRegistro), "DEVOLUCION DE SUBCONTRATA");
        assertEquals("Subcontrata", String.valueOf(((TextInputLayout) equipo.findViewById(R.id.tiTipoUsuario)).getHint()));
        // Choosing the return from a subcontractor relabels the holder field as "Subcontrata" and
        // hides the start-time field, so no hours are needed.
        assertEquals(View.GONE, equipo.findViewById(R.id.tlHoraInicio).getVisibility());
        // Neither refused save reached the server.
        assertEquals(antes, backend.saved("app/grabar_asignacion_devolucion_equipos_poder").size());

        // Taken back without hours: the stand-in stores the return and the equipment is free again.
        equipo.findViewById(R.id.btnGrabar).performClick();
        waitFor(() -> backend.saved("app/grabar_asignacion_devolucion_equipos_poder").size() > antes);
        alerta("Exito!");
        Map<String, String> devolucion = backend.saved("app/grabar_asignacion_devolucion_equipos_poder").get(antes);
        assertEquals("DECC", devolucion.get("actividad"));
        assertEquals("77111222-3", devolucion.get("codPerfil"));
        // The return is sent as DECC with profile type SCON, keeping the subcontractor's code as
        // codPerfil.
        assertEquals("SCON", devolucion.get("tipoPerfil"));
        waitFor(() -> !fragmento(main, BuscarEquipoFragment.class).isHidden());
        fila(buscar.findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> true);
        View libre = fragmento(main, AsignarDevolverEquipoFragment.class).requireView();
        waitFor(() -> texto(libre, R.id.txtSituacionActual).equals("DEVOLUCION DE SUBCONTRATA"));
        // After the return the equipment has no holder, so the field opens empty.
        assertEquals("", texto(libre, R.id.etTipoUsuario));
    }
}
