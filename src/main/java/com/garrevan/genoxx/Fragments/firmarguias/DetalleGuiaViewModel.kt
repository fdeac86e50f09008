/*
 * Keeps the parameters, signature and record code for a guide-detail screen, and runs two requests
 * whose results are published through LiveData. Before wsGetListaMaterialesGuias, call
 * setRegiCodigo and setParametrosBusqueda, because the code is written into the stored search map
 * when the request is built. Before wsSaveFirmaGuia, call setParametrosSaveFirma, setFirma and
 * setRegiCodigo. The responses arrive in callbacks and are delivered with postValue, so observers
 * get the material list and the save status asynchronously.
 */
package com.garrevan.genoxx.Fragments.firmarguias

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.MaterialGuias
import org.json.JSONObject

class DetalleGuiaViewModel : ViewModel() {
    private val _paramsMateriales = MutableLiveData<HashMap<String, String>?>()
    private val _paramsSaveFirma  = MutableLiveData<HashMap<String, String>?>()
    private val _listMaterilesGuias = MutableLiveData<List<MaterialGuias>>()
    private val _firma            = MutableLiveData<String?>()
    private val _regiCodigo       = MutableLiveData<String?>()
    private val _estadoSaveFirma  = MutableLiveData<String>()

    fun setParametrosBusqueda(params: HashMap<String, String>) {
        this._paramsMateriales.value = params
    }

    fun setParametrosSaveFirma(params: HashMap<String, String>) {
        this._paramsSaveFirma.value = params
    }
    fun setFirma( firma: String) {
        this._firma.value = firma
    }
    fun setRegiCodigo( regiCodigo: String) {
        this._regiCodigo.value = regiCodigo
    }

    fun getListMateriales(): LiveData<List<MaterialGuias>> = _listMaterilesGuias
    fun getFirma():LiveData<String?> = _firma
    fun getEstadoFirma(): LiveData<String>  = _estadoSaveFirma

    fun wsGetListaMaterialesGuias(ctx: Context) {
        // If no record code was set, "codreg" is sent as an empty string.
        val regiCodigo = this._regiCodigo.value ?: ""
        // This changes the caller's map in place, since the LiveData holds the same object. If no
        // search map was set, nothing is added and null is passed as the params.
        this._paramsMateriales.value?.put("codreg", regiCodigo)
        VolleyGeneric(ctx)
            .volleyEndpoint(this._paramsMateriales.value, Conexion.ENDPOINT_LISTAR_DETALLE_MOVIMIENTOS) { result, dialog ->
                try {
                    // The response must be a JSON object with a "datos" array. If parsing fails,
                    // the exception is caught and the list LiveData keeps its previous value.
                    val json = JSONObject(result)
                    val datos = json.getJSONArray("datos")
                    val type = object : TypeToken<List<MaterialGuias>>(){}.type
                    val data = Gson().fromJson<List<MaterialGuias>>(datos.toString(),type)
                    _listMaterilesGuias.postValue(data)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dialog is dismissed after the try/catch, so it closes whether parsing
                // succeeded or failed.
                dialog.dimmis()
            }
    }

    fun wsSaveFirmaGuia(ctx: Context) {
        val firma = this._firma.value ?: ""
        val codreg = this._regiCodigo.value ?: ""
        // If the signature is unset or empty, "2" is posted as the status and no request is made.
        if(firma.isEmpty()) {
            this._estadoSaveFirma.postValue("2")
            return
        }
        this._paramsSaveFirma.value?.put("firma",firma)
        this._paramsSaveFirma.value?.put("codreg",codreg)
        VolleyGeneric(ctx)
            .volleyEndpoint(this._paramsSaveFirma.value, Conexion.ENDPOINT_GRABAR_FIRMA_GUIA) { result, dialog ->
                try {
                    // The raw server response becomes the status, so observers read it on the same
                    // channel as the local "2".
                    this._estadoSaveFirma.postValue(result)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dimmis()
            }
    }
}
