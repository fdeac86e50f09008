/*
 * SugarRecord for a company, with read-only nullable string fields.
 */
package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

data class Empresa (
    val cod_para: String?="",
    val nom_para : String?="",
    val cod_grupo: String?=""

):SugarRecord<Empresa>(),Serializable{

    fun labelEmpresa():String{
        // A null field prints as the word null, so cod_para "01" with nom_para null gives "01 -
        // null".
        return "$cod_para - $nom_para"
    }

}
