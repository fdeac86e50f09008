/*
 * Carries one JSON record as private String fields, each bound to its key by @JsonProperty, with
 * getters and setters that read and assign without conversion or validation. Day counts and dates
 * arrive as text, so any arithmetic or comparison requires the caller to parse them first.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Extra keys in the payload are ignored. A key the payload lacks leaves the matching field null,
 * since no field is initialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Vacaciones implements Serializable {
    /**
     * The correo_ fields are kept exactly as given; nothing checks their format.
     */
    @JsonProperty("correo_jefeproyecto")
    private String correo_jefeproyecto;
    @JsonProperty("correo_responsable")
    private String correo_responsable;
    /**
     * dias_aumento is stored as text, so adding it to vaca_pendiente requires parsing both first.
     * For example, "15" and "2" give 17 only after Integer.parseInt, while string concatenation
     * would give "152".
     */
    @JsonProperty("dias_aumento")
    private String dias_aumento;
    @JsonProperty("fecha_actual")
    private String fecha_actual;
    /**
     * fecha_tope and fecha_actual are independent strings that the class never compares. Any check
     * that one comes before the other has to happen in callers.
     */
    @JsonProperty("fecha_tope")
    private String fecha_tope;
    @JsonProperty("nom_cargo")
    private String nom_cargo;
    @JsonProperty("nom_jefeproyecto")
    private String nom_jefeproyecto;
    @JsonProperty("nom_responsable")
    private String nom_responsable;
    @JsonProperty("nom_trabajador")
    private String nom_trabajador;
    @JsonProperty("proy_alias")
    private String proy_alias;
    @JsonProperty("trab_cargo")
    private String trab_cargo;
    @JsonProperty("trab_codigo")
    private String trab_codigo;
    @JsonProperty("trab_documento")
    private String trab_documento;
    /**
     * trab_encargado is separate from nom_responsable and correo_responsable, and updating one
     * does not change the others.
     */
    @JsonProperty("trab_encargado")
    private String trab_encargado;
    @JsonProperty("trab_fecingreso")
    private String trab_fecingreso;
    @JsonProperty("usua_perfil")
    private String usua_perfil;
    /**
     * usua_proyecto1 is bound to the key with the trailing 1 exactly. If the annotation and the
     * payload key differ, the field stays null with no error, because unknown keys are ignored.
     */
    @JsonProperty("usua_proyecto1")
    private String usua_proyecto1;
    @JsonProperty("vaca_pendiente")
    private String vaca_pendiente;

    /**
     * Accessors come in get/set pairs per field, and setters accept null, which clears the value.
     */
    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public String getNom_trabajador() {
        return nom_trabajador;
    }

    public void setNom_trabajador(String nom_trabajador) {
        this.nom_trabajador = nom_trabajador;
    }

    public String getProy_alias() {
        return proy_alias;
    }

    public void setProy_alias(String proy_alias) {
        this.proy_alias = proy_alias;
    }

    public String getVaca_pendiente() {
        return vaca_pendiente;
    }

    public void setVaca_pendiente(String vaca_pendiente) {
        this.vaca_pendiente = vaca_pendiente;
    }

    public String getTrab_encargado() {
        return trab_encargado;
    }

    public void setTrab_encargado(String trab_encargado) {
        this.trab_encargado = trab_encargado;
    }

    public String getNom_responsable() {
        return nom_responsable;
    }

    public void setNom_responsable(String nom_responsable) {
        this.nom_responsable = nom_responsable;
    }

    public String getUsua_proyecto1() {
        return usua_proyecto1;
    }

    public void setUsua_proyecto1(String usua_proyecto1) {
        this.usua_proyecto1 = usua_proyecto1;
    }

    public String getUsua_perfil() {
        return usua_perfil;
    }

    public void setUsua_perfil(String usua_perfil) {
        this.usua_perfil = usua_perfil;
    }

    public String getNom_jefeproyecto() {
        return nom_jefeproyecto;
    }

    public void setNom_jefeproyecto(String nom_jefeproyecto) {
        this.nom_jefeproyecto = nom_jefeproyecto;
    }

    public String getFecha_tope() {
        return fecha_tope;
    }

    public void setFecha_tope(String fecha_tope) {
        this.fecha_tope = fecha_tope;
    }

    public String getFecha_actual() {
        return fecha_actual;
    }

    public void setFecha_actual(String fecha_actual) {
        this.fecha_actual = fecha_actual;
    }

    public String getTrab_documento() {
        return trab_documento;
    }

    public void setTrab_documento(String trab_documento) {
        this.trab_documento = trab_documento;
    }

    public String getTrab_cargo() {
        return trab_cargo;
    }

    public void setTrab_cargo(String trab_cargo) {
        this.trab_cargo = trab_cargo;
    }

    public String getNom_cargo() {
        return nom_cargo;
    }

    public void setNom_cargo(String nom_cargo) {
        this.nom_cargo = nom_cargo;
    }

    public String getTrab_fecingreso() {
        return trab_fecingreso;
    }

    public void setTrab_fecingreso(String trab_fecingreso) {
        this.trab_fecingreso = trab_fecingreso;
    }

    public String getDias_aumento() {
        return dias_aumento;
    }

    public void setDias_aumento(String dias_aumento) {
        this.dias_aumento = dias_aumento;
    }

    public String getCorreo_responsable() {
        return correo_responsable;
    }

    public void setCorreo_responsable(String correo_responsable) {
        this.correo_responsable = correo_responsable;
    }

    public String getCorreo_jefeproyecto() {
        return correo_jefeproyecto;
    }

    public void setCorreo_jefeproyecto(String correo_jefeproyecto) {
        this.correo_jefeproyecto = correo_jefeproyecto;
    }
}
