/*
 * Binds a list of Movimientos rows into RecyclerView items inflated from item_guia_detalle,
 * showing each material's code, name and quantity. A row whose mate_critico equals "1" gets a red
 * background with white label text. Any other value, including null, gets a white background with
 * black labels. The adapter reads the list it was given by position, so changes to that list
 * appear only after the caller notifies the adapter.
 */
package com.garrevan.genoxx.Fragments.ControlVigilancia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.Movimientos

/**
 * mData is read by index in onBindViewHolder, and its size is the item count, so positions map one
 * to one onto list entries.
 */
class GuiaDetalleAdapter(val mData: List<Movimientos>, private val context: Context) :
    RecyclerView.Adapter<GuiaDetalleAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_guia_detalle, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.bindData(item)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The views are looked up once when the holder is created and reused on every later bind of
     * that holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCodigo = itemView.findViewById<TextView>(R.id.tvCodigo)
        private val tvDescripcion = itemView.findViewById<TextView>(R.id.tvDescripcion)
        private val tvCantidad = itemView.findViewById<TextView>(R.id.tvCantidad)

        private val tiCodigo = itemView.findViewById<TextView>(R.id.tiCodigo)
        private val tiDescripcion = itemView.findViewById<TextView>(R.id.tiDescripcion)
        private val tiCantidad = itemView.findViewById<TextView>(R.id.tiCantidad)

        private val linearLayout10 = itemView.findViewById<TextView>(R.id.linearLayout10)

        /**
         * Both branches set the background and the same three label colours, so a recycled holder
         * that last showed a critical row loses the red when it is rebound to a normal one.
         */
        fun bindData(item: Movimientos) {
            tvCodigo.text = item.mate_codigo
            tvDescripcion.text = item.mate_nombre
            tvCantidad.text = item.mate_cantidad

            // This is plain string equality: "1" takes the red branch, while "0", "" or null fall
            // to the white branch.
            if (item.mate_critico == "1") {

                val color_background = ContextCompat.getColor(itemView.context, R.color.red)
                val color_txt = ContextCompat.getColor(itemView.context, R.color.white)

                linearLayout10.setBackgroundColor(color_background) // Establecer color de fondo
                linearLayout10.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                tiCodigo.setTextColor(color_txt)
                tiDescripcion.setTextColor(color_txt)
                tiCantidad.setTextColor(color_txt)
            } else {

                val color_background = ContextCompat.getColor(itemView.context, R.color.white)
                val color_txt = ContextCompat.getColor(itemView.context, R.color.black)

                linearLayout10.setBackgroundColor(color_background) // Establecer color de fondo
                linearLayout10.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                tiCodigo.setTextColor(color_txt)
                tiDescripcion.setTextColor(color_txt)
                tiCantidad.setTextColor(color_txt)
            }
        }
    }
}
