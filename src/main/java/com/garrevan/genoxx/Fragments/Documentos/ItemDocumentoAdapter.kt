/*
 * Lists the documents of one group as rows showing the name and expiry date, and reports a tap on
 * a row to the listener passed in. DocumentosAdapter creates one of these per group and passes
 * itself as that listener.
 */
package com.garrevan.genoxx.Fragments.Documentos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.Documentos

class ItemDocumentoAdapter(
    private val mData: List<Documentos>,
    private val context: Context,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<ItemDocumentoAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: Documentos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_documentos, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.bindData(item)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNomDocumento: TextView = itemView.findViewById(R.id.tvNomDocumento)
        private val tvFechaVencimiento: TextView = itemView.findViewById(R.id.tvFechaVencimiento)

        /**
         * The click listener is reassigned on every bind, so a recycled row reports the document
         * it currently shows.
         */
        fun bindData(item: Documentos) {
            tvNomDocumento.text = item.nom_documento
            // A fecha_vencimiento that contains "1900" anywhere is shown blank. Any other value is
            // shown unchanged.
            tvFechaVencimiento.text =
                if (item.fecha_vencimiento.contains("1900")) "" else item.fecha_vencimiento

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }
}
