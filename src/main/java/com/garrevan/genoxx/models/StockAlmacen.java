/*
 * Holds sixteen private String properties bound by Jackson, skipping unknown keys, and exposed
 * through getter and setter pairs that add no logic. Two of them are cross-mapped. The JSON key
 * alma_stock fills the stock_contable field, and the key stock_contable fills the alma_stock
 * field. As a result, getStock_contable returns what arrived as alma_stock, and getAlma_stock
 * returns what arrived as stock_contable. Every value, including the stock figures and reserva,
 * stays text as received.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StockAlmacen implements Serializable {

    @JsonProperty("codi_perfil")
    private String codi_perfil;
    @JsonProperty("empr_codigo")
    private String empr_codigo;
    @JsonProperty("mate_codigo")
    private String mate_codigo;
    @JsonProperty("mate_nombre")
    private String mate_nombre;
    @JsonProperty("mate_medida")
    private String mate_medida;
    /**
     * Receives the JSON key alma_stock, not stock_contable; read it with getStock_contable.
     */
    @JsonProperty("alma_stock")
    private String stock_contable;
    @JsonProperty("mate_controlserie")
    private String mate_controlserie;
    /**
     * reserva stays text like the stock fields, so any comparison with stock values needs the
     * caller to parse both.
     */
    @JsonProperty("reserva")
    private String reserva;
    @JsonProperty("tipo_perfil")
    private String tipo_perfil;
    @JsonProperty("rut_perfil")
    private String rut_perfil;
    @JsonProperty("nom_perfil")
    private String nom_perfil;
    /**
     * Receives the JSON key stock_contable; getAlma_stock and setAlma_stock read and write it.
     */
    @JsonProperty("stock_contable")
    private String alma_stock;
    @JsonProperty("mate_tipo")
    private String mate_tipo;
    @JsonProperty("mate_categoria")
    private String mate_categoria;
    @JsonProperty("mate_grupo")
    private String mate_grupo;
    @JsonProperty("mate_naturaleza")
    private String mate_naturaleza;

    /**
     * Returns the value that arrived under the key stock_contable, or null if that key was absent.
     */
    public String getAlma_stock() {
        return alma_stock;
    }

    public void setAlma_stock(String alma_stock) {
        this.alma_stock = alma_stock;
    }


    public String getCodi_perfil() {
        return codi_perfil;
    }

    public String getMate_controlserie() {
        return mate_controlserie;
    }

    public void setMate_controlserie(String mate_controlserie) {
        this.mate_controlserie = mate_controlserie;
    }

    public void setCodi_perfil(String codi_perfil) {
        this.codi_perfil = codi_perfil;
    }

    public String getEmpr_codigo() {
        return empr_codigo;
    }

    public void setEmpr_codigo(String empr_codigo) {
        this.empr_codigo = empr_codigo;
    }

    public String getMate_codigo() {
        return mate_codigo;
    }

    public void setMate_codigo(String mate_codigo) {
        this.mate_codigo = mate_codigo;
    }

    public String getMate_medida() {
        return mate_medida;
    }

    public void setMate_medida(String mate_medida) {
        this.mate_medida = mate_medida;
    }

    public String getMate_nombre() {
        return mate_nombre;
    }

    public void setMate_nombre(String mate_nombre) {
        this.mate_nombre = mate_nombre;
    }

    public String getRut_perfil() {
        return rut_perfil;
    }

    public void setRut_perfil(String rut_perfil) {
        this.rut_perfil = rut_perfil;
    }

    public String getNom_perfil() {
        return nom_perfil;
    }

    public void setNom_perfil(String nom_perfil) {
        this.nom_perfil = nom_perfil;
    }

    public String getReserva() {
        return reserva;
    }

    public void setReserva(String reserva) {
        this.reserva = reserva;
    }

    /**
     * Returns the value that arrived under the key alma_stock; any arithmetic on it needs parsing
     * by the caller, and null comes back when that key was absent.
     */
    public String getStock_contable() {
        return stock_contable;
    }

    public void setStock_contable(String stock_contable) {
        this.stock_contable = stock_contable;
    }

    public String getTipo_perfil() {
        return tipo_perfil;
    }

    public void setTipo_perfil(String tipo_perfil) {
        this.tipo_perfil = tipo_perfil;
    }

    public String getMate_tipo() {
        return mate_tipo;
    }

    public void setMate_tipo(String mate_tipo) {
        this.mate_tipo = mate_tipo;
    }

    public String getMate_categoria() {
        return mate_categoria;
    }

    public void setMate_categoria(String mate_categoria) {
        this.mate_categoria = mate_categoria;
    }

    public String getMate_grupo() {
        return mate_grupo;
    }

    public void setMate_grupo(String mate_grupo) {
        this.mate_grupo = mate_grupo;
    }

    public String getMate_naturaleza() {
        return mate_naturaleza;
    }

    public void setMate_naturaleza(String mate_naturaleza) {
        this.mate_naturaleza = mate_naturaleza;
    }
}
