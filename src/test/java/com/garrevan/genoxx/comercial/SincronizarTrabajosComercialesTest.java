/*
 * Robolectric tests of the commercial-works sync screen. Each test logs in, puts rows in the local
 * Sugar tables, drives the screen's checkbox and button, then reads the tables or the latest toast
 * back. sincronizar is the path the first two tests share: it opens the screen from the menu,
 * optionally ticks chkPostes, presses btnSincronizar and blocks until the progress text is exactly
 * "100%", so every assertion after it sees the finished sync. The tests show that parameters are
 * always reloaded, poles are replaced only with the box ticked, and local works survive when the
 * server has none for the worker.
 */
package com.garrevan.genoxx.comercial;

import android.widget.TextView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.SincronizarComercial.SincronizarTrabajosComerciales;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.ParametrosTrabajosComerciales;
import com.garrevan.genoxx.Sugars.Postes;
import com.garrevan.genoxx.Sugars.TrabajosComerciales;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static org.junit.Assert.assertEquals;

public class SincronizarTrabajosComercialesTest extends AppTest {

    /** Opens the sync screen, ticks the poles box when asked and syncs; returns once the progress is full. */
    private static void sincronizar(PrincipalActivity main, boolean postes) throws Exception {
        openMenu(main, "SincronizarTrabajosComerciales");
        SincronizarTrabajosComerciales pantalla = fragmento(main, SincronizarTrabajosComerciales.class);
        // performClick toggles the box, so this ticks it only because the screen opens with it
        // unticked; the second test, which skips this click, expects the poles untouched.
        if (postes) pantalla.requireView().findViewById(R.id.chkPostes).performClick();
        pantalla.requireView().findViewById(R.id.btnSincronizar).performClick();
        TextView progreso = pantalla.requireView().findViewById(R.id.tvProgressBar);
        waitFor(() -> progreso.getText().toString().equals("100%"));
    }

    @Test
    public void syncStoresTheWorkersPendingWorksForTodayTheirParametersAndThePoles() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // A stale work and a stale pole are stored first, so the counts below prove the sync
        // replaced the tables instead of appending to them: with TC-0001 kept there would be three
        // works, and with P-OLD kept three poles.
        TrabajosComerciales viejo = new TrabajosComerciales();
        viejo.setRegi_codigo("TC-0001");
        viejo.save();
        new Postes("P-OLD", "", "", "", "", "").save();
        sincronizar(main, true);

        List<TrabajosComerciales> trabajos = SugarRecord.listAll(TrabajosComerciales.class);
        assertEquals(2, trabajos.size());
        // The index checks assume listAll returns rows in the order the sync stored them, TC-1001
        // first.
        assertEquals("TC-1001", trabajos.get(0).getRegi_codigo());
        assertEquals("B001", trabajos.get(0).getCod_negocio());
        assertEquals("0", trabajos.get(0).getEstado_ejecucion());
        // Fecha_ejecucion is compared with today formatted as yyyy-MM-dd in the default zone,
        // which is the string form the sync stores.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), trabajos.get(1).getFecha_ejecucion());
        assertEquals("CAMBIO DE CONCENTRADOR", trabajos.get(1).getNombre());
        List<ParametrosTrabajosComerciales> parametros = SugarRecord.listAll(ParametrosTrabajosComerciales.class);
        assertEquals(11, parametros.size());
        assertEquals("AB01", parametros.get(0).getCod_para());
        assertEquals("ACCION", parametros.get(0).getTipo());
        assertEquals("B001", parametros.get(0).getNegocio());
        List<Postes> postes = SugarRecord.listAll(Postes.class);
        assertEquals(2, postes.size());
        assertEquals(new Postes("P-10021", "AP-5501", "CA-77", "RAMAL MATTA", "P-10020", "P-10022"), postes.get(0));
    }

    @Test
    public void withThePolesBoxOffTheLocalPolesAreKept() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        new Postes("P-OLD", "", "", "", "", "").save();
        sincronizar(main, false);

        // Parameters are reloaded even with the poles box off; only the pole table depends on the
        // box.
        assertEquals(11, SugarRecord.listAll(ParametrosTrabajosComerciales.class).size());
        List<Postes> postes = SugarRecord.listAll(Postes.class);
        assertEquals(1, postes.size());
        assertEquals("P-OLD", postes.get(0).getPoste());
    }

    @Test
    public void workerWithNoWorksIsToldSoAndKeepsTheLocalOnes() throws Exception {
        // A different account, for which the server returns no works.
        PrincipalActivity main = login("33333333", "Conductor#2024");
        // An empty work is stored so that a count of one afterwards shows the local table was not
        // cleared when the server returned nothing.
        new TrabajosComerciales().save();
        openMenu(main, "SincronizarTrabajosComerciales");
        fragmento(main, SincronizarTrabajosComerciales.class).requireView().findViewById(R.id.btnSincronizar).performClick();
        // This test waits on the toast text instead of the progress bar used by sincronizar.
        waitFor(() -> "No se encontraron datos para sincronizar".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SugarRecord.listAll(TrabajosComerciales.class).size());
    }
}
