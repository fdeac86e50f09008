/*
 * Lets the user pick a project, search its warehouses and open the available stock of one
 * warehouse. The project code comes either from the Ordenes passed in the arguments, which fixes
 * it, or from the user's choice in spProyecto; btnBuscar then calls wsGetAlmacen, which fills the
 * RecyclerView. A click on a warehouse goes through wsConsultarStock to wsSinObra or wsConObra,
 * depending only on whether an order was passed. Both of those keep only rows with stock above
 * zero and push StockMaterialesFragment over this one. almacenAdapter, listStockMaterial,
 * mTipoProyecto and proy_codigo are top-level properties, so they live for the whole process and
 * every instance of this fragment reads and overwrites the same values.
 */
package com.garrevan.genoxx.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.garrevan.genoxx.Adapters.AlmacenAdapter
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Fragments.PedidosMaterial.StockMaterialesFragment
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentListarAlmacenesBinding
import com.garrevan.genoxx.models.Ordenes
import com.garrevan.genoxx.models.SimpleCombo
import com.garrevan.genoxx.models.StocksMateriales
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Top-level, so the value outlives this fragment instance; wsGetAlmacen replaces it on each
 * search.
 */
var almacenAdapter: AlmacenAdapter? = null
var listStockMaterial = ArrayList<StocksMateriales>()

/**
 * Set from ARG_PARAM2 in onCreate; if a fragment has no arguments, the value left by an earlier
 * instance stays.
 */
var mTipoProyecto: String? = null
/**
 * The chosen project code; an empty string means no project is chosen yet, and btnBuscar checks
 * for that.
 */
var proy_codigo: String? = null

class ListarAlmacenesFragment() : BaseGeneric(), AlmacenAdapter.OnItemClickListener  {
    private lateinit var binding: FragmentListarAlmacenesBinding
    private var mOrdenes: Ordenes? = null
    /**
     * Replaced with the parsed "datos" array on each warehouse search.
     */
    var listAlmacenes = ArrayList<SimpleCombo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This is null when the fragment was built with the one-argument newInstance, which
            // later sends item clicks down the "SIN OBRA" path.
            mOrdenes = it.getSerializable(ARG_PARAM1) as Ordenes?
            mTipoProyecto = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListarAlmacenesBinding.inflate(inflater, container, false)

        // Cleared first, so a code left by an earlier instance in the shared top-level property
        // does not carry over.
        proy_codigo = ""
        // With an order, the project is fixed: the read-only text box is shown and the spinner is
        // hidden; without one, mTipoProyecto and the spinner are handed to wsGetProyectosM.
        mOrdenes?.let {
            proy_codigo = it.proyecto
            binding.ilProyectoTextBox.visibility = View.VISIBLE
            binding.ilProyecto.visibility = View.GONE
            binding.etProyecto.setText(mOrdenes?.proy_nombre)
        }?:run {
            wsGetProyectosM(mTipoProyecto,binding.spProyecto)
        }

