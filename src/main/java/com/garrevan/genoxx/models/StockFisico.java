/*
 * Holds one row of a stock listing that Jackson fills from a JSON object and that the app can
 * print back as JSON-shaped text. Every field is a String bound to the JSON key of the same name,
 * so quantities, prices and totals arrive and stay as text. Callers must parse them before doing
 * any arithmetic. Jackson builds the object through the no-argument constructor and then fills it
 * through the annotated fields or setters. toString is the only method here that does more than
 * read or write one field.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys in the payload that have no matching field are dropped instead of making deserialization
 * fail, so extra server columns do no harm here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StockFisico implements Serializable {

    @JsonProperty("regi_codigo")
    private String regi_codigo;

    @JsonProperty("mate_codigo")
    private String mate_codigo;

    @JsonProperty("mate_nombre")
    private String mate_nombre;

    @JsonProperty("mate_skucliente")
    private String mate_skucliente;

    @JsonProperty("mate_medida")
    private String mate_medida;

    @JsonProperty("codi_perfil")
    private String codi_perfil;

    @JsonProperty("alma_nombre")
    private String alma_nombre;

    /**
     * Stored as received and never parsed here; a value such as "12.50" stays a string until a
     * caller converts it.
     */
    @JsonProperty("stock_sistema")
    private String stock_sistema;

    @JsonProperty("stock_fisico")
    private String stock_fisico;

    /**
     * Not computed from stock_sistema and stock_fisico in this class; it holds whatever the
     * payload or setDiferencia supplied, so it can disagree with the two stocks.
     */
    @JsonProperty("diferencia")
    private String diferencia;

    @JsonProperty("mate_preciomaterial")
    private String mate_preciomaterial;

    /**
     * The three totals are also plain stored strings; nothing here multiplies stock by
     * mate_preciomaterial, so any consistency between them is up to the source.
     */
    @JsonProperty("total_sistema")
    private String total_sistema;

    @JsonProperty("total_fisico")
    private String total_fisico;

    @JsonProperty("total_diferencia")
    private String total_diferencia;

    @JsonProperty("mate_controlserie")
    private String mate_controlserie;

    @JsonProperty("cont_correlativo")
    private String cont_correlativo;


    /**
     * Jackson needs this constructor to create the object before it assigns the annotated fields.
     */
    public StockFisico() {
    }

    public String getRegi_codigo() {
        return regi_codigo;
    }

    public String getCodi_perfil() {
        return codi_perfil;
    }

    public void setCodi_perfil(String codi_perfil) {
        this.codi_perfil = codi_perfil;
    }

    public void setRegi_codigo(String regi_codigo) {
        this.regi_codigo = regi_codigo;
    }

    public String getMate_codigo() {
        return mate_codigo;
    }

    public String getMate_controlserie() {
        return mate_controlserie;
    }

    public void setMate_controlserie(String mate_controlserie) {
        this.mate_controlserie = mate_controlserie;
    }

    public String getAlma_nombre() {
        return alma_nombre;
    }

    public void setAlma_nombre(String alma_nombre) {
        this.alma_nombre = alma_nombre;
    }

    public void setMate_codigo(String mate_codigo) {
        this.mate_codigo = mate_codigo;
    }

    public String getMate_nombre() {
        return mate_nombre;
    }

    public void setMate_nombre(String mate_nombre) {
        this.mate_nombre = mate_nombre;
    }

    public String getStock_sistema() {
        return stock_sistema;
    }

    public void setStock_sistema(String stock_sistema) {
        this.stock_sistema = stock_sistema;
    }

    public String getStock_fisico() {
        return stock_fisico;
    }

    public void setStock_fisico(String stock_fisico) {
        this.stock_fisico = stock_fisico;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public String getDiferencia() {
        return diferencia;
    }

    public void setDiferencia(String diferencia) {
        this.diferencia = diferencia;
    }

    public String getMate_skucliente() {
        return mate_skucliente;
    }

    public void setMate_skucliente(String mate_skucliente) {
        this.mate_skucliente = mate_skucliente;
    }

    public String getMate_medida() {
        return mate_medida;
    }

    public void setMate_medida(String mate_medida) {
        this.mate_medida = mate_medida;
    }

    public String getTotal_sistema() {
        return total_sistema;
    }

    public void setTotal_sistema(String total_sistema) {
        this.total_sistema = total_sistema;
    }

    public String getTotal_fisico() {
        return total_fisico;
    }

    public void setTotal_fisico(String total_fisico) {
        this.total_fisico = total_fisico;
    }

    public String getTotal_diferencia() {
        return total_diferencia;
    }

    public void setTotal_diferencia(String total_diferencia) {
        this.total_diferencia = total_diferencia;
    }

    public String getMate_preciomaterial() {
        return mate_preciomaterial;
    }

    public void setMate_preciomaterial(String mate_preciomaterial) {
        this.mate_preciomaterial = mate_preciomaterial;
    }

    /**
     * Writes the fields in declaration order, which differs from the order of the accessors above,
     * and inserts each value between quotes as it is. A null field prints as the text null inside
     * quotes; for example, with only regi_codigo set to "5" the output starts {"regi_codigo":"5",
     * "mate_codigo":"null". Numbers therefore come out as quoted strings too.
     */
    @Override
    public String toString() {
        return "{\"regi_codigo\":\"" + regi_codigo + "\"" + ", \"mate_codigo\":\"" + mate_codigo + "\"" +
                ", \"mate_nombre\":\"" + mate_nombre + "\"" +
                ", \"mate_skucliente\":\"" + mate_skucliente + "\"" +
                ", \"mate_medida\":\"" + mate_medida + "\"" +
                ", \"codi_perfil\":\"" + codi_perfil + "\"" +
                ", \"alma_nombre\":\"" + alma_nombre + "\"" +
                ", \"stock_sistema\":\"" + stock_sistema + "\"" +
                ", \"stock_fisico\":\"" + stock_fisico + "\"" +
                ", \"diferencia\":\"" + diferencia + "\"" +
                ", \"mate_preciomaterial\":\"" + mate_preciomaterial + "\"" +
                ", \"total_sistema\":\"" + total_sistema + "\"" +
                ", \"total_fisico\":\"" + total_fisico + "\"" +
                ", \"total_diferencia\":\"" + total_diferencia + "\"" +
                ", \"mate_controlserie\":\"" + mate_controlserie + "\"" +
                ", \"cont_correlativo\":\"" + cont_correlativo + "\"}";
    }
}
