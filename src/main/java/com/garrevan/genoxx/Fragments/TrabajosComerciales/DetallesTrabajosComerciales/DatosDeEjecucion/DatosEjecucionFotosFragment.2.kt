package com.garrevan.genoxx.Fragments.TrabajosComerciales.DetallesTrabajosComerciales.DatosDeEjecucion

/**
 * Fragment argument key; the writer and reader of arguments must share this string.
 */
private const val ARG_REGUI_CODIGO = "ARG_REGUI_CODIGO"
