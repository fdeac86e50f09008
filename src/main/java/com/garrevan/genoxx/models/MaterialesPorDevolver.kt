/*
 * Holds one record read from JSON by Jackson, keeping material code, name, serie and skucliente
 * alongside profile, project, date and tipo values, all as text, plus an integer por_devolver
 * count.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are skipped rather than failing the read, and every string defaults to empty
 * and por_devolver to 0, so a missing key leaves its default; por_devolver alone has no explicit
 * JSON name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MaterialesPorDevolver(
    @JsonProperty("cantidad") val cantidad: String = "",
    @JsonProperty("codi_perfil") val codi_perfil: String = "",
    @JsonProperty("fecha") val fecha: String = "",
    @JsonProperty("mate_codigo") val mate_codigo: String = "",
    @JsonProperty("mate_nombre") val mate_nombre: String = "",
    @JsonProperty("mate_serie") val mate_serie : String = "",
    @JsonProperty("mate_skucliente") val mate_skucliente : String = "",
    @JsonProperty("nom_perfil") val nom_perfil : String = "",
    @JsonProperty("nro_ots") val nro_ots : String = "",
    @JsonProperty("proyecto") val proyecto : String = "",
    @JsonProperty("proy_alias") val proy_alias : String = "",
    @JsonProperty("tipo") val tipo : String = "",
    @JsonProperty("tipo_perfil") val tipo_perfil : String = "",
    val por_devolver: Int = 0
): Serializable
