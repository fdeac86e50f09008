/*
 * Carries one inspection question as ten text fields. Jackson builds it through the no-argument
 * constructor and the @JsonProperty names, or code builds it directly through the ten-argument
 * constructor. There are no setters, so filling in a worker means building a new object with that
 * constructor. Keys Jackson does not know are skipped instead of failing the read, and keys a
 * reply leaves out stay null.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One SSOMA inspection question ("datos2"). cod_trabajador and nom_trabajador are not in the JSON:
 * InspeccionesFragment copies each question once per selected worker and fills them in. opciones
 * holds the comma-separated choices of a COMBO question, or the maximum text length otherwise.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreguntasInspecciones implements Serializable {

    @JsonProperty("cod_inspeccion")
    private String cod_inspeccion;
    @JsonProperty("cod_grupo")
    private String cod_grupo;
    @JsonProperty("cod_pregunta")
    private String cod_pregunta;
    @JsonProperty("pregunta")
    private String pregunta;
    @JsonProperty("tipo_pregunta")
    private String tipo_pregunta;
    @JsonProperty("opciones")
    private String opciones;
    @JsonProperty("orden")
    private String orden;
    /**
     * These keys are mapped like the rest, so a JSON that does carry them fills them, and writing
     * the object out as JSON emits them.
     */
    @JsonProperty("cod_trabajador")
    private String cod_trabajador;
    @JsonProperty("nom_trabajador")
    private String nom_trabajador;
    @JsonProperty("valor_defecto")
    private String valor_defecto;

    /**
     * Jackson needs this constructor, because another one is declared.
     */
    public PreguntasInspecciones() {}

    /**
     * Stores each argument as given, nulls included, with nothing parsed or checked. All ten are
     * strings in field order, so swapping two of them, such as orden and opciones, still compiles.
     */
    public PreguntasInspecciones(String cod_inspeccion, String cod_grupo, String cod_pregunta, String pregunta, String tipo_pregunta, String opciones, String orden, String cod_trabajador, String nom_trabajador, String valor_defecto) {
        this.cod_inspeccion = cod_inspeccion;
        this.cod_grupo = cod_grupo;
        this.cod_pregunta = cod_pregunta;
        this.pregunta = pregunta;
        this.tipo_pregunta = tipo_pregunta;
        this.opciones = opciones;
        this.orden = orden;
        this.cod_trabajador = cod_trabajador;
        this.nom_trabajador = nom_trabajador;
        this.valor_defecto = valor_defecto;
    }

    public String getCod_inspeccion() {
        return cod_inspeccion;
    }

    public String getCod_grupo() {
        return cod_grupo;
    }

    public String getCod_pregunta() {
        return cod_pregunta;
    }

    public String getPregunta() {
        return pregunta;
    }

    public String getTipo_pregunta() {
        return tipo_pregunta;
    }

    /**
     * Returns the raw, unsplit text; whether to split it on commas or read it as a length depends
     * on tipo_pregunta and is left to the caller.
     */
    public String getOpciones() {
        return opciones;
    }

    public String getOrden() {
        return orden;
    }

    public String getCod_trabajador() {
        return cod_trabajador;
    }

    public String getNom_trabajador() {
        return nom_trabajador;
    }

    public String getValor_defecto() {
        return valor_defecto;
    }
}
