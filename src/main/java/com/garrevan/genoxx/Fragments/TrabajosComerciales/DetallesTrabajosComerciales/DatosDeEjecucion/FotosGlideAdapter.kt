/*
 * Shows a list of photo records, each row with its description, registration date and an image
 * that Glide loads from the record's URL. The progress bar is hidden once loading ends, whether it
 * succeeded or failed. A tap or long tap on a row looks up that row's current position in the
 * adapter's list and passes the record to one of the two callbacks given at construction. The
 * click handlers and binding read the same `data` reference, so after `updateList` they always see
 * the new list.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.databinding.ItemFotosGlideBinding
import com.garrevan.genoxx.models.FotosGlide

class FotosGlideAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val onItemLongClickListener: OnItemLongClickListener,
    private var data: MutableList<FotosGlide> = mutableListOf()
) : RecyclerView.Adapter<FotosGlideAdapter.ViewHolder>() {

    inner class ViewHolder(
        val binding: ItemFotosGlideBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // `adapterPosition` is `NO_POSITION` while a row is being removed or before layout
                // catches up, and indexing `data` with it would throw, so such clicks are dropped.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    onItemClickListener.onItemClickListener(data[position])
                }
            }
            binding.root.setOnLongClickListener {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    onItemLongClickListener.onItemLongClickListener(data[position])
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire. With no valid position it returns false and the system handles
                    // the press normally.
                    true
                } ?: false
            }
        }

        fun bind(item: FotosGlide): Unit = with(binding) {
            txtDescripcion.text = item.desc_archivo
            txtRegistro.text = item.registro_fecha.toString()

            // Glide ties the request to this context's lifecycle, and calling `into` on a recycled
            // `ImageView` cancels that view's earlier request. This keeps a fast scroll from
            // showing a stale photo.
            Glide.with(context)
                .load(item.foto_url)
                .error(R.drawable.ic_imagen_rota_with_padding)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBarFoto.hide()
                        // Returning false lets Glide go on and put the error drawable into the
                        // view. Returning true would leave the view untouched.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBarFoto.hide()
                        // Returning false lets Glide set the loaded drawable on `imgFoto` itself.
                        return false
                    }
                })
                .into(binding.imgFoto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFotosGlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Keeps the caller's list reference as is, not a copy, and redraws every row without diffing.
     */
    fun updateList(list: MutableList<FotosGlide>) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * Declared as a `fun interface` so callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClickListener(fotos: FotosGlide)
    }

    fun interface OnItemLongClickListener {
        fun onItemLongClickListener(fotos: FotosGlide)
    }
}
