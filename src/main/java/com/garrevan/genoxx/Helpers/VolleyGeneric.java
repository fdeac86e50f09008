/*
 * Sends form-encoded POST requests to the stored host plus an endpoint through GenericUtil's
 * shared queue, optionally behind a blocking progress dialog. On success, the raw body goes to the
 * caller's callback together with a CustomLoadingDialog, so the caller decides when to close the
 * progress dialog. On error, the optional error callback runs first, server errors with a body are
 * queued through Helpers.sabeTuError, and the dialog is dismissed here. The host record is read
 * once in the constructor.
 */
package com.garrevan.genoxx.Helpers;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyGeneric  {

    private OptionHost mHost;
    private Usuario mUsuario;
    private Context context;

    public VolleyGeneric(Context context){
        this.context = context;
        this.mUsuario = Usuario.findById(Usuario.class, 1L);
        // Read once, so a later change to the stored host is not seen by this instance.
        this.mHost = OptionHost.findById(OptionHost.class, 1L);
    }

    public void volleyEndpoint(Map<String,String> datos, String endpoint, VolleyCallback callback, boolean progressbar){
        volleyEndpoint(datos,endpoint,callback,null,progressbar);
    }
    public void volleyEndpoint(Map<String,String> datos, String endpoint, VolleyCallback callback){
        volleyEndpoint(datos,endpoint,callback,null, true);
    }

    /**
     * The two shorter overloads pass no error callback, and one of them always shows progress.
     */
    public void volleyEndpoint(Map<String,String> datos, String endpoint, VolleyCallback callback, VolleyErrorCallback errorCallback, boolean progressbar){

        CustomLoadingDialog customLoadingDialog ;
        SweetAlertDialog loading ;

        if(progressbar){
            SweetAlertDialog dialogLoading = new SweetAlertDialog(this.context, SweetAlertDialog.PROGRESS_TYPE);
            dialogLoading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            dialogLoading.setTitleText("Cargando");
            dialogLoading.setCancelable(false);
            dialogLoading.show();

            customLoadingDialog = new CustomLoadingDialog(dialogLoading);
            // final para expresion lamba
            loading = dialogLoading;
        } else {
            // Without progress, a never-shown dialog is still created so the error handler can
            // dismiss it, and the wrapper holds null so dimmis does nothing.
            loading = new SweetAlertDialog(this.context, SweetAlertDialog.PROGRESS_TYPE);
            customLoadingDialog = new CustomLoadingDialog(null);
        }

        // Plain concatenation; no separator is inserted between host and endpoint.
        String url = mHost.getHost() + endpoint;
        StringRequest request = new StringRequest(Request.Method.POST, url, volley -> {
            // The full response body is logged at error level before the callback runs.
            Log.e(endpoint, volley);
            callback.onSuccess(volley, customLoadingDialog);
        }, error -> {
            // The caller's handler runs before the toasts, the error report and the dismiss.
            if (errorCallback != null) {
                errorCallback.onError(error);
            }

            if (error instanceof ServerError) {
                JSONObject parametros = new JSONObject();
                // Copies the form fields into JSON so the error report carries the request data.
                for (Map.Entry<String, String> entry : datos.entrySet()) {
                    try {
                        parametros.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                saveError(error, endpoint, parametros.toString());
                Toast.makeText(this.context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
                Log.e("error", endpoint);
                Log.e("error", url);
            }

            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(this.context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            // Reached for every error type, so the progress dialog never stays open after a
            // failure.
            loading.dismiss();
            error.printStackTrace();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Log.e("params", datos.toString());
                // Volley form-encodes this map as the POST body.
                return datos;
            }
        };
        // 50 × 60 × 1000 = 3,000,000 ms, which is 50 minutes per attempt; with 0 retries only one
        // attempt is made, so the backoff multiplier has no effect.
        int TIEMPO_ESPERA = (50 * 60 * 1000)  ; // Tiempo de espera en milisegundos
        request.setRetryPolicy(new DefaultRetryPolicy(
                TIEMPO_ESPERA,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        GenericUtil.colaSolicitudes(this.context).add(request);
    }

    private void saveError(VolleyError error, String endpoint, String data) {
        // A report is saved only when the error carries a response with a body, which is decoded
        // with the default charset.
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            Log.e("error","Status code: " + networkResponse.statusCode);
            if (networkResponse.data != null) {
                Log.e("error","Body: " + new String(networkResponse.data));
                Helpers.sabeTuError(new String(networkResponse.data), endpoint, data, "WS");
            }
        }
    }

    /**
     * Lets the success callback close the progress dialog that volleyEndpoint opened.
     */
    public class CustomLoadingDialog {
        SweetAlertDialog dialogLoading;

        public CustomLoadingDialog(SweetAlertDialog dialogLoading) {
            this.dialogLoading = dialogLoading;
        }

        public void dimmis() {
            // Does nothing when there is no dialog or it is already closed, so calling it twice is
            // harmless.
            if (dialogLoading != null && dialogLoading.isShowing()) {
                dialogLoading.dismiss();
            }
        }
    }

    public interface VolleyCallback {
        /**
         * Volley delivers responses on the main thread by default, so UI work is allowed here.
         */
        void onSuccess(String result, CustomLoadingDialog customLoadingDialog);
    }

    public interface VolleyErrorCallback {
        void onError(VolleyError error);
    }
}
