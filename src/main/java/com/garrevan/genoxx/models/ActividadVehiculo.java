/*
 * Maps one JSON record of seven text keys onto package-private fields through @JsonProperty and
 * exposes them through getters and setters. Unknown keys are ignored and missing ones are left
 * null.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActividadVehiculo implements Serializable {

    @JsonProperty("cod_para")
    String cod_para;

    @JsonProperty("nom_para")
    String nom_para;

    @JsonProperty("input")
    String input;

    @JsonProperty("perfil")
    String perfil;

    @JsonProperty("relacion")
    String relacion;

    /**
     * Held as text, not a boolean, so any comparison of its value is left to callers.
     */
    @JsonProperty("ischecklist")
    String ischecklist;

    @JsonProperty("tipo")
    String tipo;

    public String getCod_para() {
        return cod_para;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setCod_para(String cod_para) {
        this.cod_para = cod_para;
    }

    public String getNom_para() {
        return nom_para;
    }

    public void setNom_para(String nom_para) {
        this.nom_para = nom_para;
    }

    public String getIschecklist() {
        return ischecklist;
    }

    public void setIschecklist(String ischecklist) {
        this.ischecklist = ischecklist;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getPerfil() {
        return perfil;
    }

    public void setPerfil(String perfil) {
        this.perfil = perfil;
    }

    public String getRelacion() {
        return relacion;
    }

    public void setRelacion(String relacion) {
        this.relacion = relacion;
    }

    /**
     * Returns nom_para unchanged, so anything that renders the object through toString shows only
     * that value and gets null when the key was absent. The other six fields play no part.
     */
    @Override
    public String toString() {
        return nom_para;
    }
}
