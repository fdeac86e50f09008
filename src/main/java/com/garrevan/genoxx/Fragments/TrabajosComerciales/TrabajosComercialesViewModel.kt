/*
 * Holds a list of TrabajosComerciales and a single selected one as LiveData, and exposes read-only
 * views of both. The list is set with setValue, so updateListTrabajosComerciales must be called on
 * the main thread. The selection uses postValue and may arrive later.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrevan.genoxx.Sugars.TrabajosComerciales

class TrabajosComercialesViewModel : ViewModel() {

    private val _listTrabajosComerciales = MutableLiveData<List<TrabajosComerciales>>()

    val listTrabajosComercial : LiveData<List<TrabajosComerciales>> get() = _listTrabajosComerciales

    private val _trabajoComercial = MutableLiveData<TrabajosComerciales>()

    val trabajoComercial: LiveData<TrabajosComerciales> get() = _trabajoComercial

    fun updateListTrabajosComerciales(trabajos: List<TrabajosComerciales>){
        _listTrabajosComerciales.value = trabajos
    }

    fun setTrabajoComercial(trabajosComerciales: TrabajosComerciales) {
        _trabajoComercial.postValue(trabajosComerciales)
    }
}
