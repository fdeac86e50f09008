/*
 * Shows the photo attachments of one inventory register in a two-column grid and lets the user add
 * and delete them. The register code comes from the argument set by newInstance. Listing goes
 * through getSustentos, which wsSincronizar calls on open, on swipe refresh, after a save and
 * after a delete. Photos chosen in TakeFotoDialog collect in fotosListSave until the dialog's
 * accept button calls grabarFotos, which posts them with SaveFotos on a background thread. If that
 * request throws, the body is split and kept as BackupRequest records. A long press asks for
 * confirmation and then deletes through EliminarImagen, whose result codes decide the message
 * shown.
 */
package com.garrevan.genoxx.Fragments.InventarioFisico

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.toolbox.StringRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.FotosGlideAdapter
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.Helpers.TakeFotoDialog
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionFotosBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.FotosGlide

import org.apache.http.HttpEntity
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.StringEntity
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.apache.http.util.EntityUtils
import org.json.JSONObject
import java.util.Date

/**
 * Key under which newInstance stores the register code; onCreate reads it back using the same
 * text.
 */
private const val ARG_REGUI_CODIGO = "ARG_REGUI_CODIGO"

class DatosFotosFragment : BaseGenericKotlin(R.layout.fragment_datos_ejecucion_fotos), FotosGlideAdapter.OnItemClickListener, FotosGlideAdapter.OnItemLongClickListener {
    /**
     * Register code, which stays empty if the fragment has no arguments. It is sent as "codreg"
     * when listing and as "regi_codigo" when saving.
     */
    private var mRegiCodigo: String = ""
    lateinit var binding: FragmentDatosEjecucionFotosBinding
    var dialog: DialogLoading? = null
    var dialogFotos: TakeFotoDialog? = null

    /**
     * Rows last received from the server; each listing response replaces it with a new list.
     */
    private var fotosList: MutableList<FotosGlide> = mutableListOf()
    /**
     * Photos picked in TakeFotoDialog but not yet sent. Each dialog callback replaces the whole
     * content, and a result of 1 from SaveFotos clears it.
     */
    private val fotosListSave: MutableList<Fotos> = mutableListOf()
    /**
     * grabarFotos refuses to send fewer photos than this.
     */
    private val minFotos = 1
    /**
     * Passed to TakeFotoDialog as the most photos it accepts.
     */
    private val maxFotos = 50

