package com.garrevan.genoxx.Fragments.ControlVigilancia

private const val REQUEST_CODE_GALLERY = 10
/**
 * Not private, so code in other files can read it.
 */
const val REQUEST_CODE_CAMERA = 20

private const val ARG_TIPO_REGISTRO = "ARG_TIPO_REGISTRO"
private const val ARG_VIGILANCIA = "ARG_VIGILANCIA"
