/*
 * Loads combo options into a dropdown and selects the option whose code equals the job's
 * aislamiento value. It then stores the list on the fragment for later lookup.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

class AislamientoComboHandler (
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : Function1<List<SimpleCombo>, Unit> {

    override fun invoke(opciones: List<SimpleCombo>) {

        // The job must not be null here, or this throws before the dropdown changes.
        val aislamiento = trabajoComercial!!.aislamiento

        val adapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            opciones.map { it.nom_para }
        )

        binding.spPruebaAislam.setAdapter(adapter)

        // Matches on cod_para but shows nom_para. With no match, the old text stays. Passing false
        // stops the new text from filtering the list.
        opciones.firstOrNull { it.cod_para == aislamiento }?.let {
            binding.spPruebaAislam.setText(it.nom_para, false)
        }

        fragment.simpleComboAsilamiento = opciones
    }
}
