package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.SimpleCombo

/**
 * Work authorization form built from cascading dropdowns, photo slots and a final confirmation. It
 * also receives photos from CameraFragment.
 */
class VerAutorizacionTrabajosFragment : BaseGenericKotlin(), CameraFragment.PhotoTakenListener  {

    private lateinit var binding: FragmentVerAutorizacionTrabajosBinding
    private lateinit var listaProyectos: List<SimpleCombo>
    private lateinit var listaPostes: List<SimpleCombo>
    private lateinit var listaEtapasTrabajo: List<SimpleCombo>
    private lateinit var listaRiesgos: List<SimpleCombo>
    private lateinit var listaPierrat: List<SimpleCombo>
    private lateinit var listaEscaleraPierrat: List<SimpleCombo>
    private lateinit var listaPregunta1: List<SimpleCombo>
    private lateinit var listaPregunta2: List<SimpleCombo>

    /**
     * Photos are addressed by slot index (0, 1, 2, ...). Removals below check the index exists
     * first.
     */
    private val fotosList: ArrayList<Fotos> = ArrayList()

    /**
     * Each selection is kept as a String, and "" means nothing chosen. The listeners below reset
     * these to "" whenever an upstream answer changes.
     */
    private var proyectoSeleccionado: String = ""
    private var etapaTrabajoSeleccionado: String = ""
    private var postesSeleccionado: String = ""
    private var riesgoSeleccionado: String = ""
    private var pierratSeleccionado: String = ""
    private var escaleraPierratSeleccionado: String = ""
    private var pregunta1Seleccionado: String = ""
    private var codpregunta1Seleccionado: String = ""
    private var pregunta1ImgSeleccionado: String = ""
    private var pregunta2Seleccionado: String = ""

