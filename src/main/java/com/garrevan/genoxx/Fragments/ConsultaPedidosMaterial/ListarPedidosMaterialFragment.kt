/*
 * Lists material requests for mUsuario, fetches them through the ViewModel and opens a detail
 * screen when a row is tapped. onViewCreated wires the RecyclerView, pull-to-refresh and the
 * LiveData observer before the first fetch, so the first result always finds an adapter and an
 * observer ready. A non-empty result fills the adapter. A null or empty result shows the
 * no-results panel instead. The detail screen is added over this fragment, which is hidden rather
 * than replaced, so its view and loaded list are still there when the user returns.
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.DetallePedidoMaterial.DetallePedidosMaterialFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentListarPedidosMaterialesBinding
import com.garrevan.genoxx.models.PedidosMaterial

class ListarPedidosMaterialFragment : BaseGenericKotlin(R.layout.fragment_listar_pedidos_materiales), ListarPedidosMaterialAdapter.OnItemClickListener {

    private lateinit var binding: FragmentListarPedidosMaterialesBinding
    private val viewModel: ListarPedidosMaterialViewModel by viewModels<ListarPedidosMaterialViewModel>()
    /**
     * The adapter is lazy, so one instance is created on first use and shared by the RecyclerView
     * setup, refresh and observer.
     */
    private val listarPedidosMaterialAdapater : ListarPedidosMaterialAdapter by lazy { ListarPedidosMaterialAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view that already exists rather than inflating a new layout.
        binding = FragmentListarPedidosMaterialesBinding.bind(view)

        setupRecyclerView()
        setupSwipeRefresh()
        setupObservers()
        fetchPedidosMaterial()
    }

    private fun setupRecyclerView() {
        binding.apply {
            val layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = listarPedidosMaterialAdapater
            // Tells the RecyclerView that its own size does not depend on how many items it holds.
            recyclerView.setHasFixedSize(true)
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is dismissed at once instead of waiting for the response. The list is
            // emptied so old rows are not shown while the new fetch runs.
            binding.swipeRefreshLayout.isRefreshing = false
            listarPedidosMaterialAdapater.updateList(emptyList())
            fetchPedidosMaterial()
        }
    }

    private fun setupObservers() {
        viewModel.listPedidosMaterial.observe(viewLifecycleOwner) { list ->
           if (!list.isNullOrEmpty()) {
               binding.llNohayResultados.hide()
               binding.recyclerView.show()
               listarPedidosMaterialAdapater.updateList(list)
           } else {
               binding.llNohayResultados.show()
               binding.recyclerView.hide()
           }
        }
    }

    private fun fetchPedidosMaterial() {
        val params = hashMapOf(
            "vgCodEmp" to mUsuario.cod_empresa,
            "vgCodUse" to mUsuario.usuario,
            "txtCodPerfil" to mUsuario.cod_auxiliar,
            "txtCodDestinatario" to mUsuario.cod_auxiliar,
        )
        viewModel.wsGetPedidosMaterial(params, requireContext())
    }

    override fun onItemClick(item: PedidosMaterial) {
        val supportFragmentManager = requireActivity().supportFragmentManager

        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.content,
                DetallePedidosMaterialFragment.newInstance(
                    item,
                    viewModel.listAprobadores.value ?: emptyList()
                )
            )
            .hide(this)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(nivacceso: String) =
            ListarPedidosMaterialFragment().apply {
                // Stores nivacceso under "param1" in the arguments bundle, which is kept when the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putString("param1", nivacceso)
                }
            }
    }
}
