/*
 * Serializable SugarRecord for one activity, whose fields are nullable strings defaulting to
 * empty, so times, elapsed values, situation codes and coordinates are all stored as text.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

data class Actividades  (
    var cod_actividad : String?="",
    var nombre_actividad : String?="",
    var hora_inicio : String?="",
    var hora_fin: String?="",
    var cod_situacion : String?="",
    var nom_situacion: String?="",
    var observacion : String?="",
    var turno : String?="",
    var transcurrido_inicio : String?="",
    var trasncurrido_fin : String?="",
    var registro_fecha_inicio : String?="",
    var latitud: String?="",
    var longitude : String?=""

    ):SugarRecord<Actividades>(),Serializable{

}
