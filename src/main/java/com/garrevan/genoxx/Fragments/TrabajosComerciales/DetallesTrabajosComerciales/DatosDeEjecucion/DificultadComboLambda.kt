package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

/**
 * `DificultadComboLambda`: configura el AutoCompleteTextView de Dificultad a partir de una lista de
 * SimpleCombo, busca el cod_para igual a `trabajoComercial.cumple_sla`, lo asigna al AutoComplete
 * y guarda `fragment.simpleComboDificultad = list`.
 */
internal class DificultadComboLambda(
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : (List<SimpleCombo>) -> Unit {

    override fun invoke(list: List<SimpleCombo>) {
        // trabajoComercial must be non-null here; `!!` throws NullPointerException otherwise.
        val codigoRegistrado_DIF = trabajoComercial!!.cumple_sla
        // Labels keep list order, so dropdown position i shows list[i].nom_para.
        val dificultadAdapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            list.map { it.nom_para }
        )
        binding.spDificultad.setAdapter(dificultadAdapter)

        // Buscar el objeto que tenga cod_para == codigoRegistrado_DIF
        val dificultadSeleccionada = list.find { it.cod_para == codigoRegistrado_DIF }
        // With no match or an empty list the text is left unchanged; with duplicate codes the
        // first match wins.
        if (dificultadSeleccionada != null) {
            // false skips filtering, so the dropdown is not narrowed to the preset text.
            binding.spDificultad.setText(dificultadSeleccionada.nom_para, false)
        }

        fragment.simpleComboDificultad = list
    }
}
