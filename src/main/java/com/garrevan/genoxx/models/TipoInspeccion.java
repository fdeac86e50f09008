/*
 * Describes an inspection type that Jackson reads from JSON, with eleven String fields each bound
 * to the key of the same name. Flags such as the signature, inclusion, scanner and question
 * settings are kept as text, and this class attaches no meaning to their values. The no-argument
 * constructor serves Jackson. The eleven-argument constructor lets code build an instance
 * directly, with a parameter order that differs from the field order.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Extra keys in the payload are ignored, so adding server columns does not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TipoInspeccion implements Serializable {

    @JsonProperty("cod_inspeccion")
    private String cod_inspeccion;

    @JsonProperty("nom_inspeccion")
    private String nom_inspeccion;

    @JsonProperty("proy_codigo")
    private String proy_codigo;

    /**
     * Kept as the raw string from the payload; no date parsing or format check happens here.
     */
    @JsonProperty("fecha")
    private String fecha;

    @JsonProperty("tipo_inspeccion")
    private String tipo_inspeccion;

    /**
     * Like the other flag fields below, it is compared or interpreted only by callers, so its
     * expected values are whatever the payload uses.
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

    @JsonProperty("obliga_preguntas")
    private String obliga_preguntas;

    /**
     * Required by Jackson to instantiate the object before it sets the fields.
     */
    public TipoInspeccion(){}

    /**
     * fecha is the tenth parameter but sits fourth in the field list, and tipo_inspeccion is
     * fourth. A call must therefore follow this order: new TipoInspeccion(cod, nom, proy, tipo,
     * firmaTec, firmaSup, incProy, incTrab, escaner, fecha, obliga). All parameters are Strings,
     * so a wrong order still compiles.
     */
    public TipoInspeccion(String cod_inspeccion, String nom_inspeccion, String proy_codigo, String tipo_inspeccion,
                          String firma_tecnico, String firma_supervisor, String inc_proyecto, String inc_trabajador,
                          String trab_escaner, String fecha, String obliga_preguntas) {
        this.cod_inspeccion = cod_inspeccion;
        this.nom_inspeccion = nom_inspeccion;
        this.proy_codigo = proy_codigo;
        this.fecha = fecha;
        this.tipo_inspeccion = tipo_inspeccion;
        this.firma_tecnico = firma_tecnico;
        this.firma_supervisor = firma_supervisor;
        this.inc_proyecto = inc_proyecto;
        this.inc_trabajador = inc_trabajador;
        this.trab_escaner = trab_escaner;
        this.obliga_preguntas = obliga_preguntas;
    }

    public String getTrab_escaner() {
        return trab_escaner;
    }

    public void setTrab_escaner(String trab_escaner) {
        this.trab_escaner = trab_escaner;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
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

    public String getTipo_inspeccion() {
        return tipo_inspeccion;
    }

    public void setTipo_inspeccion(String tipo_inspeccion) {
        this.tipo_inspeccion = tipo_inspeccion;
    }

    public void setInc_trabajador(String inc_trabajador) {
        this.inc_trabajador = inc_trabajador;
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

    public String getCod_inspeccion() {
        return cod_inspeccion;
    }

    public void setCod_inspeccion(String cod_inspeccion) {
        this.cod_inspeccion = cod_inspeccion;
    }

    public String getNom_inspeccion() {
        return nom_inspeccion;
    }

    public void setNom_inspeccion(String nom_inspeccion) {
        this.nom_inspeccion = nom_inspeccion;
    }

    public String getProy_codigo() {
        return proy_codigo;
    }

    public void setProy_codigo(String proy_codigo) {
        this.proy_codigo = proy_codigo;
    }

    public String getObliga_preguntas() {
        return obliga_preguntas;
    }

    public void setObliga_preguntas(String obliga_preguntas) {
        this.obliga_preguntas = obliga_preguntas;
    }
}
