package com.garrevan.genoxx.Fragments.RegistroTrabajos

/**
 * Bundle keys, file-private, so same-named keys elsewhere don't clash.
 */
private const val ARG_BUSCADOR = "ARG_BUSCADOR"
private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"
private const val ARG_OPCION = "ARG_OPCION"
private const val ARG_LIBRO = "ARG_LIBRO"
