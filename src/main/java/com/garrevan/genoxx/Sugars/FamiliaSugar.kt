/*
 * Serializable SugarRecord holding one nullable family name.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

data class FamiliaSugar (
    var familia: String? ="",
):SugarRecord<FamiliaSugar>(),Serializable
