/*
 * Maps one JSON row of nine text keys onto fields through @JsonProperty, giving each a getter and
 * setter. It is a plain carrier: no field depends on another, values are never parsed or
 * validated, and a key missing from the row leaves its field null. Unknown keys are ignored, so
 * the row may carry extra keys.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultaHistorica implements Serializable {
    @JsonProperty("cod_contrata")
    String cod_contrata;

    @JsonProperty("nom_contrata")
    String nom_contrata;

    @JsonProperty("cod_perfil")
    String cod_perfil;

    @JsonProperty("nom_perfil")
    String nom_perfil;

    /**
     * Stored as the raw text received, with no format assumed or enforced, so any sorting on it is
     * plain string order unless a caller parses it.
     */
    @JsonProperty("fecha")
    String fecha;

    @JsonProperty("nro_placa")
    String nro_placa;

    @JsonProperty("nro_documento")
    String nro_documento;

    @JsonProperty("nom_situacion")
    String nom_situacion;

    /**
     * Declared last, yet its accessors come first. Member order has no effect on JSON binding,
     * which goes by the annotated key.
     */
    @JsonProperty("tipo_perfil")
    String tipo_perfil;

    public String getTipo_perfil() {
        return tipo_perfil;
    }

    public void setTipo_perfil(String tipo_perfil) {
        this.tipo_perfil = tipo_perfil;
    }

    public String getCod_contrata() {
        return cod_contrata;
    }

    public void setCod_contrata(String cod_contrata) {
        this.cod_contrata = cod_contrata;
    }

    public String getNom_contrata() {
        return nom_contrata;
    }

    public void setNom_contrata(String nom_contrata) {
        this.nom_contrata = nom_contrata;
    }

    public String getCod_perfil() {
        return cod_perfil;
    }

    public void setCod_perfil(String cod_perfil) {
        this.cod_perfil = cod_perfil;
    }

    public String getNom_perfil() {
        return nom_perfil;
    }

    public void setNom_perfil(String nom_perfil) {
        this.nom_perfil = nom_perfil;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getNro_placa() {
        return nro_placa;
    }

    public void setNro_placa(String nro_placa) {
        this.nro_placa = nro_placa;
    }

    public String getNro_documento() {
        return nro_documento;
    }

    public void setNro_documento(String nro_documento) {
        this.nro_documento = nro_documento;
    }

    public String getNom_situacion() {
        return nom_situacion;
    }

    public void setNom_situacion(String nom_situacion) {
        this.nom_situacion = nom_situacion;
    }
}
