/*
 * Lists Guias rows, each with a checkbox. The checked state is stored on item.isChecked and
 * reported through the optional OnItemClick listener. Rows whose mate_critico is "1" get a red
 * background with white text, and all others get white with black text. Because holders are
 * recycled, bindData sets every colour and the checkbox state on each bind.
 */
package com.garrevan.genoxx.Fragments.ControlVigilancia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.Guias

/**
 * mData is public and replaceable, but the adapter never notifies itself, so whoever assigns it
 * must call a notify method.
 */
class GuiaAdapter(var mData: List<Guias>,
                    private val context: Context,
                    private val listener: OnItemClick?
): RecyclerView.Adapter<GuiaAdapter.ViewHolder>() {
    /**
     * Built once from the constructor context and reused for every row inflation.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.item_guia, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: Guias = mData[position]
        holder.bindData(item)
    }

    override fun getItemCount(): Int = mData.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCodInterno: TextView = itemView.findViewById(R.id.tvCodInterno)
        private val tvDocuTipo: TextView = itemView.findViewById(R.id.tvDocuTipo)
        private val tvNroComprobante: TextView = itemView.findViewById(R.id.tvNroComprobante)
        private val tvFechDocu: TextView = itemView.findViewById(R.id.tvFechDocu)
        private val tiCodInterno: TextView = itemView.findViewById(R.id.tiCodInterno)
        private val tiDocuTipo: TextView = itemView.findViewById(R.id.tiDocuTipo)
        private val tiNroComprobante: TextView = itemView.findViewById(R.id.tiNroComprobante)
        private val tiFechDocu: TextView = itemView.findViewById(R.id.tiFechDocu)
        private val teSelecGuia: CheckBox = itemView.findViewById(R.id.teSelecGuia)
        private val layaoutPadre: LinearLayout = itemView.findViewById(R.id.layaoutPadre)

        fun bindData(item: Guias) {
            tvCodInterno.text = item.regi_codigo
            tvDocuTipo.text = item.docu_tipo_para
            tvNroComprobante.text = "${item.docu_serie}-${item.docu_numero}"
            tvFechDocu.text = item.docu_fecha
            // evita que el listener de un item reciclado reciba el cambio
            teSelecGuia.setOnCheckedChangeListener(null)
            teSelecGuia.isChecked = item.isChecked

            // Both branches set every colour because a recycled holder keeps the last item's
            // colours. Without the else, a red row reused for a normal item would stay red.
            if (item.mate_critico == "1") {
                val red = ContextCompat.getColor(itemView.context, R.color.red)
                val white = ContextCompat.getColor(itemView.context, R.color.white)

                layaoutPadre.setBackgroundColor(red)

                tvCodInterno.setTextColor(white)
                tvDocuTipo.setTextColor(white)
                tvNroComprobante.setTextColor(white)
                tvFechDocu.setTextColor(white)
                teSelecGuia.setTextColor(white)
                tiCodInterno.setTextColor(white)
                tiDocuTipo.setTextColor(white)
                tiNroComprobante.setTextColor(white)
                tiFechDocu.setTextColor(white)
            } else {
                val white = ContextCompat.getColor(itemView.context, R.color.white)
                val black = ContextCompat.getColor(itemView.context, R.color.black)

                layaoutPadre.setBackgroundColor(white)
                tvCodInterno.setTextColor(black)
                tvDocuTipo.setTextColor(black)
                tvNroComprobante.setTextColor(black)
                tvFechDocu.setTextColor(black)
                teSelecGuia.setTextColor(black)
                tiCodInterno.setTextColor(black)
                tiDocuTipo.setTextColor(black)
                tiNroComprobante.setTextColor(black)
                tiFechDocu.setTextColor(black)
            }

            // The listener may be null, in which case clicks and checks only update the row and
            // the item.
            itemView.setOnClickListener {
                listener?.onItemClick(item)
            }

            // Attached only after isChecked is set, so the programmatic change above fires no
            // callback. Writing isChecked back to the item lets a later rebind restore the user's
            // choice.
            teSelecGuia.setOnCheckedChangeListener { view, isChecked ->
                item.isChecked = isChecked
                listener?.onChangeChecked(item, isChecked)
            }
        }
    }

    interface OnItemClick {
        fun onItemClick(item: Guias)
        /**
         * Called after item.isChecked already holds the new value.
         */
        fun onChangeChecked(item: Guias, checked: Boolean)

        fun onSelectItem(
            regiCodigo: String?,
            docuNumero: String?,
            docuSerie: String?,
            docuTipoPara: String?,
            docuFecha: String?,
            checked: Boolean
        )
    }
}
