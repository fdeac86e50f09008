/*
 * Holds five String values that are given all at once to the only constructor, then read or
 * replaced one at a time through getters and setters.
 */
package com.garrevan.genoxx.models;

import java.io.Serializable;

public class Material implements Serializable{
    /**
     * The fields have package access, so other classes in this package can read or change them
     * directly without the setters.
     */
    String cod_para;
    String nom_para;
    String mate_skucliente;
    String mate_controlserie;
    String mate_uso_reserva;

    /**
     * Arguments are stored in declared order. All five are Strings, so swapping two at a call site
     * still compiles and silently mixes the values.
     */
    public Material(String cod_para, String nom_para, String mate_skucliente, String mate_controlserie, String mate_uso_reserva) {
        this.cod_para = cod_para;
        this.nom_para = nom_para;
        this.mate_skucliente = mate_skucliente;
        this.mate_controlserie = mate_controlserie;
        this.mate_uso_reserva = mate_uso_reserva;
    }

    public String getCod_para() {
        return cod_para;
    }

    public void setCod_para(String cod_para) {
        this.cod_para = cod_para;
    }

    public String getMate_skucliente() {
        return mate_skucliente;
    }

    public void setMate_skucliente(String mate_skucliente) {
        this.mate_skucliente = mate_skucliente;
    }

    public String getNom_para() {
        return nom_para;
    }

    public void setNom_para(String nom_para) {
        this.nom_para = nom_para;
    }

    public String getMate_controlserie() {
        return mate_controlserie;
    }

    public void setMate_controlserie(String mate_controlserie) {
        this.mate_controlserie = mate_controlserie;
    }

    public String getMate_uso_reserva() {
        return mate_uso_reserva;
    }

    public void setMate_uso_reserva(String mate_uso_reserva) {
        this.mate_uso_reserva = mate_uso_reserva;
    }
}
