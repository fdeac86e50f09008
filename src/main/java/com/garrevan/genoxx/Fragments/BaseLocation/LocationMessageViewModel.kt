/*
 * Fetches the location privacy message from the server and publishes it, wrapped in an Event, for
 * the fragments that observe it. The response is parsed inside the VolleyGeneric callback. The
 * progress dialog passed to that callback is closed after parsing on both success and failure.
 */
package com.garrevan.genoxx.Fragments.BaseLocation

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.Event
import com.garrevan.genoxx.Helpers.VolleyGeneric

import org.json.JSONObject

class LocationMessageViewModel : ViewModel() {

    private val _mensajeUbicacion = MutableLiveData<Event<String?>>()
    val mensajeUbicacion: LiveData<Event<String?>> = _mensajeUbicacion

    fun obtenerMensajeUbicacion(
        params: Map<String, String>,
        ctx: Context
    ) {
        val volley = VolleyGeneric(ctx)
        volley.volleyEndpoint(
            params,
            Conexion.ENDPOINT_GET_MENSAJE_UBICACION,
            { output, spotsDialog ->
                try {
                    val jsonObject = JSONObject(output)
                    val jsaRes = jsonObject.optJSONArray("datos")

                    // Takes mensaje_ubi from the first element only:
                    // {"datos":[{"mensaje_ubi":"A"},{"mensaje_ubi":"B"}]} gives A. A missing or
                    // empty datos array, or a missing key, gives null.
                    val mensaje = if (jsaRes != null && jsaRes.length() > 0) {
                        jsaRes.getJSONObject(0).optString("mensaje_ubi", null)
                    } else {
                        null
                    }
                    _mensajeUbicacion.postValue(Event(mensaje))
                } catch (e: Exception) {
                    Log.e("ErrorWsMensajeUbi", "Error al procesar la respuesta: ${e.message}")
                    e.printStackTrace()
                    // Posting null on a parse error still emits an event, but observers that skip
                    // null content show nothing.
                    _mensajeUbicacion.postValue(Event(null))
                }
                spotsDialog.dimmis()
            },
            true
        )
    }
}
