/*
 * Drives one work-authorization screen in two modes, chosen by whether the job already has a
 * regi_codigo. For a new job it fills dropdowns from the activity-scoped parameter list and
 * reveals sections as the user picks stage, poles, Pierrat and risk. It collects up to six slot
 * photos plus two warning photos, validates the form and posts it through the fragment's view
 * model. For an existing job it shows the saved data read-only; in state "3" the user can replace
 * observed photos and resend them. Every capture path shares isTakingPhoto, currentPhotoIndex and
 * rutaFoto, and every save result comes back through estadoSave.
 */
package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garrevan.genoxx.Fragments.AutorizacionTrabajos.AutorizacionTrabajosViewModel
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.AutorizacionTrabajos
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.SimpleCombo
import java.util.HashMap
import android.widget.ArrayAdapter
import cn.pedant.SweetAlert.SweetAlertDialog
import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.TextView
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.garrevan.genoxx.Constants.Constantes
import java.util.ArrayList
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.github.chrisbanes.photoview.PhotoView
import java.io.IOException
import android.os.Environment
import android.util.Base64
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment
import java.io.ByteArrayOutputStream
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Request codes for startActivityForResult. Both are matched in onActivityResult, but this
 * fragment only starts the camera code, from tomarFotoManual.
 */
const val REQUEST_CODE_CAMERA = 20
const val REQUEST_CODE_GALLERY = 10

/**
 * The fragment implements CameraFragment.PhotoTakenListener so that the embedded camera added by
 * tomarFotoCronometrada can report back through onPhotoTaken or onPhotoFailed. The layout passed
 * to BaseGenericKotlin is the view that onViewCreated binds.
 */
class VerAutorizacionTrabajosFragment : BaseGenericKotlin(R.layout.fragment_ver_autorizacion_trabajos), CameraFragment.PhotoTakenListener {

