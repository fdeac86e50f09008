/*
 * Shows one scheduled record (a Comercial row) as a work form, validates what the worker enters,
 * and sends it to the server, queuing it locally when sending fails. newInstance and onCreate
 * supply the option and the record. onViewCreated binds the views and calls wsVerDetalles, which
 * fills the combos from local Parametro rows, hides the sections the option does not use, sets the
 * photo limit and, for CORTE and RECONEXION, asks the server whether the client has paid. The save
 * button checks location permission, gets coordinates, lets wsGrabar build and validate
 * saveParametros, and runs wsSaveSuministros. Its onPostExecute shows the result and calls
 * onTaskComplete, which marks records completed, refreshes ListaDeSuministrosFragment and goes
 * back.
 */
package com.garrevan.genoxx.Fragments.RegistroTrabajos

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.http.AndroidHttpClient
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.nex3z.notificationbadge.NotificationBadge
import com.orm.SugarRecord
import com.garrevan.genoxx.Constants.Conexion.ENDPOINT_SAVE_SUMINISTRO_COMERCIAL
import com.garrevan.genoxx.Constants.Conexion.ENDPOINT_VALIDAR_CLIENTE_PAGO
import com.garrevan.genoxx.Constants.Constantes.JSON_CONT_CORRELATIVO
import com.garrevan.genoxx.Constants.Constantes.JSON_COD_EMPRESA
import com.garrevan.genoxx.Constants.Constantes.JSON_COD_TRABAJADOR
import com.garrevan.genoxx.Constants.Constantes.JSON_CORD_X
import com.garrevan.genoxx.Constants.Constantes.JSON_CORD_y
import com.garrevan.genoxx.Constants.Constantes.JSON_FOTOS
import com.garrevan.genoxx.Constants.Constantes.JSON_OBERVACION
import com.garrevan.genoxx.Constants.Constantes.JSON_TIPO_REGISTRO
import com.garrevan.genoxx.Constants.Constantes.JSON_USER
import com.garrevan.genoxx.Fragments.BaseLocation.BaseLocationFragment
import com.garrevan.genoxx.Helpers.DialogLoading
import com.garrevan.genoxx.Helpers.GenericUtil
import com.garrevan.genoxx.Helpers.Location
import com.garrevan.genoxx.Helpers.TakeFotoDialog
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.MapsActivity
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.BackupRequest
import com.garrevan.genoxx.Sugars.Comercial
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.Parametro
import com.garrevan.genoxx.databinding.FragmentDetalleSuministroBinding
import com.garrevan.genoxx.models.Fotos
import com.garrevan.genoxx.models.SimpleCombo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.StringEntity
import org.apache.http.util.EntityUtils
import org.json.JSONObject
import java.io.Serializable
import java.util.Date

/**
 * Holds the same text as the literal keys written in newInstance and read in onCreate.
 */
private const val ARG_OPCION = "ARG_OPCION"
/**
 * A grant for this request code replays the save button click in onRequestPermissionsResult.
 */
private const val LOCATION_PERMISSION_REQUEST_CODE = 1

class DetalleSuministroFragment : BaseLocationFragment(R.layout.fragment_detalle_suministro) {

    /**
     * Filled in onCreate from ARG_OPCION; the when blocks and checks below compare it with CORTE,
     * RECONEXION, LECTURA and REPARTO to decide which fields show and which rules wsGrabar
     * applies.
     */
    private lateinit var opcionSeleccionada: String
    /**
     * Set directly by newInstance, or loaded by id in onCreate after recreation; the screen
     * methods read it, so it must be set before onViewCreated.
     */
    internal lateinit var comercialDetalle: Comercial
    private lateinit var binding: FragmentDetalleSuministroBinding
    private lateinit var lblTitle: TextView
    private lateinit var titleCard1: TextView
    private lateinit var flCamera: FloatingActionButton
    private lateinit var fotosCounter: NotificationBadge
    private lateinit var ConstraintLayout3: ConstraintLayout
    private lateinit var ConstraintLayout4: ConstraintLayout
    private lateinit var tiDificultad: TextInputLayout
    private lateinit var tiLectura: TextInputLayout
    private lateinit var tiNuevoMedidor: TextInputLayout
    private lateinit var tiRecepetor: TextInputLayout
    private lateinit var tiNroDocuIdentidad: TextInputLayout
    private lateinit var tiObservacion: TextInputLayout
    private lateinit var tvSector: TextView
    private lateinit var tvZona: TextView
    private lateinit var tvCorrelativo: TextView
    private lateinit var tvSucursal: TextView
    private lateinit var tvSuministro: TextView
    private lateinit var tvMedidor: TextView
    private lateinit var tvCliente: TextView
    private lateinit var btnUbicacionConRuta: ImageButton
    private lateinit var spDificultad: AutoCompleteTextView
    internal lateinit var spAccion: AutoCompleteTextView
    private lateinit var txtNuevoMedidor: TextInputEditText
    private lateinit var txtLectura: TextInputEditText
    private lateinit var txtReceptor: TextInputEditText
    private lateinit var txtNroDocuIdentidad: TextInputEditText
    private lateinit var txtObservacion: TextInputEditText
    private lateinit var btnGrabar: MaterialButton

