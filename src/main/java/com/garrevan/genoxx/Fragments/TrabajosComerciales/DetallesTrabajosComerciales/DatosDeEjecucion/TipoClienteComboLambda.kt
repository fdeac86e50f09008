package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.widget.ArrayAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionBinding
import com.garrevan.genoxx.models.SimpleCombo

/**
 * `TipoClienteComboLambda`: configura el AutoCompleteTextView de TipoCliente a partir de una lista de
 * SimpleCombo, busca el cod_para igual a `trabajoComercial.codi_ejecuta1`, lo asigna al
 * AutoComplete y guarda `fragment.simpleComboTipoCliente = list`.
 */
internal class TipoClienteComboLambda(
    private val trabajoComercial: TrabajosComerciales?,
    private val fragment: DatosEjecucionFragment,
    private val binding: FragmentDatosEjecucionBinding
) : (List<SimpleCombo>) -> Unit {

    override fun invoke(list: List<SimpleCombo>) {
        // trabajoComercial must be non-null here; `!!` throws NullPointerException otherwise.
        val codigoRegistrado_tCliente = trabajoComercial!!.codi_ejecuta1
        // Labels keep list order, so dropdown position i shows list[i].nom_para.
        val tipoClienteAdapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.item_dropdown_menu,
            list.map { it.nom_para }
        )
        binding.spTipoCliente.setAdapter(tipoClienteAdapter)

        // Buscar el objeto que tenga cod_para == codigoRegistrado_tCliente
        val tipoClienteSeleccionado = list.find { it.cod_para == codigoRegistrado_tCliente }
        // With no match or an empty list the text is left unchanged; with duplicate codes the
        // first match wins.
        if (tipoClienteSeleccionado != null) {
            // false skips filtering, so the dropdown is not narrowed to the preset text.
            binding.spTipoCliente.setText(tipoClienteSeleccionado.nom_para, false)
        }

        fragment.simpleComboTipoCliente = list
    }
}
