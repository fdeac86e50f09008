package com.garrevan.genoxx.Fragments.AutorizacionTrabajos

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.Event
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.models.AutorizacionTrabajos
import com.garrevan.genoxx.models.Proyectos
import com.garrevan.genoxx.models.SimpleCombo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Network results are published with postValue. Methods that assign .value directly must run on
 * the main thread.
 */
class AutorizacionTrabajosViewModel : ViewModel() {

    // Parámetros de búsqueda
    private val _parametrosBusqueda = MutableLiveData<HashMap<String, String>>()
    // Variable d'una lista que esta en un Modelo AutorizacionTrabajos
    private val _listAutorizacionTrabajos = MutableLiveData<List<AutorizacionTrabajos>>()
    // Variable d'una lista generica pero con variables tipo String
    private val _supervisor = MutableLiveData<HashMap<String, String>>()
    // Variable d'una lista que esta en un Modelo SimpleCombo
    private val _listParametrosAutorizacion = MutableLiveData<List<SimpleCombo>>()
    /** Este es el que manda al fragment que vamos a tener notificacion - Un numero */
    private val _cantidadPendientes = MutableLiveData<Int?>()
    /** Aqui es cuando el LiveData se usa correctamente para que nuestro fragmento lo pueda "observar" */
    val cantidadPendientes: LiveData<Int?> = _cantidadPendientes
    /**
     * Indica que la lista debe refrescarse
     */
    val refrescarLista = MutableLiveData<Boolean>()
    private val _perfilUsuario = MutableLiveData<String?>()
    val perfilUsuario: LiveData<String?> get() = _perfilUsuario

    private val _proyectoUsuario = MutableLiveData<String?>()
    val proyectoUsuario: LiveData<String?> get() = _proyectoUsuario

    val listParametrosAutorizacion: LiveData<List<SimpleCombo>> get() = _listParametrosAutorizacion

    /**
     * Variable que actualiza el adapter
     */
    val listAutorizacionTrabajos: LiveData<List<AutorizacionTrabajos>> get() = _listAutorizacionTrabajos

    val supervisor: LiveData<HashMap<String, String>> get() = _supervisor

    /**
     * Una vez mostrado el aviso, pone _cantidadPendientes en nulo
     */
    fun onAvisoMostrado() {
        // Null means no pending notice. A zero count from actualizarEstadoLocalOptimista is also
        // posted as null.
        _cantidadPendientes.value = null
    }

    /**
     * Solicita refrescar la lista.
     */
    fun onRefrescarListaRequerido() {
        refrescarLista.value = true
    }

    /**
     * Para volver a poner en false el observador
     */
    fun onRefrescarListaCompletado() {
        // LiveData redelivers its latest value to a new observer, so resetting to false keeps a
        // reattached observer from refreshing again.
        refrescarLista.value = false
    }

    /**
     * Mensaje de ubicación que se entrega como evento al observador
     */
    private val _mensajeUbicacion = MutableLiveData<Event<String?>>()
    val mensajeUbicacion: LiveData<Event<String?>> = _mensajeUbicacion

    /**
     * Actualiza la lista local (MutableLiveData) de forma inmediata y optimista (sin esperar al servidor).
     * Mapea el nuevo estado y las nuevas rutas de las fotos subidas al objeto correspondiente.
     *
     * @param regiCodigo El código del registro que se acaba de editar.
     * @param nuevoEstado El nuevo estado asignado (ej: "3" para Observado, "1" para Aprobado).
     * @param fotosObservadas Map con el índice de la foto (0 a 5) como 'key' y su nueva ruta como 'value'.
     */
    fun actualizarEstadoLocalOptimista(
        regiCodigo: String,
        nuevoEstado: String,
        fotosObservadas: Map<Int, String>
    ) {
        // With no list loaded yet, nothing is updated and no count is posted.
        val listaActual = _listAutorizacionTrabajos.value ?: return
        var nuevaCantidadPendientes = 0

        // map builds a new list, so observers receive a new reference. Every item whose
        // regi_codigo matches is copied, and all others are kept unchanged.
        val listaActualizada = listaActual.map { item ->
            if (item.regi_codigo == regiCodigo) {

                // Keys 0 to 5 map in order to foto1, foto1_2, foto2A, foto2B, foto3, foto3_2, and
                // a missing key keeps the current path. For example, {1: "a", 4: "b"} replaces
                // only foto1_2 and foto3.
                val foto1 = fotosObservadas[0] ?: item.ruta_archivo_foto1
                val foto1_2 = fotosObservadas[1] ?: item.ruta_archivo_foto1_2
                val foto2A = fotosObservadas[2] ?: item.ruta_archivo_foto2A
                val foto2B = fotosObservadas[3] ?: item.ruta_archivo_foto2B
                val foto3 = fotosObservadas[4] ?: item.ruta_archivo_foto3
                val foto3_2 = fotosObservadas[5] ?: item.ruta_archivo_foto3_2

                item.copy(
                    estado = nuevoEstado,
                    ruta_archivo_foto1 = foto1,
                    ruta_archivo_foto1_2 = foto1_2,
                    ruta_archivo_foto2A = foto2A,
                    ruta_archivo_foto2B = foto2B,
                    ruta_archivo_foto3 = foto3,
                    ruta_archivo_foto3_2 = foto3_2
                )
            } else {
                item
            }
        }

        // Calculamos cuántos observados quedan
        nuevaCantidadPendientes = listaActualizada.count { it.estado == "3" }

        // Assigned directly so a following call reads this list at once. This method must run on
        // the main thread.
        _listAutorizacionTrabajos.value = listaActualizada
        // Zero is posted as null here, while wsGetAutorizacionTrabajos posts 0, so observers must
        // treat both as "no pending".
        _cantidadPendientes.postValue(if (nuevaCantidadPendientes > 0) nuevaCantidadPendientes else null)
    }

