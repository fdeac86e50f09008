/*
 * Shows today's pending records for one option grouped into "libros" by sector and zona, with a
 * count for each, and opens ListaDeSuministrosFragment for the tapped group. onViewCreated loads
 * the records once; wsObtnenerLibros filters them by supply number, groups and counts them, and
 * wsMostrarLibros puts the groups into LibrosAdapter. The list fragment is added with the tag
 * "ListaDeSuministrosFragment", which DetalleSuministroFragment relies on to refresh it after a
 * save.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.orm.SugarRecord
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Sugars.Comercial
import com.garrevan.genoxx.databinding.FragmentRegistroTrabajosComercialBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keys written by newInstance and read in onCreate.
 */
private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"
private const val ARG_NOM_TIPO_REGISTRO = "ARG_NOM_TIPO_REGISTRO"
private const val ARG_BUSCADOR = "ARG_BUSCADOR"
private const val ARG_MENU = "ARG_MENU"

class RegistroTrabajosComercialFragment() :
    BaseGenericKotlin(R.layout.fragment_registro_trabajos_comercial), LibrosAdapter.OnItemClickListener
{
    internal lateinit var binding: FragmentRegistroTrabajosComercialBinding
    private var listComercial: List<Comercial> = mutableListOf()
    private var opcionSeleccionada: String = ""
    private var tipoRegistro: String = ""
    private var nomTipoRegistro: String = ""
    private var txtBusqueda: String = ""
    internal lateinit var llCantidad: ConstraintLayout
    internal lateinit var lblCantidad: TextView
    internal lateinit var llNoHayResultados: ConstraintLayout
    private lateinit var etBuscar: TextInputEditText
    // The running display coroutine; each call to wsMostrarLibros cancels it before starting a new
    // one.
    private var mostrarJob: Job? = null

    private val librosAdapter by lazy {
        LibrosAdapter(this)
    }

    // Stored by setOnBackPressedListener.
    private var onBackPressedListener: OnBackPressedListener? = null

    fun setOnBackPressedListener(listener: OnBackPressedListener) {
        onBackPressedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            opcionSeleccionada = it.getString(ARG_MENU).orEmpty()
            tipoRegistro = it.getString(ARG_TIPO_REGISTRO).orEmpty()
            nomTipoRegistro = it.getString(ARG_NOM_TIPO_REGISTRO).orEmpty()
            txtBusqueda = it.getString(ARG_BUSCADOR).orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRegistroTrabajosComercialBinding.bind(view)
        llNoHayResultados = binding.llNoHayResultados
        llCantidad = binding.llCantidad
        lblCantidad = binding.lblCantidad
        etBuscar = binding.etBuscar


        // Loaded once; typing only regroups this list.
        listComercial = wsObtenerListComercial()

        mActivity.setToolbarTitle("Libros $nomTipoRegistro")

        wsObtnenerLibros(listComercial)

        // Set before the watcher is added, so it does not trigger a second grouping.
        etBuscar.setText(txtBusqueda)
        etBuscar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                txtBusqueda = s.toString()
                wsObtnenerLibros(listComercial)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // Cancels the previous display job, clears the adapter, then shows either the empty message or
    // the groups and their total.
    private fun wsMostrarLibros(finalResults: List<ResultadoLibros>)
    {
        llNoHayResultados.visibility = View.GONE

        mostrarJob?.cancel()
        mostrarJob = lifecycleScope.launch(Dispatchers.IO)
        {
            // Clear the adapter on the main thread before showing the new results
            withContext(Dispatchers.Main) {
                librosAdapter.clearList()
            }

            if (finalResults.isEmpty())
            {
                withContext(Dispatchers.Main){
                    llNoHayResultados.visibility = View.VISIBLE
                    librosAdapter.updateList(finalResults)
                    binding.recyclerView.adapter = librosAdapter
                    Log.d("ConsultaRegistros", "No hay resultados")
                    llCantidad.visibility = View.GONE
                }
            }
            else
            {
                withContext(Dispatchers.Main){
                    Log.d("ConsultaRegistros", "Resultados obtenidos: $finalResults")
                    llCantidad.visibility = View.VISIBLE
                    librosAdapter.updateList(finalResults)
                    binding.recyclerView.adapter = librosAdapter
                }

                // Sum up the "cantidad" values
                val totalCantidad = finalResults.sumOf { it.cantidad.toInt() }
                // Example: groups with 3 and 5 records give "Total de registros : 8", the record
                // total rather than the number of groups.
                withContext(Dispatchers.Main) { lblCantidad.text = "Total de registros : $totalCantidad" }

            }
        }
    }

    // Pending records for today's date and the option; tipoRegistro, when set, is a substring
    // match on tipo_registro.
    private fun wsObtenerListComercial(): List<Comercial> {
        var listComercial = SugarRecord.find(
            Comercial::class.java,
            "fechaprogramacion = ? AND opcion = ? AND completado = 0",
            obtenerFechaActual(), opcionSeleccionada
        )

        // Filtrar si tipoRegistro no es vacío
        if (tipoRegistro.isNotBlank()) {
            listComercial = listComercial.filter { it.tipo_registro.contains(tipoRegistro) }
        }

        return listComercial
    }

    // Search here is case-insensitive and only on nro_suministro. Example: records in (01,03),
    // (01,03) and (02,01) give two groups with counts 2 and 1; a null sector or zona is grouped as
    // "".
    fun wsObtnenerLibros(listComercial: List<Comercial>) {
        val filteredList = if (txtBusqueda.isNotBlank()) {
            listComercial.filter { comercial -> comercial.nro_suministro.contains(txtBusqueda, ignoreCase = true) }
        } else {
            listComercial
        }

        val aggregatedResults = filteredList
            .groupingBy { Pair(it.sector.orEmpty(), it.zona.orEmpty()) }
            .eachCount()
            .map { (key, cantidad) ->
                ResultadoLibros(
                    sector = key.first,
                    zona = key.second,
                    cantidad = cantidad.toLong()
                )
            }

        wsMostrarLibros(aggregatedResults)
    }

    // One group row: sector, zona and how many records fall in it.
    data class ResultadoLibros(
        val sector: String,
        val zona: String,
        val cantidad: Long
    )

    private fun wsListarSuministros(item: ResultadoLibros) {
        val sector = item.sector
        val zona = item.zona
        /**
         * ListaDeSuministrosFragment splits this back on "|" into sector and zona.
         */
        val sectorZonaBusqueda = "$sector|$zona"
        /**
         * The search text is passed on; the list fragment applies it case-sensitively to supply,
         * meter and client.
         */
        val params = mapOf(
            "TIPO_REGISTRO" to tipoRegistro,
            "BUSCADOR" to (if (txtBusqueda.isNotBlank()) txtBusqueda else "")
        )

        val fragmentManager = mActivity.supportFragmentManager
        val nuevoFragment = ListaDeSuministrosFragment.newInstance(
            sectorZonaBusqueda,
            opcionSeleccionada,
            params
        )

        /**
         * Replaces this fragment and adds the change to the back stack, so back returns here.
         */
        fragmentManager.beginTransaction().apply {
            replace(R.id.content, nuevoFragment, "ListaDeSuministrosFragment")
            addToBackStack(null)
            commit()
        }
    }

    override fun onItemClick(item: ResultadoLibros) {
        wsListarSuministros(item)
    }

    // Resets the toolbar title set in onViewCreated.
    fun onBack()
    {
        mActivity.setToolbarTitle("Libros")
    }

    interface OnBackPressedListener {
        fun onBack()
    }

    companion object {

        /**
         * Null params or missing keys give empty strings.
         */
        @JvmStatic
        fun newInstance(
            menu: String, params: Map<String, String>?
        ): RegistroTrabajosComercialFragment {
            val fragment = RegistroTrabajosComercialFragment()
            val args = Bundle()
            args.putString(ARG_MENU, menu)
            args.putString(ARG_TIPO_REGISTRO, params?.get("TIPO_REGISTRO") ?: "")
            args.putString(ARG_NOM_TIPO_REGISTRO, params?.get("NOM_TIPO_REGISTRO") ?: "")
            args.putString(ARG_BUSCADOR, params?.get("BUSCADOR") ?: "")
            fragment.arguments = args
            return fragment
        }
    }
}
