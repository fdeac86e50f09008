/*
 * Turns each incoming push message into a visible notification, while the service itself runs in
 * the foreground. onCreate creates a silent channel and an ongoing notification, then calls
 * startForeground. onMessageReceived reads title, subtitle, body and image from the data payload,
 * and falls back to the notification part for the title and body. It then picks a big-text or
 * big-picture style and posts the result on a default-importance channel. getBitmapfromUrl
 * downloads the picture synchronously and returns null on any failure.
 */
package com.garrevan.genoxx.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.login.LoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";
    /**
     * Every message notification gets this group, so the system can bundle them together.
     */
    private static final String GROUP_KEY = "com.garrevan.genoxx"; // Clave de grupo para las notificaciones

    @Override
    public void onCreate() {
        super.onCreate();
        // The service enters the foreground as soon as it is created, before any message arrives.
        startMyOwnForeground();
    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.garrevan.genoxx";
        String channelName = "Servicio predeterminado";
        // With IMPORTANCE_NONE the ongoing service notification's channel shows nothing, and
        // VISIBILITY_SECRET keeps it off the lock screen.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(chan);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Servicio de Notificación Genoxx")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();
        // Id 2 keeps this notification apart from the backup service, which uses id 1 for its own
        // foreground notification.
        startForeground(2, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Intent i = new Intent(this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping a message opens LoginActivity, and CLEAR_TOP removes any activities above an
        // existing instance. Request code 0 with the same intent means every message reuses one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, i, PendingIntent.FLAG_IMMUTABLE
        );
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);

        // The builder only holds the channel id; the "Notificacion" channel is created further
        // down, before notify is called.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Notificacion")
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setLargeIcon(icon)
                .setGroup(GROUP_KEY) // Establece la clave de grupo
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Extraer datos del payload
        String title = remoteMessage.getData().get("title");
        // A missing key gives null, which the defaults below replace with "Notificación" or an
        // empty string.
        String subtitle = remoteMessage.getData().get("subtitle");
        String body = remoteMessage.getData().get("body");
        String imageUrl = remoteMessage.getData().get("image");

        // Extraer datos de la notificación si está presente
        if ((title == null || title.isEmpty()) && remoteMessage.getNotification() != null) {
            // Data values take precedence; the notification part is read only when the data title
            // is null or empty.
            title = remoteMessage.getNotification().getTitle();
        }
        if ((body == null || body.isEmpty()) && remoteMessage.getNotification() != null) {
            // The subtitle and image have no such fallback; only the title and body do.
            body = remoteMessage.getNotification().getBody();
        }

        // Establecer el título y el subtítulo
        builder.setContentTitle(title != null ? title : "Notificación");
        // An absent subtitle becomes an empty sub-text rather than leaving the field unset.
        builder.setSubText(subtitle != null ? subtitle : "");

        // Establecer el cuerpo del mensaje
        builder.setContentText(body != null ? body : "");

        // Crear estilo de texto grande si el cuerpo del mensaje está presente
        if (body != null && !body.isEmpty()) {
            // The body wins over the image, so a message carrying both shows big text and the
            // image is never downloaded.
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(body);
            builder.setStyle(bigText);
        } else if (imageUrl != null && !imageUrl.isEmpty()) {
            // Cargar la imagen si no hay texto en el cuerpo
            Bitmap bigImage = getBitmapfromUrl(imageUrl);
            // A null bitmap, from a failed download or decode, leaves the notification with no
            // expanded style.
            if (bigImage != null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                        .bigPicture(bigImage)
                        .bigLargeIcon((Bitmap) null);
                builder.setStyle(bigPictureStyle);
            }
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created on every message; later calls with the same id leave the existing
        // channel's importance as it is.
        NotificationChannel notificationChannel = new NotificationChannel(
                "Notificacion", "Canal de Notificación", NotificationManager.IMPORTANCE_DEFAULT
        );
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The id is epoch seconds mod Integer.MAX_VALUE; for example 1,700,000,000 s stays the
        // same. Two messages in the same second share an id, so the second replaces the first.
        int n = (int)((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        if (notificationManager != null) {
            notificationManager.notify(n, builder.build());
        }
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
    /**
     * Opens a blocking HTTP connection and decodes the stream into a Bitmap. Any exception gives
     * null, and decodeStream also gives null for data that is not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Try-with-resources closes the stream before the finally block disconnects.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
