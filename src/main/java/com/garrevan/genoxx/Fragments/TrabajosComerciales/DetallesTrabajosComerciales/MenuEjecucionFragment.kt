/*
 * Shows a two-page swipeable screen, with a data page and a photos page, kept in step with a
 * bottom navigation bar in both directions. The record code arrives through the arguments bundle
 * and reaches only the photos page. As listener for the data page, the fragment routes the send
 * button and exit requests back to that page. It finds the page in the child fragment manager by
 * the tag "f0", which FragmentStateAdapter gives to position 0.
 */
package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.DatosEjecucionFotosFragment
import com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion.DatosEjecucionFragment
import com.garrevan.genoxx.Helpers.BaseGenericKotlin
import com.garrevan.genoxx.R
import com.garrevan.genoxx.databinding.FragmentMenuEjecucionBinding

/**
 * Bundle key shared by newInstance and onCreate; both must use the same key, or the code is read
 * back as empty.
 */
private const val ARG_REGI_CODIGO = "ARG_REGI_CODIGO"

class MenuEjecucionFragment : BaseGenericKotlin(R.layout.fragment_menu_ejecucion),
    DatosEjecucionFragment.OnFabClickListener {

    private lateinit var binding: FragmentMenuEjecucionBinding
    /**
     * Stays empty when no arguments were set or the key is absent. It is read in onCreate, before
     * onCreateView builds the adapter that passes it to the photos page.
     */
    private var regiCodigo: String = ""

    companion object {
        fun newInstance(regiCodigo: String): MenuEjecucionFragment {
            return MenuEjecucionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REGI_CODIGO, regiCodigo)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            regiCodigo = it.getString(ARG_REGI_CODIGO) ?: ""
        }
    }

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuEjecucionBinding.inflate(inflater, container, false)
        setupViewPager()
        setupBottomNavigationView()
        return binding.root
    }

    private fun setupViewPager() {
        // Resolves to the inner ViewPagerAdapter below, not the top-level class of the same name
        // in this package, because the member class shadows it.
        viewPagerAdapter = ViewPagerAdapter(this)
        binding.viewPager2.adapter = viewPagerAdapter

        // Swiping updates the checked bottom item, mapping position 0 to flDatos and 1 to flFotos,
        // the reverse of the mapping in setupBottomNavigationView.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> binding.bottomNavigationView.menu.findItem(R.id.flDatos).isChecked = true
                    1 -> binding.bottomNavigationView.menu.findItem(R.id.flFotos).isChecked = true
                }
            }
        })

        binding.fabEnviar.setOnClickListener {
            onFabEnviarClicked()
        }
    }

    private fun setupBottomNavigationView() {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.flDatos -> binding.viewPager2.currentItem = 0
                R.id.flFotos -> binding.viewPager2.currentItem = 1
            }
            // Returning true lets the bar show the tapped item as selected.
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the log, a page-0 fragment the child fragment manager already holds, such as one
        // restored after recreation, gets this fragment as its listener again; if there is none
        // yet, the lookup yields null and nothing happens.
        Log.d("MenuEjecucionFragment", "onViewCreated")

        (childFragmentManager.findFragmentByTag("f0") as? DatosEjecucionFragment)?.listener = this
    }

    override fun wsSalirSinFinalizar() {
        val datosFragment = childFragmentManager.findFragmentByTag("f0") as? DatosEjecucionFragment
        // Closes the screen through toBack only when the data page reports true; a missing page or
        // a false result leaves it open.
        datosFragment?.wsSalirSinFinalizar { isUpdated ->
            if (isUpdated) {
                datosFragment.toBack()
            }
        }
    }

    override fun onFabClick() {
    }

    /**
     * The send button's click ends here and does its work on the data page; if that page has not
     * been created yet, the tap does nothing.
     */
    override fun onFabEnviarClicked() {
        (childFragmentManager.findFragmentByTag("f0") as? DatosEjecucionFragment)?.setupFinalizarButton()
    }

    inner class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Page 0 receives this fragment itself and page 1 the record code; with getItemCount at 2,
         * only those two positions are requested.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DatosEjecucionFragment.newInstance(this@MenuEjecucionFragment)
                1 -> DatosEjecucionFotosFragment.newInstance(regiCodigo)
                else -> DatosEjecucionFragment()
            }
        }

        override fun getItemCount(): Int = 2
    }
}
