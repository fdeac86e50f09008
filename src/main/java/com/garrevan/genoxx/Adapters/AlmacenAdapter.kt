/*
 * Shows a list of SimpleCombo items in a RecyclerView, one item_almancen row each with cod_para
 * and nom_para, and passes a tapped row's item to the supplied OnItemClickListener. The adapter
 * only reads the list it is given.
 */
package com.garrevan.genoxx.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.SimpleCombo

class AlmacenAdapter(
    private val mData: List<SimpleCombo>,
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<AlmacenAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_almancen, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder and reused each time the holder is rebound to
         * another position.
         */
        private val tvCodigo: TextView = view.findViewById(R.id.tvCodigo)
        private val tvNombre: TextView = view.findViewById(R.id.tvNombre)

        fun bindData(simpleCombo: SimpleCombo) {
            tvCodigo.text = simpleCombo.cod_para
            tvNombre.text = simpleCombo.nom_para

            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now, not an earlier one.
            itemView.setOnClickListener {
                listener.onItemClick(simpleCombo)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: SimpleCombo)
    }

}
