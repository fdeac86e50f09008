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

class VerAutorizacionTrabajosFragment : BaseGenericKotlin(R.layout.fragment_ver_autorizacion_trabajos), CameraFragment.PhotoTakenListener {

    companion object {
        @JvmStatic
        fun newInstance(
            trabajo: AutorizacionTrabajos,
            supervisorInfo: HashMap<String, String>
        ): VerAutorizacionTrabajosFragment {
            // Values go through arguments so they are restored when the fragment is recreated.
            return VerAutorizacionTrabajosFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TRABAJO, trabajo)
                    putSerializable(ARG_SUPERVISOR, supervisorInfo)
                }
            }
        }
        private const val ARG_TRABAJO = "ARG_TRABAJO"
        private const val ARG_SUPERVISOR = "ARG_SUPERVISOR"
    }

    private var binding: FragmentVerAutorizacionTrabajosBinding? = null
    private val viewModel: VerAutorizacionTrabajosViewModel by viewModels()
    /**
     * Scoped to the activity, so this state is shared with other fragments and outlives this one.
     */
    private val viewModelAutorizacion: AutorizacionTrabajosViewModel by activityViewModels()
    private lateinit var trabajo: AutorizacionTrabajos
    private lateinit var supervisorInfo: HashMap<String, String>
    private var progressDialog: ProgressDialog? = null
    private var isTakingPhoto = false
    private var rutaFoto: String = ""
    /**
     * Six slots, one per entry of idMapCompleto at the same index. Null means that photo has not
     * been taken yet.
     */
    private val fotosList = arrayListOf<Fotos?>(null, null, null, null, null, null)
    /**
     * Two slots for the warning photos, null until taken.
     */
    private val fotosAdvertenciaList = arrayListOf<Fotos?>(null, null)
    /**
     * -1 means no photo capture is in progress.
     */
    private var currentPhotoIndex = -1 // Controlar qué foto se está tomando
    private var advertenciaDialog: Dialog? = null
    // IDs de las fotos por posición (1.1, 1.2, 2.1, 2.2, 3.1, 3.2)
    private val idMapCompleto = listOf("1.1", "1.2", "2.1", "2.2", "3.1", "3.2")

    // Conjunto para controlar qué fotos tienen observación
    private var fotosObservadasSet = emptySet<String>()

    // Valores seleccionados en los combos
    private var postesSeleccionado: String = ""
    private var proyectoSeleccionado: String = ""
    private var pregunta1Seleccionado: String = ""
    private var codpregunta1Seleccionado: String = ""
    private var pregunta1ImgSeleccionado: String = ""
    private var pregunta2Seleccionado: String = ""
    private var etapaTrabajoSeleccionado: String = ""
    private var riesgoSeleccionado: String = ""
    private var pierratSeleccionado: String = ""
    private var escaleraPierratSeleccionado: String = ""

    private lateinit var listaPostes: List<SimpleCombo>
    private lateinit var listaProyectos: List<SimpleCombo>
    private lateinit var listaPregunta1: List<SimpleCombo>
    private lateinit var listaPregunta2: List<SimpleCombo>
    private lateinit var listaEtapasTrabajo: List<SimpleCombo>
    private lateinit var listaRiesgos: List<SimpleCombo>
    private lateinit var listaPierrat: List<SimpleCombo>
    private lateinit var listaEscaleraPierrat: List<SimpleCombo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or mistyped argument falls back to a default object, so the lateinit fields
        // are always set before onViewCreated reads them.
        trabajo = (arguments?.getSerializable(ARG_TRABAJO) as? AutorizacionTrabajos) ?: AutorizacionTrabajos()
        supervisorInfo = (arguments?.getSerializable(ARG_SUPERVISOR) as? HashMap<String, String>) ?: hashMapOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVerAutorizacionTrabajosBinding.bind(view)
        // Configurar botón grabar
        binding?.btnGrabar?.setOnClickListener {
            grabarAutorizacion()
        }
        // Observers are registered before either branch runs, so both paths have them in place.
        setupObservers()

        // An empty regi_codigo takes the new-record path, which gets the coordinate and wires the
        // input actions. Any other value only loads the existing record's data, and setupActions
        // is never called.
        with(trabajo){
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
}
