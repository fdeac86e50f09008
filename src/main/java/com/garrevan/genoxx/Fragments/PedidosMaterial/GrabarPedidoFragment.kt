/*
 * Shows the materials picked for an order in a list, lets the user remove entries after a
 * confirmation, and saves the order in two chained requests. The header request goes first; its
 * reply carries a registration number that the detail request needs, so the detail request is only
 * sent after the header succeeds. The list and the header values come from newInstance, and
 * onCreate replaces the list when arguments hold "param1". A fully successful save shows a success
 * alert, empties the back stack and opens PedidoMaterialFragment. mUsuario and mActivity are read
 * from BaseGeneric.
 */
package com.garrevan.genoxx.Fragments.PedidosMaterial

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.databinding.FragmentGrabarPedidoBinding
import com.garrevan.genoxx.models.SimpleCombo
import com.garrevan.genoxx.models.StocksMateriales
import org.json.JSONArray
import org.json.JSONObject

/**
 * onCreate reads the list under the literal key "param1", which matches this constant.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [GrabarPedidoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GrabarPedidoFragment : BaseGeneric(), PedidosAdapter.OnItemClickListener,
    PedidosAdapter.OnDeleteItemClickListener {

    /**
     * The same list instance is handed to the adapter, so removals here change what the list
     * shows, and the detail request sends its contents.
     */
    private var listStock: ArrayList<StocksMateriales> = arrayListOf()
    /**
     * Header values set only by newInstance; the warehouse, type and order number must be non-null
     * when saving, because they are read with !!.
     */
    private var mProyCodigo: String? = null
    private var mAlmacen: SimpleCombo? = null
    private var mTipo: String? = null
    private var mNroOrden: String? = null
    var pedidosAdapter: PedidosAdapter? = null
    lateinit var binding: FragmentGrabarPedidoBinding

    // Interface para manejar el botón atrás
    interface OnBackPressedListener {
        fun onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtener los argumentos y desempaquetar los datos
        arguments?.let { args ->
            listStock = args.getSerializable("param1") as ArrayList<StocksMateriales>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentGrabarPedidoBinding.inflate(inflater, container, false)


        // The adapter gets the shared list and the mode value 2, and only the delete listener is
        // registered on it.
        pedidosAdapter = PedidosAdapter(listStock, 2)
        pedidosAdapter!!.setOnDeleteItemClickListener(this)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The offscreen view cache is sized to the current number of items.
        recyclerView.setItemViewCacheSize(listStock.size)
        recyclerView.adapter = pedidosAdapter


        // ONCLICKLISTENER BTN ADD MATERIALES
        binding.addMateriales.setOnClickListener {
            // Goes back to the previous screen to pick more materials; the list held here is not
            // cleared.
            mActivity.onBackPressed()
        }

        // ONCLICKLSITENER BTN GRABAR PEDIDOS
        binding.btnGrabar.setOnClickListener {
            if (listStock.size <= 0) {
                Toast.makeText(
                    context, "Agregue materiales a su lista para grabar", Toast.LENGTH_SHORT
                ).show()
            } else {
                // An empty list never reaches the server; at least one material is required to
                // start the two-step save.
                wsGrabarCabeceraPedido()
            }
        }
        return binding.root

    }

    private fun wsGrabarCabeceraPedido() {
        val params = HashMap<String?, String?>()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["vgCodUse"] = mUsuario.usuario
        params["txtGrabacion"] = "1"
        // A null project code is sent as the text "null", because toString is called on a nullable
        // value.
        params["cboTipoReg"] = mProyCodigo.toString()
        params["cboTipoOpera"] = "SPER"
        params["txtCodAlmacen"] = mAlmacen!!.cod_para
        params["cboReqObra"] = mTipo!!
        params["txtCodNroOrden"] = mNroOrden!!
        params["txtCodDestinatario"] = mUsuario.cod_auxiliar
        params["txtTipoMov"] = "S"
        params["txtTipoPerfil"] = "PERS"

        val volley = VolleyGeneric(mActivity)
        // The callback gets the response body and a dialog; the dialog is dismissed before the
        // response is parsed.
        volley.volleyEndpoint(params, Conexion.ENDPOINT_SAVE_CABECERA_PEDIDOS_MATERIAL) { response, dialog ->
            dialog.dimmis()
            val jsonObject = JSONObject(response)
            val estado = jsonObject.getString("estado")

            // El estado llega como "codigo|nro_registro"
            val arrayEstado = estado.split("|")

            // For example, an estado of "1|000123" counts as success and passes "000123" to the
            // detail request; any other first part shows the header error.
            if (arrayEstado[0] == "1") {
                wsSaveDetallePeticion(arrayEstado[1])
            } else { //ERROR AL GRABAR CABECERA
                SweetAlertDialog(requireActivity(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error").setContentText("Hubo problemas al grabar la cabecera").show()
            }


        }
    }

    private fun wsSaveDetallePeticion(number: String) {
        val jsonArray = JSONArray()
        // Builds one JSON object per material with its code, quantity and price; the whole array
        // is sent as a single string parameter, linked to the header by txtCodRegGuia.
        for (materiales: StocksMateriales in listStock) {
            val `object` = JSONObject()
            `object`.put("txtCodMate", materiales.codigo)
            `object`.put("txtCantidad", materiales.cantidad)
            `object`.put("txtMatePrecio", materiales.mate_preciomaterial)
            jsonArray.put(`object`)
        }

        val params = HashMap<String?, String?>()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["vgCodUse"] = mUsuario.usuario
        params["txtCodRegGuia"] = number
        params["txtNroItemDetalle"] = jsonArray.toString()

        val volley = VolleyGeneric(mActivity)
        volley.volleyEndpoint(params, Conexion.ENDPOINT_SAVE_DETALLE_PEDIDOS_MATERIAL) { response, dialog ->
            dialog.dimmis()

            // Only a response body of exactly "1" is treated as success.
            if (response == "1") {
                SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Exito!")
                    .setContentText("Pedido Grabado Correctamente").show()


                //FINALIZAR TODO Y REGRESAR AL INICIO
                val manager = requireActivity().supportFragmentManager
                // The entry count is read once, then popBackStack is called that many times so
                // every entry is popped before the order screen is opened.
                val count = manager.backStackEntryCount
                for (i in 0..<count) {
                    manager.popBackStack()
                }
                mActivity.openFragment(PedidoMaterialFragment())
            } else {
                SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE).setTitleText("Erro!")
                    .setContentText("Hubo problemas al grabar los materiales").show()
            }


        }
    }

    override fun onItemClick(item: StocksMateriales) {

    }

    /**
     * Asks for confirmation first; on "SI" it resets the item's quantity to "0" and deselects it,
     * then removes it from the shared list at the given adapter position.
     */
    override fun onItemDelete(
        item: StocksMateriales,
        position: Int
    ) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("¿Estas seguro de Eliminar?")
        builder.setMessage("El material " + item.descripcion + " sera removido de la lista")
        builder.setPositiveButton(
            "SI"
        ) { dialog: DialogInterface, which: Int ->
            item.cantidad = "0"
            item.setSelect(false)
            listStock.removeAt(position)
            pedidosAdapter?.notifyItemRemoved(position)
            pedidosAdapter?.notifyDataSetChanged()

            dialog.dismiss()
        }
        builder.setNegativeButton("NO") { dialog: DialogInterface, which: Int -> dialog.dismiss() }

        builder.show()
    }

    /**
     * newInstance assigns the list and the header values directly to the new fragment's fields
     * instead of storing them in arguments.
     */
    companion object {
        // Método para crear el fragmento con los parámetros requeridos
        @JvmStatic
        fun newInstance(
            stockMaterialesList: ArrayList<StocksMateriales>,
            proy_codigo: String?,
            almacen: SimpleCombo?,
            mTipo: String?,
            mNroOrden: String?
        ): GrabarPedidoFragment {
            val fragment = GrabarPedidoFragment()
            fragment.listStock = stockMaterialesList
            fragment.mProyCodigo = proy_codigo
            fragment.mAlmacen = almacen
            fragment.mTipo = mTipo
            fragment.mNroOrden = mNroOrden

            return fragment
        }
    }
}
