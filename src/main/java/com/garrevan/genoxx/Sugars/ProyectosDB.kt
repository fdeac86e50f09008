/*
 * Persists a project's code, alias and type through Sugar ORM; all three default to empty strings.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

data class ProyectosDB(var proy_codigo:String? = "",
                       var proy_alias:String? = "",
                       var proy_tipo:String? = ""
): SugarRecord<ProyectosDB>(), Serializable {
}
