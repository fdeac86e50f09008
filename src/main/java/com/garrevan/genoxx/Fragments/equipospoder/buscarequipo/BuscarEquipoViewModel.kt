/*
 * Holds the search parameters and publishes the equipment list parsed from the endpoint response.
 * setParametrosBusqueda must run before wsGetEquiposPoder, which sends the stored map.
 */
package com.garrevan.genoxx.Fragments.equipospoder.buscarequipo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.EquiposPoder
import org.json.JSONObject

class BuscarEquipoViewModel : ViewModel() {

    private val _parametrosBusqueda = MutableLiveData<HashMap<String, String>>()
    private val _listEquiposPoder   = MutableLiveData<List<EquiposPoder>>()

    fun setParametrosBusqueda(params : HashMap<String, String>) {
        _parametrosBusqueda.value = params
    }

    val listEquiposPoder : LiveData<List<EquiposPoder>> get() = _listEquiposPoder

    fun wsGetEquiposPoder(ctx: Context) {
        // If no parameters were set, the value passed here is null.
        VolleyGeneric(ctx).volleyEndpoint(_parametrosBusqueda.value, Conexion.ENDPOINT_GET_EQUIPOS_DE_PODER) { response, dialog ->
            try {
                val json = JSONObject(response)
                // Takes the "datos" array and has Gson turn it into a List of EquiposPoder;
                // postValue can be called from any thread.
                _listEquiposPoder.postValue(Gson().fromJson(json.getJSONArray("datos").toString(), object : TypeToken<List<EquiposPoder>>() {}.type))
            } catch (e : Exception) {
                e.printStackTrace()
            }

            // dimmis runs after the try/catch, so the dialog closes whether parsing worked or not.
            dialog.dimmis()
        }
    }
}
