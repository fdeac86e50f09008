/*
 * Loads combo options into a dropdown and selects the option whose code equals the job's
 * codi_asignado12 value. It then stores the list on the fragment for later lookup.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

class PartidaComboHandler(
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : Function1<List<SimpleCombo>, Unit> {

    override fun invoke(opciones: List<SimpleCombo>) {

        // The job must not be null here, or this throws before the dropdown changes.
        val numPartidaAsociado = trabajoComercial!!.codi_asignado12

        val adapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            opciones.map { it.nom_para }
        )

        binding.spTipoPartidas.setAdapter(adapter)

        // For example, with options (1,"A") and (2,"B") and a code of 2, the field shows "B". With
        // no match, the text stays unchanged.
        opciones.firstOrNull { it.cod_para == numPartidaAsociado }?.let {
            binding.spTipoPartidas.setText(it.nom_para, false)
        }

        fragment.simpleComboTipoPartida = opciones
    }
}
