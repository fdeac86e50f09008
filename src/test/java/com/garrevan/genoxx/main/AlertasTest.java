/*
 * Drives the alerts screen end to end under Robolectric, from login with GPS and device
 * permissions to the stored alert. After each field is filled, the test presses send and reads the
 * toast to confirm that the form asks for the next missing item: type, then comment, then audio,
 * then photo. The recording is made by writing a file between the record and stop buttons. The
 * photo is made by answering the camera intent with a JPEG at its output URI. The backend must
 * then hold exactly one more alert with those fields, the audio in Base64 and one photo, and the
 * form must be cleared.
 */
package com.garrevan.genoxx.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.alertas.AlertasFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.main.Principal.actual;
import static com.garrevan.genoxx.main.Principal.alerta;
import static com.garrevan.genoxx.main.Principal.aplicacion;
import static com.garrevan.genoxx.main.Principal.elegir;
import static com.garrevan.genoxx.main.Principal.gps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Te escuchamos": an alert of a type the stand-in lists, with a comment, an audio note and a photo. */
public class AlertasTest extends AppTest {

    /**
     * Validation failures are reported as toasts, so the newest toast's text shows which field the
     * form wants next; the final successful send ignores this value and checks a dialog instead.
     */
    private static String enviar(AlertasFragment alertas) {
        alertas.requireView().findViewById(R.id.btnEnviar).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void alertaConAudioYFotoQuedaEnElServidor() throws Exception {
        gps(true);
        // All four permissions are granted before login, so pressing record or camera reaches the
        // recorder and the capture intent directly.
        shadowOf(aplicacion()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        PrincipalActivity main = login(USER, PASS);

        // The toolbar's "Te escuchamos".
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The menu item only exists after the main looper has run, so each poll advances it 20 ms
        // before looking.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return toolbar.getMenu().findItem(R.id.teEscuchamos) != null;
        });
        toolbar.getMenu().performIdentifierAction(R.id.teEscuchamos, 0);
        waitFor(() -> actual(main) instanceof AlertasFragment);
        AlertasFragment alertas = (AlertasFragment) actual(main);
        assertEquals("Alertas", main.getTitle().toString());
        // Opening the screen shows this privacy notice first; it is dismissed so the form
        // underneath can be used.
        SweetAlertDialog privacidad = alerta("Aviso de Privacidad");
        assertTrue(privacidad.getContentText().startsWith("Mantenga el GPS activo"));
        privacidad.dismiss();

        // The types come from the stand-in, after a blank first entry.
        AutoCompleteTextView tipo = alertas.requireView().findViewById(R.id.spEmergencia);
        // Five adapter entries mean the blank first one plus the types loaded from the backend;
        // picking entry 2 yields CONDICION INSEGURA, which the saved record carries as code AL02.
        waitFor(() -> tipo.getAdapter() != null && tipo.getAdapter().getCount() == 5);
        // Nothing is filled yet, so the type is the first check that fails.
        assertEquals("Seleccione un Tipo", enviar(alertas));
        elegir(tipo, 2);
        assertEquals("CONDICION INSEGURA", tipo.getText().toString());
        assertEquals("Ingrese un comentario", enviar(alertas));
        ((EditText) alertas.requireView().findViewById(R.id.etComentario)).setText("Cable cortado en la vereda");
        ((EditText) alertas.requireView().findViewById(R.id.etNumero)).setText("987654321");
        // The phone number is filled here too, but the next failing check is the missing audio.
        assertEquals("Debe grabar un audio", enviar(alertas));

        // The audio note: record, the recorder writes its file, stop.
        alertas.requireView().findViewById(R.id.flMicrofono).performClick();
        AlertDialog grabar = ShadowAlertDialog.getLatestAlertDialog();
        grabar.findViewById(R.id.ibGrabar).performClick();
        assertEquals("Grabación iniciada", ShadowToast.getTextOfLatestToast());
        // These bytes go to recording.3gp in the app's external files directory while recording is
        // on; the saved alert's txtAudio must equal them Base64-encoded.
        byte[] audio = "audio 3gp de prueba".getBytes();
        Files.write(new File(main.getExternalFilesDir(null), "recording.3gp").toPath(), audio);
        grabar.findViewById(R.id.ibParar).performClick();
        assertEquals("Audio grabado correctamente", ShadowToast.getTextOfLatestToast());
        // Confirming the recording dialog keeps the audio, so the next send stops only at the
        // photo requirement.
        grabar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Debe tomar minimo 1 fotos", enviar(alertas));

        // A photo with the camera, through TakeFotoDialog.
        alertas.requireView().findViewById(R.id.flCamera).performClick();
        // The photo dialog is found by its tag and used only once its view exists, because its
        // buttons are looked up in that view.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fotoxd") != null
                && main.getSupportFragmentManager().findFragmentByTag("fotoxd").getView() != null);
        DialogFragment fotos = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fotoxd");
        fotos.requireView().findViewById(R.id.btnCamera).performClick();
        // The capture intent's EXTRA_OUTPUT URI names the file the app expects the camera to
        // write.
        Intent camara = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        Uri salida = camara.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A blank 64x48 JPEG is written under the pictures directory with the URI's last path
        // segment, then RESULT_OK is delivered, so the dialog counts one of five photos.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), salida.getLastPathSegment()));
        shadowOf(main).receiveResult(camara, Activity.RESULT_OK, null);
        assertEquals("1 / 5", ((TextView) fotos.requireView().findViewById(R.id.lblContador)).getText().toString());
        fotos.requireView().findViewById(R.id.btnGrabar).performClick();

        // Counting stored alerts first keeps the check after sending independent of alerts earlier
        // tests left on the backend.
        int antes = backend.saved("app/grabar_alertas").size();
        enviar(alertas);
        assertEquals("Enviado correctamente", alerta("Enviado!").getContentText());
        List<Map<String, String>> guardadas = backend.saved("app/grabar_alertas");
        assertEquals(antes + 1, guardadas.size());
        // The newest record is the alert just sent.
        Map<String, String> alerta = guardadas.get(guardadas.size() - 1);
        assertEquals("AL02", alerta.get("txtTipo"));
        assertEquals("Cable cortado en la vereda", alerta.get("txtComentario"));
        assertEquals("987654321", alerta.get("txtTelefono"));
        assertEquals("T0001", alerta.get("vgCodTrab"));
        // Whitespace is stripped so line breaks inside the encoded text do not fail the
        // comparison.
        assertEquals(Base64.getEncoder().encodeToString(audio), alerta.get("txtAudio").replaceAll("\\s", ""));
        // The fotos field is a JSON array with one entry per photo taken.
        assertEquals(1, new JSONArray(alerta.get("fotos")).length());
        // The form is cleared for the next alert.
        assertEquals("", ((EditText) alertas.requireView().findViewById(R.id.etComentario)).getText().toString());
    }
}
