/*
 * Pairs a user name with its key for Gson, mapping usua_clave onto usuaClave.
 */
package com.garrevan.genoxx.models

import com.google.gson.annotations.SerializedName

data class Usuario(
    @SerializedName("usuario")
    val usuario: String = "",
    @SerializedName("usua_clave")
    val usuaClave: String = "",
)
