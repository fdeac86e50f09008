package com.garrevan.genoxx.obras;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the works tests do on screen, as the user and the device would. */
final class Terreno {

    private Terreno() {
    }

    /** Location and camera allowed, GPS on; then login and the menu entry. */
    static PrincipalActivity abrir(String menu) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PrincipalActivity main = AppTest.login(AppTest.USER, AppTest.PASS);
        AppTest.openMenu(main, menu);
        return main;
    }

    /** The GPS reports the device at that position. */
    static void ubicar(double latitud, double longitud) {
        Location posicion = new Location(LocationManager.GPS_PROVIDER);
        posicion.setLatitude(latitud);
        posicion.setLongitude(longitud);
        posicion.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(posicion);
        AppTest.waitFor(() -> true);
    }

    /** Lets half a second of screen time pass (page scrolls, animations). */
    static void pasar() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A row of the list, laid out as on screen. */
    static View fila(RecyclerView lista, int posicion) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        lista.layout(0, 0, 1080, lista.getMeasuredHeight());
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }

    /** Picks the option with that text in a spinner. */
    static void elegir(AdapterView<?> spinner, String texto) {
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(texto)) {
                spinner.setSelection(i);
                AppTest.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no option " + texto);
    }

    /** Picks the option with that text in a dropdown field, as a tap on its list does: the text, then the field's item listener. */
    static void opcion(AutoCompleteTextView campo, String texto) {
        for (int i = 0; i < campo.getAdapter().getCount(); i++) {
            if (campo.getAdapter().getItem(i).toString().equals(texto)) {
                campo.setText(texto, false);
                campo.getOnItemClickListener().onItemClick(null, campo, i, i);
                AppTest.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no option " + texto);
    }

    /** Taps a date field and sets the date (month from 1) in the picker it opens. */
    static void fecha(View campo, int anio, int mes, int dia) {
        campo.performClick();
        DatePickerDialog dialogo = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialogo.updateDate(anio, mes - 1, dia);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor(() -> true);
    }

    /** The camera the app started writes a photo to the file it was given and answers OK. */
    static void foto(Activity activity) throws IOException {
        Intent camara = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(MediaStore.ACTION_IMAGE_CAPTURE.equals(camara.getAction()));
        File ultima = null;
        for (File f : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (ultima == null || f.lastModified() >= ultima.lastModified()) ultima = f;
        }
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", ultima);
        shadowOf(activity).receiveResult(camara, Activity.RESULT_OK, new Intent());
        AppTest.waitFor(() -> true);
    }

    /** Sets the time in the time picker shown last and accepts it. */
    static void hora(int hora, int minuto) {
        TimePickerDialog dialogo = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialogo.updateTime(hora, minuto);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor(() -> true);
    }

    /** The message dialog (not a loading one) shown last. */
    static SweetAlertDialog aviso() {
        SweetAlertDialog ultimo = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SweetAlertDialog && d.isShowing() && ((SweetAlertDialog) d).getAlertType() != SweetAlertDialog.PROGRESS_TYPE) {
                ultimo = (SweetAlertDialog) d;
            }
        }
        return ultimo;
    }

    /** Waits for a message dialog with that text and returns it. */
    static SweetAlertDialog esperarAviso(String texto) {
        AppTest.waitFor(() -> aviso() != null && texto.equals(aviso().getContentText()));
        SweetAlertDialog d = aviso();
        assertNotNull(d);
        return d;
    }
}
