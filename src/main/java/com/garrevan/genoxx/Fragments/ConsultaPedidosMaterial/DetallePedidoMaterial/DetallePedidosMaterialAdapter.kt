/*
 * Shows the material lines of one order as a scrolling list. DetallePedidosMaterialAdapter holds
 * the current list of MatePedido items, and its inner view holder fills one row per item from an
 * ItemMaterialPedidoBinding. A caller replaces the whole list through updateList, after which
 * RecyclerView reads getItemCount and calls onBindViewHolder for each visible position.
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.DetallePedidoMaterial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.databinding.ItemMaterialPedidoBinding
import com.garrevan.genoxx.models.MatePedido
import java.math.BigDecimal

class DetallePedidosMaterialAdapter:
    RecyclerView.Adapter<DetallePedidosMaterialAdapter.DetallePedidosMaterialViewHolder>() {

    private var data: List<MatePedido> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetallePedidosMaterialViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself; parent only
        // supplies the layout parameters.
        val binding = ItemMaterialPedidoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetallePedidosMaterialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetallePedidosMaterialViewHolder, position: Int) {
        val pedido = data[position]
        holder.bind(pedido)
    }

    /**
     * The list starts empty, so this is 0 and no rows are drawn until updateList is first called.
     */
    override fun getItemCount(): Int = data.size

    fun updateList(list: List<MatePedido>) {
        data = list
        // The adapter keeps the given list object itself and redraws every row, since no per-item
        // change is reported.
        notifyDataSetChanged()
    }

    inner class DetallePedidosMaterialViewHolder(private val binding: ItemMaterialPedidoBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MatePedido) {
            binding.tvCodMaterial.text = item.mate_codigo
            binding.tvNomMaterial.text = item.mate_nombre
            binding.tvUmed.text = item.mate_medida
            binding.tvCantidad.text = Helpers.formatearNumeroConMonedaLocal(item.mate_cantidad, 2)

            binding.tvPrecio.text = Helpers.formatearNumeroConMonedaLocal(item.mate_precio, 2)

            // The row total is computed here, not read from the item. For example, 2.5 × 4.0 gives
            // 10.00, passed on as the text "10.00" and formatted with 2 decimals.
            val total: BigDecimal = item.mate_cantidad.toDouble().toBigDecimal() * item.mate_precio.toDouble().toBigDecimal()
            // toBigDecimal on a Double goes through the number's decimal text, so 0.1 × 3.0 gives
            // 0.30 rather than binary rounding noise.
            binding.tvTotal.text = Helpers.formatearNumeroConMonedaLocal(total.toPlainString(), 2)
            binding.tvStokDestino.text = Helpers.formatearNumeroConMonedaLocal(item.alma_stock, 2)

        }
    }

}