    /**
     * This wires the cascading form: stage leads to postes, then Pierrat, then ladder; crossing
     * type leads to confirm, then question 2; risk gates question 2. Every upstream change clears
     * the fields that depend on it.
     */
    private fun setupActions() {

        actionFotos()

        // With no key listener and no focus, the field cannot be typed into. Tapping it opens the
        // selection dialog below instead of the keyboard.
        binding.spPregunta1.setKeyListener(null)
        binding.spPregunta1.isFocusable = false
        binding.spPregunta1.isClickable = true



        // pos is used directly as an index into listaProyectos, so the dropdown must list the same
        // items in the same order.
        binding.spProyecto.setOnItemClickListener { _, _, pos, _ ->
            proyectoSeleccionado = listaProyectos[pos].cod_para
        }

        // --- ESTADO INICIAL ---
        binding.llFoto1.visibility = View.GONE
        binding.llFoto2.visibility = View.GONE
        binding.llFoto3.visibility = View.GONE
        // These controls only appear after a stage with a non-empty code is chosen.
        binding.switchTemporizadorFoto.visibility = View.GONE
        binding.chkConfirmacion.visibility = View.GONE
        binding.llSeparador1.visibility = View.GONE
        binding.llSeparador2.visibility = View.GONE
        binding.btnGrabar.visibility = View.GONE


        binding.spEtapasTrabajo.setOnItemClickListener { _, _, pos, _ ->
            val combo = listaEtapasTrabajo[pos]
            val cod = combo.cod_para
            etapaTrabajoSeleccionado = cod
            // An empty cod_para acts as the "nothing chosen" entry. It hides the legend and
            // postes, then returns early, so the rest of the form keeps its current state.
            if (cod.isEmpty()) {
                binding.cardViewLeyendaEtapa.visibility = View.GONE
                binding.tilPostes.visibility = View.GONE
                binding.spPostes.setText("", false)
                postesSeleccionado = ""
                return@setOnItemClickListener
            }


            val rawNom = combo.nom_recortado
            // Example: nom_recortado "ETAPA: Paso uno\\nPaso dos" becomes "Paso uno", a newline,
            // then "Paso dos". Only the text between the first and second colon is kept, and
            // literal backslash-n pairs turn into real line breaks. With no colon, getOrNull(1) is
            // null and the legend card shows empty.
            val bulletText = rawNom.split(":").getOrNull(1)?.replace("\\n", "\n")?.trim().orEmpty()
            binding.cardViewLeyendaEtapa.visibility = View.VISIBLE
            binding.tvLeyendaDetalle.text = bulletText


            // nom_cargo is read as a comma-separated token list such as "FOTO_1,FOTO_2".
            // contains() needs an exact match, so a token written with a space after the comma
            // will not match.
            val detalles = combo.nom_cargo.split(",")
            val fotosLayouts = mapOf(
                "FOTO_1" to binding.llFoto1,
                "FOTO_2" to binding.llFoto2
            )
            fotosLayouts.forEach { (k, ll) -> ll.visibility = if (detalles.contains(k)) View.VISIBLE else View.GONE }

            // The trimmed name must match the branch labels below exactly, including case and
            // accents. A name matching no branch still shows the bottom controls, but every photo
            // block stays hidden.
            val nom = combo.nom_para.trim()
            // Everything downstream is reset before the per-stage branch. This keeps answers,
            // photos and dependent dropdowns from one stage from carrying over into another.
            binding.llFoto1.visibility = View.GONE
            binding.llFoto2.visibility = View.GONE
            binding.llFoto3.visibility = View.GONE
            binding.tilPostes.visibility = View.GONE
            binding.spPostes.setText("", false)
            postesSeleccionado = ""
            binding.spPregunta1.setText("", false) // Limpiar Pregunta 1
            // With a null adapter, question 2 offers no choices until a stage branch or the
            // confirm button installs listaPregunta2 again.
            binding.spPregunta2.setAdapter(null) // Limpiar adaptador de Pregunta 2
            binding.spPregunta2.setText("",false) // Limpiar selección de Pregunta 2
            binding.etRespuestaPregunta2.setText("") // Limpiar texto
            binding.spRiesgos.setText("", false)  // Limpiar Riesgos
            binding.btnVerPregunta1.visibility = View.GONE // Ocultar botón  Ver (Pregunta 1)
            binding.btnConfirmaPregunta1.visibility = View.GONE // Resetear botón
            binding.tvRespuestaPregunta2.visibility = View.GONE // Ocultar texto
            pregunta1Seleccionado = ""
            codpregunta1Seleccionado = ""
            pregunta1ImgSeleccionado = ""
            pregunta2Seleccionado = ""
            riesgoSeleccionado = "" // Riesgos
            pierratSeleccionado = ""
            escaleraPierratSeleccionado = ""
            binding.tilPierrat.visibility = View.GONE
            binding.tilEscaleraPierrat.visibility = View.GONE
            binding.spPierrat.setText("", false) // Limpiar autocomplete
            binding.spEscaleraPierrat.setText("", false) // Limpiar autocomplete
            binding.tilPregunta1.visibility = View.GONE
            binding.tilPregunta2.visibility= View.GONE
            binding.tvRespuestaPregunta2.visibility= View.GONE // Ocultar campo de Por qué

            // 2. Mostrar los campos de abajo
            binding.switchTemporizadorFoto.visibility = View.VISIBLE
            binding.chkConfirmacion.visibility = View.VISIBLE
            binding.btnGrabar.visibility = View.VISIBLE

            binding.llSeparador1.visibility = View.VISIBLE
            binding.llSeparador2.visibility = View.VISIBLE

            when (nom) {
                "TRABAJO EN CÁMARA" -> {
                    binding.tilPregunta1.visibility = View.GONE
                    binding.llFoto2.visibility = View.VISIBLE
                    binding.llFoto3.visibility = View.VISIBLE
                    binding.tvTitle2.text = "EPP de Trabajo en Cámara"
                    binding.tvTitle3.text = "Señalización"
                    binding.tvDetalleFoto2.text = "1. Casco de Seguridad con barbiquejo\n2. Calzado de seguridad\n3. Lentes Claros, oscuros y/o cubre lente el caso de los lentes ópticos\n4. Geólogo\n5. Legionario\n6. Ropa Ignífuga\n7. Detector de Gases\n8. Guantes de cabretilla"
                    binding.tvDetalleFoto3.text = "1. Señalética: “Hombres Trabajando”\n2. Conos de seguridad\n3. Lona de Ventilación\n4. Baranda metálica."
                    // Limpia fotos
                    eliminarFoto(0, false)
                    eliminarFoto(1, false)
                    val adapterPregunta2 = ArrayAdapter(
                        requireContext(),
                        R.layout.item_dropdown_menu,
                        listaPregunta2
                    )
                    binding.spPregunta2.setAdapter(adapterPregunta2)
                }
                "TRABAJO A NIVEL PISO" -> {
                    binding.llFoto2.visibility = View.VISIBLE
                    binding.tvTitle2.text = "EPP a Nivel Piso"
                    binding.tvDetalleFoto2.text = "1. Casco de Seguridad con barbiquejo.\n2. Calzado de seguridad.\n3. Lentes claros, oscuros y/o cubre lente el caso de los lentes ópticos.\n4. Geólogo.\n5. Legionario.\n6. Ropa ignífuga.\n7. Detector de tensión.\n8. Guantes de Trabajo Fino."
                    // Limpia fotos
                    eliminarFoto(0, false)
                    eliminarFoto(1, false)
                    // Floor-level work also discards the photos in slots 4 and 5, not only slots 0
                    // and 1.
                    eliminarFoto(4, false)
                    eliminarFoto(5, false)
                }
                "TRABAJO EN ALTURA SIN CRUCE DE CALLE" -> {
                    binding.tilPregunta1.visibility = View.GONE
                    binding.llFoto1.visibility = View.VISIBLE
                    binding.llFoto2.visibility = View.VISIBLE
                    binding.llFoto3.visibility = View.VISIBLE
                    binding.tilPostes.visibility = View.VISIBLE
                    binding.tvTitle1.text = "Postación"
                    binding.tvTitle2.text = "EPP para Trabajo en Altura"
                    binding.tvTitle3.text = "Señalización"
                    binding.tvDetalleFoto1.text = "1. Línea de vida.\n2. Viento perlón posicionado en poste.\n3. Zapatas con antideslizante en buen estado.\n4. Polistrap en buen estado.\n5. Estructura de escala y peldaños en buen estado.\n6. Seguro de desenganche (quicksnatch) en buen estado.\n7. Cuerda en buen estado para la hoja móvil."
                    binding.tvDetalleFoto2.text = "1. Casco de Seguridad con barbiquejo\n2. Arnés de seguridad de 4 argollas\n3. Estrobo de posicionamiento dieléctrico\n4. Amortiguador de impacto tipo Y dieléctrico.\n5. Carro de ascenso dieléctrico, para línea de vida.\n6. Detector de tensión.\n7. Guante aislante de lana, guante dieléctrico, guante tipo mosquetero.\n8. Lentes Claros, oscuros y/o cubre lente el caso de los lentes ópticos\n9. Calzado de seguridad\n10. Ropa Ignífuga\n11. Geólogo\n12. Legionario"
                    binding.tvDetalleFoto3.text = "1. Señalización de la vía de trabajo según sentidos de las pistas (instalación de conos).\n2. Instalación de señalética de disco Pare en los conos.\n3. Utilización de Baliza luminosa, instalada en los conos.\n4. Uso de chaleco reflectante de alta visibilidad."
                    // The postes list is only bound for the two height stages, the only ones that
                    // show tilPostes.
                    val adapterPostes = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, listaPostes)
                    binding.spPostes.setAdapter(adapterPostes)
                    val adapterPregunta2 = ArrayAdapter(
                        requireContext(),
                        R.layout.item_dropdown_menu,
                        listaPregunta2
                    )
                    binding.spPregunta2.setAdapter(adapterPregunta2)
                }

                "TRABAJO EN ALTURA CON CRUCE DE CALLE" -> {
                    // No question 2 adapter is set in this branch. It is only installed by
                    // btnConfirmaPregunta1 once the crossing type is confirmed.
                    binding.tilPregunta1.visibility = View.VISIBLE
                    binding.llFoto1.visibility = View.VISIBLE
                    binding.llFoto2.visibility = View.VISIBLE
                    binding.llFoto3.visibility = View.VISIBLE
                    binding.tilPostes.visibility = View.VISIBLE
                    binding.tvTitle1.text = "Postación"
                    binding.tvTitle2.text = "EPP para Trabajo en Altura"
                    binding.tvTitle3.text = "Señalización"
                    binding.tvDetalleFoto1.text = "1. Línea de vida.\n2. Viento perlón posicionado en poste.\n3. Zapatas con antideslizante en buen estado.\n4. Polistrap en buen estado.\n5. Estructura de escala y peldaños en buen estado.\n6. Seguro de desenganche (quicksnatch) en buen estado.\n7. Cuerda en buen estado para la hoja móvil."
                    binding.tvDetalleFoto2.text = "1. Casco de Seguridad con barbiquejo\n2. Arnés de seguridad de 4 argollas\n3. Estrobo de posicionamiento dieléctrico\n4. Amortiguador de impacto tipo Y dieléctrico.\n5. Carro de ascenso dieléctrico, para línea de vida.\n6. Detector de tensión.\n7. Guante aislante de lana, guante dieléctrico, guante tipo mosquetero.\n8. Lentes Claros, oscuros y/o cubre lente el caso de los lentes ópticos\n9. Calzado de seguridad\n10. Ropa Ignífuga\n11. Geólogo\n12. Legionario"
                    binding.tvDetalleFoto3.text = "1. Señalización de la vía de trabajo según sentidos de las pistas (instalación de conos).\n2. Instalación de señalética de disco Pare en los conos.\n3. Utilización de Baliza luminosa, instalada en los conos.\n4. Uso de chaleco reflectante de alta visibilidad."
                    val adapterPostes = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, listaPostes)
                    binding.spPostes.setAdapter(adapterPostes)
                }
            }



