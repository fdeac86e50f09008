/*
 * Passes a boolean result unchanged to the callback it wraps.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

internal class SalirSinFinalizarResultA(
    private val onResult: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(ok: Boolean) = onResult(ok)
}
