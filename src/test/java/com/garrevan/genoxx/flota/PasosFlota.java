package com.garrevan.genoxx.flota;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.FirmaActivity;
import com.garrevan.genoxx.R;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Steps the user takes on the fleet and power equipment screens, shared by their tests. */
public final class PasosFlota {

    private static int fotos = 0;

    private PasosFlota() {
    }

    /** The topmost fragment of the given class in the activity, once the screen has opened it (some menu entries ask the server first). */
    public static <T extends Fragment> T fragmento(FragmentActivity main, Class<T> tipo) {
        List<T> encontrado = new ArrayList<>();
        waitFor(() -> {
            encontrado.clear();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (tipo.isInstance(f)) encontrado.add(tipo.cast(f));
            return !encontrado.isEmpty();
        });
        return encontrado.get(encontrado.size() - 1);
    }

    public static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    public static void escribir(View raiz, int id, String texto) {
        ((TextView) raiz.findViewById(id)).setText(texto);
    }

    /** Taps the end icon of a text field, as the user does. */
    public static void icono(View campo) {
        campo.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    /** Picks the dropdown option with this text, as a tap on it in the open list does (the text, then the item click). */
    public static void elegir(AutoCompleteTextView campo, String opcion) {
        ListView lista = new ListView(campo.getContext());
        lista.setAdapter(campo.getAdapter());
        for (int i = 0; i < campo.getAdapter().getCount(); i++) {
            if (String.valueOf(campo.getAdapter().getItem(i)).equals(opcion)) {
                campo.setText(opcion, false);
                campo.getOnItemClickListener().onItemClick(lista, null, i, campo.getAdapter().getItemId(i));
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no option " + opcion);
    }

    /** Waits for a shown SweetAlertDialog with this title and gives it. */
    public static SweetAlertDialog alerta(String titulo) {
        return com.garrevan.genoxx.personas.Pasos.alerta(titulo);
    }

    /** Waits until the list shows rows and gives the row at that position. */
    public static View fila(RecyclerView lista, int posicion) {
        waitFor(() -> {
            lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            lista.layout(0, 0, 1080, lista.getMeasuredHeight());
            return lista.getChildCount() > posicion;
        });
        return lista.getChildAt(posicion);
    }

    /** In the photo dialog the screen opened under this tag, picks one picture from the gallery as the system hands it back. */
    public static void fotoDeGaleria(FragmentActivity main, String tag) {
        fotoDeGaleria(main, main.getSupportFragmentManager(), tag);
    }

    /** The same, for a photo dialog a nested screen opened in the given manager. */
    public static void fotoDeGaleria(FragmentActivity main, FragmentManager fm, String tag) {
        waitFor(() -> fm.findFragmentByTag(tag) != null);
        Fragment dialogo = fm.findFragmentByTag(tag);
        dialogo.requireView().findViewById(R.id.btnGaleria).performClick();
        Bitmap imagen = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        imagen.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + (++fotos));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        Intent pedido = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> true);
    }

    /** Signs in FirmaActivity, which the screen started for a result, and hands the signature back as the system does. */
    public static void firmar(Activity pantalla) {
        com.garrevan.genoxx.personas.Pasos.firmar(pantalla);
        waitFor(() -> true);
    }
}
