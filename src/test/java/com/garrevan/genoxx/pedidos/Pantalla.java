package com.garrevan.genoxx.pedidos;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.AppTest;
import com.garrevan.genoxx.R;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Screen steps the order and stock tests share: what the user taps, as the views take it. */
public final class Pantalla {

    private Pantalla() {
    }

    /** The fragment the content area shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T actual(FragmentActivity a) {
        AppTest.waitFor(() -> true);
        return (T) a.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Waits until the content area shows a fragment of that class. */
    public static <T extends Fragment> T esperar(FragmentActivity a, Class<T> clase) {
        AppTest.waitFor(() -> clase.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.content)));
        return actual(a);
    }

    /** The newest fragment of that class a manager holds (a pager's page, a dialog), once it has its view. */
    public static <T extends Fragment> T fragmento(FragmentManager fm, Class<T> clase) {
        AppTest.waitFor(() -> buscarFragmento(fm, clase) != null);
        return buscarFragmento(fm, clase);
    }

    private static <T extends Fragment> T buscarFragmento(FragmentManager fm, Class<T> clase) {
        List<Fragment> fs = fm.getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) if (clase.isInstance(fs.get(i)) && fs.get(i).getView() != null) return clase.cast(fs.get(i));
        return null;
    }

    /** Lays the window out, as a frame does (pagers create their pages, lists their rows). */
    public static void dibujar(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        AppTest.waitFor(() -> true);
    }

    /** The row view at a position of a list, laid out as on screen. */
    public static View fila(RecyclerView lista, int posicion) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        lista.layout(0, 0, 1080, Math.max(lista.getMeasuredHeight(), 20000));
        RecyclerView.ViewHolder h = lista.findViewHolderForAdapterPosition(posicion);
        assertNotNull("no row " + posicion, h);
        return h.itemView;
    }

    /** The position of the first row of a list that shows that text. */
    public static int indice(RecyclerView lista, String texto) {
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            if (AppTest.texts(fila(lista, i)).contains(texto)) return i;
        }
        throw new AssertionError("no row shows " + texto);
    }

    /** Whether a row of a list shows that text. */
    public static boolean muestra(RecyclerView lista, String texto) {
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            if (AppTest.texts(fila(lista, i)).contains(texto)) return true;
        }
        return false;
    }

    /** Taps the icon at the end of a text field. */
    public static void icono(TextInputLayout campo) {
        campo.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    /** Picks an entry of a drop-down field. */
    public static void elegir(AutoCompleteTextView campo, int posicion) {
        campo.showDropDown();
        AppTest.waitFor(() -> true);
        campo.setListSelection(posicion);
        pasar();
        campo.performCompletion();
        AppTest.waitFor(() -> true);
    }

    /** The newest dialog of that kind still showing (loading dialogs aside), once there is one. */
    public static <T extends Dialog> T dialogo(Class<T> clase) {
        return dialogo(clase, "");
    }

    /** The newest dialog of that kind still showing whose texts include the given one, once there is one. */
    public static <T extends Dialog> T dialogo(Class<T> clase, String contiene) {
        AppTest.waitFor(() -> buscar(clase, contiene) != null);
        return buscar(clase, contiene);
    }

    private static <T extends Dialog> T buscar(Class<T> clase, String contiene) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (clase.isInstance(d) && !(d instanceof ProgressDialog) && d.isShowing()
                    && (contiene.isEmpty() || texto(d).contains(contiene))) return clase.cast(d);
        }
        return null;
    }

    /** Lets a second of the clock pass on the main thread (animations end, delayed work runs). */
    public static void pasar() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTest.waitFor(() -> true);
    }

    /** Confirms a dialog: the SweetAlert confirm button, or an alert's positive button. */
    public static void confirmar(Dialog d) {
        if (d instanceof SweetAlertDialog) {
            d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        } else if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        pasar();
    }

    /** The texts a dialog shows. */
    public static String texto(Dialog d) {
        return AppTest.texts(d.getWindow().getDecorView()).toString();
    }
}
