/*
 * Holds one record read from JSON by Jackson, with each property bound by @JsonProperty to the key
 * of the same name. Every constructor parameter has a default (an empty string, or false for the
 * two flags), so on the JVM Kotlin also emits a no-argument constructor. Implementing Serializable
 * lets whole records pass through Java serialization.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are skipped instead of failing the whole read, so input may carry fields this class
 * does not declare. The coordinates, dates and listTipoPiso are all plain strings, so any caller
 * needing numbers, dates or a list must parse them itself and handle the empty-string default. As
 * a data class, equals, hashCode and copy use every property, including sincronizado and error, so
 * two records with the same regi_codigo but different flags are not equal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrabajosCiviles(
    @JsonProperty("regi_codigo")
    val regi_codigo: String = "",
    @JsonProperty("regi_trabajo")
    val regi_trabajo: String = "",
    @JsonProperty("nro_orden")
    val nro_orden: String = "",
    @JsonProperty("nro_orden2")
    val nro_orden2: String = "",
    @JsonProperty("proy_codigo")
    val proy_codigo: String = "",
    @JsonProperty("proy_alias")
    val proy_alias: String = "",
    @JsonProperty("unid_nombre")
    val unid_nombre: String = "",
    @JsonProperty("tipo_obra")
    val tipo_obra: String = "",
    @JsonProperty("nombre")
    val nombre: String = "",
    @JsonProperty("distrito")
    val distrito: String = "",
    @JsonProperty("direccion")
    val direccion: String = "",
    @JsonProperty("coordenada_x")
    val coordenada_x: String = "",
    @JsonProperty("coordenada_y")
    val coordenada_y: String = "",
    @JsonProperty("estado_ejecucion")
    val estado_ejecucion: String = "",
    @JsonProperty("tipo_pers_electrica")
    val tipo_pers_electrica: String = "",
    @JsonProperty("tipo_pers_civil")
    val tipo_pers_civil: String = "",
    @JsonProperty("tipo_pers_desm_electrica")
    val tipo_pers_desm_electrica: String = "",
    @JsonProperty("tipo_pers_desm_civil")
    val tipo_pers_desm_civil: String = "",
    @JsonProperty("req_repa_electrico")
    val req_repa_electrico: String = "",
    @JsonProperty("req_repa_civil")
    val req_repa_civil: String = "",
    @JsonProperty("req_desm_electrico")
    val req_desm_electrico: String = "",
    @JsonProperty("req_desm_civil")
    val req_desm_civil: String = "",
    @JsonProperty("estado_electrica")
    val estado_electrica: String = "",
    @JsonProperty("estado_civil")
    val estado_civil: String = "",
    @JsonProperty("estado_desm_electrico")
    val estado_desm_electrico: String = "",
    @JsonProperty("estado_desm_civil")
    val estado_desm_civil: String = "",
    @JsonProperty("pers_cod_electrica")
    val pers_cod_electrica: String = "",
    @JsonProperty("pers_cod_civil")
    val pers_cod_civil: String = "",
    @JsonProperty("pers_cod_desm_electrico")
    val pers_cod_desm_electrico: String = "",
    @JsonProperty("pers_cod_desm_civil")
    val pers_cod_desm_civil: String = "",
    @JsonProperty("user_electrica_asigna")
    val user_electrica_asigna: String = "",
    @JsonProperty("user_electrica_fecha")
    val user_electrica_fecha: String = "",
    @JsonProperty("user_civil_asigna")
    val user_civil_asigna: String = "",
    @JsonProperty("user_civil_fecha")
    val user_civil_fecha: String = "",
    @JsonProperty("user_desm_electrico_asigna")
    val user_desm_electrico_asigna: String = "",
    @JsonProperty("user_desm_electrico_fecha")
    val user_desm_electrico_fecha: String = "",
    @JsonProperty("user_desm_civil_asigna")
    val user_desm_civil_asigna: String = "",
    @JsonProperty("user_desm_civil_fecha")
    val user_desm_civil_fecha: String = "",
    @JsonProperty("sincronizado")
    val sincronizado: Boolean = false,
    @JsonProperty("error")
    val error: Boolean = false,
    @JsonProperty("listTipoPiso")
    val listTipoPiso: String = ""
): Serializable
