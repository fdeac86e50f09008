package com.garrevan.genoxx.Fragments.RegistroTrabajos

/**
 * This is the bundle key for the menu argument. It is private to the file, so the same name in
 * other fragments does not clash.
 */
private const val ARG_MENU = "ARG_MENU"
