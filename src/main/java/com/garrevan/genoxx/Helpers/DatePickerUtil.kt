/*
 * Opens Material date pickers and framework time pickers and passes the chosen value to a text
 * view or to callbacks. Every call on this object shares both formatters, and the date picker
 * clones its formatter before switching it to UTC, so the shared one keeps the default zone.
 */
package com.garrevan.genoxx.Helpers

import android.app.TimePickerDialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DatePickerUtil {


    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun <T : TextView> setDatePicker(
        view: T, activity: FragmentActivity
    ) {
        val baseDatePicker: MaterialDatePicker.Builder<Long> =
            MaterialDatePicker.Builder.datePicker()
        baseDatePicker.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        val materialDatePicker = baseDatePicker.build()
        materialDatePicker.addOnPositiveButtonClickListener(
            MaterialPickerOnPositiveButtonClickListener<Any> { selection ->
                val selectedDate = Date(selection as Long)
                // Selections arrive as UTC-midnight milliseconds; formatting them in a zone west
                // of UTC would show the previous day.
                val utcDateFormatter = (dateFormatter.clone() as SimpleDateFormat).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                view.text = utcDateFormatter.format(selectedDate)
            })
        materialDatePicker.show(
            activity.supportFragmentManager,
            materialDatePicker.toString()
        )
    }

    fun setTimePicker(
        activity: FragmentActivity,
        compareTime: String = "",
        esMenor: (String) -> Unit,
        esMayor: (String) -> Unit,
        setValor: (String) -> Unit
    ) {
        // The picker opens at the current time in 24-hour mode.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(
            activity, { _, selectedHour, selectedMinute ->

                val timeSelectCompare = "${selectedHour}:${String.format("%02d", selectedMinute)}"
                val selectedTime = Calendar.getInstance()
                selectedTime.set(Calendar.HOUR_OF_DAY, selectedHour)
                selectedTime.set(Calendar.MINUTE, selectedMinute)

                // One callback runs per choice. With compareTime set, the unpadded string is
                // compared (9 and 5 give "9:05"), and the result goes to esMayor if
                // isHour2AfterHour1 returns true, or to esMenor otherwise. Every callback receives
                // the padded form "09:05".
                if (compareTime.isNotBlank()) {
                    if (UtilsTime.isHour2AfterHour1(compareTime, timeSelectCompare)) {
                        esMayor(timeFormatter.format(selectedTime.time))
                    } else {
                        esMenor(timeFormatter.format(selectedTime.time))
                    }
                } else {
                    setValor(timeFormatter.format(selectedTime.time))
                }
            }, hour, minute, true
        ).show()
    }

}
