/*
 * Supplies three pages for a commercial-work detail screen: the execution menu, a liquidation
 * detail and an item-liquidation page. The record code goes only to the first page. The project
 * string and the TrabajosComerciales object go to the other two, each with the same fixed pair
 * "OBRAS" and "TRABAJO_COMERCIAL".
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrevan.genoxx.Fragments.GestionObras.LiquidacionDetalleFragment
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.LiquidarPartidasObrasFragment
import com.garrevan.genoxx.Sugars.TrabajosComerciales

class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val proyectos: String,
    private val regicodigo: String,
    private val trab: TrabajosComerciales
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 3

    /**
     * Positions 0 to 2 match getItemCount; any other position throws IllegalStateException instead
     * of returning a fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MenuEjecucionFragment.newInstance(regicodigo)
            1 -> LiquidacionDetalleFragment.newInstance(
                "OBRAS",
                proyectos,
                "TRABAJO_COMERCIAL",
                trab
            )
            2 -> LiquidarPartidasObrasFragment.newInstance(
                "OBRAS",
                proyectos,
                "TRABAJO_COMERCIAL",
                trab
            )
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }
}
