/*
 * Hosts a two-page ViewPager2 with a TabLayout, keeps tabs and pages in sync, and shows a running
 * seconds counter in flCronometro. When the fragment resumes, it also closes out a locally stored
 * activity that started on an earlier day by sending it to the server. The timer methods share
 * segundos, job and mTimerValue, and inicializarTimer cancels any earlier job so only one loop
 * ever counts. Every public method reads binding, so onCreateView must have run before
 * goToFirstFragment, goToTwoFragment, habilitarTab2 or any timer method is called.
 */
package com.garrevan.genoxx.Fragments.EjecucionObras

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.tabs.TabLayout
import com.orm.SugarRecord
import com.garrevan.genoxx.Constants.Conexion
import com.garrevan.genoxx.Constants.Constantes
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.VolleyGeneric
import com.garrevan.genoxx.Sugars.Actividades
import com.garrevan.genoxx.databinding.FragmentPagesBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class PagesFragment : BaseGeneric() {
    /**
     * Set in onCreateView; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:FragmentPagesBinding
    /**
     * Mirrors the HH:MM:SS text shown in flCronometro and returns to the zero string whenever the
     * timer starts or stops.
     */
    var mTimerValue = "00:00:00"
    private var job: Job? = null // Guarda la coroutine para poder cancelarla
    /**
     * Elapsed seconds; it is kept when inicializarTimer(reset = false) runs, so the count resumes
     * instead of restarting.
     */
    private var segundos = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPagesBinding.inflate(inflater,container,false)
        getCoordenada()
        // Configurar ViewPager2 con el adaptador
        val adapter = object : FragmentStateAdapter(this) {
            // The pager always has two pages: position 0 is EjecucionObrasFragment and any other
            // position is EjecutarActividadFragment.
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> EjecucionObrasFragment()
                    else -> EjecutarActividadFragment()
                }
            }
        }
        binding.viewPager.adapter = adapter

        // Listener para sincronizar manualmente si es necesario
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.viewPager.currentItem = it.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })

        // Swiping changes the page, and this callback moves the tab highlight to match.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
        })


        return binding.root
    }

    /**
     * Selecting the tab fires onTabSelected, which is what actually changes the visible page.
     */
    fun goToFirstFragment() {
        if (binding.tabLayout.selectedTabPosition != 0) {
            binding.tabLayout.getTabAt(0)?.select() // Selecciona el primer tab (Índice 0)
        }
    }

    /**
     * Acts only while the first tab is selected; if the second tab is already showing, nothing
     * changes.
     */
    fun goToTwoFragment() {
        if (binding.tabLayout.selectedTabPosition == 0) {
            binding.tabLayout.getTabAt(1)?.select() // Selecciona el segundo tab (Índice 1)
        }
    }

    /**
     * With true, enables swiping and the second tab, restores full opacity and resumes the timer
     * without clearing segundos. With false, it blocks swiping and dims the tab but leaves the
     * timer running.
     */
    fun habilitarTab2(opc:Boolean){
        val tab = binding.tabLayout.getTabAt(1)
        binding.viewPager.isUserInputEnabled = opc
        tab?.view?.isEnabled = opc
        if (opc){
            tab?.view?.alpha = 1.0f // Habilita la pestaña con opacidad normal
            tab?.text = "Iniciar Actividad"
            inicializarTimer(reset = false)

        }else{
            tab?.view?.alpha = 0.5f // Deshabilita la pestaña con 50% de opacidad
            tab?.text = "Finalizar Actividad"
        }
    }
    /**
     * With the default reset = true the count starts from 0. With false it continues from the
     * current segundos value.
     */
    fun inicializarTimer(reset: Boolean = true){
        mTimerValue = "00:00:00"
        if (reset)segundos = 0 // Reiniciar los segundos
        binding.flCronometro.show()
        binding.flCronometro.setText(mTimerValue)

        // Cancelling first matters: two live loops would each add one per second and the display
        // would double its rate.
        job?.cancel() // Cancelar cualquier temporizador en ejecución

        // Runs on the Main dispatcher so setText happens on the UI thread. The scope is not tied
        // to the view lifecycle, so onDestroyView cancels the job. Each pass shows the current
        // value, waits, then increments, so the first frame shows segundos unchanged.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) { // La coroutine se detendrá cuando isActive sea false
                binding.flCronometro.setText(formatTime(segundos))
                mTimerValue = formatTime(segundos)
                delay(1000) // Espera un segundo
                segundos++ // Incrementa el contador de segundos
            }
        }
    }

    /**
     * Resets the count and hides the view before cancelling, so the next inicializarTimer starts
     * at 00:00:00 whatever reset flag it gets.
     */
    fun detenerTimer(){
        mTimerValue = "00:00:00"
        segundos = 0
        binding.flCronometro.hide()
        binding.flCronometro.setText(mTimerValue)
        job?.cancel()
    }

    /**
     * Example: 3725 gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, so "01:02:05". Hours do not
     * wrap, so 90000 gives "25:00:00".
     */
    private fun formatTime(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * Looks only at the first stored Actividades record and does nothing when the list is empty or
     * the record started today. Otherwise it closes the record with an end time: "Diurno" uses
     * 23:59, and any other turno adds 12 hours to hora_inicio. For example, 20:30 gives 08:30.
     */
    fun validarActividadesPendientes(){
        val listaActividades = SugarRecord.listAll(Actividades::class.java)
        if (listaActividades.size>0){
            val hoy = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val actividades = listaActividades[0]
            // The !! operators throw if registro_fecha_inicio or hora_inicio is null. A string
            // that does not match the expected pattern throws ParseException.
            if (convertirFecha2(actividades.registro_fecha_inicio!!) != hoy){
                val hora_fin = if (actividades.turno=="Diurno") "23:59" else{
                    val formatoHora = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val fecha = formatoHora.parse(actividades.hora_inicio!!)
                    val calendar = Calendar.getInstance()
                    calendar.time = fecha!!
                    calendar.add(Calendar.HOUR_OF_DAY, 12)
                    formatoHora.format(calendar.time)
                }
                wsSaveActividad(actividades,hora_fin)
            }
        }
    }

    /**
     * Builds the form parameters; null fields are sent as empty strings. The elapsed end is fixed
     * at "00:00:00" and the automatic flag is "SI", which marks the record as closed by this check
     * rather than by the user.
     */
    private fun wsSaveActividad(actividades:Actividades,hora_fin:String){
        val hashMap = HashMap<String, String>()
        hashMap[Constantes.JSON_COD_EMPRESA] = mUsuario.cod_empresa
        hashMap[Constantes.JSON_COD_PERFIL] = mUsuario.cod_auxiliar
        hashMap[Constantes.JSON_ACTIVIDAD] = actividades.cod_actividad ?: ""
        hashMap["txtSituacion"] = actividades.cod_situacion ?: ""
        hashMap["txtHoraInicio"] = actividades.hora_inicio ?: ""
        hashMap["txtHoraFin"] = hora_fin
        hashMap[Constantes.JSON_COMENTARIO] = actividades.observacion ?: ""
        hashMap[Constantes.JSON_CORD_X] = actividades.latitud ?: ""
        hashMap[Constantes.JSON_CORD_y] = actividades.longitude?: ""
        hashMap[Constantes.JSON_TURNO] = actividades.turno ?: ""
        hashMap[Constantes.JSON_TRASCURRIDO_INICIO] = actividades.transcurrido_inicio ?: ""
        hashMap[Constantes.JSON_REGISTRO_FECHA_INICIO] = actividades.registro_fecha_inicio?: ""
        hashMap[Constantes.JSON_TRASCURRIDO_FIN] = "00:00:00"
        hashMap[Constantes.JSON_AUTOMATICO] = "SI"
        // The callback reads "estado" and the "actividad" array. A missing key or invalid JSON
        // throws, the exception is caught and printed, and no dialog is shown.
        VolleyGeneric(mActivity).volleyEndpoint(hashMap,Conexion.ENDPOINT_SAVE_ACTIVIDAD,{result,dialogLoading ->
            try {
                val jObject = JSONObject(result)
                val estado = jObject.getString("estado")
                val jsonArray = jObject.getJSONArray("actividad")
                Log.e("actividad", jsonArray.toString())
                when (estado){
                    "1"->{
                        SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Exito!")
                            .setContentText("Actividad finalizada correctamente")
                            .show()
                        // Only on status 1 is local storage cleared, and a fresh PagesFragment is
                        // opened so the screen starts with no pending record.
                        SugarRecord.deleteAll(Actividades::class.java)
                        mActivity.openFragment(PagesFragment(),"PagesFragment")
                    }
                    "2"->{
                        SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Solo se puede enviar esta actividad una vez al dia")
                            .show()
                    }
                    "3"->{
                        SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Solo se puede enviar esta actividad un minuto despues")
                            .show()
                    }
                    "4"->{
                        // Falls back to an empty name when the server returns no activity entries.
                        val nomActividad = if(jsonArray.length() >0){
                            val jObjectActividad = JSONObject(jsonArray[0].toString())
                            jObjectActividad.getString("nom_actividad")
                        }else ""
                        SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("La actividad $nomActividad no tiene su hora fin registrada, porfavor registrarla")
                            .show()
                    }
                    "5"->{
                        SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("La hora inicio es menor a la hora final de tu actividad anterior")
                            .show()
                    }
                    "6"->{
                        val nomActividad =JSONObject(jsonArray[0].toString()).getString("nom_actividad")
                        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("   Debes ingresar la actividad $nomActividad primero")
                            .show()
                    }
                    else->{
                        SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Error al registrar")
                            .show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after the try/catch, so the loading dialog is dismissed whether parsing
            // succeeded or threw.
            dialogLoading.dimmis()
        },{ error -> error.printStackTrace()},true)

    }


    /**
     * Keeps only the date part of a "yyyy-MM-dd HH:mm:ss" string so it can be compared with
     * today's "yyyy-MM-dd" text. Both formats use the default locale.
     */
    private fun convertirFecha2(fecha: String): String {
        val formatoEntrada =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) // Formato original
        val formatoSalida =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())           // Formato deseado
        // Convertir la cadena a un objeto Date
        val date = formatoEntrada.parse(fecha)
        // Convertir el objeto Date al nuevo formato
        return formatoSalida.format(date!!)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a record left over from an earlier day is submitted as soon as
        // the user returns to this screen.
        validarActividadesPendientes()
    }

    override fun onDestroyView() {
        // The coroutine scope is not lifecycle-aware; without this cancel, the loop would keep
        // calling setText on a binding whose view has been destroyed.
        job?.cancel()
        job = null
        super.onDestroyView()
    }
}
