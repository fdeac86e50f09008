/*
 * Lists today's pending records of one sector and zona for the chosen option, filtered by type and
 * search text, and opens DetalleSuministroFragment for the tapped record. onCreate reads the
 * arguments; onViewCreated loads the records from the database once, then wsObtnenerSuministros
 * applies the search text on every keystroke and passes the result to the adapter and the two map
 * buttons. After a save, DetalleSuministroFragment finds this fragment by its tag and calls
 * backAction, which reloads from the database and leaves the screen when nothing is pending.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.orm.SugarRecord
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.MapsActivity
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.Comercial
import com.garrevan.genoxx.databinding.FragmentListaDeSuministrosBinding
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keys written by newInstance and read in onCreate.
 */
private const val ARG_BUSCADOR = "ARG_BUSCADOR"
private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"
private const val ARG_OPCION = "ARG_OPCION"
private const val ARG_LIBRO = "ARG_LIBRO"

class ListaDeSuministrosFragment : BaseGenericKotlin(R.layout.fragment_lista_de_suministros),
    SuministrosAdapter.OnItemClickListener, SuministrosAdapter.OnGpsPuntoRutaClickListener {

    internal lateinit var binding: FragmentListaDeSuministrosBinding
    private var libro: String = ""
    private var opcionSeleccionada: String = ""
    private var tipoRegistro: String = ""
    private lateinit var flPuntosSuministros: FloatingActionButton
    private lateinit var flPuntosRutasSuministros: FloatingActionButton
    private lateinit var etBuscar: TextInputEditText
    internal lateinit var llNoHayResultados: ConstraintLayout
    internal lateinit var llCantidad: ConstraintLayout
    internal lateinit var lblCantidad: TextView

    /**
     * The database result before the search filter; reloaded by backAction.
     */
    private var listSuministros: List<Comercial> = arrayListOf()
    /**
     * Starts from ARG_BUSCADOR and follows each keystroke.
     */
    private var txtBusqueda: String = ""


    /**
     * This fragment handles both the item clicks and the route clicks.
     */
    internal val suministrosAdapter: SuministrosAdapter by lazy {
        SuministrosAdapter(
            this,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            libro = it.getString(ARG_LIBRO) ?: ""
            opcionSeleccionada = it.getString(ARG_OPCION) ?: ""
            tipoRegistro= it.getString(ARG_TIPO_REGISTRO) ?: ""
            txtBusqueda = it.getString(ARG_BUSCADOR) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListaDeSuministrosBinding.bind(view)

        flPuntosSuministros = binding.flPuntosSuministros
        flPuntosRutasSuministros = binding.flPuntosRutasSuministros
        etBuscar = binding.etBuscar
        llNoHayResultados = binding.llNoHayResultados
        llCantidad = binding.llCantidad
        lblCantidad = binding.lblCantidad

        // Loaded once here; typing only filters this list in memory.
        listSuministros = wsObtenerListaComercial()
        wsObtnenerSuministros(listSuministros)
        // The watcher is added after this call, so setting the text does not filter again; the
        // call above already used the same text.
        etBuscar.setText(txtBusqueda)

        etBuscar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // No implementado
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                txtBusqueda = s.toString()
                wsObtnenerSuministros(listSuministros)
            }

            override fun afterTextChanged(s: Editable?) {
                // No implementado
            }
        })

    }


    /**
     * Loads pending records for today and the option, keeps only the sector and zona named in
     * libro, then narrows by tipoRegistro.
     */
    private fun wsObtenerListaComercial(): List<Comercial> {
        val fecha = obtenerFechaActual()

        // libro llega con el formato "sector|zona"
        val parts = libro.split("|")
        // A libro without "|" makes parts[1] throw.
        val sector = parts[0]
        val zona = parts[1]

        var dataComercial = SugarRecord.find(
            Comercial::class.java,
            "fechaprogramacion = ? AND opcion = ? AND completado = 0",
            fecha, opcionSeleccionada
        ).filter {
            // These are exact matches, so sector "1" does not keep records whose sector is "12".
            it.sector == sector && it.zona == zona
        }

        // The type is a substring match: tipoRegistro "M" keeps any tipo_registro that contains
        // "M". For REPARTO with "M" a record also needs a non-blank punto, and LECTURA gets no
        // type filter.
        if (!tipoRegistro.isBlank()) {
            when (opcionSeleccionada) {
                "REPARTO" -> {
                    dataComercial = dataComercial.filter {
                        it.tipo_registro.contains(tipoRegistro) && (tipoRegistro != "M" || it.punto.isNotBlank())
                    }
                }
                "RECONEXION" -> {
                    dataComercial = dataComercial.filter {
                        it.tipo_registro.contains(tipoRegistro)
                    }
                }
                "CORTE" -> {
                    dataComercial = dataComercial.filter {
                        it.tipo_registro.contains(tipoRegistro)
                    }
                }
            }
        }

        return dataComercial
    }


    /**
     * The search is case-sensitive and matches supply number, meter number or client name; for
     * example "123" keeps supply "00123". The map buttons are rebound each time so they open only
     * the records now listed.
     */
    fun wsObtnenerSuministros(listSuministros: List<Comercial>) {
        val resultados = if (txtBusqueda.isNotBlank()) {
            listSuministros.filter {
                it.nro_suministro.contains(txtBusqueda) ||
                        it.nro_medidor.contains(txtBusqueda) ||
                        it.cliente.contains(txtBusqueda)
            }

        } else {
            listSuministros
        }

        flPuntosSuministros.setOnClickListener {
            wsDetalleMap("LISTA_PUNTOS_MAPS", resultados)

        }
        flPuntosRutasSuministros.setOnClickListener {
            wsDetalleMap("LISTA_PUNTOS_RUTA_MAPS", resultados)
        }

        wsMostrarSuministros(resultados)
    }


    private fun wsMostrarSuministros(listSuministros: List<Comercial>) {
        llNoHayResultados.visibility = View.GONE

        // Launched on IO, but every view change runs in a Main block.
        lifecycleScope.launch(Dispatchers.IO) {
            if (listSuministros.isEmpty()) {
                withContext(Dispatchers.Main) {
                    llNoHayResultados.visibility = View.VISIBLE
                    suministrosAdapter.updateList(listSuministros)
                    binding.recyclerView.adapter = suministrosAdapter
                    Log.d("ConsultaRegistros", "No hay resultados")
                    llCantidad.visibility = View.GONE
                }
            } else {
                withContext(Dispatchers.Main) {
                    Log.d("ConsultaRegistros", "Resultados obtenidos: $listSuministros")
                    llCantidad.visibility = View.VISIBLE
                    suministrosAdapter.updateList(listSuministros)
                    binding.recyclerView.adapter = suministrosAdapter
                }
                withContext(Dispatchers.Main) {
                    // The route button shows only with more than one record.
                    binding.flPuntosRutasSuministros.visibility =
                        if (listSuministros.size > 1) View.VISIBLE else View.GONE
                    GenericUtil.etiquetaFab(binding.flPuntosRutasSuministros).visibility =
                        binding.flPuntosRutasSuministros.visibility
                }


                val cantidad = listSuministros.size

                withContext(Dispatchers.Main) { lblCantidad.text = "Total de registros : $cantidad" }
            }
        }
    }

    /**
     * Called by DetalleSuministroFragment after a save. The search text is kept, so the reloaded
     * list is filtered again; with no pending records left the fragment leaves through
     * onBackPressed.
     */
    fun backAction() {
        listSuministros = wsObtenerListaComercial()

        if (listSuministros.size == 0) {
            mActivity.onBackPressed()
        } else {
            wsObtnenerSuministros(listSuministros)
        }
    }

    /**
     * Inflates the layout itself; onViewCreated binds to this view and reassigns both buttons from
     * the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_lista_de_suministros, container, false)

        flPuntosSuministros = view.findViewById(R.id.flPuntosSuministros)
        flPuntosRutasSuministros = view.findViewById(R.id.flPuntosRutasSuministros)

        return view
    }

    override fun onItemClick(comercial: Comercial) {
        val fm: FragmentManager = mActivity.supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()

        // Added rather than replaced, with this fragment hidden but kept, so
        // DetalleSuministroFragment can still find it by the tag "ListaDeSuministrosFragment" and
        // call backAction.
        ft.add(R.id.content, DetalleSuministroFragment.newInstance(opcionSeleccionada, comercial), "DetallesSuministrosFragment").hide(this).addToBackStack(null)
        ft.commit()
    }

    companion object {


        /**
         * libro must be "sector|zona"; missing TIPO_REGISTRO or BUSCADOR entries become empty
         * strings.
         */
        @JvmStatic
        fun newInstance(libro: String, opcion: String, params: Map<String, String>) =
            ListaDeSuministrosFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LIBRO, libro)
                    putString(ARG_OPCION, opcion)
                    putString(ARG_TIPO_REGISTRO, params["TIPO_REGISTRO"] ?: "")
                    putString(ARG_BUSCADOR, params["BUSCADOR"] ?: "")
                }
            }
    }

    /**
     * Route button of one row: maps only that record.
     */
    override fun OnGpsPuntoRutaClickListener(comercial: Comercial) {
        wsDetalleMap("PUNTO_RUTA_MAPS", listOf(comercial))
    }

    /**
     * Builds the same intent as DetalleSuministroFragment.wsDetalleMap; a failure shows a
     * coordinates warning.
     */
    private fun wsDetalleMap(tipo: String, listaSuministros: List<Comercial>) {
        try {
            val intent = Intent(mActivity, MapsActivity::class.java)
            intent.putExtra("DATOS", listaSuministros as Serializable)
            intent.putExtra("OPCION", "COMERCIAL")
            intent.putExtra("OPCION_DETALLE", tipo)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Oops...")
                .setContentText("Las coordenadas no son correctas.")
                .show()
        }
    }
}
