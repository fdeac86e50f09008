package com.garrevan.genoxx.obras;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EjecucionObrasTest extends AppTest {

    @Test
    public void executesAssignedWorkWithPhotoFamilyAndActivity() throws Exception {
        PrincipalActivity main = Terreno.abrir("EjecucionObrasFragment");
        main.findViewById(R.id.btnSincronizarTrabajos).performClick();
        RecyclerView lista = main.findViewById(R.id.recyclerView);
        waitFor(() -> lista.getAdapter() != null);
        View fila = Terreno.fila(lista, 0);
        assertTrue(texts(fila).toString(), texts(fila).contains("OT-1001"));
        assertTrue(texts(fila).contains("PENDIENTE"));
        fila.performClick();
        waitFor(() -> main.findViewById(R.id.spFamilia) != null);
        System.out.println("DBG detalle " + texts(main.findViewById(R.id.content)));

        Terreno.elegir((Spinner) main.findViewById(R.id.spFamilia), "CIERRE");
        Terreno.elegir((Spinner) main.findViewById(R.id.spSubFamilia), "ENTREGA");
        Terreno.elegir((Spinner) main.findViewById(R.id.spActividad), "CIERRE DE OBRA");
        main.findViewById(R.id.flCamera).performClick();
        Terreno.foto(main);
        ((EditText) main.findViewById(R.id.etComentario)).setText("Obra terminada y entregada");
        main.findViewById(R.id.btnEnviar).performClick();

        SweetAlertDialog exito = Terreno.esperarAviso("Se registro correctamente");
        List<Map<String, String>> guardados = backend.saved("app/save_obra_ejecutada");
        Map<String, String> ejecucion = guardados.get(guardados.size() - 1);
        System.out.println("DBG guardado " + ejecucion.keySet() + " " + ejecucion.get("coordx") + " " + ejecucion.get("coordy"));
        assertEquals("R0001", ejecucion.get("regi_codigo"));
        assertEquals("A103-CIERRE", ejecucion.get("cbo_elegido"));
        assertEquals("T0001", ejecucion.get("txtCodigoPerfil"));
        assertEquals("Obra terminada y entregada", ejecucion.get("obse_ejecutado"));
        assertTrue(ejecucion.get("fotos").contains("\"fotos\":\"/9j/"));

        exito.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> main.findViewById(R.id.btnSincronizarTrabajos) != null);
        main.findViewById(R.id.btnSincronizarTrabajos).performClick();
        RecyclerView despues = main.findViewById(R.id.recyclerView);
        waitFor(() -> despues.getAdapter() != null);
        assertFalse(texts(Terreno.fila(despues, 0)).contains("OT-1001"));
    }
}
