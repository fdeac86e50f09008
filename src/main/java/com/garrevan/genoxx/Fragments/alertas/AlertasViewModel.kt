/*
 * A ViewModel for an alerts form. It loads the alert types from a web endpoint into `listTipos`
 * and remembers the type the user picks. On save it adds that type's code to the caller's params
 * and posts the raw server reply to `respuesta`. Call `setTipoElegido` before `wsSave`, or the
 * type is sent as an empty string.
 */
package com.garrevan.genoxx.Fragments.alertas

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.SimpleCombo
import org.json.JSONArray
import org.json.JSONObject

class AlertasViewModel: ViewModel() {

    private val _listTipos = MutableLiveData<List<SimpleCombo>>()
    private val _tipoElegido = MutableLiveData<SimpleCombo>()
    private val _respuesta = MutableLiveData<String>()

    val listTipos: LiveData<List<SimpleCombo>> = _listTipos
    val respuesta: LiveData<String> = _respuesta

    fun wsGetTipos(ctx: Context) {
        val params = HashMap<String, String>()
        VolleyGeneric(ctx).volleyEndpoint(params, Conexion.ENDPOINT_LISTAR_TIPO_ALERTAS) { message, dialog ->
            try {
                val jsonData = JSONObject(message)
                val data    : JSONArray  = jsonData.getJSONArray("datos")
                val listaTipos: MutableList<SimpleCombo> = arrayListOf()
                // The empty first entry gives the combo a blank default, so real types from
                // "datos" start at index 1.
                listaTipos.add(SimpleCombo("", ""))
                val tipoToken = object : TypeToken<List<SimpleCombo>>(){}.type
                listaTipos.addAll( Gson().fromJson(data.toString(), tipoToken))
                // If "datos" is missing or malformed, the exception skips this post and observers
                // keep the previous list.
                _listTipos.postValue(listaTipos)
            } catch (e: Exception) { e.printStackTrace() }
            // This sits outside the try block, so the dialog closes whether or not parsing
            // succeeded.
            dialog.dimmis()
        }
    }

    fun setTipoElegido(tipo: SimpleCombo) { _tipoElegido.value = tipo }

    fun wsSave(params: HashMap<String, String>, ctx: Context) {
        // This writes into the caller's own map, so the type code stays in that `HashMap` after
        // the call.
        params[Constantes.JSON_TIPO] = _tipoElegido.value?.cod_para ?: ""
        VolleyGeneric(ctx).volleyEndpoint(params, Conexion.ENDPOINT_SAVE_ALERTAS)
        { message, dialog ->
            try { _respuesta.postValue(message) } catch (e: Exception) { e.printStackTrace() }
            dialog.dimmis()
        }
    }

}
