/*
 * Shows one row per sector and zona group with its record count, and reports taps through
 * OnItemClickListener. The fragment fills it with updateList and then sets it on the RecyclerView
 * again, since updateList does not notify by itself; clearList empties and notifies at once.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.Fragments.RegistroTrabajos.RegistroTrabajosComercialFragment.ResultadoLibros
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemRegistroTrabajosBinding

class LibrosAdapter(private val itemClickListener: OnItemClickListener) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    interface OnItemClickListener{
        fun onItemClick(item: ResultadoLibros)
    }

    private var data: List<ResultadoLibros> = ArrayList() // mlista | datos que se recibe nenviados desde el fragmento

    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        data = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Only swaps the list; callers must set the adapter again or notify for rows to redraw.
     */
    fun updateList(list: List<ResultadoLibros>) {
        data = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return RegistroTrabajoViewHolder(ItemRegistroTrabajosBinding.inflate(inflater, parent, false)).also{ holder ->
            holder.binding.root.setOnClickListener{
                // Skips clicks while the holder has no position, for example during a pending
                // layout.
                val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
                itemClickListener.onItemClick(data[position])
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when(holder) {
            is RegistroTrabajoViewHolder -> holder.bind(data[position])
        }
    }

    private inner class RegistroTrabajoViewHolder(val binding: ItemRegistroTrabajosBinding): BaseViewHolder<ResultadoLibros>(binding.root) {
        override fun bind(item: ResultadoLibros) {
            // Example: sector "01", zona "03" with 12 records shows "01 - 03 (12)".
            binding.tvResultado.text = "${ item.sector } - ${item.zona} (${item.cantidad})"
        }
    }
}
