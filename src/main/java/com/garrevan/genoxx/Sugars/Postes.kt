/*
 * Stores one pole as a Sugar ORM record; data-class equality compares these six strings, not the
 * inherited id.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

data class Postes(
    var poste:String? = "",
    var idapoyo:String? = "",
    var codigoapoyo:String? = "",
    var nombreramo:String? = "",
    var extremo1:String? = "",
    var extremo2:String? = ""
): SugarRecord<Postes>(), Serializable {
}
