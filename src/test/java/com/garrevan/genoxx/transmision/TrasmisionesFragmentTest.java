package com.garrevan.genoxx.transmision;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Fragments.tramisiones.TrasmisionesFragment;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import com.pedro.rtplibrary.rtmp.RtmpCamera1;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrasmisionesFragmentTest extends AppTest {

    /** The RTMP client the screen shown made for its camera. */
    private static RtmpCamera1 camara(PrincipalActivity main) throws Exception {
        // Reads the fragment's private rtmpCamera1 field; if that field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test using this helper fails.
        Field campo = TrasmisionesFragment.class.getDeclaredField("rtmpCamera1");
        campo.setAccessible(true);
        // The fragment is whatever the activity holds in R.id.content; get throws
        // IllegalArgumentException if another fragment is shown there.
        return (RtmpCamera1) campo.get(main.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    /** With the permissions granted, the logged-in user opens the screen and starts the stream. */
    private static PrincipalActivity enVivo() throws Exception {
        // Granting all three permissions before opening the screen avoids the permission request
        // that the denial test has to answer by hand.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "TrasmisionesFragment");
        View content = main.findViewById(R.id.content);
        content.findViewById(R.id.btnStartStream).performClick();
        // The stop button becoming visible is the sign that start took effect.
        waitFor(() -> content.findViewById(R.id.btnStopStream).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void startsStreamWithServerKeyThenStopsAndMarksItInactive() throws Exception {
        PrincipalActivity main = enVivo();
        View content = main.findViewById(R.id.content);
        List<Map<String, String>> creados = backend.saved("app/create_stream");
        // The last saved record is the one this start made.
        Map<String, String> creado = creados.get(creados.size() - 1);
        assertEquals("T0001", creado.get("cod_auxiliar"));
        assertEquals("1", creado.get("estado"));
        assertEquals(View.GONE, content.findViewById(R.id.btnStartStream).getVisibility());
        // The preview shows on screen, kept on while live.
        assertEquals(View.VISIBLE, content.findViewById(R.id.textureView).getVisibility());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The camera previews; the camera button switches it while live.
        RtmpCamera1 camara = camara(main);
        assertTrue(camara.isOnPreview());
        content.findViewById(R.id.btnSwitchCamera).performClick();
        // The client stand-in has no RTMP server to reach and reports it as the real client would.
        waitFor(() -> "Error en la transmisión: No se pudo conectar con el servidor RTMP".equals(ShadowToast.getTextOfLatestToast()));

        content.findViewById(R.id.btnStopStream).performClick();
        waitFor(() -> "Transmisión detenida".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> inactivos = backend.saved("app/inactive_stream");
        // The inactive request identifies the stream by the stream_id held in the create record,
        // sent as stream_key.
        assertEquals(creado.get("stream_id"), inactivos.get(inactivos.size() - 1).get("stream_key"));
        // The record at the same index now has estado 0, so stopping updates the stream record the
        // start created.
        assertEquals("0", backend.saved("app/create_stream").get(creados.size() - 1).get("estado"));
        assertEquals(View.VISIBLE, content.findViewById(R.id.btnStartStream).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.btnStopStream).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.btnSwitchCamera).getVisibility());
        assertEquals(View.INVISIBLE, content.findViewById(R.id.textureView).getVisibility());
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(camara.isStreaming());
    }

    @Test
    public void deniedCameraPermissionLeavesTheScreenWithoutCamera() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrincipalActivity main = login(USER, PASS);
        int antes = backend.saved("app/create_stream").size();
        openMenu(main, "TrasmisionesFragment");
        // With location granted but camera and audio not, opening the screen records a permission
        // request as an activity started for result, and its intent carries the requested names.
        Intent pedido = shadowOf(main).getNextStartedActivityForResult().intent;
        String[] permisos = pedido.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The reply reuses those names with two results, the first denied and the second granted.
        shadowOf(main).receiveResult(pedido, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permisos)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}));
        waitFor(() -> true);
        assertEquals("Se requieren permisos para transmitir", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btnStartStream).performClick();
        waitFor(() -> true);
        // The unchanged count shows that pressing start without camera permission sends no
        // create_stream request.
        assertEquals(antes, backend.saved("app/create_stream").size());
    }

    /** Leaving the screen while live tells the stand-in too, the same as the stop button. */
    @Test
    public void leavingTheScreenWhileLiveMarksTheStreamInactive() throws Exception {
        PrincipalActivity main = enVivo();
        View content = main.findViewById(R.id.content);
        // Index of the record this start saved, read back below after leaving the screen.
        int creado = backend.saved("app/create_stream").size() - 1;

        main.findViewById(R.id.btnHome).performClick();
        waitFor(() -> "Transmisión detenida".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", backend.saved("app/create_stream").get(creado).get("estado"));
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The activity itself must keep running; only the stream screen is left.
        assertFalse(main.isFinishing());
    }
}
