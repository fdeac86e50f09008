/*
 * Shows a list of fleet documents as collapsible cards, one per document type, each holding a
 * two-column grid whose items start a download when tapped. newInstance stores the list in a
 * Bundle; onViewCreated reads it back, hands it to the view model and then observes the view
 * model's LiveData. Each non-empty emission rebuilds every card from scratch in
 * crearCardsDinamicos. expand and collapse animate a card body's height and share a view tag that
 * holds the running animator, so a new toggle cancels the previous one.
 */
package com.garrevan.genoxx.Fragments.Documentos_SGI

import android.animation.ValueAnimator
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Documentos.DocumentosEquiposPoderAdapter
import com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Documentos.DocumentosEquiposPoderViewModel
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentDocumentosEquiposPoderBinding
import com.garrevan.genoxx.models.DocumentosFlota

class DocumentosEquiposPoderFragment : BaseGenericKotlin(R.layout.fragment_documentos_equipos_poder) {

    private val viewModel: DocumentosEquiposPoderViewModel by viewModels()
    private lateinit var binding: FragmentDocumentosEquiposPoderBinding

    companion object {
        private const val ARG_DOCUMENTOS = "arg_documentos"

        // Método para crear instancia del fragmento
        fun newInstance(documentos: ArrayList<DocumentosFlota>): DocumentosEquiposPoderFragment {
            val fragment = DocumentosEquiposPoderFragment()
            val args = Bundle()
            // The list is stored as a Serializable, so every DocumentosFlota element must also be
            // serializable when the arguments are saved.
            args.putSerializable(ARG_DOCUMENTOS, documentos)
            fragment.arguments = args
            return fragment
        }
    }

    // Método de inicialización

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDocumentosEquiposPoderBinding.bind(view)

        // A missing argument, or one of another type, yields null through the safe cast, and then
        // the view model is left untouched.
        val documentos = arguments?.getSerializable(ARG_DOCUMENTOS) as? ArrayList<DocumentosFlota>
        if (documentos != null) {
            viewModel.setDocumentos(documentos)
        }

        setupObservers()
    }


    private fun setupObservers() {
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed; a null or
        // empty list is ignored and leaves any existing cards in place.
        viewModel.documentosEquiposPoder.observe(viewLifecycleOwner) { documentos ->
            if (!documentos.isNullOrEmpty()) {
                crearCardsDinamicos(documentos)
            }
        }
    }

    private fun crearCardsDinamicos(documentos: List<DocumentosFlota>) {
        // Limpiar contenedor anterior
        binding.llContainerDocumentos.removeAllViews()
        binding.tvTituloDocumentos.visibility = if(documentos.count() == 0){View.GONE}else{View.VISIBLE}

        // Agrupar documentos por tipo
        val documentosPorTipo = documentos.groupBy { it.nom_tipo_archivo }

        // groupBy keeps keys in first-seen order, so types [A, B, A] give card A with two
        // documents, then card B with one.
        documentosPorTipo.forEach { (tipo, listaDocumentos) ->
            val cardView = layoutInflater.inflate(R.layout.card_colapsable, binding.llContainerDocumentos, false)

            val tvTitle = cardView.findViewById<TextView>(R.id.tvTitle)
            val ivArrow = cardView.findViewById<ImageView>(R.id.ivArrow)
            val bodyLayout = cardView.findViewById<LinearLayout>(R.id.bodyLayout)
            val headerLayout = cardView.findViewById<LinearLayout>(R.id.headerLayout)
            val recyclerView = cardView.findViewById<RecyclerView>(R.id.recyclerView)
            val llNoHayResultados = cardView.findViewById<LinearLayout>(R.id.llNoHayResultados)

            // Configurar título
            tvTitle.text = if(tipo.isEmpty()){"Sin Tipo"}else{tipo}

            // Configurar RecyclerView
            recyclerView.layoutManager = GridLayoutManager(requireContext(),2)

            var adapter: DocumentosEquiposPoderAdapter

            if (listaDocumentos.isEmpty()) {
                // Mostrar mensaje y ocultar RecyclerView
                recyclerView.visibility = View.GONE
                llNoHayResultados.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                llNoHayResultados.visibility = View.GONE

                adapter = DocumentosEquiposPoderAdapter(object : DocumentosEquiposPoderAdapter.OnItemClickListener {
                    override fun onItemClickListener(documento: DocumentosFlota) {
                        descargarArchivo(mActivity, documento.ruta_archivo, documento.nombre_archivo)
                    }
                })

                adapter.updateList(listaDocumentos)
                recyclerView.adapter = adapter
            }


            // Configurar estado inicial expandido
            bodyLayout.visibility = View.VISIBLE
            // WRAP_CONTENT makes every card open at full height without an initial animation.
            bodyLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ivArrow.rotation = 180f
            // Each card captures its own isExpanded flag in the click listener, matching the arrow
            // at 180 degrees for expanded and 0 for collapsed.
            var isExpanded = true

            // Configurar clic para expandir/colapsar
            headerLayout.setOnClickListener {
                if (isExpanded) {
                    collapse(bodyLayout)
                    ivArrow.animate().rotation(0f).start()
                } else {
                    expand(bodyLayout)
                    ivArrow.animate().rotation(180f).start()
                }
                isExpanded = !isExpanded
            }

            binding.llContainerDocumentos.addView(cardView)
        }
    }
    /**
     * Measures the body at the parent's exact width with unbounded height to get its full content
     * height, for example 400 px, then animates the height from 0 to 400 over 300 ms; the final
     * height stays at that pixel value rather than WRAP_CONTENT.
     */
    private fun expand(view: View) {
        (view.getTag(R.id.bodyLayout) as? ValueAnimator)?.cancel()
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight

        // Inicia desde 0 altura y hacia la altura objetivo
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE

        val animator = ValueAnimator.ofInt(0, targetHeight)
        // Storing the animator under the R.id.bodyLayout tag lets the next expand or collapse
        // cancel it before starting.
        view.setTag(R.id.bodyLayout, animator)
        animator.duration = 300

        animator.addUpdateListener { animation ->
            val animValue = animation.animatedValue as Int
            view.layoutParams.height = animValue
            view.requestLayout()
        }

        animator.start()
    }

    private fun collapse(view: View) {
        (view.getTag(R.id.bodyLayout) as? ValueAnimator)?.cancel()
        // Animates from the body's last measured height down to 0 over 300 ms.
        val initialHeight = view.measuredHeight

        val animator = ValueAnimator.ofInt(initialHeight, 0)
        view.setTag(R.id.bodyLayout, animator)
        animator.duration = 300

        animator.addUpdateListener { animation ->
            val animValue = animation.animatedValue as Int
            view.layoutParams.height = animValue
            view.requestLayout()

            // Ocultar completamente al finalizar la animación
            if (animValue == 0) {
                view.visibility = View.GONE
            }
        }

        animator.start()
    }

    /**
     * Shows a toast, then queues the URL with the system DownloadManager, which saves it in the
     * public Downloads folder under nombreArchivo and keeps a notification visible during and
     * after completion.
     */
    fun descargarArchivo(context: Context, url: String, nombreArchivo: String) {
        Toast.makeText(context, "Descarga iniciada", Toast.LENGTH_SHORT).show()

        // URL del archivo a descargar
        val uri = Uri.parse(url)

        // Configurar DownloadManager
        val request = DownloadManager.Request(uri)
            .setTitle("Descargando $nombreArchivo")
            .setDescription("Descarga en progreso")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nombreArchivo)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Iniciar descarga
        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once; the transfer continues in the system service even if this
        // fragment goes away.
        downloadManager.enqueue(request)

    }
}
