/*
 * Holds one record's fields as strings that default to empty, plus a derived series-number label;
 * the label is declared in the body, so equals, hashCode and copy ignore it.
 */
package com.garrevan.genoxx.models

data class GuiasKts(
    val regi_codigo: String="",
    val docu_tipo: String="",
    val nom_docu_tipo: String="",
    val docu_serie: String="",
    val docu_numero: String="",
    val docu_fecha: String="",
    val regi_tipo: String="",
    val proy_alias: String="",
    val oper_tipo: String="",
    val nom_oper_tipo: String="",
    val alma_codigo: String="",
    val alma_nombre: String="",
    val requiere_obra: String="",
    val obra_codigo: String="",
    val anotaciones: String=""
){
    /**
     * Recomputed on each read, e.g. serie "F001" and numero "123" give "F001-123"; both empty give
     * "-".
     */
    val nroComprobante: String
        get() = "$docu_serie-$docu_numero"

}
