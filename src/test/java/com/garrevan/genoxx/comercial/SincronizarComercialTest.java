package com.garrevan.genoxx.comercial;

import android.view.View;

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

    private static Comercial local(String suministro, String opcion) {
        Comercial c = new Comercial();
        c.setNro_suministro(suministro);
        c.setOpcion(opcion);
        c.save();
        return c;
    }

    @Test
    public void syncOfReadingsReplacesTheLocalReadingBookAndItsParameters() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        local("9999999", "LECTURA");
        local("8888888", "CORTE");
        openMenu(main, "SincronizarComercialFragment");
        View pantalla = fragmento(main, SincronizarComercialFragment.class).requireView();
        assertEquals("Sincronización - lectura", main.getSupportActionBar().getTitle().toString());

        pantalla.findViewById(R.id.btnSincronizar).performClick();
        assertEquals("Se completo la sincronizacion correctamente", alerta("Exito!").getContentText());

        List<Comercial> lecturas = SugarRecord.find(Comercial.class, "opcion = ?", "LECTURA");
        assertEquals(3, lecturas.size());
        assertEquals("1002003", lecturas.get(0).getNro_suministro());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), lecturas.get(0).getFecha_programacion());
        assertEquals("1200", lecturas.get(0).getLectura_min());
        assertEquals(1, SugarRecord.find(Comercial.class, "opcion = ?", "CORTE").size());
        assertEquals(4, SugarRecord.find(Parametro.class, "referenciapara = ?", "LECTURA").size());
        assertEquals("100%", ((android.widget.TextView) pantalla.findViewById(R.id.tvProgressBar)).getText().toString());
    }

    @Test
    public void optionWithNothingAssignedKeepsTheLocalRecords() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        local("7777777", "REPARTO");
        openMenu(main, "SincronizarComercialFragment3");
        fragmento(main, SincronizarComercialFragment.class).requireView().findViewById(R.id.btnSincronizar).performClick();
        waitFor(() -> "No se encontraron datos para sincronizar".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SugarRecord.find(Comercial.class, "opcion = ?", "REPARTO").size());
    }
}
