/*
 * Shows one work order's details and lets the user capture camera photos and upload them with a
 * guide number and coordinates. `newInstance` packs the order, type and business code into
 * arguments, which `onCreate` unpacks. `onCreateView` binds the layout, fills the order and
 * date/time fields, checks camera and storage permissions and wires the send button. `tomarFoto`
 * keeps the capture file's path in `rutaFoto`. `onActivityResult` decodes, scales and
 * Base64-encodes that file into `fotosList` and rebuilds the list view. Sending runs
 * `WsSaveFotosTask`, which posts a JSON body; a reply of 1 leads to `onTaskComplete`, which
 * notifies the previous screen and goes back.
 */
package com.garrevan.genoxx.Fragments.GestionObras

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.DialogInterface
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
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cuneytayyildiz.gestureimageview.GestureImageView
import com.google.android.material.snackbar.Snackbar
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.databinding.FragmentMaterialesCampoDetalleBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.Ordenes
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.http.HttpResponse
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
 * Argument keys written by the `newInstance` factories and read back in `onCreate`.
 */
private const val ARG_TIPO = "ARG_TIPO"
private const val ARG_NEGOCIO = "ARG_NEGOCIO"
private const val ARG_ORDEN = "ARG_ORDEN"
/**
 * Ties the camera launch in `tomarFoto` to the matching branch in `onActivityResult`.
 */
private const val REQUEST_CODE_CAMERA = 20

class MaterialesCampoDetalleFragment : BaseGenericKotlin(R.layout.fragment_materiales_campo_detalle) {
    private lateinit var binding: FragmentMaterialesCampoDetalleBinding

    private var mOrden: Ordenes? = null
    private var mCodNegocio: String? = null
    private var mTipo: String? = null
    /**
     * Holds only the most recent capture file; each `crearArchivoImagen` call overwrites it before
     * the camera opens.
     */
    private var rutaFoto: String? = null
    /**
     * Each entry pairs a scaled bitmap with its Base64 text. The list size drives send-button
     * visibility, the send minimum and the capture maximum.
     */
    private var fotosList: MutableList<Fotos> = ArrayList()
    private var isFABOpen: Boolean = false

    /**
     * `minFotos` is checked when sending and `maxFotos` before opening the camera, so at most 50
     * captures can be added.
     */
    private val minFotos = 1
    private val maxFotos = 50
    private val mPermissionGalery = "TD06";
    /**
     * Computed once when the fragment object is constructed, so the date and time shown are from
     * construction, not from each view creation.
     */
    private val mFechaHoraActual = obtenerFechaTimeActual()
    /**
     * Built on first use, which is `WsSaveFotosTask.onPreExecute`, so `mActivity` must be
     * available by then.
     */
    private val dialog: DialogLoading by lazy { DialogLoading(mActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast leaves `mOrden` null for a missing or mistyped argument; the later
            // `!!` reads then throw.
            mOrden = it.getSerializable(ARG_ORDEN) as? Ordenes
            mCodNegocio = it.getString(ARG_NEGOCIO)
            mTipo = it.getString(ARG_TIPO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound first because every call below writes into its views.
        binding = FragmentMaterialesCampoDetalleBinding.inflate(inflater, container, false)
        cargarDetalle()
        MostrarFechaHoraActual()
        validaPermisos();
        // The list is empty here, so the send button starts hidden until a photo is added.
        validarCantidaFotos()

        binding.btnEnviarFoto.setOnClickListener(View.OnClickListener {
            // An empty guide number stops the send before any coordinate or photo check.
            if(binding.tiNroGuia.text.toString().length == 0){
                Snackbar.make(requireView(), "Ingrese un Nro de Guia", Snackbar.LENGTH_SHORT)
                    .show()
                return@OnClickListener
            }
            // When no latitude is held yet, `getCoordenada` is called again. The task reads
            // `mlatitud` and `mlongitude` as they stand when `doInBackground` runs.
            if(mlatitud == null){
                getCoordenada();
            }
            // With `minFotos` at 1, a single photo is enough to start the upload.
            if(fotosList.size >= minFotos){
                // Llama a la tarea asíncrona
                WsSaveFotosTask(requireView(), this).execute()
            } else{
                Snackbar.make(requireView(), "Mínimo "+minFotos+" fotos requeridas", Snackbar.LENGTH_SHORT).show()
            }
        })

        // Coordinates are requested once as soon as the view is built, independent of the send
        // button.
        getCoordenada()

        return binding.root
    }

    /**
     * Runs after the user confirms the success dialog. It finds `RecepcionMaterialesCampoFragment`
     * by tag and calls `backAction` on it, then backs out of this screen. When no fragment has
     * that tag, only the back press happens.
     */
    override fun onTaskComplete() {
        // Obtén una referencia al fragmento deseado
        val fragment = mActivity.supportFragmentManager.findFragmentByTag("RecepcionMaterialesCampoFragment")
        if (fragment is RecepcionMaterialesCampoFragment) {
            fragment.backAction()
        }
        mActivity.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the camera only while fewer than `maxFotos` photos are held; at 50 it shows a
        // snackbar instead.
        binding.flCamera.setOnClickListener(View.OnClickListener {
            if(fotosList.size < maxFotos){
                tomarFoto();
            } else{
                Snackbar.make(requireView(), "Máximo "+maxFotos+" fotos permitidas", Snackbar.LENGTH_SHORT).show()
            }
        })

    }

    // Manejar la respuesta de la solicitud de permisos
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 is the code used by both `requestPermissions` calls in this class.
        if (requestCode == 100
        ) {
            // Exactly two results, both granted, are needed to show the camera button. Any denial,
            // or an interrupted request with an empty result array, shows the recommendation
            // dialog again.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                binding.flCamera.visibility = View.VISIBLE
                GenericUtil.etiquetaFab(binding.flCamera).visibility = View.VISIBLE
            } else {
                // Los permisos no fueron otorgados, mostrar la recomendación.
                cargarDialogoRecomendacion()
            }
        }
    }

