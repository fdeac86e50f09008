/*
 * Maps a rut to a server address and an empresa name using a JSON array bundled as a raw resource.
 * The first lookup parses the whole file and keeps the list in memory, and later lookups reuse it.
 * Both finders trim the input and compare it to the stored rut without regard to case.
 */
package com.garrevan.genoxx.Helpers

import android.content.Context
import com.garrevan.genoxx.R
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONArray

object ServerConfigHelper {

    /**
     * Null until the first successful load, then reused for as long as the process lives.
     */
    private var serverList: List<ServerItem>? = null

    data class ServerItem(
        val rut: String,
        val server: String,
        val empresa: String
    )

    private fun loadServers(context: Context): List<ServerItem> {
        if (serverList != null) return serverList!!

        val inputStream = context.resources.openRawResource(R.raw.servers)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val jsonString = reader.readText()
        reader.close()

        val json = JSONArray(jsonString)
        val list = mutableListOf<ServerItem>()
        for (i in 0 until json.length()) {
            // getString throws if any entry lacks one of the three keys. The exception escapes,
            // and nothing is cached, so the next lookup parses again.
            val obj = json.getJSONObject(i)
            list.add(
                ServerItem(
                    rut = obj.getString("rut"),
                    server = obj.getString("server"),
                    empresa = obj.getString("empresa")
                )
            )
        }
        serverList = list
        return list
    }

    fun findServerByRut(context: Context, rut: String): String? {
        val servers = loadServers(context)
        val rutClean = rut.trim()
        // Only the input is trimmed, not the stored rut. If several entries share a rut, the first
        // one wins, and null means no match.
        return servers.firstOrNull { it.rut.equals(rutClean, ignoreCase = true) }?.server
    }

    fun findEmpresaByRut(context: Context, rut: String): String? {
        val servers = loadServers(context)
        val rutClean = rut.trim()
        return servers.firstOrNull { it.rut.equals(rutClean, ignoreCase = true) }?.empresa
    }
}
