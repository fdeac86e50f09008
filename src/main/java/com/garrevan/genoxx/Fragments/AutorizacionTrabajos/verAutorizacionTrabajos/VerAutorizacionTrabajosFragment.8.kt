package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.util.Log
import android.view.View
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.AutorizacionTrabajos
import java.text.SimpleDateFormat
import java.util.Locale

class VerAutorizacionTrabajosFragment() : BaseGenericKotlin(), CameraFragment.PhotoTakenListener {
    //region Atributos
    private lateinit var binding: FragmentVerAutorizacionTrabajosBinding

    private lateinit var trabajo: AutorizacionTrabajos
    //endregion

    // Fills the screen from the job's data: disables the inputs, sets the texts, shows or hides
    // the photos and the approval, rejection and observation panels, and then refreshes the views.
    private fun setDatosTrabajos() {
        Log.e("Datos del trab",this.trabajo.toString())

        poblarFotosListDesdeTrabajo()

        // Every input is disabled because this screen only shows an existing job.
        binding.spProyecto.setEnabled(false);
        binding.etNroOrden.setEnabled(false);
        binding.spEtapasTrabajo.setEnabled(false);
        binding.spPregunta1.setEnabled(false);
        binding.spPregunta2.setEnabled(false);
        binding.etRespuestaPregunta2.setEnabled(false);
        binding.spRiesgos.setEnabled(false);
        binding.spPostes.setEnabled(false);

        // The button is hidden for every state here. Only the observed state shows it again
        // further down.
        binding.btnGrabar.setVisibility(View.GONE);

        // The confirmation appears already given and cannot be changed. Both early-return branches
        // hide it again.
        binding.chkConfirmacion.visibility = View.VISIBLE;
        binding.chkConfirmacion.isChecked = true;
        binding.chkConfirmacion.isEnabled = false;

        binding.switchTemporizadorFoto.setVisibility(View.GONE);

        binding.spProyecto.setText(trabajo.proy_nombre, false);
        binding.etNroOrden.setText(trabajo.nro_orden);
        binding.spEtapasTrabajo.setText(trabajo.nom_etapa, false);

        // A job whose pole answer is "NO" shows only the pole answer and, when rejected, the
        // rejection card, then returns. It never reaches the Pierrat check, the stage legend,
        // prepararFotosObservadas or the approval and observation cards.
        if (trabajo.pregunta_poste == "NO") {
            binding.tilPostes.visibility = View.VISIBLE;
            binding.spPostes.setText(trabajo.pregunta_poste, false);
            binding.cardViewLeyendaEtapa.visibility = View.GONE;
            binding.llFoto1.visibility = View.GONE;
            binding.llSeparador1.visibility = View.GONE;
            binding.llFoto2.visibility = View.GONE;
            binding.llSeparador2.visibility = View.GONE;
            binding.llFoto3.visibility = View.GONE;
            binding.spPregunta1.visibility = View.GONE;
            binding.spPregunta2.visibility = View.GONE;
            binding.tvRespuestaPregunta2.visibility = View.GONE;
            binding.etRespuestaPregunta2.visibility = View.GONE;
            binding.chkConfirmacion.visibility = View.GONE;
            if (trabajo.estado == "2") {
                if (trabajo.motivo_rechazo != "") {
                    binding.cardViewRechazo.visibility = View.VISIBLE;
                    binding.tvTituloMotivo.setText("RECHAZADO POR | " + trabajo.rechazo_usuario + " - " + trabajo.rechazo_fecha);
                    binding.tvMotivoDescripcion.setText(trabajo.motivo_rechazo);
                }
            }

            actualizarVistas()
            return;
        }

        // This is reached only when the pole answer is not "NO". It shows the Pierrat answers
        // read-only, hides photos, questions and the checkbox, and returns like the branch above.
        if (trabajo.escalera_pierrat == "SI") {
            binding.tilPostes.visibility = View.VISIBLE;
            binding.spPostes.setText(trabajo.pregunta_poste, false);
            binding.tilPierrat.visibility = View.VISIBLE;
            binding.spPierrat.setText(trabajo.pierrat, false);
            binding.spPierrat.setEnabled(false);
            binding.tilEscaleraPierrat.visibility = View.VISIBLE;
            binding.spEscaleraPierrat.setText(trabajo.escalera_pierrat, false);
            binding.spEscaleraPierrat.setEnabled(false);
            binding.cardViewLeyendaEtapa.visibility = View.GONE;
            binding.llFoto1.visibility = View.GONE;
            binding.llSeparador1.visibility = View.GONE;
            binding.llFoto2.visibility = View.GONE;
            binding.llSeparador2.visibility = View.GONE;
            binding.llFoto3.visibility = View.GONE;
            binding.tilPregunta1.visibility = View.GONE;
            binding.tilPregunta2.visibility = View.GONE;
            binding.spPregunta1.visibility = View.GONE;
            binding.spPregunta2.visibility = View.GONE;
            binding.tvRespuestaPregunta2.visibility = View.GONE;
            binding.etRespuestaPregunta2.visibility = View.GONE;
            binding.chkConfirmacion.visibility = View.GONE;
            if (trabajo.estado == "2") {
                if (trabajo.motivo_rechazo != "") {
                    binding.cardViewRechazo.visibility = View.VISIBLE;
                    binding.tvTituloMotivo.setText("RECHAZADO POR | " + trabajo.rechazo_usuario + " - " + trabajo.rechazo_fecha);
                    binding.tvMotivoDescripcion.setText(trabajo.motivo_rechazo);
                }
            }

            actualizarVistas()
            return;
        }

        val etapaTrabajo = trabajo.nom_etapa.trim();
        binding.cardViewLeyendaEtapa.visibility = View.VISIBLE;
        // The stored stage detail holds the two characters backslash and n, not real line breaks.
        // They are turned into newlines here, so "a\\nb" shows as two lines.
        binding.tvLeyendaDetalle.setText(trabajo.detalle_etapa.replace("\\n", "\n"));
        // All three photo blocks start hidden. Each stage branch below shows only the blocks whose
        // photo path is non-empty.
        binding.llFoto1.visibility = View.GONE;
        binding.llFoto2.visibility = View.GONE;
        binding.llFoto3.visibility = View.GONE;
        binding.tilPostes.visibility = View.GONE;

        // There is no else branch. A stage name that matches none of these cases leaves every
        // photo block hidden and keeps the titles and details from the layout.
        when (etapaTrabajo) {
            "TRABAJO A NIVEL PISO" -> {
                binding.tvTitle2.setText("EPP a Nivel Piso");
                binding.tvDetalleFoto2.setText("1. Casco de Seguridad con barbiquejo.\n" +
                        "2. Calzado de seguridad.\n" +
                        "3. Lentes claros, oscuros y/o cubre lente el caso de los lentes ópticos.\n" +
                        "4. Geólogo.\n" +
                        "5. Legionario.\n" +
                        "6. Ropa ignífuga.\n" +
                        "7. Detector de tensión.\n" +
                        "8. Guantes de Trabajo Fino.");
                if (!trabajo.ruta_archivo_foto2A.isNullOrEmpty()) {
                    binding.llFoto2.visibility = View.VISIBLE;
                }
            }

            "TRABAJO EN ALTURA SIN CRUCE DE CALLE", "TRABAJO EN ALTURA CON CRUCE DE CALLE" -> {
                binding.tilPostes.visibility = View.VISIBLE;
                binding.spPostes.setText(trabajo.pregunta_poste, false);
                if (!trabajo.pierrat.isNullOrEmpty()) {
                    binding.tilPierrat.visibility = View.VISIBLE;
                    binding.spPierrat.setText(trabajo.pierrat, false);
                    binding.spPierrat.setEnabled(false);
                    if (!trabajo.escalera_pierrat.isNullOrEmpty()) {
                        binding.tilEscaleraPierrat.visibility = View.VISIBLE;
                        binding.spEscaleraPierrat.setText(trabajo.escalera_pierrat, false);
                        binding.spEscaleraPierrat.setEnabled(false);
                    }
                }

                binding.tvTitle1.setText("Postación");
                binding.tvTitle2.setText("EPP para Trabajo en Altura");
                binding.tvTitle3.setText("Señalización");
                binding.tvDetalleFoto1.setText("1. Línea de vida.\n" +
                        "2. Viento perlón posicionado en poste.\n" +
                        "3. Zapatas con antideslizante en buen estado.\n" +
                        "4. Polistrap en buen estado.\n" +
                        "5. Estructura de escala y peldaños en buen estado.\n" +
                        "6. Seguro de desenganche (quicksnatch) en buen estado.\n" +
                        "7. Cuerda en buen estado para la hoja móvil.");
                binding.tvDetalleFoto2.setText("1. Casco de Seguridad con barbiquejo\n" +
                        "2. Arnés de seguridad de 4 argollas\n" +
                        "3. Estrobo de posicionamiento dieléctrico\n" +
                        "4. Amortiguador de impacto tipo Y dieléctrico.\n" +
                        "5. Carro de ascenso dieléctrico, para línea de vida.\n" +
                        "6. Detector de tensión.\n" +
                        "7. Guante aislante de lana, guante dieléctrico, guante tipo mosquetero.\n" +
                        "8. Lentes Claros, oscuros y/o cubre lente el caso de los lentes ópticos\n" +
                        "9. Calzado de seguridad\n" +
                        "10. Ropa Ignífuga\n" +
                        "11. Geólogo\n" +
                        "12. Legionario");
                binding.tvDetalleFoto3.setText("1. Señalización de la vía de trabajo según sentidos de las pistas (instalación de conos).\n" +
                        "2. Instalación de señalética de disco Pare en los conos.\n" +
                        "3. Utilización de Baliza luminosa, instalada en los conos.\n" +
                        "4. Uso de chaleco reflectante de alta visibilidad.");

                if (!trabajo.ruta_archivo_foto1.isNullOrEmpty()) {
                    binding.llFoto1.visibility = View.VISIBLE;
                }
                if (!trabajo.ruta_archivo_foto2A.isNullOrEmpty()) {
                    binding.llFoto2.visibility = View.VISIBLE;
                }
                if (!trabajo.ruta_archivo_foto3.isNullOrEmpty()) {
                    binding.llFoto3.visibility = View.VISIBLE;
                }
            }

            "TRABAJO EN CÁMARA" -> {
                binding.tvTitle2.setText("EPP de Trabajo en Cámara");
                binding.tvTitle3.setText("Señalización");
                binding.tvDetalleFoto2.setText("1. Casco de Seguridad con barbiquejo\n" +
                        "2. Calzado de seguridad\n" +
                        "3. Lentes Claros, oscuros y/o cubre lente el caso de los lentes ópticos\n" +
                        "4. Geólogo\n" +
                        "5. Legionario\n" +
                        "6. Ropa Ignífuga\n" +
                        "7. Detector de Gases\n" +
                        "8. Guantes de cabretilla");
                binding.tvDetalleFoto3.setText("1. Señalética: “Hombres Trabajando”\n" +
                        "2. Conos de seguridad\n" +
                        "3. Lona de Ventilación\n" +
                        "4. Baranda metálica.");
                if (!trabajo.ruta_archivo_foto2A.isNullOrEmpty()) {
                    binding.llFoto2.visibility = View.VISIBLE;
                }
                if (!trabajo.ruta_archivo_foto3.isNullOrEmpty()) {
                    binding.llFoto3.visibility = View.VISIBLE;
                }
            }
        }

        if (trabajo.nom_etapa != "TRABAJO EN ALTURA CON CRUCE DE CALLE") {
            binding.tilPregunta1.visibility = View.GONE;
        }

        // Only the text after the first "|" is shown. For example "X|SI" shows "SI". A value
        // without "|" leaves the field unset.
        if (!trabajo.pregunta1.isNullOrEmpty()) {
            if (trabajo.pregunta1.contains("|")) {
                val partesPregunta1 = trabajo.pregunta1.split("|")
                if (partesPregunta1.size > 1) {
                    binding.spPregunta1.setText(partesPregunta1[1], false);
                }
            }
        }

        // The part before "|" is the selected answer and the part after it is free text.
        // "SI|detalle" sets "SI" and shows "detalle". With "SI|" the second part is empty, so the
        // answer label stays as the layout has it.
        if (!trabajo.pregunta2.isNullOrEmpty()) {
            if (trabajo.pregunta2.contains("|")) {
                val partesPregunta = trabajo.pregunta2.split("|");
                binding.spPregunta2.setText(partesPregunta[0], false);
                if (partesPregunta.size > 1) {
                    if (partesPregunta[1].length > 0) {
                        binding.tvRespuestaPregunta2.setVisibility(View.VISIBLE);
                        binding.etRespuestaPregunta2.setText(partesPregunta[1]);
                    }
                }
            }
        }

        if (!trabajo.riesgo.isNullOrEmpty()) {
            binding.spRiesgos.setText(trabajo.riesgo, false);
        }

        // This runs only on the stage path. Both early-return branches above skip it.
        prepararFotosObservadas()

        // This returns early only when an approver is recorded. A state of "1" with an empty
        // approver falls through to the final else, which hides all three cards.
        if (trabajo.estado == "1") {
            if (trabajo.aprueba_usuario != "") {
                binding.cardViewAceptado.visibility = View.VISIBLE;
                binding.tvTituloAceptado.setText("APROBADO POR | " + trabajo.aprueba_usuario + " - " + trabajo.aprueba_fecha);
                binding.cardViewRechazo.visibility = View.GONE;
                binding.cardViewObservado.visibility = View.GONE;

                actualizarVistas()
                return;
            }
        }

        // A state of "2" with an empty reason also falls through and ends with every card hidden.
        if (trabajo.estado == "2") {
            if (trabajo.motivo_rechazo != "") {
                binding.cardViewRechazo.visibility = View.VISIBLE;
                binding.tvTituloMotivo.setText("RECHAZADO POR | " + trabajo.rechazo_usuario + " - " + trabajo.rechazo_fecha);
                binding.tvMotivoDescripcion.setText(trabajo.motivo_rechazo);
                binding.cardViewAceptado.visibility = View.GONE;
                binding.cardViewObservado.visibility = View.GONE;

                actualizarVistas()
                return;
            }
        }

        // Only an observed job gets the button back, relabelled "REENVIAR", along with the photo
        // timer switch. Both were hidden at the start of this method.
        if (trabajo.estado == "3") {
            binding.cardViewObservado.visibility = View.VISIBLE

            // Reformat the observation date; on failure the raw value is shown
            var fechaMostrar = trabajo.fecha_obs
            try {
                // The input must carry milliseconds, as in "yyyy-MM-dd HH:mm:ss.SSS". A value
                // without them fails to parse, and the raw text is kept. The output drops the
                // milliseconds and puts the day first.
                val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                val sdfOut = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                val parsed = sdfIn.parse(fechaMostrar)
                parsed?.let { fechaMostrar = sdfOut.format(it) }
            } catch (e: Exception) {

            }

            binding.tvTituloObservado.setText("OBSERVADO POR\n${trabajo.usuario_obs} - ${fechaMostrar}")
            binding.tvMotivoObservado.setText(trabajo.comentario_obs)

            binding.cardViewAceptado.visibility = View.GONE
            binding.cardViewRechazo.visibility = View.GONE

            // Mostrar botón y timer cuando está observado
            binding.btnGrabar.visibility = View.VISIBLE
            binding.btnGrabar.text = "REENVIAR"
            binding.switchTemporizadorFoto.visibility = View.VISIBLE

        } else {
            binding.cardViewAceptado.visibility = View.GONE
            binding.cardViewRechazo.visibility = View.GONE
            binding.cardViewObservado.visibility = View.GONE
        }

        // Every exit from this method ends in this call, including each early return above.
        actualizarVistas()
    }

}
