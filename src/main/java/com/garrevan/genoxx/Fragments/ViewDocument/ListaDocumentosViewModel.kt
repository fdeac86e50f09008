/*
 * Holds the search parameters and the resulting attached-document list for the list fragment.
 * setParamGetDocumentos stores the map. wsGetDocumentosAdjuntos reads that map, sends it through
 * VolleyGeneric to the listing endpoint, parses the "datos" array with Gson and publishes it
 * through listaDocumentos.
 */
package com.garrevan.genoxx.Fragments.ViewDocument

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.DocumentosAdjuntos
import org.json.JSONObject

class ListaDocumentosViewModel  : ViewModel() {

    private val _listaDocumentos = MutableLiveData<List<DocumentosAdjuntos>>()
    val listaDocumentos: LiveData<List<DocumentosAdjuntos>> get() = _listaDocumentos

    private val _params = MutableLiveData<HashMap<String, String>>()

    fun setParamGetDocumentos(params: HashMap<String, String>) {
        _params.value = params
    }

    fun wsGetDocumentosAdjuntos(ctx: Context) {
        // If no parameters were set, an empty map is sent.
        val params = _params.value ?: hashMapOf()

        VolleyGeneric(ctx).volleyEndpoint(params, Conexion.ENDPOINT_LISTAR_DOCUMENTOS_ADJUNTOS) { response, dialog ->
            try {
                // A response that is not JSON or lacks "datos" throws here and is only logged, so
                // observers receive nothing new, while the dialog is still dismissed below.
                _listaDocumentos.value = Gson().fromJson(JSONObject(response).getJSONArray("datos").toString(), object : TypeToken<List<DocumentosAdjuntos>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.dimmis()
        }
    }
}