    /**
     * Counts LECTURA readings rejected by the min/max range, and while it is above zero, resending
     * the same reading skips the range check. Example with range 100 to 200: 250 is rejected and
     * the count becomes 1, so pressing save again with 250 passes, but typing 260 resets the count
     * to 0, so 260 is checked and rejected.
     */
    private var intentosLectura = 0

    /**
     * Maps a combo's process name ("ACCION" or "DIFICULTAD") to the chosen cod_para; written by
     * the combo listeners and by validarClientePago, read by wsGrabar.
     */
    internal var listOpcionesCombo: MutableMap<String, String> = mutableMapOf()
    /**
     * Rebuilt by each wsGrabar call; besides the form values it carries the loading dialog, the
     * activity, the photo list and the result messages, since wsSaveSuministros takes everything
     * from this map.
     */
    internal var saveParametros: MutableMap<Any, Any> = mutableMapOf()
    /**
     * Refilled in place by the TakeFotoDialog callback; the same list object goes into
     * saveParametros, so clearing it after a send also empties this field.
     */
    internal var fotosList: MutableList<Fotos> = mutableListOf()//para api
    private lateinit var dialogFotos: TakeFotoDialog
    /**
     * The largest validacion_para among the option's FOTO parameters; 0 hides the camera button
     * and drops the photo requirement.
     */
    private var maxFotos = 0
    private lateinit var dialog: DialogLoading

    /**
     * Taken once when the instance is created and sent as FECHA_EJECUCION on every save from this
     * screen.
     */
    private val fechaActual = obtenerFechaTimeActual()

    /**
     * Server result codes mapped to the text shown by onPostExecute; filled in wsVerDetalles.
     */
    private var resultadosOpciones: MutableMap<String, String> = mutableMapOf()
    /**
     * Only used by onTaskComplete to mark records after a mass save.
     */
    private var listSuministros: List<Comercial> = ArrayList()

