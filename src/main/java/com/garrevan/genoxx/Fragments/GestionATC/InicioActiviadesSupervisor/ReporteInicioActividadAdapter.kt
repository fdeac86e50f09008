/*
 * Adapter over a fixed list of InicioActividad records, one card per record. Each bind fills the
 * name from trab_apaterno, trab_amaterno and trab_nombre, in that order and separated by spaces.
 * It also fills the project, the supervisor line and a start-hour badge whose text and colour
 * depend on situacion. The photo loads through Glide, with a spinner shown until the load ends.
 * Because RecyclerView reuses holders, bind sets the badge colour, spinner and photo on every
 * call.
 */
package com.garrevan.genoxx.Fragments.GestionATC.InicioActiviadesSupervisor

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.ItemReporteInicioActividadBinding
import com.garrevan.genoxx.models.InicioActividad

/**
 * One card per worker of the supervisor's start-of-activity report, shown the same way as the
 * worker's own card in InicioActividadesFragment: name, project, supervisor, start hour coloured
 * by situacion, and photo.
 */
class ReporteInicioActividadAdapter(
    private val data: List<InicioActividad>
) : RecyclerView.Adapter<ReporteInicioActividadAdapter.ReporteInicioActividadHolder>() {

    /**
     * The holder keeps its binding. The original badge colour is read once at construction, before
     * any bind can change it.
     */
    inner class ReporteInicioActividadHolder(private val binding: ItemReporteInicioActividadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Colour from the layout, put back for rows whose situacion is not 0, 1 or 2, since
        // holders are reused.
        private val colorHoraOriginal = binding.cvHora.cardBackgroundColor

        fun bind(dato: InicioActividad): Unit = with(binding) {
            val context = root.context

            // All three name parts are joined with single spaces.
            tvNombre.text = "${dato.trab_apaterno} ${dato.trab_amaterno} ${dato.trab_nombre}"
            tvProyecto.text = dato.proyecto

            // "SIN SUPERVISOR" is shown as is, without the "SUP:" prefix.
            tvSupervisor.text = if (dato.super_nombre == "SIN SUPERVISOR")
                dato.super_nombre
            else
                "SUP: ${dato.super_nombre}"

            // The converted hour is computed for every row but is replaced when situacion is "0".
            var hora = Helpers.convertirHora(dato.hora_inicio)
            // For example, "1" shows the converted hour on light green; "0" shows PENDIENTE on
            // dark gray; "3", or any other value, shows the hour on the layout's own colour.
            when (dato.situacion) {
                "0" -> {
                    // State "0" shows "PENDIENTE" instead of the time.
                    hora = "PENDIENTE"
                    cvHora.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                }
                "1", "2" -> cvHora.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_green_light))
                else -> cvHora.setCardBackgroundColor(colorHoraOriginal)
            }
            tvHora.text = hora

            // The spinner is made visible on each bind because a reused holder may have hidden it
            // after an earlier load.
            progresBar.visibility = View.VISIBLE
            // into(imgFoto) cancels any earlier request on the same ImageView, so a reused holder
            // does not show the previous row's photo once it finishes. A failed load shows
            // ic_person.
            Glide.with(context)
                .load(dato.foto)
                .error(R.drawable.ic_person)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The spinner is hidden on failure as well as success, so it never stays
                        // visible after the request ends.
                        progresBar.visibility = View.GONE
                        // Returning false lets Glide go on with its normal handling, so the error
                        // drawable is still set on the view.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progresBar.visibility = View.GONE
                        // Returning false lets Glide set the loaded drawable into imgFoto itself.
                        return false
                    }
                })
                .into(imgFoto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReporteInicioActividadHolder {
        val binding = ItemReporteInicioActividadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReporteInicioActividadHolder(binding)
    }

    override fun onBindViewHolder(holder: ReporteInicioActividadHolder, position: Int) {
        // The position indexes the constructor's list directly; the adapter keeps no other copy.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
