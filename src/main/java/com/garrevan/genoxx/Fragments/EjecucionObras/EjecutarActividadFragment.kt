/*
 * A fragment that lets a worker start a field activity, keep it stored on the device, and later
 * finish it by sending it to the server. onCreateView wires the form and asks the server for the
 * activity and situation lists. onResume reads the first local Actividades row and switches the
 * form between "start" and "finish" modes. The save button calls wsSaveActividad. With no end hour
 * it saves the activity locally through wsGuardarActividadNoFinalizada; with an end hour it posts
 * everything and reacts to the server's estado code. The fields spElegido, spSituacion,
 * turnoSeleccionado, obliga_horas, transcurridoInicio and registro_fecha_inicio carry the
 * selections between the listeners, the restore step and the save calls.
 */
package com.garrevan.genoxx.Fragments.EjecucionObras

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.orm.SugarRecord
import com.garrevan.genoxx.Constants.Conexion.ENDPOINT_GET_ACTIVIADES_SITUACIONES_OBRAS
import com.garrevan.genoxx.Constants.Conexion.ENDPOINT_SAVE_ACTIVIDAD
import com.garrevan.genoxx.Constants.Constantes.JSON_ACTIVIDAD
import com.garrevan.genoxx.Constants.Constantes.JSON_COD_EMPRESA
import com.garrevan.genoxx.Constants.Constantes.JSON_COD_PERFIL
import com.garrevan.genoxx.Constants.Constantes.JSON_COMENTARIO
import com.garrevan.genoxx.Constants.Constantes.JSON_CORD_X
import com.garrevan.genoxx.Constants.Constantes.JSON_CORD_y
import com.garrevan.genoxx.Constants.Constantes.JSON_REGISTRO_FECHA_INICIO
import com.garrevan.genoxx.Constants.Constantes.JSON_TRASCURRIDO_FIN
import com.garrevan.genoxx.Constants.Constantes.JSON_TRASCURRIDO_INICIO
import com.garrevan.genoxx.Constants.Constantes.JSON_TURNO
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.Actividades
import com.garrevan.genoxx.Sugars.ComboActividades
import com.garrevan.genoxx.databinding.FragmentEjecutarActividadBinding
import com.garrevan.genoxx.models.Opciones
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * mUsuario, mActivity, mlatitud and mlongitude are not declared in this class; their values come
 * from outside it.
 */
class EjecutarActividadFragment : BaseGeneric() {

    private var param1: String? = null
    private var param2: String? = null
    private var btnSaveActividad: MaterialButton? = null
    private var etComentario: TextInputEditText? = null
    private var spActividad: AutoCompleteTextView? = null
    /**
     * Code (Opciones.valor) of the chosen activity; the empty string means none is chosen, which
     * blocks saving and opening the start-hour picker.
     */
    private var spElegido: String = ""
    /**
     * Code of the chosen situation; it stays empty when the blank first entry of listSituaciones
     * is picked.
     */
    private var spSituacion: String = ""
    lateinit var binding: FragmentEjecutarActividadBinding
    /**
     * Backing list of the situation dropdown; index 0 is always a blank option, so adapter
     * positions map one-to-one onto this list.
     */
    private var listSituaciones = ArrayList<Opciones>()
    /**
     * Backing list of the activity dropdown; the item click handler indexes it by adapter
     * position, so it must hold the same items in the same order as the adapter.
     */
    private var opcionesArrayList = ArrayList<Opciones>()
    /**
     * Set from the selected option; the value 1 makes a start hour mandatory before the button's
     * save path runs.
     */
    private var obliga_horas: Int = 0
    /**
     * Index 0 and 1 match rbDiurno and rbNocturno; these exact strings are also stored locally and
     * compared against "Diurno" when a pending activity is restored.
     */
    private val turnos = listOf("Diurno", "Nocturno")
    private var turnoSeleccionado = ""
    /**
     * Timer value captured when the activity was started; it is restored from the local row and
     * sent as JSON_TRASCURRIDO_INICIO on finish.
     */
    private var transcurridoInicio: String = ""
    /**
     * Timestamp of the local start in yyyy-MM-dd HH:mm:ss; it falls back to "1900-01-01 00:00:00"
     * when no pending row exists.
     */
    private var registro_fecha_inicio: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEjecutarActividadBinding.inflate(inflater, container, false)

