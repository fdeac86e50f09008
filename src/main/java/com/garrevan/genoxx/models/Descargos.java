/*
 * Carries one record of sixteen text values and exposes them through getters and setters. Jackson
 * can fill it from JSON keys of the same names, or code can build it through a positional
 * constructor. Either way, a field is null when its key is absent or its argument is null, and
 * nothing is parsed, trimmed or validated. Fields are private, so other classes reach them only
 * through the accessors. No serialVersionUID is declared, so the runtime derives one for Java
 * serialization from the class shape, and changing the members changes it.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are skipped rather than failing the read, so the source can send extra keys without
 * breaking deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Descargos implements Serializable {

    @JsonProperty("empr_codigo")
    private String empr_codigo;


    @JsonProperty("tipo_inspeccion")
    private String tipo_inspeccion;

    @JsonProperty("nom_inspeccion")
    private String nom_inspeccion;

    @JsonProperty("numero_inspeccion")
    private String numero_inspeccion;

    @JsonProperty("tipo_registro")
    private String tipo_registro;

    @JsonProperty("fecha")
    private String fecha;

    @JsonProperty("proy_alias")
    private String proy_alias;

    @JsonProperty("estado")
    private String estado;

    /**
     * Held as a String like the rest; its content is stored and returned without any decoding.
     */
    @JsonProperty("firma_tecnico")
    private String firma_tecnico;

    @JsonProperty("firma_supervisor")
    private String firma_supervisor;

    @JsonProperty("inc_proyecto")
    private String inc_proyecto;

    @JsonProperty("inc_trabajador")
    private String inc_trabajador;

    @JsonProperty("trab_escaner")
    private String trab_escaner;

    @JsonProperty("proy_codigo")
    private String proy_codigo;

    @JsonProperty("cont_correlativo")
    private String cont_correlativo;

    /**
     * Kept as text, not a boolean, so callers decide which values count as set; the class attaches
     * no meaning to it.
     */
    @JsonProperty("obliga_preguntas")
    private String obliga_preguntas;

    /**
     * Jackson needs this empty constructor to create the instance before filling the annotated
     * fields. Since another constructor is declared, deleting this one would remove the default
     * constructor entirely.
     */
    public Descargos() {
    }

    /**
     * All sixteen parameters are Strings taken by position, in the same order as the field
     * declarations, so the compiler cannot catch two swapped arguments. A call that passes the
     * values in another order stores them in the wrong fields without error. Nothing is copied or
     * checked beyond plain assignment.
     */
    public Descargos(String empr_codigo, String tipo_inspeccion, String nom_inspeccion, String numero_inspeccion, String tipo_registro,
                     String fecha, String proy_alias, String estado, String firma_tecnico, String firma_supervisor,
                     String inc_proyecto,
                     String inc_trabajador, String trab_escaner, String proy_codigo, String cont_correlativo, String obliga_preguntas) {
        this.empr_codigo = empr_codigo;
        this.tipo_inspeccion = tipo_inspeccion;
        this.nom_inspeccion = nom_inspeccion;
        this.numero_inspeccion = numero_inspeccion;
        this.tipo_registro = tipo_registro;
        this.fecha = fecha;
        this.proy_alias = proy_alias;
        this.estado = estado;
        this.firma_tecnico = firma_tecnico;
        this.firma_supervisor = firma_supervisor;
        this.inc_proyecto = inc_proyecto;
        this.inc_trabajador = inc_trabajador;
        this.trab_escaner = trab_escaner;
        this.proy_codigo = proy_codigo;
        this.cont_correlativo = cont_correlativo;
        this.obliga_preguntas = obliga_preguntas;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public String getTrab_escaner() {
        return trab_escaner;
    }

    public void setTrab_escaner(String trab_escaner) {
        this.trab_escaner = trab_escaner;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public String getEstado() {
        return estado;
    }

    public String getProy_codigo() {
        return proy_codigo;
    }

    public void setProy_codigo(String proy_codigo) {
        this.proy_codigo = proy_codigo;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getEmpr_codigo() {
        return empr_codigo;
    }

    public void setEmpr_codigo(String empr_codigo) {
        this.empr_codigo = empr_codigo;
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

    public String getNumero_inspeccion() {
        return numero_inspeccion;
    }

    public void setNumero_inspeccion(String numero_inspeccion) {
        this.numero_inspeccion = numero_inspeccion;
    }

    public String getTipo_registro() {
        return tipo_registro;
    }

    public void setTipo_registro(String tipo_registro) {
        this.tipo_registro = tipo_registro;
    }

    public String getFecha() {
        return fecha;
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

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getProy_alias() {
        return proy_alias;
    }

    public void setProy_alias(String proy_alias) {
        this.proy_alias = proy_alias;
    }

    public String getObliga_preguntas() {
        return obliga_preguntas;
    }

    public void setObliga_preguntas(String obliga_preguntas) {
        this.obliga_preguntas = obliga_preguntas;
    }
}
