/*
 * Base fragment that gives its subclasses shared helpers: date and number formatting, a project
 * dropdown filled from a remote endpoint, a one-shot device location, unique key building and
 * alert dialogs. The host activity is cast and stored in onAttach, and the dialog and location
 * helpers use that stored activity, so they must run after onAttach. getCoordenada keeps its
 * location callback in a field so that onDestroy can remove updates that never delivered a fix.
 * Empty open hooks let subclasses receive item and task results.
 */
package com.garrevan.genoxx.Helpers

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.PrincipalActivity
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.OptionHost
import com.garrevan.genoxx.Sugars.Postes
import com.garrevan.genoxx.Sugars.Usuario
import com.garrevan.genoxx.models.Proyectos
import com.garrevan.genoxx.models.SimpleCombo
import org.json.JSONObject
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class BaseGenericKotlin(layoutResId:Int) : Fragment(layoutResId) {
    lateinit var mActivity: PrincipalActivity
    /**
     * Both this and mHost are loaded from their records with id 1 when the fragment instance is
     * constructed, before it is attached.
     */
    val mUsuario: Usuario = Usuario.findById(Usuario::class.java, 1L)
    val mHost: OptionHost = OptionHost.findById(OptionHost::class.java, 1L)
    /**
     * Null until getCoordenada's callback receives a fix, then the latest coordinate as a
     * Double.toString string.
     */
    var mlatitud: String? = null
    var mlongitude: String? = null
    /**
     * Set by getCoordenada and cleared in onDestroy.
     */
    private var mLocationCallback: LocationCallback? = null
    /**
     * Evaluated on first use and cached after that; requireActivity throws IllegalStateException
     * if the fragment is not attached at that moment.
     */
    val ctx by lazy { requireActivity() }
    /**
     * Empty defaults, so a subclass overrides only the hooks it needs.
     */
    open fun onSelectItem(item: Postes) {}
    open fun onTaskComplete() {}
    open fun onTaskComplete(result: List<String>) {}
    open fun onTaskComplete(result: Int) {}

    /**
     * Locale.GERMAN groups with a dot and uses a comma for decimals, always showing exactly
     * desimal digits, rounded half-even: 1234.5 with desimal 2 gives "1.234,50".
     */
    fun formatearNumero(numero: Double?, desimal: Int): String {
        val decimalFormat = NumberFormat.getInstance(Locale.GERMAN)
        decimalFormat.maximumFractionDigits = desimal
        decimalFormat.minimumFractionDigits = desimal
        return decimalFormat.format(numero)
    }
    /**
     * Returns the same list object that the response callback fills, so the caller sees entries
     * only after that callback has run.
     */
    fun GetProyectos(spiner: AutoCompleteTextView, isSerach: Boolean = true): List<SimpleCombo> {
        val listCombo = mutableListOf<SimpleCombo>()

        val params = HashMap<String, String>()
        val codEmpresa: String = mUsuario.cod_empresa
        params["vgCodEmp"] = codEmpresa
        params["txtEstado"] = "0"
        val volleyGeneric = VolleyGeneric(requireContext())
        volleyGeneric.volleyEndpoint(
            params,
            Conexion.ENDPOINT_GET_PROYECTOS
        ){ data, dialog ->
            val jsonObjectRespone = JSONObject(data)
            val arrayProyectos = jsonObjectRespone.getJSONArray("datos")
            val listProyetos = arrayProyectos.toListKotlin<Proyectos>()
            Log.e("listProyetos", "${listProyetos.size}")
            listCombo.add(SimpleCombo("","${if(isSerach) "(TODOS)" else "" }"))
            listProyetos.forEach { item ->
                listCombo.add(SimpleCombo(item.proy_codigo, item.proy_alias))
            }
            spiner.setAdapter(ArrayAdapter(
                spiner.context,
                R.layout.item_dropdown_menu, listCombo)
            )
            dialog.dimmis()
        }
        return listCombo
    }
    /**
     * Turns year-month-day into day/month/year; input that does not match the pattern makes parse
     * throw ParseException to the caller.
     */
    fun convertirFecha(fecha: String): String {
        val formatoFechaEntrada = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formatoFechaSalida = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        val fechaInput = formatoFechaEntrada.parse(fecha)

        return fechaInput?.let {
            formatoFechaSalida.format(it)
        } ?: ""
    }
    /**
     * The reverse of convertirFecha, with the same ParseException behaviour.
     */
    fun convertirFechaInversa(fecha: String): String {
        val formatoFechaEntrada = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val formatoFechaSalida = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val fechaInput = formatoFechaEntrada.parse(fecha)

        return fechaInput?.let {
            formatoFechaSalida.format(it)
        } ?: ""
    }
    @Throws(ParseException::class)
    fun extraerHoraMinuto(fecha: String): String {
        val formatoFechaEntrada = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formatoFechaSalida = SimpleDateFormat("HH:mm", Locale.getDefault())

        val fechaInput = formatoFechaEntrada.parse(fecha)

        return fechaInput?.let {
            formatoFechaSalida.format(it)
        } ?: ""
    }
    /**
     * Uses the device default time zone and locale, as obtenerFechaTimeActual below does.
     */
    fun obtenerFechaActual(): String {
        val fechaActual = Date()

        val formateoFecha = SimpleDateFormat("yyyy-MM-dd")

        return formateoFecha.format(fechaActual)
    }
    fun obtenerFechaTimeActual(): String {
        val fechaActual = Date()

        val formateoFecha = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        return formateoFecha.format(fechaActual)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be PrincipalActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = activity as PrincipalActivity
    }

    override fun onDestroy() {
        // Stops a pending request so its callback cannot write coordinates after destruction.
        mLocationCallback?.let {
            LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(it)
        }
        mLocationCallback = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }
    /**
     * An exact, case-sensitive match; any other value, including lower case, falls back to the
     * device zone.
     */
    private fun obtenerZonaHorariaPorPais(pais: String): TimeZone {
        return if (pais == "CHILE") {
            TimeZone.getTimeZone("America/Santiago")
        } else if (pais == "PERU") {
            TimeZone.getTimeZone("America/Lima")
        } else {
            TimeZone.getDefault()
        }
    }
    /**
     * Nothing is returned; callers read mlatitud and mlongitude once the callback has run.
     */
    @SuppressLint("MissingPermission")
    fun getCoordenada() {
        val mLocationRequest = LocationRequest()
        mLocationRequest.interval = 10000
        mLocationRequest.fastestInterval = 3000
        mLocationRequest.priority =
            LocationRequest.PRIORITY_HIGH_ACCURACY
        val locationManager =
            mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS off, the user is offered the location settings and the method returns without
        // requesting, so it must be called again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val alertDialog = AlertDialog.Builder(
                mActivity
            )
            alertDialog.setMessage("La ubicación está desactivada. ¿Desea activarla?")
                .setCancelable(false)
                .setPositiveButton(
                    "Sí"
                ) { dialogInterface, i ->
                    mActivity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(
                    "No"
                ) { dialog, id -> dialog.cancel() }
            val alert = alertDialog.create()
            alert.show()
            return
        }
        // Returns silently without fine-location permission; it never asks for the permission.
        if (ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Looper.myLooper() is the calling thread's looper, so this must run on a thread that has
        // one, such as the main thread.
        LocationServices.getFusedLocationProviderClient(mActivity)
            .requestLocationUpdates(mLocationRequest, (object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // The callback removes itself on the first result, which makes the request
                    // one-shot.
                    LocationServices.getFusedLocationProviderClient(mActivity)
                        .removeLocationUpdates(this)
                    if (locationResult.locations.isNotEmpty()) {
                        // Takes the last location in the batch, which is the most recent one.
                        val locIndex = locationResult.locations.size - 1
                        val latitude = locationResult.locations[locIndex].latitude
                        val longitude = locationResult.locations[locIndex].longitude
                        mlatitud = latitude.toString()
                        mlongitude = longitude.toString()
                        Log.e("coords", "${mlatitud} - ${mlongitude}")
                    }
                }
            }).also { mLocationCallback = it }, Looper.myLooper() ?: throw IllegalStateException("Looper is null"))
    }

    /**
     * A fourteen-digit local timestamp followed by cod_auxiliar; two calls in the same second for
     * the same user give the same key.
     */
    fun armarClaveUnica(): String {
        val fechaHoraActual = Date()

        val formatoFechaHora = SimpleDateFormat("yyyyMMddHHmmss")
        val fechaHoraFormateada = formatoFechaHora.format(fechaHoraActual)
        val codAuxiliar: String = mUsuario.cod_auxiliar
        return "$fechaHoraFormateada$codAuxiliar"
    }
    /**
     * These three dialogs differ only in type and use mActivity, so they throw
     * UninitializedPropertyAccessException before onAttach.
     */
    fun showDialogWarning(title:String, message:String){
        SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(title)
            .setContentText(message)
            .show()
    }
    fun showDialogSuccess(title:String, message:String){
        SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText(title)
            .setContentText(message)
            .show()
    }
    fun showDialogError(title:String, message:String){
        SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
            .setTitleText(title)
            .setContentText(message)
            .show()
    }
    /**
     * Handles only the first value and then unregisters. If the LiveData already holds a value,
     * that value arrives once the owner is active.
     */
    fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                observer(value)
                removeObserver(this)
            }
        })
    }
}
