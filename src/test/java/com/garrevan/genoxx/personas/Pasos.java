package com.garrevan.genoxx.personas;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.FirmaActivity;
import com.garrevan.genoxx.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.garrevan.genoxx.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Steps the user takes on the people and guide screens, shared by their tests. */
public final class Pasos {

    private Pasos() {
    }

    /** The view of the topmost fragment of the given class in the activity's content, once the screen has opened it. */
    public static View pantalla(FragmentActivity main, Class<? extends Fragment> tipo) {
        Fragment[] encontrado = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (tipo.isInstance(f) && f.getView() != null) encontrado[0] = f;
            return encontrado[0] != null;
        });
        return encontrado[0].requireView();
    }

    public static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /** Signs in FirmaActivity, which the screen started for a result, and hands the signature back as the system does. */
    public static void firmar(Activity pantalla) {
        Intent pedido = shadowOf(pantalla).getNextStartedActivity();
        FirmaActivity firma = Robolectric.buildActivity(FirmaActivity.class, pedido).setup().get();
        View lienzo = ((ViewGroup) firma.findViewById(R.id.llFirma)).getChildAt(0);
        lienzo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        lienzo.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 90, 45, 0));
        firma.findViewById(R.id.btnAceptar).performClick();
        shadowOf(pantalla).receiveResult(pedido, shadowOf(firma).getResultCode(), shadowOf(firma).getResultIntent());
    }

    /** Taps a date field, sets the date in the picker it opens and accepts it (what its OK button does). */
    public static void elegirFecha(View campo, LocalDate fecha) {
        campo.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(fecha.getYear(), fecha.getMonthValue() - 1, fecha.getDayOfMonth());
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        picker.dismiss();
        waitFor(() -> true);
    }

    /** Waits for a shown SweetAlertDialog with this title and gives it. */
    public static SweetAlertDialog alerta(String titulo) {
        SweetAlertDialog[] res = new SweetAlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof SweetAlertDialog && d.isShowing() && titulo.equals(((SweetAlertDialog) d).getTitleText())) res[0] = (SweetAlertDialog) d;
            }
            return res[0] != null;
        });
        return res[0];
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

    /** Taps the positive button of the last AppCompat alert dialog (a confirmation). */
    public static void confirmar() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Waits until the list shows rows and gives the row at that position. */
    public static View fila(RecyclerView lista, int posicion) {
        waitFor(() -> {
            lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            lista.layout(0, 0, 1080, lista.getMeasuredHeight());
            return lista.getChildCount() > posicion;
        });
        return lista.getChildAt(posicion);
    }

    /** Taps the end icon of a text field, as the user does. */
    public static void icono(View campo) {
        campo.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }
}
