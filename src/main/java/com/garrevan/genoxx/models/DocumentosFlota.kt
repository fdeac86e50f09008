/*
 * Carries one record whose eleven String properties are bound by Jackson to JSON keys with exactly
 * the same snake_case names.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, and a key
 * absent from the JSON leaves that property as an empty string; Serializable allows Java object
 * serialization of instances.
 */
data class DocumentosFlota(
    @JsonProperty("regi_codigo")         val regi_codigo: String = "",
    @JsonProperty("nom_tipo_archivo")    val nom_tipo_archivo: String = "",
    @JsonProperty("tipo_archivo")        val tipo_archivo: String = "",
    @JsonProperty("desc_archivo")        val desc_archivo: String = "",
    @JsonProperty("nombre_archivo")      val nombre_archivo: String = "",
    @JsonProperty("fecha_vencimiento")   val fecha_vencimiento: String = "",
    @JsonProperty("registro_usuario")    val registro_usuario: String = "",
    @JsonProperty("ruta_archivo")        val ruta_archivo: String = "",
    @JsonProperty("registro_fecha")      val registro_fecha: String = "",
    @JsonProperty("origen_archivo")      val origen_archivo: String = "",
    @JsonProperty("cont_correlativo")    val cont_correlativo: String = ""
) : Serializable
