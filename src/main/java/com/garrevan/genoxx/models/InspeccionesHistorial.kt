/*
 * Holds one inspection history record read from JSON: each field maps one snake_case key to a
 * nullable string. Dates, coordinates and codes all arrive as text, so any caller needing numbers
 * or dates must parse them itself.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped, so payloads with extra fields still deserialize. Two Kotlin names
 * differ from their keys: tipo_perfil_inspector fills tipo_perfil_inspec, and fecha_levantamiento
 * fills fecha_levantamient. Fields default to empty strings when omitted from a Kotlin constructor
 * call, yet may still hold null. Serializable allows instances to go through Java serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InspeccionesHistorial(
    @JsonProperty("tipo_inspeccion") val tipo_inspeccion: String? = "",
    @JsonProperty("nombre_inspeccion") val nombre_inspeccion: String? = "",
    @JsonProperty("numero_inspeccion") val numero_inspeccion: String? = "",
    @JsonProperty("fecha") val fecha: String? = "",
    @JsonProperty("fecha_devolucion") val fecha_devolucion: String? = "",
    @JsonProperty("placa") val placa: String? = "",
    @JsonProperty("codi_inspector") val codi_inspector: String? = "",
    @JsonProperty("tipo_perfil_inspector") val tipo_perfil_inspec: String? = "",
    @JsonProperty("conductor") val conductor: String? = "",
    @JsonProperty("tipo_registro") val tipo_registro: String? = "",
    @JsonProperty("codi_supervisor") val codi_supervisor: String? = "",
    @JsonProperty("supervisor") val supervisor: String? = "",
    @JsonProperty("observado") val observado: String? = "",
    @JsonProperty("fecha_levantamiento") val fecha_levantamient: String? = "",
    @JsonProperty("coordenada_x") val coordenada_x: String? = "",
    @JsonProperty("coordenada_y") val coordenada_y: String? = "",
    @JsonProperty("nom_situacion") val nom_situacion: String? = "",
    @JsonProperty("tipo_situacion") val tipo_situacion: String? = "",
    @JsonProperty("cod_registro") val cod_registro: String? = "",
    @JsonProperty("proy_codigo") val proy_codigo: String? = "",
    @JsonProperty("unid_codigo") val unid_codigo: String? = "",
    @JsonProperty("nom_contrata") val nom_contrata: String? = "",
    @JsonProperty("cod_contrata") val cod_contrata: String? = "",
    @JsonProperty("cont_correlativo") val cont_correlativo: String? = ""
) : Serializable
