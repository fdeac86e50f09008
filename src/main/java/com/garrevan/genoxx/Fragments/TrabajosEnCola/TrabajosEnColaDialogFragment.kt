/*
 * Shows the locally stored backup requests for one endpoint, grouped by key, and lets the user
 * retry, cancel, delete, resend or report each group. onViewCreated calls setupInit, which
 * attaches the adapter and calls obtenerBackup to load and group the rows. The adapter's callbacks
 * change or delete the rows of one group and then call obtenerBackup again, so the list always
 * reflects the database. The two sending actions build a request on an IO coroutine and report the
 * result on the main thread. The shared isSending flag keeps a second send from starting while one
 * is running.
 */
package com.garrevan.genoxx.Fragments.TrabajosEnCola

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.orm.query.Select
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.databinding.FragmentTrabajosEnColaBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.StringEntity
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.apache.http.params.HttpParams
import org.apache.http.util.EntityUtils
import org.json.JSONObject

class TrabajosEnColaDialogFragment() : DialogFragment(),
    TrabajosEnColaAdapter.OnItemClickListener{

    // Both values live in the arguments, so the system can recreate the dialog through the
    // constructor without arguments.
    constructor(endPointFiltro: String, nameFiltro: String) : this() {
        arguments = Bundle().apply {
            putString("ARG_ENDPOINT_FILTRO", endPointFiltro)
            putString("ARG_NAME_FILTRO", nameFiltro)
        }
    }
    /**
     * Both getters read the arguments on every access. They throw if the dialog has no arguments
     * or lacks the key, so instances must be built through the two-argument constructor.
     */
    private val endPointFiltro: String get() = requireArguments().getString("ARG_ENDPOINT_FILTRO")!!
    private val nameFiltro: String get() = requireArguments().getString("ARG_NAME_FILTRO")!!

    private lateinit var binding: FragmentTrabajosEnColaBinding
    /**
     * Set on the main thread before a send is launched and cleared on the main thread once the
     * result arrives. onEnviar and onEnviarSoporte both check it, so at most one send of either
     * kind runs at a time from this dialog.
     */
    var isSending = false
    /**
     * Read once, when the fragment instance is created. Its host string is the prefix for both
     * POST URLs.
     */
    var host: OptionHost = OptionHost.findById(OptionHost::class.java, 1L)




    /**
     * Created on first use in setupInit with an empty list, so nameFiltro is read at that point
     * and the arguments must already be set.
     */
    private val trabajosEnColaAdapter: TrabajosEnColaAdapter by lazy { TrabajosEnColaAdapter(nameFiltro, emptyList(), this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrabajosEnColaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInit()
        setupActions()
    }

    /**
     * Runs on every start. The transparent background lets the layout draw its own frame. The
     * width is 90% of the screen, truncated, so a 1080 px wide screen gives 972 px. The height
     * fills the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setupInit() {
        // Pull-to-refresh is switched off, so the list reloads only through the obtenerBackup
        // calls made after each action.
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.isEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = trabajosEnColaAdapter
        obtenerBackup()
    }

    /**
     * Selects every BackupRequest whose ENDPOINT column equals the filter and groups the rows by
     * key. For example, rows with keys A, A and B become two entries: A with two rows and B with
     * one. A HashMap keeps no order, so the order of the groups is not fixed. With no rows, the
     * empty-state view is shown instead of the list.
     */
    fun obtenerBackup() {
        val objetos = Select.from(BackupRequest::class.java)
            .where("ENDPOINT = ?", arrayOf(endPointFiltro))
            .list()

        val agrupadoPorKey: HashMap<String, MutableList<BackupRequest>> =
            objetos.groupByTo(HashMap()) { it.key }

        if (agrupadoPorKey.isEmpty()) {
            binding.llNoHayResultados.show()
            binding.recyclerView.hide()
        } else {
            binding.llNoHayResultados.hide()
            binding.recyclerView.show()
            trabajosEnColaAdapter.updateList(agrupadoPorKey)
        }
    }



    private fun setupActions() {
        binding.btnCerrar.setOnClickListener { dismiss() }
    }

    /**
     * Sets intentospermitidos to 2 and state to 1 on every row of the group, saving each row
     * separately. onCancelar writes 0 and 0 instead, which are the same values grabarBackUp writes
     * after a result of 0.
     */
    override fun onContinuar(item: Map.Entry<String, List<BackupRequest>>) {
        for (item_backup in item.value){
            item_backup.intentospermitidos = 2
            item_backup.state = 1
            item_backup.save()
        }
        obtenerBackup()
    }

    /**
     * Deletes every row of the group at once, with no confirmation step here.
     */
    override fun onEliminar(item: Map.Entry<String, List<BackupRequest>>) {
        for (item_backup in item.value){
            item_backup.delete()
        }
        obtenerBackup()
    }

    override fun onCancelar(item: Map.Entry<String, List<BackupRequest>>) {
        for (item_backup in item.value){
            item_backup.intentospermitidos = 0
            item_backup.state = 0
            item_backup.save()
        }
        obtenerBackup()
    }

    /**
     * A call made while a send is running returns silently. The progress dialog cannot be
     * cancelled, so it stays until the coroutine dismisses it. After grabarBackUp returns, the
     * flag is cleared first. If the fragment is detached or its view is gone, the method stops
     * before showing alerts or calling obtenerBackup, which uses the binding. Result 0 shows a
     * warning, 1 a success, 2 a fatal error and any other value a notice.
     */
    override fun onEnviar(item: Map.Entry<String, List<BackupRequest>>) {
        if (isSending) {
            return // Ya hay un envío en curso
        }

        isSending = true

        val pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        pDialog.setTitleText("Grabando ...")
        pDialog.setCancelable(false)
        pDialog.show()

        CoroutineScope(Dispatchers.IO).launch {
            val resultado = grabarBackUp(item)

            withContext(Dispatchers.Main) {
                pDialog.dismiss()
                isSending = false
                if (!isAdded || view == null) return@withContext

                when (resultado) {
                    0 -> SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Error")
                        .setContentText("Error al grabar. Vuelva a intentar.")
                        .show()

                    1 -> SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Éxito")
                        .setContentText("Enviado correctamente.")
                        .show()

                    2 -> SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error Fatal")
                        .setContentText("Error fatal al enviar.")
                        .show()

                    else -> SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("Aviso")
                        .setContentText("Resultado desconocido.")
                        .show()
                }

                obtenerBackup() // Refresca la lista después de procesar
            }
        }
    }


    /**
     * Follows the same flow as onEnviar but calls enviarSoporte. The server reply does not change
     * the rows here, so the reload only reflects rows deleted after an out-of-memory failure.
     */
    override fun onEnviarSoporte(item: Map.Entry<String, List<BackupRequest>>){
        if (isSending) {
            return // Ya hay un envío en curso
        }

        isSending = true

        val pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        pDialog.setTitleText("Enviando a soporte ...")
        pDialog.setCancelable(false)
        pDialog.show()


        CoroutineScope(Dispatchers.IO).launch {
            val resultado = enviarSoporte(item)

            withContext(Dispatchers.Main) {
                pDialog.dismiss()
                isSending = false
                if (!isAdded || view == null) return@withContext

                when (resultado) {
                    0 -> SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Error")
                        .setContentText("Error al enviar. Vuelva a intentar.")
                        .show()

                    1 -> SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Éxito")
                        .setContentText("Enviado correctamente.")
                        .show()

                    2 -> SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error Fatal")
                        .setContentText("Error fatal al enviar.")
                        .show()

                    else -> SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("Aviso")
                        .setContentText("Resultado desconocido.")
                        .show()
                }

                obtenerBackup()
            }
        }

    }

    /**
     * Runs on the IO thread. Joins the body of each row, in list order and with no separator, into
     * one request body. Posts it to the host plus the first row's endpoint and returns the
     * server's code.
     */
    private fun grabarBackUp(item: Map.Entry<String, List<BackupRequest>>): Int {

        val backupRequests = item.value
        val colectado = StringBuilder()

        try {
            for (item_backup in backupRequests) {
                colectado.append(item_backup.body)
            }
        } catch (e: Throwable) {
            // When the joined body does not fit in memory, the whole group is deleted and 2 is
            // returned, so the group is dropped rather than left to fail again. Any other error
            // returns 0 and leaves the rows unchanged.
            if (e is OutOfMemoryError) {
                Log.e("TrabajosEnCola", "💥 Error de memoria al construir el body", e)

                for (item_backup in backupRequests) {
                    Log.e("TrabajosEnCola", "Eliminado ${item_backup.key}")
                    item_backup.delete()
                }
                return 2
            } else {
                Log.e("TrabajosEnCola", "❌ Otro tipo de error al construir el body", e)
            }
            return 0
        }
        val bodyBackup = colectado.toString()
        Log.e("bodyBackup", bodyBackup)

        try {
            val httpParameters: HttpParams = BasicHttpParams()
            val timeoutConnection = Constantes.WS_TIMEOUT_VAL
            val timeoutSocket = Constantes.WS_TIMEOUT_VAL

            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection)
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket)

            val httpClient: HttpClient = DefaultHttpClient(httpParameters)
            // An empty group has no first row, so it returns 0 before any request is sent.
            val endpoint = backupRequests.firstOrNull()?.endpoint ?: run {
                Log.e("TrabajosEnCola", "No hay endpoint para enviar")
                return 0
            }
            val url = host.host + endpoint

            val httppost = HttpPost(url)
            httppost.setHeader("content-type", "application/json; charset=utf-8")
            val se = StringEntity(bodyBackup, "UTF-8")
            httppost.entity = se

            val response = httpClient.execute(httppost)
            val respStrRespaldo = EntityUtils.toString(response.entity)
            httpClient.connectionManager.shutdown()

            Log.e("respStrRespaldo", respStrRespaldo)

            // A reply that GenericUtil.esNumerico rejects is passed to Helpers.sabeTuError and
            // treated as "0". The report is skipped when the endpoint is "app/save_error".
            val resultado = if (!GenericUtil.esNumerico(respStrRespaldo)) {
                GenericUtil.facilEncriptacion(respStrRespaldo)
                if (endpoint != "app/save_error") {
                    Helpers.sabeTuError(respStrRespaldo, endpoint, bodyBackup,"WS")
                }
                "0"
            } else {
                respStrRespaldo
            }

            // A numeric reply that is not an Int still becomes 0. For example, a reply of "1"
            // gives 1 and the rows are deleted. A reply of "3" gives 3: the rows are kept, a
            // warning is logged, and onEnviar shows its unknown-result notice.
            val resultInt = resultado.toIntOrNull() ?: 0

            // Result 0 sets every row to 0 and 0, the same values onCancelar writes. Results 1 and
            // 2 both delete the group. Any other value leaves the rows untouched.
            when (resultInt) {
                0 -> {
                    for (item_backup in item.value){
                        item_backup.intentospermitidos = 0
                        item_backup.state = 0
                        item_backup.save()
                    }
                }
                1 -> {
                    // éxito, eliminar
                    for (item_backup in item.value){
                        item_backup.delete()
                    }
                }
                2 -> {
                    // error tipo 2, eliminar también
                    for (item_backup in item.value){
                        item_backup.delete()
                    }
                }
                else -> {
                    Log.w("TrabajosEnCola", "Resultado desconocido: $resultInt")
                }
            }

            return resultInt

        } catch (e: Throwable) {
            Log.e("TrabajosEnCola", "Error durante la solicitud HTTP", e)
            return 0
        }
    }


    /**
     * Builds a JSON report from three parts: device details, the option name with the filter
     * endpoint and the first row's error, and the joined bodies under "data". It posts the report
     * to the support endpoint on the same host. The reply is parsed as an Int, and any non-integer
     * reply gives 0. Unlike grabarBackUp, the rows are left as they are after the reply.
     */
    private fun enviarSoporte(item: Map.Entry<String, List<BackupRequest>>): Int {
        val u = Usuario.findById(Usuario::class.java, 1L)
        // Reads the user row with id 1. If that row is missing, the user name is empty and the
        // company code is null. org.json's put removes a key given null, so the company key is
        // then left out of the report.
        val usuario = u?.usuario ?: ""
        val backupRequests = item.value
        val colectado = StringBuilder()


        try {
            for (item_backup in backupRequests) {
                colectado.append(item_backup.body)
            }
        } catch (e: Throwable) {
            if (e is OutOfMemoryError) {
                Log.e("TrabajosEnCola", "💥 Error de memoria al construir el body", e)

                for (item_backup in backupRequests) {
                    Log.e("TrabajosEnCola", "Eliminado ${item_backup.key}")
                    item_backup.delete()
                }
                return 2
            } else {
                Log.e("TrabajosEnCola", "❌ Otro tipo de error al construir el body", e)
            }
            return 0
        }

        // Returns 0 with no request sent when the group is empty or its first row's error is null.
        val error = backupRequests.firstOrNull()?.error ?: run {
            Log.e("TrabajosEnCola", "No hay endpoint para enviar")
            return 0
        }

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The Android SDK level is sent as an integer under txtVersion. The app version is the
        // fixed string below.
        val version = Build.VERSION.SDK_INT
        val txtEquipo = "$manufacturer $model"

        val versionNueva = "4.0.14"

        val jsonDispositivo = JSONObject()
        jsonDispositivo.put(Constantes.JSON_COD_EMPRESA, u?.cod_empresa)
        jsonDispositivo.put("vgCodUse", usuario)
        jsonDispositivo.put("txtEquipo", txtEquipo)
        jsonDispositivo.put("txtVersion", version)
        jsonDispositivo.put("txtVersionApp", versionNueva)

        val jsoDatosEnvio = JSONObject()
        jsoDatosEnvio.put("nombre_opcion", nameFiltro)
        jsoDatosEnvio.put("enpoint", endPointFiltro)
        jsoDatosEnvio.put("error", error)

        val bodyBackupObjeto = JSONObject()
        bodyBackupObjeto.put("datos_dispositivo", jsonDispositivo)
        bodyBackupObjeto.put("datos_envio", jsoDatosEnvio)
        // A StringBuilder is not a JSON type, so org.json writes it through toString(). "data"
        // therefore becomes one escaped JSON string of the joined bodies, not nested JSON.
        bodyBackupObjeto.put("data", colectado)

        val bodyBackup = bodyBackupObjeto.toString()
        Log.e("bodyBackup", bodyBackup)

        try {
            val httpParameters: HttpParams = BasicHttpParams()
            val timeoutConnection = Constantes.WS_TIMEOUT_VAL
            val timeoutSocket = Constantes.WS_TIMEOUT_VAL

            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection)
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket)
            val httpClient: HttpClient = DefaultHttpClient(httpParameters)

            val endpointCompleto = Conexion.ENDPOINT_ENVIAR_SOLICITUD_A_SOPORTE

            val httppost = HttpPost(host.host + endpointCompleto)
            httppost.setHeader("content-type", "application/json; charset=utf-8")
            val se = StringEntity(bodyBackup, "UTF-8")
            httppost.entity = se

            val response = httpClient.execute(httppost)
            val respStrRespaldo = EntityUtils.toString(response.entity)
            httpClient.connectionManager.shutdown()

            Log.e("respStrRespaldo", respStrRespaldo)

            // Trailing text or a non-integer reply yields 0, which onEnviarSoporte shows as the
            // retry warning.
            return respStrRespaldo.toIntOrNull() ?: 0

        } catch (e: Throwable) {
            Log.e("TrabajosEnCola", "Error durante la solicitud HTTP", e)
            return 0
        }
    }

}
