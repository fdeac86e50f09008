package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.models.AutorizacionTrabajos
import com.garrevan.genoxx.models.Fotos

class VerAutorizacionTrabajosFragment : BaseGenericKotlin(),
    CameraFragment.PhotoTakenListener {

    /**
     * This must be assigned before prepararFotosObservadas or poblarFotosListDesdeTrabajo runs, or
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var trabajo: AutorizacionTrabajos
    private val fotosList = ArrayList<Fotos>()
    private var supervisorInfo: HashMap<String, String>? = null
    private var fotosObservadasSet: Set<String> = emptySet()

    private fun prepararFotosObservadas() {
        val fotosObsRaw = trabajo.fotos_obs
        fotosObservadasSet = if (fotosObsRaw != null) {
            // A null fotos_obs gives an empty set. For example, " a*b* *a" gives {"a", "b"}:
            // blanks are removed and duplicates collapse.
            fotosObsRaw.split('*')           // dividir por '*'
                .map { it.trim() }             // limpiar espacios
                .filter { it.isNotEmpty() }    // evitar vacíos
                .toSet()                       // dejarlo como set
        } else {
            emptySet()
        }
    }

    private fun poblarFotosListDesdeTrabajo() {
        val rutas = arrayOf(
            trabajo.ruta_archivo_foto1,
            trabajo.ruta_archivo_foto1_2,
            trabajo.ruta_archivo_foto2A,
            trabajo.ruta_archivo_foto2B,
            trabajo.ruta_archivo_foto3,
            trabajo.ruta_archivo_foto3_2
        )

        // Bitmap dummy de 1x1 compartido por todas las fotos
        val dummyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        for (i in rutas.indices) {
            val ruta = rutas[i]
            if (!ruta.isNullOrEmpty()) {
                // Every Fotos shares one 1x1 placeholder bitmap, so the real image has to come
                // from ruta.
                val foto = Fotos(dummyBitmap, "") // tipo vacío
                foto.ruta = ruta
                // solo reemplazar si el index existe en fotosList
                if (i < fotosList.size) {
                    // Each path keeps its array position as its slot index. Null or empty paths
                    // leave the existing entry untouched, and fotosList never grows here, so paths
                    // past its size are dropped.
                    fotosList[i] = foto
                }
            }
        }

    }

    private fun abrirVisualizadorTrabajo(foto: String){
        (VisualizerDialogFragment.newInstance(foto, "jpg", ""))
            .show(parentFragmentManager, "VisualizerDialogFragment")
    }

    // Cargar la foto del trabajo en la ImageView
    private fun verFotosTrabajos(rutaFoto: String, cajaImg: ImageView){
        Glide.with(getCtx())
            .load(rutaFoto)
            .error(com.garrevan.genoxx.R.drawable.ic_imagen_rota_with_padding)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide continue and show the error drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the drawable into cajaImg itself.
                    return false
                }
            })
            .into(cajaImg)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            trabajo: AutorizacionTrabajos,
            supervisorInfo: HashMap<String, String>
        ): VerAutorizacionTrabajosFragment {
            val fragment = VerAutorizacionTrabajosFragment()
            // Data goes in arguments rather than fields so it survives fragment recreation.
            val args = Bundle()
            args.putSerializable("ARG_TRABAJO", trabajo)
            args.putSerializable("ARG_SUPERVISOR", supervisorInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
