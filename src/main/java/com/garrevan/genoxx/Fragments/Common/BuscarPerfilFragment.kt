/*
 * Searches the locally stored Perfiles records of one profile type by code or name and lets the
 * user pick one. The type is read from the fragment arguments and sets both the search box hint
 * and the query filter. The typed text is kept in mBusqueda, so setupUI can run the search again
 * whenever the view is rebuilt. Each search rebuilds BusquedaAdapter from the query rows, mapped
 * to SimpleCombo. Tapping a row reports its code and name through OnSelectItem and then dispatches
 * a back press.
 */
package com.garrevan.genoxx.Fragments.Common

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orm.SugarRecord
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Sugars.Perfiles
import com.garrevan.genoxx.databinding.FragmentBuscarPerfilBinding
import com.garrevan.genoxx.models.SimpleCombo

class BuscarPerfilFragment():BaseGenericKotlin(R.layout.fragment_buscar_perfil) {
    // The type lives in the arguments, so the system can recreate this screen through the
    // constructor without arguments.
    constructor(liste: OnSelectItem, tipo_perfil:String) : this() {
        listener = liste
        arguments = Bundle().apply { putString("ARG_TIPO_PERFIL", tipo_perfil) }
    }
    private lateinit var binding: FragmentBuscarPerfilBinding
    private var listener: OnSelectItem?= null
    private var busquedaAdapter: BusquedaAdapter? = null
    /**
     * Read from the arguments on each access: requireArguments throws when the screen has no
     * arguments, and the !! throws when the type key is absent, so the type must be set before the
     * view is built.
     */
    private val tipoPerfil:String get() = requireArguments().getString("ARG_TIPO_PERFIL")!!
    private var mBusqueda = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is not kept when the system recreates this screen: its caller, in the same
        // manager, comes back as the target fragment.
        val caller = listener
        // When the caller is a fragment in the same manager, it is registered as the target. On
        // recreation the constructor without arguments leaves listener null, so the else branch
        // takes it back from targetFragment. If the target is missing or does not implement
        // OnSelectItem, listener stays null and the safe call later drops any pick.
        if (caller is Fragment && caller.parentFragmentManager == parentFragmentManager) setTargetFragment(caller, 0)
        else if (listener == null) listener = targetFragment as? OnSelectItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuscarPerfilBinding.inflate(inflater, container, false)


        // Any type other than these three keeps the hint from the layout, while the query still
        // filters by that type.
        when(tipoPerfil)
        {
            "PERS" -> binding.tiBuscar.hint = "Buscar Personal"
            "PROV" -> binding.tiBuscar.hint = "Buscar Proveedor"
            "SCON" -> binding.tiBuscar.hint = "Buscar SubContrata"
        }

        setupUI()
        return binding.root
    }

    private fun setupUI()
    {
        binding.etBuscar.filters = arrayOf(InputFilter.AllCaps())

        // mBusqueda outlives the view, so a rebuilt view shows and runs the last search again.
        if (mBusqueda.length>0)
        {
            binding.etBuscar.setText(mBusqueda)
            wsBuscar()
            closeTecladoMovil()
        }

        binding.tiBuscar.setEndIconOnClickListener {


            val texto = binding.etBuscar.text.toString()


            // An empty box only shows a message; mBusqueda and the current results stay as they
            // were.
            if (texto.length == 0) {
                Toast.makeText(
                    requireContext(),
                    "Ingrese un texto para buscar",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                mBusqueda = texto

                wsBuscar()
                closeTecladoMovil()
            }
        }
    }

    private fun wsBuscar() {

        // The text is wrapped in % on both sides, so typing JUAN matches any code or name
        // containing JUAN within the chosen type. A % or _ typed by the user also acts as a LIKE
        // wildcard.
        val result = SugarRecord.find(
            Perfiles::class.java,
            "TIPOPERFIL = ? AND (CODPARA LIKE ? OR NOMPARA LIKE ?)",
            tipoPerfil, "%$mBusqueda%","%$mBusqueda%"
        )

        val items: List<SimpleCombo> = mapearPerfiles(result)

        if (items.isNotEmpty()) {
            busquedaAdapter = BusquedaAdapter(items, mActivity,
                object : BusquedaAdapter.OnItemClick {
                    override fun onItemClick(item: SimpleCombo) {

                        listener?.onSelectItem(
                            item.cod_para,item.nom_para
                        )

                        // The pick is reported before the back press, so the caller already has
                        // the values when this screen is left.
                        requireActivity().onBackPressed()
                    }
                })
            binding.llNoHayResultados.visibility =View.GONE
        } else {
            // A null adapter clears the rows from an earlier search, and the no-results panel
            // takes their place.
            busquedaAdapter = null
            binding.llNoHayResultados.visibility =View.VISIBLE
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.adapter = busquedaAdapter
    }

    private fun mapearPerfiles(listaOriginal: List<Perfiles>): List<SimpleCombo> {
        return listaOriginal.map { parametro ->
            SimpleCombo(
                parametro.cod_para,
                parametro.nom_para
            )
        }
    }



    class BusquedaAdapter(private val mData: List<SimpleCombo>, private val context: Context, listener: OnItemClick) : RecyclerView.Adapter<BusquedaAdapter.ViewHolder>() {
        private val mInflater: LayoutInflater
        private val listener: OnItemClick
        init {
            mInflater = LayoutInflater.from(context)
            this.listener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mInflater.inflate(R.layout.item_busqueda_personal, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mData[position]
            holder.bindData(item)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvNomPara: TextView
            private val tvCodPara: TextView

            init {
                tvNomPara = itemView.findViewById(R.id.tvNomPara)
                tvCodPara = itemView.findViewById(R.id.tvCodPara)
            }

            fun bindData(item: SimpleCombo) {
                /*####################################
                ###*### LLENAR LOS CAMPOS NECESARIOS ##
                ####################################*/
                tvNomPara.text = item.nom_para
                tvCodPara.text = item.cod_para

                // The click listener is set on each bind, so a recycled row reports the item it
                // currently shows.
                itemView.setOnClickListener { listener.onItemClick(item) }
            }
        }

        interface OnItemClick {
            fun onItemClick(item: SimpleCombo)
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because the keyboard is hidden through
     * the focused view's window token.
     */
    private fun closeTecladoMovil(){
        val view = requireActivity().currentFocus
        if (view != null)
        {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
        }
    }

    interface OnSelectItem {
        fun onSelectItem(
            cod_para:String
            ,nom_para:String
        )
    }


}
