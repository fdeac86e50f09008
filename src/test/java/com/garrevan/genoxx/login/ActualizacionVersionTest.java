/*
 * Tests the forced update. The main screen's MainViewModel compares the installed version name
 * with the server's current one. A lower install shows an update dialog that sends the user back
 * to login, where a second dialog offers the download. The installed version is changed by writing
 * versionName on the shadow package manager's mutable PackageInfo. This must happen before the
 * resume that rechecks it in the first test, and before configure and building LoginActivity in
 * the second. The download test then walks through the permission request and the install intent,
 * and compares the saved APK with the bytes served at the same path.
 */
package com.garrevan.genoxx.login;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.shadows.ShadowInstrumentation;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.MainViewModel;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.VersionState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Forced update: the main screen checks the stand-in's current version (versiones, vigente "1") on every resume. */
public class ActualizacionVersionTest extends AppTest {

    /**
     * Returns null both when no dialog is given and when the dialog has no view with that id, so
     * callers can poll it inside waitFor before any dialog exists.
     */
    static String texto(Dialog dialogo, int id) {
        TextView vista = dialogo == null ? null : dialogo.findViewById(id);
        return vista == null ? null : vista.getText().toString();
    }

    /**
     * Scans every dialog shown during the test, not just the latest, and matches by title, so the
     * update dialog is found even if another dialog opened after it; returns null when none
     * matches.
     */
    private static SweetAlertDialog dialogoActualizacion() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SweetAlertDialog && "Actualización Requerida".equals(((SweetAlertDialog) d).getTitleText())) {
                return (SweetAlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void olderInstalledVersionSendsTheUserBackToLoginWithTheUpdateDialog() {
        PrincipalActivity main = login(USER, PASS);
        MainViewModel version = new ViewModelProvider(main).get(MainViewModel.class);
        // The installed version is the stand-in's current one: the main screen stays.
        waitFor(() -> version.getVersionInfo().getValue().getEstado() == VersionState.VERSION_OK);
        assertNull(dialogoActualizacion());
        assertFalse(main.isFinishing());

        // An older install (4.0.13) than the server's current version, and the user comes back to the app.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "4.0.13";
        // Pause then resume makes the screen run its version check again, now against the older
        // version name.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> dialogoActualizacion() != null);
        dialogoActualizacion().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(main::isFinishing);

        LoginActivity login = next(main, LoginActivity.class);
        // The login screen's dialog is an androidx AlertDialog, so its title is read through the
        // appcompat alertTitle id instead of SweetAlertDialog's getter.
        waitFor(() -> "Actualización Requerida".equals(texto(ShadowDialog.getLatestDialog(), androidx.appcompat.R.id.alertTitle)));
        assertEquals(login.getString(R.string.text_version_obsoleta), texto(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertFalse(login.isFinishing());
    }

    @Test
    public void grantedStoragePermissionDownloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        // Set before configure and building the activity, so the check LoginActivity makes on
        // start already sees the older install.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "4.0.13";
        configure();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> "Actualización Requerida".equals(texto(ShadowDialog.getLatestDialog(), androidx.appcompat.R.id.alertTitle)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // OK asks for the storage permission; once granted the file the version check named is downloaded and installed.
        waitFor(() -> shadowOf(login).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest pedido = shadowOf(login).getLastRequestedPermission();
        assertEquals(DialogLoading.PERMISSION_WRITE_EXTERNAL_STORAGE, pedido.requestCode);
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. getNextStartedActivity consumes it, so the later peek only
        // sees the install intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(login).getNextStartedActivity().getAction());
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not deliver the result itself, so the permission is granted on the
        // shadow application and the callback is called by hand with the request's own code and
        // permissions.
        login.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent instalar = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, instalar.getAction());
        // The expected file sits in a folder under the app's files dir, and its name carries the
        // server's version.
        File apk = new File(login.getFilesDir(), "Documentos Genoxx/genoxx-4.0.14.apk");
        assertArrayEquals(descargar(backend.baseUrl() + "archivos/app/genoxx-4.0.14.apk"), Files.readAllBytes(apk.toPath()));
    }
}
