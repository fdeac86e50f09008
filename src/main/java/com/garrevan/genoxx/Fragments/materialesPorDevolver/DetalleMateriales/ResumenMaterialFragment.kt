/*
 * Shows the logged-in user's materials that are pending return, grouped by material. When the view
 * is created, it starts the fetch through the view model, wires search and pull-to-refresh, and
 * observes the grouped LiveData, which switches between an empty-state view and the list. Typing
 * filters the adapter's rows by series. Tapping a row selects the view model's ungrouped entries
 * with that material code and opens a dialog with them.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleMateriales

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentResumenMaterialesBinding
import com.garrevan.genoxx.models.MaterialesPorDevolver

class ResumenMaterialFragment : BaseGenericKotlin(R.layout.fragment_resumen_materiales) {

    private lateinit var binding: FragmentResumenMaterialesBinding

    internal val viewModel : ResumenMaterialViewModel by viewModels()
    /**
     * Lazy, so every fetch attaches this same adapter instance instead of building a new one.
     */
    private val resumenMaterialAdapter by lazy { ResumenMaterialAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentResumenMaterialesBinding.bind(view)
        setupInit()
        setupActions()
        setupObservers()
    }

    private fun setupInit() {
        ObtenerListaMateriales()
    }


    private fun setupActions() {
        binding.etBuscar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // Filtering runs in the adapter on every keystroke, and no new request is made
                // here.
                resumenMaterialAdapter.filterBySerie(query)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true

            // Vuelve a llamar al API
            ObtenerListaMateriales()

            // Refreshing is cleared as soon as the fetch call returns, without waiting for the
            // observer to receive data.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupObservers() {
        viewModel.listaMaterialesAgrupados.observe(viewLifecycleOwner) { materiales ->
            if (materiales.isEmpty()) {
                // On an empty list the swipe layout is hidden too, so pull-to-refresh is
                // unavailable until a non-empty list arrives.
                binding.viewSinResultados.root.show()
                binding.recyclerView.hide()
                binding.swipeRefresh.hide()
            } else {
                binding.viewSinResultados.root.hide()
                binding.recyclerView.show()
                binding.swipeRefresh.show()

                resumenMaterialAdapter.updateList(materiales)

                // The listener is set again on each emission, and at click time it reads the view
                // model's current ungrouped list.
                resumenMaterialAdapter.setOnItemClickListener(object :
                    ResumenMaterialAdapter.OnItemClickListener {
                    override fun onItemClickListener(material: MaterialesPorDevolver) {
                        val seriesMaterial =
                            viewModel.listaMaterialesPorDevolver.value?.filter {
                                it.mate_codigo == material.mate_codigo
                            } ?: emptyList()

                        DetalleSeriesDialogFragment.newInstance(seriesMaterial)
                            .show(parentFragmentManager, "DetalleSeriesDialog")
                    }
                })
            }
        }
    }

    private fun ObtenerListaMateriales() {
        binding.recyclerView.adapter = resumenMaterialAdapter
        // Values come from the inherited mUsuario, and the last key always requests entries that
        // require return ("SI").
        val parametros = HashMap<String, String>().apply {
            put("vgCodEmp", mUsuario.cod_empresa)
            put("cboBusTipo", mUsuario.tipo)
            put("txtCodDestinatario", mUsuario.cod_auxiliar)
            put("cboBusReqDevolucion", "SI")
        }
        // The parameters are set first because the fetch call receives only the context.
        viewModel.setParametrosBusqueda(parametros)
        viewModel.wsGetMaterialesPorDevolver(ctx)
    }
    
}
