/*
 * Lets the user search equipment by serial number and open the AsignarDevolverEquipoFragment for a
 * chosen result. Tapping the search icon checks the typed text, stores the query in a
 * screen-scoped view model and starts the request. The observed result list switches between the
 * recycler and a no-results view. Clicking an item puts it in an activity-scoped view model shared
 * with the next fragment, then shows that fragment over this one.
 */
package com.garrevan.genoxx.Fragments.equipospoder.buscarequipo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garrevan.genoxx.Fragments.equipospoder.EquipoPoderViewModel
import com.garrevan.genoxx.Fragments.equipospoder.asignardevolverequipo.AsignarDevolverEquipoFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentBuscarEquipoBinding
import com.garrevan.genoxx.models.EquiposPoder

class BuscarEquipoFragment : BaseGenericKotlin(R.layout.fragment_buscar_equipo),
    BuscarEquipoAdapter.OnItemClickListener {

    private lateinit var binding: FragmentBuscarEquipoBinding
    /**
     * Activity-scoped, so the fragment opened on item click reads the same instance and gets the
     * item set here.
     */
    private val equipoPoderViewModel : EquipoPoderViewModel by activityViewModels()
    /**
     * Fragment-scoped; it holds only this screen's search parameters and results.
     */
    private val viewModel : BuscarEquipoViewModel by viewModels()

    /**
     * Built on first use and kept for the fragment's lifetime, with this fragment as its click
     * listener.
     */
    private val buscarEquipoAdapter by lazy {  BuscarEquipoAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBuscarEquipoBinding.bind(view)

        setupInit()
        setupActions()
        setupObservers()
    }

    private fun setupInit() {
        binding.recyclerView.adapter = buscarEquipoAdapter
    }

    private fun setupObservers() {
        viewModel.listEquiposPoder.observe(viewLifecycleOwner) {
            // On an empty list the adapter is not updated, so earlier results stay in it while
            // hidden.
            if (it.isEmpty()) {
                binding.viewSinResultados.root.show()
                binding.recyclerView.hide()
            } else {
                binding.viewSinResultados.root.hide()
                binding.recyclerView.show()
                buscarEquipoAdapter.updateList(it)
            }
        }
    }

    private fun setupActions() {
        binding.ilBuscar.setEndIconOnClickListener {
            val nroSerie = binding.etBuscar.text.toString()

            if (nroSerie.isEmpty()) {
                Toast.makeText(ctx, "Ingrese la serie a buscar", Toast.LENGTH_SHORT).show()
                return@setEndIconOnClickListener
            }

            // For example, "AB" passes the empty check but stops here, so no request is sent for
            // fewer than 3 characters.
            if (nroSerie.length < 3) {
                Toast.makeText(ctx, "Ingrese por lo menos 3 caracteres", Toast.LENGTH_SHORT).show()
                return@setEndIconOnClickListener
            }

            val params = HashMap<String, String>()
            params["vgCodEmp"] = mUsuario.cod_empresa
            params["txtSerieBus"] = nroSerie

            // This must come before the request, because wsGetEquiposPoder reads the parameters
            // stored here.
            viewModel.setParametrosBusqueda(params)

            viewModel.wsGetEquiposPoder(ctx)
        }
    }


    override fun onItemClickListener(equiposPoder: EquiposPoder) {
        equipoPoderViewModel.setEquiposPoder(equiposPoder)

        // add plus hide keeps this fragment and its results alive underneath, and back pops the
        // whole transaction to show them again.
        ctx.supportFragmentManager
            .beginTransaction()
            .add(R.id.content, AsignarDevolverEquipoFragment())
            .hide(this@BuscarEquipoFragment)
            .addToBackStack(null)
            .commit()
    }
}
