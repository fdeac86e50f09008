/*
 * Loads material orders awaiting approval, plus the list of approvers, from a server endpoint and
 * shows the orders in a searchable, refreshable RecyclerView. onCreate must read the access level
 * and the "actual"/"nivel" parameter map from the arguments before onCreateView starts the
 * request, because wsGetAprobacionPedidos reads both. The response replaces listaDatos,
 * listaAprobadores and the adapter, which later callbacks share. Tapping an order opens
 * AprobarPedidoFragment over this one, and when that fragment reports a save through onSaveBack
 * the order is removed from the adapter without reloading.
 */
package com.garrevan.genoxx.Fragments.AprobacionPedidos

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentAprobacionPedidosBinding
import com.garrevan.genoxx.models.Aprobadores
import com.garrevan.genoxx.models.PedidosMaterial
import org.json.JSONObject

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AprobacionPedidosFragment : BaseGeneric(),AprobarPedidosAdapter.OnListChange,
    AprobarPedidosAdapter.OnItemClickListener,
    AprobarPedidoFragment.OnSaveBackListener{


    private lateinit var binding:FragmentAprobacionPedidosBinding

    private var mNiveAcceso: String? = null
    /**
     * Set only when arguments exist, so the fragment has to be built through newInstance;
     * otherwise reading it later throws UninitializedPropertyAccessException.
     */
    private lateinit var parametros:HashMap<String, String>

    private var listaDatos: List<PedidosMaterial> =
        arrayListOf()
    private var listaAprobadores : List<Aprobadores> = arrayListOf()

    private lateinit var aprobarPedidosAdapter: AprobarPedidosAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mNiveAcceso = it.getString(ARG_PARAM1)
            parametros = it.getSerializable(ARG_PARAM2) as HashMap<String, String>
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAprobacionPedidosBinding.inflate(inflater, container, false)

        // The request is asynchronous, so the adapter may still be unset while the user types; the
        // isInitialized check below guards against that.
        wsGetAprobacionPedidos()

        binding.etBuscar.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (this@AprobacionPedidosFragment::aprobarPedidosAdapter.isInitialized) {
                    aprobarPedidosAdapter.filter.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The spinner is cleared at once, and an empty adapter is shown until the new response
        // installs its own adapter; the cache size here still uses the previous load's count.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            wsGetAprobacionPedidos()
            aprobarPedidosAdapter = AprobarPedidosAdapter(arrayListOf())
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                setItemViewCacheSize(listaDatos.size)
                setHasFixedSize(true)
                adapter = aprobarPedidosAdapter
            }
        }

        return binding.root
    }



    private fun wsGetAprobacionPedidos() {
        // A missing "actual" or "nivel" key is sent as the text "null" via toString(), and a null
        // access level throws at the !! below.
        val parametros = HashMap<String, String>().apply {
            put("vgCodEmp",mUsuario.cod_empresa)
            put("vgCodUse",mUsuario.usuario)
            put("txtEstadoProceso",parametros["actual"].toString())
            put("txtNivelAprobacion",parametros["nivel"].toString())
            put("txtNivAcceso",mNiveAcceso!!)
        }


        VolleyGeneric(context).volleyEndpoint(parametros,Conexion.ENDPOINT_GET_APROBACIONPEDIDOS ){ response, progressContent ->

            val datos = JSONObject(response)

            // The response must be a JSON object holding the arrays "datos" and "aprobadores";
            // getJSONArray throws if either is absent.
            val aprobacionPedidosResponse = datos.getJSONArray("datos")
            val aprobadoresResponse = datos.getJSONArray("aprobadores")

            //se mapea el listado y se convierte en un objeto de Kotlin
            val mapper = ObjectMapper()

            listaDatos = mapper.readValue(aprobacionPedidosResponse.toString(),
                object : TypeReference<List<PedidosMaterial>>() {})

            listaAprobadores = mapper.readValue(aprobadoresResponse.toString(),
                object : TypeReference<List<Aprobadores>>() {})


            aprobarPedidosAdapter = AprobarPedidosAdapter(arrayListOf())

            if(listaDatos.isNotEmpty()){
                // The cast works because Jackson builds a declared List as an ArrayList.
                aprobarPedidosAdapter = AprobarPedidosAdapter(listaDatos as ArrayList<PedidosMaterial>)
                binding.recyclerView.visibility = View.VISIBLE
                binding.llNohayResultados.visibility = View.GONE
            }else{
                binding.recyclerView.visibility = View.GONE
                binding.llNohayResultados.visibility = View.VISIBLE
            }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The cache size matches the item count, so with 20 orders all 20 rows stay bound
                // instead of being recycled.
                setItemViewCacheSize(listaDatos.size)
                setHasFixedSize(true)
                adapter = aprobarPedidosAdapter
                // The listeners are attached on every load because each load creates a new adapter
                // instance.
                aprobarPedidosAdapter.setOnListChange(this@AprobacionPedidosFragment)
                aprobarPedidosAdapter.setOnItemClickListener(this@AprobacionPedidosFragment)
            }
            progressContent.dimmis()

        }
    }

    /**
     * The adapter reports the visible count, for example after filtering; 0 shows the no-results
     * panel, while the RecyclerView's visibility is left unchanged.
     */
    override fun onListChange(total: Int) {
        if(total==0){
            binding.llNohayResultados.visibility = View.VISIBLE
        }else{
            binding.llNohayResultados.visibility = View.GONE
        }
    }

    override fun onItemClick(item: PedidosMaterial) {

        // The detail screen is added and this fragment only hidden, so the loaded list and filter
        // survive, and the back stack returns here. This fragment is passed in as the save
        // listener.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(R.id.content,AprobarPedidoFragment.newInstance(item,mNiveAcceso,parametros,this@AprobacionPedidosFragment,listaAprobadores))
            .hide(this)
            .addToBackStack(null)
            .commit()

    }

    override fun onSaveBack(item: PedidosMaterial) {
        aprobarPedidosAdapter.removeItem(item)
    }

    companion object {
        @JvmStatic
        fun newInstance(nivacceso: String, params: Map<String, String>) =
            AprobacionPedidosFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, nivacceso)
                    // The cast needs the caller's map to be a HashMap; any other Map
                    // implementation throws ClassCastException here.
                    putSerializable(ARG_PARAM2, params as HashMap<String,String>)
                }
            }
    }

}
