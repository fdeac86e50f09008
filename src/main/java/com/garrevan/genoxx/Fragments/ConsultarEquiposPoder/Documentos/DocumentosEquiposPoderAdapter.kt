/*
 * Shows DocumentosFlota entries in a RecyclerView. updateList swaps in a new list and redraws
 * every row, and onCreateViewHolder inflates one row layout per holder. bind fills in the name,
 * the registering user and date, picks an icon from the file extension and colours an expiry badge
 * by the days left. Tapping a row passes that row's item to the OnItemClickListener given to the
 * constructor. Holders are reused, so bind must set every view on each call, including hiding the
 * badge.
 */
package com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Documentos

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemDocumentosEquiposPoderBinding
import com.garrevan.genoxx.models.DocumentosFlota
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DocumentosEquiposPoderAdapter(private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Only updateList assigns this, replacing the whole list. It starts empty, so getItemCount is
     * 0 before the first update.
     */
    private var data: List<DocumentosFlota> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemDocumentosEquiposPoderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuscarEquipoViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // onCreateViewHolder only ever creates BuscarEquipoViewHolder, so this branch matches
        // every row.
        when (holder) {
            is BuscarEquipoViewHolder -> holder.bind(data[position])
        }
    }


    fun updateList(list: List<DocumentosFlota>) {
        data = list
        // Any row may have changed, so every row is rebound instead of diffed.
        notifyDataSetChanged()
    }


    interface OnItemClickListener {
        fun onItemClickListener(documentos: DocumentosFlota)
    }


    private inner class BuscarEquipoViewHolder(val binding: ItemDocumentosEquiposPoderBinding) : BaseViewHolder<DocumentosFlota>(binding.root) {

        /**
         * Keys are lower-case extensions and the lookup is case-sensitive, so "report.PDF" falls
         * back to icon_default.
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
            "jpeg" to R.drawable.ic_jpeg
        )

        val icon_default = R.drawable.ic_archivo

        override fun bind(item: DocumentosFlota) {
            binding.tvNombre.text = item.nombre_archivo
            binding.tvDetalle.text = "${item.registro_usuario}\n${item.registro_fecha}"

            if(item.nombre_archivo.length > 0){
                // Takes the text after the last dot. A name with no dot yields the whole name,
                // which matches no key, so "informe" gets icon_default, and "a.tar.gz" looks up
                // "gz".
                var ext = item.nombre_archivo.split(".").last()
                var icon = icons[ext] ?: icon_default
                binding.imgIcono.setImageResource(icon)
            } else {
                binding.imgIcono.setImageResource(icon_default)
            }

            // fecha de vencimiento en formato yyyy-MM-dd
            if(!item.fecha_vencimiento.isNullOrEmpty()) {
                // The string must match yyyy-MM-dd or parse throws ParseException. The parsed date
                // is midnight in the device's time zone.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
                    item.fecha_vencimiento
                )
                val c = Calendar.getInstance()
                c.setTime(date)

                val year = c.get(Calendar.YEAR)

                // el año 1900 indica que no hay fecha de vencimiento
                if (year != 1900) {
                    val date_actual = Date()
                    val diffInMillisec: Long = date.time - date_actual.time
                    val diffInDays: Long =
                        TimeUnit.MILLISECONDS.toDays(diffInMillisec) // -> dias para vencer

                    val newDate: String = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(date) // -> dd/mm/aaaa

                    // Set visible here because a reused holder may have hidden the badge for an
                    // earlier item.
                    binding.tvFechaVencimiento.visibility = View.VISIBLE
                    binding.tvFechaVencimiento.text = "VENCE: $newDate"

                    // toDays truncates toward zero. A date 12 hours away gives 0 and a past date
                    // gives a negative number, so both show red. 10 days away shows orange, and 45
                    // days away shows dark grey on transparent. Because the date is midnight, a
                    // document due today is already red.
                    if (diffInDays <= 0) {
                        binding.tvFechaVencimiento.setBackgroundColor(Color.parseColor("#DC3545"))
                        binding.tvFechaVencimiento.setTextColor(Color.WHITE)
                    } else if (diffInDays <= 30) {
                        binding.tvFechaVencimiento.setBackgroundColor(Color.parseColor("#ff7e00"))
                        binding.tvFechaVencimiento.setTextColor(Color.WHITE)
                    } else {
                        binding.tvFechaVencimiento.setBackgroundColor(Color.TRANSPARENT)
                        binding.tvFechaVencimiento.setTextColor(Color.DKGRAY)
                    }


                } else {
                    binding.tvFechaVencimiento.visibility = View.GONE
                }
            }else{
                binding.tvFechaVencimiento.visibility = View.GONE
            }

            // The lambda captures this row's item, so a click reports the document currently bound
            // to the holder.
            binding.root.setOnClickListener { onItemClickListener.onItemClickListener(item) }

        }
    }
}
