/*
 * Gson conversions from org.json values to Kotlin types, and visibility shortcuts for views.
 */
@file:JvmName("ExtencionFuctionsKt")

package com.garrevan.genoxx.Helpers

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Because T is reified, the TypeToken keeps List<T> at the call site, so Gson builds elements of
 * type T.
 */
inline fun <reified T> JSONArray.toListKotlin(): List<T> {
    val gson = Gson()
    val type = object : TypeToken<List<T>>() {}.type
    return gson.fromJson(this.toString(), type)
}

inline fun <reified T> JSONObject.toObjetKotlin(): T {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this.toString(), type)
}


fun View.hide() { visibility = View.GONE }
fun View.show() { visibility = View.VISIBLE }
