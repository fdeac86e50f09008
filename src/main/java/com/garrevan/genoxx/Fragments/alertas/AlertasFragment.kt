/*
 * Collects an emergency alert (a type from a dropdown filled by the view model, a phone number, a
 * comment, at least one photo and a recorded audio clip) and sends it with the user's data and
 * coordinates through viewModel.wsSave. Audio is recorded with MediaRecorder inside a dialog that
 * is built anew on each microphone click. guardarAudio stops the recorder, stores the duration and
 * Base64-encodes the file into audioValue, which the send button requires. The view model's
 * respuesta value decides whether the form is reset or the send button is re-enabled. Permissions
 * go through two request codes: 100 for camera and write, which controls the camera button, and
 * RECORD_AUDIO_REQUEST for the audio-related ones.
 */
package com.garrevan.genoxx.Fragments.alertas

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garrevan.genoxx.Constants.Constantes.JSON_COD_EMPRESA
import com.garrevan.genoxx.Constants.Constantes.JSON_COD_TRAB
import com.garrevan.genoxx.Constants.Constantes.JSON_COD_USE
import com.garrevan.genoxx.Constants.Constantes.JSON_COMENTARIO
import com.garrevan.genoxx.Constants.Constantes.JSON_CORD_X
import com.garrevan.genoxx.Constants.Constantes.JSON_CORD_y
import com.garrevan.genoxx.Constants.Constantes.JSON_FOTOS
import com.garrevan.genoxx.Constants.Constantes.JSON_TELEFONO
import com.garrevan.genoxx.Fragments.BaseLocation.BaseLocationFragment
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.Helpers.TakeFotoDialog
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentAlertasBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.SimpleCombo
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.HashMap

class AlertasFragment : BaseLocationFragment(R.layout.fragment_alertas) {
    private lateinit var binding : FragmentAlertasBinding
    private val viewModel : AlertasViewModel by viewModels()
    /**
     * Created in setupInit. Its callback hands back the dialog's whole photo list, which replaces
     * fotosList.
     */
    private lateinit var dialogFotos: TakeFotoDialog
    /**
     * Mirrors the photo dialog's list. It is checked against minFotos on send and cleared by
     * limpiar.
     */
    private val fotosList = mutableListOf<Fotos>()
    private val minFotos = 1
    private val maxFotos = 5
    /**
     * Base64 text of the last saved recording, where an empty string means no audio. guardarAudio
     * sets it, and both Cancelar and limpiar clear it. It also decides the initial button state
     * each time the audio dialog opens.
     */
    private var audioValue = ""
    /**
     * One request code shared by the read, write and record-audio requests, so
     * onRequestPermissionsResult handles all three the same way.
     */
    private val RECORD_AUDIO_REQUEST = 4800

