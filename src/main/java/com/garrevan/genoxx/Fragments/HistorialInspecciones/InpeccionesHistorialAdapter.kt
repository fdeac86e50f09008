/*
 * Displays a history of inspections as a list, one row per InspeccionesHistorial, and hands the
 * tapped row's item back through OnItemClickListener. The owner replaces the whole list through
 * updateList, which redraws every row. Each row's holder turns the item's observado code into a
 * status label before filling its text views.
 */
package com.garrevan.genoxx.Fragments.HistorialInspecciones

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.databinding.ItemInspeccionHistorialBinding
import com.garrevan.genoxx.models.InspeccionesHistorial

class InpeccionesHistorialAdapter(
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<InpeccionesHistorialAdapter.HistorialInspeccionesViewHolder>() {

    /**
     * Empty until updateList is called, so no rows show before the first load.
     */
    private var data: List<InspeccionesHistorial> = emptyList()

    interface OnItemClickListener {
        fun onItemClick(inspeccionesHistorial: InspeccionesHistorial)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistorialInspeccionesViewHolder {
        val binding = ItemInspeccionHistorialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistorialInspeccionesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistorialInspeccionesViewHolder, position: Int) {
        val currentItem = data[position]
        holder.bind(currentItem)
        // The click listener is set again on each bind, and it reads data at the bound position
        // only when the row is tapped.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(data[position])
        }
    }

    override fun getItemCount(): Int = data.size

    fun updateList(list: List<InspeccionesHistorial>) {
        data = list
        // Redraws every row, because the new list is never compared with the old one.
        notifyDataSetChanged()
    }

    inner class HistorialInspeccionesViewHolder(
        private val binding: ItemInspeccionHistorialBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InspeccionesHistorial) {
            with(binding) {
                // The code "0" shows CONFORME, "1" and "1900" show OBSERVADO, and any other value
                // shows LEVANTADO.
                val estadoMostrar = mapOf(
                    "0" to "CONFORME",
                    "1" to "OBSERVADO",
                    "1900" to "OBSERVADO"
                ).getOrDefault(item.observado, "LEVANTADO")

                if (estadoMostrar == "PENDIENTE") {
                    llEstado.setBackgroundColor(Color.parseColor("#c2c5bd"))
                } else {
                    llEstado.setBackgroundColor(Color.parseColor("#1fca12"))
                }

                tvInspeccion.text = item.nombre_inspeccion
                tvNroInspeccion.text = item.numero_inspeccion
                tvEstado.text = estadoMostrar
                tvTipoRegistro.text = item.nom_situacion
                tvFecha.text = item.fecha
            }
        }
    }
}
