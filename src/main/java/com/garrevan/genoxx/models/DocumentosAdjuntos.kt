package com.garrevan.genoxx.models

data class DocumentosAdjuntos(
    val comentario: String = "",
    val archivo: String = "",
    val registro_usuario: String = "",
    val registro_fecha: String = "",
    val link: String = ""
) {
    /**
     * Returns the text after the last dot, e.g. "informe.pdf" gives "pdf"; a name without a dot
     * throws.
     */
    fun getExtencion(): String {
        val dato = archivo.split(".")
        return dato[maxOf(dato.size - 1, 1)]
    }
}
