/*
 * Holds one work-item line read from JSON by Jackson. Every value, including quantities, codes and
 * dates, is kept as a String with no parsing or checks. The fields are private and reached through
 * their annotations and the public accessors, and there is no explicit constructor, so the default
 * one is used.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys in the incoming JSON are skipped, so extra columns from the source are harmless.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Partidas implements Serializable {

    @JsonProperty("cod_trabajo")
    private String cod_trabajo;
    /**
     * A quantity is stored as text, so any arithmetic needs the caller to parse it first. A
     * missing key leaves null.
     */
    @JsonProperty("can_trabajo")
    private String can_trabajo;
    @JsonProperty("part_nombre")
    private String part_nombre;
    @JsonProperty("dificultad")
    private String dificultad;
    /**
     * Dates are kept as the raw string received. No format is enforced here.
     */
    @JsonProperty("fecha_produccion")
    private String fecha_produccion;

    @JsonProperty("part_codigo2")
    private String part_codigo2;

    @JsonProperty("part_clase")
    private String part_clase;

    @JsonProperty("cont_correlativo")
    private String cont_correlativo;

    public String getCod_trabajo() {
        return cod_trabajo;
    }

    public void setCod_trabajo(String cod_trabajo) {
        this.cod_trabajo = cod_trabajo;
    }

    public String getCan_trabajo() {
        return can_trabajo;
    }

    public void setCan_trabajo(String can_trabajo) {
        this.can_trabajo = can_trabajo;
    }

    public String getPart_nombre() {
        return part_nombre;
    }

    public String getDificultad() {
        return dificultad;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public String getFecha_produccion() {
        return fecha_produccion;
    }

    public String getPart_codigo2() {
        return part_codigo2;
    }

    public void setPart_codigo2(String part_codigo2) {
        this.part_codigo2 = part_codigo2;
    }

    public String getPart_clase() {
        return part_clase;
    }

    public void setPart_clase(String part_clase) {
        this.part_clase = part_clase;
    }

    public void setFecha_produccion(String fecha_produccion) {
        this.fecha_produccion = fecha_produccion;
    }

    public void setPart_nombre(String part_nombre) {
        this.part_nombre = part_nombre;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }
}