        btnSaveActividad = binding.btnEnviarActividad
        etComentario = binding.etComentario
        spActividad = binding.spActividad
        getCoordenada()

        // Maps the checked radio button to a turn string; clearCheck delivers -1, which falls into
        // else and empties the selection.
        binding.rgTunoActividad.setOnCheckedChangeListener { group, checkedId ->
            turnoSeleccionado = when (checkedId) {
                R.id.rbDiurno -> turnos[0]
                R.id.rbNocturno -> turnos[1]
                else -> ""
            }
        }

        // Checks run in a fixed order: turn first, then the required start hour, then the
        // activity. wsSaveActividad itself decides between starting and finishing.
        btnSaveActividad!!.setOnClickListener {
            if (turnoSeleccionado.isEmpty()) {
                SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Debes seleccionar una turno")
                    .show()
                return@setOnClickListener
            }

            // Validar según tipo de actividad
            when {
                // Example: obliga_horas is 1 and the start field is empty, so only the warning
                // shows. With obliga_horas 0 and an empty start field, the next branch still calls
                // wsSaveActividad.
                obliga_horas == 1 && binding.etHoraInicio.text.toString().isEmpty() -> {
                    SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Debes elegir la hora de Inicio")
                        .show()
                }

                spElegido != "" -> {
                    // The worker's cod_auxiliar becomes cod_trab and is sent as JSON_COD_PERFIL.
                    wsSaveActividad(spElegido, mUsuario.cod_auxiliar)
                }

                else -> {
                    SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Seleccione una actividad")
                        .show()
                }
            }
        }


        // The position refers to opcionesArrayList, because the adapter was built from that list.
        // obliga_horas is parsed through Double, so "1" and "1.0" both become 1, while a
        // non-numeric value throws.
        spActividad!!.setOnItemClickListener { adapterView, _, position, _ ->
            spElegido = opcionesArrayList[position].valor
            obliga_horas = opcionesArrayList[position].obliga_horas.toDouble().toInt()
            val descripcion = opcionesArrayList[position].descripcion

            // The description card is shown only for options that carry a non-empty description.
            if (descripcion.isNullOrEmpty()) {
                binding.cvDescripcion.hide()
            } else {
                binding.cvDescripcion.show()
                binding.tvDescripcion.text = descripcion

            }

            Log.e("sp", spElegido)
            Log.e("obliga_horas", obliga_horas.toString())
        }

        // Position 0 is the blank placeholder, so picking it sets spSituacion to the empty code.
        binding.spSituacion.setOnItemClickListener { parent, _, position, _ ->
            spSituacion = listSituaciones[position].valor
        }

        // The start-hour picker opens only after an activity is chosen.
        binding.etHoraInicio.setOnClickListener {
            if (spElegido.isEmpty()) {
                SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Debes seleccionar la actividad primero")
                    .show()
                return@setOnClickListener
            }

            mostrarTimePickerDialog(binding.etHoraInicio, 0)
        }

        // The end-hour picker opens only once a start hour exists; choosing a new start hour
        // empties the end hour (see the tipoHora == 0 branch).
        binding.etHoraFin.setOnClickListener {
            if (binding.etHoraInicio.text.toString().isEmpty()) {
                SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Debes seleccionar la hora de inicio primero")
                    .show()
                return@setOnClickListener
            }


            mostrarTimePickerDialog(binding.etHoraFin, 1)
        }

        //ws
        wsGetObrasAsignadas(mUsuario.cod_auxiliar)

