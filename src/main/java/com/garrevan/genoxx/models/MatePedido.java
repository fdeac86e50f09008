/*
 * Holds one row of nine text fields that Jackson reads from a JSON object, each bound to the key
 * of the same name, with any other keys ignored. Quantities, prices and stock figures are kept as
 * Strings, so a total such as cantidad times precio has to be parsed and computed by the caller.
 * No constructor is declared, so Java supplies the no-argument one, which Jackson uses before
 * setting the fields.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatePedido implements Serializable {

    @JsonProperty("mate_codigo")
    private String mate_codigo;
    @JsonProperty("mate_nombre")
    private String mate_nombre;
    @JsonProperty("mate_medida")
    private String mate_medida;
    /**
     * mate_cantidad, mate_precio and alma_stock are independent strings. Nothing here checks that
     * they are numeric or that a requested quantity fits within alma_stock.
     */
    @JsonProperty("mate_cantidad")
    private String mate_cantidad;
    @JsonProperty("mate_precio")
    private String mate_precio;
    @JsonProperty("alma_stock")
    private String alma_stock;
    @JsonProperty("mate_lote")
    private String mate_lote;
    @JsonProperty("cont_correlativo")
    private String cont_correlativo;
    @JsonProperty("mate_skucliente")
    private String mate_skucliente;

    /**
     * Every getter returns null for a key that was absent from the JSON.
     */
    public String getMate_codigo() {
        return mate_codigo;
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

    public String getMate_medida() {
        return mate_medida;
    }

    public void setMate_medida(String mate_medida) {
        this.mate_medida = mate_medida;
    }

    public String getMate_cantidad() {
        return mate_cantidad;
    }

    public void setMate_cantidad(String mate_cantidad) {
        this.mate_cantidad = mate_cantidad;
    }

    public String getMate_precio() {
        return mate_precio;
    }

    public void setMate_precio(String mate_precio) {
        this.mate_precio = mate_precio;
    }

    public String getAlma_stock() {
        return alma_stock;
    }

    public void setAlma_stock(String alma_stock) {
        this.alma_stock = alma_stock;
    }

    public String getMate_lote() {
        return mate_lote;
    }

    public void setMate_lote(String mate_lote) {
        this.mate_lote = mate_lote;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public String getMate_skucliente() {
        return mate_skucliente;
    }

    public void setMate_skucliente(String mate_skucliente) {
        this.mate_skucliente = mate_skucliente;
    }
}