    private fun MostrarFechaHoraActual(){
        if (mFechaHoraActual != null && mFechaHoraActual.isNotEmpty()) {
            // A value shaped like yyyy-MM-dd HH:mm:ss splits on the space into a date part and a
            // time part; the time part is shown unchanged.
            val parts = mFechaHoraActual.split(" ")
            if (parts.size >= 2) {
                val datePart = parts[0]
                val timePart = parts[1]

                // Formatear la fecha
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // `SimpleDateFormat.parse` throws `ParseException` if the first part is not in
                // yyyy-MM-dd form.
                val formattedDate = dateFormat.parse(datePart)
                val newDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val formattedDateString = newDateFormat.format(formattedDate)

                // Formatear la hora

                // Actualizar la vista de fecha y hora
                binding.tiFechaEjecu.setText(formattedDateString)
                binding.tiHoraEjec.setText(timePart)
            } else {
                Log.e("MostrarFechaHoraActual", "La cadena de fecha y hora no tiene el formato esperado")
            }
        } else {
            Log.e("MostrarFechaHoraActual", "mFechaHoraActual es nulo o vacío")
        }
    }

    private fun cargarDetalle(){
        // Label changes apply only when the type is exactly "ENERGIA"; the one-argument
        // `newInstance` passes an empty type, so it skips this block.
        if(mTipo.equals("ENERGIA")){
            // Configurar etiquetas según el negocio
            if(mCodNegocio == "EN01") {
                binding.tvCubicador.setText(R.string.label_nro_refer_1)
                binding.tvNroInterno.setText(R.string.label_nro_refer_2)
                binding.tvNroOrden2.setText(mOrden!!.nroOrden2)
                binding.tvNroOrden3.setText(mOrden!!.nro_orden3)
            }
            if(mCodNegocio == "P001") {
                binding.tvCubicador.setText(R.string.label_alim_referencia)
                binding.tvNroInterno.setText(R.string.label_suministro)
                binding.tvNroOrden2.setText(mOrden!!.nroOrden2)
                binding.tvNroOrden3.setText(mOrden!!.nro_orden3)
            }
            if(mCodNegocio == "P002") {
                binding.tvCubicador.setText(R.string.label_alim_referencia)
                binding.tvNroInterno.setText(R.string.label_ticket_poste_1)
                binding.tvNroOrden2.setText(mOrden!!.nroOrden2)
                binding.tvNroOrden3.setText(mOrden!!.contrato)
            }
            if(mCodNegocio == "P003") {
                binding.tvCubicador.setText(R.string.label_ticket_poste_1)
                binding.tvNroInterno.setText(R.string.label_nro_poste_2)
                binding.tvNroOrden2.setText(mOrden!!.contrato)
                binding.tvNroOrden3.setText(mOrden!!.causa)
            }
            if(mCodNegocio == "P004") {
                binding.tvCubicador.setText(R.string.label_nro_pdl_descargo)
                binding.tvNroInterno.setText(R.string.label_td_ot_lcl)
                binding.tvNroOrden2.setText(mOrden!!.nroOrden2)
                binding.tvNroOrden3.setText(mOrden!!.nro_orden3)
            }
            if(mCodNegocio == "P001" || mCodNegocio == "P002" || mCodNegocio == "P003" || mCodNegocio == "P004") {
                binding.trTipoObra.setVisibility(View.GONE)
                binding.trNomObra.setVisibility(View.GONE)
            }
        }

        // These fields are filled for every type and business code, so an order argument is always
        // required.
        binding.tvCodRegistro.setText(mOrden!!.codRegistro)
        binding.tvNomProyecto.setText(mOrden!!.proyecto)
        binding.tvNroOrden.setText(mOrden!!.nroOrden)
        binding.tvTipoObra.setText(mOrden!!.tipoObra)
        binding.tvNomObra.setText(mOrden!!.nombreObra)
        binding.tvDistrito.setText(mOrden!!.distrito)
        binding.tvDireccion.setText(mOrden!!.direccion)
    }

