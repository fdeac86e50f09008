/*
 * Loads the list of material orders together with their approvers from one endpoint and publishes
 * the two as separate LiveData. The callback parses the datos and aprobadores arrays of the
 * response object with Gson into PedidosMaterial and Aprobadores lists, then posts both. Readers
 * get them through the read-only listPedidosMaterial and listAprobadores.
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.Aprobadores
import com.garrevan.genoxx.models.PedidosMaterial

import org.json.JSONArray
import org.json.JSONObject

class ListarPedidosMaterialViewModel : ViewModel(){
    // LiveData para manejar los datos de la lista
    private val _listPedidosMateriales = MutableLiveData<MutableList<PedidosMaterial>>()
    private val _listAprobadores = MutableLiveData<MutableList<Aprobadores>>()

    val listPedidosMaterial: LiveData<MutableList<PedidosMaterial>> get() = _listPedidosMateriales
    val listAprobadores: LiveData<MutableList<Aprobadores>> get() = _listAprobadores

    fun wsGetPedidosMaterial(params: HashMap<String, String>, ctx: Context){
        val vg = VolleyGeneric(ctx)
        vg.volleyEndpoint( params,Conexion.ENDPOINT_LISTAR_REPORTEPEDIDOS) { response , dialog ->
            try {
                val jsonObject = JSONObject(response);
                val datosJsonArray: JSONArray = jsonObject.getJSONArray("datos")
                // Both arrays are read before anything is posted, so a missing aprobadores key
                // throws here and neither list is updated.
                val aprobadoresJsonArray: JSONArray = jsonObject.getJSONArray("aprobadores")

                val gson = Gson()
                val listType = object : TypeToken<List<PedidosMaterial>>() {}.type

                val dataList: MutableList<PedidosMaterial> = gson.fromJson<List<PedidosMaterial>>(
                    datosJsonArray.toString(),
                    listType
                ).toMutableList()

                val listTypeAprobadores = object : TypeToken<List<Aprobadores>>() {}.type

                val aprobadorList: MutableList<Aprobadores> = gson.fromJson<List<Aprobadores>>(
                    aprobadoresJsonArray.toString(),
                    listTypeAprobadores
                ).toMutableList()

                // postValue hands the value to the main thread, so it works from the network
                // callback; if several values are posted before that thread runs, observers get
                // only the last one.
                _listPedidosMateriales.postValue(dataList)
                _listAprobadores.postValue(aprobadorList)


            }catch (e: Exception){
                e.printStackTrace()
            }
            // This runs after success and after a caught error alike, so the dialog is closed
            // either way.
            dialog.dimmis()

        }

    }

}
