package com.garrevan.genoxx.Fragments.Almacenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrevan.genoxx.databinding.FragmentAlmacenesBinding

/**
 * Warehouses menu entry. Its layout, fragment_almacenes, has no child views, so the screen only
 * shows that layout.
 */
class AlmacenesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAlmacenesBinding.inflate(inflater, container, false).root
}
