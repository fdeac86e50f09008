package com.garrevan.genoxx.Fragments.InventarioFisico

/**
 * Bundle key for the regui codigo argument of this fragment.
 */
private const val ARG_REGUI_CODIGO = "ARG_REGUI_CODIGO"
