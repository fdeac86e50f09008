/*
 * Dialog that collects photos from the camera app or the gallery. Each photo is downscaled,
 * encoded as a Base64 JPEG and added to a list shared with a grid or paged RecyclerView. Each add
 * and each long-press removal goes through actualizar, which refreshes the adapter, the badge and
 * the label, then hands a copy of the list to interfazFotos. The combo options come from the
 * inspection groups or from the anomaly map. The selected option tags each new photo, and for
 * groups it picks the per-group limit that puedeAgregar enforces. A camera capture writes into a
 * temporary file, whose path waits in rutaFoto until the result arrives.
 */
package com.garrevan.genoxx.Helpers

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.garrevan.genoxx.Adapters.FotosAdapter
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.CustomFotosLayoutBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.GrupoInspeccion
import com.garrevan.genoxx.models.SimpleCombo
import com.nex3z.notificationbadge.NotificationBadge
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Diálogo para tomar fotos con la cámara o elegirlas de la galería. Cada cambio entrega la lista
 * completa por interfazFotos. btnGrabar llama a aceptarCallback (si hay) o cierra el diálogo.
 * Con grupos o plantilla de anomalías, cada foto lleva la descripción y el código elegidos en el
 * combo.
 */
class TakeFotoDialog private constructor(
    private val maxFotos: Int,
    private val interfazFotos: ObtenerListaFotos,
    private val conGaleria: Boolean,
    private val aceptar: Boolean,
    private val cancelar: Boolean,
    private val aceptarCallback: Runnable?,
    private val listGrupos: List<GrupoInspeccion>,
    listAnomalias: Map<String, String>,
    private val conPaginado: Boolean,
    private val fotosCounter: NotificationBadge?,
    fotosIniciales: List<Fotos>
) : DialogFragment() {

    fun interface ObtenerListaFotos {
        fun doAction(lista: @JvmSuppressWildcards List<Fotos>)
    }

    /** Forma con clase anónima de ObtenerListaFotos. */
    interface afterTake : ObtenerListaFotos

    /**
     * The system's way to rebuild the dialog after a rotation or a restored process. The caller's
     * callback can't come back, so that copy closes at once (onCreate).
     */
    constructor() : this(0, ObtenerListaFotos { }, true, true, true, null, emptyList(), emptyMap(), false, null, emptyList())

    /**
     * Camera and gallery, accept and cancel enabled, no combo, a two-column grid, and the accept
     * button closes the dialog.
     */
    constructor(maxFotos: Int, callback: ObtenerListaFotos) :
            this(maxFotos, callback, true, true, true, null, emptyList(), emptyMap(), false, null, emptyList())

    /**
     * Same as the basic form, but the caller decides whether the gallery button appears.
     */
    constructor(maxFotos: Int, conGaleria: Boolean, callback: ObtenerListaFotos) :
            this(maxFotos, callback, conGaleria, true, true, null, emptyList(), emptyMap(), false, null, emptyList())

    /**
     * The badge passed here mirrors the photo count on every change.
     */
    constructor(maxFotos: Int, fotosCounter: NotificationBadge, callback: ObtenerListaFotos) :
            this(maxFotos, callback, true, true, true, null, emptyList(), emptyMap(), false, fotosCounter, emptyList())

    /**
     * With an accept callback, the accept button runs it instead of dismissing, and the caller
     * chooses whether that button and back-cancel are available.
     */
    constructor(
        maxFotos: Int,
        callback: ObtenerListaFotos,
        aceptar: Boolean,
        cancelar: Boolean,
        aceptarCallback: Runnable
    ) : this(maxFotos, callback, true, aceptar, cancelar, aceptarCallback, emptyList(), emptyMap(), false, null, emptyList())

    /**
     * When usarPlantilla is false the anomaly map is dropped, so no combo appears. interfazSave
     * becomes the accept callback.
     */
    constructor(
        maxFotos: Int,
        interfazFotos: ObtenerListaFotos,
        conPaginado: Boolean,
        usarPlantilla: Boolean,
        listAnomalias: Map<String, String>,
        interfazSave: Runnable
    ) : this(
        maxFotos, interfazFotos, true, true, true, interfazSave, emptyList(),
        if (usarPlantilla) listAnomalias else emptyMap(), conPaginado, null, emptyList()
    )

    /** Fotos por grupo de inspección: el límite es el max de cada grupo. */
    constructor(
        callback: ObtenerListaFotos,
        conGaleria: Boolean,
        listGrupos: ArrayList<GrupoInspeccion>,
        listFotos: ArrayList<Fotos>,
        aceptar: Boolean,
        cancelar: Boolean
    ) : this(Int.MAX_VALUE, callback, conGaleria, aceptar, cancelar, null, listGrupos, emptyMap(), false, null, listFotos)

    /**
     * Nulled in onDestroyView, so every later access goes through ?.
     */
    private var binding: CustomFotosLayoutBinding? = null
    /**
     * The initial photos are copied into the dialog's own ArrayList. That list is handed to
     * FotosAdapter, so the adapter and the dialog share one list.
     */
    private val lista = ArrayList<Fotos>(fotosIniciales)
    /**
     * Non-empty groups take precedence over anomalies. Each option holds a code and a name, which
     * agregarFoto copies into every new photo.
     */
    private val opciones: List<SimpleCombo> =
        if (listGrupos.isNotEmpty()) listGrupos.map { SimpleCombo(it.cod_grupo, it.nom_grupo) }
        else listAnomalias.map { SimpleCombo(it.key, it.value) }
    /**
     * The first option is preselected, so photos are tagged even if the combo is never touched.
     * With no options, photos carry a null code and description.
     */
    private var opcionElegida: SimpleCombo? = opciones.firstOrNull()
    private var rutaFoto: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When cancelar is false, Back and taps outside the dialog do not close it.
        isCancelable = cancelar
        // A non-null state means the system rebuilt the dialog through the no-argument constructor
        // with an empty callback. It closes at once, allowing state loss because the state may
        // already be saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CustomFotosLayoutBinding.inflate(inflater, container, false)
        binding = b

        // Paged mode shows one photo at a time horizontally, with snapping; otherwise the photos
        // fill a two-column grid.
        b.recyclerView.layoutManager = if (conPaginado) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false).also {
                PagerSnapHelper().attachToRecyclerView(b.recyclerView)
            }
        } else GridLayoutManager(requireContext(), 2)
        // Una pulsación larga quita la foto.
        b.recyclerView.adapter = FotosAdapter(lista, requireContext(), "5") { foto ->
            lista.remove(foto)
            // Removal goes through actualizar, so the counter and the caller see the shorter list.
            actualizar()
        }

        // With no options, the whole combo field is hidden, not only the dropdown.
        if (opciones.isEmpty()) {
            b.tiComboDescripcion.visibility = View.GONE
        } else {
            b.cboDescripcion.setAdapter(ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, opciones))
            // The false argument keeps the dropdown from filtering on the preset text.
            b.cboDescripcion.setText(opcionElegida?.toString(), false)
            b.cboDescripcion.setOnItemClickListener { _, _, position, _ -> opcionElegida = opciones[position] }
        }

        b.btnGaleria.visibility = if (conGaleria) View.VISIBLE else View.GONE
        b.btnGrabar.visibility = if (aceptar) View.VISIBLE else View.GONE
        // The limit is checked before leaving the dialog; the gallery path checks it again for
        // each picked image.
        b.btnCamera.setOnClickListener { if (puedeAgregar()) tomarFoto() }
        b.btnGaleria.setOnClickListener { if (puedeAgregar()) abrirGaleria() }
        b.btnGrabar.setOnClickListener {
            // With a callback, the dialog stays open and the caller decides when to dismiss it.
            if (aceptarCallback != null) aceptarCallback.run() else dismiss()
        }
        mostrarContador()
        return b.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 90% of the screen width; for example, 1080 px gives 972 px, with the height wrapping the
        // content.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Quita todas las fotos del diálogo. */
    fun limpiarList() {
        // interfazFotos is not called here, so the caller's last copy of the list is left as it
        // was.
        lista.clear()
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
        mostrarContador()
    }

    private fun puedeAgregar(): Boolean {
        // The group is matched by the code of the current combo option; without groups, grupo is
        // null.
        val grupo = listGrupos.firstOrNull { it.cod_grupo == opcionElegida?.cod_para }
        // The group's max is parsed as an Int and falls back to maxFotos when it is missing or not
        // a number. With the group constructor that fallback is Int.MAX_VALUE, meaning no limit.
        val tope = grupo?.max?.toIntOrNull() ?: maxFotos
        // Only photos tagged with that group's code count. For example, group max "4" with four
        // such photos blocks this group while other groups can still add.
        val cantidad = if (grupo != null) lista.count { it.imgCodigo == grupo.cod_grupo } else lista.size
        if (cantidad >= tope) {
            Toast.makeText(requireContext(), "Solo puede agregar $tope fotos", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun tomarFoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val archivo = try {
            crearArchivoImagen()
        } catch (e: IOException) {
            Log.e("TakeFotoDialog", e.toString())
            return
        }
        // The authority must match a FileProvider declared for the app. The content Uri, with the
        // write grant, lets the camera app write into the app's private file.
        val uri = FileProvider.getUriForFile(requireActivity(), "com.garrevan.genoxx.providers.FileProvider", archivo)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Started from the fragment, so the result arrives in this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CAMARA)
    }

    private fun abrirGaleria() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // With multiple selection allowed, several images arrive in clipData and a single one in
        // data.
        startActivityForResult(Intent.createChooser(intent, "Seleccione las fotos"), REQUEST_GALERIA)
    }

    @Throws(IOException::class)
    private fun crearArchivoImagen(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a random part to the name, so two photos taken in the same second
        // get different files. The path is kept because the camera result does not carry it when
        // EXTRA_OUTPUT is set.
        return File.createTempFile("JPEG_$timeStamp", ".jpg", storageDir).also { rutaFoto = it.absolutePath }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, whatever the request.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMARA -> {
                val ruta = rutaFoto ?: return
                // decodeFile returns null for an unreadable or empty file, and then nothing is
                // added.
                BitmapFactory.decodeFile(ruta)?.let { agregarFoto(it, false, ruta) }
            }
            REQUEST_GALERIA -> {
                val uris = ArrayList<Uri>()
                val clip = data?.clipData
                if (clip != null) {
                    for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
                } else {
                    data?.data?.let { uris.add(it) }
                }
                for (uri in uris) {
                    // The limit is checked again for each image. For example, picking five images
                    // with two slots left adds two and then stops with one toast.
                    if (!puedeAgregar()) break
                    // use closes the stream. A Uri that gives no stream, or data that does not
                    // decode, is skipped.
                    val bitmap = requireContext().contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it)
                    } ?: continue
                    agregarFoto(bitmap, true, null)
                }
            }
        }
    }

    private fun agregarFoto(original: Bitmap, esGaleria: Boolean, ruta: String?) {
        // The image is resized before compression, then encoded as JPEG at quality 90.
        // Base64.DEFAULT breaks the text into 76-character lines.
        val bitmap = redimensionar(original, 1920)
        val salida = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, salida)
        val imgString = Base64.encodeToString(salida.toByteArray(), Base64.DEFAULT)
        // The photo keeps both the scaled bitmap and its Base64 text, plus whether it came from
        // the gallery. Only camera photos keep a file path.
        val foto = Fotos(opcionElegida?.cod_para, opcionElegida?.nom_para, bitmap, imgString, esGaleria)
        foto.ruta = ruta
        lista.add(foto)
        actualizar()
    }

    /** Reduce el lado mayor a maxSize manteniendo la proporción; las imágenes menores quedan igual. */
    private fun redimensionar(imagen: Bitmap, maxSize: Int): Bitmap {
        // Scaling uses the longer side, so portrait and landscape images get the same limit.
        val mayor = maxOf(imagen.width, imagen.height)
        if (mayor <= maxSize) return imagen
        // For example, 4000×3000 with a limit of 1920 gives a scale of 0.48 and a result of
        // 1920×1440.
        val escala = maxSize.toFloat() / mayor
        // The minimum of 1 keeps very thin images valid: 4000×2 would scale to a height of 0,
        // which is raised to 1.
        return Bitmap.createScaledBitmap(imagen, (imagen.width * escala).toInt().coerceAtLeast(1),
            (imagen.height * escala).toInt().coerceAtLeast(1), true)
    }

    private fun actualizar() {
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
        mostrarContador()
        // A copy is passed, so the caller's list and the dialog's list change independently.
        interfazFotos.doAction(ArrayList(lista))
    }

    private fun mostrarContador() {
        fotosCounter?.setNumber(lista.size)
        // Int.MAX_VALUE shows only the count, such as "3"; any other limit shows "3 / 5".
        binding?.lblContador?.text = if (maxFotos == Int.MAX_VALUE) "${lista.size}" else "${lista.size} / $maxFotos"
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell gallery results from camera results.
         */
        private const val REQUEST_GALERIA = 10
        private const val REQUEST_CAMARA = 20
    }
}
