/*
 * Streams the camera and microphone over RTMP to Mux, using a key obtained from a backend
 * endpoint. onViewCreated asks for camera and audio permissions, and only when every one is
 * granted does initCamera build the RtmpCamera1 and wire the buttons. Start asks
 * ENDPOINT_CREATE_STREAM for stream_key and stream_id, then prepares the encoders and starts the
 * preview and the stream. Stop and onPause report ENDPOINT_INACTIVE_STREAM and stop the stream in
 * that reply, while onDestroyView stops the stream and the preview locally. The fragment is also
 * the RTMP connection listener, and it mostly logs those events.
 */
package com.garrevan.genoxx.Fragments.tramisiones

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.pedro.rtmp.utils.ConnectCheckerRtmp
import com.pedro.rtplibrary.rtmp.RtmpCamera1
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentTrasmisionesBinding
import org.json.JSONObject

class TrasmisionesFragment : BaseGenericKotlin(R.layout.fragment_trasmisiones), ConnectCheckerRtmp {
    private lateinit var binding: FragmentTrasmisionesBinding
    /**
     * These lateinit fields are set only by a successful create-stream reply, and reading them
     * earlier throws.
     */
    private lateinit var streamKey: String
    private lateinit var stream_id: String

    private var rtmpCamera1: RtmpCamera1? = null
    val width = 1280 // Ancho del video (720p)
    val height = 720 // Alto del video (720p)
    val fps = 30 // FPS deseados
    /**
     * 1024 × 1200 = 1,228,800 bps, about 1.2 Mbps.
     */
    val bitrate = 1024 * 1200 // Tasa de bits en bps
    /**
     * This value is passed to prepareVideo and nothing in this class changes it, so video is
     * prepared at rotation 0.
     */
    var rotation = 0
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTrasmisionesBinding.bind(view)
        // Verificar permisos antes de usar la cámara
        checkPermissions()
    }

    private fun checkPermissions() {
        val requiredPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        // The callback gets a map from each permission to whether it was granted.
        val requestPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            for (entry in permissions.entries) {
                // The first denied entry returns early, so the camera is never created and the
                // buttons keep no listeners.
                if (!entry.value) {
                    Log.e("MUX", "Permisos denegados")
                    Toast.makeText(
                        requireContext(),
                        "Se requieren permisos para transmitir",
                        Toast.LENGTH_LONG
                    ).show()
                    return@registerForActivityResult
                }
            }
            initCamera() // Inicializar cámara solo después de obtener permisos
        }

        requestPermissionsLauncher.launch(requiredPermissions)
    }

    private fun initCamera() {

        // Passing this as the ConnectCheckerRtmp routes the connection events to the overrides
        // below.
        rtmpCamera1 = RtmpCamera1(binding.textureView, this)

        rtmpCamera1?.switchCamera()

        binding.btnStartStream.setOnClickListener {
            getStreamKeyAndStart()
        }

        binding.btnStopStream.setOnClickListener {
            // if camera is streaming, stop the stream
            if (rtmpCamera1?.isStreaming == true) {
                saveInactiveStream()
            }
        }

        binding.btnSwitchCamera.setOnClickListener {
            // Si la cámara está en vista previa, cambia de cámara usando switchCamera
            if (rtmpCamera1?.isOnPreview == true) {
                rtmpCamera1?.switchCamera()
            }
        }
    }

    private fun getStreamKeyAndStart() {
        // Values may be null because they come straight from mUsuario.
        val params = HashMap<String, String?>()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["cod_auxiliar"] = mUsuario.cod_auxiliar
        VolleyGeneric(ctx).volleyEndpoint(
            params, Conexion.ENDPOINT_CREATE_STREAM
        ) { result, dialog ->
            try {
                val jsonObject = JSONObject(result)

                streamKey = jsonObject.getString("stream_key")

                stream_id = jsonObject.getString("stream_id")

                val rtmpUrl = "rtmp://global-live.mux.com/app/$streamKey"
                var preparado = false

                if (rtmpCamera1 != null) {

                    // With &&, prepareAudio runs only if prepareVideo succeeded, and both must
                    // succeed to stream.
                    preparado = rtmpCamera1!!.prepareVideo(
                        width, height, fps,
                        bitrate, rotation
                    ) && rtmpCamera1!!.prepareAudio()

                    if (preparado) {
                        binding.btnStopStream.show()
                        binding.btnSwitchCamera.show()
                        binding.btnStartStream.hide()

                        rtmpCamera1?.startPreview()
                        binding.textureView.visibility = View.VISIBLE  // Mostrar el TextureView

                        // The keep-screen-on flag stays set until saveInactiveStream clears it.
                        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


                        // The connection result arrives later through the onConnection callbacks,
                        // so this toast only means the attempt has begun.
                        rtmpCamera1?.startStream(rtmpUrl)
                        Toast.makeText(
                            requireContext(),
                            "Iniciando transmisión",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Error al preparar transmisión",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Error al preparar transmisión",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                // A reply missing stream_key or stream_id makes getString throw, and that case
                // ends here.
                e.printStackTrace()
                Toast.makeText(
                    ctx,
                    "Error al preparar transmisión",
                    Toast.LENGTH_SHORT
                ).show()

            }
            finally {
                dialog.dimmis()
            }
        }
    }

    /**
     * The stream stops only once the backend answers. There is no try/finally here, so the dialog
     * closes only if this callback runs to its end.
     */
    private fun saveInactiveStream() {
        val params = HashMap<String, String?>()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["stream_key"] = stream_id
        VolleyGeneric(ctx).volleyEndpoint(
            params, Conexion.ENDPOINT_INACTIVE_STREAM
        ) { result, dialog ->
            // Detener la transmisión
            rtmpCamera1?.stopStream()

            binding.btnStopStream.hide()
            binding.btnSwitchCamera.hide()
            binding.btnStartStream.show()

            // ctx, not requireActivity(): after onPause this answer arrives once the fragment has left.
            ctx.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            binding.textureView.visibility = View.INVISIBLE  // Ocultar el TextureView al detener

            Toast.makeText(
                ctx,
                "Transmisión detenida",
                Toast.LENGTH_SHORT
            ).show()
            dialog.dimmis()
        }
    }


    override fun onConnectionSuccessRtmp() {
        Log.d("MUX", "Conexión exitosa con el servidor RTMP")

    }

    override fun onConnectionFailedRtmp(reason: String) {
        Log.e("MUX", "Conexión fallida: $reason")
        // RTMP callbacks may come off the main thread, so the toast is posted to the UI thread,
        // and it is skipped when no activity is attached.
        activity?.runOnUiThread {
            Toast.makeText(requireContext(), "Error en la transmisión: $reason", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onDisconnectRtmp() {
        Log.d("MUX", "Transmisión finalizada")
    }

    override fun onAuthErrorRtmp() {
        Log.e("MUX", "Error de autenticación en RTMP")
    }

    override fun onAuthSuccessRtmp() {
        Log.d("MUX", "Autenticación RTMP exitosa")
    }

    /**
     * This interface member must be overridden, but the event is ignored.
     */
    override fun onConnectionStartedRtmp(rtmpUrl: String) {
    }

    /**
     * Bitrate changes reported by the library are ignored.
     */
    override fun onNewBitrateRtmp(bitrate: Long) {
    }

    override fun onPause() {
        super.onPause()
        if (rtmpCamera1?.isStreaming == true) {
            // Leaving the screen while live reports the stream inactive and stops it once that
            // request answers.
            saveInactiveStream()
        }
    }


    /**
     * This stops the stream and the preview directly, without calling the backend, so both are
     * released even if no request completes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (rtmpCamera1?.isStreaming == true) {
            rtmpCamera1?.stopStream()
        }
        if (rtmpCamera1?.isOnPreview == true) {
            rtmpCamera1?.stopPreview()
        }
    }

}
