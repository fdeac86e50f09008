/*
 * Holds a shift as read from JSON: a code, a holiday marker, a schedule and a name, all as Strings
 * bound to keys of the same name. Jackson creates it through the implicit no-argument constructor
 * and skips unknown keys. Nothing is parsed or checked here.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Turno implements Serializable {

    @JsonProperty("cod_turno")
    private String cod_turno;

    /**
     * Kept as raw text; this class does not turn it into a boolean, so callers decide which values
     * count as a holiday.
     */
    @JsonProperty("feriado")
    private String feriado;

    /**
     * The schedule string is stored unparsed; any start or end times in it must be extracted by
     * the caller.
     */
    @JsonProperty("horario")
    private String horario;

    @JsonProperty("nom_turno")
    private String nom_turno;

    public String getCod_turno() {
        return cod_turno;
    }

    public void setCod_turno(String cod_turno) {
        this.cod_turno = cod_turno;
    }

    public String getFeriado() {
        return feriado;
    }

    public void setFeriado(String feriado) {
        this.feriado = feriado;
    }

    public String getHorario() {
        return horario;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public String getNom_turno() {
        return nom_turno;
    }

    public void setNom_turno(String nom_turno) {
        this.nom_turno = nom_turno;
    }
}
