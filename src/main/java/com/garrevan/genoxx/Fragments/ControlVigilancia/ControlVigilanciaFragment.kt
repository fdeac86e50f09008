/*
 * Shows two buttons that open ListarMovimientosFragment with a record-type code, "I" for Ingreso
 * or "S" for Salida, passed through newInstance.
 */
package com.garrevan.genoxx.Fragments.ControlVigilancia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentControlVigilanciaBinding

private const val ARG_NADA = "ARG_NADA"

class ControlVigilanciaFragment :
    BaseGenericKotlin(R.layout.fragment_control_vigilancia) {


    companion object {
        @JvmStatic
        fun newInstance() = ControlVigilanciaFragment()
    }

    private lateinit var binding: FragmentControlVigilanciaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentControlVigilanciaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() {
        binding.btnIngreso.setOnClickListener {
            openListarMovimientosFragment("I") // "I" para Ingreso
        }

        binding.btnSalida.setOnClickListener {
            openListarMovimientosFragment("S") // "S" para Salida
        }
    }

    /**
     * Adds the list on top of this fragment inside R.id.content and hides this one instead of
     * replacing it, so its view and state survive. addToBackStack lets back remove the list and
     * show this screen again. The tag is the one EnviarFotosGuiaFragment.onTaskComplete looks up
     * to reach the list after a send.
     */
    private fun openListarMovimientosFragment(tipoRegistro: String) {
        val fragment = ListarMovimientosFragment.newInstance(tipoRegistro)
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.content, fragment, "ListarMovimientosFragment")
            .hide(this@ControlVigilanciaFragment)
            .addToBackStack(null)
            .commit()
    }
}
