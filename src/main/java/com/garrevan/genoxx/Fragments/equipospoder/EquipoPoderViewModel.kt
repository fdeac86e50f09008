/*
 * Holds the current `EquiposPoder` as observable state, which is null until `setEquiposPoder`
 * posts a value that observers of `equiposPoder` then receive.
 */
package com.garrevan.genoxx.Fragments.equipospoder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrevan.genoxx.models.EquiposPoder

class EquipoPoderViewModel: ViewModel() {

    private val _equiposPoder = MutableLiveData<EquiposPoder?>()
    val equiposPoder: LiveData<EquiposPoder?> = _equiposPoder

    fun setEquiposPoder(equiposPoder: EquiposPoder) { _equiposPoder.postValue(equiposPoder) }

}
