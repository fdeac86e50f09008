/*
 * Searches work orders by the number typed into the search field and lists the matches, opening a
 * detail screen when one is tapped. The search button clears old results, posts the query to the
 * stored host, and hides the keyboard. The Volley response listener parses the returned "cabecera"
 * array into ordenesList and binds it to the RecyclerView. The validate flag links a finished
 * search to the text watcher, so the first edit after a search wipes the shown results. Every
 * response and error path dismisses the loading dialog opened at the start of the request.
 */
package com.garrevan.genoxx.Fragments.GestionObras

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NoConnectionError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.toolbox.StringRequest
import com.garrevan.genoxx.Helpers.GenericUtil
import com.google.android.material.snackbar.Snackbar
import com.garrevan.genoxx.Adapters.OrdenesAdapter
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.databinding.FragmentRecepcionMaterialesCampoBinding
import com.garrevan.genoxx.models.Ordenes

import org.json.JSONException
import org.json.JSONObject

class RecepcionMaterialesCampoFragment : BaseGenericKotlin(R.layout.fragment_recepcion_materiales_campo){

    private lateinit var binding: FragmentRecepcionMaterialesCampoBinding
    /**
     * Set to 1 after each search and back to 0 by the first text change that clears results, so
     * later keystrokes do not clear again.
     */
    private var validate = 0
    /**
     * One list instance is reused for every search and handed straight to OrdenesAdapter, so it is
     * cleared in place rather than replaced.
     */
    private val ordenesList: MutableList<Ordenes> = mutableListOf()
    /**
     * Lazy, so the queue and dialog are built on first use, after mActivity is available rather
     * than when the fragment is constructed.
     */
    private val requestQueue by lazy { GenericUtil.colaSolicitudes(mActivity) }
    private val dialog by lazy  { DialogLoading(mActivity) }

