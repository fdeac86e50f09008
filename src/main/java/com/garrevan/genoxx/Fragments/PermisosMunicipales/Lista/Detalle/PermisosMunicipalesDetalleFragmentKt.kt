/*
 * File-private copies of the fragment's two argument key strings.
 */
package com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista.Detalle

private const val PERMISO_SELECCIONADO = "PERMISO_SELECCIONADO"

private const val LISTA_ESTADOS = "LISTA_ESTADOS"
