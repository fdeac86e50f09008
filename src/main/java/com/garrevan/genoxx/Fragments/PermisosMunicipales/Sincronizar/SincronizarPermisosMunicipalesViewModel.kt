/*
 * Fetches municipal permit records and a list of state options from a remote endpoint, and exposes
 * them with a connectivity flag as read-only LiveData. A caller invokes
 * wsGetListaPermisosMunicipales, which checks connectivity first and stops after posting false
 * when offline. Otherwise it sends the parameters through VolleyGeneric, and its callback parses
 * the response into both lists.
 */
package com.garrevan.genoxx.Fragments.PermisosMunicipales.Sincronizar

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Sugars.PermisosMunicipales
import com.garrevan.genoxx.models.SimpleCombo

import org.json.JSONObject

class SincronizarPermisosMunicipalesViewModel : ViewModel() {
    private val _listaPermisosMunicipales = MutableLiveData<List<PermisosMunicipales>>()
    private val _estadoInternet = MutableLiveData<Boolean>()
    private val _listaEstados=  MutableLiveData<List<SimpleCombo>>()

    val listaPermisosMunicipales : LiveData<List<PermisosMunicipales>> get() = _listaPermisosMunicipales
    val estadoInternet : LiveData<Boolean> get() = _estadoInternet
    val listaEstados: LiveData<List<SimpleCombo>> get() = _listaEstados


    fun wsGetListaPermisosMunicipales(ctx:Context, parameters:HashMap<String,String>){

        // Without a connection, neither list is posted, so observers only see the false flag.
        if(!isInternetAvailable(ctx)){
            _estadoInternet.postValue(false)
            return
        }else{
            _estadoInternet.postValue(true)
        }

        VolleyGeneric(ctx).volleyEndpoint(parameters,Conexion.ENDPOINT_LISTAR_PERMISOS_MUNICIPALES){resp, alertDialog ->
            try {
                val jsonObject = JSONObject(resp)
                val arrayPermisosMunicipales = jsonObject.getJSONArray("datos")
                val arrayEstados = jsonObject.getJSONArray("estados")

                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // PermisosMunicipales objects rather than untyped maps.
                _listaPermisosMunicipales.postValue(Gson().fromJson(arrayPermisosMunicipales.toString(), object : TypeToken<List<PermisosMunicipales>>() {}.type))
                _listaEstados.postValue(Gson().fromJson(arrayEstados.toString(), object : TypeToken<List<SimpleCombo>>() {}.type))

            }catch  (e: Exception){
                e.printStackTrace()
                _listaPermisosMunicipales.postValue(emptyList())
                _listaEstados.postValue(emptyList())
            }
            // Runs after both the success and the failure path.
            alertDialog.dimmis()
        }
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =  context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, so this returns true only for an
        // active, connected network.
        return networkInfo != null && networkInfo.isConnected
    }
}
