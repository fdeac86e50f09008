package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

/**
 * `FaseComboLambda`: configura los AutoCompleteTextView de "Fase Instalado" y "Fase Retirado" a partir
 * de una lista de SimpleCombo, busca el cod_para igual a `trabajoComercial.fase_retirado` y
 * `trabajoComercial.fase_instalado`, los asigna a sus respectivos AutoComplete y guarda
 * `fragment.simpleComboFase = list`.
 */
internal class FaseComboLambda(
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : (List<SimpleCombo>) -> Unit {

    override fun invoke(list: List<SimpleCombo>) {
        // trabajoComercial must be non-null here; `!!` throws NullPointerException otherwise.
        val codigoRegistrado_FR = trabajoComercial!!.fase_retirado
        val codigoRegistrado_FI = trabajoComercial!!.fase_instalado
        val faseAdapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            list.map { it.nom_para }
        )
        // One adapter serves both fields, so both offer the same options in list order.
        binding.spFaseInstalado.setAdapter(faseAdapter)
        binding.spFaseRetirado.setAdapter(faseAdapter)

        // Buscar el objeto que tenga cod_para == codigoRegistrado_FR
        val faseRetiradoSeleccionada = list.find { it.cod_para == codigoRegistrado_FR }
        if (faseRetiradoSeleccionada != null) {
            // false skips filtering, so the dropdown is not narrowed to the preset text.
            binding.spFaseRetirado.setText(faseRetiradoSeleccionada.nom_para, false)
        }

        // Buscar el objeto que tenga cod_para == codigoRegistrado_FI
        val faseInstaladoSeleccionada = list.find { it.cod_para == codigoRegistrado_FI }
        if (faseInstaladoSeleccionada != null) {
            binding.spFaseInstalado.setText(faseInstaladoSeleccionada.nom_para, false)
        }

        fragment.simpleComboFase = list
    }
}
