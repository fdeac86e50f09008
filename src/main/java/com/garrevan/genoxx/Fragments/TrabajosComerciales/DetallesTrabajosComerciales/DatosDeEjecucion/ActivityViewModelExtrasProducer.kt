/*
 * Supplies the CreationExtras used to build a ViewModel that is scoped to the fragment's host
 * activity.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * Uses the activity's default extras when the producer is missing or returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