        return binding.root
    }

    // Llama a esta función cuando el usuario cambie al fragmento
    override fun onResume() {
        super.onResume()
        wsValidarSiHayActividadPendiente()
    }


    // Función para mostrar el TimePickerDialog al hacer clic en el TextInputEditText
    @SuppressLint("DefaultLocale")
    private fun mostrarTimePickerDialog(
        editText: TextInputEditText,
        tipoHora: Int
    ) {

        // Obtener la hora actual del sistema
        val horaSeleccionada = IntArray(1)
        // One-element arrays let the listener lambda below write into values declared in this
        // scope.
        val minutoSeleccionado = IntArray(1)
        val calendario = Calendar.getInstance()
        // The dialog opens preset to the device's current hour and minute.
        horaSeleccionada[0] = calendario.get(Calendar.HOUR_OF_DAY)
        minutoSeleccionado[0] = calendario.get(Calendar.MINUTE)

        // Crear el TimePickerDialog con la hora actual del sistema
        val timePickerDialog = TimePickerDialog(
            context,
            TimePickerDialog.OnTimeSetListener { _, hour, minutes ->
                // Utilizar la hora y el minuto seleccionados
                horaSeleccionada[0] = hour
                minutoSeleccionado[0] = minutes

                // Mostrar la hora seleccionada en el TextInputEditText
                val horaSeleccionadaString = String.format("%02d", horaSeleccionada[0])
                // Each part is zero-padded to two digits, so hour 9 and minute 5 become "09:05",
                // the same HH:mm form the end-hour branch parses back.
                val minutoSeleccionadoString = String.format("%02d", minutoSeleccionado[0])
                editText.setText("$horaSeleccionadaString:$minutoSeleccionadoString")

                // Changing the start hour clears any end hour that was picked for the previous
                // start.
                if (tipoHora == 0) {
                    binding.etHoraFin.setText("")
                }

                if (tipoHora == 1) {
                    //obtenemos hora inicio y minutos
                    val horaInicio = binding.etHoraInicio.text.toString()
                    // Splits the stored "HH:mm" start text; for "08:30" this gives 8 and 30. toInt
                    // throws if the text is not in that form.
                    val partesHora = horaInicio.split(":")
                    val hora_inicio = partesHora[0].toInt()
                    val minuto_inicio = partesHora[1].toInt()

                    //obtenemos la hora fin y minutos
                    val partes =
                        "$horaSeleccionadaString:$minutoSeleccionadoString".split(":".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    val hora_fin = partes[0].toInt()
                    val minuto_fin = partes[1].toInt()

                }


            },
            horaSeleccionada[0],
            minutoSeleccionado[0],
            true // 24 horas
        )
        // Mostrar el TimePickerDialog
        timePickerDialog.show()
    }

    /**
     * Restores only the first row of the local Actividades table. A row without cod_actividad or
     * hora_inicio empties the table, and the recursive call then finds it empty and resets the
     * form, so the recursion runs at most once more.
     */
    private fun wsValidarSiHayActividadPendiente() {

        val actividades = SugarRecord.listAll(Actividades::class.java)

        // A pending local start exists, so the form switches to finish mode.
        if (actividades.size > 0) {

            val actividad = actividades[0]

            if (actividad.cod_actividad == "" || actividad.hora_inicio == "") {
                SugarRecord.deleteAll(Actividades::class.java)
                wsValidarSiHayActividadPendiente()
                return
            }

            spElegido = actividad.cod_actividad ?: ""
            binding.spActividad.setText(actividad.nombre_actividad ?: "")

            binding.etHoraInicio.setText(actividad.hora_inicio ?: "")

            binding.etHoraFin.setText(actividad.hora_fin ?: "")

            spSituacion = actividad.cod_situacion ?: ""

            binding.spSituacion.setText(actividad.nom_situacion ?: "")

            binding.etComentario.setText(actividad.observacion ?: "")

            transcurridoInicio = actividad.transcurrido_inicio ?: "";

            // The same default date is used as in the reset branch, so the server always receives
            // a value.
            registro_fecha_inicio = actividad.registro_fecha_inicio ?: "1900-01-01 00:00:00";

            // In finish mode only the end hour and the comment stay editable; the activity, start
            // hour, situation and turn are locked to the stored values.
            binding.tiActividad.isEnabled = false
            binding.tiHoraInicio.isEnabled = false
            binding.tiHoraFin.isEnabled = true
            binding.tiSituacion.isEnabled = false
            binding.tiComentario.isEnabled = true
            binding.rbDiurno.isEnabled = false
            binding.rbNocturno.isEnabled = false
            // Any stored turn other than "Diurno", including an empty one, checks Nocturno.
            // Checking a radio also fires the group listener, which writes the matching turn
            // string again.
            turnoSeleccionado = actividad.turno ?: ""
            if (turnoSeleccionado == "Diurno") {
                binding.rbDiurno.isChecked = true
            } else {
                binding.rbNocturno.isChecked = true
            }


            // The end-hour input is shown and the button label changes to the finish action.
            binding.tiHoraFin.visibility = View.VISIBLE
            binding.btnEnviarActividad.text = "Finalizar Actividad"


        } else {
            // No pending row: every selection is cleared and the form returns to start mode. The
            // end hour is hidden, so it stays empty and wsSaveActividad takes the local-save path.
            spElegido = ""
            binding.spActividad.setText("")
            binding.etHoraInicio.setText("")
            binding.etHoraFin.setText("")
            spSituacion = ""
            binding.spSituacion.setText("")
            binding.etComentario.setText("")
            transcurridoInicio = "";
            registro_fecha_inicio = "1900-01-01 00:00:00"
            binding.tiActividad.isEnabled = true
            binding.tiHoraInicio.isEnabled = true
            binding.tiHoraFin.isEnabled = false
            binding.tiSituacion.isEnabled = true
            binding.tiComentario.isEnabled = true
            binding.rbDiurno.isEnabled = true
            binding.rbNocturno.isEnabled = true

            binding.tiHoraFin.visibility = View.GONE
            binding.btnEnviarActividad.text = "Iniciar Actividad"

        }

    }

    /**
     * Saves a started but unfinished activity as a local Actividades row instead of calling the
     * server. The next onResume reads this row back to offer the finish step. The timer value and
     * the current timestamp are recorded so both can be sent later with the finish request.
     */
    private fun wsGuardarActividadNoFinalizada() {

        // The safe cast yields null when no fragment has the tag "PagesFragment" or it is another
        // type. In that case the timer value is stored as "" and the navigation calls below are
        // skipped.
        val mi_pagesFragment = activity?.supportFragmentManager?.findFragmentByTag("PagesFragment") as? PagesFragment

        // Local start time, formatted with the same pattern that the restore default "1900-01-01
        // 00:00:00" follows.
        val obj_date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

        val actividades: Actividades = Actividades()
        actividades.cod_actividad = spElegido
        actividades.nombre_actividad = binding.spActividad.text.toString()
        actividades.hora_inicio = binding.etHoraInicio.text.toString()
        actividades.hora_fin = binding.etHoraFin.text.toString()
        actividades.cod_situacion = spSituacion
        actividades.nom_situacion = binding.spSituacion.text.toString()
        actividades.observacion = binding.etComentario.text.toString()
        actividades.turno = turnoSeleccionado
        actividades.transcurrido_inicio = mi_pagesFragment?.mTimerValue ?: ""
        actividades.registro_fecha_inicio = obj_date
        actividades.latitud = mlatitud
        actividades.longitude = mlongitude
        actividades.save()

        SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText("Exito!")
            .setContentText("Actividad iniciada correctamente")
            .show()

        // After the local save, PagesFragment is sent to its first page and its timer is stopped.
        mi_pagesFragment?.goToFirstFragment()
        mi_pagesFragment?.detenerTimer()
    }


    /**
     * Requests the activity and situation lists for the user's company, profile and country, then
     * fills both dropdowns from the response.
     */
    private fun wsGetObrasAsignadas(cod_trab: String) {

        var mVolleyGeneric = VolleyGeneric(context)
        var params = HashMap<String, String>()
        params[JSON_COD_EMPRESA] = mUsuario.cod_empresa
        params[JSON_COD_PERFIL] = cod_trab
        params["txtPais"] = mUsuario.pais

        mVolleyGeneric.volleyEndpoint(params,
            ENDPOINT_GET_ACTIVIADES_SITUACIONES_OBRAS,
            { result, dialogLoading ->
                val respRespuesta = JSONObject(result)
                val arrActividades = respRespuesta.getJSONArray("actividades")
                val arrSituaciones = respRespuesta.getJSONArray("situacion")

                // Emptied before refilling, so repeated loads do not duplicate activity options.
                opcionesArrayList.clear()

                // The ComboActividades table is cleared so that, after the activities below are
                // saved, it holds only this response's activities. The situation objects built
                // next are kept in memory only and are never saved.
                ComboActividades.deleteAll(ComboActividades::class.java)
                var arrayListSituaciones = ArrayList<ComboActividades>()

                if (arrSituaciones.length() > 0) {
                    for (i in 0 until arrSituaciones.length()) {
                        val objAct = JSONObject(arrSituaciones.get(i).toString())

                        arrayListSituaciones.add(
                            ComboActividades(
                                objAct.getString("cont_parametro"),
                                objAct.getString("cont_campo01")
                            )
                        )
                    }
                }

                // A fresh list whose first entry is a blank option, so a situation can be left
                // unset.
                listSituaciones = ArrayList()
                listSituaciones.add(
                    Opciones(
                        "",
                        ""
                    )
                )

                for (situacion in arrayListSituaciones) {

                    listSituaciones.add(
                        Opciones(
                            situacion.cont_parametro,
                            situacion.cont_campo01
                        )
                    )
                }

                val adapter_situacion =
                    ArrayAdapter(mActivity, R.layout.item_dropdown_menu, listSituaciones)
                binding.spSituacion!!.setAdapter(adapter_situacion)

                // setText with filter false changes the text without opening the dropdown's
                // suggestion list.
                if (binding.spSituacion!!.text.toString() == "")
                    binding.spSituacion!!.setText("", false)


                // The activity list and its adapter are rebuilt only when the response contains
                // activities.
                if (arrActividades.length() > 0) {
                    for (i in 0 until arrActividades.length()) {
                        val objAct = JSONObject(arrActividades.get(i).toString())

                        ComboActividades(
                            objAct.getString("cont_parametro"),
                            objAct.getString("cont_campo01"),
                            objAct.getString("obliga_horas"),
                            objAct.getString("descripcion"),
                        ).save()

                    }
                    // The options are read back from the table just filled, and this order defines
                    // the positions used by the activity click handler.
                    val mComboActividades: List<ComboActividades> =
                        ComboActividades.listAll(ComboActividades::class.java)
                    for (i in mComboActividades.indices) {
                        opcionesArrayList.add(
                            Opciones(
                                mComboActividades[i].cont_parametro,
                                mComboActividades[i].cont_campo01,
                                mComboActividades[i].obliga_horas,
                                mComboActividades[i].descripcion
                            )
                        )
                    }

                    val adapter_actividades = ArrayAdapter(
                        mActivity,
                        R.layout.item_dropdown_menu,
                        opcionesArrayList
                    )

                    spActividad!!.setAdapter(adapter_actividades)

                }

                dialogLoading.dimmis()
            })
    }


    /**
     * Uses two paths. When the end hour is blank it starts the activity by saving it on the device
     * after confirmation. Otherwise it finishes the activity by posting all form data and the
     * stored start data to ENDPOINT_SAVE_ACTIVIDAD.
     */
    private fun wsSaveActividad(
        opcion: String,
        cod_trab: String,
    ) {

        if (binding.etHoraFin.text.toString().trim().isEmpty()) {

            val actividades = SugarRecord.listAll(Actividades::class.java)

            // When exactly one local start is pending, a blank end hour means the user is trying
            // to finish without one, so the user is warned instead.
            if (actividades.size == 1) {
                SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Seleccione una Hora Fin.")
                    .show()
                return
            }

            // requireContext throws IllegalStateException if the fragment is no longer attached.
            SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("")
                .setContentText("Los datos de la actividad se guardarán en el dispositivo.\n¿Desea continuar?")
                .setConfirmText("Sí")
                .setCancelText("No")
                .setConfirmClickListener { dialog ->
                    wsGuardarActividadNoFinalizada()
                    dialog.dismiss()
                }.setCancelClickListener { dialog -> dialog.dismiss() }
                .show()

            return
        }


        // The timer value is read at finish time and sent as JSON_TRASCURRIDO_FIN, paired with
        // transcurridoInicio from the start.
        val mi_pagesFragment = activity?.supportFragmentManager?.findFragmentByTag("PagesFragment") as? PagesFragment

        val mVolleyGeneric = VolleyGeneric(this.mActivity)
        val params: HashMap<String, String> = HashMap()
        params[JSON_COD_EMPRESA] = mUsuario.cod_empresa
        params[JSON_COD_PERFIL] = cod_trab
        params[JSON_ACTIVIDAD] = opcion
        // An empty string is sent when the blank situation is selected.
        params["txtSituacion"] = spSituacion
        params["txtHoraInicio"] = binding.etHoraInicio.text.toString()
        params["txtHoraFin"] = binding.etHoraFin.text.toString()
        params[JSON_COMENTARIO] = etComentario!!.text.toString()
        params[JSON_CORD_X] = mlatitud
        params[JSON_CORD_y] = mlongitude
        params[JSON_TURNO] = turnoSeleccionado
        // Both values come from the restored local row; without one they hold the reset values ""
        // and "1900-01-01 00:00:00".
        params[JSON_TRASCURRIDO_INICIO] = transcurridoInicio
        params[JSON_REGISTRO_FECHA_INICIO] = registro_fecha_inicio
        params[JSON_TRASCURRIDO_FIN] = mi_pagesFragment?.mTimerValue ?: ""

        // The first lambda handles a response. The second lambda runs on failure and only
        // re-enables the save button.
        mVolleyGeneric.volleyEndpoint(
            params,
            ENDPOINT_SAVE_ACTIVIDAD,
            { result, dialogLoading ->
                try {
                    val respRespuesta = JSONObject(result)

                    // estado selects the outcome: 1 accepted, 2 and 3 timing limits, 4 an earlier
                    // activity without an end hour, 5 a start before the previous end, 6 another
                    // activity required first. Any other value gives a generic error.
                    val estado = respRespuesta.getString("estado")
                    val arrActividad = respRespuesta.getJSONArray("actividad")

                    Log.e("actividad", arrActividad.toString())

                    when (estado) {
                        "1" -> {
                            // On success the form, turn and selections are cleared, all local
                            // pending rows are deleted, and PagesFragment returns to its first
                            // page with its timer stopped.
                            SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Exito!")
                                .setContentText("Actividad finalizada correctamente")
                                .show()

                            etComentario!!.setText("")
                            binding.spSituacion.setText("", false)
                            binding.spActividad.setText("", false)
                            binding.etHoraInicio.setText("")
                            binding.etHoraFin.setText("")
                            etComentario!!.isEnabled = true
                            binding.spSituacion.isEnabled = true
                            binding.spActividad.isEnabled = true
                            binding.etHoraInicio.isEnabled = true
                            binding.rbDiurno.isEnabled = true
                            binding.rbNocturno.isEnabled = true
                            binding.rbDiurno.isChecked = false
                            binding.rbNocturno.isChecked = false
                            // clearCheck fires the group listener with -1, which already empties
                            // the turn; the next line sets it explicitly as well.
                            binding.rgTunoActividad.clearCheck()
                            turnoSeleccionado = ""
                            spElegido = ""
                            spSituacion = ""
                            // Deleting the local rows makes the next onResume show start mode
                            // instead of restoring this finished activity.
                            SugarRecord.deleteAll(Actividades::class.java)

                            mi_pagesFragment?.goToFirstFragment()
                            mi_pagesFragment?.detenerTimer()
                        }

                        "2" -> {
                            // Codes 2, 3 and 5 only show a warning and leave the form and local
                            // rows unchanged.
                            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("Solo se puede enviar esta actividad una vez al dia")
                                .show()
                        }

                        "3" -> {
                            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("Solo se puede enviar esta actividad un minuto despues")
                                .show()
                        }

                        "4" -> {
                            // The name of the unfinished earlier activity comes from the first
                            // array element, or "" when the array is empty.
                            val actividad = if (arrActividad.length() > 0) {
                                val objActividad = JSONObject(arrActividad.get(0).toString())
                                objActividad.getString("nom_actividad")
                            } else {
                                ""
                            }

                            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("La actividad $actividad no tiene su hora fin registrada, porfavor registrarla")
                                .show()

                            // The form is refilled with that earlier activity so the user can
                            // enter its end hour.
                            if (arrActividad.length() > 0) {

                                val objActividad = JSONObject(arrActividad.get(0).toString())

                                etComentario!!.setText(objActividad.getString("obse_ejecutado"))
                                binding.spSituacion.setText(
                                    objActividad.getString("nom_situacion"),
                                    false
                                )
                                binding.spActividad.setText(
                                    objActividad.getString("nom_actividad"),
                                    false
                                )
                                // The server uses "." as the separator, so "8.30" becomes "8:30"
                                // and padStart gives "08:30", matching the picker's HH:mm format.
                                binding.etHoraInicio.setText(
                                    objActividad.getString("hora_inicio").replace(".", ":")
                                        .padStart(5, '0')
                                )
                                binding.etHoraFin.setText("")

                                spElegido = objActividad.getString("cod_actividad")
                                spSituacion = objActividad.getString("cod_situacion")

                                // These fields are locked so only the end hour can be added for
                                // the earlier activity.
                                etComentario!!.isEnabled = false
                                binding.spSituacion.isEnabled = false
                                binding.spActividad.isEnabled = false
                                binding.etHoraInicio.isEnabled = false
                            }
                        }

                        "5" -> {
                            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("La hora inicio es menor a la hora final de tu actividad anterior")
                                .show()
                        }

                        "6" -> {
                            // Code 6 reads the first array element for the name of the activity
                            // that must be entered first.
                            val objActividad = JSONObject(arrActividad.get(0).toString())
                            val actividad = objActividad.getString("nom_actividad")

                            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("   Debes ingresar la actividad $actividad primero")
                                .show()
                        }

                        else -> {
                            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("Error al registrar")
                                .show()
                        }

                    }


                } catch (e: Exception) {
                    // Any parsing error, such as a missing key or invalid JSON, shows the generic
                    // error. The button and loading dialog are still handled below because those
                    // lines sit outside the try block.
                    e.printStackTrace()
                    SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Error al registrar")
                        .show()
                }
                // The save button is re-enabled on every response path, whatever the outcome.
                btnSaveActividad!!.isEnabled = true
                dialogLoading.dimmis()
            },
            { _ ->
                btnSaveActividad!!.isEnabled = true
            }, true
        )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment EjecutarActividadFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EjecutarActividadFragment().apply {
                // Stores both strings under the keys that onCreate reads back into param1 and
                // param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
