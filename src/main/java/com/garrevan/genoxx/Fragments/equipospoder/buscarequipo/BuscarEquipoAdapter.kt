/*
 * Shows a list of EquiposPoder items in a RecyclerView and tells the listener given to the
 * constructor which item was tapped. updateList swaps in a new list. The click handler looks up
 * its item in that same list at tap time.
 */
package com.garrevan.genoxx.Fragments.equipospoder.buscarequipo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemEquiposPorderBinding
import com.garrevan.genoxx.models.EquiposPoder

class BuscarEquipoAdapter(
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Starts empty, so no rows appear until updateList is called. The list is only ever replaced
     * as a whole.
     */
    private var data: List<EquiposPoder> = ArrayList()

    // Interfaz para el callback de clic sobre un equipo
    interface OnItemClickListener {
        fun onItemClickListener(equiposPoder: EquiposPoder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemEquiposPorderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = BuscarEquipoViewHolder(binding)

        // The handler is set once, when the holder is created. Because it reads the position at
        // tap time, a recycled holder still reports its current item.
        binding.root.setOnClickListener {
            val position = holder.adapterPosition
            // While a layout change is pending, the position is NO_POSITION (-1). Skipping that
            // case avoids indexing data with -1.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClickListener(data[position])
            }
        }

        return holder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // onCreateViewHolder only creates BuscarEquipoViewHolder, so the else branch is never
        // reached here.
        when (holder) {
            is BuscarEquipoViewHolder -> holder.bind(data[position])
            else -> {
                // No hacer nada para otros tipos de ViewHolder
            }
        }
    }

    /**
     * Keeps the given list itself, not a copy. notifyDataSetChanged then rebinds every visible
     * row.
     */
    fun updateList(list: List<EquiposPoder>) {
        this.data = list
        notifyDataSetChanged()
    }

    // ViewHolder específico para BuscarEquipo
    private inner class BuscarEquipoViewHolder(
        val binding: ItemEquiposPorderBinding
    ) : BaseViewHolder<EquiposPoder>(binding.root) {

        override fun bind(item: EquiposPoder) {
            binding.tvSerie.text = item.serie
            binding.tvNomEquipo.text = item.nom_equipo
            binding.tvCodInterno.text = item.regi_codigo
        }
    }
}
