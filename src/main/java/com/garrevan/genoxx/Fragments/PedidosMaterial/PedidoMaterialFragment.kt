/*
 * Lets the user start a material order either tied to a project or without one. Each button adds
 * the next list screen into R.id.content, hides this fragment and pushes the transaction on the
 * back stack, so Back removes the list and shows this screen again. Arguments are read once in
 * onCreate; one of the fields they fill, mTipoProyecto, is file-level rather than per instance.
 */
package com.garrevan.genoxx.Fragments.PedidosMaterial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Fragments.ListObrasFragment
import com.garrevan.genoxx.Fragments.ListarAlmacenesFragment
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentPedidoMaterialBinding
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Top-level, so one binding is shared by every instance of this fragment; it is reassigned each
 * time onCreateView inflates the layout.
 */
lateinit var binding: FragmentPedidoMaterialBinding
private const val ARG_PROYTIPO = "ARG_PROYECTOS"
 /**
  * Top-level and public: onCreate overwrites it whenever arguments exist, and sets it to null when
  * the fragment came from the two-string newInstance, because that Bundle has no ARG_PROYTIPO key.
  */
 var mTipoProyecto: String? = null

class PedidoMaterialFragment : BaseGeneric() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Two factories; each stores only its own keys, so the fields read from the other factory's
     * keys end up null after onCreate.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PedidoMaterialFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        @JvmStatic
        fun newInstance(mTipoProyecto: String) =
            PedidoMaterialFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PROYTIPO, mTipoProyecto)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments were set; a fragment built with the bare constructor leaves
        // param1, param2 and mTipoProyecto as they were.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            mTipoProyecto = it.getString(ARG_PROYTIPO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPedidoMaterialBinding.inflate(inflater, container, false)
        val view: View = binding.root;
        // Each button opens a different list screen; the handlers are attached right after
        // inflation so they act on the current binding.
        binding.btnConOrden.setOnClickListener {
            initPedidoConProyecto()
        }
        binding.btnSinOrden.setOnClickListener {
            initPedidoSinProyecto()
        }
        return view
    }

    /**
     * Order without a project: opens the warehouse list with an empty string argument, and hides
     * rather than replaces this fragment so its view stays alive until Back pops the transaction.
     */
    private fun initPedidoSinProyecto(){
        requireActivity().supportFragmentManager?.run {
            beginTransaction().apply {
                this.add(R.id.content, ListarAlmacenesFragment.newInstance(""))
                this.hide(this@PedidoMaterialFragment)
                this.addToBackStack(null)
            }.also { transaction ->
                transaction.commit()
            }
        }
    }

    private fun initPedidoConProyecto(){
        var tipoProyecto = ""
        // The project type depends only on the host: a host equal to Conexion.STORK gives
        // "ENERGIA", and any other value gives "OBRAS".
        tipoProyecto = if (mHost.getHost().equals(Conexion.STORK)) {
            "ENERGIA"
        }else{
            "OBRAS"
        }
        var fragmentTransaction: FragmentTransaction =
            mActivity.supportFragmentManager.beginTransaction();

        fragmentTransaction.apply {
            // The project list gets the type plus "PEDIDOS"; the add, hide and back-stack steps
            // match the no-project path.
            this.add(R.id.content, ListObrasFragment.newInstance(tipoProyecto, "PEDIDOS" ))
            this.hide(this@PedidoMaterialFragment)
            this.addToBackStack(null)
        }.also { transaction -> transaction.commit() }
    }
}
