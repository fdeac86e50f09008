/*
 * Shows MaterialesPorDevolver rows in a RecyclerView and filters them by series text. updateList
 * stores the full list both as the source and as the shown list. filterBySerie then rebuilds the
 * shown list from that source on every query. The tipo value passed at construction decides
 * whether each row shows its header, quantity and divider.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleSeries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemMaterialesPorDevolverBinding
import com.garrevan.genoxx.models.MaterialesPorDevolver

class DetalleSeriesAdapter(private var tipo: String) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /** creating interface */
    interface OnItemClickListener {
        /** function to get item click */
        fun onItemClickListener(material: MaterialesPorDevolver)
    }

    /**
     * Rows currently displayed; this is either fullList or a filtered subset of it.
     */
    private var data: List<MaterialesPorDevolver> = listOf()

    /** buffer to store the list for filter */
    private var fullList: List<MaterialesPorDevolver> = emptyList()

    /** list binding */
    private inner class ViewHolder(val binding: ItemMaterialesPorDevolverBinding) :
        BaseViewHolder<MaterialesPorDevolver>(binding.root) {

        override fun bind(item: MaterialesPorDevolver) {
            // Both branches set visibility explicitly, because recycled holders would otherwise
            // keep the state from an earlier bind.
            if (tipo == "DETALLE_DIALOG") {
                binding.llHeaderMaterial.visibility = View.GONE
                binding.llCantidad.visibility = View.GONE
                binding.vLineaMaterial.visibility = View.GONE

            } else {
                binding.llHeaderMaterial.visibility = View.VISIBLE
                binding.llCantidad.visibility = View.VISIBLE
                binding.vLineaMaterial.visibility = View.VISIBLE
            }

            binding.tvProyecto.text = item.proy_alias
            // Shows the computed balance rather than the raw cantidad field.
            binding.tvCantidad.text = item.por_devolver.toString()
            binding.tvCodigoMate.text = item.mate_codigo
            binding.tvFechaLiqui.text = item.fecha
            binding.tvNroSerie.text = item.mate_serie
            binding.tvNombreMate.text = item.mate_nombre
            binding.tvSkuCliente.text = item.mate_skucliente
            binding.tvNroPeticion.text = item.nro_ots

        }

    }

    /** inflate layout */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemMaterialesPorDevolverBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return ViewHolder(binding)
    }

    /** Binding items to the layout */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Any holder that is not this ViewHolder is left unbound.
        if (holder is ViewHolder) {
            holder.bind(data[position])
        }
    }

    /** max size  */
    override fun getItemCount(): Int {
        return  data.size
    }


    // ============ FILTERING =================

    /** update list */
    fun updateList(list: List<MaterialesPorDevolver>) {
        // Replaces the filter source, so any active query is discarded until filterBySerie runs
        // again.
        fullList = list
        data = list
        notifyDataSetChanged()
    }

    /** filter by serie */
    fun filterBySerie(query: String) {
        // A blank or whitespace-only query restores the full list.
        data = if (query.isBlank()) {
            fullList
        } else {
            fullList.filter {
                // Matches a case-insensitive substring anywhere in mate_serie; for example, "ab"
                // matches "XAB12".
                it.mate_serie.contains(query, ignoreCase = true)
            }
        }
        // Rebinds every row, because no item-level diff is computed.
        notifyDataSetChanged()
    }

}
