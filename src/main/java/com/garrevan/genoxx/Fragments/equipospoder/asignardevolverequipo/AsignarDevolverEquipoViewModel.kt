/*
 * A ViewModel for assigning or returning equipment. One request loads both the activity combo and
 * the `EquiposPoder` record. The ViewModel keeps the chosen activity and the caller's param maps,
 * and on save it fills the save map from the chosen activity and the loaded record. It also opens
 * the search fragments and, as their `OnSelectItem` listener, turns a selection into a map exposed
 * through `dataTipoPerfil`. Call `setParamsComboActividades` before `wsGetComboActividades`, and
 * call `setParamsSave`, `setActividadElegida` and a successful load before saving.
 */
package com.garrevan.genoxx.Fragments.equipospoder.asignardevolverequipo

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.ActividadVehiculo
import com.garrevan.genoxx.models.EquiposPoder
import org.json.JSONObject

/**
 * Implementing both listener interfaces lets the search fragments created in `showFragment` report
 * their selections straight back into this ViewModel.
 */
class AsignarDevolverEquipoViewModel: ViewModel(), BuscarPersonalFragment.OnSelectItem,
    BuscarProveedorFragment.OnSelectItem{

    private val _comboActividades           = MutableLiveData<List<ActividadVehiculo>>()
    private val _equiposPoder               = MutableLiveData<EquiposPoder?>()
    private val _paramsComboActividades     = MutableLiveData<HashMap<String, String>>()
    /**
     * The caller's map is mutated in place by `wsSaveAsignacionDevolucionEquiposPoder`, so the
     * keys added there also appear in the map the caller passed.
     */
    private val _paramsSave                 = MutableLiveData<HashMap<String, String>>()
    private val _actividadElegida           = MutableLiveData<ActividadVehiculo>()
    private val _estadoSave                 = MutableLiveData<String>()
    private val _tipoPerfil                 = MutableLiveData<String>()
    private val _dataTipoPerfil             = MutableLiveData<HashMap<String, String>>()

    val comboActividades    : LiveData<List<ActividadVehiculo>>     = _comboActividades
    val equiposPoder        : LiveData<EquiposPoder?>               = _equiposPoder
    val estadoSave          : LiveData<String>                      = _estadoSave
    val actividadElegida    : LiveData<ActividadVehiculo>           = _actividadElegida
    val tipoPerfil          : LiveData<String>                      = _tipoPerfil
    val dataTipoPerfil      : LiveData<HashMap<String, String>>     = _dataTipoPerfil

    fun setParamsComboActividades(params: HashMap<String, String>)  { _paramsComboActividades.value = params }
    fun setParamsSave(params: HashMap<String, String>)              { _paramsSave.value = params }
    fun setActividadElegida(actividad: ActividadVehiculo)           { _actividadElegida.value = actividad }
    fun setTipoPerfil(tipo: String)                                 { _tipoPerfil.value = tipo }
    fun setDataTipoPerfil(dataTipo: HashMap<String, String>)        { _dataTipoPerfil.value = dataTipo }

    fun wsGetComboActividades(ctx: Context) {
        // One response carries both the "combo" array and the "datos" object, and they are posted
        // to separate LiveData.
        VolleyGeneric(ctx).volleyEndpoint(_paramsComboActividades.value, Conexion.ENDPOINT_GET_SITUACION_EQUIPOS_PODER)
        { message, dialog ->
            try {
                val jsonData            = JSONObject(message)
                val dataCombo           = jsonData.getJSONArray("combo")
                val dataEquipos         = jsonData.getJSONObject("datos")
                val tipoTokenCombo      = object : TypeToken<List<ActividadVehiculo>>(){}.type
                _comboActividades.postValue(Gson().fromJson(dataCombo.toString(), tipoTokenCombo))
                val tipoTokenEquipos    = object : TypeToken<EquiposPoder>(){}.type
                _equiposPoder.postValue(Gson().fromJson(dataEquipos.toString(),tipoTokenEquipos))
            } catch (e: Exception) { e.printStackTrace(); _equiposPoder.postValue(null) }
            // Closes the dialog even when parsing fails. If "combo" parses but "datos" does not,
            // the combo is posted and the equipment is cleared.
            dialog.dimmis()
        }
    }

    fun wsSaveAsignacionDevolucionEquiposPoder(ctx: Context) {
        // This block only runs when `setParamsSave` has been called, and each missing source value
        // becomes an empty string.
        _paramsSave.value?.let { params ->
            params["actividad"]         = _actividadElegida.value?.cod_para ?: ""
            params["serie"]             = _equiposPoder.value?.serie        ?: ""
            // The "tipoPerfil" value comes from the chosen activity's `perfil`, not from the
            // `_tipoPerfil` LiveData.
            params["tipoPerfil"]        = _actividadElegida.value?.perfil  ?: ""
            params["horasUso"]          = _equiposPoder.value?.hora_uso     ?:  ""
        }
        VolleyGeneric(ctx).volleyEndpoint(_paramsSave.value, Conexion.ENDPOINT_SAVE_ASIGNACION_DEVOLUCION_EQUIPOS_PODER)
        { message, dialog ->
            Log.e("sss", message)
            // The reply is posted unparsed, so observers of `estadoSave` must read the server's
            // format themselves.
            _estadoSave.postValue(message)
            dialog.dimmis()
        }
    }

    fun showFragment(fr: Fragment, fa: FragmentActivity, fragmentType: String) {
        val fManage = fa.supportFragmentManager
        // "PERS" opens the personnel search, while "PROV" and "SCON" both open the provider
        // search, which receives the type code; any other value gives null and nothing is shown.
        val fragment: BaseGeneric? = when (fragmentType) {
            "PERS" -> { BuscarPersonalFragment.newInstance(this) }
            "PROV", "SCON" -> { BuscarProveedorFragment.newInstance(this, fragmentType) }
            else -> { null }
        }
        // The search fragment is added over `R.id.content` and the current fragment is hidden
        // rather than replaced. The back-stack entry lets Back remove the search and show the
        // hidden fragment again.
        fragment?.let { fragmentItem ->
            fManage.beginTransaction()
                .add(R.id.content, fragmentItem)
                .hide(fr)
                .addToBackStack(null)
                .commit()
        }
    }

    //Interfaces de código personalizadas
    override fun onSelectItem(cod_para: String?, nom_para: String?, contratista: String?) {
        // A fresh map is built on each selection, so it replaces any earlier `dataTipoPerfil`
        // value, and null arguments become empty strings.
        val tipoPerfil: HashMap<String, String> = hashMapOf()
        tipoPerfil["COD_PARA"]      = cod_para   ?: ""
        tipoPerfil["NOM_PARA"]      = nom_para   ?: ""
        tipoPerfil["CONTRATISTA"]   = contratista?: ""
        setDataTipoPerfil(tipoPerfil)
    }

    override fun onSelectItem(cod_para: String?, nom_para: String?) {
        // This two-argument version leaves out the CONTRATISTA key entirely, so observers must
        // treat that key as optional.
        val tipoPerfil: HashMap<String, String> = hashMapOf()
        tipoPerfil["COD_PARA"]      = cod_para   ?: ""
        tipoPerfil["NOM_PARA"]      = nom_para   ?: ""
        setDataTipoPerfil(tipoPerfil)
    }

}
