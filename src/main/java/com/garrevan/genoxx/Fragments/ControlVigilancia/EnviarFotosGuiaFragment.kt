/*
 * Collects photos for a record described by mDataVigilancia and posts them with that data to the
 * server. Camera or gallery results are scaled so their longer side is 1920, paired with a Base64
 * JPEG string and stored through ListarMovimientosFragment.setFotos. wsMostrarFotos pulls that
 * store into fotosList, and configurarRecyclerView shows it in a two-column grid. The send button
 * runs WsSaveFotosTask, which builds JSON from mDataVigilancia, the stored user and the
 * coordinates; a result of 1 calls onTaskComplete to refresh the list fragment and go back. The
 * fragment must come from newInstance, since onCreate reads both arguments before onCreateView
 * uses mTipoRegistro.
 */
package com.garrevan.genoxx.Fragments.ControlVigilancia

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.RequestQueue
import com.google.android.material.snackbar.Snackbar
import com.garrevan.genoxx.Adapters.FotosAdapter
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.BaseLocation.BaseLocationFragment
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.databinding.FragmentEnviarFotosGuiaBinding
import com.garrevan.genoxx.models.Fotos
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.StringEntity
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.apache.http.params.HttpParams
import org.apache.http.util.EntityUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Request codes that onActivityResult uses to tell a gallery result from a camera result.
 */
private const val REQUEST_CODE_GALLERY = 10
const val REQUEST_CODE_CAMERA = 20

private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"
private const val ARG_VIGILANCIA = "ARG_VIGILANCIA"

class EnviarFotosGuiaFragment : BaseLocationFragment(R.layout.fragment_enviar_fotos_guia)  {

    /**
     * Set by crearArchivoImagen just before the camera starts, and read in onActivityResult to
     * decode the file the camera wrote.
     */
    private var rutaFoto: String? = null
    private var dialog: DialogLoading? = null

    private lateinit var binding: FragmentEnviarFotosGuiaBinding
    /**
     * lateinit and set only when arguments exist, so opening the fragment without newInstance
     * fails on first access.
     */
    private lateinit var mDataVigilancia: MutableMap<String,Any>
    private lateinit var mTipoRegistro: String

    private var requestQueue: RequestQueue? = null
    private var mTipoArchivo: String? = null

    private var isFABOpen = false

    // Propiedades mutables
    private var fotosList: MutableList<Fotos> = mutableListOf()

    // Constantes
    private val minFotos = 1
    private val maxFotos = 50

