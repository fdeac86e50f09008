/*
 * Lists delivery guides, each row holding a nested materials list built from its arr_material, and
 * filters the guides in memory. The caller sets the field and the text through setFiltro and then
 * runs getFilter().filter. The filter reads those stored values instead of its constraint, and
 * publishResults swaps filteredData and redraws. When the field is "cod_mate" and the text is set,
 * each row also narrows its own materials list to the matching codes through
 * KardexPorGuiaAdapterMaterial.
 */
package com.garrevan.genoxx.Fragments.KardexPorGuias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.KardexPorGuias
import java.util.Locale

/**
 * mData is the full list given at construction and is never changed; every filter run starts from
 * it.
 */
class KardexPorGuiaAdapter(private val mData: List<KardexPorGuias>) : RecyclerView.Adapter<KardexPorGuiaAdapter.ViewHolder>(), Filterable {
    /**
     * Starts as the full list, so every guide shows before any filter runs.
     */
    private var filteredData: List<KardexPorGuias> = mData
    private var campoBusqueda: String = ""
    private var valorBusqueda: String = ""

    /**
     * Only stores the two values; nothing is filtered again or redrawn until the filter is run.
     */
    fun setFiltro(campoBusqueda: String, valorBusqueda: String){
        this.campoBusqueda = campoBusqueda
        this.valorBusqueda = valorBusqueda
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The constraint argument is ignored; the text comes from valorBusqueda. Blank text,
                // after trimming, returns the whole list.
                val charString = valorBusqueda.trim().uppercase(Locale.ROOT)
                val filtered = if (charString.isEmpty()) {
                    mData
                }else{
                    val filteredList = ArrayList<KardexPorGuias>()
                    for (item in mData) {

                        val guia_numero = item.guia_numero.contains(charString, ignoreCase = true)
                        val nro_orden = item.nro_orden.contains(charString, ignoreCase = true)
                        // True when any material's mate_codigo contains the text; a null material
                        // list counts as no match.
                        val cod_mate = item.arr_material?.any { it.mate_codigo.contains(charString, ignoreCase = true) } ?: false

                        // campoBusqueda picks the field to search. With campoBusqueda = "nro_orden" and
                        // valorBusqueda = "123", only guides whose nro_orden contains "123" are kept.
                        // An unknown key drops every guide while the text is non-blank.
                        val isFiltered = when (campoBusqueda) {
                            "guia_numero" -> guia_numero
                            "nro_orden" -> nro_orden
                            "cod_mate" -> cod_mate
                            else -> false
                        }
                        // The second condition holds whenever the first one does, so the chosen
                        // field alone decides.
                        if (isFiltered && (guia_numero || nro_orden || cod_mate)) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }


            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Results that are not a list leave the adapter empty.
                filteredData = results?.values as? List<KardexPorGuias> ?: emptyList()
                notifyDataSetChanged()
            }

        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNroGuia: TextView = itemView.findViewById(R.id.tvNroGuia)
        private val tvCodGuia: TextView = itemView.findViewById(R.id.tvCodGuia)
        private val tvObraAsociada: TextView = itemView.findViewById(R.id.tvObraAsociada)
        private val tvNroOrden: TextView = itemView.findViewById(R.id.tvNroOrden)
        private val tvHayMateriales: TextView = itemView.findViewById(R.id.tvHayMateriales)

        fun bind(item: KardexPorGuias) {
            tvNroGuia.text = item.guia_numero
            tvCodGuia.text = item.guia_codigo
            tvObraAsociada.text = item.obra_codigo
            tvNroOrden.text = item.nro_orden

            // A new materials adapter is created for every bind
            val adapterMaterial by lazy {
                KardexPorGuiaAdapterMaterial()
            }

            // Materials are loaded for every row that has them. Only a "cod_mate" search with text
            // narrows them and shows tvHayMateriales.
            if (item.arr_material.isNotEmpty()) {
                adapterMaterial.updateData(item.arr_material)
                if (campoBusqueda == "cod_mate" && valorBusqueda != ""){
                    adapterMaterial.aplicarFilter(valorBusqueda)
                    tvHayMateriales.visibility = View.VISIBLE
                } else {
                    tvHayMateriales.visibility = View.GONE
                }
                itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            }else{
                itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            }


            // The nested list gets a new layout manager and adapter on each bind, and it caches as
            // many item views as the guide has materials.
            itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                setItemViewCacheSize(item.arr_material.size)
                setHasFixedSize(true)
                adapter = adapterMaterial
            }
            // The divider is hidden when exactly one guide is showing.
            if (filteredData.size == 1){
                itemView.findViewById<View>(R.id.viewHr).visibility = View.GONE
            }else{
                itemView.findViewById<View>(R.id.viewHr).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_kardex_guias, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredData[position])
    }

    override fun getItemCount(): Int = filteredData.size
}
