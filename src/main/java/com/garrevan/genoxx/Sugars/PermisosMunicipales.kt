/*
 * Stores one permit row as a Sugar ORM record, also Serializable; every field is a nullable String
 * that defaults to empty.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

data class PermisosMunicipales(var regi_codigo:String? = "",
                               var nro_orden:String? = "",
                               var nombre:String? = "",
                               var proy_codigo:String? = "",
                               var proy_nombre:String? = "",
                               var unid_nombre:String? = "",
                               var gpro_codigo:String? = "",
                               var direccion:String? = "",
                               var distrito:String? = "",
                               var estado:String? = "0"
): SugarRecord<PermisosMunicipales>(), Serializable {
}
