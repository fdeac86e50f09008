package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

/**
 * `AccionComboLambda`: configura el AutoCompleteTextView de Acciones a partir de una lista de
 * SimpleCombo, busca el cod_para igual a `trabajoComercial.estado_actividad`, lo asigna al
 * AutoComplete y guarda `fragment.simpleComboAccion = list`.
 */
internal class AccionComboLambda(
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : (List<SimpleCombo>) -> Unit {

    override fun invoke(list: List<SimpleCombo>) {
        // trabajoComercial must be non-null here; `!!` throws NullPointerException otherwise.
        val codigoRegistrado_estadoActividad = trabajoComercial!!.estado_actividad
        // Labels keep list order, so dropdown position i shows list[i].nom_para.
        val accionAdapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            list.map { it.nom_para }
        )
        binding.spAccion.setAdapter(accionAdapter)

        // Buscar el objeto que tenga cod_para == codigoRegistrado_estadoActividad
        val accionSeleccionada = list.find { it.cod_para == codigoRegistrado_estadoActividad }
        // With no match or an empty list the text is left unchanged; with duplicate codes the
        // first match wins.
        if (accionSeleccionada != null) {
            // false skips filtering, so the dropdown is not narrowed to the preset text.
            binding.spAccion.setText(accionSeleccionada.nom_para, false)
        }

        fragment.simpleComboAccion = list
    }
}
