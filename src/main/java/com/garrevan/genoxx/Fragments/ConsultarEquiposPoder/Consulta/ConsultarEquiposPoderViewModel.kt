/*
 * Holds the search state and results for the power equipment lookup screen, fetching them through
 * VolleyGeneric. Callers store parameters with setParametrosBusqueda before calling
 * wsGetEquiposPoder or wsGetDocumentosAdjuntosEquiposPoder, because both send the parameters
 * current at call time. Each reply's "datos" field is parsed with Gson and posted to a LiveData
 * that the UI observes. wsGetTipoEquiposPoder fills the two combo lists, and the user's selections
 * are kept in their own LiveData.
 */
package com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Consulta

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.ConsultaEquiposPoder
import com.garrevan.genoxx.models.DocumentosFlota
import com.garrevan.genoxx.models.SimpleCombo
import org.json.JSONObject

class ConsultarEquiposPoderViewModel : ViewModel() {
    /**
     * Not exposed. It is read only when a request is sent, so changing it does not trigger a
     * reload.
     */
    private val _parametrosBusqueda = MutableLiveData<HashMap<String, String>>()
    private val _listEquiposPoder = MutableLiveData<List<ConsultaEquiposPoder>>()
    val listEquiposPoder: LiveData<List<ConsultaEquiposPoder>> get() = _listEquiposPoder
    private val _lisTipoEquipos = MutableLiveData<List<SimpleCombo>>()
    val listTipoEquipos: LiveData<List<SimpleCombo>> get() = _lisTipoEquipos
    private val _lisEquipos = MutableLiveData<List<SimpleCombo>>()
    val listEquipos: LiveData<List<SimpleCombo>> get() = _lisEquipos
    private val _listDocumentos = MutableLiveData<List<DocumentosFlota>>()
    val listDocumentos: LiveData<List<DocumentosFlota>> get() = _listDocumentos

    /**
     * The selections are only stored here. No request in this class reads them.
     */
    private val _tipoEquipoSeleccionado = MutableLiveData<SimpleCombo>()
    val tipoEquipoSeleccionado: LiveData<SimpleCombo> get() = _tipoEquipoSeleccionado
    private val _equipoSeleccionado = MutableLiveData<SimpleCombo>()
    val equipoSeleccionado: LiveData<SimpleCombo> get() = _equipoSeleccionado

    fun setParametrosBusqueda(params: HashMap<String, String>) {
        _parametrosBusqueda.value = params
    }

    fun setTipoEquipoSeleccionado(value: SimpleCombo) {
        _tipoEquipoSeleccionado.value = value
    }

    fun setEquipoSeleccionado(value: SimpleCombo) {
        _equipoSeleccionado.value = value
    }

    /**
     * Sends the current search parameters, which are null if setParametrosBusqueda was never
     * called.
     */
    fun wsGetEquiposPoder(ctx: Context){
        VolleyGeneric(ctx).volleyEndpoint(
            _parametrosBusqueda.value,
            Conexion.ENDPOINT_GET_EQUIPOS_DE_PODER,
            { s, dialog ->
                try {
                    val jsonResponse = JSONObject(s)
                    val listEquiposPoder = jsonResponse.getJSONArray("datos")
                    val lista: List<ConsultaEquiposPoder> = Gson().fromJson(listEquiposPoder.toString(), object : TypeToken<List<ConsultaEquiposPoder>>() {}.type)
                    // postValue can be called from any thread, and observers receive the list on
                    // the main thread.
                    _listEquiposPoder.postValue(lista)
                }catch (ex: Exception){ ex.printStackTrace() }
                // Runs after the try block, so the dialog call happens whether parsing succeeded
                // or threw.
                dialog.dimmis()
            }
        )
    }

    fun wsGetTipoEquiposPoder(ctx: Context){
        VolleyGeneric(ctx).volleyEndpoint(
            hashMapOf(),
            Conexion.ENDPOINT_GET_DATOS_EQUIPO_PODER,
            { s, dialog ->
                try {
                    val jsonResponse = JSONObject(s)
                    val datos = jsonResponse.getJSONObject("datos")
                    val tipoEquipos = datos.getJSONArray("tipo_equipo")
                    val listEquipos = datos.getJSONArray("equipos")
                    // Both arrays are read before either list is posted. A missing "equipos" array
                    // therefore aborts the whole update, and neither LiveData changes.
                    val listMutableTipoEquipos = Gson().fromJson<List<SimpleCombo>>(tipoEquipos.toString(), object : TypeToken<List<SimpleCombo>>() {}.type).toMutableList()
                    val listMutableEquipos = Gson().fromJson<List<SimpleCombo>>(listEquipos.toString(), object : TypeToken<List<SimpleCombo>>() {}.type).toMutableList()
                    // An empty SimpleCombo at index 0 gives each combo a blank first choice ahead
                    // of the real entries.
                    listMutableTipoEquipos.add(0, SimpleCombo("", "", ""))
                    listMutableEquipos.add(0, SimpleCombo("", "", ""))
                    _lisTipoEquipos.postValue(listMutableTipoEquipos)
                    _lisEquipos.postValue(listMutableEquipos)
                }catch (ex: Exception){ ex.printStackTrace() }
                dialog.dimmis()
            }
        )
    }

    fun wsGetDocumentosAdjuntosEquiposPoder(ctx: Context){
        // The old documents are cleared before the request, so equipment from a new search is not
        // paired with an earlier search's documents. If the reply fails to parse, the list stays
        // empty.
        _listDocumentos.postValue(emptyList())
        VolleyGeneric(ctx).volleyEndpoint(
            _parametrosBusqueda.value,
            Conexion.ENDPOINT_GET_DOCUMENTOS_ADJUNTOS_EQUIPOS_PODER,
            { s, dialog ->
                try {
                    val jsonResponse = JSONObject(s)
                    val listDocumentos = jsonResponse.getJSONArray("datos")
                    val lista: List<DocumentosFlota> = Gson().fromJson(listDocumentos.toString(), object : TypeToken<List<DocumentosFlota>>() {}.type)
                    _listDocumentos.postValue(lista)
                }catch (ex: Exception){ ex.printStackTrace() }
                dialog.dimmis()
            }
        )
    }
}