    companion object{
        @JvmStatic
        fun newInstance(): RecepcionMaterialesCampoFragment {
            return RecepcionMaterialesCampoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated here and not bound by the base class, so binding is only usable
        // from onCreateView onwards.
        binding = FragmentRecepcionMaterialesCampoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBuscar.setOnClickListener {
            if (binding.tiBuscar.text.toString().isNotEmpty()){
                clearArray()
                // The request runs asynchronously, so validate is already 1 by the time results
                // arrive and are shown.
                wsGetOrden(it, binding.tiBuscar.text.toString())
                closeTecladoMovil()
                validate = 1
            }
        }

        binding.tiBuscar.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only clears when a search has actually produced rows, for example typing after a
                // 3-row result empties the list once and resets validate.
                if (ordenesList.size > 0 && validate == 1) {
                    validate = 0
                    clearArray()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun clearArray() {
        ordenesList.clear()
        // A fresh layout manager is set, but the adapter is not told that the list changed.
        binding.recyclerDatosObras.layoutManager = LinearLayoutManager(mActivity)
    }

    private fun wsGetOrden(view: View, busqueda: String){
        dialog.loading()

        // Reads the saved OptionHost record with id 1, and its host is the prefix for the orders
        // endpoint.
        val option = OptionHost.findById(OptionHost::class.java, 1L)
        val url = option.host + Conexion.ENDPOINT_GET_ORDENES

        val response = Response.Listener<String> {
            Log.e("respLiquiObra", it)

            try {
                val json = JSONObject(it)
                val arrayJson = json.getJSONArray("cabecera")
                // Cleared before filling so a response never appends to rows from an earlier
                // search.
                ordenesList.clear()
                if (arrayJson.length() != 0) {

                    for (i in 0 until arrayJson.length()) {

                        // A missing key makes getString throw JSONException. The catch below then
                        // clears the list, shows a message and dismisses the dialog.
                        val objectJson = JSONObject(arrayJson[i].toString())

                        ordenesList.add(
                            Ordenes(
                                objectJson.getString("regi_codigo"),
                                objectJson.getString("proy_codigo"),
                                objectJson.getString("nro_orden"),
                                objectJson.getString("nro_orden2"),
                                objectJson.getString("tipo_obra"),
                                objectJson.getString("nombre"),
                                objectJson.getString("distrito"),
                                objectJson.getString("direccion"),
                                objectJson.getString("nro_orden3"),
                                "",
                                objectJson.getString("proy_nombre")
                            )
                        )
                    }
                    Log.e("tan", ordenesList.size.toString() + "")

                    binding.recyclerDatosObras.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                    val adapter =
                        OrdenesAdapter(ordenesList, context, object : OrdenesAdapter.OnItemClickListener {
                            override fun onItemClick(item: Ordenes) {
                                moveToDescripcion(item)
                            }

                            override fun onLocationItemClickListener(item: Ordenes) {

                            }

                        })

                    // setHasFixedSize is only a layout hint; the list is rebuilt per search with a
                    // new adapter each time.
                    binding.recyclerDatosObras.setHasFixedSize(true)
                    binding.recyclerDatosObras.adapter = adapter

                    dialog.dimmis()

                } else {
                    // An empty "cabecera" array counts as "no results" and is different from a
                    // malformed body, which goes to the catch below.
                    clearArray()
                    Snackbar.make(view, "No hubo resultados", Snackbar.LENGTH_SHORT).show()
                    dialog.dimmis()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                clearArray()
                Snackbar.make(view, "ERROR EN LA RESPUESTA DEL SERVIDOR", Snackbar.LENGTH_SHORT).show()
                dialog.dimmis()
            }
        }


        val error = Response.ErrorListener {
            // ServerError and NoConnectionError each get their own Snackbar; any other
            // VolleyError, such as a timeout, only prints its stack trace.
            if (it is ServerError) {
                Log.e("error", "SERVER ERROR")
                Snackbar.make(view, "SERVER ERROR", Snackbar.LENGTH_SHORT).show()
                dialog.dimmis()
            }
            if (it is NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET")
                Snackbar.make(view, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show()
                dialog.dimmis()
            }
            it.printStackTrace()
            // Runs for every error type, so the dialog is closed even when neither branch above
            // matched.
            dialog.dimmis()
        }

        val request = object : StringRequest(Method.POST, url, response, error) {
            // Sent as form fields of the POST. The document type is fixed to "ORDN" and the
            // project code is left empty, so only the typed number narrows the search.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
                params[Constantes.JSON_TIPO_CBO_BUSCAR_DOC] = "ORDN"
                params[Constantes.JSON_PROYECTO_CODIGO] = ""
                params[Constantes.JSON_NRO_BUSCAR_DOC] = busqueda
                // The profile field is filled from cod_auxiliar, not from a separate profile
                // property.
                params[Constantes.JSON_COD_PERFIL] = mUsuario.cod_auxiliar

                Log.e("paramObras", params.toString())


                return params
            }
        }

        // Zero retries with multiplier 1: a request that exceeds WS_TIMEOUT_VAL fails once and
        // goes straight to the error listener.
        request.retryPolicy = DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1f)
        requestQueue.add(request)

    }

    fun limpiarBusqueda() {
        // setText fires onTextChanged too, so the watcher may also clear and reset validate before
        // clearArray runs.
        binding.tiBuscar.setText("")
        clearArray()
    }

    internal fun moveToDescripcion(item: Ordenes) {
        val manager = mActivity.supportFragmentManager
        val fragmet = MaterialesCampoDetalleFragment.newInstance(item)
        // newInstance can return null, and in that case the tap does nothing.
        fragmet?.let {
            // The detail is added on top and this fragment is hidden rather than replaced, so
            // pressing back pops the transaction and shows this list again with its state intact.
            manager.beginTransaction()
                .add(R.id.content, it, MaterialesCampoDetalleFragment::class.java.simpleName)
                .hide(this)
                .addToBackStack(null)
                .commit()
        }
    }

    fun closeTecladoMovil() {
        val view = mActivity.currentFocus
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        if (view != null) {
            val imm =
                mActivity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun backAction() {
        // Back from this screen only resets the search field and results; it does not pop any
        // fragment itself.
        limpiarBusqueda()
    }
}
