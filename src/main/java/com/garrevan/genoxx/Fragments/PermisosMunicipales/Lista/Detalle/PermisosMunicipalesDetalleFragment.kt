/*
 * Shows one municipal permit, lets the user pick a state from the passed-in parameter list, take
 * photos and enter contact data, then stores the form as locally saved backup requests.
 * newInstance serializes the permit and the state list into the arguments, and onCreate reads them
 * back. onViewCreated binds the views, fills the labels, spinner and photo dialog, and wires the
 * buttons. On save, collectFormData validates the input and builds a flat string map.
 * wsSavePermisosMunicipales then converts it to JSON, splits it into chunks, saves each chunk,
 * posts a fragment result and pops the back stack.
 */
package com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista.Detalle

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.google.gson.JsonObject
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.Helpers.TakeFotoDialog
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.Sugars.Parametro
import com.garrevan.genoxx.Sugars.PermisosMunicipales
import com.garrevan.genoxx.databinding.FragmentPermisosMunicipalesDetalleBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.SimpleCombo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PermisosMunicipalesDetalleFragment : BaseGenericKotlin(R.layout.fragment_permisos_municipales_detalle) {

    private lateinit var binding: FragmentPermisosMunicipalesDetalleBinding

    private lateinit var permisoMunicipal: PermisosMunicipales
    private lateinit var listEstadosParametros: List<Parametro>

    private lateinit var listEstados: List<SimpleCombo>

    /**
     * Stays empty until the user taps a spinner item; collectFormData reads an empty value as no
     * state chosen.
     */
    private var estadoSeleccionado = ""

    private lateinit var dialogFotos: TakeFotoDialog
    /**
     * Cleared and refilled each time the photo dialog returns, so it holds only the latest set of
     * photos.
     */
    private val fotosList = mutableListOf<Fotos>()

    companion object {
        private const val PERMISO_SELECCIONADO = "PERMISO_SELECCIONADO"
        private const val LISTA_ESTADOS = "LISTA_ESTADOS"

        @JvmStatic
        fun newInstance(permisosMunicipales: PermisosMunicipales, listEstados: List<Parametro>) =
            PermisosMunicipalesDetalleFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PERMISO_SELECCIONADO, permisosMunicipales)
                    // Copied into an ArrayList so the list can go through putSerializable;
                    // onCreate casts it back to ArrayList<Parametro>.
                    putSerializable(LISTA_ESTADOS, ArrayList(listEstados))
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects arguments set by newInstance; requireArguments throws if there are none.
        permisoMunicipal = requireArguments().getSerializable(PERMISO_SELECCIONADO) as PermisosMunicipales
        listEstadosParametros = requireArguments().getSerializable(LISTA_ESTADOS) as ArrayList<Parametro>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPermisosMunicipalesDetalleBinding.bind(view)
        setupInit()
        setupActions()
    }

    fun setupInit() {
        getCoordenada()
        // Configuración de cámara y diálogo de fotos
        if (validaPermisos()) binding.flCamera.show() else binding.flCamera.hide()
        GenericUtil.etiquetaFab(binding.flCamera).visibility = binding.flCamera.visibility
        // The callback replaces fotosList with whatever list the dialog hands back.
        dialogFotos = TakeFotoDialog(5, false) { newPhotos ->
            fotosList.clear()
            fotosList.addAll(newPhotos)
        }
        wsArmarDatosObras()
        try {
            listEstados = wsGetSimpleCombo()

            // Configuración del spinner
            val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, listEstados)
            binding.spEstado.setAdapter(adapter)

            binding.spEstado.setOnItemClickListener { _, _, position, _ ->
                estadoSeleccionado = listEstados[position].cod_para
            }
        } catch (e: Exception) {
            Log.e("setupInit", "Error al inicializar el spinner de estados", e)
            showDialogError("Error", "No se pudo cargar la lista de estados.")
        }
    }

    fun setupActions() {
        binding.btnGrabar.setOnClickListener {
            // Disabled before validation to block repeated taps; every failing path in
            // collectFormData and wsSavePermisosMunicipales enables it again.
            binding.btnGrabar.isEnabled = false
            val body = collectFormData() ?: return@setOnClickListener
            if (body.isEmpty()) return@setOnClickListener

            wsSavePermisosMunicipales(body)

        }

        binding.flCamera.setOnClickListener { dialogFotos.show(parentFragmentManager, "fotoxd") }
    }

    private fun collectFormData(): HashMap<String, String>? {
        val nombreContacto = binding.txtNombreContacto.text.toString()
        val telefonoContacto = binding.txtTelefonoContacto.text.toString()
        val correoContacto = binding.txtCorreoContacto.text.toString()
        val estado = estadoSeleccionado
        val observacion = binding.txtObservacion.text.toString()
        val regiCodigo = permisoMunicipal.regi_codigo

        // Missing coordinates are sent as the string "0".
        val longitud = mlongitude ?: "0"
        val latitud = mlatitud ?: "0"

        // The state is checked before the photos, so a user who has neither sees only the state
        // warning.
        if (estado.isNotEmpty()) {

            if (fotosList.isEmpty()) {
                showDialogWarning("Atención", "Debes ingresar fotos.")
                binding.btnGrabar.isEnabled = true
                return null
            }

            val uniqKey = armarClaveUnica()
            val fecha = Date()
            // Local time with millisecond precision, formatted with the device's default locale.
            val fechaFormateada = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(fecha)
            val codEmpresa = mUsuario.cod_empresa
            val codTrabajador = mUsuario.cod_auxiliar
            val codUsuario = mUsuario.usuario

            // regi_codigo must be non-null, or the !! throws outside any try block. The photos are
            // serialized to a JSON string so that every value in the map stays a String.
            return hashMapOf(
                Constantes.JSON_COD_EMPRESA to codEmpresa,
                Constantes.JSON_COD_TRAB to codTrabajador,
                Constantes.JSON_COD_USE to codUsuario,
                Constantes.JSON_REG_CODIGO to regiCodigo!!,
                "uniqKey" to uniqKey,
                "txtFecha" to fechaFormateada,
                Constantes.JSON_CORD_X to longitud,
                Constantes.JSON_CORD_y to latitud,
                "txtNombreContacto" to nombreContacto,
                "txtTelefonoContacto" to telefonoContacto,
                "txtCorreoContacto" to correoContacto,
                "cboEstado" to estado,
                "txtObservacion" to observacion,
                Constantes.JSON_FOTOS to Fotos.toJsonList(fotosList).toString(),
            )

        } else {
            showDialogWarning("Atención", "Debe seleccionar una acción a realizar.")
            binding.btnGrabar.isEnabled = true
            return null
        }


    }


    private fun validarCampo(valor: String, nombreCampo: String): Boolean {
        if (valor.isBlank()) {
            showDialogWarning("Atención", "Debe ingresar el $nombreCampo.")
            return false
        }
        return true
    }


    fun wsArmarDatosObras() {
        binding.tvRegiCodigo.text = permisoMunicipal.regi_codigo
        binding.tvNroOrden.text = permisoMunicipal.nro_orden
        binding.tvNombre.text = permisoMunicipal.nombre
        binding.tvProyecto.text = permisoMunicipal.proy_nombre
        binding.tvUnidad.text = permisoMunicipal.unid_nombre
        binding.tvDireccion.text = permisoMunicipal.direccion
        binding.tvDistrito.text = permisoMunicipal.distrito

    }


    private fun wsGetSimpleCombo(): List<SimpleCombo> {
        // Turns each Parametro into a code/name combo entry, keeping the list order.
        return listEstadosParametros.map { SimpleCombo(it.cod_para, it.nom_para) }
    }

    /**
     * Every value is added as a JSON string property. Property order follows HashMap iteration,
     * not insertion order.
     */
    fun convertParamsToJson(params: HashMap<String, String>): JsonObject {
        val jsonObject = JsonObject()
        for ((key, value) in params) {
            jsonObject.addProperty(key, value)
        }
        return jsonObject
    }


    fun wsSavePermisosMunicipales(params: HashMap<String, String>) {
        try {
            val originalJson = convertParamsToJson(params).toString()
            val backupRequests = ArrayList<BackupRequest>()
            // All chunks from one save share this millisecond timestamp.
            val timestamp = Date().time.toString()

            // Each chunk returned by separarporTamaño becomes its own BackupRequest for the
            // save-permits endpoint.
            val safeJsonList = mActivity.separarporTamaño(originalJson, PrincipalActivity.MAX_LENGHT)
            if (safeJsonList != null) {
                for (jsonChunk in safeJsonList) {
                    backupRequests.add(BackupRequest(Conexion.ENDPOINT_SAVE_PERMISOS_MUNICIPALES, jsonChunk, timestamp))
                }
            }

            for (backupRequest in backupRequests) {
                // The requests are only persisted here; nothing in this method sends them over the
                // network.
                backupRequest.save()
            }
            backupRequests.clear()

            // The parent listens for "detalle_guardado", which carries an empty Bundle, and
            // popBackStack then closes this screen.
            showDialogSuccess("Éxito", "Los datos se guardaron correctamente.")
            // Devolver respuesta al fragmento anterior
            parentFragmentManager.setFragmentResult(
                "detalle_guardado",
                Bundle()
            )
            // Cerrar el fragmento actual
            parentFragmentManager.popBackStack()

        } catch (e: Exception) {
            e.printStackTrace()
            // Re-enabled so the user can retry after a failed save.
            binding.btnGrabar.isEnabled = true
            showDialogError("Error", "Ocurrió un error al guardar los datos.")
        }
    }



    private fun validaPermisos(): Boolean {

        // The camera button is shown only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
        // If neither permission needs a rationale, both are requested directly; otherwise the
        // explanation dialog is shown first.
        if (ctx.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true
        } else if (
            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
            !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // WRITE_EXTERNAL_STORAGE comes first and CAMERA second, the index order that
            // onRequestPermissionsResult checks.
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                ), 100
            )
        } else {
            cargarDialogoRecomendacion()
        }

        // Returns false even after starting a request; the visibility change happens in
        // onRequestPermissionsResult.
        return false
    }

    /**
     * Pressing "Aceptar" repeats the same two-permission request with request code 100.
     */
    private fun cargarDialogoRecomendacion() {
        val dialogo = AlertDialog.Builder(ctx)
        dialogo.setTitle("Permisos Desactivados")
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App")
        dialogo.setPositiveButton(
            "Aceptar",
            { _, _ ->
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    ), 100
                )
            }
        )
        dialogo.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Needs both results granted. Any denial reopens the recommendation dialog, which can
            // request again.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED ) {
                binding.flCamera.show()
                GenericUtil.etiquetaFab(binding.flCamera).visibility = View.VISIBLE
            } else cargarDialogoRecomendacion()
        }
    }






}