        // Position i is used as an index into proyectosList, so the spinner's items must be in the
        // same order as that list.
        binding.spProyecto.setOnItemClickListener { _, _, i, _ ->
            proy_codigo = proyectosList[i].cod_para
        }
        binding.btnBuscar.setOnClickListener {
            // Stops the search until a project code is set, either from the order or from the
            // spinner.
            if (proy_codigo.toString().isEmpty()){
                Toast.makeText(context,"Seleccione un proyecto para buscar", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            wsGetAlmacen()
        }
        // Inflate the layout for this fragment
        return binding.root
    }
    /**
     * The two-argument factory passes an order, so clicks use wsConObra; the one-argument factory
     * passes none, so clicks use wsSinObra.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: Ordenes, param2: String) =
            ListarAlmacenesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        @JvmStatic
        fun newInstance(param2: String) =
            ListarAlmacenesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM2, param2)
                }
            }
    }
    /**
     * Sends the search text, the company code, txtEstado 0, the project and txtUsoApp 1; the
     * response's "datos" array is read by Jackson into a list of SimpleCombo.
     */
    private fun wsGetAlmacen(){
        val params: MutableMap<String, String> = HashMap()
        params["txtBuscar"] = binding.etBuscarAlmacen.text.toString()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["txtEstado"] = 0.toString()
        params["txtProyCodigo"] = proy_codigo.toString()
        params["txtUsoApp"] = 1.toString()

        VolleyGeneric(requireActivity()).volleyEndpoint(
            params,
            Conexion.ENDPOINT_GET_ALMACEN
        ) { response, d ->
            val json = JSONObject(response)
            val jsonArray = json.getJSONArray("datos")
            val mapper = ObjectMapper()
            listAlmacenes = mapper.readValue(
                jsonArray.toString(),
                object : TypeReference<ArrayList<SimpleCombo>>() {}
            )
            // Starts from an empty adapter, so a search that finds nothing still replaces the
            // previous results with an empty list.
            almacenAdapter = AlmacenAdapter(arrayListOf(),requireContext(),this)
            if (listAlmacenes.size > 0) {
                almacenAdapter = AlmacenAdapter(listAlmacenes,requireContext(),this)
            } else {
                Toast.makeText(context,"No se encontraron resultados", Toast.LENGTH_SHORT).show()
            }

                val recyclerView = binding.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = almacenAdapter

            d.dimmis()
        }
    }

    override fun onItemClick(item: SimpleCombo) {
            wsConsultarStock(item)
    }

    /**
     * The branch depends only on whether mOrdenes is non-null: with an order it is "CON OBRA",
     * otherwise "SIN OBRA".
     */
    private fun wsConsultarStock(item: SimpleCombo) {
        var band_almacen = "SIN OBRA"
        mOrdenes?.let {
            band_almacen = "CON OBRA"
        }
        when (band_almacen) {
            "SIN OBRA" -> {
                wsSinObra(item)
            }
            else -> {
                wsConObra(item)
            }
        }
    }
    /**
     * Asks for a warehouse's stock when there is no order, sending the fixed txtTipo "OBRAS" and
     * pedidoapp "1".
     */
    private fun wsSinObra(item: SimpleCombo){
        val params: MutableMap<String, String> = HashMap()
        params["tipoanexo"] = "ALMA"
        params["codanexo"] = item.cod_para
        params["proyectos"] = proy_codigo.toString()
        params["tipoperfil"] =  "PERS"
        params["codiperfil"] = mUsuario.cod_auxiliar
        params["tipomovi"] = "S"
        params["txtTipo"] = "OBRAS"
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["pedidoapp"] = "1"
        VolleyGeneric(requireContext())
            .volleyEndpoint(
                params,
                Conexion.ENDPOINT_GET_STOCK_MATERIALES
            ) { response, d ->
                val json = JSONObject(response)
                val jsonArray = json.getJSONArray("datos")
                val mapper = ObjectMapper()
                listStockMaterial = mapper.readValue(
                    jsonArray.toString(),
                    object : TypeReference<ArrayList<StocksMateriales>>() {}
                )
                // Keeps only rows whose disponible is above zero: for rows with 0, -2 and 3.5,
                // only the 3.5 row is passed on.
                val listDisponibles = ArrayList<StocksMateriales>()
                for( s in listStockMaterial){
                    if(s.disponible.toDouble() > 0.0){
                        listDisponibles.add(s)
                    }
                }
                if (listDisponibles.isNotEmpty()){
                    // The new fragment is added, this one is hidden and the step goes on the back
                    // stack, so Back shows this list again as it was; "NO", an empty order number
                    // and "0" fill the order fields.
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(
                            R.id.content, StockMaterialesFragment.newInstance(
                                listDisponibles, proy_codigo,item,"NO","","0"
                            ), "StockMaterialesFragment"
                        )
                        .hide(this)
                        .addToBackStack(null)
                        .commit()
                }else {
                    Toast.makeText(context,"No hay stock disponible", Toast.LENGTH_SHORT).show()
                }

                d.dimmis()
            }
    }

    /**
     * Same request as wsSinObra, but it sends the order's txtValidaProyectado and txtNroOrden
     * instead of txtTipo and pedidoapp; mOrdenes!! holds because wsConsultarStock only calls this
     * when mOrdenes is non-null.
     */
    private fun wsConObra(item: SimpleCombo){
        val params: MutableMap<String, String> = HashMap()
        params["tipoanexo"] = "ALMA"
        params["codanexo"] = item.cod_para
        params["proyectos"] = proy_codigo.toString()
        params["tipoperfil"] =  "PERS"
        params["codiperfil"] = mUsuario.cod_auxiliar
        params["tipomovi"] = "S"
        params["txtValidaProyectado"] = mOrdenes!!.valida_proyectado
        params["txtNroOrden"] = mOrdenes!!.codRegistro
        params["vgCodEmp"] = mUsuario.cod_empresa
        VolleyGeneric(requireContext())
            .volleyEndpoint(
                params,
                Conexion.ENDPOINT_GET_STOCK_MATERIALES
            ) { response, d ->
                val json = JSONObject(response)
                val jsonArray = json.getJSONArray("datos")
                val mapper = ObjectMapper()
                listStockMaterial = mapper.readValue(
                    jsonArray.toString(),
                    object : TypeReference<ArrayList<StocksMateriales>>() {}
                )
                // Same filter as in wsSinObra: only rows with disponible above zero are kept.
                val listDisponibles = ArrayList<StocksMateriales>()
                for( s in listStockMaterial){
                    if(s.disponible.toDouble() > 0.0){
                        listDisponibles.add(s)
                    }
                }
                if (listDisponibles.isNotEmpty()){
                    // Passes "SI" together with the order's codRegistro and valida_proyectado, so
                    // the next screen can tie the stock to this order.
                    mActivity.supportFragmentManager.beginTransaction()
                        .add(
                            R.id.content, StockMaterialesFragment.newInstance(
                                listDisponibles, proy_codigo,item,"SI",
                                mOrdenes!!.codRegistro,
                                mOrdenes!!.valida_proyectado
                            ), "StockMaterialesFragment"
                        )
                        .hide(this)
                        .addToBackStack(null)
                        .commit()
                }else {
                    Toast.makeText(context,"No hay stock disponible", Toast.LENGTH_SHORT).show()
                }

                d.dimmis()
            }
    }
}
