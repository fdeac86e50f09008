/*
 * Holds the search parameters and the latest list of guias. wsGetListaGuias sends the stored
 * parameters to the list endpoint, parses the reply's "datos" array into GuiasKts objects with
 * Gson, and publishes them through listGuias.
 */
package com.garrevan.genoxx.Fragments.listaguias

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.GuiasKts
import org.json.JSONObject

class ListGuiasViewModel: ViewModel() {
    private val _parametrosBusqueda = MutableLiveData<HashMap<String,String>>()

    private val _listGuias = MutableLiveData<List<GuiasKts>>()

    fun setParametrosBusqueda(params : HashMap<String,String>){
        _parametrosBusqueda.value = params
    }

    val listGuias: LiveData<List<GuiasKts>>
        get() = _listGuias

    fun wsGetListaGuias(ctx : Context){
        // Uses the parameters set last; if setParametrosBusqueda was never called, null is passed.
        VolleyGeneric(ctx).volleyEndpoint(_parametrosBusqueda.value, Conexion.ENDPOINT_LISTAR_GUIAS_MOVIMIENTOS){ response, dialog ->
            try {
                val listaGuiasJsonArray = JSONObject(response).getJSONArray("datos")
                val gson = Gson()
                val type = object :TypeToken<List<GuiasKts>>(){}.type
                val list = gson.fromJson<List<GuiasKts>>(
                    listaGuiasJsonArray.toString(),
                    type
                )

                _listGuias.postValue(list)
            }catch (e: Exception){
                // A reply without a datos array or with unparsable items leaves listGuias at its
                // previous value.
                e.printStackTrace()
            }
            // Runs after the try/catch, so the dialog is dismissed on both success and failure.
            dialog.dimmis()
        }
    }
}