    private fun validarCantidaFotos(){
        if(fotosList.size > 0){
            binding.btnEnviarFoto.setVisibility(View.VISIBLE)
        } else{
            binding.btnEnviarFoto.setVisibility(View.GONE)
        }
    }

    // Verificar si se tienen los permisos necesarios
    private fun validaPermisos(): Boolean {
        // Returns true without prompting only when both camera and external-storage write are
        // already granted.
        if((requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (requireActivity().checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        ) {
            return true
        }
        // Los permisos no están otorgados, solicitarlos.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // No hace falta explicación, solicitamos los permisos directamente.
            requestPermissions(
                arrayOf<String?>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                100
            )
        } else {
            // El usuario ya rechazó los permisos, mostrar un mensaje de recomendación.
            cargarDialogoRecomendacion()
        }
        return false
    }

    private fun cargarDialogoRecomendacion() {
        val dialog = AlertDialog.Builder(requireActivity())
        dialog.setTitle("Permisos Desactivados")
        dialog.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App")
        // Accepting asks again with the same code 100, so the answer comes back through
        // `onRequestPermissionsResult`.
        dialog.setPositiveButton(
            "Aceptar", DialogInterface.OnClickListener { dialogInterface, i ->
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    100
                )
            })
        dialog.show()
    }

    // Lanzar la cámara para capturar la foto
    private fun tomarFoto() {
        val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var archivoImagen: File? = null
        try {
            // If the file cannot be created, the error is only logged and the camera is not
            // launched.
            archivoImagen = crearArchivoImagen()
        } catch (e: IOException) {
            Log.e("Error", e.toString())
        }
        if (archivoImagen != null) {
            // The content URI's authority must match a `FileProvider` declared for the app; the
            // camera app writes the full-size image into this file.
            val uriImagen: Uri = FileProvider.getUriForFile(
                requireActivity(),
                "com.garrevan.genoxx.providers.FileProvider",
                archivoImagen
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriImagen)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }
    }

    // Crear archivo de imagen temporal
    @Throws(IOException::class)
    private fun crearArchivoImagen(): File? {
        // `File.createTempFile` inserts random digits between this prefix and the ".jpg" suffix,
        // so file names do not collide within the same second.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val nombreImagen: String = "JPEG_" + timeStamp + ".jpg"
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imagen: File = File.createTempFile(nombreImagen, ".jpg", storageDir)
        rutaFoto = imagen.absolutePath
        return imagen
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture gives no `RESULT_OK`, so nothing is added and the list view is left
        // as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // Decodes the file saved at `rutaFoto`; a null bitmap skips adding a photo.
                val bitmap = BitmapFactory.decodeFile(rutaFoto)
                if (bitmap != null) {
                    // Redimensionar manteniendo proporción actual
                    val newBitmap = getResizedBitmap(bitmap, 1920)
                    fotosList.add(Fotos(newBitmap, convertirImgString(newBitmap)))
                    validarCantidaFotos()
                }
            }

