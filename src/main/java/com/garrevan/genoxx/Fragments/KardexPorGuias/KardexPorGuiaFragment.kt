/*
 * Shows a list of kardex-by-guide records loaded for the user's company and recipient code, with
 * two linked dropdowns that filter it. onCreateView wires the refresh and dropdown listeners and
 * starts the load. The network callback parses the "datos" array into listaDatos, builds the
 * adapter and only then fills the first dropdown. The first dropdown picks a field (guide number,
 * order number or material), and the second offers the distinct values of that field. Choosing a
 * value hands the field and value to the adapter's filter; the adapter is lateinit and is created
 * before either dropdown gets any items.
 */
package com.garrevan.genoxx.Fragments.KardexPorGuias

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentKardexPorGuiaBinding
import com.garrevan.genoxx.models.KardexPorGuias
import com.garrevan.genoxx.models.SimpleCombo
import org.json.JSONObject

class KardexPorGuiaFragment : BaseGenericKotlin(R.layout.fragment_kardex_por_guia) {
    private lateinit var binding: FragmentKardexPorGuiaBinding
    private lateinit var listarKardexPorGuiaAdapter : KardexPorGuiaAdapter
    companion object {
        @JvmStatic
        fun newInstance() : KardexPorGuiaFragment {
            val fragment = KardexPorGuiaFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
    private var listaDatos : List<KardexPorGuias> = ArrayList()
    /**
     * Field key chosen in the first dropdown; it is paired with the second dropdown's value
     * whenever the filter is applied.
     */
    private var codParaBusqueda : String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKardexPorGuiaBinding.inflate(inflater, container, false)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when the reload finishes.
            binding.swipeRefreshLayout.isRefreshing = false
            wsListarKardexPorPerfil()
        }

        binding.spBusqueda1.onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, i, _ ->
            val item = adapterView.getItemAtPosition(i) as SimpleCombo
            val codPara = item.cod_para
            codParaBusqueda = codPara
            wsRellenarCombosBusqueda(codPara)
        }

        binding.spBusqueda2.onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, i, _ ->
            val item = adapterView.getItemAtPosition(i) as SimpleCombo
            val codPara = item.cod_para
            listarKardexPorGuiaAdapter.setFiltro(codParaBusqueda, codPara)
            listarKardexPorGuiaAdapter.getFilter().filter("")
        }
        wsListarKardexPorPerfil()
        return binding.root
    }

    private fun wsListarKardexPorPerfil(){
        val params : MutableMap<String, String> = java.util.HashMap()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["txtCodDestinatario"] = mUsuario.cod_auxiliar

        VolleyGeneric(context).volleyEndpoint(params, Conexion.ENDPOINT_LISTAR_REPORTE_KARDEX_GUIAS) { result, dialogVolley ->
            val json = JSONObject(result)
            val jResps = json.getJSONArray("datos")
            val mapperAll= ObjectMapper()
            listaDatos = mapperAll.readValue(jResps.toString(), object : TypeReference<List<KardexPorGuias>>(){})
            // An empty adapter is created first so the lateinit field is set even when no rows
            // come back, because the later combo setup calls setFiltro on it.
            listarKardexPorGuiaAdapter = KardexPorGuiaAdapter(ArrayList())
            if(!listaDatos.isEmpty()){
                listarKardexPorGuiaAdapter = KardexPorGuiaAdapter(listaDatos as ArrayList<KardexPorGuias>)
                binding.recyclerView.visibility = View.VISIBLE
                binding.llNohayResultados.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.llNohayResultados.visibility = View.VISIBLE
            }

            binding.recyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context)
                // The view cache is sized to the full row count.
                it.setItemViewCacheSize(listaDatos.size)
                it.setHasFixedSize(true)
                it.adapter = listarKardexPorGuiaAdapter
            }
            // This must run after listaDatos is assigned, since the second dropdown's values are
            // read from it.
            wsPrincipalComboBusqueda()
            dialogVolley.dimmis()
        }
    }

    private fun wsPrincipalComboBusqueda(){
        val lstSimpleCombo: MutableList<SimpleCombo> = ArrayList()
        lstSimpleCombo.add(SimpleCombo("guia_numero", "NRO GUIA"))
        lstSimpleCombo.add(SimpleCombo("nro_orden", "NRO ORDEN"))
        lstSimpleCombo.add(SimpleCombo("cod_mate", "MATERIALES"))

        // Each SimpleCombo is paired with the field key ("guia_numero", "nro_orden" or "cod_mate")
        // that wsRellenarCombosBusqueda switches on.
        var arrayAdapter = ArrayAdapter(mActivity, R.layout.item_dropdown_menu, lstSimpleCombo)
        binding.spBusqueda1.setAdapter(arrayAdapter)
        binding.spBusqueda1.setText(lstSimpleCombo[0].nom_para, false)
        binding.spBusqueda1.setSelection(0)
        val codPara = lstSimpleCombo[0].cod_para
        codParaBusqueda = codPara
        wsRellenarCombosBusqueda(codPara)
    }

    private fun wsRellenarCombosBusqueda(busqueda: String){
        val lstSimpleCombo: MutableList<SimpleCombo> = ArrayList()
        val setValoresExistentes: MutableSet<String> = LinkedHashSet() //Creamos set para que no haya repetidos

        lstSimpleCombo.add(SimpleCombo("", "(TODOS)"))

        for (items in listaDatos) {
            val strCodigo = when (busqueda) {
                "guia_numero" -> items.guia_numero
                "nro_orden" -> items.nro_orden
                "cod_mate" -> {
                    for (items2 in items.arr_material) {
                        if (!setValoresExistentes.contains(items2.mate_codigo)) {
                            setValoresExistentes.add(items2.mate_codigo)
                            lstSimpleCombo.add(SimpleCombo(items2.mate_codigo, items2.mate_codigo))
                        }
                    }
                    ""
                }
                else -> ""
            }

            // Empty codes and repeats are skipped, while the LinkedHashSet keeps the values in
            // first-seen order.
            if (strCodigo.isNotEmpty() && !setValoresExistentes.contains(strCodigo)) {
                setValoresExistentes.add(strCodigo)
                lstSimpleCombo.add(SimpleCombo(strCodigo, strCodigo))
            }
        }

        var arrayAdapter = ArrayAdapter(mActivity, R.layout.item_dropdown_menu, lstSimpleCombo)
        binding.spBusqueda2.setAdapter(arrayAdapter)
        binding.spBusqueda2.setText(lstSimpleCombo[0].nom_para, false)
        binding.spBusqueda2.setSelection(0)
        val codPara = lstSimpleCombo[0].cod_para
        listarKardexPorGuiaAdapter.setFiltro(codParaBusqueda, codPara)
        listarKardexPorGuiaAdapter.getFilter().filter("")
    }

}
