/*
 * Sends locally queued backup requests to a web service from a foreground service that keeps
 * running. Each start command after the first is ignored, and the first starts a background loop.
 * Each cycle of the loop reads the pending requests, groups them by key and joins each group's
 * bodies into one JSON POST to the host plus the group's endpoint. The numeric reply decides what
 * happens to the rows: they are deleted, marked done with an error, or have their remaining
 * attempts reduced. The loop waits 5 s between groups and 72 s between cycles.
 */
package com.garrevan.genoxx.Services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.orm.query.Select;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.BackupRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class ServicioRespaldo extends IntentService {

    public static final String SERVICE_BACKUP = "ServicioRespaldo";
    private static final String TAG = "MiServicio";
    /**
     * The host row with id 1 is read once, in the constructor, and its getHost() prefixes every
     * request URL.
     */
    OptionHost host;
    Usuario mUsuario;
    /**
     * Guards onStartCommand so that one instance starts only one sending loop. It lives in the
     * instance, so a restarted service starts a fresh loop.
     */
    private boolean enviando;
    public ServicioRespaldo() {
        super(SERVICE_BACKUP);
        // These lookups run in the constructor, before onCreate, so later changes to row 1 are not
        // seen until a new instance is created.
        host = OptionHost.findById(OptionHost.class, (long) 1);
        mUsuario = Usuario.findById(Usuario.class, (long) 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startMyOwnForeground();
    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.genoxx.service";
        String channelName = "Servicio de Respaldo";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        // VISIBILITY_PRIVATE shows the notification on the lock screen with its content hidden.
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Servicio Respaldo Genoxx")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();
        // Id 1 is this service's foreground notification; the messaging service uses id 2.
        startForeground(1, notification);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // super is not called, so intents never reach onHandleIntent, and the work runs in this
        // thread instead. Only the first start command launches the thread running this loop.
        // START_STICKY makes the system restart the service after it is killed.
        if (enviando) return START_STICKY;
        enviando = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (true) {
                    try {
                        // Only rows in state 1 are sent. Rows moved to state 0 by outcome 2 are
                        // never picked up again.
                        List<BackupRequest> listaBackupRequest = Select.from(BackupRequest.class).where("state = 1").list();
                        // Agrupa las peticiones pendientes por clave
                        Map<String, List<BackupRequest>> mapPeticiones = new HashMap<>();
                        for (BackupRequest req : listaBackupRequest) {
                            // For example, rows with keys A, A and B form two groups and produce
                            // two POSTs. HashMap order means groups are sent in no fixed order.
                            List<BackupRequest> listReq = mapPeticiones.get(req.getKey());
                            if (listReq == null) {
                                listReq = new ArrayList<>();
                                mapPeticiones.put(req.getKey(), listReq);
                            }
                            Log.e("map", req.getKey() + " - " + req.getBody());
                            listReq.add(req);
                        }
                        if (mapPeticiones.size() > 0) {
                            for (Map.Entry<String, List<BackupRequest>> entry : mapPeticiones.entrySet()) {

                                //Envio por WebService.
                                String bodyBackup = "";
                                try {
                                    for (BackupRequest backupRequest : entry.getValue()) {
                                        // Bodies are joined in list order with no separator or
                                        // wrapping, and the joined string is sent exactly as
                                        // built.
                                        bodyBackup += backupRequest.getBody();
                                    }
                                } catch (Throwable e) {
                                    // On OutOfMemoryError the whole group is deleted, so the same
                                    // oversized group is not rebuilt every cycle. Other errors
                                    // keep the rows for the next cycle. Both cases skip sending
                                    // this group.
                                    if (e instanceof OutOfMemoryError) {
                                        Log.e(SERVICE_BACKUP, "💥 Error de memoria al construir el body", e);
                                        for (BackupRequest backupRequest : entry.getValue()) {
                                            Log.e(SERVICE_BACKUP, "Eliminado " +backupRequest.getKey());
                                            backupRequest.delete();
                                        }
                                    } else {
                                        Log.e(SERVICE_BACKUP, "❌ Otro tipo de error al construir el body", e);
                                    }
                                    continue;
                                }
                                Log.e("bodyBakuc", bodyBackup);
                                BasicHttpParams basicHttpParams = new BasicHttpParams();
                                // 50 * 60000 ms gives 3,000,000 ms, which is 50 minutes, for both
                                // the connect timeout and the read timeout.
                                HttpConnectionParams.setConnectionTimeout(basicHttpParams, 50 * 60000);
                                HttpConnectionParams.setSoTimeout(basicHttpParams, 50 * 60000);
                                HttpClient httpClient = new DefaultHttpClient(basicHttpParams);
                                // The group's endpoint, and below its attempt count, come from its
                                // first row only.
                                String sUrl = host.getHost() + entry.getValue().get(0).getEndpoint();
                                HttpPost postRespaldo = new HttpPost(sUrl);
                                postRespaldo.setHeader("content-type", "application/json; charset=utf-8");
                                try {
                                    postRespaldo.setEntity(new StringEntity(bodyBackup, HTTP.UTF_8));
                                    HttpResponse respRespaldo = httpClient.execute(postRespaldo);
                                    String respStrRespaldo = EntityUtils.toString(respRespaldo.getEntity());
                                    Log.e("respStrRespaldo", respStrRespaldo);
                                    String mensajeexception = "";
                                    // A non-numeric reply counts as failure. Its encoded text
                                    // becomes the error message, it is reported through
                                    // Helpers.sabeTuError unless the failing endpoint is
                                    // app/save_error itself, and the reply is then treated as "0".
                                    if (!GenericUtil.esNumerico(respStrRespaldo)) {
                                        mensajeexception = GenericUtil.facilEncriptacion(respStrRespaldo);
                                        if (!"app/save_error".equals(entry.getValue().get(0).getEndpoint())) {
                                            Helpers.sabeTuError(respStrRespaldo, entry.getValue().get(0).getEndpoint(), bodyBackup, "WS");
                                        }
                                        respStrRespaldo = "0";
                                    }
                                    int validador = Integer.parseInt(respStrRespaldo);
                                    // Once the first row has no attempts left, the outcome is
                                    // forced to 2 whatever the reply was. For example, attempts 0
                                    // with reply "0" marks the rows state 0 with error "2" plus
                                    // the message.
                                    if (entry.getValue().get(0).getIntentospermitidos() <= 0) {
                                        validador = 2;
                                    }
                                    // Replies other than 0, 1 or 2 change nothing, so those rows
                                    // are sent again next cycle.
                                    if (validador == 1) {

                                        for (BackupRequest backupRequestWS : entry.getValue()) {
                                            backupRequestWS.delete();
                                        }

                                        Log.d(SERVICE_BACKUP, "OK");
                                    } else if (validador == 2) {
                                        for (BackupRequest backupRequestWS : entry.getValue()) {
                                            // The error is the outcome digit followed by the
                                            // message, so a numeric reply of 2 stores just "2".
                                            backupRequestWS.setError(validador + mensajeexception);
                                            backupRequestWS.setState(0);
                                            backupRequestWS.save();
                                        }
                                        Log.d(SERVICE_BACKUP, "UPDATE STATE 2 = 0");
                                    } else if (validador == 0) {
                                        int reintentoint = 0;
                                        for (BackupRequest backupRequestWS : entry.getValue()) {
                                            // Each row's own count is decremented by one, and the
                                            // log reports only the last row's new value.
                                            reintentoint = backupRequestWS.getIntentospermitidos() - 1;
                                            backupRequestWS.setError(mensajeexception);
                                            backupRequestWS.setIntentospermitidos(reintentoint);
                                            backupRequestWS.save();
                                        }
                                        Log.d(SERVICE_BACKUP, "UPDATE INTENTOSPERMITIDOS = " + reintentoint);
                                    }
                                } catch (Throwable e) {
                                    // Any send or parse failure breaks out of this cycle's
                                    // remaining groups without touching their rows. They are
                                    // retried after the 72 s pause.
                                    Log.e("ServicioRest", "Error!", e);
                                    Log.d(SERVICE_BACKUP, "UPDATE STATE CATCH = 0");
                                    break;
                                } finally {
                                    // Each group builds its own client, so its connection manager
                                    // is shut down after every POST.
                                    httpClient.getConnectionManager().shutdown();
                                }
                                try {
                                    // A 5 s pause separates consecutive groups within one cycle.
                                    Thread.sleep(5000);
                                } catch (Throwable e) {
                                    Log.e(SERVICE_BACKUP, "5000");
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // This outer catch keeps the loop alive when the query or grouping throws.
                        Log.e(SERVICE_BACKUP, "3000");
                        e.printStackTrace();
                    }
                    try {
                        // 72,000 ms is 72 s between cycles. The while loop has no exit, so the
                        // thread keeps polling for as long as the process lives.
                        Thread.sleep(72000);
                    } catch (Throwable e) {
                        Log.e(SERVICE_BACKUP, "72000");
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // START_STICKY asks the system to recreate the service after the process is killed, which
        // runs the constructor and this method again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "Service onDestroy");
    }


    @Override
    protected void onHandleIntent(Intent workIntent) {

    }

}
