/*
 * Runs the guard check screen for guía movements, in entry mode when tipoRegistro is "I" and in
 * exit mode otherwise. The user picks a profile type, looks up a person or supplier, chooses guías
 * by typing, scanning or searching, can view a guía's materials, and then moves to the photo step
 * with everything gathered. Network calls are Volley POSTs to mHost.host endpoints, and each
 * "datos" array is mapped with Jackson into listSimpleComboTipoPerfil, listGuias or
 * listDetalleGuias. Results from the search screens arrive through onSelectItem and backAction,
 * and wsGetGuiasSelects redraws the chosen guías. The two TextWatchers clear a selection on edit,
 * so programmatic writes detach them first.
 */
package com.garrevan.genoxx.Fragments.ControlVigilancia

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.ServerError
import com.garrevan.genoxx.Helpers.GenericUtil
import com.android.volley.toolbox.StringRequest
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.Common.BuscarMovimientosFragment
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.databinding.FragmentListarMovimientosBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.Guias
import com.garrevan.genoxx.models.Movimientos
import com.garrevan.genoxx.models.SimpleCombo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

// Argument key for the fragment initialization parameters
private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"

class ListarMovimientosFragment : BaseGenericKotlin(R.layout.fragment_listar_movimientos),
    BuscarPersonalFragment.OnSelectItem, BuscarProveedorFragment.OnSelectItem {

    /**
     * Registered in onCreateView. Until then it is null, and the scan button's launch call is
     * skipped through the safe call.
     */
    private var barcodeLauncher: ActivityResultLauncher<ScanOptions>? = null
        /**
         * Set in onCreateView. Any method that touches binding before that throws, because the
         * property is lateinit.
         */
        lateinit var binding: FragmentListarMovimientosBinding
        var guiaAdapter: GuiaAdapter? = null
        /**
         * Both watchers are created in clickListeners, which must run before anything removes or
         * re-adds them.
         */
        private lateinit var textWatcherGuia: TextWatcher
        private lateinit var textWatcherGuiaPersonal: TextWatcher
        /**
         * True while the end icon of tiBuscarTipoUsuario opens a search. showButtonLimpiar sets it
         * to false after a profile is chosen, and limpiarSeleccion sets it back.
         */
        private var isBusqPerfil: Boolean = true
        /**
         * Code of the chosen person or supplier; empty means none is chosen. onSelectItem sets it,
         * while textWatcherGuiaPersonal and limpiarSeleccion clear it. btnBuscarGuia and the photo
         * step both require it to be non-empty.
         */
        private var codPerfil:String=""
        /**
         * cod_para of the selected dropdown entry. The end icon opens a search only for "SCON",
         * "PROV" or "PERS".
         */
        private var codTipoPerfil:String=""
        /**
         * Read from the arguments in onCreate. "I" selects entry mode; any other value, including
         * empty, selects exit mode.
         */
        private var tipoRegistro:String=""
        /**
         * Chosen or found guías. wsGetGuia replaces it, backAction appends to it, and the
         * adapter's uncheck callback filters it. Its regi_codigo values become NRO_GUIA in the
         * photo step.
         */
        var listGuias:MutableList<Guias>  = mutableListOf()
        /**
         * Replaced by each wsGetDetalleGuia response and read live by the detail dialog's adapter.
         */
        private var listDetalleGuias:List<Movimientos>  = mutableListOf()
        /**
         * Filled in place by wsGetTipoPerfil, so the same list instance backs both the dropdown
         * and the position lookup in the item click listener.
         */
        private var listSimpleComboTipoPerfil: MutableList<SimpleCombo> = mutableListOf()

        /**
         * The same map is reused on every photo-step tap, and each submission overwrites its six
         * keys before it is handed to EnviarFotosGuiaFragment.
         */
        private var dataVigilancia: MutableMap<Any, Any> = mutableMapOf()

        /**
         * docuNumero, docuSerie and regiCodigo describe the guía currently shown. A non-empty
         * docuNumero tells the guía watcher and the scan button that there is a selection to
         * clear.
         */
        private var docuNumero:String=""
        private var docuSerie:String=""
        private var regiCodigo:String=""
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without arguments tipoRegistro stays empty, and the layout below then falls into
            // exit mode.
            arguments?.let {
                tipoRegistro = it.getString(ARG_TIPO_REGISTRO).orEmpty()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // inflate the layout
            binding = FragmentListarMovimientosBinding.inflate(inflater, container, false)
            val view = binding.root
            binding.apply {

                // The request is asynchronous. The dropdown gets its adapter in setupViews when
                // the response arrives, not here.
                wsGetTipoPerfil()
                clickListeners()

                // registerForActivityResult has to be called before the fragment reaches STARTED,
                // and onCreateView satisfies that. A null result.contents means the scan was
                // cancelled.
                barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
                    if (result.contents == null) {
                        Toast.makeText(mActivity, "Cancelled", Toast.LENGTH_LONG).show()
                    } else {
                        // The watcher is removed around setText so that writing the scanned code
                        // does not clear the guía state. wsGetGuia then searches using that text.
                        txtBuscadorGuia.removeTextChangedListener(textWatcherGuia)
                        txtBuscadorGuia.setText(result.contents)
                        txtBuscadorGuia.addTextChangedListener(textWatcherGuia)
                        wsGetGuia()
                    }
                }
                // In entry mode the guía field is an editable, focused text box and the search
                // buttons are hidden. In exit mode the field cannot be typed into, the chosen-guía
                // card starts hidden, and guías are picked through btnBuscarGuia.
                if (tipoRegistro.equals("I")){
                    layoutButtonsBusc.visibility = View.GONE
                    layoutButtonsBuscEscan.visibility = View.GONE
                    tiBuscadorGuia.hint = "Guia"
                    txtBuscadorGuia.inputType = InputType.TYPE_CLASS_TEXT
                    txtBuscadorGuia.isCursorVisible = true
                    txtBuscadorGuia.isFocusable = true
                    txtBuscadorGuia.isFocusableInTouchMode = true
                    txtBuscadorGuia.requestFocus()

                    title.text = "CONTROL DE VIGILANCIA - INGRESO"
                }else{
                    cardGuiaElegida.visibility = View.GONE
                    layoutButtonsBusc.visibility = View.VISIBLE
                    layoutButtonsBuscEscan.visibility = View.GONE
                    txtBuscadorGuia.inputType = InputType.TYPE_NULL
                    txtBuscadorGuia.isCursorVisible = false
                    txtBuscadorGuia.isFocusable = false
                    txtBuscadorGuia.isFocusableInTouchMode = false
                    title.text = "CONTROL DE VIGILANCIA - SALIDA"
                }

            }
            return view
        }



        /**
         * Called after the profile types load. The ArrayAdapter shows each SimpleCombo through its
         * toString. If context is null, adapterTipoPerfil is null and the dropdown is given no
         * adapter.
         */
        private fun setupViews() {
            val adapterTipoPerfil = context?.let { ArrayAdapter(it, R.layout.item_dropdown_menu, listSimpleComboTipoPerfil) }
            adapterTipoPerfil?.setDropDownViewResource(R.layout.item_dropdown_menu)
            binding.spTipoPerfil.setAdapter(adapterTipoPerfil)
        }

        private fun clickListeners() {
            binding.apply {
                // position indexes listSimpleComboTipoPerfil directly, which matches because the
                // adapter was built on that same list.
                spTipoPerfil.setOnItemClickListener { parent, view, position, id ->
                    codTipoPerfil = listSimpleComboTipoPerfil[position].cod_para
                }

                // The end icon toggles on isBusqPerfil. While it is true the icon searches; after
                // a selection, showButtonLimpiar flips it, and the next tap clears instead.
                tiBuscarTipoUsuario.setEndIconOnClickListener {
                    if(isBusqPerfil){
                        // Any other codTipoPerfil, including the empty value before a type is
                        // chosen, opens nothing but still runs the reset below.
                        when(codTipoPerfil){
                            "SCON" ->{
                                showBuscarProveedorFragment("SCON")
                            }
                            "PROV" ->{
                                showBuscarProveedorFragment("PROV")
                            }
                            "PERS" ->{
                                showBuscarPersonalFragment()
                            }
                        }
                        // Guías picked for a previous profile are dropped. With an empty list,
                        // wsGetGuiasSelects shows llNoHayResultados and hides cardGuiaElegida.
                        listGuias = mutableListOf()
                        wsGetGuiasSelects()

                    }else{
                        limpiarSeleccion()
                    }
                }

               btnBuscarGuia.setOnClickListener {
                   // An empty codPerfil blocks the search. Otherwise BuscarMovimientosFragment
                   // gets an empty search text, the profile code and the current listGuias.
                   if (codPerfil.isNullOrEmpty()){
                       Toast.makeText(requireContext(),"Seleccione un personal",Toast.LENGTH_SHORT).show()
                   }else{
                       showBuscarMovimientosFragment("",codPerfil)
                   }
                }

                flFotoNoGalery.setOnClickListener {
                   val listCodGuias = listGuias.map { it.regi_codigo }.toMutableList()
                   // In entry mode the typed text is added as one more guía code. For example,
                   // chosen regi_codigo values "A1" and "A2" plus typed "G9" give NRO_GUIA ["A1",
                   // "A2", "G9"].
                   if(tipoRegistro.equals("I")) {
                       val codGuia = txtBuscadorGuia.text.toString()
                       if (codGuia.isNotEmpty()) listCodGuias.add(codGuia)
                   }
                   val tipoPerfil = codTipoPerfil
                   // This local shadows the field with the same value so the check and the map
                   // below read one snapshot.
                   val tipoRegistro = tipoRegistro
                   val codigoPerfil = codPerfil
                   val registroUsuario = mUsuario.usuario
                   val comentario = etComentario.text.toString()

                   // The guía list and all four strings must be non-empty. The comment may be
                   // empty.
                   if (listCodGuias.isNotEmpty() && tipoPerfil.isNotEmpty() && tipoRegistro.isNotEmpty() && codigoPerfil.isNotEmpty() && registroUsuario.isNotEmpty()) {

                       dataVigilancia["NRO_GUIA"] = listCodGuias
                       dataVigilancia["TIPO_PERFIL"] = tipoPerfil
                       dataVigilancia["TIPO_REGISTRO"] = tipoRegistro
                       dataVigilancia["CODIGO_PERFIL"] = codigoPerfil
                       dataVigilancia["REGISTRO_USUA"] = registroUsuario
                       dataVigilancia["COMENTARIO"] = comentario

                       // This fragment is hidden rather than removed, and the transaction is on
                       // the back stack, so going back shows this fragment again with its fields
                       // and lists still in memory.
                       mActivity.supportFragmentManager
                           .beginTransaction()
                           .add(
                               R.id.content,
                               EnviarFotosGuiaFragment.newInstance(dataVigilancia,tipoRegistro),
                               "EnviarFotosGuiaFragment"
                           )
                           .hide(this@ListarMovimientosFragment)
                           .addToBackStack(null)
                           .commit()
                   } else {
                       showToast("Todos los datos son requeridos")
                   }

               }


                // Any previously chosen guía is cleared before scanning, so a cancelled scan
                // leaves no guía selected.
                btnBuscarGuiaEscan.setOnClickListener {
                    if(docuNumero.isNotEmpty()) {
                        docuNumero = ""
                        regiCodigo = ""
                        cardGuiaElegida.visibility = View.GONE
                    }

                    val options = ScanOptions()
                    options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
                    options.setPrompt("Scan a barcode")
                    options.setCameraId(0)
                    options.setBeepEnabled(true)
                    options.setBarcodeImageEnabled(true)
                    barcodeLauncher?.launch(options)
                }



                // Any edit to the guía field drops the selected guía and hides cardGuiaElegida.
                // This applies to programmatic edits too, unless the watcher is detached.
                textWatcherGuia = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        if(docuNumero.isNotEmpty()) {
                            docuNumero = ""
                            regiCodigo = ""
                            cardGuiaElegida.visibility = View.GONE
                        }
                    }
                }
                // Editing the person field after a selection empties codPerfil, but isBusqPerfil
                // stays false, so the end icon still clears rather than searches.
                textWatcherGuiaPersonal = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        if(codPerfil.isNotEmpty()) {
                            codPerfil = ""
                        }
                    }
                }

                txtBuscadorGuia.addTextChangedListener(textWatcherGuia)
                etBuscarTipoUsuario.addTextChangedListener(textWatcherGuiaPersonal)


            }

        }

        private fun showToast(message: String) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * The search screen is added over R.id.content with this fragment hidden and the
         * transaction on the back stack. The person chosen there comes back through onSelectItem
         * on this instance.
         */
        private fun showBuscarPersonalFragment() {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.content,
                    BuscarPersonalFragment.newInstance(this, ""),
                )
                .hide(this)
                .addToBackStack(null)
                .commit()
        }

        /**
         * tipo is "SCON" or "PROV" as passed from the end icon handler, and this instance receives
         * the choice through onSelectItem.
         */
        private fun showBuscarProveedorFragment(tipo: String) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.content,
                    BuscarProveedorFragment.newInstance(this, tipo, ""),
                )
                .hide(this)
                .addToBackStack(null)
                .commit()
        }

        /**
         * Opened both from btnBuscarGuia, with an empty codGuia, and from wsGetGuia when several
         * guías match the typed text.
         */
        private fun showBuscarMovimientosFragment(codGuia: String,codPersonal:String) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.content,
                    BuscarMovimientosFragment.newInstance(codGuia,codPersonal,listGuias),
                )
                .hide(this)
                .addToBackStack(null)
                .commit()
        }



        /**
         * Searches guías by the text in txtBuscadorGuia. Exactly one match selects it and loads
         * its detail, several matches open BuscarMovimientosFragment with the same text, and none
         * shows a warning dialog.
         */
        private fun wsGetGuia() {
            val dialogLoading = DialogLoading(context)
            dialogLoading.loading()
            val url = mHost.host + Conexion.ENDPOINT_GET_GUIA_MOVIMIENTOS
            val request: StringRequest = object : StringRequest(Method.POST, url,
                Response.Listener { response ->
                    Log.e("GUIAS", response)
                    try {
                        val ob = JSONObject(response)
                        val jsonArray = ob.getJSONArray("datos")
                        val mapper = ObjectMapper()
                        // listGuias is replaced by the response, so guías chosen before this
                        // search are no longer in it.
                        listGuias = mapper.readValue(
                            jsonArray.toString(),
                            object :
                                TypeReference<MutableList<Guias>>() {})

                        if (listGuias.size == 1) {
                            val item: Guias? = listGuias[0]
                            docuNumero = item?.docu_numero ?: ""
                            docuSerie = item?.docu_serie ?: ""
                            val codGuia = item?.regi_codigo ?: ""
                            regiCodigo = codGuia
                            wsGetDetalleGuia(codGuia)
                            binding.txtBuscadorGuia.removeTextChangedListener(textWatcherGuia)
                            // The field shows series and number joined by a dash, so series "T001"
                            // and number "123" show as "T001-123". The watcher is detached so the
                            // new selection is kept.
                            binding.txtBuscadorGuia.setText("${item?.docu_serie}-${item?.docu_numero}")
                            binding.txtBuscadorGuia.addTextChangedListener(textWatcherGuia)

                        } else {
                            if (listGuias.size > 1) {
                                showBuscarMovimientosFragment(binding.txtBuscadorGuia.text.toString(),codPerfil)

                            } else {
                                SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Oops!")
                                    .setContentText("No se encontraron similitudes")
                                    .show()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("No se pudo procesar la respuesta de la guía")
                    }

                    // Because the catch does not return, the loading dialog is dismissed after
                    // both success and a parse failure.
                    dialogLoading.dimmis()
                },
                Response.ErrorListener { error ->
                    if (error is ServerError) {
                        Log.e("error", error.toString())
                        view?.let { Snackbar.make(it, "SERVER ERROR", Snackbar.LENGTH_SHORT)
                            .show() }
                    }
                    if (error is NoConnectionError) {
                        Log.e("error", "SIN CONEXION A INTERNET")
                        view?.let { Snackbar.make(
                            it,
                            "SIN CONEXION A INTERNET",
                            Snackbar.LENGTH_SHORT
                        ).show() }
                    }
                    error.printStackTrace()
                    dialogLoading.dimmis()
                }) {
                // Volley calls getParams when it builds the request body, so the search text is
                // read at that point rather than when wsGetGuia was called.
                override fun getParams(): MutableMap<String, String> {

                    val params: MutableMap<String, String> = HashMap()
                    params[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
                    params[Constantes.JSON_SEARCH] = binding.txtBuscadorGuia.text.toString()
                    return params
                }
            }

            val requestQueue = GenericUtil.colaSolicitudes(requireContext())
            requestQueue.add(request)
        }

        /**
         * Redraws the chosen guías from listGuias. The adapter is created once and reused, and it
         * receives a copy of the list, so later changes to listGuias appear only after another
         * call. An empty list shows llNoHayResultados and hides cardGuiaElegida; a non-empty one
         * does the reverse.
         */
        private fun wsGetGuiasSelects() {
            try {
                mActivity.runOnUiThread {
                    if (guiaAdapter == null) {
                        guiaAdapter = createGuiaAdapter()
                    }
                    guiaAdapter?.let { adapter ->
                        adapter.mData = ArrayList(listGuias)
                        adapter.notifyDataSetChanged()

                        binding.llNoHayResultados?.let { llNoHayResultados ->
                            llNoHayResultados.visibility =
                                if (listGuias.isEmpty()) View.VISIBLE else View.GONE
                        }

                        // The layout manager and adapter are reassigned on every call, which gives
                        // the RecyclerView a new LinearLayoutManager each time.
                        lifecycleScope.launch(Dispatchers.Main) {

                            binding.recyclerView?.let { recyclerView ->
                                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                                recyclerView.adapter = guiaAdapter
                            }

                            binding.cardGuiaElegida?.let { cardGuiaElegida ->
                                cardGuiaElegida.visibility =
                                    if (listGuias.isEmpty()) View.GONE else View.VISIBLE
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("tag", e.toString())
            }
        }

        private fun createGuiaAdapter(): GuiaAdapter {
            return GuiaAdapter(arrayListOf(), mActivity, object : GuiaAdapter.OnItemClick {
                override fun onChangeChecked(item: Guias, checked: Boolean) {
                    // Unchecking a guía removes it. listGuias keeps only the entries whose
                    // isChecked is true and is redrawn, so three guías with one unchecked leave
                    // two.
                    val guiasMarcadas = listGuias.filter { it.isChecked }
                    listGuias.clear()
                    listGuias.addAll(guiasMarcadas)
                    wsGetGuiasSelects()
                }
                override fun onItemClick(item: Guias) {
                    onSelectItem(
                        item.regi_codigo,
                        item.docu_numero,
                        item.docu_serie,
                        item.docu_tipo_para,
                        item.docu_fecha,
                        item.isChecked
                    )
                }

                override fun onSelectItem(
                    regi_codigo: String?,
                    docu_numero: String?,
                    docu_serie: String?,
                    docuTipoPara: String?,
                    docuFecha: String?,
                    checked: Boolean
                ) {
                    // The selected guía's number and series feed the detail dialog title, and its
                    // code drives the detail request.
                    docuNumero = docu_numero!!
                    regiCodigo = regi_codigo!!
                    docuSerie = docu_serie!!
                    wsGetDetalleGuia(regiCodigo)

                }
            })
        }

        /**
         * Fetches the materials of guía regiCodigo, and this parameter shadows the field of the
         * same name. A non-empty result opens the detail dialog; an empty one shows a warning.
         */
        private fun wsGetDetalleGuia(regiCodigo: String) {
            val dialogLoading = DialogLoading(context)
            dialogLoading.loading()
            val url = mHost.host + Conexion.ENDPOINT_GET_GUIA_DETALLE_MOVIMIENTOS
            val request: StringRequest = object : StringRequest(Method.POST, url,
                Response.Listener { response ->
                    Log.e("GUIAS", response)
                    try {
                        val ob = JSONObject(response)
                        val jsonArray = ob.getJSONArray("datos")
                        val mapper = ObjectMapper()
                        listDetalleGuias = mapper.readValue(
                            jsonArray.toString(),
                            object :
                                TypeReference<List<Movimientos>>() {})

                        if (listDetalleGuias.isNotEmpty()) {
                            armarListaDetalleMovimientos()
                        } else {
                            SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Oops!")
                                .setContentText("No se encontraron similitudes")
                                .show()
                        }
                    } catch (e: Exception) {
                        // A parse failure here only prints the stack trace and shows no message to
                        // the user.
                        e.printStackTrace()
                    }
                    dialogLoading.dimmis()
                },
                Response.ErrorListener { error ->
                    if (error is ServerError) {
                        Log.e("error", error.toString())
                        view?.let { Snackbar.make(it, "SERVER ERROR", Snackbar.LENGTH_SHORT)
                            .show() }
                    }
                    if (error is NoConnectionError) {
                        Log.e("error", "SIN CONEXION A INTERNET")
                        view?.let { Snackbar.make(
                            it,
                            "SIN CONEXION A INTERNET",
                            Snackbar.LENGTH_SHORT
                        ).show() }
                    }
                    error.printStackTrace()
                    dialogLoading.dimmis()
                }) {
                override fun getParams(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
                    // The guía code is sent under the literal key "txtCodGuia".
                    params["txtCodGuia"] = regiCodigo
                    return params
                }
            }

            val requestQueue = GenericUtil.colaSolicitudes(requireContext())
            requestQueue.add(request)
        }

        /**
         * Sends no parameters. The profile types are loaded into listSimpleComboTipoPerfil in
         * place, with clear and then addAll, before setupViews builds the dropdown adapter on that
         * list.
         */
        private fun wsGetTipoPerfil() {
            val dialogLoading = DialogLoading(context)
            dialogLoading.loading()
            val url = mHost.host + Conexion.ENDPOINT_GET_ALMACEN_TIPO_PERFIL
            val request: StringRequest = object : StringRequest(Method.POST, url,
                Response.Listener { response ->
                    Log.e("TIPOPERFIL", response)
                    try {
                        val ob = JSONObject(response)
                        val jsonArray = ob.getJSONArray("datos")
                        val mapper = ObjectMapper()
                        listSimpleComboTipoPerfil!!.clear()
                        listSimpleComboTipoPerfil!!.addAll(
                            mapper.readValue(
                                jsonArray.toString(),
                                object :
                                    TypeReference<List<SimpleCombo>>() {})
                        )
                        setupViews()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("No se pudieron cargar los tipos de perfil")
                    }
                    dialogLoading.dimmis()
                }, Response.ErrorListener { error ->
                    error.printStackTrace()
                    showToast("No se pudieron cargar los tipos de perfil")
                    dialogLoading.dimmis()
                }) {
                override fun getParams(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    return params
                }
            }
            val requestQueue = GenericUtil.colaSolicitudes(requireContext())
            requestQueue.add(request)
        }

        /**
         * Shows listDetalleGuias in an AlertDialog's ListView, using the same row layout and
         * critical-row colouring as GuiaDetalleAdapter. Here the value texts are recoloured as
         * well. The BaseAdapter reads listDetalleGuias live rather than from a copy.
         */
        private fun armarListaDetalleMovimientos() {
            val adapter = object : BaseAdapter() {

                override fun getCount(): Int {
                    return listDetalleGuias.size
                }
                override fun getItem(position: Int): Any {
                    return listDetalleGuias[position]
                }
                override fun getItemId(position: Int): Long {
                    return position.toLong()
                }
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // A recycled convertView is reused, and both branches below set every colour
                    // it uses, so no colour from an earlier row carries over.
                    val rowView: View = convertView ?: LayoutInflater.from(requireContext()).inflate(R.layout.item_guia_detalle,parent,false)

                    val item = listDetalleGuias[position]

                    // Obtén referencias a las vistas
                    val tvCodigo: TextView = rowView.findViewById(R.id.tvCodigo)
                    val tvDescripcion: TextView = rowView.findViewById(R.id.tvDescripcion)
                    val tvCantidad: TextView = rowView.findViewById(R.id.tvCantidad)
                    val tiCodigo: TextView = rowView.findViewById(R.id.tiCodigo)
                    val tiDescripcion: TextView = rowView.findViewById(R.id.tiDescripcion)
                    val tiCantidad: TextView = rowView.findViewById(R.id.tiCantidad)

                    val linearLayout: LinearLayout = rowView.findViewById(R.id.linearLayout10)

                    tvCodigo.text = item.mate_codigo
                    tvDescripcion.text = item.mate_nombre
                    tvCantidad.text = item.mate_cantidad

                    if (item.mate_critico == "1") {
                        linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                        tvCodigo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        tvDescripcion.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        tvCantidad.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        tiCodigo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        tiDescripcion.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        tiCantidad.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                    } else {
                        linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                        tvCodigo.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        tvDescripcion.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        tvCantidad.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        tiCodigo.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        tiDescripcion.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        tiCantidad.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                    }

                    return rowView
                }

            }

            val listView = ListView(requireContext()).apply {
                this.adapter = adapter
            }
            val builder = AlertDialog.Builder(requireActivity())
            // The title joins series and number, for example "Detalle de la guía T001-123".
            builder.setTitle("Detalle de la guía "+docuSerie+"-"+docuNumero)
            builder.setView(listView)
            builder.setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Returns the profile search to its initial state: an empty field and codPerfil, the
         * search icon, isBusqPerfil true, and an empty, redrawn guía list. The setText call also
         * fires textWatcherGuiaPersonal, which finds codPerfil already handled.
         */
        private fun limpiarSeleccion() {
            binding.etBuscarTipoUsuario.setText("")
            codPerfil=""
            binding.tiBuscarTipoUsuario.isFocusableInTouchMode = true
            binding.tiBuscarTipoUsuario.setEndIconDrawable(R.drawable.ic_search)
            isBusqPerfil = true
            listGuias = mutableListOf()
            wsGetGuiasSelects()
        }

        private fun closeTecladoMovil(){
            val view = requireActivity().currentFocus
            if (view != null) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }



        companion object {

            /**
             * Being in the companion object, this list is shared by every instance of the fragment
             * for the life of the process. setFotos appends to it and getFotos returns that same
             * list.
             */
            val fotosList: MutableList<Fotos> = ArrayList()

            @JvmStatic

            fun newInstance(tipoRegistro: String) =
                ListarMovimientosFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_TIPO_REGISTRO, tipoRegistro)
                    }
                }

            fun getFotos(): MutableList<Fotos> = fotosList

            fun setFotos(foto: Fotos) {
                fotosList.add(foto)
            }
        }

        /**
         * This overload serves BuscarProveedorFragment. cargo is ignored. For example,
         * cod_para "015" and nom_para "ALMACEN" display as "015 - ALMACEN".
         */
        override fun onSelectItem(cod_para: String?, nom_para: String?, cargo: String?) {
            // A null cod_para stores an empty codPerfil, while the field text shows the string
            // template's rendering of the nulls.
            codPerfil = cod_para ?: ""
            binding.etBuscarTipoUsuario.removeTextChangedListener(textWatcherGuiaPersonal)
            binding.etBuscarTipoUsuario.setText("$cod_para - $nom_para")
            binding.etBuscarTipoUsuario.addTextChangedListener(textWatcherGuiaPersonal)

            // Switches the end icon to clear mode, so the next tap runs limpiarSeleccion.
            showButtonLimpiar()
        }
        /**
         * Does the same as the three-argument overload: it stores the code, writes "code - name"
         * with the watcher detached, and switches to clear mode.
         */
        override fun onSelectItem(cod_para: String?, nom_para: String?) {
            codPerfil = cod_para ?: ""
            binding.etBuscarTipoUsuario.removeTextChangedListener(textWatcherGuiaPersonal)
            binding.etBuscarTipoUsuario.setText("$cod_para - $nom_para")
            binding.etBuscarTipoUsuario.addTextChangedListener(textWatcherGuiaPersonal)

            showButtonLimpiar()
        }


        private fun showButtonLimpiar() {
            binding.tiBuscarTipoUsuario.setEndIconDrawable(R.drawable.ic_clear)
            isBusqPerfil=false
        }

    /**
     * When back is 1 this hands the back press to the activity. Any other value appends guias to
     * listGuias without removing duplicates, then redraws the list.
     */
    fun backAction(guias: ArrayList<Guias>, back:Int = 0) {
        if(back==1){
            mActivity.onBackPressed()
        }else{
            listGuias.addAll(guias)
            wsGetGuiasSelects()
        }

    }



}
