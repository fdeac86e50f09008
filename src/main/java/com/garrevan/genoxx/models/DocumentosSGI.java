/*
 * Holds one record of fifteen String properties that Jackson fills from a JSON object and can
 * write back out, each field bound to the JSON key named in its @JsonProperty. No constructor is
 * declared, so Java supplies the public no-arg one that Jackson instantiates before setting
 * fields. Every value, registro_fecha_app included, stays as the raw text from the payload;
 * nothing here parses, trims or validates it. Implementing Serializable lets an instance go
 * through Java object serialization, which works here because every field is a String.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * With ignoreUnknown set, keys in the incoming JSON that match no field are skipped instead of
 * making Jackson throw, so the payload may carry more properties than this class maps.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentosSGI implements Serializable {

    /**
     * A key absent from the JSON leaves its field null, not an empty string, so callers of any
     * getter must handle null.
     */
    @JsonProperty("codigo")
    private String codigo;
    @JsonProperty("nombre")
    private String nombre;
    @JsonProperty("referencia")
    private String referencia;
    @JsonProperty("nivel")
    private String nivel;
    @JsonProperty("url")
    private String url;
    @JsonProperty("archivo")
    private String archivo;
    @JsonProperty("tipo")
    private String tipo;
    @JsonProperty("proy_codigo")
    private String proy_codigo;
    @JsonProperty("unid_codigo")
    private String unid_codigo;
    @JsonProperty("trab_tipo")
    private String trab_tipo;
    @JsonProperty("trab_cargo")
    private String trab_cargo;
    /**
     * Kept as a String, a date arrives and leaves in whatever format the JSON used, and comparing
     * two of these compares text, not time.
     */
    @JsonProperty("registro_fecha_app")
    private String registro_fecha_app;


    @JsonProperty("trab_codigo")
    private String trab_codigo;

    @JsonProperty("ruta")
    private String ruta;
    @JsonProperty("rutacode")
    private String rutacode;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getNivel() {
        return nivel;
    }

    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getArchivo() {
        return archivo;
    }

    public void setArchivo(String archivo) {
        this.archivo = archivo;
    }

    public String getTipo() {
        return tipo;
    }

    public String getProy_codigo() {
        return proy_codigo;
    }

    public void setProy_codigo(String proy_codigo) {
        this.proy_codigo = proy_codigo;
    }

    public String getUnid_codigo() {
        return unid_codigo;
    }

    public void setUnid_codigo(String unid_codigo) {
        this.unid_codigo = unid_codigo;
    }

    public String getTrab_tipo() {
        return trab_tipo;
    }

    public void setTrab_tipo(String trab_tipo) {
        this.trab_tipo = trab_tipo;
    }

    public String getTrab_cargo() {
        return trab_cargo;
    }

    public void setTrab_cargo(String trab_cargo) {
        this.trab_cargo = trab_cargo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getRegistro_fecha_app() {
        return registro_fecha_app;
    }

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public void setRegistro_fecha_app(String registro_fecha_app) {
        this.registro_fecha_app = registro_fecha_app;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public String getRutacode() {
        return rutacode;
    }

    public void setRutacode(String rutacode) {
        this.rutacode = rutacode;
    }
}
