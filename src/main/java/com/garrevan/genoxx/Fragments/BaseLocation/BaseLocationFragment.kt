/*
 * Base for fragments that show a location privacy notice. Once the view exists, it asks
 * LocationMessageViewModel for the message, observes its events and shows each delivered message
 * in a warning dialog.
 */
package com.garrevan.genoxx.Fragments.BaseLocation

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import cn.pedant.SweetAlert.SweetAlertDialog

import com.garrevan.genoxx.Helpers.BaseGenericKotlin

abstract class BaseLocationFragment(layoutId: Int) : BaseGenericKotlin(layoutId) {

    /**
     * activityViewModels ties this view model to the host activity, so every fragment on this base
     * observes the same message stream.
     */
    protected val locationViewModel: LocationMessageViewModel by activityViewModels()
    private var swalMostrado = false // para evitar que se muestre más de una vez

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Solicitar el mensaje al ViewModel
        solicitarMensajeUbicacion()

        // Escuchar el mensaje
        locationViewModel.mensajeUbicacion.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { mensaje ->
                mostrarSwalUbicacion(mensaje)
            }
        }
    }

    private fun solicitarMensajeUbicacion() {
        val params = hashMapOf("codigo" to "123")
        locationViewModel.obtenerMensajeUbicacion(params, requireContext())
    }

    /**
     * Only reached with a non-null message, because null event content stops at the let in
     * onViewCreated.
     */
    private fun mostrarSwalUbicacion(mensaje: String) {
        if (swalMostrado) return // si ya se mostró, no lo vuelve a mostrar

        SweetAlertDialog(
            requireContext(),
            SweetAlertDialog.WARNING_TYPE
        ).setTitleText("Aviso de Privacidad")
            .setContentText(mensaje)
            .setConfirmText("OK")
            .setConfirmClickListener { dialogo ->
                dialogo.dismissWithAnimation()
                // This is set only when OK is tapped, so later messages are suppressed for this
                // fragment instance only after the user confirms.
                swalMostrado = true
            }
            .show()
    }
}
