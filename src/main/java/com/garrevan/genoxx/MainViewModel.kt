/*
 * Asks the server for the required app version through VolleyGeneric and compares it with the
 * installed versionName and the device SDK level. The result is published as a VersionInfo through
 * versionInfo. It starts as IDLE, and validarVersionApp posts SDK_OBSOLETO,
 * REQUIERE_ACTUALIZACION, VERSION_OK or ERROR from the response callback. onNavegacionRealizada
 * puts it back to IDLE, because LiveData replays its last value to new observers and the old
 * outcome would otherwise be delivered again.
 */
package com.garrevan.genoxx

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.VersionApp
import org.json.JSONObject

class MainViewModel : ViewModel() {

    /**
     * Observers first receive IDLE, a neutral state, before any check has answered.
     */
    private val _versionInfo = MutableLiveData(VersionInfo(VersionState.IDLE))
    val versionInfo: LiveData<VersionInfo> = _versionInfo

    fun validarVersionApp(context: Context) {
        Log.d("VersionCheck", "Iniciando validación de versión...")
        // The request is made with an empty parameter map.
        val parametros = HashMap<String, String>()
        val volleyGeneric = VolleyGeneric(context)

        volleyGeneric.volleyEndpoint(
            parametros,
            Conexion.ENDPOINT_GET_VERSION_APP,
            { response, dialog ->
                Log.d("VersionCheck", "Respuesta recibida del servidor.")
                try {
                    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    // The versionName is compared as an exact string later, so "1.2" and "1.2.0"
                    // count as different versions.
                    val versionLocal = pInfo.versionName
                    val sdkActual = Build.VERSION.SDK_INT
                    Log.d("VersionCheck", "Versión actual de la app: $versionLocal, Versión SDK: $sdkActual")

                    // The response must be a JSON object with a "datos" array; if the key is
                    // missing, the JSONException is caught below and the state becomes ERROR.
                    val jsonObject = JSONObject(response)
                    val jsonArray = jsonObject.getJSONArray("datos")
                    Log.d("VersionCheck", "JSON parseado. 'datos' array encontrado.")

                    val mapper = ObjectMapper()
                    // The TypeReference keeps the List<VersionApp> element type, so Jackson builds
                    // VersionApp objects instead of plain maps.
                    val responses = mapper.readValue<List<VersionApp>>(
                        jsonArray.toString(),
                        object : TypeReference<List<VersionApp>>() {})

                    if (responses.isNotEmpty()) {
                        // Only the first entry is used; any further entries are ignored.
                        val versionApp = responses[0]
                        Log.d("VersionCheck", "Versión requerida por el servidor: ${versionApp.cont_campo02}, SDK mínimo: ${versionApp.cont_campo04}")

                        // The SDK test runs first and wins: device SDK 26 with cont_campo04 "28"
                        // gives SDK_OBSOLETO even when the versions match. A blank value skips
                        // this test, and a non-numeric one throws and ends in ERROR.
                        if (versionApp.cont_campo04.isNotBlank() && sdkActual < versionApp.cont_campo04.toInt()) {
                            Log.w("VersionCheck", "ESTADO: SDK_OBSOLETO. El SDK del dispositivo ($sdkActual) es menor al requerido (${versionApp.cont_campo04}).")
                            // postValue can be called from any thread, unlike setting value
                            // directly.
                            _versionInfo.postValue(VersionInfo(VersionState.SDK_OBSOLETO, versionApp))
                        } else if (versionLocal != versionApp.cont_campo02) {
                            Log.w("VersionCheck", "ESTADO: REQUIERE_ACTUALIZACION. Versión local ($versionLocal) vs Servidor (${versionApp.cont_campo02}).")
                            _versionInfo.postValue(VersionInfo(VersionState.REQUIERE_ACTUALIZACION, versionApp))
                        } else {
                            Log.i("VersionCheck", "ESTADO: VERSION_OK. La versión es correcta.")
                            // VERSION_OK carries no VersionApp, so versionApp stays null.
                            _versionInfo.postValue(VersionInfo(VersionState.VERSION_OK))
                        }

                    } else {
                        Log.e("VersionCheck", "ESTADO: ERROR. El array 'datos' del servidor está vacío.")
                        _versionInfo.postValue(VersionInfo(VersionState.ERROR))
                    }

                } catch (e: Exception) {
                    Log.e("VersionCheck", "ESTADO: ERROR. Excepción al procesar la respuesta: ", e)
                    // This catch also covers getPackageInfo, the Jackson mapping and toInt
                    // failures.
                    _versionInfo.postValue(VersionInfo(VersionState.ERROR))
                } finally {
                    Log.d("VersionCheck", "Bloque finally: cerrando diálogo de carga (si existe).")
                    // Because it runs in finally, the dialog is closed on success, on empty data
                    // and after any exception.
                    dialog.dimmis()
                }
            },false
        )
    }

    /**
     * It sets value directly, so it has to be called on the main thread, and the change takes
     * effect at once.
     */
    fun onNavegacionRealizada() {
        // Resetea el estado a IDLE
        _versionInfo.value = VersionInfo(VersionState.IDLE)
    }
}
