/*
 * Binds three JSON keys to public String fields, with unknown keys ignored. Because the fields are
 * public, callers may bypass the getters and setters, which add no checks anyway.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are dropped, so extra keys in the input do not fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Aprobadores implements Serializable {
    @JsonProperty("cod_para")
    public String cod_para;

    @JsonProperty("nom_para")
    public String nom_para;

    @JsonProperty("nivel")
    public String nivel;

    public String getCod_para() {
        return cod_para;
    }

    public void setCod_para(String cod_para) {
        this.cod_para = cod_para;
    }

    public String getNivel() {
        return nivel;
    }

    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    public String getNom_para() {
        return nom_para;
    }

    public void setNom_para(String nom_para) {
        this.nom_para = nom_para;
    }
}
