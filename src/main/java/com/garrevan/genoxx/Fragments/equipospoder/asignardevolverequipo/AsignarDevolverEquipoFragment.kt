/*
 * Records the assignment or return of a power equipment item. It shows the item chosen in the
 * activity-scoped EquipoPoderViewModel, loads that item's activity list, and gathers a date,
 * optional times and a responsible code before saving. The chosen activity is stored in the
 * fragment's own view model, and its observer decides which inputs are visible and whether the
 * person lookup icon is shown. The save button checks the fields in a fixed order, builds a
 * parameter map and hands it to the view model before calling the save service. The save status
 * then either closes the screen or shows an error.
 */
package com.garrevan.genoxx.Fragments.equipospoder.asignardevolverequipo

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.equipospoder.EquipoPoderViewModel
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.DatePickerUtil
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentAsignarDevolverEquipoBinding
import com.garrevan.genoxx.models.ActividadVehiculo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap

class AsignarDevolverEquipoFragment : BaseGenericKotlin(R.layout.fragment_asignar_devolver_equipo) {
    private lateinit var binding: FragmentAsignarDevolverEquipoBinding
    /**
     * Shared with the host activity, so the equipment selected on another screen of that activity
     * reaches this fragment through it.
     */
    private val equipoPoderViewModel: EquipoPoderViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it holds the activity list, the chosen activity, the profile lookup
     * result and the save status.
     */
    private val viewModel: AsignarDevolverEquipoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAsignarDevolverEquipoBinding.bind(view)
        // Init runs before the listeners and observers are registered, so the default date and the
        // hidden lookup icon are set before any LiveData value is delivered.
        setupInit()
        setupActions()
        setupObservers()
    }

    private fun setupActions() {
        binding.etFecha.setOnClickListener {
            DatePickerUtil.setDatePicker(binding.etFecha, ctx)
        }
        binding.etHoraInicio.setOnClickListener {
            // The current end time is passed as the bound. The callback for an hour later than the
            // end only warns and writes nothing.
            val horaFinalMenor = binding.etHoraFin.text.toString()
            DatePickerUtil.setTimePicker(ctx, horaFinalMenor,
                esMenor = { newHour -> binding.etHoraInicio.setText(newHour) },
                esMayor = { invalidHour ->
                    Toast.makeText(
                        ctx,
                        "La hora inicio $invalidHour es mayor a la hora final",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                setValor = { binding.etHoraInicio.setText(it) })
        }
        binding.etHoraFin.setOnClickListener {
            // Mirrors the start picker: the start time is the bound, and an hour earlier than the
            // start is rejected with a toast.
            val horaInicioMayor = binding.etHoraInicio.text.toString()
            DatePickerUtil.setTimePicker(ctx,
                horaInicioMayor,
                esMenor = {
                    Toast.makeText(
                        ctx,
                        "La hora final $it es menor a la hora inicio",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                esMayor = { binding.etHoraFin.setText(it) },
                setValor = { binding.etHoraFin.setText(it) }
            )
        }


        // The position indexes the same list that fed the adapter. If that list is still null, an
        // empty ActividadVehiculo is chosen instead.
        binding.spTipoRegistro.setOnItemClickListener { _, _, position, _ ->
            val actividad =
                viewModel.comboActividades.value?.get(position) ?: ActividadVehiculo()
            viewModel.setActividadElegida(actividad)
        }

        binding.btnGrabar.setOnClickListener {
            val fecha = binding.etFecha.text.toString()
            val tipoActividad = binding.spTipoRegistro.text.toString()
            val horaInicio = binding.etHoraInicio.text.toString()
            val horaFin = binding.etHoraFin.text.toString()
            val usuario = binding.etTipoUsuarioCod.text.toString()
            val actividad = viewModel.actividadElegida.value
            // The profile word is used only in the missing-user message. Any other or null profile
            // leaves the message as "Ingrese un " with no noun.
            val tipoPerfil = when (actividad?.perfil) {
                "PERS" -> "personal"
                "PROV" -> "proveedor"
                "SCON" -> "subcontrata"
                else -> ""
            }
            val ctx = requireContext()
            // The checks run in order: date, activity, then user code. The first blank one shows
            // its toast and nothing is saved.
            when {
                fecha.isBlank() -> Toast.makeText(ctx, "Seleccione la fecha", Toast.LENGTH_SHORT)
                    .show()

                tipoActividad.isBlank() -> Toast.makeText(
                    ctx,
                    "Seleccione la actividad",
                    Toast.LENGTH_SHORT
                ).show()

                usuario.isBlank() -> Toast.makeText(
                    ctx,
                    "Ingrese un $tipoPerfil",
                    Toast.LENGTH_SHORT
                ).show()

                // Times are required only when the activity's ischecklist is "SI". In every other
                // case, including no chosen activity, blank times are sent as they are.
                actividad?.ischecklist == "SI" -> {
                    when {
                        horaInicio.isBlank() -> Toast.makeText(
                            ctx,
                            "Seleccione la hora de inicio",
                            Toast.LENGTH_SHORT
                        ).show()

                        horaFin.isBlank() -> Toast.makeText(
                            ctx,
                            "Seleccione la hora de fin",
                            Toast.LENGTH_SHORT
                        ).show()

                        else -> {
                            // Both save branches build the same map. "codPerfil" takes the hidden
                            // code field, not the "code - name" text shown to the user.
                            val map = HashMap<String, String>()
                            map[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
                            map[Constantes.JSON_USER] = mUsuario.usuario
                            map["fecha"] = fecha
                            map["horaInicio"] = horaInicio
                            map["horaFin"] = horaFin
                            map["codPerfil"] = usuario
                            // The parameters are handed over before the save call starts.
                            viewModel.setParamsSave(map)
                            viewModel.wsSaveAsignacionDevolucionEquiposPoder(ctx)
                        }
                    }
                }


                else -> {
                    val map = HashMap<String, String>()
                    map[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
                    map[Constantes.JSON_USER] = mUsuario.usuario
                    map["fecha"] = fecha
                    map["horaInicio"] = horaInicio
                    map["horaFin"] = horaFin
                    map["codPerfil"] = usuario
                    viewModel.setParamsSave(map)
                    viewModel.wsSaveAsignacionDevolucionEquiposPoder(ctx)
                }
            }
        }

        // The lookup opens only after an activity has set tipoPerfil. Before that, the click does
        // nothing.
        binding.tiTipoUsuario.setEndIconOnClickListener {
            val tipo = viewModel.tipoPerfil.value
            if (tipo != null) {
                viewModel.showFragment(this, requireActivity(), tipo)
            }
        }
    }

    private fun setupInit() {
        Helpers.fechaActual(binding.etFecha)
        // The lookup icon stays hidden until a chosen activity's cod_para allows it.
        binding.tiTipoUsuario.setEndIconVisible(false)
    }

    private fun setupObservers() {
        // Every new shared selection fills the item card and requests that item's activity list. A
        // null selection throws because of the !! assertion.
        equipoPoderViewModel.equiposPoder.observe(viewLifecycleOwner) { poder ->
            binding.itemEquipoPoder.tvSerie.setText(poder!!.serie)
            binding.itemEquipoPoder.tvCodInterno.setText(poder.regi_codigo)
            binding.itemEquipoPoder.tvNomEquipo.setText(poder.nom_equipo)
            val map = HashMap<String, String>()
            map["vgCodEmp"] = mUsuario.cod_empresa
            map["txtCodInternoBus"] = poder.regi_codigo
            viewModel.setParamsComboActividades(map)
            viewModel.wsGetComboActividades(ctx)
        }


        // Each list replaces the adapter, so positions in the item click listener always refer to
        // the latest list.
        viewModel.comboActividades.observe(viewLifecycleOwner) { listaActividad ->
            val adapter = ArrayAdapter(ctx, R.layout.item_dropdown_menu, listaActividad)
            binding.spTipoRegistro.setAdapter(adapter)
        }

        // The situation card appears only when the item has a non-empty situacion. Otherwise it is
        // hidden.
        viewModel.equiposPoder.observe(viewLifecycleOwner) { poder ->
            if (poder != null && poder.situacion.isNotEmpty()) {
                binding.cardSituacion.show()
                try {
                    // Reorders a year-month-day date into day/month/year. If parsing fails, the
                    // trace is printed and the date text keeps its previous value.
                    binding.txtFechaSituacion.text = SimpleDateFormat("dd/MM/yyyy")
                        .format(SimpleDateFormat("yyyy-MM-dd").parse(poder.situacion_fecha))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                binding.txtSituacionActual.setText(poder.nom_situacion)
                binding.txtResponsable.setText("${poder.cod_perfil} - ${poder.nom_responsable}")
                // For DEVC, DECC and ITAL the current holder is not copied into the user fields.
                // For any other situation it is prefilled, so a save can go ahead without a
                // lookup.
                when (poder.situacion) {
                    "DEVC", "DECC", "ITAL" -> {

                    }

                    else -> {
                        binding.etTipoUsuario.setText("${poder.cod_perfil} - ${poder.nom_responsable}")
                        binding.etTipoUsuarioCod.setText(poder.cod_perfil)
                    }
                }
            } else binding.cardSituacion.hide()
        }

        // An empty perfil hides the user field. The time fields and the icon rule are then left as
        // they were, because they are set only inside the non-empty branch.
        viewModel.actividadElegida.observe(viewLifecycleOwner) { actividad ->
            val perfil = actividad.perfil
            val codPara = actividad.cod_para
            val isChecklist = actividad.ischecklist
            viewModel.setTipoPerfil(perfil)
            if (perfil == "") {
                binding.tiTipoUsuario.visibility = View.GONE
            } else {
                binding.tiTipoUsuario.visibility = View.VISIBLE
                // A perfil outside these three codes keeps whatever hint the field already had.
                when (perfil) {
                    "PERS" -> binding.tiTipoUsuario.hint = "Personal"
                    "PROV" -> binding.tiTipoUsuario.hint = "Proveedor"
                    "SCON" -> binding.tiTipoUsuario.hint = "Subcontrata"
                }
                // Only the exact value "NO" hides the time fields. Any other value shows them.
                if (isChecklist == "NO") {
                    binding.tlHoraInicio.visibility = View.GONE
                    binding.tlHoraFin.visibility = View.GONE
                } else {
                    binding.tlHoraInicio.visibility = View.VISIBLE
                    binding.tlHoraFin.visibility = View.VISIBLE
                }

                // For DEVC, DECC and ITAL the lookup icon is hidden, so the user code must come
                // from a prefilled value.
                when (codPara) {
                    "DEVC", "DECC", "ITAL" -> {
                        binding.tiTipoUsuario.isEndIconVisible = false
                    }

                    else -> {
                        binding.tiTipoUsuario.isEndIconVisible = true
                    }
                }
            }
        }

        // The lookup result sets the visible "COD_PARA - NOM_PARA" text and the hidden code that
        // the save button reads.
        viewModel.dataTipoPerfil.observe(viewLifecycleOwner) { json ->
            binding.etTipoUsuario.setText("${json["COD_PARA"]} - ${json["NOM_PARA"]}")
            binding.etTipoUsuarioCod.setText(json["COD_PARA"])
        }

        viewModel.estadoSave.observe(viewLifecycleOwner) {
            // Only the status "1" counts as success. It shows the dialog and then leaves the
            // screen, while any other status shows an error and keeps the form open.
            if (it == "1") {
                SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Exito!")
                    .setContentText("Grabado correctamente")
                    .show()
                ctx.onBackPressed()
            } else {
                SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error!")
                    .setContentText("Error al grabar")
                    .show()
            }
        }
    }
}
