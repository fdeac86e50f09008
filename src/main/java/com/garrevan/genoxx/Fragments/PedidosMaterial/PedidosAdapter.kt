/*
 * Shows a filterable list of material stock rows, each with code and unit, description, optional
 * SKU and lot, and a quantity, price and total line. The full list lives in mData and the rows on
 * screen come from filteredData, which the filter replaces and updateList resets to the whole
 * list. Row taps and delete taps reach the host through two optional listener interfaces; when no
 * listener is set, the tap does nothing.
 */
package com.garrevan.genoxx.Fragments.PedidosMaterial

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.StocksMateriales
import java.util.Locale

class PedidosAdapter (
    private val mData: ArrayList<StocksMateriales>,
    private val modo: Int
) : RecyclerView.Adapter<PedidosAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as mData, so until a filter runs, changes made to mData show
     * directly.
     */
    private var filteredData: List<StocksMateriales> = mData
    private var onItemClickListener: OnItemClickListener? = null
    private var onDeleteItemClickListener: OnDeleteItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: StocksMateriales)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMateCodigo: TextView = itemView.findViewById(R.id.tvMateCodigo)
        private val tvMateNombre: TextView = itemView.findViewById(R.id.tvMateNombre)
        private val imgSelect : ImageView = itemView.findViewById(R.id.imgSelect)
        private val tvCantidad : TextView = itemView.findViewById(R.id.tvCantidad)
        private val tvPrecio : TextView = itemView.findViewById(R.id.tvPrecio)
        private val tvTotal : TextView = itemView.findViewById(R.id.tvTotal)
        private val tvSkuCLiente : TextView = itemView.findViewById(R.id.tvSkuCLiente)
        private val tvMateLote : TextView = itemView.findViewById(R.id.tvMateLote)
        private val llButtons : LinearLayout = itemView.findViewById(R.id.llButtons)
        private val btnClean : ImageButton = itemView.findViewById(R.id.btnClean)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or rebound; the
                // check keeps filteredData from being indexed with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClick(filteredData[adapterPosition])
                }
            }
        }

        fun bind(item: StocksMateriales) {
            tvMateCodigo.text = item.codigo+" (" +item.umed + ")"
            tvMateNombre.text = item.descripcion
            tvSkuCLiente.text = "SKU: ${item.mate_skucliente}"
            tvMateLote.text = "LOTE: ${item.mate_lote}"

            // An empty SKU hides the SKU line entirely instead of showing a bare "SKU: " label.
            if(item.mate_skucliente.length > 0){
                tvSkuCLiente.visibility = View.VISIBLE
            }else{
                tvSkuCLiente.visibility = View.GONE
            }

            if(item.mate_lote.length == 0){
                tvMateLote.hide()
            }else{
                tvMateLote.show()
            }

            // Rows whose material needs lot control ("1") but carry no lot get a light red
            // background. Every other row is reset to white, which is needed because holders are
            // recycled and would otherwise keep an old colour.
            if((item.mate_controllote == "1" && item.mate_lote == ""))
            {
                itemView.setBackgroundColor(Color.parseColor("#ffc1c1"))
            }else{
                itemView.setBackgroundColor(Color.parseColor("#ffffff"))
            }

            item.cantidad?.let {
                if (it.toDouble() > 0.0) {
                    tvCantidad.text = ("Cantidad: ${it.toDouble()}")
                    tvPrecio.text = ("Precio: ${item.mate_preciomaterial.toDouble()}")
                    val total = it.toDouble() * item.mate_preciomaterial.toDouble()
                    tvTotal.text = ("Total: ${total}")
                } else {
                    tvCantidad.text = ("")
                    tvPrecio.text = ("")
                    tvTotal.text = ("")
                }
            } ?: run {
                tvCantidad.text = ("")
                tvPrecio.text = ("")
                tvTotal.text = ("")
            }

            // The button row appears only for items flagged isSelect.
            if(item.isSelect){
                llButtons.show()
            }else{
                llButtons.hide()
            }

            // The listener is set again on every bind so it captures the current item;
            // layoutPosition is read at click time, not at bind time.
            btnClean.setOnClickListener {
                onDeleteItemClickListener?.onItemDelete(item, layoutPosition)
            }

            // In modo 2 the select icon becomes a red clear icon that fires the same delete
            // callback as btnClean; other modes leave the icon as the layout defines it.
            if(modo == 2){
                imgSelect.setImageResource(R.drawable.ic_clear)
                imgSelect.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.red_btn_bg_color
                    )
                )
                imgSelect.setOnClickListener {
                    onDeleteItemClickListener?.onItemDelete(item, layoutPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_materiales_pedidos, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index filteredData, not mData, so they match what the filter currently shows.
        val item = filteredData[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The query is uppercased but the fields are compared as stored, so only fields
                // holding uppercase text can match: "tubo" becomes "TUBO" and matches "TUBO PVC"
                // but not "Tubo PVC". A null constraint turns into the text "NULL", and a query
                // that is blank after trim returns the whole list.
                val query = constraint.toString().uppercase(Locale.ROOT).trim()
                val filtered = if (query.isEmpty()) {
                    mData
                } else {
                    mData.filter {
                        it.codigo.contains(query) ||
                                it.descripcion.contains(query) ||
                                it.mate_skucliente.contains(query)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // performFiltering runs off the UI thread; this method runs on the UI thread,
                // swaps the visible list and redraws every row.
                filteredData = results?.values as List<StocksMateriales>
                notifyDataSetChanged()
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Receives the item and its layout position; it is fired by btnClean and, in modo 2, also by
     * imgSelect.
     */
    interface OnDeleteItemClickListener {
        fun onItemDelete(item: StocksMateriales, position: Int)
    }

    fun setOnDeleteItemClickListener(listener: OnDeleteItemClickListener) {
        onDeleteItemClickListener = listener
    }

    /**
     * Replaces the contents of mData in place, so the list object passed to the constructor
     * changes too. It also drops any active filter by pointing filteredData back at mData.
     */
    fun updateList(newList: List<StocksMateriales>) {
        mData.clear()
        mData.addAll(newList)
        filteredData = mData
        notifyDataSetChanged()
    }
}
