/*
 * End-to-end Robolectric tests of the commercial works screens. Pending works reach the local
 * TrabajosComerciales table either through a real sync or through pendienteDeHoy, and are opened
 * from a menu list into DetalleTrabajosComercialesFragment, whose pager holds
 * MenuEjecucionFragment, whose own pager holds the execution-data, photos and other pages. The
 * helpers walk that nesting level by level: abrirPrimerTrabajo clicks the first row, waits for the
 * detail tag, and resolves each page with pagina in the child manager of the level above. Outcomes
 * are checked on the SweetAlert dialogs and toasts, on the requests backend recorded per endpoint,
 * and on the local tables.
 */
package com.garrevan.genoxx.comercial;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.garrevan.genoxx.Fragments.Common.BuscarPosteFragment;
import com.garrevan.genoxx.Fragments.GestionObras.LiquidacionDetalleFragment;
import com.garrevan.genoxx.Fragments.GestionObras.MaterialesDetallesFragment;
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.LiquidarPartidasObrasFragment;
import com.garrevan.genoxx.Fragments.SincronizarComercial.SincronizarTrabajosComerciales;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.DatosEjecucionFotosFragment;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.DatosEjecucionFragment;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.DatosEjecucionViewModel;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DetalleTrabajosComercialesFragment;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.MenuEjecucionFragment;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.TrabajosComercialesFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Postes;
import com.garrevan.genoxx.Sugars.TrabajosComerciales;
import com.garrevan.genoxx.liquidacion.Pantallas;
import com.orm.SugarRecord;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.flota.PasosFlota.alerta;
import static com.garrevan.genoxx.flota.PasosFlota.escribir;
import static com.garrevan.genoxx.flota.PasosFlota.fila;
import static com.garrevan.genoxx.flota.PasosFlota.fotoDeGaleria;
import static com.garrevan.genoxx.flota.PasosFlota.icono;
import static com.garrevan.genoxx.flota.PasosFlota.fragmento;
import static com.garrevan.genoxx.flota.PasosFlota.texto;
import static com.garrevan.genoxx.liquidacion.Pantallas.muestra;
import static com.garrevan.genoxx.liquidacion.Pantallas.sinCarga;
import static com.garrevan.genoxx.liquidacion.Pantallas.toast;
import static com.garrevan.genoxx.pedidos.Pantalla.dibujar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrabajosComercialesTest extends AppTest {

    /** The page of a pager (in the manager of the fragment that holds it), once the window is laid out. */
    private static <T extends Fragment> T pagina(PrincipalActivity main, FragmentManager fm, Class<T> tipo) {
        // A one-element array lets the lambda hand the found fragment out, because locals captured
        // by a lambda must be effectively final.
        Object[] res = new Object[1];
        waitFor(() -> {
            // The window is drawn again on every poll, so pages a pager adds after layout show up
            // in fm on a later pass.
            dibujar(main);
            // There is no break, so if several fragments of the type have views the last one in
            // fm's list is returned.
            for (Fragment f : fm.getFragments()) if (tipo.isInstance(f) && f.getView() != null) res[0] = f;
            return res[0] != null;
        });
        return tipo.cast(res[0]);
    }

    /** The works list of the Bunker menu; the first work opened on its execution data. */
    private static DatosEjecucionFragment abrirPrimerTrabajo(PrincipalActivity main, RecyclerView lista) {
        fila(lista, 0).performClick();
        // The detail is looked up only after its tag is registered; fragmento right after the
        // click could miss it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DetalleTrabajosComercialesFragment") != null);
        DetalleTrabajosComercialesFragment detalle = fragmento(main, DetalleTrabajosComercialesFragment.class);
        // Two levels: MenuEjecucionFragment is a page of the detail's child manager, and
        // DatosEjecucionFragment is a page of the menu's child manager, so each lookup needs the
        // manager of the level above.
        MenuEjecucionFragment menu = pagina(main, detalle.getChildFragmentManager(), MenuEjecucionFragment.class);
        return pagina(main, menu.getChildFragmentManager(), DatosEjecucionFragment.class);
    }

    private static void finalizar(PrincipalActivity main, DatosEjecucionFragment datos) {
        // The send button belongs to the parent page, MenuEjecucionFragment, not to the
        // execution-data view.
        datos.getParentFragment().requireView().findViewById(R.id.fabEnviar).performClick();
        // Confirming the "Finalizar Trabajo" dialog is what triggers the save at the server.
        alerta("Finalizar Trabajo").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
    }

    /** A Bunker work of today, pending in the local table as the sync leaves it. */
    private static TrabajosComerciales pendienteDeHoy(String registro) {
        // B001 is the business whose works the Bunker list shows; the washing tests pass H000 and
        // open the other menu entry instead.
        return pendienteDeHoy(registro, "B001");
    }

    private static TrabajosComerciales pendienteDeHoy(String registro, String negocio) {
        TrabajosComerciales local = new TrabajosComerciales();
        local.setRegi_codigo(registro);
        local.setCod_negocio(negocio);
        // Estado "0" with today's date in yyyy-MM-dd matches what the sync stores for a pending
        // work of today, so the list shows this record without a sync.
        local.setEstado_ejecucion("0");
        local.setFecha_ejecucion(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        local.setFecha_inicioprog("2026-01-02");
        local.setFecha_emision("2026-01-02");
        local.save();
        return local;
    }

    /** Today's Bunker work TC-1001 opened on one of its detail tabs. */
    private static <T extends Fragment> T pestana(PrincipalActivity main, int tab, Class<T> tipo) throws Exception {
        // Always stores TC-1001 before opening, so a test using this helper must not store another
        // work first, or the first row may differ.
        pendienteDeHoy("TC-1001");
        abrirPrimerTrabajo(main, bunker(main));
        DetalleTrabajosComercialesFragment detalle = fragmento(main, DetalleTrabajosComercialesFragment.class);
        ((TabLayout) detalle.requireView().findViewById(R.id.tabLayout1)).getTabAt(tab).select();
        // Tab index 1 gives the materials page and index 2 the items page, as the tests below use
        // it.
        return pagina(main, detalle.getChildFragmentManager(), tipo);
    }

    private static RecyclerView bunker(PrincipalActivity main) throws Exception {
        // Menu entry TrabajosComercialesFragment1 is the Bunker list; TrabajosComercialesFragment8
        // opens the washing list.
        openMenu(main, "TrabajosComercialesFragment1");
        return fragmento(main, TrabajosComercialesFragment.class).requireView().findViewById(R.id.recyclerTrabajosComerciales);
    }

    @Test
    public void bunkerWorkOfTodayIsFinishedWithItsExecutionDataAndLeavesTheList() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "SincronizarTrabajosComerciales");
        SincronizarTrabajosComerciales sincronizar = fragmento(main, SincronizarTrabajosComerciales.class);
        sincronizar.requireView().findViewById(R.id.btnSincronizar).performClick();
        // This test syncs for real, so the work, its client and the action options come from the
        // server instead of pendienteDeHoy.
        waitFor(() -> texto(sincronizar.requireView(), R.id.tvProgressBar).equals("100%"));

        RecyclerView lista = bunker(main);
        View trabajo = fila(lista, 0);
        assertEquals(1, lista.getAdapter().getItemCount());
        assertEquals("TC-1001", texto(trabajo, R.id.teCodRegistro));
        // The emission date is shown as dd/MM/yyyy, not in the yyyy-MM-dd form it is stored in.
        assertEquals("05/01/2026", texto(trabajo, R.id.teFechEmision));

        DatosEjecucionFragment datos = abrirPrimerTrabajo(main, lista);
        View v = datos.requireView();
        assertEquals("ROJAS PEREZ ANA", texto(v, R.id.etCliente));
        escribir(v, R.id.etSuministros, "1002003");
        escribir(v, R.id.etObservacion, "BUNKER REVISADO SIN OBSERVACIONES");
        ((AutoCompleteTextView) v.findViewById(R.id.spDificultad)).setText("U - URBANO", false);
        AutoCompleteTextView accion = v.findViewById(R.id.spAccion);
        // The action options load after the view appears; choosing before both are in the adapter
        // would leave no code to match the typed label.
        waitFor(() -> accion.getAdapter() != null && accion.getAdapter().getCount() == 2);
        accion.setText("BUNKER REVISADO", false);
        escribir(v, R.id.etRS, "220.456");
        // A phone set to Chilean Spanish, whose decimal separator is a comma.
        Locale local = Locale.getDefault();
        // The default locale is swapped only around the finish, and restored in finally, so a
        // failure cannot leave es-CL set for later tests.
        Locale.setDefault(new Locale("es", "CL"));
        try {
            finalizar(main, datos);
        } finally {
            Locale.setDefault(local);
        }

        assertEquals("Trabajo Finalizado Con Exito", alerta("Éxito!").getContentText());
        List<Map<String, String>> guardados = backend.saved("app/grabar_cabecera_registro_comercial");
        assertEquals(1, guardados.size());
        assertEquals("TC-1001", guardados.get(0).get("txtCodReg"));
        assertEquals("B001", guardados.get(0).get("vgParametro"));
        assertEquals("1002003", guardados.get(0).get("txtSuministro"));
        // 220.456 is rounded to two decimals and sent with a dot, "220.46", even though the es-CL
        // default locale uses a comma.
        assertEquals("220.46", guardados.get(0).get("txtRS"));
        // The difficulty is sent as its code, "U", the part before " - " in the chosen "U -
        // URBANO" label.
        assertEquals("U", guardados.get(0).get("cboDificultad"));
        // The action is sent as code AB01, not as the label "BUNKER REVISADO" that was chosen.
        assertEquals("AB01", guardados.get(0).get("cboAccion"));
        // After a successful finish the local row's estado_ejecucion changes from "0" to "1".
        assertEquals("1", SugarRecord.find(TrabajosComerciales.class, "regicodigo = ?", "TC-1001").get(0).getEstado_ejecucion());
        // Once the list is visible again its adapter is empty, because the finished work no longer
        // counts as pending.
        waitFor(() -> fragmento(main, TrabajosComercialesFragment.class).isVisible());
        assertEquals(0, lista.getAdapter().getItemCount());
    }

    @Test
    public void workFinishedWithoutConnectionGoesToTheLocalQueue() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        pendienteDeHoy("TC-1002");
        DatosEjecucionFragment datos = abrirPrimerTrabajo(main, bunker(main));
        // Host row 1 is pointed at a local address where the connection fails, which makes the
        // finish go offline.
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        host.setHost("http://127.0.0.1:9/GENOXX/");
        host.save();
        finalizar(main, datos);

        // The failure arrives asynchronously, so the test polls until the request has been queued.
        waitFor(() -> !BackupRequest.listAll(BackupRequest.class).isEmpty());
        List<BackupRequest> cola = BackupRequest.listAll(BackupRequest.class);
        assertEquals(1, cola.size());
        assertEquals("app/grabar_cabecera_registro_comercial", cola.get(0).getEndpoint());
        // The queued body is the JSON of the same fields the online save sends.
        assertEquals("TC-1002", new JSONObject(cola.get(0).getBody()).getString("txtCodReg"));
    }

    @Test
    public void workAlreadyExecutedAtTheServerIsRefusedAndStaysPendingWithWhatWasSaved() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // The server answers this work as already executed.
        TrabajosComerciales local = pendienteDeHoy("TC-1003");

        DatosEjecucionFragment datos = abrirPrimerTrabajo(main, bunker(main));
        escribir(datos.requireView(), R.id.etObservacion, "MEDIDOR CAMBIADO");
        // btnGrabar stores the typed data locally without finishing the work.
        datos.requireView().findViewById(R.id.btnGrabar).performClick();
        assertEquals("Trabajo Grabado Con Exito", alerta("Éxito!").getContentText());
        // The success dialog is dismissed so that the next alerta call finds the error dialog
        // instead.
        alerta("Éxito!").dismiss();

        finalizar(main, datos);
        assertEquals("Este trabajo ya fue ejecutado", alerta("Error!").getContentText());
        // Each recorded save must be for TC-1001, so none for TC-1003 reached the server; the loop
        // also passes when the list is empty.
        for (Map<String, String> m : backend.saved("app/grabar_cabecera_registro_comercial")) assertEquals("TC-1001", m.get("txtCodReg"));
        TrabajosComerciales guardado = SugarRecord.findById(TrabajosComerciales.class, local.getId());
        // The refused finish leaves estado "0" but keeps the observation saved earlier with
        // btnGrabar.
        assertEquals("0", guardado.getEstado_ejecucion());
        assertEquals("MEDIDOR CAMBIADO", guardado.getObservacion());
    }

    @Test
    public void photosTabOfAWorkListsItsStoredPhotosAndSavesANewOneAtTheServer() throws Exception {
        // Camera and storage permissions are granted before the screen opens, so the camera button
        // can proceed with no permission prompt.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrincipalActivity main = login(USER, PASS);
        pendienteDeHoy("TC-1001");
        DatosEjecucionFragment datos = abrirPrimerTrabajo(main, bunker(main));
        MenuEjecucionFragment menu = (MenuEjecucionFragment) datos.getParentFragment();
        ((BottomNavigationView) menu.requireView().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.flFotos);
        DatosEjecucionFotosFragment fotos = pagina(main, menu.getChildFragmentManager(), DatosEjecucionFotosFragment.class);
        RecyclerView grilla = fotos.requireView().findViewById(R.id.recyclerViewFotos);
        // The two photos already stored for TC-1001 load after the page shows, so the test waits
        // for them.
        waitFor(() -> grilla.getAdapter().getItemCount() == 2);
        assertEquals("FACHADA DEL BUNKER", texto(fila(grilla, 0), R.id.txtDescripcion));
        assertEquals("TABLERO ABIERTO", texto(fila(grilla, 1), R.id.txtDescripcion));

        fotos.requireView().findViewById(R.id.flCamera).performClick();
        // The gallery image is fed to the photo dialog registered under the tag "fotoxd" in the
        // menu's child manager.
        fotoDeGaleria(main, menu.getChildFragmentManager(), "fotoxd");
        ((DialogFragment) menu.getChildFragmentManager().findFragmentByTag("fotoxd")).requireView().findViewById(R.id.btnGrabar).performClick();

        assertEquals("Fotos grabadas correctamente", alerta("Éxito!").getContentText());
        List<Map<String, String>> guardadas = backend.saved("app/save_fotos_trabajo_comercial");
        assertEquals(1, guardadas.size());
        assertEquals("TC-1001", guardadas.get(0).get("regi_codigo"));
        // After the save the grid grows from two photos to three.
        waitFor(() -> grilla.getAdapter().getItemCount() == 3);

        // The new photo opens from the stand-in's address, as it was sent.
        fila(grilla, 2).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment") != null);
        String url = main.getSupportFragmentManager().findFragmentByTag("VisualizerDialogFragment").requireArguments().getString("imageUrl");
        // The sent photo is the "fotos" field of the first element of the JSON array posted under
        // "fotos", in MIME Base64, so it is decoded before the byte comparison.
        String enviada = new JSONArray(guardadas.get(0).get("fotos")).getJSONObject(0).getString("fotos");
        assertArrayEquals(Base64.getMimeDecoder().decode(enviada), descargar(url));
    }

    @Test
    public void materialLiquidatedOnAWorkFromTheWorkersStockIsListedAndRemoved() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        LiquidacionDetalleFragment materiales = pestana(main, 1, LiquidacionDetalleFragment.class);
        RecyclerView lista = materiales.requireView().findViewById(R.id.rvLiquidados);
        muestra(lista, "CABLE CONCENTRICO 2X6");
        sinCarga();

        materiales.requireView().findViewById(R.id.flAdd).performClick();
        View form = fragmento(main, MaterialesDetallesFragment.class).requireView();
        ((EditText) Pantallas.fila(form.findViewById(R.id.rvListaStocksMateriales), "POSTE HORMIGON 9 M").findViewById(R.id.tiCantidadStock)).setText("2");
        form.findViewById(R.id.flSaveStocks).performClick();
        toast("Registrado Correctamente");
        List<Map<String, String>> guardados = backend.saved("app/grabar_materiales_trabajos_comerciales");
        assertEquals(1, guardados.size());
        assertEquals("TC-1001", guardados.get(0).get("txtCodRegInd"));
        assertEquals("M0005", guardados.get(0).get("txtCodMaterial"));
        assertEquals("2", guardados.get(0).get("txtCantidadInd"));
        // T0001 is sent as the recipient along with the work code and material code.
        assertEquals("T0001", guardados.get(0).get("txtCodDestinatario"));
        muestra(lista, "POSTE HORMIGON 9 M");
        sinCarga();

        Pantallas.fila(lista, "POSTE HORMIGON 9 M").performLongClick();
        alerta("¿Seguro de eliminar?").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        toast("Eliminado Correctamente");
        // The delete sends the same cont_correlativo that the earlier save recorded, which ties
        // the removal to that row.
        assertEquals(guardados.get(0).get("cont_correlativo"), backend.saved("app/delete_materiales_trabajo_comercial").get(0).get("cont_correlativo"));
        waitFor(() -> lista.getAdapter().getItemCount() == 1);
        // Only the material listed before the add remains.
        assertEquals("CABLE CONCENTRICO 2X6", texto(fila(lista, 0), R.id.tvCod_material));
    }

    @Test
    public void itemsTabOfAWorkListsTheItemsTheWorkerLiquidatedOnIt() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        LiquidarPartidasObrasFragment partidas = pestana(main, 2, LiquidarPartidasObrasFragment.class);
        RecyclerView lista = partidas.requireView().findViewById(R.id.rvLiquidados);
        // The items list fills after the page shows, so the test waits for both the adapter and
        // its single row.
        waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        assertEquals("REVISION DE BUNKER", texto(fila(lista, 0), R.id.tvNombrePartida));
    }

    @Test
    public void aWashingWorkStoredWithAnAnomalyOffersTheAnomalyPhotos() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        TrabajosComerciales local = pendienteDeHoy("TC-1004", "H000");
        // Cliente and fase_instalado are changed on the stored work; with these values the screen
        // ticks chkAnomalia.
        local.setCliente("P-10021");
        local.setFase_instalado("SI");
        local.save();
        openMenu(main, "TrabajosComercialesFragment8");
        View datos = abrirPrimerTrabajo(main, fragmento(main, TrabajosComercialesFragment.class).requireView().findViewById(R.id.recyclerTrabajosComerciales)).requireView();

        waitFor(() -> ((CheckBox) datos.findViewById(R.id.chkAnomalia)).isChecked());
        // The anomaly photos are read from the DatosEjecucionViewModel held by the activity's
        // ViewModelProvider.
        assertTrue(new ViewModelProvider(main).get(DatosEjecucionViewModel.class).getListAnomalias().getValue().containsKey("ANOMALIA"));
    }

    @Test
    public void poleSearchOfAWashingWorkFillsThePoleChosenAmongTheStoredOnes() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        pendienteDeHoy("TC-1004", "H000");
        // Three poles are stored, two on RAMAL MATTA and one elsewhere, so the search below must
        // return exactly two.
        new Postes("P-10021", "AP-5501", "CA-77", "RAMAL MATTA", "P-10020", "P-10022").save();
        new Postes("P-10022", "AP-5502", "CA-78", "RAMAL MATTA", "P-10021", "P-10023").save();
        new Postes("P-30001", "AP-7001", "CA-90", "RAMAL PORTUGAL", "", "P-30002").save();
        openMenu(main, "TrabajosComercialesFragment8");
        View datos = abrirPrimerTrabajo(main, fragmento(main, TrabajosComercialesFragment.class).requireView().findViewById(R.id.recyclerTrabajosComerciales)).requireView();

        icono(datos.findViewById(R.id.tiPoste));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BuscarPosteFragment") != null);
        View buscar = fragmento(main, BuscarPosteFragment.class).requireView();
        // The search term is lower case while the stored ramal is upper case, yet two results come
        // back.
        escribir(buscar, R.id.etBuscar, "matta");
        assertEquals(View.VISIBLE, buscar.findViewById(com.google.android.material.R.id.text_input_end_icon).getVisibility());
        icono(buscar.findViewById(R.id.tiBuscar));
        RecyclerView postes = buscar.findViewById(R.id.recyclerview);
        waitFor(() -> postes.getAdapter() != null && postes.getAdapter().getItemCount() == 2);
        // The second result, P-10022, is picked, so its own support id and far end fill the form,
        // not those of the first match.
        fila(postes, 1).performClick();

        // Picking a pole closes the search dialog.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BuscarPosteFragment") == null);
        assertEquals("P-10022", texto(datos, R.id.etPoste));
        assertEquals("AP-5502", texto(datos, R.id.teIdApoyo));
        assertEquals("P-10023", texto(datos, R.id.teExtremo2));
        // The pole card becomes visible once a pole is chosen.
        assertEquals(View.VISIBLE, datos.findViewById(R.id.cardPoste).getVisibility());
    }
}
