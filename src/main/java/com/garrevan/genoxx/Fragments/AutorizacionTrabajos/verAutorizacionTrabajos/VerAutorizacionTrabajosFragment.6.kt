package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.button.MaterialButton
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.Fotos
import java.io.File
import java.io.IOException

class VerAutorizacionTrabajosFragment : BaseGenericKotlin(), CameraFragment.PhotoTakenListener {
    private lateinit var binding : FragmentVerAutorizacionTrabajosBinding
    private var isTakingPhoto: Boolean = false // Variable de control

    private lateinit var progressDialog: ProgressDialog
    private var rutaFoto: String = ""
    private val fotosList = ArrayList<Fotos>()
    private val fotosAdvertenciaList = ArrayList<Fotos>()

    private var currentPhotoIndex = -1

    private var pregunta1Seleccionado: String? = null
    private var pregunta1ImgSeleccionado: String = ""
    fun wsVerInformacionTipoCruceVial() {
        // Obtener el tipo de cruce vial basado en la posición seleccionada
        val tipoCruceVial = pregunta1Seleccionado
        val tipoCruceVialImagen = pregunta1ImgSeleccionado

        // Crear el Dialog
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Cargar el layout personalizado ya preparado
        dialog.setContentView(R.layout.modal_autorizacion_tipo_cruce)


        // Establecer el fondo transparente
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Ajustar el tamaño del diálogo (90% del ancho)
        val displayMetrics = resources.displayMetrics
        // The dialog takes 90% of the screen width; on a 1080 px wide screen that is 972 px, and
        // its height follows the content.
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)


        // Encontrar las vistas dentro del layout del Dialog
        val tvTitulo = dialog.findViewById<TextView>(R.id.tvTitulo)
        val imgTipCruce = dialog.findViewById<PhotoView>(R.id.imgTipoCruce)
        val btnCerrar = dialog.findViewById<MaterialButton>(R.id.btnCerrar)

        // Establecer el título del modal con el tipo de cruce vial seleccionado
        tvTitulo.text = tipoCruceVial

        // Resource names carry no file extension, so everything from the last dot on is dropped;
        // "cruce_a.png" becomes "cruce_a", and a name without a dot is used whole. getIdentifier
        // returns 0 when no drawable has that name.
        val imgResId =  resources.getIdentifier(tipoCruceVialImagen.substringBeforeLast("."), "drawable", requireContext().packageName)

        // Verificar si el recurso existe; si no, usar una imagen predeterminada
        if (imgResId != 0) {
            imgTipCruce.setImageResource(imgResId)
        } else {
            // Cargar una imagen predeterminada si no se encuentra el recurso
            imgTipCruce.setImageResource(R.drawable.ic_image)
        }

        // Configurar el botón de cerrar
        btnCerrar.setOnClickListener {
            dialog.dismiss()
        }

