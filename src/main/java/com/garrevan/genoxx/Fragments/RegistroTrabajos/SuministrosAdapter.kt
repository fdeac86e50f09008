/*
 * Shows Comercial records as rows with supply number, meter number and client, and passes taps
 * back through two listeners supplied by the caller. Click handlers are set once per view holder
 * in onCreateViewHolder. They look up the row's Comercial in data at tap time, so a recycled
 * holder reports the row it currently shows. updateList replaces the whole list but only swaps the
 * reference, so any redraw comes from the caller.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.Sugars.Comercial
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemSuministrosBinding

class SuministrosAdapter(private val itemPuntoClickListener: OnItemClickListener,
                         private val gpsPuntoRutaClickListener: OnGpsPuntoRutaClickListener): RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Backing rows; getItemCount, binding and both click handlers all index into it.
     */
    private var data: List<Comercial> = mutableListOf()

    interface OnItemClickListener {
        fun onItemClick(comercial: Comercial)
    }

    interface OnGpsPuntoRutaClickListener{
        fun OnGpsPuntoRutaClickListener(comercial: Comercial)
    }

    private inner class SuministrosViewHolder(
        val binding: ItemSuministrosBinding
    ): BaseViewHolder<Comercial>(binding.root) {

        override fun bind(item: Comercial) {
            var nroSuministro = item.nro_suministro
            // Every opcion other than a REPARTO with tipo_registro M keeps the bare number; e.g.
            // nro_suministro 12345 with punto 7 becomes "12345 (7)".
            when(item.opcion){
                "LECTURA", "REPARTO", "CORTE", "RECONEXION" -> {
                    // Registros de reparto de tipo "M" muestran también el punto
                    if (item.opcion == "REPARTO" && item.tipo_registro == "M") {
                        nroSuministro = "${item.nro_suministro} (${item.punto})"
                    }
                }
            }
            binding.tvSuministro.text = nroSuministro
            binding.tvMedidor.text = item.nro_medidor
            binding.tvCliente.text = item.cliente
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemSuministrosBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val holder = SuministrosViewHolder(binding)

        binding.root.setOnClickListener {
            // adapterPosition is read at tap time; NO_POSITION means the row is being removed or
            // laid out again, so the tap is dropped instead of indexing data with -1.
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener

            itemPuntoClickListener.onItemClick(data[position])
        }

        binding.btnUbicacionConRuta.setOnClickListener {
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener

            gpsPuntoRutaClickListener.OnGpsPuntoRutaClickListener(data[position])
        }

        return holder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SuministrosViewHolder -> holder.bind(data[position])
        }
    }

    fun updateList(list: List<Comercial>) {
        data = list
    }
}
