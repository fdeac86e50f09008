/*
 * Shows one commercial job's execution data as an editable form and sends it back as a flat map of
 * strings. Values arrive through the activity-scoped view model: first the menu-name-to-code map,
 * then the current menu name, then the job. The job observer relabels and hides views for the
 * resolved menu code, copies the job into the fields, and registers combo observers that fill each
 * dropdown and select the stored code. On the way out, wsObtenerDatosGrabar turns the form back
 * into server parameters, mapping dropdown names back to codes. That map feeds a local save
 * (Grabar), a remote save whose estadoSave status leads to wsFinalizarSend, and the
 * unsaved-changes check used when leaving.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.garrevan.genoxx.Fragments.Common.BuscarPosteFragment
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DetalleTrabajosComercialesFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.Postes
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo
import cn.pedant.SweetAlert.SweetAlertDialog
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements BuscarPosteFragment.OnSelectItem so that the pole search screen opened from
 * setupBuscarPoste can hand the chosen pole back through onSelectItem.
 */
class DatosEjecucionFragment : BaseGenericKotlin(R.layout.fragment_datos_ejecucion), BuscarPosteFragment.OnSelectItem {

    /**
     * Assigned in onCreateView. Every setup method and observer touches it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: FragmentDatosEjecucionBinding
    /**
     * The view model is scoped to the host activity, so the menu and job values published
     * elsewhere in that activity reach this fragment, and its status values outlive the fragment's
     * view.
     */
    private val datosEjecucionViewModel: DatosEjecucionViewModel by activityViewModels()

    /**
     * The last job delivered by the job observer, or null until one arrives. The save, finalize
     * and exit checks read it, and each one treats null differently.
     */
    private var trabajoComercialActual: TrabajosComerciales? = null
    var listener: OnFabClickListener? = null
    /**
     * menu holds the menu name from the view model. codMenu is that name looked up in arrMenu, and
     * it drives every layout and parameter branch.
     */
    private var menu : String = ""
    private var codMenu : String =""

    /**
     * Maps menu names to menu codes. The observer replaces the whole map, but codMenu is only
     * recomputed when the menu name changes.
     */
    private var arrMenu  =  hashMapOf<String,String>()

    /**
     * Cached by the combo observers so that wsObtenerDatosGrabar can turn a dropdown's visible
     * name back into its code. While a list is still empty, that dropdown always contributes "".
     */
    var simpleComboDificultad: List<SimpleCombo> = emptyList()
    var simpleComboAccion: List<SimpleCombo> = emptyList()
    var simpleComboDivision: List<SimpleCombo> = emptyList()
    var simpleComboTipoCliente: List<SimpleCombo> = emptyList()
    var simpleComboFase: List<SimpleCombo> = emptyList()
    var simpleComboE: List<SimpleCombo> = emptyList()
    var simpleComboAsilamiento: List<SimpleCombo> = emptyList()
    var simpleComboTipoPartida: List<SimpleCombo> = emptyList()

