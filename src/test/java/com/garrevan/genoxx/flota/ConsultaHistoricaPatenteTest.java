/*
 * Robolectric tests of the historical query, which lists either the situations of one plate or the
 * vehicles of one driver. The search field's icon opens the plate or staff search screen, and the
 * row chosen there is written back into the history screen; pressing search then fills the
 * RecyclerView. The helper abrir waits for the screen, since the menu entry reaches it only after
 * a server request. One test turns the phone mid-search to check that the pick still arrives.
 */
package com.garrevan.genoxx.flota;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarPlacaFragment;
import com.garrevan.genoxx.Fragments.Flota.ConsultaHistoricaPatenteFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.garrevan.genoxx.flota.PasosFlota.elegir;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.icono;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static org.junit.Assert.assertEquals;

public class ConsultaHistoricaPatenteTest extends AppTest {

    /**
     * A plate chosen in the search fills the field with plate, model, year and current state. Its
     * history lists three situations, with the newest (02/04/2024) first and the oldest
     * (01/08/2023) last.
     */
    @Test
    public void historyOfAPlateChosenInThePlateSearchListsItsSituationsNewestFirst() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View historia = abrir(main);

        icono(historia.findViewById(R.id.tlDestinatario));
        // The condition is already true, so the wait ends at once, ahead of the search screen
        // lookup.
        waitFor(() -> true);
        View busqueda = fragmento(main, BuscarPlacaFragment.class).requireView();
        escribir(busqueda, R.id.etBuscar, "cdfg");
        icono(busqueda.findViewById(R.id.tiBuscar));
        fila(busqueda.findViewById(R.id.recyclerview), 0).performClick();
        // The picked row comes back to this screen, and the wait ends when its text lands in the
        // field.
        waitFor(() -> texto(historia, R.id.txtDestinatario).equals("CDFG56 - MITSUBISHI L200 2018 (EN TALLER)"));

        historia.findViewById(R.id.btnBuscar).performClick();
        RecyclerView lista = historia.findViewById(R.id.recyclerview);
        View ultima = fila(lista, 2);
        assertEquals(3, lista.getAdapter().getItemCount());
        View primera = fila(lista, 0);
        assertEquals("02/04/2024", texto(primera, R.id.tvFecha));
        assertEquals("ENVIO A TALLER SIN REEMPLAZO", texto(primera, R.id.tvSituacion));
        assertEquals("01/08/2023", texto(ultima, R.id.tvFecha));
        assertEquals("ENTREGA A PERSONAL", texto(ultima, R.id.tvSituacion));
        // When searching by plate, each row also shows the person who had the vehicle and that
        // person's document number.
        assertEquals("JUAN PEREZ SOTO", texto(ultima, R.id.tvNombre));
        assertEquals("11111111-1", texto(ultima, R.id.tvNroDocu));
        assertEquals("CDFG56", texto(ultima, R.id.tvPatente));
    }

    /**
     * girar recreates the activity, so the search and history fragments must be looked up again in
     * the new instance. The plate chosen after the turn must still reach the rebuilt history
     * screen.
     */
    @Test
    public void aPlateChosenAfterThePhoneIsTurnedReachesTheHistory() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        icono(abrir(main).findViewById(R.id.tlDestinatario));
        waitFor(() -> true);

        PrincipalActivity girada = girar(PrincipalActivity.class);
        View busqueda = fragmento(girada, BuscarPlacaFragment.class).requireView();
        escribir(busqueda, R.id.etBuscar, "cdfg");
        icono(busqueda.findViewById(R.id.tiBuscar));
        fila(busqueda.findViewById(R.id.recyclerview), 0).performClick();
        // The history fragment is taken from the turned activity, not from main.
        View historia = fragmento(girada, ConsultaHistoricaPatenteFragment.class).requireView();
        waitFor(() -> texto(historia, R.id.txtDestinatario).equals("CDFG56 - MITSUBISHI L200 2018 (EN TALLER)"));
    }

    /**
     * The default mode is by plate, so searching with nothing chosen asks for a plate; after
     * switching to CONDUCTOR, the message asks for a driver instead. With driver T0006 picked, the
     * list shows three entries, newest first.
     */
    @Test
    public void historyByDriverNeedsADriverChosenAndListsTheVehiclesHeHad() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View historia = abrir(main);

        historia.findViewById(R.id.btnBuscar).performClick();
        assertEquals("Seleccione una Patente", ShadowToast.getTextOfLatestToast());
        elegir(historia.findViewById(R.id.spTipoBusqueda), "CONDUCTOR");
        historia.findViewById(R.id.btnBuscar).performClick();
        assertEquals("Seleccione un conductor", ShadowToast.getTextOfLatestToast());

        icono(historia.findViewById(R.id.tlDestinatario));
        waitFor(() -> true);
        // In driver mode the same icon opens the staff search in place of the plate search.
        View busqueda = fragmento(main, BuscarPersonalFragment.class).requireView();
        escribir(busqueda, R.id.etBuscar, "castro");
        icono(busqueda.findViewById(R.id.tiBuscar));
        fila(busqueda.findViewById(R.id.recyclerview), 0).performClick();
        waitFor(() -> texto(historia, R.id.txtDestinatario).equals("T0006 - LUIS CASTRO FUENTES"));
        historia.findViewById(R.id.btnBuscar).performClick();

        RecyclerView lista = historia.findViewById(R.id.recyclerview);
        View primera = fila(lista, 0);
        assertEquals(3, lista.getAdapter().getItemCount());
        assertEquals("05/03/2024", texto(primera, R.id.tvFecha));
        assertEquals("DDHH78", texto(primera, R.id.tvPatente));
        assertEquals("DEVOLUCION DE PERSONAL", texto(fila(lista, 1), R.id.tvSituacion));
        // The name line is hidden on the rows of a driver query.
        assertEquals(View.GONE, primera.findViewById(R.id.trNombre).getVisibility());
    }

    /** The menu entry asks the server for the user's level first, then opens the screen. */
    private static View abrir(PrincipalActivity main) throws Exception {
        openMenu(main, "ConsultaHistoricaPatenteFragment");
        // Waits until the content container actually holds the history fragment, which appears
        // only after the level request answers.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ConsultaHistoricaPatenteFragment);
        return fragmento(main, ConsultaHistoricaPatenteFragment.class).requireView();
    }
}
