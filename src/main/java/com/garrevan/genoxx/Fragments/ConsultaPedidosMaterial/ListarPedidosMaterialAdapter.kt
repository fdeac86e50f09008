/*
 * Shows PedidosMaterial records in a RecyclerView, one row per record, and passes the tapped
 * record to the listener given in the constructor. updateList swaps in a whole new list and
 * redraws every row. Binding and the click handler both index the same list by position, so it
 * must change only through updateList. Each row formats its dates, warehouse and status text,
 * picks a background color from the estado code, and shows the cancelled image for code "9".
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.databinding.ItemPedidosMaterialBinding
import com.garrevan.genoxx.models.PedidosMaterial

class ListarPedidosMaterialAdapter(private val onItemClickListener: OnItemClickListener):RecyclerView.Adapter<ListarPedidosMaterialAdapter.ListarPedidosViewHolder>() {

    private var data = listOf<PedidosMaterial>()

    interface OnItemClickListener {
        fun onItemClick(item: PedidosMaterial)
    }
    interface OnListChange {
        fun onListChange(total:Int)
    }

    inner class ListarPedidosViewHolder(private val binding: ItemPedidosMaterialBinding, private val clickListener: OnItemClickListener) : RecyclerView.ViewHolder(binding.root)  {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than at bind time, so it follows the
                // current list. NO_POSITION occurs while a row is being removed or the list is
                // being redrawn, and indexing data with it would throw.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(data[position])
                }
            }
        }

        fun bind(item: PedidosMaterial) {
            binding.apply {
                tvNroPedido.text = item.regi_codigo
                tvTipoReg.text = item.nom_regi_tipo
                tvFecha.text = item.docu_fecha
                // A dispatch date of 01/01/1900 is shown as blank rather than as a real date.
                tvFechaDespacho.text = item.fecha_despacho.takeIf { it != "01/01/1900" } ?: ""
                tvAlmacen.text = "${item.alma_codigo} - ${item.alma_nombre}"
                // When docu_estado is empty, the row shows PENDIENTE.
                tvEstado.text = item.docu_estado.ifEmpty { "PENDIENTE" }
                llNroOrden.isVisible = item.nro_orden.equals("9")
                tvNroOrden.text = item.nro_orden

                // Maps the estado code to a system color resource. For example, "2" gives
                // holo_blue_light, and "5" or "" fall to transparent.
                val colorId = when (item.estado) {
                    "0" -> android.R.color.darker_gray
                    "1" -> android.R.color.holo_green_light
                    "2" -> android.R.color.holo_blue_light
                    "8" -> android.R.color.holo_red_light
                    "9" -> android.R.color.holo_orange_light // Anulado
                    else -> android.R.color.transparent // Vacío o desconocido
                }

                // The resource id is resolved to an actual color through the row's context before
                // it is applied.
                llEstado.setBackgroundColor(ContextCompat.getColor(binding.root.context, colorId))
                imgAnulado.isVisible = item.estado.equals("9")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListarPedidosViewHolder {
        val binding = ItemPedidosMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListarPedidosViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ListarPedidosViewHolder, position: Int) {
        val item: PedidosMaterial = data.get(position)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return data.size
    }
    fun updateList(list: List<PedidosMaterial>) {
        data = list
        // Without this call the RecyclerView would keep the old item count and rows. Every row is
        // rebound, even rows whose item did not change.
        notifyDataSetChanged()
    }
}
