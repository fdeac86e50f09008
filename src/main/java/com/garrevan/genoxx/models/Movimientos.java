/*
 * Holds four text fields bound to JSON keys of the same name, with a getter and setter for each.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Movimientos implements Serializable {

    @JsonProperty("mate_codigo")
    private String mate_codigo;
    @JsonProperty("mate_nombre")
    private String mate_nombre;
    @JsonProperty("mate_cantidad")
    private String mate_cantidad;
    /**
     * mate_critico, like mate_cantidad, is plain text; comparing the two needs parsing first.
     */
    @JsonProperty("mate_critico")
    private String mate_critico;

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

    public String getMate_cantidad() {
        return mate_cantidad;
    }

    public void setMate_cantidad(String mate_cantidad) {
        this.mate_cantidad = mate_cantidad;
    }

    public String getMate_critico() {
        return mate_critico;
    }

    public void setMate_critico(String mate_critico) {
        this.mate_critico = mate_critico;
    }
}
