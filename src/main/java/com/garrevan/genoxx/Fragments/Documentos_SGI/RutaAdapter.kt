/*
 * Draws a horizontal breadcrumb, one row per label in mData, and reports each click with the
 * matching entry of codigos instead of the label. An empty label is shown as INICIO with a home
 * icon, and every other label gets a next-step arrow.
 */
package com.garrevan.genoxx.Fragments.Documentos_SGI

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.R

/**
 * mData holds the labels shown; codigos holds the value sent on click for the same position, so it
 * needs at least as many entries as mData.
 */
class RutaAdapter(val mData: List<String>, val codigos: List<String>) :
    RecyclerView.Adapter<RutaAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; clicks before then are ignored.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ruta, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int = mData.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNombre: TextView = itemView.findViewById(R.id.tvNombre)
        private val imgIcono: ImageView = itemView.findViewById(R.id.imgIcono)

        init {
            itemView.setOnClickListener {
                // NO_POSITION means the row is being removed or re-laid out, so it has no valid
                // index into codigos.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Passes the codigos entry, not the label shown.
                    onItemClickListener?.onItemClik(codigos[position])
                }
            }
        }

        fun bind(item: String) {
            // Both the text and the icon depend only on whether the label is empty: '' shows
            // INICIO with ic_home, and 'Calidad' shows itself with ic_siguiente.
            tvNombre.text = item.ifEmpty { "INICIO" }

            if (item.isEmpty())
                imgIcono.setImageResource(R.drawable.ic_home)
            else
                imgIcono.setImageResource(R.drawable.ic_siguiente)
        }
    }

    interface OnItemClickListener {
        fun onItemClik(item: String)
    }
}
