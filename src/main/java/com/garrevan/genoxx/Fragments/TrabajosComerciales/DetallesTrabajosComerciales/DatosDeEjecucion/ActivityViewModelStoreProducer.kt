/*
 * Returns the host activity's ViewModelStore, so ViewModels are shared with the activity's other
 * fragments.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Needs the fragment to be attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
