/*
 * Loads the materials still pending return from the server and reduces them to one row per series,
 * project and profile. setParametrosBusqueda must be called before wsGetMaterialesPorDevolver,
 * because the request sends whatever _parametrosBusqueda holds at that moment. The response's
 * "datos" array is parsed and grouped, each group's REGISTRO quantities minus its DEVUELTO
 * quantities give the pending amount, and only groups with a positive balance are published to
 * listaMaterialesPorDevolver.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleSeries

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.MaterialesPorDevolver
import org.json.JSONObject

class DetalleSeriesViewModel : ViewModel() {
    private val _parametrosBusqueda = MutableLiveData<HashMap<String, String>>()

    fun setParametrosBusqueda(params: HashMap<String, String>) {
        _parametrosBusqueda.value = params
    }

    private val _listaMaterialesPorDevolver = MutableLiveData<List<MaterialesPorDevolver>>()
    val listaMaterialesPorDevolver: LiveData<List<MaterialesPorDevolver>> get() = _listaMaterialesPorDevolver

    fun wsGetMaterialesPorDevolver(ctx: Context) {
        VolleyGeneric(ctx).volleyEndpoint(
            _parametrosBusqueda.value,
            Conexion.ENDPOINT_LISTAR_MATERIALES_POR_DEVOLVER
        ) { result, dialog ->
            try {
                val jsonObject = JSONObject(result)
                val jsonArray = jsonObject.getJSONArray("datos")
                val gson = Gson()
                val listType = object : TypeToken<List<MaterialesPorDevolver>>() {}.type
                val listaMaterialesPorDevolver =
                    gson.fromJson<List<MaterialesPorDevolver>>(jsonArray.toString(), listType)

                // Agrupar los datos por mate_serie, proyecto y codi_perfil
                val groupedData = listaMaterialesPorDevolver.groupBy { Triple(it.mate_serie, it.proyecto, it.codi_perfil) }

                // This name shadows the response string for the rest of the callback, so the raw
                // response can't be read past this point.
                val result = mutableListOf<MaterialesPorDevolver>()
                groupedData.forEach { (key, items) ->
                    val totalRegistro = items.filter { it.tipo == "REGISTRO" }.sumOf { it.cantidad.toIntOrNull() ?: 0 }
                    val totalDevuelto = items.filter { it.tipo == "DEVUELTO" }.sumOf { it.cantidad.toIntOrNull() ?: 0 }
                    val diferencia = totalRegistro - totalDevuelto

                    if (diferencia > 0) {
                        // The first REGISTRO row supplies the group's other fields, and
                        // por_devolver carries the balance.
                        val itemParaDevolver = items.find { it.tipo == "REGISTRO" }?.copy(por_devolver = diferencia)
                        itemParaDevolver?.let { result.add(it) }
                    }
                }

                // postValue can be called from any thread, so observers receive the list on the
                // main thread.
                _listaMaterialesPorDevolver.postValue(result)
            } catch (e: Exception) {
                // If parsing fails, nothing is posted and observers keep the previous list.
                e.printStackTrace()
            } finally {
                // The dialog is closed whether or not parsing succeeded.
                dialog.dimmis()
            }
        }
    }
}
