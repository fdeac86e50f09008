/*
 * Opens the detail of one material order. It sends the navigation argument param1 to
 * DetallePedidosMaterialViewModel as the request parameter items, and shows the lines the view
 * model publishes in a vertical RecyclerView. onViewCreated first starts the request and registers
 * the observer, then builds the adapter. The observer runs only once the view lifecycle is
 * started, which is after createList has set the lateinit adapter.
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.DetallePedidoMaterial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DetallePedidosMaterialFragment : Fragment() {

    private val viewModel: DetallePedidosMaterialViewModel by viewModels()
    private val args: DetallePedidosMaterialFragmentArgs by navArgs()
    private lateinit var adapter: DetallePedidosMaterialAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.detalle_pedidos_material_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        createList()
    }

    private fun createList() {
        adapter = DetallePedidosMaterialAdapter()
        // If the layout holds no view with this id, the block is skipped and the list is left
        // without a layout manager or adapter.
        view?.findViewById<RecyclerView>(R.id.recycler_detalle_pedidos_material)?.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@DetallePedidosMaterialFragment.adapter
        }
    }

    private fun initData() {
        val params = HashMap<String, String>()
        params["items"] = args.param1

        // A new request is sent each time onViewCreated runs, for example when this screen is
        // shown again from the back stack.
        viewModel.wsGetDetallePedidosMaterial(params, requireContext())

        //Observacion de cambio
        viewModel.listDetallePedidosMaterial.observe(viewLifecycleOwner){ lista ->
            // Actualiza la interfaz de usuario con la nueva lista
            adapter.updateList(lista)
        }

    }

}
