package com.garrevan.genoxx.Fragments.SincronizarComercial

/**
 * This is the bundle key for the menu argument and is private to this file.
 */
private const val ARG_MENU = "ARG_MENU"
