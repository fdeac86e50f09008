/*
 * Lists the materials of one request in a RecyclerView, with a text filter and per-row edit and
 * delete buttons. The adapter keeps the full list and the list on screen, and rows, clicks and the
 * reported count read the list on screen. The access level passed in decides, for each row view
 * created, whether the edit and delete buttons appear. Edit and delete clicks only call the
 * listeners. The list changes only when removeItem is called, which notifies one row instead of
 * rebinding all.
 */
package com.garrevan.genoxx.Fragments.AprobacionPedidos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.MatePedido

class MaterialesPedidosAdapter (
    private val mData: ArrayList<MatePedido>,
    private val mNiveAcceso : String?
) : RecyclerView.Adapter<MaterialesPedidosAdapter.ViewHolder>(),
    Filterable {
    /**
     * Typed as a read-only List because after filtering it holds the list returned by filter. It
     * is the same object as mData until a non-empty query is applied, and removeItem checks for
     * that by reference.
     */
    private var filteredData: List<MatePedido> = mData
    private var onDeleteItemListener: OnDeleteItemListener? = null
    private var onEditItemListener: OnEditItemListener? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onListChange: OnListChange? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCodMaterial: TextView = itemView.findViewById(R.id.tvCodMaterial)
        private val tvNomMaterial: TextView = itemView.findViewById(R.id.tvNomMaterial)
        private val tvSku: TextView = itemView.findViewById(R.id.tvSku)
        private val tvUmed: TextView = itemView.findViewById(R.id.tvUmed)
        private val tvCantidad: TextView = itemView.findViewById(R.id.tvCantidad)
        private val tvPrecio: TextView = itemView.findViewById(R.id.tvPrecio)
        private val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        private val tvLote: TextView = itemView.findViewById(R.id.tvLote)
        private val tvStokDestino: TextView = itemView.findViewById(R.id.tvStokDestino)

        private val btnEdit : ImageButton = itemView.findViewById(R.id.btnEdit)
        private val btnDelete : ImageButton = itemView.findViewById(R.id.btnDelete)


        init {
            itemView.setOnClickListener {
                val pos =adapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    onItemClickListener?.onItemClick(filteredData[pos])
                }
            }

            // Runs once per created row view, not on each bind. mNiveAcceso must be a numeric
            // string: "3" or more shows both buttons, "2" hides them, and null or non-numeric text
            // throws while the row is being created.
            if (mNiveAcceso!!.toInt() >= 3){
                btnDelete.visibility = View.VISIBLE
                btnEdit.visibility = View.VISIBLE
            }else{
                btnDelete.visibility = View.GONE
                btnEdit.visibility = View.GONE
            }
        }

        fun bind(item: MatePedido) {
            tvCodMaterial.text = item.mate_codigo
            tvNomMaterial.text = item.mate_nombre
            tvSku.text = item.mate_skucliente
            tvUmed.text = item.mate_medida
            tvCantidad.text = Helpers.formatearNumeroConMonedaLocal(item.mate_cantidad, 2)
            tvPrecio.text = Helpers.formatearNumeroConMonedaLocal(item.mate_precio, 2)
            // The line total is computed here as quantity × price in BigDecimal. For example, "2" and
            // "3.5" give "7.00" before formatting. Both fields must parse as numbers, or binding
            // throws NumberFormatException.
            tvTotal.text = Helpers.formatearNumeroConMonedaLocal((item.mate_cantidad.toDouble().toBigDecimal() * item.mate_precio.toDouble().toBigDecimal()).toPlainString(),2)
            tvLote.text = item.mate_lote
            tvStokDestino.text = Helpers.formatearNumeroConMonedaLocal(item.alma_stock, 2)

            // Both click listeners are replaced on each bind, so a recycled row always reports the
            // item it currently shows.
            btnEdit.setOnClickListener { onEditItemListener?.onEditItem(item) }
            // adapterPosition is read at click time and is an index into the list on screen, which
            // is what removeItem expects as position. It can be NO_POSITION (-1) if the row is
            // leaving the list.
            btnDelete.setOnClickListener { onDeleteItemListener?.onDeleteItem(item, adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_material_aprobacion, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredData[position])
    }

    override fun getItemCount(): Int = filteredData.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The query is upper-cased and trimmed, then matched case-sensitively against
                // code, name, SKU and unit.
                val query = constraint.toString().uppercase().trim()
                val filteredList = if (query.isEmpty()) {
                    // An empty query hands back mData itself, so publishResults makes filteredData
                    // the same object again and removeItem skips its second step.
                    mData
                } else {
                    mData.filter {
                        it.mate_codigo.contains(query) ||
                                it.mate_nombre.contains(query) ||
                                it.mate_skucliente.contains(query) ||
                                it.mate_medida.contains(query)
                    }
                }

                return FilterResults().apply { values = filteredList }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Either the full `mData` or a new filtered list; `removeItem` keeps the latter
                // in step with `mData`.
                filteredData = results?.values as List<MatePedido>
                onListChange?.onListChange(filteredData.size)
                notifyDataSetChanged()
            }
        }
    }

    // Interfaz para eventos
    interface OnDeleteItemListener {
        fun onDeleteItem(item: MatePedido, adapterPosition: Int)
    }

    interface OnEditItemListener {
        fun onEditItem(item: MatePedido)
    }

    interface OnItemClickListener {
        fun onItemClick(item: MatePedido)
    }

    interface OnListChange {
        fun onListChange(total:Int)
    }

    fun removeItem(item: MatePedido, position: Int) {
       // The item is removed from `mData` and, while a filter is active, from the shown list.
       // Only that row is notified, so the other rows are not rebound.
       val index = mData.indexOfFirst { it === item }
       // The search is by identity (===), not equality, so of two equal materials only the clicked
       // one is dropped. An item that is not found leaves mData unchanged.
       if (index >= 0) mData.removeAt(index)
       // Rebuilds the shown list without the given index; for example, shown [A, B, C] with
       // position 1 becomes [A, C]. When no filter is active, the removal from mData already
       // covers the rows on screen.
       if (filteredData !== mData) filteredData = filteredData.filterIndexed { i, _ -> i != position }
       // The new count is not sent to OnListChange here; only publishResults reports it.
       notifyItemRemoved(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun setOnListChange(listener: OnListChange) {
        this.onListChange = listener
    }

    fun setOnEditItemListener(listener: OnEditItemListener){
        this.onEditItemListener = listener
    }

    fun setOnDeleteItemListener(listener : OnDeleteItemListener){
        this.onDeleteItemListener = listener
    }
}
