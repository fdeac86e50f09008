/*
 * Lets the user pick a worker through a separate search fragment and then lists that worker's
 * document groups, fetched from a remote endpoint. The search fragment is added over this one,
 * which is hidden and kept on the back stack. The search fragment reports the choice back through
 * onSelectItem, which stores the worker code in mCodTrabajador. That code is the shared state. An
 * empty string means no worker is selected, so the end icon opens the search and the search button
 * only warns. A non-empty code makes the icon clear the selection and lets the button call
 * wsGetDocumentos, whose response replaces the list adapter.
 */
package com.garrevan.genoxx.Fragments.Documentos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.models.GrupoDocumentos
import org.json.JSONObject

/**
 * Bundle keys written by the two newInstance factories and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_NIVEL = "nivelacc"

class VerDocumentosFragment : BaseGeneric(), BuscarPersonalFragment.OnSelectItem {

    private var param1: String? = null
    private var param2: String? = null
    private var mNivel : String? = null

    lateinit var ilBuscarPersonal: TextInputLayout
    lateinit var etBuscarPersonal: TextInputEditText
    lateinit var btnBuscar: MaterialButton
    lateinit var recyclerView: RecyclerView

    /**
     * Code of the selected worker. The empty string marks no selection and is checked by both
     * click listeners.
     */
    private var mCodTrabajador: String = ""

    /**
     * Last list parsed from the endpoint response, replaced on every successful search.
     */
    var listDocumentos : ArrayList<GrupoDocumentos>? = null
    var documentosAdapter : DocumentosAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional, so without a bundle all three values stay null. Each factory
        // sets only its own keys, so the other keys read back as null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            mNivel = it.getString(ARG_NIVEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ver_documentos, container, false)

        //Views
        ilBuscarPersonal = rootView.findViewById(R.id.ilBuscarPersonal)
        etBuscarPersonal = rootView.findViewById(R.id.etBuscarPersonal)
        btnBuscar = rootView.findViewById(R.id.btnBuscar)
        recyclerView = rootView.findViewById(R.id.recyclerView)

        // Without a selected worker the icon opens the search; otherwise it clears the selection
        ilBuscarPersonal.setEndIconOnClickListener{
            if(mCodTrabajador=="") {
                // The search fragment is added rather than replaced, so this instance and its
                // views survive while hidden and can receive onSelectItem before the user returns
                // with back.
                mActivity.supportFragmentManager.beginTransaction().apply {
                    add(R.id.content, BuscarPersonalFragment.newInstance(this@VerDocumentosFragment))
                    hide(this@VerDocumentosFragment)
                    addToBackStack(null)
                    commit()
                }
            }else{
                etBuscarPersonal.setText("")
                mCodTrabajador = ""
                ilBuscarPersonal.setEndIconDrawable(R.drawable.ic_search)
                // An empty adapter clears any documents already shown along with the selection.
                documentosAdapter = DocumentosAdapter(ArrayList(), mActivity)
                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                recyclerView.adapter = documentosAdapter
            }
        }

        btnBuscar.setOnClickListener{
            // Without a chosen worker no request is sent.
            if(mCodTrabajador==""){
                SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Opps!")
                    .setContentText("Seleccione un personal")
                    .show()
                return@setOnClickListener
            }

            wsGetDocumentos()
        }

        return rootView
    }

    private fun wsGetDocumentos(){
        var volleyGeneric = VolleyGeneric(mActivity)
        var mParametros = LinkedHashMap<String,String>()
        // Request parameters are the company code of the user held by the base class and the
        // selected worker code, and LinkedHashMap keeps this insertion order.
        mParametros.put(Constantes.JSON_COD_EMPRESA, mUsuario.cod_empresa)
        mParametros.put(Constantes.JSON_COD_TRABAJADOR, mCodTrabajador)
        volleyGeneric.volleyEndpoint(mParametros, Conexion.ENDPOINT_GET_DOCUMENTOS_PREVENCION){ response,dialog ->
            val mJsonObject = JSONObject(response)
            // The documents arrive in the "datos" array of the JSON response, and a missing key
            // makes getJSONArray throw a JSONException inside the callback.
            val mJsonArray = mJsonObject.getJSONArray("datos")
            // The array is turned back into text and mapped by Jackson into GrupoDocumentos
            // objects. Jackson builds an ArrayList for a List target, which is what the cast
            // relies on.
            listDocumentos = ObjectMapper().readValue(mJsonArray.toString(), object : TypeReference<List<GrupoDocumentos>>() {}) as ArrayList<GrupoDocumentos>

            // Starting from an empty adapter means a search with no results clears the previous
            // list. For example, a response with an empty "datos" array keeps this adapter and
            // shows the warning.
            documentosAdapter = DocumentosAdapter(ArrayList(), mActivity)
            if(listDocumentos!=null){
                if(listDocumentos!!.size >0){
                    documentosAdapter = DocumentosAdapter(listDocumentos!!, mActivity)
                }else{
                    SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("No se encontraron resultados")
                        .show()
                }
            }

            // The layout manager and adapter are set only after parsing, and then dimmis is called
            // on the dialog passed to the callback.
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = documentosAdapter
            dialog.dimmis()
        }
    }

    override fun onSelectItem(cod_para: String, nom_para: String, contratista: String) {
        // Shows the selection as "code - name", so code 123 and name X give "123 - X", and
        // contratista is not used here. The cancel icon switches the end icon listener to its
        // clearing branch.
        etBuscarPersonal.setText("$cod_para - $nom_para")
        mCodTrabajador = cod_para
        ilBuscarPersonal.setEndIconDrawable(R.drawable.ic_cancel)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment VerDocumentosFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VerDocumentosFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        /**
         * Factory for the access-level argument only, so param1 and param2 stay null.
         */
        @JvmStatic
        fun newInstance(nivelacc: String) =
            VerDocumentosFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NIVEL, nivelacc)
                }
            }
    }
}