        // Mostrar el modal
        dialog.show()
    }

    private fun showProgressDialog() {
        // The progress dialog is built on first use and then reused on each later call.
        if (!::progressDialog.isInitialized) {
            progressDialog = ProgressDialog(ctx).apply {
                setMessage("Cargando...")
                setCancelable(false) // El usuario no puede cancelarlo presionando fuera
                setCanceledOnTouchOutside(false) // No se cierra al tocar fuera
            }
        }
        progressDialog.show()
    }

    private fun dismissProgressDialog() {
        // The guard skips dismissing a dialog that was never shown, because an uninitialised
        // lateinit would throw.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    private fun actionFotos() {

        binding.apply {
            imgIconFoto1.setOnClickListener {
                // A capture already in progress ignores further taps, so only one camera is open
                // at a time. onPhotoTaken and onActivityResult clear the flag again.
                if (isTakingPhoto) return@setOnClickListener
                isTakingPhoto = true

                // Indices 0 to 5 stand for Foto1, Foto1B, Foto2, Foto2B, Foto3 and Foto3B, in the
                // same order as the positions in fotosList and the camera containers.
                currentPhotoIndex = 0
                checkCameraPermissionAndTakePhoto()
            }

            imgIconFoto1B.setOnClickListener {
                if (isTakingPhoto) return@setOnClickListener
                isTakingPhoto = true

                currentPhotoIndex = 1 // Asigna un valor para la segunda foto
                checkCameraPermissionAndTakePhoto()
            }

            imgIconFoto2.setOnClickListener {
                if (isTakingPhoto) return@setOnClickListener
                isTakingPhoto = true

                currentPhotoIndex = 2 // Asigna un valor para la tercera foto
                checkCameraPermissionAndTakePhoto()
            }

            imgIconFoto2B.setOnClickListener {
                if (isTakingPhoto) return@setOnClickListener
                isTakingPhoto = true

                currentPhotoIndex = 3 // Asigna un valor para la cuarta foto
                checkCameraPermissionAndTakePhoto()
            }

            imgIconFoto3.setOnClickListener {
                if (isTakingPhoto) return@setOnClickListener
                isTakingPhoto = true

                currentPhotoIndex = 4 // Asigna un valor para la quinta foto
                checkCameraPermissionAndTakePhoto()
            }

            imgIconFoto3B.setOnClickListener {
                if (isTakingPhoto) return@setOnClickListener
                isTakingPhoto = true

                currentPhotoIndex = 5 // Asigna un valor para la sexta foto
                checkCameraPermissionAndTakePhoto()
            }
            imgFoto1.setOnClickListener {
                // getOrNull makes a tap on a slot beyond the end of the list do nothing.
                fotosList.getOrNull(0)?.ruta?.let { abrirVisualizador(File(it)) }
            }

            imgFoto1B.setOnClickListener {
                fotosList.getOrNull(1)?.ruta?.let { abrirVisualizador(File(it)) }
            }

            imgFoto2.setOnClickListener {
                fotosList.getOrNull(2)?.ruta?.let { abrirVisualizador(File(it)) }
            }

            imgFoto2B.setOnClickListener {
                fotosList.getOrNull(3)?.ruta?.let { abrirVisualizador(File(it)) }
            }

            imgFoto3.setOnClickListener {
                fotosList.getOrNull(4)?.ruta?.let { abrirVisualizador(File(it)) }
            }

            imgFoto3B.setOnClickListener {
                fotosList.getOrNull(5)?.ruta?.let { abrirVisualizador(File(it)) }
            }


            // Returning true consumes the long press, so the tap viewer does not also open.
            imgFoto1.setOnLongClickListener {
                val foto = fotosList[0]
                if (foto != null) {
                    eliminarFoto(0)
                    true
                } else false
            }

            imgFoto1B.setOnLongClickListener {
                val foto = fotosList[1]
                if (foto != null) {
                    eliminarFoto(1)
                    true
                } else false
            }

            imgFoto2.setOnLongClickListener {
                val foto = fotosList[2]
                if (foto != null) {
                    eliminarFoto(2)
                    true
                } else false
            }

            imgFoto2B.setOnLongClickListener {
                val foto = fotosList[3]
                if (foto != null) {
                    eliminarFoto(3)
                    true
                } else false
            }

            imgFoto3.setOnLongClickListener {
                val foto = fotosList[4]
                if (foto != null) {
                    eliminarFoto(4)
                    true
                } else false
            }

            imgFoto3B.setOnLongClickListener {
                val foto = fotosList[5]
                if (foto != null) {
                    eliminarFoto(5)
                    true
                } else false
            }



        }
    }
    private fun checkCameraPermissionAndTakePhoto() {
        val permisos = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Only permissions that have not been granted yet are requested.
        val permisosNecesitados = permisos.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

        if (permisosNecesitados.isNotEmpty()) {
            cargarDialogoRecomendacion(permisosNecesitados.toTypedArray())
        } else {
            // Even with every permission granted, a photo needs location turned on, through either
            // GPS or the network provider.
            if (isLocationEnabled()) {
                tomarFoto()
            } else {
                mostrarDialogoActivarUbicacion()
            }
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun cargarDialogoRecomendacion(permisos: Array<String>) {
        AlertDialog.Builder(mActivity)
            .setTitle("Permisos Desactivados")
            .setMessage("Debe aceptar los permisos de cámara y ubicación para usar esta funcionalidad.")
            .setPositiveButton("Aceptar") { _, _ ->
                requestPermissions(permisos, 100)
            }
            .show()
    }

    private fun mostrarDialogoActivarUbicacion() {
        AlertDialog.Builder(requireContext())
            .setTitle("Ubicación desactivada")
            .setMessage("Para tomar la foto es necesario que actives la ubicación del dispositivo.")
            .setPositiveButton("Activar") { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    private fun tomarFoto() {
        // With the switch off, the system camera app takes the photo. With it on, the embedded
        // timed CameraFragment does.
        if (!binding.switchTemporizadorFoto.isChecked) {
            tomarFotoManual()
        } else {
            tomarFotoCronometrada()
        }
    }

    private fun tomarFotoManual() {
        val persistenciaImg = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When the image file cannot be created, the error is logged and no camera is launched.
        val imagenArchivo: File? = try {
            crearArchivoImagen()
        } catch (ex: IOException) {
            Log.e("Error", ex.toString())
            return
        }

        imagenArchivo?.also {
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws.
            val fotoUri = FileProvider.getUriForFile(
                requireActivity(),
                "com.garrevan.genoxx.providers.FileProvider",
                it
            )
            persistenciaImg.putExtra(MediaStore.EXTRA_OUTPUT, fotoUri)
            // Request code 20 is handled by the camera branch of onActivityResult.
            startActivityForResult(persistenciaImg, 20) // Código de solicitud para la cámara
        }
    }

    private fun tomarFotoCronometrada() {
        // Each photo index opens the camera in its own container; any other index returns without
        // opening a camera.
        val fragmentContainer = when (currentPhotoIndex) {
            0 -> R.id.camera_container_1
            1 -> R.id.camera_container_1B
            2 -> R.id.camera_container_2
            3 -> R.id.camera_container_2B
            4 -> R.id.camera_container_3
            5 -> R.id.camera_container_3B
            else -> return
        }

        val cameraFragment = CameraFragment()
        val bundle = Bundle().apply {
            putInt("photo_index", currentPhotoIndex) // Pasa el índice si lo necesitas
        }
        cameraFragment.arguments = bundle

        // The transaction goes on the back stack so that popBackStack in onPhotoTaken removes the
        // camera fragment.
        childFragmentManager.beginTransaction()
            .add(fragmentContainer, cameraFragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onPhotoTaken(uri: Uri, index: Int) {
        // Elimina el fragmento de la cámara
        childFragmentManager.popBackStack()
        isTakingPhoto = false

        Log.d("PHOTO_DEBUG", "URI recibida: $uri, index: $index")

        // Verifica que la URI tenga un path válido antes de continuar
        val path = uri.path
        if (path.isNullOrEmpty()) {
            Log.e("PHOTO_DEBUG", "El path de la URI es nulo o vacío")
            return  // Salir si no se puede obtener el path
        }

        // The path is kept so it can be stored as the photo's ruta.
        rutaFoto = path

        // Asegúrate de que la ruta realmente apunte a un archivo existente
        val file = File(path)
        Log.d("PHOTO_DEBUG", "El archivo existe? ${file.exists()} - Path: ${file.absolutePath}")

        if (!file.exists()) {
            Log.e("PHOTO_DEBUG", "Archivo no encontrado en la ruta especificada")
            return // Salir si el archivo no existe
        }

        // Decodificar el archivo en un Bitmap
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmap == null) {
            Log.e("PHOTO_DEBUG", "No se pudo decodificar el bitmap desde el archivo")
            return
        }

        // Corrige la rotación si es necesario
        val filePath = file.absolutePath
        val rotatedBitmap = corregirRotacionSiNecesario(bitmap, filePath)

        // Verificar que el índice sea válido antes de guardar la foto en la lista
        if (index in 0 until fotosList.size) {
            // The string is encoded from the resized bitmap, so the stored bitmap and the stored
            // string match.
            val resizedBitmap = getResizedBitmap(rotatedBitmap, 1920)

            val foto = Fotos(
                resizedBitmap,
                convertirImgString(resizedBitmap)
            ).apply {
                ruta = rutaFoto
            }

            // Lógica para manejar advertencias
            if (index in 10..11) {
                fotosAdvertenciaList[index - 10] = foto
                updateAdvertenciaDialogUI()
            } else if (index in fotosList.indices) {
                fotosList[index] = foto
                actualizarVistas()
            } else {
                Log.e("PHOTO_DEBUG", "Índice fuera de rango: $index")
                return
            }

            Log.d("PHOTO_DEBUG", "Foto procesada y lista actualizada")
        } else {
            Log.e("PHOTO_DEBUG", "Índice fuera de rango: $index")
            Toast.makeText(
                requireContext(),
                "Índice inválido para la foto tomada.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun corregirRotacionSiNecesario(bitmap: Bitmap, rutaFoto: String): Bitmap {
        // A missing orientation tag counts as normal. Only the 90, 180 and 270 rotations are
        // corrected; mirrored orientations come back unchanged.
        val exif = ExifInterface(rutaFoto)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
            else -> bitmap
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        // For 90 and 270 degrees the new bitmap swaps width and height, so a 4000x3000 image
        // becomes 3000x4000; true turns on filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, and results that arrive while no slot is selected, are ignored.
        if (resultCode == Activity.RESULT_OK && currentPhotoIndex != -1) {
            when (requestCode) {
                // Si se seleccionó una imagen de la galería
                10 -> {
                    data?.data?.let { returnUri ->
                        try {
                            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, returnUri)
                            val rotatedBitmap = corregirRotacionSiNecesario(bitmap, rutaFoto)
                            val resizedBitmap = getResizedBitmap(rotatedBitmap, 1920)
                            val foto = Fotos(resizedBitmap, convertirImgString(resizedBitmap))
                            foto.ruta = rutaFoto // Asignar la ruta
                            fotosList[currentPhotoIndex] = foto
                            actualizarVistas()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Si se tomó una foto con la cámara
                20 -> {
                    // This reads the file the camera app wrote to; decodeFile returns null when
                    // nothing was written there.
                    val bitmap = BitmapFactory.decodeFile(rutaFoto)
                    if (bitmap != null) {
                        // Corrige la orientación de la imagen
                        val rotatedBitmap = corregirRotacionSiNecesario(bitmap, rutaFoto)
                        val resizedBitmap = getResizedBitmap(rotatedBitmap, 1920)
                        val foto = Fotos(resizedBitmap, convertirImgString(resizedBitmap))
                        foto.ruta = rutaFoto // Asignar la ruta

                        // Condición para diferenciar si es advertencia o no
                        if (currentPhotoIndex in 10..11) {
                            fotosAdvertenciaList[currentPhotoIndex - 10] = foto
                            updateAdvertenciaDialogUI()
                        } else if (currentPhotoIndex != -1 && currentPhotoIndex < fotosList.size) {
                            fotosList[currentPhotoIndex] = foto
                            actualizarVistas()
                        }

                    }
                }
            }
        }

        // Reinicia las variables de control
        isTakingPhoto = false
        // -1 means no slot is selected, which makes later results ignored until a button sets an
        // index.
        currentPhotoIndex = -1
    }
}
