/*
 * Opens the map for the route button, showing the current record as a single point in
 * PUNTO_RUTA_MAPS mode.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

private fun DetalleSuministroFragment.wsDetalleRutaMaps() {
    val list = listOf(comercialDetalle)
    wsDetalleMap("PUNTO_RUTA_MAPS", list)
}

internal fun abrirRutaUbicacion(fragment: DetalleSuministroFragment) = fragment.wsDetalleRutaMaps()
