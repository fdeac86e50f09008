package com.garrevan.genoxx.Fragments.RegistroTrabajos

/**
 * Argument keys; private per file, so duplicates in sibling files are separate.
 */
private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"
private const val ARG_NOM_TIPO_REGISTRO = "ARG_NOM_TIPO_REGISTRO"
private const val ARG_BUSCADOR = "ARG_BUSCADOR"
private const val ARG_MENU = "ARG_MENU"
