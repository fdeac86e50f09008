/*
 * Fetches the lines of one material order from the detail endpoint and publishes them as LiveData.
 * The network callback parses the datos array of the response with Gson into MatePedido objects
 * and posts the resulting list. The fragment observes listDetallePedidosMaterial and passes each
 * list to its adapter.
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.DetallePedidoMaterial

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.MatePedido

import org.json.JSONArray
import org.json.JSONObject

class DetallePedidosMaterialViewModel: ViewModel() {
    // LiveData para manejar los datos de la lista
    private val _listDetallePedidosMateriales = MutableLiveData<MutableList<MatePedido>>()

    val listDetallePedidosMaterial: LiveData<MutableList<MatePedido>> get() = _listDetallePedidosMateriales

    fun wsGetDetallePedidosMaterial(params: HashMap<String, String>, ctx: Context){
        val vg =VolleyGeneric(ctx)
        vg.volleyEndpoint(params, Conexion.ENDPOINT_GET_DETALLE_PEDIDOS_MATERIALES) { response, dialog ->
            try {
                val jsonObject = JSONObject(response);

                val datosJsonArray: JSONArray = jsonObject.getJSONArray("datos")
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the List<MatePedido> element type, which
                // erasure would otherwise drop.
                val listType = object: TypeToken<List<MatePedido>>() {}.type

                val dataList: MutableList<MatePedido> = gson.fromJson<List<MatePedido>>(
                    datosJsonArray.toString(),
                    listType
                ).toMutableList()

                _listDetallePedidosMateriales.postValue(dataList)

            }catch (e : Exception){
                e.printStackTrace()

            }
            // This runs after success and after a caught parsing error alike, so the dialog is
            // closed either way; on an error no list is posted and observers keep the previous
            // one.
            dialog.dimmis()
        }

    }
}
