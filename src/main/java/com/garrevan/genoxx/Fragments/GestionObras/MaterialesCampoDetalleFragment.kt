package com.garrevan.genoxx.Fragments.GestionObras

/**
 * Keys for this fragment's argument Bundle; the camera result is matched by REQUEST_CODE_CAMERA.
 */
private const val ARG_TIPO = "ARG_TIPO"
private const val ARG_NEGOCIO = "ARG_NEGOCIO"
private const val ARG_ORDEN = "ARG_ORDEN"
private const val REQUEST_CODE_CAMERA = 20
