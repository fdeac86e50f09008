/*
 * Shows how many pending Comercial records of the option passed in fall under each registration
 * type, and opens the matching detail list when a type is tapped. The option arrives as a fragment
 * argument in onCreate. onViewCreated then loads the records once into listComercial and groups
 * them. Each keystroke in the search box filters that cached list by supply number and regroups it
 * without querying the database again. Display runs through a coroutine job that is cancelled and
 * replaced on every refresh, and a tap forwards the type, its name and the current search text to
 * RegistroTrabajosComercialFragment.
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
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.Comercial
import com.garrevan.genoxx.databinding.FragmentTipoRegistroComercialBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_MENU = "ARG_MENU"

class TipoRegistroComercialFragment: BaseGenericKotlin(R.layout.fragment_tipo_registro_comercial), TipoRegistroAdapter.OnItemClickListener {
    lateinit var binding: FragmentTipoRegistroComercialBinding
    lateinit var llNoHayResultados: ConstraintLayout
    lateinit var llCantidad: ConstraintLayout
    lateinit var lblCantidad: TextView
    /**
     * Option read from the ARG_MENU argument; it filters the query and picks the toolbar title,
     * and is empty when the argument is missing.
     */
    private var opcionSeleccionada: String = ""
    private lateinit var etBuscar : TextInputEditText;

    /**
     * Current search text, updated on every keystroke and read both by the grouping filter and
     * when building the arguments for the next screen.
     */
    private var txtBusqueda: String = ""
    /**
     * Records loaded once per view creation; searches filter this copy instead of querying again.
     */
    private var listComercial: List<Comercial> = emptyList()
    /**
     * Last display coroutine, cancelled before each new one so an earlier refresh stops at its
     * next switch to the main thread.
     */
    private var jobMostrar: Job? = null

    /**
     * Created on first use, with this fragment as its click listener.
     */
    val tipoRegistroAdapter: TipoRegistroAdapter by lazy {
        TipoRegistroAdapter(this)
    }
    
    // Data class to hold tipo_registro and its count aligned with Comercial (Strings)
    data class ResultadoTipoRegistro(
        val tipo_registro: String,
        val nom_tipo_registro : String,
        val cantidad: Long
    )

    companion object{
        @JvmStatic fun newInstance(menu: String): TipoRegistroComercialFragment {
            val fragmen = TipoRegistroComercialFragment()
            val args = Bundle()
            args.putString("ARG_MENU", menu)
            fragmen.arguments = args
            return fragmen
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            opcionSeleccionada = it.getString("ARG_MENU") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTipoRegistroComercialBinding.bind(view)
        llNoHayResultados = binding.llNoHayResultados
        llCantidad = binding.llCantidad
        lblCantidad = binding.lblCantidad
        etBuscar = binding.etBuscar

        wsGetTitulo()
        listComercial = wsObtenerListComercial()
        wsObtenerTiposRegistro(listComercial)

        etBuscar.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                txtBusqueda = s.toString()
                wsObtenerTiposRegistro(listComercial)
            }
            override fun afterTextChanged(s: Editable?) { }
        })
    }

    fun wsGetTitulo(){
        when(opcionSeleccionada){
            "CORTE" -> mActivity.setToolbarTitle("Tipo de Corte")
            "RECONEXION" -> mActivity.setToolbarTitle("Tipo de Reconexión")
            "REPARTO" -> mActivity.setToolbarTitle("Tipo de Reparto")
        }
    }

    private fun wsMostrarTipoRegistros(resultadosFinales : List<ResultadoTipoRegistro>){
        llNoHayResultados.visibility = View.GONE
        jobMostrar?.cancel()
        // Started on IO, but every UI change switches to Main; only the total is summed on IO.
        jobMostrar = lifecycleScope.launch(Dispatchers.IO) {

            withContext(Dispatchers.Main) {
                tipoRegistroAdapter.clearList()
            }

            if (resultadosFinales.isEmpty()) {
                withContext(Dispatchers.Main) {
                    llNoHayResultados.visibility = View.VISIBLE
                    tipoRegistroAdapter.updateList(resultadosFinales)
                    binding.recyclerView.adapter = tipoRegistroAdapter
                    Log.d("ConsultaRegistros", "No hay resultados")
                }

                withContext(Dispatchers.Main) {
                    llCantidad.visibility = View.GONE
                }
            } else {
                withContext(Dispatchers.Main) {
                    Log.d("ConsultaRegistros", "Resultados obtenidos: $resultadosFinales")
                    tipoRegistroAdapter.updateList(resultadosFinales)
                    binding.recyclerView.adapter = tipoRegistroAdapter
                }

                var cantidad = 0;

                // Sums the group counts, e.g. groups of 3 and 2 records show "Total de registros :
                // 5".
                for(data in resultadosFinales) {
                    cantidad += data.cantidad.toInt()
                }

                withContext(Dispatchers.Main) {
                    lblCantidad.text = "Total de registros : $cantidad"
                    llCantidad.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun wsObtenerListComercial() : List<Comercial>{
        // Pending records for obtenerFechaActual() and the selected option, where completado is 0;
        // the result is also stored in listComercial.
        return SugarRecord.find(
            Comercial::class.java,
            "fechaprogramacion = ? AND opcion = ? AND completado = 0",
            obtenerFechaActual(),
            opcionSeleccionada
        ).also { list ->
            listComercial = list
        }
    }

    fun wsObtenerTiposRegistro(listComercial : List<Comercial>){
        // Case-insensitive substring match on nro_suministro, e.g. "45" keeps 12345; blank text
        // keeps everything.
        val baseList = if (txtBusqueda.isNotBlank()) {
            listComercial.filter {
                it.nro_suministro.contains(txtBusqueda, ignoreCase = true)
            }
        } else {
            listComercial
        }

        // Null type codes or names are grouped as empty strings. Groups keep the order in which
        // each pair first appears, and each count becomes a Long to fit ResultadoTipoRegistro.
        val grouped = baseList
            .groupingBy { Pair(it.tipo_registro ?: "", it.nom_tipo_registro ?: "") }
            .eachCount()
            .mapValues { it.value.toLong() } // Long

        val resultadosFinales = grouped.map { (key, cantidad) ->
            ResultadoTipoRegistro(
                tipo_registro = key.first,
                nom_tipo_registro = key.second,
                cantidad = cantidad
            )
        }

        wsMostrarTipoRegistros(resultadosFinales);
    }

    private fun wsListarSuministros(item: ResultadoTipoRegistro){
        // Filter values handed to the next screen: the type code, the type name prefixed with " -
        // ", and the search text, or an empty string when it is blank.
        val valores = mapOf(
            "TIPO_REGISTRO" to item.tipo_registro,
            "NOM_TIPO_REGISTRO" to " - ${item.nom_tipo_registro}",
            "BUSCADOR" to if (txtBusqueda.isNotBlank()) txtBusqueda else ""
        )

        // replace plus addToBackStack lets Back return here, which recreates the view and so
        // reloads the records in onViewCreated.
        mActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.content, RegistroTrabajosComercialFragment.newInstance(opcionSeleccionada, valores), "RegistroTrabajosComercialFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onItemClick(item: ResultadoTipoRegistro) {
        wsListarSuministros(item);
    }
}
