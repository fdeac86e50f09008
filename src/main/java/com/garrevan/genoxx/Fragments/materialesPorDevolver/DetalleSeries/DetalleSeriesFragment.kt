/*
 * Shows a searchable list of materials fetched through DetalleSeriesViewModel. On view creation it
 * binds the layout, requests the list with parameters built from mUsuario, wires the search box
 * and pull-to-refresh, then observes the view model's list. Each emitted list either replaces the
 * adapter's contents or swaps the recycler for an empty-results view, while typing filters the
 * adapter locally without a new request.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleSeries

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.viewModels

import com.garrevan.genoxx.R
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.databinding.FragmentDetalleSeriesBinding

class DetalleSeriesFragment : BaseGenericKotlin(R.layout.fragment_detalle_series) {

    private lateinit var binding: FragmentDetalleSeriesBinding
    private val viewModel: DetalleSeriesViewModel by viewModels()

    /**
     * Created once on first use, so every fetch and every search keystroke works on the same
     * adapter instance.
     */
    private val materialesPorDevolverAdapter by lazy { DetalleSeriesAdapter("DETALLE_SERIES") }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned here before setupInit, because ObtenerListaMateriales reads
        // binding.recyclerView.
        binding = FragmentDetalleSeriesBinding.bind(view)
        setupInit()
        setupActions()
        // Registering after the fetch is issued still receives the result, since LiveData delivers
        // its latest value to a new observer, and viewLifecycleOwner detaches the observer when
        // the view is destroyed.
        setupObservers()
    }

    private fun setupInit() {
        ObtenerListaMateriales()
    }

    private fun setupActions()
    {
        binding.etBuscar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // Runs on every keystroke, so clearing the box passes an empty query to the
                // adapter.
                materialesPorDevolverAdapter.filterBySerie(query)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            ObtenerListaMateriales()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupObservers() {
        viewModel.listaMaterialesPorDevolver.observe(viewLifecycleOwner) { lista ->
            if (lista.isEmpty()) {
                // No hay resultados
                binding.viewSinResultados.root.show()
                binding.recyclerView.hide()
                // swipeRefresh stays visible on an empty list so the pull-to-refresh gesture
                // remains available.
                binding.swipeRefresh.show()
            } else {
                // Hay resultados
                binding.viewSinResultados.root.hide()
                binding.recyclerView.show()
                binding.swipeRefresh.show()
                materialesPorDevolverAdapter.updateList(lista)
            }
        }
    }

    private fun ObtenerListaMateriales(){
        binding.recyclerView.adapter = materialesPorDevolverAdapter
        // Three values come from mUsuario and the fourth is fixed to "SI" on every request.
        val parametros = HashMap<String, String>().apply {
            put("vgCodEmp", mUsuario.cod_empresa)
            put("cboBusTipo", mUsuario.tipo)
            put("txtCodDestinatario", mUsuario.cod_auxiliar)
            put("cboBusReqDevolucion", "SI")
        }
        viewModel.setParametrosBusqueda(parametros)
        viewModel.wsGetMaterialesPorDevolver(ctx)
    }
}
