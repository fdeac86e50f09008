/*
 * Shows GuiasKts records in a RecyclerView, filling four text views per row. Each row's click
 * handler looks up the tapped record by its current adapter position and passes it to the listener
 * given at construction. updateList replaces the list and eliminarItem filters it; both redraw
 * every row.
 */
package com.garrevan.genoxx.Fragments.listaguias

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemGuia2Binding
import com.garrevan.genoxx.models.GuiasKts

class ListGuiasAdapter(
    private val onItemClickListener: OnItemDetalleClickListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Starts empty, so the list shows no rows until updateList is called.
     */
    private var data: List<GuiasKts> = mutableListOf()
    private inner class ListGuiasViewHolder(val binding: ItemGuia2Binding) :
        BaseViewHolder<GuiasKts>(binding.root) {

        override fun bind(item: GuiasKts) {
            binding.tvCodInterno.text = item.regi_codigo
            binding.tvDocuTipo.text = item.nom_docu_tipo
            binding.tvNroComprobante.text = item.nroComprobante
            binding.tvFechDocu.text = item.docu_fecha


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemGuia2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ListGuiasViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is read at click time because holders are recycled; NO_POSITION would
            // be an invalid index into data.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemDetalleClickListener(data[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ListGuiasAdapter.ListGuiasViewHolder -> holder.bind(data[position])
        }
    }

    override fun getItemCount(): Int = data.size

    fun updateList(list: List<GuiasKts>) {
        data = list
        notifyDataSetChanged()
    }

    interface OnItemDetalleClickListener {
        fun onItemDetalleClickListener(guiasKts: GuiasKts)
    }

    fun eliminarItem(guia: GuiasKts) {
        // Drops every record with that regi_codigo, duplicates included; an absent code leaves the
        // list unchanged but still redraws.
        data = data.filter { it.regi_codigo != guia.regi_codigo }
        notifyDataSetChanged()
    }
}
