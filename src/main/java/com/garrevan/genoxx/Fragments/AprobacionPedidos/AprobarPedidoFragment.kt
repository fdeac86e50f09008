/*
 * Shows one materials order for approval and lets the user approve or reject it, and lets them
 * trim quantities or delete line items first. newInstance packs the order, access level, request
 * parameters and approver list into the arguments Bundle, and onCreate unpacks them. onCreateView
 * fills the read-only header fields, builds the approval-level panel and fetches the order's lines
 * into a RecyclerView. The adapter calls back into onEditItem and onDeleteItem, and each one posts
 * to its own endpoint through mVolleyGeneric. Each changes the list only when the reply's estado
 * is "1". Approving or rejecting posts the decision, and on success notifies onSaveBackListener
 * and leaves the screen.
 */
package com.garrevan.genoxx.Fragments.AprobacionPedidos

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Fragments.ViewDocument.ListaDocumentosFragment
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentAprobarPedidoBinding
import com.garrevan.genoxx.models.Aprobadores
import com.garrevan.genoxx.models.MatePedido
import com.garrevan.genoxx.models.PedidosMaterial

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them, so each
 * value must use the same key on both sides.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_PARAM3 = "param3"
private const val ARG_PARAM4 = "param4"

/**
 * Acts as the adapter's edit and delete listener; wsGetDetallePedidosMateriales registers this
 * instance on every adapter it creates.
 */
