/*
 * Shows a report of activity starts for a chosen date, filtered by supervisor and project, fetched
 * from a remote endpoint and listed in a RecyclerView. The access level arrives through the
 * fragment arguments. At level 2 or below, the supervisor and project are taken from the logged-in
 * user's own worker record, and the first search runs automatically. Otherwise the user picks a
 * project from a dropdown and a supervisor through a search fragment that reports back via
 * onSelectItem. trab_codigo and proy_codigo hold the current filters and are read by every search
 * request.
 */
package com.garrevan.genoxx.Fragments.GestionATC.InicioActiviadesSupervisor

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import java.util.Calendar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.databinding.FragmentReporteInicioActividadBinding
import com.garrevan.genoxx.models.InicioActividad
import com.garrevan.genoxx.models.SimpleCombo
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Argument key shared by newInstance and onCreate for the access level, which is passed as a
 * string.
 */
private const val NIVACCESO = "nivacceso"

class ReporteInicioActividadFragment : BaseGenericKotlin(R.layout.fragment_reporte_inicio_actividad),
    BuscarPersonalFragment.OnSelectItem {

    companion object {
        /**
         * Stores the access level as a string; onCreate parses it with toInt, so a value that is
         * not numeric throws when the fragment is created.
         */
        fun newInstance(nivacceso: String) =
            ReporteInicioActividadFragment().apply {
                arguments = Bundle().apply {
                    putString(NIVACCESO, nivacceso)
                }
            }
    }

    private lateinit var binding: FragmentReporteInicioActividadBinding
    /**
     * Stays 2 when the fragment has no arguments, which selects the restricted layout in
     * onViewCreated.
     */
    private var nivacceso: Int = 2
    /**
     * Empty means no supervisor is chosen; the end-icon listener uses this to decide between
     * opening the search and clearing the selection.
     */
    private var trab_codigo: String = ""

    private var listProyectos = emptyList<SimpleCombo>()
    /**
     * Project code sent as cboProyecto; it is filled from the dropdown or from the worker record
     * and stays empty until then.
     */
    private var proy_codigo = ""
    private var listaDatos = emptyList<InicioActividad>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            nivacceso = it.getString(NIVACCESO)!!.toInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentReporteInicioActividadBinding.bind(view)

        // OBTENER COMBOS:
        listProyectos = GetProyectos(binding.spProyecto)

        // For restricted users the project dropdown is swapped for a read-only text box and the
        // supervisor end icon is removed, so both filters can only come from wsGetDatosTrabajador.
        if (nivacceso <= 2) {
            binding.ilProyecto.hide()
            binding.ilProyectoTextBox.show()
            binding.ilSupervisor.setEndIconMode(TextInputLayout.END_ICON_NONE)

            wsGetDatosTrabajador()
        }

        binding.btnBuscar.setOnClickListener {
            wsGetTecnicosActividades()
        }

        // Calendar
        Helpers.fechaActual(binding.etFecha)

        binding.etFecha.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, mYear, mMonth, mDay ->
                    val month = mMonth + 1
                    // mMonth is zero-based, hence the +1 above. Day and month are padded to two
                    // digits in day/month/year order, e.g. day 3 and mMonth 2 in 2024 give
                    // "03/03/2024".
                    val day = if (mDay < 10) "0$mDay" else mDay
                    val month_str = if (month < 10) "0$month" else month
                    binding.etFecha.setText("$day/$month_str/$mYear")
                },
                year,
                month,
                day
            )
            datePickerDialog.show()
        }

        binding.ilSupervisor.setEndIconOnClickListener {
            // With no supervisor, opens the search fragment on top, hiding this one and adding the
            // transaction to the back stack so that back returns here. Otherwise the icon acts as
            // a clear button.
            if (trab_codigo.isEmpty()) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.content, BuscarPersonalFragment.newInstance(this))
                    .hide(this)
                    .addToBackStack(null)
                    .commit();
            } else {
                binding.ilSupervisor.setEndIconDrawable(R.drawable.ic_search)
                trab_codigo = ""
                binding.etSupervisor.setText("")
            }
        }

        // pos indexes listProyectos, so that list must be in the same order as the dropdown's
        // items.
        binding.spProyecto.setOnItemClickListener { parent, _, pos, _ ->
            proy_codigo = listProyectos[pos].cod_para
        }
    }

    /**
     * Looks up the logged-in user's worker record. If one is found, it fixes the supervisor and
     * project to that record and runs the report search right away.
     */
    private fun wsGetDatosTrabajador() {
        val datos: HashMap<String, String> = HashMap()
        datos["vgCodEmp"] = mUsuario.cod_empresa
        datos["txtCodTrabajador"] = mUsuario.cod_auxiliar

        VolleyGeneric(requireContext()).volleyEndpoint(datos, Conexion.ENDPOINT_GET_PERSONAL) { response, tprogress ->
            val res = JSONObject(response)
            val datos = res.getJSONArray("datos")
            val gson = Gson()
            val listType = object : TypeToken<List<SimpleCombo>>() {}.type
            val datosTrabajador: List<SimpleCombo> = gson.fromJson(datos.toString(), listType)

            // Only the first record is used; on an empty result the supervisor stays blank and no
            // search runs.
            if (datosTrabajador.isNotEmpty()) {
                proy_codigo = datosTrabajador[0].proy_codigo
                trab_codigo = datosTrabajador[0].cod_para
                binding.etSupervisor.setText("${datosTrabajador[0].cod_para} - ${datosTrabajador[0].nom_para.trim()}")

                binding.spProyecto.setText(datosTrabajador[0].proy_alias, false)
                binding.etProyecto.setText(
                    if (datosTrabajador[0].proy_alias.isNotEmpty()) datosTrabajador[0].proy_alias
                    else "SIN PROYECTO ASIGNADO"
                )
                binding.ilSupervisor.setEndIconDrawable(R.drawable.ic_cancel)

                wsGetTecnicosActividades()
            } else {
                binding.etProyecto.setText("SIN PROYECTO ASIGNADO")
            }

            tprogress.dimmis()
        }
    }

    /**
     * Sends the date, supervisor and project; an empty trab_codigo or proy_codigo is sent as an
     * empty string.
     */
    private fun wsGetTecnicosActividades() {
        val datos: HashMap<String, String> = HashMap()
        datos["vgCodEmp"] = mUsuario.cod_empresa
        datos["txtFechaInicio"] = Helpers.convertirFechadmYToYmd(
            binding.etFecha.text.toString()
        )
        datos["txtSupervisor"] = trab_codigo
        datos["cboProyecto"] = proy_codigo

        VolleyGeneric(requireContext()).volleyEndpoint(datos, Conexion.ENDPOINT_LISTAR_REPORTE_INICIO_ACTIVIDADES_ATC) { response, dialog ->
            val res = JSONObject(response)
            val datos = res.getJSONArray("datos")
            val gson = Gson()
            val listType = object : TypeToken<List<InicioActividad>>() {}.type
            listaDatos = gson.fromJson(datos.toString(), listType)

            // Toggles between the list and the empty-state view; each search replaces the old
            // adapter with a new one.
            if (listaDatos.isNotEmpty()) {
                binding.recyclerView.show()
                binding.llSinResultados.hide()

                binding.recyclerView.adapter = ReporteInicioActividadAdapter(listaDatos)
            } else {
                binding.recyclerView.hide()
                binding.llSinResultados.show()
            }

            dialog.dimmis()
        }
    }

    /**
     * Callback from BuscarPersonalFragment; contratista is not used. The cancel icon marks that
     * the next tap on it clears the choice.
     */
    override fun onSelectItem(cod_para: String, nom_para: String, contratista: String) {
        binding.etSupervisor.setText("$cod_para - $nom_para")
        trab_codigo = cod_para
        binding.ilSupervisor.setEndIconDrawable(R.drawable.ic_cancel)
    }

}
