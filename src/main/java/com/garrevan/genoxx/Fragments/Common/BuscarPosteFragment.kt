/*
 * Searches the locally stored Postes records by text across four columns and hands the chosen
 * record back through OnSelectItem. The typed text is kept in mBusqueda, and setupUI runs the
 * search again when the view is rebuilt. Each search replaces BusquedaAdapter, whose rows show six
 * fields of a record through view binding. A tap reports the whole Postes object and then
 * dispatches a back press. The listener is set only through the constructor.
 */
package com.garrevan.genoxx.Fragments.Common

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orm.SugarRecord
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Sugars.Postes
import com.garrevan.genoxx.databinding.FragmentBuscarPosteBinding
import com.garrevan.genoxx.databinding.ItemBusquedaPosteBinding

class BuscarPosteFragment(liste: OnSelectItem) : BaseGenericKotlin(R.layout.fragment_buscar_poste) {

    private lateinit var binding: FragmentBuscarPosteBinding
    private var listener: OnSelectItem? = null
    private var busquedaAdapter: BusquedaAdapter? = null
    private var mBusqueda = ""

    init {
        this.listener = liste
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuscarPosteBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        binding.etBuscar.filters = arrayOf(InputFilter.AllCaps())

        // Runs only when a search was made earlier, so a rebuilt view shows its last results
        // again.
        if (mBusqueda.isNotEmpty()) {
            binding.etBuscar.setText(mBusqueda)
            wsBuscar()
            closeTecladoMovil()
        }

        binding.tiBuscar.setEndIconOnClickListener {
            val texto = binding.etBuscar.text.toString()

            // Empty text only shows a message and leaves the previous results and mBusqueda
            // untouched.
            if (texto.isEmpty()) {
                Toast.makeText(requireContext(), "Ingrese un texto para buscar", Toast.LENGTH_SHORT).show()
            } else {
                mBusqueda = texto
                wsBuscar()
                closeTecladoMovil()
            }
        }
    }

    private fun wsBuscar() {
        // The same %text% pattern is bound to all four placeholders, so a record matches if any of
        // POSTE, IDAPOYO, CODIGOAPOYO or NOMBRERAMO contains the text. For example, 123 finds both
        // a poste 123 and a codigoapoyo A1234. No type or other column narrows the result.
        val items = SugarRecord.find(
            Postes::class.java,
            "(POSTE LIKE ? OR IDAPOYO LIKE ? OR CODIGOAPOYO LIKE ? OR NOMBRERAMO LIKE ?)",
            "%$mBusqueda%", "%$mBusqueda%", "%$mBusqueda%", "%$mBusqueda%"
        )

        if (items.isNotEmpty()) {
            busquedaAdapter = BusquedaAdapter(items, mActivity, object : BusquedaAdapter.OnItemClick {
                override fun onItemClick(item: Postes) {
                    // The full record is passed on, not just a code and name, before the back
                    // press is dispatched.
                    listener?.onSelectItem(item)
                    requireActivity().onBackPressed()
                }
            })
            binding.llNoHayResultados.visibility = View.GONE
        } else {
            // Setting a null adapter below empties the list, and the no-results panel is shown in
            // its place.
            busquedaAdapter = null
            binding.llNoHayResultados.visibility = View.VISIBLE
        }

        // The layout manager and adapter are set again on every search, replacing those from the
        // previous one.
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.adapter = busquedaAdapter
    }

    class BusquedaAdapter(private val mData: List<Postes>, private val context: Context, private val listener: OnItemClick) : RecyclerView.Adapter<BusquedaAdapter.ViewHolder>() {
        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemBusquedaPosteBinding.inflate(mInflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mData[position]
            holder.bindData(item)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(private val binding: ItemBusquedaPosteBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(item: Postes) {
                /*####################################
                ###*### LLENAR LOS CAMPOS NECESARIOS ##
                ####################################*/
                binding.tePoste.text = item.poste
                binding.teIdApoyo.text = item.idapoyo
                binding.teCodApoyo.text = item.codigoapoyo
                binding.teNombreRamo.text = item.nombreramo
                binding.teExtremo1.text = item.extremo1
                binding.teExtremo2.text = item.extremo2

                // Set on every bind, so a recycled row reports the record it now shows, not the
                // one it was first bound to.
                itemView.setOnClickListener { listener.onItemClick(item) }
            }
        }

        interface OnItemClick {
            fun onItemClick(item: Postes)
        }
    }

    private fun closeTecladoMovil() {
        val view = requireActivity().currentFocus
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    interface OnSelectItem {
        fun onSelectItem(item: Postes)
    }
}
