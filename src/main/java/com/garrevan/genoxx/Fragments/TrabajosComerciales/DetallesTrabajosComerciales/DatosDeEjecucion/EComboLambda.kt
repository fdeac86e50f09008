package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

/**
 * `EComboLambda`: configura los AutoCompleteTextView de "E" y "E2" a partir de una lista de
 * SimpleCombo, busca el cod_para igual a `trabajoComercial.e` y `trabajoComercial.e2`, los asigna
 * a sus respectivos AutoComplete y guarda `fragment.simpleComboE = list`.
 */
internal class EComboLambda(
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : (List<SimpleCombo>) -> Unit {

    override fun invoke(list: List<SimpleCombo>) {
        // trabajoComercial must be non-null here; `!!` throws NullPointerException otherwise.
        val codigoRegistrado_e = trabajoComercial!!.e
        val codigoRegistrado_e2 = trabajoComercial!!.e2
        val eAdapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            list.map { it.nom_para }
        )
        // One adapter serves both fields, so both offer the same options in list order.
        binding.spE.setAdapter(eAdapter)
        binding.spE2.setAdapter(eAdapter)

        // Buscar el objeto que tenga cod_para == codigoRegistrado_e
        val eSeleccionada = list.find { it.cod_para == codigoRegistrado_e }
        if (eSeleccionada != null) {
            // false skips filtering, so the dropdown is not narrowed to the preset text.
            binding.spE.setText(eSeleccionada.nom_para, false)
        }
        // The list is stored before e2 is resolved, and it is the same list either way.
        fragment.simpleComboE = list

        // Buscar el objeto que tenga cod_para == codigoRegistrado_e2
        val e2Seleccionada = list.find { it.cod_para == codigoRegistrado_e2 }
        if (e2Seleccionada != null) {
            binding.spE2.setText(e2Seleccionada.nom_para, false)
        }
        fragment.simpleComboE = list
    }
}