    /**
     * Created in clickListeners and handed to the remote save, which expects it non-null. The
     * remote save must therefore not start before onCreateView has run.
     */
    var dialog : DialogLoading? = null
    /**
     * Wiring happens right after inflation so that the observers and click handlers are attached
     * before the returned view is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Infla el layout para este fragmento
        binding = FragmentDatosEjecucionBinding.inflate(inflater, container, false)
        // Must follow the binding assignment, because every setup step it triggers reads views
        // from binding.
        clickListeners()
        return binding.root
    }

    companion object {
        /**
         * Only this factory sets listener. A fragment built with the plain constructor keeps it
         * null.
         */
        fun newInstance(listener: OnFabClickListener): DatosEjecucionFragment {
            val fragment = DatosEjecucionFragment()
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Asks for confirmation and then starts the remote save. The outcome arrives later through the
     * estadoSave observer, not from this call.
     */
    fun setupFinalizarButton() {
        val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Finalizar Trabajo")
            .setContentText("¿Estás seguro de que deseas finalizar?")
            .setConfirmText("Sí")
            .setConfirmClickListener { sDialog ->
                sDialog.dismissWithAnimation()
                // The alert is dismissed before the save starts, so the loading dialog used by the
                // remote save does not open underneath it.
                wsSaveTrabajoComerciales()
            }
            .setCancelText("Cancelar")
            .setCancelClickListener { sDialog ->
                sDialog.dismissWithAnimation()
            }
        dialog.show()
    }


    /**
     * The loading dialog is created before the observers and buttons, because the finalize paths
     * pass it to the view model.
     */
    private fun clickListeners() {
        dialog =  DialogLoading(mActivity)
        setObservers()
        setupButtons()
    }

    /**
     * setupChkAnomalia publishes a default anomaly list to the view model as part of setup, even
     * before the user touches the checkbox.
     */
    private fun setupButtons() {
        setupGrabarButton()
        setupDateTimeSelection()
        setupBuscarPoste()
        setupChkAnomalia()
    }

    /**
     * Keeps the view model's anomaly list in step with the checkbox. Unchecked, the list is
     * {ANTES, DESPUES}; checked, ANOMALIA is added, giving three entries. Each key equals its
     * value.
     */
    private fun setupChkAnomalia() {
        // Published once at setup, so the view model holds the two-entry list even if the checkbox
        // never changes.
        val anomaliaTemporal  = mutableMapOf<String, String>()
        anomaliaTemporal  ["ANTES"] = "ANTES"
        anomaliaTemporal  ["DESPUES"] = "DESPUES"
        datosEjecucionViewModel.setListAnomalias(anomaliaTemporal)

        // Runs on user taps and when the H000 branch of the job observer sets the stored flag.
        binding.chkAnomalia.setOnCheckedChangeListener { _, _ ->
            if (binding.chkAnomalia.isChecked) {
                // A new map is built on every change, so the view model never receives the same
                // mutable map twice.
                val anomalias = mutableMapOf<String, String>()
                anomalias["ANTES"] = "ANTES"
                anomalias["DESPUES"] = "DESPUES"
                anomalias["ANOMALIA"] = "ANOMALIA"
                datosEjecucionViewModel.setListAnomalias(anomalias)
            } else {
                // Unchecking publishes the two-entry list again, which drops ANOMALIA.
                val anomalias = mutableMapOf<String, String>()
                anomalias["ANTES"] = "ANTES"
                anomalias["DESPUES"] = "DESPUES"
                datosEjecucionViewModel.setListAnomalias(anomalias)
            }
        }
    }

    /**
     * Registration order matters. The job observer reads codMenu in wsSetDatosTrabajos and in the
     * H000 branch, so arrMenu and the menu name need to be set before the job is handled.
     */
    private fun setObservers() {

        // Replacing the map alone does not change codMenu. It only takes effect the next time the
        // menu name is delivered.
        datosEjecucionViewModel.arrMenuTrabajoComercial.observe(viewLifecycleOwner, { dictadata ->
            arrMenu =  dictadata
        })
        // Resolves the current menu name to its code. The map must already hold the name for this
        // to work.
        datosEjecucionViewModel.menuTrabajoComercial.observe(viewLifecycleOwner, { dictadata ->
            menu = dictadata
            // If arrMenu maps the current name to "H000", codMenu becomes "H000". A name missing
            // from the map gives the text "null", which matches no branch below.
            codMenu = arrMenu[menu].toString()
        })
        // Runs on every job emission. It adjusts the layout for codMenu, copies every job field
        // into the form, and attaches the combo observers that select this job's stored codes.
        datosEjecucionViewModel.trabajoComercial.observe(viewLifecycleOwner) { trabajoComercial ->
            // Lógica para establecer valores iniciales en la UI basados en `trabajoComercial`
            wsSetDatosTrabajos()
            // Called before the combo observers below are registered. Those observers read the
            // arrSimpleCombo values from the same view model.
            datosEjecucionViewModel.setCboTrabajos()
            // Kept for wsObtenerDatosGrabar, wsFinalizarSend and the exit comparison, which all
            // read this same object.
            trabajoComercialActual = trabajoComercial



            binding.teCodigoTdc.setText(trabajoComercial.contrato)
            binding.teCodRegistro.setText(trabajoComercial.regi_codigo)
            binding.teProyectos.setText(trabajoComercial.proy_nombre)
            binding.teSucursal.setText(trabajoComercial.sucursal)
            binding.teSector.setText(trabajoComercial.tipo_obra)
            binding.teZona.setText(trabajoComercial.nombre)
            binding.teCorrelativo.setText(trabajoComercial.orden_compra)
            binding.teMarca.setText(trabajoComercial.codi_asignado4)
            binding.teModelo.setText(trabajoComercial.codi_asignado5)
            // Dates are shown through convertirFecha. wsObtenerDatosGrabar sends the edited text
            // back through convertirFechaInversa.
            binding.teFechEmision.setText(convertirFecha(trabajoComercial.fecha_inicioprog.toString()))

            binding.etNroSAE.setText(trabajoComercial.nro_orden)
            binding.etFechaSAE.setText(convertirFecha(trabajoComercial.fecha_emision.toString()))
            // A stored hour such as "14.30" is shown as "14:30".
            binding.etHoraSAE.setText(trabajoComercial.hora_asignacion.toString().replace('.', ':'))
            binding.etSuministros.setText(trabajoComercial.nro_orden2)
            binding.etMedidor.setText(trabajoComercial.nro_orden3)
            binding.etSed.setText(trabajoComercial.sed)
            binding.etCliente.setText(trabajoComercial.cliente)
            binding.etDistrito.setText(trabajoComercial.distrito)
            binding.etDireccion.setText(trabajoComercial.direccion)
            binding.etMedidorRetirado.setText(trabajoComercial.medidor_retirado)
            binding.etMarcaRetirado.setText(trabajoComercial.marca_retirado)
            binding.etLecturaRetirado.setText(trabajoComercial.lectura_retirado)
            binding.etModeloRetirado.setText(trabajoComercial.modelo_retirado)
            binding.etMedidorInstalado.setText(trabajoComercial.medidor_instalado)
            binding.etMarcaInstalado.setText(trabajoComercial.marca_instalado)
            binding.etLecturaInstalado.setText(trabajoComercial.lectura_instalado)
            binding.etModeloInstalado.setText(trabajoComercial.modelo_instalado)
            // These three job fields back the phase-load inputs. The exit comparison pairs them
            // with txtCargaFaseR, txtCargaFaseS and txtCargaFaseT.
            binding.etCargaFaseR.setText(trabajoComercial.cluster)
            binding.etCargaFaseS.setText(trabajoComercial.clasificacion)
            binding.etCargaFaseT.setText(trabajoComercial.causa)
            binding.etPrecinto.setText(trabajoComercial.precinto)
            binding.etFirmware.setText(trabajoComercial.fimware)

            // These six values are shown as stored. On save, each one is rounded by formatDecimal
            // to at most two decimals.
            binding.etRS.setText(trabajoComercial.codi_ejecuta2)
            binding.etRT.setText(trabajoComercial.codi_ejecuta3)
            binding.etST.setText(trabajoComercial.codi_ejecuta4)
            binding.etR.setText(trabajoComercial.codi_asignado1)
            binding.etS.setText(trabajoComercial.codi_asignado2)
            binding.etT.setText(trabajoComercial.codi_asignado3)

            // Under H000 the job's cliente and nro_orden fields hold the pole and the three header
            // identifiers. wsObtenerDatosGrabar mirrors this by sending etPoste as txtCliente.
            if (codMenu == "H000") {
                binding.etPoste.setText(trabajoComercial.cliente)
                binding.teIdFB.setText(trabajoComercial.nro_orden)
                binding.teSolpe.setText(trabajoComercial.nro_orden2)
                binding.teSCM.setText(trabajoComercial.nro_orden3)
                // The pole card is shown only when the job already carries a pole. An empty
                // cliente leaves the search icon active.
                if(trabajoComercial.cliente != ""){
                    binding.cardPoste.show()

                    binding.teIdApoyo.setText(trabajoComercial.idapoyo)
                    binding.teCodApoyo.setText(trabajoComercial.codigoapoyo)
                    binding.teNombreRamo.setText(trabajoComercial.nombreramo)
                    binding.teExtremo1.setText(trabajoComercial.extremo1)
                    binding.teExtremo2.setText(trabajoComercial.extremo2)
                    // Under H000, teModelo shows sed, replacing the codi_asignado5 value set
                    // above.
                    binding.teModelo.setText(trabajoComercial.sed)
                    // Under H000, fase_instalado stores the anomaly flag as "SI" or "NO", which is
                    // the same form wsObtenerDatosGrabar writes into cboFaseInstalado.
                    binding.chkAnomalia.isChecked = trabajoComercial.fase_instalado == "SI"

                    // Switches the pole field's end icon to clear mode, so the next tap clears the
                    // pole instead of opening the search.
                    showButtonLimpiar()
                }
            }

            binding.etObservacion.setText(trabajoComercial.observacion)
            binding.etObservacionAdicional.setText(trabajoComercial.obse_ejecutado)

            // Carga cada combo y selecciona el valor guardado en el trabajo
            datosEjecucionViewModel.arrSimpleComboDificultad.observe(viewLifecycleOwner) { combos ->
                simpleComboDificultad = combos
                // The dropdown lists the nom_para values in the order the view model sends them.
                binding.spDificultad.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                // If the list is [("01","Alta"),("02","Baja")] and cumple_sla is "02", the field
                // shows "Baja". A code with no match shows nothing. Passing false keeps setText
                // from filtering the dropdown list.
                binding.spDificultad.setText(combos.firstOrNull { it.cod_para == trabajoComercial.cumple_sla }?.nom_para, false)
            }
            datosEjecucionViewModel.arrSimpleComboAccion.observe(viewLifecycleOwner) { combos ->
                simpleComboAccion = combos
                // The selection is based on the trabajoComercial captured by this emission of the
                // job observer.
                binding.spAccion.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spAccion.setText(combos.firstOrNull { it.cod_para == trabajoComercial.estado_actividad }?.nom_para, false)
            }
            datosEjecucionViewModel.arrSimpleComboDivision.observe(viewLifecycleOwner) { combos ->
                simpleComboDivision = combos
                // The same adapter-and-select pattern applies, keyed on estado_orden.
                binding.spDivision.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spDivision.setText(combos.firstOrNull { it.cod_para == trabajoComercial.estado_orden }?.nom_para, false)
            }
            datosEjecucionViewModel.arrSimpleComboTipoCliente.observe(viewLifecycleOwner) { combos ->
                simpleComboTipoCliente = combos
                // The same pattern applies, keyed on codi_ejecuta1.
                binding.spTipoCliente.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spTipoCliente.setText(combos.firstOrNull { it.cod_para == trabajoComercial.codi_ejecuta1 }?.nom_para, false)
            }
            datosEjecucionViewModel.arrSimpleComboFase.observe(viewLifecycleOwner) { combos ->
                simpleComboFase = combos
                // A single phase list fills both the removed and installed dropdowns. Each one
                // selects its own stored code.
                binding.spFaseRetirado.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spFaseRetirado.setText(combos.firstOrNull { it.cod_para == trabajoComercial.fase_retirado }?.nom_para, false)
                binding.spFaseInstalado.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                // Under H000 this dropdown is hidden, and the anomaly checkbox supplies
                // cboFaseInstalado instead.
                binding.spFaseInstalado.setText(combos.firstOrNull { it.cod_para == trabajoComercial.fase_instalado }?.nom_para, false)
            }
            datosEjecucionViewModel.arrSimpleComboE.observe(viewLifecycleOwner) { combos ->
                simpleComboE = combos
                // A single list fills both spE and spE2, which select e and e2 respectively.
                binding.spE.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spE.setText(combos.firstOrNull { it.cod_para == trabajoComercial.e }?.nom_para, false)
                binding.spE2.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spE2.setText(combos.firstOrNull { it.cod_para == trabajoComercial.e2 }?.nom_para, false)
            }
            datosEjecucionViewModel.arrSimpleComboAsilamiento.observe(viewLifecycleOwner) { combos ->
                simpleComboAsilamiento = combos
                // Under H000 this dropdown is relabeled "Estado Ejecución" by wsSetDatosTrabajos.
                binding.spPruebaAislam.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spPruebaAislam.setText(combos.firstOrNull { it.cod_para == trabajoComercial.aislamiento }?.nom_para, false)
            }

            datosEjecucionViewModel.arrSimpleComboPartida.observe(viewLifecycleOwner) { combos ->
                simpleComboTipoPartida = combos
                // This dropdown is only shown under H000. Its value is stored in codi_asignado12.
                binding.spTipoPartidas.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, combos.map { it.nom_para }))
                binding.spTipoPartidas.setText(combos.firstOrNull { it.cod_para == trabajoComercial.codi_asignado12 }?.nom_para, false)
            }



        }
        // Handles the remote save outcome: "1" finalizes locally, "2" and "3" show errors. Each
        // branch resets the status to "0", so a value re-delivered to a new observer is not
        // handled twice. Any other value is ignored.
        datosEjecucionViewModel.estadoSave.observe(viewLifecycleOwner, { status ->
            if(status == "1"){
                // The job is marked finalized only after the remote save reports "1".
                wsFinalizarSend()
                datosEjecucionViewModel.setStatus("0")

            }else if(status == "2") {
                showErrorDialog("Este trabajo ya fue ejecutado")
                datosEjecucionViewModel.setStatus("0")
            }else if(status == "3") {
                showErrorDialog("Error al Registrar")
                datosEjecucionViewModel.setStatus("0")
            }

        })
    }

    /**
     * Grabar sends the form to the view model's local save only. No remote call or status is
     * involved.
     */
    private fun setupGrabarButton() {
        binding.btnGrabar.setOnClickListener {
            // Runs the same local save that the exit check offers when it finds changes.
            wsTrabajoGrabado()
        }
    }

    private fun setupDateTimeSelection() {
        // The SAE date and hour fields are filled only through these pickers, which always write
        // fixed formats.
        binding.etFechaSAE.setOnClickListener {
            showDatePickerDialog(binding.etFechaSAE)
        }
        binding.etHoraSAE.setOnClickListener {
            showTimePickerDialog(binding.etHoraSAE)
        }
    }

    /**
     * Opens on today's date and writes the picked day as dd/MM/yyyy. The picker's month is
     * zero-based, just like Calendar's, so it is passed straight to calendar.set.
     */
    private fun showDatePickerDialog(editText: EditText) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            // Actualiza el calendario con la fecha seleccionada
            calendar.set(year, month, dayOfMonth)

            // Formatea la fecha seleccionada
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // Day 5 of month index 2 is written as "05/03/" followed by the year.
            val formattedDate = dateFormat.format(calendar.time)

            // Establece la fecha formateada en el EditText
            editText.setText(formattedDate)
        }, year, month, day)

        datePickerDialog.show()
    }
    /**
     * Opens on the current time in 24-hour mode and writes HH:mm. For example, hour 9 and minute 5
     * become "09:05".
     */
    private fun showTimePickerDialog(editText: EditText) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(context, { _, selectedHour, selectedMinute ->
            // Actualiza el calendario con la hora seleccionada
            calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
            calendar.set(Calendar.MINUTE, selectedMinute)

            // Formatea la hora seleccionada
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedTime = timeFormat.format(calendar.time)

            // Establece la hora formateada en el EditText
            editText.setText(formattedTime)
        }, hour, minute, true) // Usa true para el formato de 24 horas

        // Once the dialog is shown, the keyboard of whichever view has focus is hidden.
        timePickerDialog.show()
        // Cerrar teclado movil
        closeTecladoMovil()
    }


    /**
     * Relabels and hides form parts for the current menu code. It only hides, except H000, which
     * shows llTipoPartidas. Views hidden by one code are not shown again by this method if a
     * different code is applied later.
     */
    private fun wsSetDatosTrabajos() {
        // Must run after codMenu is resolved. An empty or "null" code matches no branch.
        when(codMenu){
            "C000"-> {
                // For C000, the SAE and supply fields take sales-order labels, and the pole,
                // anomaly, partida and header ID rows are hidden.
                binding.itSuministros.setHint("ORD.Venta")
                binding.itNroSAE.setHint("Nro ORM")
                binding.itHoraSAE.setHint("Hora R")
                binding.itFechaSAE.setHint("Fecha Reporte")

                binding.itCargaFaseR.setHint("Notificación")
                binding.itCargaFaseS.setHint("Const. Aviso")
                binding.itCargaFaseT.setHint("Precinto/Borne 1")

                binding.titleVoltaje.setText("POTENCIA P/SUMINISTRO")
                binding.itRS.setHint("R")
                binding.itRT.setHint("S")
                binding.itST.setHint("T")
                binding.titleVoltajeTierra.setText("TABLEROS REQUERIDOS")


                binding.trIdFB.hide()
                binding.trSolpe.hide()
                binding.trSCM.hide()
                binding.llTipoPartidas.hide()

                binding.llPoste.hide()
                binding.llAnomalia.hide()


            }
            "T000","N000","E000","S000","X000"-> {
                // Starts with the same labels as C000.
                binding.itSuministros.setHint("ORD.Venta")
                binding.itNroSAE.setHint("Nro ORM")
                binding.itHoraSAE.setHint("Hora R")
                binding.itFechaSAE.setHint("Fecha Reporte")

                binding.itCargaFaseR.setHint("Notificación")
                binding.itCargaFaseS.setHint("Const. Aviso")
                binding.itCargaFaseT.setHint("Precinto/Borne 1")

                binding.titleVoltaje.setText("POTENCIA P/SUMINISTRO")
                binding.itRS.setHint("R")
                binding.itRT.setHint("S")
                binding.itST.setHint("T")
                binding.titleVoltajeTierra.setText("TABLEROS REQUERIDOS")
                // Every code that reaches this branch passes this test, so the two section titles
                // end as "CARGA AMPERIOS" and "VALOR EN OHMIOS".
                if(codMenu =="X000" || codMenu =="T000" || codMenu =="N000" || codMenu =="E000" || codMenu =="S000") {
                    binding.titleVoltaje.setText("CARGA AMPERIOS")
                    binding.titleVoltajeTierra.setText("VALOR EN OHMIOS")
                }

                binding.trIdFB.hide()
                binding.trSolpe.hide()
                binding.trSCM.hide()
                binding.llTipoPartidas.hide()

                binding.llPoste.hide()
                binding.llAnomalia.hide()


            }

            "B001"->{
                // For B001, the SAE, phase-load and voltage labels are set, and the H000-only rows
                // are hidden.
                binding.itSuministros.setHint("Suministro")
                binding.itNroSAE.setHint("Nro SAE")
                binding.itHoraSAE.setHint("Hora SAE")
                binding.itFechaSAE.setHint("Fecha SAE")
                binding.itCargaFaseR.setHint("Carga Fase R")
                binding.itCargaFaseS.setHint("Carga Fase S")
                binding.itCargaFaseT.setHint("Carga Fase T")
                binding.titleVoltaje.setText("VOLTAJE")
                binding.itRS.setHint("R-S")
                binding.itRT.setHint("R-T")
                binding.itST.setHint("S-T")
                binding.titleVoltajeTierra.setText("VOLTAJE TIERRA")

                binding.trIdFB.hide()
                binding.trSolpe.hide()
                binding.trSCM.hide()
                binding.llTipoPartidas.hide()

                binding.llPoste.hide()
                binding.llAnomalia.hide()
            }
            "H000"->{
                // For H000, the header labels are renamed and most of the form is hidden. What
                // stays visible are the pole search, the anomaly checkbox, the partida dropdown
                // and the fields the observer fills with H000 data.
                binding.tvCodigoTdc.setText("ODM/TDC:")
                binding.tvSucursal.setText("ZONA OPERACIONES:")
                binding.tvSector.setText("LCL:")
                binding.tvZona.setText("PLAT:")
                binding.tvMarca.setText("SEDE TECNICA:")
                binding.tvModelo.setText("SET")

                binding.itHoraSAE.setHint("Hora R")
                binding.itFechaSAE.setHint("Fecha Reporte")
                // Under H000, the insulation-test dropdown is relabeled, but its value is still
                // sent as cboPruebaAislam.
                binding.ilPruebaAislam.setHint("Estado Ejecución")

                binding.trCorrelativo.hide()
                binding.llSed.hide()
                binding.llNroSAE.hide()
                binding.llFechaSAEHoraSAE.hide()
                binding.llSuministrosMedidor.hide()
                // Only the H000 branch shows the partida row. All other branches hide it.
                binding.llTipoPartidas.show()
                binding.llTipoCliente.hide()
                binding.llCliente.hide()
                binding.llDistrito.hide()
                binding.llDireccion.hide()
                binding.llMedidorRetirado.hide()
                binding.llMarcaRetirado.hide()
                binding.llFaseRetirado.hide()
                binding.llLecturaRetirado.hide()
                binding.llModeloRetirado.hide()
                binding.llMedidorInstalado.hide()
                binding.llMarcaInstalado.hide()

                binding.llAccion.hide()
                binding.llDivision.hide()

                binding.llFaseInstalado.hide()
                binding.llLecturaInstalado.hide()
                binding.llModeloInstalado.hide()
                binding.llCargaFaseR.hide()
                binding.llCargaFaseS.hide()
                binding.llCargaFaseT.hide()
                binding.llPrecinto.hide()
                binding.llEE2.hide()
                binding.llFirmware.hide()
                binding.llObservacionAdicional.hide()
                binding.cardVoltaje.hide()
                binding.cardVoltajeTierra.hide()




            }

        }

    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    private fun closeTecladoMovil() {
        val vistaConFoco = requireActivity().currentFocus
        if (vistaConFoco != null) {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(vistaConFoco.windowToken, 0)
        }
    }

    /**
     * Rounds numeric text with the given format and returns any other text unchanged. With "#.##":
     * "7" stays "7", "1e3" becomes "1000", and "", "1,5" or "abc" throw NumberFormatException and
     * are returned as typed.
     */
    private fun formatDecimal(value: String, df: DecimalFormat): String {
        return try {
            val number = value.toDouble()
            df.format(number)
        } catch (e: NumberFormatException) {
            value // Retornar el valor original si no es un número
        }
    }


    /**
     * Builds the parameter map from the form, hands it to the view model and asks for a local
     * save. The success dialog appears right after these calls; no status is checked here.
     */
    fun wsTrabajoGrabado() {
        val paramsTrabajoComercial = wsObtenerDatosGrabar()
        datosEjecucionViewModel.setParamsTrabajoComercial(paramsTrabajoComercial)
        datosEjecucionViewModel.setTrabajoComercialSave()
        showSuccessDialog("Trabajo Grabado Con Exito")
    }

    /**
     * Marks the loaded job as executed, persists it with save() and leaves through toBack. Without
     * a loaded job it does nothing, and no dialog is shown.
     */
    fun wsFinalizarSend() {
        val trabajo = this.trabajoComercialActual
        if (trabajo != null) {
            // Only the in-memory job loaded by the observer is changed before save() stores it.
            trabajo.estado_ejecucion = "1"
            trabajo.save()
            showSuccessDialog("Trabajo Finalizado Con Exito")
            toBack()
        }
    }

    /**
     * Looks up the detail fragment by its tag and asks it to go back. If no fragment has that tag,
     * or it is of another type, nothing happens.
     */
    fun toBack(){
        val fragment =
            mActivity.supportFragmentManager.findFragmentByTag("DetalleTrabajosComercialesFragment")
        (fragment as? DetalleTrabajosComercialesFragment)?.let { detalleFragment ->
            detalleFragment.backAction()
        }
    }

    /**
     * The remote save uses the same parameter map as the local save. Its result comes back
     * asynchronously through estadoSave.
     */
    private fun wsSaveTrabajoComerciales() {
        val paramsTrabajoComercial = wsObtenerDatosGrabar()
        datosEjecucionViewModel.setParamsTrabajoComercial(paramsTrabajoComercial)
        // dialog was assigned in clickListeners, so this call is valid only once onCreateView has
        // run.
        datosEjecucionViewModel.wsSaveTrabajoComerciales(dialog!!,binding.root,mActivity)
    }


    /**
     * Uses the success style with a fixed title and the given message, and has no callbacks.
     */
    private fun showSuccessDialog(message: String) {
        SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText("Éxito!")
            .setContentText(message)
            .show()
    }

    /**
     * Uses the warning style with the title "Error!" and the given message.
     */
    private fun showErrorDialog(message: String) {
        SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Error!")
            .setContentText(message)
            .show()
    }

    /**
     * Snapshots the form into the parameter names the save calls use. Plain fields are sent as
     * typed, dates and voltages are converted, and each dropdown's visible name is turned back
     * into its code. H000 overrides two keys at the end.
     */
    private fun wsObtenerDatosGrabar(): MutableMap<String, String> {
        val trabajoLocal = trabajoComercialActual
        val paramsTrabajoComercial = mutableMapOf<String, String>()

        // The first entry whose nom_para equals the shown text wins, so duplicate names always
        // resolve to the earlier code. Text matching no entry gives "" below.
        val dificultadItem = simpleComboDificultad.firstOrNull { it.nom_para==binding.spDificultad.text.toString() }
        val accionItem = simpleComboAccion.firstOrNull { it.nom_para== binding.spAccion.text.toString() }
        val divisionItem = simpleComboDivision.firstOrNull { it.nom_para== binding.spDivision.text.toString() }
        val tipoClienteItem = simpleComboTipoCliente.firstOrNull { it.nom_para== binding.spTipoCliente.text.toString() }
        val faseRetiradoItem = simpleComboFase.firstOrNull { it.nom_para== binding.spFaseRetirado.text.toString() }
        val faseInstaladoItem = simpleComboFase.firstOrNull { it.nom_para== binding.spFaseInstalado.text.toString() }
        val eComboItem = simpleComboE.firstOrNull { it.nom_para==binding.spE.text.toString() }
        val e2ComboItem = simpleComboE.firstOrNull { it.nom_para== binding.spE2.text.toString() }
        val pruebaAislamItem = simpleComboAsilamiento.firstOrNull { it.nom_para==binding.spPruebaAislam.text.toString() }
        val spTipoPartidasItem = simpleComboTipoPartida.firstOrNull { it.nom_para== binding.spTipoPartidas.text.toString() }


        // The server reads a dot as the decimal separator, whatever the phone's locale:
        // "220.456" is sent as "220.46".
        val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

        // Company and user come from mUsuario, which this file does not assign.
        paramsTrabajoComercial["vgCodEmp"] = mUsuario.cod_empresa
        paramsTrabajoComercial["vgCodUse"] = mUsuario.usuario
        paramsTrabajoComercial["vgParametro"] = codMenu
        // With no loaded job, the record code is sent as the text "null".
        paramsTrabajoComercial["txtCodReg"] = trabajoLocal?.regi_codigo.toString()
        paramsTrabajoComercial["txtNroSae"] = binding.etNroSAE.text.toString()
        // The date typed as shown is passed through convertirFechaInversa before it is sent.
        paramsTrabajoComercial["txtFechaSae"] = convertirFechaInversa(binding.etFechaSAE.text.toString())
        paramsTrabajoComercial["txtHoraSae"] = binding.etHoraSAE.text.toString()
        paramsTrabajoComercial["txtSuministro"] = binding.etSuministros.text.toString()
        paramsTrabajoComercial["txtMedidor"] = binding.etMedidor.text.toString()
        paramsTrabajoComercial["txtSED"] = binding.etSed.text.toString()

        // txtHora is the device clock at the moment the map is built. It is not the SAE hour
        // field.
        paramsTrabajoComercial["txtHora"] = obtenerHoraSistema()
        paramsTrabajoComercial["txtCliente"] = binding.etCliente.text.toString()
        paramsTrabajoComercial["txtDistrito"] = binding.etDistrito.text.toString()
        paramsTrabajoComercial["txtDireccion"] = binding.etDireccion.text.toString()
        paramsTrabajoComercial["txtCargaFaseR"] = binding.etCargaFaseR.text.toString()
        paramsTrabajoComercial["txtCargaFaseS"] = binding.etCargaFaseS.text.toString()
        paramsTrabajoComercial["txtCargaFaseT"] = binding.etCargaFaseT.text.toString()
        // Rounded to at most two decimals with a dot separator. Non-numeric or empty text is sent
        // unchanged.
        paramsTrabajoComercial["txtRS"] = formatDecimal(binding.etRS.text.toString(), decimalFormat)
        paramsTrabajoComercial["txtRT"] = formatDecimal(binding.etRT.text.toString(), decimalFormat)
        paramsTrabajoComercial["txtST"] = formatDecimal(binding.etST.text.toString(), decimalFormat)
        paramsTrabajoComercial["txtR"] = formatDecimal(binding.etR.text.toString(), decimalFormat)
        paramsTrabajoComercial["txtS"] = formatDecimal(binding.etS.text.toString(), decimalFormat)
        paramsTrabajoComercial["txtT"] = formatDecimal(binding.etT.text.toString(), decimalFormat)

        paramsTrabajoComercial["txtMedidorRetirado"] = binding.etMedidorRetirado.text.toString()
        paramsTrabajoComercial["txtMarcaRetirado"] = binding.etMarcaRetirado.text.toString()
        paramsTrabajoComercial["txtLecturaRetirado"] = binding.etLecturaRetirado.text.toString()
        paramsTrabajoComercial["txtModeloRetirado"] = binding.etModeloRetirado.text.toString()
        paramsTrabajoComercial["txtMedidorInstalado"] = binding.etMedidorInstalado.text.toString()
        paramsTrabajoComercial["txtMarcaInstalado"] = binding.etMarcaInstalado.text.toString()
        paramsTrabajoComercial["txtLecturaInstalado"] = binding.etLecturaInstalado.text.toString()
        paramsTrabajoComercial["txtModeloInstalado"] = binding.etModeloInstalado.text.toString()

        paramsTrabajoComercial["txtPrecinto"] = binding.etPrecinto.text.toString()
        paramsTrabajoComercial["txtFirmware"] = binding.etFirmware.text.toString()
        paramsTrabajoComercial["txtObservacion"] = binding.etObservacion.text.toString()
        paramsTrabajoComercial["txtObservacionAdicional"] = binding.etObservacionAdicional.text.toString()
        paramsTrabajoComercial["txtObservacionAdicional"] = binding.etObservacionAdicional.text.toString()


        // A dropdown whose text matched no cached entry sends "".
        paramsTrabajoComercial["cboDificultad"] = dificultadItem?.cod_para ?: ""
        paramsTrabajoComercial["cboAccion"] = accionItem?.cod_para ?: ""
        paramsTrabajoComercial["cboDivision"] = divisionItem?.cod_para ?: ""
        paramsTrabajoComercial["cboTipoCliente"] = tipoClienteItem?.cod_para ?: ""
        paramsTrabajoComercial["cboFaseRetirado"] = faseRetiradoItem?.cod_para ?: ""
        paramsTrabajoComercial["cboFaseInstalado"] = faseInstaladoItem?.cod_para ?: ""
        paramsTrabajoComercial["cboE"] = eComboItem?.cod_para ?: ""
        paramsTrabajoComercial["cboE2"] = e2ComboItem?.cod_para ?: ""
        paramsTrabajoComercial["cboPruebaAislam"] = pruebaAislamItem?.cod_para ?: ""
        paramsTrabajoComercial["cboTipoPartida"] = spTipoPartidasItem?.cod_para ?: ""

        // Under H000 the pole field replaces the client value, and the anomaly checkbox replaces
        // the installed-phase code with "SI" or "NO". This mirrors how the job observer reads
        // these fields back.
        if(codMenu == "H000"){
            paramsTrabajoComercial["txtCliente"] = binding.etPoste.text.toString()
            paramsTrabajoComercial["cboFaseInstalado"] = if(binding.chkAnomalia.isChecked) "SI" else "NO"
        }

        return paramsTrabajoComercial
    }

    /**
     * Uses 24-hour time in the default locale, so 7:45 in the evening becomes "19:45".
     */
    private fun obtenerHoraSistema(): String {
        val dateFormat = SimpleDateFormat("HH:mm")
        val date = Date()
        return dateFormat.format(date)
    }

    /**
     * Exit flow. With a loaded job, the user is first offered to finalize. "Sí" starts the remote
     * save and reports true at once, without waiting for estadoSave. "No", or having no job, falls
     * through to the unsaved-changes check.
     */
    fun wsSalirSinFinalizar(onResult: (Boolean) -> Unit) {
        val trabajoLocal = trabajoComercialActual

        if (trabajoLocal != null) {
            val dialog = SweetAlertDialog(requireActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Alerta")
                .setContentText("Este trabajo se modificó y aún no se ha finalizado.\n ¿Deseas finalizarlo?")
                .setConfirmText("Sí")
                .setCancelText("No")

            // onResult(true) runs right after the remote save is started, so the caller may move
            // on before the server answers.
            dialog.setConfirmClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                wsSaveTrabajoComerciales()
                onResult(true)
            }

            // Declining to finalize still checks for unsaved edits, which may lead to a second
            // prompt.
            dialog.setCancelClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                wsNoTrabajoGrabadoValidacion { result ->
                    onResult(result)
                }
            }

            dialog.show()
        } else {
            wsNoTrabajoGrabadoValidacion { result ->
                onResult(result)
            }
        }
    }

    /**
     * Compares the stored job with a fresh form snapshot field by field. If all fields match, it
     * reports true silently. Otherwise it offers a local save. Every branch reports true,
     * including when no job is loaded.
     */
    fun wsNoTrabajoGrabadoValidacion(onResult: (Boolean) -> Unit) {
        // The map is built exactly as for a save, so the comparison sees converted dates, rounded
        // voltages and combo codes.
        val trabajoLocalJson = wsObtenerDatosGrabar()
        val trabajoLocal = trabajoComercialActual

        if (trabajoLocal != null) {

            // Comparisons are exact string equality on nullable values. A stored null observacion
            // against an empty field counts as a change, and a stored voltage such as "1.234"
            // never equals its rounded form value "1.23".
            val isEqual = trabajoLocal.nro_orden == trabajoLocalJson["txtNroSae"] &&
                    trabajoLocal.fecha_emision == trabajoLocalJson["txtFechaSae"] &&
                    trabajoLocal.hora_asignacion == trabajoLocalJson["txtHoraSae"] &&
                    trabajoLocal.nro_orden2 == trabajoLocalJson["txtSuministro"] &&
                    trabajoLocal.nro_orden3 == trabajoLocalJson["txtMedidor"]&&
                    trabajoLocal.sed == trabajoLocalJson["txtSED"] &&
                    trabajoLocal.cliente  == trabajoLocalJson["txtCliente"] &&
                    trabajoLocal.distrito  == trabajoLocalJson["txtDistrito"] &&
                    trabajoLocal.direccion  == trabajoLocalJson["txtDireccion"] &&
                    trabajoLocal.medidor_retirado  == trabajoLocalJson["txtMedidorRetirado"] &&
                    trabajoLocal.marca_retirado  == trabajoLocalJson["txtMarcaRetirado"] &&
                    trabajoLocal.lectura_retirado  == trabajoLocalJson["txtLecturaRetirado"] &&
                    trabajoLocal.modelo_retirado  == trabajoLocalJson["txtModeloRetirado"] &&
                    trabajoLocal.medidor_instalado  == trabajoLocalJson["txtMedidorInstalado"] &&
                    trabajoLocal.marca_instalado  == trabajoLocalJson["txtMarcaInstalado"] &&
                    trabajoLocal.lectura_instalado  == trabajoLocalJson["txtLecturaInstalado"] &&
                    trabajoLocal.modelo_instalado  == trabajoLocalJson["txtModeloInstalado"] &&
                    trabajoLocal.cluster  == trabajoLocalJson["txtCargaFaseR"] &&
                    trabajoLocal.clasificacion  == trabajoLocalJson["txtCargaFaseS"] &&
                    trabajoLocal.causa  == trabajoLocalJson["txtCargaFaseT"] &&
                    trabajoLocal.precinto  == trabajoLocalJson["txtPrecinto"] &&
                    trabajoLocal.fimware  == trabajoLocalJson["txtFirmware"] &&
                    trabajoLocal.codi_ejecuta2  == trabajoLocalJson["txtRS"] &&
                    trabajoLocal.codi_ejecuta3  == trabajoLocalJson["txtRT"] &&
                    trabajoLocal.codi_ejecuta4  == trabajoLocalJson["txtST"] &&
                    trabajoLocal.codi_asignado1  == trabajoLocalJson["txtR"] &&
                    trabajoLocal.codi_asignado2  == trabajoLocalJson["txtS"] &&
                    trabajoLocal.codi_asignado3  == trabajoLocalJson["txtT"] &&
                    trabajoLocal.observacion  == trabajoLocalJson["txtObservacion"] &&
                    trabajoLocal.obse_ejecutado  == trabajoLocalJson["txtObservacionAdicional"] &&

                    trabajoLocal.cumple_sla == trabajoLocalJson["cboDificultad"] &&
                    trabajoLocal.estado_actividad == trabajoLocalJson["cboAccion"] &&
                    trabajoLocal.estado_orden == trabajoLocalJson["cboDivision"] &&
                    trabajoLocal.codi_ejecuta1 == trabajoLocalJson["cboTipoCliente"] &&
                    trabajoLocal.fase_retirado  == trabajoLocalJson["cboFaseRetirado"] &&
                    trabajoLocal.fase_instalado  == trabajoLocalJson["cboFaseInstalado"] &&
                    trabajoLocal.e  == trabajoLocalJson["cboE"] &&
                    trabajoLocal.e2  == trabajoLocalJson["cboE2"] &&
                    trabajoLocal.aislamiento  == trabajoLocalJson["cboPruebaAislam"] &&
                    trabajoLocal.aislamiento  == trabajoLocalJson["cboPruebaAislam"] &&
                    trabajoLocal.codi_asignado12  == trabajoLocalJson["cboTipoPartida"]

            // When nothing differs, no dialog is shown and the caller continues immediately.
            if (isEqual) {
                onResult(true)
            } else {
                val dialog = SweetAlertDialog(requireActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta")
                    .setContentText("Se realizaron algunos cambios.\n ¿Deseas guardarlos?")
                    .setConfirmText("Sí")
                    .setCancelText("No")

                // "Sí" runs the local save before reporting true.
                dialog.setConfirmClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                    wsTrabajoGrabado()
                    onResult(true)
                }

                // "No" discards the edits and still reports true.
                dialog.setCancelClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                    onResult(true)
                }

                dialog.show()
            }
        } else {
            // With no loaded job there is nothing to compare, so leaving is allowed.
            onResult(true)
        }
    }





    /**
     * true means the pole field's end icon opens the search; false means it clears the selection.
     * codPoste holds the last picked pole code, or "" after clearing.
     */
    var isBusqAlmacen  : Boolean = true
    var codPoste : String = ""
    /**
     * The pole field's end icon toggles between opening the pole search and clearing the current
     * pole, based on isBusqAlmacen.
     */
    private fun setupBuscarPoste() {
        binding.tiPoste.setEndIconOnClickListener {
            val fragmentManager = mActivity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Crear e iniciar el nuevo fragmento
            if (isBusqAlmacen) {
                // This fragment is passed as the callback, so the selection comes back through
                // onSelectItem.
                val buscarPosteFragment = BuscarPosteFragment(this)

                val fragmentDetalles =
                    fragmentManager.findFragmentByTag("DetalleTrabajosComercialesFragment")

                // The detail screen is hidden rather than removed. Popping this back-stack entry
                // reverses the hide and shows it again.
                if (fragmentDetalles != null) {
                    transaction.hide(fragmentDetalles)
                }
                // The search screen is added over R.id.content under its own tag. addToBackStack
                // lets Back close it.
                transaction.add(R.id.content, buscarPosteFragment, "BuscarPosteFragment")
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                // In clear mode, a tap resets the selection instead of searching.
                limpiarSeleccion()
            }

        }
    }




    /**
     * Fills the pole field and its detail card from the chosen pole and switches the end icon to
     * clear mode. The next save sends etPoste as txtCliente under H000.
     */
    override fun onSelectItem(item: Postes) {
        codPoste = item.poste.toString()
        binding.etPoste.setText(codPoste)
        binding.teIdApoyo.setText(item.idapoyo)
        binding.teCodApoyo.setText(item.codigoapoyo)
        binding.teNombreRamo.setText(item.nombreramo)
        binding.teExtremo1.setText(item.extremo1)
        binding.teExtremo2.setText(item.extremo2)
        binding.cardPoste.show()
        showButtonLimpiar()

    }
    /**
     * Clears the pole code and field and restores search mode. The detail texts keep their values,
     * but the card holding them is hidden.
     */
    private fun limpiarSeleccion(){
        codPoste = ""
        binding.etPoste.setText("")
        binding.tiPoste.setEndIconDrawable(R.drawable.ic_search)
        isBusqAlmacen = true

        binding.cardPoste.hide()
    }
    /**
     * After this, the next end-icon tap runs limpiarSeleccion instead of opening the search.
     */
    private fun showButtonLimpiar(){
        binding.tiPoste.setEndIconDrawable(R.drawable.ic_clear)
        isBusqAlmacen = false

    }

    /**
     * Callbacks for the host, which passes an implementation to newInstance.
     */
    interface OnFabClickListener {
        fun onFabClick()
        fun wsSalirSinFinalizar()
        fun onFabEnviarClicked()
    }

}
