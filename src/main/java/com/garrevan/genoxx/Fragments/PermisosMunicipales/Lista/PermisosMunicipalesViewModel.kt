/*
 * Holds the permit list and the parameter list as LiveData, read synchronously from the Sugar ORM
 * store. Assigning `.value` requires the main thread.
 */
package com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.orm.SugarRecord
import com.garrevan.genoxx.Sugars.Parametro
import com.garrevan.genoxx.Sugars.PermisosMunicipales

class PermisosMunicipalesViewModel : ViewModel() {

    private val _permisosList = MutableLiveData<List<PermisosMunicipales>>()
    val permisosList: LiveData<List<PermisosMunicipales>> = _permisosList

    private val _estadoList = MutableLiveData<List<Parametro>>()
    val estadoList: LiveData<List<Parametro>> = _estadoList

    fun wsObtenerPermisosMunicipales() {
        // Only permits whose ESTADO column equals '0' are listed.
        val lista = SugarRecord.find(
            PermisosMunicipales::class.java,
            "ESTADO = '0'"
        )
        _permisosList.value = lista
    }

    fun wsObtenerEstadoList() {
        _estadoList.value = SugarRecord.listAll(Parametro::class.java)
    }

}
