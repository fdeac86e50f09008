package com.garrevan.genoxx;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Firebase Cloud Messaging hands out its token through Google Play services, which a Robolectric host does not
 * have: in tests the messaging instance gives a token of its own.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    public static final String TOKEN = "token-de-prueba";

    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
