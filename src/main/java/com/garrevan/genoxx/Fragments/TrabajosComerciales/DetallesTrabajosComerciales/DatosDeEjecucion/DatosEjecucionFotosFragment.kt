/*
 * Shows the photos stored for one record code in a two-column grid, and lets the user add photos
 * through a capture dialog or delete one with a long press. onCreateView wires the screen in a
 * fixed order: it checks camera permissions, asks the activity-scoped photos view model for the
 * current list, subscribes to the list and to the save and delete status codes, and then binds the
 * adapter. The capture dialog exists only after the other view model emits its anomalies list. The
 * dialog's callbacks fill fotosListSave and then call grabarFotos, which sends that list as JSON.
 * A successful save or delete calls wsSincronizar again so the grid is refreshed.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Fragments.BaseLocation.BaseLocationFragment
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.Helpers.TakeFotoDialog
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentDatosEjecucionFotosBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.FotosGlide
import org.json.JSONObject

private const val ARG_REGUI_CODIGO = "ARG_REGUI_CODIGO"

/**
 * Acts as the adapter's tap and long-press listener: a tap opens the photo viewer and a long press
 * starts the delete confirmation.
 */
class DatosEjecucionFotosFragment : BaseLocationFragment(R.layout.fragment_datos_ejecucion_fotos),
    FotosGlideAdapter.OnItemClickListener, FotosGlideAdapter.OnItemLongClickListener {

    private lateinit var binding : FragmentDatosEjecucionFotosBinding
    var dialog: DialogLoading? = null

    /**
     * Stays null until listAnomalias emits, so the camera button's safe call opens nothing before
     * then.
     */
    var dialogFotos: TakeFotoDialog? = null
    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * their LiveData.
     */
    private val datosEjecucionViewModel: DatosEjecucionViewModel by activityViewModels()
    private val datosEjecucionFotosViewModel : DatosEjecucionFotosViewModel by activityViewModels()

    private var fotosList : List<FotosGlide> = arrayListOf()
    /**
     * Holds the photos the capture dialog last reported; grabarFotos sends exactly this list.
     */
    private val fotosListSave : MutableList<Fotos> = mutableListOf()

    /**
     * Stays empty when the fragment was created without the argument bundle.
     */
    private var mRegiCodigo : String = ""

    /**
     * grabarFotos refuses to send fewer than minFotos photos; maxFotos is only handed to the
     * capture dialog as its limit.
     */
    private val minFotos = 1
    private val maxFotos = 50

    /**
     * Lazy, so the adapter is built on first access in setAdapter, with this fragment passed as
     * both listeners.
     */
    internal val fotosGlideAdapter: FotosGlideAdapter by lazy { FotosGlideAdapter(this, this) }


    companion object {
        /**
         * Stores the record code under the key that onCreate reads back.
         */
        fun newInstance(regiCodigo: String): DatosEjecucionFotosFragment {
            val fragment = DatosEjecucionFotosFragment()
            val args = Bundle().apply {
                putString("ARG_REGUI_CODIGO", regiCodigo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRegiCodigo = it.getString("ARG_REGUI_CODIGO") ?: ""
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDatosEjecucionFotosBinding.inflate(inflater,container,false)
        dialog = DialogLoading(mActivity)

        // The permission check runs first so the camera button's visibility is set before the
        // observers and the adapter are attached.
        setupCameraPermissions()
        wsSincronizar()
        setObservers()
        setupButtons()
        setAdapter()

        return binding.root
    }

    private fun setObservers(){
        datosEjecucionFotosViewModel.fotosGlideList.observe(viewLifecycleOwner){
            // An empty list swaps in the placeholder view; the adapter keeps its previous items
            // and is just hidden.
            if (it.size > 0){
                binding.viewSinResultados.hide()
                binding.recyclerViewFotos.show()

                fotosGlideAdapter.updateList(it)
            }
            else{
                binding.viewSinResultados.show()
                binding.recyclerViewFotos.hide()
            }
        }

        // Every emission builds a new dialog with the latest anomalies and replaces the previous
        // instance.
        datosEjecucionViewModel.listAnomalias.observe(viewLifecycleOwner){ listanomalias ->
            dialogFotos = TakeFotoDialog(
                maxFotos = maxFotos,
                interfazFotos = TakeFotoDialog.ObtenerListaFotos { fsaveList ->
                    fotosListSave.clear()
                    // Clearing first means each report replaces the pending photos instead of
                    // appending to them.
                    fotosListSave.addAll(fsaveList)
                },
                conPaginado = true,
                usarPlantilla = true,
                listAnomalias = listanomalias,
                interfazSave = {
                    grabarFotos()
                }
            )
        }

        datosEjecucionFotosViewModel.estadoSave.observe(viewLifecycleOwner){
            // "1" means saved, and "3" means queued for later sending; any other value, including
            // empty, shows the error snackbar.
            if (it == "1"){
                SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Éxito!")
                    .setContentText("Fotos grabadas correctamente")
                    .show()
                fotosListSave.clear()
                // Dismisses and empties the dialog before refetching, so the next capture starts
                // blank; this assumes the dialog was already built.
                dialogFotos!!.dismiss()
                dialogFotos!!.limpiarList()

                wsSincronizar()
            }
            else if (it == "3"){
                // In the queued case the grid is not refetched and the pending list is cleared
                // only when the user taps Ok.
                MaterialAlertDialogBuilder(mActivity)
                    .setTitle("Exito")
                    .setMessage("Enviado Correctamente a cola")
                    .setCancelable(false)
                    .setPositiveButton("Ok"){ dialog, which ->
                        fotosListSave.clear()
                    }
                    .show()
            }
            else{
                Snackbar.make(binding.root,"Error al enviar",Snackbar.LENGTH_SHORT).show()
            }
        }
        // Status codes other than "1" to "4" are ignored; only "1" triggers a refetch.
        datosEjecucionFotosViewModel.estadoDelete.observe(viewLifecycleOwner){ codigo ->
            when(codigo){
                "1" -> {
                        Toast.makeText(mActivity,"Eliminado Correctamente", Toast.LENGTH_SHORT).show()
                        wsSincronizar()
                    }
                "2" -> {
                    Toast.makeText(mActivity,"Error al eliminar", Toast.LENGTH_SHORT).show()
                }
                "3" -> {
                    Snackbar.make(binding.root,"SERVER ERROR",Snackbar.LENGTH_SHORT).show()
                }
                "4" -> {
                    Snackbar.make(binding.root,"SIN CONEXION A INTERNET",Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupButtons(){
        binding.flCamera.setOnClickListener {
            // Requests a coordinate before the dialog opens, so one is available when the photos
            // are saved.
            getCoordenada()
            dialogFotos?.show(parentFragmentManager, "fotoxd")
        }
    }

    private fun setAdapter(){
        binding.recyclerViewFotos.adapter = fotosGlideAdapter
        binding.recyclerViewFotos.layoutManager = GridLayoutManager(ctx,2)

        binding.swipeRefreshLayout.apply {
            // Pull-to-refresh reuses the same fetch as the initial load.
            setOnRefreshListener {
                wsSincronizar()
            }
        }
    }

    private fun grabarFotos(){
        // Refreshes the coordinate again right before the latitude and longitude are put into the
        // payload.
        getCoordenada()

        // With minFotos = 1, an empty list shows the toast and sends nothing; one or more photos
        // goes ahead.
        if (fotosListSave.size >= minFotos){

            val obj = JSONObject().apply {
                put(Constantes.JSON_REG_CODIGO,mRegiCodigo)
                put(Constantes.JSON_COD_EMPRESA,mUsuario.cod_empresa)
                put(Constantes.JSON_DESC_ARCHIVO,"")
                put(Constantes.JSON_REGISTRO_USUARIO,mUsuario.usuario)
                put(Constantes.JSON_CORD_X,mlatitud)
                put(Constantes.JSON_CORD_y,mlongitude)
                // The photos are embedded as the list's toString() text, as one string value
                // rather than a JSON array.
                put(Constantes.JSON_FOTOS, fotosListSave.toString())
            }

            // The parameters are set on the view model first, and then a new SaveFotos task is
            // created and executed; the result comes back through estadoSave.
            datosEjecucionFotosViewModel.setParamsDatosFotosTrabajosComerciales(obj)
            datosEjecucionFotosViewModel.SaveFotos(binding.root,mActivity).execute()
        }
        else{
            Toast.makeText(mActivity, "Ingrese el minimo de ${minFotos} foto(s)", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupCameraPermissions(){
        // If permissions are missing, validaPermisos also starts a request, but the button stays
        // hidden until this check runs again.
        if (validaPermisos()) {
            binding.flCamera.show()
            GenericUtil.etiquetaFab(binding.flCamera).visibility = View.VISIBLE
        } else {
            binding.flCamera.hide()
            GenericUtil.etiquetaFab(binding.flCamera).visibility = View.GONE
        }
    }

    private fun wsSincronizar(){
        val params = mutableMapOf(
            Constantes.JSON_COD_EMPRESA to mUsuario.cod_empresa,
            Constantes.JSON_REG_CODIGO to mRegiCodigo
        )
        datosEjecucionFotosViewModel.setParamsGetFotosTrabajosComerciales(params)
        datosEjecucionFotosViewModel.getFotosTrabajosComerciales(mActivity)
        // The spinner is turned off right after the request is issued and does not wait for the
        // response.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun validaPermisos(): Boolean {
        // Both camera and storage permissions must already be granted for the button to be shown.
        if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // If the system says an explanation should be shown, the dialog asks first; otherwise both
        // permissions are requested directly with request code 100. Both branches return false.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            cargarDialogoRecomendacion()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 100)
        }
        return false
    }



    private fun cargarDialogoRecomendacion() {
        val dialogo = AlertDialog.Builder(mActivity)
        dialogo.setTitle("Permisos Desactivados")
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App")

        // Accepting requests the same permission pair with the same code 100.
        dialogo.setPositiveButton("Aceptar") { _, _ ->
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                100
            )
        }
        dialogo.show()
    }

    override fun onItemClickListener(fotos: FotosGlide){
        // The viewer is shown on the activity's fragment manager using the photo's URL, extension
        // and description.
        VisualizerDialogFragment.newInstance(fotos.foto_url,fotos.extencion,fotos.desc_archivo).show(ctx.supportFragmentManager,"VisualizerDialogFragment")
    }

    override fun onItemLongClickListener(fotos: FotosGlide){
        borrarImagen(fotos)
    }

    /**
     * Only the company code and the photo's cont_correlativo are sent; the outcome arrives through
     * the estadoDelete observer.
     */
    private fun borrarImagen(item: FotosGlide) {
        SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Finalizar Trabajo")
            .setContentText("¿Estás seguro de que deseas eliminar esta foto - ${item.desc_archivo}?")
            .setConfirmText("Sí")
            .setConfirmClickListener { sDialog ->
                sDialog.dismissWithAnimation() // Cierra el diálogo
                val obj: MutableMap<String, String> = mutableMapOf(
                    Constantes.JSON_COD_EMPRESA to mUsuario.cod_empresa,
                    Constantes.JSON_CONT_CORRELATIVO to item.cont_correlativo
                )
                datosEjecucionFotosViewModel.setParamsDeleteFotosTrabajosComerciales(obj)
                datosEjecucionFotosViewModel.EliminarImagen(mActivity)
            }
            .setCancelText("Cancelar")
            .setCancelClickListener { sDialog ->
                sDialog.dismissWithAnimation() // Cierra el diálogo sin hacer nada
            }
            .show()
    }
}
