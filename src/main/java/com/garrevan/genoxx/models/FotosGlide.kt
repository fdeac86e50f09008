package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class FotosGlide(
    @JsonProperty("desc_archivo") val desc_archivo: String = "",
    @JsonProperty("nombre_archivo") val nombre_archivo: String = "",
    @JsonProperty("foto_url") val foto_url: String = "",
    @JsonProperty("cont_correlativo") val cont_correlativo: String = "",
    @JsonProperty("registro_usuario") val registro_usuario: String = "",
    @JsonProperty("registro_fecha") val registro_fecha: String = ""
): Serializable{
    /**
     * Takes the text after the last dot, so "foto.jpg" gives "jpg". A name without a dot gives
     * an empty string.
     */
    val extencion: String
        get() = nombre_archivo.substringAfterLast(".", "")
    /**
     * Takes the text before the first dot, so "foto.jpg" gives "foto".
     */
    val nomFoto: String
        get() = nombre_archivo.split(".")[0]
}