    //audio
    private var myAudioRecorder: MediaRecorder? = null
    /**
     * Set on every recording start to the same file name, so each new recording replaces the
     * previous file. Playback and guardarAudio read from this path.
     */
    private lateinit var outputFile: String
    /**
     * Content view of the most recently opened audio dialog. guardarAudio looks up its buttons
     * here, so it acts on the latest dialog.
     */
    private lateinit var viewGroup: View
    /**
     * Milliseconds between the chronometer base and the moment recording stopped; it sets the
     * length of the playback countdown.
     */
    private var tiempoGrabado = 0L
    /**
     * Shown before each audio permission request, and dismissed only in onRequestPermissionsResult
     * for RECORD_AUDIO_REQUEST.
     */
    private lateinit var mProgressDialog: ProgressDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAlertasBinding.bind(view)
        // setupInit must run first, because the click handlers use dialogFotos and
        // mProgressDialog, which are lateinit and only created there.
        setupInit()
        setupActions()
        setupObservers()
    }

    private fun setupInit() {
        //coordenada
        getCoordenada()

        //consulta lista de tipos
        viewModel.wsGetTipos(ctx)

        //permisos
        val permiso = validaPermisos()
        // The camera button is visible only when both permissions are already granted. Otherwise
        // it stays hidden until a code-100 result grants both.
        if (permiso){
            binding.flCamera.show()
            GenericUtil.etiquetaFab(binding.flCamera).visibility = View.VISIBLE
        }else{
            binding.flCamera.hide()
            GenericUtil.etiquetaFab(binding.flCamera).visibility = View.GONE
        }

        //dialog foto
        dialogFotos = TakeFotoDialog(maxFotos){
            fotosList.clear()
            fotosList.addAll(it)
        }

        //dialog progreso
        mProgressDialog = ProgressDialog(ctx)
        mProgressDialog.setMessage("Cargando")
        // Not cancelable, so back cannot dismiss it while a permission request is pending.
        mProgressDialog.setCancelable(false)
    }

    private fun setupActions() {
        binding.flCamera.setOnClickListener {
            dialogFotos.show(parentFragmentManager,"fotoxd")
        }

        binding.spEmergencia.setOnItemClickListener { parent, view, position, id ->
            val tipoElegido = viewModel.listTipos.value?.get(position)?: SimpleCombo()
            viewModel.setTipoElegido(tipoElegido)
        }

        //mic
        binding.flMicrofono.setOnClickListener {
            val inflater = LayoutInflater.from(ctx.applicationContext)
            // Inflated fresh on each click, so the buttons start in their default state and are
            // set up again from audioValue below.
            viewGroup = inflater.inflate(R.layout.view_grabar_audio, null, false)

            val ibGrabar = viewGroup.findViewById<ImageButton>(R.id.ibGrabar)
            val ibParar = viewGroup.findViewById<ImageButton>(R.id.ibParar)
            val ibReproducir = viewGroup.findViewById<ImageButton>(R.id.ibReproducir)
            val chrTiempo = viewGroup.findViewById<Chronometer>(R.id.chrTiempo)
            val tvTiempo = viewGroup.findViewById<TextView>(R.id.tvTiempo)

            // Without saved audio only Grabar is usable. With saved audio, Grabar and Reproducir
            // are enabled and the chronometer is shown in place of the countdown text.
            if (audioValue == ""){
                ibParar.isEnabled = false
                ibReproducir.isEnabled = false
            }else{
                ibGrabar.isEnabled = true
                ibParar.isEnabled = false
                ibReproducir.isEnabled = true
                chrTiempo.stop()
                chrTiempo.visibility = View.VISIBLE
                tvTiempo.visibility = View.GONE
            }

            ibGrabar.setOnClickListener {
                //Verifica permisos lectura
                val permisoLectura =
                    PermissionChecker.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE)

                // Read, write and record-audio are checked in that order. The first one missing is
                // requested alone and the click ends, so recording may take several taps as each
                // permission is granted.
                if (permisoLectura != PackageManager.PERMISSION_GRANTED) {
                    //Solicita el permiso si aun no ha sido otorgado
                    mProgressDialog.show()
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), RECORD_AUDIO_REQUEST)
                    return@setOnClickListener
                }else {
                    //Verifica permisos escritura
                    val permisoEscritura =
                        PermissionChecker.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (permisoEscritura != PackageManager.PERMISSION_GRANTED) {
                        //Solicita el permiso si aun no ha sido otorgado
                        mProgressDialog.show()
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RECORD_AUDIO_REQUEST)
                        return@setOnClickListener
                    }else {
                        //Verifica permisos audio
                        val permisoGrabar =
                            PermissionChecker.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO)

                        if (permisoGrabar != PackageManager.PERMISSION_GRANTED) {
                            //Solicita el permiso si aun no ha sido otorgado
                            mProgressDialog.show()
                            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST)
                            return@setOnClickListener
                        }else {
                            try {
                                //Directorio de archivos externos de la app
                                val archivo = requireContext().getExternalFilesDir(null)

                                //Genera ruta para guardar el audio
                                outputFile = archivo?.absolutePath + "/recording" + ".3gp"

                                //Codifica audio
                                val recorder = MediaRecorder()
                                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                                //Guarda en la ruta generada
                                recorder.setOutputFile(outputFile)
                                // The inner catch releases the recorder before rethrowing.
                                // IllegalStateException and IOException then reach the outer
                                // catches and show a toast, while other exception types propagate.
                                try {
                                    recorder.prepare()

                                    //Inicia grabación
                                    recorder.start()
                                } catch (e: Exception) {
                                    recorder.release()
                                    throw e
                                }
                                // Assigned only after start succeeds, so a non-null
                                // myAudioRecorder means a recording is in progress; guardarAudio
                                // relies on that.
                                myAudioRecorder = recorder

                                //Desabilita botones
                                ibGrabar.isEnabled = false
                                ibParar.isEnabled = true
                                ibReproducir.isEnabled = false
                                // Resetting the base makes the chronometer count from zero.
                                // guardarAudio later subtracts this base to get tiempoGrabado.
                                chrTiempo.base = SystemClock.elapsedRealtime()
                                chrTiempo.start()
                                chrTiempo.visibility = View.VISIBLE
                                tvTiempo.visibility = View.GONE
                                Toast.makeText(ctx, "Grabación iniciada", Toast.LENGTH_LONG).show()
                            }
                            catch(e: IllegalStateException){
                                e.printStackTrace()
                                Toast.makeText(ctx, "No se pudo iniciar la grabación", Toast.LENGTH_LONG).show()
                            }
                            catch(e: IOException){
                                e.printStackTrace()
                                Toast.makeText(ctx, "No se pudo iniciar la grabación", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }

            ibParar.setOnClickListener {
                // Does nothing unless a recording is running, because guardarAudio checks
                // myAudioRecorder first.
                guardarAudio()
            }

            ibReproducir.setOnClickListener {
                //Habilita el reproductor
                val mediaPlayer = MediaPlayer()

                try {
                    //Obtiene ruta del audio grabado
                    mediaPlayer.setDataSource(outputFile)
                    mediaPlayer.prepare()

                    //Inicia reproduccion
                    mediaPlayer.start()

                    //Habilita o deshabilita botones
                    ibReproducir.isEnabled = false
                    // Record and play stay disabled until the completion listener turns them back
                    // on.
                    ibGrabar.isEnabled = false

                    //Cuando detecte el fin del audio grabado
                    mediaPlayer.setOnCompletionListener(OnCompletionListener {
                        ibReproducir.isEnabled = true
                        ibGrabar.isEnabled = true
                        mediaPlayer.release()
                    })

                    //Muestra "reproduciendo audio grabado"
                    chrTiempo.visibility = View.GONE
                    tvTiempo.visibility = View.VISIBLE
                    // The division is done in Float, so the fraction is kept until rounding, and
                    // 12800 ms becomes 13 seconds.
                    startTimer(tvTiempo, Math.round(tiempoGrabado / 1000f))
                    Toast.makeText(mActivity, "Reproduciendo audio", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mediaPlayer.release()
                    Toast.makeText(mActivity, "No se pudo reproducir el audio", Toast.LENGTH_LONG).show()
                }
            }

            // Built on each microphone click. It is not cancelable, so the user closes it only
            // through Aceptar or Cancelar.
            val alertDialogBuilder = AlertDialog.Builder(mActivity)
                .setTitle("Grabar Audio")
            val alertDialog = alertDialogBuilder
                .setView(viewGroup)
                .setPositiveButton("Aceptar") { dialog, which ->
                    guardarAudio()
                }
                .setNegativeButton("Cancelar") { dialog, which ->
                    //reset recorder y audio
                    try {
                        // MediaRecorder.stop throws a RuntimeException when no valid audio was
                        // captured. It is caught here so that release still runs. Cancelar also
                        // clears any audio saved earlier.
                        myAudioRecorder?.stop()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                    myAudioRecorder?.release()
                    myAudioRecorder = null
                    audioValue = ""
                }
                .setCancelable(false)
                .create()

            alertDialog.show()
        }

        binding.btnEnviar.setOnClickListener {
            // The coordinates are requested again on send; whatever mlatitud and mlongitude hold
            // afterwards is sent.
            getCoordenada()
            val tipo = binding.spEmergencia.text.toString()
            val numero = binding.etNumero.text.toString()
            val comentario = binding.etComentario.text.toString()

            // Checks run in the order type, comment, audio, photos, and the first failure shows a
            // toast and stops. The phone number is not checked.
            if (tipo.isEmpty()){
                Toast.makeText(ctx, "Seleccione un Tipo", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (comentario.isEmpty()){
                Toast.makeText(ctx, "Ingrese un comentario", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (audioValue.isEmpty()){
                Toast.makeText(ctx, "Debe grabar un audio", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (fotosList.size < minFotos){
                Toast.makeText(ctx, "Debe tomar minimo $minFotos fotos", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Blocks repeated sends. On "1" limpiar re-enables the button, and on any other
            // response the observer does.
            binding.btnEnviar.isEnabled = false

            val entidad = HashMap<String, String>()
            entidad[JSON_COD_EMPRESA] = mUsuario.cod_empresa
            entidad[JSON_COD_TRAB] = mUsuario.cod_auxiliar
            entidad[JSON_COD_USE] = mUsuario.usuario
            entidad[JSON_TELEFONO] = numero
            entidad[JSON_COMENTARIO] = comentario
            entidad["txtAudio"] = audioValue
            // The photo list is serialized to JSON and sent as a single string value.
            entidad[JSON_FOTOS] = Fotos.toJsonList(fotosList).toString()
            // Missing coordinates are sent as empty strings.
            entidad[JSON_CORD_X] = mlatitud?:""
            entidad[JSON_CORD_y] = mlongitude?:""

            viewModel.wsSave(entidad,ctx)

        }
    }

    private fun setupObservers() {
        viewModel.listTipos.observe(viewLifecycleOwner){
            val adapter = ArrayAdapter(ctx, R.layout.item_dropdown_menu, it)
            binding.spEmergencia.setAdapter(adapter)
        }

        viewModel.respuesta.observe(viewLifecycleOwner){
            // "1" shows success and resets the form. "2" warns that the chosen type is not
            // registered, and any other value shows a generic error. Both of those keep the form
            // and re-enable sending.
            if (it == "1"){
                SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Enviado!")
                    .setContentText("Enviado correctamente")
                    .show()
                limpiar()
            }else if (it == "2"){
                SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Ops...")
                    .setContentText("El tipo elegido no se encuentra registrado, por favor contacte al administrador")
                    .show()
                binding.btnEnviar.isEnabled = true
            }
            else{
                SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error!")
                    .setContentText("Ocurrio un error, por favor intente mas tarde")
                    .show()
                binding.btnEnviar.isEnabled = true
            }
        }
    }

    /**
     * Stops an active recording, enables replay, stores the duration and fills audioValue with the
     * file in Base64.
     */
    private fun guardarAudio() {
        //Validar que no este vacio
        if (myAudioRecorder != null) {
            //Finaliza la grabacion de audio
            try{
                val ibGrabar = viewGroup.findViewById<ImageButton>(R.id.ibGrabar)
                val ibParar = viewGroup.findViewById<ImageButton>(R.id.ibParar)
                val ibReproducir = viewGroup.findViewById<ImageButton>(R.id.ibReproducir)
                val chrTiempo = viewGroup.findViewById<Chronometer>(R.id.chrTiempo)
                val tvTiempo = viewGroup.findViewById<TextView>(R.id.tvTiempo)

                // The finally block releases the recorder and nulls it even when stop throws. That
                // exception then reaches the outer catch, which skips the button reset and the
                // encoding.
                try {
                    myAudioRecorder?.stop()
                } finally {
                    myAudioRecorder?.release()
                    myAudioRecorder = null
                }

                //Habilita o deshabilita botones
                ibGrabar.isEnabled = true
                ibParar.isEnabled = false
                ibReproducir.isEnabled = true
                chrTiempo.stop()
                // For example, with a base of 10000 and the stop at 22800, tiempoGrabado is 12800
                // ms.
                tiempoGrabado = SystemClock.elapsedRealtime() - chrTiempo.base
                chrTiempo.visibility = View.VISIBLE
                tvTiempo.visibility = View.GONE

                //Base 64
                val file = File(outputFile)
                // The buffer is sized from the file length converted to Int, and the whole file is
                // read into it in one call.
                var rawData = ByteArray(file.length().toInt())

                try {
                    val fileInputStream = FileInputStream(file)
                    val bufferedInputStream = BufferedInputStream(fileInputStream)
                    bufferedInputStream.read(rawData, 0, rawData.size)

                    bufferedInputStream.close()

                    //convierte el audio en base 64
                    audioValue = Base64.encodeToString(rawData, Base64.DEFAULT)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                Toast.makeText(ctx, "Audio grabado correctamente", Toast.LENGTH_LONG).show()

            }
            catch(e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Counts down sec seconds, updating the text once per second as mm:ss. For example, sec 13
     * gives a 13000 ms timer, and a tick with 72000 ms left would show 01:12. onFinish does
     * nothing, so the text from the last tick stays.
     */
    private fun startTimer(tvTiempo: TextView, sec: Int) {
        object : CountDownTimer((sec * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var min = String.format("%02d",millisUntilFinished/60000)
                var seg = String.format("%02d",millisUntilFinished%60000/1000)
                tvTiempo.text = "$min:$seg"
            }

            override fun onFinish() {

            }
        }.start()
    }

    /**
     * Runs after a "1" response. It also empties the photo dialog's own list, so the next capture
     * starts empty. The view model's chosen type is not reset here.
     */
    private fun limpiar() {
        dialogFotos.limpiarList()
        fotosList.clear()
        binding.etNumero.setText("")
        binding.etComentario.setText("")
        binding.spEmergencia.setText("",true)
        binding.btnEnviar.isEnabled = true
        audioValue = ""
    }

    //--------funciones permisos
    private fun validaPermisos(): Boolean {
        // Returns true only when both camera and write are granted. Otherwise it starts a request
        // or the rationale dialog and returns false at once, and the answer arrives later as code
        // 100.
        val permisoCamara = ctx.checkSelfPermission(CAMERA)
        val permisoEscritura = ctx.checkSelfPermission(WRITE_EXTERNAL_STORAGE)
        if (permisoCamara == PackageManager.PERMISSION_GRANTED && permisoEscritura == PackageManager.PERMISSION_GRANTED) {
            return true
        }

        // When neither permission needs a rationale, the request goes straight out; otherwise the
        // explanation dialog asks first.
        if (!shouldShowRequestPermissionRationale(CAMERA) && !shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE, CAMERA), 100)
        } else {
            cargarDialogoRecomendacion()
        }

        return false
    }

    private fun cargarDialogoRecomendacion() {
        // Has only an Aceptar button, which requests write and camera again with code 100.
        val dialog: AlertDialog.Builder = AlertDialog.Builder(ctx)
        dialog.setTitle("Permisos Desactivados")
        dialog.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App")
        dialog.setPositiveButton("Aceptar") { dialogInterface: DialogInterface, i: Int ->
            requestPermissions(
                arrayOf(WRITE_EXTERNAL_STORAGE, CAMERA),
                100
            )
        }
        dialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 100) {
            // Needs exactly two results, both granted, in the order write then camera. Anything
            // else reopens the rationale dialog, which can repeat.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                binding.flCamera.show()
                GenericUtil.etiquetaFab(binding.flCamera).visibility = View.VISIBLE
            } else {
                cargarDialogoRecomendacion()
            }
        }else if (requestCode == RECORD_AUDIO_REQUEST) {
            // For the audio code only the progress dialog and a toast are handled. Recording does
            // not resume, so the user taps Grabar again.
            mProgressDialog.dismiss()
            if(grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            {

                Toast.makeText(mActivity, getString(R.string.main_no_permisson),Toast.LENGTH_LONG).show()
            }else{
                Toast.makeText(mActivity, getString(R.string.main_permisson),Toast.LENGTH_LONG).show()
            }
        }
    }
    //--------funciones permisos

}
