package com.garrevan.genoxx.Fragments.RegistroTrabajos

/**
 * File-private, so the same key name in other files doesn't clash.
 */
private const val ARG_OPCION = "ARG_OPCION"
private const val LOCATION_PERMISSION_REQUEST_CODE = 1
