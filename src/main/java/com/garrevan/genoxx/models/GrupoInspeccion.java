/*
 * Holds eight String properties that Jackson maps to and from JSON, and the class can also be
 * built directly with all eight values. min, max, fotos, galeria and orden are kept as text, so
 * the caller must parse any numeric limit or ordering, and nothing here checks that min is below
 * max.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GrupoInspeccion implements Serializable {

    @JsonProperty("cod_inspeccion")
    private String cod_inspeccion;
    @JsonProperty("cod_grupo")
    private String cod_grupo;

    @JsonProperty("nom_grupo")
    private String nom_grupo;

    @JsonProperty("fotos")
    private String fotos;
    @JsonProperty("min")
    private String min;
    @JsonProperty("max")
    private String max;
    @JsonProperty("galeria")
    private String galeria;
    /**
     * orden is text, so sorting on it compares characters, and 10 sorts before 9.
     */
    @JsonProperty("orden")
    private String orden;

    /**
     * Declaring the eight-argument constructor removes the implicit no-arg one, so this empty
     * constructor is what lets Jackson instantiate the class.
     */
    public GrupoInspeccion() {}

    /**
     * Arguments are positional and all Strings, so passing min and max in swapped order still
     * compiles and stores them reversed.
     */
    public GrupoInspeccion(String cod_inspeccion, String cod_grupo, String nom_grupo, String fotos, String min, String max, String galeria, String orden) {
        this.cod_inspeccion = cod_inspeccion;
        this.cod_grupo = cod_grupo;
        this.nom_grupo = nom_grupo;
        this.fotos = fotos;
        this.min = min;
        this.max = max;
        this.galeria = galeria;
        this.orden = orden;
    }

    public String getCod_inspeccion() {
        return cod_inspeccion;
    }

    public void setCod_inspeccion(String cod_inspeccion) {
        this.cod_inspeccion = cod_inspeccion;
    }

    public String getCod_grupo() {
        return cod_grupo;
    }

    public void setCod_grupo(String cod_grupo) {
        this.cod_grupo = cod_grupo;
    }

    public String getNom_grupo() {
        return nom_grupo;
    }

    public void setNom_grupo(String nom_grupo) {
        this.nom_grupo = nom_grupo;
    }

    public String getFotos() {
        return fotos;
    }

    public void setFotos(String fotos) {
        this.fotos = fotos;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getGaleria() {
        return galeria;
    }

    public void setGaleria(String galeria) {
        this.galeria = galeria;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }
}
