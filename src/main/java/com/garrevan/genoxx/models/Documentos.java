/*
 * Maps one JSON record of four text keys onto private fields with getters and setters, ignoring
 * unknown keys and leaving absent ones null.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Documentos implements Serializable {

    @JsonProperty("cod_documento")
    private String cod_documento;

    @JsonProperty("nom_archivo")
    private String nom_archivo;

    /**
     * Stored as raw text: no format is assumed and nothing compares it with the current time. Any
     * check against it happens in callers, which must also handle null.
     */
    @JsonProperty("fecha_vencimiento")
    private String fecha_vencimiento;

    @JsonProperty("nom_documento")
    private String nom_documento;

    public String getCod_documento() {
        return cod_documento;
    }

    public void setCod_documento(String cod_documento) {
        this.cod_documento = cod_documento;
    }

    public String getNom_archivo() {
        return nom_archivo;
    }

    public void setNom_archivo(String nom_archivo) {
        this.nom_archivo = nom_archivo;
    }

    public String getFecha_vencimiento() {
        return fecha_vencimiento;
    }

    public void setFecha_vencimiento(String fecha_vencimiento) {
        this.fecha_vencimiento = fecha_vencimiento;
    }

    public String getNom_documento() {
        return nom_documento;
    }

    public void setNom_documento(String nom_documento) {
        this.nom_documento = nom_documento;
    }
}
