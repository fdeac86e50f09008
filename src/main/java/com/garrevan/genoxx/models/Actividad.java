/*
 * Holds one JSON record of eight text fields, each bound by @JsonProperty to a key of the same
 * name, which Jackson fills and callers read or change through plain getters and setters. Every
 * value stays a String exactly as received: nothing is parsed, trimmed or checked, and a key
 * missing from the input leaves its field null.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are skipped instead of making Jackson throw, so the source may send extra keys
 * without breaking deserialization. Jackson creates the instance through the implicit no-arg
 * constructor, which exists because no other constructor is declared.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Actividad implements Serializable {
    @JsonProperty("cod_para")
    private String cod_para;

    @JsonProperty("can_trabajo")
    private String can_trabajo;

    @JsonProperty("nom_para")
    private String nom_para;

    @JsonProperty("part_tipo")
    private String part_tipo;

    @JsonProperty("part_clase")
    private String part_clase;

    @JsonProperty("part_medida")
    private String part_medida;

    @JsonProperty("part_codigo2")
    private String part_codigo2;

    @JsonProperty("dificultad")
    private String dificultad;


    public String getCod_para() {
        return cod_para;
    }

    public void setCod_para(String cod_para) {
        this.cod_para = cod_para;
    }

    public String getCan_trabajo() {
        return can_trabajo;
    }

    public void setCan_trabajo(String can_trabajo) {
        this.can_trabajo = can_trabajo;
    }

    public String getNom_para() {
        return nom_para;
    }

    public void setNom_para(String nom_para) {
        this.nom_para = nom_para;
    }

    public String getPart_medida() {
        return part_medida;
    }

    public void setPart_medida(String part_medida) {
        this.part_medida = part_medida;
    }

    public String getPart_codigo2() {
        return part_codigo2;
    }

    public String getDificultad() {
        return dificultad;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public void setPart_codigo2(String part_codigo2) {
        this.part_codigo2 = part_codigo2;
    }

    public String getPart_tipo() {
        return part_tipo;
    }

    public void setPart_tipo(String part_tipo) {
        this.part_tipo = part_tipo;
    }

    public String getPart_clase() {
        return part_clase;
    }

    public void setPart_clase(String part_clase) {
        this.part_clase = part_clase;
    }
}
