/*
 * Checks the commercial sync one menu option at a time. Local records saved under the synced
 * option are replaced by the downloaded book, and records under other options stay. An option with
 * nothing assigned leaves its local records in place.
 */
package com.garrevan.genoxx.comercial;

import android.view.View;
import android.widget.TextView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.SincronizarComercial.SincronizarComercialFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Comercial;
import com.garrevan.genoxx.Sugars.Parametro;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.garrevan.genoxx.flota.PasosFlota.alerta;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static org.junit.Assert.assertEquals;

public class SincronizarComercialTest extends AppTest {

    /**
     * Seeds a local record holding only a supply number and an option, so a test can see whether
     * the sync replaces it or keeps it.
     */
    private static Comercial local(String suministro, String opcion) {
        Comercial c = new Comercial();
        c.setNro_suministro(suministro);
        c.setOpcion(opcion);
        c.save();
        return c;
    }

    @Test
    public void syncOfCutsReplacesTheLocalCutBookAndItsParameters() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        local("9999999", "CORTE");
        local("8888888", "LECTURA");
        openMenu(main, "SincronizarComercialFragment1");
        View pantalla = fragmento(main, SincronizarComercialFragment.class).requireView();
        // Entry SincronizarComercialFragment1 runs the cut sync, as its title shows.
        assertEquals("Sincronización - corte", main.getSupportActionBar().getTitle().toString());

        pantalla.findViewById(R.id.btnSincronizar).performClick();
        assertEquals("Se completo la sincronizacion correctamente", alerta("Exito!").getContentText());

        // The seeded cut 9999999 is gone. The single CORTE record is the synced supply 2001001,
        // scheduled for today in yyyy-MM-dd. The LECTURA record is untouched, and three CORTE
        // parameters are stored.
        List<Comercial> cortes = SugarRecord.find(Comercial.class, "opcion = ?", "CORTE");
        assertEquals(1, cortes.size());
        assertEquals("2001001", cortes.get(0).getNro_suministro());
        assertEquals("FUENTES LARA ROSA", cortes.get(0).getCliente());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), cortes.get(0).getFecha_programacion());
        assertEquals(1, SugarRecord.find(Comercial.class, "opcion = ?", "LECTURA").size());
        assertEquals(3, SugarRecord.find(Parametro.class, "referenciapara = ?", "CORTE").size());
        // The progress label ends at 100% once the sync completes.
        assertEquals("100%", ((TextView) pantalla.findViewById(R.id.tvProgressBar)).getText().toString());
    }

    @Test
    public void optionWithNothingAssignedKeepsTheLocalRecords() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        local("7777777", "REPARTO");
        openMenu(main, "SincronizarComercialFragment3");
        fragmento(main, SincronizarComercialFragment.class).requireView().findViewById(R.id.btnSincronizar).performClick();
        // With nothing to sync, no success alert appears, only a toast, so the wait polls the
        // latest toast text. The seeded REPARTO record must survive.
        waitFor(() -> "No se encontraron datos para sincronizar".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SugarRecord.find(Comercial.class, "opcion = ?", "REPARTO").size());
    }
}
