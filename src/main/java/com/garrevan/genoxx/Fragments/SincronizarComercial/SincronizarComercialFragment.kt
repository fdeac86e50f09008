/*
 * Downloads the Comercial records and Parametro rows for one menu option from the sync endpoint
 * and replaces the locally stored ones with them. The fragment argument is a menu key that the
 * menus map turns into the option name (LECTURA, CORTE, RECONEXION or REPARTO). That name titles
 * the screen, is posted as txtMenu and limits the deletes. The button sends the request, and the
 * response is parsed and saved on an IO coroutine, with progress, dialogs and button state
 * switched back to the main thread. The button is disabled once saving starts and enabled again
 * after success or failure.
 */
package com.garrevan.genoxx.Fragments.SincronizarComercial

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.Comercial
import com.garrevan.genoxx.Sugars.Parametro
import com.garrevan.genoxx.databinding.FragmentSincronizarComercialBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

private const val ARG_MENU = "ARG_MENU"

class SincronizarComercialFragment : BaseGenericKotlin(R.layout.fragment_sincronizar_comercial) {
    private lateinit var binding : FragmentSincronizarComercialBinding
    /**
     * Menu key from the ARG_MENU argument, looked up in menus; empty when missing.
     */
    private var menuSeleccinado = ""
    /**
     * Maps menu key to option name. It is filled in onViewCreated, so it stays empty until the
     * view exists and wsSincronizar must run after that.
     */
    var menus = HashMap<String, String>()

    companion object {
        @JvmStatic
        fun newInstance(menu: String ): SincronizarComercialFragment {
            val fragment = SincronizarComercialFragment()
            val args = Bundle()
            args.putString("ARG_MENU", menu)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { menuSeleccinado = it.getString("ARG_MENU").orEmpty() }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSincronizarComercialBinding.bind(view)
        menus["SincronizarComercialFragment"] = "LECTURA"
        menus["SincronizarComercialFragment1"] = "CORTE"
        menus["SincronizarComercialFragment2"] = "RECONEXION"
        menus["SincronizarComercialFragment3"] = "REPARTO"
        // The title uses the option name in lower case, e.g. key SincronizarComercialFragment2
        // gives "Sincronización - reconexion".
        mActivity.setToolbarTitle("Sincronizaci\u00f3n - ${menus[menuSeleccinado].toString().lowercase()}")
        binding.btnSincronizar.setOnClickListener {
            wsSincronizar()
        }
    }

    private fun wsSincronizar() {
        val datosPost: HashMap<String, String> =
            HashMap<String, String>()
        // Request body: company and worker codes from mUsuario, plus the option name (empty if the
        // key is unknown).
        datosPost[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
        datosPost[Constantes.JSON_COD_TRABAJADOR] = mUsuario.cod_auxiliar
        datosPost["txtMenu"] = menus[menuSeleccinado] ?: ""

        VolleyGeneric(requireContext()).volleyEndpoint(
            datosPost,
            Conexion.ENDPOINT_SINCRINIZACION_COMERCIAL
        ) { response, dialog ->
            dialog.dimmis()
            // Parsing and database writes run on IO. Any exception inside the try, such as a
            // missing datos or parametros array, ends in the error dialog.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val json = JSONObject(response)
                    val datosJson = json.getJSONArray("datos")
                    val parametros = json.getJSONArray("parametros")
                    val gson = Gson()
                    val tipoLista = object : TypeToken<List<Comercial>>() {}.type
                    val comerciales = gson.fromJson(datosJson.toString(), tipoLista) as List<Comercial>
                    val gsonPar = Gson()
                    val tipoListaPar = object : TypeToken<List<Parametro>>() {}.type
                    val listParametros = gsonPar.fromJson(parametros.toString(), tipoListaPar) as List<Parametro>
                    // The progress total covers both lists, so the bar reaches 100 only after the
                    // parameters are saved too.
                    val totalItems = listParametros.size + comerciales.size
                    var itemsGuardados = 0
                    // With no Comercial records nothing is deleted or saved, not even the
                    // parameters, and the coroutine ends before the button is touched.
                    if (comerciales.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                mActivity,
                                "No se encontraron datos para sincronizar",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@launch
                    }

                    withContext(Dispatchers.Main) {
                        binding.btnSincronizar.isEnabled = false
                    }


                    // Replace the previously synced records of the selected menu
                    Comercial.deleteAll(Comercial::class.java,"opcion = ?",menus[menuSeleccinado])
                    // Parameter rows are limited the same way through referenciapara, so data of
                    // other options stays in place.
                    Parametro.deleteAll(Parametro::class.java,"referenciapara = ?",menus[menuSeleccinado])

                    for (item in comerciales) {
                        // Each downloaded record is copied field by field into a new Comercial
                        // before save(); fields not listed here keep their defaults.
                        val c = Comercial()
                        c.nro_suministro = item.nro_suministro
                        c.nro_medidor = item.nro_medidor
                        c.sector = item.sector
                        c.zona = item.zona
                        c.correlativo = item.correlativo
                        c.sucursal = item.sucursal
                        c.nom_sucursal = item.nom_sucursal
                        c.cliente = item.cliente
                        c.direccion = item.direccion
                        c.distrito = item.distrito
                        c.trab_codigo = item.trab_codigo
                        c.tipo_registro = item.tipo_registro
                        c.nom_tipo_registro = item.nom_tipo_registro
                        c.latitud = item.latitud
                        c.longitud = item.longitud
                        c.punto =  item.punto
                        c.lectura_min =  item.lectura_min
                        c.lectura_max =  item.lectura_max
                        c.cont_correlativo =  item.cont_correlativo
                        c.opcion =  item.opcion
                        c.fecha_programacion =  item.fecha_programacion
                        c.save()

                        // The count is converted to double before dividing, e.g. 3 of 10 saved
                        // gives 30 and "30%"; integer division would give 0 until the end.
                        itemsGuardados++
                        val progress = (itemsGuardados.toDouble() / totalItems * 100).toInt()

                        // Each save switches to Main to redraw the bar, one switch per record.
                        withContext(Dispatchers.Main) {
                            binding.progressBar.progress = progress
                            binding.tvProgressBar.text = "$progress%"
                        }
                    }
                    for (datos in listParametros) {
                        // Parameters are saved after all Comercial records, continuing the same
                        // counter towards totalItems.
                        val parametro = Parametro()
                        parametro.cod_para = datos.cod_para
                        parametro.nom_para = datos.nom_para
                        parametro.proceso_para = datos.proceso_para
                        parametro.pais_para = datos.pais_para
                        parametro.referencia_para = datos.referencia_para
                        parametro.validacion_para =  datos.validacion_para
                        parametro.save()

                        itemsGuardados++
                        val progress = (itemsGuardados.toDouble() / totalItems * 100).toInt()

                        withContext(Dispatchers.Main) {
                            binding.progressBar.progress = progress
                            binding.tvProgressBar.text = "$progress%"
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // Success when the counter reached the combined total of both lists.
                        if (totalItems == itemsGuardados) {
                            SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Exito!")
                                .setContentText("Se completo la sincronizacion correctamente")
                                .show()
                        } else {
                            SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("No se pudo completar la sincronizacion")
                                .show()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Error","Error "+e)
                    withContext(Dispatchers.Main) {
                        SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Error!")
                            .setContentText("Problemas al sincronizar")
                            .show()
                    }
                }
                // Runs after both the normal path and the catch block, enabling the button that
                // was disabled above.
                withContext(Dispatchers.Main) {
                    binding.btnSincronizar.isEnabled = true
                }
            }
        }

    }

}
