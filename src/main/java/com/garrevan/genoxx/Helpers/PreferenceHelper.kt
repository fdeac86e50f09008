/*
 * Stores the chosen server URL, a configured flag and the empresa value in one private preferences
 * file. Callers read these back through getters that return null or false when nothing was saved.
 */
package com.garrevan.genoxx.Helpers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object PreferenceHelper {
    private const val PREF_NAME = "config_prefs"
    private const val KEY_SERVER_URL = "server_url"
    private const val KEY_IS_CONFIGURED = "is_configured"
    private const val KEY_EMPRESA = "empresa"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * The URL and the configured flag go into one edit, so isConfigured becomes true only together
     * with a stored URL.
     */
    fun saveServerUrl(context: Context, url: String) {
        Log.e("URL", url)
        prefs(context).edit()
            .putString(KEY_SERVER_URL, url)
            .putBoolean(KEY_IS_CONFIGURED, true)
            .apply()
    }

    fun saveEmpresa(context: Context, empresa: String) {
        prefs(context).edit()
            .putString(KEY_EMPRESA, empresa)
            .apply()
    }

    fun getEmpresa(context: Context): String? =
        prefs(context).getString(KEY_EMPRESA, null)

    fun getServerUrl(context: Context): String? =
        prefs(context).getString(KEY_SERVER_URL, null)

    fun isConfigured(context: Context): Boolean =
        prefs(context).getBoolean(KEY_IS_CONFIGURED, false)

    /**
     * Removes every key in the file, including empresa, so isConfigured goes back to false.
     */
    fun clear(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
