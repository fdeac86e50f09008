/*
 * Holds a cap row read from JSON with three String fields: the cap amount, a material group and a
 * condition. With no constructor declared, Java supplies the implicit no-argument one that Jackson
 * uses. Nothing is parsed or validated here.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopeLiquidacion implements Serializable {

    /**
     * A text amount; callers must parse it before comparing it with any quantity.
     */
    @JsonProperty("cant_tope")
    private String cant_tope;

    @JsonProperty("mate_grupofamilia")
    private String mate_grupofamilia;

    @JsonProperty("condicion")
    private String condicion;

    public String getCant_tope() {
        return cant_tope;
    }

    public void setCant_tope(String cant_tope) {
        this.cant_tope = cant_tope;
    }

    public String getMate_grupofamilia() {
        return mate_grupofamilia;
    }

    public void setMate_grupofamilia(String mate_grupofamilia) {
        this.mate_grupofamilia = mate_grupofamilia;
    }

    public String getCondicion() {
        return condicion;
    }

    public void setCondicion(String condicion) {
        this.condicion = condicion;
    }
}
