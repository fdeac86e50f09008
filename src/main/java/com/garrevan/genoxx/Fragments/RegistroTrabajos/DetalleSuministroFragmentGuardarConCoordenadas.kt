/*
 * Runs the save flow for the save button: gets the device coordinates, stops with an alert when
 * none come back, lets wsGrabar validate, then starts wsSaveSuministros with saveParametros.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

private suspend fun DetalleSuministroFragment.guardarConCoordenadas(){
    val coordinates = location.getCoordinates(mActivity)
    if (coordinates == null) {
        showAlert("No se pudieron obtener las coordenadas.")
        return
    }

    if (wsGrabar(coordinates) == false){
        return
    }

    saveParametros?.let { params ->
        DetalleSuministroFragment.wsSaveSuministros(params, requireView(), this).execute()
    }
}

internal suspend fun guardarSuministroConUbicacion(fragment: DetalleSuministroFragment) = fragment.guardarConCoordenadas()
