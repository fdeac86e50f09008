/*
 * Defines an assigned work record that Sugar ORM stores as a table row, with one String column per
 * property for the electrical, civil and dismantling assignments, their staff codes, states and
 * assigning users, plus two Boolean flags that start false. Serializable lets a whole record be
 * passed between components.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Sugar ORM relies on when building records from query results. Data-class equals and hashCode
 * compare only these properties, not the id inherited from SugarRecord.
 */
data class TrabajosCivilesAsignados(
    var regi_codigo: String? = "",
    var regi_trabajo: String? = "",
    var nro_orden: String? = "",
    var nro_orden2: String? = "",
    var proy_codigo: String? = "",
    var proy_alias: String? = "",
    var unid_nombre: String? = "",
    var tipo_obra: String? = "",
    var nombre: String? = "",
    var distrito: String? = "",
    var direccion: String? = "",
    var coordenada_x: String? = "",
    var coordenada_y: String? = "",
    var estado_ejecucion: String? = "",
    var tipo_pers_electrica: String? = "",
    var tipo_pers_civil: String? = "",
    var tipo_pers_desm_electrica: String? = "",
    var tipo_pers_desm_civil: String? = "",
    var req_repa_electrico: String? = "",
    var req_repa_civil: String? = "",
    var req_desm_electrico: String? = "",
    var req_desm_civil: String? = "",
    var estado_electrica: String? = "",
    var estado_civil: String? = "",
    var estado_desm_electrico: String? = "",
    var estado_desm_civil: String? = "",
    var pers_cod_electrica: String? = "",
    var pers_cod_civil: String? = "",
    var pers_cod_desm_electrico: String? = "",
    var pers_cod_desm_civil: String? = "",
    var user_electrica_asigna: String? = "",
    var user_electrica_fecha: String? = "",
    var user_civil_asigna: String? = "",
    var user_civil_fecha: String? = "",
    var user_desm_electrico_asigna: String? = "",
    var user_desm_electrico_fecha: String? = "",
    var user_desm_civil_asigna: String? = "",
    var user_desm_civil_fecha: String? = "",
    var sincronizado: Boolean = false,
    var error: Boolean = false,
    var listTipoPiso: String? = ""
) : SugarRecord<TrabajosCivilesAsignados>(), Serializable
