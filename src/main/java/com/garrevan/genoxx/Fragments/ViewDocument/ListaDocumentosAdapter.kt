/*
 * Shows attached documents in a RecyclerView, picks an icon for each from its file name's
 * extension, and lets the user narrow the list by text. updateList points both the full list mData
 * and the shown list itemList at the list passed in. The filter searches mData and swaps itemList.
 * Item count, binding and clicks all read itemList, so they follow what is on screen. Clicks are
 * passed to the listener given to the constructor.
 */
package com.garrevan.genoxx.Fragments.ViewDocument

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.garrevan.genoxx.R
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemDocumentoAdjuntoBinding
import com.garrevan.genoxx.models.DocumentosAdjuntos

@Suppress("DEPRECATION")
class ListaDocumentosAdapter(
    private val itemClickListener: OnItemClickListener

) : RecyclerView.Adapter<BaseViewHolder<*>>(), Filterable {

    /**
     * mData is the unfiltered source the filter searches, while itemList is what the adapter
     * currently displays.
     */
    private var mData:MutableList<DocumentosAdjuntos> = mutableListOf()
    private var itemList: MutableList<DocumentosAdjuntos> = mutableListOf()

    private class ViewHolder(
        val binding: ItemDocumentoAdjuntoBinding

    ) : BaseViewHolder<DocumentosAdjuntos>(binding.root) {

        // Keys are lowercase and lookup is case-sensitive, so an extension like "PDF" falls
        // through to iconDefault.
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
            "jpeg" to R.drawable.ic_jpeg
        )

        val iconDefault = R.drawable.ic_archivo

        override fun bind(item: DocumentosAdjuntos) {
            binding.tvNombre.text   = item.comentario
            binding.tvFecha.text    = item.registro_usuario + " - " + item.registro_fecha

            if(item.archivo.isNotEmpty()){
                // With no dot the empty default is returned, so "informe" gets iconDefault, while
                // "a.b.xlsx" yields "xlsx".
                val extension = item.archivo.substringAfterLast(".", "")

                val icon = icons[extension] ?: iconDefault

                binding.imgIcono.setImageResource(icon)

            } else {
                binding.imgIcono.setImageResource(iconDefault)
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemDocumentoAdjuntoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        binding.root.setOnClickListener{
            // The position is read at click time rather than at creation because holders are
            // reused and positions change after filtering. NO_POSITION means the holder is not
            // currently tied to an item.
            val position = holder.adapterPosition
            if(position != RecyclerView.NO_POSITION){
                val item = itemList[position]
                itemClickListener.onItemClick(item)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
       return itemList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

       if(holder is ViewHolder) {
           val obj = itemList[position]
           holder.bind(obj)
       }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: MutableList<DocumentosAdjuntos>) {
        // Both fields refer to the same list object, so an empty filter shows exactly this list
        // again.
        mData = list
        itemList = list
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A blank constraint after trimming shows all of mData. Otherwise the query is
                // uppercased and matched with case-sensitive contains, so typing "ana" matches
                // only fields holding "ANA".
                val filteredList = if(constraint.toString().uppercase().trim().isEmpty()){
                    mData
                }else{
                    mData.filter {
                        (it.registro_usuario.contains(constraint.toString().uppercase().trim())
                                || it.comentario.contains(constraint.toString().uppercase().trim()))
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // publishResults runs on the UI thread after performFiltering, so itemList is
                // replaced here before the full redraw.
                itemList = results?.values as MutableList<DocumentosAdjuntos>
                notifyDataSetChanged()
            }

        }    }

    interface OnItemClickListener{
        fun onItemClick(item: DocumentosAdjuntos)
    }

}
