/*
 * Fetches the document list for the user's company from a web endpoint, trims it by the worker's
 * profile, and shows one folder level at a time with a breadcrumb row above it. wsGetDocumentosSGI
 * fills listaDocumentos. armar_lista then keeps the items whose referencia equals mReferencia,
 * rebuilds DocumentosSGIAdapter with them, and builds RutaAdapter from the first item's ruta and
 * rutacode. Folder clicks, breadcrumb clicks and onBack all change mReferencia and call
 * armar_lista again. File clicks queue a download, and a broadcast receiver registered in
 * onViewCreated and removed in onDestroy reports when it completes.
 */
package com.garrevan.genoxx.Fragments.Documentos_SGI

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.databinding.FragmentListarDocumentosSGIBinding
import com.garrevan.genoxx.models.DocumentosSGI
import com.garrevan.genoxx.models.Trabajador2

import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ListarDocumentosSGIFragment : BaseGeneric(), DocumentosSGIAdapter.OnItemClickListener, RutaAdapter.OnItemClickListener {
    /**
     * Access level read from 'param1' and parsed as an integer when the list loads; if it is
     * missing or not a number, parsing throws inside the try and the error toast is shown.
     */
    private var nivAcceso : String? = null
    private var param2: String? = null

    private lateinit var binding : FragmentListarDocumentosSGIBinding

    /**
     * listaDocumentos holds every document left after the access filter; listaFiltrada holds only
     * the current folder's items, which are the ones handed to the list adapter.
     */
    private var listaDocumentos = ArrayList<DocumentosSGI>()
    private var listaFiltrada = ArrayList<DocumentosSGI>()

    private lateinit var onComplete: BroadcastReceiver

    private var mTrabajador : Trabajador2? = null

    /**
     * mReferencia is the referencia of the folder being shown. armar_lista copies mRuta, mRutaCode
     * and mValorNivel from that folder's first item, and they drive the breadcrumb and onBack.
     */
    private var mReferencia = ""
    private var mRutaCode = ""
    private var mRuta = ""
    private var mValorNivel = 1

    interface OnBackPressedListener {
        fun onBack(value: String?)
    }
    private var onBackPressedListener: OnBackPressedListener? = null

    fun setOnBackPressedListener(listener: OnBackPressedListener) {
        this.onBackPressedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            nivAcceso = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentListarDocumentosSGIBinding.inflate(inflater, container, false)

        wsGetDocumentosSGI()

        binding.etBuscar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // documentosSGIAdapter stays null until the first non-empty response is handled,
                // so typing earlier does nothing. A search covers only the current folder's items,
                // because that is the list the adapter holds.
                documentosSGIAdapter?.filter?.filter(s)
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            wsGetDocumentosSGI()
            // The refresh indicator is cleared right after the request starts, not when the
            // response arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        return binding.root
    }

    //CUANDO YA SE HAYA CREADO LA VISTA
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again on the same fragment instance when its view is recreated;
        // unregistering the earlier receiver first keeps just one registered.
        if (::onComplete.isInitialized) requireContext().unregisterReceiver(onComplete)
        onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Verificar si el broadcast es de la descarga completada
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                    // Buscar el estado de la descarga
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    val cursor = downloadManager.query(query)
                    // A toast appears only when the row for this download ID reports
                    // STATUS_SUCCESSFUL; a failed download produces no message.
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        // Verificar si la descarga fue exitosa
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            Toast.makeText(context, "Descarga completada", Toast.LENGTH_SHORT).show()
                        }
                    }
                    cursor.close()
                }
            }
        }
        requireContext().registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private fun wsGetDocumentosSGI() {
        // The request sends the company code, plus the user's cod_auxiliar as cod_trab, both taken
        // from mUsuario.
        val parametros: MutableMap<String, String> = HashMap()
        parametros[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
        parametros["cod_trab"] = mUsuario.cod_auxiliar

        var volleyGeneric = VolleyGeneric(mActivity)
        volleyGeneric.volleyEndpoint(parametros, Conexion.ENDPOINT_GET_DOCUMENTOS_SGI) { response, dialog ->
            try {

                val mJson = JSONObject(response)
                val mArray = mJson.getJSONArray("datos")
                // 'datos' is required, and getJSONArray throws into the catch when it is absent; a
                // missing 'trabajador' falls back to an empty JSON object.
                var mTrabajadorJson = mJson.optJSONObject("trabajador") ?: JSONObject()

                val mapper = ObjectMapper()

                listaDocumentos = mapper.readValue(
                    mArray.toString(),
                    object : TypeReference<List<DocumentosSGI>>() {}) as ArrayList<DocumentosSGI>

                mTrabajador = mapper.readValue(
                    mTrabajadorJson.toString(),
                    object : TypeReference<Trabajador2>() {})

                var nivel = Integer.parseInt(nivAcceso!!)

                if (nivel <= 2 ) {
                    listaDocumentos = listaDocumentos.filter { documento ->
                        //si es que el nivel es igual a 1 se filtra por las cantidades de proyecto, unidad, tipo, cargo y persona
                        // en otro caso se muestra
                        if(Integer.parseInt(documento.nivel) == 1){
                            (documento.proy_codigo.contains(mTrabajador!!.codi_proyecto) || documento.proy_codigo == "TODOS") &&
                                (documento.unid_codigo.contains(mTrabajador!!.codi_unidad) || documento.unid_codigo == "TODOS") &&
                                (documento.trab_tipo.contains(mTrabajador!!.trab_tipo) || documento.trab_tipo == "TODOS") &&
                                (documento.trab_cargo.contains(mTrabajador!!.trab_cargo) || documento.trab_cargo == "TODOS") &&
                                (documento.trab_codigo.contains(mTrabajador!!.trab_codigo) || documento.trab_codigo == "TODOS")
                        } else {
                            true
                        }
                    } as ArrayList<DocumentosSGI>
                }

                // With no documents, an empty list and an adapter with no click listener are
                // installed, replacing any earlier list; the breadcrumb row is not touched.
                if (listaDocumentos.size > 0) {
                    armar_lista()
                }
                else {
                    documentosSGIAdapter = DocumentosSGIAdapter(ArrayList())
                    documentosSGIAdapter = DocumentosSGIAdapter(listaDocumentos)
                    var rv_docs_sgi = binding.recyclerView
                    rv_docs_sgi.layoutManager = LinearLayoutManager(rv_docs_sgi.context)
                    rv_docs_sgi.setItemViewCacheSize(listaDocumentos.size)
                    rv_docs_sgi.adapter = documentosSGIAdapter
                    Toast.makeText(context, "No hay documentos", Toast.LENGTH_SHORT).show()
                }



            } catch (e: Exception) {
                Log.e("error", e.stackTraceToString())
                Toast.makeText(context, "Error al cargar documentos", Toast.LENGTH_SHORT).show()
            }
            // Runs after both success and the catch branch, so the dialog is closed either way.
            dialog.dimmis()

        }
    }

    private var documentosSGIAdapter : DocumentosSGIAdapter? = null
    private lateinit var rutaAdapter : RutaAdapter
    private fun armar_lista(){
        // The list shows the items whose referencia equals mReferencia; on the first call
        // mReferencia is still empty, so it selects the items whose referencia is empty.
        listaFiltrada = ArrayList(listaDocumentos.filter { it.referencia == mReferencia })
        Log.e("listaDocumentos", listaFiltrada.size.toString())
        if(listaFiltrada.size > 0){
            documentosSGIAdapter = DocumentosSGIAdapter(ArrayList())
            documentosSGIAdapter = DocumentosSGIAdapter(listaFiltrada)
            documentosSGIAdapter?.setOnItemClickListener(this)
            var rv_docs_sgi = binding.recyclerView
            rv_docs_sgi.layoutManager = LinearLayoutManager(rv_docs_sgi.context)
            rv_docs_sgi.setItemViewCacheSize(listaFiltrada.size)
            rv_docs_sgi.adapter = documentosSGIAdapter

            // Breadcrumb data and level are read from the first item of the folder alone; the
            // other items are not consulted.
            mRutaCode = listaFiltrada[0].rutacode
            mRuta = listaFiltrada[0].ruta
            mValorNivel = Integer.parseInt(listaFiltrada[0].nivel)

            Log.e("mRuta", mRuta)
            // Labels come from ruta and codes from rutacode, both split at '|': ruta 'A|B' with
            // rutacode '1|2' gives labels [A, B] and codes [1, 2]. Both lists depend on mRuta, so
            // an empty ruta gives one empty crumb, which RutaAdapter shows as INICIO.
            val itemsViaje = if (mRuta != "") mRuta.split("|") else arrayListOf("")
            val itemsViajeCode = if (mRuta != "") mRutaCode.split("|") else arrayListOf("")

            // Crear un nuevo adapter
            rutaAdapter = RutaAdapter(itemsViaje, itemsViajeCode)
            rutaAdapter.setOnItemClickListener(this)
            binding.rvRuta.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            binding.rvRuta.adapter = rutaAdapter
            // Scrolls to the last crumb, so the deepest folder stays visible when the path is
            // wider than the row.
            binding.rvRuta.scrollToPosition(rutaAdapter.itemCount - 1)
        }
        else {
            Toast.makeText(context, "No hay documentos", Toast.LENGTH_SHORT).show()
        }

    }
    fun descargarArchivo(context: Context, url: String, nombreArchivo: String) {
        // Iniciar la descarga usando DownloadManager
        Toast.makeText(context, "Descarga iniciada", Toast.LENGTH_SHORT).show()
        // The file is saved in the public Downloads directory under nombreArchivo, and the system
        // notification stays after completion; the receiver set up in onViewCreated adds a toast.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle("Descargando $nombreArchivo")
            .setDescription("Descarga en progreso")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nombreArchivo)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    override fun onItemClik(item: DocumentosSGI) {
        // A CAR item opens as a folder: its codigo becomes the referencia to match, so the list
        // then shows the items whose referencia is that code. Any other item is downloaded from
        // its url.
        if(item.tipo == "CAR"){
            mReferencia = item.codigo
            armar_lista()
        } else {
            // The saved name is nombre plus the text after the last dot of archivo. For example,
            // nombre 'Manual' with archivo 'doc.v2.pdf' gives 'Manual.pdf', and an archivo with no
            // dot gives 'Manual.'.
            var extencion = item.archivo.substringAfterLast(".", "")
            descargarArchivo(mActivity, item.url , item.nombre + "." + extencion)
        }
    }

    private fun wsGetDocumentosSGIDialogClick(di: DialogInterface, i: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver that onViewCreated registered.
        requireContext().unregisterReceiver(onComplete)
    }

    fun onBack() {
        Log.e("mReferencia", mReferencia)
        Log.e("mRutaCode", mRutaCode)
        Log.e("mValorNivel", "$mValorNivel")
        // The listener gets the level of the folder currently shown, before mReferencia changes.
        this.onBackPressedListener?.onBack(mValorNivel.toString())
        if(mRutaCode != ""){
            // Moves up by taking the code at index mValorNivel - 2 from the current rutacode: at
            // level 3 with rutacode 'A|B', index 1 selects 'B'.
            mReferencia = mRutaCode.split("|")[mValorNivel - 2]
            armar_lista()
        }
    }

    override fun onItemClik(item: String) {
        // On a breadcrumb click, the entry that RutaAdapter sends from its codigos list becomes
        // the folder to show.
        mReferencia = item
        armar_lista()
    }


    companion object {

        /**
         * Passes both values through the fragment arguments, so onCreate can read them back even
         * after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ListarDocumentosSGIFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
