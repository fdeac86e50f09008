/*
 * Loads, deletes and uploads the photos of a trabajo comercial, and reports each result through
 * LiveData that the UI observes. Callers must call the matching setter before each operation,
 * because the requests read the stored params instead of taking arguments: get and delete go
 * through Volley, and the upload runs as a SaveFotos AsyncTask. A failed upload is not lost; its
 * JSON body is split into chunks and stored as BackupRequest rows. Outcomes are published as
 * string codes in estadoSave and estadoDelete and as a parsed list in fotosGlideList.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.toolbox.StringRequest
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.GenericUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.models.FotosGlide

import java.util.Date

import kotlin.math.min

import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.StringEntity
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.apache.http.params.HttpParams
import org.apache.http.util.EntityUtils
import org.json.JSONObject

class DatosEjecucionFotosViewModel : ViewModel() {
    private val _paramsGetFotosTrabajosComerciales = MutableLiveData<MutableMap<String, String>>()
    private val _paramsDatosFotosTrabajosComerciales = MutableLiveData<JSONObject?>()
    /**
     * Public and mutable, unlike the other params; getParams of the delete request reads whatever
     * it holds when Volley builds the request body.
     */
    val _paramsDeleteFotosTrabajosComerciales: MutableLiveData<MutableMap<String, String>> = MutableLiveData<MutableMap<String, String>>()

    private val _fotosGlideList = MutableLiveData<MutableList<FotosGlide>>()
    val fotosGlideList: LiveData<MutableList<FotosGlide>> get() = _fotosGlideList

    private val _estadoSave = MutableLiveData<String>()
    val estadoSave: LiveData<String> get() = _estadoSave

    private val _estadoDelete = MutableLiveData<String>()
    val estadoDelete: LiveData<String> get() = _estadoDelete


    fun setParamsGetFotosTrabajosComerciales(params: MutableMap<String, String>) {
        _paramsGetFotosTrabajosComerciales.value = params
    }

    fun setParamsDatosFotosTrabajosComerciales(params: JSONObject){
        _paramsDatosFotosTrabajosComerciales.value = params
    }

    fun setParamsDeleteFotosTrabajosComerciales(params: MutableMap<String, String>) {
        _paramsDeleteFotosTrabajosComerciales.value = params
    }


    /**
     * Sends the params stored by setParamsGetFotosTrabajosComerciales, reads the "datos" array
     * from the JSON reply, maps it with Gson into FotosGlide objects and posts them to
     * fotosGlideList before closing the dialog that VolleyGeneric provides.
     */
    fun getFotosTrabajosComerciales(ctx: Context) {
        VolleyGeneric(ctx).volleyEndpoint(
            _paramsGetFotosTrabajosComerciales.value,
            Conexion.ENDPOINT_GET_FOTO_TRABAJOS_COMERCIALES
        ) { resp, dialog ->
            var jsonDato = JSONObject(resp)
            var fotosArray = jsonDato.getJSONArray("datos")
            _fotosGlideList.postValue(Gson().fromJson(fotosArray.toString(), object : TypeToken<List<FotosGlide>>() {}.type))
            dialog.dimmis()
        }
    }

    /**
     * Reports on estadoDelete: "1" when the reply's estado is "1", "2" for any other estado or an
     * unparseable reply, "3" for ServerError and "4" for NoConnectionError; any other Volley error
     * only closes the dialog and posts nothing.
     */
    fun EliminarImagen(ctx: Context) {
        var dialog = DialogLoading(ctx)
        dialog.loading()


        // The base URL comes from the OptionHost record with id 1, and the delete endpoint is
        // appended to it.
        var url = OptionHost.findById(OptionHost::class.java, 1L).host + Conexion.ENDPOINT_DELETE_FOTO_TRABAJOS_COMERCIALES;

        val requestEliminar: StringRequest = object : StringRequest(Method.POST, url, Response.Listener<String?> { response ->
            try {
                Log.e("aa", response!!)
                val jsonObject = JSONObject(response)

                if (jsonObject.getString("estado") == "1") {
                    _estadoDelete.postValue("1")
                } else {
                    _estadoDelete.postValue("2")
                }
                dialog.dimmis()
            } catch (e: Exception) {
                e.printStackTrace()
                _estadoDelete.postValue("2")
                dialog.dimmis()
            }
        }, Response.ErrorListener { error ->
            if (error is ServerError) {
                Log.e("error", error.toString())
                _estadoDelete.postValue("3")
            }
            if (error is NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET")
                _estadoDelete.postValue("4")
            }
            error.printStackTrace()
            dialog.dimmis()
        }){
            // Volley calls this while building the POST body, so
            // setParamsDeleteFotosTrabajosComerciales must have run before the request is
            // dispatched.
            override fun getParams(): MutableMap<String, String>? {
                val params = _paramsDeleteFotosTrabajosComerciales.value
                Log.e("LOGPARAMATE", params.toString())
                return params
            }
        }

        val ConexionQueue = GenericUtil.colaSolicitudes(ctx)
        ConexionQueue.add(requestEliminar)
    }

    // Splits the text into consecutive chunks of at most tamaño characters
    fun separarporTamaño(JsonCadena: String, tamaño: Int): List<String> {
        // Preallocates the exact number of chunks by ceiling division: a length of 10 with tamaño
        // 4 gives (10+3)/4 = 3 chunks, [0,4), [4,8) and [8,10). An empty string yields an empty
        // list, and a tamaño of 0 throws ArithmeticException here.
        val resultado: MutableList<String> =
            ArrayList<String>((JsonCadena.length + tamaño - 1) / tamaño)

        var start = 0
        while (start < JsonCadena.length) {
            resultado.add(
                JsonCadena.substring(
                    start,
                    min(JsonCadena.length.toDouble(), (start + tamaño).toDouble()).toInt()
                )
            )
            start += tamaño
        }
        return resultado
    }

    /**
     * An inner class, so it can read the ViewModel's upload params and call separarporTamaño. Its
     * fields are set up when the task is constructed, so dato captures the JSON stored at that
     * moment, and setParamsDatosFotosTrabajosComerciales must come first.
     */
    inner class SaveFotos(private val view: View, private val ctx: Context) :
        AsyncTask<String?, Void?, Int>() {
        var host = OptionHost.findById(
            OptionHost::class.java, 1L
        )
        var usuario = Usuario.findById(Usuario::class.java, 1L)
        var dialog = DialogLoading(ctx)
        var backupRequests = ArrayList<BackupRequest>()
        val dato = _paramsDatosFotosTrabajosComerciales.value


        override fun onPreExecute() {
            super.onPreExecute()
            dialog.loading()
        }

        /**
         * POSTs dato as a UTF-8 JSON body, with connection and socket timeouts both set to
         * Constantes.WS_TIMEOUT_VAL, and treats the reply body as an integer status. An empty body
         * gives 0. A non-numeric body throws inside the try and ends up as 3, like a network
         * failure.
         */
        override fun doInBackground(vararg params: String?): Int {
            var estado = 0
            var respuesta = ""
            var httpParams: HttpParams = BasicHttpParams()
            val timeOutConnection = Constantes.WS_TIMEOUT_VAL
            HttpConnectionParams.setConnectionTimeout(httpParams, timeOutConnection)
            val timeOutSocket = Constantes.WS_TIMEOUT_VAL
            HttpConnectionParams.setSoTimeout(httpParams, timeOutSocket)
            val link = Conexion.ENDPOINT_SAVE_FOTO_TRABAJOS_COMERCIALES
            val httpClient: HttpClient = DefaultHttpClient(httpParams)
            val httpPost = HttpPost(host.host + link)
            httpPost.setHeader("content-type", "application/json; charset=utf-8")
            try {
                httpPost.entity = StringEntity(dato.toString(), "UTF-8")
                val response = httpClient.execute(httpPost)
                respuesta = EntityUtils.toString(response.entity)
                Log.e("fotos", respuesta)
                estado = if (respuesta.isEmpty()) 0 else respuesta.toInt()
            } catch (err: Exception) {
                err.printStackTrace()
                Log.e("fotos", err.toString())
                // Any exception becomes status 3 and queues the payload as backup rows. All chunks
                // of one failed upload share the same millisecond timestamp key, and each chunk
                // holds at most PrincipalActivity.MAX_LENGHT characters.
                estado = 3 //saltó el error controlado.

                val key = Date().time.toString();
                val separados = separarporTamaño(dato.toString(), PrincipalActivity.MAX_LENGHT)
                for (recortado in separados) {
                    backupRequests.add(
                        BackupRequest(
                            Conexion.ENDPOINT_SAVE_FOTO_TRABAJOS_COMERCIALES,
                            recortado,
                            key
                        )
                    )
                }
            } finally {
                // Runs on both the success and failure paths and releases the client's connections
                // after this single request.
                httpClient.connectionManager.shutdown()
            }
            return estado
        }

        /**
         * Runs on the main thread. Status 1 is posted as "1". Status 3 first persists every queued
         * BackupRequest and then posts "3". Any other value, including 0 from an empty reply or
         * any other number the server returns, is posted as "2".
         */
        override fun onPostExecute(estado: Int) {
            dialog.dimmis()
            when (estado) {
                1 -> {
                    _estadoSave.postValue(estado.toString())
                }
                3 -> {
                    for (b in backupRequests) {
                        b.save()
                    }
                    _estadoSave.postValue(estado.toString())
                }
                else -> {
                    _estadoSave.postValue("2")
                }
            }
        }
    }

}