    /**
     * Created on first use, after the fragment is attached, since it needs mActivity.
     */
    internal val location: Location by lazy {
        Location(
            LocationServices.getFusedLocationProviderClient(
                mActivity
            )
        )
    }
    companion object {
        @JvmStatic
        fun newInstance(opcion: String, comercial: Comercial) =
            DetalleSuministroFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_OPCION", opcion)
                    // The row's id lets a fragment the system recreates load it again in onCreate.
                    comercial.id?.let { putLong("ARG_COMERCIAL_ID", it) }
                }
                // Setting the record directly means a fresh instance skips the database load in
                // onCreate; the id in the arguments covers recreation only.
                this.comercialDetalle = comercial
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            opcionSeleccionada = it.getString("ARG_OPCION") ?: ""
            // When the record had no id, no key was written and nothing is restored here.
            if (!this::comercialDetalle.isInitialized && it.containsKey("ARG_COMERCIAL_ID")) {
                comercialDetalle = SugarRecord.findById(Comercial::class.java, it.getLong("ARG_COMERCIAL_ID"))
            }
        }
    }

    /**
     * Receives the server reply split on '|', for example ["1", "grabado_correcto"]; onPostExecute
     * calls it only when there are at least two parts. Estado 4, 1 and 3 close the record and
     * leave the screen; any other estado leaves the record pending and the form open.
     */
    override fun onTaskComplete(result: List<String>) {
        val estado: Int = result[0].toInt()
        val cod_error: String = result[1]
        // Estado 4 also marks the record completed, although onPostExecute shows it as a warning.
        if (estado == 4) {
            comercialDetalle.completado = true
            comercialDetalle.save()
            val mListSuministrosFragment =
                mActivity.supportFragmentManager.findFragmentByTag("ListaDeSuministrosFragment") as? ListaDeSuministrosFragment

            mListSuministrosFragment?.backAction()
            mActivity.onBackPressed()
        }

        //envio a server
        if (estado == 1 || estado == 3) {
            //update local
            if(cod_error == "grabado_masivo"){
                // Reached for estado 1 (sent) or 3 (queued offline), so a queued record is also
                // marked done locally. With cod_error "grabado_masivo" every pending 'M' record of
                // the same sector, zona, option and today's date is marked completed, not only
                // this one.
                val sector: String? = comercialDetalle.sector
                val zona: String? = comercialDetalle.zona
                // A null sector or zona is passed to the query as the text "null".
                listSuministros = Comercial.findWithQuery(
                    Comercial::class.java,
                    "SELECT * FROM Comercial WHERE completado = 0 AND tiporegistro = 'M' AND sector = ? AND zona = ? AND opcion = ? AND fechaprogramacion = ?",
                    sector.toString(), zona.toString(), opcionSeleccionada, obtenerFechaActual()
                )

                for (item in listSuministros){
                    item.completado = true
                    item.save()
                }
            }else{
                // Any other code marks just this record.
                comercialDetalle.completado = true
                comercialDetalle.save()
            }
            //refresh
            val mListSuministrosFragment =
                mActivity.supportFragmentManager.findFragmentByTag("ListaDeSuministrosFragment") as? ListaDeSuministrosFragment
            // backAction reloads the list and, when nothing is left, calls onBackPressed itself,
            // so together with the next line two back steps run.
            mListSuministrosFragment?.backAction()
            //backAction
            mActivity.onBackPressed()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDetalleSuministroBinding.bind(view)
        lblTitle = binding.lblTitle
        titleCard1 = binding.titleCard1
        fotosCounter = binding.fotosCounter
        ConstraintLayout3 = binding.ConstraintLayout3
        ConstraintLayout4 = binding.ConstraintLayout4
        tiDificultad = binding.tiDificultad
        tiNuevoMedidor = binding.tiNuevoMedidor
        tiLectura = binding.tiLectura
        tiRecepetor = binding.tiRecepetor
        tiNroDocuIdentidad = binding.tiNroDocuIdentidad
        tiObservacion = binding.tiObservacion
        tvSector = binding.tvSector
        tvZona = binding.tvZona
        tvCorrelativo = binding.tvCorrelativo
        tvSucursal = binding.tvSucursal
        tvSuministro = binding.tvNroSuministro
        tvMedidor = binding.tvNroMedidor
        tvCliente = binding.tvCliente
        btnUbicacionConRuta = binding.btnUbicacionConRuta
        spDificultad = binding.spDificultad
        spAccion = binding.spAccion
        txtNuevoMedidor = binding.txtNuevoMedidor
        txtLectura = binding.txtLectura
        txtReceptor = binding.txtReceptor
        txtNroDocuIdentidad = binding.txtNroDocuIdentidad
        txtObservacion = binding.txtObservacion
        flCamera = binding.flCamera
        btnGrabar = binding.btnGrabar
        dialog = DialogLoading(mActivity)
        // Shown again only when LECTURA's ACCION combo picks "MEDIDOR NUEVO".
        tiNuevoMedidor.visibility = View.GONE // No visible por default
        // Must run before the listeners below can fire: it creates dialogFotos, which the camera
        // button opens.
        wsVerDetalles()
        flCamera.setOnClickListener{
            dialogFotos.show(parentFragmentManager, "fotoxd")
        }

        // When location permission is missing the click just returns; a later grant replays it
        // through onRequestPermissionsResult.
        btnGrabar.setOnClickListener {
            // Validar permisos de ubicación
            if (!location.requestLocationPermission(mActivity)) return@setOnClickListener

            // Runs in the fragment's lifecycleScope, so the suspend save is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                guardarSuministroConUbicacion(this@DetalleSuministroFragment)
            }
        }

        btnUbicacionConRuta.setOnClickListener {
            lifecycleScope.launch {
                abrirRutaUbicacion(this@DetalleSuministroFragment)
            }
        }
    }

    /**
     * Reads local Parametro rows by reference (the option) and process (ACCION, DIFICULTAD or
     * FOTO); callers turn them into combos or the photo limit.
     */
    private fun wsGetParametros(referencia : String, proceso: String): List<Parametro> {
        return SugarRecord.find(
            Parametro::class.java,
            "referenciapara = ? AND procesopara = ?", referencia, proceso
        )
    }

    private fun wsVerDetalles() {
        lblTitle.text = "REGISTRO DE TRABAJO - $opcionSeleccionada"
        titleCard1.text = "DATOS DE - $opcionSeleccionada"
        fotosCounter.setNumber(0)

        //BASIC COMBOS
        val simpleComboAccion = wsGetSimpleCombo(opcionSeleccionada, "ACCION")
        wsGetCombos(spAccion, simpleComboAccion, "ACCION")
        tvSector.text = comercialDetalle.sector
        tvZona.text = comercialDetalle.zona
        tvCorrelativo.text = comercialDetalle.correlativo
        tvSucursal.text = comercialDetalle.nom_sucursal
        tvSuministro.text = comercialDetalle.nro_suministro
        tvMedidor.text = comercialDetalle.nro_medidor
        tvCliente.text = comercialDetalle.cliente


        // Hidden inputs are not required, since wsGrabar checks dificultad, nuevo medidor and
        // lectura only while visible. For CORTE that leaves only ACCION and, when maxFotos is not
        // 0, the photos.
        when (opcionSeleccionada) {
            "CORTE" -> {
                ConstraintLayout3.visibility = View.GONE
                ConstraintLayout4.visibility = View.GONE
                tiDificultad.visibility = View.GONE
                tiNuevoMedidor.visibility = View.GONE
                tiLectura.visibility = View.GONE
                tiRecepetor.visibility = View.GONE
                tiNroDocuIdentidad.visibility = View.GONE

                // The server answer can preselect and lock the ACCION combo; see
                // validarClientePago.
                wsValidarClientePago(
                    simpleComboAccion,
                )
            }

            "RECONEXION" -> {
                ConstraintLayout3.visibility = View.GONE
                ConstraintLayout4.visibility = View.GONE
                tiDificultad.visibility = View.GONE
                tiNuevoMedidor.visibility = View.GONE
                tiLectura.visibility = View.GONE
                tiRecepetor.visibility = View.GONE
                tiNroDocuIdentidad.visibility = View.GONE

                wsValidarClientePago(
                    simpleComboAccion,
                )
            }

            "LECTURA" -> {
                // Only LECTURA fills the DIFICULTAD combo, and only it keeps tiDificultad and
                // tiLectura visible.
                val simpleComboDificultad = wsGetSimpleCombo(opcionSeleccionada, "DIFICULTAD")
                wsGetCombos(spDificultad, simpleComboDificultad, "DIFICULTAD")

                ConstraintLayout4.visibility = View.GONE
                tiNuevoMedidor.visibility = View.GONE

            }

            "REPARTO" ->{
                // REPARTO keeps ConstraintLayout4 visible until its ACCION combo picks "NO
                // ENTREGADO".
                ConstraintLayout3.visibility = View.GONE
                tiDificultad.visibility = View.GONE
                tiLectura.visibility = View.GONE
            }
        }

        //BASIC FOTOS
        wsObtenerMaxFoto(opcionSeleccionada, "FOTO")
        // wsObtenerMaxFoto must run first, because the dialog built here takes maxFotos when it is
        // constructed.
        wsGetFotos()
        // validaPermisos may request permissions as a side effect; if they are granted later,
        // onRequestPermissionsResult shows the button.
        flCamera.visibility = if (validaPermisos() && maxFotos != 0) View.VISIBLE else View.GONE
        GenericUtil.etiquetaFab(flCamera).visibility = flCamera.visibility

        //RESULTADOS
        resultadosOpciones["grabado_correcto"] = "Se grabó el suministro correctamente."
        // The keys match the second part of the server reply, for example "1|grabado_masivo".
        resultadosOpciones["grabado_masivo"] = "Se grabaron todos los registros de forma masiva."
        resultadosOpciones["error_grabado_suministro"] = "Error al grabar el suministro."
        resultadosOpciones["error_suministro_no_asignado"] = "Este suministro ya no está asignado a su responsabilidad. Sincronice nuevamente sus asignaciones."
    }

    private fun wsObtenerMaxFoto(referencia : String, proceso: String) {
        val dataParametros = wsGetParametros(referencia,proceso)
        // Example: values "3", "5" and a null give 5; no rows or only non-numeric values give 0.
        maxFotos = dataParametros.maxOfOrNull { it.validacion_para?.toIntOrNull() ?: 0 } ?: 0
    }

    private fun wsGetFotos() {
        dialogFotos = TakeFotoDialog(
            maxFotos,
            fotosCounter,
            TakeFotoDialog.ObtenerListaFotos {
                // Clears and refills rather than reassigning, so references held elsewhere, such
                // as saveParametros and the upload task, see the new photos.
                fotosList.clear()
                fotosList.addAll(it ?: emptyList())
            })
    }

    /**
     * Maps each Parametro to a SimpleCombo of its cod_para and nom_para.
     */
    private fun wsGetSimpleCombo(referencia : String, proceso: String): MutableList<SimpleCombo> {
        return wsGetParametros(referencia,proceso)
            .map { SimpleCombo(it.cod_para, it.nom_para) }
            .toMutableList()
    }

    /**
     * Sets the dropdown and stores the chosen code under proceso in listOpcionesCombo.
     */
    private fun wsGetCombos(combo:AutoCompleteTextView, simpleCombo: MutableList<SimpleCombo> ,proceso: String) {
        combo.setAdapter(
            ArrayAdapter(mActivity, R.layout.item_dropdown_menu, simpleCombo)
        )
        combo.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val codParaSeleccionado = simpleCombo[position].cod_para
                listOpcionesCombo[proceso] = codParaSeleccionado

                // The extra field toggles depend on nom_para, not on the code.
                if (opcionSeleccionada == "LECTURA") {
                    if ("ACCION" == proceso) {
                        if (simpleCombo[position].nom_para == "MEDIDOR NUEVO")
                            tiNuevoMedidor.visibility = View.VISIBLE
                        else
                            tiNuevoMedidor.visibility = View.GONE
                    }
                }else if (opcionSeleccionada == "REPARTO") {
                    if ("ACCION" == proceso) {
                        if (simpleCombo[position].nom_para == "NO ENTREGADO")
                            ConstraintLayout4.visibility = View.GONE
                        else
                            ConstraintLayout4.visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * Posts company, supply number, today's date and option to ENDPOINT_VALIDAR_CLIENTE_PAGO. The
     * callback hands the raw response and the loading dialog to validarClientePagoRespuesta on an
     * IO coroutine, which switches to Main for view changes.
     */
    private fun wsValidarClientePago( simpleCombo: MutableList<SimpleCombo>) {

        // Always false here; the callee wraps it in a Ref.BooleanRef.
        var validation = false // Inicializar en falso por defecto

        val nroSuministro = comercialDetalle.nro_suministro

        val params = HashMap<String, String>().apply {
            put(JSON_COD_EMPRESA, mUsuario.cod_empresa)
            put("txtNroSuministro", nroSuministro)
            put("txtFecha", obtenerFechaActual())
            put("txtMenu", opcionSeleccionada)
        }

        VolleyGeneric(requireContext()).volleyEndpoint(
           params,
           ENDPOINT_VALIDAR_CLIENTE_PAGO
        ) { response, dialog ->
            lifecycleScope.launch(Dispatchers.IO) {
                validarClientePagoRespuesta(
                    response,
                    validation,
                    simpleCombo,
                    dialog,
                    this@DetalleSuministroFragment
                )
            }
        }
    }

    /**
     * Opens MapsActivity with the records as a Serializable extra; any failure while building or
     * starting the intent shows a coordinates warning instead.
     */
    internal fun wsDetalleMap(opcionDetalle:String,list: List<Comercial>){
        try {
            val intent = Intent(mActivity, MapsActivity::class.java).apply {
                putExtra("DATOS", list as Serializable)
                putExtra("OPCION", "COMERCIAL")
                putExtra("OPCION_DETALLE", opcionDetalle)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Oops...")
                .setContentText("Las coordenadas no son correctas.")
                .show()
        }
    }

    /**
     * Sends saveParametros to ENDPOINT_SAVE_SUMINISTRO_COMERCIAL off the main thread. Every value
     * comes from the map keys written by wsGrabar, and the map must not be null. onPreExecute
     * shows the loading dialog, doInBackground posts the JSON and returns the reply or "3|Error",
     * and onPostExecute shows the outcome and calls resultHandler.onTaskComplete.
     */
    class wsSaveSuministros(private val mapParametros: Map<Any,Any>?,private val view: View,private val resultHandler: DetalleSuministroFragment) :
        AsyncTask<String, String, String>() {
        /**
         * The server base URL comes from the OptionHost row with id 1, read when the task is
         * built.
         */
        var host = OptionHost.findById(OptionHost::class.java, 1L)
        val dialog: DialogLoading? = mapParametros!!["DIALOG"] as? DialogLoading
        val mActivity: PrincipalActivity? = mapParametros!!["ACTIVITY"] as? PrincipalActivity
        /**
         * The same list object as the fragment's fotosList, so clearing it here also clears the
         * fragment's photos.
         */
        var fotosList = mapParametros!!["FOTO_LIST"] as? MutableList<Fotos>
        val resultadoOpciones= mapParametros!!["RESULTADOS_OPCIONES"] as? MutableMap<String,String>
        /**
         * Filled in doInBackground only when sending fails; saved to the database in
         * onPostExecute.
         */
        var backupRequests = ArrayList<BackupRequest>()

        override fun onPreExecute() {
            super.onPreExecute()
            dialog?.loading()
        }

        override fun doInBackground(vararg strings: String?): String {

            val client = AndroidHttpClient.newInstance("Android")
            val post = HttpPost(host.host + ENDPOINT_SAVE_SUMINISTRO_COMERCIAL)
            post.setHeader("content-type", "application/json; charset=utf-8")
            val dato = JSONObject()

            try {
                dato.put(JSON_COD_TRABAJADOR, mapParametros!!["COD_TRABAJADOR"])
                dato.put(JSON_COD_EMPRESA, mapParametros!!["COD_EMPRESA"])
                dato.put("txtOpcion", mapParametros!!["OPCION"])
                dato.put("cboDificultad", mapParametros!!["DIFICULTAD"])
                dato.put("cboAccion", mapParametros!!["ACCION"])
                dato.put("txtSector", mapParametros!!["SECTOR"])
                dato.put("txtZona", mapParametros!!["ZONA"])
                dato.put(JSON_TIPO_REGISTRO, mapParametros!!["TIPO_REGISTRO"])
                dato.put("txtNroSuministro", mapParametros!!["NRO_SUMINISTRO"])
                dato.put("txtNuevoMedidor", mapParametros!!["NUEVO_MEDIDOR"])
                dato.put("txtLectura", mapParametros!!["LECTURA"])
                dato.put(JSON_OBERVACION, mapParametros!!["OBSERVACION"])
                dato.put("txtReceptor", mapParametros!!["RECEPTOR"])
                dato.put("txtNroDocuIdentidad", mapParametros!!["NRO_DOCU_IDENTIDAD"])
                dato.put(JSON_CORD_X, mapParametros!!["LATITUD"])
                dato.put(JSON_CORD_y, mapParametros!!["LONGITUD"])
                dato.put("txtDispositivo", "APP")
                dato.put("txtMaxFotos",mapParametros!!["MAX_FOTOS"])
                dato.put(JSON_USER, mapParametros!!["USUARIO_EJECUTA"])
                dato.put("txtFecha", mapParametros!!["FECHA_EJECUCION"])
                // The photos go as the list's toString() text, so their format is whatever
                // Fotos.toString() produces.
                dato.put(JSON_FOTOS, fotosList.toString())//important
                dato.put(JSON_CONT_CORRELATIVO, mapParametros!!["CONT_CORRELATIVO"])

                post.entity = StringEntity(dato.toString(), "UTF-8")

                //target
                val bodyResponse = client.execute(post)
                val stringResponse = EntityUtils.toString(bodyResponse.entity)

                Log.e("SaveSuministroComercial", stringResponse)
                // On success the raw body is returned; onPostExecute expects "estado|codigo",
                // optionally in quotes.
                return stringResponse

            } catch (e: Exception) {
                // Any exception while building or sending lands here, including a failed
                // connection; the request is stored for later instead of lost.
                e.printStackTrace()
                Log.e("SUMINISTROS", e.message ?: e.toString())
                e.stackTrace

                // The queued copy carries txtEstadoRegistro "1".
                dato.put("txtEstadoRegistro", "1")
                // One timestamp shared by every chunk ties the pieces of one request together.
                val uniqueTimestamp = Date().time.toString()
                // separarporTamaño splits the JSON text using PrincipalActivity.MAX_LENGHT; with
                // no activity nothing is queued, yet "3|Error" is still returned.
                val chunks: List<String>? = mActivity?.separarporTamaño(dato.toString(),PrincipalActivity.MAX_LENGHT)

                if (chunks != null) {
                    for (chunk in chunks) {
                        val backupRequest = BackupRequest(
                            ENDPOINT_SAVE_SUMINISTRO_COMERCIAL,
                            chunk,
                            uniqueTimestamp
                        )
                        backupRequests.add(backupRequest)
                    }
                }

                // Estado 3 makes onPostExecute save the chunks and report them as queued.
                return "3|Error"

            } finally {
                client.close()
            }

        }

        /**
         * Strips quotes and splits on '|': "\"2|error_suministro_no_asignado\"" gives ["2",
         * "error_suministro_no_asignado"]. A reply with no '|' only closes the loading dialog; a
         * non-numeric first part makes toInt throw.
         */
        override fun onPostExecute(result: String?) {
            var sweetAlertDialog: SweetAlertDialog
            val resultado = result!!.replace("\"", "")
            val lista = resultado.split('|')
            // Closing the success dialog also empties the photos.
            val iClose: (SweetAlertDialog) -> Unit = { dialog ->
                dialog.dismissWithAnimation()
                fotosList?.clear()
            }

            dialog?.dimmis()
            // With two or more parts, the matching dialog shows and then onTaskComplete gets the
            // parts for every estado.
            if (lista.size >= 2) {
                val estado = lista[0].toInt()
                val cod_error = lista[1]
                val message: String

                when(estado){
                    1 ->{
                        sweetAlertDialog = SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Exito")
                        // A code missing from resultadoOpciones shows the text "null".
                        sweetAlertDialog.contentText = resultadoOpciones!![cod_error].toString()
                        sweetAlertDialog.confirmText = "Ok"
                        sweetAlertDialog.setConfirmClickListener(iClose).show()
                    }

                    2 ->{
                        sweetAlertDialog = SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Alerta!!")
                        sweetAlertDialog.contentText = resultadoOpciones!![cod_error].toString()
                        sweetAlertDialog.show()
                    }

                    3 ->{
                        // The chunks queued by doInBackground are saved here, on the main thread,
                        // then the list is cleared.
                        for(item in backupRequests)
                            item.save()
                        backupRequests.clear()

                        if(mActivity != null){
                            MaterialAlertDialogBuilder(mActivity).apply {
                                setTitle("Exito")
                                setMessage("Enviado Correctamente a cola")
                                setCancelable(false)
                                setPositiveButton("Ok"){_,_ ->
                                    fotosList?.clear()
                                }
                            }.show()
                        }
                    }

                    4 ->{
                       sweetAlertDialog = SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                           .setTitleText("Alerta!!")
                       sweetAlertDialog.contentText = resultadoOpciones!![cod_error].toString()
                       sweetAlertDialog.show()
                    }

                    else -> {
                        // Any estado other than 1 to 4 only shows a short snackbar.
                        message ="Error al enviar"
                        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
                        fotosList?.clear()
                    }
                }
                //envio de parametros para actualizacion en local
                resultHandler.onTaskComplete(lista)
            }

        }
    }

    /**
     * Builds saveParametros from the form and the record and checks it, returning false after an
     * alert on the first failed rule and true otherwise. The checks follow the screen, so a hidden
     * field is never required.
     */
    internal fun wsGrabar(cordenadas: LatLng): Boolean {
        var ignorar = false

        // The previous reading must be read before saveParametros is cleared below.
        if(opcionSeleccionada == "LECTURA" && intentosLectura > 0){
            val lecturaAnterior = saveParametros["LECTURA"].toString()
            val lecturaActual = txtLectura.text.toString()

            if(lecturaAnterior == lecturaActual) {
                ignorar = true
            }else{
                intentosLectura = 0
            }
        }
        saveParametros.clear()

        // Non-form entries the upload task needs; see wsSaveSuministros.
        saveParametros["DIALOG"] = dialog
        saveParametros["ACTIVITY"] = mActivity
        saveParametros["COD_TRABAJADOR"] = mUsuario.cod_auxiliar
        saveParametros["OPCION"] = opcionSeleccionada
        saveParametros["COD_EMPRESA"] = mUsuario.cod_empresa
        saveParametros["DIFICULTAD"] = listOpcionesCombo["DIFICULTAD"] ?: ""
        saveParametros["ACCION"] = listOpcionesCombo["ACCION"] ?: ""
        saveParametros["SECTOR"] = comercialDetalle.sector
        saveParametros["ZONA"] = comercialDetalle.zona
        saveParametros["NRO_SUMINISTRO"] = comercialDetalle.nro_suministro
        saveParametros["TIPO_REGISTRO"] = comercialDetalle.tipo_registro
        saveParametros["NUEVO_MEDIDOR"] = txtNuevoMedidor.text.toString()
        saveParametros["LECTURA"] = txtLectura.text.toString()
        saveParametros["OBSERVACION"] = txtObservacion.text.toString()
        saveParametros["RECEPTOR"] = txtReceptor.text.toString()
        saveParametros["NRO_DOCU_IDENTIDAD"] = txtNroDocuIdentidad.text.toString() //lat lon ubic
        saveParametros["LATITUD"] = cordenadas.latitude
        saveParametros["LONGITUD"] = cordenadas.longitude
        saveParametros["MAX_FOTOS"] = maxFotos
        saveParametros["FOTO_LIST"] = fotosList
        saveParametros["USUARIO_EJECUTA"] = mUsuario.usuario
        saveParametros["FECHA_EJECUCION"] = fechaActual
        saveParametros["CONT_CORRELATIVO"] = comercialDetalle.cont_correlativo
        saveParametros["RESULTADOS_OPCIONES"] = resultadosOpciones //resultados

        if (tiDificultad.visibility == View.VISIBLE) {
            if (saveParametros["DIFICULTAD"].toString().isEmpty()) {
                showAlert("Seleccione una dificultad.")
                return false
            }
        }

        // ACCION is required for every option.
        if (saveParametros["ACCION"].toString().isEmpty()) {
            showAlert("Seleccione una acción.")
            return false
        }

        if (tiNuevoMedidor.visibility == View.VISIBLE) {
            val nuevoMedidor = saveParametros["NUEVO_MEDIDOR"].toString()
            if (nuevoMedidor.isEmpty()) {
                showAlert("Ingrese el número del nuevo medidor.")
                return false
            }
        }

        if (tiLectura.visibility == View.VISIBLE) {
            val lectura = saveParametros["LECTURA"].toString()
            if (lectura.isEmpty()) {
                showAlert("Ingrese la lectura.")
                return false
            }else{
                if (lectura.toDoubleOrNull() == null) {
                    showAlert("Lectura ingresada es incorrecta.")
                    return false
                }
                if(!ignorar) {
                    // Compared with the record's lectura_min and lectura_max; a value equal to
                    // either bound passes. Each rejection increments intentosLectura, so an
                    // unchanged retry is accepted.
                    if (lectura.toDouble() < comercialDetalle.lectura_min.toDouble()) {
                        showAlert("Lectura ingresada es incorrecta.")
                        intentosLectura++
                        return false
                    }

                    if (lectura.toDouble() > comercialDetalle.lectura_max.toDouble()) {
                        showAlert("Lectura ingresada es incorrecta.")
                        intentosLectura++
                        return false
                    }
                }
            }
        }


        if (maxFotos != 0) {
            // A null or non-list value passes this check; only an empty list fails.
            val fotoList = saveParametros["FOTO_LIST"] as? List<*>
            if (fotoList?.isEmpty() == true) {
                showAlert("Debe registrar imágenes.")
                return false
            }
        }
        return true
    }

    internal fun showAlert(message: String) {
        SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Alerta!!")
            .setContentText(message)
            .show()
    }

    /**
     * Empties receiver, document and observation, and builds a new photo dialog whose callback
     * refills fotosList in place, as in wsGetFotos.
     */
    private fun limpiar() {
        txtReceptor.setText("")
        txtNroDocuIdentidad.setText("")
        txtObservacion.setText("")

        dialogFotos =
            TakeFotoDialog(
                maxFotos,
                fotosCounter,
                TakeFotoDialog.ObtenerListaFotos {
                    fotosList.clear()
                    fotosList.addAll(it ?: emptyList())
                })
    }

    /**
     * Returns true only when camera and storage permission are both granted. Otherwise it shows
     * cargarDialogoRecomendacion when the system asks for a rationale, or requests both under code
     * 100, and returns false.
     */
    private fun validaPermisos(): Boolean {
        if ((mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        ) return true
        else {

            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) cargarDialogoRecomendacion() else
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    100
                )
        }

        return false
    }

    /**
     * The Aceptar button requests the same two permissions under code 100 again.
     */
    private fun cargarDialogoRecomendacion() {
        val dialogo =
            AlertDialog.Builder(mActivity)
        dialogo.setTitle("Permisos Desactivados")
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App")

        dialogo.setPositiveButton("Aceptar", DialogInterface.OnClickListener { _, _ ->
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 100
            )
        })
        dialogo.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 100) {
            // With both granted, the camera shows only if maxFotos is not 0; any other result
            // shows the explanation dialog again.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) flCamera.visibility = if (maxFotos != 0) View.VISIBLE else View.GONE else cargarDialogoRecomendacion()
            GenericUtil.etiquetaFab(flCamera).visibility = flCamera.visibility
        }

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Permisos para gps
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                // Replays the save click once location permission is granted.
                binding.btnGrabar.performClick()
        }
    }
}
