/*
 * Stores the work-authorization save and the observed-authorization update as local BackupRequest
 * rows and reports the outcome through estadoSave. Each call turns the parameter map into a JSON
 * string and splits it with the activity's separarporTamaño. It wraps every piece with the target
 * endpoint and one shared send code, then saves the rows in order. Observers get "1" after saving
 * plus a one-second pause, or "3" if any step throws.
 */
package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.Sugars.BackupRequest

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerAutorizacionTrabajosViewModel: ViewModel() {
    private val _params = MutableLiveData<HashMap<String, String>>()

    private val _estadoSave = MutableLiveData<String>()
    val estadoSave: LiveData<String> get() = _estadoSave

    fun setParametros(params: HashMap<String, String>) {
        _params.value = params
    }

    /**
     * Copies every entry as a string property, so an empty map gives {}.
     */
    fun convertParamsToJson(params: HashMap<String, String>): JsonObject {
        val jsonObject = JsonObject()
        for ((key, value) in params) {
            jsonObject.addProperty(key, value)
        }
        return jsonObject
    }

    fun wsSaveAutorizacionTrabajos(params: HashMap<String, String>, mActivity: PrincipalActivity)  {
        viewModelScope.launch {
            try {
                val jsonParams = convertParamsToJson(params).toString()
                val arrBackup = ArrayList<BackupRequest>()

                // Epoch milliseconds are taken once per call, so every piece of one payload
                // carries the same code and the pieces can be matched back together.
                var codigoEnvio = Date().time.toString()

                // A null result skips the loop, so no rows are saved but "1" is still reported.
                val valores = mActivity.separarporTamaño(jsonParams, PrincipalActivity.MAX_LENGHT)
                valores?.forEach {
                    val obj = BackupRequest(
                        Conexion.ENDPOINT_SAVE_AUTORIZACION_TRABAJOS,
                        it,
                        codigoEnvio
                    )
                    arrBackup.add(obj)
                }
                // Rows are saved only after every piece is built, so a failure while splitting or
                // wrapping stores nothing. A failure partway through saving can leave earlier
                // pieces stored while "3" is posted.
                arrBackup.forEach {
                    it.save()
                }
                arrBackup.clear()
                delay(1000)
                _estadoSave.postValue("1")
            } catch (ex: Exception) {
                ex.printStackTrace()
                _estadoSave.postValue("3")
            }
        }
    }
    /**
     * Follows the same flow as wsSaveAutorizacionTrabajos and differs only in the endpoint stored
     * on each row.
     */
    fun wsUpdateAutorizacionObservada(params: HashMap<String, String>, mActivity: PrincipalActivity)  {
        viewModelScope.launch {
            try {
                val jsonParams = convertParamsToJson(params).toString()
                val arrBackup = ArrayList<BackupRequest>()

                var codigoEnvio = Date().time.toString()

                val valores = mActivity.separarporTamaño(jsonParams, PrincipalActivity.MAX_LENGHT)
                valores?.forEach {
                    val obj = BackupRequest(
                        Conexion.ENDPOINT_UPDATE_AUTORIZACION_OBSERVADA,
                        it,
                        codigoEnvio
                    )
                    arrBackup.add(obj)
                }
                arrBackup.forEach {
                    it.save()
                }
                arrBackup.clear()
                delay(1000)
                _estadoSave.postValue("1")
            } catch (ex: Exception) {
                ex.printStackTrace()
                _estadoSave.postValue("3")
            }
        }
    }
}
