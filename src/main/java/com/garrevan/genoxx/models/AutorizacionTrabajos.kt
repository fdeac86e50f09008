/*
 * Holds one work-authorization record read from JSON, with every value kept as text: order and
 * project codes, supervisor and crew lead, coordinates, who registered, rejected or approved it
 * and when, question answers, stage, status, several photo paths and observation data. Jackson
 * binds each constructor parameter to the snake_case key named in its @JsonProperty, so renaming a
 * Kotlin property does not change the key it reads. Every field defaults to an empty string, so a
 * JSON object that lacks a key still yields an instance. Implementing Serializable lets whole
 * records pass through Java serialization.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * With ignoreUnknown set, JSON keys that match no constructor parameter are skipped rather than
 * failing the read. Fields typed String? can hold null when the JSON sends null, while the others
 * are declared non-null. The hand-written copy rebuilds the record, taking only estado and six
 * photo paths (foto1, foto1_2, foto2A, foto2B, foto3, foto3_2) from its arguments. Every other
 * field, including ruta_archivo_foto2, comes from the current instance. For example, passing only
 * a new estado returns a record that differs from this one only in its status.
 */
@JsonIgnoreProperties(ignoreUnknown = true) // Ignora propiedades extra no definidas
data class AutorizacionTrabajos(
    @JsonProperty("ruta_archivo_foto1") val ruta_archivo_foto1: String? = "",
    @JsonProperty("ruta_archivo_foto2") val ruta_archivo_foto2: String? = "",
    @JsonProperty("ruta_archivo_foto3") val ruta_archivo_foto3: String? = "",
    @JsonProperty("regi_codigo") val regi_codigo: String = "",
    @JsonProperty("nro_orden") val nro_orden: String = "",
    @JsonProperty("proy_codigo") val proy_codigo: String = "",
    @JsonProperty("proy_nombre") val proy_nombre: String = "",
    @JsonProperty("super_cod") val super_cod: String = "",
    @JsonProperty("nom_supervisor") val nom_supervisor: String = "",
    @JsonProperty("jefe_cuadrilla_cod") val jefe_cuadrilla_cod: String = "",
    @JsonProperty("coordenada_x") val coordenada_x: String = "",
    @JsonProperty("coordenada_y") val coordenada_y: String = "",
    @JsonProperty("registro_usuario") val registro_usuario: String = "",
    @JsonProperty("registro_fecha") val registro_fecha: String = "",
    @JsonProperty("motivo_rechazo") val motivo_rechazo: String = "",
    @JsonProperty("rechazo_usuario") val rechazo_usuario: String = "",
    @JsonProperty("rechazo_fecha") val rechazo_fecha: String = "",
    @JsonProperty("aprueba_usuario") val aprueba_usuario: String = "",
    @JsonProperty("aprueba_fecha") val aprueba_fecha: String = "",
    @JsonProperty("pregunta1") val pregunta1: String = "",
    @JsonProperty("pregunta2") val pregunta2: String = "",
    @JsonProperty("nom_etapa") val nom_etapa: String = "",
    @JsonProperty("detalle_etapa") val detalle_etapa: String = "",
    @JsonProperty("estado") val estado: String = "",
    @JsonProperty("ruta_archivo_foto2A") val ruta_archivo_foto2A: String? = "",
    @JsonProperty("ruta_archivo_foto2B") val ruta_archivo_foto2B: String? = "",
    @JsonProperty("ruta_archivo_foto1_2") val ruta_archivo_foto1_2: String? = "",
    @JsonProperty("ruta_archivo_foto3_2") val ruta_archivo_foto3_2: String? = "",
    @JsonProperty("pregunta_poste") val pregunta_poste: String? = "",
    @JsonProperty("pierrat") val pierrat: String? = "",
    @JsonProperty("escalera_pierrat") val escalera_pierrat: String? = "",
    @JsonProperty("riesgo") val riesgo: String? = "",
    @JsonProperty("fotos_obs") val fotos_obs: String? = "",
    @JsonProperty("comentario_obs") val comentario_obs: String? = "",
    @JsonProperty("usuario_obs") val usuario_obs: String? = "",
    @JsonProperty("fecha_obs") val fecha_obs: String? = ""
) : Serializable {

    // Copia cambiando solo el estado y las rutas de las fotos
    fun copy(
        estado: String = this.estado,
        ruta_archivo_foto1: String? = this.ruta_archivo_foto1,
        ruta_archivo_foto1_2: String? = this.ruta_archivo_foto1_2,
        ruta_archivo_foto2A: String? = this.ruta_archivo_foto2A,
        ruta_archivo_foto2B: String? = this.ruta_archivo_foto2B,
        ruta_archivo_foto3: String? = this.ruta_archivo_foto3,
        ruta_archivo_foto3_2: String? = this.ruta_archivo_foto3_2
    ): AutorizacionTrabajos = AutorizacionTrabajos(
        ruta_archivo_foto1 = ruta_archivo_foto1,
        ruta_archivo_foto2 = ruta_archivo_foto2,
        ruta_archivo_foto3 = ruta_archivo_foto3,
        regi_codigo = regi_codigo,
        nro_orden = nro_orden,
        proy_codigo = proy_codigo,
        proy_nombre = proy_nombre,
        super_cod = super_cod,
        nom_supervisor = nom_supervisor,
        jefe_cuadrilla_cod = jefe_cuadrilla_cod,
        coordenada_x = coordenada_x,
        coordenada_y = coordenada_y,
        registro_usuario = registro_usuario,
        registro_fecha = registro_fecha,
        motivo_rechazo = motivo_rechazo,
        rechazo_usuario = rechazo_usuario,
        rechazo_fecha = rechazo_fecha,
        aprueba_usuario = aprueba_usuario,
        aprueba_fecha = aprueba_fecha,
        pregunta1 = pregunta1,
        pregunta2 = pregunta2,
        nom_etapa = nom_etapa,
        detalle_etapa = detalle_etapa,
        estado = estado,
        ruta_archivo_foto2A = ruta_archivo_foto2A,
        ruta_archivo_foto2B = ruta_archivo_foto2B,
        ruta_archivo_foto1_2 = ruta_archivo_foto1_2,
        ruta_archivo_foto3_2 = ruta_archivo_foto3_2,
        pregunta_poste = pregunta_poste,
        pierrat = pierrat,
        escalera_pierrat = escalera_pierrat,
        riesgo = riesgo,
        fotos_obs = fotos_obs,
        comentario_obs = comentario_obs,
        usuario_obs = usuario_obs,
        fecha_obs = fecha_obs
    )
}
