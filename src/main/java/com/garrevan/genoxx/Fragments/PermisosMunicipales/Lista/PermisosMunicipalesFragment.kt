/*
 * Shows the locally stored municipal permits in a searchable list and opens the detail screen for
 * a tapped permit. The view model loads the permits and the state parameters, its LiveData feeds
 * the observers here, and those put the rows into the adapter and refresh the total count. Typing
 * in the search box filters the adapter again on each change. Syncing is refused while queued
 * backup requests exist for the permits endpoint, and closing the sync dialog reloads both lists.
 * `binding` must be set before any setup method runs, because all three use it.
 */
package com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.orm.query.Select
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista.Detalle.PermisosMunicipalesDetalleFragment
import com.garrevan.genoxx.Fragments.PermisosMunicipales.Sincronizar.SincronizarPermisosMunicipalesDialogFragment
import com.garrevan.genoxx.Fragments.TrabajosEnCola.TrabajosEnColaDialogFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.Sugars.Parametro
import com.garrevan.genoxx.Sugars.PermisosMunicipales
import com.garrevan.genoxx.databinding.FragmentPermisosMunicipalesBinding

class PermisosMunicipalesFragment : BaseGenericKotlin(R.layout.fragment_permisos_municipales),
    PermisosMunicipalesAdapter.OnItemClickListener {

    private lateinit var binding: FragmentPermisosMunicipalesBinding
    private val viewModel: PermisosMunicipalesViewModel by viewModels()
    private val permisosMunicipalesAdapter by lazy { PermisosMunicipalesAdapter(this) }

    private var estadoListParametro: List<Parametro> = emptyList()
    private var yaMostroDialogoSincronizacion = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPermisosMunicipalesBinding.bind(view)

        // The loads run before the observers are attached, but LiveData hands its latest value to
        // an observer when it becomes active, so the rows still reach the adapter.
        setupInit()
        setupActions()
        setupObservers()
    }

    fun setupInit() {
        yaMostroDialogoSincronizacion = false

        binding.swipeRefresh.isRefreshing = false
        // Pull-to-refresh stays off, so the list is only reloaded on view creation or after the
        // sync dialog closes.
        binding.swipeRefresh.isEnabled = false

        binding.recyclerView.layoutManager = LinearLayoutManager(ctx)
        binding.recyclerView.adapter = permisosMunicipalesAdapter

        viewModel.wsObtenerPermisosMunicipales()
        viewModel.wsObtenerEstadoList()
    }

    fun setupObservers() {

        viewModel.permisosList.observe(viewLifecycleOwner) { lista ->
            if (lista.isEmpty()) {
                // An empty list is still passed to the adapter so that rows from a previous load
                // are cleared.
                permisosMunicipalesAdapter.updateList(lista)
                binding.llNoHayResultados.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.tvTotalRegistros.text = "Total registros: 0"
            } else {
                binding.llNoHayResultados.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE

                permisosMunicipalesAdapter.updateList(lista)
                // The current search text is applied again after the list is replaced, so a reload
                // does not undo the user's filter.
                permisosMunicipalesAdapter.filtrar(binding.etBuscar.text.toString())
                // The count is read after `filtrar`, so it shows the adapter's item count once the
                // search is applied.
                binding.tvTotalRegistros.text = "Total registros: ${permisosMunicipalesAdapter.itemCount}"
            }
        }

        viewModel.estadoList.observe(viewLifecycleOwner) { lista ->
            if (lista.isNotEmpty()) {
                // An empty result is ignored, so the states from an earlier load are kept.
                estadoListParametro = lista
            }
        }

        // Clearing the text fires `onTextChanged` with an empty string, which filters again and
        // updates the count.
        parentFragmentManager.setFragmentResultListener("detalle_guardado", viewLifecycleOwner) { _, _ ->
            binding.etBuscar.setText("")
        }

    }

    fun setupActions() {
        binding.etBuscar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                permisosMunicipalesAdapter.filtrar(s.toString())
                binding.tvTotalRegistros.text = "Total registros: ${permisosMunicipalesAdapter.itemCount}"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.fabSincronizar.setOnClickListener {
            // A true result means jobs for this endpoint are still queued, so the click ends
            // before the sync dialog is created.
            if (wsValidarSincronizacion()) {
                showDialogWarning("Atención", "No puedes sincronizar porque tienes trabajos en cola")
                return@setOnClickListener
            }

            val dialog = SincronizarPermisosMunicipalesDialogFragment()

            dialog.onDismissListener = object :
                SincronizarPermisosMunicipalesDialogFragment.OnDismissListener {
                override fun onDialogDismissed() {
                    viewModel.wsObtenerPermisosMunicipales()
                    // The sync also replaced the states a permit can be given.
                    viewModel.wsObtenerEstadoList()
                }
            }

            dialog.show(childFragmentManager, "SincronizarDialog")
        }

        binding.fabTrabajosCola.setOnClickListener {
            val dialog = TrabajosEnColaDialogFragment(
                Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES,
                "PERMISOS MUNICIPALES"
            )
            dialog.show(childFragmentManager, "SincronizarDialog")
        }

    }

    fun wsValidarSincronizacion(): Boolean {
        // Returns true when at least one `BackupRequest` row has the permits save endpoint.
        val backupRequestLIst = Select
            .from(BackupRequest::class.java)
            .where("ENDPOINT = '${Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES}'")
            .list()

        return backupRequestLIst.isNotEmpty()
    }

    override fun onItemClick(item: PermisosMunicipales) {
        // Passes the cached state list, which is still empty if no non-empty state list has been
        // loaded yet.
        val fragment = PermisosMunicipalesDetalleFragment.newInstance(item, estadoListParametro)

        // Replaces the list with the detail screen and adds the change to the back stack, so Back
        // returns here and `onViewCreated` loads the data again.
        parentFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .addToBackStack("PermisosDetalle")
            .commit()
    }

}
