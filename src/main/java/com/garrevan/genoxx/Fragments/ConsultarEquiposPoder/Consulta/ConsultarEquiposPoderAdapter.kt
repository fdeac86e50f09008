/*
 * Lists power equipment in a RecyclerView, pairing each equipment row with its newest attached
 * document and a due-date badge. updateList replaces the equipment and document lists together and
 * redraws every row. Rows come from equipos by position, while documentos is searched for each row
 * by regi_codigo. The view holder picks a file icon from the extension and formats the expiry
 * date. It colors the status label and the document frame by the number of days left. Tapping
 * download hands the chosen document to the OnItemClickListener given at construction.
 */
package com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Consulta

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.R
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemConsultaEquiposPoderBinding
import com.garrevan.genoxx.models.ConsultaEquiposPoder
import com.garrevan.genoxx.models.DocumentosFlota
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ConsultarEquiposPoderAdapter(
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Rows come only from equipos. A document whose regi_codigo matches no equipment is never
     * shown.
     */
    private var equipos: List<ConsultaEquiposPoder> = mutableListOf()
    /**
     * Searched again on every bind, and replaced only through updateList.
     */
    private var documentos: List<DocumentosFlota> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        val itemBinding = ItemConsultaEquiposPoderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every position gets the same holder type, and viewType is not consulted.
        return BuscarEquipoViewHolder(itemBinding)
    }

    /**
     * Receives a row's document when its download button is tapped. The adapter does nothing else
     * with that document.
     */
    interface OnItemClickListener {
        fun onItemClickListener(documento: DocumentosFlota)
    }

    private inner class BuscarEquipoViewHolder(val binding: ItemConsultaEquiposPoderBinding) : BaseViewHolder<ConsultaEquiposPoder>(binding.root) {
        /**
         * Keys are lowercase because bind lowercases the extension before the lookup. Extensions
         * not listed, such as "doc", fall back to icon_default.
         */
        val icons = mapOf("pdf" to R.drawable.ic_pdf3,"xlsx" to R.drawable.ic_excel, "xls" to R.drawable.ic_excel, "docx" to R.drawable.ic_word, "zip" to R.drawable.ic_zip, "rar" to R.drawable.ic_rar, "jpg" to R.drawable.ic_jpg, "png" to R.drawable.ic_png,
            "gif" to R.drawable.ic_gif, "jpeg" to R.drawable.ic_jpeg)
        val icon_default = R.drawable.ic_archivo

        /**
         * Puts the status label and frame stroke back to the neutral black look. Holders are
         * recycled, so without this a row with no usable date would keep the red or orange of an
         * earlier row.
         */
        private fun resetEstado() {
            with(binding) {
                tvEstado.text = ""
                tvEstado.setBackgroundColor(Color.TRANSPARENT)
                tvEstado.setTextColor(Color.parseColor("#000000"))
                (flDocumento.background?.mutate() as? GradientDrawable)?.setStroke(4, Color.parseColor("#000000"))
            }
        }
        override fun bind(item: ConsultaEquiposPoder) {
            with(binding) {
                tvCodEquipo.text = capitalizeFirst(item.equipo_codigo)
                tvTipoEquipo.text = capitalizeFirst(item.nom_tipo_equipo)
                tvEquipo.text = capitalizeFirst(item.nom_equipo)
                tvSerie.text = capitalizeFirst(item.serie)
                tvMarca.text = capitalizeFirst(item.marca)
                tvModelo.text = capitalizeFirst(item.modelo)

                // Several documents can share a regi_codigo, and the one with the highest
                // cont_correlativo wins. A value that is not a number counts as Int.MIN_VALUE, so
                // "3", "x", "12" picks "12". When values tie, maxByOrNull keeps the first.
                val documento = documentos
                    .filter { it.regi_codigo == item.regi_codigo }
                    .maxByOrNull { it.cont_correlativo.toIntOrNull() ?: Int.MIN_VALUE }

                llDocumentos.visibility = View.VISIBLE
                // Documentos
                if (documento != null) {
                    llDocumento.visibility = View.VISIBLE
                    flDocumento.visibility = View.VISIBLE
                    tvSinDocumentos.visibility = View.GONE

                    tvNombre.text = documento.nom_tipo_archivo

                    if (documento.nombre_archivo.isNotEmpty()){
                        // Takes the text after the last dot, so "Acta.Final.PDF" gives "pdf". A
                        // name with no dot yields the whole name, which normally misses the map
                        // and gets the default icon.
                        val extension = documento.nombre_archivo.split(".").lastOrNull()?.lowercase() ?: ""
                        val icon = icons[extension] ?: icon_default
                        imgIcono.setImageResource(icon)
                    } else {
                        imgIcono.setImageResource(icon_default)
                    }

                    val fechaVencimiento = documento.fecha_vencimiento
                    if (!fechaVencimiento.isNullOrEmpty()){
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = sdf.parse(fechaVencimiento)

                        val calFecha = Calendar.getInstance().apply {
                            time = date
                        }
                        // A year of 1900 is handled like a missing date: the date line is hidden
                        // and the status is reset.
                        if (calFecha[Calendar.YEAR] == 1900){
                            tvFechaVencimiento.visibility = View.GONE
                            resetEstado()
                        }else{
                            // Both calendars are set to midnight so the difference counts whole
                            // days, not hours. Without this, the time of day would shift the
                            // result by a fraction of a day.
                            val calToday = Calendar.getInstance().apply {
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }

                            val calDoc = Calendar.getInstance().apply {
                                time = date
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }

                            // Milliseconds divided by 86,400,000, so 3 days ahead gives
                            // 259,200,000 / 86,400,000 = 3. Rounding absorbs the hour gained or
                            // lost at a daylight saving change.
                            val dias = Math.round((calDoc.timeInMillis - calToday.timeInMillis) / (1000.0 * 60 * 60 * 24)).toInt()

                            val fechaFormateada = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)

                            tvFechaVencimiento.visibility = View.VISIBLE
                            tvFechaVencimiento.text = "FEC. VENCIMIENTO: $fechaFormateada"

                            // mutate() gives this row its own drawable state, so changing the
                            // stroke does not recolor other rows that share the resource. If the
                            // background is not a GradientDrawable, no status is set at all.
                            val background = flDocumento.background?.mutate() as? GradientDrawable
                            if (background is GradientDrawable) {
                                // For example, dias of -2 gives YA VENCIO in red, 0 gives HOY
                                // VENCE and 15 gives POR VENCER, both in orange. A value of 31 or
                                // more clears the label back to the neutral look.
                                when {
                                    dias < 0 -> {
                                        tvEstado.text = "YA VENCIO"
                                        tvEstado.setBackgroundColor(Color.parseColor("#DC3545"))
                                        tvEstado.setTextColor(Color.WHITE)
                                        background.setStroke(4, Color.parseColor("#DC3545"))
                                    }
                                    dias == 0 -> {
                                        tvEstado.text = "HOY VENCE"
                                        tvEstado.setBackgroundColor(Color.parseColor("#ff7e00"))
                                        tvEstado.setTextColor(Color.WHITE)
                                        background.setStroke(4, Color.parseColor("#ff7e00"))
                                    }
                                    dias in 1..30 -> {
                                        tvEstado.text = "POR VENCER"
                                        tvEstado.setBackgroundColor(Color.parseColor("#ff7e00"))
                                        tvEstado.setTextColor(Color.WHITE)
                                        background.setStroke(4, Color.parseColor("#ff7e00"))
                                    }
                                    else -> {
                                        tvEstado.text = ""
                                        tvEstado.setBackgroundColor(Color.TRANSPARENT)
                                        tvEstado.setTextColor(Color.parseColor("#000000"))
                                        background.setStroke(4, Color.parseColor("#000000"))
                                    }
                                }
                            }
                        }
                    }else{
                        tvFechaVencimiento.visibility = View.GONE
                        resetEstado()
                    }

                    // The listener is assigned again on every bind, so a recycled holder reports
                    // the document of its current row.
                    btnDescargar.setOnClickListener {
                        onItemClickListener.onItemClickListener(documento)
                    }
                }else{
                    // No document matches this equipment, so the whole document block is replaced
                    // by the "Sin documento" text.
                    llDocumento.visibility = View.GONE
                    flDocumento.visibility = View.GONE
                    tvSinDocumentos.visibility = View.VISIBLE
                    tvSinDocumentos.text = "Sin documento"
                }
            }
        }
    }

    /**
     * Sets the fill color on a mutated copy of border_table. A drawable that is not a
     * GradientDrawable is returned untinted, and a resource that cannot be loaded yields a plain
     * ColorDrawable of that color.
     */
    fun getColoredBorderDrawable(context: Context, backgroundColor: Int): Drawable {
        val drawable = ContextCompat.getDrawable(context, R.drawable.border_table)?.mutate()
        if (drawable is GradientDrawable) {
            drawable.setColor(backgroundColor)
        }
        return drawable ?: ColorDrawable(backgroundColor) // fallback simple
    }

    override fun getItemCount(): Int {
        return equipos.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) {
        // Only BuscarEquipoViewHolder is bound. Any other holder type is left untouched.
        when(holder) {
            is BuscarEquipoViewHolder -> holder.bind(equipos[position])
        }
    }

    // Función para hacer la primera letra en mayúscula
    fun capitalizeFirst(text: String): String {
        // The whole string is lowercased first, so "BOMBA HIDRAULICA" becomes "Bomba hidraulica".
        // An empty string stays empty.
        return text.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }

    /**
     * Both lists are swapped before a single full redraw, so bind never pairs new equipment with
     * an older document list.
     */
    fun updateList(list_equipos: List<ConsultaEquiposPoder>, list_documentos: List<DocumentosFlota>) {
        equipos = list_equipos
        documentos = list_documentos
        notifyDataSetChanged()
    }
}
