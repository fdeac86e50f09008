/*
 * Shows a searchable, refreshable list of attached documents for one register code and type passed
 * in the fragment arguments, and opens a full-screen viewer when one is tapped. On view creation
 * it binds the layout, starts observing the view model's document list, and wires swipe-refresh
 * and the search box. It then stores the search parameters in the view model and asks it to load.
 * Each list the view model publishes switches between the no-results view and the RecyclerView and
 * replaces the adapter's contents, while typing filters those contents through the adapter's
 * filter.
 */
package com.garrevan.genoxx.Fragments.ViewDocument

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentListaDocumentosBinding
import com.garrevan.genoxx.models.DocumentosAdjuntos

class  ListaDocumentosFragment :  BaseGenericKotlin(R.layout.fragment_lista_documentos),
    ListaDocumentosAdapter.OnItemClickListener {

    private lateinit var binding : FragmentListaDocumentosBinding

    private val listaDocumentosAdapter by lazy { ListaDocumentosAdapter(this) }
    private val viewModel by viewModels<ListaDocumentosViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListaDocumentosBinding.bind(view)

        setupObservers()
        setupActions()
        setupInit()
    }

    private fun setupInit() {
        binding.recyclerView.adapter = listaDocumentosAdapter
        // The parameters must be stored first, because the view model reads them when the request
        // is built.
        wsSetParamsBusqueda()  //seteo codigo de registro y tipo
        viewModel.wsGetDocumentosAdjuntos(ctx)
    }

    /**
     * Missing arguments become empty strings, so the map always carries all three keys; a fragment
     * built without newInstance sends codreg="" and tipo="".
     */
    private fun wsSetParamsBusqueda() {
        val params = hashMapOf<String, String>()
        params[Constantes.JSON_COD_EMPRESA]   = mUsuario.cod_empresa
        params["codreg"]           = arguments?.getString("regiCodigo") ?: ""
        params["tipo"]             = arguments?.getString("tipo")       ?: ""
        viewModel.setParamGetDocumentos(params)
    }

    private fun setupActions() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once instead of staying up until the response arrives.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.wsGetDocumentosAdjuntos(ctx)
        }

        binding.etBuscar.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke against the list most recently passed to updateList.
                listaDocumentosAdapter.filter.filter(s)
            }
        })
    }

    private fun setupObservers() {
        viewModel.listaDocumentos.observe(viewLifecycleOwner){ list->
            if(list.isEmpty()) {
                binding.viewSinResultados.root.show()
                binding.recyclerView.hide()
            }else{
                binding.viewSinResultados.root.hide()
                binding.recyclerView.show()
            }
            // toMutableList builds a new list, so the adapter never holds the LiveData's list
            // itself.
            listaDocumentosAdapter.updateList(list.toMutableList())
        }
    }

    override fun onItemClick(item: DocumentosAdjuntos) {
        VisualizerDialogFragment.newInstance(item.link,item.getExtencion(), item.comentario )
            .show(ctx.supportFragmentManager, "VisualizerDialogFragment")
    }

    companion object {
        /**
         * The keys "regiCodigo" and "tipo" must match the ones read in wsSetParamsBusqueda.
         */
        fun newInstance(regiCodigo: String, tipo: String) = ListaDocumentosFragment().apply {
            arguments = Bundle().apply {
                putString("regiCodigo", regiCodigo)
                putString("tipo", tipo)
            }
        }
    }

}
