/*
 * Shows a list of DocumentosSGI rows in a RecyclerView and narrows them by a search text. The
 * adapter keeps the list it was built with in mData and keeps a separate filteredData list, which
 * every bind, count and click reads. The Filter builds a new list from mData in the background and
 * then swaps it into filteredData on the UI thread, followed by a full redraw. Each row shows a
 * name, a date and an icon chosen by type or file extension. A click hands the filtered item at
 * that position to the registered listener.
 */
package com.garrevan.genoxx.Fragments.Documentos_SGI

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.DocumentosSGI

import java.util.Locale

class DocumentosSGIAdapter(val mData: List<DocumentosSGI>) :
    RecyclerView.Adapter<DocumentosSGIAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the full list, so every item shows before any search; publishResults replaces this
     * reference and leaves mData untouched.
     */
    private var filteredData: List<DocumentosSGI> = mData
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_documentos_sgi, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredData[position])
    }

    override fun getItemCount(): Int = filteredData.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // The query is upper-cased with Locale.ROOT and trimmed, and matching ignores
                // case, so "pdf" also finds "PDF". A null query becomes the text
                // "NULL", not an empty string.
                val query = charSequence.toString().uppercase(Locale.ROOT).trim()

                // A query that is empty or only spaces returns the full list, because the query
                // was trimmed above.
                val filteredList = if (query.isEmpty()) {
                    mData
                } else {
                    mData.filter {
                        // ruta is the text between the first and second dots of archivo:
                        // 'plan.pdf' gives 'pdf', 'a.b.pdf' gives 'b', and a name with no dot
                        // gives an empty text. A document matches when codigo, nombre or this text
                        // contains the query.
                        val ruta = if (it.archivo != "") {
                            val archivo =it.archivo.split(".")
                            archivo.getOrElse(1) { "" }
                        } else
                            ""

                        it.codigo.contains(query, ignoreCase = true) ||
                                it.nombre.contains(query, ignoreCase = true) ||
                                ruta.contains(query, ignoreCase = true)
                    }
                }

                return FilterResults().apply { values = filteredList }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Replaces the shown list and redraws every row, since the new list may differ at
                // any position.
                filteredData = filterResults?.values as List<DocumentosSGI>
                notifyDataSetChanged()
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvNombre: TextView = itemView.findViewById(R.id.tvNombre)
        private val tvFecha: TextView = itemView.findViewById(R.id.tvFecha)
        private val imgIcono: ImageView = itemView.findViewById(R.id.imgIcono)
        private val divider: View = itemView.findViewById(R.id.divider)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while a layout change is pending; the check keeps
                // -1 from being used as an index into filteredData.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClik(filteredData[position])
                }
            }
        }

        fun bind(item: DocumentosSGI) {
            tvNombre.text = item.nombre
            tvFecha.text = item.registro_fecha_app

            // Type "CAR" always takes the folder icon; other items take their icon from the text
            // after the last dot of the file name.
            if(item.tipo == "CAR")
                imgIcono.setImageResource(R.drawable.ic_carpeta)
            else {
                if (item.archivo.isNotEmpty()) {
                    // The key is the text after the last dot, and the map lookup is
                    // case-sensitive, so 'plan.pdf' gets ic_pdf2, while 'PLAN.PDF' or a name with
                    // no dot gets icon_default.
                    val extension = item.archivo.substringAfterLast('.', "")
                    val icon: Int = icons.get(extension) ?: icon_default
                    imgIcono.setImageResource(icon)
                }
            }

            // Only the final row hides its divider: with 5 items, the row at position 4 gives 4 +
            // 1 == 5.
            if (adapterPosition + 1 == itemCount) {
                // Este es el último elemento, ocultar el divisor
                divider.visibility = View.GONE
            } else {
                // No es el último elemento, mostrar el divisor
                divider.visibility = View.VISIBLE
            }
        }

        /**
         * Keys are lower-case extensions without the dot; any extension not listed falls back to
         * icon_default.
         */
        val icons = mapOf(
            "pdf" to R.drawable.ic_pdf2,
            "xlsx" to R.drawable.ic_excel,
            "xls" to R.drawable.ic_excel,
            "docx" to R.drawable.ic_word,
            "zip" to R.drawable.ic_zip,
            "rar" to R.drawable.ic_rar,
            "jpg" to R.drawable.ic_jpg,
            "png" to R.drawable.ic_png,
            "gif" to R.drawable.ic_gif,
            "jpeg" to R.drawable.ic_jpeg,
        )
        val icon_default = R.drawable.ic_archivo
    }

    /**
     * ListarDocumentosSGIFragment implements this and receives the item from the filtered list,
     * not from mData.
     */
    interface OnItemClickListener {
        fun onItemClik(item: DocumentosSGI)
    }
}
