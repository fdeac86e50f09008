package com.garrevan.genoxx.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Fragments.Asistencia.EnviarAsistenciaFragment;
import com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista.PermisosMunicipalesFragment;
import com.garrevan.genoxx.Fragments.TrabajosEnCola.TrabajosEnColaDialogFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Services.ServicioRespaldo;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.stubs.backend.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.main.Principal.actual;
import static com.garrevan.genoxx.main.Principal.alerta;
import static com.garrevan.genoxx.main.Principal.aplicacion;
import static com.garrevan.genoxx.main.Principal.cargado;
import static com.garrevan.genoxx.main.Principal.fila;
import static com.garrevan.genoxx.main.Principal.gps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline queue: what could not be sent is resent by ServicioRespaldo; the queue dialog lists, reports and resends it. */
public class ColaRespaldoTest extends AppTest {

    /** The permit screen's queue dialog, opened from the menu. */
    private static View abrirCola(PrincipalActivity main) throws Exception {
        openMenu(main, "PermisosMunicipalesFragment");
        waitFor(() -> actual(main) instanceof PermisosMunicipalesFragment);
        Fragment permisos = actual(main);
        permisos.requireView().findViewById(R.id.fabTrabajosCola).performClick();
        waitFor(() -> permisos.getChildFragmentManager().findFragmentByTag("SincronizarDialog") instanceof TrabajosEnColaDialogFragment
                && permisos.getChildFragmentManager().findFragmentByTag("SincronizarDialog").getView() != null);
        return permisos.getChildFragmentManager().findFragmentByTag("SincronizarDialog").requireView();
    }

    private static final String SIN_RED = "http://127.0.0.1:9/GENOXX/";
    private ServicioRespaldo respaldo;

    /**
     * The service's loop lives as long as the app's process (it never ends): once the test is over its sends go to a
     * closed port, so it leaves the queues of later tests alone.
     */
    @After
    public void detenerEnvios() throws Exception {
        if (respaldo != null) {
            Field host = ServicioRespaldo.class.getDeclaredField("host");
            host.setAccessible(true);
            ((OptionHost) host.get(respaldo)).setHost(SIN_RED);
        }
    }

    private static int cola() {
        return BackupRequest.listAll(BackupRequest.class).size();
    }

