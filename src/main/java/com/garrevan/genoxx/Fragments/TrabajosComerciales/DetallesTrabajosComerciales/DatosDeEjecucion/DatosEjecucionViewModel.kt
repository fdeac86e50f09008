/*
 * Holds the state of one commercial-job execution form: the record being edited, the raw field map
 * from the screen, the job-type menu and the option lists for its combo boxes. The combo lists
 * come from reading every ParametrosTrabajosComerciales row from the local Sugar database. Those
 * rows are filtered by group code and by the code that the chosen menu label maps to, so both
 * setMenuTrabajoComercial overloads must run before setCboTrabajos. The same field map feeds two
 * save paths. setTrabajoComercialSave copies it onto the stored record and saves it locally, while
 * wsSaveTrabajoComerciales posts it to the server and, without a connection, stores it as chunked
 * BackupRequest rows.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.content.Context
import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NoConnectionError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.toolbox.StringRequest
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.GenericUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.orm.SugarRecord
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.ParametrosTrabajosComerciales
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.models.SimpleCombo

import org.json.JSONObject

class DatosEjecucionViewModel : ViewModel() {
    private val _trabajoComercial = MutableLiveData<TrabajosComerciales>()
    val trabajoComercial: LiveData<TrabajosComerciales> = _trabajoComercial

    private val _menuTrabajoComercial = MutableLiveData<String>()
    val menuTrabajoComercial: LiveData<String> = _menuTrabajoComercial

    private val _estadoSave = MutableLiveData<String>()
    val estadoSave: LiveData<String> = _estadoSave


    private val _arrMenuTrabajoComercial = MutableLiveData<HashMap<String, String>>()
    val arrMenuTrabajoComercial: LiveData<HashMap<String, String>> = _arrMenuTrabajoComercial


    /**
     * Raw form values keyed by widget id. Both save paths read them with !!, so
     * setParamsTrabajoComercial must be called before either one.
     */
    private val _paramsTrabajoComercial = MutableLiveData<Map<String, String>>()

    private val _listAnomalias = MutableLiveData<Map<String, String>>()
    val listAnomalias: LiveData<Map<String, String>> = _listAnomalias

    private val _listParametrosTrabajosComerciales =
        MutableLiveData<List<ParametrosTrabajosComerciales>>()
    val listParametrosTrabajosComerciales: LiveData<List<ParametrosTrabajosComerciales>> =
        _listParametrosTrabajosComerciales


    //LISTAS COMBOBOX
    private val _arrSimpleComboDificultad = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboDificultad: LiveData<List<SimpleCombo>> = _arrSimpleComboDificultad

    private val _arrSimpleComboAccion = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboAccion: LiveData<List<SimpleCombo>> = _arrSimpleComboAccion

    private val _arrSimpleComboDivision = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboDivision: LiveData<List<SimpleCombo>> = _arrSimpleComboDivision

    private val _arrSimpleComboTipoCliente = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboTipoCliente: LiveData<List<SimpleCombo>> = _arrSimpleComboTipoCliente

    private val _arrSimpleComboFase = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboFase: LiveData<List<SimpleCombo>> = _arrSimpleComboFase

    private val _arrSimpleComboE = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboE: LiveData<List<SimpleCombo>> = _arrSimpleComboE

    private val _arrSimpleComboAsilamiento = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboAsilamiento: LiveData<List<SimpleCombo>> = _arrSimpleComboAsilamiento

    private val _arrSimpleComboPartida = MutableLiveData<List<SimpleCombo>>()
    val arrSimpleComboPartida: LiveData<List<SimpleCombo>> = _arrSimpleComboPartida

    fun setParamsTrabajoComercial(params: Map<String, String>) {
        _paramsTrabajoComercial.value = params
    }

    fun setListAnomalias(params: Map<String, String>) {
        _listAnomalias.value = params
    }

    fun setMenuTrabajoComercial(menu: String) {
        _menuTrabajoComercial.value = menu
    }

    /**
     * Maps each menu label to a job-type code; setCboTrabajos looks up the label stored by the
     * String overload in this map.
     */
    fun setMenuTrabajoComercial(arrMenu: HashMap<String, String>) {
        _arrMenuTrabajoComercial.value = arrMenu
    }

    fun setStatus(status: String) {
        _estadoSave.value = status
    }

    fun setTrabajoComercial(trabajosComerciales: TrabajosComerciales) {
        _trabajoComercial.value = trabajosComerciales
    }

    /**
     * Reads synchronously on the calling thread, and assigning .value requires the main thread.
     */
    fun getDatosTrabajosComerciales() {
        val listParametrosTrabajosComerciales =
            SugarRecord.listAll(ParametrosTrabajosComerciales::class.java)
        _listParametrosTrabajosComerciales.value = listParametrosTrabajosComerciales

    }

    /**
     * Because getDatosTrabajosComerciales sets .value synchronously, the read on the next line
     * already sees the fresh rows. Both menu values must be set, or the !! calls throw.
     */
    fun setCboTrabajos() {
        getDatosTrabajosComerciales()
        val parametros = listParametrosTrabajosComerciales.value ?: emptyList<ParametrosTrabajosComerciales>()

        val tipoTrabajo = _menuTrabajoComercial.value!!

        val arrMenuTrabajoComercial = _arrMenuTrabajoComercial.value!!
        // If the label is missing from the map, get returns null and toString yields the text
        // "null". That matches no tag, so the type-filtered lists keep only untagged rows.
        val tipoTrabajCod = arrMenuTrabajoComercial.get(tipoTrabajo).toString()

        // Each parameter row becomes one SimpleCombo; the filters below select on its cod_grupo
        // and nom_recortado.
        val simpleCombos: List<SimpleCombo> = parametros.map { param ->
            SimpleCombo(
                param.cod_para,
                param.nom_para,
                param.tipo,
                param.negocio
            )
        }

        // A row with an empty nom_recortado applies to every job type; a tagged row applies only
        // to a matching code. For example, with code X, an ACCION row tagged X and an untagged
        // ACCION row are both kept, while one tagged Y is dropped.
        val listAccion =
            simpleCombos.filter { it.cod_grupo == "ACCION" && (it.nom_recortado == tipoTrabajCod || it.nom_recortado.isEmpty()) }
        val listDivision =
            simpleCombos.filter { it.cod_grupo == "DIVISION" && (it.nom_recortado == tipoTrabajCod || it.nom_recortado.isEmpty()) }
        val listTipoCliente =
            simpleCombos.filter { it.cod_grupo == "TIPOCLIENTE" && (it.nom_recortado == tipoTrabajCod || it.nom_recortado.isEmpty()) }
        // The FASE and E lists ignore the job type entirely.
        val listFase = simpleCombos.filter { it.cod_grupo == "FASE" }
        val listE = simpleCombos.filter { it.cod_grupo == "E" }
        // The isolation combo draws its options from a different group when the job code is H000.
        val grupoAislamiento = if (tipoTrabajCod=="H000") "ESTADOEJECUCION" else "AISLAMIENTO"
        val listAislamiento =
            simpleCombos.filter { it.cod_grupo == grupoAislamiento  }
        val listTipoPartida =
            simpleCombos.filter { it.cod_grupo == "TIPOPARTIDA" && (it.nom_recortado == tipoTrabajCod || it.nom_recortado.isEmpty()) }


        // A fixed list that does not come from the database; the leading empty entry gives the
        // combo a blank first option.
        val dificultad = listOf<SimpleCombo>(
            SimpleCombo("", ""),
            SimpleCombo("U", "U - URBANO"),
            SimpleCombo("UD", "UD - URBANO CON DIFICULTAD"),
            SimpleCombo("R", "R - RURAL"),
            SimpleCombo("RD", "RD - RURAL CON DIFICULTAD")
        )
        // postValue delivers later on the main thread, so observers see these lists only after
        // this method returns, unlike listParametrosTrabajosComerciales.
        _arrSimpleComboDificultad.postValue(dificultad)

        _arrSimpleComboAccion.postValue(listAccion)
        _arrSimpleComboDivision.postValue(listDivision)
        _arrSimpleComboTipoCliente.postValue(listTipoCliente)
        _arrSimpleComboFase.postValue(listFase)
        _arrSimpleComboE.postValue(listE)
        _arrSimpleComboAsilamiento.postValue(listAislamiento)
        _arrSimpleComboPartida.postValue(listTipoPartida)
    }


    /**
     * Copies the form values onto the record held in trabajoComercial and persists it with save().
     * It does nothing if no record was set, but throws if the params were never set. A key absent
     * from the map writes null into its field.
     */
    fun setTrabajoComercialSave() {
        val trabajoComercial = trabajoComercial.value
        val params = _paramsTrabajoComercial.value!!

        trabajoComercial?.apply {
            nro_orden = params["txtNroSae"]
            fecha_emision = params["txtFechaSae"]
            hora_asignacion = params["txtHoraSae"]
            nro_orden2 = params["txtSuministro"]
            nro_orden3 = params["txtMedidor"]
            sed = params["txtSED"]
            cliente = params["txtCliente"]
            distrito = params["txtDistrito"]
            direccion = params["txtDireccion"]

            medidor_retirado = params["txtMedidorRetirado"]
            marca_retirado = params["txtMarcaRetirado"]
            lectura_retirado = params["txtLecturaRetirado"]
            modelo_retirado = params["txtModeloRetirado"]

            medidor_instalado = params["txtMedidorInstalado"]
            marca_instalado = params["txtMarcaInstalado"]
            lectura_instalado = params["txtLecturaInstalado"]
            modelo_instalado = params["txtModeloInstalado"]

            // The three phase-load inputs land in cluster, clasificacion and causa, and the combo
            // selections below go to similarly unrelated columns. Anything reading these values
            // back must use this same mapping.
            cluster = params["txtCargaFaseR"]
            clasificacion = params["txtCargaFaseS"]
            causa = params["txtCargaFaseT"]
            precinto = params["txtPrecinto"]
            fimware = params["txtFirmware"]

            codi_ejecuta2 = params["txtRS"]
            codi_ejecuta3 = params["txtRT"]
            codi_ejecuta4 = params["txtST"]
            codi_asignado1 = params["txtR"]
            codi_asignado2 = params["txtS"]
            codi_asignado3 = params["txtT"]

            observacion = params["txtObservacion"]
            obse_ejecutado = params["txtObservacionAdicional"]

            cumple_sla = params["cboDificultad"]
            estado_actividad = params["cboAccion"]
            estado_orden = params["cboDivision"]

            //CAMPOS ADICIONALES

            codi_ejecuta1 = params["cboTipoCliente"]
            fase_retirado = params["cboFaseRetirado"]
            fase_instalado = params["cboFaseInstalado"]
            e = params["cboE"]
            e2 = params["cboE2"]
            aislamiento = params["cboPruebaAislam"]
            aislamiento = params["cboPruebaAislam"]
            codi_asignado12 = params["cboTipoPartida"]

            save()
        }
    }


    /**
     * Posts the form map as form parameters to the host stored in OptionHost row 1. The reply is
     * pipe-separated text, and its first field becomes the estadoSave value. With no connection,
     * the map is queued for later sending and the status becomes 1. Server and other errors only
     * show a snackbar and leave the status unchanged.
     */
    fun wsSaveTrabajoComerciales(dialog: DialogLoading, view:View, ctx: Context) {
        // The lazy delegate is local, so the queue is fetched once, when the request is added at
        // the end.
        val requestQueue: RequestQueue by lazy {
            GenericUtil.colaSolicitudes(ctx)
        }
        // Collects the chunks of one offline backup and is cleared once they are saved.
        var queue = arrayListOf<BackupRequest>()
        dialog.loading()
        val paramsTrabajoComercial = _paramsTrabajoComercial.value!!
        val response = Response.Listener<String> { res ->
            Log.e("wsSaveTrabajoComerciales", res)
            try {
                // For example, the reply "2|ok" with its surrounding quotes removed posts status
                // 2. split always yields at least one element, so an empty reply posts an empty
                // status.
                val split_res = res.replace("\"", "").split("|")
                _estadoSave.postValue(split_res[0])
                dialog.dimmis()
            } catch (e: Exception) {
                // Status 3 signals that the reply could not be handled.
                _estadoSave.postValue("3")
                e.printStackTrace()
            } finally {
                dialog.dimmis()
            }
        }

        val errorResponse = Response.ErrorListener { error ->
                val uuid = System.currentTimeMillis().toString()
                if (error is ServerError) {
                    Log.e("error", "SERVER ERROR")
                    Snackbar.make(
                        view,
                        "SERVER ERROR",
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                } else if (error is NoConnectionError) {
                    Log.e("error", "SIN CONEXION A INTERNET")
                    // generarCadena returns JSON text; JSONObject parses it back and toString
                    // re-serializes it as one compact string.
                    val jsonString = JSONObject(generarCadena(paramsTrabajoComercial)).toString()
                    // Split the JSON into chunks so each backup entry stays bounded in size
                    for (queuePart in separarPorTamaño(jsonString, PrincipalActivity.MAX_LENGHT)){
                        // Each chunk is stored with the endpoint path only, without the host.
                        queue.add(
                            BackupRequest(
                                Conexion.ENDPOINT_SAVE_REGISTRO_TRABAJOS_COMERCIALES,
                                queuePart,
                                uuid
                            )
                        )
                    }
                    queue.forEach { it.save() }
                    queue.clear()

                    var alertDialog = MaterialAlertDialogBuilder(ctx)
                    alertDialog.setTitle("Exito")
                        .setMessage("Enviado Correctamente a cola")
                        .setCancelable(false)
                        .setPositiveButton("Ok") { dialogInterface, i ->
                        }
                        .show()
                    // Status 1 is reported even though the server was not reached, because the
                    // data is now queued.
                    _estadoSave.postValue("1")
                } else {
                    Log.e("error", "ERROR: " + error.message)
                    Snackbar.make(
                        view,
                        "ERROR: " + error.message,
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
                error.printStackTrace()
            // Runs for every error type and closes the loading dialog that was opened at the
            // start.
            dialog.dimmis()
        }

        val postRequest =
            object :
                StringRequest(
                    Method.POST,
                    OptionHost.findById(OptionHost::class.java, 1L).host + Conexion.ENDPOINT_SAVE_REGISTRO_TRABAJOS_COMERCIALES,
                    response, errorResponse
                ) {
                // Volley calls this while building the body. It returns the map captured when the
                // method started, so later changes to _paramsTrabajoComercial do not affect this
                // request.
                override fun getParams(): Map<String, String> {
                    Log.e("paramObras", paramsTrabajoComercial.toString())
                    return paramsTrabajoComercial
                }
            }

        // With zero retries there is a single attempt within WS_TIMEOUT_VAL milliseconds. A
        // timeout is neither ServerError nor NoConnectionError, so it reaches the snackbar branch
        // and is not queued.
        postRequest.retryPolicy =
            DefaultRetryPolicy(
                Constantes.WS_TIMEOUT_VAL,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        requestQueue.add(postRequest)
    }

    /**
     * Builds one JSON object in which every map entry becomes a string field.
     */
    private fun generarCadena(hashMap: Map<String, String>): String {
        val jsonObject = JSONObject()
        for ((clave, valor) in hashMap) {
            jsonObject.put(clave, valor)
        }
        return jsonObject.toString()
    }

    /**
     * Cuts the text into consecutive pieces of at most tamaño characters, with the last piece
     * holding the remainder. For example, 25 characters with tamaño 10 give pieces of 10, 10 and
     * 5. Empty text gives an empty list, and tamaño must be positive, since 0 never advances
     * inicio.
     */
    fun separarPorTamaño(texto: String, tamaño: Int): List<String> {
        val partes = mutableListOf<String>()
        var inicio = 0
        while (inicio < texto.length) {
            val fin = minOf(inicio + tamaño, texto.length)
            val parte = texto.substring(inicio, fin)
            partes.add(parte)
            inicio = fin
        }
        return partes
    }
}
