package com.garrevan.genoxx.ssoma;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.FirmaActivity;
import com.garrevan.genoxx.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the user does on the inspection, authorization and permit screens, shared by their tests. */
public final class Pantalla {

    private Pantalla() {
    }

    /** GPS on and the location, camera and storage permissions granted, as the gated options and the photo buttons need. */
    public static void permisos(Activity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Waits for the topmost shown fragment of that class in the activity (screens are replaced, or added over hidden ones). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T pantalla(FragmentActivity main, Class<T> tipo) {
        Fragment[] res = new Fragment[1];
        waitFor(() -> {
            res[0] = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (tipo.isInstance(f) && f.isVisible()) res[0] = f;
            return res[0] != null;
        });
        return (T) res[0];
    }

    /** Waits until no loading dialog (ProgressDialog or progress SweetAlert) is showing: the screen's requests have answered. */
    public static void cargado() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (d instanceof ProgressDialog
                        || d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE)) return false;
            }
            return true;
        });
    }

    /** Lays the list out and gives the texts its rows show. */
    public static String filas(RecyclerView lista) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        lista.layout(0, 0, 1080, lista.getMeasuredHeight());
        return AppTest.texts(lista).toString();
    }

    /** Waits for the list to show a row holding the text and gives that row. */
    public static View fila(RecyclerView lista, String texto) {
        View[] res = new View[1];
        try {
            waitFor(() -> {
                filas(lista);
                for (int i = 0; i < lista.getChildCount(); i++) if (AppTest.texts(lista.getChildAt(i)).toString().contains(texto)) res[0] = lista.getChildAt(i);
                return res[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row with " + texto + " in " + filas(lista) + (lista.getVisibility() == View.VISIBLE ? "" : " (list not shown)"));
        }
        return res[0];
    }

    /** Picks the option of a dropdown field with that text, as a tap on it in the open list does. */
    public static void elegir(AutoCompleteTextView campo, String texto) {
        ListAdapter opciones = campo.getAdapter();
        ListView lista = new ListView(campo.getContext());
        lista.setAdapter(opciones);
        for (int i = 0; i < opciones.getCount(); i++) {
            if (String.valueOf(opciones.getItem(i)).equals(texto)) {
                campo.setText(texto, false);
                if (campo.getOnItemClickListener() != null) campo.getOnItemClickListener().onItemClick(lista, campo, i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no option " + texto);
    }

    /** Picks the row of the list dialog shown last that holds the text. */
    public static void elegirEnDialogo(String texto) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ListView lista = dialogo instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialogo).getListView()
                : ((android.app.AlertDialog) dialogo).getListView();
        ListAdapter adapter = lista.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).contains(texto)) {
                lista.performItemClick(adapter.getView(i, null, lista), i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no option " + texto);
    }

    /** Waits for a shown SweetAlertDialog whose title or text holds the given text, and gives it. */
    public static SweetAlertDialog alerta(String texto) {
        SweetAlertDialog[] res = new SweetAlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof SweetAlertDialog && d.isShowing()
                        && (((SweetAlertDialog) d).getTitleText() + " " + ((SweetAlertDialog) d).getContentText()).contains(texto)) res[0] = (SweetAlertDialog) d;
            }
            return res[0] != null;
        });
        return res[0];
    }

    /** Taps a date field and sets the date in the picker it opens. */
    public static void elegirFecha(View campo, LocalDate fecha) {
        campo.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(fecha.getYear(), fecha.getMonthValue() - 1, fecha.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Signs in FirmaActivity, which the screen started for a result, and hands the signature back as the system does. */
    public static void firmar(Activity main) {
        com.garrevan.genoxx.personas.Pasos.firmar(main);
        waitFor(() -> true);
    }

    /** The camera's answer to the screen that opened it: a JPEG written to the empty file it was given, RESULT_OK. */
    public static void camara(Fragment pantalla) {
        File nuevo = null;
        for (File f : RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) if (f.length() == 0) nuevo = f;
        try (FileOutputStream out = new FileOutputStream(nuevo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        pantalla.onActivityResult(20, Activity.RESULT_OK, null);
        waitFor(() -> true);
    }

    /** Takes a photo with the camera button of the photo dialog shown under that tag. */
    public static void foto(FragmentActivity main, String tag) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialogo = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        waitFor(() -> dialogo.getView() != null);
        dialogo.getView().findViewById(R.id.btnCamera).performClick();
        camara(dialogo);
    }

    /** Answers the question shown with that text: picks the option of a choice question, types the answer of a text one. */
    public static void responder(View raiz, String pregunta, String respuesta) {
        View vista = pregunta(raiz, pregunta);
        if (vista == null) throw new AssertionError("no question " + pregunta);
        if (vista.findViewById(R.id.tiComboPregunta).getVisibility() == View.VISIBLE) elegir(vista.findViewById(R.id.txtComboPregunta), respuesta);
        else ((TextView) vista.findViewById(R.id.txtTextPregunta)).setText(respuesta);
    }

    private static View pregunta(View v, String texto) {
        TextView t = v.findViewById(R.id.txtPregunta);
        if (t != null && t.getParent() == v && texto.equals(t.getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View res = pregunta(((ViewGroup) v).getChildAt(i), texto);
                if (res != null) return res;
            }
        }
        return null;
    }
}
