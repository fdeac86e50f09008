/*
 * Holds one answer record built in code through one of three constructors, each of which fills a
 * different subset of fields and leaves the rest null. Unlike the Jackson models beside it, it
 * carries no JSON annotations. toJsonList turns a list of these records into an org.json array for
 * output, and toString gives a readable dump of every field. The position field is kept in memory
 * only and is not part of the JSON output.
 */
package com.garrevan.genoxx.models;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspeccionesRespuesta implements Serializable {

    /**
     * These fields are package-private, so classes in the same package can read and write them
     * directly as well as through the accessors.
     */
    int posiscion;
    String cod_pregunta;
    String resp_pregunta;

    String comentario;

    String cod_inspeccion;

    String cod_grupo;

    String trab_codigo;

    String fecha;

    String textoAdicional;

    /**
     * Leaves cod_inspeccion, cod_grupo, trab_codigo, fecha and textoAdicional null, so toJsonList
     * leaves those keys out.
     */
    public InspeccionesRespuesta(int posiscion, String cod_pregunta, String resp_pregunta, String comentario){
        this.posiscion = posiscion;
        this.cod_pregunta = cod_pregunta;
        this.resp_pregunta = resp_pregunta;
        this.comentario = comentario;
    }

    /**
     * Sets everything except cod_grupo and trab_codigo, which stay null and drop out of the JSON.
     */
    public InspeccionesRespuesta(int posiscion, String cod_pregunta, String resp_pregunta, String comentario, String fecha, String textoAdicional, String cod_inspeccion){
        this.posiscion = posiscion;
        this.cod_pregunta = cod_pregunta;
        this.resp_pregunta = resp_pregunta;
        this.comentario = comentario;
        this.fecha = fecha;
        this.textoAdicional = textoAdicional;
        this.cod_inspeccion = cod_inspeccion;
    }

    /**
     * The argument order differs from the other two constructors: cod_inspeccion and cod_grupo
     * come before cod_pregunta. Because all of them are Strings, swapped arguments compile without
     * complaint. comentario, fecha and textoAdicional stay null.
     */
    public InspeccionesRespuesta(int posiscion, String cod_inspeccion, String cod_grupo, String cod_pregunta, String resp_pregunta, String trab_codigo){
        this.posiscion = posiscion;
        this.cod_inspeccion = cod_inspeccion;
        this.cod_grupo = cod_grupo;
        this.cod_pregunta = cod_pregunta;
        this.resp_pregunta = resp_pregunta;
        this.trab_codigo = trab_codigo;
    }

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public String getCod_pregunta() {
        return cod_pregunta;
    }

    public void setCod_pregunta(String cod_pregunta) {
        this.cod_pregunta = cod_pregunta;
    }

    public String getResp_pregunta() {
        return resp_pregunta;
    }

    public int getPosiscion() {
        return posiscion;
    }

    public void setPosiscion(int posiscion) {
        this.posiscion = posiscion;
    }

    public void setResp_pregunta(String resp_pregunta) {
        this.resp_pregunta = resp_pregunta;
    }

    public String getCod_inspeccion() {
        return cod_inspeccion;
    }

    public void setCod_inspeccion(String cod_inspeccion) {
        this.cod_inspeccion = cod_inspeccion;
    }

    public String getCod_grupo() {
        return cod_grupo;
    }

    public void setCod_grupo(String cod_grupo) {
        this.cod_grupo = cod_grupo;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getTextoAdicional() {
        return textoAdicional;
    }

    public void setTextoAdicional(String textoAdicional) {
        this.textoAdicional = textoAdicional;
    }

    @Override
    public String toString() {
        // Produces JSON-like text with unquoted keys and single-quoted values, so the output is
        // not valid JSON. A null field prints as 'null' in quotes, which looks the same as the
        // literal text null.
        return "{" +
                "posiscion:" + posiscion +
                ", cod_inspeccion:'" + cod_inspeccion + '\'' +
                ", cod_grupo:'" + cod_grupo + '\'' +
                ", cod_pregunta:'" + cod_pregunta + '\'' +
                ", resp_pregunta:'" + resp_pregunta + '\'' +
                ", comentario:'" + comentario + '\'' +
                ", fecha:'" + fecha + '\'' +
                ", textoAdicional:'" + textoAdicional + '\'' +
                ", trab_codigo:'" + trab_codigo + '\'' +
                '}';
    }

    /**
     * Builds one JSONObject per answer, in list order, leaving out posiscion and renaming
     * textoAdicional to the key texto_adicional. org.json's put drops a key whose value is null.
     * For example, an answer built with the six-argument constructor yields only cod_inspeccion,
     * cod_grupo, cod_pregunta, resp_pregunta and trab_codigo. An empty list gives an empty array,
     * and a null list throws NullPointerException at the loop.
     */
    public static JSONArray toJsonList(List<InspeccionesRespuesta> dataRespuestas){
        JSONArray jsonArray = new JSONArray();
        for (InspeccionesRespuesta data : dataRespuestas) {
            try {
                JSONObject dataJObject = new JSONObject();
                dataJObject.put("cod_inspeccion", data.getCod_inspeccion());
                dataJObject.put("cod_grupo", data.getCod_grupo());
                dataJObject.put("cod_pregunta", data.getCod_pregunta());
                dataJObject.put("resp_pregunta", data.getResp_pregunta());
                dataJObject.put("trab_codigo", data.getTrab_codigo());
                dataJObject.put("comentario", data.getComentario());
                dataJObject.put("fecha", data.getFecha());
                dataJObject.put("texto_adicional", data.getTextoAdicional());
                // The object is added only after all of its puts succeed. A JSONException from any
                // put skips this answer, prints the trace and moves on to the next, so the array
                // can end up shorter than the input.
                jsonArray.put(dataJObject);
            } catch (JSONException e) {e.printStackTrace();}
        }
        return jsonArray;
    }
}
