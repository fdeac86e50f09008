/*
 * Fragment that downloads commercial work data and replaces the local Sugar tables with it. When
 * the view is created it asks the server for the user's access level and shows or hides the poles
 * checkbox. Pressing the sync button sends the user's fields plus that checkbox's state, parses
 * the reply as an array of arrays and rewrites one table per inner array, moving the progress bar
 * after each. Both reply callbacks read the binding, which is set in onViewCreated before either
 * request is sent.
 */
package com.garrevan.genoxx.Fragments.SincronizarComercial

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.ParametrosTrabajosComerciales
import com.garrevan.genoxx.Sugars.Postes
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentSincronizarTrabajosComercialesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orm.SugarRecord
import org.json.JSONArray
import org.json.JSONObject

class SincronizarTrabajosComerciales : BaseGenericKotlin(R.layout.fragment_sincronizar_trabajos_comerciales) {

    /**
     * Set in onViewCreated before any request goes out, so both Volley callbacks can use it.
     */
    lateinit var binding : FragmentSincronizarTrabajosComercialesBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSincronizarTrabajosComercialesBinding.bind(view)
        // Until this reply arrives, the checkbox keeps the visibility it has in the layout.
        validationPoste()

        binding.btnSincronizar.setOnClickListener {
            wsSincronizar()
        }
    }

    private fun validationPoste() {
        val params = hashMapOf<String, String>()
        params[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
        params[Constantes.JSON_COD_USE] = mUsuario.usuario
        params["mnx"] = "0404"

        Log.e("validationPoste", params.toString())

        VolleyGeneric(requireContext()).volleyEndpoint(
            params,
            Conexion.ENDPOINT_GET_NIVEL_ACCESO
        ) { response, hud ->
            Log.e("ENDPOINT_GET_NIVEL_ACCESO", response)
            hud.dimmis()
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val document = JSONObject(response)
                    val estado = document.getString("estado")

                    // The comparison is on text, not numbers: "2" or "3" show the checkbox, while
                    // "0" or "1" hide it.
                    if (estado >= "2") {
                        binding.chkPostes.show()
                    } else {
                        binding.chkPostes.hide()
                    }
                } catch (e: Exception) {
                    Log.e("Error", "Error $e")
                    // A missing "estado" or a reply that is not JSON hides the checkbox, so poles
                    // can't be requested.
                    binding.chkPostes.hide()
                }
            }
        }
    }

    private fun wsSincronizar() {
        val params = hashMapOf<String, String>()
        params[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
        params[Constantes.JSON_COD_TRABAJADOR] = mUsuario.cod_auxiliar
        params[Constantes.JSON_COD_USE] = mUsuario.usuario
        params[Constantes.JSON_TIPOANEXO] = mUsuario.tipo
        params[Constantes.JSON_CODANEXO] = mUsuario.usua_perfil

        // This flag tells the server whether to send the poles array as the third element.
        params["chkPoste"] = if (binding.chkPostes.isChecked) "1" else "0"

        Log.e("s", params.toString())

        VolleyGeneric(requireContext()).volleyEndpoint(
            params,
            Conexion.ENDPOINT_SINCRINIZACION_TRABAJOS_COMERCIALES
        ) { response, hud ->
            Log.e("ENDPOINT_SINCRINIZACION_TRABAJOS_COMERCIALES", response)
            hud.dimmis()
            // Parsing and the table rewrites are disk and CPU work, so they run on IO. Any
            // exception is only logged, so tables already rewritten stay replaced and later ones
            // stay untouched.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    handleSincronizarResponse(response)
                } catch (e: Exception) {
                    Log.e("Error", "Error $e")
                }
            }
        }
    }

    // Runs on IO; every view update is switched back to the main thread.
    private suspend fun handleSincronizarResponse(response: String) {
        val datos = JSONArray(response)
        // On an empty array no table is touched and the sync button stays enabled.
        if (datos.length() == 0) {
            withContext(Dispatchers.Main) { showNoDataToast() }
            return
        }
        val total = datos.length()
        // Each element is one part, in this order: the works (TrabajosComercialesFragment lists them), the parameters
        // (DatosEjecucionViewModel's combos) and, only when chkPoste is "1", the poles (BuscarPosteFragment); each part
        // replaces its local table.
        val tablas = listOf(TrabajosComerciales::class.java, ParametrosTrabajosComerciales::class.java, Postes::class.java)
        // Every part is parsed before anything is deleted, so malformed JSON throws while the
        // local tables are still unchanged. Position alone decides which entity class, and so
        // which table, an array maps to.
        val listas = (0 until total).map { i -> Gson().fromJson<List<SugarRecord<*>>>(datos.getJSONArray(i).toString(), TypeToken.getParameterized(List::class.java, tablas[i]).type) }
        // The button is disabled only once parsing succeeds, and nothing here enables it again for
        // this view.
        withContext(Dispatchers.Main) { disableSyncButton() }
        for (i in 0 until total) {
            // Deleting first means the table ends up holding exactly the received list, with no
            // leftover rows.
            SugarRecord.deleteAll(tablas[i])
            listas[i].forEach { it.save() }
            // Integer division: with three parts the bar shows 33, 66, then 100; with two parts it
            // shows 50, then 100.
            val porcentajeCompletado = (i + 1) * 100 / total
            withContext(Dispatchers.Main) { updateProgress(porcentajeCompletado) }
        }
    }

    private fun showNoDataToast() {
        Toast.makeText(mActivity, "No se encontraron datos para sincronizar", Toast.LENGTH_SHORT)
            .show()
    }

    private fun disableSyncButton() {
        binding.btnSincronizar.isEnabled = false
    }

    private fun updateProgress(porcentajeCompletado: Int) {
        binding.progressBar.progress = porcentajeCompletado
        // The label repeats the bar's value as text, for example "66%".
        binding.tvProgressBar.text = "$porcentajeCompletado%"
    }
}