            // On any OK result the adapter is rebuilt over the whole `fotosList`, so the view
            // shows every held photo.
            binding.rvListaFotos.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            binding.rvListaFotos.adapter = FotosMaterialesCampoAdapter(fotosList,
                requireActivity(),
                "1",
                object : FotosMaterialesCampoAdapter.OnItemClickListener {
                    override fun OnDeleteItemClickListener(item: Fotos) {
                        borrarFoto(item)
                    }

                    override fun OnViewItemClickListener(item: Fotos) {
                        // Uses the stored bitmap when present, otherwise rebuilds it from the
                        // Base64 text.
                        val imageBitmap = if (item.imgbBitmap != null) {
                            item.imgbBitmap
                        } else {
                            val decodedByte = Base64.decode(item.imgString, Base64.DEFAULT)
                            BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
                        }

                        mostrarImagen(imageBitmap)
                    }

                    override fun onItemClick(item: Fotos) {
                    }
                })
        }
    }

    private fun borrarFoto(item: Fotos){
        // `remove` drops the first entry equal to `item`.
        fotosList.remove(item)
        // Only a new layout manager is set here; the existing adapter object is kept.
        binding.rvListaFotos.layoutManager =
            GridLayoutManager(requireActivity(), 1)
        validarCantidaFotos()
    }

    private fun convertirImgString(bitmap: Bitmap): String {
        val array = ByteArrayOutputStream()
        // Quality 100 keeps the largest JPEG. `Base64.DEFAULT` inserts line breaks into the
        // encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, array)
        val imageByte = array.toByteArray()
        return Base64.encodeToString(imageByte, Base64.DEFAULT)
    }

    // Muestra la imagen en un diálogo a pantalla completa
    private fun mostrarImagen(imageBitmap: Bitmap) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with a null parent because the `AlertDialog` provides the container.
        val dialogView = inflater.inflate(R.layout.dialog_fullscreen_image, null)

        val imageView = dialogView.findViewById<GestureImageView>(R.id.imageViewFullscreen)
        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progressBarFullscreen)

        // Configura la imagen
        progressBar.visibility = View.GONE
        imageView.setImageBitmap(imageBitmap)

        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Clears the open flag and slides the camera button back to its resting position.
     */
    private fun closeFABMenu() {
        isFABOpen = false
        binding.flCamera.animate().translationY(0f)
    }

    private fun showFABMenu() {
        isFABOpen = true
        // Moves the camera button up by the `standard_55` dimension and marks the menu open.
        binding.flCamera.animate().translationY(-resources.getDimension(R.dimen.standard_55))
    }

    /**
     * Inner class, so it reads the fragment's `binding`, `fotosList`, `mOrden` and `dialog`
     * directly. It returns 1 for success, 0 for an empty reply, 2 for any exception, or any other
     * number the server sends.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class WsSaveFotosTask
    (
        private val view: View,
        val resultHandler: MaterialesCampoDetalleFragment
    ) : AsyncTask<String?, Void?, Int>() {
        // `host` and `usuario` are looked up as the records with id 1 when the task is
        // constructed, on the thread that creates it.
        val host = (OptionHost.findById(
            OptionHost::class.java,
            1L
        ));
        val usuario = (Usuario.findById(
            Usuario::class.java,
            1L
        ));


        override fun onPreExecute() {
            super.onPreExecute()
            dialog.loading()
        }

        override fun doInBackground(vararg strings: String?): Int {
            var resul = 0
            var httpParameters: HttpParams = BasicHttpParams()
            // The same timeout value applies to both connecting and waiting for data.
            HttpConnectionParams.setConnectionTimeout(httpParameters, Constantes.WS_TIMEOUT_VAL)
            HttpConnectionParams.setSoTimeout(httpParameters, Constantes.WS_TIMEOUT_VAL)
            val httpClient: HttpClient = DefaultHttpClient(httpParameters)
            // The full URL is the stored host text followed directly by the save endpoint path.
            val post: HttpPost = HttpPost(host.host + Conexion.ENDPOINT_SAVE_FOTOS_ORDENES)
            post.setHeader("content-type", "application/json; charset=utf-8")
            val dato = JSONObject()
            try {
                // A `JSONException` here is only printed, so the post still goes out with whatever
                // fields were already put.
                dato.put(Constantes.JSON_REG_CODIGO, mOrden!!.getCodRegistro())
                dato.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa())
                dato.put(Constantes.JSON_DESC_ARCHIVO, "")
                dato.put("txtNroGuia",  binding.tiNroGuia.text.toString())
                dato.put(Constantes.JSON_REGISTRO_USUARIO, usuario.usuario)
                dato.put("txtTipoArchivo", mPermissionGalery)
                dato.put(Constantes.JSON_CORD_X, mlatitud)
                dato.put(Constantes.JSON_CORD_y, mlongitude)
                // Photos travel as the list's `toString` text: each `Fotos.toString` result inside
                // square brackets.
                dato.put(
                    Constantes.JSON_FOTOS,fotosList.toString(),
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                post.setEntity(StringEntity(dato.toString(), "UTF-8"))
                val response: HttpResponse = httpClient.execute(post)
                val resonseString: String = EntityUtils.toString(response.entity)
                Log.e("aa", resonseString)
                if (resonseString.isEmpty()) {
                    resul = 0
                } else {
                    // The reply body is expected to be a plain integer.
                    resul = resonseString.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("aa", e.toString())
                e.stackTrace
                resul = 2
            } finally {
                // Releases the client's connections on success and failure alike.
                httpClient.connectionManager.shutdown()
            }
            return resul
        }

        override fun onPostExecute(result: Int) {
            dialog.dimmis()
            // Only 1 counts as success; 0, 2 and any other value show the warning.
            if (result == 1) {
                SweetAlertDialog(
                    mActivity,
                    SweetAlertDialog.SUCCESS_TYPE
                )
                    .setTitleText("Exito")
                    .setContentText("Material Recepcionado")
                    .setConfirmText("Ok")
                    .setConfirmClickListener { sweetAlertDialog ->
                        sweetAlertDialog.dismissWithAnimation()
                        binding.rvListaFotos.layoutManager =
                            GridLayoutManager(requireActivity(), 1)
                        validarCantidaFotos()
                        resultHandler.onTaskComplete()
                    }
                    .show()
            } else {
                SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!!")
                    .setContentText("Error al enviar")
                    .show()
            }
        }
    }
    /**
     * Scales so the longer side becomes `maxSize` while keeping the aspect ratio. For example,
     * 3000x4000 has ratio 0.75 and becomes 1440x1920, and a square image takes the else branch at
     * 1920x1920. Smaller images are scaled up to the same size.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        val width: Int
        val height: Int
        val bitmapRatio = image.width.toFloat() / image.height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    companion object {


        /**
         * Leaves the type empty and sets no business code, so `cargarDetalle` skips its
         * type-specific labels.
         */
        @JvmStatic
        fun newInstance(orden: Ordenes?): MaterialesCampoDetalleFragment {
            val fragment = MaterialesCampoDetalleFragment()
            val args = Bundle()
            args.putSerializable(ARG_ORDEN, orden)
            args.putString(ARG_TIPO, "")
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets the order and type but no business code, so an "ENERGIA" type changes no labels and
         * hides no rows.
         */
        fun newInstance(orden: Ordenes?, mTipo: String?): MaterialesCampoDetalleFragment {
            val fragment = MaterialesCampoDetalleFragment()
            val args = Bundle()
            args.putSerializable(ARG_ORDEN, orden)
            args.putString(ARG_TIPO, mTipo)
            fragment.arguments = args
            return fragment
        }

        /**
         * Supplies all three arguments, which is the only way to reach the per-business label
         * branches in `cargarDetalle`.
         */
        fun newInstance(
            orden: Ordenes?,
            mTipo: String?,
            codNegocio: String?
        ): MaterialesCampoDetalleFragment {
            val fragment = MaterialesCampoDetalleFragment()
            val args = Bundle()
            args.putSerializable(ARG_ORDEN, orden)
            args.putString(ARG_TIPO, mTipo)
            args.putString(ARG_NEGOCIO, codNegocio)
            fragment.arguments = args
            return fragment
        }



    }
}
