/*
 * Shows TrabajosComerciales records as cards and reports the tapped one to a listener. updateList
 * sets both the rows and the business code menuTrab, then redraws everything. bind reads menuTrab
 * for every card: for H000 it relabels and swaps fields, otherwise it hides the extra order rows.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.core.BaseViewHolder
import com.garrevan.genoxx.databinding.ItemTrabajosComercialesBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TrabajosComercialAdapter(private val onItemClickListener: OnItemClickListener): RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Business code set by updateList; empty until the first call, which selects the non-H000
     * layout.
     */
    private var menuTrab = ""
    private var data: List<TrabajosComerciales> = mutableListOf()

    private inner class BuscarEquipoViewHolder(val binding: ItemTrabajosComercialesBinding):
        BaseViewHolder<TrabajosComerciales>(binding.root) {
        override fun bind(item: TrabajosComerciales) {
            binding.teCodigoTdc.text = item.contrato
            binding.teCodRegistro.text = item.regi_codigo
            binding.teProyectos.text = item.proy_nombre
            binding.teSucursal.text = item.sucursal
            binding.teSector.text = item.tipo_obra
            binding.teZona.text = item.nombre
            binding.teCorrelativo.text = item.orden_compra
            binding.teMarca.text = item.codi_asignado4
            binding.teModelo.text = item.codi_asignado5

            // Expects fecha_inicioprog as an ISO yyyy-MM-dd string and shows it as day/month/year;
            // any other format makes LocalDate.parse throw.
            val fecha = item.fecha_inicioprog
            val date = LocalDate.parse(fecha, DateTimeFormatter.ISO_LOCAL_DATE)
            val formatDate = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            binding.teFechEmision.text = formatDate

            // H000 relabels the shared rows, hides correlativo, shows sed in place of
            // codi_asignado5 and fills the three order-number rows.
            if (menuTrab == "H000") {
                binding.tvCodigoTdc.text = "ODM/TDC:"
                binding.tvSucursal.text = "ZONA OPERACIONES:"
                binding.tvSector.text = "LCL:"
                binding.tvZona.text = "PLAT:"
                binding.tvMarca.text = "SEDE TECNICA:"
                binding.tvModelo.text = "SET:"
                binding.trCorrelativo.hide()
                binding.teModelo.text = item.sed
                binding.teIdFB.text         = item.nro_orden
                binding.teSolpe.text        = item.nro_orden2
                binding.teSCM.text          = item.nro_orden3
            } else {
                // Other codes hide the three order-number rows that only H000 fills.
                binding.trIdFB.hide()
                binding.trSolpe.hide()
                binding.trSCM.hide()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemTrabajosComercialesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val holder = BuscarEquipoViewHolder(binding)

        binding.root.setOnClickListener {
            // Position is looked up at tap time so recycled holders report their current row; taps
            // during removal or layout (NO_POSITION) are ignored.
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener

            onItemClickListener.onItemClickListener(data[position])
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is BuscarEquipoViewHolder -> holder.bind(data[position])
        }
    }

    override fun getItemCount(): Int = data.size

    fun updateList(list: List<TrabajosComerciales>, menu: String) {
        data = list
        menuTrab = menu
        // Full redraw, because both the rows and the layout choice in bind may have changed.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClickListener(trabajosComercial: TrabajosComerciales)
    }
}
