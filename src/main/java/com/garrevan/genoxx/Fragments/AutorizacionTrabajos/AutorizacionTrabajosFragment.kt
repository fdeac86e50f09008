/*
 * Shows a searchable list of work authorizations filtered by project, state and a date range, and
 * opens a detail screen to view one or create a new one. On view creation, setupInit sends the
 * view-model requests for profile, parameter combos, user project, supervisors and a first search.
 * setupActions then wires the dropdowns, date pickers and buttons, and setupObservers reacts to
 * the LiveData those requests fill. The chosen project code and state code live in fields that
 * RealizarBusqueda sends along with the two date fields. A pending-observations alert can override
 * the filters to state "3" over the last seven days and search again.
 */
package com.garrevan.genoxx.Fragments.AutorizacionTrabajos

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos.VerAutorizacionTrabajosFragment
import com.garrevan.genoxx.Fragments.BaseLocation.BaseLocationFragment
import com.garrevan.genoxx.Fragments.TrabajosEnCola.TrabajosEnColaDialogFragment
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.databinding.FragmentAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.AutorizacionTrabajos
import com.garrevan.genoxx.models.SimpleCombo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AutorizacionTrabajosFragment : BaseLocationFragment(R.layout.fragment_autorizacion_trabajos), AutorizacionTrabajosAdapter.OnItemClickListener {

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with any fragment in the activity that also asks for it through activityViewModels.
     */
    private val viewModel: AutorizacionTrabajosViewModel by activityViewModels()
    private lateinit var binding: FragmentAutorizacionTrabajosBinding
    /**
     * Set only from the pending alert's confirm button; while it is false and cantidadPendientes
     * is above zero, the list observer keeps both the results and the empty message hidden.
     */
    private var alertaPendientesMostrada = false

    // --- ADAPTER ---
    private val autorizacionTrabajosAdapter : AutorizacionTrabajosAdapter by lazy { AutorizacionTrabajosAdapter(this) }

    private var seleccionEstado : String = ""
    /**
     * Pairs the code sent to the service with the label shown in the state dropdown.
     */
    data class Estado(val codigo: String, val descripcion: String)
    /**
     * The dropdown adapter is built from these descriptions in this order, so a clicked position
     * indexes straight back into this list; "3" sits at index 4.
     */
    private val listaEstados = listOf(
        Estado("", "(TODOS)"),
        Estado("0", "PENDIENTE"),
        Estado("1", "APROBADO"),
        Estado("2", "RECHAZADO"),
        Estado("3", "OBSERVADO"),
        Estado("4", "OBS. LEVANTADA")
    )

    // --- VARIABLES ---
    var supervisorMap = hashMapOf<String, String>()

    // Variables Dropdowns
    private var listaProyectos : List<SimpleCombo> = emptyList()
    /**
     * cod_para of the chosen project, sent as "txtProyCodigo"; stays empty until the user picks a
     * project or the user's project name is matched in listaProyectos.
     */
    private var proyectoSeleccionado : String = ""


    // Variables Fechas
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    companion object {
        @JvmStatic
        fun newInstance() =
            AutorizacionTrabajosFragment().apply {
                // The bundle carries no keys, so onCreate has nothing to read from it.
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAutorizacionTrabajosBinding.bind(view)

        // binding must be assigned first because all three setup steps use it; observers are
        // attached after the requests, and LiveData still delivers the latest value to an observer
        // when it is registered.
        setupInit()
        setupActions()
        setupObservers()
    }

    private fun setupObservers() {

        viewModel.listParametrosAutorizacion.observe(viewLifecycleOwner) { listaCombos ->
            if (!listaCombos.isNullOrEmpty()) {

                // Filtramos usando cod_grupo
                listaProyectos = listaCombos.filter { it.cod_grupo == "PROYECTOS" }

                // Configurar Dropdown Proyectos
                val adapterProyecto = ArrayAdapter(
                    requireContext(),
                    R.layout.item_dropdown_menu,
                    listaProyectos
                )
                binding.spProyecto.setAdapter(adapterProyecto)
                binding.spProyecto.setText("(TODOS)", false)

                // Aplicar el proyecto del usuario si llegó antes que la lista
                val proyecto = viewModel.proyectoUsuario.value
                // Covers the order where proyectoUsuario emitted before this list arrived, when
                // its own observer searched an empty list and matched nothing; here the name is
                // matched again and its code stored.
                if (!proyecto.isNullOrEmpty()) {
                    listaProyectos.find { it.nom_para == proyecto }?.let {
                        proyectoSeleccionado = it.cod_para
                        binding.spProyecto.setText(proyecto, false)
                    }
                }
            }
        }

        // Three outcomes: a null profile hides the action menu silently, an empty one hides it and
        // warns the user, and any other value shows it.
        viewModel.perfilUsuario.observe(viewLifecycleOwner){ it ->
            if(it == null){
                binding.flMenuAcciones.hide()
            }else if(it.isEmpty()){
                binding.flMenuAcciones.hide()
                mostrarAlertaPerfilInhabilitado()
            }else{
                binding.flMenuAcciones.show()
            }
        }

        viewModel.cantidadPendientes.observe(viewLifecycleOwner){ cantidad ->
            if(cantidad != null && cantidad > 0 && !alertaPendientesMostrada){
                // Built afresh on each qualifying emission, so it can appear again until the user
                // confirms, since only confirming sets alertaPendientesMostrada.
                SweetAlertDialog(requireContext(),SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("¡Atención!")
                    .setContentText("Tienes $cantidad observaciones pendientes por levantar")
                    .setConfirmText("Ver observaciones")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()

                        // Indicamos que ya se atendió el pedido de mostrar
                        alertaPendientesMostrada = true

                        // 1. Calcular fechas (Últimos 7 días)
                        val cal = Calendar.getInstance()
                        // Fecha Final = Hoy
                        val fechaFin = dateFormat.format(cal.time)

                        // Fecha Inicio = Hoy - 7 días
                        cal.add(Calendar.DAY_OF_YEAR, -7)
                        // Calendar.add on DAY_OF_YEAR rolls back into the previous month or year
                        // when needed, so the start is seven calendar days before the end date.
                        val fechaInicio = dateFormat.format(cal.time)

                        // 2. Actualizar la Interfaz (Visualmente)
                        binding.etFechaInicio.setText(fechaInicio)
                        binding.etFechaFinal.setText(fechaFin)

                        // 3. Ajustar Estado en UI
                        val indiceEstado = listaEstados.indexOfFirst { it.codigo == "3" }

                        // indexOfFirst yields -1 when no code matches; with the fixed list above
                        // it finds index 4, and the dropdown text and seleccionEstado are updated
                        // together so they stay in step.
                        if(indiceEstado != -1){
                            // 1. Obtenemos el objeto Estado completo
                            val estadoObservado = listaEstados[indiceEstado]

                            // 2. Actualizamos tus variables internas con sus datos
                            seleccionEstado = estadoObservado.codigo // Guardamos "3"

                            // 3. Mostramos su nombre en el Dropdown visualmente
                            binding.spEstado.setText(estadoObservado.descripcion, false) // Mostramos "OBSERVADO"
                        }

                        // 4. Lanzar la búsqueda automáticamente
                        RealizarBusqueda()

                        // Reached only after the filters are set and the search has been
                        // requested.
                        viewModel.onAvisoMostrado()
                    }
                    .show()
            }
        }

        viewModel.listAutorizacionTrabajos.observe(viewLifecycleOwner) { listaTrabajos ->
            autorizacionTrabajosAdapter.updateList(listaTrabajos)

            // Verificamos si aún hay un aviso de pendientes por mostrar
            val hayPendientesPorMostrar = (viewModel.cantidadPendientes.value ?: 0) > 0 && !alertaPendientesMostrada

            // Branch order matters: the pending check comes first, so even a non-empty list stays
            // hidden while an unconfirmed count such as 3 is pending.
            when {
                // CASO 1: Hay pendientes por mostrar, se ocultan lista y mensaje mientras se muestra la alerta
                hayPendientesPorMostrar -> {
                    binding.recyclerView.hide()
                    binding.llNoHayResultados.hide()
                }

                // CASO 2: Lista vacía
                listaTrabajos.isEmpty() -> {
                    binding.llNoHayResultados.show()
                    binding.recyclerView.hide()
                }

                // CASO 3: Hay datos
                else -> {
                    binding.llNoHayResultados.hide()
                    binding.recyclerView.show()
                }
            }
        }

        viewModel.supervisor.observe(viewLifecycleOwner){ supervisores ->
            // Asignamos directamente. El LiveData ya nos entrega el HashMap<String, String>
            // que necesitamos para pasar a los detalles.
            if (supervisores.isNotEmpty()) {
                supervisorMap = supervisores
            }
        }

        viewModel.refrescarLista.observe(viewLifecycleOwner){ refrescar ->
            if(refrescar == true){
                RealizarBusqueda()

                viewModel.onRefrescarListaCompletado()
            }
        }

        // This lookup depends on listaProyectos already being filled. If the user's project
        // arrives before the combo list, the combo list observer applies it instead.
        viewModel.proyectoUsuario.observe(viewLifecycleOwner){ proyecto ->
            if(!proyecto.isNullOrEmpty()){
                // Obtener el objeto SimpleCombo que coincida (nom_para == proyecto)
                val proyectoBuscado = listaProyectos.find { it.nom_para == proyecto }

                proyectoBuscado?.let {
                    // Actualizar la variable local con el código correcto (el ID)
                    proyectoSeleccionado = it.cod_para

                    // Actualizar la UI con el nombre
                    binding.spProyecto.setText(proyecto, false)
                }
            }
        }

    }

    /**
     * Every initial request is sent here; the closing search uses the project and state fields as
     * they stand, which on first creation are both empty strings.
     */
    private fun setupInit(){

        // 1. LLAMADA A PERFIL
        viewModel.wsGetPerfilUsuario(mUsuario.usuario, ctx)

        // 2. LLAMADA A LISTA (Parámetros para Proyectos y Tipos de Trabajo)
        Log.e("mUsuario",mUsuario.usuario)

        // TIPO PROYECTO -> Vacio, empresa -> cod_Empresa, estado -> "0"
        val parametrosListaPar = hashMapOf(
            Constantes.JSON_TIPO_PROYECTO to "",
            Constantes.JSON_COD_EMPRESA to mUsuario.cod_empresa,
            Constantes.JSON_ESTADO to "0"
        )
        // State "0" is sent with the company code; the combo observer keeps only entries whose
        // cod_grupo is "PROYECTOS".
        viewModel.wsGetListarParametrosAutorizacion(parametrosListaPar, ctx)

        // 3. AUTORIZACIÓN DE TRABAJOS
        binding.recyclerView.layoutManager = LinearLayoutManager(ctx)
        // First access to the lazy adapter creates it here, passing this fragment as its click
        // listener.
        binding.recyclerView.adapter = autorizacionTrabajosAdapter

        //obtencion de fechas
        Helpers.fechaActual(binding.etFechaInicio)
        // The date fields are filled here, before the closing RealizarBusqueda reads their text.
        Helpers.fechaActual(binding.etFechaFinal)

        //obtencion de Proyectos
        val parametros = hashMapOf(
            "vgCodTrab" to mUsuario.cod_auxiliar,
            "vgCodEmp" to mUsuario.cod_empresa
        );
        Log.e("El codigo de usuario",mUsuario.cod_auxiliar);
        viewModel.wsGetProyectoUsuario(parametros, ctx)

        // ADD ESTADOS DE AUTORIZACION TRABAJOS
        val opcionesEstado = listaEstados.map { it.descripcion }
        val adapterEstados = ArrayAdapter(ctx, R.layout.item_dropdown_menu,opcionesEstado)
        binding.spEstado.setAdapter(adapterEstados)
        binding.spEstado.setText("(TODOS)", false)

        val parametrosSupervisor = HashMap<String, String>()
            parametrosSupervisor[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
            parametrosSupervisor[Constantes.JSON_COD_TRAB] = mUsuario.cod_auxiliar

        // The supervisor map that arrives fills supervisorMap for the detail screens.
        viewModel.wsGetSupervisorUsuario(parametrosSupervisor,ctx)

        RealizarBusqueda()

    }

    private fun setupActions() {

        //MENU DROPDOWNS
        // Listeners dropdowns
        binding.spProyecto.setOnItemClickListener { parent, view, position, id ->
            proyectoSeleccionado = listaProyectos[position].cod_para
        }
        binding.spEstado.setOnItemClickListener { parent, view, position, id ->
            seleccionEstado = listaEstados[position].codigo
        }

        //SELECTOR DE FECHAS
        // Listeners Fechas
        binding.etFechaInicio.setOnClickListener {
            showDatePicker(binding.etFechaInicio, requireContext())
        }
        binding.etFechaFinal.setOnClickListener {
            showDatePicker(binding.etFechaFinal, requireContext())
        }

        // BOTON DE BUSQUEDA DE AUTORIZACION TRABAJOS
        binding.btnBuscar.setOnClickListener {
            RealizarBusqueda()
        }
        // BOTON DE CREAR AUTORIZACION TRABAJOS
        binding.fabAgregar.setOnClickListener {
            // An empty AutorizacionTrabajos is passed, unlike the item click, which passes the
            // selected record.
            val fragment = VerAutorizacionTrabajosFragment.newInstance(AutorizacionTrabajos(),supervisorMap)

            // Transacción
            requireActivity().supportFragmentManager.beginTransaction()
                .hide(this)
                .add(R.id.content, fragment)
                .addToBackStack(null)
                .commit()
        }

        binding.fabTrabajosCola.setOnClickListener {
            // The queued-jobs dialog gets this save endpoint and a title, and is shown on the
            // child fragment manager.
            val url = Conexion.ENDPOINT_SAVE_AUTORIZACION_TRABAJOS
            val dialogSheet = TrabajosEnColaDialogFragment(url,"AUTORIZACION DE TRABAJOS")
            dialogSheet.show(childFragmentManager, "SincronizarDialog")
        }

    }

    /**
     * Compares the two parsed dates; if either text fails to parse, no check is made. Example:
     * start 10/05 and end 03/05 clears the end field and shows a toast.
     */
    private fun validarFechaFinal() {
        val fechaInicioStr = binding.etFechaInicio.text.toString()
        val fechaFinalStr = binding.etFechaFinal.text.toString()
        val fechaInicio = Helpers.convertStringToDate(fechaInicioStr)
        val fechaFinal = Helpers.convertStringToDate(fechaFinalStr)

        if (fechaInicio != null && fechaFinal != null && fechaFinal.before(fechaInicio)) {
            binding.etFechaFinal.setText("")
            Toast.makeText(
                requireContext(),
                "La fecha final no puede ser menor que la fecha de inicio",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Dates are taken as raw text, so an end field cleared by validarFechaFinal is sent empty.
     * Parameters are stored in the view model before the fetch, which receives only ctx.
     */
    fun RealizarBusqueda(){
        val parametros = hashMapOf(
            Constantes.JSON_COD_EMPRESA to mUsuario.cod_empresa,
            Constantes.JSON_COD_USE to mUsuario.usuario,
            Constantes.JSON_FECHA_INICIO to binding.etFechaInicio.text.toString(),
            Constantes.JSON_FECHA_FINAL to binding.etFechaFinal.text.toString(),
            Constantes.JSON_ESTADO to seleccionEstado,
            "txtProyCodigo" to proyectoSeleccionado,
        )

        // Guardar parámetros y disparar la LLAMADA API Listar Autorizacion Trabajos usando esos parámetros.
        viewModel.setParametrosBusqueda(parametros)
        viewModel.wsGetAutorizacionTrabajos(ctx)
    }

    override fun onItemClickListener(autorizacion: AutorizacionTrabajos) {

        // Opens the chosen record with the same hide-and-add transaction used by the create
        // button.
        val fragment = VerAutorizacionTrabajosFragment.newInstance(autorizacion,supervisorMap)

        // Transacción
        requireActivity().supportFragmentManager.beginTransaction()
            .hide(this)
            .add(R.id.content, fragment)
            .addToBackStack(null)
            .commit()

    }

    /**
     * Opens a date picker preset to the field's current date, or to today when the field is empty
     * or unparsable, and writes the chosen date back in dd/MM/yyyy format.
     */
    fun showDatePicker(editText: EditText, context: Context) {
        val calendar = Calendar.getInstance()
        val currentDateString = editText.text.toString()

        if (currentDateString.isNotEmpty()) {
            try {
                val date = dateFormat.parse(currentDateString)
                if (date != null) {
                    // A parse returning null or throwing leaves calendar at the current moment.
                    calendar.time = date
                }
            } catch (e: Exception) {
                // Si hay error al parsear, mantiene la fecha actual
            }
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month passes through
        // unchanged.
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The selected day is set at midnight with zero milliseconds before formatting, so only
        // the date part matters.
        val datePickerDialog = DatePickerDialog(context, { _, selectedYear, selectedMonth, selectedDay ->
            val selectedCalendar = Calendar.getInstance().apply {
                set(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val formattedDate = dateFormat.format(selectedCalendar.time)
            editText.setText(formattedDate)
            // The identity check means only the end-date field triggers validation; picking a
            // start date does not.
            if (editText === binding.etFechaFinal) {
                validarFechaFinal()
            }

        }, year, month, day)
        datePickerDialog.show()
    }

    /// ALERTA PERFIL USUARIO
    private fun mostrarAlertaPerfilInhabilitado() {
        // Shown each time the profile LiveData emits an empty value, with only a confirm button
        // that closes it.
        SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Usuario No Habilitado")
            .setContentText("Tu usuario no está habilitado para realizar autorización de trabajo, comuníquese con Sistemas.")
            .setConfirmText("Entendido")
            .show()
    }

}
