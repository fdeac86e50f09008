/*
 * A serializable record of one guide, mapped from JSON by Jackson, that carries its own list of
 * KardexPorGuiasMateriales rows in arr_material.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown JSON keys are ignored instead of failing. Every field has a default, so a missing key
 * gives an empty string or an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class KardexPorGuias(
    @JsonProperty("guia_codigo")
    val guia_codigo: String = "",
    @JsonProperty("guia_numero")
    val guia_numero: String = "",
    @JsonProperty("obra_codigo")
    val obra_codigo: String = "",
    @JsonProperty("nro_orden")
    val nro_orden: String = "",
    @JsonProperty("arr_material")
    val arr_material: ArrayList<KardexPorGuiasMateriales> = arrayListOf(),
): Serializable
