package com.garrevan.genoxx;

import android.location.Location;

/**
 * EventBus event: MyBackgroundService posts each new location sticky, and PrincipalActivity's
 * onListenLocation receives it on the main thread.
 */
public class SendLocationToActivity {

    private final Location location;

    public SendLocationToActivity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
