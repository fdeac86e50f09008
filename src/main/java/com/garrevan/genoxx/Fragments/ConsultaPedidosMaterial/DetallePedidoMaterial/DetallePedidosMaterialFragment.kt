/*
 * Shows the detail screen for one material request. Header fields come from the PedidosMaterial
 * passed in the arguments, line items are fetched through the view model into a RecyclerView, and
 * an approval-route section is built from the request's approval fields and the approver list.
 * newInstance packs both objects into the bundle and onCreate unpacks them. onViewCreated binds
 * the view, then setupInit sends the request, fills the header and builds the route, and
 * setupObservers switches between the list and an empty-results panel. Every step dereferences the
 * request with !!, so the fragment has to be created through newInstance.
 */
package com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.DetallePedidoMaterial

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Helpers.BaseGeneric
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.Helpers.Helpers
import com.garrevan.genoxx.Helpers.hide
import com.garrevan.genoxx.Helpers.show
import com.garrevan.genoxx.databinding.FragmentDetallePedidosMaterialBinding
import com.garrevan.genoxx.models.Aprobadores
import com.garrevan.genoxx.models.MatePedido
import com.garrevan.genoxx.models.PedidosMaterial

class DetallePedidosMaterialFragment :
    BaseGenericKotlin(R.layout.fragment_detalle_pedidos_material) {
    /**
     * Set only in onCreate from the "param1" argument; it stays null if the fragment is built
     * without newInstance.
     */
    private var pedidoMetrial: PedidosMaterial? = null


    private lateinit var binding: FragmentDetallePedidosMaterialBinding
    var listMateriales: List<MatePedido> = ArrayList()
    private val viewModel: DetallePedidosMaterialViewModel by viewModels()
    /**
     * Lazy, so the one adapter instance is created on first use in setupInit and kept across view
     * recreations that reuse this fragment.
     */
    private val detallePedidosMaterialAdapter: DetallePedidosMaterialAdapter by lazy { DetallePedidosMaterialAdapter() }
    /**
     * Used only by armarRutaAprobaciones to list pending approvers for a level; null leaves that
     * level's approver text empty.
     */
    private var listaAprobadores: List<Aprobadores>? = null

    companion object {
        @JvmStatic
        public fun newInstance(pedidoMetrial: PedidosMaterial,listaAprobadores:List<Aprobadores>): DetallePedidosMaterialFragment {
            // The bundle keys "param1" and "param2" must match the ones read back in onCreate.
            return DetallePedidosMaterialFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", pedidoMetrial)
                    // The cast throws ClassCastException unless the caller passes an actual
                    // ArrayList, because putSerializable needs a Serializable type.
                    putSerializable("param2", listaAprobadores as ArrayList<Aprobadores>)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Does nothing when there are no arguments, which leaves both fields null.
        arguments?.let {
            pedidoMetrial = it.getSerializable("param1") as PedidosMaterial?
            listaAprobadores = it.getSerializable("param2") as ArrayList<Aprobadores>?
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is bound to the already inflated layout given to the base constructor, so it
        // must be set before setupInit and setupObservers touch any view.
        binding = FragmentDetallePedidosMaterialBinding.bind(view)

        setupInit()
        setupObservers()

    }



    private fun setupInit() {
        // The RecyclerView is fully configured before the request starts, so any results have an
        // adapter to land in.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = detallePedidosMaterialAdapter
        binding.recyclerView.setHasFixedSize(true)


        //cargar data a parametros
        val parametros = HashMap<String,String>()
        // The request code, profile type and profile code of the selected request, plus the
        // company code of the current user, are the four filters sent to the detail service.
        parametros["codreg"] = pedidoMetrial!!.regi_codigo
        parametros["tipo_perfil"] = pedidoMetrial!!.tipo_perfil
        parametros["codi_perfil"] = pedidoMetrial!!.codi_perfil
        parametros["vgCodEmp"] = mUsuario.cod_empresa

        // The results are not returned here; they reach the screen later through the observer
        // registered in setupObservers.
        viewModel!!.wsGetDetallePedidosMaterial(parametros,ctx)

        // The header and approval route are filled from the request already in memory, so they
        // appear without waiting for the service.
        mostrarDetalles()

        armarRutaAprobaciones()
    }

    @SuppressLint("SetTextI18n")
    private  fun mostrarDetalles(){
        binding.etTipoComprobante.setText("PEDIDO DE MATERIALES")
        binding.etNroComprobante.setText(pedidoMetrial!!.regi_codigo)
        binding.etFecha.setText(pedidoMetrial!!.docu_fecha)
        binding.etProyecto.setText(pedidoMetrial!!.nom_regi_tipo)
        binding.etTipoOperacion.setText(pedidoMetrial!!.nom_oper_tipo)
        // Combined fields are joined as "code - name"; with an empty name this gives, for example,
        // "A01 - ".
        binding.etAlmacen.setText(pedidoMetrial!!.alma_codigo + " - " + pedidoMetrial!!.alma_nombre)
        binding.etObra.setText(pedidoMetrial!!.obra_codigo + " - " + pedidoMetrial!!.nro_orden)
        binding.etNroContable.setText(pedidoMetrial!!.docu_contable)
        binding.etValeReserva.setText(pedidoMetrial!!.vale_reserva)
        // Both parts are trimmed before joining, so padded values such as "P1  " and " JUAN" show
        // as "P1 - JUAN".
        binding.etPersonal.setText(pedidoMetrial!!.codi_perfil.trim() + " - " + pedidoMetrial!!.nom_perfil.trim())
        binding.etPersonalAdicional.setText(pedidoMetrial!!.codi_perfil2.trim() + " - " + pedidoMetrial!!.nom_perfil2.trim())
        binding.etAnotaciones.setText(pedidoMetrial!!.anotaciones)
        binding.etEstado.setText(pedidoMetrial!!.docu_estado)
        // The total is formatted with 2 decimal places by the shared helper.
        binding.etTotal.setText(Helpers.formatearNumeroConMonedaLocal(pedidoMetrial!!.total, 2))
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and no stale
        // binding is touched.
        viewModel!!.listDetallePedidosMaterial.observe(viewLifecycleOwner, Observer {
            // An empty list hides the RecyclerView and shows the no-results panel. Otherwise the
            // panel is hidden and the adapter gets the new list.
            if (it.size == 0) {
                binding.llNohayResultados.show()
                binding.recyclerView.hide()
            } else {
                binding.llNohayResultados.hide()
                binding.recyclerView.show()
                detallePedidosMaterialAdapter.updateList(it)
            }
        })
    }


    /**
     * Each of the four level blocks runs only when n1 equals its own number, so at most one level
     * row is shown. A filled approver field shows a check icon with the user and converted date.
     * Otherwise a question icon is shown with the pending approvers of that level.
     */
    private fun armarRutaAprobaciones(){
        //RUTA DE APROBACION
        binding.llNivel1.setVisibility(View.GONE)
        binding.llNivel2.setVisibility(View.GONE)
        binding.llNivel3.setVisibility(View.GONE)
        binding.llNivel4.setVisibility(View.GONE)
        binding.etAprobador1.setText("")
        binding.etAprobador3.setText("")
        binding.etAprobador3.setText("")
        binding.etAprobador4.setText("")
        // Shared by all four blocks; each block resets aprobadores to "" before use, so no text
        // carries over between levels.
        var aprobadores: String?
        var index: Int
        //nivel 1
        run {
            aprobadores = ""
            if (pedidoMetrial!!.n1.equals("1")) {
                // An empty string means the level is not yet approved. A null value throws at the
                // !!.
                if (pedidoMetrial!!.aprueba_usuario!!.length > 0) {
                    binding.ilNivel1.setStartIconDrawable(R.drawable.ic_check)
                    aprobadores = pedidoMetrial!!.aprueba_usuario + " - " + BaseGeneric.convertirFechaUsaEs(pedidoMetrial!!.aprueba_fecha)
                } else {
                    binding.ilNivel1.setStartIconDrawable(R.drawable.ic_question)
                    if (listaAprobadores != null) {
                        index = 0
                        for (item in listaAprobadores!!) {
                            Log.e("item", item.cod_para)
                            Log.e("item", item.nivel)
                            // nivel is parsed as a float and truncated, so "1", "1.0" and "1.9"
                            // all count as level 1.
                            if (item.nivel!!.toFloat().toInt() == 1) {
                                // A comma is added only after the first match. For approvers A and
                                // B this builds " A", then " A, B", with a leading space.
                                aprobadores = aprobadores +(if (index > 0) "," else "") + " " + item.cod_para
                                index++
                            }
                        }
                    }
                }
                binding.etAprobador1.setText(aprobadores)
                binding.llNivel1.setVisibility(View.VISIBLE)
            }
        }
        //nivel 2
        run {
            aprobadores = ""
            // Same logic as level 1, but it reads the aprueba2 fields and the level-2 views.
            if (pedidoMetrial!!.n1.equals("2")) {
                if (pedidoMetrial!!.aprueba2_usuario!!.length > 0) {
                    binding.ilNivel2.setStartIconDrawable(R.drawable.ic_check)
                    aprobadores = pedidoMetrial!!.aprueba2_usuario + " - " + BaseGeneric.convertirFechaUsaEs(pedidoMetrial!!.aprueba2_fecha)
                } else {
                    binding.ilNivel2.setStartIconDrawable(R.drawable.ic_question)
                    if (listaAprobadores != null) {
                        index = 0
                        for (item in listaAprobadores!!) {
                            if (item.nivel!!.toFloat().toInt() == 2) {
                                aprobadores = aprobadores +(if (index > 0) "," else "") + " " + item.cod_para
                                index++
                            }
                        }
                    }
                }
                binding.etAprobador2.setText(aprobadores)
                binding.llNivel2.setVisibility(View.VISIBLE)
            }
        }
        //nivel 3
        run {
            aprobadores = ""
            // Level 3 uses the aprueba3 fields and the level-3 views.
            if (pedidoMetrial!!.n1.equals("3")) {
                if (pedidoMetrial!!.aprueba3_usuario!!.length > 0) {
                    binding.ilNivel3.setStartIconDrawable(R.drawable.ic_check)
                    aprobadores = pedidoMetrial!!.aprueba3_usuario + " - " + BaseGeneric.convertirFechaUsaEs(pedidoMetrial!!.aprueba3_fecha)
                } else {
                    binding.ilNivel3.setStartIconDrawable(R.drawable.ic_question)
                    if (listaAprobadores != null) {
                        index = 0
                        for (item in listaAprobadores!!) {
                            if (item.nivel!!.toFloat().toInt() == 3) {
                                aprobadores = aprobadores +(if (index > 0) "," else "") + " " + item.cod_para
                                index++
                            }
                        }
                    }
                }
                binding.etAprobador3.setText(aprobadores)
                binding.llNivel3.setVisibility(View.VISIBLE)
            }
        }
        //nivel 4
        run {
            aprobadores = ""
            // Level 4 uses the aprueba4 fields and the level-4 views.
            if (pedidoMetrial!!.n1.equals("4")) {
                if (pedidoMetrial!!.aprueba4_usuario!!.length > 0) {
                    binding.ilNivel4.setStartIconDrawable(R.drawable.ic_check)
                    aprobadores = pedidoMetrial!!.aprueba4_usuario + " - " + BaseGeneric.convertirFechaUsaEs(pedidoMetrial!!.aprueba4_fecha)
                } else {
                    binding.ilNivel4.setStartIconDrawable(R.drawable.ic_question)
                    if (listaAprobadores != null) {
                        index = 0
                        for (item in listaAprobadores!!) {
                            if (item.nivel!!.toFloat().toInt() == 4) {
                                aprobadores = aprobadores +(if (index > 0) "," else "") + " " + item.cod_para
                                index++
                            }
                        }
                    }
                }
                binding.etAprobador4.setText(aprobadores)
                binding.llNivel4.setVisibility(View.VISIBLE)
            }
        }
    }
}
