package com.garrevan.genoxx.liquidacion;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.PrincipalActivity;
import com.garrevan.genoxx.R;
import com.google.android.material.textfield.TextInputLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/** What the user does on the liquidation and ATC screens, as the tests of both areas do it. */
public final class Pantallas {

    private Pantallas() {
    }

    /** GPS on and the location, camera and storage permissions granted, as the gated menu options need. */
    public static void permisos(PrincipalActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Waits until the screen shown in R.id.content is of the given class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T pantalla(PrincipalActivity main, Class<T> clase) {
        AppTest.waitFor(() -> clase.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Waits for the list to show a row at the position and taps it. */
    public static void tocarFila(RecyclerView lista, int posicion) {
        AppTest.waitFor(() -> lista.getChildCount() > posicion);
        lista.getChildAt(posicion).performClick();
        AppTest.waitFor(() -> true);
    }

    /** Waits for the list to show a row with the text and taps it. */
    public static void tocarFila(RecyclerView lista, String texto) {
        fila(lista, texto).performClick();
        AppTest.waitFor(() -> true);
    }

    /** Waits for a list to show a row with the given text (after a layout pass) and gives the texts it shows. */
    public static String muestra(RecyclerView lista, String texto) {
        String[] vistos = {""};
        AppTest.waitFor(() -> {
            lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            lista.layout(0, 0, 1080, lista.getMeasuredHeight());
            vistos[0] = AppTest.texts(lista).toString();
            return vistos[0].contains(texto);
        });
        return vistos[0];
    }

    /** The row of a list that shows the given text (once the list shows it). */
    public static View fila(RecyclerView lista, String texto) {
        muestra(lista, texto);
        for (int i = 0; i < lista.getChildCount(); i++) {
            if (AppTest.texts(lista.getChildAt(i)).toString().contains(texto)) return lista.getChildAt(i);
        }
        throw new AssertionError("no row " + texto);
    }

    /** Picks the option at a position of a dropdown field, as a tap on it in the open list does. */
    public static void elegir(AutoCompleteTextView campo, int posicion) {
        ListView lista = new ListView(campo.getContext());
        lista.setAdapter(campo.getAdapter());
        campo.setText(campo.getAdapter().getItem(posicion).toString(), false);
        campo.getOnItemClickListener().onItemClick(lista, campo, posicion, posicion);
    }

    /** Picks the option of a spinner whose text holds the given text, as the user does. */
    public static void elegir(Spinner campo, String texto) {
        for (int i = 0; i < campo.getAdapter().getCount(); i++) {
            if (String.valueOf(campo.getAdapter().getItem(i)).contains(texto)) {
                campo.setSelection(i);
                campo.getOnItemSelectedListener().onItemSelected(campo, campo.getSelectedView(), i, i);
                return;
            }
        }
        throw new AssertionError("no option " + texto);
    }

    /** Taps the icon at the end of a text field (search, clear). */
    public static void tocarIcono(TextInputLayout campo) {
        campo.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        AppTest.waitFor(() -> true);
    }

    /** Picks the row of the list dialog shown last whose text holds the given text; gives the texts of all its rows. */
    public static String elegirEnDialogo(String texto) {
        ListView[] lista = {null};
        AppTest.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            lista[0] = d == null || !d.isShowing() ? null : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                    : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView() : null;
            return lista[0] != null && lista[0].getAdapter() != null && lista[0].getAdapter().getCount() > 0;
        });
        ListAdapter adapter = lista[0].getAdapter();
        StringBuilder filas = new StringBuilder();
        int elegida = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            String fila = AppTest.texts(adapter.getView(i, null, lista[0])) + " " + adapter.getItem(i);
            filas.append(fila).append('\n');
            if (elegida < 0 && fila.contains(texto)) elegida = i;
        }
        if (elegida < 0) throw new AssertionError("no option " + texto + " in " + filas);
        lista[0].performItemClick(adapter.getView(elegida, null, lista[0]), elegida, elegida);
        AppTest.waitFor(() -> true);
        return filas.toString();
    }

    /** Waits for a message (title and text of a SweetAlertDialog) holding the given text and taps its OK. */
    public static void alerta(String texto) {
        SweetAlertDialog[] visto = {null};
        AppTest.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof SweetAlertDialog && d.isShowing() && (((SweetAlertDialog) d).getTitleText() + " " + ((SweetAlertDialog) d).getContentText()).contains(texto)) {
                    visto[0] = (SweetAlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        visto[0].findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppTest.waitFor(() -> true);
    }

    /** Waits for a toast with the text to have been shown. */
    public static void toast(String texto) {
        AppTest.waitFor(() -> ShadowToast.showedToast(texto));
    }

    /** Waits until no loading dialog is shown: the answers the screen asked for have arrived. */
    public static void sinCarga() {
        AppTest.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (d instanceof android.app.ProgressDialog
                        || d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE)) return false;
            }
            return true;
        });
    }

    /** Takes a photo with the camera of the photo dialog shown under the tag: the camera writes a JPEG where it was told. */
    public static void tomarFoto(PrincipalActivity main, String tag) {
        AppTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialogo = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        AppTest.waitFor(() -> dialogo.getView() != null);
        dialogo.getView().findViewById(R.id.btnCamera).performClick();
        camara(dialogo);
    }

    /** Taps "Grabar" on the photo dialog shown under the tag: it closes, or runs the screen's upload when it has one. */
    public static void grabarFotos(PrincipalActivity main, String tag) {
        main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.btnGrabar).performClick();
        AppTest.waitFor(() -> true);
    }

    /** The camera's answer to the screen that opened it: the photo written to the empty file it was given, RESULT_OK. */
    public static void camara(Fragment pantalla) {
        com.garrevan.genoxx.ssoma.Pantalla.camara(pantalla);
    }
}
