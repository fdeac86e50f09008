package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.AutorizacionTrabajos
import com.garrevan.genoxx.models.Fotos
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VerAutorizacionTrabajosFragment : BaseGenericKotlin(), CameraFragment.PhotoTakenListener {


    private lateinit var binding: FragmentVerAutorizacionTrabajosBinding
    private lateinit var rutaFoto: String
    private val fotosList = ArrayList<Fotos?>()


    private var currentPhotoIndex = 0


    private var fotosObservadasSet: Set<String> = emptySet()
    private lateinit var trabajo: AutorizacionTrabajos


    private var proyectoSeleccionado: String? = null
    private var isTakingPhoto = false



    ////metodos
    private fun limpiar() {
        proyectoSeleccionado = ""

        with(binding) {

            spProyecto.setText("",false)
            etNroOrden.setText("")

            // Entries are set to null instead of removed so the list keeps its size and each
            // position stays tied to its key.
            for (i in fotosList.indices) {
                fotosList[i] = null
            }

            actualizarVistas()

        }
    }

    private fun actualizarVistas() {
        val pairs = listOf(
            Triple(binding.cvBordeFoto1, binding.imgFoto1, binding.imgIconFoto1),
            Triple(binding.cvBordeFoto1B, binding.imgFoto1B, binding.imgIconFoto1B),
            Triple(binding.cvBordeFoto2, binding.imgFoto2, binding.imgIconFoto2),
            Triple(binding.cvBordeFoto2B, binding.imgFoto2B, binding.imgIconFoto2B),
            Triple(binding.cvBordeFoto3, binding.imgFoto3, binding.imgIconFoto3),
            Triple(binding.cvBordeFoto3B, binding.imgFoto3B, binding.imgIconFoto3B)
        )

        val keys = listOf("1.1", "1.2", "2.1", "2.2", "3.1", "3.2")
        // Converts 7 dp to pixels. For example, a density of 3.0 gives 21 px.
        val strokeWidth = (7 * resources.displayMetrics.density).toInt()

        // Slots are matched to the cards and keys by position, so fotosList must not grow past six
        // entries or pairs[index] throws.
        fotosList.forEachIndexed { index, foto ->
            val (card, imageView, icon) = pairs[index]
            val key = keys[index]
            val esObservada = fotosObservadasSet.contains(key)

            // Mostrar foto guardada o vacía
            if (foto != null) {

                // A bitmap of 1x1 or smaller is treated as a placeholder, and the image is loaded
                // from the server path instead.
                if (foto.imgbBitmap.width <= 1 && foto.imgbBitmap.height <= 1) {
                    // Si el bitmap está vacío, cargar desde la ruta
                    foto.ruta?.let { rutaServidor ->
                        if (rutaServidor.isNotEmpty())
                            verFotosTrabajos(rutaServidor, imageView)
                    }
                } else {
                    imageView.setImageBitmap(foto.imgbBitmap)
                }

                icon.visibility = View.GONE
            } else {
                imageView.setImageDrawable(null)
                icon.visibility = View.VISIBLE
            }

            // Mostrar borde si está en observadas
            card.strokeWidth = if (esObservada) strokeWidth else 0

            // Asignar eventos

            val activarModoCaptura = {
                if (!isTakingPhoto) {
                    // The flag is set before the permission check so a second tap cannot start
                    // another capture while one is pending.
                    isTakingPhoto = true
                    // Records which slot receives the captured photo.
                    currentPhotoIndex = index
                    checkCameraPermissionAndTakePhoto()
                }
            }

            when {
                // Caso 2: está en observadas y definido como 3
                esObservada && trabajo.estado == "3"  -> {

                    Log.e("OBSERVADA","ENTRA AQUI")
                    // The when branches are checked in order, so an observed photo in state "3"
                    // can be retaken instead of opened in the viewer.
                    card.setOnClickListener { activarModoCaptura() }
                    imageView.setOnClickListener { activarModoCaptura() }
                    card.setOnLongClickListener {
                        AlertDialog.Builder(requireContext())
                            .setTitle("Reemplazar Foto")
                            .setMessage("¿Desea reemplazar esta foto observada?")
                            .setPositiveButton("Sí") { _, _ ->
                                fotosList[index] = null
                                actualizarVistas()
                            }
                            .setNegativeButton("No", null)
                            .show()
                        // Returning true consumes the long press so the normal click does not also
                        // fire.
                        true
                    }
                }

                // Caso 3: hay imagen (ruta válida)
                foto != null && !foto.ruta.isNullOrEmpty() -> {
                    card.setOnClickListener { abrirVisualizadorTrabajo(foto.ruta!!) }
                    imageView.setOnClickListener { abrirVisualizadorTrabajo(foto.ruta!!) }
                    card.setOnLongClickListener(null)
                }

                // Caso 1: sin ruta válida — dejar sin acción
                else -> {
                    // Listeners are cleared explicitly because the same views are rebound on every
                    // refresh and would otherwise keep the previous state's actions.
                    card.setOnClickListener(null)
                    imageView.setOnClickListener(null)
                    card.setOnLongClickListener(null)
                }
            }
        }
    }

    private fun eliminarFoto(index: Int, conConfirmacion: Boolean = true) {
        // Without confirmation the slot is cleared immediately.
        if (!conConfirmacion) {
            fotosList[index] = null
            actualizarVistas()
            return
        }

        AlertDialog.Builder(requireContext())
            .setTitle("Eliminar foto")
            .setMessage("¿Estás seguro de que quieres eliminar esta foto?")
            .setPositiveButton("Eliminar") { _, _ ->
                fotosList[index] = null
                actualizarVistas()
            }
            .setNegativeButton("Cancelar", null)
            .show()
    }


    /*CAMARA*/

    @Throws(IOException::class)
    private fun crearArchivoImagen(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_$timeStamp.jpg"
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random digits between the prefix and the ".jpg" suffix, so
        // captures within the same second get different names.
        val archivoImagen = File.createTempFile(imageFileName, ".jpg", storageDir)
        rutaFoto = archivoImagen.getAbsolutePath()
        return archivoImagen
    }


    /**
     * Scales the longer side to maxSize and keeps the aspect ratio. For example, 4000x3000 with
     * maxSize 1000 gives 1000x750, and a square image becomes maxSize x maxSize.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {

        var width = image.width
        var height = image.height

        val bitmapRatio = width.toFloat() / height.toFloat()

        if (bitmapRatio > 1) {

            width = maxSize
            height = (width / bitmapRatio).toInt()

        } else {

            height = maxSize
            width = (height * bitmapRatio).toInt()

        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }


    private fun convertirImgString(bitmap: Bitmap): String {
        val imgString: String
        val array = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, array)
        val imagenBytes: ByteArray = array.toByteArray()
        // Base64.DEFAULT inserts line breaks into the output.
        imgString = Base64.encodeToString(imagenBytes, Base64.DEFAULT)
        return imgString
    }


    private fun abrirVisualizador(file: File) {
        // This authority must match the FileProvider authority declared for the app.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.garrevan.genoxx.providers.FileProvider",
            file
        )
        VisualizerDialogFragment.newInstance(uri.toString(), file.extension, file.nameWithoutExtension)
            .show(parentFragmentManager, "VisualizerDialog")
    }


}
