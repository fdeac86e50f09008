package com.garrevan.genoxx.Sugars;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * One queued request, kept until ServicioRespaldo (or the TrabajosEnCola dialog) posts it. A large
 * job is split into several rows that share the same key; their bodies are joined in order and
 * sent as one POST to host + endpoint.
 *
 * state 1 = pending, 0 = stopped (failed or cancelled). intentospermitidos counts the sends still
 * allowed; at 0 or below the job is closed. error holds the last server message ("" when none).
 */
public class BackupRequest extends SugarRecord<BackupRequest> implements Serializable {

    String endpoint;
    String body;
    String key;
    int state = 1;
    int intentospermitidos = 3;
    String error = "";

    /**
     * Needed by Sugar ORM to build rows when reading them back.
     */
    public BackupRequest() {}

    public BackupRequest(String endpoint, String body, String key) {
        this.endpoint = endpoint;
        this.body = body;
        this.key = key;
    }

    public BackupRequest(String endpoint, String body, String key, int intentospermitidos) {
        this(endpoint, body, key);
        this.intentospermitidos = intentospermitidos;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBody() {
        return body;
    }

    public String getKey() {
        return key;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIntentospermitidos() {
        return intentospermitidos;
    }

    public void setIntentospermitidos(int intentospermitidos) {
        this.intentospermitidos = intentospermitidos;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
