/*
 * A plain record for one material whose fields are all strings that default to empty, with no JSON
 * mapping annotations.
 */
package com.garrevan.genoxx.models

data class MaterialGuias(
    val mate_codigo : String = "",
    val mate_nombre: String = "",
    val mate_medida: String = "",
    val mate_cantidad: String = "",
    val mate_series: String = "",
    val mate_lote: String = ""
)
