/*
 * Shows one commercial job as three swipeable tabs (job data, materials, items), fed by a view
 * model shared with the activity. Each job the view model emits stores its project and region
 * codes and rebuilds the pager adapter with them, while the tab labels are wired to the pager once
 * per view. Back presses go through wsSalirSinFinalizar, which closes activity-level overlay
 * screens first, then lets the first tab or a tab switch take the press, and only otherwise pops
 * this screen. backAction is a separate exit that also runs the job list screen's own back logic.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrevan.genoxx.Fragments.Common.BuscarPosteFragment
import com.garrevan.genoxx.Fragments.GestionObras.LiquidacionDetalleFragment
import com.garrevan.genoxx.Fragments.GestionObras.MaterialesDetallesFragment
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.GrabarPartidaFragment
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.LiquidarPartidasObrasFragment
import com.garrevan.genoxx.Fragments.TrabajosComerciales.TrabajosComercialesFragment
import com.garrevan.genoxx.Fragments.TrabajosComerciales.TrabajosComercialesViewModel
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.Sugars.TrabajosComerciales
import com.garrevan.genoxx.databinding.FragmentDetalleTrabajosComercialesBinding

class DetalleTrabajosComercialesFragment : BaseGenericKotlin(R.layout.fragment_detalle_trabajos_comerciales) {

    private lateinit var binding: FragmentDetalleTrabajosComercialesBinding
    /**
     * Scoped to the activity, so the job chosen on another screen is observed here.
     */
    private val trabajosComercialesViewModel: TrabajosComercialesViewModel by activityViewModels()
    /**
     * Set from each emitted job and passed to every adapter built in setupViewPagerAndTabs; empty
     * until the first emission.
     */
    private var proyectos = ""
    private var regicodigo = ""
    private var finalizado: Int = 0
    private var currentPage: Int = 0
    private var wsSalirSinFinalizarEnProceso: Boolean = false
    private var isTabMediatorAttached = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDetalleTrabajosComercialesBinding.inflate(inflater, container, false)
        // Reset for each new view, because a recreated view has a new TabLayout and pager that
        // need their own mediator.
        isTabMediatorAttached = false

        // Each emission rebuilds the adapter, but the tab mediator is attached only once per
        // view.
        trabajosComercialesViewModel.trabajoComercial.observe(viewLifecycleOwner) { trabajosComerciales ->
            proyectos = trabajosComerciales.proy_codigo.toString()
            regicodigo = trabajosComerciales.regi_codigo.toString()
            // trabajo_finalizado must be non-null, or the !! throws inside the observer.
            finalizado = trabajosComerciales.trabajo_finalizado!!
            setupViewPagerAndTabs(trabajosComerciales)
        }

        // Selecting or reselecting a tab both go through refreshCurrentTab.
        binding.tabLayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                refreshCurrentTab()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                refreshCurrentTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the last page position reported by the pager.
                currentPage = position
                binding.viewPager2.setCurrentItem(currentPage,false)
            }
        })


        // Tied to viewLifecycleOwner, so the callback is removed with the view; while enabled it
        // takes every back press for this view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!wsSalirSinFinalizarEnProceso) {
                        wsSalirSinFinalizar()
                    }


                }
            })
        return binding.root
    }

    fun wsSalirSinFinalizar() {
        // Posted to the view's queue so the checks run after the current event; if the view is
        // already gone, nothing runs.
        view?.post(Runnable {
            // Overlay screens on the activity's manager are closed first, one pop per back press,
            // before any tab is considered.
            var materialesDetallesFragment = this@DetalleTrabajosComercialesFragment.mActivity.supportFragmentManager.findFragmentByTag("MaterialesDetallesFragment")
            if (materialesDetallesFragment is MaterialesDetallesFragment) {
                mActivity.supportFragmentManager.popBackStack()

                return@Runnable
            }
            var grabarPartidaFragment = this@DetalleTrabajosComercialesFragment.mActivity.supportFragmentManager.findFragmentByTag("GrabarPartidaFragment")
            if (grabarPartidaFragment is GrabarPartidaFragment) {
                mActivity.supportFragmentManager.popBackStack()

                return@Runnable
            }
            var busPosteFragment = this@DetalleTrabajosComercialesFragment.mActivity.supportFragmentManager.findFragmentByTag("BuscarPosteFragment")
            if (busPosteFragment is BuscarPosteFragment) {
                mActivity.supportFragmentManager.popBackStack()

                return@Runnable
            }
            // The pager's child fragments are looked up by tags f0, f1 and f2, which the code
            // treats as the pages at positions 0, 1 and 2.
            val menuEjecucionFragment =
                (childFragmentManager
                    .findFragmentByTag("f0") as? MenuEjecucionFragment)

            // On the first tab, the menu fragment decides how to leave, so this screen is not
            // popped here.
            if (menuEjecucionFragment != null && binding.viewPager2.currentItem == 0) {
                menuEjecucionFragment.wsSalirSinFinalizar()
                return@Runnable
            }

            // From the materials or items page, back first returns to the first tab; a later press
            // then reaches the menu check.
            if (childFragmentManager.findFragmentByTag("f1") is LiquidacionDetalleFragment) {
                binding.tabLayout1.getTabAt(0)?.select()
                return@Runnable
            }

            if (childFragmentManager.findFragmentByTag("f2") is LiquidarPartidasObrasFragment) {
                binding.tabLayout1.getTabAt(0)?.select()
                return@Runnable
            }
            // No overlay and no page took the press, so this screen itself is removed.
            mActivity.supportFragmentManager.popBackStack()
        })
    }

    private fun setupViewPagerAndTabs(trabajosComerciales: TrabajosComerciales) {
        // Establecer el adaptador para el ViewPager
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, proyectos, regicodigo, trabajosComerciales)
        binding.viewPager2.adapter = adapter

        // Verificar si ya se ha adjuntado el TabLayoutMediator
        if (!isTabMediatorAttached) {
            // Vincular el TabLayout con el ViewPager utilizando el TabLayoutMediator
            TabLayoutMediator(binding.tabLayout1, binding.viewPager2) { tab, position ->
                tab.text = when (position) {
                    0 -> "DATOS DEL TRABAJO"
                    1 -> "MATERIALES"
                    2 -> "PARTIDAS"
                    else -> ""
                }
            }.attach()

            // Establecer la bandera para indicar que el TabLayoutMediator ha sido adjuntado
            isTabMediatorAttached = true
        }
    }

    private fun refreshCurrentTab() {
        // Obtener el número de la pestaña seleccionada
        val currentItem = binding.viewPager2.currentItem

        // Refrescar el contenido de la pestaña actual
        binding.viewPager2.setCurrentItem(currentItem, false)
    }

    fun backAction() {
        // Lets the job list screen, if it is found in the activity's manager, run its own
        // backAction; this screen is popped even when the list is not found.
        var trabajosComercialesFragment = this@DetalleTrabajosComercialesFragment.mActivity.supportFragmentManager.findFragmentByTag("TrabajosComercialesFragment")
        if (trabajosComercialesFragment is TrabajosComercialesFragment) {
            trabajosComercialesFragment.backAction()
        }
        mActivity.supportFragmentManager.popBackStack()
    }
}