            // For these three stages question 1 is hidden and cleared. Any other name, not only
            // the street-crossing stage, makes tilPregunta1 visible.
            val activadores = listOf("TRABAJO EN ALTURA SIN CRUCE DE CALLE", "TRABAJO EN CÁMARA", "TRABAJO A NIVEL PISO")

            if (nom in activadores) {
                // ✅ LÓGICA: Si es uno de los 3 primeros, ocultamos Pregunta 1
                binding.tilPregunta1.visibility = View.GONE

                // Limpiamos datos de Pregunta 1
                pregunta1Seleccionado = ""
                codpregunta1Seleccionado = ""
                binding.spPregunta1.setText("", false) // Limpiar autocomplete

                binding.btnVerPregunta1.visibility = View.GONE // Ocultar botón  Ver (Pregunta 1)
                binding.btnConfirmaPregunta1.visibility = View.GONE // Resetear botón

            } else {
                // ✅ LÓGICA: Si es CON CRUCE DE CALLE, mostramos Pregunta 1
                binding.tilPregunta1.visibility = View.VISIBLE
            }

        }




        // nom_para, not cod_para, is stored here, because the branches below compare against the
        // literal "SI" and "NO". Pierrat and its ladder are cleared on every pick, so a new postes
        // answer always starts them empty.
        binding.spPostes.setOnItemClickListener { _, _, pos, _ ->
            postesSeleccionado = listaPostes[pos].nom_para

            binding.tilPierrat.visibility = View.GONE
            binding.spPierrat.setText("", false)
            pierratSeleccionado = ""

            binding.tilEscaleraPierrat.visibility = View.GONE
            binding.spEscaleraPierrat.setText("", false)
            escaleraPierratSeleccionado = ""

            when (postesSeleccionado) {
                "SI" -> {
                    // Muestra Pierrat y restaura visibilidad
                    binding.tilPierrat.visibility = View.VISIBLE
                    restaurarVisibilidadCampos()
                }
                "NO" -> {
                    // "NO" hides the whole rest of the form, including btnGrabar. Saving stays
                    // impossible until postes is changed or a stage is chosen again.
                    limpiarCamposDependientes()

                    binding.cardViewLeyendaEtapa.visibility = View.GONE

                    binding.switchTemporizadorFoto.visibility = View.GONE

                    // Oculta los campos de foto y pregunta
                    binding.llFoto1.visibility = View.GONE
                    binding.llFoto2.visibility = View.GONE
                    binding.llFoto3.visibility = View.GONE
                    binding.tilPregunta1.visibility = View.GONE
                    binding.tilPregunta2.visibility = View.GONE

                    // Oculta los campos finales
                    binding.chkConfirmacion.visibility = View.GONE
                    binding.llSeparador1.visibility = View.GONE
                    binding.llSeparador2.visibility = View.GONE
                    binding.btnGrabar.visibility = View.GONE

                    // Muestra el diálogo de advertencia
                    showAdvertenciaDialog()
                }
                else -> {
                    // Si no es SI ni NO (ej. está vacío o inválido), aseguramos que la visibilidad se reinicie.
                    restaurarVisibilidadCampos()
                }
            }
        }

        // Only "SI" unlocks the ladder question. Any other answer hides it and clears its stored
        // value.
        binding.spPierrat.setOnItemClickListener { parent, view, position, id ->
            // Obtener la opción seleccionada
            pierratSeleccionado = listaPierrat[position].nom_para

            // Mostrar o Ocultar 'Escalera Pierrat' basado en la selección
            if (pierratSeleccionado == "SI") {
                binding.tilEscaleraPierrat.visibility = View.VISIBLE
            } else {
                binding.tilEscaleraPierrat.visibility = View.GONE
                binding.spEscaleraPierrat.setText("", false)
                escaleraPierratSeleccionado = ""
            }
        }

        binding.spEscaleraPierrat.setOnItemClickListener { parent, view, position, id ->
            // Obtener la opción seleccionada
            escaleraPierratSeleccionado = listaEscaleraPierrat[position].nom_para

            // "SI" here is a blocking answer. Photos, crossing type, risk and question 2 are
            // discarded, every later field including the save button is hidden, and a warning is
            // shown.
            if (escaleraPierratSeleccionado == "SI") {

                // ELIMINAR FOTO 1 (Índice 0)
                if (fotosList.getOrNull(0) != null) {
                    eliminarFoto(0, false)
                }

                // ELIMINAR FOTO 2 (Índice 1)
                if (fotosList.getOrNull(1) != null) {
                    eliminarFoto(1, false)
                }

                // Eliminar Fotos 3,4,5,6
                if (fotosList.getOrNull(2) != null) {
                    eliminarFoto(2, false)
                }
                if (fotosList.getOrNull(3) != null) {
                    eliminarFoto(3, false)
                }
                if (fotosList.getOrNull(4) != null) {
                    eliminarFoto(3, false)
                }
                if (fotosList.getOrNull(5) != null) {
                    eliminarFoto(3, false)
                }

                pregunta1Seleccionado = ""
                codpregunta1Seleccionado = ""
                pregunta1ImgSeleccionado =""
                binding.spPregunta1.setText("", false) // Limpiar autocomplete
                binding.btnVerPregunta1.visibility = View.GONE // Ocultar botón  Ver (Pregunta 1)
                binding.btnConfirmaPregunta1.visibility = View.GONE // Resetear botón
                // The label and enabled state go back to their starting values so a crossing type
                // can be confirmed again later.
                binding.btnConfirmaPregunta1.text = "CONFIRMAR TIPO CRUCE" // Resetear texto del botón
                binding.btnConfirmaPregunta1.isEnabled = true // Botón activo nuevamente

                // Limpiar datos de otros campos que dependen de esta pregunta
                riesgoSeleccionado = ""
                binding.spRiesgos.setText("", false) // Limpiar autocomplete

                pregunta2Seleccionado = ""
                binding.spPregunta2.setText("", false) // Limpiar autocomplete
                binding.spPregunta2.setAdapter(null) // Limpiar lista de sugerencias
                binding.tvRespuestaPregunta2.visibility = View.GONE
                binding.etRespuestaPregunta2.setText("")

                // Resetear Checkbox y campos finales
                binding.chkConfirmacion.isChecked = false

                // Ocultar TODOS los campos dependientes del cruce
                binding.cardViewLeyendaEtapa.visibility = View.GONE
                binding.switchTemporizadorFoto.visibility = View.GONE
                binding.llFoto1.visibility = View.GONE
                binding.llFoto2.visibility = View.GONE
                binding.llFoto3.visibility = View.GONE
                binding.tilPregunta1.visibility = View.GONE
                binding.tilPregunta2.visibility = View.GONE
                binding.chkConfirmacion.visibility = View.GONE
                binding.llSeparador1.visibility = View.GONE
                binding.llSeparador2.visibility = View.GONE
                binding.btnGrabar.visibility = View.GONE

                // Mostrar el Dialog de Advertencia
                showAdvertenciaDialog() // <-- Mostrar Dialog
            }
        }

        // Autocompletado pregunta 1
        // Usamos setOnClickListener para abrir el diálogo de selección
        binding.spPregunta1.setOnClickListener {

            // 1. Layout de cada ítem
            val itemLayoutResId = R.layout.item_dropdown_menu


            // 2. Extraemos solo los textos (strings) para que el adaptador los lea
            val nombresParaMostrar = listaPregunta1.map { it.nom_para }


            // 3. Creamos nuestro adaptador personalizado (fuera del builder)
            //    Lee desde 'nombresParaMostrar', pero muestra el diseño de 'itemLayoutResId'
            val adapter = object : ArrayAdapter<String>(requireContext(), itemLayoutResId, nombresParaMostrar) {
                // The items are already the nom_para strings, so this writes the same text
                // ArrayAdapter just bound. ArrayAdapter's getView requires the row layout's root
                // to be a TextView, because no text view id is given.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    (view as? TextView)?.text = nombresParaMostrar[position]
                    return view
                }
            }

            // 4. Creamos el AlertDialog (Custom Dialog con Título)
            AlertDialog.Builder(requireContext())
                .setTitle("Selecciona el tipo de cruce vial")
                .setAdapter(adapter) { dialog, which ->
                    // ¡Importante! 'which' es la posición en la lista ORIGINAL


                    // 5. Atrapamos la selección
                    val objetoSeleccionado = listaPregunta1[which]

                    // Limpiamos el resto de campos
                    binding.spPregunta1.setText(objetoSeleccionado.nom_para, false)
                    // 🚀 Mostrar ambos botones
                    binding.btnVerPregunta1.visibility = View.VISIBLE
                    // Picking a crossing type clears question 2 and resets the confirm button, so
                    // a confirmation made for an earlier crossing type no longer counts.
                    binding.btnConfirmaPregunta1.visibility = View.VISIBLE

                    binding.btnConfirmaPregunta1.isEnabled = true

                    binding.tvRespuestaPregunta2.visibility = View.GONE
                    binding.spPregunta2.setAdapter(null)
                    binding.spPregunta2.setText("", false)
                    binding.tvRespuestaPregunta2.hint = ""
                    pregunta2Seleccionado = ""
                    binding.btnConfirmaPregunta1.text = "CONFIRMAR TIPO CRUCE" // Resetear texto del botón


                    // Guardamos la descripción completa (nom_para)
                    pregunta1Seleccionado = objetoSeleccionado.nom_para

                    // Guardamos el código (cod_para)
                    codpregunta1Seleccionado = objetoSeleccionado.cod_para


                    // Guardamos el nombre de la imagen (nom_recortado)
                    pregunta1ImgSeleccionado = objetoSeleccionado.nom_recortado ?: ""
                }
                .show()
        }

        // Listener del botón "VER"
        binding.btnVerPregunta1.setOnClickListener {
            wsVerInformacionTipoCruceVial()
        }

        // Confirming loads the question 2 choices and disables itself. It is re-enabled only by
        // picking a crossing type again or by answering "SI" for the Pierrat ladder.
        binding.btnConfirmaPregunta1.setOnClickListener {
            // 1. Carga la lista para la Pregunta 2
            val adapterPregunta2 = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, listaPregunta2)
            binding.spPregunta2.setAdapter(adapterPregunta2)
            binding.spPregunta2.setText("", false)


            // 2. Cambia el texto del botón y lo bloquea
            binding.btnConfirmaPregunta1.setText("CRUCE CONFIRMADO")
            binding.btnConfirmaPregunta1.isEnabled = false
        }

        // "NO" shows the reason field with its hint and keeps any text already typed. "SI" or any
        // other value hides the field and empties it.
        binding.spPregunta2.setOnItemClickListener { _, _, pos, _ ->
            pregunta2Seleccionado = listaPregunta2[pos].nom_para
            val s = pregunta2Seleccionado
            when (s) {
                "SI" -> {
                    binding.tvRespuestaPregunta2.visibility = View.GONE
                    binding.etRespuestaPregunta2.setText("")
                }
                "NO" -> {
                    binding.tvRespuestaPregunta2.visibility = View.VISIBLE
                    binding.tvRespuestaPregunta2.hint = "¿Por qué?"
                }
                else -> {
                    binding.tvRespuestaPregunta2.visibility = View.GONE
                    binding.etRespuestaPregunta2.setText("")
                }
            }
        }

        // Autocompletado Riesgos
        binding.spRiesgos.setOnItemClickListener { _, _, pos, _ ->
            riesgoSeleccionado = listaRiesgos[pos].nom_para
            // The risk names are compared as exact strings. Any other value hides question 2 and
            // clears its answer and reason text.
            val s = riesgoSeleccionado
            // Filtro de riesgos: Muestra Pregunta 2 si el riesgo es Medio o Alto
            if (s == "RIESGO MEDIO" || s == "RIESGO ALTO") {
                // Showing tilPregunta2 does not give it choices. They exist only if the current
                // stage or the crossing confirmation set the adapter.
                binding.tilPregunta2.visibility = View.VISIBLE
            } else {
                binding.tilPregunta2.visibility = View.GONE
                // Limpiaremos datos de pregunta 2 y su campo de texto
                binding.tvRespuestaPregunta2.visibility = View.GONE
                binding.spPregunta2.setText("",false) // Limpiar el texto
                binding.etRespuestaPregunta2.setText("")
                pregunta2Seleccionado = ""
            }
        }


    }

}
