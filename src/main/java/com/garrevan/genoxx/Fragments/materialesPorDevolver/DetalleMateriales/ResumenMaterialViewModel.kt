/*
 * Builds the materials still to be returned from one web request and exposes them as two LiveData
 * lists: one keyed by series, project and profile, and one keyed by material code. The caller
 * first stores the filter map with setParametrosBusqueda, then calls wsGetMaterialesPorDevolver.
 * Inside the response callback, the "datos" array is parsed into MaterialesPorDevolver rows. Each
 * grouping sums REGISTRO quantities minus DEVUELTO quantities and keeps only groups with a
 * positive balance. Both lists are published with postValue, which may be called from any thread.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleMateriales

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

class ResumenMaterialViewModel : ViewModel() {

    /** list using in adapter */
    private val _listaMaterialesPorDevolver = MutableLiveData<List<MaterialesPorDevolver>>()
    /**
     * Read-only view of the per-series result, so observers cannot push values into it.
     */
    val listaMaterialesPorDevolver: LiveData<List<MaterialesPorDevolver>> get() = _listaMaterialesPorDevolver

    /** filter params */
    private val _parametrosBusqueda = MutableLiveData<HashMap<String, String>>()

    /** list grouped by material */
    private val _listaMaterialesAgrupados = MutableLiveData<List<MaterialesPorDevolver>>()
    val listaMaterialesAgrupados: LiveData<List<MaterialesPorDevolver>> get() = _listaMaterialesAgrupados

    /**
     * Must run before wsGetMaterialesPorDevolver, which reads this value when the request is
     * built.
     */
    fun setParametrosBusqueda(params: HashMap<String, String>) {
        _parametrosBusqueda.value = params
    }

    /** get list of materials */
    fun wsGetMaterialesPorDevolver(ctx: Context) {

        // If no parameters were set, the value passed here is null.
        VolleyGeneric(ctx).volleyEndpoint(
            _parametrosBusqueda.value,
            Conexion.ENDPOINT_LISTAR_MATERIALES_POR_DEVOLVER
        ) { response, dialog ->

            try {
                /** convert response */
                val jsonObject = JSONObject(response)
                // Throws when the "datos" key is missing; the catch below then leaves both lists
                // unchanged.
                val jsonArray = jsonObject.getJSONArray("datos")

                // The TypeToken carries the List element type, which Gson could not recover from a
                // plain class because generics are erased.
                val listType = object : TypeToken<List<MaterialesPorDevolver>>() {}.type
                val listaLIquidaciones: List<MaterialesPorDevolver> =
                    Gson().fromJson(jsonArray.toString(), listType)

                /** logic : por devolver */

                /** group by [serie - proyecto - perfil] */
                val agrupadoPorSerie = listaLIquidaciones.groupBy { Triple(it.mate_serie, it.proyecto, it.codi_perfil) }

                /** result of group by */
                val pendientesPorSerie = agrupadoPorSerie.mapNotNull { (_, list) ->

                    /** get sum of "REGISTRO" */
                    val totalRegistro = list.filter { it.tipo == "REGISTRO" }
                        .sumOf { it.cantidad.toIntOrNull() ?: 0 }

                    /** get sum of "DEVUELTO" */
                    val totalDevuelto = list.filter { it.tipo == "DEVUELTO" }
                        .sumOf { it.cantidad.toIntOrNull() ?: 0 }

                    // Non-numeric or empty cantidad strings count as 0. Example: REGISTRO "5" and
                    // "3" with DEVUELTO "2" gives 8 - 2 = 6.
                    val porDevolver = totalRegistro - totalDevuelto

                    /** filter only for POR_DEVOLVER > 0 */
                    if (porDevolver > 0) {

                        /** first "REGISTRO" entry is the base */
                        val base = list.firstOrNull { it.tipo == "REGISTRO" }

                        // Only por_devolver is replaced; cantidad keeps the first REGISTRO row's
                        // own value. If a positive group has no REGISTRO row, the null is dropped
                        // by mapNotNull.
                        base?.copy(por_devolver = porDevolver)
                    } else {
                        null
                    }
                }

                /** update live data */
                _listaMaterialesPorDevolver.postValue(pendientesPorSerie)

                /** logic : materiales */

                /** group only by [mate_codigo] */
                val agrupadoPorMaterial = listaLIquidaciones.groupBy { it.mate_codigo }

                /** result of group by */
                val pendientesPorMaterial = agrupadoPorMaterial.mapNotNull { (_, list) ->

                    val totalRegistro = list.filter { it.tipo == "REGISTRO" }
                        .sumOf { it.cantidad.toIntOrNull() ?: 0 }

                    val totalDevuelto = list.filter { it.tipo == "DEVUELTO" }
                        .sumOf { it.cantidad.toIntOrNull() ?: 0 }

                    // Same balance as above, but summed over every series, project and profile
                    // that shares this mate_codigo.
                    val porDevolver = totalRegistro - totalDevuelto

                    if (porDevolver > 0) {
                        /** first "REGISTRO" entry is the base */
                        val base = list.firstOrNull { it.tipo == "REGISTRO" }
                        // Unlike the per-series list, cantidad is also overwritten with the
                        // balance, so both fields show the same number.
                        base?.copy(
                            cantidad = porDevolver.toString(),
                            por_devolver = porDevolver
                        )
                    } else {
                        null
                    }
                }

                /** update grouped list */
                _listaMaterialesAgrupados.postValue(pendientesPorMaterial)
                _listaMaterialesAgrupados.postValue(pendientesPorMaterial)

            } catch (e: Exception) {
                // A parse failure is only logged, so observers receive no update for this request.
                e.printStackTrace()
            }

            // Sits outside the try, so the dialog is closed on both success and failure.
            dialog.dimmis()
        }
    }
}
