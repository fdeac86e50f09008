package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.Fotos
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class VerAutorizacionTrabajosFragment : BaseGenericKotlin(), CameraFragment.PhotoTakenListener {

    private lateinit var binding: FragmentVerAutorizacionTrabajosBinding
    private var isTakingPhoto = false
    private val fotosList = arrayListOf<Fotos?>()
    private var currentPhotoIndex = 0

    private var postesSeleccionado: String = ""
    private var etapaTrabajoSeleccionado: String = ""
    private var riesgoSeleccionado: String = ""
    private var proyectoSeleccionado: String = ""
    private var pierratSeleccionado: String = ""
    private var escaleraPierratSeleccionado: String = ""

    private val fotosAdvertenciaList = arrayListOf<Fotos?>()
    private var advertenciaDialog: Dialog? = null
    private var pregunta1Seleccionado: String = ""
    private var codpregunta1Seleccionado: String = ""
    private var pregunta2Seleccionado: String = ""

    private fun showAdvertenciaDialog() {
        // Returning early keeps repeated calls from stacking a second dialog over one that is
        // still showing.
        if (advertenciaDialog?.isShowing == true) return

        advertenciaDialog = Dialog(requireContext()).apply {
            val view = this@VerAutorizacionTrabajosFragment.layoutInflater.inflate(R.layout.dialog_fotos_advertencia, null)
            setContentView(view)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val btn1 = view.findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia1)
            val btn2 = view.findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia2)
            val btnCancel = view.findViewById<MaterialButton>(R.id.btnCancelarAdvertencia)
            val btnSend = view.findViewById<MaterialButton>(R.id.btnEnviarAdvertencia)

            btn1.setOnClickListener {
                // getOrNull keeps a short list from throwing. A stored path opens the viewer, so a
                // taken photo is never retaken from here.
                val ruta = fotosAdvertenciaList.getOrNull(0)?.ruta
                if (ruta != null) {
                    abrirVisualizador(File(ruta))
                } else {
                    // The flag stops repeated taps from launching the camera again while one
                    // capture is pending.
                    if (!isTakingPhoto) {
                        isTakingPhoto = true
                        currentPhotoIndex = 10  // usa índice 10 para advertencia 1
                        checkCameraPermissionAndTakePhoto()
                    }
                }

            }

            btn2.setOnClickListener {
                val ruta = fotosAdvertenciaList.getOrNull(1)?.ruta
                if (ruta != null) {
                    abrirVisualizador(File(ruta))
                } else {
                    if (!isTakingPhoto) {
                        isTakingPhoto = true
                        currentPhotoIndex = 11  // usa índice 11 para advertencia 2
                        checkCameraPermissionAndTakePhoto()
                    }
                }
            }

            btnCancel.setOnClickListener {
                advertenciaDialog?.dismiss()
                // fill keeps the list size, so the direct [0] and [1] reads in
                // updateAdvertenciaDialogUI stay in range. Clearing the reference makes the next
                // call build a fresh dialog.
                fotosAdvertenciaList.fill(null)
                advertenciaDialog = null
            }

            btnSend.setOnClickListener {
                grabarAutorizacion()
                advertenciaDialog?.dismiss()
            }
            show()
        }
    }

    private fun updateAdvertenciaDialogUI() {
        advertenciaDialog?.apply {
            // The [0] and [1] reads below throw if fotosAdvertenciaList holds fewer than two
            // entries. Labels and the Enviar button are only ever switched on here, never reset.
            val btn1 = findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia1)
            val btn2 = findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia2)
            val btnEnviar = findViewById<MaterialButton>(R.id.btnEnviarAdvertencia)

            // Si ya hay foto, cambia texto e icono
            if (fotosAdvertenciaList[0] != null) {
                btn1.text = "Foto 1 Tomada"
                btn1.setIconResource(R.drawable.ic_check)
            }
            if (fotosAdvertenciaList[1] != null) {
                btn2.text = "Foto 2 Tomada"
                btn2.setIconResource(R.drawable.ic_check)
            }

            // Habilita Enviar solo cuando todas las fotos estén tomadas
            if (fotosAdvertenciaList.all { it != null }) {
                btnEnviar.isEnabled = true
            }
        }
    }

    private fun crearNuevaAutorizacion(){
        // The button is disabled before validating to block double submits. Both catch branches
        // turn it back on; after a successful send it stays disabled here.
        binding.btnGrabar.isEnabled = false
        try {
            // Each visible photo block requires two photos, e.g. llFoto1 and llFoto3 visible gives
            // 4.
            var fotosPermitidas = 0
            if (binding.llFoto1.visibility == View.VISIBLE) {
                fotosPermitidas += 2
            }
            if (binding.llFoto2.visibility == View.VISIBLE) {
                fotosPermitidas += 2
            }
            if (binding.llFoto3.visibility == View.VISIBLE) {
                fotosPermitidas += 2
            }

            if (proyectoSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Seleccione un proyecto")
            }
            if (binding.etNroOrden.text.toString().isEmpty()) {
                throw IllegalArgumentException("Ingrese un nro de orden válido")
            }

            if (binding.etNroOrden.text.toString().length > 35) {
                throw IllegalArgumentException("El nro de orden no debe exceder los 35 dígitos")
            }

            if (etapaTrabajoSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Seleccione una Etapa")
            }

            // Solo validar si es visible
            if (binding.tilPostes.visibility == View.VISIBLE && postesSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Indique si los postes son de hormigón")
            }
            if (binding.tilPierrat.visibility == View.VISIBLE && pierratSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Indique si existe Pierrat")
            }
            if (binding.tilEscaleraPierrat.visibility == View.VISIBLE && escaleraPierratSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Indique si va apoyar la escalera en el Pierrat")
            }
            // Validar fotos
            if (fotosList.filterNotNull().size < fotosPermitidas) {
                throw IllegalArgumentException("Tome todas las fotos")
            }

            if (binding.llFoto3.visibility == View.VISIBLE && riesgoSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Seleccione un riesgo")
            }

            if (binding.tilPregunta1.visibility == View.VISIBLE && pregunta1Seleccionado.isEmpty()) {
                throw IllegalArgumentException("Responda el tipo de cruce vial")
            }

            if (binding.tilPregunta2.visibility == View.VISIBLE && pregunta2Seleccionado.isEmpty()) {
                throw IllegalArgumentException("Responda si ha llamado al supervisor")
            }

            if (binding.tvRespuestaPregunta2.visibility == View.VISIBLE) {
                if (binding.etRespuestaPregunta2.text.toString().trim().isEmpty()) {
                    throw IllegalArgumentException("Debe ingresar el motivo de por qué no llamó al supervisor")
                }
            }

            if (binding.tvRespuestaPregunta2.visibility == View.VISIBLE) {
                // Trimming and splitting on runs of whitespace, then dropping empty tokens, counts
                // words. For example "sin señal en zona" gives 4, and a blank field gives 0.
                val words = binding.etRespuestaPregunta2.text.toString().trim().split("\\s+".toRegex())
                if (words.filter { it.isNotEmpty() }.size < 3) {
                    throw IllegalArgumentException("El motivo debe contener al menos 3 palabras")
                }
            }

            if (binding.chkConfirmacion.visibility == View.VISIBLE) {
                if (!binding.chkConfirmacion.isChecked) {
                    throw IllegalArgumentException("Debe aceptar el consentimiento de seguridad antes de grabar")
                }
            }


            // The progress dialog appears only after every validation has passed, so the
            // rejections above never open it.
            showProgressDialog()

            val uniqKey = armarClaveUnica()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            val fechaFormateada = sdf.format(Date())

            val listaFotosSnapshot = ArrayList(fotosList.map {
                it ?: Fotos(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "")
            })

            Log.e("FotoA", Fotos.toJsonList(listaFotosSnapshot).toString())
            val params = HashMap<String, String>()
            params[com.garrevan.genoxx.Constants.Constantes.JSON_COD_EMPRESA] = getMUsuario().cod_empresa
            params[com.garrevan.genoxx.Constants.Constantes.JSON_COD_TRAB] = getMUsuario().cod_auxiliar
            params[com.garrevan.genoxx.Constants.Constantes.JSON_COD_USE] = getMUsuario().usuario
            params[com.garrevan.genoxx.Constants.Constantes.JSON_NRO_ORDEN] = binding.etNroOrden.text.toString()
            params["txtProyCodigo"] = proyectoSeleccionado
            params["txtEtapa"] = etapaTrabajoSeleccionado
            params[com.garrevan.genoxx.Constants.Constantes.JSON_POSTES] = postesSeleccionado
            params["txtPierrat"] = pierratSeleccionado
            params["txtEscaleraPierrat"] = escaleraPierratSeleccionado
            // Only warning photos actually taken are sent. The result is an empty list when there
            // are none.
            params["fotos_pierrat"] = Fotos.toJsonList(fotosAdvertenciaList.filterNotNull()).toString()
            params[com.garrevan.genoxx.Constants.Constantes.JSON_RIESGO] = riesgoSeleccionado
            // Empty slots become a 1x1 bitmap with an empty path, so the serialized list keeps
            // every slot in its original position.
            params[com.garrevan.genoxx.Constants.Constantes.JSON_FOTOS] = Fotos.toJsonList(ArrayList(fotosList.map {
                it ?: Fotos(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "")
            })).toString()

            params[com.garrevan.genoxx.Constants.Constantes.JSON_CANTIDAD_FOTOS_PERMITIDAS] = fotosPermitidas.toString()

            // Sent as "code|text", or empty when no code was chosen.
            val bodyPregunta1 = if(codpregunta1Seleccionado.isNotEmpty()) codpregunta1Seleccionado + "|" + pregunta1Seleccionado else ""
            params[com.garrevan.genoxx.Constants.Constantes.JSON_PREGUNTA1] = bodyPregunta1
            // Sent as "answer|reason". The reason is the field's raw text, not the trimmed value
            // that was validated.
            val bodyPregunta2 = if(pregunta2Seleccionado.isNotEmpty()) pregunta2Seleccionado + "|" + binding.etRespuestaPregunta2.text else ""
            params[com.garrevan.genoxx.Constants.Constantes.JSON_PREGUNTA2] = bodyPregunta2
            // Latitude goes under the X key and longitude under the y key. A missing value is sent
            // as an empty string.
            params[com.garrevan.genoxx.Constants.Constantes.JSON_CORD_X] = getMlatitud() ?: ""
            params[com.garrevan.genoxx.Constants.Constantes.JSON_CORD_y] = getMlongitude() ?: ""
            params["uniqKey"] = uniqKey ?: ""
            params["txtFecha"] = fechaFormateada

            getViewModel().wsSaveAutorizacionTrabajos(params, getMActivity())

        } catch (ex: IllegalArgumentException) {
            Toast.makeText(ctx, ex.message, Toast.LENGTH_SHORT).show()
            binding.btnGrabar.isEnabled = true
        } catch (e: Exception) {
            Log.e("Error", e.toString())
            Toast.makeText(ctx, "Error inesperado", Toast.LENGTH_SHORT).show()
            binding.btnGrabar.isEnabled = true
        }
    }
}
