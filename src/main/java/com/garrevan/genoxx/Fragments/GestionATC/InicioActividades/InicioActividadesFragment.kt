/*
 * Shows the start-of-activity record for the current user on a chosen date. `onViewCreated` binds
 * the layout, passes the date field to `Helpers.fechaActual`, wires a date picker and makes one
 * initial request. `wsGetInicioActividad` hides the body and posts the company code, date and
 * worker code. It then parses the response's "datos" array into `listaDatos`. Only a non-empty
 * list reaches `armar_body`, which fills the views from the first record. `binding` must be bound
 * before any request runs, because both methods read and write its views.
 */
package com.garrevan.genoxx.Fragments.GestionATC.InicioActividades

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentInicioActividadesBinding
import com.garrevan.genoxx.models.InicioActividad
import java.util.Calendar
import org.json.JSONObject

class InicioActividadesFragment : BaseGenericKotlin(R.layout.fragment_inicio_actividades) {

    private lateinit var binding: FragmentInicioActividadesBinding
    /**
     * Replaced wholesale on every response; `armar_body` shows only index 0, so any further
     * records are kept but never displayed.
     */
    private var listaDatos: ArrayList<InicioActividad> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInicioActividadesBinding.bind(view)

        Helpers.fechaActual(binding.etFecha)

        binding.etFecha.setOnClickListener {
            // The picker opens on today's date from `Calendar`, not on whatever date the field
            // currently holds.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, monthOfYear, dayOfMonth ->
                    val display_month = monthOfYear + 1

                    // Zero-padding keeps the field in a fixed two-digit day/month shape before it
                    // is passed to `convertirFechadmYToYmd` on the next request.
                    val diaFormateado = if (dayOfMonth < 10) {
                        "0$dayOfMonth"
                    } else {
                        "$dayOfMonth"
                    }

                    val mesFormateado = if (display_month < 10) {
                        "0$display_month"
                    } else {
                        "$display_month"
                    }

                    binding.etFecha.setText("$diaFormateado/$mesFormateado/$year")
                    // Every picked date triggers a fresh request, so the shown record always
                    // follows the field.
                    wsGetInicioActividad()

                },
                year,
                month,
                day
            )
            datePickerDialog.show()
        }

        wsGetInicioActividad()
    }

    private fun wsGetInicioActividad() {

        // Hiding first means an empty reply leaves the body hidden with only the toast, instead of
        // showing the previous date's data.
        binding.llbody.visibility = View.GONE

        var params: MutableMap<String, String> = HashMap()
        params.put("vgCodEmp", mUsuario.cod_empresa)
        params.put("txtFechaInicio", Helpers.convertirFechadmYToYmd(binding.etFecha.text.toString()))
        params.put("txtCodigoTrabajador", mUsuario.cod_auxiliar)

        val volley = VolleyGeneric(requireContext())
        volley.volleyEndpoint(params, Conexion.ENDPOINT_LISTAR_REPORTE_INICIO_ACTIVIDADES_ATC) { response, dialog ->
            val jsonObject = JSONObject(response)
            val jsonArray = jsonObject.getJSONArray("datos")
            val gson = Gson()
            // The anonymous `TypeToken` subclass keeps the generic element type, so Gson builds
            // `InicioActividad` objects rather than generic maps.
            val type = object : TypeToken<List<InicioActividad>>() {}.type
            val list = gson.fromJson<List<InicioActividad>>(jsonArray.toString(), type)
            listaDatos = ArrayList(list)
            if (listaDatos.size > 0){
                armar_body()
                binding.llbody.visibility = View.VISIBLE
            }
            else{
                Toast.makeText(requireContext(), "No se encontraron resultados", Toast.LENGTH_SHORT).show()
            }
            // The progress dialog handed back by `VolleyGeneric` is dismissed only after the list
            // has been handled.
            dialog.dimmis()
        }
    }

    private fun armar_body() {
        val dato = listaDatos[0]

        val nombre = "${dato.trab_apaterno} ${dato.trab_amaterno} ${dato.trab_nombre}"
        binding.tvNombre.text = nombre
        binding.tvProyecto.text = dato.proyecto

        // Only the exact text "SIN SUPERVISOR" is shown bare; any other name gets the "SUP: "
        // prefix.
        binding.tvSupervisor.text = if (dato.super_nombre == "SIN SUPERVISOR")
            dato.super_nombre
        else
            "SUP: ${dato.super_nombre}"

        // `hora` starts as the converted start time. A `situacion` of "0" replaces it with
        // PENDIENTE and turns the card gray. "1" and "2" keep the time and turn the card green.
        // Null or any other value keeps the time and leaves the card color unchanged.
        var hora = Helpers.convertirHora(dato.hora_inicio)
        dato.situacion?.let {
            when(it) {
                "0" -> {
                    hora = "PENDIENTE"
                    binding.cvHora.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(),
                            android.R.color.darker_gray
                        )
                    )
                }
                "1" -> {
                    binding.cvHora.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(),
                            android.R.color.holo_green_light
                        )
                    )
                }
                "2" -> {
                    binding.cvHora.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(),
                            android.R.color.holo_green_light
                        )
                    )
                }
            }
        }
        binding.tvHora.text = hora


        //VISUALIZACION DE FOTO

        Glide.with(requireContext())
            .load(dato.foto)
            .error(R.drawable.ic_person)
            .listener(object : RequestListener<Drawable> {
                // Both callbacks hide the progress bar and return false, so Glide still applies
                // its own handling: the `ic_person` error drawable on failure, or the loaded image
                // into `imgFoto`.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progresBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progresBar.visibility = View.GONE
                    return false
                }
            })
            .into(binding.imgFoto)
    }
}
