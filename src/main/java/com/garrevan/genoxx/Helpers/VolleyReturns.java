/*
 * Sends form-encoded POST requests to a set of web service endpoints through a Volley queue and
 * hands each raw response string back to the caller without parsing it. Nearly every public method
 * has the same shape: read the host from the OptionHost record with id 1, append an endpoint
 * constant, fill a parameter map that usually starts with the company code of the user loaded at
 * construction, attach an error listener and a no-retry policy, then enqueue. Methods taking
 * VolleyCallback report only success. Those taking VolleyCallback2 first create a DialogLoading
 * and call loading() on it, pass it to the callback on success, and call dimmis() themselves only
 * on failure. No callback runs on failure; instead the listener shows a Toast for server or
 * no-connection errors and, in most methods, saveError logs the server reply and forwards it to
 * Helpers.sabeTuError.
 */
package com.garrevan.genoxx.Helpers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to one Context and to one user record read at construction. The Context
 * is used for Toasts, for every DialogLoading and for fetching the request queue. Every method
 * except wsEnviarCorreoRegistro dereferences that user while building parameters, so if the
 * constructor's lookup yields null, those methods throw before anything is queued. Instances hold
 * no per-request state: all request data lives in locals captured by the listeners, so several
 * calls on one instance can be in flight at the same time.
 */
public class VolleyReturns {

    /**
     * User with id 1, looked up only in the constructor and never refreshed by this class. Its
     * company code goes into almost every request. wsSaveFinalizaInventario also sends its user
     * name, and wsGetArchivosNotificaciones and wsSaveRegistroDeviced send its auxiliary code as
     * the profile code.
     */
    Usuario mUsuario;

    /**
     * Captured by the listeners and used again when a response or error arrives, for Toasts and
     * for nothing else at that point, so it is needed beyond the call that queued the request.
     */
    Context context;
    /**
     * The user lookup happens here and only here, so build this helper after the user with id 1
     * has been stored if that user's values are to appear in requests.
     */
    public VolleyReturns(Context context){
        this.context = context;
        mUsuario = Usuario.findById(Usuario.class, 1L);
    }

    /**
     * Success-only callback that receives the response body exactly as the server sent it, as a
     * string. Methods that take it create no dialog, so the caller has nothing to clean up. It is
     * never called when the request fails.
     */
    public interface VolleyCallback {
        void onSuccess(String result);
    }
    /**
     * Success callback that also receives the DialogLoading the method created before sending. The
     * methods call dimmis() on it only when the request fails, so on success the implementation
     * must end it itself. On failure this callback is not called at all.
     */
    public interface VolleyCallback2 {
        void onSuccess(String result, DialogLoading loading);
    }

    /**
     * buscar must hold at least two entries: index 0 goes under JSON_BUSCAR and index 1 under
     * JSON_ESTADO. A shorter array throws ArrayIndexOutOfBoundsException while the map is filled,
     * before any request exists, and extra entries are ignored.
     */
    public void wsGetAlmacen(String[] buscar, final VolleyReturns.VolleyCallback callback){
        // The host and endpoint are joined by plain concatenation with no separator added, so
        // whichever of the two carries the slash must keep it. The OptionHost record is read on
        // every call, so a changed host applies to the next request made through any method here.
        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_ALMACEN;

        // The map is shared by getParams, which supplies it as the request body, and by the error
        // listener, which passes its toString form to saveError. For example, a map with two
        // entries becomes text like {key1=value1, key2=value2}, in no fixed order. Entries are put
        // before the request is created and never changed afterwards.
        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_BUSCAR, buscar[0]);
        params.put(Constantes.JSON_ESTADO, buscar[1]);

