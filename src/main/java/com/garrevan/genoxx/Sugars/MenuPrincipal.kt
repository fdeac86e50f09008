/*
 * Persists a menu entry whose sub-menus are kept in a JSON string; subMenusJSON parses that string
 * with Gson on each read and rewrites it on each assignment.
 */
package com.garrevan.genoxx.Sugars

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orm.SugarRecord
import java.io.Serializable
import java.util.ArrayList

class MenuPrincipal (
    var menu_codigo : String?="",
    var menu_nombre:String?="",
    var menu_icoapp:String?="",
    var subMenus:String="",
) : SugarRecord<MenuPrincipal>(), Serializable {

    // Sub-menus are stored as a JSON array string
    var subMenusJSON:List<SubMenus>
        get() {
            if (subMenus!="[]"){
                // Gson returns null for an empty string, so the elvis falls back to an empty list.
                return Gson().fromJson<List<SubMenus>>(subMenus,object :TypeToken<List<SubMenus?>?>(){}.type) ?: ArrayList()
            }
            else{
                return ArrayList()
            }
        }
        set(value) {
            subMenus=Gson().toJson(value)
        }

}