    /** The start of the backup service the main screen asked for. */
    private static Intent inicioRespaldo() {
        Intent inicio = null;
        for (Intent i; (i = shadowOf(aplicacion()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(ServicioRespaldo.class.getName())) inicio = i;
        }
        assertNotNull(inicio);
        return inicio;
    }

    private static void usarServidor(String url) {
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        host.setHost(url);
        host.save();
    }

    @Test
    public void marcaSinConexionLaReenviaElServicioDeRespaldo() throws Exception {
        gps(true);
        PrincipalActivity main = login(USER, PASS);
        // The main screen starts the backup service.
        Intent inicio = inicioRespaldo();

        // An attendance punch made without a connection goes to the local queue.
        usarServidor(SIN_RED);
        openMenu(main, "EnviarAsistenciaFragment");
        waitFor(() -> actual(main) instanceof EnviarAsistenciaFragment);
        View asistencia = actual(main).requireView();
        cargado();
        asistencia.findViewById(R.id.flFirma).performClick();
        Intent firma = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(firma, Activity.RESULT_OK, new Intent().putExtra("arrayFirma", new byte[]{1, 2, 3, 4}));
        asistencia.findViewById(R.id.btnMarcar).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        alerta("Opps!");
        assertEquals(1, cola());

        // Back online, the service sends it again and drops it once the stand-in takes it.
        usarServidor(backend.baseUrl());
        int antes = backend.saved("app/grabar_asistencia").size();
        respaldo = Robolectric.buildService(ServicioRespaldo.class, inicio).create().startCommand(0, 1).get();
        waitFor(() -> cola() == 0);
        List<Map<String, String>> marcas = backend.saved("app/grabar_asistencia");
        assertEquals(antes + 1, marcas.size());
        Map<String, String> marca = marcas.get(marcas.size() - 1);
        assertEquals("T0001", marca.get("txtTrabajador"));
        assertEquals("0", marca.get("isConexion"));
        assertEquals("AQIDBA==", marca.get("firma"));
    }

    @Test
    public void laPantallaPrincipalHechaDosVecesReenviaLaColaUnaVez() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // Turned: the system makes the main screen again, which starts the backup service again.
        Robolectric.buildActivity(PrincipalActivity.class, main.getIntent()).setup();
        List<Intent> inicios = new ArrayList<>();
        for (Intent i; (i = shadowOf(aplicacion()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(ServicioRespaldo.class.getName())) inicios.add(i);
        }
        assertEquals(2, inicios.size());

        // A server that takes each send and holds its answer: every loop running sends the queued job once.
        try (ServerSocket servidor = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            usarServidor("http://127.0.0.1:" + servidor.getLocalPort() + "/");
            new BackupRequest(Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES, "{}", String.valueOf(System.currentTimeMillis())).save();
            ServiceController<ServicioRespaldo> servicio = Robolectric.buildService(ServicioRespaldo.class, inicios.get(0)).create();
            respaldo = servicio.get();
            servicio.startCommand(0, 1);
            servicio.withIntent(inicios.get(1)).startCommand(0, 2);
            List<Socket> envios = new ArrayList<>();
            servidor.setSoTimeout(10_000);
            envios.add(servidor.accept());
            servidor.setSoTimeout(2_000);
            try {
                envios.add(servidor.accept());
            } catch (SocketTimeoutException e) {
                // No second send.
            }
            for (Socket envio : envios) envio.close();
            assertEquals(1, envios.size());
        }
    }

    @Test
    public void trabajoComercialReenviadoPorElServicioQuedaConfirmado() throws Exception {
        login(USER, PASS);
        Intent inicio = inicioRespaldo();
        // A commercial work finished without a connection, queued as its screen leaves it (one JSON body).
        String cuerpo = new JSONObject().put("vgCodEmp", "001").put("vgCodUse", USER).put("txtCodReg", "TC-1001")
                .put("txtObservacion", "BUNKER REVISADO").toString();
        new BackupRequest(Conexion.ENDPOINT_SAVE_REGISTRO_TRABAJOS_COMERCIALES, cuerpo, String.valueOf(System.currentTimeMillis())).save();

        // The service resends it; the stand-in's answer acknowledges it: the job leaves the queue and no error is reported.
        respaldo = Robolectric.buildService(ServicioRespaldo.class, inicio).create().startCommand(0, 1).get();
        waitFor(() -> cola() == 0);
        assertEquals("TC-1001", backend.saved("app/grabar_cabecera_registro_comercial").get(0).get("txtCodReg"));
        assertTrue(backend.saved("app/save_error").isEmpty());
    }

    @Test
    public void colaDeTrabajosListaReportaYReintenta() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        // A municipal permit update queued in two parts, as the permit screen leaves it.
        String cuerpo = new JSONObject().put("vgCodEmp", "001").put("txtRegiCodigo", "PM-0001").put("cboEstado", "EP02").toString();
        String clave = String.valueOf(System.currentTimeMillis());
        new BackupRequest(Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES, cuerpo.substring(0, 20), clave).save();
        new BackupRequest(Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES, cuerpo.substring(20), clave).save();

        View dialogo = abrirCola(main);
        RecyclerView lista = dialogo.findViewById(R.id.recyclerView);

        // One job, still queued: it can only be cancelled.
        View trabajo = fila(lista, 0);
        assertEquals(1, lista.getAdapter().getItemCount());
        assertEquals("PERMISOS MUNICIPALES", ((TextView) trabajo.findViewById(R.id.tvNombreTrabajo)).getText().toString());
        assertEquals("EN COLA", ((TextView) trabajo.findViewById(R.id.tvEstado)).getText().toString());
        assertEquals(View.GONE, trabajo.findViewById(R.id.btnEnviar).getVisibility());
        trabajo.findViewById(R.id.btnCancelar).performClick();
        waitFor(() -> "FALLIDO".equals(((TextView) fila(lista, 0).findViewById(R.id.tvEstado)).getText().toString()));

        // Reported to support: the stand-in keeps the report with the job's data.
        fila(lista, 0).findViewById(R.id.btnAyudaSoporte).performClick();
        SweetAlertDialog exito = alerta("Éxito");
        assertEquals("Enviado correctamente.", exito.getContentText());
        exito.dismiss();
        List<Map<String, String>> reportes = backend.saved("app/enviar_solicitud_soporte");
        Map<String, String> reporte = reportes.get(reportes.size() - 1);
        JSONObject envio = new JSONObject(reporte.get("datos_envio"));
        assertEquals("PERMISOS MUNICIPALES", envio.getString("nombre_opcion"));
        assertEquals(Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES, envio.getString("enpoint"));
        assertEquals(cuerpo, reporte.get("data"));
        assertEquals("11111111", new JSONObject(reporte.get("datos_dispositivo")).getString("vgCodUse"));

        // Sent again without a connection: it fails and the job stays.
        backend.stop();
        SweetAlertDialog error;
        try {
            fila(lista, 0).findViewById(R.id.btnEnviar).performClick();
            error = alerta("Error");
        } finally {
            backend = BackendServer.start(PORT);
        }
        assertEquals("Error al grabar. Vuelva a intentar.", error.getContentText());
        assertEquals(2, cola());
        error.dismiss();

        // Deleted: the queue is empty.
        fila(lista, 0).findViewById(R.id.btnEliminar).performClick();
        waitFor(() -> dialogo.findViewById(R.id.llNoHayResultados).getVisibility() == View.VISIBLE);
        assertEquals(0, cola());
    }

