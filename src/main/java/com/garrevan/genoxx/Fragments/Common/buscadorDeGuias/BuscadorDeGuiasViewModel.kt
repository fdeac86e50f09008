/*
 * Declares an empty ViewModel that holds no state and exposes no methods.
 */
package com.garrevan.genoxx.Fragments.Common.buscadorDeGuias

import androidx.lifecycle.ViewModel

class BuscadorDeGuiasViewModel : ViewModel() {

}
