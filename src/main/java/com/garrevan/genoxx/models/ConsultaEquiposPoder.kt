/*
 * Holds one equipment record read from JSON with Jackson. Each property maps to the key of the
 * same name, and keys not listed are ignored. Every parameter defaults to an empty string, so
 * Kotlin also gives the class a no-argument constructor.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConsultaEquiposPoder(
    @JsonProperty("regi_codigo") val regi_codigo: String = "",
    @JsonProperty("equipo_codigo") val equipo_codigo: String = "",
    @JsonProperty("nom_tipo_equipo") val nom_tipo_equipo: String = "",
    @JsonProperty("nom_equipo") val nom_equipo: String = "",
    @JsonProperty("marca") val marca: String = "",
    @JsonProperty("modelo") val modelo: String = "",
    @JsonProperty("serie") val serie: String = "",
    @JsonProperty("propietario") val propietario: String = "",
    @JsonProperty("nom_propietario") val nom_propietario: String = ""
) : Serializable
