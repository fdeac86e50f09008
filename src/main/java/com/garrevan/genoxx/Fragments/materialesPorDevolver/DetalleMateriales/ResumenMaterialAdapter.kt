/*
 * Lists MaterialesPorDevolver rows with name, code and quantity, and narrows them by series text.
 * updateList sets both fullList and the shown data. filterBySerie always rebuilds data from
 * fullList, so filters do not stack and a blank query restores every row. Row taps go to the
 * listener given to setOnItemClickListener.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleMateriales

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemMaterialesPorDevolverSinSerieBinding
import com.garrevan.genoxx.models.MaterialesPorDevolver

class ResumenMaterialAdapter :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var listener: OnItemClickListener? = null
    private var data: List<MaterialesPorDevolver> = emptyList()
    private var fullList: List<MaterialesPorDevolver> = emptyList()  // copia completa

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemMaterialesPorDevolverSinSerieBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Follows the filtered data, not fullList.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(data[position])
        }
    }

    // ✔ Actualiza lista completa y data
    fun updateList(list: List<MaterialesPorDevolver>) {
        fullList = list
        data = list
        // Redraws every row, since no diff of the old and new lists is computed.
        notifyDataSetChanged()
    }

    // ✔ Filtra por serie
    fun filterBySerie(query: String) {
        data = if (query.isBlank()) {
            fullList  // muestra todos
        } else {
            // Case-insensitive substring match: the query ab keeps a serie of XAB12.
            fullList.filter { it.mate_serie.contains(query, ignoreCase = true) }
        }
        notifyDataSetChanged()
    }

    private inner class ViewHolder(val binding: ItemMaterialesPorDevolverSinSerieBinding) :
        BaseViewHolder<MaterialesPorDevolver>(binding.root) {

        override fun bind(item: MaterialesPorDevolver) {
            binding.tvNombreMate.text = item.mate_nombre
            binding.tvCodigoMate.text = item.mate_codigo
            binding.tvCantidad.text = "Cantidad: " + item.cantidad

            // Set on each bind, so a recycled row reports the item it now shows. The listener is
            // read at tap time, and taps do nothing while it is null.
            binding.root.setOnClickListener {
                listener?.onItemClickListener(item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClickListener(material: MaterialesPorDevolver)
    }
}
