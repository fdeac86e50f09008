/*
 * Shows a list of MaterialesPorDevolver records in a dialog that takes up a fixed share of the
 * screen. newInstance puts the list into the arguments, and onCreate reads it back once into
 * listaDetalle. onViewCreated then passes that list to the DetalleSeriesAdapter and fills in the
 * title and total from it. A fragment built without newInstance therefore shows an empty list.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleMateriales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.R
import com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleSeries.DetalleSeriesAdapter
import com.garrevan.genoxx.databinding.BottomSheetDetalleSeriesBinding
import com.garrevan.genoxx.models.MaterialesPorDevolver

class DetalleSeriesDialogFragment : DialogFragment() {

    private lateinit var binding: BottomSheetDetalleSeriesBinding
    private val detalleSeriesAdapter by lazy { DetalleSeriesAdapter("DETALLE_DIALOG") }
    private var listaDetalle: List<MaterialesPorDevolver> = emptyList()

    companion object {
        private const val ARG_LISTA_DETALLE = "arg_lista_detalle"

        fun newInstance(listaDetalle: List<MaterialesPorDevolver>): DetalleSeriesDialogFragment {
            return DetalleSeriesDialogFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putSerializable needs a Serializable value,
                    // and the List type alone is not one.
                    putSerializable(ARG_LISTA_DETALLE, ArrayList(listaDetalle))
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the dialog and its window exist. On a 1080 by 2400 pixel screen,
        // the window becomes 972 by 1800.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(), // 90% del ancho
            (resources.displayMetrics.heightPixels * 0.75).toInt() // 75% del alto
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, or a value of another type, make the as? cast give null, so the list
        // falls back to empty. setStyle must run here, before the dialog is built.
        listaDetalle = arguments?.getSerializable(ARG_LISTA_DETALLE) as? ArrayList<MaterialesPorDevolver> ?: emptyList()
        // Aplica el estilo de diálogo Material3
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Material3_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDetalleSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configura RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = detalleSeriesAdapter

        // Actualiza datos
        detalleSeriesAdapter.updateList(listaDetalle)

        // Título y total
        val primer = listaDetalle.firstOrNull()
        // Only the first record supplies the name and code, shown on two lines. An empty list
        // shows the fixed title instead.
        binding.tvTitulo.text = primer?.let { "${it.mate_nombre}\n${it.mate_codigo}" } ?: "DETALLE DE SERIES"
        // Counts records, not their cantidad, so three records read TOTAL SERIES: 3.
        binding.tvTotalSeries.text = "TOTAL SERIES: ${listaDetalle.size}"
    }



}
