/*
 * A serializable row of one material, mapped from JSON by Jackson, that sits inside
 * KardexPorGuias.arr_material and carries four numeric quantities.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are skipped. An absent quantity key defaults to 0.0, so it cannot be told apart
 * from a real zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class KardexPorGuiasMateriales(
    @JsonProperty("mate_codigo")
    val mate_codigo: String = "",
    @JsonProperty("mate_nombre")
    val mate_nombre: String = "",
    @JsonProperty("mate_medida")
    val mate_medida: String = "",
    @JsonProperty("despachado")
    val despachado: Double = 0.0,
    @JsonProperty("devolucion")
    val devolucion: Double = 0.0,
    @JsonProperty("liquidado")
    val liquidado: Double = 0.0,
    @JsonProperty("stock")
    val stock: Double = 0.0
): Serializable