    /** A permit update whose sends ran out, with its photo, as the permit screen leaves it. */
    private static void permisoFallido(String permiso) throws Exception {
        String cuerpo = new JSONObject().put("vgCodEmp", "001").put("vgCodTrab", "T0001").put("vgCodUse", USER)
                .put("regi_codigo", permiso).put("uniqKey", "cola-" + permiso).put("cboEstado", "TRAM").put("txtObservacion", "EN MUNICIPALIDAD")
                .put("fotos", new JSONArray().put(new JSONObject().put("fotos", "aW1hZ2Vu"))).toString();
        new BackupRequest(Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES, cuerpo, String.valueOf(System.currentTimeMillis()), 0).save();
    }

    @Test
    public void trabajoFallidoReenviadoDesdeLaColaQuedaEnElServidor() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        permisoFallido("PM-0002");

        View dialogo = abrirCola(main);
        View trabajo = fila(dialogo.findViewById(R.id.recyclerView), 0);
        assertEquals("FALLIDO", ((TextView) trabajo.findViewById(R.id.tvEstado)).getText().toString());

        // Sent again: the stand-in takes it and the job leaves the queue.
        int antes = backend.saved("app/save_permisos_municipales").size();
        trabajo.findViewById(R.id.btnEnviar).performClick();
        assertEquals("Enviado correctamente.", alerta("Éxito").getContentText());
        waitFor(() -> dialogo.findViewById(R.id.llNoHayResultados).getVisibility() == View.VISIBLE);
        assertEquals(0, cola());
        List<Map<String, String>> guardados = backend.saved("app/save_permisos_municipales");
        assertEquals(antes + 1, guardados.size());
        assertEquals("PM-0002", guardados.get(antes).get("regi_codigo"));
        assertEquals("TRAM", guardados.get(antes).get("cboEstado"));
    }

    @Test
    public void theQueueStillListsItsJobAfterThePhoneIsTurned() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        permisoFallido("PM-0002");
        abrirCola(main);

        PrincipalActivity girada = girar(PrincipalActivity.class);
        Fragment permisos = girada.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermisosMunicipalesFragment).findFirst().get();
        Fragment cola = permisos.getChildFragmentManager().findFragmentByTag("SincronizarDialog");
        waitFor(() -> cola.getView() != null);
        View trabajo = fila(cola.requireView().findViewById(R.id.recyclerView), 0);
        assertEquals("PERMISOS MUNICIPALES", ((TextView) trabajo.findViewById(R.id.tvNombreTrabajo)).getText().toString());
        assertEquals("FALLIDO", ((TextView) trabajo.findViewById(R.id.tvEstado)).getText().toString());
    }

    @Test
    public void aJobSentJustBeforeTheQueueIsClosedIsSavedWithoutACrash() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        permisoFallido("PM-0003");
        View dialogo = abrirCola(main);
        int antes = backend.saved("app/save_permisos_municipales").size();
        fila(dialogo.findViewById(R.id.recyclerView), 0).findViewById(R.id.btnEnviar).performClick();

        // The user closes the queue before the answer arrives; the answer ends the wait and shows nothing.
        ((DialogFragment) actual(main).getChildFragmentManager().findFragmentByTag("SincronizarDialog")).dismiss();
        actual(main).getChildFragmentManager().executePendingTransactions();
        // A send's failure ends on its worker thread, where the device would stop the app.
        List<Throwable> caidas = new ArrayList<>();
        Thread.UncaughtExceptionHandler sistema = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((hilo, e) -> caidas.add(e));
        try {
            cargado();
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(sistema);
        }
        assertEquals(List.of(), caidas);
        assertEquals(0, cola());
        assertEquals("PM-0003", backend.saved("app/save_permisos_municipales").get(antes).get("regi_codigo"));
    }
}