class AprobarPedidoFragment : BaseGeneric(), MaterialesPedidosAdapter.OnEditItemListener,
    MaterialesPedidosAdapter.OnDeleteItemListener {
    lateinit var binding: FragmentAprobarPedidoBinding
    /**
     * The order being shown. It is set only from arguments and then read with !! throughout, so
     * the fragment must be built with newInstance or onCreateView throws.
     */
    private var pedidoMetrial: PedidosMaterial? = null
    private var mNiveAcceso: String? = null
    /**
     * Request parameters from the caller, of which "actual" and "nivel" are forwarded by
     * wsProcesar. Being lateinit, it throws UninitializedPropertyAccessException if read when
     * onCreate found no arguments.
     */
    private lateinit var parametros: HashMap<String, String>
    /**
     * Candidate approvers, used by armarRutaAprobaciones only for a level that has no recorded
     * approval.
     */
    private var listaAprobadores: List<Aprobadores>? = null
    lateinit var mVolleyGeneric: VolleyGeneric
    /**
     * Created inside the detail-request callback, so it stays uninitialized until that reply
     * arrives; edits and deletes come from its rows, so they can only happen after that.
     */
    lateinit var materialesPedidosAdapter: MaterialesPedidosAdapter
    /**
     * Replaced wholesale by the parsed reply in wsGetDetallePedidosMateriales.
     */
    var listMateriales: List<MatePedido> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These unchecked casts assume the types newInstance stores; a missing param3 or
            // param4 value makes the non-null casts throw here.
            pedidoMetrial = it.getSerializable(ARG_PARAM1) as PedidosMaterial?
            mNiveAcceso = it.getString(ARG_PARAM2)
            parametros = it.getSerializable(ARG_PARAM3) as HashMap<String, String>
            listaAprobadores = it.getSerializable(ARG_PARAM4) as ArrayList<Aprobadores>

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mVolleyGeneric must exist before any of the ws calls below, since they all send through
        // it.
        binding = FragmentAprobarPedidoBinding.inflate(inflater, container, false)
        mVolleyGeneric = VolleyGeneric(mActivity)

        Log.e("nivel", parametros["nivel"].toString())
        Log.e("actual", parametros["actual"].toString())


        binding.etTipoComprobante.setText("PEDIDO DE MATERIALES")
        // Header fields are copied once from the held order and are not refreshed when lines are
        // edited or deleted, so etTotal keeps the order's original total.
        binding.etNroComprobante.setText(pedidoMetrial!!.regi_codigo)
        binding.etFecha.setText(pedidoMetrial!!.docu_fecha)
        binding.etProyecto.setText(pedidoMetrial!!.proy_alias)
        binding.etTipoOperacion.setText(pedidoMetrial!!.nom_oper_tipo)
        binding.etAlmacen.setText(pedidoMetrial!!.alma_codigo + " - " + pedidoMetrial!!.alma_nombre)
        binding.etObra.setText(pedidoMetrial!!.obra_codigo + " - " + pedidoMetrial!!.nro_orden)
        binding.etNroContable.setText(pedidoMetrial!!.docu_contable)
        binding.etValeReserva.setText(pedidoMetrial!!.vale_reserva)
        binding.etPersonal.setText(pedidoMetrial!!.codi_perfil.trim() + " - " + pedidoMetrial!!.nom_perfil.trim())
        binding.etPersonalAdicional.setText(pedidoMetrial!!.codi_perfil2.trim() + " - " + pedidoMetrial!!.nom_perfil2.trim())
        binding.etAnotaciones.setText(pedidoMetrial!!.anotaciones)
        binding.etTotal.setText(Helpers.formatearNumeroConMonedaLocal(pedidoMetrial!!.total, 2))

        // The approval panel uses only the held order and approver list, so it is built without
        // waiting for the detail reply.
        armarRutaAprobaciones()
        
         wsGetDetallePedidosMateriales()

        // Both buttons share wsProcesar; "A" or "R" is sent as opc and also picks the dialog
        // wording.
        binding.flAprobar.setOnClickListener {
            wsProcesar("A")
        }

        binding.flRechazar.setOnClickListener {
            wsProcesar("R")
        }

        // Adds the document list over R.id.content and hides this fragment instead of replacing
        // it, so its views and loaded lines survive; addToBackStack lets Back undo both the add
        // and the hide.
        binding.flVerDocumentos.setOnClickListener {
            mActivity.supportFragmentManager.beginTransaction()
                .add(R.id.content, ListaDocumentosFragment.newInstance(pedidoMetrial?.regi_codigo ?: "", "PEDIDOSMATERIAL"))
                .hide(this@AprobarPedidoFragment)
                .addToBackStack(null).commit()
        }
        
        return binding.root
    }

    /**
     * Hides all four level rows, then reveals only the one whose number equals n1. Because n1 is
     * compared with exact strings, at most one row is shown, and a value such as "1.0" or "5"
     * shows none.
     */
    private fun armarRutaAprobaciones() {
        binding.llNivel1.visibility = View.GONE
        binding.llNivel2.visibility = View.GONE
        binding.llNivel3.visibility = View.GONE
        binding.llNivel4.visibility = View.GONE

        binding.etAprobador1.setText("")
        binding.etAprobador3.setText("")
        binding.etAprobador3.setText("")
        binding.etAprobador4.setText("")

        // The level text is either the recorded approver plus the date passed through
        // convertirFechaUsaEs, or, when none is recorded, the cod_para of every approver whose
        // nivel truncates to 1. Example: approvers A with nivel "1.0" and B with nivel "1" give "
        // A, B", with a leading space because each entry is prefixed by separador and a space. A
        // nivel that is not numeric makes toFloat throw.
        if (pedidoMetrial!!.n1.equals("1")) {
            if (pedidoMetrial!!.aprueba_usuario.length > 0) {
                binding.ilNivel1.setStartIconDrawable(R.drawable.ic_check)
            } else {
                binding.ilNivel1.setStartIconDrawable(R.drawable.ic_question)
            }

            var usuarios = ""
            if (pedidoMetrial!!.aprueba_usuario.length > 0) {
                usuarios =
                    pedidoMetrial!!.aprueba_usuario + " - " + convertirFechaUsaEs(pedidoMetrial!!.aprueba_fecha)
            } else {
                var separador = ""
                listaAprobadores?.forEachIndexed { index, aprobadores ->
                    Log.e("item", aprobadores.cod_para)
                    Log.e("item", aprobadores.nivel)
                    // toFloat().toInt() truncates, so "1.0" and "1.9" both count as level 1.
                    if (aprobadores.nivel.toFloat().toInt() == 1) {
                        if (usuarios.isNotEmpty()) separador = ","
                        usuarios += separador + " " + aprobadores.cod_para
                    }
                }
            }
            binding.etAprobador1.setText(usuarios)
            binding.llNivel1.visibility = View.VISIBLE
        }

        // Same pattern as level 1, using the aprueba2 fields and etAprobador2.
        if (pedidoMetrial!!.n1.equals("2")) {
            if (pedidoMetrial!!.aprueba2_usuario.length > 0) {
                binding.ilNivel2.setStartIconDrawable(R.drawable.ic_check)
            } else {
                binding.ilNivel2.setStartIconDrawable(R.drawable.ic_question)
            }

            var usuarios = ""
            if (pedidoMetrial!!.aprueba2_usuario.length > 0) {
                usuarios =
                    pedidoMetrial!!.aprueba2_usuario + " - " + convertirFechaUsaEs(pedidoMetrial!!.aprueba2_fecha)
            } else {
                var separador = ""
                listaAprobadores?.forEachIndexed { index, aprobadores ->
                    if (aprobadores.nivel.toFloat().toInt() == 2) {
                        if (usuarios.isNotEmpty()) separador = ","
                        usuarios += separador + " " + aprobadores.cod_para
                    }
                }
            }
            binding.etAprobador2.setText(usuarios)
            binding.llNivel2.visibility = View.VISIBLE
        }

        // Same pattern for level 3, using the aprueba3 fields.
        if (pedidoMetrial!!.n1.equals("3")) {
            if (pedidoMetrial!!.aprueba3_usuario.length > 0) {
                binding.ilNivel3.setStartIconDrawable(R.drawable.ic_check)
            } else {
                binding.ilNivel3.setStartIconDrawable(R.drawable.ic_question)
            }

            var usuarios = ""
            if (pedidoMetrial!!.aprueba3_usuario.length > 0) {
                usuarios =
                    pedidoMetrial!!.aprueba3_usuario + " - " + convertirFechaUsaEs(pedidoMetrial!!.aprueba3_fecha)
            } else {
                var separador = ""
                listaAprobadores?.forEachIndexed { index, aprobadores ->
                    if (aprobadores.nivel.toFloat().toInt() == 3) {
                        if (usuarios.isNotEmpty()) separador = ","
                        usuarios += separador + " " + aprobadores.cod_para
                    }
                }
            }
            binding.etAprobador3.setText(usuarios)
            binding.llNivel3.visibility = View.VISIBLE
        }

        // Same pattern for level 4, using the aprueba4 fields.
        if (pedidoMetrial!!.n1.equals("4")) {
            if (pedidoMetrial!!.aprueba4_usuario.length > 0) {
                binding.ilNivel4.setStartIconDrawable(R.drawable.ic_check)
            } else {
                binding.ilNivel4.setStartIconDrawable(R.drawable.ic_question)
            }
            var usuarios = ""
            if (pedidoMetrial!!.aprueba4_usuario.length > 0) {
                usuarios =
                    pedidoMetrial!!.aprueba4_usuario + " - " + convertirFechaUsaEs(pedidoMetrial!!.aprueba4_fecha)
            } else {
                var separador = ""
                listaAprobadores?.forEachIndexed { index, aprobadores ->
                    if (aprobadores.nivel.toFloat().toInt() == 4) {
                        if (usuarios.isNotEmpty()) separador = ","
                        usuarios += separador + " " + aprobadores.cod_para
                    }
                }
            }
            binding.etAprobador4.setText(usuarios)
            binding.llNivel4.visibility = View.VISIBLE
        }

    }

    /**
     * opc only changes the wording here. The parameters are built now but sent only after the user
     * confirms, and cancelling sends nothing.
     */
    private fun wsProcesar(opc: String) {
        var accionTomada = "aprobado"
        var accion = "aprobar"
        if (opc == "R") {
            accionTomada = "rechazado"
            accion = "rechazar"
        }


        val params = HashMap<String, String>()
        params["codigo"] = pedidoMetrial!!.regi_codigo
        params["opc"] = opc
        // A missing "actual" or "nivel" key is sent as the text "null", because toString on a null
        // String? yields that.
        params["actual"] = parametros["actual"].toString()
        params["txtNivelAprobacion"] = parametros["nivel"].toString()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["vgCodUse"] = mUsuario.usuario

        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Seguro de $accion?")
            .setContentText("Tu solicitud sera procesada")
            .setConfirmText("Si, $accion!")
            .setConfirmClickListener {
                it.dismissWithAnimation()
                mVolleyGeneric.volleyEndpoint(
                    params,
                    Conexion.ENDPOINT_PROCESAR_PEDIDOS_MATERIALES
                ) { response, dialog ->
                    dialog.dimmis()
                    // JSONObject throws if the reply is not a JSON object, and getString throws if
                    // estado is absent.
                    val obj = org.json.JSONObject(response)
                    val estado = obj.getString("estado")

                    // estado "1" is success, "4" means the order was already processed, and any
                    // other value shows a generic failure; only success leaves the screen.
                    if (estado == "1") {
                        SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE).apply {
                            setTitleText("Exito!")
                            setContentText("Pedido $accionTomada correctamente")
                            setCancelable(false)
                            setConfirmClickListener {
                                it.dismissWithAnimation()

                                // The caller, when a listener is set, is notified before this
                                // screen is popped, while pedidoMetrial is still held here.
                                if (::onSaveBackListener.isInitialized) onSaveBackListener.onSaveBack(pedidoMetrial!!)

                                // Runs only when the success dialog is confirmed;
                                // setCancelable(false) keeps that dialog from being dismissed any
                                // other way, so the listener call is not skipped.
                                mActivity.onBackPressed()
                            }
                            show()
                        }
                    } else {
                        if (estado == "4") {
                            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops...")
                                .setContentText("El pedido ya se encuentra procesado")
                                .show()
                        } else {
                            SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Error!")
                                .setContentText("Error al $accion")
                                .show()
                        }
                    }
                };

            }.setCancelButton("No, cancelar") { dialog ->
                dialog.dismissWithAnimation()
            }
            .show()


    }

    /**
     * Sends the order code, tipo_perfil, codi_perfil and company, expects a "datos" array in the
     * reply, and builds a new adapter from it on every call.
     */
    private fun wsGetDetallePedidosMateriales() {
        val params = HashMap<String, String>()
        params["codreg"] = pedidoMetrial!!.regi_codigo
        params["tipo_perfil"] = pedidoMetrial!!.tipo_perfil
        params["codi_perfil"] = pedidoMetrial!!.codi_perfil

        params["vgCodEmp"] = mUsuario.cod_empresa
        mVolleyGeneric.volleyEndpoint(
            params,
            Conexion.ENDPOINT_GET_DETALLE_PEDIDOS_MATERIALES
        ) { response, dialog ->
            val obj = org.json.JSONObject(response)
            val jarray = obj.getJSONArray("datos")

            // Jackson maps each array element onto MatePedido by property name, and the
            // TypeReference keeps the element type that erasure would drop. Jackson's default List
            // type is ArrayList, which the cast on the next line depends on.
            listMateriales = ObjectMapper().readValue(
                jarray.toString(),
                object : TypeReference<List<MatePedido>>() {

                }
            )

            materialesPedidosAdapter = MaterialesPedidosAdapter(listMateriales as ArrayList<MatePedido>, mNiveAcceso)
            materialesPedidosAdapter.setOnEditItemListener(this)
            materialesPedidosAdapter.setOnDeleteItemListener(this)

            // An empty array hides the list and shows llNohayResultados instead.
            if (listMateriales.isNotEmpty()){
                binding.recyclerView.visibility = View.VISIBLE
                binding.llNohayResultados.visibility = View.GONE
            }else{
                binding.recyclerView.visibility = View.GONE
                binding.llNohayResultados.visibility = View.VISIBLE
            }


            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                // The view cache is sized to the whole list, so row views are kept rather than
                // recycled.
                setItemViewCacheSize(listMateriales.size)
                adapter = materialesPedidosAdapter
            }

            dialog.dimmis()
        }
    }

    /**
     * Opens a quantity editor for one line. btnActualizar validates the entry and only then calls
     * wsUpdateCantidadPedidos, which closes the editor itself on success.
     */
    override fun onEditItem(item: MatePedido) {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_editar_material_pedido, null)
        val tvCodigo = view.findViewById<TextView>(R.id.tvCodigo)
        val tvNombre = view.findViewById<TextView>(R.id.tvNombre)
        val etCantidadLayout: TextInputLayout = view.findViewById(R.id.ilCantidad)
        val etCantidad: TextInputEditText = view.findViewById(R.id.etCantidad)
        val btnActualizar: MaterialButton = view.findViewById(R.id.btnActualizar)

        etCantidad.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(10, 2))

        tvCodigo.text = item.mate_codigo
        tvNombre.text = item.mate_nombre
        etCantidadLayout.helperText = "Cantidad máxima " + Helpers.formatearNumeroConMonedaLocal(item.mate_cantidad, 2)


        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle("MODIFICAR CANTIDAD")
            .setView(view)
            .setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
            }

        // Created now but shown only at the end, so the button listener can capture it and hand it
        // to wsUpdateCantidadPedidos.
        val dialog = builder.create()

        btnActualizar.setOnClickListener {
            // Three checks each show the same warning and keep the editor open: empty text, a
            // value whose integer part is 0, and a value above the current mate_cantidad. Example
            // with mate_cantidad "12.5": "0.75" fails because toInt gives 0, "13" fails as too
            // large, and "12.5" passes.
            if (etCantidad.text.toString().length == 0) {
                SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Ingrese cantidad máxima: " + Helpers.formatearNumeroConMonedaLocal(item.mate_cantidad, 2))
                    .show()
                return@setOnClickListener
            }
            if (etCantidad.text.toString().toFloat().toInt() == 0) {
                SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Ingrese cantidad máxima: " + Helpers.formatearNumeroConMonedaLocal(item.mate_cantidad, 2))
                    .show()
                return@setOnClickListener
            }
            if (etCantidad.text.toString().toFloat() > item.mate_cantidad.toFloat()) {
                SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Ingrese cantidad máxima: " + Helpers.formatearNumeroConMonedaLocal(item.mate_cantidad, 2))
                    .show()
                return@setOnClickListener
            }
            val cantidad = etCantidad.text.toString()
            wsUpdateCantidadPedidos(item, cantidad, dialog)
        }

        dialog.show()

    }

    /**
     * On estado "1", writes the new text into item.mate_cantidad and redraws the whole list.
     * Because onEditItem's limit reads mate_cantidad, lowering a line from 12 to 8 makes 8 the cap
     * for later edits. On failure the editor stays open for a retry, and both paths then call
     * loading.dimmis().
     */
    private fun wsUpdateCantidadPedidos(item: MatePedido, cantidad: String, dialog: AlertDialog) {
        val params = HashMap<String, String>()
        params["vgCodEmp"] = mUsuario.cod_empresa
        params["codsec"] = item.cont_correlativo
        params["cantidad"] = cantidad

        mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_UPDATE_CANTIDAD_PEDIDOS) { response, loading ->
            val obj = org.json.JSONObject(response)
            val estado = obj.getString("estado")

            if (estado == "1") {
                SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Exito!")
                    .setContentText("Actualizado correctamente")
                    .show()
                item.mate_cantidad = cantidad
                materialesPedidosAdapter.notifyDataSetChanged()
                dialog.dismiss()
            } else {
                SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error!")
                    .setContentText("Error al actualizar")
                    .show()
            }

            loading.dimmis()
        }
    }

    /**
     * adapterPosition is the one given when the row was tapped and is passed unchanged to
     * removeItem once the server confirms.
     */
    override fun onDeleteItem(item: MatePedido, adapterPosition: Int) {
        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("¿Estas seguro?")
            .setContentText("Se eliminara el material ${item.mate_nombre}")
            .setConfirmText("Si, eliminar!")
            .setConfirmClickListener {dialog->
                val params = HashMap<String, String>()
                params["codsec"] = item.cont_correlativo
                params["vgCodEmp"] = mUsuario.cod_empresa

                mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_DELETE_MATERIAL_PEDIDO) { response, loading ->
                    loading.dimmis()
                    dialog.dismissWithAnimation()
                    val obj = org.json.JSONObject(response)
                    val estado = obj.getString("estado")

                    if (estado == "1") {
                        // The row is removed locally only on estado "1"; otherwise the list is
                        // left as it was.
                        materialesPedidosAdapter.removeItem(item, adapterPosition)
                        SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Exito!")
                            .setContentText("Eliminado correctamente")
                            .show()
                    } else {
                        SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Error!")
                            .setContentText("Error al eliminar")
                            .show()
                    }
                }
            }
            .setCancelButton("Cancelar"){
                    dialog->
                dialog.dismissWithAnimation()
            }
            .show()
    }

    /**
     * Set by newInstance on the instance itself, not stored in arguments, so a fragment re-created
     * from its Bundle has none. The success handler in wsProcesar checks isInitialized for that
     * case.
     */
    lateinit var onSaveBackListener: OnSaveBackListener
    /**
     * Caller's hook, called with the held order after a successful approve or reject.
     */
    interface OnSaveBackListener {
        fun onSaveBack(item: PedidosMaterial)
    }

    companion object {
        @JvmStatic
        fun newInstance(pedidoMetrial: PedidosMaterial, mNiveAcceso: String?, parametros: HashMap<String, String>, listener: OnSaveBackListener, listaAprobadores: List<Aprobadores>) =
            AprobarPedidoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, pedidoMetrial)
                    putString(ARG_PARAM2, mNiveAcceso)
                    putSerializable(ARG_PARAM3, parametros)
                    // The list passed in must be a java.util.ArrayList or this cast throws
                    // ClassCastException; onCreate reads it back as ArrayList<Aprobadores>.
                    putSerializable(ARG_PARAM4, listaAprobadores as java.util.ArrayList<out java.io.Serializable>)
                }
                onSaveBackListener = listener
            }
    }
}
