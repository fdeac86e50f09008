/*
 * Pairs a quantity with a mate_grupofamilia string. The quantity is kept either as an int that
 * Jackson maps to cant_tope or as a double in cant_tope2, which JSON never sees.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FamiliaCantidad implements Serializable {
    @JsonProperty("cant_tope")
    private int cant_tope;

    @JsonIgnore
    private double cant_tope2;

    @JsonProperty("mate_grupofamilia")
    private String mate_grupofamilia;

    public FamiliaCantidad() {
    }

    public FamiliaCantidad(int cant_tope, String mate_grupofamilia) {
        this.cant_tope = cant_tope;
        this.mate_grupofamilia = mate_grupofamilia;
    }
    /**
     * The static type of the argument picks the overload: new FamiliaCantidad(5, g) sets cant_tope
     * to 5 and leaves cant_tope2 at 0.0, while new FamiliaCantidad(5.0, g) sets cant_tope2 to 5.0
     * and leaves cant_tope at 0.
     */
    public FamiliaCantidad(double cant_tope, String mate_grupofamilia) {
        this.cant_tope2 = cant_tope;
        this.mate_grupofamilia = mate_grupofamilia;
    }
    public int getCant_tope() {
        return cant_tope;
    }

    public double getCant_tope2() {
        return cant_tope2;
    }

    public void setCant_tope2(double cant_tope2) {
        this.cant_tope2 = cant_tope2;
    }

    public void setCant_tope(int cant_tope) {
        this.cant_tope = cant_tope;
    }

    public String getMate_grupofamilia() {
        return mate_grupofamilia;
    }

    public void setMate_grupofamilia(String mate_grupofamilia) {
        this.mate_grupofamilia = mate_grupofamilia;
    }
}
