/*
 * Compares two "HH:mm" strings and returns true only when the second is strictly later. For
 * example, "09:30" then "10:00" gives true, while equal times or unparsable input give false.
 */
package com.garrevan.genoxx.Helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object UtilsTime {
    fun isHour2AfterHour1(hour1: String, hour2: String): Boolean {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            val date1 = Calendar.getInstance().apply {
                time = format.parse(hour1) ?: return false
            }
            val date2 = Calendar.getInstance().apply {
                time = format.parse(hour2) ?: return false
            }
            return date2.after(date1)
        } catch (e: Exception) {
        }
        return false
    }
}
