/*
 * Shows a one-time privacy warning on any fragment that extends this class. After the view is
 * created, it asks an activity-scoped LocationMessageViewModel for a location message and observes
 * the result with the view's lifecycle. A non-empty message opens a SweetAlert warning dialog. The
 * swalMostrado flag then stops further dialogs for this fragment instance once the user confirms.
 */
package com.garrevan.genoxx.Fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.garrevan.genoxx.Fragments.BaseLocation.LocationMessageViewModel;
import com.garrevan.genoxx.Helpers.BaseGeneric;

import java.util.HashMap;

public abstract class BaseLocationFragment extends BaseGeneric {

    private LocationMessageViewModel locationViewModel;
    private boolean swalMostrado = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ViewModel is scoped to the activity, not the fragment, so every fragment of the same
        // activity shares one instance and its message.
        locationViewModel = new ViewModelProvider(requireActivity())
                .get(LocationMessageViewModel.class);

        // The request is sent before the observer is registered; the observer still gets the value
        // once it is attached, because LiveData-style observers receive the latest value when they
        // start observing.
        solicitarMensaje();

        locationViewModel.getMensajeUbicacion().observe(getViewLifecycleOwner(), event -> {
            // A null event is treated as an empty message; getContentIfNotHandled may also return
            // null, which the next check filters out.
            String mensaje = event != null ? event.getContentIfNotHandled() : "";
            if (mensaje != null && !mensaje.isEmpty()) {
                mostrarSwal(mensaje);
            }
        });
    }

    private void solicitarMensaje() {
        HashMap<String, String> params = new HashMap<>();
        // Fixed request parameter sent with every call; its meaning is defined by the ViewModel's
        // request.
        params.put("codigo", "123");

        locationViewModel.obtenerMensajeUbicacion(params, requireContext());
    }

    private void mostrarSwal(String mensaje) {
        // The flag is set only inside the confirm listener, so closing the dialog any other way
        // leaves later messages able to show it again.
        if (swalMostrado) return;

        new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Aviso de Privacidad")
                .setContentText(mensaje)
                .setConfirmText("OK")
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    swalMostrado = true;
                })
                .show();
    }
}
