/*
 * Checks that the warehouses menu option opens AlmacenesFragment and that its screen has nothing
 * in it.
 */
package com.garrevan.genoxx.stock;

import android.view.ViewGroup;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Almacenes.AlmacenesFragment;
import com.garrevan.genoxx.PrincipalActivity;

import org.junit.Test;

import static com.garrevan.genoxx.pedidos.Pantalla.esperar;
import static org.junit.Assert.assertEquals;

public class AlmacenesTest extends AppTest {

    @Test
    public void warehousesEntryOpensItsEmptyScreen() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "AlmacenesFragment");
        AlmacenesFragment almacenes = esperar(main, AlmacenesFragment.class);
        // The root view is cast to ViewGroup and must have zero children, so an empty screen means
        // no child views at all.
        assertEquals(0, ((ViewGroup) almacenes.getView()).getChildCount());
    }
}
