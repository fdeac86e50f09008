/*
 * Lets the user pick materials from a stock list, enter quantities and save a material request in
 * two server calls. newInstance puts the starting list, warehouse, project code, type, order
 * number and projected-validation flag in the arguments bundle, and onCreate reads them back.
 * Tapping a row opens the AgregarCantidad dialog, whose callback marks the item selected and
 * stores its quantity, while the delete callback clears both. The continue button checks the
 * selected items, then posts the header, and only a successful header reply leads to posting the
 * detail lines with the returned registration number. The lot switch reloads stock from the
 * server, listed either by lot or by warehouse.
 */
package com.garrevan.genoxx.Fragments.PedidosMaterial

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Fragments.listStockMaterial
import com.garrevan.genoxx.Fragments.proy_codigo
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentStockMaterialesBinding
import com.garrevan.genoxx.models.SimpleCombo
import com.garrevan.genoxx.models.StocksMateriales

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the listener for the adapter's row clicks and deletions, for the quantity dialog and
 * for back presses coming from GrabarPedidoFragment.
 */
class StockMaterialesFragment : BaseGeneric(), PedidosAdapter.OnItemClickListener,
    AgregarCantidad.AgregarCantidadListener,GrabarPedidoFragment.OnBackPressedListener,PedidosAdapter.OnDeleteItemClickListener
{
    // Selection state is read from this list when saving, both in the continue check and in
    // wsSaveDetallePeticion.
    private var listStock:  ArrayList<StocksMateriales> = ArrayList()
    private var mAlmacen: SimpleCombo? = null
    private var mProyCodigo: String? = null
    private var mNroOrden:String? = null
    private var mTipo: String? =null
    var pedidosAdapter: PedidosAdapter? = null
    private var mValidaProyectado:String?=null

    private lateinit var binding: FragmentStockMaterialesBinding
    // Reads the six values newInstance stored under the same keys; with no arguments the fields
    // keep their defaults, an empty list and nulls.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            listStock = it.getSerializable(ARG_PARAM1) as ArrayList<StocksMateriales>
            mAlmacen = it.getSerializable(ARG_PARAM2) as SimpleCombo?
            mProyCodigo= it.getString(ARG_PARAM3)
            mTipo = it.getString(ARG_PARAM4)
            mNroOrden = it.getString(ARG_PARAM5)
            mValidaProyectado = it.getString(ARG_PARAM6)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the view is returned and the container attaches it.
        binding = FragmentStockMaterialesBinding.inflate(inflater,container,false)
        pedidosAdapter = PedidosAdapter(listStock,1).apply {
            setOnItemClickListener(this@StockMaterialesFragment)
        }
        pedidosAdapter?.setOnDeleteItemClickListener(this@StockMaterialesFragment)
        binding.recyclerView.apply {
           layoutManager = LinearLayoutManager(context)
            // Allows as many detached row views as there are items to stay cached before
            // RecyclerView recycles them.
            this.setItemViewCacheSize(listStock.size)
            adapter = pedidosAdapter

        }

        binding.etFiltro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change to the text runs the adapter's filter again with the full current
                // text.
                pedidosAdapter?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.btnContinuar.setOnClickListener {
            //Hago un filtro de los que tienen select = true;
            val listFiltrada = listStock.filter { it.isSelect() == true  }
            if (listFiltrada.isEmpty()){
                Toast.makeText(context, "Seleccione materiales e ingrese cantidades para grabar", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }else{
                // Set to 1 when a counted item is lot-controlled but has no lot. For example,
                // disponible "5", cantidad "2.0", mate_controllote "1" and an empty mate_lote sets
                // it, while the same item with cantidad "0" is skipped. Each return@forEach acts
                // as a continue.
                var existeLoteSin: Int = 0
                listFiltrada.forEach {
                    //si el valor dispobible es <= 0 entonces no se grabara
                    if (it.disponible.toDouble()<=0) return@forEach
                    //solo se revisan los que tienen una cantidad ingresada
                    if (it.cantidad.toDouble()<=0) return@forEach
                    //debo verificar si el mate_controllote =1 entonces verificar que no tenga lote
                    if (it.mate_controllote=="1"){
                        //tambien dentro debo validar que si de casilla lote no tiene nada entonces no se grabara
                        if (it.mate_lote.isEmpty()) existeLoteSin =1
                    }
                }
                //existe algun materialcon error
                if (existeLoteSin>0) {
                    Toast.makeText(context, "Existen materiales sin lote", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                //hago grabación de su cabecera nroRegistro
                wsGrabarCabeceraPedido()
            }
        }
        // "LOTE" lists stock by lot and "ALMA" by warehouse; without a warehouse nothing is
        // requested.
        binding.switchVerMaterialesConLote.setOnCheckedChangeListener { compoundButton, isChecked ->
           val tipoAnexo = if (isChecked) "LOTE" else "ALMA"
            mAlmacen?.let { wsSinObra(it, tipoAnexo) }
        }


        return binding.root
    }

    // Queries the stock endpoint for the warehouse in item and maps the "datos" array of the JSON
    // reply to StocksMateriales with Jackson. The result is stored in the shared
    // listStockMaterial, and only materials with disponible above zero reach the adapter, so "0"
    // or "-1" rows are hidden. An empty filtered result shows a toast and leaves the adapter's
    // current rows in place.
    private fun wsSinObra(item: SimpleCombo,tipoanexo:String) {
        val volley = VolleyGeneric(requireContext())
        val params = HashMap<String, String>()
        params.apply {
            put("tipoanexo",tipoanexo)
            put("codanexo", item.cod_para)
            // Takes the top-level proy_codigo imported from the Fragments package, not the
            // mProyCodigo argument.
            put("proyectos", proy_codigo.toString())
            put("tipoperfil", "PERS")
            put("codiperfil", mUsuario.cod_auxiliar)
            put("tipomovi","S")
            // A missing flag is sent as "0" and a missing order number as an empty string.
            put("txtValidaProyectado",mValidaProyectado?:"0")
            put("txtNroOrden",mNroOrden?:"")
            put("vgCodEmp",mUsuario.cod_empresa)
            // txtTipo is only sent as "OBRAS" when there is no order number.
            if (mNroOrden.isNullOrEmpty()) put("txtTipo","OBRAS")
        }
        volley.volleyEndpoint(params, Conexion.ENDPOINT_GET_STOCK_MATERIALES) { textResponse, progress ->
            val json = JSONObject(textResponse)
            val datos = json.getJSONArray("datos")

            val objectMapper = ObjectMapper()
            val typeRef = object : TypeReference<List<StocksMateriales>>() {}
            listStockMaterial = objectMapper.readValue(datos.toString(), typeRef) as ArrayList<StocksMateriales>
            val listaMaterialesOn = listStockMaterial.filter { it.disponible?.toDouble()!! >0}//si los materiales tienen en disponible el numero > 0 entonces se pueden mostrar
            if (!listaMaterialesOn.isNullOrEmpty()){
                pedidosAdapter?.updateList(listaMaterialesOn)
            }else{
                Toast.makeText(context, "No hay stock disponible", Toast.LENGTH_SHORT).show()
            }
            progress.dimmis()
        }
    }

    // Posts the request header. mAlmacen, mTipo and mNroOrden must be non-null at this point,
    // because the !! operators throw otherwise.
    private fun wsGrabarCabeceraPedido() {
        val params = HashMap<String, String>()
        val volley = VolleyGeneric(mActivity)

        params.apply {
            put("vgCodEmp",mUsuario.cod_empresa)
            put("vgCodUse", mUsuario.usuario)
            put("txtGrabacion", "1")
            put("cboTipoReg", mProyCodigo.toString())
            put("cboTipoOpera", "SPER")
            put("txtCodAlmacen", mAlmacen!!.getCod_para())
            put("cboReqObra",  mTipo!!)
            put("txtCodNroOrden", mNroOrden!! )
            put("txtCodDestinatario", mUsuario.getCod_auxiliar())
            put("txtTipoMov", "S")
            put("txtTipoPerfil","PERS")
        }

        volley.volleyEndpoint(params, Conexion.ENDPOINT_SAVE_CABECERA_PEDIDOS_MATERIAL) { textResponse, progress ->
            progress.dimmis()
            val json = JSONObject(textResponse)
           // estado has the form "code|number": "1|123" calls wsSaveDetallePeticion("123"), and
           // any other first part shows the error dialog.
           val respuesta =json.getString("estado").split("|")
            if (respuesta[0] == "1") {
                wsSaveDetallePeticion(respuesta[1])
            } else {
               SweetAlertDialog(requireActivity(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error")
                    .setContentText("Hubo problemas al grabar la cabecera")
                    .show()
           }
        }
    }

    // Turns every item whose select is true into a JSON object with code, quantity, price and lot.
    // The array is sent as one string parameter next to the header number, so the lines are stored
    // under that header.
    private fun wsSaveDetallePeticion(nro_registro:String) {
        //primero filtro los que se seleccionaron
        val arrayPedidos   =  listStock.filter {  it.isSelect() == true  }
        val volley = VolleyGeneric(mActivity)
        val arrayJson = JSONArray()
        arrayPedidos.forEach {
            val material = JSONObject()
            material.put("txtCodMate",it.codigo)
            material.put("txtCantidad", it.cantidad)
            material.put("txtMatePrecio", it.mate_preciomaterial)
            material.put("txtLote",it.mate_lote)
            arrayJson.put(material)
        }
        val params = HashMap<String, String>()
        params.apply {
            put("vgCodEmp",mUsuario.cod_empresa)
            put("vgCodUse", mUsuario.usuario)
            put("txtCodRegGuia", nro_registro) //nro registro cabecera
            put("txtNroItemDetalle", arrayJson.toString())
        }

        volley.volleyEndpoint(params, Conexion.ENDPOINT_SAVE_DETALLE_PEDIDOS_MATERIAL) { textResponse,progres ->
            progres.dimmis()
            // The detail endpoint replies with the plain text "1" on success, not with JSON.
            if (textResponse=="1"){
                SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Exito!").setContentText("Pedido Grabado Correctamente").show()
                //limpio la pila y vuelvo a PedidoMaterialFragment
                requireActivity().supportFragmentManager.apply {
                    // Calls popBackStack once for each entry on the stack at this moment, so the
                    // stack is emptied before PedidoMaterialFragment opens.
                    for (i in 0 until backStackEntryCount)
                        popBackStack()
                }
                mActivity.openFragment(PedidoMaterialFragment())
            }else{
                SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE).setTitleText("Erro!").setContentText("Hubo problemas al grabar los materiales").show()
            }
        }

    }

    // These keys are shared by newInstance and onCreate, so renaming one means changing both.
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"
        private const val ARG_PARAM6 = "param6"

        @JvmStatic
        fun newInstance(listStock:ArrayList<StocksMateriales> , proy_codigo: String?,almacen:SimpleCombo?,tipo:String?,mNroOrden:String?, mValidaProyectado:String?) =
            StockMaterialesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, listStock)
                    putSerializable(ARG_PARAM2,almacen)
                    putString(ARG_PARAM3,proy_codigo)
                    putString(ARG_PARAM4,tipo)
                    putString(ARG_PARAM5,mNroOrden)
                    putString(ARG_PARAM6,mValidaProyectado)
                }
            }
    }

    override fun onItemClick(item: StocksMateriales) {
        Log.e("stock", item.stock)
        Log.e("disponible", item.disponible)
        Log.e("stock_tecnico", item.stock_tecnico)
        Log.e("tope_tecnico", item.tope_tecnico)
        // Stamps the fragment's type on the item before it reaches the quantity dialog.
        item.tipo = mTipo
        val esLote = binding.switchVerMaterialesConLote.isChecked
        // A lot-controlled material tapped while the switch is off cannot take a quantity. The
        // dialog offers to toggle the switch, and performClick fires the checked listener, which
        // reloads the stock with "LOTE".
        if (item.mate_controllote=="1" && !esLote){
            MaterialAlertDialogBuilder(mActivity)
                .setTitle("Material en Lote")
                .setMessage(getString(R.string.message_material_tipo_lote))
                .setPositiveButton("Ver materiales con lote"){d,_->
                    binding.switchVerMaterialesConLote.performClick()
                    d.dismiss()
                }
                .setNegativeButton("Cancelar"){d,_-> d.dismiss()}.show()
        }else{
            // The dialog receives the item, whether lots are shown and this fragment as the
            // listener that gets onCantidadAgregada.
            val dialogFragment = AgregarCantidad()
            dialogFragment.item = item
            dialogFragment.isChecked = esLote
            dialogFragment.listener = this@StockMaterialesFragment
            dialogFragment.show(childFragmentManager, dialogFragment.tag)
        }
    }

    override  fun onCantidadAgregada(item: StocksMateriales, cantidad: Double) {
        item.select = true
        item.cantidad = cantidad.toString()
        pedidosAdapter?.notifyDataSetChanged()
    }

    //callback de GrabarPedidoFragment.OnBackPressedListener
    override fun onBack() {
        // Only redraws the rows, so quantity changes made on items elsewhere become visible.
        pedidosAdapter?.notifyDataSetChanged()
    }

    override fun onItemDelete(item: StocksMateriales, position: Int) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("¿Estas seguro de limpiar?")
            setMessage("Se limpiara la cantidad ingresada ${item.cantidad} al material ${item.descripcion}")
            setPositiveButton("SI"){d,_->
                item.cantidad = "0"
                item.select = false
                pedidosAdapter?.notifyDataSetChanged()
                d.dismiss()

            }
           setNegativeButton("NO"){d,_->d.dismiss()}
        }.show()
    }
}
