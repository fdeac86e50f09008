/*
 * Robolectric tests of work authorizations. They cover creating one, its photo slots and timed
 * camera, the warning flow when a ladder is set on the Pierrat, and lifting an observation by
 * replacing the observed photo. Saves are not posted at once but stored on the device as
 * BackupRequest rows. The tests either resend a row through the list's queue dialog or post its
 * body themselves with enviar, then check the backend's recorded body and the state shown in the
 * list row. Each test starts from abrir, which answers the notice of pending observations, and
 * most go on through nueva.
 */
package com.garrevan.genoxx.autorizaciones;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.CameraFragment;
import com.garrevan.genoxx.Fragments.AutorizacionTrabajos.AutorizacionTrabajosFragment;
import com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos.VerAutorizacionTrabajosFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.models.AutorizacionTrabajos;
import com.garrevan.genoxx.ssoma.Pantalla;
import com.google.android.material.card.MaterialCardView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.ssoma.Pantalla.alerta;
import static com.garrevan.genoxx.ssoma.Pantalla.camara;
import static com.garrevan.genoxx.ssoma.Pantalla.cargado;
import static com.garrevan.genoxx.ssoma.Pantalla.elegir;
import static com.garrevan.genoxx.ssoma.Pantalla.fila;
import static com.garrevan.genoxx.ssoma.Pantalla.pantalla;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AutorizacionTrabajosTest extends AppTest {

    /** Opens the option and answers the notice of the observed authorizations: the list then shows the last week's observed ones. */
    private static AutorizacionTrabajosFragment abrir(PrincipalActivity main) throws Exception {
        Pantalla.permisos(main);
        openMenu(main, "AutorizacionTrabajosFragment");
        AutorizacionTrabajosFragment lista = pantalla(main, AutorizacionTrabajosFragment.class);
        // cargado waits for the list to load both before the notice is answered and after, since
        // confirming it loads the list again.
        cargado();
        alerta("observaciones pendientes por levantar").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        cargado();
        return lista;
    }

    /** The queue dialog of the list: the job stopped (Cancelar) and sent again (Enviar), as the user resends a queued job. */
    /** A new authorization from the list's add button, for the project OBRAS NORTE. */
    private static VerAutorizacionTrabajosFragment nueva(PrincipalActivity main, AutorizacionTrabajosFragment lista) {
        lista.requireView().findViewById(R.id.fabAgregar).performClick();
        VerAutorizacionTrabajosFragment ver = pantalla(main, VerAutorizacionTrabajosFragment.class);
        // The project is chosen by its shown name, and the recorded body later carries its code in
        // txtProyCodigo.
        elegir(ver.requireView().findViewById(R.id.spProyecto), "OBRAS NORTE");
        return ver;
    }

    static void reenviarDeLaCola(Fragment lista, View boton) {
        boton.performClick();
        // The queue dialog fragment is created after the click, so it is awaited by its tag in the
        // list's child manager, and then its view is awaited too.
        waitFor(() -> lista.getChildFragmentManager().findFragmentByTag("SincronizarDialog") != null);
        DialogFragment cola = (DialogFragment) lista.getChildFragmentManager().findFragmentByTag("SincronizarDialog");
        waitFor(() -> cola.getView() != null);
        RecyclerView filas = cola.requireView().findViewById(R.id.recyclerView);
        // Rows are located by their state text in the same list: the EN COLA row is cancelled,
        // then the FALLIDO row is sent, and a success alert must follow.
        fila(filas, "EN COLA").findViewById(R.id.btnCancelar).performClick();
        fila(filas, "FALLIDO").findViewById(R.id.btnEnviar).performClick();
        alerta("Enviado correctamente");
        // The dialog is closed and one wait runs, so the list is back before the caller checks the
        // backend.
        cola.requireView().findViewById(R.id.btnCerrar).performClick();
        waitFor(() -> true);
    }

    /** Posts a queued body to the stand-in as ServicioRespaldo does (JSON), and gives the answer. */
    private static String enviar(String endpoint, String cuerpo) throws Exception {
        // The queued endpoint is appended to the backend's base URL, and the body is written as
        // UTF-8 JSON inside try-with-resources so the stream is closed before reading.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("content-type", "application/json; charset=utf-8");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(cuerpo.getBytes(StandardCharsets.UTF_8));
        }
        // The whole response is returned as text, and the tests expect "1" from it. getInputStream
        // throws IOException on an error status, so a refused post fails the test here.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void pideUnaAutorizacionQueSeEncolaYSeEnvia() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        AutorizacionTrabajosFragment lista = abrir(main);
        VerAutorizacionTrabajosFragment ver = nueva(main, lista);
        View form = ver.requireView();
        ((EditText) form.findViewById(R.id.etNroOrden)).setText("OT-50013");
        elegir(form.findViewById(R.id.spEtapasTrabajo), "TRABAJO A NIVEL PISO");
        form.findViewById(R.id.btnGrabar).performClick();
        // With no photos the save stops with a toast. Once both photo slots of this stage are
        // filled, it stops again over the unchecked consent.
        assertEquals("Tome todas las fotos", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.imgIconFoto2).performClick();
        camara(ver);
        form.findViewById(R.id.imgIconFoto2B).performClick();
        camara(ver);
        form.findViewById(R.id.btnGrabar).performClick();
        assertEquals("Debe aceptar el consentimiento de seguridad antes de grabar", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.chkConfirmacion)).setChecked(true);
        form.findViewById(R.id.btnGrabar).performClick();
        // The main looper is moved on two seconds so delayed work after the save runs before the
        // alert is sought.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Queued on the phone, not sent yet.
        SweetAlertDialog enviado = alerta("TRABAJO ENVIADO");
        List<BackupRequest> encolados = BackupRequest.listAll(BackupRequest.class);
        // Exactly one row is queued, for the save endpoint, and nothing is posted until the queue
        // dialog sends it.
        assertEquals(1, encolados.size());
        assertEquals("app/save_autorizacion_trabajos", encolados.get(0).getEndpoint());
        enviado.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        pantalla(main, AutorizacionTrabajosFragment.class);

        // The count is taken before resending, so the new body is read at index antes without
        // assuming the log was empty.
        int antes = backend.saved("app/save_autorizacion_trabajos").size();
        reenviarDeLaCola(lista, lista.requireView().findViewById(R.id.fabTrabajosCola));
        assertEquals(antes + 1, backend.saved("app/save_autorizacion_trabajos").size());
        Map<String, String> grabada = backend.saved("app/save_autorizacion_trabajos").get(antes);
        assertEquals("OT-50013", grabada.get("txtNroOrden"));
        assertEquals("P001", grabada.get("txtProyCodigo"));
        assertEquals("1", grabada.get("txtEtapa"));
        // The stage TRABAJO A NIVEL PISO is sent as 1 and allows 2 photos, the two slots filled
        // above.
        assertEquals("2", grabada.get("cantidadFotosPermitidas"));
        assertTrue(BackupRequest.listAll(BackupRequest.class).isEmpty());

        // Today's list, every state: the new authorization waits for approval.
        View raiz = lista.requireView();
        elegir(raiz.findViewById(R.id.spEstado), "(TODOS)");
        // The list is filtered to every state and to today's date, and the new row is found by the
        // regi_codigo in the recorded body.
        Pantalla.elegirFecha(raiz.findViewById(R.id.etFechaInicio), LocalDate.now());
        raiz.findViewById(R.id.btnBuscar).performClick();
        cargado();
        View nueva = fila(raiz.findViewById(R.id.recyclerView), grabada.get("regi_codigo"));
        assertTrue(AppTest.texts(nueva).toString(), AppTest.texts(nueva).contains("PENDIENTE") && AppTest.texts(nueva).contains("OT-50013"));
    }

    private static boolean camaraAbierta(VerAutorizacionTrabajosFragment ver) {
        // Returns true while any child fragment of the form is a CameraFragment, which is how the
        // timed camera is shown.
        for (Fragment f : ver.getChildFragmentManager().getFragments()) if (f instanceof CameraFragment) return true;
        return false;
    }

    @Test
    public void laFotoCronometradaQueFallaDejaTomarlaDeNuevo() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        VerAutorizacionTrabajosFragment ver = nueva(main, abrir(main));
        View form = ver.requireView();
        elegir(form.findViewById(R.id.spEtapasTrabajo), "TRABAJO A NIVEL PISO");
        ((CompoundButton) form.findViewById(R.id.switchTemporizadorFoto)).setChecked(true);
        form.findViewById(R.id.imgIconFoto2).performClick();
        waitFor(() -> camaraAbierta(ver));
        // There is no camera here: once the countdown ends the timed camera gives up and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The failure gives this toast, and then the camera fragment must go. The second tap must
        // open it again, so a failed try does not lock the slot.
        assertEquals("No se pudo tomar la foto", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !camaraAbierta(ver));

        form.findViewById(R.id.imgIconFoto2).performClick();
        waitFor(() -> camaraAbierta(ver));
    }

    /** A finger on the middle of the view, given to the window as the screen would: whatever shows on top there takes it. */
    private static void tocar(android.app.Activity main, View vista) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, and adding
        // half the size gives its centre. For example, a corner at (100, 400) with size 80 by 60
        // gives a touch at (140, 430).
        int[] donde = new int[2];
        vista.getLocationInWindow(donde);
        float x = donde[0] + vista.getWidth() / 2f, y = donde[1] + vista.getHeight() / 2f;
        View ventana = main.getWindow().getDecorView();
        // DOWN at event time 0 and UP at 50 form one tap at the same point. Both go to the decor
        // view, so whatever is drawn over the icon there handles them.
        ventana.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ventana.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    @Test
    public void laFotoDeUnaAutorizacionNuevaSeVeYSeTomaTocandoSuIcono() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        VerAutorizacionTrabajosFragment ver = nueva(main, abrir(main));
        View form = ver.requireView();
        elegir(form.findViewById(R.id.spEtapasTrabajo), "TRABAJO A NIVEL PISO");
        View icono = form.findViewById(R.id.imgIconFoto2);
        // The icon must be shown and laid out with a non-zero size first. Otherwise its computed
        // centre would be its corner and the tap could miss.
        waitFor(() -> icono.isShown() && icono.getWidth() > 0 && icono.getHeight() > 0);
        tocar(main, icono);
        camara(ver);
        // The slot shows the photo taken in place of its icon.
        assertEquals(View.GONE, icono.getVisibility());
        assertTrue(((android.widget.ImageView) form.findViewById(R.id.imgFoto2)).getDrawable() != null);
    }

    @Test
    public void alturaConCruceYEscaleraEnPierratSeEnviaConFotosDeAdvertenciaYQuedaRechazada() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        VerAutorizacionTrabajosFragment ver = nueva(main, abrir(main));
        View form = ver.requireView();
        ((EditText) form.findViewById(R.id.etNroOrden)).setText("OT-50011");
        elegir(form.findViewById(R.id.spEtapasTrabajo), "TRABAJO EN ALTURA CON CRUCE DE CALLE");
        form.findViewById(R.id.spPregunta1).performClick();
        // The first question is answered from a list dialog. The detail dialog for that answer is
        // opened, checked by its title and closed before confirming.
        Pantalla.elegirEnDialogo("CRUCE CON SEMAFORO");
        form.findViewById(R.id.btnVerPregunta1).performClick();
        android.app.Dialog cruce = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("CRUCE CON SEMAFORO", ((TextView) cruce.findViewById(R.id.tvTitulo)).getText().toString());
        cruce.findViewById(R.id.btnCerrar).performClick();
        form.findViewById(R.id.btnConfirmaPregunta1).performClick();
        // Confirming the question changes that button's text to CRUCE CONFIRMADO.
        assertEquals("CRUCE CONFIRMADO", ((TextView) form.findViewById(R.id.btnConfirmaPregunta1)).getText().toString());
        elegir(form.findViewById(R.id.spPostes), "SI");
        elegir(form.findViewById(R.id.spPierrat), "SI");
        elegir(form.findViewById(R.id.spEscaleraPierrat), "SI");
        // A ladder on the Pierrat blocks the form: only the warning with its two photos can be sent.
        assertEquals(View.GONE, form.findViewById(R.id.btnGrabar).getVisibility());
        // Choosing SI for the ladder shows the warning dialog, taken as the latest shown one. Its
        // own send button replaces the form's save.
        android.app.Dialog aviso = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        aviso.findViewById(R.id.btnTomarFotoAdvertencia1).performClick();
        camara(ver);
        aviso.findViewById(R.id.btnTomarFotoAdvertencia2).performClick();
        camara(ver);
        aviso.findViewById(R.id.btnEnviarAdvertencia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        alerta("TRABAJO ENVIADO").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        // The single queued row is posted directly with enviar, not through the queue dialog.
        BackupRequest encolado = BackupRequest.listAll(BackupRequest.class).get(0);
        assertEquals("1", enviar(encolado.getEndpoint(), encolado.getBody()));
        Map<String, String> grabada = backend.saved("app/save_autorizacion_trabajos").get(backend.saved("app/save_autorizacion_trabajos").size() - 1);
        assertEquals("SI", grabada.get("txtEscaleraPierrat"));
        // The recorded body has an empty first question and 0 allowed photos, and fotos_pierrat
        // holds a JSON array of 2 entries, one per warning photo.
        assertEquals("", grabada.get("txtPregunta1"));
        assertEquals("0", grabada.get("cantidadFotosPermitidas"));
        assertEquals(2, new org.json.JSONArray(grabada.get("fotos_pierrat")).length());
        View raiz = pantalla(main, AutorizacionTrabajosFragment.class).requireView();
        elegir(raiz.findViewById(R.id.spEstado), "(TODOS)");
        // No date is set here, so the search uses the list's current start date, and the new row
        // must read RECHAZADO.
        raiz.findViewById(R.id.btnBuscar).performClick();
        cargado();
        assertTrue(AppTest.texts(fila(raiz.findViewById(R.id.recyclerView), grabada.get("regi_codigo"))).contains("RECHAZADO"));
    }

    @Test
    public void conElTemporizadorEncendidoLasFotosDeAdvertenciaTambienSeToman() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        VerAutorizacionTrabajosFragment ver = nueva(main, abrir(main));
        View form = ver.requireView();
        ((EditText) form.findViewById(R.id.etNroOrden)).setText("OT-50014");
        elegir(form.findViewById(R.id.spEtapasTrabajo), "TRABAJO EN ALTURA CON CRUCE DE CALLE");
        form.findViewById(R.id.spPregunta1).performClick();
        Pantalla.elegirEnDialogo("CRUCE CON SEMAFORO");
        form.findViewById(R.id.btnConfirmaPregunta1).performClick();
        elegir(form.findViewById(R.id.spPostes), "SI");
        elegir(form.findViewById(R.id.spPierrat), "SI");
        ((CompoundButton) form.findViewById(R.id.switchTemporizadorFoto)).setChecked(true);
        // The timer is switched on before the ladder choice, so the warning dialog opens with it
        // on. Both warning photos still come through camara, and the send button must then be
        // enabled.
        elegir(form.findViewById(R.id.spEscaleraPierrat), "SI");
        // The warning photos have no timed camera of their own: the camera app takes them.
        android.app.Dialog aviso = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        aviso.findViewById(R.id.btnTomarFotoAdvertencia1).performClick();
        camara(ver);
        aviso.findViewById(R.id.btnTomarFotoAdvertencia2).performClick();
        camara(ver);
        assertTrue(aviso.findViewById(R.id.btnEnviarAdvertencia).isEnabled());
    }

    @Test
    public void levantaLaObservacionReemplazandoLaFotoObservada() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        AutorizacionTrabajosFragment lista = abrir(main);
        fila(lista.requireView().findViewById(R.id.recyclerView), "AT-0002").performClick();
        VerAutorizacionTrabajosFragment ver = pantalla(main, VerAutorizacionTrabajosFragment.class);
        // The observed photo shows from the stand-in's address.
        String observada = ((AutorizacionTrabajos) ver.requireArguments().getSerializable("ARG_TRABAJO")).getRuta_archivo_foto2A();
        assertTrue(observada, ImageIO.read(new ByteArrayInputStream(descargar(observada))) != null);
        View form = ver.requireView();
        assertEquals("REENVIAR", ((TextView) form.findViewById(R.id.btnGrabar)).getText().toString());
        form.findViewById(R.id.btnGrabar).performClick();
        // A first REENVIAR without replacing anything raises this alert, which is dismissed so the
        // form can be used again.
        alerta("Debe reemplazar TODAS las fotos observadas antes de reenviar.").dismiss();
        // The observed photo has a red border; the others none.
        MaterialCardView borde = form.findViewById(R.id.cvBordeFoto2);
        // Only the observed slot has a red stroke of non-zero width, and slot 1 has width 0.
        // Tapping the bordered card then opens the camera for that slot.
        assertTrue(borde.getStrokeWidth() > 0);
        assertEquals(main.getColor(R.color.red), borde.getStrokeColor());
        assertEquals(0, ((MaterialCardView) form.findViewById(R.id.cvBordeFoto1)).getStrokeWidth());
        form.findViewById(R.id.cvBordeFoto2).performClick();
        camara(ver);
        form.findViewById(R.id.btnGrabar).performClick();
        // Two seconds of looper time let the save's delayed work run before the final alert is
        // sought.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        alerta("Sincronizando estado final").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        pantalla(main, AutorizacionTrabajosFragment.class);

        // Queued for ServicioRespaldo, which posts each queued job as one JSON body (the queue dialog of this screen
        // lists only new authorizations): the stand-in takes the fix.
        List<BackupRequest> encolados = BackupRequest.listAll(BackupRequest.class);
        assertEquals(1, encolados.size());
        assertEquals("app/update_autorizacion_observada", encolados.get(0).getEndpoint());
        // The bodies of all queued rows are joined, though only one row is asserted. The joined
        // text is both posted and parsed as JSON below.
        StringBuilder cuerpo = new StringBuilder();
        for (BackupRequest parte : encolados) cuerpo.append(parte.getBody());
        assertEquals("1", enviar(encolados.get(0).getEndpoint(), cuerpo.toString()));
        // fotos may be a JSONArray or a string holding one, so both shapes are turned into a
        // JSONArray, and entry 2 is read as the new photo.
        Object fotos = new JSONObject(cuerpo.toString()).get("fotos");
        String nueva = (fotos instanceof JSONArray ? (JSONArray) fotos : new JSONArray(fotos.toString())).getJSONObject(2).getString("fotos");
        // The new photo is Base64 that may hold MIME line breaks, and once decoded its bytes must
        // equal those of the observed file downloaded earlier.
        assertArrayEquals(Base64.getMimeDecoder().decode(nueva), descargar(observada));
        Map<String, String> levantada = backend.saved("app/update_autorizacion_observada").get(backend.saved("app/update_autorizacion_observada").size() - 1);
        assertEquals("AT-0002", levantada.get("regi_codigo"));
        View raiz = lista.requireView();
        elegir(raiz.findViewById(R.id.spEstado), "(TODOS)");
        raiz.findViewById(R.id.btnBuscar).performClick();
        cargado();
        View fila = fila(raiz.findViewById(R.id.recyclerView), "AT-0002");
        // After the fix is posted, the row AT-0002 must read OBS. LEVANTADA.
        assertTrue(AppTest.texts(fila).contains("OBS. LEVANTADA"));
    }

    @Test
    public void unaFilaReusadaNoMuestraElMotivoDeOtra() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View raiz = abrir(main).requireView();
        RecyclerView filas = raiz.findViewById(R.id.recyclerView);
        elegir(raiz.findViewById(R.id.spEstado), "(TODOS)");
        Pantalla.elegirFecha(raiz.findViewById(R.id.etFechaInicio), LocalDate.of(2025, 3, 1));
        raiz.findViewById(R.id.btnBuscar).performClick();
        cargado();
        // With every state listed, AT-0004 shows its comment, so at least one row view has shown a
        // comment before the next search.
        assertTrue(AppTest.texts(fila(filas, "AT-0004")).contains("Cámara sin ventilación previa"));

        // Only the approved one: its row is one of those that showed a comment, and shows none.
        elegir(raiz.findViewById(R.id.spEstado), "APROBADO");
        raiz.findViewById(R.id.btnBuscar).performClick();
        cargado();
        View aprobada = fila(filas, "AT-0001");
        // Filtering to APROBADO leaves one row, AT-0001, drawn in a row view that is reused. Both
        // its comment and the comment's label must be GONE.
        assertEquals(1, filas.getAdapter().getItemCount());
        assertEquals(AppTest.texts(aprobada).toString(), View.GONE, aprobada.findViewById(R.id.tvComentario).getVisibility());
        assertEquals(View.GONE, aprobada.findViewById(R.id.labelComentario).getVisibility());
    }

    @Test
    public void observacionDeHaceMasDeDiezMinutosNoSeReenvia() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        AutorizacionTrabajosFragment lista = abrir(main);
        View raiz = lista.requireView();
        Pantalla.elegirFecha(raiz.findViewById(R.id.etFechaInicio), LocalDate.of(2025, 3, 1));
        raiz.findViewById(R.id.btnBuscar).performClick();
        cargado();
        fila(raiz.findViewById(R.id.recyclerView), "AT-0003").performClick();
        VerAutorizacionTrabajosFragment ver = pantalla(main, VerAutorizacionTrabajosFragment.class);
        ver.requireView().findViewById(R.id.cvBordeFoto2B).performClick();
        camara(ver);
        // The replacement photo is taken, but REENVIAR is refused because the ten-minute limit has
        // passed, and nothing is queued.
        ver.requireView().findViewById(R.id.btnGrabar).performClick();
        alerta("El límite de 10 minutos para levantar las observaciones ha expirado.");
        assertTrue(BackupRequest.listAll(BackupRequest.class).isEmpty());
    }
}
