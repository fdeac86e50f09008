/*
 * Holds one equipment record read from JSON by Jackson, with each property bound to its snake_case
 * key. Every field is a String that defaults to empty, so a key missing from the payload leaves ""
 * rather than null. As a Serializable data class, instances compare by value and can be passed
 * whole.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the read, so the payload may carry more fields
 * than the sixteen declared here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EquiposPoder(
    @JsonProperty("regi_codigo") val regi_codigo: String = "",
    @JsonProperty("serie") val serie: String = "",
    @JsonProperty("equipo") val equipo: String = "",
    @JsonProperty("tipo_perfil") val tipo_perfil: String = "",
    @JsonProperty("cod_perfil") val cod_perfil: String = "",
    @JsonProperty("hora_uso") val hora_uso: String = "",
    @JsonProperty("hora_prox_mante") val hora_prox_mante: String = "",
    @JsonProperty("venc_certificado") val venc_certificado: String = "",
    @JsonProperty("registro_usuario") val registro_usuario: String = "",
    @JsonProperty("registro_fecha") val registro_fecha: String = "",
    @JsonProperty("nom_equipo") val nom_equipo: String = "",
    @JsonProperty("nom_responsable") val nom_responsable: String = "",
    @JsonProperty("situacion") val situacion: String = "",
    @JsonProperty("situacion_fecha") val situacion_fecha: String = "",
    @JsonProperty("tipo_situacion") val tipo_situacion: String = "",
    @JsonProperty("nom_situacion") val nom_situacion: String = ""
    ): Serializable
