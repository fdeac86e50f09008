/*
 * Runs an equipment search screen: picking a type narrows the equipment dropdown, and the search
 * button sends company, serial text and selections to the view model. When an equipment result
 * arrives, its record codes trigger a second request for the attached documents. When the
 * documents arrive, they are passed to the adapter together with the current equipment list. Each
 * service call is preceded by setParametrosBusqueda, so the document request replaces the
 * parameters stored by the search. Tapping a document opens it in a full-screen PDF viewer.
 */
package com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Consulta

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentConsultarEquiposPoderBinding
import com.garrevan.genoxx.models.ConsultaEquiposPoder
import com.garrevan.genoxx.models.DocumentosFlota
import com.garrevan.genoxx.models.SimpleCombo

class ConsultarEquiposPoderFragment :
    BaseGenericKotlin(R.layout.fragment_consultar_equipos_poder),
    ConsultarEquiposPoderAdapter.OnItemClickListener {

    private lateinit var binding: FragmentConsultarEquiposPoderBinding

    private val viewModel by viewModels<ConsultarEquiposPoderViewModel>()

    /**
     * Built with this fragment as its listener, so item taps from the list reach
     * onItemClickListener below.
     */
    private val equiposAdapter by lazy { ConsultarEquiposPoderAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentConsultarEquiposPoderBinding.bind(view)

        // The adapter is attached and the equipment types are requested before the buttons and
        // observers are wired up.
        setupInit()
        setupActions()
        setupObservers()
    }

    private fun setupInit() {
        binding.recyclerView.adapter = equiposAdapter

        viewModel.wsGetTipoEquiposPoder(ctx)
    }

    private fun setupObservers() {
        viewModel.listDocumentos.observe(viewLifecycleOwner) { documentos ->
            binding.viewSinResultados.root.hide()
            binding.recyclerView.show()
            binding.materialCardView3.show()

            // Documents are shown against whatever equipment list is current, and an empty list is
            // used if none has loaded yet.
            val equipos: List<ConsultaEquiposPoder> = viewModel.listEquiposPoder.value ?: emptyList()
            equiposAdapter.updateList(equipos, documentos)
        }

        viewModel.listEquiposPoder.observe(viewLifecycleOwner) { equipos ->
            if (equipos != null && equipos.isNotEmpty()) {
                binding.viewSinResultados.root.hide()
                binding.recyclerView.show()
                binding.materialCardView3.show()

                val gson = Gson()
                // All result codes go out in one request: for example, codes 10 and 12 are
                // serialized by Gson into a single JSON array string under arr_regi_codigo.
                val registroCodigos = equipos.map { it.regi_codigo }

                val parametros = hashMapOf(
                    "vgCodEmp" to mUsuario.cod_empresa,
                    "arr_regi_codigo" to gson.toJson(registroCodigos)
                )

                // This overwrites the search parameters set by the button, so the document request
                // only carries the company code and the code array.
                viewModel.setParametrosBusqueda(parametros)
                viewModel.wsGetDocumentosAdjuntosEquiposPoder(ctx)
            } else {
                binding.viewSinResultados.root.show()
                binding.recyclerView.hide()
                binding.materialCardView3.hide()
                SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Sin resultados")
                    .setContentText("No se encontraron resultados.")
                    .setConfirmText("OK")
                    .show()
            }
        }

        viewModel.listTipoEquipos.observe(viewLifecycleOwner) { tipos ->
            if (!tipos.isNullOrEmpty()) {
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_dropdown_menu,
                    tipos
                )
                binding.spTipoEquipo.setAdapter(adapter)
                // Passing false clears the visible text without running the dropdown's filter, so
                // the full type list stays available.
                binding.spTipoEquipo.setText("", false)
            }
        }
    }

    private fun setupActions() {
        binding.btnBuscar.setOnClickListener {
            val serie = binding.etBuscar.text.toString().trim()
            val tipoSeleccionado = viewModel.tipoEquipoSeleccionado
            val equipoSeleccionado = viewModel.equipoSeleccionado

            // Missing selections are sent as empty strings, and the access level is always sent as
            // "4".
            val parametros = hashMapOf(
                "vgCodEmp" to mUsuario.cod_empresa,
                "txtSerieBus" to serie,
                "cboTipoEquipoBus" to (tipoSeleccionado.value?.cod_para ?: ""),
                "cboEquipoBus" to (equipoSeleccionado.value?.cod_para?: ""),
                "txtNivelAcceso" to "4"
            )
            viewModel.setParametrosBusqueda(parametros)

            viewModel.wsGetEquiposPoder(ctx)
        }

        binding.spTipoEquipo.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as? SimpleCombo
                ?: return@setOnItemClickListener

            viewModel.setTipoEquipoSeleccionado(item)

            // Empty type clears the equipment selector
            if (item.nom_para.isEmpty()) {
                binding.spEquipo.setAdapter(null)
                binding.spEquipo.setText("", false)
                viewModel.setEquipoSeleccionado(SimpleCombo("", ""))
                return@setOnItemClickListener
            }

            // Equipment is matched on cod_grupo against the type's nom_para, not its cod_para. If
            // the equipment list is not loaded, the dropdown gets an empty adapter.
            val equiposFiltrados = viewModel.listEquipos.value
                ?.filter { it.cod_grupo == item.nom_para } ?: emptyList()

            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown_menu,
                equiposFiltrados
            )
            binding.spEquipo.setAdapter(adapter)
            binding.spEquipo.setText("", false)
            // Resets the chosen equipment, so an item picked under a previous type is not sent
            // with the new one.
            viewModel.setEquipoSeleccionado(SimpleCombo("", ""))
        }

        binding.spEquipo.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as? SimpleCombo ?: return@setOnItemClickListener
            viewModel.setEquipoSeleccionado(item)
        }
    }

    override fun onItemClickListener(documento: DocumentosFlota) {
        // Every document is opened with the type "pdf", using its stored file path and file name.
        val dialog = VisualizerDialogFragment.newInstance(
            documento.ruta_archivo,
            "pdf",
            documento.nombre_archivo
        )
        dialog.show(parentFragmentManager, "VisualizerDialogFragment")
    }
}
