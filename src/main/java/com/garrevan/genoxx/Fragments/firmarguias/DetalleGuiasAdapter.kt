/*
 * Shows a list of materials in a RecyclerView. updateList replaces the whole list and redraws
 * every row. Each row inflates ItemMaterialGuiaBinding and copies six text fields from a
 * MaterialGuias.
 */
package com.garrevan.genoxx.Fragments.firmarguias

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemMaterialGuiaBinding
import com.garrevan.genoxx.models.MaterialGuias

class DetalleGuiasAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * The list starts empty, so the item count is 0 until updateList is called.
     */
    private var data: List<MaterialGuias> = mutableListOf()

    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater   = LayoutInflater.from(parent.context)
        val binding    = ItemMaterialGuiaBinding.inflate(inflater,parent,false)
        return ListDetalleGuiasViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Only ListDetalleGuiasViewHolder is bound; any other holder type would be left as it is,
        // though onCreateViewHolder only creates this one.
        when(holder) {
            is ListDetalleGuiasViewHolder -> {
                holder.bind(this.data[position])
            }
        }
    }

    fun updateList(list: List<MaterialGuias>) {
        this.data = list
        // The list is replaced without any diffing, so a full rebind is needed for the rows to
        // match the new data.
        notifyDataSetChanged()
    }

    private inner class ListDetalleGuiasViewHolder(val binding: ItemMaterialGuiaBinding):BaseViewHolder<MaterialGuias>(binding.root) {
        override fun bind(item: MaterialGuias) {
            with(binding) {
                tvCodigo.text        = item.mate_codigo
                tvDescripcion.text   = item.mate_nombre
                tvUnidadMedida.text  = item.mate_medida
                tvCantidad.text      = item.mate_cantidad
                tvSeries.text        = item.mate_series
                tvLote.text          = item.mate_lote
            }
        }
    }

}