    /**
     * The fragment serves as both the tap listener and the long-press listener of the grid.
     */
    private val fotosGlideAdapter by lazy { FotosGlideAdapter(this, this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRegiCodigo = it.getString("ARG_REGUI_CODIGO", "")

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            regiCodigo: String
        ) =
            DatosFotosFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "ARG_REGUI_CODIGO", regiCodigo
                    )
                }
            }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDatosEjecucionFotosBinding.inflate(inflater, container, false)
        dialog = DialogLoading(mActivity)

        setupCameraPermissions()
        // Runs after the binding is inflated, because wsSincronizar writes to the swipe layout and
        // the listing response writes to the grid views.
        wsSincronizar()

        // The callback copies the dialog's current selection into fotosListSave, and the accept
        // button then sends that selection through grabarFotos.
        dialogFotos = TakeFotoDialog(maxFotos, callback = { fotos ->
            fotosListSave.clear()
            fotosListSave.addAll(fotos)

        }, aceptar = true, cancelar = true, aceptarCallback = {
            grabarFotos()
        })
        setupButtons()
        setAdapter()


        return binding.root
    }


    /**
     * Posts the company code and the register code, then turns each element of the "datos" array
     * into a FotosGlide built from comentario, archivo, archivo_url and cont_correlativo, in that
     * order. A missing field or bad JSON is only logged, and the grid keeps what it showed before.
     */
    fun getSustentos(ctx: Context) {
        val parameters = mapOf(
            Constantes.JSON_COD_EMPRESA to mUsuario.cod_empresa,
            "codreg" to mRegiCodigo,
        )

        VolleyGeneric(ctx).volleyEndpoint(
            parameters, Conexion.ENDPOINT_LISTADO_ADJUNTOS_INVENTARIO_FISICO
        ) { response, dialog ->
            try {
                val jsonDatos = JSONObject(response)
                val datos = jsonDatos.getJSONArray("datos")
                fotosList = mutableListOf()
                for (i in 0 until datos.length()) {
                    val data = datos.getJSONObject(i)
                    val foto = FotosGlide(
                        data.getString("comentario"),
                        data.getString("archivo"),
                        data.getString("archivo_url"),
                        data.getString("cont_correlativo"),
                    )

                    fotosList.add(foto)
                }
                // With no rows, the empty view is shown and the grid is hidden. The adapter is not
                // given the empty list, so it still holds the previous rows behind the hidden
                // grid.
                if (fotosList.size > 0) {
                    binding.viewSinResultados.hide()
                    binding.recyclerViewFotos.show()
                    fotosGlideAdapter.updateList(fotosList)
                } else {
                    binding.viewSinResultados.show()
                    binding.recyclerViewFotos.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The loading dialog handed in by VolleyGeneric is dismissed whether parsing
                // succeeds or fails.
                dialog.dimmis()
            }
        }
    }

    private fun setupButtons() {
        binding.flCamera.setOnClickListener {
            // Coordinates are requested before the photo dialog opens.
            getCoordenada()
            dialogFotos?.show(parentFragmentManager, "fotoxd")
        }
    }

    private fun setAdapter() {
        binding.recyclerViewFotos.adapter = fotosGlideAdapter
        binding.recyclerViewFotos.layoutManager = GridLayoutManager(ctx, 2)
        // Pulling down reloads the list from the server.
        binding.swipeRefreshLayout.setOnRefreshListener {
            wsSincronizar()
        }
    }

    private fun grabarFotos() {
        getCoordenada()
        // With minFotos = 1, an empty selection only shows the toast.
        if (fotosListSave.size >= minFotos) {
            val datos = JSONObject().apply {
                put("vgCodEmp", mUsuario.cod_empresa)
                put("regi_codigo", mRegiCodigo)
                put("registro_usuario", mUsuario.usuario)
                // The photos are stored as the text of the list's toString, a single string value,
                // not as a JSON array.
                put(Constantes.JSON_FOTOS, fotosListSave.toString())
            }

            SaveFotos(
                view = binding.root,
                ctx = mActivity!!,
                datos = datos
            ).execute()
        } else {
            Toast.makeText(mActivity, "Ingrese el minimo de $minFotos foto(s)", Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * An inner class, so that onPostExecute can clear fotosListSave, close dialogFotos and reload
     * the list.
     */
    inner class SaveFotos(
        private val view: View,
        private val ctx: Context,
        private val datos: JSONObject,
    ) : AsyncTask<String, Void?, Int?>() {

        /**
         * Both records are read with id 1 when the task is created, on the calling thread.
         */
        var host = OptionHost.findById(OptionHost::class.java, 1L)
        var usuario = Usuario.findById(Usuario::class.java, 1L)
        var dialog: DialogLoading = DialogLoading(ctx)
        /**
         * Filled only when the request throws. The parts are written to storage in onPostExecute,
         * back on the main thread.
         */
        var backupRequests: ArrayList<BackupRequest> = ArrayList()
        val dato: JSONObject = datos


        override fun onPreExecute() {
            super.onPreExecute()
            dialog.loading()
        }

        // Returns the server's numeric answer, 0 for an empty body and 3 when the request fails
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: String?): Int {
            val httpParams = BasicHttpParams()
            // The same timeout applies both to connecting and to waiting for data.
            HttpConnectionParams.setConnectionTimeout(httpParams, Constantes.WS_TIMEOUT_VAL)
            HttpConnectionParams.setSoTimeout(httpParams, Constantes.WS_TIMEOUT_VAL)

            val client = DefaultHttpClient(httpParams)

            val post =
                HttpPost("${host.host}${Conexion.ENDPOINT_GRABAR_ADJUNTOS_INVENTARIO_FISICO}")
            // The body is the UTF-8 JSON text of the datos object built in grabarFotos.
            post.setHeader("content-type", "application/json; charset=utf-8")
            try {

                val entity: HttpEntity = StringEntity(dato.toString(), "UTF-8")
                post.entity = entity
                val response = client.execute(post)
                val responseString = EntityUtils.toString(response.entity)
                Log.e("fotos", responseString)
                return if (responseString.isEmpty()) {
                    0
                } else {
                    // A body that is not a plain integer throws here and falls into the catch
                    // below. It is then queued and returns 3, just like a failed connection.
                    responseString.toInt()
                }

            } catch (e: java.lang.Exception) {
                // The body is queued in parts that share one key, to be sent later from the queue.
                val key = Date().time.toString()
                // The JSON text is cut into pieces of at most MAX_LENGHT characters. Each piece
                // becomes one BackupRequest tagged with the same key, so the pieces can be joined
                // again.
                for (parte in separarporTamaño(dato.toString(), PrincipalActivity.MAX_LENGHT)) {
                    backupRequests.add(BackupRequest(Conexion.ENDPOINT_GRABAR_ADJUNTOS_INVENTARIO_FISICO, parte, key))
                }
                return 3
            } finally {
                // Runs on both paths, after the return value is fixed, and releases the client's
                // connections.
                client.connectionManager.shutdown()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Int?) {
            dialog.dimmis()
            // Only 1 clears the pending photos, closes the photo dialog and reloads the list. 3
            // stores the queued parts, leaves the dialog open and clears the pending list only
            // when Ok is pressed. Any
            // other value, including 0 for an empty body, only shows a snackbar.
            when (result) {
                1 -> {
                    SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Éxito!")
                        .setContentText("Fotos grabadas correctamente").show()

                    fotosListSave.clear()
                    // dialogFotos is set in onCreateView, before any save can start.
                    dialogFotos!!.dismiss()
                    dialogFotos!!.limpiarList()
                    // Reloads the grid so the new photos appear in it.
                    wsSincronizar()
                }
                3 -> {
                    // The parts are saved only after the background work has ended.
                    for (b in backupRequests) {
                        b.save()
                    }
                    MaterialAlertDialogBuilder(mActivity).setTitle("Exito")
                        .setMessage("Enviado Correctamente a cola").setCancelable(false)
                        .setPositiveButton("Ok") { dialog, which ->
                            fotosListSave.clear()

                        }.show()
                }

                else -> {
                    Snackbar.make(view, "Error al enviar", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The camera button and its label show only when validaPermisos finds both permissions already
     * granted. That check may also open a prompt.
     */
    private fun setupCameraPermissions() {
        val validaPermisos = validaPermisos()
        if (validaPermisos) binding.flCamera.show() else binding.flCamera.hide()
        GenericUtil.etiquetaFab(binding.flCamera).visibility = if (validaPermisos) View.VISIBLE else View.GONE
    }

    /**
     * The refresh indicator stops right after the request is queued, not when the response
     * arrives.
     */
    internal fun wsSincronizar() {
        getSustentos(mActivity)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Returns true only when both the camera and the write-storage permissions are granted.
     * Otherwise it either shows the explanation dialog, if the system asks for a rationale on
     * either permission, or requests both with code 100. It returns false in both of those cases.
     */
    private fun validaPermisos(): Boolean {
        if ((mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (mActivity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            return true
        } else if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) || (shouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ))
        ) {
            cargarDialogoRecomendacion()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 100
            )
        }
        return false
    }

    private fun cargarDialogoRecomendacion() {
        val dialogo = AlertDialog.Builder(mActivity)
        dialogo.setTitle("Permisos Desactivados")
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App")
        // Pressing Aceptar requests the same two permissions again with code 100.
        dialogo.setPositiveButton("Aceptar") { dialogInterface, i ->
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                ), 100
            )
        }
        dialogo.show()
    }

    /**
     * Opens the photo full screen with its URL, extension and description.
     */
    override fun onItemClickListener(fotos: FotosGlide) {
        VisualizerDialogFragment.newInstance(
            fotos.foto_url,
            fotos.extencion,
            fotos.desc_archivo
        ).show(ctx.supportFragmentManager, "VisualizerDialogFragment")
    }

    /**
     * A long press only starts the confirmation in borrarImagen; nothing is deleted until the user
     * confirms.
     */
    override fun onItemLongClickListener(fotos: FotosGlide) {
        borrarImagen(fotos)
    }

    private fun borrarImagen(item: FotosGlide) {
        SweetAlertDialog(
            requireContext(), SweetAlertDialog.WARNING_TYPE
        ).setTitleText("Finalizar Trabajo")
            .setContentText("¿Estás seguro de que deseas eliminar esta foto - ${item.desc_archivo}?")
            .setConfirmText("Sí").setConfirmClickListener {
                it.dismissWithAnimation()
                // "1" shows a success toast and reloads the grid, while "2" only shows an error
                // toast. Among errors, "3" shows SERVER ERROR and "4" shows SIN CONEXION A
                // INTERNET, which also covers parse errors and any other Volley error.
                EliminarImagen(mActivity, item, object : EliminarImagenCallback {
                    override fun onSuccess(result: String) {
                        if (result == "1") {
                            Toast.makeText(mActivity, "Eliminado Correctamente", Toast.LENGTH_SHORT).show()
                            wsSincronizar()
                        } else if (result == "2") {
                            Toast.makeText(mActivity, "Error al eliminar", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onError(error: String) {
                        if (error == "3") {
                            Snackbar.make(binding.root, "SERVER ERROR", Snackbar.LENGTH_SHORT).show()
                        } else if (error == "4") {
                            Snackbar.make(binding.root, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    }
                })
            }.setCancelText("Cancelar").setCancelClickListener {
                it.dismissWithAnimation()
            }.show()
    }

    /**
     * Carries the result codes of EliminarImagen back to the caller as strings.
     */
    interface EliminarImagenCallback {
        fun onSuccess(result: String)
        fun onError(error: String)
    }

    // Reports "1" (deleted) or "2" (not deleted) through onSuccess, "3" (server error) or "4" (connection or parse error) through onError
    fun EliminarImagen(
        ctx: Context,
        item: FotosGlide,
        callback: EliminarImagenCallback
    ) {
        // Shown at once and dismissed in both the response listener and the error listener.
        val progressDialog = DialogLoading(ctx)
        progressDialog.loading()
        // The base address comes from the stored host record with id 1.
        val host = OptionHost.findById(OptionHost::class.java, 1L).host
        val url = "$host${Conexion.ENDPOINT_ELIMINAR_ADJUNTOS_INVENTARIO_FISICO}"

        val stringRequest = object : StringRequest(
            Request.Method.POST, url,
            { response ->
                try {
                    Log.e("aa", response)
                    val responseObject = JSONObject(response)
                    // Only an "estado" of "1" counts as deleted. A missing "estado" throws and is
                    // reported as "4".
                    if (responseObject.getString("estado") == "1") {
                        callback.onSuccess("1")
                    } else {
                        callback.onSuccess("2")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onError("4")
                } finally {
                    progressDialog.dimmis()
                }
            },
            { error ->
                if (error is ServerError) {
                    Log.e("error", error.toString())
                    callback.onError("3")
                } else if (error is NoConnectionError) {
                    Log.e("error", "SIN CONEXION A INTERNET")
                    callback.onError("4")
                } else {
                    error.printStackTrace()
                    callback.onError("4")
                }
                progressDialog.dimmis()
            }
        ) {
            @Override
            override fun getParams(): Map<String, String?> {
                val parameters = mutableMapOf(
                    "vgCodEmp" to mUsuario.cod_empresa,
                    "vgCodUse" to mUsuario.usuario,
                    "codsec" to item.cont_correlativo
                )
                Log.e("LOGPARAMATE", parameters.toString())
                return parameters
            }
        }

        val requestQueue = GenericUtil.colaSolicitudes(ctx)
        requestQueue.add(stringRequest)
    }
    /**
     * Splits text into pieces of size characters, with the last piece shorter when the length does
     * not divide evenly. For a text of length 10 and size 4, the capacity is (10 + 3) / 4 = 3 and
     * the pieces cover 0-4, 4-8 and 8-10. An empty text gives an empty list, and size must be
     * above zero.
     */
    fun separarporTamaño(text: String, size: Int): List<String> {
        val ret: MutableList<String> = ArrayList((text.length + size - 1) / size)
        var start = 0
        while (start < text.length) {
            ret.add(text.substring(start, minOf(text.length, start + size)))
            start += size
        }
        return ret
    }
}