    companion object {

        @JvmStatic
        fun newInstance(dataVigilancia: MutableMap<Any, Any>, tipoRegistro : String ) =
            EnviarFotosGuiaFragment().apply {
                arguments = Bundle().apply {
                    putMutableMap("ARG_VIGILANCIA", dataVigilancia)
                    putString("ARG_TIPO_REGISTRO", tipoRegistro)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads back the HashMap stored by newInstance with an unchecked cast. Later code
            // looks up keys such as "NRO_GUIA" and "TIPO_PERFIL" in it.
            mDataVigilancia = it.getSerializable("ARG_VIGILANCIA") as MutableMap<String, Any>
            mTipoRegistro = it.getString("ARG_TIPO_REGISTRO") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {

        binding = FragmentEnviarFotosGuiaBinding.inflate(inflater, container, false)
        requestQueue = GenericUtil.colaSolicitudes(requireActivity())
        dialog = DialogLoading(context)

        // Configurar botón principal
        if (mTipoRegistro == "S") {
            binding.btnEnviarFoto.text = "Grabar Salida"
        } else {
            binding.btnEnviarFoto.text = "Grabar Ingreso"
        }
        // Configurar listeners
        binding.flCamera.setOnClickListener {
            if (fotosList.size < maxFotos) {
                tomarFoto()
            } else {
                Snackbar.make(requireView(), "Máximo $maxFotos fotos permitidas", Snackbar.LENGTH_SHORT).show()
            }
        }

        binding.btnEnviarFoto.setOnClickListener {
            // Asks for a location again when none is stored yet. The task below still starts in
            // the same click and reads mlatitud when it runs.
            if(mlatitud ==null)
                getCoordenada()
            if (fotosList.size >= minFotos) {
                // Passing this as resultHandler lets the task call onTaskComplete after a
                // successful send.
                WsSaveFotosTask(view = requireView(), resultHandler = this).execute()

            } else {
                Snackbar.make(requireView(), "Mínimo $minFotos fotos requeridas", Snackbar.LENGTH_SHORT).show()
            }
        }

        // Verificar permisos y mostrar fotos
        if (validaPermisos()) {
            binding.flCamera.visibility = View.VISIBLE
            GenericUtil.etiquetaFab(binding.flCamera).visibility = View.VISIBLE
            wsMostrarFotos()
        } else {
            binding.flCamera.visibility = View.GONE
            GenericUtil.etiquetaFab(binding.flCamera).visibility = View.GONE
        }
        getCoordenada()

        return binding.root

    }


    /**
     * Looks up the list fragment by the tag ControlVigilanciaFragment gave it and calls
     * backAction(empty list, 1) on it before popping this screen. If no fragment carries that tag,
     * only the pop happens.
     */
    override fun onTaskComplete() {
        val fragment = mActivity.supportFragmentManager.findFragmentByTag("ListarMovimientosFragment") as? ListarMovimientosFragment
        fragment?.backAction(arrayListOf(), 1)
        mActivity.onBackPressed()
    }


    /**
     * With no stored photos, the camera opens right away through the same click handler, so the
     * maxFotos check still applies.
     */
    private fun wsMostrarFotos() {
        // Obtener fotos del fragmento de listado

        fotosList = ListarMovimientosFragment.getFotos()

        if (fotosList.size > 0) {
            configurarRecyclerView()
        } else {
            binding.flCamera.performClick()
        }
    }

    /**
     * Builds a new FotosAdapter on each call. Its delete callback goes to borrarFoto.
     */
    private fun configurarRecyclerView() {
        binding.rvListaFotos.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = FotosAdapter(fotosList, requireActivity(), "1") { fotos ->
                borrarFoto(fotos)
            }
        }
    }

    /**
     * Returns true only when both camera and storage are granted. Otherwise it shows the
     * explanation dialog or requests both permissions with code 100, and returns false either way.
     */
    private fun validaPermisos(): Boolean {
        val permisoCamara = requireActivity().checkSelfPermission(android.Manifest.permission.CAMERA)
        val permisoAlmacenamiento = requireActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        return if (permisoCamara == PackageManager.PERMISSION_GRANTED &&
            permisoAlmacenamiento == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA) ||
                shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                cargarDialogoRecomendacion()
            } else {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                    ),
                    100
                )
            }
            false
        }
    }

    private fun cargarDialogoRecomendacion() {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle("Permisos Desactivados")
            setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App")
            setPositiveButton("Aceptar") { _, _ ->
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                    ),
                    100
                )
            }
            show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Requires exactly two results, both granted, in the order requested. Any denial shows the
        // explanation dialog again, whose button repeats the request.
        if (requestCode == 100) {
            if (grantResults.size == 2 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                binding.flCamera.visibility = View.VISIBLE
                GenericUtil.etiquetaFab(binding.flCamera).visibility = View.VISIBLE
                wsMostrarFotos()
            } else {
                cargarDialogoRecomendacion()
            }
        }
    }

    /**
     * If the image file cannot be created, the error is logged and no camera is launched.
     * EXTRA_OUTPUT makes the camera write the full-size image to that file, not return a
     * thumbnail.
     */
    private fun tomarFoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = try {
            crearArchivoImagen()
        } catch (e: IOException) {
            Log.e("Error", e.toString())
            null
        }

        photoFile?.let {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            val photoURI = FileProvider.getUriForFile(
                requireActivity(),
                "com.garrevan.genoxx.providers.FileProvider",
                it
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }
    }

    @Throws(IOException::class)
    private fun crearArchivoImagen(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}.jpg"
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a unique number before the suffix, so two shots in the same
        // second get different files.
        return File.createTempFile(imageFileName, ".jpg", storageDir).apply {
            rutaFoto = absolutePath
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored entirely, including the grid refresh.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_GALLERY -> {
                    // Manejo de galería
                    val uris = mutableListOf<Uri?>()
                    // A multi-selection arrives in clipData; otherwise a single pick comes in
                    // data.
                    data?.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            uris.add(clipData.getItemAt(i).uri)
                        }
                    } ?: run {
                        data?.data?.let { uri -> uris.add(uri) }
                    }

                    uris.forEach { uri ->
                        if (uri == null) return@forEach
                        try {
                            val bitmap = MediaStore.Images.Media.getBitmap(
                                requireActivity().contentResolver,
                                uri
                            )

                              val resampledBitmap = getResizedBitmap(bitmap,1920)
                            ListarMovimientosFragment.setFotos(Fotos(resampledBitmap, convertirImgString(resampledBitmap)))
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                REQUEST_CODE_CAMERA -> {
                    // Manejo de cámara
                    val bitmap = BitmapFactory.decodeFile(rutaFoto)
                    bitmap?.let {
                           val resampledBitmap = getResizedBitmap(it,1920)
                         ListarMovimientosFragment.setFotos(Fotos(resampledBitmap, convertirImgString(resampledBitmap)))
                    }
                }
            }
            // Rebuilds the grid after any successful result so the new photos appear.
            configurarRecyclerView()
        }
    }

    /**
     * Removes the item from fotosList, then assigns a fresh two-column layout manager so the grid
     * lays out again from its adapter.
     */
    private fun borrarFoto(item: Fotos) {
        fotosList.remove(item)
        binding.apply {
            rvListaFotos.layoutManager = GridLayoutManager(requireActivity(), 2)
        }
    }

    private fun convertirImgString(bitmap: Bitmap): String {
        val bytos = ByteArrayOutputStream()
        // Quality 100 keeps full JPEG quality. Base64.DEFAULT inserts line breaks into the encoded
        // string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytos)
        return Base64.encodeToString(bytos.toByteArray(), Base64.DEFAULT)
    }

    private fun closeFABMenu() {
        isFABOpen = false
        binding.flCamera.animate().translationY(0F)
    }

    private fun showFABMenu() {
        isFABOpen = true
        binding.flCamera.animate().translationY(-resources.getDimension(R.dimen.standard_55))
    }

    /**
     * An inner class, so it reads fotosList, mDataVigilancia, mTipoArchivo and the coordinates as
     * they are when doInBackground runs.
     */
    private inner class WsSaveFotosTask(
        private val view: View,
        val resultHandler: EnviarFotosGuiaFragment
    ) : AsyncTask<String, Void, Int>() {

        /**
         * Both records are loaded by id 1 when the task is constructed, which happens on the main
         * thread inside the click handler.
         */
        private val host: OptionHost = OptionHost.findById(OptionHost::class.java, 1L)
        private val usuario: Usuario = Usuario.findById(Usuario::class.java, 1L)

        override fun onPreExecute() {
            super.onPreExecute()
            dialog?.loading()
        }

        override fun doInBackground(vararg strings: String): Int {
            val params: HttpParams = BasicHttpParams().apply {
                // Uses the same timeout for connecting and for waiting on data, so a stalled
                // server ends the attempt in the catch below with result 2.
                HttpConnectionParams.setConnectionTimeout(this, Constantes.WS_TIMEOUT_VAL)
                HttpConnectionParams.setSoTimeout(this, Constantes.WS_TIMEOUT_VAL)
            }

            val httpclient: HttpClient = DefaultHttpClient(params)
            val httppost = HttpPost(host.host + Conexion.ENDPOINT_GRABAR_CONTROL_VIGILANCIA).apply {
                setHeader("content-type", "application/json; charset=utf-8")
            }

            val dato = JSONObject().apply {
                try {
                       // The list of guide codes is joined into one string, so [A, B] is sent as
                       // "A, B". If the value is not a List, null is put.
                       val listaCodGuias = mDataVigilancia["NRO_GUIA"]  as? List<*>
                    val listString =listaCodGuias?.joinToString(", ")
                    put(Constantes.JSON_COD_EMPRESA, usuario.cod_empresa)
                    put(Constantes.JSON_DESC_ARCHIVO, "")
                    put("txtCodGuia", listString)
                    put(Constantes.JSON_TIPOPERFIL, mDataVigilancia["TIPO_PERFIL"])
                    put(Constantes.JSON_TIPO_REGISTRO, mDataVigilancia["TIPO_REGISTRO"])
                    put(Constantes.JSON_COD_PERFIL, mDataVigilancia["CODIGO_PERFIL"])
                    put(Constantes.JSON_REGISTRO_USUARIO, mDataVigilancia["REGISTRO_USUA"])
                    put(Constantes.JSON_COMENTARIO,  mDataVigilancia["COMENTARIO"])
                    put("txtTipoArchivo", mTipoArchivo)
                    put(Constantes.JSON_CORD_X, mlatitud)
                    put(Constantes.JSON_CORD_y, mlongitude)
                    put(Constantes.JSON_FOTOS, fotosList.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The body must be a bare integer. An empty body gives 0, and any exception gives 2,
            // including NumberFormatException from a non-numeric body. Only 1 counts as success in
            // onPostExecute.
            return try {
                httppost.entity = StringEntity(dato.toString(), "UTF-8")
                val response = httpclient.execute(httppost)
                val respuestaRetorno = EntityUtils.toString(response.entity)
                Log.e("aa", respuestaRetorno)

                     if (respuestaRetorno.isEmpty()) 0 else {
                    respuestaRetorno.toInt() }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("aa", e.message ?: e.toString())
                e.stackTrace
                2
            } finally {
                // Runs on both paths so the client's connections are released after every attempt.
                httpclient.connectionManager.shutdown()
            }
        }

        override fun onPostExecute(result: Int) {
            dialog?.dimmis()
            // Once the fragment is detached, a success still clears fotosList, but no view or
            // handler is touched.
            if (!isAdded) {
                if (result == 1) fotosList.clear()
                return
            }
            // Only success clears fotosList and calls onTaskComplete, so a failed send keeps the
            // photos for another attempt.
            if (result == 1) {
                Snackbar.make(view, "Enviado Correctamente", Snackbar.LENGTH_SHORT).show()
                fotosList.clear()
                binding.apply {
                    rvListaFotos.layoutManager = GridLayoutManager(requireActivity(), 2)
                }
                resultHandler.onTaskComplete()
            } else {
                Snackbar.make(view, "Error al enviar", Snackbar.LENGTH_SHORT).show()
                binding.apply {
                    rvListaFotos.layoutManager = GridLayoutManager(requireActivity(), 2)
                }
            }
        }
    }

    /**
     * Scales the longer side to exactly maxSize and keeps the aspect ratio, so smaller images are
     * enlarged too. 4000x3000 gives ratio 1.333 and becomes 1920x1440. 3000x4000 becomes
     * 1440x1920, and a square goes through the else branch to 1920x1920.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height

        val bitmapRatio = width.toFloat() / height.toFloat()
        return if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
            Bitmap.createScaledBitmap(image, width, height, true)
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
            Bitmap.createScaledBitmap(image, width, height, true)
        }
    }

    fun Bundle.putMutableMap(key: String, map: MutableMap<Any, Any>) {
        putSerializable(key, HashMap(map))

    }
}
