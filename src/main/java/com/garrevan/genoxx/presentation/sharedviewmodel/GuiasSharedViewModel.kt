/*
 * Holds one selected GuiasKts in LiveData so every screen sharing this ViewModel observes the same
 * value.
 */
package com.garrevan.genoxx.presentation.sharedviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrevan.genoxx.models.GuiasKts

class GuiasSharedViewModel : ViewModel() {

    private val _selectedGuia = MutableLiveData<GuiasKts>()
    val selectedGuia: MutableLiveData<GuiasKts> get() = _selectedGuia

    fun selectGuia(guia: GuiasKts) {
        // postValue may be called off the main thread; rapid repeated posts can deliver only the
        // last value.
        _selectedGuia.postValue(guia)
    }
}
