/*
 * Shows queued backup jobs, one row per map entry, where the key is the job's timestamp and the
 * value is that job's requests. Only the first request in each entry decides the row. Its allowed
 * retries and error text set the status label, its color and which action buttons appear. Each
 * visible button hands the whole entry to one method of the `OnItemClickListener`, and `name` is
 * shown as the title on every row. `updateList` converts a `HashMap` into a list of entries and
 * redraws everything.
 */
package com.garrevan.genoxx.Fragments.TrabajosEnCola

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.databinding.ItemTrabajosEnColaBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrabajosEnColaAdapter(
    private var name: String,
    private var data: List<Map.Entry<String, List<BackupRequest>>>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<TrabajosEnColaAdapter.TrabajosEnColaHolder>() {

    inner class TrabajosEnColaHolder(private val binding: ItemTrabajosEnColaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Map.Entry<String, List<BackupRequest>>): Unit = with(binding) {

            // An entry with an empty list skips all binding, so a recycled holder keeps the texts
            // and buttons of whatever row it showed before.
            item.value.takeIf { it.isNotEmpty() }?.let { list ->

                val intentosPermitidos = list[0].intentospermitidos
                val trabajoEstado = list[0].state
                val trabajoError = list[0].error
                val hasError = trabajoError.isNotEmpty()

                // The key is the job's timestamp in milliseconds
                val date = item.key?.toLong()?.let { Date(it) }
                // The date is formatted as day/month/year with 24-hour time, using the device's
                // default locale.
                val fechaFormateada = date?.let {
                    val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    formatter.format(it)
                } ?: "null"

                tvNombreTrabajo.text = name
                tvFechaTrabajo.text = fechaFormateada

                // Exhausted retries take precedence over an error. For example, 0 retries with
                // error text gives FALLIDO, 2 retries with error text gives ERROR, and 2 retries
                // with no error gives EN COLA.
                if (intentosPermitidos <= 0) {
                    tvEstado.text = "FALLIDO"
                } else if (hasError) {
                    tvEstado.text = "ERROR"
                } else {
                    tvEstado.text = "EN COLA"
                }

                // Only exhausted retries get red. ERROR and EN COLA rows share the same fixed
                // color.
                val statusColor = when {
                    intentosPermitidos <= 0 -> Color.RED
                    else -> Color.parseColor("#17A2B8")
                }

                tvEstado.backgroundTintList = ColorStateList.valueOf(statusColor)

                // A job still waiting in the queue offers only cancel. A failed or errored job
                // offers support, resend and delete. `btnContinuar` is hidden in both branches.
                if (intentosPermitidos > 0 && !hasError) {
                    btnContinuar.visibility = View.GONE
                    btnAyudaSoporte.visibility = View.GONE
                    btnEliminar.visibility = View.GONE
                    btnEnviar.visibility = View.GONE
                    btnCancelar.visibility = View.VISIBLE
                } else {
                    btnContinuar.visibility = View.GONE
                    btnAyudaSoporte.visibility = View.VISIBLE
                    btnEnviar.visibility = View.VISIBLE
                    btnEliminar.visibility = View.VISIBLE
                    btnCancelar.visibility = View.GONE
                }

                // Listeners are reassigned on every bind so each one captures this row's entry
                // rather than one left over from a recycled holder.
                btnContinuar.setOnClickListener {
                    listener.onContinuar(item)
                }

                btnEliminar.setOnClickListener {
                    listener.onEliminar(item)
                }

                btnEnviar.setOnClickListener {
                    listener.onEnviar(item)
                }

                btnAyudaSoporte.setOnClickListener {
                    listener.onEnviarSoporte(item)
                }

                btnCancelar.setOnClickListener {
                    listener.onCancelar(item)
                }
            }


        }

    }

    /**
     * Each callback receives the full entry, both the timestamp key and all its requests.
     */
    interface OnItemClickListener {
        fun onContinuar(item: Map.Entry<String, List<BackupRequest>>)

        fun onEliminar(item: Map.Entry<String, List<BackupRequest>>)

        fun onCancelar(item: Map.Entry<String, List<BackupRequest>>)

        fun onEnviar(item: Map.Entry<String, List<BackupRequest>>)

        fun onEnviarSoporte(item: Map.Entry<String, List<BackupRequest>>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrabajosEnColaHolder {
        val binding = ItemTrabajosEnColaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrabajosEnColaHolder(binding)
    }

    override fun onBindViewHolder(holder: TrabajosEnColaHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * A snapshot of the map's entries is taken. `HashMap` iteration order is unspecified, so rows
     * are not sorted by timestamp and their order may differ between calls.
     */
    fun updateList(newData: HashMap<String, MutableList<BackupRequest>>) {
        data = newData.entries.toList()
        notifyDataSetChanged()
    }
}
