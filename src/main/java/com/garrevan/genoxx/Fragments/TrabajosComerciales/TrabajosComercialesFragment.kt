package com.garrevan.genoxx.Fragments.TrabajosComerciales

/**
 * This is the bundle key under which the fragment receives its menu code.
 */
private const val ARG_MENU_TRABAJO_COMERCIAL = "menu"
