/*
 * Lists PedidosMaterial records in a RecyclerView and lets a text query narrow them. The adapter
 * holds the full list and the list on screen. Binding, row clicks and the count sent to
 * OnListChange all read the list on screen. The filter builds a new list off the main thread, and
 * publishResults then swaps it in on the main thread, reports its size and rebinds every row,
 * while removeItem drops one record from both lists.
 */
package com.garrevan.genoxx.Fragments.AprobacionPedidos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.PedidosMaterial

class AprobarPedidosAdapter (private val mData: ArrayList<PedidosMaterial>) : RecyclerView.Adapter<AprobarPedidosAdapter.ViewHolder>(),
    Filterable {
    /**
     * Starts as the same ArrayList object as mData and is set back to that object whenever the
     * query is empty; only a non-empty query gives it a separate list.
     */
    private  var filteredData = mData
    private var onItemClickListener: OnItemClickListener? = null
    private var onListChange: OnListChange? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNroPedido: TextView = itemView.findViewById(R.id.tvNroPedido)
        private val tvTipoReg: TextView = itemView.findViewById(R.id.tvTipoReg)
        private val tvFecha: TextView = itemView.findViewById(R.id.tvFecha)
        private val tvPedidoPor: TextView = itemView.findViewById(R.id.tvPedidoPor)
        private val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        private val tvAlmacen: TextView = itemView.findViewById(R.id.tvAlmacen)
        private val tvTipoOperacion: TextView = itemView.findViewById(R.id.tvTipoOperacion)
        private val tvPersonal: TextView = itemView.findViewById(R.id.tvPersonal)
        private val divider: View = itemView.findViewById(R.id.divider)

        init {
            itemView.setOnClickListener {
                // The position is read at click time and looked up in the list on screen, so after
                // filtering a click reaches the record shown in that row. NO_POSITION occurs while
                // the row is being removed or is not yet laid out.
                val pos =adapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    onItemClickListener?.onItemClick(filteredData[pos])
                }
            }
        }

        fun bind(item: PedidosMaterial) {
            tvNroPedido.text = item.regi_codigo
            tvTipoReg.text = item.nom_regi_tipo
            tvFecha.text = item.docu_fecha
            tvPedidoPor.text = item.registro_usuario
            tvTipoOperacion.text = item.nom_oper_tipo
            tvPersonal.text = item.nom_perfil
            tvTotal.text = Helpers.formatearNumeroConMonedaLocal(item.total,2)
            // The warehouse shows as code and name joined by " - ", for example code "A01" and
            // name "Central" give "A01 - Central".
            tvAlmacen.text = item.alma_codigo + " - " + item.alma_nombre
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pedidos_aprobar_alt, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredData[position])
    }

    override fun getItemCount(): Int = filteredData.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The query is upper-cased and trimmed, and each field is matched as it stands
                // with a case-sensitive contains, so "ab" and "AB " both look for "AB".
                val query = constraint.toString().uppercase().trim()
                val filteredList = if (query.isEmpty()) {
                    mData
                } else {
                    mData.filter {
                        it.nom_regi_tipo.contains(query) ||
                                it.regi_codigo.contains(query) ||
                                it.alma_nombre.contains(query) ||
                                it.alma_codigo.contains(query) ||
                                it.nom_perfil.contains(query) ||
                                it.codi_perfil.contains(query)
                    }
                }

                return FilterResults().apply { values = filteredList }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast expects the list built by performFiltering, and the new size is
                // reported before the rows are rebound.
                filteredData = results?.values as ArrayList<PedidosMaterial>
                onListChange?.onListChange(filteredData.size)
                notifyDataSetChanged()
            }
        }
    }

    // Interfaz para eventos
    interface OnItemClickListener {
        fun onItemClick(item: PedidosMaterial)
    }
    interface OnListChange {
        fun onListChange(total:Int)
    }

    /**
     * ArrayList.remove drops the first entry equal to item from each list, and all rows are then
     * rebound rather than only the removed one.
     */
    fun removeItem(item: PedidosMaterial) {

        mData.remove(item)
        filteredData.remove(item)

        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun setOnListChange(listener: OnListChange) {
        this.onListChange = listener
    }

}
