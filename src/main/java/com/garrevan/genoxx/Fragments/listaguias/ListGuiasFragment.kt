/*
 * Shows a searchable list of guias and lets the user open one for signing. Each search builds a
 * parameter map from the current user and the search box, passes it to ListGuiasViewModel, and
 * redraws the list whenever listGuias emits. Tapping an item stores it in the activity-scoped
 * GuiasSharedViewModel and opens DetalleGuiaFragment on top. When that fragment reports a
 * signature, the stored item is removed from the adapter.
 */
package com.garrevan.genoxx.Fragments.listaguias

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garrevan.genoxx.Fragments.firmarguias.DetalleGuiaFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentListGuiasBinding
import com.garrevan.genoxx.models.GuiasKts
import com.garrevan.genoxx.presentation.sharedviewmodel.GuiasSharedViewModel

class ListGuiasFragment : BaseGenericKotlin(R.layout.fragment_list_guias),ListGuiasAdapter.OnItemDetalleClickListener,
    DetalleGuiaFragment.OnFirmaSuccessListener {
    private lateinit var binding: FragmentListGuiasBinding

    /**
     * Scoped to this fragment, while guiasSharedViewModel is scoped to the activity so
     * DetalleGuiaFragment reads the same selected item.
     */
    private val viewModel: ListGuiasViewModel by viewModels()

    private val guiasSharedViewModel: GuiasSharedViewModel by activityViewModels()

    private val listGuiasAdapter by lazy{ ListGuiasAdapter(this)}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListGuiasBinding.bind(view)

        setInit()
        setActions()
        setObservers()
        listarGuias()
    }

    private fun setInit() {
        binding.rvGuias.adapter = listGuiasAdapter
        listarGuias()
    }

    private fun setActions() {
        binding.btnBuscar.setOnClickListener {
            listarGuias()
        }
    }

    /**
     * Parameters are set before wsGetListaGuias because that call reads them when it runs; an
     * empty search box sends an empty txtNroComprobante.
     */
    private fun listarGuias() {
        val map = HashMap<String,String>()
        map["vgCodEmp"] = mUsuario.getCod_empresa()
        map["txtCodigoPerfil"] = mUsuario.getCod_auxiliar()
        map["txtNroComprobante"] = binding.etBuscar.text.toString()
        viewModel.setParametrosBusqueda(map)
        viewModel.wsGetListaGuias(ctx)

    }

    private fun setObservers() {
        viewModel.listGuias.observe(viewLifecycleOwner){ list ->
            if (list.isEmpty()){
                binding.llSinResultados.show()
                binding.rvGuias.hide()
            }else{
                binding.llSinResultados.hide()
                binding.rvGuias.show()
                listGuiasAdapter.updateList(list)
            }
        }
    }

    override fun onItemDetalleClickListener(guiasKts: GuiasKts) {
        guiasSharedViewModel.selectGuia(guiasKts)
        val supportFragmentManager = ctx.supportFragmentManager
        val fragment = DetalleGuiaFragment()
        fragment.setOnFirmaSuccessListener(this)
        // Adding instead of replacing keeps this fragment and its list alive while hidden, and
        // popping the back stack shows it again.
        supportFragmentManager.beginTransaction()
            .add(R.id.content,fragment)
            .hide(this)
            .addToBackStack(null)
            .commit()
    }

    override fun onFirmaSuccess() {
        //Lo eliminamos porque ya se Firmo
        guiasSharedViewModel.selectedGuia.value?.let { listGuiasAdapter.eliminarItem(it) }

    }


}
