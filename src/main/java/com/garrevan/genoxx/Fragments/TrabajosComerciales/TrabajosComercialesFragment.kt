/*
 * Lists pending TrabajosComerciales for the date from obtenerFechaActual(), for one business line,
 * and opens their detail screen. The menu argument picks an option name, and arrMenu turns that
 * into a business code; both go into the activity-scoped DatosEjecucionViewModel.
 * getTrabajosComerciales queries the database and pushes the rows into this fragment's own view
 * model. An observer then filters them by business code and, optionally, registration code before
 * handing them to the adapter. Tapping a card stores it in two activity-scoped view models and
 * adds the detail fragment over this one, which is hidden.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.orm.SugarRecord
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.DatosEjecucionViewModel
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DetalleTrabajosComercialesFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentTrabajosComercialesBinding
import com.garrevan.genoxx.models.Opciones

private const val ARG_MENU_TRABAJO_COMERCIAL = "menu"

class TrabajosComercialesFragment : BaseGenericKotlin(R.layout.fragment_trabajos_comerciales),
    TrabajosComercialAdapter.OnItemClickListener {
    private lateinit var binding: FragmentTrabajosComercialesBinding
    private lateinit var opcionesArrayList: ArrayList<Opciones>
    private lateinit var arrMenu: HashMap<String, String>

    /**
     * Menu key from the "menu" argument; null when missing, which leaves opcion null.
     */
    private var menu: String? = null
    private var opcion: String? = null

    /**
     * These two are shared with the activity and its other fragments; viewModel below is a
     * separate, fragment-scoped instance of the same class that holds only the list.
     */
    private val datosEjecucionViewModel by activityViewModels<DatosEjecucionViewModel>()
    private val trabajosComercialesViewModel by activityViewModels<TrabajosComercialesViewModel>()

    private val viewModel: TrabajosComercialesViewModel by viewModels()

    private val trabajosComercialAdapter: TrabajosComercialAdapter by lazy { TrabajosComercialAdapter(this) }




    override fun onItemClickListener(trabajosComercial: TrabajosComerciales) {
        datosEjecucionViewModel.setTrabajoComercial(trabajosComercial)
        trabajosComercialesViewModel.setTrabajoComercial(trabajosComercial)

        // add with hide keeps this fragment and its view alive underneath, and addToBackStack lets
        // a pop show it again.
        ctx.supportFragmentManager.beginTransaction()
            .add(R.id.content, DetalleTrabajosComercialesFragment(), "DetalleTrabajosComercialesFragment")
            .hide(this)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        @JvmStatic fun newInstance(menuTrabajoComercial: String) =
            TrabajosComercialesFragment().apply {
                arguments = Bundle().apply {
                    putString("menu", menuTrabajoComercial)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            menu = it.getString("menu")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrabajosComercialesBinding.inflate(inflater, container, false)

        // Both lateinit collections must exist before wsObtenerMenu and wsAgregarOpciones fill
        // them, and the menu must be resolved before getTrabajosComerciales reads arrMenu[opcion].
        arrMenu = HashMap()
        opcionesArrayList = ArrayList()

        wsListarTrabajosComerciales()
        wsObtenerMenu()
        wsAgregarOpciones()

        getTrabajosComerciales()

        binding.btnBuscar.setOnClickListener {
            getTrabajosComerciales(binding.tiBuscar.text.toString())
        }

        return binding.root
    }

    private fun wsObtenerMenu() {
        arrMenu["BUNKER"] = "B001"
        arrMenu["CONCENTRADORES"] = "C000"

        arrMenu["CONEXIONES"] = "X000"
        arrMenu["MANTENIMIENTO_TELEMEDICION"] = "T000"
        arrMenu["MANTENIMIENTO_NORMALIZACION"] = "N000"
        arrMenu["NORTE_CHICO_MANT_NORMALIZACION"] = "E000"
        arrMenu["SIMS_TOTALIZADORES"] = "S000"
        arrMenu["HIDROLAVADO"] = "H000"


        // e.g. TrabajosComercialesFragment8 gives HIDROLAVADO, whose code is H000; an unknown key
        // leaves opcion null.
        when (menu) {
            "TrabajosComercialesFragment1" -> opcion = "BUNKER"
            "TrabajosComercialesFragment2" -> opcion = "CONCENTRADORES"
            "TrabajosComercialesFragment3" -> opcion = "CONEXIONES"
            "TrabajosComercialesFragment4" -> opcion = "MANTENIMIENTO_TELEMEDICION"
            "TrabajosComercialesFragment5" -> opcion = "MANTENIMIENTO_NORMALIZACION"
            "TrabajosComercialesFragment6" -> opcion = "NORTE_CHICO_MANT_NORMALIZACION"
            "TrabajosComercialesFragment7" -> opcion = "SIMS_TOTALIZADORES"
            "TrabajosComercialesFragment8" -> opcion = "HIDROLAVADO"
        }

        opcion?.let { datosEjecucionViewModel.setMenuTrabajoComercial(it) }
        datosEjecucionViewModel.setMenuTrabajoComercial(arrMenu)
    }

    private fun wsAgregarOpciones() {


        opcionesArrayList.add(Opciones("CREG", "Codigo Registro"))

        val opcionesAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, opcionesArrayList)
        binding.spOPcion.adapter = opcionesAdapter
    }

    fun getTrabajosComerciales(busqueda: String = "") {

        // Only rows with ESTADOEJECUCION 0 and FECHAEJECUCION equal to obtenerFechaActual() are
        // loaded; filtering by business line happens in the observer.
        val trabajosComerciales = SugarRecord.find(
            TrabajosComerciales::class.java,
            "ESTADOEJECUCION = " + 0 + " "+
                    "AND FECHAEJECUCION = '"+obtenerFechaActual()+"'")


        viewModel.updateListTrabajosComerciales(trabajosComerciales)

        // The observer is tied to the view lifecycle and uses the busqueda of this call.
        viewModel.listTrabajosComercial.observe(viewLifecycleOwner){ it ->
            if (it.isNotEmpty()){
                binding.viewSinResultados.root.hide()
                binding.recyclerTrabajosComerciales.show()

                // Business code for the current option, e.g. CONCENTRADORES gives C000.
                val codNegocio = arrMenu[opcion]

                // BUNKER also lists works without a business code
                var listaTrabajosComerciale  = it.filter {
                    ( if (codNegocio == "B001") it.cod_negocio==codNegocio || it.cod_negocio=="" else it.cod_negocio==codNegocio)
                }
                // Case-sensitive substring match on regi_codigo; rows with a null code are
                // dropped.
                if (busqueda.isNotEmpty()){
                    listaTrabajosComerciale = listaTrabajosComerciale.filter { it.regi_codigo?.contains(busqueda) == true }
                }

                trabajosComercialAdapter.updateList(listaTrabajosComerciale, codNegocio!!)
            } else if (it.isEmpty()) {
                binding.viewSinResultados.root.show()
                binding.recyclerTrabajosComerciales.hide()
            }
        }

        // Attaches the adapter again, which makes the RecyclerView rebind from the current list.
        wsListarTrabajosComerciales()
    }

    fun wsListarTrabajosComerciales() {
        binding.recyclerTrabajosComerciales.adapter = trabajosComercialAdapter
    }

    /**
     * Pops the top back-stack entry, then runs the query again with the text still in the search
     * box.
     */
    fun backAction() {
        mActivity.supportFragmentManager.popBackStack()

        getTrabajosComerciales(binding.tiBuscar.text.toString())
    }
}
