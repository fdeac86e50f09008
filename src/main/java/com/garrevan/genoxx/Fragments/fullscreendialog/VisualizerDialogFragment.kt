package com.garrevan.genoxx.Fragments.fullscreendialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Helpers.FileDownloader
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.databinding.FragmentFullScreenImageDialogBinding

/**
 * Full-screen dialog that picks a viewer by extension. PDFs and Office files open in a WebView
 * through an online viewer, images load with Glide, and anything else is downloaded.
 */
class VisualizerDialogFragment : DialogFragment() {

    private var _binding: FragmentFullScreenImageDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var linkDocument: String? = null
    private var extencion: String? = null
    private var nombreDocument: String? = null

    companion object {
        @JvmStatic
        fun newInstance(imageUrl: String, extencion: String, nombreDocument: String): VisualizerDialogFragment {
            val fragment = VisualizerDialogFragment()
            val args = Bundle().apply {
                putString("imageUrl", imageUrl)
                putString("extencion", extencion)
                putString("nombreDocument", nombreDocument)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkDocument = arguments?.getString("imageUrl")
        extencion = arguments?.getString("extencion")
        nombreDocument = arguments?.getString("nombreDocument")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFullScreenImageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configurar el Toolbar
        binding.toolbar.title = getString(R.string.title_visualizador_dialog)
        binding.toolbar.setNavigationOnClickListener {
            dismiss() // Cierra el fragmento
        }

        //Verificamos por su extencion para saber que cargar
        when (extencion) {
            "pdf" -> {
                viewPdf()
            }
            "png", "jpg", "jpeg", "gif" -> {
                viewImage()
            }
            "xlsx", "xls", "docx", "doc", "pptx", "ppt" -> {
                viewOfficeDocument()
            }
            else -> {
                // With no link nothing is downloaded, but the dialog still closes.
                linkDocument?.let { link ->
                    val nombrecompleto = nombreDocument +"."+ extencion
                    // Throws if the fragment is not attached to an activity.
                    FileDownloader.downloadFile(activity!!, link, nombrecompleto)
                }
                // Closes right away, so this branch never shows content in the dialog.
                dismiss()
            }
        }

    }

    private fun viewPdf() {
        //Mostramos el WebView
        binding.webView.show()

        // URL del PDF que deseas cargar
        val linkPdf = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(linkDocument)}"

        // Configuración opcional (habilitar JavaScript)
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.loadUrl(linkPdf)

        // Puedes agregar un WebViewClient si necesitas manejar eventos en el WebView
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // El PDF se ha cargado completamente
                // Para ocultar la barra de progreso aquí
                binding.progressBarFoto.hide()
            }
        }
    }

    private fun viewImage() {
        //Mostramos el ImageVIew
        binding.imageContainer.show()

        // Usa Glide con listener
        Glide.with(this)
            .load(linkDocument)
            .error(R.drawable.ic_imagen_rota_with_padding)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // La carga falló, oculta también la barra de progreso
                    binding.progressBarFoto.hide()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // La imagen se ha cargado con éxito, oculta la barra de progreso
                    binding.progressBarFoto.hide()
                    // Returning false lets Glide still put the drawable into imageView.
                    return false
                }
            })
            .into(binding.imageView)
        // Hacer la imagen zoomable
        Zoomy.Builder(activity).target(binding.imageContainer).register()
    }

    private fun viewOfficeDocument() {
        //Mostramos el WebView
        binding.webView.show()

        // URL del documento de Office que deseas cargar
        val linkDoc = "https://view.officeapps.live.com/op/view.aspx?src=${Uri.encode(linkDocument)}"

        // Configuración opcional (habilitar JavaScript)
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.loadUrl(linkDoc)

        // Puedes agregar un WebViewClient si necesitas manejar eventos en el WebView
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // El documento se ha cargado completamente
                // Para ocultar la barra de progreso aquí
                binding.progressBarFoto.hide()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Sizing is applied in onStart, once the dialog and its window exist.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Gives the full-screen window a solid white background behind the content.
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // Establece el tamaño del diálogo a MATCH_PARENT para que ocupe toda la pantalla
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Opcional: Configura la gravedad del diálogo (centrado)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later use of binding throws.
        _binding = null // Limpiar binding para evitar fugas de memoria
    }
}
