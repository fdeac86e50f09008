/*
 * Shows work authorizations in a RecyclerView and turns each item's estado code into a label, a
 * color and an optional comment. updateList replaces the whole list and redraws it.
 * onBindViewHolder hands each item to the holder's bind, which fills every view. A tap on a row
 * passes that row's item to the listener given at construction.
 */
package com.garrevan.genoxx.Fragments.AutorizacionTrabajos

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.databinding.ItemAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.AutorizacionTrabajos

/**
 * Adaptador de autorizaciones de trabajo.
 * La etiqueta de estado cambia de color según el 'estado' del modelo.
 */
class AutorizacionTrabajosAdapter(
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AutorizacionTrabajosAdapter.AutorizacionTrabajosHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until updateList is called. The adapter keeps the
     * list reference it is given.
     */
    private var data: List<AutorizacionTrabajos> = ArrayList()

    /**
     * Implemented by the caller to react to a tapped row, which it receives as the whole model.
     */
    interface OnItemClickListener {
        fun onItemClickListener(autorizacion: AutorizacionTrabajos)
    }

    /**
     * Declared inner so bind can reach the adapter's onItemClickListener.
     */
    inner class AutorizacionTrabajosHolder(private val binding: ItemAutorizacionTrabajosBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on each call, including visibility and colors, because a recycled row
         * still holds the previous item's values.
         */
        fun bind(item: AutorizacionTrabajos) {
            binding.tvRegiCodigo.text = item.regi_codigo
            binding.tvNroOrden.text = item.nro_orden
            binding.tvProyecto.text = item.proy_nombre

            binding.tvFecha.text = item.registro_fecha

            // "2" takes motivo_rechazo and "3" takes comentario_obs; the other states clear the
            // text a recycled row may still hold.
            if (item.estado == "2"){
                binding.tvComentario.text = item.motivo_rechazo
            } else if (item.estado == "3"){
                binding.tvComentario.text = item.comentario_obs
            } else {
                binding.tvComentario.text = ""
            }

            // For example, estado "4" shows "OBS. LEVANTADA", while null or any code outside "0"
            // to "4" shows "DESCONOCIDO".
            binding.tvEstado.text = when (item.estado) {
                "0" -> "PENDIENTE"
                "1" -> "APROBADO"
                "2" -> "RECHAZADO"
                "3" -> "OBSERVADO"
                "4" -> "OBS. LEVANTADA"
                else -> "DESCONOCIDO" }

            // El comentario solo se muestra para rechazados u observados
            if (item.estado == "2" || item.estado == "3") {
                binding.labelComentario.visibility = View.VISIBLE
                binding.tvComentario.visibility = View.VISIBLE
            } else {
                binding.labelComentario.visibility = View.GONE
                binding.tvComentario.visibility = View.GONE
            }

            // Color de la etiqueta de estado
            when (item.estado) {
                "0" -> { // PENDIENTE
                    binding.tvEstado.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.darker_gray))
                    binding.tvEstado.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                }
                "1" -> { // APROBADO
                    binding.tvEstado.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.holo_green_light))
                    binding.tvEstado.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                }
                "2" -> { // RECHAZADO
                    binding.tvEstado.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.holo_red_light))
                    binding.tvEstado.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                }
                "3" -> { // OBSERVADO
                    binding.tvEstado.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.holo_orange_dark))
                    binding.tvEstado.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                }
                "4" -> { // OBS. LEVANTADA
                    binding.tvEstado.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.darker_gray))
                    binding.tvEstado.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                }
                else -> {
                    // 0 is a fully transparent color, which removes any background a recycled row
                    // kept from a known state.
                    binding.tvEstado.setBackgroundColor(0)
                    binding.tvEstado.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.black))
                }
            }

            // The listener is set again on every bind, so a tap reports the item the row shows
            // now, not the one it first displayed.
            binding.root.setOnClickListener {
                onItemClickListener.onItemClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutorizacionTrabajosHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemAutorizacionTrabajosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AutorizacionTrabajosHolder(binding)
    }

    override fun onBindViewHolder(holder: AutorizacionTrabajosHolder, position: Int) {
        // Logs the full item on every bind, including while scrolling.
        Log.d("Adapter", "Binding position $position, item: ${data[position]}")
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * The given list replaces the current one as a whole, with no merging or diffing.
     */
    fun updateList(list: List<AutorizacionTrabajos>) {
        this.data = list
        // Redraws every visible row, since no per-item change is computed.
        notifyDataSetChanged()
    }
}
