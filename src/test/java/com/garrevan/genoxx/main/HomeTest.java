/*
 * Logs in as a user with two unread notifications and checks that a warning about them shows while
 * the drawer menu stays hidden. Each notification is opened from the home slider, its detail is
 * checked, and it is marked read. For the first one, an image attachment opens in a dialog and a
 * PDF goes to a viewer intent whose URL is downloaded. After one read mark Home returns with the
 * menu still hidden. After the slider advances and the second notice is read, the menu appears.
 */
package com.garrevan.genoxx.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.Home.DetalleNotificacionFragment;
import com.garrevan.genoxx.Fragments.Home.HomeFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.main.Principal.actual;
import static com.garrevan.genoxx.main.Principal.alerta;
import static com.garrevan.genoxx.main.Principal.fila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the stand-in's notifications in the slider, their detail with attachments, read marks and the hidden menu. */
public class HomeTest extends AppTest {

    /**
     * The detail is shown through the activity's fragment manager, so the test polls until the
     * fragment with this tag is added and visible before reading its view.
     */
    private static DetalleNotificacionFragment detalle(PrincipalActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DetalleNotificacionFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("DetalleNotificacionFragment").isVisible());
        return (DetalleNotificacionFragment) main.getSupportFragmentManager().findFragmentByTag("DetalleNotificacionFragment");
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void leerLasNotificacionesMuestraElMenu() throws Exception {
        PrincipalActivity main = login(USER, PASS);
        View menu = main.findViewById(R.id.elvMainMenu);
        assertTrue(actual(main) instanceof HomeFragment);
        SweetAlertDialog aviso = alerta("¡ALERTA!");
        // The count in this warning matches the two unread notices opened below.
        assertEquals("Usted tiene 2 notificaciones pendientes para revisar", aviso.getContentText());
        assertEquals(View.GONE, menu.getVisibility());
        aviso.dismiss();

        // The slider's first page is the notice for everyone; its detail lists the attachments.
        ViewGroup slider = actual(main).requireView().findViewById(R.id.imageSlider);
        slider.getChildAt(0).performClick();
        View d = detalle(main).requireView();
        assertEquals("CHARLA DE SEGURIDAD", texto(d, R.id.tvTitle));
        assertEquals("1", texto(d, R.id.tvVistas));
        // This first notice has no link, so its link button is hidden; the worker's notice opened
        // later has one.
        assertEquals(View.GONE, d.findViewById(R.id.btnLink).getVisibility());
        RecyclerView adjuntos = d.findViewById(R.id.recyclerView);
        assertEquals("Afiche de la charla", texto(fila(adjuntos, 0), R.id.tvDescripcion));
        assertEquals("Temario", texto(fila(adjuntos, 1), R.id.tvDescripcion));
        // An image opens in a dialog, a document in the viewer the device has.
        fila(adjuntos, 0).performClick();
        // The image attachment opens an AppCompat alert dialog with a CERRAR button rather than
        // starting an activity.
        androidx.appcompat.app.AlertDialog imagen = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("CERRAR", imagen.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        imagen.dismiss();
        fila(adjuntos, 1).performClick();
        Intent visor = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visor.getAction());
        // The viewer intent's URL is downloaded and decoded as ISO-8859-1 so each byte maps to one
        // character; a PDF file begins with %PDF.
        assertTrue(new String(descargar(visor.getDataString()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // Marked read: the stand-in records it, Home comes back with one unread and the menu stays hidden.
        d.findViewById(R.id.btnLeido).performClick();
        SweetAlertDialog leida = alerta("Exito!");
        assertEquals("Notificacion Leida", leida.getContentText());
        leida.dismiss();
        // Home must be visible again before the menu check, so the check sees the screen after the
        // read mark.
        waitFor(() -> actual(main) instanceof HomeFragment && actual(main).isVisible());
        Principal.cargado();
        assertEquals(View.GONE, menu.getVisibility());

        // The slider moves on to the worker's own notice, which has a link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        slider.getChildAt(0).performClick();
        View d2 = detalle(main).requireView();
        assertEquals("NUEVO PROCEDIMIENTO DE TRABAJO", texto(d2, R.id.tvTitle));
        d2.findViewById(R.id.btnLink).performClick();
        // The link opens a document URL built on the backend's base URL.
        assertEquals(backend.baseUrl() + "archivos/notificaciones/procedimiento.pdf", shadowOf(main).getNextStartedActivity().getDataString());
        d2.findViewById(R.id.btnLeido).performClick();
        // None unread: the menu shows.
        waitFor(() -> menu.getVisibility() == View.VISIBLE);
    }
}
