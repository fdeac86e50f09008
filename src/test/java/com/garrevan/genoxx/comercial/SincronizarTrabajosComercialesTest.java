package com.garrevan.genoxx.comercial;

import android.widget.TextView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.SincronizarComercial.SincronizarTrabajosComerciales;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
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

    @Test
    public void syncStoresTheWorkersPendingWorksForToday() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        TrabajosComerciales viejo = new TrabajosComerciales();
        viejo.setRegi_codigo("TC-0001");
        viejo.save();
        openMenu(main, "SincronizarTrabajosComerciales");
        SincronizarTrabajosComerciales pantalla = fragmento(main, SincronizarTrabajosComerciales.class);
        pantalla.requireView().findViewById(R.id.btnSincronizar).performClick();
        TextView progreso = pantalla.requireView().findViewById(R.id.tvProgressBar);
        waitFor(() -> progreso.getText().toString().equals("100%"));

        List<TrabajosComerciales> trabajos = SugarRecord.listAll(TrabajosComerciales.class);
        assertEquals(2, trabajos.size());
        assertEquals("TC-1001", trabajos.get(0).getRegi_codigo());
        assertEquals("B001", trabajos.get(0).getCod_negocio());
        assertEquals("0", trabajos.get(0).getEstado_ejecucion());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), trabajos.get(1).getFecha_ejecucion());
        assertEquals("CAMBIO DE CONCENTRADOR", trabajos.get(1).getNombre());
    }

    @Test
    public void workerWithNoWorksIsToldSoAndKeepsTheLocalOnes() throws Exception {
        PrincipalActivity main = login("33333333", "Conductor#2024");
        new TrabajosComerciales().save();
        openMenu(main, "SincronizarTrabajosComerciales");
        fragmento(main, SincronizarTrabajosComerciales.class).requireView().findViewById(R.id.btnSincronizar).performClick();
        waitFor(() -> "No se encontraron datos para sincronizar".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SugarRecord.listAll(TrabajosComerciales.class).size());
    }
}
