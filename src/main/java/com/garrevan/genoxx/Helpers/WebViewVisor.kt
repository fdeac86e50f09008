package com.garrevan.genoxx.Helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.garrevan.genoxx.R

/**
 * Shows the "url" argument, posting the optional "postData" argument as the request body.
 */
class WebViewVisor : Fragment() {

    private lateinit var webView: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)

        if (::webView.isInitialized) webView.destroy()
        webView = view.findViewById(R.id.webView)
        setupWebView()

        // Cargar la URL proporcionada como argumento
        arguments?.getString("url")?.let { url ->
            val postData=arguments?.getString("postData")
            if(postData==null){
                webView.loadUrl(url)
            }else{
                // The body is sent as bytes using Kotlin's default UTF-8 encoding.
                webView.postUrl(url,postData.toByteArray())
            }
        }

        return view
    }

    private fun setupWebView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Aquí puedes agregar acciones cuando ocurre un error de carga
            }
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true // Para que se pueda hacer zoom
        webView.settings.displayZoomControls = false // No mostrar controles de zoom
    }

    /**
     * The WebView outlives the view hierarchy here; loading a blank page stops the current page
     * until the next onCreateView or onDestroy releases it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webView.loadUrl("about:blank") // Cargar una página en blanco
    }

    override fun onDestroy() {
        // destroy runs before super, while the WebView is still valid.
        webView.destroy()
        super.onDestroy()
    }
}
