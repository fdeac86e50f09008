package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Google Play services' fused location provider. Its real work is done by the Play services app on the
 * device, which the app's host here (Robolectric) does not have, so the client the app asks for hands on to Android's
 * LocationManager (GPS provider). Only the members the app calls: getFusedLocationProviderClient, and on the client
 * getLastLocation, requestLocationUpdates(request, callback, looper) and removeLocationUpdates(callback).
 */
public final class LocationServices {

    /** The listener that feeds each callback, shared by every client as the real provider is. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    @SuppressLint("MissingPermission")
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(LocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            return Tasks.forResult(last != null ? last
                                    : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                        case "requestLocationUpdates":
                            LocationRequest request = (LocationRequest) args[0];
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = location ->
                                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                            synchronized (LISTENERS) {
                                LISTENERS.put(callback, listener);
                            }
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f,
                                    listener, args.length > 2 && args[2] != null ? (Looper) args[2] : Looper.getMainLooper());
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            LocationListener removed;
                            synchronized (LISTENERS) {
                                removed = LISTENERS.remove(args[0]);
                            }
                            if (removed != null) {
                                manager.removeUpdates(removed);
                            }
                            return Tasks.forResult(null);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
