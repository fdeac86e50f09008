/*
 * Maps one JSON object of fourteen String properties onto a bean through Jackson, reading and
 * writing each field under its annotated key. Fields have package access, so code in this package
 * can bypass the accessors. No constructor is declared, which leaves the implicit no-arg one for
 * deserialization. Keys the class does not list are ignored instead of failing the mapping, and
 * every value is held as text with no parsing or checks.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InicioActividad implements Serializable {

    @JsonProperty("codi_perfil")
    String codi_perfil;

    /**
     * trab_documento and the name parts are stored separately, and nothing here joins them, so
     * whoever reads them must assemble a full name.
     */
    @JsonProperty("trab_documento")
    String trab_documento;

    @JsonProperty("trab_apaterno")
    String trab_apaterno;

    @JsonProperty("trab_amaterno")
    String trab_amaterno;

    @JsonProperty("trab_nombre")
    String trab_nombre;

    @JsonProperty("proyecto")
    String proyecto;

    /**
     * hora_inicio is text, and a missing key leaves it null rather than setting any default time.
     */
    @JsonProperty("hora_inicio")
    String hora_inicio;

    @JsonProperty("estado")
    String estado;
    /**
     * foto is a single String with no size limit here, so the object keeps in memory whatever
     * length the JSON carries.
     */
    @JsonProperty("foto")
    String foto;
    /**
     * minuto_usuario and minuto_objetivo are Strings, so they must be parsed before they can be
     * compared: as text, 9 sorts after 10, and Integer.parseInt throws NumberFormatException on a
     * blank or non-numeric value.
     */
    @JsonProperty("minuto_usuario")
    String minuto_usuario;
    @JsonProperty("minuto_objetivo")
    String minuto_objetivo;
    /**
     * super_codigo and super_nombre are independent fields, so setting one does not update the
     * other.
     */
    @JsonProperty("super_codigo")
    String super_codigo;
    @JsonProperty("super_nombre")
    String super_nombre;
    @JsonProperty("situacion")
    String situacion;

    public String getCodi_perfil() {
        return codi_perfil;
    }

    public void setCodi_perfil(String codi_perfil) {
        this.codi_perfil = codi_perfil;
    }

    public String getTrab_documento() {
        return trab_documento;
    }

    public void setTrab_documento(String trab_documento) {
        this.trab_documento = trab_documento;
    }

    public String getTrab_apaterno() {
        return trab_apaterno;
    }

    public void setTrab_apaterno(String trab_apaterno) {
        this.trab_apaterno = trab_apaterno;
    }

    public String getTrab_amaterno() {
        return trab_amaterno;
    }

    public void setTrab_amaterno(String trab_amaterno) {
        this.trab_amaterno = trab_amaterno;
    }

    public String getTrab_nombre() {
        return trab_nombre;
    }

    public void setTrab_nombre(String trab_nombre) {
        this.trab_nombre = trab_nombre;
    }

    public String getProyecto() {
        return proyecto;
    }

    public void setProyecto(String proyecto) {
        this.proyecto = proyecto;
    }

    public String getHora_inicio() {
        return hora_inicio;
    }

    public void setHora_inicio(String hora_inicio) {
        this.hora_inicio = hora_inicio;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getMinuto_usuario() {
        return minuto_usuario;
    }

    public void setMinuto_usuario(String minuto_usuario) {
        this.minuto_usuario = minuto_usuario;
    }

    public String getMinuto_objetivo() {
        return minuto_objetivo;
    }

    public void setMinuto_objetivo(String minuto_objetivo) {
        this.minuto_objetivo = minuto_objetivo;
    }

    public String getSuper_codigo() {
        return super_codigo;
    }

    public void setSuper_codigo(String super_codigo) {
        this.super_codigo = super_codigo;
    }

    public String getSuper_nombre() {
        return super_nombre;
    }

    public void setSuper_nombre(String super_nombre) {
        this.super_nombre = super_nombre;
    }

    public String getSituacion() {
        return situacion;
    }

    public void setSituacion(String situacion) {
        this.situacion = situacion;
    }
}