        // The success listener is a lambda, so callback is only read when a response arrives. A
        // null callback would fail at that moment rather than here; compare the method references
        // used by later methods.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response);
                }, error -> {
            // ServerError and NoConnectionError are unrelated subclasses of VolleyError, so at
            // most one of these two branches runs. Other failures, such as a TimeoutError after
            // the single attempt, skip both and reach only printStackTrace, with no Toast and
            // nothing passed to saveError.
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_ALMACEN, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            // This branch does not call saveError; a request that never reached a server has no
            // reply body to record, so the user only sees the Toast.
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            // Runs for every error type, after whichever branch matched, or on its own when
            // neither did.
            error.printStackTrace();
        }){
            // Volley calls getParams while building the POST body and form-encodes the returned
            // map. Returning the captured map means the body holds exactly the entries put above.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // With a retry count of 0 the request gets 1 attempt in total, so a request that times out
        // is not repeated and reaches the error listener as a TimeoutError. The 1.0f multiplier
        // only scales the timeout between retries, so with no retries it never takes effect. Every
        // method here uses this same policy with Constantes.WS_TIMEOUT_VAL milliseconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        // queue.add returns at once and the listeners run later, so this method and all its
        // siblings return void and report results only through the callback or the error listener.
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * codUse comes from the argument, not from the stored user; only the company code is taken
     * from mUsuario.
     */
    public void wsGetInventariosGenerados(String codUse, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_INVETARIO_GENERADO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_USE, codUse);

        // The method reference callback::onSuccess is evaluated here, so a null callback throws
        // NullPointerException while the request is being built, before anything is queued. With
        // the lambda form in wsGetAlmacen it would only fail once a response arrived.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_INVETARIO_GENERADO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Posts regCodigo with the company code; the reply string goes to the callback untouched.
     */
    public void wsGetStocksFisicosGenerados(String regCodigo, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_INVETARIO_FISICO_STOCK;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_REG_CODIGO, regCodigo);
        // The same regCodigo is also sent under the literal key "regi_codigo", beside the
        // JSON_REG_CODIGO entry. If that constant holds the same text, HashMap keeps a single
        // entry and the body carries the value once.
        params.put("regi_codigo", regCodigo);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_INVETARIO_FISICO_STOCK, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * stockFisico is sent as the caller's text, with no numeric check or formatting, so a value
     * such as "12.5" reaches the server unchanged, under the literal key "stock_fisico".
     */
    public void wsSaveStockFisicoUnitario(String correlativo, String stockFisico, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_SAVE_STOCK_FISICO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_CORRELATIVO, correlativo);
        params.put("stock_fisico", stockFisico);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_SAVE_STOCK_FISICO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Sends the four identifiers under shared constant keys plus the serial under the literal key
     * "serie". wsDeleteSerieFisico builds the same five keys and differs only in endpoint.
     */
    public void wsSaveSerieFisico(String regCodigo, String codMaterial, String serie, String correlativo, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_SAVE_SERIE_FISICO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_REG_CODIGO, regCodigo);
        params.put(Constantes.JSON_COD_MATERIAL, codMaterial);
        params.put(Constantes.JSON_CORRELATIVO, correlativo);
        // Calling toString on a String returns the same text, but it dereferences serie, so a null
        // serial throws NullPointerException here, before the request is built. The other
        // parameters are stored even when null, without an error at this point.
        params.put("serie", serie.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_SAVE_SERIE_FISICO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * The only identifier sent is codreg, under the literal key "codreg", beside the company code.
     */
    public void wsDeleteInventarioFisico(String codreg, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_ELIMINAR_INVENTARIO_FISICO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("codreg", codreg);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            // Unlike the other methods, a server error here is logged and shown but not passed to
            // saveError, so its reply body is not forwarded to Helpers.sabeTuError.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Builds the same five-entry map as wsSaveSerieFisico and posts it to the delete endpoint.
     * serie is dereferenced the same way, so a null serial throws before queueing.
     */
    public void wsDeleteSerieFisico(String regCodigo, String codMaterial, String serie, String correlativo, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_DELETE_SERIE_FISICO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_REG_CODIGO, regCodigo);
        params.put(Constantes.JSON_COD_MATERIAL, codMaterial);
        params.put(Constantes.JSON_CORRELATIVO, correlativo);
        params.put("serie", serie.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_DELETE_SERIE_FISICO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Sends regCodigo and codMaterial with the company code; the reply is passed through as an
     * unparsed string.
     */
    public void wsGetSeriesFisicoMaterial(String regCodigo, String codMaterial, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_SERIE_FISICO_MATERIAL;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_REG_CODIGO, regCodigo);
        params.put(Constantes.JSON_COD_MATERIAL, codMaterial);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_SERIE_FISICO_MATERIAL, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * nroSerie is sent under the literal key "nro_serie" and is the only caller-supplied value.
     */
    public void wsGetConsultarSerieSistema(String nroSerie, VolleyCallback callback){

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_CONSULTAR_SERIE_SISTEMA;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());

        // Writes the stored company code to the error log on every call, before the request is
        // queued.
        Log.e("Codigo empresa", mUsuario.getCod_empresa());

        params.put("nro_serie", nroSerie);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                callback::onSuccess, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_CONSULTAR_SERIE_SISTEMA, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * First of the VolleyCallback2 methods. loading() is called on a fresh DialogLoading before
     * the URL is built, and that object is captured by both listeners. On success it goes to the
     * callback; on failure dimmis() is called here, after the Toast, and the callback is skipped.
     */
    public void wsSaveFinalizaInventario(String regCodigo, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_SAVE_FINALIZA_INVENTARIO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_REG_CODIGO, regCodigo);
        // The user code is taken from the stored user's getUsuario() rather than from an argument,
        // so it is always the user loaded at construction.
        params.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Passing the dialog hands responsibility for it to the caller; nothing in
                    // this class calls dimmis() on the success path.
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_SAVE_FINALIZA_INVENTARIO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            // Reached for every error type, including timeouts that matched neither branch above,
            // so the dialog is ended on any failure the listener receives.
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Same flow as wsSaveFinalizaInventario, with a single search term sent under JSON_BUSCAR.
     */
    public void wsGetMateriales(String buscar, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_MATERIALES;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_BUSCAR, buscar);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_MATERIALES, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * fecha is sent under "txtFecha" as given. No date parsing or formatting happens here, so the
     * caller must already supply the form the server reads. search and codPerfil go under shared
     * constant keys.
     */
    public void wsGetMovimientos(String search, String fecha, String codPerfil, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_GUIA_MOVIMIENTOS;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("txtFecha", fecha);
        params.put(Constantes.JSON_COD_PERFIL, codPerfil);
        params.put(Constantes.JSON_SEARCH, search);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_GUIA_MOVIMIENTOS, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Sends buscar under JSON_BUSCAR with the company code; identical in shape to wsGetMateriales
     * except for the endpoint.
     */
    public void wsGetPersonal(String buscar, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_PERSONAL;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_BUSCAR, buscar);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_PERSONAL, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Adds tipoPerfil under JSON_TIPOPERFIL next to the search term, so the server receives three
     * entries.
     */
    public void wsGetProveedores(String buscar, String tipoPerfil, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_PROVEEDORES;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_BUSCAR, buscar);
        params.put(Constantes.JSON_TIPOPERFIL, tipoPerfil);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_PROVEEDORES, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * stockFisico goes under the literal key "stock_fisico", the same key
     * wsSaveStockFisicoUnitario uses, alongside regCodigo and codMaterial under constant keys.
     */
    public void wsSaveNewMaterialInventarioFisico(String regCodigo, String codMaterial, String stockFisico, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_SAVE_NEW_MATERIAL_INVENTARIO_FISICO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_REG_CODIGO, regCodigo);
        params.put(Constantes.JSON_COD_MATERIAL, codMaterial);
        params.put("stock_fisico", stockFisico);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_SAVE_NEW_MATERIAL_INVENTARIO_FISICO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Of the five entries sent, two come from the stored user, two from arguments and one is
     * fixed. isVisto is passed through as the caller's text.
     */
    public void wsGetArchivosNotificaciones(String correlativo, String isVisto, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_ARCHIVOS_NOTIFICACIONES;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_CONT_CORRELATIVO, correlativo);
        // The profile code comes from the stored user's getCod_auxiliar(), not from an argument.
        params.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
        params.put("isVisto", isVisto);
        // Every call sends the fixed value "APP" under JSON_TIPO.
        params.put(Constantes.JSON_TIPO, "APP");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_ARCHIVOS_NOTIFICACIONES, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * proyectoCodigo is sent under JSON_PROYECTO_CODIGO and is the only caller-supplied value.
     */
    public void wsGetProyectos(String proyectoCodigo, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_PROYECTOS_SSOMA;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_PROYECTO_CODIGO, proyectoCodigo);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_PROYECTOS_SSOMA, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * A single search term under JSON_BUSCAR, posted to ENDPOINT_GET_UNIDAD_NEGOCIO.
     */
    public void wsGetUnidadNegocio(String buscar, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_UNIDAD_NEGOCIO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_BUSCAR, buscar);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_UNIDAD_NEGOCIO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * codPerfil comes from the caller here, unlike the methods that read the profile code from the
     * stored user.
     */
    public void wsGetDatosVacaciones(String codPerfil, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_DATOS_VACACIONES;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_PERFIL, codPerfil);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_DATOS_VACACIONES, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * datos is read by position and must hold at least six entries. Index 0 goes under
     * JSON_COD_USE, 1 under JSON_COD_PERFIL, 2 under JSON_FEC_INICIO, 3 under JSON_FEC_FIN, 4
     * under JSON_DIAS_VACACIONES and 5 under JSON_FIRMA. A list of five throws
     * IndexOutOfBoundsException at get(5) while the map is filled.
     */
    public void wsSaveVacaciones(List<String> datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_SAVE_VACACIONES;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_USE, datos.get(0));
        params.put(Constantes.JSON_COD_PERFIL, datos.get(1));
        params.put(Constantes.JSON_FEC_INICIO, datos.get(2));
        params.put(Constantes.JSON_FEC_FIN, datos.get(3));
        params.put(Constantes.JSON_DIAS_VACACIONES, datos.get(4));
        params.put(Constantes.JSON_FIRMA, datos.get(5));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_SAVE_VACACIONES, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * The request body holds only the company code, posted to ENDPOINT_GET_FOTOS_TRABAJADOR; the
     * reply and the dialog go to the callback as in the other dialog methods.
     */
    public void wsGetFotosTrabajador(List<String> datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_FOTOS_TRABAJADOR;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_FOTOS_TRABAJADOR, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * datos needs at least two entries: index 0 is sent under "cboBusProyecto" and index 1 under
     * "cboBusUnidNegocio".
     */
    public void wsGetTopeAsignadoLiquidacion(List<String> datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_TOPE_ASIGNACION_LIQUIDACION;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("cboBusProyecto", datos.get(0));
        params.put("cboBusUnidNegocio", datos.get(1));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_TOPE_ASIGNACION_LIQUIDACION, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * datos needs at least one entry; index 0 is sent under "txtCodigoPerfil".
     * wsGetIsFirstAsistencia builds the identical map and differs only in endpoint.
     */
    public void wsGetValidaOdometro(List<String> datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_VALIDA_ODOMETRO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("txtCodigoPerfil", datos.get(0));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_VALIDA_ODOMETRO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Same one-entry map as wsGetValidaOdometro, posted to ENDPOINT_GET_ISFIRST_ASISTENCIA.
     */
    public void wsGetIsFirstAsistencia(List<String> datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_ISFIRST_ASISTENCIA;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("txtCodigoPerfil", datos.get(0));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_ISFIRST_ASISTENCIA, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * datos must hold at least four entries, sent in order under "txtCodigoPerfil", "txtCorreo",
     * "txtCodigo" and "txtEstadoLocal". A list of three throws IndexOutOfBoundsException at
     * get(3).
     */
    public void wsSaveCorreoAsistencia(List<String> datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_SAVE_CORREO_ASISTENCIA;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("txtCodigoPerfil", datos.get(0));
        params.put("txtCorreo", datos.get(1));
        params.put("txtCodigo", datos.get(2));
        params.put("txtEstadoLocal", datos.get(3));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_SAVE_CORREO_ASISTENCIA, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * One entry, index 0 of datos, goes under JSON_NRO_PLACA.
     */
    public void wsSearchPatenteReemplazo(List<String> datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_PLACA_REEMPLAZO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_NRO_PLACA, datos.get(0));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_GET_PLACA_REEMPLAZO, params.toString());
                Log.e("error", error.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                // Here getParams also writes the map to the error log each time Volley asks for
                // the body, so the log shows exactly what was encoded.
                Log.e("params", params.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * settings[0] is the only element read and is sent under "txtDeviceid". The profile code comes
     * from the stored user's auxiliary code, not from the array.
     */
    public void wsSaveRegistroDeviced(String[] settings, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        String url = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_SAVE_REGISTRO_DISPOSITIVO;

        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
        params.put("txtDeviceid", settings[0]);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            // In this method the server-error branch calls saveError and shows the Toast but does
            // not log error.toString() itself; saveError still logs the status code.
            if (error instanceof ServerError) {
                saveError(error, Conexion.ENDPOINT_SAVE_REGISTRO_DISPOSITIVO, params.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                // Same body logging as wsSearchPatenteReemplazo, so the device id entry appears in
                // the log.
                Log.e("params", params.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }

    /**
     * Takes the failed request's networkResponse, which can be null, and does nothing without it.
     * With a response it logs the status code. When body bytes exist, it decodes them with the
     * platform default charset and passes that text, the endpoint label, the parameter text and
     * the tag "WS" to Helpers.sabeTuError. For example, a reply with status 500 and a body gives
     * two log lines and one forward, while a reply whose data is null gives only the status line.
     */
    private void saveError(VolleyError e, String url, String body) {
        NetworkResponse errorResponse = e.networkResponse;
        if (errorResponse != null) {
            Log.e("error", "Status code: " + errorResponse.statusCode);
            // An empty byte array still passes this check, so an empty body is logged and
            // forwarded as an empty string.
            if (errorResponse.data != null) {
                Log.e("error","Body: " + new String(errorResponse.data));
                Helpers.sabeTuError(new String(errorResponse.data), url, body, "WS");
            }
        }
    }

    /**
     * Unlike every other method, this one sends no company code and reads nothing from the stored
     * user. It therefore works even when the constructor's lookup found no user.
     */
    public void wsEnviarCorreoRegistro(String[] datos, VolleyCallback2 callback){

        DialogLoading mDialogLoading = new DialogLoading(context);
        mDialogLoading.loading();

        OptionHost mOptionHost = OptionHost.findById(OptionHost.class, 1L);
        // Fixed registration endpoint, independent of the configured host ("url_registro" in "contacto_prefs" may point it elsewhere)
        String url = context.getSharedPreferences("contacto_prefs", Context.MODE_PRIVATE).getString("url_registro", "https://registro.example/master/enviar_correo_registro");

        // Six entries are read by index and sent under the literal keys "empresa", "ruc",
        // "contacto", "correo", "telefono" and "email". An array of five throws
        // ArrayIndexOutOfBoundsException at datos[5].
        Map<String, String> params = new HashMap<>();
        params.put("empresa", datos[0]);
        params.put("ruc", datos[1]);
        params.put("contacto", datos[2]);
        params.put("correo", datos[3]);
        params.put("telefono", datos[4]);
        params.put("email", datos[5]);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    callback.onSuccess(response, mDialogLoading);
                }, error -> {
            if (error instanceof ServerError) {
                // The label passed to saveError is a literal path rather than a Conexion constant,
                // since the URL here is not built from one.
                saveError(error, "app/enviar_correo_registro", params.toString());
                Toast.makeText(context, "SERVER ERROR", Toast.LENGTH_SHORT).show();
            }
            // Neither branch in this method logs anything itself; only printStackTrace and, for
            // server errors, saveError write to the log.
            if (error instanceof NoConnectionError) {
                Toast.makeText(context, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
            }
            // As in the other dialog methods, dimmis() runs for any error, including ones that
            // matched neither branch.
            mDialogLoading.dimmis();
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constantes.WS_TIMEOUT_VAL, 0, 1.0f));
        RequestQueue queue = GenericUtil.colaSolicitudes(context);
        queue.add(stringRequest);
    }
}
