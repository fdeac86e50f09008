/*
 * Lists per-type totals (ResultadoTipoRegistro) as "name (count)" rows and hands the tapped item
 * to a single listener. clearList empties the list and notifies at once, while updateList only
 * swaps the list. A caller that fills it and then reattaches the adapter, as
 * TipoRegistroComercialFragment does, therefore gets a full rebind.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.Fragments.RegistroTrabajos.TipoRegistroComercialFragment.ResultadoTipoRegistro
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemTipoRegistroBinding

class TipoRegistroAdapter(private val itemClickListener: OnItemClickListener): RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var data: List<ResultadoTipoRegistro> = mutableListOf()

    interface OnItemClickListener {
        fun onItemClick(item: ResultadoTipoRegistro)
    }

    private inner class TipoRegistroViewHolder (
        val binding: ItemTipoRegistroBinding
    ) : BaseViewHolder<ResultadoTipoRegistro> (binding.root) {
        override fun bind(item: ResultadoTipoRegistro) {
            // e.g. nom_tipo_registro Normal with cantidad 4 shows as "Normal (4)".
            binding.tvResultado.text = "${item.nom_tipo_registro} (${item.cantidad})"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemTipoRegistroBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val holder = TipoRegistroViewHolder(binding)

        binding.root.setOnClickListener {
            // Position is resolved when tapped, not captured at creation, so a reused holder
            // reports its current row; NO_POSITION taps are ignored.
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener

            itemClickListener.onItemClick(data[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is TipoRegistroViewHolder -> holder.bind(data[position])
        }
    }

    override fun getItemCount(): Int = data.size

    fun clearList() {
        data = listOf()
        notifyDataSetChanged()
    }

    fun updateList(list: List<ResultadoTipoRegistro>) {
        data = list
    }
}