    companion object {
        @JvmStatic
        fun newInstance(
            trabajo: AutorizacionTrabajos,
            supervisorInfo: HashMap<String, String>
        ): VerAutorizacionTrabajosFragment {
            // Both values are stored in the arguments bundle as Serializable, so they survive
            // fragment recreation. onCreate reads them back under the same two keys.
            return VerAutorizacionTrabajosFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TRABAJO, trabajo)
                    putSerializable(ARG_SUPERVISOR, supervisorInfo)
                }
            }
        }
        /**
         * These keys must match between newInstance and onCreate, or onCreate falls back to empty
         * defaults.
         */
        private const val ARG_TRABAJO = "ARG_TRABAJO"
        private const val ARG_SUPERVISOR = "ARG_SUPERVISOR"
    }

    //region Atributos
    private lateinit var binding: FragmentVerAutorizacionTrabajosBinding
    /**
     * Scoped to this fragment. It performs the create and resend calls and publishes their outcome
     * through estadoSave.
     */
    private val viewModel: VerAutorizacionTrabajosViewModel by viewModels()
    /**
     * Scoped to the activity and shared with the screen that opened this one. It supplies the
     * dropdown parameters, triggers list refreshes and takes the optimistic state update on
     * resend.
     */
    private val viewModelAutorizacion: AutorizacionTrabajosViewModel by activityViewModels()
    private lateinit var trabajo: AutorizacionTrabajos
    private lateinit var supervisorInfo: HashMap<String, String>
    private lateinit var progressDialog: ProgressDialog
    /**
     * Guard against opening a second capture while one is in progress. It is set before
     * checkCameraPermissionAndTakePhoto and cleared by the permission and location failures,
     * onPhotoFailed, onPhotoTaken and onActivityResult.
     */
    private var isTakingPhoto = false
    /**
     * Absolute path of the file the camera writes into. crearArchivoImagen sets it before the
     * capture intent is launched, and onActivityResult decodes from it later, so nothing may
     * overwrite it between those two steps.
     */
    private var rutaFoto: String = ""
    /**
     * Six photo slots, always exactly six entries. Indexes 0/1 belong to group 1, 2/3 to group 2
     * and 4/5 to group 3, and a null entry means the slot is empty. The order has to match the
     * views and keys used in actualizarVistas.
     */
    private val fotosList = arrayListOf<Fotos?>(null, null, null, null, null, null)
    /**
     * Two warning photos taken from the Pierrat dialog. Capture indexes 10 and 11 land in
     * positions 0 and 1, by subtracting 10.
     */
    private val fotosAdvertenciaList = arrayListOf<Fotos?>(null, null)
    /**
     * Target of the current capture: 0..5 for a slot, 10..11 for a warning photo, -1 for none.
     * onActivityResult resets it to -1 after every result, including a cancelled one.
     */
    private var currentPhotoIndex = -1 // Controlar qué foto se está tomando
    /**
     * Kept so that showAdvertenciaDialog can refuse to open a second copy while one is showing,
     * and so that updateAdvertenciaDialogUI can reach the dialog's buttons after a photo arrives.
     */
    private var advertenciaDialog: Dialog? = null
    // IDs de las fotos por posición (1.1, 1.2, 2.1, 2.2, 3.1, 3.2)
    private val idMapCompleto = listOf("1.1", "1.2", "2.1", "2.2", "3.1", "3.2")

    // Conjunto para controlar qué fotos tienen observación
    private var fotosObservadasSet = emptySet<String>()

    /**
     * Each selection is kept as a String, and "" means nothing chosen. The listeners below reset
     * these to "" whenever an upstream answer changes.
     */
    // Valores seleccionados en los combos
    // Variables para guardar los tags (CODIGOS)
    private var postesSeleccionado: String = ""
    /**
     * proyectoSeleccionado, etapaTrabajoSeleccionado and codpregunta1Seleccionado hold cod_para
     * codes. The others hold nom_para texts, because their listeners compare them with "SI", "NO"
     * or risk names.
     */
    private var proyectoSeleccionado: String = ""
    private var pregunta1Seleccionado: String = ""
    /**
     * Saved together with pregunta1Seleccionado as "code|name". For example, the code "C1" with
     * the name "Cruce simple" is sent as "C1|Cruce simple".
     */
    private var codpregunta1Seleccionado: String = ""
    /**
     * Holds the nom_recortado of the chosen crossing type. wsVerInformacionTipoCruceVial turns it
     * into a drawable name by cutting off the text from the last dot.
     */
    private var pregunta1ImgSeleccionado: String = ""
    private var pregunta2Seleccionado: String = ""
    private var etapaTrabajoSeleccionado: String = ""
    private var riesgoSeleccionado: String = ""
    private var pierratSeleccionado: String = ""
    private var escaleraPierratSeleccionado: String = ""

    /**
     * Assigned only inside the listParametrosAutorizacion observer. Every dropdown listener
     * indexes these lists by the tapped position, so they must be filled before any listener runs.
     */
    private lateinit var listaPostes: List<SimpleCombo>
    private lateinit var listaProyectos: List<SimpleCombo>
    private lateinit var listaPregunta1: List<SimpleCombo>
    private lateinit var listaPregunta2: List<SimpleCombo>
    private lateinit var listaEtapasTrabajo: List<SimpleCombo>
    private lateinit var listaRiesgos: List<SimpleCombo>
    private lateinit var listaPierrat: List<SimpleCombo>
    private lateinit var listaEscaleraPierrat: List<SimpleCombo>
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or wrongly typed arguments fall back to a fresh AutorizacionTrabajos and an
        // empty map, so the properties are always initialized once onCreate returns.
        trabajo = (arguments?.getSerializable(ARG_TRABAJO) as? AutorizacionTrabajos) ?: AutorizacionTrabajos()
        supervisorInfo = (arguments?.getSerializable(ARG_SUPERVISOR) as? HashMap<String, String>) ?: hashMapOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout given to the base constructor. The
        // binding is not inflated a second time.
        binding = FragmentVerAutorizacionTrabajosBinding.bind(view)
        // Configurar botón grabar
        binding?.btnGrabar?.setOnClickListener {
            // Both the new-job save and the observed resend go through this button;
            // grabarAutorizacion chooses between them.
            grabarAutorizacion()
        }
        // Registered before the mode branch, so a save result is handled both when creating a new
        // job and when resending an observed one.
        setupObservers()

        with(trabajo){
            // An empty regi_codigo means a new form: setupInit and setupActions wire all the input
            // listeners. Otherwise setDatosTrabajos only displays the job, and the photo taps are
            // then wired by actualizarVistas alone.
            if(regi_codigo==""){
                setupInit()
                setupActions()
            }else{
                setDatosTrabajos()
            }
        }
    }

    private fun setupInit() {
        getCoordenada()
    }

    private fun setupObservers() {
        viewModel.estadoSave.observe(viewLifecycleOwner) { estado ->
            dismissProgressDialog()

            // Every result first dismisses the progress dialog and re-enables the button, so a
            // failed send can be retried without reopening the screen.
            binding.btnGrabar.isEnabled = true
            // The result codes are "1" for success and "3" for an expired correction window. Any
            // other value, including null, shows the generic error dialog.
            if (estado == "1") {
                // Trabajo sin código de registro
                if (trabajo.regi_codigo.isNullOrEmpty()) {
                    // For a new job, the success dialog cannot be cancelled. Confirming it clears
                    // the project, the order number and the photos, then leaves the screen.
                    val dialog = SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE)
                    dialog.setTitleText("TRABAJO ENVIADO")
                    dialog.setContentText("<strong>NO OLVIDAR</strong><br>\n" +
                            "✓ VERIFICAR AUSENCIA DE TENSIÓN ELÉCTRICA<br>\n" +
                            "✓ PROHIBIDO SOLICITAR APOYO A TERCEROS<br>\n" +
                            "✓ PROHIBIDO SUBIR A TECHUMBRES Y AZOTEAS")
                    dialog.setConfirmText("Entendido")
                    dialog.setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        // limpiar runs before navigating back, so the fields are reset even if the
                        // fragment instance is reused.
                        limpiar()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    // Trabajo con código de registro
                    val dialog = SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE)
                    // Resend success: the list was already updated optimistically in
                    // reenviarCorrecciones, so this path only clears the fields and pops back,
                    // provided the fragment is still attached.
                    dialog.setTitleText("¡Enviado!")
                    dialog.setContentText("Sincronizando estado final con el servidor...")
                    dialog.setConfirmText("OK")
                    dialog.setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        limpiar()
                        // Regresamos al fragmento anterior
                        if (isAdded) requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } else if (estado == "3") {
                // The server rejected the resend because the time ran out. The shared list is
                // asked to refresh before leaving, so it shows the rejected state rather than the
                // optimistic "4".
                SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Tiempo Expirado")
                    .setContentText("El límite de 10 minutos para levantar las observaciones ha expirado. La autorización fue rechazada.")
                    .setConfirmText("Entendido")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        viewModelAutorizacion.onRefrescarListaRequerido()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    .show()
            } else {
                // Generic failure: the dialog only informs. The button was already re-enabled
                // above, so the user can try again.
                SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error!")
                    .setContentText("Ocurrio un error al enviar la información, intente nuevamente.")
                    .show()
            }
        }

        // Parameters are only needed for a new job. In view mode the lists stay unassigned, which
        // is fine because setupActions never runs there.
        if (trabajo.regi_codigo == "") {
            viewModelAutorizacion.listParametrosAutorizacion.observe(
                viewLifecycleOwner
            ) { simpleCombo ->
                if (!simpleCombo.isNullOrEmpty()) {
                    // A mutable copy gets a blank SimpleCombo at index 0. Since && binds tighter
                    // than ||, each filter below reads "group matches OR (blank group AND blank
                    // name)", so the blank entry survives into every list as the first "no choice"
                    // option.
                    simpleCombo.toMutableList().let {
                        // Opción vacía al inicio de cada lista
                        it.add(
                            0, SimpleCombo("", "", "")
                        )
                        //Proyectos
                        listaProyectos = it.filter { item ->
                            item.cod_grupo == "PROYECTOS" || item.cod_grupo == "" && item.nom_para == ""
                        }
                        // Adapters are built with requireContext, so this observer must only fire
                        // while the fragment is attached. It is tied to viewLifecycleOwner for
                        // that reason.
                        binding.spProyecto.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaProyectos
                            )
                        )
                        // Passing false clears the shown text without running the dropdown filter,
                        // so the full list still opens on the next tap.
                        binding.spProyecto.setText("", false)

                        //Etapas Trabajo
                        val lista = it.filter { item ->
                            item.cod_grupo == "ETAPAS_TRABAJO" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        // The blank entry is pulled out before sorting and put back in front. The
                        // others are sorted by cod_para as text, so "10" comes before "2".
                        val vacio = lista.find { emp -> emp.cod_para.isEmpty() }
                        val sinVacio = lista.filter { emp -> emp.cod_para.isNotEmpty() }
                            .sortedBy { e -> e.cod_para }

                        // listOfNotNull drops the blank entry if no cod_para is empty; position 0
                        // is then a real stage.
                        listaEtapasTrabajo = listOfNotNull(vacio) + sinVacio
                        binding.spEtapasTrabajo.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaEtapasTrabajo
                            )
                        )
                        binding.spEtapasTrabajo.setText("", false)

                        //Postes
                        listaPostes = it.filter { item ->
                            item.cod_grupo == "POSTES" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        //Pregunta 1
                        listaPregunta1 = it.filter { item ->
                            item.cod_grupo == "TIPO_CRUCE_VIAL" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        //Pregunta 2
                        listaPregunta2 = it.filter { item ->
                            item.cod_grupo == "LLAMADA_SUPERVISOR" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        //Riesgo
                        listaRiesgos = it.filter { item ->
                            item.cod_grupo == "RIESGO" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        // Riesgos, Pierrat and Escalera get their adapters here. Postes and the
                        // two questions only get theirs later, once the chosen stage or the
                        // crossing confirmation calls for them.
                        binding.spRiesgos.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaRiesgos
                            )
                        )

                        //Pierrat
                        listaPierrat = it.filter { item ->
                            item.cod_grupo == "PIERRAT" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        binding.spPierrat.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaPierrat
                            )
                        )

                        //Escalera Pierrat
                        listaEscaleraPierrat = it.filter { item ->
                            item.cod_grupo == "ESCALERA_PIERRAT" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        binding.spEscaleraPierrat.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaEscaleraPierrat
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Wires every input of the new-job form. Each listener resets whatever depends on its answer
     * before revealing the next section, so changing an earlier answer never leaves stale later
     * answers behind.
     */
    private fun setupActions() {

        // Photo icons and long-press deletion are wired first. actualizarVistas later replaces the
        // image and card tap listeners every time it redraws the slots.
        actionFotos()

        // With no key listener and no focus, a tap on the field reaches the click listener below,
        // which opens a list dialog instead of the keyboard.
        binding.spPregunta1.setKeyListener(null)
        binding.spPregunta1.isFocusable = false
        binding.spPregunta1.isClickable = true



        // Stores the code, not the text. Picking the blank first entry stores "", which fails the
        // project check in crearNuevaAutorizacion.
        binding.spProyecto.setOnItemClickListener { _, _, pos, _ ->
            proyectoSeleccionado = listaProyectos[pos].cod_para
        }

        // --- ESTADO INICIAL ---
        binding.llFoto1.visibility = View.GONE
        // Starting state: every photo group, the timer switch, the confirmation, the separators
        // and the save button stay hidden until a stage is chosen.
        binding.llFoto2.visibility = View.GONE
        binding.llFoto3.visibility = View.GONE
        binding.switchTemporizadorFoto.visibility = View.GONE
        binding.chkConfirmacion.visibility = View.GONE
        binding.llSeparador1.visibility = View.GONE
        binding.llSeparador2.visibility = View.GONE
        binding.btnGrabar.visibility = View.GONE


        // The stage drives the rest of the form. After the blank-stage shortcut below, every
        // downstream answer is cleared and the sections are reopened according to the stage name.
        binding.spEtapasTrabajo.setOnItemClickListener { _, _, pos, _ ->
            val combo = listaEtapasTrabajo[pos]
            val cod = combo.cod_para
            etapaTrabajoSeleccionado = cod
            // Blank stage: only the legend and Postes are reset before returning. Photo groups,
            // questions and the bottom controls keep whatever state the previous stage left them
            // in.
            if (cod.isEmpty()) {
                binding.cardViewLeyendaEtapa.visibility = View.GONE
                binding.tilPostes.visibility = View.GONE
                binding.spPostes.setText("", false)
                postesSeleccionado = ""
                return@setOnItemClickListener
            }


            val rawNom = combo.nom_recortado
            // The legend is the text after the first ':' of nom_recortado, with a literal
            // backslash-n turned into a newline. For example, "Etapa: uno\ndos" (typed with a
            // backslash) gives "uno", a line break, then "dos". Text without a colon gives "", and
            // anything after a second colon is dropped.
            val bulletText = rawNom.split(":").getOrNull(1)?.replace("\\n", "\n")?.trim().orEmpty()
            binding.cardViewLeyendaEtapa.visibility = View.VISIBLE
            binding.tvLeyendaDetalle.text = bulletText


            val detalles = combo.nom_cargo.split(",")
            val fotosLayouts = mapOf(
                "FOTO_1" to binding.llFoto1,
                "FOTO_2" to binding.llFoto2
            )
            fotosLayouts.forEach { (k, ll) -> ll.visibility = if (detalles.contains(k)) View.VISIBLE else View.GONE }

            val nom = combo.nom_para.trim()
            // Full reset of the dependent UI and state. fotosList itself is only emptied by the
            // eliminarFoto calls in the stage branches below.
            binding.llFoto1.visibility = View.GONE
            binding.llFoto2.visibility = View.GONE
            binding.llFoto3.visibility = View.GONE
            binding.tilPostes.visibility = View.GONE
            binding.spPostes.setText("", false)
            postesSeleccionado = ""
            binding.spPregunta1.setText("", false) // Limpiar Pregunta 1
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
            // Any non-blank stage shows the timer, the confirmation and the save button. Specific
            // stages then open their photo groups.
            binding.chkConfirmacion.visibility = View.VISIBLE
            binding.btnGrabar.visibility = View.VISIBLE

            binding.llSeparador1.visibility = View.VISIBLE
            binding.llSeparador2.visibility = View.VISIBLE

            // Matched on the trimmed nom_para. A name outside these four leaves every photo group
            // hidden, and the crossing question visible through the else branch further down.
            when (nom) {
                "TRABAJO EN CÁMARA" -> {
                    // Camera work shows groups 2 and 3. Slots 0 and 1 of the hidden group 1 are
                    // emptied so they cannot count toward the photo total. Pregunta 2's list is
                    // loaded at once because this stage has no crossing step.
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
                    // Floor-level work shows only group 2. Slots 0, 1, 4 and 5 are emptied,
                    // leaving at most slots 2 and 3 to satisfy the two-photo requirement.
                    binding.llFoto2.visibility = View.VISIBLE
                    binding.tvTitle2.text = "EPP a Nivel Piso"
                    binding.tvDetalleFoto2.text = "1. Casco de Seguridad con barbiquejo.\n2. Calzado de seguridad.\n3. Lentes claros, oscuros y/o cubre lente el caso de los lentes ópticos.\n4. Geólogo.\n5. Legionario.\n6. Ropa ignífuga.\n7. Detector de tensión.\n8. Guantes de Trabajo Fino."
                    // Limpia fotos
                    eliminarFoto(0, false)
                    eliminarFoto(1, false)
                    eliminarFoto(4, false)
                    eliminarFoto(5, false)
                }
                "TRABAJO EN ALTURA SIN CRUCE DE CALLE" -> {
                    // Height work without a street crossing shows all three groups and the Postes
                    // question. It loads Pregunta 2's list directly, since no crossing has to be
                    // confirmed.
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
                    // Height work with a street crossing: Pregunta 2's list is not loaded here.
                    // btnConfirmaPregunta1 loads it after a crossing type is chosen and confirmed.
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



            // Applied after the when, so it has the final say over Pregunta 1. It is hidden and
            // cleared for these three names and shown for any other name.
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




        // Postes stores nom_para ("SI"/"NO"). Every change hides and clears both Pierrat answers
        // first, so they are asked again from scratch.
        binding.spPostes.setOnItemClickListener { _, _, pos, _ ->
            postesSeleccionado = listaPostes[pos].nom_para

            binding.tilPierrat.visibility = View.GONE
            binding.spPierrat.setText("", false)
            pierratSeleccionado = ""

            binding.tilEscaleraPierrat.visibility = View.GONE
            binding.spEscaleraPierrat.setText("", false)
            escaleraPierratSeleccionado = ""

            // "SI" goes on to the Pierrat question. "NO" blocks the normal form and switches to
            // the warning flow. Any other value, including the blank entry, re-opens the form by
            // stage.
            when (postesSeleccionado) {
                "SI" -> {
                    // Muestra Pierrat y restaura visibilidad
                    binding.tilPierrat.visibility = View.VISIBLE
                    // Re-derives the photo groups from the stage's nom_cargo. This undoes a
                    // previous "NO", which had hidden them.
                    restaurarVisibilidadCampos()
                }
                "NO" -> {
                    // Clears every photo and answer after Postes. Otherwise hidden fields would
                    // keep values that crearNuevaAutorizacion would send.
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

        // Only "SI" asks the ladder question. Any other answer hides and clears it, so it cannot
        // be required or sent.
        binding.spPierrat.setOnItemClickListener { parent, view, position, id ->
            // Obtener la opción seleccionada
            pierratSeleccionado = listaPierrat[position].nom_para

            // Mostrar o Ocultar 'Escalera Pierrat' basado en la selección
            if (pierratSeleccionado == "SI") {
                // Visible tilEscaleraPierrat makes its answer mandatory in crearNuevaAutorizacion.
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

            // Leaning the ladder on the Pierrat ends the normal form the same way Postes "NO"
            // does: all slots, all answers and the checkbox are cleared, everything below is
            // hidden, and the warning photo dialog opens. Any other answer changes nothing here.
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
                    eliminarFoto(4, false)
                }
                if (fotosList.getOrNull(5) != null) {
                    eliminarFoto(5, false)
                }

                pregunta1Seleccionado = ""
                codpregunta1Seleccionado = ""
                pregunta1ImgSeleccionado =""
                binding.spPregunta1.setText("", false) // Limpiar autocomplete
                binding.btnVerPregunta1.visibility = View.GONE // Ocultar botón  Ver (Pregunta 1)
                binding.btnConfirmaPregunta1.visibility = View.GONE // Resetear botón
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
                    // Choosing a crossing type, even the blank first row, shows the view and
                    // confirm buttons. Picking the blank row stores "" and fails the crossing
                    // check when Pregunta 1 is visible.
                    binding.btnConfirmaPregunta1.visibility = View.VISIBLE

                    binding.btnConfirmaPregunta1.isEnabled = true

                    // A new crossing type invalidates Pregunta 2: its list is removed and its
                    // answer cleared, so the user has to confirm the crossing again before
                    // answering it.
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
            // Only shows a local drawable for the chosen type and makes no request, as
            // wsVerInformacionTipoCruceVial below shows.
            wsVerInformacionTipoCruceVial()
        }

        // Confirming loads Pregunta 2's list and locks the button. The button is unlocked again
        // whenever a crossing type is picked or cleared.
        binding.btnConfirmaPregunta1.setOnClickListener {
            // 1. Carga la lista para la Pregunta 2
            val adapterPregunta2 = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, listaPregunta2)
            binding.spPregunta2.setAdapter(adapterPregunta2)
            binding.spPregunta2.setText("", false)


            // 2. Cambia el texto del botón y lo bloquea
            binding.btnConfirmaPregunta1.setText("CRUCE CONFIRMADO")
            binding.btnConfirmaPregunta1.isEnabled = false
        }

        // Stores nom_para. Only "NO" opens the reason field, which crearNuevaAutorizacion then
        // requires to contain at least three words.
        binding.spPregunta2.setOnItemClickListener { _, _, pos, _ ->
            pregunta2Seleccionado = listaPregunta2[pos].nom_para
            when (pregunta2Seleccionado) {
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
            // Only "RIESGO MEDIO" or "RIESGO ALTO" open Pregunta 2. Any lower or blank risk hides
            // it and clears its answer and reason, so nothing stale is sent.
            val s = riesgoSeleccionado
            // Filtro de riesgos: Muestra Pregunta 2 si el riesgo es Medio o Alto
            if (s == "RIESGO MEDIO" || s == "RIESGO ALTO") {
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


    /**
     * Opens the non-cancellable warning dialog used after Postes "NO" or ladder "SI". It returns
     * at once if a copy is already showing.
     */
    private fun showAdvertenciaDialog() {
        if (advertenciaDialog?.isShowing == true) return

        // Each opening inflates a new view and wires its buttons again, so this dialog keeps no
        // listener state beyond fotosAdvertenciaList.
        advertenciaDialog = Dialog(requireContext()).apply {
            val view = this@VerAutorizacionTrabajosFragment.layoutInflater.inflate(R.layout.dialog_fotos_advertencia, null)
            setContentView(view)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val btn1 = view.findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia1)
            val btn2 = view.findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia2)
            val btnCancel = view.findViewById<MaterialButton>(R.id.btnCancelarAdvertencia)
            val btnSend = view.findViewById<MaterialButton>(R.id.btnEnviarAdvertencia)

            // A warning photo already taken opens in the viewer. Otherwise a capture starts,
            // guarded by isTakingPhoto just like the slot icons.
            btn1.setOnClickListener {
                val ruta = fotosAdvertenciaList.getOrNull(0)?.ruta
                if (ruta != null) {
                    abrirVisualizador(File(ruta))
                } else {
                    if (!isTakingPhoto) {
                        isTakingPhoto = true
                        // Index 10 has no embedded camera container, so tomarFotoCronometrada
                        // falls back to the system camera, and the result lands in
                        // onActivityResult.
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

            // Cancel discards both warning photos and drops the dialog reference, so the next
            // opening starts with empty buttons.
            btnCancel.setOnClickListener {
                advertenciaDialog?.dismiss()
                fotosAdvertenciaList.fill(null)
                advertenciaDialog = null
            }

            btnSend.setOnClickListener {
                // Saves through the normal new-job path. With the photo groups and questions
                // hidden, only the header fields and the Postes/Pierrat answers are checked, and
                // the warning photos travel as fotos_pierrat.
                grabarAutorizacion()
                advertenciaDialog?.dismiss()
            }
            show()
        }
        // Run after show, so that photos kept from an earlier opening appear as taken when the
        // dialog is shown again.
        updateAdvertenciaDialogUI()
    }

    /**
     * Only moves buttons forward: marks taken photos and enables Enviar once both exist. It never
     * disables anything, so Enviar's starting state comes from the layout.
     */
    private fun updateAdvertenciaDialogUI() {
        advertenciaDialog?.apply {
            val btn1 = findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia1)
            val btn2 = findViewById<MaterialButton>(R.id.btnTomarFotoAdvertencia2)
            val btnEnviar = findViewById<MaterialButton>(R.id.btnEnviarAdvertencia)

            // Si ya hay foto, cambia texto e icono
            if (fotosAdvertenciaList[0] != null) {
                // Changes the label and icon only. The click listener still checks
                // fotosAdvertenciaList to decide between viewing and capturing.
                btn1.text = "Foto 1 Tomada"
                btn1.setIconResource(R.drawable.ic_check)
            }
            if (fotosAdvertenciaList[1] != null) {
                btn2.text = "Foto 2 Tomada"
                btn2.setIconResource(R.drawable.ic_check)
            }

            // Habilita Enviar solo cuando todas las fotos estén tomadas
            if (fotosAdvertenciaList.all { it != null }) {
                // Enviar is enabled only once both warning photos exist, and it is never disabled
                // again while the dialog lives.
                btnEnviar.isEnabled = true
            }
        }
    }

    /**
     * Each check throws IllegalArgumentException with a user-facing message, so the first failing
     * rule, in this order, becomes the toast and the button is re-enabled. Only after every check
     * passes does the progress dialog appear and the request go out.
     */
    private fun crearNuevaAutorizacion(){
        binding.btnGrabar.isEnabled = false
        try {
            // Each visible photo group requires two photos. For example, with groups 2 and 3
            // visible, fotosPermitidas is 4; with all three groups it is 6.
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

            // The order number may have at most 35 characters. A 36-character value is rejected.
            if (binding.etNroOrden.text.toString().length > 35) {
                throw IllegalArgumentException("El nro de orden no debe exceder los 35 dígitos")
            }

            if (etapaTrabajoSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Seleccione una Etapa")
            }

            // Solo validar si es visible
            if (binding.tilPostes.visibility == View.VISIBLE && postesSeleccionado.isEmpty()) {
                // Fields are required only while visible. A hidden Postes, Pierrat or ladder
                // question is skipped even if its value is "".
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
                // Counts filled slots across all six positions, not per group. This is why the
                // stage branches empty the slots of hidden groups: a leftover photo in slot 0
                // would otherwise count toward groups 2 and 3.
                throw IllegalArgumentException("Tome todas las fotos")
            }

            // Risk is tied to group 3 being visible, not to its own field.
            if (binding.llFoto3.visibility == View.VISIBLE && riesgoSeleccionado.isEmpty()) {
                throw IllegalArgumentException("Seleccione un riesgo")
            }

            if (binding.tilPregunta1.visibility == View.VISIBLE && pregunta1Seleccionado.isEmpty()) {
                throw IllegalArgumentException("Responda el tipo de cruce vial")
            }

            // Pregunta 2 is visible only for medium or high risk, so the supervisor answer is
            // required only in those cases.
            if (binding.tilPregunta2.visibility == View.VISIBLE && pregunta2Seleccionado.isEmpty()) {
                throw IllegalArgumentException("Responda si ha llamado al supervisor")
            }

            if (binding.tvRespuestaPregunta2.visibility == View.VISIBLE) {
                if (binding.etRespuestaPregunta2.text.toString().trim().isEmpty()) {
                    throw IllegalArgumentException("Debe ingresar el motivo de por qué no llamó al supervisor")
                }
            }

            if (binding.tvRespuestaPregunta2.visibility == View.VISIBLE) {
                // Words are split on runs of whitespace after trimming. For example, "no había
                // señal" has 3 words and passes, while "sin señal" has 2 and fails.
                val words = binding.etRespuestaPregunta2.text.toString().trim().split("\\s+".toRegex())
                if (words.filter { it.isNotEmpty() }.size < 3) {
                    throw IllegalArgumentException("El motivo debe contener al menos 3 palabras")
                }
            }

            // The consent checkbox is visible for every non-blank stage and hidden in the warning
            // flow, so the warning send skips this rule.
            if (binding.chkConfirmacion.visibility == View.VISIBLE) {
                if (!binding.chkConfirmacion.isChecked) {
                    throw IllegalArgumentException("Debe aceptar el consentimiento de seguridad antes de grabar")
                }
            }


            // The progress dialog appears only once validation passes. The estadoSave observer
            // dismisses it, or the catch below leaves it open.
            showProgressDialog()

            val uniqKey = armarClaveUnica()
            // Millisecond timestamp in the device's default locale. validarTiempoLimite parses
            // fecha_obs with the same pattern.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            val fechaFormateada = sdf.format(Date())

            val listaFotosSnapshot = ArrayList(fotosList.map {
                it ?: Fotos(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "")
            })

            Log.e("FotoA", Fotos.toJsonList(listaFotosSnapshot).toString())
            val params = HashMap<String, String>()
            // Identity fields come from mUsuario. The form answers follow under fixed keys.
            params[com.garrevan.genoxx.Constants.Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
            params[com.garrevan.genoxx.Constants.Constantes.JSON_COD_TRAB] = mUsuario.cod_auxiliar
            params[com.garrevan.genoxx.Constants.Constantes.JSON_COD_USE] = mUsuario.usuario
            params[com.garrevan.genoxx.Constants.Constantes.JSON_NRO_ORDEN] = binding.etNroOrden.text.toString()
            params["txtProyCodigo"] = proyectoSeleccionado
            params["txtEtapa"] = etapaTrabajoSeleccionado
            params[com.garrevan.genoxx.Constants.Constantes.JSON_POSTES] = postesSeleccionado
            params["txtPierrat"] = pierratSeleccionado
            params["txtEscaleraPierrat"] = escaleraPierratSeleccionado
            // Only the warning photos actually taken are included, so this is an empty JSON list
            // when none were taken.
            params["fotos_pierrat"] = Fotos.toJsonList(fotosAdvertenciaList.filterNotNull()).toString()
            params[com.garrevan.genoxx.Constants.Constantes.JSON_RIESGO] = riesgoSeleccionado
            // Always six entries: an empty slot becomes a 1x1 bitmap with an empty string, so the
            // receiver can tell each slot by its position.
            params[com.garrevan.genoxx.Constants.Constantes.JSON_FOTOS] = Fotos.toJsonList(ArrayList(fotosList.map {
                it ?: Fotos(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "")
            })).toString()

            // Sent together with the photos, so the receiver knows how many of the six entries are
            // expected to hold real images.
            params[com.garrevan.genoxx.Constants.Constantes.JSON_CANTIDAD_FOTOS_PERMITIDAS] = fotosPermitidas.toString()

            // Sent as "code|name", or "" when no crossing type was chosen. setDatosTrabajos shows
            // the part after the '|' when reading a saved job.
            val bodyPregunta1 = if(codpregunta1Seleccionado.isNotEmpty()) codpregunta1Seleccionado + "|" + pregunta1Seleccionado else ""
            params[com.garrevan.genoxx.Constants.Constantes.JSON_PREGUNTA1] = bodyPregunta1
            // Sent as the answer, a '|' and the reason, for example "NO|no había señal", or "SI|"
            // when no reason applies. setDatosTrabajos splits this back on the '|'.
            val bodyPregunta2 = if(pregunta2Seleccionado.isNotEmpty()) pregunta2Seleccionado + "|" + binding.etRespuestaPregunta2.text else ""
            params[com.garrevan.genoxx.Constants.Constantes.JSON_PREGUNTA2] = bodyPregunta2
            // Null coordinates are sent as "" rather than left out of the map.
            params[com.garrevan.genoxx.Constants.Constantes.JSON_CORD_X] = mlatitud ?: ""
            params[com.garrevan.genoxx.Constants.Constantes.JSON_CORD_y] = mlongitude ?: ""
            params["uniqKey"] = uniqKey ?: ""
            params["txtFecha"] = fechaFormateada

            // Asynchronous: the outcome arrives later through estadoSave, which dismisses the
            // progress dialog and re-enables the button.
            viewModel.wsSaveAutorizacionTrabajos(params, mActivity)

        } catch (ex: IllegalArgumentException) {
            // A validation failure: the message is shown and the button re-enabled. The progress
            // dialog was not shown yet, so there is nothing to dismiss.
            Toast.makeText(ctx, ex.message, Toast.LENGTH_SHORT).show()
            binding.btnGrabar.isEnabled = true
        } catch (e: Exception) {
            Log.e("Error", e.toString())
            Toast.makeText(ctx, "Error inesperado", Toast.LENGTH_SHORT).show()
            binding.btnGrabar.isEnabled = true
        }
    }

    /**
     * Resends an observed job in fixed order: time-window check, check that every observed photo
     * was replaced, request build, optimistic list update, then the server call. The button stays
     * disabled until a check fails or estadoSave answers.
     */
    private fun reenviarCorrecciones() {
        binding.btnGrabar.isEnabled = false

        // 1. Validar
        if (!validarTiempoLimite()) {
            // validarTiempoLimite has already shown its own dialog when it returns false, so this
            // path only re-enables the button.
            binding.btnGrabar.isEnabled = true
            return
        }

        // 2. Validaciones de negocio
        val idsFotos = listOf("1.1", "1.2", "2.1", "2.2", "3.1", "3.2")
        // Each observed code maps to a photo slot by its position in idsFotos ("1.1" is slot
        // 0, "3.2" is slot 5). A code outside that list fails the whole check. An empty set
        // passes.
        val todasCorregidas = fotosObservadasSet.all { codigoKey ->
            val index = idsFotos.indexOf(codigoKey)
            if (index != -1) {
                val foto = fotosList.getOrNull(index)
                // Verificamos que exista y tenga imagen (width > 1 indica imagen válida vs dummy)
                foto != null && (foto.imgbBitmap?.width ?: 0) > 1
            } else false
        }

        // An observed photo that is still the server placeholder (a 1x1 bitmap) or empty blocks
        // the resend.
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
            // Same millisecond pattern as the creation request.
            val fechaActual = formatoJava.format(Date())

            // Only company, job code, user, date and photos are sent. Answers are not re-sent,
            // because they cannot be edited in this mode.
            val params = HashMap<String, String>().apply {
                put(Constantes.JSON_COD_EMPRESA, mUsuario.cod_empresa)
                put("regi_codigo", trabajo.regi_codigo)
                put(Constantes.JSON_COD_USE, mUsuario.usuario)
                put("txtFecha", fechaActual)

                // A slot with a real bitmap is re-encoded. A slot still holding the 1x1
                // placeholder from poblarFotosListDesdeTrabajo, or an empty slot, is sent blank.
                // So, for example, with only "2.1" replaced, only entry 2 carries image data.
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

            // Builds slot index → local file path for the observed slots that now hold a real
            // photo with a path. For example, replacing "1.2" gives {1: path}.
            for (codigoKey in fotosObservadasSet) {
                val indexSlot = idsFotos.indexOf(codigoKey)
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

            // The list is updated with state "4" before the server answers. If the server later
            // reports expiry, the "3" branch of estadoSave asks for a refresh.
            viewModelAutorizacion.actualizarEstadoLocalOptimista(
                trabajo.regi_codigo,
                "4",
                fotosEditadas
            )

            // 5. Enviar al Servidor
            viewModel.wsUpdateAutorizacionObservada(params, mActivity)

        } catch (e: Exception) {
            // Unlike the validation failures, this one happens after the progress dialog was
            // shown, so it must be dismissed here.
            dismissProgressDialog()
            Log.e("ErrorUpdate", e.toString())
            Toast.makeText(ctx, "Error inesperado al reenviar", Toast.LENGTH_SHORT).show()
            binding.btnGrabar.isEnabled = true
        }
    }

    /**
     * Applies only to state "3" jobs with a fecha_obs. Any other job, or a date that fails to
     * parse, passes. Minutes are whole minutes from fecha_obs to now, truncated: 10 min 59 s
     * counts as 10 and passes, 11 minutes fails. A difference between -120 and -110 minutes also
     * passes.
     */
    private fun validarTiempoLimite(): Boolean {
        if (trabajo.estado == "3" && !trabajo.fecha_obs.isNullOrEmpty()) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                // A null parse result lets the resend go on instead of blocking it.
                val fechaObs = format.parse(trabajo.fecha_obs) ?: return true

                val ahora = Date()
                val diferencia = ahora.time - fechaObs.time
                val minutos = (diferencia / 1000 / 60).toInt()

                Log.e("ValidarTiempo", "Tiempo transcurrido: $minutos minutos")

                if (minutos in 0..10) return true
                if (minutos in -120..-110) return true

                dismissProgressDialog()
                // On expiry the user cannot cancel the dialog. Confirming refreshes the shared
                // list and leaves the screen if still attached.
                val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Tiempo Expirado")
                    .setContentText("El límite de 10 minutos para levantar las observaciones ha expirado.")
                    .setConfirmText("Entendido")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        viewModelAutorizacion.onRefrescarListaRequerido()
                        if (isAdded) requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                dialog.setCancelable(false)
                dialog.show()

                return false

            } catch (e: Exception) {
                Log.e("ValidarTiempo", "Error al validar tiempo límite", e)
                // Any parsing or formatting error lets the resend proceed. It is only logged.
                return true
            }
        }
        return true
    }

    /**
     * Only an existing job in state "3" is resent. Any other job, including an existing one in
     * another state, goes through the full creation path.
     */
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

    /**
     * Clears every photo and every answer that depends on Postes, but not the stage, the project
     * or the order number. The caller decides what stays visible.
     */
    private fun limpiarCamposDependientes() {
        // 1. LIMPIAR FOTOS (ESTO ES CLAVE PARA LA LISTA)
        // Limpia los arrays
        if (fotosList.getOrNull(0) != null) eliminarFoto(0, false)
        // Each slot is cleared only when filled, because eliminarFoto redraws all six slots on
        // every call.
        if (fotosList.getOrNull(1) != null) eliminarFoto(1, false)
        if (fotosList.getOrNull(2) != null) eliminarFoto(2, false)
        if (fotosList.getOrNull(3) != null) eliminarFoto(3, false)
        if (fotosList.getOrNull(4) != null) eliminarFoto(4, false)
        if (fotosList.getOrNull(5) != null) eliminarFoto(5, false)

        // 2. LIMPIAR VARIABLES LÓGICAS
        pregunta1Seleccionado = ""
        codpregunta1Seleccionado = ""
        pregunta1ImgSeleccionado = ""

        // 3. RESETEAR UI (Spinners)
        binding.spPregunta1.setText("", false)
        binding.btnVerPregunta1.visibility = View.GONE
        binding.btnConfirmaPregunta1.visibility = View.GONE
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

        // The checkbox is unchecked, so consent has to be given again after the form is reopened.
        binding.chkConfirmacion.isChecked = false
    }

    /**
     * Shows the bottom controls and re-derives the photo groups from the current stage's
     * nom_cargo, a comma-separated list matched token by token. For example, "FOTO_2,FOTO_3" shows
     * groups 2 and 3, while "FOTO_1, FOTO_2" matches only FOTO_1, because " FOTO_2" keeps its
     * space.
     */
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
        // No matching stage (for example, the blank one) hides the legend and every photo group,
        // even though the bottom controls were just shown.
        if (etapaObj != null) {
            val nombres = etapaObj.nom_cargo.split(",")
            binding.llFoto1.visibility = if (nombres.contains("FOTO_1")) View.VISIBLE else View.GONE
            binding.llFoto2.visibility = if (nombres.contains("FOTO_2")) View.VISIBLE else View.GONE
            binding.llFoto3.visibility = if (nombres.contains("FOTO_3")) View.VISIBLE else View.GONE
        } else {
            binding.cardViewLeyendaEtapa.visibility = View.GONE
            binding.llFoto1.visibility = View.GONE
            binding.llFoto2.visibility = View.GONE
            binding.llFoto3.visibility = View.GONE
        }
    }

    /**
     * Builds a dialog from local resources only, with the chosen name as title and a drawable
     * found by name. It reads pregunta1Seleccionado and pregunta1ImgSeleccionado, so it is only
     * meaningful after a crossing type was picked.
     */
    fun wsVerInformacionTipoCruceVial() {
        // Obtener el tipo de cruce vial basado en la posición seleccionada
        val tipoCruceVial = pregunta1Seleccionado
        val tipoCruceVialImagen = pregunta1ImgSeleccionado

        // Crear el Dialog
        val dialog = Dialog(requireContext())
        // The title bar is removed before setContentView, which is the order Dialog requires for
        // window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Cargar el layout personalizado ya preparado
        dialog.setContentView(R.layout.modal_autorizacion_tipo_cruce)


        // Establecer el fondo transparente
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Ajustar el tamaño del diálogo (90% del ancho)
        val displayMetrics = resources.displayMetrics
        // Width is 90% of the screen in pixels. For example, 1080 px gives 972 px, while the
        // height wraps the content.
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)


        // Encontrar las vistas dentro del layout del Dialog
        val tvTitulo = dialog.findViewById<TextView>(R.id.tvTitulo)
        val imgTipCruce = dialog.findViewById<PhotoView>(R.id.imgTipoCruce)
        val btnCerrar = dialog.findViewById<MaterialButton>(R.id.btnCerrar)

        // Establecer el título del modal con el tipo de cruce vial seleccionado
        tvTitulo.text = tipoCruceVial

        // The image name without its extension is looked up as a drawable. For example,
        // "cruce_a.png" looks up "cruce_a", and a name without a dot is used whole. The lookup
        // returns 0 when nothing matches.
        val imgResId =  resources.getIdentifier(tipoCruceVialImagen.substringBeforeLast("."), "drawable", requireContext().packageName)

        // Verificar si el recurso existe; si no, usar una imagen predeterminada
        if (imgResId != 0) {
            // A found drawable is shown. A result of 0 falls back to ic_image.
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

    /**
     * Created once on first use and reused. It cannot be cancelled by back or by touching outside,
     * so only dismissProgressDialog closes it.
     */
    private fun showProgressDialog() {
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
        // Does nothing when the dialog was never created, so the failure and result paths may call
        // it in any order.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    /**
     * Wires the six capture icons (tap sets the slot index and starts a capture), the six images
     * (tap views the local file) and long-press deletion with confirmation. actualizarVistas later
     * replaces the image tap listeners, but not the image long-press ones.
     */
    private fun actionFotos() {

        binding.apply {
            imgIconFoto1.setOnClickListener {
                // A capture already in progress ignores further taps, so only one camera is open
                // at a time. onPhotoTaken, onPhotoFailed and onActivityResult clear the flag again.
                if (isTakingPhoto) return@setOnClickListener
                // Set before the permission check. That check clears it again whenever it cannot
                // go on to the camera.
                isTakingPhoto = true

                // The index is stored in a field, not passed along, because the result comes back
                // later through onActivityResult or onPhotoTaken.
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
            // Opens the slot's local file through the FileProvider viewer. An empty slot, or one
            // without a path, ignores the tap.
            imgFoto1.setOnClickListener {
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


            // Long-press returns true only when a photo exists, so the event is consumed only when
            // the delete dialog opens.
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
    /**
     * A capture needs the camera permission, both location permissions and an enabled GPS or
     * network provider. Missing permissions or disabled location clear isTakingPhoto and show a
     * dialog, so the user can tap again afterwards.
     */
    private fun checkCameraPermissionAndTakePhoto() {
        val permisos = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Keeps only the permissions not yet granted, so the request asks just for those.
        val permisosNecesitados = permisos.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

        if (permisosNecesitados.isNotEmpty()) {
            isTakingPhoto = false
            cargarDialogoRecomendacion(permisosNecesitados.toTypedArray())
        } else {
            // Location must be on even with the permissions granted. Otherwise the settings dialog
            // is shown instead of the camera.
            if (isLocationEnabled()) {
                tomarFoto()
            } else {
                isTakingPhoto = false
                mostrarDialogoActivarUbicacion()
            }
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider is enough. For example, network location on with GPS off still allows
        // capture.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun cargarDialogoRecomendacion(permisos: Array<String>) {
        // Request code 100 is used for the permission request.
        AlertDialog.Builder(mActivity)
            .setTitle("Permisos Desactivados")
            .setMessage("Debe aceptar los permisos de cámara y ubicación para usar esta funcionalidad.")
            .setPositiveButton("Aceptar") { _, _ ->
                requestPermissions(permisos, 100)
            }
            .show()
    }

    private fun mostrarDialogoActivarUbicacion() {
        // "Activar" opens the system location settings. No capture is retried automatically on
        // return.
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
        // The switch chooses the path: off uses the system camera through onActivityResult, on
        // uses the embedded CameraFragment through onPhotoTaken.
        if (!binding.switchTemporizadorFoto.isChecked) {
            tomarFotoManual()
        } else {
            tomarFotoCronometrada()
        }
    }

    private fun tomarFotoManual() {
        val intentCamara = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // crearArchivoImagen also sets rutaFoto, which onActivityResult needs for decoding.
        val imagenArchivo: File? = try {
            crearArchivoImagen()
        } catch (ex: IOException) {
            Log.e("Error", ex.toString())
            return
        }

        imagenArchivo?.also {
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            val fotoUri = FileProvider.getUriForFile(
                requireActivity(),
                "com.garrevan.genoxx.providers.FileProvider",
                it
            )
            // With EXTRA_OUTPUT set, the camera writes the full image to that file, so
            // onActivityResult reads it from rutaFoto rather than from the returned intent.
            intentCamara.putExtra(MediaStore.EXTRA_OUTPUT, fotoUri)
            startActivityForResult(intentCamara, REQUEST_CODE_CAMERA) // Código de solicitud para la cámara
        }
    }

    private fun tomarFotoCronometrada() {
        // Each photo index opens the camera in its own container; any other index uses the system
        // camera app instead.
        val fragmentContainer = when (currentPhotoIndex) {
            0 -> R.id.camera_container_1
            1 -> R.id.camera_container_1B
            2 -> R.id.camera_container_2
            3 -> R.id.camera_container_2B
            4 -> R.id.camera_container_3
            5 -> R.id.camera_container_3B
            else -> {
                tomarFotoManual()
                return
            }
        }

        // Added to the container of the tapped slot and pushed on the child back stack.
        // onPhotoTaken pops it off again.
        val cameraFragment = CameraFragment()
        val bundle = Bundle().apply {
            // The same index comes back as the index argument of onPhotoTaken or onPhotoFailed.
            putInt("photo_index", currentPhotoIndex) // Pasa el índice si lo necesitas
        }
        cameraFragment.arguments = bundle

        // The transaction is asynchronous: the camera appears once it runs, and isTakingPhoto
        // stays set until a callback arrives.
        childFragmentManager.beginTransaction()
            .add(fragmentContainer, cameraFragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onPhotoFailed(index: Int) {
        // Only clears the guard. The slot stays as it was, and currentPhotoIndex keeps its value
        // until the next capture sets it.
        isTakingPhoto = false
    }

    /**
     * Pops the embedded camera, clears the guard, then decodes, rotates, resizes and stores the
     * file at the given index. Any early return leaves the slot unchanged, with only a log entry.
     */
    override fun onPhotoTaken(uri: Uri, index: Int) {
        // Elimina el fragmento de la cámara
        childFragmentManager.popBackStack()
        isTakingPhoto = false

        Log.d("PHOTO_DEBUG", "URI recibida: $uri, index: $index")

        // Verifica que la URI tenga un path válido antes de continuar
        val path = uri.path
        // A URI without a path cannot be opened as a File, so the photo is dropped.
        if (path.isNullOrEmpty()) {
            Log.e("PHOTO_DEBUG", "El path de la URI es nulo o vacío")
            return  // Salir si no se puede obtener el path
        }

        // Stored before the file is checked, so rutaFoto can point to a file that turns out to be
        // missing.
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
        // decodeFile returns null for unreadable or non-image data, and nothing is stored in that
        // case.
        if (bitmap == null) {
            Log.e("PHOTO_DEBUG", "No se pudo decodificar el bitmap desde el archivo")
            return
        }

        // Corrige la rotación si es necesario
        val filePath = file.absolutePath
        // Rotation uses the EXIF data of the original file, because the decoded bitmap ignores
        // EXIF orientation.
        val rotatedBitmap = corregirRotacionSiNecesario(bitmap, filePath)

        // Verificar que el índice sea válido antes de guardar la foto en la lista
        if (index in 0 until fotosList.size) {
            // The longest side is scaled to 1920 px before encoding. The stored ruta still points
            // to the original full-size file.
            val resizedBitmap = getResizedBitmap(rotatedBitmap, 1920)

            // The Fotos object holds the scaled bitmap and its Base64 JPEG string. ruta is set
            // afterwards for viewing.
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
                // The slot is replaced, and all six slots are redrawn.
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

    /**
     * Reads the EXIF orientation tag, defaulting to normal when absent. Only 90, 180 and 270
     * rotate; flipped or transposed orientations are returned unchanged.
     */
    private fun corregirRotacionSiNecesario(bitmap: Bitmap, rutaFoto: String): Bitmap {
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
        // Builds a new bitmap with filtering on. For 90 or 270 the size swaps, for example
        // 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Only RESULT_OK with a target index is processed. Whatever happens, including a cancelled
     * camera, the guard and index are reset at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && currentPhotoIndex != -1) {
            when (requestCode) {
                // Si se seleccionó una imagen de la galería
                REQUEST_CODE_GALLERY -> {
                    data?.data?.let { returnUri ->
                        try {
                            // The gallery branch rotates using rutaFoto and stores rutaFoto as the
                            // path, not the picked URI, so it depends on rutaFoto holding the
                            // intended file.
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
                REQUEST_CODE_CAMERA -> {
                    // Decodes the file the camera wrote to. A null bitmap (for example, an empty
                    // file after a failed capture) stores nothing.
                    val bitmap = BitmapFactory.decodeFile(rutaFoto)
                    if (bitmap != null) {
                        // Corrige la orientación de la imagen
                        val rotatedBitmap = corregirRotacionSiNecesario(bitmap, rutaFoto)
                        // The same rotate, resize and encode steps as onPhotoTaken, so both camera
                        // paths produce equal Fotos objects.
                        val resizedBitmap = getResizedBitmap(rotatedBitmap, 1920)
                        val foto = Fotos(resizedBitmap, convertirImgString(resizedBitmap))
                        foto.ruta = rutaFoto // Asignar la ruta

                        // Condición para diferenciar si es advertencia o no
                        if (currentPhotoIndex in 10..11) {
                            // Warning captures map 10 → 0 and 11 → 1. The warning dialog is
                            // refreshed, and the slots are not touched.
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
        // Reset here, after the branches, because the branches read currentPhotoIndex to know
        // where to store the photo.
        currentPhotoIndex = -1
    }

    ////metodos
    private fun limpiar() {
        // Resets the project, the order number and all six slots. The stage, the other answers and
        // the warning photos are left untouched.
        proyectoSeleccionado = ""

        with(binding) {

            spProyecto.setText("",false)
            etNroOrden.setText("")

            for (i in fotosList.indices) {
                fotosList[i] = null
            }

            actualizarVistas()

        }
    }

    /**
     * Redraws each of the six slots: the image or the empty icon, the observation border, and the
     * tap behaviour chosen by mode. Index i of fotosList pairs with entry i of vistasFoto and
     * keys.
     */
    private fun actualizarVistas() {
        val vistasFoto = listOf(
            Triple(binding.cvBordeFoto1, binding.imgFoto1, binding.imgIconFoto1),
            Triple(binding.cvBordeFoto1B, binding.imgFoto1B, binding.imgIconFoto1B),
            Triple(binding.cvBordeFoto2, binding.imgFoto2, binding.imgIconFoto2),
            Triple(binding.cvBordeFoto2B, binding.imgFoto2B, binding.imgIconFoto2B),
            Triple(binding.cvBordeFoto3, binding.imgFoto3, binding.imgIconFoto3),
            Triple(binding.cvBordeFoto3B, binding.imgFoto3B, binding.imgIconFoto3B)
        )

        // Observation keys by slot, in the same order as idsFotos in reenviarCorrecciones. For
        // example, "2.1" is slot 2.
        val keys = listOf("1.1", "1.2", "2.1", "2.2", "3.1", "3.2")
        // A 7 dp border converted to pixels. For example, density 3.0 gives 21 px.
        val strokeWidth = (7 * resources.displayMetrics.density).toInt()

        // Slots are matched to the cards and keys by position, so fotosList must not grow past six
        // entries or vistasFoto[index] throws.
        fotosList.forEachIndexed { index, foto ->
            val (card, imageView, icon) = vistasFoto[index]
            val key = keys[index]
            val esObservada = fotosObservadasSet.contains(key)

            // Mostrar foto guardada o vacía
            if (foto != null) {

                // A 1x1 bitmap marks a photo known only by its path, so the image is loaded from
                // ruta. A real bitmap is shown directly.
                if (foto.imgbBitmap.width <= 1 && foto.imgbBitmap.height <= 1) {
                    // Si el bitmap está vacío, cargar desde la ruta
                    foto.ruta?.let { rutaServidor ->
                        if (rutaServidor.isNotEmpty())
                            verFotosTrabajos(rutaServidor, imageView)
                    }
                } else {
                    imageView.setImageBitmap(foto.imgbBitmap)
                }

                // The capture icon is hidden whenever the slot holds anything, even a placeholder
                // waiting for its remote image.
                icon.visibility = View.GONE
            } else {
                // An empty slot clears the image and shows the capture icon, so a tap reaches that
                // icon's capture listener.
                imageView.setImageDrawable(null)
                icon.visibility = View.VISIBLE
            }

            // Mostrar borde si está en observadas
            card.strokeWidth = if (esObservada) strokeWidth else 0

            // Asignar eventos

            val activarModoCaptura = {
                if (!isTakingPhoto) {
                    // Same guard as the icons: a tap during a capture is ignored, and the index is
                    // set before the permission check.
                    isTakingPhoto = true
                    currentPhotoIndex = index
                    checkCameraPermissionAndTakePhoto()
                }
            }

            when {
                // Caso 2: está en observadas y definido como 3
                esObservada && trabajo.estado == "3"  -> {

                    // Observed slots are tested first, so in state "3" a tap re-captures the photo
                    // instead of opening the viewer. A long-press asks before emptying the slot.
                    Log.e("OBSERVADA","ENTRA AQUI")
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
                        true
                    }
                }

                // Caso 3: hay imagen (ruta válida)
                foto != null && !foto.ruta.isNullOrEmpty() -> {
                    // Any slot with a path opens abrirVisualizadorTrabajo, which takes the path as
                    // given: a remote path for server photos, a local file path for new ones. The
                    // card long-press is removed.
                    card.setOnClickListener { abrirVisualizadorTrabajo(foto.ruta!!) }
                    imageView.setOnClickListener { abrirVisualizadorTrabajo(foto.ruta!!) }
                    card.setOnLongClickListener(null)
                }

                // Caso 1: sin ruta válida — dejar sin acción
                else -> {
                    // An empty slot, or one without a path, has every card and image listener
                    // removed.
                    card.setOnClickListener(null)
                    imageView.setOnClickListener(null)
                    card.setOnLongClickListener(null)
                }
            }
        }
    }

    /**
     * Code-driven resets pass false and clear the slot at once. User long-presses use the default
     * true and ask first. Both redraw all six slots.
     */
    private fun eliminarFoto(index: Int, conConfirmacion: Boolean = true) {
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
        // The timestamp has second precision. createTempFile adds random digits, so two captures
        // within the same second still get different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_$timeStamp.jpg"
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The prefix already ends in ".jpg", so the final name holds ".jpg" twice, with the random
        // digits in between. A null storage directory makes createTempFile use the default temp
        // directory.
        val archivoImagen = File.createTempFile(imageFileName, ".jpg", storageDir)
        // Stored here so that onActivityResult can find the file after the camera app returns.
        rutaFoto = archivoImagen.getAbsolutePath()
        return archivoImagen
    }


    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. Smaller images are
     * scaled up as well.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {

        var width = image.width
        var height = image.height

        val bitmapRatio = width.toFloat() / height.toFloat()

        // Landscape: 4000x3000 has ratio 1.333 and becomes 1920x1440. Portrait or square goes to
        // the else branch: 3000x4000 becomes 1440x1920, and 800x800 becomes 1920x1920.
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
        val array = ByteArrayOutputStream()
        // JPEG at quality 100. Base64.DEFAULT inserts line breaks into the output, and these stay
        // in the string sent as JSON.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, array)
        val imagenBytes: ByteArray = array.toByteArray()
        return Base64.encodeToString(imagenBytes, Base64.DEFAULT)
    }


    private fun abrirVisualizador(file: File) {
        // Local files are shared through the same FileProvider authority as the camera. The viewer
        // gets the content URI, the extension and the base name.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.garrevan.genoxx.providers.FileProvider",
            file
        )
        VisualizerDialogFragment.newInstance(uri.toString(), file.extension, file.nameWithoutExtension)
            .show(parentFragmentManager, "VisualizerDialog")
    }


    // Fills the screen from the job's data: disables the inputs, sets the texts, shows or hides
    // the photos and the approval, rejection and observation panels, and then refreshes the views.
    private fun setDatosTrabajos() {
        Log.e("Datos del trab",this.trabajo.toString())

        // Slots are filled from the server paths first, so the actualizarVistas call at each exit
        // below shows the saved photos.
        poblarFotosListDesdeTrabajo()

        // Every answer field is disabled, so the view mode cannot change any value. Only observed
        // photos stay actionable, through actualizarVistas.
        binding.spProyecto.setEnabled(false);
        binding.etNroOrden.setEnabled(false);
        binding.spEtapasTrabajo.setEnabled(false);
        binding.spPregunta1.setEnabled(false);
        binding.spPregunta2.setEnabled(false);
        binding.etRespuestaPregunta2.setEnabled(false);
        binding.spRiesgos.setEnabled(false);
        binding.spPostes.setEnabled(false);

        binding.btnGrabar.setVisibility(View.GONE);

        // Shown checked and locked, as a record that consent was given when the job was created.
        binding.chkConfirmacion.visibility = View.VISIBLE;
        binding.chkConfirmacion.isChecked = true;
        binding.chkConfirmacion.isEnabled = false;

        binding.switchTemporizadorFoto.setVisibility(View.GONE);

        binding.spProyecto.setText(trabajo.proy_nombre, false);
        binding.etNroOrden.setText(trabajo.nro_orden);
        binding.spEtapasTrabajo.setText(trabajo.nom_etapa, false);

        // A "NO" Postes job followed the warning flow: only the Postes answer is shown, plus the
        // rejection panel in state "2". It returns early, so the approval and observation panels
        // are never shown for it.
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

        // A ladder "SI" job also followed the warning flow: the three pole answers are shown,
        // every form section is hidden, and it returns early the same way.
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
        // The legend comes from the saved detalle_etapa, with a literal backslash-n turned into a
        // newline, as in the new-job legend.
        binding.tvLeyendaDetalle.setText(trabajo.detalle_etapa.replace("\\n", "\n"));
        binding.llFoto1.visibility = View.GONE;
        binding.llFoto2.visibility = View.GONE;
        binding.llFoto3.visibility = View.GONE;
        binding.tilPostes.visibility = View.GONE;

        // A group is shown only when the server returned the path of its first photo. For example,
        // floor-level work shows group 2 only if ruta_archivo_foto2A is set.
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
                // The Pierrat answers are shown only when saved, and the ladder answer only when
                // Pierrat was also saved.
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

        // Pregunta 1 stays hidden except for the street-crossing stage.
        if (trabajo.nom_etapa != "TRABAJO EN ALTURA CON CRUCE DE CALLE") {
            binding.tilPregunta1.visibility = View.GONE;
        }

        // Saved as "code|name", so the part after the '|' is shown. A value without a '|' shows
        // nothing.
        if (!trabajo.pregunta1.isNullOrEmpty()) {
            if (trabajo.pregunta1.contains("|")) {
                val partesPregunta1 = trabajo.pregunta1.split("|")
                if (partesPregunta1.size > 1) {
                    binding.spPregunta1.setText(partesPregunta1[1], false);
                }
            }
        }

        // Saved as "answer|reason". The reason field appears only when the part after the '|' is
        // non-empty. For example, "NO|no había señal" shows both, while "SI|" shows only "SI".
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

        // Built before any redraw, because actualizarVistas reads the set for the borders and the
        // observed-slot taps.
        prepararFotosObservadas()

        // The panels are checked in order approved, rejected, observed. Approved needs a non-empty
        // aprueba_usuario, and rejected a non-empty motivo_rechazo. Otherwise control falls
        // through to the later checks.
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

        // Observed jobs show the observer, the comment, the REENVIAR button and the timer switch.
        // The button leads through grabarAutorizacion to reenviarCorrecciones.
        if (trabajo.estado == "3") {
            binding.cardViewObservado.visibility = View.VISIBLE

            // Reformat the observation date; on failure the raw value is shown
            var fechaMostrar = trabajo.fecha_obs
            // sdfIn uses the same pattern as the save requests. The output drops milliseconds, for
            // example "yyyy-MM-dd HH:mm:ss.SSS" becomes "dd-MM-yyyy HH:mm:ss".
            try {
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
            // The same button both saves new jobs and resends, so only its label changes here.
            binding.btnGrabar.text = "REENVIAR"
            binding.switchTemporizadorFoto.visibility = View.VISIBLE

        } else {
            binding.cardViewAceptado.visibility = View.GONE
            binding.cardViewRechazo.visibility = View.GONE
            binding.cardViewObservado.visibility = View.GONE
        }

        actualizarVistas()
    }

    private fun prepararFotosObservadas() {
        val fotosObsRaw = trabajo.fotos_obs
        // fotos_obs is a '*'-separated list of slot keys. For example, "1.1*2.2* " gives {"1.1",
        // "2.2"}, and null gives an empty set, so nothing is marked as observed.
        fotosObservadasSet = if (fotosObsRaw != null) {
            fotosObsRaw.split('*')           // dividir por '*'
                .map { it.trim() }             // limpiar espacios
                .filter { it.isNotEmpty() }    // evitar vacíos
                .toSet()                       // dejarlo como set
        } else {
            emptySet()
        }
    }

    private fun poblarFotosListDesdeTrabajo() {
        // The order of these paths is the slot order 0..5 and has to match keys in
        // actualizarVistas and idsFotos in reenviarCorrecciones.
        val rutas = arrayOf(
            trabajo.ruta_archivo_foto1,
            trabajo.ruta_archivo_foto1_2,
            trabajo.ruta_archivo_foto2A,
            trabajo.ruta_archivo_foto2B,
            trabajo.ruta_archivo_foto3,
            trabajo.ruta_archivo_foto3_2
        )

        // Bitmap dummy de 1x1 compartido por todas las fotos
        val dummyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        // Only slots with a saved path are filled. Other slots keep their current value, null on a
        // fresh screen.
        for (i in rutas.indices) {
            val ruta = rutas[i]
            if (!ruta.isNullOrEmpty()) {
                // The shared 1x1 placeholder marks a photo known only by its server path.
                // actualizarVistas and reenviarCorrecciones recognise it by a width of 1.
                val foto = Fotos(dummyBitmap, "") // tipo vacío
                foto.ruta = ruta
                // solo reemplazar si el index existe en fotosList
                if (i < fotosList.size) {
                    fotosList[i] = foto
                }
            }
        }

    }

    private fun abrirVisualizadorTrabajo(foto: String){
        (VisualizerDialogFragment.newInstance(foto, "jpg", ""))
            .show(parentFragmentManager, "VisualizerDialogFragment")
    }

    // Cargar la foto del trabajo en la ImageView
    private fun verFotosTrabajos(rutaFoto: String, cajaImg: ImageView){
        // Loads the path into the slot's image view through Glide and shows the broken-image
        // drawable on failure. Both listener methods return false, so Glide still updates the
        // target itself.
        Glide.with(ctx)
            .load(rutaFoto)
            .error(com.garrevan.genoxx.R.drawable.ic_imagen_rota_with_padding)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(cajaImg)
    }

}
