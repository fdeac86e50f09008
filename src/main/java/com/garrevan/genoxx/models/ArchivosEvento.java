/*
 * Represents one JSON record of seven text keys and is accessed through getters and setters.
 * Jackson fills it through the no-arg constructor, or code builds it directly from a single path
 * value. Unknown keys are ignored and missing ones stay null.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArchivosEvento implements  Serializable{

    @JsonProperty("ruta_completa")
    String ruta_completa;

    @JsonProperty("nombre")
    String nombre;

    @JsonProperty("descripcion")
    String descripcion;

    /**
     * Held as text rather than a boolean, so its values are whatever the source sends.
     */
    @JsonProperty("is_visto")
    String is_visto;

    @JsonProperty("cont_correlativo")
    String cont_correlativo;

    @JsonProperty("nom_archivo")
    String nom_archivo;

    @JsonProperty("link")
    String link;

    /**
     * Jackson needs this to create an empty instance before setting the annotated fields. Because
     * a one-argument constructor also exists, removing this one would leave the class with no
     * default constructor.
     */
    public ArchivosEvento() {
    }

    /**
     * Sets only ruta_completa; the other six fields remain null until set.
     */
    public ArchivosEvento(String ruta_completa) {
        this.ruta_completa = ruta_completa;
    }

    public String getRuta_completa() {
        return ruta_completa;
    }

    public void setRuta_completa(String ruta_completa) {
        this.ruta_completa = ruta_completa;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getIs_visto() {
        return is_visto;
    }

    public void setIs_visto(String is_visto) {
        this.is_visto = is_visto;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNom_archivo() {
        return nom_archivo;
    }

    public void setNom_archivo(String nom_archivo) {
        this.nom_archivo = nom_archivo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
