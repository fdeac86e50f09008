/*
 * Shows a CameraX preview, runs a countdown and then saves a JPEG into the app's external Pictures
 * folder. iniciarCamara binds the preview and an ImageCapture use case to the view lifecycle; the
 * countdown's finish calls tomarFoto, which reads that ImageCapture. If the use case is still null
 * at that point, or the capture fails, cerrarConError runs: it shows a toast, notifies the
 * listener found by obtenerListener, and pops the back stack. After a successful save, the file
 * Uri and index go to the listener. The fragment pops itself only when no listener exists.
 */
package com.garrevan.genoxx.Fragments

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrevan.genoxx.databinding.FragmentCameraBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Cámara cronometrada: muestra la vista previa, cuenta SEGUNDOS segundos y toma la foto en un
 * archivo. La entrega como Uri de archivo, con el "photo_index" recibido en los argumentos, al
 * PhotoTakenListener (fragmento padre, fragmento destino o actividad), que retira este fragmento.
 * Sin listener, o si la cámara falla, el fragmento se retira solo; la falla se avisa al listener.
 */
class CameraFragment : Fragment() {

    interface PhotoTakenListener {
        fun onPhotoTaken(uri: Uri, index: Int)
        fun onPhotoFailed(index: Int)
    }

    private var _binding: FragmentCameraBinding? = null
    /**
     * The non-null accessor is only valid between onCreateView and onDestroyView. Asynchronous
     * callbacks check _binding directly instead.
     */
    private val binding get() = _binding!!
    private var imageCapture: ImageCapture? = null
    private var camaraTrasera = true
    private var cuentaRegresiva: CountDownTimer? = null
    private var photoIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key both give index 0.
        photoIndex = arguments?.getInt("photo_index") ?: 0
        // Switching flips the selector and rebinds through the same path; the countdown is not
        // restarted.
        binding.btnSwitchCamera.setOnClickListener {
            camaraTrasera = !camaraTrasera
            iniciarCamara()
        }
        iniciarCamara()
        // The countdown lasts SEGUNDOS × 1000 ms and ticks every second. The tick text rounds up:
        // 2400 ms left shows "3 s", and 1 ms left shows "1 s" rather than 0.
        cuentaRegresiva = object : CountDownTimer(SEGUNDOS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // A tick that arrives without a view does nothing instead of throwing, because the
                // access goes through _binding with ?.
                _binding?.txtMessage?.text = "La foto se tomará en ${(millisUntilFinished + 999) / 1000} s"
            }

            override fun onFinish() {
                _binding?.txtMessage?.text = "Tomando foto..."
                tomarFoto()
            }
        }.start()
    }

    private fun iniciarCamara() {
        // getInstance can throw when CameraX cannot start. imageCapture then keeps its previous
        // value, so a failure on the first call leaves it null, and the countdown ends on the
        // error path.
        val futuro = try {
            ProcessCameraProvider.getInstance(requireContext())
        } catch (e: Exception) {
            Log.e("CameraFragment", "CameraX no disponible", e)
            return
        }
        futuro.addListener({
            // The future completes later on the main executor. If the view was destroyed in the
            // meantime, using binding would throw, so the callback returns early.
            if (_binding == null) return@addListener
            try {
                val proveedor = futuro.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                val captura = ImageCapture.Builder().build()
                val selector = if (camaraTrasera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
                // Unbinding everything first lets the camera switch bind the preview and capture
                // to the other lens without a conflict with the earlier use cases.
                proveedor.unbindAll()
                // Binding to viewLifecycleOwner makes CameraX release the camera when the view is
                // destroyed.
                proveedor.bindToLifecycle(viewLifecycleOwner, selector, preview, captura)
                // The capture is published only after a successful bind; the catch resets it to
                // null, so tomarFoto then takes the error path.
                imageCapture = captura
            } catch (e: Exception) {
                Log.e("CameraFragment", "No se pudo abrir la cámara", e)
                imageCapture = null
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun tomarFoto() {
        val captura = imageCapture
        if (captura == null) {
            cerrarConError()
            return
        }
        // The file name comes from the current local time to the second, in the pattern
        // JPEG_yyyyMMdd_HHmmss.jpg.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val archivo = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JPEG_$timeStamp.jpg")
        val opciones = ImageCapture.OutputFileOptions.Builder(archivo).build()
        captura.takePicture(opciones, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The save callback can arrive after the fragment is removed, when
                    // parentFragmentManager and requireContext would throw.
                    if (!isAdded) return
                    val listener = obtenerListener()
                    if (listener != null) listener.onPhotoTaken(Uri.fromFile(archivo), photoIndex)
                    else parentFragmentManager.popBackStack()
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraFragment", "Error al tomar la foto", exception)
                    if (isAdded) cerrarConError()
                }
            })
    }

    /**
     * targetFragment is deprecated, hence the suppression. The elvis chain returns the first of
     * the three that implements the interface, or null.
     */
    @Suppress("DEPRECATION")
    private fun obtenerListener(): PhotoTakenListener? =
        parentFragment as? PhotoTakenListener
            ?: targetFragment as? PhotoTakenListener
            ?: activity as? PhotoTakenListener

    /**
     * This is called only while the fragment is added, so requireContext holds. The toast and the
     * listener run before the pop.
     */
    private fun cerrarConError() {
        Toast.makeText(requireContext(), "No se pudo tomar la foto", Toast.LENGTH_SHORT).show()
        obtenerListener()?.onPhotoFailed(photoIndex)
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes away, so onFinish cannot start a capture for
        // a destroyed view.
        cuentaRegresiva?.cancel()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * 3 seconds, which is 3000 ms for the countdown.
         */
        private const val SEGUNDOS = 3
    }
}