    /**
     * Publica el mensaje de ubicación como evento
     */
    fun onMensajeUbicacionRecibido(mensaje: String?) {
        _mensajeUbicacion.value = Event(mensaje)
    }

    /**
     * Consulta el perfil del usuario a partir de su código de trabajador.
     */
    fun wsGetPerfilUsuario(codTrabajador: String, ctx: Context) {
        val request = VolleyGeneric(ctx)
        val params = hashMapOf("cod_trabajador" to codTrabajador)

        Log.d("ESTA ES ", "Intentando llamar a wsGetPerfilUsuario: ${Conexion.ENDPOINT_GET_PERFIL_USUARIO}")

        request.volleyEndpoint(params, Conexion.ENDPOINT_GET_PERFIL_USUARIO) { response, dialog ->
            try {
                val json = JSONObject(response)
                // With a null fallback, a missing "perfil" key posts null, the same as a parse
                // failure.
                val perfil = json.optString("perfil", null)
                _perfilUsuario.postValue(perfil)
            } catch (e: Exception) {
                e.printStackTrace()
                _perfilUsuario.postValue(null)
            }
            // Runs after the try/catch, so the dialog closes whether parsing succeeded or failed.
            dialog.dimmis()
        }
    }

    fun wsGetProyectoUsuario(params: HashMap<String, String>, ctx: Context) {
        val request = VolleyGeneric(ctx)
        Log.d("ESTA ES ", "Intentando llamar a endpoint: ${Conexion.ENDPOINT_GET_PROYECTO_USUARIO}")

        request.volleyEndpoint(params, Conexion.ENDPOINT_GET_PROYECTO_USUARIO) { response, dialog ->
            try {
                val json = JSONObject(response)
                val datos = json.optJSONArray("datos")

                // Only the first element's proy_nombre is used. A missing or empty "datos" posts
                // null.
                if (datos != null && datos.length() > 0) {
                    val proyNombre = datos.getJSONObject(0).optString("proy_nombre", null)
                    _proyectoUsuario.postValue(proyNombre)
                } else {
                    _proyectoUsuario.postValue(null)
                }
            } catch (e: Exception) {
                Log.e("Entró aqui", "Ups")
                e.printStackTrace()
                _proyectoUsuario.postValue(null)
            }
            Log.e("El proyecto es", proyectoUsuario.toString())
            dialog.dimmis()
        }
    }

    /**
     * Guarda los parámetros de búsqueda
     */
    fun setParametrosBusqueda(params: HashMap<String, String>) {
        _parametrosBusqueda.value = params
    }

