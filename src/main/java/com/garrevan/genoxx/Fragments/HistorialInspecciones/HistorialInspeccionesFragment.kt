/*
 * Lets the user look up a vehicle's inspection history by plate number and date range, and opens a
 * chosen inspection in a web viewer. onCreateView wires up the form: the date pickers store epoch
 * millis in fechaDesde and fechaHasta, write the formatted text into the date fields, and call
 * validarFechas to compare them. The query button checks that all three fields hold text and then
 * calls wsGetInspecciones. That method posts the form values with Volley, reads "datos", "rut" and
 * "existe_placa" from the JSON reply, and fills the RecyclerView with the list Jackson maps from
 * "datos". Item clicks reuse the rut stored from the latest parsed reply.
 */
package com.garrevan.genoxx.Fragments.HistorialInspecciones

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.toolbox.StringRequest
import com.garrevan.genoxx.Helpers.GenericUtil
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.snackbar.Snackbar
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.WebViewVisor
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentHistorialInspeccionesBinding
import com.garrevan.genoxx.models.InspeccionesHistorial

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class HistorialInspeccionesFragment : BaseGeneric() {
    /**
     * Set in onCreateView by whether the user's country equals "CHILE", and used to choose between
     * patente and placa wording for hints and errors.
     */
    var uPatenteOrPlaca: Boolean? = null
    var hintPatenteOrPlaca: Int? = null
    var hintTitlePatenteOrPlaca: Int? = null
    var hintDatosPatenteOrPlaca: Int? = null
    private var dialog: DialogLoading? = null
    /**
     * Replaced as a whole by each successful deserialization, and empty until then.
     */
    private var listaInspecciones: List<InspeccionesHistorial> = ArrayList()
    /**
     * Epoch millis at local midnight of the picked day, where 0 means no date was picked or
     * validarFechas cleared it.
     */
    var fechaDesde: Long = 0
    var fechaHasta: Long = 0
    /**
     * Taken from the "rut" field of the last parsed reply. It decides the viewer URL and is sent
     * back as vgEmpRuc when an inspection is opened.
     */
    var rut = ""



    lateinit var binding: FragmentHistorialInspeccionesBinding


    companion object {
        @JvmStatic
        fun newInstance() = HistorialInspeccionesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHistorialInspeccionesBinding.inflate(inflater, container, false)

        dialog = DialogLoading(mActivity)

        // String equals is case-sensitive, so any spelling other than exactly "CHILE" selects the
        // placa wording.
        uPatenteOrPlaca = mUsuario.pais.equals("CHILE")
        hintPatenteOrPlaca = if(uPatenteOrPlaca as Boolean) R.string.hint_nro_patente else R.string.hint_nro_placa
        hintTitlePatenteOrPlaca = if(uPatenteOrPlaca as Boolean) R.string.titulo_patente else R.string.titulo_placa
        hintDatosPatenteOrPlaca = if(uPatenteOrPlaca as Boolean) R.string.text_datos_patente else R.string.text_datos_placa
        binding.tlNroPlaca.hint = getString(hintPatenteOrPlaca!!)

        fechaActual(binding.etFechaDesde)
        fechaActual(binding.etFechaHasta)

        // Each pick stores the millis before it validates, so validarFechas sees the new value and
        // may clear a field right after it is filled.
        binding.etFechaDesde.setOnClickListener {
            mostrarDatePicker { fecha ->
                fechaDesde = fecha
                binding.etFechaDesde.setText(formatearFecha(fecha))
                validarFechas()
            }

        }

        binding.etFechaHasta.setOnClickListener {
            mostrarDatePicker { fecha ->
                fechaHasta = fecha
                binding.etFechaHasta.setText(formatearFecha(fecha))
                validarFechas()
            }
        }

        // The end icon only checks for empty text and hides the keyboard. It does not start a
        // search.
        binding.tlNroPlaca.setEndIconOnClickListener {
            when (binding.txtNroPlaca.text.toString()) {
                "" -> binding.tlNroPlaca.error = "Complete el campo"

                else -> {
                    closeTecladoMovil()
                }
            }
        }

        // Any edit hides the current results, so a list for one plate is never left under a
        // different plate's text.
        binding.txtNroPlaca.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tlNroPlaca.error = null
                binding.recyclerView.visibility = View.GONE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.btnConsultar.setOnClickListener {
            // The checks run in the order plate, from, to, and the first empty one shows its
            // message and stops the click. The date checks look at the field text, not at
            // fechaDesde or fechaHasta.
            if (binding.txtNroPlaca.text.toString() == "") {
                val palabra = if(uPatenteOrPlaca == true) "Patente" else "Placa"
                binding.tlNroPlaca.error = "Seleccione una ${palabra}"
                return@setOnClickListener
            }
            if (binding.etFechaDesde.text.toString()  == "") {
                Toast.makeText(context, "Complete la fecha 'Desde'",  Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.etFechaHasta.text.toString()  == "") {
                Toast.makeText(context, "Complete la fecha 'Hasta'",  Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            closeTecladoMovil()
            wsGetInspecciones(binding.txtNroPlaca.text.toString())
        }

        return binding.root
    }

    /**
     * Shows the loading dialog, posts the form, and handles the reply in the listeners below. Both
     * the success path and the error path end by calling dimmis.
     */
    private fun wsGetInspecciones(nro_placa : String) {
        val TAG = "Inspecciones"
        dialog?.loading()
        val url = mHost.host + Conexion.ENDPOINT_GET_INSPECCIONES_HISTORIAL
        val listener = Response.Listener<String> { response ->
            Log.e("respta", response)

            try {
                // A reply missing "datos", "rut" or "existe_placa" throws here and falls to the
                // outer catch. Because rut is assigned before existe_placa is read, a reply
                // lacking only existe_placa still updates rut.
                val jsonObject = JSONObject(response)
                val jsonArray = jsonObject.getJSONArray("datos")
                rut = jsonObject.getString("rut")
                val existePlaca = jsonObject.getString("existe_placa")

                // Configuración de ObjectMapper
                val mapper = ObjectMapper()

                try {
                    // Si la placa no existe solo se avisa al usuario
                    if (existePlaca == "NO") {
                        SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("La placa no existe")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener { sDialog ->
                                sDialog.dismissWithAnimation()

                            }
                            .show()
                    } else {
                    // Deserialización directa utilizando readValue con un TypeReference
                    listaInspecciones = mapper.readValue(jsonArray.toString(), object : TypeReference<List<InspeccionesHistorial>>() {})

                    Log.d(TAG, "Tamaño de listaInspecciones: ${listaInspecciones.size}")
                    // A non-empty list shows the RecyclerView. An empty one hides it and shows a
                    // warning instead.
                    if (!listaInspecciones.isEmpty()) {
                        binding.recyclerView.visibility = View.VISIBLE
                        // A new layout manager and adapter are created on every successful search
                        // rather than reused.
                        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)

                        val adapter = InpeccionesHistorialAdapter(object :
                            InpeccionesHistorialAdapter.OnItemClickListener {
                            override fun onItemClick(itm: InspeccionesHistorial) {
                                // The inspection number is Base64-encoded and then URL-encoded for
                                // the path. For example, 12 becomes "MTI=" and then "MTI%3D",
                                // because URLEncoder escapes the = sign.
                                val bytes = itm.numero_inspeccion.toString().toByteArray(Charsets.UTF_8)
                                val parameter = URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8")

                                var urlSource = mHost.host  + "flota/imprimir_inspeccion_vehicular/$parameter"
                                // Para este RUT se usa el formato de inspección por correlativo
                                if( rut == "20492518311") {
                                    // In this branch the path uses cont_correlativo as it is,
                                    // without the Base64 encoding.
                                    urlSource = mHost.host + "flota/formato_inspeccion/${itm.cont_correlativo}"
                                }

                                val postData = "vgCodUse=${mUsuario.usuario}&vgCodEmp=${mUsuario.cod_empresa}&vgEmpRuc=${rut}&vgPais=${mUsuario.pais}"
                                val webViewFragment = WebViewVisor()

                                // Creación de un Bundle y paso de la URL como argumento
                                val args = Bundle().apply {
                                    // The viewer fragment receives the page address and the form
                                    // body under the argument keys "url" and "postData".
                                    putString("url", urlSource)
                                    putString("postData", postData)
                                }
                                webViewFragment.arguments = args

                                // add, rather than replace, keeps this fragment under the viewer.
                                // addToBackStack lets Back remove the viewer and show the list
                                // again.
                                mActivity.supportFragmentManager.beginTransaction()
                                    .add(R.id.content, webViewFragment)
                                    .addToBackStack(null)
                                    .commit()
                            }
                        })



                        binding.recyclerView.adapter = adapter
                        // The adapter is attached first and then given the list.
                        adapter.updateList(listaInspecciones)
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("No se encontraron inspecciones")
                            .setContentText("")
                            .setConfirmText("OK")
                            .setConfirmClickListener { sDialog ->
                                sDialog.dismissWithAnimation()

                            }
                            .show()
                    }
                    }
                } catch (e: Exception) {
                    // Maneja cualquier excepción que pueda ocurrir durante la deserialización
                    Log.e("DeserializaciónError", "Error al deserializar: ${e.message}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after both catch blocks, so the loading dialog closes whether parsing
            // succeeds or fails.
            dialog?.dimmis()
        }

        // Manejar errores de la solicitud
        val errorListener = Response.ErrorListener { error ->
            if (error is ServerError) {
                Log.e("error", "SERVER ERROR")
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show()
                dialog?.dimmis()
            }
            // The two type checks are independent ifs. Each known type gets its own Snackbar, and
            // any other error only prints its stack trace.
            if (error is NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET")
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show()
                dialog?.dimmis()
            }

            // Reached for every error type, so the dialog is always dismissed even when neither
            // check above matched.
            error.printStackTrace()
            dialog?.dimmis()
        }

        // Crear la solicitud de volley
        val request = object : StringRequest(Request.Method.POST, url, listener, errorListener) {
            // Volley calls this when it builds the form body, so the date fields are read at that
            // moment, not when wsGetInspecciones was entered.
            override fun getParams(): Map<String, String> {
                // Aquí puedes agregar los parámetros que quieres enviar al servidor
                val params: MutableMap<String, String> = HashMap()

                params[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
                params[Constantes.JSON_NRO_PLACA] = nro_placa
                // The dates are sent as the text shown in the fields, which the pickers write in
                // dd/MM/yyyy form, not as millis.
                params["txtBusFechasDesde"] = binding.etFechaDesde.text.toString()
                params["txtBusFechasHasta"] = binding.etFechaHasta.text.toString()
                Log.e("param", params.toString())
                return params
            }
        }

        // Configurar la cola de solicitudes
        val queue = GenericUtil.colaSolicitudes(mActivity)
        queue.add(request)

    }

    private fun limpiar() {
        binding.txtNroPlaca.setText("")
    }

    /**
     * The dialog always opens on today's date, not on the date picked before, and the chosen day
     * is handed back as millis through onDateSelected.
     */
    private fun mostrarDatePicker(onDateSelected: (Long) -> Unit) {
        val calendario = Calendar.getInstance()
        val year = calendario.get(Calendar.YEAR)
        val month = calendario.get(Calendar.MONTH)
        val dia = calendario.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(mActivity, { view, yearSeleccionado, monthSeleccionado, diaSeleccionado ->
            val fechaSeleccionada = Calendar.getInstance()
            // The time of day is reset to midnight so that the same day always gives the same
            // millis. The month is zero-based here as in
            // Calendar.MONTH, so 0 is January.
            fechaSeleccionada.set(yearSeleccionado, monthSeleccionado, diaSeleccionado, 0, 0, 0)
            // Calendar.getInstance starts with the current millisecond, which the six-argument set
            // leaves unchanged. Clearing it makes the same day always yield the same millis.
            fechaSeleccionada.set(Calendar.MILLISECOND, 0)
            onDateSelected(fechaSeleccionada.timeInMillis)
        }, year, month, dia)

        datePickerDialog.show()
    }

    private fun formatearFecha(fecha: Long): String {
        // A new formatter is built on each call. The pattern gives a two-digit day and month and a
        // four-digit year, separated by slashes.
        val formato = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return formato.format(Date(fecha))
    }

    private fun validarFechas() {
        // Nothing is compared until both dates are non-zero. When from is later than to, the to
        // field and fechaHasta are cleared, so the user has to pick the end date again.
        if (fechaDesde != 0L && fechaHasta != 0L) {
            if (fechaDesde > fechaHasta) {
                Toast.makeText(context, "La fecha 'Desde' no puede ser mayor que la fecha 'Hasta'.", Toast.LENGTH_SHORT).show()
                binding.etFechaHasta.setText("")
                fechaHasta=0L
            } else if (fechaHasta < fechaDesde) {
                Toast.makeText(context, "La fecha 'Hasta' no puede ser menor que la fecha 'Desde'.", Toast.LENGTH_SHORT).show()
                binding.etFechaDesde.setText("")
                fechaDesde=0L
            }
        }
    }

}
