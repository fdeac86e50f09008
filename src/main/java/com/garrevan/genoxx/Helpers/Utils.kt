package com.garrevan.genoxx.Helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.util.Locale

object Utils{
     /**
      * Null or empty input is returned unchanged; whitespace-only input gives "".
      */
     fun capitalizarTexto(texto: String?): String? {
        if (texto == null || texto.isEmpty()) {
            return texto
        }
        val resultado = StringBuilder()

        // Dividir el texto por espacios, tabs, saltos de línea, etc.
        val partes = texto.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (i in partes.indices){
            val s = partes[i]
            if (s.isEmpty()) continue

            // Case mapping uses the device locale, so results can differ per locale.
            val primeroMayus = s.substring(0, 1).uppercase(Locale.getDefault()) +
                    s.substring(1).lowercase(Locale.getDefault())

            resultado.append(primeroMayus)
            if (i < partes.size - 1) {
                resultado.append(" ")
            }
        }

        return resultado.toString()
    }

    /**
     * Coordinates go into the URL as given, with no formatting or validation.
     */
    fun openLocationInWaze(latitude: String, longitude: String, activity: Activity) {
        // Construir la URI con las coordenadas
        val uri = Uri.parse("https://waze.com/ul?q=$latitude,$longitude")

        // Crear un Intent para abrir Waze
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Limits the intent to Waze; without it another app could handle the link.
        intent.setPackage("com.waze")

        // Verificar si Waze está instalado
        if (intent.resolveActivity(activity.packageManager) != null) {
            // Iniciar la actividad de Waze
            activity.startActivity(intent)
        } else {
            // Mostrar un mensaje de error si Waze no está instalado
            Toast.makeText(activity, "No cuentas con la aplicacion Waze instalada", Toast.LENGTH_SHORT).show()
        }
    }
}
