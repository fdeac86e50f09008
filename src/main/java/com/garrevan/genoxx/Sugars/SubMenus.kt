/*
 * Carries one submenu's string fields as Serializable, without SugarRecord, so Sugar ORM gives it
 * no table or save.
 */
package com.garrevan.genoxx.Sugars

import java.io.Serializable

/**
 * As a plain class, equals compares references, not fields.
 */
class SubMenus(var from_query: String? = "",
               var empr_codigo: String? = "",
               var menu_codigo: String? = "",
               var menu_relacion: String? = "",
               var menu_nombre: String? = "",
               var nive_app: String? = "",
               var menu_usoapp: String? = "",
               var menu_fileapp: String? = "",
               var menu_icoapp: String? = "",
               var menu_orden: String? = "")
    : Serializable
