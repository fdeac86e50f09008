/*
 * Forwards every location fix from the GPS and network providers to EventBus as a sticky
 * SendLocationToActivity event. A client binds, gets the instance through LocalBinder.getService,
 * registers a ServiceReadyCallback and then calls requestLocationUpdates; setServiceReady(true)
 * fires that callback. The actualizando flag is set on the first successful registration and
 * cleared in onDestroy, so repeated requests do not add the listener twice.
 */
package com.garrevan.genoxx;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Servicio enlazado de ubicación. PrincipalActivity lo enlaza, recibe el aviso onServiceReady y
 * pide las actualizaciones; cada ubicación se publica como evento sticky SendLocationToActivity.
 * Usa LocationManager de Android.
 */
public class MyBackgroundService extends Service {

    private static final String TAG = "MyBackgroundService";
    /** Intervalo entre actualizaciones: 10 s, igual que la petición de PrincipalActivity. */
    private static final long INTERVALO_MS = 10000;

    private final IBinder mBinder = new LocalBinder();
    private ServiceReadyCallback serviceReadyCallback;
    private LocationManager locationManager;
    /**
     * Becomes true only once a provider has accepted the listener. If neither GPS nor network
     * exists, it stays false, so a later call tries again.
     */
    private boolean actualizando = false;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // postSticky replaces the previous sticky event of this type, so a subscriber that
            // registers late receives only the latest fix. This runs on the main looper given at
            // registration.
            EventBus.getDefault().postSticky(new SendLocationToActivity(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public class LocalBinder extends Binder {
        public MyBackgroundService getService() {
            return MyBackgroundService.this;
        }
    }

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setServiceReadyCallback(ServiceReadyCallback callback) {
        this.serviceReadyCallback = callback;
    }

    /**
     * Con true avisa al callback registrado que el servicio ya puede usarse.
     */
    public void setServiceReady(boolean ready) {
        // With false, or with no callback set, nothing happens. The call is not remembered, so the
        // callback must be registered before this runs.
        if (ready && serviceReadyCallback != null) {
            serviceReadyCallback.onServiceReady();
        }
    }

    /**
     * Pide ubicaciones al GPS y a la red. Sin permiso de ubicación no hace nada.
     */
    public void requestLocationUpdates() {
        // Only the fine permission is checked. With coarse permission alone, the method logs and
        // returns without registering anything.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Sin permiso de ubicación");
            return;
        }
        // After the first successful registration, later calls do nothing.
        if (actualizando) return;
        for (String proveedor : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.getAllProviders().contains(proveedor)) continue;
            // A minimum distance of 0 means fixes are paced by time alone, about every 10 s. Both
            // providers feed the same listener, so two events may arrive per interval.
            locationManager.requestLocationUpdates(proveedor, INTERVALO_MS, 0, locationListener, Looper.getMainLooper());
            actualizando = true;
        }
    }

    @Override
    public void onDestroy() {
        // A single removeUpdates call drops this listener from both providers.
        locationManager.removeUpdates(locationListener);
        actualizando = false;
        super.onDestroy();
    }
}
