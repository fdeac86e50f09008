/*
 * Holds one row of seven text fields that Jackson fills from a JSON object by key, skipping any
 * other keys, with a getter and setter for each. Java's implicit no-argument constructor is the
 * one Jackson calls before setting the fields, so every field starts null and stays null if its
 * key is absent.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MaterialSerie implements Serializable {

    /**
     * codi_perfil and nom_perfil are set independently, so a code may arrive without its name, or
     * the reverse.
     */
    @JsonProperty("codi_perfil")
    private String codi_perfil;
    @JsonProperty("mate_serie")
    private String mate_serie;
    @JsonProperty("mate_codigo")
    private String mate_codigo;
    @JsonProperty("mate_nombre")
    private String mate_nombre;
    @JsonProperty("mate_categoria")
    private String mate_categoria;
    /**
     * mate_cantidad is a String like the rest, so counting or summing rows requires parsing it
     * first. mate_serie and mate_codigo sit side by side with no check that they agree.
     */
    @JsonProperty("mate_cantidad")
    private String mate_cantidad;
    @JsonProperty("nom_perfil")
    private String nom_perfil;

    public String getCodi_perfil() {
        return codi_perfil;
    }

    public void setCodi_perfil(String codi_perfil) {
        this.codi_perfil = codi_perfil;
    }

    public String getNom_perfil() {
        return nom_perfil;
    }

    public void setNom_perfil(String nom_perfil) {
        this.nom_perfil = nom_perfil;
    }

    public String getMate_serie() {
        return mate_serie;
    }

    public void setMate_serie(String mate_serie) {
        this.mate_serie = mate_serie;
    }

    public String getMate_codigo() {
        return mate_codigo;
    }

    public void setMate_codigo(String mate_codigo) {
        this.mate_codigo = mate_codigo;
    }

    public String getMate_nombre() {
        return mate_nombre;
    }

    public void setMate_nombre(String mate_nombre) {
        this.mate_nombre = mate_nombre;
    }

    public String getMate_categoria() {
        return mate_categoria;
    }

    public void setMate_categoria(String mate_categoria) {
        this.mate_categoria = mate_categoria;
    }

    public String getMate_cantidad() {
        return mate_cantidad;
    }

    public void setMate_cantidad(String mate_cantidad) {
        this.mate_cantidad = mate_cantidad;
    }
}
