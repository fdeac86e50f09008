/*
 * Holds a worker's assignment as read from JSON: project, unit, role, code and type, all as
 * Strings bound to their keys. With no constructor declared, Jackson uses the implicit no-argument
 * one and then assigns the annotated private fields. Unknown keys are ignored, and no field is
 * validated or derived here.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Trabajador2 implements Serializable {

    @JsonProperty("codi_proyecto")
    private String codi_proyecto;

    @JsonProperty("codi_unidad")
    private String codi_unidad;

    /**
     * Kept as received text; it is separate from Trabajador's cargo field, and nothing here copies
     * values between the two classes.
     */
    @JsonProperty("trab_cargo")
    private String trab_cargo;

    @JsonProperty("trab_codigo")
    private String trab_codigo;

    @JsonProperty("trab_tipo")
    private String trab_tipo;

    public String getCodi_proyecto() {
        return codi_proyecto;
    }

    public void setCodi_proyecto(String codi_proyecto) {
        this.codi_proyecto = codi_proyecto;
    }

    public String getCodi_unidad() {
        return codi_unidad;
    }

    public void setCodi_unidad(String codi_unidad) {
        this.codi_unidad = codi_unidad;
    }

    public String getTrab_tipo() {
        return trab_tipo;
    }

    public void setTrab_tipo(String trab_tipo) {
        this.trab_tipo = trab_tipo;
    }

    public String getTrab_cargo() {
        return trab_cargo;
    }

    public void setTrab_cargo(String trab_cargo) {
        this.trab_cargo = trab_cargo;
    }

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }
}
