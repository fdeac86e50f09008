/*
 * Builds the view for the material order list and starts the list request on
 * ListarPedidosMaterialViewModel as soon as the binding is inflated, sending an empty parameter
 * map.
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.garrevan.genoxx.databinding.ListarPedidosMaterialFragmentBinding

private const val ARG_PARAM1 = "param1"

class ListarPedidosMaterialFragment : Fragment() {

    private var _binding: ListarPedidosMaterialFragmentBinding? = null

    /**
     * Throws if read while _binding is null, so it can be used only after onCreateView has
     * assigned it.
     */
    private val binding get() = _binding!!

    private val viewModel: ListarPedidosMaterialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ListarPedidosMaterialFragmentBinding.inflate(inflater, container, false)

        initData();
        return binding.root

    }

    private fun initData() {
        val params = HashMap<String, String>()

        viewModel.wsGetPedidosMaterial(params, requireContext())

        // Observacion de cambio en LiveData

        viewModel.listPedidosMaterial.observe(viewLifecycleOwner) {
        }

    }
}
