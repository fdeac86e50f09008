/*
 * Shows the materials of one guide with their quantities, and can narrow them to the ones whose
 * code contains a search text. updateData replaces the rows and shows them all. aplicarFilter
 * stores the text and runs the filter, whose publishResults swaps filteredData and redraws. Each
 * quantity is formatted with German separators and two decimals.
 */
package com.garrevan.genoxx.Fragments.KardexPorGuias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.KardexPorGuiasMateriales
import java.text.NumberFormat
import java.util.Locale

class KardexPorGuiaAdapterMaterial: RecyclerView.Adapter<KardexPorGuiaAdapterMaterial.ViewHolder>(), Filterable {
    /**
     * Full list from the last updateData call; the filter always starts from it.
     */
    private var mData: List<KardexPorGuiasMateriales> = emptyList()
    private var filteredData: List<KardexPorGuiasMateriales> = emptyList()
    /**
     * The text the filter actually reads; the constraint passed to filter is ignored.
     */
    private var busquedaTotal: String = ""

    /**
     * Shows all rows again and drops any earlier filter result until aplicarFilter runs.
     */
    fun updateData(data: List<KardexPorGuiasMateriales>) {
        mData = data
        filteredData = data
        notifyDataSetChanged()
    }

    fun aplicarFilter(busqueda: String){
        busquedaTotal = busqueda
        // Filter does its matching off the main thread and publishes the result on it, so the rows
        // change after this call returns.
        filter.filter(busqueda)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = busquedaTotal.trim().uppercase(Locale.ROOT)
                val filtered = if (charString.isEmpty()) {
                    mData
                }else{
                    // Uppercasing makes no difference here because the match ignores case. Blank
                    // text keeps every material.
                    mData.filter { it.mate_codigo.contains(charString, ignoreCase = true) }
                }
                return FilterResults().apply { values = filtered }
            }


            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredData = results?.values as? List<KardexPorGuiasMateriales> ?: emptyList()
                notifyDataSetChanged()
            }

        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCodMaterial: TextView = itemView.findViewById(R.id.tvCodMaterial)
        private val tvDescripcion: TextView = itemView.findViewById(R.id.tvDescripcion)
        private val tvUnidadMedida: TextView = itemView.findViewById(R.id.tvUnidadMedida)
        private val tvDespacho: TextView = itemView.findViewById(R.id.tvDespacho)
        private val tvDevolucion: TextView = itemView.findViewById(R.id.tvDevolucion)
        private val tvLiquidado: TextView = itemView.findViewById(R.id.tvLiquidado)
        private val tvStock: TextView = itemView.findViewById(R.id.tvStock)

        fun bind(item: KardexPorGuiasMateriales) {
            tvCodMaterial.text = item.mate_codigo
            tvDescripcion.text = item.mate_nombre
            tvUnidadMedida.text = item.mate_medida
            tvDespacho.text = formatearNumero(item.despachado,2)
            tvDevolucion.text = formatearNumero(item.devolucion,2)
            tvLiquidado.text = formatearNumero(item.liquidado,2)
            tvStock.text = formatearNumero(item.stock,2)
        }


        /**
         * Formats with exactly decimales fraction digits and German separators. For example,
         * 1234.5 with 2 decimals becomes "1.234,50", and null becomes "0,00".
         */
        private fun formatearNumero(numero: Double?, decimales: Int): String {
            val formato = NumberFormat.getInstance(Locale.GERMAN).apply {
                maximumFractionDigits = decimales
                minimumFractionDigits = decimales
            }
            return formato.format(numero ?: 0.00)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_kardex_guias_materiales, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredData[position])
    }

    override fun getItemCount(): Int = filteredData.size
}
