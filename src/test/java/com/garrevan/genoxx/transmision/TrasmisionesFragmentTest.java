package com.garrevan.genoxx.transmision;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TrasmisionesFragmentTest extends AppTest {

    @Test
    public void startsStreamWithServerKeyThenStopsAndMarksItInactive() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        PrincipalActivity main = login(USER, PASS);
        openMenu(main, "TrasmisionesFragment");
        View content = main.findViewById(R.id.content);

        content.findViewById(R.id.btnStartStream).performClick();
        waitFor(() -> content.findViewById(R.id.btnStopStream).getVisibility() == View.VISIBLE);
        List<Map<String, String>> creados = backend.saved("app/create_stream");
        Map<String, String> creado = creados.get(creados.size() - 1);
        assertEquals("T0001", creado.get("cod_auxiliar"));
        assertEquals("1", creado.get("estado"));
        assertEquals(View.GONE, content.findViewById(R.id.btnStartStream).getVisibility());
        // The client stand-in has no RTMP server to reach and reports it as the real client would.
        waitFor(() -> "Error en la transmisión: No se pudo conectar con el servidor RTMP".equals(ShadowToast.getTextOfLatestToast()));

        content.findViewById(R.id.btnStopStream).performClick();
        waitFor(() -> "Transmisión detenida".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> inactivos = backend.saved("app/inactive_stream");
        assertEquals(creado.get("stream_id"), inactivos.get(inactivos.size() - 1).get("stream_key"));
        assertEquals("0", backend.saved("app/create_stream").get(creados.size() - 1).get("estado"));
        assertEquals(View.VISIBLE, content.findViewById(R.id.btnStartStream).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.btnStopStream).getVisibility());
    }

    @Test
    public void deniedCameraPermissionLeavesTheScreenWithoutCamera() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrincipalActivity main = login(USER, PASS);
        int antes = backend.saved("app/create_stream").size();
        openMenu(main, "TrasmisionesFragment");
        Intent pedido = shadowOf(main).getNextStartedActivityForResult().intent;
        String[] permisos = pedido.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(main).receiveResult(pedido, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permisos)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}));
        waitFor(() -> true);
        assertEquals("Se requieren permisos para transmitir", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btnStartStream).performClick();
        waitFor(() -> true);
        assertEquals(antes, backend.saved("app/create_stream").size());
    }
}
