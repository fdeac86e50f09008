package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

/**
 * `DivisionComboLambda`: configura el AutoCompleteTextView de Divisiones a partir de una lista de
 * SimpleCombo, busca el cod_para igual a `trabajoComercial.estado_orden`, lo asigna al
 * AutoComplete y guarda `fragment.simpleComboDivision = list`.
 */
internal class DivisionComboLambda(
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : (List<SimpleCombo>) -> Unit {

    override fun invoke(list: List<SimpleCombo>) {
        // trabajoComercial must be non-null here; `!!` throws NullPointerException otherwise.
        val codigoRegistrado_Division = trabajoComercial!!.estado_orden
        // Labels keep list order, so dropdown position i shows list[i].nom_para.
        val divisionAdapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            list.map { it.nom_para }
        )
        binding.spDivision.setAdapter(divisionAdapter)

        // Buscar el objeto que tenga cod_para == codigoRegistrado_Division
        val divisionSeleccionada = list.find { it.cod_para == codigoRegistrado_Division }
        // With no match or an empty list the text is left unchanged; with duplicate codes the
        // first match wins.
        if (divisionSeleccionada != null) {
            // false skips filtering, so the dropdown is not narrowed to the preset text.
            binding.spDivision.setText(divisionSeleccionada.nom_para, false)
        }

        fragment.simpleComboDivision = list
    }
}