    /**
     * Obtiene los proyectos y los parámetros de autorización para armar los combos
     */
    fun wsGetListarParametrosAutorizacion(params: HashMap<String, String>, ctx: Context) {
        val request = VolleyGeneric(ctx)
        Log.d("ESTA ES ", "Intentando llamar a wsGetListarParametrosAutorizacion: ${Conexion.ENDPOINT_GET_PROYECTOS_AUTORIZACION}")

        request.volleyEndpoint(params, Conexion.ENDPOINT_GET_PROYECTOS_AUTORIZACION) { response, dialog ->
            try {
                val json = JSONObject(response)

                // Obtener arrays del JSON
                val proyectos = json.optJSONArray("proyectos") ?: JSONArray()

                val parametrosAutorizacion = json.optJSONArray("parametros_autorizacion") ?: JSONArray()

                // Construir lista combinada
                val comboList = mutableListOf<SimpleCombo>()

                // Agregar opción "TODOS"
                comboList.add(SimpleCombo("", "(TODOS)", ""))

                // Agregar proyectos
                val gsonProyectos = Gson()
                val proyectosList = gsonProyectos.fromJson<List<Proyectos>>(
                    proyectos.toString(),
                    object : TypeToken<List<Proyectos>>() {}.type
                )

                proyectosList.forEach { proyecto ->
                    val codigo = proyecto.proy_codigo.orEmpty()
                    val nombre = proyecto.proy_alias.orEmpty()

                    if (codigo.isNotBlank() && nombre.isNotBlank()) {
                        comboList.add(SimpleCombo(codigo, nombre, "PROYECTOS"))
                    }
                }

                // Agregar estados
                val gsonAutorizacion = Gson()
                val parametrosList = gsonAutorizacion.fromJson<List<SimpleCombo>>(
                    parametrosAutorizacion.toString(),
                    object : TypeToken<List<SimpleCombo>>() {}.type
                )

                // Parameters keep their own cod_grupo, so entries in the single list are told
                // apart by group. Entries with a blank code or name are skipped.
                parametrosList.forEach { param ->
                    val codigo = param.cod_para.orEmpty()
                    val nombre = param.nom_para.orEmpty()
                    val corto = param.nom_recortado.orEmpty()
                    val grupo = param.cod_grupo.orEmpty()
                    val cargo = param.nom_cargo.orEmpty()

                    if (codigo.isNotBlank() && nombre.isNotBlank()) {
                        comboList.add(SimpleCombo(codigo, nombre, grupo, corto, cargo))
                    }
                }

                // Pasar al observer
                _listParametrosAutorizacion.postValue(comboList)

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // finally closes the dialog even when parsing throws. In that case no list is
                // posted and observers keep the previous one.
                dialog.dimmis()
            }
        }
    }

    /**
     * Consulta las órdenes de trabajo con los parámetros de búsqueda guardados
     */
    fun wsGetAutorizacionTrabajos(ctx: Context) {
        val request = VolleyGeneric(ctx)
        Log.d("ESTA ES ", "Intentando llamar a wsGetListarParametrosAutorizacion: ${Conexion.ENDPOINT_GET_AUTORIZACION_TRABAJOS}")

        // Sends the parameters saved by setParametrosBusqueda. If they were never set, the value
        // passed is null.
        request.volleyEndpoint(_parametrosBusqueda.value ,Conexion.ENDPOINT_GET_AUTORIZACION_TRABAJOS) { response, dialog ->
            try {
                val json = JSONObject(response)
                // getJSONArray throws when "datos" is missing, so neither the count nor the list
                // is posted.
                val items = json.getJSONArray("datos")

                // Extraemos la cantidad desde el primer objeto del array
                val cantidad = if (items.length() > 0) {
                    val primerObjeto = items.getJSONObject(0)
                    // The count is read from the first row only.
                    primerObjeto.optInt("cantidad_observados", 0) // <-- Importante: pasamos 0 por defecto
                } else {
                    0
                }
                // An empty array posts 0 here, not null.
                _cantidadPendientes.postValue(cantidad)

                // Asignamos el array completo al adaptador
                _listAutorizacionTrabajos.postValue(
                    Gson().fromJson<List<AutorizacionTrabajos>>(
                        items.toString(),
                        object : TypeToken<List<AutorizacionTrabajos>>() {}.type
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.dimmis()
        }
    }

    fun wsGetSupervisorUsuario(params: HashMap<String, String>, ctx: Context){
        val request = VolleyGeneric(ctx)
        request.volleyEndpoint(params, Conexion.ENDPOINT_OBTENER_NOMBRE_SUPERVISOR) { response, dialog ->
            try {
                val json = JSONObject(response)
                // "datos" must be an object. Otherwise the call throws and nothing is posted.
                // Missing keys become empty strings.
                val datosObj = json.getJSONObject("datos")
                val resultado = HashMap<String, String>().apply {
                    this["super_codigo"] = datosObj.optString("super_codigo", "")
                    this["nom_supervisor"] = datosObj.optString("nom_supervisor", "")
                }

                // Pasar al observer
                _supervisor.postValue(resultado)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.dimmis()
        }
    }

}
