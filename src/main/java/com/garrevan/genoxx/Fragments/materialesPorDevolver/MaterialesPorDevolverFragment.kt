/*
 * Hosts a two-tab pager: position 0 shows DetalleSeriesFragment and position 1 shows
 * ResumenMaterialFragment. onViewCreated binds the layout, clears the mediator flag and calls
 * setupViewPagerAndTabs. That method gives the pager a new adapter and then links it to the
 * TabLayout, which takes its titles from the position. The item count, the createFragment cases
 * and the titles must stay in step.
 */
package com.garrevan.genoxx.Fragments.materialesPorDevolver

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleMateriales.ResumenMaterialFragment
import com.garrevan.genoxx.Fragments.materialesPorDevolver.DetalleSeries.DetalleSeriesFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentMaterialesPorDevolverBinding

class MaterialesPorDevolverFragment :
    BaseGenericKotlin(R.layout.fragment_materiales_por_devolver) {

    private lateinit var binding: FragmentMaterialesPorDevolverBinding
    private var isTabMediatorAttached = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMaterialesPorDevolverBinding.bind(view)
        isTabMediatorAttached = false

        // Configura ViewPager2 y TabLayout
        setupViewPagerAndTabs()
    }

    private fun setupViewPagerAndTabs() {
        // The adapter has to be set before attach, since TabLayoutMediator.attach throws when the
        // pager has none.
        binding.viewPager.adapter = MaterialesPagerAdapter(childFragmentManager, lifecycle)

        // This attaches the mediator at most once per view. The flag is a field, so it is reset
        // in onViewCreated each time a new view is created.
        if (!isTabMediatorAttached) {
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                tab.text = when (position) {
                    // Title positions mirror createFragment, so each label sits over the fragment
                    // created for the same position.
                    0 -> "DETALLE SERIES"
                    1 -> "RESUMEN MATERIALES"
                    else -> ""
                }
            }.attach()
            isTabMediatorAttached = true
        }
    }

    private inner class MaterialesPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 2

        /**
         * FragmentStateAdapter calls this as pages are needed and keeps the state of fragments it
         * removes. Any position other than 0 or 1 throws.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DetalleSeriesFragment()
                1 -> ResumenMaterialFragment()
                else -> throw IllegalArgumentException("Invalid position $position")
            }
        }
    }
}
