/*
 * Declares a file-private bundle key, separate from the fragment's companion key.
 */
package com.garrevan.genoxx.Fragments.Documentos_SGI

private const val ARG_DOCUMENTOS = "documentos"
