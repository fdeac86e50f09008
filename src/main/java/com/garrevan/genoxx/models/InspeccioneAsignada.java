/*
 * Carries one record that Jackson reads from JSON, with each field filled from the key named in
 * its annotation. Every value is held as a String, including the ones whose keys read like counts
 * (cant_inspeccion, cant_ejecutada) or dates (fecha_desde, fecha_hasta). No number or date check
 * happens when the object is built, so a malformed value arrives intact and any parsing error
 * appears only where a caller converts it. With no declared constructor, Jackson uses the implicit
 * no-argument one, and every field starts as null.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * ignoreUnknown lets the JSON carry extra keys without failing the read. Keys that are absent
 * simply leave their fields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InspeccioneAsignada implements Serializable {
    @JsonProperty("codi_asignacion")
    private String codi_asignacion;

    @JsonProperty("trab_escaner")
    private String trab_escaner;

    @JsonProperty("firma_tecnico")
    private String firma_tecnico;

    @JsonProperty("firma_supervisor")
    private String firma_supervisor;

    @JsonProperty("inc_proyecto")
    private String inc_proyecto;

    @JsonProperty("inc_trabajador")
    private String inc_trabajador;

    @JsonProperty("codi_supervisor")
    private String codi_supervisor;

    @JsonProperty("nombre_supervisor")
    private String nombre_supervisor;

    @JsonProperty("tipo_registro")
    private String tipo_registro;

    @JsonProperty("tipo_inspeccion")
    private String tipo_inspeccion;

    @JsonProperty("nom_inspeccion")
    private String nom_inspeccion;

    /**
     * This count is kept as text. Comparing it with cant_ejecutada as Strings orders them
     * lexically, so "10" sorts before "9"; convert both to numbers first.
     */
    @JsonProperty("cant_inspeccion")
    private String cant_inspeccion;

    @JsonProperty("cant_ejecutada")
    private String cant_ejecutada;

    /**
     * The date range arrives as two plain strings in whatever format the JSON uses. Nothing here
     * checks that fecha_desde does not come after fecha_hasta.
     */
    @JsonProperty("fecha_desde")
    private String fecha_desde;

    @JsonProperty("fecha_hasta")
    private String fecha_hasta;

    @JsonProperty("cont_correlativo")
    private String cont_correlativo;

    /**
     * This is a text flag rather than a boolean, so its values are whatever the JSON supplies. A
     * missing key leaves it null, which callers have to handle before comparing it.
     */
    @JsonProperty("obliga_preguntas")
    private String obliga_preguntas;

    public String getCodi_asignacion() {
        return codi_asignacion;
    }

    public String getTrab_escaner() {
        return trab_escaner;
    }

    public void setTrab_escaner(String trab_escaner) {
        this.trab_escaner = trab_escaner;
    }

    public String getFirma_tecnico() {
        return firma_tecnico;
    }

    public void setFirma_tecnico(String firma_tecnico) {
        this.firma_tecnico = firma_tecnico;
    }

    public String getFirma_supervisor() {
        return firma_supervisor;
    }

    public void setFirma_supervisor(String firma_supervisor) {
        this.firma_supervisor = firma_supervisor;
    }

    public String getInc_proyecto() {
        return inc_proyecto;
    }

    public void setInc_proyecto(String inc_proyecto) {
        this.inc_proyecto = inc_proyecto;
    }

    public String getInc_trabajador() {
        return inc_trabajador;
    }

    public void setInc_trabajador(String inc_trabajador) {
        this.inc_trabajador = inc_trabajador;
    }

    public void setCodi_asignacion(String codi_asignacion) {
        this.codi_asignacion = codi_asignacion;
    }

    public String getCodi_supervisor() {
        return codi_supervisor;
    }

    public void setCodi_supervisor(String codi_supervisor) {
        this.codi_supervisor = codi_supervisor;
    }

    public String getNombre_supervisor() {
        return nombre_supervisor;
    }

    public void setNombre_supervisor(String nombre_supervisor) {
        this.nombre_supervisor = nombre_supervisor;
    }

    public String getTipo_registro() {
        return tipo_registro;
    }
    public void setTipo_registro(String tipo_registro) {
        this.tipo_registro = tipo_registro;
    }

    public String getTipo_inspeccion() {
        return tipo_inspeccion;
    }

    public void setTipo_inspeccion(String tipo_inspeccion) {
        this.tipo_inspeccion = tipo_inspeccion;
    }

    public String getNom_inspeccion() {
        return nom_inspeccion;
    }

    public void setNom_inspeccion(String nom_inspeccion) {
        this.nom_inspeccion = nom_inspeccion;
    }

    public String getCant_inspeccion() {
        return cant_inspeccion;
    }

    public void setCant_inspeccion(String cant_inspeccion) {
        this.cant_inspeccion = cant_inspeccion;
    }

    public String getCant_ejecutada() {
        return cant_ejecutada;
    }

    public void setCant_ejecutada(String cant_ejecutada) {
        this.cant_ejecutada = cant_ejecutada;
    }

    public String getFecha_desde() {
        return fecha_desde;
    }

    public void setFecha_desde(String fecha_desde) {
        this.fecha_desde = fecha_desde;
    }

    public String getFecha_hasta() {
        return fecha_hasta;
    }

    public void setFecha_hasta(String fecha_hasta) {
        this.fecha_hasta = fecha_hasta;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public String getObliga_preguntas() {
        return obliga_preguntas;
    }

    public void setObliga_preguntas(String obliga_preguntas) {
        this.obliga_preguntas = obliga_preguntas;
    }
}
