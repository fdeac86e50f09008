package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.Toast
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.AutorizacionTrabajos
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.SimpleCombo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class VerAutorizacionTrabajosFragment : BaseGenericKotlin(), CameraFragment.PhotoTakenListener {

    private lateinit var binding: FragmentVerAutorizacionTrabajosBinding

    private lateinit var trabajo: AutorizacionTrabajos

    private val fotosList = ArrayList<Fotos?>()

    private lateinit var listaEtapasTrabajo: List<SimpleCombo>

    // Variables para guardar los tags (CODIGOS)
    private var pregunta1Seleccionado: String? = null
    private var codpregunta1Seleccionado: String? = null
    private var pregunta1ImgSeleccionado: String? = null

    private var pregunta2Seleccionado: String? = null
    private var etapaTrabajoSeleccionado: String? = null
    private var riesgoSeleccionado: String? = null
    private var pierratSeleccionado: String? = null
    private var escaleraPierratSeleccionado: String? = null

    private var fotosObservadasSet: Set<String> = emptySet()

    private fun reenviarCorrecciones() {
        // The button stays disabled while a resend is under way to block double submission. Every
        // early return and the catch block enable it again.
        binding.btnGrabar.isEnabled = false

        // 1. Validar
        if (!validarTiempoLimite()) {
            binding.btnGrabar.isEnabled = true
            return
        }

        // 2. Validaciones de negocio
        val validaciones = listOf("1.1", "1.2", "2.1", "2.2", "3.1", "3.2")
        // Each observed code maps to a photo slot by its position in validaciones ("1.1" is slot
        // 0, "3.2" is slot 5). A code outside that list fails the whole check. An empty set
        // passes.
        val todasCorregidas = fotosObservadasSet.all { codigoKey ->
            val index = validaciones.indexOf(codigoKey)
            if (index != -1) {
                val foto = fotosList.getOrNull(index)
                // Verificamos que exista y tenga imagen (width > 1 indica imagen válida vs dummy)
                foto != null && (foto.imgbBitmap?.width ?: 0) > 1
            } else false
        }

        if (!todasCorregidas) {
            binding.btnGrabar.isEnabled = true
            SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Acción Requerida")
                .setContentText("Debe reemplazar TODAS las fotos observadas antes de reenviar.")
                .show()
            return
        }

        try {
            showProgressDialog() // <--- MUESTRA DIALOGO

            // 3. Preparar Datos para el Web Service
            val formatoJava = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            val fechaActual = formatoJava.format(Date())

            val params = HashMap<String, String>().apply {
                put(Constantes.JSON_COD_EMPRESA, mUsuario.cod_empresa)
                put("regi_codigo", trabajo.regi_codigo)
                put(Constantes.JSON_COD_USE, mUsuario.usuario)
                put("txtFecha", fechaActual)

                val fotosParaEnviar = fotosList.map { modelo ->
                    if (modelo != null && modelo.imgbBitmap.width > 1) {
                        val base64 = convertirImgString(modelo.imgbBitmap)
                        Fotos(modelo.imgbBitmap, base64)
                    } else {
                        // Enviamos imagen DUMMY si el slot está vacío
                        val bitmapDummy = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                        Fotos(bitmapDummy, "")
                    }
                }
                put(Constantes.JSON_FOTOS, Fotos.toJsonList(fotosParaEnviar).toString())
            }

            // 4. ACTUALIZACIÓN OPTIMISTA
            // Enviamos al ViewModel para que guarde con estado "Reenviado" (4)
            val fotosEditadas = mutableMapOf<Int, String>()

            for (codigoKey in fotosObservadasSet) {
                val indexSlot = validaciones.indexOf(codigoKey)
                if (indexSlot != -1) {
                    // Obtenemos el modelo. Si no existe (null) o no tiene imagen válida, saltamos.
                    val modelo = fotosList.getOrNull(indexSlot)

                    if (modelo != null && modelo.imgbBitmap.width > 1) {
                        // Si modelo.ruta es null o vacía, se salta.
                        if (!modelo.ruta.isNullOrEmpty()) {
                            fotosEditadas[indexSlot] = modelo.ruta!!
                        }
                    }
                }
            }

            // The local record is marked "4" before the server call is made. Only observed slots
            // that hold a real photo with a non-empty ruta go into fotosEditadas, keyed by slot
            // index.
            viewModelAutorizacion.actualizarEstadoLocalOptimista(
                trabajo.regi_codigo,
                "4",
                fotosEditadas
            )

            // 5. Enviar al Servidor
            viewModel.wsUpdateAutorizacionObservada(params, mActivity)

        } catch (e: Exception) {
            dismissProgressDialog()
            Log.e("ErrorUpdate", e.toString())
            Toast.makeText(ctx, "Error inesperado al reenviar", Toast.LENGTH_SHORT).show()
            binding.btnGrabar.isEnabled = true
        }
    }

    private fun validarTiempoLimite(): Boolean {
        if (trabajo.estado == "3" && !trabajo.fecha_obs.isNullOrEmpty()) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                // An unparseable or null date lets the resend go ahead instead of blocking it.
                val fechaObs = format.parse(trabajo.fecha_obs) ?: return true

                val ahora = Date()
                val diferencia = ahora.time - fechaObs.time
                val minutos = (diferencia / 1000 / 60).toInt()

                Log.e("ValidarTiempo", "Tiempo transcurrido: $minutos minutos")

                // Minutes are truncated by integer division. 650,000 ms gives 10 and is accepted;
                // 660,000 ms gives 11 and is rejected. So the window runs up to just under 11
                // minutes.
                if (minutos in 0..10) return true
                // The only negative elapsed times accepted are those between 110 and 120 minutes.
                // Any other negative value falls through to the expiry dialog.
                if (minutos in -120..-110) return true

                dismissProgressDialog()
                val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Tiempo Expirado")
                    .setContentText("El límite de 10 minutos para levantar las observaciones ha expirado.")
                    .setConfirmText("Entendido")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        viewModelAutorizacion.onRefrescarListaRequerido()
                        if (isAdded) requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                // The dialog cannot be dismissed without confirming, so the list refresh and back
                // navigation always run.
                dialog.setCancelable(false)
                dialog.show()

                return false

            } catch (e: Exception) {
                Log.e("ValidarTiempo", "Error al validar tiempo límite", e)
                // Any failure while checking the time also lets the resend go ahead.
                return true
            }
        }
        return true
    }

    private fun grabarAutorizacion() {
        // DETERMINAR SI ES ACTUALIZACIÓN O CREACIÓN
        val esActualizacion = !trabajo.regi_codigo.isNullOrEmpty()

        // CASO LEVANTAR OBSERVACIONES ESTADO 3
        if (esActualizacion && trabajo.estado == "3") {
            reenviarCorrecciones()
            return
        }

        crearNuevaAutorizacion()
    }

    private fun limpiarCamposDependientes() {
        // 1. LIMPIAR FOTOS (ESTO ES CLAVE PARA LA LISTA)
        // Limpia los arrays
        if (fotosList.getOrNull(0) != null) eliminarFoto(0, false)
        if (fotosList.getOrNull(1) != null) eliminarFoto(1, false)
        if (fotosList.getOrNull(2) != null) eliminarFoto(2, false)
        if (fotosList.getOrNull(3) != null) eliminarFoto(3, false)

        // 2. LIMPIAR VARIABLES LÓGICAS
        pregunta1Seleccionado = ""
        codpregunta1Seleccionado = ""
        pregunta1ImgSeleccionado = ""

        // 3. RESETEAR UI (Spinners)
        binding.spPregunta1.setText("", false)
        binding.btnVerPregunta1.visibility = View.GONE
        binding.btnConfirmaPregunta1.visibility = View.GONE
        // The confirm button is reset to its initial label and enabled state, so the cruce type
        // can be confirmed again.
        binding.btnConfirmaPregunta1.text = "CONFIRMAR TIPO CRUCE"
        binding.btnConfirmaPregunta1.isEnabled = true

        riesgoSeleccionado = ""
        binding.spRiesgos.setText("", false)

        pregunta2Seleccionado = ""
        binding.spPregunta2.setText("", false)
        binding.spPregunta2.setAdapter(null) // Limpiar lista de items
        binding.tvRespuestaPregunta2.visibility = View.GONE
        binding.etRespuestaPregunta2.setText("")

        pierratSeleccionado = ""
        binding.tilPierrat.visibility = View.GONE
        binding.spPierrat.setText("", false)

        escaleraPierratSeleccionado = ""
        binding.tilEscaleraPierrat.visibility = View.GONE
        binding.spEscaleraPierrat.setText("", false)

        binding.chkConfirmacion.isChecked = false
    }

    private fun restaurarVisibilidadCampos() {
        binding.switchTemporizadorFoto.visibility = View.VISIBLE
        binding.chkConfirmacion.visibility = View.VISIBLE
        binding.btnGrabar.visibility = View.VISIBLE
        binding.cardViewLeyendaEtapa.visibility =
            View.VISIBLE // Ojo: esto se vuelve a ocultar si no hay etapa seleccionada
        binding.llSeparador1.visibility = View.VISIBLE
        binding.llSeparador2.visibility = View.VISIBLE

        // Restaurar fotos según etapa actual
        val etapaObj = listaEtapasTrabajo.find { it.cod_para == etapaTrabajoSeleccionado }
        if (etapaObj != null) {
            // nom_cargo is a comma-separated list. Tokens are compared exactly, without trimming,
            // so " FOTO_2" would not match.
            val nombres = etapaObj.nom_cargo.split(",")
            binding.llFoto1.visibility = if (nombres.contains("FOTO_1")) View.VISIBLE else View.GONE
            binding.llFoto2.visibility = if (nombres.contains("FOTO_2")) View.VISIBLE else View.GONE
            binding.llFoto3.visibility = if (nombres.contains("FOTO_3")) View.VISIBLE else View.GONE
        } else {
            // With no matching stage, the legend and all photo rows are hidden, overriding the
            // VISIBLE set above.
            binding.cardViewLeyendaEtapa.visibility = View.GONE
            binding.llFoto1.visibility = View.GONE
            binding.llFoto2.visibility = View.GONE
            binding.llFoto3.visibility = View.GONE
        }
    }
}
