/*
 * Persists a subfamilia and familia string pair through Sugar ORM, both defaulting to empty.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

data class SubFamiliaSugar(var subfamilia:String? = "",
                              var familia:String? = ""
        ):SugarRecord<SubFamiliaSugar>(), Serializable {
}
