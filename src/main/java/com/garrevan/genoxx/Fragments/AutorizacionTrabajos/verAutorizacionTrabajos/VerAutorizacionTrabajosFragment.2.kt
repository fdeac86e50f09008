package com.garrevan.genoxx.Fragments.AutorizacionTrabajos.verAutorizacionTrabajos

import android.widget.ArrayAdapter
import cn.pedant.SweetAlert.SweetAlertDialog
import com.garrevan.genoxx.Fragments.CameraFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentVerAutorizacionTrabajosBinding
import com.garrevan.genoxx.models.AutorizacionTrabajos
import com.garrevan.genoxx.models.SimpleCombo

class VerAutorizacionTrabajosFragment : BaseGenericKotlin(), CameraFragment.PhotoTakenListener {
    private lateinit var binding: FragmentVerAutorizacionTrabajosBinding

    private lateinit var trabajo: AutorizacionTrabajos

    private lateinit var listaProyectos: List<SimpleCombo>
    private lateinit var listaEtapasTrabajo: List<SimpleCombo>
    private lateinit var listaPostes: List<SimpleCombo>
    private lateinit var listaPregunta1: List<SimpleCombo>
    private lateinit var listaPregunta2: List<SimpleCombo>
    private lateinit var listaRiesgos: List<SimpleCombo>
    private lateinit var listaPierrat: List<SimpleCombo>
    private lateinit var listaEscaleraPierrat: List<SimpleCombo>

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        getViewModel().estadoSave.observe(viewLifecycleOwner) { estado ->
            dismissProgressDialog()

            // Re-enabled on every result, including errors, so the user can send again after a
            // failure.
            binding.btnGrabar.isEnabled = true
            // Only "1" counts as sent. "3" means the ten-minute window expired, and any other
            // value shows a generic error that keeps the user on this screen.
            if (estado == "1") {
                // Trabajo sin código de registro
                if (trabajo.regi_codigo.isNullOrEmpty()) {
                    val dialog = SweetAlertDialog(getCtx(), SweetAlertDialog.SUCCESS_TYPE)
                    dialog.setTitleText("TRABAJO ENVIADO")
                    dialog.setContentText("<strong>NO OLVIDAR</strong><br>\n" +
                            "✓ VERIFICAR AUSENCIA DE TENSIÓN ELÉCTRICA<br>\n" +
                            "✓ PROHIBIDO SOLICITAR APOYO A TERCEROS<br>\n" +
                            "✓ PROHIBIDO SUBIR A TECHUMBRES Y AZOTEAS")
                    dialog.setConfirmText("Entendido")
                    dialog.setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        limpiar()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    // Not cancelable, so the only way out is the confirm button, which always runs
                    // limpiar() and navigates back.
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    // Trabajo con código de registro
                    val dialog = SweetAlertDialog(getCtx(), SweetAlertDialog.SUCCESS_TYPE)
                    dialog.setTitleText("¡Enviado!")
                    dialog.setContentText("Sincronizando estado final con el servidor...")
                    dialog.setConfirmText("OK")
                    dialog.setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        limpiar()
                        // Regresamos al fragmento anterior
                        if (isAdded) requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } else if (estado == "3") {
                SweetAlertDialog(getCtx(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Tiempo Expirado")
                    .setContentText("El límite de 10 minutos para levantar las observaciones ha expirado. La autorización fue rechazada.")
                    .setConfirmText("Entendido")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        // Asks the authorization view model to refresh before leaving, since the
                        // server rejected this authorization.
                        getViewModelAutorizacion().onRefrescarListaRequerido()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    .show()
            } else {
                SweetAlertDialog(getCtx(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error!")
                    .setContentText("Ocurrio un error al enviar la información, intente nuevamente.")
                    .show()
            }
        }

        // Only an exact empty string qualifies. A null regi_codigo skips this block, while the
        // success branch above treats null and empty the same.
        if (trabajo.regi_codigo == "") {
            getViewModelAutorizacion().listParametrosAutorizacion.observe(
                viewLifecycleOwner
            ) { simpleCombo ->
                if (!simpleCombo.isNullOrEmpty()) {
                    // Works on a copy, so inserting the blank option never changes the list held
                    // by the LiveData.
                    simpleCombo.toMutableList().let {
                        // Opción vacía al inicio de cada lista
                        it.add(
                            0, SimpleCombo("", "", "")
                        )
                        //Proyectos
                        listaProyectos = it.filter { item ->
                            item.cod_grupo == "PROYECTOS" || item.cod_grupo == "" && item.nom_para == ""
                        }
                        // Each filter reads as cod_grupo == group || (cod_grupo == "" && nom_para
                        // == ""), because && binds tighter. That keeps the inserted blank option,
                        // and any server row with an empty group and name, at the top of every
                        // list.
                        binding.spProyecto.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaProyectos
                            )
                        )
                        // Passing false clears the text without triggering the dropdown's
                        // filtering.
                        binding.spProyecto.setText("", false)

                        //Etapas Trabajo
                        val lista = it.filter { item ->
                            item.cod_grupo == "ETAPAS_TRABAJO" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        // find keeps only the first entry with an empty cod_para. Any later ones
                        // are dropped by the next filter.
                        val vacio = lista.find { emp -> emp.cod_para.isEmpty() }
                        val sinVacio = lista.filter { emp -> emp.cod_para.isNotEmpty() }
                            .sortedBy { e -> e.cod_para }

                        // The blank option stays first and the rest are sorted by cod_para as
                        // strings, so "10" comes before "2".
                        listaEtapasTrabajo = listOfNotNull(vacio) + sinVacio
                        binding.spEtapasTrabajo.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaEtapasTrabajo
                            )
                        )
                        binding.spEtapasTrabajo.setText("", false)

                        //Postes
                        listaPostes = it.filter { item ->
                            item.cod_grupo == "POSTES" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        //Pregunta 1
                        listaPregunta1 = it.filter { item ->
                            item.cod_grupo == "TIPO_CRUCE_VIAL" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        //Pregunta 2
                        listaPregunta2 = it.filter { item ->
                            item.cod_grupo == "LLAMADA_SUPERVISOR" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        //Riesgo
                        listaRiesgos = it.filter { item ->
                            item.cod_grupo == "RIESGO" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        binding.spRiesgos.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaRiesgos
                            )
                        )

                        //Pierrat
                        listaPierrat = it.filter { item ->
                            item.cod_grupo == "PIERRAT" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        binding.spPierrat.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaPierrat
                            )
                        )

                        //Escalera Pierrat
                        listaEscaleraPierrat = it.filter { item ->
                            item.cod_grupo == "ESCALERA_PIERRAT" || item.cod_grupo == "" && item.nom_para == ""
                        }

                        binding.spEscaleraPierrat.setAdapter(
                            ArrayAdapter(
                                requireContext(),
                                R.layout.item_dropdown_menu,
                                listaEscaleraPierrat
                            )
                        )
                    }
                }
            }
        }
    }

}
