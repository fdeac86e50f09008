/*
 * Handles the reply of the paid-client check started by wsValidarClientePago. A reply of "1"
 * selects "CLIENTE PAGO" in the ACCION combo, warns the user and locks the combo; any other number
 * changes nothing. It runs on an IO coroutine and switches to Main for every view change.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

import android.util.Log

import cn.pedant.SweetAlert.SweetAlertDialog

import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.SimpleCombo

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DetalleSuministroFragment.validarClientePago(result: String, validation: Ref.BooleanRef, simpleCombo: List<SimpleCombo>, dialogLoading: VolleyGeneric.CustomLoadingDialog){
    try {
        // Convierte el string a un número y verifica si es 1
        if (result.toInt() == 1) validation.element = true

        if (validation.element) {

            // If the combo has no "CLIENTE PAGO" entry, nothing is selected, but the warning still
            // shows and the combo is still disabled.
            val itemToSelect = simpleCombo.indexOfFirst { it.nom_para == "CLIENTE PAGO" }
            if (itemToSelect != -1) {
                withContext(Dispatchers.Main) {
                    spAccion.setText(simpleCombo[itemToSelect].nom_para)
                    listOpcionesCombo["ACCION"] = simpleCombo[itemToSelect].cod_para
                }
            }

            withContext(Dispatchers.Main) {
                SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Atención!!!")
                    .setContentText("El cliente ha realizado el pago correspondiente.")
                    .setConfirmText("ok")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        fotosList?.clear()
                    }
                    .show()

                spAccion.isEnabled = false
            }
        }

        dialogLoading.dimmis()
    }catch (e :  Exception){
        Log.e("Error", "Error " + e)
        withContext(Dispatchers.Main) {
            SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error!")
                .setContentText("Problemas al sincronizar")
                .show()
        }
        dialogLoading.dimmis()
    }
}

/**
 * Wraps the plain Boolean in a Ref.BooleanRef for validarClientePago.
 */
internal suspend fun validarClientePagoRespuesta(result: String, validation: Boolean, simpleCombo: List<SimpleCombo>, dialogLoading: VolleyGeneric.CustomLoadingDialog, fragment: DetalleSuministroFragment) =
    fragment.validarClientePago(result, Ref.BooleanRef().apply { element = validation }, simpleCombo, dialogLoading)
