/*
 * Gets the device's last known position and asks for the fine location permission. getCoordinates
 * runs on the IO dispatcher and returns null when permission is missing or the lookup throws.
 * requestLocationPermission returns true only when the permission is already granted. Otherwise it
 * starts a system request and keeps a flag in shared preferences, so later calls can warn the user
 * to open settings.
 */
package com.garrevan.genoxx.Helpers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Request code passed with every permission request here; the Activity's
 * onRequestPermissionsResult receives the answer under this code.
 */
private const val LOCATION_PERMISSION_REQUEST_CODE = 1

class Location(private val fusedLocationProviderClient: FusedLocationProviderClient) {
    @SuppressLint("MissingPermission")
    suspend fun getCoordinates(ctx: Context): LatLng? {
        // Tasks.await blocks and cannot run on the main thread, so the whole lookup is moved to
        // the IO dispatcher.
        return withContext(Dispatchers.IO) {
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return@withContext null
            }
            // lastLocation gives a cached fix, not a new one. If no fix exists, reading latitude
            // throws, and the catch below turns that into null.
            val task = fusedLocationProviderClient.lastLocation
            try {
                val location = Tasks.await(task)
                LatLng(location.latitude, location.longitude)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns false whenever a request was started, because the answer arrives later through the
     * Activity callback, not from this call.
     */
    fun requestLocationPermission(context: Activity): Boolean {
        return if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, the permission is requested again
            // directly, without a dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                context.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE)
            } else {
                val prefs = context.getSharedPreferences("location_permission", Context.MODE_PRIVATE)
                // The flag is read before it is written, so the first call sees false and shows no
                // warning. Every later call without a rationale sees true.
                val askedBefore = prefs.getBoolean("asked_before", false)
                prefs.edit().putBoolean("asked_before", true).apply()
                context.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE)
                // This dialog shows only when the permission was asked for before and no rationale
                // is offered, meaning the system will not prompt again.
                if (askedBefore) {
                    SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Alerta!!")
                        .setContentText("Permiso de ubicacion denegado, ir a configuracion")
                        .show()
                }
            }
            // False means "not granted yet", even when a system prompt is now showing.
            false
        } else {
            true
        }
    }
}
