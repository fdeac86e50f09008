/*
 * Holds four values from one JSON record as raw Strings bound by @JsonProperty. Nothing here
 * parses them, checks their format or relates one to another, so any arithmetic or ordering
 * between them is left to callers. Unknown keys are ignored and absent keys leave the field null.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Ignoring unknown keys lets the record carry more than these four keys without failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Asistencia implements Serializable {

    @JsonProperty("hor_ingreso")
    String hor_ingreso;

    @JsonProperty("hor_ingreso_refri")
    String hor_ingreso_refri;

    @JsonProperty("hor_salida")
    String hor_salida;

    @JsonProperty("hor_salida_refri")
    String hor_salida_refri;

    public String getHor_ingreso() {
        return hor_ingreso;
    }

    public void setHor_ingreso(String hor_ingreso) {
        this.hor_ingreso = hor_ingreso;
    }

    public String getHor_ingreso_refri() {
        return hor_ingreso_refri;
    }

    public void setHor_ingreso_refri(String hor_ingreso_refri) {
        this.hor_ingreso_refri = hor_ingreso_refri;
    }

    public String getHor_salida_refri() {
        return hor_salida_refri;
    }

    public void setHor_salida_refri(String hor_salida_refri) {
        this.hor_salida_refri = hor_salida_refri;
    }

    public String getHor_salida() {
        return hor_salida;
    }

    public void setHor_salida(String hor_salida) {
        this.hor_salida = hor_salida;
    }
}
