/*
 * Holds one work order read from JSON by Jackson and turns its three closing flags into display
 * labels and colour pairs. Jackson builds it with the no-argument constructor and fills each
 * annotated field, and serialization calls the public getters, the derived ones included. Those
 * derived getters read est_cierre, finaliza_material and finaliza_partida and compare each with
 * "1", so those three fields must be set before they are called. Each colour getter builds a new
 * map on every call.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Keys in the incoming JSON that match no property are dropped instead of failing the read, so new
 * fields from the source do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrdenATC implements Serializable {
    /**
     * Neither constructor sets this field, so it is filled only by Jackson or by
     * setEstado_ejecucion.
     */
    @JsonProperty("estado_ejecucion")
    String estado_ejecucion;

    @JsonProperty("proy_codigo")
    String proy_codigo;
    @JsonProperty("gpro_codigo")
    String gpro_codigo;
    @JsonProperty("nro_ots")
    String nro_ots;
    @JsonProperty("fecha_liquidacion")
    String fecha_liquidacion;
    @JsonProperty("hora_liquidacion")
    String hora_liquidacion;
    @JsonProperty("fecha_emision")
    String fecha_emision;
    @JsonProperty("tipo_orden")
    String tipo_orden;
    @JsonProperty("agencia")
    String agencia;
    @JsonProperty("nom_cliente")
    String nom_cliente;
    @JsonProperty("telefono")
    String telefono;
    @JsonProperty("nro_solicitud")
    String nro_solicitud;

    @JsonProperty("condicion")
    String condicion;
    @JsonProperty("workzone")
    String workzone;
    /**
     * This field has no annotation, but Jackson still maps it under the key "convinacion" through
     * the public getConvinacion and setConvinacion pair.
     */
    String convinacion;

    @JsonProperty("distrito")
    String distrito;

    /**
     * This flag and the two below are compared with "1" by the status getters, so a null value
     * makes those getters throw a NullPointerException.
     */
    @JsonProperty("finaliza_partida")
    String finaliza_partida;
    @JsonProperty("finaliza_material")
    String finaliza_material;
    @JsonProperty("est_cierre")
    String est_cierre;

    /**
     * Jackson needs this constructor to create the object before it fills in the fields.
     */
    public OrdenATC() {
    }

    /**
     * The last eight fields stay null here, so until est_cierre, finaliza_material and
     * finaliza_partida are set, the status and colour getters throw, and so does serializing the
     * object.
     */
    public OrdenATC(String proy_codigo, String gpro_codigo, String nro_ots, String fecha_liquidacion, String hora_liquidacion,
                    String fecha_emision, String tipo_orden, String agencia, String nom_cliente, String telefono) {
        this.proy_codigo = proy_codigo;
        this.gpro_codigo = gpro_codigo;
        this.nro_ots = nro_ots;
        this.fecha_liquidacion = fecha_liquidacion;
        this.hora_liquidacion = hora_liquidacion;
        this.fecha_emision = fecha_emision;
        this.tipo_orden = tipo_orden;
        this.agencia = agencia;
        this.nom_cliente = nom_cliente;
        this.telefono = telefono;
    }

    /**
     * Fills every field except estado_ejecucion, which stays null.
     */
    public OrdenATC(String proy_codigo, String gpro_codigo, String nro_ots, String fecha_liquidacion, String hora_liquidacion, String fecha_emision, String tipo_orden, String agencia, String nom_cliente, String telefono, String nro_solicitud, String condicion, String workzone, String convinacion, String distrito, String finaliza_partida, String finaliza_material, String est_cierre) {
        this.proy_codigo = proy_codigo;
        this.gpro_codigo = gpro_codigo;
        this.nro_ots = nro_ots;
        this.fecha_liquidacion = fecha_liquidacion;
        this.hora_liquidacion = hora_liquidacion;
        this.fecha_emision = fecha_emision;
        this.tipo_orden = tipo_orden;
        this.agencia = agencia;
        this.nom_cliente = nom_cliente;
        this.telefono = telefono;
        this.nro_solicitud = nro_solicitud;
        this.condicion = condicion;
        this.workzone = workzone;
        this.convinacion = convinacion;
        this.distrito = distrito;
        this.finaliza_partida = finaliza_partida;
        this.finaliza_material = finaliza_material;
        this.est_cierre = est_cierre;
    }

    public String getWorkzone() {
        return workzone;
    }

    public void setWorkzone(String workzone) {
        this.workzone = workzone;
    }

    public String getConvinacion() {
        return convinacion;
    }

    public void setConvinacion(String convinacion) {
        this.convinacion = convinacion;
    }

    public String getNro_solicitud() {
        return nro_solicitud;
    }

    public void setNro_solicitud(String nro_solicitud) {
        this.nro_solicitud = nro_solicitud;
    }

    public String getEstado_ejecucion() {
        return estado_ejecucion;
    }

    public void setEstado_ejecucion(String estado_ejecucion) {
        this.estado_ejecucion = estado_ejecucion;
    }

    public String getProy_codigo() {
        return proy_codigo;
    }

    public String getCondicion() {
        return condicion;
    }

    public void setCondicion(String condicion) {
        this.condicion = condicion;
    }
    public void setProy_codigo(String proy_codigo) {
        this.proy_codigo = proy_codigo;
    }

    public String getGpro_codigo() {
        return gpro_codigo;
    }

    public void setGpro_codigo(String gpro_codigo) {
        this.gpro_codigo = gpro_codigo;
    }

    public String getNro_ots() {
        return nro_ots;
    }

    public void setNro_ots(String nro_ots) {
        this.nro_ots = nro_ots;
    }

    public String getFecha_liquidacion() {
        return fecha_liquidacion;
    }

    public void setFecha_liquidacion(String fecha_liquidacion) {
        this.fecha_liquidacion = fecha_liquidacion;
    }

    public String getHora_liquidacion() {
        return hora_liquidacion;
    }

    public void setHora_liquidacion(String hora_liquidacion) {
        this.hora_liquidacion = hora_liquidacion;
    }

    public String getFecha_emision() {
        return fecha_emision;
    }

    public void setFecha_emision(String fecha_emision) {
        this.fecha_emision = fecha_emision;
    }
    public String getTipo_orden() {
        return tipo_orden;
    }

    public void setTipo_orden(String tipo_orden) {
        this.tipo_orden = tipo_orden;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getNom_cliente() {
        return nom_cliente;
    }

    public void setNom_cliente(String nom_cliente) {
        this.nom_cliente = nom_cliente;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getFinaliza_partida() {
        return finaliza_partida;
    }

    public void setFinaliza_partida(String finaliza_partida) {
        this.finaliza_partida = finaliza_partida;
    }

    public String getFinaliza_material() {
        return finaliza_material;
    }

    public void setFinaliza_material(String finaliza_material) {
        this.finaliza_material = finaliza_material;
    }

    public String getEst_cierre() {
        return est_cierre;
    }

    public void setEst_cierre(String est_cierre) {
        this.est_cierre = est_cierre;
    }

    /**
     * Only the exact text "1" counts as closed. For example, "1" gives "CERRADA", while "0", "" or
     * " 1" give "ABIERTA". As a public getter, Jackson also writes this value out as the property
     * nom_estado_orden.
     */
    public String getNom_estado_orden() {
        if (est_cierre.equals("1")) return "CERRADA";
        else return "ABIERTA";
    }

    /**
     * The rule is the same as for the order: "1" gives "FINALIZADO" and any other non-null text
     * gives "PENDIENTE".
     */
    public String getNom_estado_materiales() {
        if (finaliza_material.equals("1")) return "FINALIZADO";
        else return "PENDIENTE";
    }

    /**
     * The same "1" test is applied to finaliza_partida.
     */
    public String getNom_estado_partidas() {
        if (finaliza_partida.equals("1")) return "FINALIZADO";
        else return "PENDIENTE";
    }

    /**
     * Returns a new map with the keys "bg" and "text". For example, est_cierre "1" gives bg
     * "#e42509" and text "#ffffff", and any other value gives bg "#1fca12" and text "#000000". A
     * finished order is the one shown with the pale text.
     */
    public HashMap<String, String> getColor_estado_orden() {
        HashMap<String, String> data = new HashMap<>();
        data.put("bg", est_cierre.equals("1")?"#e42509":"#1fca12");
        data.put("text", est_cierre.equals("1")?"#ffffff":"#000000");
        return data;
    }

    /**
     * Only the background depends on the flag here. The text colour is always "#000000".
     */
    public HashMap<String, String> getColor_estado_materiales() {
        HashMap<String, String> data = new HashMap<>();
        data.put("bg", finaliza_material.equals("1")?"#1fca12":"#bcbcbc"); // verde : gris
        data.put("text", "#000000");
        return data;
    }

    /**
     * Follows the same pattern as the materials colours, but reads finaliza_partida.
     */
    public HashMap<String, String> getColor_estado_partidas() {
        HashMap<String, String> data = new HashMap<>();
        data.put("bg", finaliza_partida.equals("1")?"#1fca12":"#bcbcbc"); // verde : gris
        data.put("text", "#000000");
        return data;
    }
}
